/*
 * Backs the side screen. A filter tap opens a sex-choice popup on the filter icon, and the chosen
 * value is sent on the RxBus as an int. The back tap hands control to the activity's back
 * handling.
 */
package cn.welbenix.mapgo.vm.activity;

import android.view.View;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.databinding.ActivitySideBinding;
import cn.welbenix.mapgo.widgets.popup.PeopleSexChoosePopup;

import com.michaelflisar.rxbus2.RxBus;

public class SideVM extends BaseVM {

    private ComBaseActivity activity;
    private ActivitySideBinding cvb;

    public SideVM(ComBaseActivity sideActivity, ActivitySideBinding binding) {
        this.activity = sideActivity;
        this.cvb = binding;
    }

    /**
     * View-taking overload for binding a click; it only delegates.
     */
    public void clickFilter(View view) {
        clickFilter();
    }

    /**
     * 打开Filter弹窗
     */
    public void clickFilter() {
        PeopleSexChoosePopup popup = new PeopleSexChoosePopup(activity, cvb.ivFilter);
        popup.showAtLocation(cvb.ivFilter, 0, 0, 0);
        popup.setOnPeopleSexChooseListener(this::handleSexChoose);
    }

    private void handleSexChoose(int sex) {
        // Sends the bare int to every RxBus subscriber of that type.
        RxBus.get().send(sex);

    }

    public void clickBack() {
        activity.onBackPressed();
    }

    @Override
    public void detach() {

    }
}
