/*
 * Section title row whose integer type picks both its label and its "more" target. Type 0 shows
 * the live open-class label, and any other value shows the daily-picks label. The row reports view
 * type 1.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;

public class EmotionAreaTitleListVM extends ListVM {

    public final ObservableField<String> titleField = new ObservableField<>();
    private int type;

    public EmotionAreaTitleListVM(int type) {
        this.type = type;
        if (type == 0) {
            titleField.set("直播公开课");
        } else {
            titleField.set("每日优选");
        }
    }

    /**
     * 点击更多
     */
    public void clickGotoMore() {
        // The page mapping is crossed: type 0 opens details page 1, and every other type opens
        // page 0.
        if (type == 0) {

            Navigation.startEmotionAreaDetails(1);
        } else {
            Navigation.startEmotionAreaDetails(0);
        }

    }

    @Override
    public int getViewType() {
        return 1;
    }
}
