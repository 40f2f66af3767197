/*
 * Shows the outcome of flash chat certification. Layout and logic come from
 * activity_flashchat_certificate_result and its view model, which is built from the binding and
 * this activity. Nothing is set up in afterOnCreate, so everything shown on the page is decided
 * inside the view model.
 */
package cn.welbenix.mapgo.view.activity.flashchat;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateResultBinding;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatCertificateResultActivityVM;

/**
 * desc   : 闪聊认证结果. "flash_type" and "extra_behavior_state" pick what is shown.
 */
public class FlashChatCertificateResultActivity extends ComBaseActivity<ActivityFlashchatCertificateResultBinding, FlashChatCertificateResultActivityVM> {

    @Override
    protected FlashChatCertificateResultActivityVM createViewModel() {
        return new FlashChatCertificateResultActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_flashchat_certificate_result;
    }

    @Override
    public String getStatName() {
        return "闪聊认证结果";
    }
}
