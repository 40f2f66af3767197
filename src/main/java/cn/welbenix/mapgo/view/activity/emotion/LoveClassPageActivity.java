/*
 * Hosts the love class page and updates a voice room's audience count when a VoiceRoomEvent
 * arrives on the default EventBus. It subscribes in afterOnCreate, unsubscribes in onDestroy and
 * passes pause on to LoveClassPageActivityVM.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityLoveclasspageBinding;
import cn.welbenix.mapgo.event.VoiceRoomEvent;
import cn.welbenix.mapgo.vm.activity.emotion.LoveClassPageActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 恋爱课堂. Leaving a voice room posts the room's new audience count, which updates its row here.
 */
public class LoveClassPageActivity extends ComBaseActivity<ActivityLoveclasspageBinding, LoveClassPageActivityVM> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoiceRoomEvent event) {
        // A null view model drops the event, so a count posted while no view model is in place is
        // lost.
        if (viewModel != null) {
            viewModel.changeNum(event);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        viewModel.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in afterOnCreate; skipping it would leave the bus delivering
        // events to a destroyed page.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected LoveClassPageActivityVM createViewModel() {
        return new LoveClassPageActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_loveclasspage;
    }

    @Override
    public String getStatName() {
        return "恋爱课堂";
    }
}
