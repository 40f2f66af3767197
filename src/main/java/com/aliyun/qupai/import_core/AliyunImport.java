/*
 * Collects video and image entries in order and checks that images decode. It also snaps the
 * output size to multiples of 16. On generateProjectConfigure it writes the entries as clips on a
 * "primary" track of a Project, saved as JSON. The constructor runs init, which checks the licence
 * and creates the project workspace; release drops the licence and project and empties the list.
 * Entries and the video parameter may be set in any order before generation.
 */
package com.aliyun.qupai.import_core;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.Log;

import com.aliyun.common.license.LicenseImpl;
import com.aliyun.common.license.LicenseInterface;
import com.aliyun.common.project.Clip;
import com.aliyun.common.project.MediaType;
import com.aliyun.common.project.Project;
import com.aliyun.common.project.ProjectUtil;
import com.aliyun.common.project.Track;
import com.aliyun.jasonparse.JSONSupport;
import com.aliyun.jasonparse.JSONSupportImpl;
import com.aliyun.struct.common.AliyunDisplayMode;
import com.aliyun.struct.common.AliyunVideoParam;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

class AliyunImport implements AliyunIImport {

    /**
     * List order is clip order in the generated project; swap and removeVideo edit it in place.
     */
    private ArrayList<VideoTemplate> mMediaPaths = new ArrayList<VideoTemplate>();
    private boolean mIsInitialized = false;
    private LicenseInterface mLicense;
    private Project mProject;
    private AliyunVideoParam mVideoParam;
    private JSONSupport mJSONSupport = new JSONSupportImpl();

    public AliyunImport(Context context) {

        init(context);
    }

    protected void init(Context context) {
        if (context == null) {
            throw new RuntimeException("AliyunIImport init failed,because context is invalid");
        }
        mLicense = LicenseImpl.getInstance(context.getApplicationContext());

        mLicense.checkLicense(context.getApplicationContext());

        // The project is created once; a repeat init keeps the existing one, and a null result
        // aborts with an exception.
        if (mProject == null) {
            mProject = ProjectUtil.newProject(ProjectUtil.newWorkspace(context));
        }
        if (mProject == null) {
            throw new RuntimeException("AliyunIImport init failed");
        }
        mIsInitialized = true;
    }

    /**
     * Videos are not checked at all and always return 0; a null display mode is stored as 0.
     */
    @Override public int addVideo(String path, long transitionDuration, AliyunDisplayMode displayMode) {
        mMediaPaths.add(new VideoTemplate(path, transitionDuration,
                displayMode == null ? 0 : displayMode.ordinal(), MediaType.ANY_VIDEO_TYPE, 0));
        return 0;
    }

    @Override
    public int addImage(String path, long transitionDuration, long duration, AliyunDisplayMode displayMode) {
        // 验证图片是否合法
        boolean isValid = false;
        // An image is accepted only if a bounds decode gives at least 2x2 pixels and a MIME type
        // starting with "image". Otherwise it returns -100004 and the list is unchanged.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        if (width >= 2 && height >=2 && !TextUtils.isEmpty(options.outMimeType) && options.outMimeType.startsWith("image")) {
            isValid = true;
        }
        if (!isValid) {
            Log.e("AliYunLog", "Not supported image for path '" + path + "'");
            return -100004;
        }
        mMediaPaths.add(new VideoTemplate(path, transitionDuration,
                displayMode == null ? 0 : displayMode.ordinal(), MediaType.ANY_IMAGE_TYPE, duration));
        return 0;
    }

    @Override
    public void removeVideo(String path) {
        // Only the first entry with that path is removed. The break matters because the for-each
        // iterator would throw ConcurrentModificationException if iteration went on after a
        // remove.
        for (VideoTemplate vt : this.mMediaPaths) {
            if (vt.mPath.equals(path)) {
                this.mMediaPaths.remove(vt);
                break;
            }
        }
    }

    @Override
    public void setVideoParam(AliyunVideoParam videoParam) {
        int width = videoParam.getOutputWidth();
        int height = videoParam.getOutputHeight();
        // With HW auto size each dimension is rounded down to a multiple of 16; for example
        // 720x1278 becomes 720x1264. Without it a bad dimension throws. The width is written back
        // before the height is checked, so a height failure still leaves the width changed.
        if (width % 16 != 0) {
            if (videoParam.isHWAutoSize()){
                int r = width % 16;
                width = width - r;
                videoParam.setOutputWidth(width);
            }else {
                throw new IllegalArgumentException("The width must be multiple of 16");
            }
        }
        if (height % 16 != 0) {
            if (videoParam.isHWAutoSize()) {
                int r = height % 16;
                height = height - r;
                videoParam.setOutputHeight(height);
            } else {
                throw new IllegalArgumentException("The height must be multiple of 16");
            }
        }
        mVideoParam = videoParam;
    }

    @Override
    public void swap(int firstVideoPosition, int secondVideoPosition) {
        if (firstVideoPosition == secondVideoPosition) {
            return;
        }
        // Out-of-range or negative positions are ignored without any error.
        if (firstVideoPosition < mMediaPaths.size() && secondVideoPosition < mMediaPaths.size()) {
            if (firstVideoPosition >= 0 && firstVideoPosition < mMediaPaths.size() && secondVideoPosition >= 0 && secondVideoPosition < mMediaPaths.size()) {
                Collections.swap(mMediaPaths, firstVideoPosition, secondVideoPosition);
            }
        }
    }

    @Override public String generateProjectConfigure() {
        // With no entries nothing is written and null is returned.
        if (mMediaPaths.size() == 0) {
            return null;
        }

        Track concatenationTrack = mProject.findOrCreateTrack("primary");
        // Existing clips are cleared so repeated calls rebuild the track rather than append
        // duplicates.
        concatenationTrack.removeAllClip();
        for (VideoTemplate mediaTemplate : mMediaPaths) {
            Clip concatenation = new Clip();
            concatenation.setPath(mediaTemplate.mPath);
            concatenation.setFadeDuration(mediaTemplate.mFadeDuration);
            concatenation.setDisplayMode(mediaTemplate.mDisplayMode);
            concatenation.setDuration(mediaTemplate.mDuration);
            concatenation.setMediaType(mediaTemplate.mType);

            // A video's end time comes from its metadata duration in milliseconds. If reading or
            // parsing fails, the error is printed and the clip keeps no end time.
            if (mediaTemplate.mType == MediaType.ANY_VIDEO_TYPE) {
                MediaMetadataRetriever mRetriever = new MediaMetadataRetriever();
                try {
                    mRetriever.setDataSource(mediaTemplate.mPath);
                    String trimEnd = mRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    long durationVal = Long.parseLong(trimEnd);
                    concatenation.setEndTime(durationVal);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        mRetriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // An image ends at the duration given to addImage.
                concatenation.setEndTime(mediaTemplate.mDuration);
            }
            concatenationTrack.addClip(concatenation);

            mProject.addTrack(concatenationTrack);
        }
        // Without a video parameter the project keeps its own canvas, GOP, fps, scale and quality.
        // Scale mode and quality are stored as enum ordinals.
        if (mVideoParam != null) {
            mProject.setCanvasSize(mVideoParam.getOutputWidth(), mVideoParam.getOutputHeight());
            mProject.setGop(mVideoParam.getGop());
            mProject.setFps(mVideoParam.getFrameRate());
            mProject.setScaleMode(mVideoParam.getScaleMode().ordinal());
            mProject.setVideoQuality(mVideoParam.getVideoQuality().ordinal());
        }
        // The project is always written to this fixed path, and that path is returned.
        File target = new File("/sdcard/project.json");
        ProjectUtil.writeProject(mProject, target, mJSONSupport);
        return target.getAbsolutePath();

    }

    /**
     * Holds one queued entry; the display mode is kept as an ordinal, and mDuration is 0 for
     * videos.
     */
    class VideoTemplate {
        String mPath;
        long mFadeDuration;
        int mDisplayMode;
        long mDuration;
        MediaType mType;

        public VideoTemplate(String path, long fadeDuration, int displayMode, MediaType type, long duration) {
            mPath = path;
            mFadeDuration = fadeDuration;
            mDisplayMode = displayMode;
            mType = type;
            mDuration = duration;
        }
    }

    /**
     * After release the list is empty, isInitialized reports false and the project is gone, so
     * generateProjectConfigure is no longer usable without a new init.
     */
    protected void release() {
        mLicense = null;
        mIsInitialized = false;
        mProject = null;
        mMediaPaths.clear();
    }

    boolean isInitialized() {
        return mIsInitialized;
    }
}
