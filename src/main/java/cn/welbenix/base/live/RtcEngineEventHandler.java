/*
 * Callbacks for a live room that a page implements and registers with LiveManager's
 * MpRtcEngineEventHandler, which forwards each call to every registered page; LiveManager.joinRoom
 * triggers onJoinChannelSuccess with the joined channel and uid and an elapsed of 0.
 */
package cn.welbenix.base.live;

import cn.welbenix.base.model.VolumeModel;

import java.util.List;

/**
 * 描述 实时音视频房间的事件
 */
public interface RtcEngineEventHandler {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onUserMuteVideo(int uid, boolean muted);

    /**
     * 本地说话音量
     */
    void onLocalVolume(int volume, boolean speaking);

    /**
     * 远端各用户的说话音量
     */
    void onRemoteVolume(List<VolumeModel> volumes);

    void onConnectionLost();

    /**
     * 房间令牌即将过期，调用方取新令牌后 renewToken
     */
    void onTokenPrivilegeWillExpire(String token);

    /**
     * 房间令牌已过期
     */
    void onRequestToken();
}
