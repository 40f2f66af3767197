/*
 * Hosts a flash chat call, from calling through talking. The back key is taken away from the
 * framework and sent to the view model, so pressing back never finishes the activity on its own.
 * onDestroy is forwarded after the base teardown so the view model can release what the call
 * holds.
 */
package cn.welbenix.mapgo.view.activity.flashchat;

import android.view.KeyEvent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityFlashchatPrepareBinding;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatPrepareActivityVM;

/**
 * desc   : 闪聊呼叫 / 通话. The call comes in "flash_chat_model". Back goes to the current scene, which decides whether to hang up.
 */
public class FlashChatPrepareActivity extends ComBaseActivity<ActivityFlashchatPrepareBinding, FlashChatPrepareActivityVM> {

    @Override
    protected FlashChatPrepareActivityVM createViewModel() {
        return new FlashChatPrepareActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling, which would finish the
        // activity, never runs; the view model decides what back does. For example, KEYCODE_BACK
        // goes to onKeyDown and stops here, while a volume key goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            viewModel.onKeyDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewModel.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_flashchat_prepare;
    }

    @Override
    public String getStatName() {
        return "闪聊呼叫";
    }
}
