// Stand-in for Tencent LiteAV (com.tencent.rtmp): the push settings, kept as set.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {

    int pauseTime = 300;
    int pauseFps = 5;
    Bitmap pauseImg;
    int pauseFlag = 1;
    boolean touchFocus = true;
    boolean pureAudio;
    boolean aec;
    int videoResolution = 1;
    boolean autoAdjustBitrate;
    int videoBitrate = 1200;

    public void setPauseImg(int time, int fps) {
        pauseTime = time;
        pauseFps = fps;
    }

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    public void enablePureAudioPush(boolean enable) {
        pureAudio = enable;
    }

    public void enableAEC(boolean enable) {
        aec = enable;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        autoAdjustBitrate = enable;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }
}
