/*
 * First step of flash chat certification. The base activity inflates
 * activity_flashchat_certificate and creates a view model over the binding, and that view model
 * does the screen's work. The only behaviour here is handing every activity result to the view
 * model, after the base class has handled it, so the view model can pick up what the user chose in
 * the pages it launched.
 */
package cn.welbenix.mapgo.view.activity.flashchat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateBinding;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatCertificateActivityVM;

/**
 * desc   : 闪聊认证第一步 (photo and voice or video). "flash_type" is the kind of flash chat.
 */
public class FlashChatCertificateActivity extends ComBaseActivity<ActivityFlashchatCertificateBinding, FlashChatCertificateActivityVM> {

    @Override
    protected FlashChatCertificateActivityVM createViewModel() {
        return new FlashChatCertificateActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first so the base class sees the result before the view model does; no result
        // is filtered out here by request or result code.
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_flashchat_certificate;
    }

    @Override
    public String getStatName() {
        return "闪聊认证";
    }
}
