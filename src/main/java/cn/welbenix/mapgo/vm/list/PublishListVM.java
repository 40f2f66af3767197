/*
 * Shows one selected media item in the publish grid with view type 0 and reports taps and deletes
 * by posting PublishEvents that carry the item on the default EventBus.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.event.PublishEvent;

import org.greenrobot.eventbus.EventBus;

public class PublishListVM extends ListVM {
    public final ObservableBoolean isShowVideoPlay = new ObservableBoolean(false);
    public final ObservableField<String> roundImageUrl = new ObservableField<>();
    public final ObservableBoolean isColorFilter = new ObservableBoolean(false);
    public final ObservableBoolean isAvater = new ObservableBoolean(false);

    @Override
    public int getViewType() {
        return 0;
    }

    private MediaInfo mapgoMedia;

    /**
     * Type 2 is shown as video, using the original file path with the play icon and color filter.
     * Type 1 uses the compressed image path, and any other type leaves roundImageUrl unset.
     */
    public PublishListVM(MediaInfo mediaInfo) {
        this.mapgoMedia = mediaInfo;
        isAvater.set(mediaInfo.getIsAvater());
        if (mediaInfo.getType() == 2) {
            roundImageUrl.set(mediaInfo.getFilePath());
            isShowVideoPlay.set(true);
            isColorFilter.set(true);
        } else if (mediaInfo.getType() == 1) {
            roundImageUrl.set(mediaInfo.getCompressPath());
        }
    }

    /**
     * Operation 13 marks a tap on the item and carries this item's MediaInfo so the subscriber
     * knows which item was tapped.
     */
    public void clickItemView(View view) {
        PublishEvent publishEvent = new PublishEvent();
        publishEvent.setOperation(13);
        publishEvent.setMediaInfo(mapgoMedia);
        EventBus.getDefault().post(publishEvent);
    }

    /**
     * Operation 12 marks a delete request for this item's MediaInfo. This view model does not
     * change its own state here.
     */
    public void deleteMedia(View view){
        PublishEvent publishEvent = new PublishEvent();
        publishEvent.setOperation(12);
        publishEvent.setMediaInfo(mapgoMedia);
        EventBus.getDefault().post(publishEvent);
    }


}
