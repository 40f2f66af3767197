/*
 * Hosts the topic publish form, exposing its TopicPublishActivityVM through getVm and forwarding
 * activity results to it.
 */
package cn.welbenix.mapgo.view.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityTopicPublishBinding;
import cn.welbenix.mapgo.vm.activity.discover.TopicPublishActivityVM;

/**
 * desc   : 发布话题. "map_origin_type" says where it was opened.
 */
public class TopicPublishActivity extends ComBaseActivity<ActivityTopicPublishBinding, TopicPublishActivityVM> {

    /**
     * Lets other objects that hold this activity reach the view model; it returns whatever
     * viewModel holds at the time of the call.
     */
    public TopicPublishActivityVM getVm() {
        return viewModel;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then the view model receives every result, with no filtering by
        // request code here.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected TopicPublishActivityVM createViewModel() {
        return new TopicPublishActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        // Focus, keyboard and the title/content watchers that enable the publish button.
        viewModel.initListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_topic_publish;
    }

    @Override
    public String getStatName() {
        return "发布话题";
    }
}
