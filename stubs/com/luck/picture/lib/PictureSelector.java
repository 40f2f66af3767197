// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose support-library builds no registry
// serves. The picker screen is the system's gallery: openGallery(..).forResult(code) starts the
// system picker (ACTION_GET_CONTENT) from the activity or fragment, and obtainMultipleResult(data)
// in onActivityResult turns what the user picked into LocalMedia with a local file path.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike PictureSelector, which shows its own gallery screen, this stub starts the system's
 * ACTION_GET_CONTENT picker. The camera setting and the already chosen media are never shown to
 * the user. Picks come back as content Uris, and obtainMultipleResult copies them into the cache
 * as plain files. The settings of a selection are held in static fields, which every instance
 * shares until the next start call.
 */
public final class PictureSelector {

    /** The application context and the settings of the last selection started, read back by obtainMultipleResult. */
    private static Context appContext;
    private static PictureSelectionModel lastModel;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        Context context = activity != null ? activity : fragment.getContext();
        if (context != null) {
            appContext = context.getApplicationContext();
        }
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(null, fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    void start(PictureSelectionModel model, int requestCode) {
        lastModel = model;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (model.mimeType == PictureMimeType.ofImage()) {
            intent.setType("image/*");
        } else if (model.mimeType == PictureMimeType.ofVideo()) {
            intent.setType("video/*");
        } else {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, model.selectionMode == PictureConfig.MULTIPLE && model.maxSelectNum > 1);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The media picked in the system picker, after those kept from selectionMedia(..), at most
     * maxSelectNum; an empty list when nothing usable was picked or fewer than minSelectNum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // PictureSelector reads the picks from the answer's extras, but here the limits and the
        // kept media come from the last start call. An answer that is read after another selection
        // has started is therefore filtered by the newer selection's settings.
        PictureSelectionModel model = lastModel;
        boolean single = model != null && model.selectionMode == PictureConfig.SINGLE;
        if (model != null && !single && model.selected != null) {
            result.addAll(model.selected);
        }
        if (data == null || appContext == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = model == null ? Integer.MAX_VALUE : single ? 1 : Math.max(1, model.maxSelectNum);
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = toLocalMedia(uri);
            if (media != null && model != null && model.compress) {
                try {
                    media.setCompressPath(com.luck.picture.lib.compress.Luban.with(appContext).compress(media));
                } catch (java.io.IOException e) {
                    media = null;
                }
            }
            if (media != null && (model == null || model.mimeType == PictureMimeType.ofAll()
                    || model.mimeType == media.getMimeType())) {
                result.add(media);
            }
        }
        // Here, fewer picks than minSelectNum give an empty list, whereas PictureSelector's own
        // screen stops the user from confirming too few; for example, a minimum of 2 with one pick
        // returns nothing.
        if (model != null && result.size() < model.minSelectNum) {
            result.clear();
        }
        return result;
    }

    private static LocalMedia toLocalMedia(Uri uri) {
        if (uri == null) {
            return null;
        }
        ContentResolver resolver = appContext.getContentResolver();
        String type = null;
        String path;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else {
            type = resolver.getType(uri);
            path = copyToCache(resolver, uri, type);
        }
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        if (type == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
        if (type == null || !(type.startsWith("image") || type.startsWith("video"))) {
            return null;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(type);
        if (type.startsWith("video")) {
            media.setMimeType(PictureMimeType.ofVideo());
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                media.setWidth(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)));
                media.setHeight(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)));
                media.setDuration(parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)));
            } catch (RuntimeException ignored) {
                // size unknown
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // nothing to release
                }
            }
        } else {
            media.setMimeType(PictureMimeType.ofImage());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            media.setWidth(Math.max(options.outWidth, 0));
            media.setHeight(Math.max(options.outHeight, 0));
        }
        return media;
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Copies a content Uri into the app's cache so that callers get a plain file path. */
    private static String copyToCache(ContentResolver resolver, Uri uri, String type) {
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        File dir = new File(appContext.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, "pick_" + System.nanoTime() + (ext == null ? "" : "." + ext));
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
