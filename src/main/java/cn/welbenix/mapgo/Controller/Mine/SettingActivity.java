/*
 * Settings screen for the signed-in user, with rows for profile editing, blacklist, distance,
 * about and update check, a push notification toggle, cache clearing and logout. initViews binds
 * the views and points each row's click at the single onClick switch, which dispatches by view id.
 * Cache clearing and logout both go through a DialogBuilder confirm dialog whose confirm callback
 * calls back into this activity. The push toggle's checked state is read from Session when the
 * screen opens and is kept in step with both Session and JPush on each tap.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.Dao.DialogBuilder;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.UCTitleBar;
import cn.welbenix.mapgo.model.event.CloseActivityEvent;
import cn.welbenix.mapgo.util.DialogUtil;
import cn.welbenix.base.utils.ToastUtils;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;
import io.rong.imkit.RongIM;

import java.io.File;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    LinearLayout profileLayout;
    LinearLayout blacklistLayout;
    LinearLayout distanceLayout;
    LinearLayout clearCacheLayout;
    LinearLayout updateLayout;
    LinearLayout aboutLayout;
    LinearLayout versionLayout;
    TextView versionText;
    Button logoutButton;
    ToggleButton updateToggle;

    private UCTitleBar titleBar;
    private Boolean pushEnabled = true;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        this.profileLayout = (LinearLayout) this.findView(R.id.ll_profile);
        this.blacklistLayout = (LinearLayout) this.findView(R.id.ll_blacklist);
        this.distanceLayout = (LinearLayout) this.findView(R.id.ll_distance);
        this.clearCacheLayout = (LinearLayout) this.findView(R.id.ll_clearcache);
        this.updateLayout = (LinearLayout) this.findView(R.id.ll_update);
        this.aboutLayout = (LinearLayout) this.findView(R.id.ll_about);
        this.versionLayout = (LinearLayout) this.findView(R.id.ll_version);
        this.logoutButton = (Button) this.findView(R.id.btn_logout);
        this.versionText = (TextView) this.findView(R.id.tv_version);
        this.versionText.setText("1.6.0");
        this.updateToggle = (ToggleButton) this.findView(R.id.btn_update);

        this.profileLayout.setOnClickListener(this);
        this.blacklistLayout.setOnClickListener(this);
        this.distanceLayout.setOnClickListener(this);
        this.clearCacheLayout.setOnClickListener(this);
        this.aboutLayout.setOnClickListener(this);
        this.versionLayout.setOnClickListener(this);
        this.logoutButton.setOnClickListener(this);
        this.updateToggle.setOnClickListener(this);
        this.titleBar = (UCTitleBar) this.findView(R.id.title_bar);
        this.titleBar.setTitle("个人设置");
        // The title bar's back arrow only finishes this screen.
        this.titleBar.setBackListener(v -> onBackClick(v));
        // The toggle starts from the flag stored in Session, not from JPush's own stopped state;
        // the btn_update branch keeps the two in agreement.
        if (Session.isPushOpen() == true) {
            updateToggle.setChecked(true);
        } else {
            updateToggle.setChecked(false);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                this.logout();
                break;
            case R.id.ll_clearcache:
                DialogBuilder.create()
                        .setConfirmText("确认")
                        .setOnConfirmListener(() -> onClearCacheConfirmed())
                        .setCancelText("取消")
                        .setOnCancelListener(() -> {})
                        .setMessage("确定清除缓存吗？")
                        .build()
                        .show(this.getSupportFragmentManager(), null);
                break;
            case R.id.ll_profile:
                // A user id of zero or less counts as not logged in, so the user is sent to
                // login/register instead of the profile editor.
                if (Session.getUserId() <= 0) {
                    Navigation.startLoginRegister();
                } else {
                    startActivity(new Intent(this, ModifyInfoActivity.class));
                }
                // Runs in both branches, so settings closes whether the login screen or the
                // profile editor was opened.
                finish();
                break;
            case R.id.ll_blacklist:
                // Same login check as the profile row, but this screen stays open afterwards.
                if (Session.getUserId() <= 0) {
                    Navigation.startLoginRegister();
                } else {
                    startActivity(new Intent(this, BlacklistActivity.class));
                }
                break;
            case R.id.ll_distance:
                startActivity(new Intent(this, DistanceSettingActivity.class));
                break;
            case R.id.ll_about:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.ll_version:
                DialogUtil.checkUpdate(SettingActivity.this, 1);
                break;
            case R.id.btn_update:
                //实现打开关闭推送
                if (JPushInterface.isPushStopped(this)) {
                    Session.setPushOpen(true);
                    updateToggle.setChecked(true);
                    JPushInterface.resumePush(this);

                } else {
                    Session.setPushOpen(false);
                    updateToggle.setChecked(false);
                    JPushInterface.stopPush(this);

                }
                break;

        }
    }

    void onBackClick(View v) {
        this.finish();
    }

    /**
     * Confirm callback of the clear-cache dialog.
     */
    void onClearCacheConfirmed() {
        this.clearCache();
    }

    /**
     * Deletes the entries of the "photo" folder under the public Pictures directory, but only when
     * READ_EXTERNAL_STORAGE is already granted; otherwise it asks for the permission and deletes
     * nothing on this call. For a folder holding three files, each one is deleted and the success
     * toast is shown once per entry. An empty folder gives the "no cache" toast, and a missing
     * folder shows nothing.
     */
    void clearCache() {
        String[] perms = {
                Manifest.permission.READ_EXTERNAL_STORAGE, };
        File photoDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo");
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (photoDir != null && photoDir.exists() && photoDir.isDirectory()) {
                // list once, so deleting does not shift the indices
                File[] photos = photoDir.listFiles();
                if (photos.length > 0) {
                    for (int j = 0; j < photos.length; j++) {
                        photos[j].delete();
                        ToastUtils.showShort("清除数据成功");
                    }
                } else {
                    ToastUtils.showShort("无多余的缓存供清除");
                }
            }
        } else {
            // Reuses a request code defined on MainActivity for this permission request.
            EasyPermissions.requestPermissions(
                            this,
                            "允许”冒泡”访问您的手机？",
                            MainActivity.RESULT_CODE_MAIN_DISCOVER_TAB,
                            perms);
        }
    }

    /**
     * Deletes only the direct children of path, and returns quietly when path is null, missing or
     * not a directory.
     */
    private static void deleteFiles(File path) {

        if (path == null || !path.exists() || !path.isDirectory()) {
            return;
        }
        File[] list = path.listFiles();
        for (File f : list) {
            f.delete();
        }
    }

    /**
     * With no logged-in user, there is no dialog: other screens are told to close, the RongIM
     * session is ended and login/register opens. Otherwise the user must confirm first, and
     * performLogout does the work.
     */
    void logout() {
        if (Session.getUserId() <= 0) {
            EventBus.getDefault().post(new CloseActivityEvent());
            RongIM.getInstance().logout();
            Navigation.startLoginRegister();
        } else {
            DialogBuilder.create()
                    .setConfirmText("确认")
                    .setOnConfirmListener(() -> performLogout())
                    .setCancelText("取消")
                    .setOnCancelListener(() -> {})
                    .setMessage("确认退出吗？")
                    .build()
                    .show(this.getSupportFragmentManager(), null);
        }
    }

    /**
     * Clears the app's login state through AppConfig, closes this screen, ends the RongIM session,
     * and opens login/register. It then posts CloseActivityEvent to listening screens and finishes
     * every activity registered in MainApp.activities before the toast.
     */
    void performLogout() {
        AppConfig.getAppConfig().logout();
        this.finish();
        RongIM.getInstance().logout();
        Navigation.startLoginRegister();
        EventBus.getDefault().post(new CloseActivityEvent());
        MainApp.finishActivities(MainApp.activities);
        ToastUtils.showShort("已退出登录");
    }

}
