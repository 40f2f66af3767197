/*
 * Row view model for one chapter in a course catalogue. The model constructor shows only the
 * chapter name as the title and sets the shared placeholder drawable; the other observable fields
 * stay unset in this class. getViewType returns the type given, and itemClick does nothing.
 */
package cn.welbenix.mapgo.vm.list.audiocourse;

import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.audiocourse.CatalogListModel;

public class CourseChapterListVM extends ListVM {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> nickname = new ObservableField<>();
    public ObservableField<String> viewNum = new ObservableField<>();
    public ObservableField<String> avatar = new ObservableField<>();
    public ObservableField<String> image = new ObservableField<>();
    public long roomid;
    public long userId;
    public ObservableField<Drawable> placeholder = new ObservableField<>();
    private boolean isOnline;
    public int type;
    private CatalogListModel model;
    private String tabName;

    public CourseChapterListVM(int type) {
        this.type = type;
    }

    /**
     * model must be non-null, because chapterName is read right away.
     */
    public CourseChapterListVM(CatalogListModel model, int type) {

        this.model = model;
        title.set(model.chapterName);
        this.type = type;
        // The placeholder comes from the application context, so this works without an Activity.
        Drawable draw = BaseConfig.getContext().getResources().getDrawable(R.drawable.bg_livehome);
        placeholder.set(draw);

    }

    @Override
    public int getViewType() {
        return type;
    }

    /**
     * on item click
     */
    public void itemClick() {
    }
    public String getTabName() {
        // Returns an empty string instead of null so callers need no null check.
        return tabName == null ? "" : tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

}
