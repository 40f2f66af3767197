/*
 * Holds one process-wide MultiManager, reached through get(), that keeps the current live type,
 * room id and scene view and relays room events to an outer ILiveRoomListener. init must run
 * first, because it stores the application context and creates the RoomListenerCallback that
 * setLiveRoomListener later fills in. RoomListenerCallback implements ILiveRoomListener itself.
 * For each event it receives, it logs a line where the event has one, through onDebugLog, and
 * reposts the event to the main thread for whichever outer listener is set when the post runs.
 * RequestJoinPusherCallback declares the four possible outcomes of a join request.
 */
package cn.welbenix.mapgo.api.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;

import cn.welbenix.live.api.ILiveRoomListener;
import cn.welbenix.live.model.PusherInfo;

import java.util.List;

public class MultiManager {

    /**
     * Application-level context stored by init, so the singleton does not keep an Activity alive.
     */
    private Context mContext;
    private View mSceneView;
    /**
     * Stays null until init runs; every listener call below depends on it.
     */
    private RoomListenerCallback mRoomListenerCallback;
    private int livetype;
    private long roomid;

    /**
     * The JVM loads this holder only on the first get() call, so the instance is created lazily
     * and exactly once, without explicit locking.
     */
    private static class SingletonHolder{
        private static MultiManager instance = new MultiManager();
    }

    public static MultiManager get(){
        return SingletonHolder.instance;
    }

    public void init(Application application){
        mContext = application.getApplicationContext();
        // Each init call replaces the callback, which drops any listener set before it, so
        // setLiveRoomListener has to come after init.
        mRoomListenerCallback = new RoomListenerCallback(null);
    }

    public int getLivetype() {
        return livetype;
    }

    public void setLivetype(int livetype) {
        this.livetype = livetype;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    public View getmSceneView() {
        return mSceneView;
    }

    public void setmSceneView(View mSceneView) {
        this.mSceneView = mSceneView;
    }

    /*-----------------------------------------------------连麦sdk相关-----------------------------------------------------*/
    /**
     * 设置房间事件监听器
     * @param listener
     */
    public void setLiveRoomListener(ILiveRoomListener listener) {
        // Requires init to have run first; before that mRoomListenerCallback is null and this call
        // throws a NullPointerException.
        mRoomListenerCallback.setRoomMemberEventListener(listener);
    }

    /**
     * 连麦者：请求加入直播
     */
    public void requestJoinPusher(@NonNull RequestJoinPusherCallback cb) {

    }


    public void rejectJoinPusher(String userID, String reason) {

    }

    /**
     * 房主：同意连麦者加入
     * @param userID
     */
    public void acceptJoinPusher(String userID) {

    }

    /**
     * 房主：踢掉连麦成员
     * @param userID
     */
    public void kickoutSubPusher(String userID) {

    }

    /**
     * 收到连麦消息
     */
    private void onRecvLinkMicMessage(String text) {

    }

    /**
     * 房间事件监听，回调切换到主线程
     */
    private class RoomListenerCallback implements ILiveRoomListener {
        /**
         * The outer listener, read again every time a posted runnable runs; null means events, log
         * lines included, are dropped.
         */
        private ILiveRoomListener liveRoomListener;
        /**
         * Bound to the main Looper, so every posted runnable runs on the UI thread whatever thread
         * delivered the event.
         */
        private final Handler     handler;

        public RoomListenerCallback(ILiveRoomListener listener) {
            liveRoomListener = listener;
            handler = new Handler(Looper.getMainLooper());
        }

        /**
         * A listener set or cleared here also affects runnables already posted but not yet run,
         * since they read the field when they execute.
         */
        public void setRoomMemberEventListener(ILiveRoomListener listener) {
            liveRoomListener = listener;
        }

        /**
         * 有人加入直播！
         *
         * @param pusherInfo 连麦者信息
         */
        @Override
        public void onPusherJoin(final PusherInfo pusherInfo) {
            // The log text is built before posting and reads pusherInfo's fields, so pusherInfo
            // must not be null here.
            printLog("[LiveRoom] onPusherJoin, UserID {%s} PlayUrl {%s}",
                    pusherInfo.userID,
                    pusherInfo.accelerateURL);
            // This check skips the post when no listener is set. The second check inside run
            // handles a listener that is cleared between post and run.
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onPusherJoin(pusherInfo);
                        }
                    }
                });
            }
        }

        /**
         * 有人离开直播
         *
         * @param pusherInfo
         */
        @Override
        public void onPusherQuit(final PusherInfo pusherInfo) {
            printLog("[LiveRoom] onPusherQuit, UserID {%s} PlayUrl {%s}",
                    pusherInfo.userID,
                    pusherInfo.accelerateURL);
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onPusherQuit(pusherInfo);
                        }
                    }
                });
            }
        }

        /**
         * 收到观众加入直播的请求
         * @param userID
         * @param userName
         */
        @Override
        public void onRecvJoinPusherRequest(final String userID, final String userName, final String userAvatar) {
            printLog("[LiveRoom] onRecvJoinPusherRequest, UserID {%s} UserName {%s}",
                    userID,
                    userName);
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onRecvJoinPusherRequest(userID, userName, userAvatar);
                        }
                    }
                });
            }
        }

        /**
         * 被踢下线
         */
        @Override
        public void onKickOut() {
            printLog("[LiveRoom] onKickedOut");
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onKickOut();
                        }
                    }
                });
            }
        }

        /**
         * 收到PK请求
         * @param userID
         * @param userName
         * @param userAvatar
         */
        @Override
        public void onRecvPKRequest(final String userID, final String userName, final String userAvatar,final String streamUrl) {
            // Only the event name is logged here, not the user or stream values.
            printLog("[LiveRoom] onRecvPKRequest");
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onRecvPKRequest(userID, userName, userAvatar,streamUrl);
                        }
                    }
                });
            }
        }

        /**
         * 收到PK结束请求
         * @param userID
         */
        @Override
        public void onRecvPKFinishRequest(final String userID) {
            printLog("[LiveRoom] onRecvPKFinishRequest");
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onRecvPKFinishRequest(userID);
                        }
                    }
                });
            }
        }

        /**
         * 获取房间内的在线观众列表
         *
         * @param memberList 当前在线的观众列表
         */
        @Override
        public void onGetPusherList(final List<PusherInfo> memberList) {
            // No log line is written for this event, and the list reference is posted as is;
            // nothing here copies it.
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onGetPusherList(memberList);
                        }
                    }
                });
            }
        }

        /**
         * 房间被关闭（直播结束）
         *
         * @param roomID
         */
        @Override
        public void onRoomClosed(final String roomID) {
            printLog("[LiveRoom] onRoomClosed, RoomId {%s}", roomID);
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onRoomClosed(roomID);
                        }
                    }
                });
            }
        }

        /**
         * 收到普通文本消息
         *
         * @param roomID
         * @param userID
         * @param userName
         * @param headPic
         * @param msg
         */
        @Override
        public void onRecvRoomTextMsg(final String roomID, final String userID, final String userName, final String headPic, final String msg) {
            // Text messages, like custom messages below, are forwarded without a log line.
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onRecvRoomTextMsg(roomID, userID, userName, headPic, msg);
                        }
                    }
                });
            }
        }

        /**
         * 收到自定义内容消息
         *
         * @param roomID
         * @param userID
         * @param userName
         * @param userAvatar
         * @param cmd
         * @param message
         */
        @Override
        public void onRecvRoomCustomMsg(final String roomID, final String userID, final String userName, final String userAvatar, final String cmd, final String message) {
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onRecvRoomCustomMsg(roomID, userID, userName, userAvatar, cmd, message);
                        }
                    }
                });
            }
        }


        /**
         * 格式化LOG信息并回调
         *
         * @param log LOG格式
         */
        void printLog(String log, Object... args) {
            // Fills %s placeholders in order. For example, "[LiveRoom] onRoomClosed, RoomId {%s}"
            // with "42" becomes "[LiveRoom] onRoomClosed, RoomId {42}". Passing fewer arguments
            // than placeholders makes String.format throw. The result then goes through
            // onDebugLog, so log lines also reach the main thread only.
            onDebugLog(String.format(log, args));
        }

        @Override
        public void onDebugLog(final String line) {
            // printLog feeds this too, so with no listener set, the formatted log lines are
            // discarded along with the events.
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onDebugLog(line);
                        }
                    }
                });
            }
        }

        @Override
        public void onError(final int errorCode, final String errorMessage) {
            // The error code and message are passed on unchanged.
            if (liveRoomListener != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (liveRoomListener != null) {
                            liveRoomListener.onError(errorCode, errorMessage);
                        }
                    }
                });
            }
        }
    }

    /**
     * 请求连麦Callback
     */
    public interface RequestJoinPusherCallback {
        /**
         * 同意连麦
         */
        void onAccept();

        /**
         * 拒绝连麦
         * @param reason 拒绝原因
         */
        void onReject(String reason);

        /**
         * 失败
         * @param errorCode 错误码
         * @param errorMsg 错误信息
         */
        void onError(int errorCode, String errorMsg);

        /**
         * 连麦超时
         */
        void onTimeOut();
    }
}
