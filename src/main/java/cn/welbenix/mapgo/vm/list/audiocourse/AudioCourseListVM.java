/*
 * Row view model for one course in the audio course list. The model constructor copies the display
 * fields from a CourseListByCategoryModel, formats the page views, and compares the model id with
 * the course id CourseDataManager has saved locally to decide whether to show the playing
 * animation. Both click handlers branch on the model: itemClick on emotionType to choose where to
 * navigate, and itemImage on the free and bought flags to choose between the buy dialog and
 * playback. getViewType returns the type passed in, which AudioMainListVM's binder checks.
 */
package cn.welbenix.mapgo.vm.list.audiocourse;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.model.audiocourse.CourseListByCategoryModel;
import cn.welbenix.mapgo.utils.CourseDataManager;
import cn.welbenix.mapgo.utils.CourseMediaPlayUtils;

public class AudioCourseListVM extends ListVM {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> viewNum = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public long roomid;
    public long userId;
    public ObservableField<Drawable> placeholder = new ObservableField<>();
    public ObservableField<Drawable> imagelook = new ObservableField<>();
    public ObservableField<Boolean> showGif = new ObservableField<>();
    public ObservableField<Integer> gifDrawable = new ObservableField<>();
    private boolean isOnline;
    public int type;
    private CourseListByCategoryModel model;
    private String tabName;
    private AudioMainListVM adapter;
    private int currentId;//本地保存的id
    /**
     * Sets only the view type and leaves model null; both click handlers read model.
     */
    public AudioCourseListVM(int type) {
        this.type = type;
    }

    public AudioCourseListVM( CourseListByCategoryModel model,int type, AudioMainListVM adapter) {
        this.model = model;
        this.adapter = adapter;
        title.set(model.title);
        nickname.set(model.nick);
        avatar.set(model.avatarPath);
        viewNum.set(FormatUtils.getWanPoint(model.pageviews));
        // A null cover URL leaves image unset rather than storing null explicitly.
        if (model.coverUrl != null) {
            image.set(model.coverUrl);
        }

        currentId = CourseDataManager.getInstance().getCourseId();

        // For example, a saved id of 42, a model id of 42 and isCanShowGif true give true; any
        // other id gives false. The saved id is read once here, so the flag does not follow later
        // changes unless the row is rebuilt.
        showGif.set(currentId == model.id&&CourseDataManager.getInstance().isCanShowGif());
        gifDrawable.set(R.drawable.ic_voice_playing);
        this.type = type;
        Drawable draw = BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome);
        placeholder.set(draw);
        //emotionType:类型（1-2-情感区跳转定制专区预览页 3:音频类型 )
        if(model.emotionType==3){
            // Type 3 gets the listen icon; every other value, including 1 and 2, gets the look
            // icon.
            imagelook.set(BaseConfig.getContext().getResources().getDrawable(R.drawable.icon_course_listen));
        }else{
            imagelook.set(BaseConfig.getContext().getResources().getDrawable(R.drawable.icon_course_look));
        }

    }

    @Override
    public int getViewType() {
        return type;
    }

    /**
     * on item click
     */
    public void itemClick() {
        //emotionType:类型（1-2-情感区跳转定制专区预览页 3:音频类型 )
        if(model.emotionType==3){
            //如果是音频，跳课程详情
            Navigation.startAudioCourseDetails(model.id,0);
        }else{
            //跳情感区预览页
            Navigation.startEmotionArea();
        }

    }
    public void itemImage(){
        if(model.isFree==1&&model.isBuy==0){//非免费并且没有购买
            //弹出购买窗口
            CourseDataManager.getInstance().showBuyDialog();

        }else{
            // Only reached when the buy check fails; the course id is passed with 1 as the second
            // argument.
            CourseMediaPlayUtils.getInstance().onClickItem(model.id,  1);
            // The shared cover is switched to this course's cover after playback is requested.
            CourseDataManager.getInstance().changeCover(model.coverUrl);
        }
    }

    public String getTabName() {
        // Returns an empty string instead of null so callers need no null check.
        return tabName == null ? "" : tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
