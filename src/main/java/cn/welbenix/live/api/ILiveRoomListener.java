package cn.welbenix.live.api;

import java.util.List;

import cn.welbenix.live.model.PusherInfo;

/**
 * What happens in a multi-person live room: hosts joining and leaving, requests to join the mic or
 * a PK, room messages, the room closing, and errors.
 */
public interface ILiveRoomListener {

    void onPusherJoin(PusherInfo pusherInfo);

    void onPusherQuit(PusherInfo pusherInfo);

    void onRecvJoinPusherRequest(String userID, String userName, String userAvatar);

    void onKickOut();

    void onRecvPKRequest(String userID, String userName, String userAvatar, String streamUrl);

    void onRecvPKFinishRequest(String userID);

    void onGetPusherList(List<PusherInfo> memberList);

    void onRoomClosed(String roomID);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String headPic, String msg);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    void onDebugLog(String line);

    void onError(int errorCode, String errorMessage);
}
