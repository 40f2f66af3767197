/*
 * Ties a scene to the live-room listener interface without acting on any of its events. The
 * constructor passes the given root and an already built view straight to BaseScene. Every
 * listener callback, as well as connectError and exitLive, has an empty body, so calls to them
 * return without changing any state.
 */
package cn.welbenix.live.view.activity.scene;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.BaseScene;
import cn.welbenix.live.api.ILiveRoomListener;
import cn.welbenix.live.model.PusherInfo;

import java.util.List;

/**
 * Multi场景
 */

public class MultiScene extends BaseScene implements ILiveRoomListener {

    /**
     * Create a scene with the specified root {@link ViewGroup}.
     *
     * <p>This constructor uses the provided layout as the scene's layout.
     *
     * @param mSceneRoot The root of the containing scene
     */
    public MultiScene(@NonNull ViewGroup mSceneRoot, @NonNull View mSceneView) {
        // Unlike the wheat scenes, nothing is inflated or cached here; the caller supplies the
        // view.
        super(mSceneRoot, mSceneView);
    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onError(int code, String errorMsg) {

    }

    @Override
    public void onKickOut() {

    }

    @Override
    public void onRoomClosed(String userId) {

    }

    /**
     * connectError is not an interface override; it is a plain public method with an empty body.
     */
    public void connectError() {

    }

    @Override
    public void onRecvRoomTextMsg(String roomId, String userId, String userName, String headPic, String msg) {

    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String headPic, String cmd, String msg) {

    }

    @Override
    public void onRecvPKRequest(String pusherId, String userId, String userName, String userAvatar) {

    }

    @Override
    public void onRecvJoinPusherRequest(String id, String userName, String headPic) {

    }

    /**
     * The pusher list, join and quit callbacks take no action on their PusherInfo arguments.
     */
    @Override
    public void onGetPusherList(List<PusherInfo> pusherInfoList) {

    }

    @Override
    public void onPusherJoin(PusherInfo pusherInfo) {

    }

    @Override
    public void onPusherQuit(PusherInfo pusherInfo) {

    }

    public void exitLive(boolean isActorQuit) {

    }

    @Override
    public void onRecvPKFinishRequest(String userId) {

    }

}
