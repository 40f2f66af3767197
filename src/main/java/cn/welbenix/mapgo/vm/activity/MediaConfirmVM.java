/*
 * Shows a preview of one picked media item read from the launching intent. Type 1 shows the
 * compressed path as an image, and type 2 shows the file path with the video flag on. Confirm
 * wraps the item in a one-element list, opens the publish screen and pops this activity; cancel
 * only pops.
 */
package cn.welbenix.mapgo.vm.activity;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.view.View;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityMediaConfirmBinding;

import java.util.ArrayList;

public class MediaConfirmVM extends BaseVM {

    public final ObservableField<String> imageUrlField;
    public final ObservableBoolean isShowVideo;
    private ActivityMediaConfirmBinding cvb;
    private Activity activity;
    private MediaInfo mediaInfo;
    private String videoPath;

    public MediaConfirmVM(Activity activity, ActivityMediaConfirmBinding cvb) {
        this.imageUrlField = new ObservableField<>();
        this.isShowVideo = new ObservableBoolean(false);
        this.activity = activity;
        this.cvb = cvb;
        // The extra must be present, because getType is called on the result straight away.
        this.mediaInfo = (MediaInfo) activity.getIntent().getSerializableExtra("extra_media_info");
        int type = mediaInfo.getType();
        // Any type other than 1 or 2 leaves imageUrlField null and isShowVideo false.
        if (type == 1) {
            imageUrlField.set(mediaInfo.getCompressPath());
            isShowVideo.set(false);
        } else if (type == 2) {
            imageUrlField.set(mediaInfo.getFilePath());
            isShowVideo.set(true);
        }

    }

    public void cancel(View view) {
        ActivityUtils.pop(activity);
    }

    public void confirm(View view) {
        ArrayList<MediaInfo> mediaList = new ArrayList<>();
        mediaList.add(mediaInfo);
        // The publish screen takes a list, so the single item is wrapped in one; this activity is
        // popped after the navigation starts.
        Navigation.startPublish(mediaList);
        ActivityUtils.pop(activity);
    }
}
