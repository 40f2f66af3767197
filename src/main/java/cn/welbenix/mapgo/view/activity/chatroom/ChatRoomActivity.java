package cn.welbenix.mapgo.view.activity.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityChatRoomBinding;
import cn.welbenix.mapgo.vm.activity.chatroom.ChatRoomVM;

/**
 * desc   : 多人聊天室. "multi_type" 0 opens with the room model in "multi_model"; otherwise the room
 * comes as "multi_room_id" and "multi_room_oldgroupid". The room's popups (audience, mic queue)
 * register here so they close with the room, and the queue list's pages find their container there.
 */
public class ChatRoomActivity extends ComBaseActivity<ActivityChatRoomBinding, ChatRoomVM> {

    @Override
    protected ChatRoomVM createViewModel() {
        return new ChatRoomVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        viewModel.openPreview();
    }

    @Override
    public void onBackPressedSupport() {
        // Leaving goes through the room, which exits it on the server first.
        viewModel.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        viewModel.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        viewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_chat_room;
    }

    @Override
    public String getStatName() {
        return "聊天室";
    }
}
