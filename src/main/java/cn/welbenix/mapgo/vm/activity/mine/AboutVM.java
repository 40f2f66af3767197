/*
 * Backs a settings/about screen whose layout calls the public click handlers. The constructor
 * fills the version label and underlines the remark text. Most handlers just open another screen
 * through Navigation. Logout calls the server first and tears down the local session only when
 * that succeeds. Cache clearing waits for a confirmation dialog, and the customer-service dialog
 * can open the phone dialer.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.content.Intent;
import android.databinding.ObservableField;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.app.service.SuspensionService;
import cn.welbenix.mapgo.constants.Enums;
import cn.welbenix.mapgo.databinding.ActivityAboutBinding;
import cn.welbenix.mapgo.utils.DataCleanUtil;
import cn.welbenix.mapgo.utils.PollUtil;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;
import cn.welbenix.mapgo.widgets.dialog.CusterChooseDialog;
import cn.jpush.im.android.api.JMessageClient;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class AboutVM extends LceVM {
    public final ObservableField<String> dataCache = new ObservableField<>();

    private BaseLceToolbarActivity activity;
    private ActivityAboutBinding cvb;

    public AboutVM(BaseLceToolbarActivity activity, ActivityAboutBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        initData();
    }

    private void initData() {
        cvb.maopaoVersion.setText("version4.3.0");
        // Underlines the remark by setting the text view's paint flags directly rather than
        // through markup.
        cvb.maopaoRemark.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    /**
     * 点击用户手册 --用户协议
     * @param view
     */
    public void clickProtocal(View view){
        Navigation.startWebView("http://app-host.example/new/protocol.html", "泡多多用户协议", "0");
    }


    /**
     * 退出登陆
     * @param view
     */
    public void logout(View view) {
        // Location polling stops before the request is sent, so it stays stopped even if the
        // logout call fails.
        PollUtil.stopLocation();
        JSONObject jsonObject = new JSONObject();
        // The server is told which user to log out by the id held in BaseConfig.
        jsonObject.put("loginUserId", BaseConfig.getUserId());
        HttpClient.getApi(UserApi.class)
                .logout(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext2(@NonNull Object obj) {
                        // Local teardown runs only after the server accepts the logout; on error
                        // only the message is shown and the session is left as it is. The steps
                        // below stop SuspensionService through the current activity, clear
                        // AppConfig's login state, open the main screen with 1, log out of
                        // JMessageClient, and clear the stored city.
                        UIUtils.toastMessage("退出登录");

                        BaseConfig.getCurrentActivity().stopService(new Intent(BaseConfig.getCurrentActivity(), SuspensionService.class));
                        AppConfig.getAppConfig().logout();
                        Navigation.startMain(1);
                        JMessageClient.logout();
                        Session.setString("city",null);
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        UIUtils.toastMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * 清除数据
     */
    private void clearData() {
        // Exceptions from cache cleaning are caught with nothing shown, so the confirm action ends
        // quietly either way.
        try {
            DataCleanUtil.clearAllCache(AppConfig.getContext());
        } catch (Exception e) {
        }
    }

    /**
     * 点击设置账号
     *
     * @param view
     */
    public void clickSetAccount(View view) {
        Navigation.startSetAccount();
    }

    /**
     * 点击修改密码
     *
     * @param view
     */
    public void clickModifyPassword(View view) {
        Navigation.startModifyPassword();
    }

    /**
     * 点击意见反馈
     *
     * @param view
     */
    public void clickOpinion(View view) {
        Navigation.startOpinion();
    }

    /**
     * 清除缓存
     *
     * @param view
     */
    public void clickCleanData(View view) {
        // `clearData` runs only from the confirm command; dismissing the dialog leaves the cache
        // as it is.
        new ConfirmDialog()
                .setContent("是否清空缓存")
                .confirm(new ReplyCommand(new Action() {
                    @Override
                    public void run() throws Exception {
                        clearData();
                    }
                }))
                .show(activity.getSupportFragmentManager(), "cacheClearConfirmDialog");
    }

    /**
     * 点击联系客服
     */
    public void clickCustomer(View view) {
        clickAdd();
    }

    /**
     * 弹出客服选择框
     */
    private void clickAdd() {
        // Only the GALLERY_OR_VIDEO choice is handled; any other Media value does nothing.
        CusterChooseDialog.newInstance(new ReplyCommand<>(new Consumer<Enums.Media>() {
            @Override
            public void accept(@NonNull Enums.Media media) {
                switch (media) {
                    case GALLERY_OR_VIDEO:
                        // ACTION_DIAL opens the dialer with the number from the `custer_phone`
                        // string resource and leaves the user to place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(AppConfig.getContext().getString(R.string.custer_phone)));
                        activity.startActivity(intent);
                        break;
                }
            }
        }))
                .show(activity.getSupportFragmentManager(), "MomentChooseDialog");
    }

    /**
     * 黑名单
     * @param view
     */
    public void clickBlackList(View view){
        Navigation.startBlackList();
    }
}
