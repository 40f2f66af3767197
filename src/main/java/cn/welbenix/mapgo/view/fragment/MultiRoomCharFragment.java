/*
 * Chat fragment for the dispatch room page that acts as the live-room listener and passes each
 * ILiveRoomListener callback, with its arguments unchanged, to MultiRchartFragmentVM. The fragment
 * holds no state of its own: pusher list, joins, quits, PK requests, messages, kick-out, room
 * close and errors are all handled in the view model. Every callback goes through viewModel, so
 * createViewModel must have run before the live room delivers events.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.live.api.ILiveRoomListener;
import cn.welbenix.live.model.PusherInfo;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMultiRoomChatBinding;
import cn.welbenix.mapgo.vm.fragment.MultiRchartFragmentVM;

import java.util.List;

/**
 * 派单室页面聊天Fragment
 */
public class MultiRoomCharFragment extends ComBaseFragment<FragmentMultiRoomChatBinding, MultiRchartFragmentVM> implements ILiveRoomListener {

    public static MultiRoomCharFragment newInstance() {
        return new MultiRoomCharFragment();
    }


    @Override
    protected MultiRchartFragmentVM createViewModel() {
        // The binding comes first and the fragment second, the reverse of the other fragments in
        // this package.
        return new MultiRchartFragmentVM(cvb, this);
    }

    @Override
    public void onGetPusherList(List<PusherInfo> pusherList) {
        // The pusher list is passed on as received, with no filtering or copying here.
        viewModel.onGetPusherList(pusherList);
    }


    @Override
    public void onPusherJoin(PusherInfo pusherInfo) {
        viewModel.onPusherJoin(pusherInfo);
    }

    @Override
    public void onPusherQuit(PusherInfo pusherInfo) {
        viewModel.onPusherQuit(pusherInfo);
    }

    @Override
    public void onRecvJoinPusherRequest(String userId, String userName, String userAvatar) {
        // The join request's user id, name and avatar go to the view model, which decides how to
        // answer.
        viewModel.onRecvJoinPusherRequest(userId, userName, userAvatar);
    }

    @Override
    public void onKickOut() {
        viewModel.onKickOut();
    }

    @Override
    public void onRecvPKRequest(String roomId, String anchorThumb, String anchorNickName, String anchorTitle) {
        // PK requests carry the requesting room id plus the anchor's thumbnail, nickname and title
        // for display.
        viewModel.onRecvPKRequest(roomId, anchorThumb, anchorNickName, anchorTitle);
    }

    @Override
    public void onRecvPKFinishRequest(String roomId) {
        viewModel.onRecvPKFinishRequest(roomId);
    }

    @Override
    public void onRecvRoomTextMsg(String userId, String userName, String userAvatar, String userLevel, String roomText) {
        viewModel.onRecvRoomTextMsg(userId, userName, userAvatar, userLevel, roomText);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomId, String userId, String userName, String userAvatar, String cmd, String message) {
        // Custom messages keep both the cmd and the message text; interpreting cmd is left to the
        // view model.
        viewModel.onRecvRoomCustomMsg(roomId, userId, userName, userAvatar, cmd, message);
    }

    @Override
    public void onRoomClosed(String roomId) {
        viewModel.onRoomClosed(roomId);
    }

    @Override
    public void onDebugLog(String log) {
        viewModel.onDebugLog(log);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // Error codes and messages pass through untouched.
        viewModel.onError(errCode, errMsg);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_multi_room_chat;
    }

    @Override
    public String getStatName() {
        return "派单室页面";
    }


}
