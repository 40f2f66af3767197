/*
 * A list item with view type 1 whose tap posts a PublishEvent with operation 11 on the default
 * EventBus.
 */
package cn.welbenix.mapgo.vm.list;

import android.view.View;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.event.PublishEvent;

import org.greenrobot.eventbus.EventBus;

public class PublishAddListVM extends ListVM {

    @Override
    public int getViewType() {
        return 1;
    }

    public void clickAdd(View view) {
        PublishEvent publishEvent = new PublishEvent();
        publishEvent.setOperation(11);
        EventBus.getDefault().post(publishEvent);
    }


}
