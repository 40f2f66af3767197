package cn.welbenix.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.live.view.activity.scene.LiveWheatPKScene;
import cn.welbenix.live.view.activity.scene.MultiScene;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:拉流工具类
 * <p>
 * Process-wide player of the live, voice and chat rooms. The screen that shows a stream hands over
 * its player and video view; the room scenes keep the current room id and name here, so popups and
 * commands can read them without a reference to the scene.
 */
public class LivePlayerManager implements ITXLivePlayListener {

    private static final String TAG = "LivePlayerManager";
    /**
     * Play events of the SDK that reach the listeners: first video frame shown, play began, and
     * buffering.
     */
    private static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_PLAY_LOADING = 2007;

    private TXLivePlayer mTXLivePlayer;
    private TXCloudVideoView mTXCloudVideoView;
    private final List<LivePlayListenerAdapter> livePlayListenerAdapters = new ArrayList<>();
    private MultiScene liveRoomScene;
    private LiveWheatPKScene liveWheatPKScene;
    private String mPlayUrl;
    private long roomId;
    private String roomName;
    /**
     * Where the stream is shown: 0 the live room viewer, 1 a voice or chat room, 2 the anchor's
     * co-host (PK) view.
     */
    private int fromType;
    private boolean isPKing;
    private boolean isBackground;

    public static LivePlayerManager get() {
        return SingletonHolder.instance;
    }

    /**
     * Starts a room from a clean play state: no last address, no PK and no PK scene left over from
     * the previous room.
     */
    public void initTXPlayPushConfig() {
        mPlayUrl = null;
        isPKing = false;
        isBackground = false;
        liveWheatPKScene = null;
    }

    public void setTXLivePlayer(TXLivePlayer livePlayer) {
        mTXLivePlayer = livePlayer;
        if (mTXLivePlayer != null) {
            mTXLivePlayer.setPlayerView(mTXCloudVideoView);
            mTXLivePlayer.setPlayListener(this);
        }
    }

    public void setTXCloudVideoView(TXCloudVideoView view) {
        mTXCloudVideoView = view;
        if (mTXLivePlayer != null) {
            mTXLivePlayer.setPlayerView(view);
        }
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    /**
     * Plays the address into the current video view; nothing happens without a player or an
     * address. An rtmp:// address is played as RTMP, any other as FLV over http.
     */
    public void startPlay(String playUrl) {
        if (mTXLivePlayer == null || TextUtils.isEmpty(playUrl)) {
            return;
        }
        mPlayUrl = playUrl;
        mTXLivePlayer.setPlayerView(mTXCloudVideoView);
        mTXLivePlayer.setPlayListener(this);
        int ret = mTXLivePlayer.startPlay(playUrl, getPlayType(playUrl));
        Log.d(TAG, "startPlay fromType " + fromType + ": " + ret);
    }

    /**
     * Stops the current stream and plays the new address.
     */
    public void switchPlay(String playUrl) {
        if (mTXLivePlayer == null) {
            return;
        }
        mTXLivePlayer.stopPlay(true);
        startPlay(playUrl);
    }

    /**
     * Plays the last address again when the page comes back from the background or the stream is
     * no longer playing.
     */
    public void restartPlay() {
        if (mTXLivePlayer == null || TextUtils.isEmpty(mPlayUrl)) {
            return;
        }
        if (isBackground || !mTXLivePlayer.isPlaying()) {
            mTXLivePlayer.stopPlay(true);
            startPlay(mPlayUrl);
        }
    }

    /**
     * Stops the stream but keeps the address, so restartPlay can play it again.
     */
    public void stopPlay() {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.stopPlay(true);
        }
    }

    public void pausePlay() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }
        if (mTXLivePlayer != null) {
            mTXLivePlayer.pause();
        }
    }

    public void resumePlay() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXLivePlayer != null) {
            mTXLivePlayer.resume();
        }
    }

    /**
     * Stops and drops the player, so no late event reaches the listeners, and forgets the address.
     */
    public void destroyPlay() {
        if (mTXLivePlayer != null) {
            mTXLivePlayer.setPlayListener(null);
            mTXLivePlayer.stopPlay(true);
            mTXLivePlayer = null;
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        mPlayUrl = null;
    }

    public void setBackground(boolean background) {
        isBackground = background;
    }

    public boolean isPKing() {
        return isPKing;
    }

    public void setPKing(boolean PKing) {
        isPKing = PKing;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public MultiScene getLiveRoomScene() {
        return liveRoomScene;
    }

    public void setLiveRoomScene(MultiScene liveRoomScene) {
        this.liveRoomScene = liveRoomScene;
    }

    public LiveWheatPKScene getLiveWheatPKScene() {
        return liveWheatPKScene;
    }

    public void setLiveWheatPKScene(LiveWheatPKScene liveWheatPKScene) {
        this.liveWheatPKScene = liveWheatPKScene;
    }

    public void addLivePlayListenerAdapter(LivePlayListenerAdapter adapter) {
        if (adapter != null && !livePlayListenerAdapters.contains(adapter)) {
            livePlayListenerAdapters.add(adapter);
        }
    }

    public void removeLivePlayListenerAdapter(LivePlayListenerAdapter adapter) {
        livePlayListenerAdapters.remove(adapter);
    }

    public void removeAllLivePlayListenerAdapter() {
        livePlayListenerAdapters.clear();
    }

    private static int getPlayType(String playUrl) {
        return playUrl.startsWith("rtmp://") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV;
    }

    @Override
    public void onPlayEvent(int event, Bundle bundle) {
        Log.d(TAG, "receive onPlayEvent: " + event);
        // A copy, so a listener may remove itself from inside its callback.
        List<LivePlayListenerAdapter> adapters = new ArrayList<>(livePlayListenerAdapters);
        for (LivePlayListenerAdapter adapter : adapters) {
            switch (event) {
                case PLAY_EVT_RCV_FIRST_I_FRAME:
                    adapter.onFirstFrame();
                    break;
                case PLAY_EVT_PLAY_BEGIN:
                    adapter.onPlayBegin();
                    break;
                case PLAY_EVT_PLAY_LOADING:
                    adapter.onPlayLoading();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onNetStatus(Bundle bundle) {

    }

    private static class SingletonHolder {
        private static LivePlayerManager instance = new LivePlayerManager();
    }

    /**
     * Player events for the screens; each overrides only what it needs.
     */
    public abstract static class LivePlayListenerAdapter {

        public void onPlayBegin() {

        }

        public void onFirstFrame() {

        }

        public void onPlayLoading() {

        }
    }
}
