// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXLivePusher): the real pusher captures the
// camera and streams over RTMP in native code. This one keeps the settings it is given, shows
// nothing in the preview view, and reports the events the app reads: after startPusher,
// "connected" (1001) and "push began" (1002); playBGM reports the start for a file that exists.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

public class TXLivePusher {

    public static final int PUSH_EVT_CONNECT_SUCC = 1001;
    public static final int PUSH_EVT_PUSH_BEGIN = 1002;

    public interface OnBGMNotify {
        void onBGMStart();

        void onBGMProgress(long progress, long duration);

        void onBGMComplete(int err);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXLivePushConfig config = new TXLivePushConfig();
    private ITXLivePushListener pushListener;
    private OnBGMNotify bgmNotify;
    private TXCloudVideoView previewView;
    private String pushUrl;
    private boolean pushing;
    private boolean paused;
    private boolean frontCamera = true;
    private boolean mirror;
    private boolean mute;
    private String bgmPath;
    private boolean bgmPaused;
    private Bitmap filter;
    private String motionTmpl;
    private final int[] beauty = new int[4];
    private int eyeScale, faceSlim, faceV, chin, faceShort, noseSlim;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        pushListener = listener;
    }

    public void setBGMNofify(OnBGMNotify notify) {
        bgmNotify = notify;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearView) {
        previewView = null;
    }

    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        pushUrl = url;
        pushing = true;
        paused = false;
        post(PUSH_EVT_CONNECT_SUCC, "connected");
        post(PUSH_EVT_PUSH_BEGIN, "push began");
        return 0;
    }

    private void post(final int event, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ITXLivePushListener listener = pushListener;
                if (listener != null && pushing) {
                    Bundle bundle = new Bundle();
                    bundle.putString("EVT_MSG", message);
                    listener.onPushEvent(event, bundle);
                }
            }
        });
    }

    public void stopPusher() {
        pushing = false;
        paused = false;
    }

    /**
     * Only a flag here; the real pusher sends the config's pause image in place of the camera.
     */
    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    public boolean isPushing() {
        return pushing;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean setMirror(boolean enable) {
        mirror = enable;
        return true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /**
     * Only the bitrate flag is kept; the real pusher also applies the quality preset and the
     * resolution flag.
     */
    public void setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        config.setAutoAdjustBitrate(adjustBitrate);
    }

    /**
     * Empty here; the real pusher sets the camera's exposure.
     */
    public void setExposureCompensation(float value) {
    }

    public boolean setBeautyFilter(int style, int beautyLevel, int whiteningLevel, int ruddyLevel) {
        beauty[0] = style;
        beauty[1] = beautyLevel;
        beauty[2] = whiteningLevel;
        beauty[3] = ruddyLevel;
        return true;
    }

    public void setEyeScaleLevel(int level) {
        eyeScale = level;
    }

    public void setFaceSlimLevel(int level) {
        faceSlim = level;
    }

    public void setFaceVLevel(int level) {
        faceV = level;
    }

    public void setChinLevel(int level) {
        chin = level;
    }

    public void setFaceShortLevel(int level) {
        faceShort = level;
    }

    public void setNoseSlimLevel(int level) {
        noseSlim = level;
    }

    public void setFilter(Bitmap bitmap) {
        filter = bitmap;
    }

    public void setMotionTmpl(String path) {
        motionTmpl = path;
    }

    /**
     * The volume is ignored here, unlike the real pusher.
     */
    public boolean setMicVolume(float volume) {
        return true;
    }

    public boolean setBGMVolume(float volume) {
        return true;
    }

    public void setReverb(int type) {
    }

    /**
     * Only onBGMStart is ever reported here; the real pusher plays the file and also calls
     * onBGMProgress and onBGMComplete.
     */
    public boolean playBGM(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return false;
        }
        bgmPath = path;
        bgmPaused = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bgmNotify != null && bgmPath != null) {
                    bgmNotify.onBGMStart();
                }
            }
        });
        return true;
    }

    public boolean stopBGM() {
        bgmPath = null;
        return true;
    }

    public boolean pauseBGM() {
        bgmPaused = true;
        return bgmPath != null;
    }

    public boolean resumeBGM() {
        bgmPaused = false;
        return bgmPath != null;
    }
}
