/*
 * Header row with three banner images taken from a list of picture URLs. A banner tap opens the
 * area details page for that banner's index. The row reports view type 0.
 */
package cn.welbenix.mapgo.vm.list.emotion;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;

import java.util.List;

public class EmotionAreaHeadListVM extends ListVM {

    public final ObservableField<String> mBannerOneUrlField = new ObservableField<>();
    public final ObservableField<String> mBannerTwoUrlField = new ObservableField<>();
    public final ObservableField<String> mBannerThreeUrlField = new ObservableField<>();

    public EmotionAreaHeadListVM(List<String> pics) {
        // A null list or one of fewer than three items leaves all banners unset.
        if (pics == null||pics.size()<3) {
            return;
        } else {
            // Only the first three URLs are used; any further items are ignored.
            mBannerOneUrlField.set(pics.get(0));
            mBannerTwoUrlField.set(pics.get(1));
            mBannerThreeUrlField.set(pics.get(2));
        }
    }

    /**
     * 点击事件
     */
    public void middleBannerClick(int index) {
        // Indexes 0 and 1 pass through unchanged; any other value, including a negative index or
        // one above 2, opens page 2.
        if (index == 0) {
            Navigation.startEmotionAreaDetails(0);
        } else if (index == 1) {
            Navigation.startEmotionAreaDetails(1);
        } else {
            Navigation.startEmotionAreaDetails(2);
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
