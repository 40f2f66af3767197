/*
 * Shows the voice-actor list and keeps each row's play state in step with SeiyuuEvent posts from
 * the default EventBus. The activity registers in afterOnCreate and unregisters in onDestroy, so
 * events reach it only between those two calls. Each event is handed to the view model's
 * changeStatus, and onPause is forwarded so the view model can react when the screen leaves the
 * foreground.
 */
package cn.welbenix.mapgo.view.activity.emotion;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivitySeiyuuListBinding;
import cn.welbenix.mapgo.event.SeiyuuEvent;
import cn.welbenix.mapgo.vm.activity.emotion.SeiyuuListActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 声优列表 (listen, like, tip). A row's play state change arrives as a SeiyuuEvent.
 */
public class SeiyuuListActivity extends ComBaseActivity<ActivitySeiyuuListBinding, SeiyuuListActivityVM> {

    /**
     * Delivery on the main thread lets changeStatus update bound views directly; while viewModel
     * is still null the event is simply dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SeiyuuEvent event) {
        if (viewModel != null) {
            viewModel.changeStatus(event);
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected SeiyuuListActivityVM createViewModel() {
        return new SeiyuuListActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seiyuu_list;
    }

    @Override
    public String getStatName() {
        return "声优列表";
    }
}
