// Stand-in for Tencent LiteAV (com.tencent.rtmp.TXLivePlayer): the real player decodes the stream
// in native code. This one draws nothing; startPlay reports "play began" (2004) for a non-empty
// address, stopPlay ends it.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {

    public static final int PLAY_TYPE_LIVE_RTMP = 0;
    public static final int PLAY_TYPE_LIVE_FLV = 1;
    public static final int PLAY_EVT_PLAY_BEGIN = 2004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TXCloudVideoView playerView;
    private ITXLivePlayListener playListener;
    private String playUrl;
    private boolean playing;

    public TXLivePlayer(Context context) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        playListener = listener;
    }

    /**
     * The type is ignored here, while the real player uses it to choose the protocol; nor is
     * onNetStatus ever called, which the real player calls periodically.
     */
    public int startPlay(String url, int type) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (playListener != null && playing) {
                    Bundle bundle = new Bundle();
                    bundle.putString("EVT_MSG", "play began");
                    playListener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, bundle);
                }
            }
        });
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = playUrl != null;
    }

    public boolean isPlaying() {
        return playing;
    }
}
