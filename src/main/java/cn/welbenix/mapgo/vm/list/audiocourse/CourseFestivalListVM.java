/*
 * Row view model for one earlier section under a chapter; it shows the section name and its
 * history time. On click it first passes the section model and chapId to
 * CourseDataManager.FestivalToChapter. Then, if isHavaSuspension() is true, it stops the player's
 * timer and prepares the section's own URL directly; otherwise it asks CourseMediaPlayUtils to
 * handle topicId with 2 as the second argument.
 */
package cn.welbenix.mapgo.vm.list.audiocourse;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.audiocourse.CoursePreivousModel;
import cn.welbenix.mapgo.utils.CourseDataManager;
import cn.welbenix.mapgo.utils.CourseMediaPlayUtils;

public class CourseFestivalListVM extends ListVM {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> time = new ObservableField<>();
    public long chapId;
    public long topicId;
    public long userId;
    public ObservableField<Drawable> placeholder = new ObservableField<>();
    private boolean isOnline;
    public int type;
    private CoursePreivousModel model;
    private String tabName;

    public CourseFestivalListVM(int type) {
        this.type = type;
    }

    /**
     * chapId and topicId are stored for the click handler; only the section name and time are
     * shown.
     */
    public CourseFestivalListVM(CoursePreivousModel model, int type, long chapId, long topicId) {
        this.model = model;
        this.chapId = chapId;
        this.topicId = topicId;
        title.set(model.sectionName);
        time.set(model.historyTime);
        this.type = type;
        Drawable draw = BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome);
        placeholder.set(draw);


    }

    @Override
    public int getViewType() {
        return type;
    }

    /**
     * 点击列表继续播放
     */
    public void itemClick() {
        // This runs before either branch, so the manager gets model and chapId before any playback
        // call.
        CourseDataManager.getInstance().FestivalToChapter(model, chapId);

        if (CourseDataManager.getInstance().isHavaSuspension()) {
            CourseMediaPlayUtils.getInstance().stopTime();
            // The section URL is parsed and prepared directly, right after stopTime.
            CourseMediaPlayUtils.getInstance().preparenoLocal(Uri.parse(model.url));
        }else {
            // Passes topicId, not this section, to onClickItem; AudioCourseListVM calls the same
            // method with 1 instead of 2.
            CourseMediaPlayUtils.getInstance().onClickItem(topicId, 2);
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
