/*
 * Serves as both recorder and its own clip manager, so both views share one set of parts. A part's
 * length is the uptime between start and stop; stopping creates the file at the output path and
 * appends its path and length to two parallel lists. A main-thread tick adds the finished parts to
 * the running part to report progress and enforce the maximum. Camera, preview, frame and photo
 * calls pass through to AliyunCamera.
 */
package com.aliyun.recorder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.recorder.supply.AliyunIClipManager;
import com.aliyun.recorder.supply.AliyunIRecorder;
import com.aliyun.recorder.supply.RecordCallback;
import com.aliyun.struct.recorder.FlashType;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.effect.EffectBean;
import com.aliyun.svideo.sdk.external.struct.effect.EffectFilter;
import com.aliyun.svideo.sdk.external.struct.effect.EffectPaster;
import com.aliyun.svideo.sdk.external.struct.recorder.CameraType;
import com.aliyun.svideo.sdk.external.struct.recorder.MediaInfo;
import com.qu.preview.callback.OnFrameCallBack;
import com.qu.preview.callback.OnTextureIdCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Records in parts: each startRecording/stopRecording pair makes one part file at the output path
 * set before it, timed by the clock; progress is reported every 100 ms and recording stops by
 * itself at the clip manager's maximum. finishRecording joins the parts into the output path.
 * The camera goes through AliyunCamera; the parts hold what the camera delivered.
 */
class AliyunRecorder implements AliyunIRecorder, AliyunIClipManager {

    /**
     * Milliseconds between progress ticks.
     */
    private static final long PROGRESS_INTERVAL = 100;
    /**
     * Sent through onError when a part or the joined file cannot be created, written or renamed.
     */
    private static final int ERROR_WRITE = -1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AliyunCamera camera = new AliyunCamera();
    /**
     * partPaths and partDurations stay index-aligned: entry i of each describes the same part, and
     * deletePart removes both together.
     */
    private final List<String> partPaths = new ArrayList<>();
    private final List<Integer> partDurations = new ArrayList<>();
    private RecordCallback callback;
    private String outputPath;
    private MediaInfo mediaInfo;
    /**
     * In milliseconds; Integer.MAX_VALUE means no automatic stop until setMaxDuration is called.
     */
    private int maxDuration = Integer.MAX_VALUE;
    private int minDuration;
    private boolean recording;
    /**
     * SystemClock.uptimeMillis at startRecording.
     */
    private long partStart;
    private boolean mute;

    AliyunRecorder(Context context) {
        // Forwards each photo bitmap to whichever record callback is set when the photo arrives.
        camera.setOnPictureCallback(new com.qu.preview.a.c_2() {
            @Override
            public void onPictureBack(Bitmap bitmap) {
                if (callback != null) {
                    callback.onPictureBack(bitmap);
                }
            }
        });
    }

    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // A tick still queued after a stop finds recording false and ends the chain.
            if (!recording) {
                return;
            }
            // Finished parts of 3000 and 2000 ms plus 1200 ms running give 6200; with a maximum of
            // 6000, recording stops here.
            int total = getDuration() + currentPartDuration();
            if (callback != null) {
                callback.onProgress(total);
            }
            if (total >= maxDuration) {
                // Stopping first means onComplete for the cut part is sent before onMaxDuration.
                stopRecording();
                if (callback != null) {
                    callback.onMaxDuration();
                }
            } else {
                handler.postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    private int currentPartDuration() {
        // Elapsed milliseconds of the running part, and 0 once recording is false.
        return recording ? (int) (SystemClock.uptimeMillis() - partStart) : 0;
    }

    @Override
    public void setDisplayView(GLSurfaceView view) {
        camera.setDisplayView(view);
    }

    @Override
    public void setOutputPath(String path) {
        outputPath = path;
    }

    @Override
    public void setMediaInfo(MediaInfo info) {
        mediaInfo = info;
        if (info != null) {
            // The camera preview size follows the media info's video size; a null info is only
            // stored.
            camera.setPreviewSize(info.getVideoWidth(), info.getVideoHeight(), true);
        }
    }

    @Override
    public void setVideoQuality(VideoQuality quality) {
    }

    @Override
    public void setGop(int gop) {
    }

    @Override
    public void setVideoBitrate(int bitrate) {
    }

    @Override
    public void setRecordCallback(RecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnFrameCallback(OnFrameCallBack frameCallback) {
        camera.setOnFrameCallback(frameCallback);
    }

    @Override
    public void setOnTextureIdCallback(OnTextureIdCallBack textureCallback) {
        camera.setOnTextureIdCallback(textureCallback);
    }

    @Override
    public AliyunIClipManager getClipManager() {
        // Returns this same object, so clip-manager calls see and change the recorder's own parts.
        return this;
    }

    @Override
    public void startPreview() {
        // onInitReady is sent synchronously, right after the preview is started.
        camera.startPreview();
        if (callback != null) {
            callback.onInitReady();
        }
    }

    @Override
    public void stopPreview() {
        camera.stopPreview();
    }

    @Override
    public void startRecording() {
        // Ignored while a part is running or when no output path is set; each part uses the path
        // current at stop time.
        if (recording || outputPath == null) {
            return;
        }
        recording = true;
        partStart = SystemClock.uptimeMillis();
        // The first progress report comes 100 ms after starting.
        handler.postDelayed(progressTick, PROGRESS_INTERVAL);
    }

    @Override
    public void stopRecording() {
        if (!recording) {
            return;
        }
        // The length must be read before recording is cleared, since currentPartDuration returns 0
        // afterwards.
        int duration = currentPartDuration();
        recording = false;
        handler.removeCallbacks(progressTick);
        // Creates the parent directories and the file if they are missing; an existing file is
        // kept without error.
        File part = new File(outputPath);
        try {
            File parent = part.getAbsoluteFile().getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            part.createNewFile();
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(ERROR_WRITE);
            }
            // On failure the part is not added, so its length is lost from the total.
            return;
        }
        // Recording twice to the same output path adds the same path twice.
        partPaths.add(part.getAbsolutePath());
        partDurations.add(duration);
        if (callback != null) {
            callback.onComplete(true, duration);
        }
    }

    @Override
    public void cancelRecording() {
        // Drops the running part without a file, a list entry or a completion callback.
        recording = false;
        handler.removeCallbacks(progressTick);
    }

    @Override
    public void finishRecording() {
        // Closes a running part first, so it is included in the join.
        if (recording) {
            stopRecording();
        }
        String target = outputPath;
        if (target == null) {
            return;
        }
        List<String> sources = new ArrayList<>(partPaths);
        // Joins when there are parts, or when the target is not an existing file, in which case no
        // parts give an empty file. With no parts and an existing target, the target is left as it
        // is.
        if (!sources.isEmpty() || !new File(target).isFile()) {
            // Writing to target.tmp and then renaming keeps the target untouched if a copy fails
            // partway.
            File joined = new File(target + ".tmp");
            try (OutputStream out = new FileOutputStream(joined)) {
                // Copies each part byte for byte, in recording order, through a 64 KiB buffer.
                byte[] buffer = new byte[64 * 1024];
                for (String source : sources) {
                    try (InputStream in = new FileInputStream(source)) {
                        int n;
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            } catch (IOException e) {
                if (callback != null) {
                    callback.onError(ERROR_WRITE);
                }
                return;
            }
            // When the rename fails, onFinish is not sent.
            if (!joined.renameTo(new File(target))) {
                if (callback != null) {
                    callback.onError(ERROR_WRITE);
                }
                return;
            }
        }
        if (callback != null) {
            callback.onFinish(target);
        }
    }

    @Override
    public void destroy() {
        // Ends any running part and drops the callback; finished parts and their files stay.
        cancelRecording();
        callback = null;
    }

    @Override
    public int getCameraCount() {
        return camera.getCameraCount();
    }

    @Override
    public void setCamera(CameraType type) {
        camera.setCameraId(type.getType());
    }

    @Override
    public int switchCamera() {
        return camera.switchCamera();
    }

    @Override
    public FlashType switchLight() {
        return camera.switchLight();
    }

    @Override
    public void takePhoto(boolean needBitmap) {
        camera.takePhoto();
    }

    @Override
    public void setFocus(float x, float y) {
        // Truncates the focus coordinates to whole pixels.
        camera.setFocus(new Point((int) x, (int) y));
    }

    @Override
    public void setZoom(float zoom) {
        camera.setZoom(zoom);
    }

    @Override
    public void setRotation(int rotation) {
        camera.setRotation(rotation);
    }

    @Override
    public void setRate(float rate) {
    }

    @Override
    public void setMute(boolean mute) {
        this.mute = mute;
    }

    @Override
    public void setBeautyStatus(boolean on) {
    }

    @Override
    public void setBeautyLevel(int level) {
    }

    @Override
    public void applyFilter(EffectFilter filter) {
    }

    @Override
    public int applyMv(EffectBean mv) {
        return 0;
    }

    @Override
    public void restartMv() {
    }

    @Override
    public void resumeMv() {
    }

    @Override
    public void pauseMv() {
    }

    @Override
    public int addPaster(EffectPaster paster) {
        return 0;
    }

    @Override
    public void removePaster(EffectPaster paster) {
    }

    @Override
    public void setMusic(String path, long startTime, long duration) {
    }

    @Override
    public void needFaceTrackInternal(boolean need) {
    }

    @Override
    public void setFaceTrackInternalMaxFaceCount(int count) {
    }

    @Override
    public void setFaceTrackInternalModelPath(String path) {
    }

    @Override
    public void setMaxDuration(int maxDuration) {
        // Milliseconds, compared with the total at each progress tick, so a lower maximum takes
        // effect within 100 ms.
        this.maxDuration = maxDuration;
    }

    @Override
    public int getMaxDuration() {
        return maxDuration;
    }

    @Override
    public void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    @Override
    public int getMinDuration() {
        return minDuration;
    }

    @Override
    public int getDuration() {
        // Sums finished parts only; the running part is added by the progress tick, not here.
        int total = 0;
        for (int d : partDurations) {
            total += d;
        }
        return total;
    }

    @Override
    public int getPartCount() {
        return partPaths.size();
    }

    @Override
    public List<String> getVideoPathList() {
        // Returns a copy, so callers cannot change the recorder's list.
        return new ArrayList<>(partPaths);
    }

    @Override
    public void deletePart() {
        // Removes the newest part from both lists and deletes its file; with no parts, nothing
        // happens.
        if (!partPaths.isEmpty()) {
            int last = partPaths.size() - 1;
            new File(partPaths.remove(last)).delete();
            partDurations.remove(last);
        }
    }

    @Override
    public void deleteAllPart() {
        // Deletes parts from newest to oldest until none remain.
        while (!partPaths.isEmpty()) {
            deletePart();
        }
    }
}
