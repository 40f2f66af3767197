/*
 * Hosts the user's own QR code page. The view model receives this activity and its binding and
 * does all the work, while the other hooks only give the layout, a fixed page label and an empty
 * afterOnCreate.
 */
package cn.welbenix.mapgo.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityMyQrBinding;
import cn.welbenix.mapgo.vm.activity.MyQRActivityVM;

/**
 * desc   : 我的二维码
 */
public class MyQRActivity extends ComBaseActivity<ActivityMyQrBinding, MyQRActivityVM> {

    @Override
    protected MyQRActivityVM createViewModel() {
        return new MyQRActivityVM(this, cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_qr;
    }

    @Override
    public String getStatName() {
        return "我的二维码";
    }
}
