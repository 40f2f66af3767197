package cn.welbenix.mapgo.view.activity.flashchat;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityFlashchatDetailsBinding;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatDetailsActivityVM;

/**
 * desc   : 闪聊达人详情. The talent comes in "map_other_info_userId".
 */
public class FlashChatDetailsActivity extends ComBaseActivity<ActivityFlashchatDetailsBinding, FlashChatDetailsActivityVM> {

    @Override
    protected FlashChatDetailsActivityVM createViewModel() {
        return new FlashChatDetailsActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    /**
     * Called by the sound and video pages once their media is ready: the call button becomes
     * usable.
     */
    public void setButtonState(boolean enable) {
        viewModel.isEnable.set(enable);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_flashchat_details;
    }

    @Override
    public String getStatName() {
        return "闪聊详情";
    }
}
