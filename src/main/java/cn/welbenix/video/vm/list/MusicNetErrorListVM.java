/*
 * Row model for a network error state whose refresh click posts a FreshEvent on the EventBus, with
 * view type 2.
 */
package cn.welbenix.video.vm.list;

import cn.welbenix.base.utils.FastClickUtil;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.video.event.FreshEvent;

import org.greenrobot.eventbus.EventBus;

public class MusicNetErrorListVM extends ListVM{

    public void clickRefresh(){
        // Taps in quick succession are dropped before any event is posted.
        if(FastClickUtil.isFastClick()) return;
        FreshEvent  event = new FreshEvent();
        EventBus.getDefault().post(event);
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
