/*
 * Wraps one chosen MediaInfo as a thumbnail item in the topic-publish picture list and shows its
 * compressed path. Tapping the item or its delete control changes nothing locally: each posts a
 * TopicPublishPicEvent on the default EventBus carrying this media and an operation code, 13 for
 * the tap and 12 for delete, for a subscriber to act on.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.event.TopicPublishPicEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 话题图片列表 ListVM
 */

public class TopicPublishPicListVM extends ListVM {

    public final ObservableField<String> roundImageUrl = new ObservableField<>();

    public final ObservableBoolean isColorFilter = new ObservableBoolean(false);

    /**
     * Kept so both events hand back the same MediaInfo instance the item was built from.
     */
    private MediaInfo mapgoMedia;

    public TopicPublishPicListVM(MediaInfo mapgoMedia) {
        this.mapgoMedia = mapgoMedia;
        // The path is read once at construction, so mapgoMedia must be non-null and later path
        // changes are not shown.
        roundImageUrl.set(mapgoMedia.getCompressPath());
    }

    public void clickItemView(View view) {
        TopicPublishPicEvent event = new TopicPublishPicEvent();
        event.setOperation(13);
        event.setMediaInfo(mapgoMedia);
        EventBus.getDefault().post(event);
    }

    public void deleteMedia(View view) {
        TopicPublishPicEvent event = new TopicPublishPicEvent();
        event.setOperation(12);
        event.setMediaInfo(mapgoMedia);
        EventBus.getDefault().post(event);
    }

}
