/*
 * Starts Android activities that produce images and reads back their results: the system camera,
 * which writes into a file in the cache directory; the PictureSelector gallery, for images, videos
 * or both; and uCrop, for a square crop. All the gallery methods lead to select, which builds one
 * PictureSelectionModel from the media type, mode, limits and any earlier selection, and then
 * launches it with forResult. Callers must keep the File that takePhoto returns, because the photo
 * is written to that path. They pass gallery results to onActivityResultMulti.
 */
package cn.welbenix.base.helpers.other_helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

/**
 * 描述 选图、拍照和裁剪：相册用 PictureSelector，拍照用系统相机（请求码 REQUEST_TAKE_PHOTO），
 * 裁剪用 uCrop（结果请求码 UCrop.REQUEST_CROP）。选择结果用 PictureSelector.obtainMultipleResult 读取。
 */
public class ImageHelper {

    /**
     * 拍照的请求码
     */
    public static final int REQUEST_TAKE_PHOTO = 110;
    /**
     * 裁剪结果的最大边长（px）
     */
    private static final int CROP_MAX_SIZE = 800;

    /**
     * 用系统相机拍照，照片写到返回的文件中
     */
    public static File takePhoto(Activity activity, String fileName) {
        // The File is only a path at this point, and the camera app writes into it. The caller
        // must keep it so it can read the photo when REQUEST_TAKE_PHOTO comes back.
        File file = photoFile(activity, fileName);
        activity.startActivityForResult(cameraIntent(activity, file), REQUEST_TAKE_PHOTO);
        return file;
    }

    public static File takePhotoForFragment(Fragment fragment, String fileName) {
        // Works like takePhoto, but the result comes back to the fragment's onActivityResult
        // instead of the activity's.
        File file = photoFile(fragment.getContext(), fileName);
        fragment.startActivityForResult(cameraIntent(fragment.getContext(), file), REQUEST_TAKE_PHOTO);
        return file;
    }

    private static File photoFile(Context context, String fileName) {
        // Falls back to the internal cache when getExternalCacheDir returns null, as it does when
        // shared storage is not available. Reusing a fileName points at the same file, so a later
        // photo replaces an earlier one.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, fileName);
    }

    private static Intent cameraIntent(Context context, File file) {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file)
                : Uri.fromFile(file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The write grant lets the camera app write the photo through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * 裁剪成正方形，结果写到缓存目录
     */
    public static void startCrop(Activity activity, String path) {
        // Each crop gets a new crop_<millis>.jpg file, so earlier crops are not overwritten. The
        // path must be a local file, because it is wrapped with Uri.fromFile.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        Uri destination = Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
        // A 1:1 ratio with both sides capped at CROP_MAX_SIZE gives a result of at most 800x800.
        UCrop.of(Uri.fromFile(new File(path)), destination)
                .withAspectRatio(1, 1)
                .withMaxResultSize(CROP_MAX_SIZE, CROP_MAX_SIZE)
                .start(activity);
    }

    /**
     * 相册单选一张图片
     */
    public static void selectPicture(Activity activity, List<LocalMedia> selected, int requestCode) {
        // When selected is not null, it marks media already chosen. In single mode, min and max
        // are both 1.
        images(PictureSelector.create(activity), selected, 1, 1, PictureConfig.SINGLE).forResult(requestCode);
    }

    public static void selectPicture(Activity activity, int requestCode) {
        selectPicture(activity, null, requestCode);
    }

    public static void selectPictureForFragment(Fragment fragment, int requestCode) {
        // The fragment version starts with nothing selected and delivers its result to the
        // fragment.
        images(PictureSelector.create(fragment), null, 1, 1, PictureConfig.SINGLE).forResult(requestCode);
    }

    /**
     * 相册多选图片，最多 max 张
     */
    public static void selectMorePicture(Activity activity, List<LocalMedia> selected, int requestCode, int max) {
        selectMultiPictures(activity, selected, requestCode, 1, max);
    }

    public static void selectMultiPictures(Activity activity, List<LocalMedia> selected, int requestCode, int min, int max) {
        // min and max go straight to the picker, which runs in multiple mode.
        images(PictureSelector.create(activity), selected, min, max, PictureConfig.MULTIPLE).forResult(requestCode);
    }

    /**
     * 相册多选图片，最多 9 张
     */
    public static void selectMultiPictures(Activity activity, List<LocalMedia> selected, int requestCode) {
        selectMultiPictures(activity, selected, requestCode, 1, 9);
    }

    /**
     * 发布话题的配图
     */
    public static void selectPublishTopic(Activity activity, List<LocalMedia> selected, int requestCode, int max) {
        selectMultiPictures(activity, selected, requestCode, 1, max);
    }

    /**
     * 发布动态：图片多选或一个视频
     */
    public static void selectPublishDynamic(Activity activity, List<LocalMedia> selected, int requestCode, int max) {
        selectMultiPicturesOrVideo(activity, selected, requestCode, max);
    }

    /**
     * 图片或视频，最多 max 个
     */
    public static void selectMultiPicturesOrVideo(Activity activity, List<LocalMedia> selected, int requestCode, int max) {
        // The mode follows max: a max of 1 gives single mode, and any larger max, such as 9, gives
        // multiple mode.
        select(PictureSelector.create(activity), PictureMimeType.ofAll(), selected, 1, max,
                max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE).forResult(requestCode);
    }

    public static void selectMultiPicturesOrVideo(Activity activity, List<LocalMedia> selected, int requestCode) {
        selectMultiPicturesOrVideo(activity, selected, requestCode, 9);
    }

    /**
     * 视频，最多 max 个
     */
    public static void selectMultiVideo(Activity activity, List<LocalMedia> selected, int requestCode, int max) {
        select(PictureSelector.create(activity), PictureMimeType.ofVideo(), selected, 1, max,
                max > 1 ? PictureConfig.MULTIPLE : PictureConfig.SINGLE).forResult(requestCode);
    }

    public static void selectSingleVideo(Activity activity, int requestCode) {
        // With max 1, selectMultiVideo picks single mode.
        selectMultiVideo(activity, null, requestCode, 1);
    }

    /**
     * 选择成功时返回选中的文件，否则为 null
     */
    public static List<LocalMedia> onActivityResultMulti(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or missing data returns null, not an empty list, so callers must check
        // for null.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return PictureSelector.obtainMultipleResult(data);
    }

    private static PictureSelectionModel images(PictureSelector selector, List<LocalMedia> selected, int min, int max,
                                                int mode) {
        return select(selector, PictureMimeType.ofImage(), selected, min, max, mode);
    }

    private static PictureSelectionModel select(PictureSelector selector, int mimeType, List<LocalMedia> selected,
                                                int min, int max, int mode) {
        // Every select method shares these options, so a change here affects all pickers.
        PictureSelectionModel model = selector.openGallery(mimeType)
                .selectionMode(mode)
                .minSelectNum(min)
                .maxSelectNum(max)
                .isCamera(true)
                .compress(true);
        // A null selection leaves nothing pre-selected in the picker.
        if (selected != null) {
            model.selectionMedia(selected);
        }
        return model;
    }
}
