/*
 * A centered dialog that offers to open the device's location settings page. Before the content
 * view is built, beforeOnViewCreated makes the window borderless, full width, content height and
 * centered. Afterwards initView binds the confirm and cancel text views to onClick. Confirm
 * launches the settings screen through the RxFragment supplied by the caller, and cancel only
 * dismisses. setRxFragment has to be called before the user taps confirm, otherwise the tap does
 * nothing.
 */
package com.example.social.widget.dialog;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.welbenix.base.app.BaseDialogFragment;

import com.example.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * @Package: com.example.social.widget.dialog
 * @ClassName: HomePageGoSetLocationDialog
 * @Description: 跳转系统位置设置的dlg
 */
public class HomePageGoSetLocationDialog extends BaseDialogFragment implements View.OnClickListener {
    // dlg ui
    private TextView mConfirmTv;
    private TextView mCancelTv;

    // helper
    private RxFragment mRxFragment;

    public RxFragment getRxFragment() {
        return mRxFragment;
    }

    /**
     * The fragment stored here starts the settings activity. If it is left null, the confirm
     * button has no effect.
     */
    public void setRxFragment(RxFragment rxFragment) {
        this.mRxFragment = rxFragment;
    }

    /**
     * Routes taps by view id. Confirm opens the settings page but does not dismiss this dialog,
     * and cancel only dismisses. Every tap, matched or not, is then passed to the Sensors
     * analytics helper.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            goSystemSetLocation();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 获取布局
    @Override
    protected int getLayoutId() {
        return R.layout.social_home_page_dialog_near_by_go_set_location;
    }

    @Override
    protected void beforeOnViewCreated() {
        super.beforeOnViewCreated();
        // Relies on getDialog() already returning a dialog with a window, so the layout parameters
        // are set before the content view exists.
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);//消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;//居中
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // A ColorDrawable built with no colour is transparent, which removes the default dialog
        // frame so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable());
    }

    @Override
    protected void afterOnViewCreated() {
        initView();
    }

    // 对ui进行初始化
    private void initView() {
        mConfirmTv = (TextView) findViewById(R.id.tv_confirm);
        mCancelTv = (TextView) findViewById(R.id.tv_cancel);

        mConfirmTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
    }

    /**
     * 跳转到系统设置页面
     */
    private void goSystemSetLocation() {
        // Returns quietly when no host fragment was set, and the dialog stays open.
        if (mRxFragment == null) {
            return;
        }
        // BASE is API 1, so this branch always runs and opens the location settings page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.BASE) {

            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The host fragment launches the settings screen, and this dialog is still showing
            // when the user comes back.
            mRxFragment.startActivity(intent);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            mRxFragment.startActivity(intent);

        }
    }
}
