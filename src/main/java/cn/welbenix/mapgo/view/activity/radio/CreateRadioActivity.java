/*
 * Screen for opening a voice room. The base activity inflates activity_radio_create and builds
 * CreateRadioVM from this activity and the binding. Every activity result is forwarded to the view
 * model, so results from pages launched from this screen are handled there.
 */
package cn.welbenix.mapgo.view.activity.radio;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityRadioCreateBinding;
import cn.welbenix.mapgo.vm.activity.radio.CreateRadioVM;

/**
 * desc   : 开启语音房 (radio room or chat room)
 */
public class CreateRadioActivity extends ComBaseActivity<ActivityRadioCreateBinding, CreateRadioVM> {

    @Override
    protected CreateRadioVM createViewModel() {
        return new CreateRadioVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, whatever the request or result code; the view model must
        // therefore ignore codes it did not start itself.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_radio_create;
    }

    @Override
    public String getStatName() {
        return "开启语音房";
    }
}
