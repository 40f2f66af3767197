/*
 * Header row of a class list that stamps the current month and day once, when it is built. A tap
 * opens today's class list. The row reports view type 0.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ClassHeadListVM extends ListVM {

    public final ObservableField<String> headTimeField = new ObservableField<>();

    public ClassHeadListVM() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        // The date is read only here, so the text does not change while the object lives; for
        // example, 7 March formats with "MM-dd" as "03-07", which follows the today prefix.
        headTimeField.set("今天 " + sdf.format(date));
    }

    /**
     * 点击更多
     */
    public void clickMore() {
        Navigation.startLoveClassToday();
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
