/*
 * Backs one thumbnail in a media list, in one of two modes chosen by the constructor. The picture
 * constructor keeps the full picture list with this item's position and count for the previewer.
 * The skill constructor keeps the skill model and the owning user id for the video list.
 * clickPicture reads isSkillFields to choose which screen to open.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.utils.ImageUtil;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.MediaInfoModel;
import cn.welbenix.mapgo.model.SkillsModel;

import java.util.ArrayList;

/**
 * 描述：媒体信息的VM
 */
public class MediaListVM extends ListVM {
    public final ObservableField<String> pictureUrl = new ObservableField<>();
    public final ObservableField<Long> skillIdFields = new ObservableField<>();
    public final ObservableBoolean isSkillFields = new ObservableBoolean(false);
    public final ObservableField<Long> dynamicIdFields = new ObservableField<>();
    public final ObservableField<String> skillNameFields = new ObservableField<>();
    public final ObservableField<Long> videoIdFields = new ObservableField<>();
    public final ObservableField<String> videoUrlFields = new ObservableField<>();

    private SkillsModel skillsModel;
    private MediaInfoModel mediaInfoModel;
    private ArrayList<String> listOfPic;
    private int picPosition;
    private int picSum;
    private long refUserId;

    /**
     * Picture mode, where the thumbnail URL asks for a 60dp square image sized in pixels for this
     * device.
     */
    public MediaListVM(MediaInfoModel mediaInfoModel, ArrayList<String> listOfPic, int picPosition, int picSum) {
        this.mediaInfoModel = mediaInfoModel;
        this.picSum = picSum;
        this.picPosition = picPosition;
        this.listOfPic = listOfPic;
        // Cleared explicitly so clickPicture takes the preview branch.
        isSkillFields.set(false);
        pictureUrl.set(ImageUtil.getSpecificNewUrl(mediaInfoModel.getUrl(), UIUtils.dip2px(60), UIUtils.dip2px(60)));
    }

    /**
     * Skill mode uses the skill's video cover as the thumbnail; listOfPic, picPosition and picSum
     * stay unset here.
     */
    public MediaListVM(SkillsModel sm, long refUserId){
        isSkillFields.set(true);
        skillsModel = sm;
        this.refUserId = refUserId;
        pictureUrl.set(ImageUtil.getSpecificNewUrl(sm.getVideoCover(), UIUtils.dip2px(60), UIUtils.dip2px(60)));
        skillNameFields.set(sm.getSkillName());
    }

    public void clickPicture() {
        if (isSkillFields.get()) { //技能列表
            // The video id and user id are passed as strings, built by concatenating with an empty
            // string.
            Navigation.startVideoList(skillsModel.getVideoId() + "",refUserId + "");
        } else {
            // Passes the position and total count given at construction rather than recomputing
            // them from the list.
            Navigation.startPreviewIndex(listOfPic, picPosition, false, true, picSum);
        }
    }
}
