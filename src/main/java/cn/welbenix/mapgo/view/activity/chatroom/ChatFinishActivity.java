/*
 * Shows the summary after leaving a chat room, passing the room id and the exit model from the
 * intent to ChatFinishVM.
 */
package cn.welbenix.mapgo.view.activity.chatroom;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityChatFinishBinding;
import cn.welbenix.mapgo.model.radio.RadioExitReturnModel;
import cn.welbenix.mapgo.vm.activity.chatroom.ChatFinishVM;

/**
 * desc   : 聊天室结束页. The summary comes in "multi_exit_room", the room id in "multi_exit_room_id".
 */
public class ChatFinishActivity extends ComBaseActivity<ActivityChatFinishBinding, ChatFinishVM> {

    @Override
    protected ChatFinishVM createViewModel() {
        return new ChatFinishVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        RadioExitReturnModel model = getIntent().getParcelableExtra("multi_exit_room");
        // A missing room id defaults to 0, which reaches the view model as "0"; an id of 12345
        // becomes "12345".
        long roomId = getIntent().getLongExtra("multi_exit_room_id", 0);
        // Without the exit model, setData is skipped entirely, even when a room id is present.
        if (model != null) {
            viewModel.setData(String.valueOf(roomId), model);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_finish;
    }

    @Override
    public String getStatName() {
        return "聊天室结束";
    }
}
