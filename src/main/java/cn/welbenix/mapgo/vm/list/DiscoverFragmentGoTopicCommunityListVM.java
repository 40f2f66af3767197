/*
 * A list bubble of view type 8 that records a discover-page sensors event with source "查看更多" and
 * then opens the topic community.
 */
package cn.welbenix.mapgo.vm.list;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;

/**
 * 发现页面进入话题社区的bubble
 */
public class DiscoverFragmentGoTopicCommunityListVM extends ListVM{

    public void goTopicCommunity() {
        DiscoverSensorsModel model = new DiscoverSensorsModel() ;
        model.setSource("查看更多");
        DiscoverSensorsManager.browserBubbleCommunity(model);
        Navigation.startTopicCommunity();
    }

    @Override
    public int getViewType() {
        return 8;
    }
}
