package cn.welbenix.mapgo.view.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTopicDetailsBinding;
import cn.welbenix.mapgo.event.discover.TopicDetailsCommentEvent;
import cn.welbenix.mapgo.vm.activity.discover.TopicDetailsActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 话题详情. "map_id", "map_origin_type", "map_type" and "dynamic_details_show_type" select the topic. Tapping a comment posts a TopicDetailsCommentEvent, which opens the reply; {@link #isDialogDestroy} keeps a second reply dialog from opening.
 */
public class TopicDetailsActivity extends ComBaseActivity<ActivityTopicDetailsBinding, TopicDetailsActivityVM> {

    /**
     * True while no reply dialog is open; the reply dialog sets it back when it goes.
     */
    public boolean isDialogDestroy = true;

    public boolean isDialogDestroy() {
        return isDialogDestroy;
    }

    public TopicDetailsActivityVM getVm() {
        return viewModel;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopicDetailsCommentEvent event) {
        if (viewModel != null) {
            viewModel.clickItemComment(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected TopicDetailsActivityVM createViewModel() {
        return new TopicDetailsActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        // The head rows go in before the first page of the topic and its comments is asked for.
        viewModel.setMergeItems();
        viewModel.loadData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_details;
    }

    @Override
    public String getStatName() {
        return "话题详情";
    }
}
