/*
 * Keeps the state of one real-time audio/video room in a single shared instance: anchor and host
 * ids, the user's role, audio and video switches, and the token, channel and uid of the last join.
 * Callers set the switches and the role, then call joinRoom. joinRoom records the token, channel
 * and uid and posts onJoinChannelSuccess to the main thread through the shared
 * MpRtcEngineEventHandler. leaveRoom clears the channel, the token and the prepared and video
 * flags. MpRtcEngineEventHandler holds the registered RtcEngineEventHandler pages and forwards
 * each event to every one of them. isHost and isAnchor compare the stored ids with
 * BaseConfig.getUserId().
 */
package cn.welbenix.base.live;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.VolumeModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 描述 实时音视频房间（语音房、闪聊）：房间里的身份（主持、主播、角色）、进出房间、音视频开关，
 * 房间事件经 getMpRtcEngineEventHandler() 分发给登记的各个页面。
 * 音视频引擎不在本项目中：这里保存房间状态、报告本地进房，不收发媒体。
 */
public class LiveManager {

    /**
     * 角色：主播（上麦）
     */
    public static final int ROLE_BROADCASTER = 1;
    /**
     * 角色：观众
     */
    public static final int ROLE_AUDIENCE = 2;

    /**
     * Created eagerly; every caller of get() shares its fields and its event dispatcher.
     */
    private static final LiveManager INSTANCE = new LiveManager();

    /**
     * One dispatcher for the whole process that outlives any single room, so a page that never
     * calls removeEventHandler keeps getting events in later rooms.
     */
    private final MpRtcEngineEventHandler eventHandler = new MpRtcEngineEventHandler();
    /**
     * Bound to the main looper, so the join callback runs on the UI thread even when joinRoom is
     * called from another thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private long anchorId;
    private String anchorName;
    private long hostId;
    /**
     * Starts as ROLE_AUDIENCE; setUserRole stores any int without checking it against the two
     * constants.
     */
    private int userRole = ROLE_AUDIENCE;
    private int liveMode;
    /**
     * Set by prepare or prepareConsumer and cleared by leaveRoom; joinRoom calls prepare itself
     * while this is false.
     */
    private boolean prepared;
    private boolean videoEnabled;
    /**
     * Audio starts enabled and video disabled; leaveRoom resets video and the local video mute but
     * leaves audio, local audio and speakerphone as they were.
     */
    private boolean audioEnabled = true;
    private boolean localAudioEnabled = true;
    private boolean localVideoMuted;
    private boolean speakerphone;
    private int videoWidth;
    private int videoHeight;
    /**
     * With channel and uid below, holds the values of the last joinRoom; token and channel are
     * null before the first join and after leaveRoom.
     */
    private String token;
    private String channel;
    private int uid;

    public static LiveManager get() {
        return INSTANCE;
    }

    public MpRtcEngineEventHandler getMpRtcEngineEventHandler() {
        return eventHandler;
    }

    /**
     * 进房前的准备
     */
    public void prepare() {
        prepared = true;
    }

    /**
     * 准备接收外部采集（美颜处理后）的视频帧
     */
    public void prepareConsumer() {
        prepared = true;
    }

    /**
     * 0 为通信模式，1 为直播模式
     */
    public void setLiveMode(int mode) {
        liveMode = mode;
    }

    public void setUserRole(int role) {
        userRole = role;
    }

    public int getUserRole() {
        return userRole;
    }

    public void enableVideo() {
        videoEnabled = true;
    }

    public void enableAudio() {
        audioEnabled = true;
    }

    public void enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
    }

    public void muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
    }

    public void setEnableSpeakerphone(boolean enabled) {
        speakerphone = enabled;
    }

    public void enableAudioVolumeIndication(int interval, int smooth) {
    }

    public void setVideoDimens(int width, int height) {
        videoWidth = width;
        videoHeight = height;
    }

    /**
     * 进入房间；进房成功后回调 onJoinChannelSuccess
     */
    public void joinRoom(String token, final String channel, String info, final int uid) {
        // Joining without an explicit prepare still marks the manager prepared, so leaveRoom
        // followed by joinRoom needs no extra prepare call.
        if (!prepared) {
            prepare();
        }
        this.token = token;
        this.channel = channel;
        this.uid = uid;
        // Posted rather than called inline, so the handlers hear of the join only after joinRoom
        // has returned.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Drops the callback if the channel changed before the post ran: after
                // joinRoom("a") and then leaveRoom, the field is null, "a".equals(null) is false
                // and no handler is told of "a". The channel argument must not be null, since
                // equals is called on it.
                if (channel.equals(LiveManager.this.channel)) {
                    // elapsed is reported as 0.
                    eventHandler.onJoinChannelSuccess(channel, uid, 0);
                }
            }
        });
    }

    public void renewToken(String token) {
        this.token = token;
    }

    /**
     * Anchor, host, role and live mode are not touched, so they carry into the next room until
     * they are set again.
     */
    public void leaveRoom() {
        channel = null;
        token = null;
        prepared = false;
        videoEnabled = false;
        localVideoMuted = false;
    }

    /**
     * 当前所在的房间，不在房间时为 null
     */
    public String getChannel() {
        return channel;
    }

    /**
     * 推送一帧外部纹理（没有音视频引擎，不发送）
     */
    public void startPush(int textureId, int width, int height) {
    }

    /**
     * 在容器中显示远端用户的画面（没有音视频引擎，没有画面）
     */
    public void setupRemoteVideo(int uid, int renderMode, ViewGroup container) {
    }

    public long getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    /**
     * 主持人的用户 id，0 为没有主持
     */
    public void setHost(long hostId) {
        this.hostId = hostId;
    }

    /**
     * 当前用户是否主持
     */
    public boolean isHost() {
        // False while no host is set: with hostId 0 the first test fails before any comparison
        // with the user id.
        return hostId != 0 && hostId == BaseConfig.getUserId();
    }

    /**
     * 当前用户是否房主（主播）
     */
    public boolean isAnchor() {
        // Same rule as isHost, applied to anchorId: 0 means no anchor.
        return anchorId != 0 && anchorId == BaseConfig.getUserId();
    }

    /**
     * 把房间事件分发给所有登记的处理者
     */
    public static class MpRtcEngineEventHandler implements RtcEngineEventHandler {

        /**
         * Copy-on-write, so a handler that adds or removes itself during dispatch does not disturb
         * the loop in progress; each loop walks the list as it was when the loop began.
         */
        private final List<RtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();

        public void addEventHandler(RtcEngineEventHandler handler) {
            // Ignores null and duplicates by equals, so a page that registers twice still gets
            // each event once, and one removeEventHandler call is enough.
            if (handler != null && !handlers.contains(handler)) {
                handlers.add(handler);
            }
        }

        public void removeEventHandler(RtcEngineEventHandler handler) {
            handlers.remove(handler);
        }

        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            // Calls the handlers in registration order on the caller's thread; a handler that
            // throws stops the rest from hearing this event.
            for (RtcEngineEventHandler handler : handlers) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            for (RtcEngineEventHandler handler : handlers) {
                handler.onUserJoined(uid, elapsed);
            }
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            for (RtcEngineEventHandler handler : handlers) {
                handler.onUserOffline(uid, reason);
            }
        }

        @Override
        public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
            for (RtcEngineEventHandler handler : handlers) {
                handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        }

        @Override
        public void onUserMuteVideo(int uid, boolean muted) {
            for (RtcEngineEventHandler handler : handlers) {
                handler.onUserMuteVideo(uid, muted);
            }
        }

        @Override
        public void onLocalVolume(int volume, boolean speaking) {
            for (RtcEngineEventHandler handler : handlers) {
                handler.onLocalVolume(volume, speaking);
            }
        }

        @Override
        public void onRemoteVolume(List<VolumeModel> volumes) {
            for (RtcEngineEventHandler handler : handlers) {
                handler.onRemoteVolume(volumes);
            }
        }

        @Override
        public void onConnectionLost() {
            for (RtcEngineEventHandler handler : handlers) {
                handler.onConnectionLost();
            }
        }

        @Override
        public void onTokenPrivilegeWillExpire(String token) {
            for (RtcEngineEventHandler handler : handlers) {
                handler.onTokenPrivilegeWillExpire(token);
            }
        }

        @Override
        public void onRequestToken() {
            for (RtcEngineEventHandler handler : handlers) {
                handler.onRequestToken();
            }
        }
    }
}
