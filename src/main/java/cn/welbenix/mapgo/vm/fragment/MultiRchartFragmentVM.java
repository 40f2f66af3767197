/*
 * Gives a multi-person room chat screen its handler methods for room events: text and custom
 * messages, pushers joining, quitting or listed, PK requests and their end, join requests, debug
 * logs, kick-outs, errors and room closing. Of these handlers, only onRoomClosed acts, finishing
 * the hosting activity.
 */
package cn.welbenix.mapgo.vm.fragment;

import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.model.PusherInfo;
import cn.welbenix.live.view.activity.scene.LiveRoomScene;
import cn.welbenix.mapgo.databinding.FragmentMultiRoomChatBinding;
import cn.welbenix.mapgo.view.fragment.MultiRoomCharFragment;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

import java.util.List;

public class MultiRchartFragmentVM extends BaseVM {
    private FragmentMultiRoomChatBinding cvb;
    //直播播放器
    private MultiRoomCharFragment mLivePlayerFragment;
    private TXLivePlayer mTXLivePlayer;
    private TXLivePusher mTXLivePusher;
    private LiveRoomScene liveRoomScene;//直播间类型及scene

    /**
     * Keeps the binding and the hosting fragment. The fragment is later used to reach its
     * activity.
     */
    public MultiRchartFragmentVM(FragmentMultiRoomChatBinding binding, MultiRoomCharFragment livePlayerFragment) {
        this.cvb = binding;
        this.mLivePlayerFragment = livePlayerFragment;
    }

    private void initData() {

    }

    /**
     * Receives a room text message with the sender's id, name, avatar, content and account.
     */
    public void onRecvRoomTextMsg(String userId, String userName, String userAvatar, String content, String fromAccount) {
        //收到文本消息
    }

    public void onRecvRoomCustomMsg(String userId, String userName, String userAvatar, String cmd, String message, String fromAccount) {
        //收到自定义文本消息
    }

    /**
     * Called with the PusherInfo of someone who joined the room.
     */
    public void onPusherJoin(PusherInfo pusher) {
        //有人加入
    }


    public void onPusherQuit(PusherInfo pusher) {
        //有人退出
    }

    /**
     * Receives the full current list of pushers on the mic.
     */
    public void onGetPusherList(List<PusherInfo> pusherList) {
        //获取麦上最新的人员列表
    }

    /**
     * The PK request arrives as four strings of user ids, names, avatars and stream URLs.
     */
    public void onRecvPKRequest(String pkUserIdList, String pkUserNameList, String pkUserAvatarList, String pkStreamUrlList) {
        //收到PK请求
    }

    public void onRecvPKFinishRequest(String msg) {
        //PK结束
    }

    public void onRecvJoinPusherRequest(String req, String userName, String userAvatar) {
        //收到连麦请求
    }


    public void onDebugLog(String log) {
        //调试日志回调
    }

    public void onKickOut() {
        //被踢下麦
    }

    public void onError(int errorId, String errorMsg) {
        //错误回调
    }

    public void requestJoinPusher() {

    }

    public void acceptJoinPusher(String userId) {

    }

    public void rejectJoinPusher(String userId, String userName) {

    }

    /**
     * Closing the room ends the whole activity, not only this fragment. The fragment must still be
     * attached when this runs, because getActivity is dereferenced without a null check.
     */
    public void onRoomClosed(String roomId){
        mLivePlayerFragment.getActivity().finish();
    }

}
