/*
 * Recording screen for flash chat. The base activity inflates activity_flashchat_record and builds
 * the view model from the binding and this activity. Nothing extra is set up in afterOnCreate, so
 * recording and handing back the result are left entirely to the view model.
 */
package cn.welbenix.mapgo.view.activity.flashchat;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityFlashchatRecordBinding;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatRecordActivityVM;

/**
 * desc   : 闪聊录音; the recording goes back as "filePath" and "time".
 */
public class FlashChatRecordActivity extends ComBaseActivity<ActivityFlashchatRecordBinding, FlashChatRecordActivityVM> {

    @Override
    protected FlashChatRecordActivityVM createViewModel() {
        return new FlashChatRecordActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_flashchat_record;
    }

    @Override
    public String getStatName() {
        return "闪聊录音";
    }
}
