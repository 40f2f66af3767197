/*
 * An add tile in the media row: a click posts an OpinionEvent with operation code 11 on the
 * default EventBus, and the tile reports view type 1.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.event.OpinionEvent;

import org.greenrobot.eventbus.EventBus;

public class OpinAddVM extends ListVM {
    public final ObservableField<String> selfieUrl = new ObservableField<>();


    public void clickAdd(View view) {
        OpinionEvent opinionEvent = new OpinionEvent();
        opinionEvent.setOperation(11);
        EventBus.getDefault().post(opinionEvent);
    }


    @Override
    public int getViewType() {
        return 1;
    }
}
