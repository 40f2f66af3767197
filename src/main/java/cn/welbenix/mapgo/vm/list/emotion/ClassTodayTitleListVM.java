/*
 * Section title row for one day of classes. It shows the model's time text and marks the section
 * closed when the first class in its list has live state 2. The row reports view type 0.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.emotion.TodayClassModel;

public class ClassTodayTitleListVM extends ListVM {

    public final ObservableField<String> timeField = new ObservableField<>();
    public final ObservableBoolean isClosed = new ObservableBoolean(false);

    private TodayClassModel model;

    public ClassTodayTitleListVM(TodayClassModel model) {
        this.model = model;
        timeField.set(model.getTime());
        // An empty list leaves isClosed false, and only the first entry is read; for example,
        // states [2, 1] give closed and [1, 2] give open.
        if (model.getList().size() > 0) {
            isClosed.set(model.getList().get(0).getLiveState() == 2);
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
