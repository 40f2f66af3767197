/*
 * Backs one thumbnail item, showing the icon URL resized through ImageUtil to a 60 dp square. On
 * click, type 0 opens the video list with the video and user ids, and type 1 opens the image
 * preview over mStrings.
 */
package cn.welbenix.mapgo.vm.fragment;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片
 */
public class HomePagePicsVM extends ListVM {
    private List<String> mStrings = new ArrayList<>();
    private int type;
    public final ObservableField<String> icon = new ObservableField<>();
    private String videoId;
    private String userId;
    private int seclectPosition;
    private int position;
    public final ObservableBoolean isShowPlay = new ObservableBoolean(false);

    public HomePagePicsVM(String icon, int type, String videoId, String userId, List<String> mStrings,int seclectPosition,int position) {
        this.type = type;
        this.videoId = videoId;
        this.userId = userId;
        this.mStrings = mStrings;
        this.seclectPosition = seclectPosition;
        this.position = position;
        this.icon.set(ImageUtil.getSpecificNewUrl(icon, UIUtils.dip2px(60.0F), UIUtils.dip2px(60.0F)));
        // Only type 0, which opens the video list on click, shows the play mark. Every other type
        // hides it.
        if (type == 0) {
            this.isShowPlay.set(true);
        } else {
            this.isShowPlay.set(false);
        }
    }

    public void clickItems() {
        if (type == 0) {
            Navigation.startVideoList(videoId, userId);
        }
        if (type == 1) {
            // The cast requires mStrings to be an ArrayList, and the preview starts at
            // seclectPosition. Types other than 0 and 1 do nothing on click.
            Navigation.startPreviewIndex((ArrayList) mStrings, seclectPosition, false, true,position);
        }
    }
}
