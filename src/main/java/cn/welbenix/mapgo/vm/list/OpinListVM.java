/*
 * Shows one MediaInfo as a thumbnail loaded from its compressed path. Clicking the item posts an
 * OpinionEvent with operation code 13, and clicking its delete control posts one with code 12;
 * both events carry the media to the default EventBus.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.event.OpinionEvent;

import org.greenrobot.eventbus.EventBus;

public class OpinListVM extends ListVM {
    public final ObservableField<String> roundImageUrl = new ObservableField<>();
    public final ObservableBoolean isColorFilter = new ObservableBoolean(false);

    private MediaInfo mapgoMedia;

    public OpinListVM(MediaInfo mapgoMedia) {
        this.mapgoMedia = mapgoMedia;
        roundImageUrl.set(mapgoMedia.getCompressPath());
    }

    @Override
    public int getViewType() {
        // View type 0 sets media tiles apart from the add tile, which reports 1.
        return 0;
    }

    public void clickItemView(View view) {
        OpinionEvent opinionEvent = new OpinionEvent();
        opinionEvent.setOperation(13);
        // The media object travels with the event, so the subscriber receives the exact item that
        // was clicked.
        opinionEvent.setMediaInfo(mapgoMedia);
        EventBus.getDefault().post(opinionEvent);
    }

    public void deleteMedia(View view) {
        OpinionEvent opinionEvent = new OpinionEvent();
        opinionEvent.setOperation(12);
        opinionEvent.setMediaInfo(mapgoMedia);
        EventBus.getDefault().post(opinionEvent);
    }
}
