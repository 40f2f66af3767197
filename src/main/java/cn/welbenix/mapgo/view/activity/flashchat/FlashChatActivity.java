/*
 * Hosts the flash chat list: the base activity inflates activity_flashchat, and the view model
 * built from the binding and this activity does the work, so afterOnCreate adds nothing. The base
 * class reads the label "闪聊" through getStatName.
 */
package cn.welbenix.mapgo.view.activity.flashchat;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityFlashchatBinding;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatActivityVM;

/**
 * desc   : 闪聊列表
 */
public class FlashChatActivity extends ComBaseActivity<ActivityFlashchatBinding, FlashChatActivityVM> {

    @Override
    protected FlashChatActivityVM createViewModel() {
        return new FlashChatActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_flashchat;
    }

    @Override
    public String getStatName() {
        return "闪聊";
    }
}
