/*
 * Shows a topic card's details and listens on the default EventBus for comment taps, which it
 * passes to TopicCardDetailsActivityVM. Registration happens in afterOnCreate and ends in
 * onDestroy, so events reach this page only between those two calls.
 */
package cn.welbenix.mapgo.view.activity.discover;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTopicCardDetailsBinding;
import cn.welbenix.mapgo.event.discover.TopicCardCommentReplyEvent;
import cn.welbenix.mapgo.vm.activity.discover.TopicCardDetailsActivityVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc   : 话题卡片详情. "topicId", "topic_card_Id" and "discover_sensors" select the card. Tapping a comment posts a TopicCardCommentReplyEvent, which opens the reply.
 */
public class TopicCardDetailsActivity extends ComBaseActivity<ActivityTopicCardDetailsBinding, TopicCardDetailsActivityVM> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TopicCardCommentReplyEvent event) {
        if (viewModel != null) {
            viewModel.clickItemComment(event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in afterOnCreate; without it the bus would keep this destroyed
        // activity as a subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected TopicCardDetailsActivityVM createViewModel() {
        return new TopicCardDetailsActivityVM(cvb, this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Registering the same instance a second time makes EventBus throw, so this is the only
        // register call.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_card_details;
    }

    @Override
    public String getStatName() {
        return "话题卡片详情";
    }
}
