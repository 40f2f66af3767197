package cn.welbenix.mapgo.view.activity.order;

import android.widget.PopupWindow;
import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityBalanceBinding;
import cn.welbenix.mapgo.vm.activity.order.BalanceVM;

/**
 * desc   : 余额. The bill popup registers here so it closes with the page and its bill pages find their container.
 */
public class BalanceActivity extends ComBaseActivity<ActivityBalanceBinding, BalanceVM> {

    private PopupWindow popupWindow;

    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
    }

    /**
     * The bill popup pages its bills as fragments of this screen: their container is looked up in the
     * popup's views when this screen has no view of that id.
     */
    @Override
    public <T extends android.view.View> T findViewById(int id) {
        T view = super.findViewById(id);
        if (view == null && popupWindow != null && popupWindow.getContentView() != null) {
            view = popupWindow.getContentView().findViewById(id);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected BalanceVM createViewModel() {
        return new BalanceVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_balance;
    }

    @Override
    public String getStatName() {
        return "余额";
    }
}
