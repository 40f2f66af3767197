/*
 * Second step of flash chat certification. The base activity inflates
 * activity_flashchat_certificate_second and creates its view model from the binding and this
 * activity. No extras are read here, so anything passed in by the launching page is read inside
 * the view model.
 */
package cn.welbenix.mapgo.view.activity.flashchat;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityFlashchatCertificateSecondBinding;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatCertificateSecondActivityVM;

/**
 * desc   : 闪聊认证第二步. The picked picture and video come in "flash_pic" and "flash_path".
 */
public class FlashChatCertificateSecondActivity extends ComBaseActivity<ActivityFlashchatCertificateSecondBinding, FlashChatCertificateSecondActivityVM> {

    @Override
    protected FlashChatCertificateSecondActivityVM createViewModel() {
        return new FlashChatCertificateSecondActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_flashchat_certificate_second;
    }

    @Override
    public String getStatName() {
        return "闪聊认证第二步";
    }
}
