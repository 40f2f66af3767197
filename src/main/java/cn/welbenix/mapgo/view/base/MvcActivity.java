/*
 * Base activity that runs creation in a fixed order: the pre-hook, framework create, status bar
 * colour, layout, then the post-hook. It then records itself in a shared activity stack and as the
 * current activity, and listens for a local logout broadcast. Resume and pause report page and
 * session timing to the analytics library, and destroy undoes the stack entry, the
 * current-activity reference and the receiver. Permission results go through PermissionChecker
 * back into the granted and denied callbacks, where a permanent denial offers a dialog that leads
 * to the app's settings page.
 */
package cn.welbenix.mapgo.view.base;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.Toolbar;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.AppUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.IStatLabel;
import cn.welbenix.mapgo.app.receiver.AppBroadCastReceiver;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * <p>
 * desc   : Activity 基类,封装基本方法及权限申请等
 * </p>
 */
@Deprecated
public abstract class MvcActivity extends RxAppCompatActivity implements IStatLabel, PermissionChecker.PermissionCallbacks {

    /**
     * Simple name of the concrete subclass, used both as the log tag and as the page name for
     * analytics.
     */
    private String tag = getClass().getSimpleName();
    private AppBroadCastReceiver receiver;

    protected void setStatusBar() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // Runs before super.onCreate and before any layout exists, so work here cannot touch
        // views.
        beforeOnCreate(savedInstanceState);

        super.onCreate(savedInstanceState);

        setStatusBar();

        int layoutId = getLayoutResId();

        // A zero or negative id throws here, so the activity fails to start rather than showing an
        // empty screen.
        if (layoutId <= 0) {
            throw new IllegalArgumentException("layout is not a inflate");
        }

        setContentView(layoutId);

        afterOnCreate(savedInstanceState);

        // finish() only schedules closing, so the steps below still run; onDestroy later removes
        // the stack entry and the receiver again.
        if (Build.VERSION.SDK_INT < 19) {
            UIUtils.toastMessage("系统版本过低，暂不支持");
            finish();
        }

        ActivityUtils.push(this);

        BaseConfig.setCurrentActivity(this);

        registerAppReceiver();
    }

    protected abstract int getLayoutResId();


    /**
     * Init with save instance state
     * before layout initialized.
     *
     * @param savedInstanceState the last bundle from {@link #onSaveInstanceState(Bundle)}
     */
    protected void beforeOnCreate(@Nullable final Bundle savedInstanceState) {

    }

    /**
     * Init with save instance state
     * after layout initialized.
     *
     * @param savedInstanceState the last bundle from {@link #onSaveInstanceState(Bundle)}
     */
    protected abstract void afterOnCreate(@Nullable final Bundle savedInstanceState);


    /**
     * Sets the toolbar as action bar with the given title and a back button.
     *
     * @param toolbar
     * @param title
     */
    protected void setupToolbar(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        BaseConfig.setCurrentActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseConfig.setCurrentActivity(this);

        // When hasFragment() returns true, page start and end are left to fragments, but session
        // timing through onResume and onPause is still recorded.
        if (!hasFragment()) {
            MobclickAgent.onPageStart(tag);
        }
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (!hasFragment()) {
            MobclickAgent.onPageEnd(tag);
        }


        MobclickAgent.onPause(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.remove(this);

        // Clears the shared reference only if it still points here, so a newer activity that has
        // already become current is left alone.
        if (equals(BaseConfig.getCurrentActivity())) {
            BaseConfig.setCurrentActivity(null);
        }

        unregisterAppReceiver();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // PermissionChecker works out which permissions were granted or denied and calls back
        // onPermissionsGranted and onPermissionsDenied on this activity.
        PermissionChecker.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        L.d(tag, "onPermissionsGranted == " + requestCode + ", granted permissions == " + perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        L.d(tag, "onPermissionsDenied == " + requestCode + ", denied permissions == " + perms);

        // Only a permanent denial shows the dialog; an ordinary denial is just logged.
        // showAllowingStateLoss lets the dialog appear even after the state has been saved.
        if (PermissionChecker.somePermissionPermanentlyDenied(this, perms)) {
            L.d(tag, "somePermissionPermanentlyDenied == " + requestCode + ", denied permissions == " + perms);
            ConfirmDialog.newInstance(getString(R.string.permission_permanently_denied_setting))
                    .confirm(new ReplyCommand(new Action() {
                        @Override
                        public void run() {
                            // The settings screen returns through onActivityResult with request
                            // code 102, which this class only passes on to super.
                            AppUtils.startAppSettings(MvcActivity.this, 102);
                        }
                    }))
                    .cancel(new ReplyCommand(new Action() {
                        @Override
                        public void run() {

                        }
                    }))
                    .showAllowingStateLoss(getSupportFragmentManager(), "PermissionSettingDialog");
        }
    }


    /**
     * @return true if page statistics are handled by fragments instead of this activity.
     */
    protected boolean hasFragment() {
        return false;
    }


    //注册广播接收者
    private void registerAppReceiver() {
        // A new receiver is created on each onCreate, and onDestroy unregisters that same
        // instance; LocalBroadcastManager delivers only broadcasts sent inside this process.
        receiver = new AppBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("cn.welbenix.mapgo.action.logout");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    private void unregisterAppReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }


}
