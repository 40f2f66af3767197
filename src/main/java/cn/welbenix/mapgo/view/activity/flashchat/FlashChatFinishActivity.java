package cn.welbenix.mapgo.view.activity.flashchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityFlashChatFinishBinding;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatFinishActivityVM;

/**
 * desc   : 闪聊结束. The call comes in "flash_chat_model", "flash_chat_send_finish" tells who ended it. One instance is reused: a new call's end arrives through onNewIntent.
 */
public class FlashChatFinishActivity extends ComBaseActivity<ActivityFlashChatFinishBinding, FlashChatFinishActivityVM> {

    @Override
    protected FlashChatFinishActivityVM createViewModel() {
        return new FlashChatFinishActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        viewModel.onNewIntent(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_flash_chat_finish;
    }

    @Override
    public String getStatName() {
        return "闪聊结束";
    }
}
