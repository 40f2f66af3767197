/*
 * A discover-page banner item of view type 0 showing a picture URL. It offers two actions:
 * entering the topic community and opening the official page.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.GuestJudgeUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsManager;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;

/**
 * 这个是发现页面戳跳转到社区的条幅
 */
public class DiscoverHeadListVM extends ListVM{
    public final ObservableField<String> picUrlField = new ObservableField<>();

    public DiscoverHeadListVM(String url){
        picUrlField.set(url) ;
    }
    @Override
    public int getViewType() {
        return 0;
    }

    public void goTopicCommunity() {
        DiscoverSensorsModel model = new DiscoverSensorsModel() ;
        // The source "进入社区" sets this entry apart from the bubble, which records "查看更多" before
        // opening the same page.
        model.setSource("进入社区");
        DiscoverSensorsManager.browserBubbleCommunity(model);
        Navigation.startTopicCommunity();
    }

    public void clickOfficial() {
        // Uses the activity on top of the stack; when checkGuest returns true, the official page
        // is not opened.
        if(GuestJudgeUtils.checkGuest(ActivityUtils.peek())){
            return;
        }
        Navigation.startOfficial();
    }
}
