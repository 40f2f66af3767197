/*
 * Hosts the topic community list and refreshes it when a RefreshTopicCommunityEvent arrives on the
 * default EventBus; the subscription spans from afterOnCreate to onDestroy.
 */
package cn.welbenix.mapgo.view.activity.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTopicCommunityBinding;
import cn.welbenix.mapgo.event.discover.RefreshTopicCommunityEvent;
import cn.welbenix.mapgo.vm.activity.discover.TopicCommunityActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 话题社区. Publishing or deleting a topic posts a RefreshTopicCommunityEvent, which refreshes the list.
 */
public class TopicCommunityActivity extends ComBaseActivity<ActivityTopicCommunityBinding, TopicCommunityActivityVM> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshTopicCommunityEvent event) {
        // ThreadMode.MAIN delivers the event on the main thread, so the view model may touch views
        // directly; a null view model drops the event.
        if (viewModel != null) {
            viewModel.handleEvent(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected TopicCommunityActivityVM createViewModel() {
        return new TopicCommunityActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Must pair with the unregister in onDestroy; a page opened twice gives two separate
        // subscribers, each refreshing its own list.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_community;
    }

    @Override
    public String getStatName() {
        return "话题社区";
    }
}
