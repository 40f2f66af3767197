/*
 * Backs the settings screen: it shows and clears the app cache, routes taps to other screens
 * through Navigation, offers a customer-service dialer and handles logging out. Logging out goes
 * through beforelogout, which asks the server first. Depending on the returned getIsSet value, it
 * then either calls logout or opens a password screen. The cache work uses AppConfig's context and
 * swallows any exception, leaving the displayed size as it was.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.constants.Enums;
import cn.welbenix.mapgo.databinding.ActivitySettingBinding;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.mine.BeforeLoginOutModel;
import cn.welbenix.mapgo.utils.DataCleanUtil;
import cn.welbenix.mapgo.utils.LoginUtils;
import cn.welbenix.mapgo.view.base.BaseLceToolbarActivity;
import cn.welbenix.mapgo.widgets.dialog.CusterChooseDialog;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>描述：设置页面<p>
 */
public class SettingVM extends LceVM {

    public final ObservableField<String> dataCache = new ObservableField<>();
    private BaseLceToolbarActivity activity;
    private ActivitySettingBinding activityBinding;

    public SettingVM(BaseLceToolbarActivity activity, ActivitySettingBinding activityBinding) {
        this.activity = activity;
        this.activityBinding = activityBinding;
        // If the size cannot be computed, the exception is dropped and the cache row keeps its
        // layout text.
        try {
            activityBinding.dateCache.setRightText(DataCleanUtil.getTotalCacheSize(AppConfig.getContext()));
            activityBinding.dateCache.setRightTextColor(R.color.color_ff4669);

        } catch (Exception e) {
        }
    }

    public void logout(final View view) {
        // Both listener callbacks are empty, so nothing more happens here however
        // LoginUtils.logout ends.
        LoginUtils.logout(activity, new LoginUtils.LoginListener() {
            @Override
            public void onSuccess(UserModel userModel) {

            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    /**
     * 退出前判断
     */
    public void beforelogout(final View view){

        // The check sends an empty JSON body.
        JSONObject params = new JSONObject();

        HttpClient.getApi(UserApi.class)
                .beforeLoginOut(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<BeforeLoginOutModel>(activity) {
                    @Override
                    public void onNext2(@NonNull BeforeLoginOutModel result) {
                        if (result != null){

                            // getIsSet() equal to 0 logs out at once. Any other value opens the
                            // password screen with "extra_loginout_password" and 1 instead, and a
                            // null result does nothing.
                            if(result.getIsSet() ==0){

                                logout(view);
                            }else{

                                Navigation.startPassWordEnd("","","extra_loginout_password",1);

                            }
                        }

                    }

                    @Override
                    public void onError2(@NonNull Throwable t) {

                        // Failures only toast the error message, and logout is not called.
                        UIUtils.toastMessage(t.getMessage());
                    }
                });
    }

    private void clearData() {
        try {
            // The size is read again after clearing so the row shows what remains. A failure in
            // either step is ignored.
            DataCleanUtil.clearAllCache(AppConfig.getContext());
            activityBinding.dateCache.setRightText(DataCleanUtil.getTotalCacheSize(AppConfig.getContext()));
        } catch (Exception e) {
        }
    }

    /**
     * Each click handler below takes the tapped View and does not use it.
     */
    public void clickSetAccount(View view){
        Navigation.startSetAccount();
    }

    public void clickModifyPassword(View view){
        Navigation.startModifyPassword();
    }

    public void clickOpinion(View view){
        Navigation.startOpinion();
    }

    public void clickCleanData(View view){
        clearData();
    }

    public void clickCustomer(View v){
       clickAdd();
    }

    public void clickAbout(View view){
        Navigation.startAbout();

    }
    private void clickAdd() {
        // Only the GALLERY_OR_VIDEO choice acts, and other choices are ignored. It opens the
        // dialer with the custer_phone string parsed as a Uri; ACTION_DIAL only shows the number
        // and does not place the call.
        CusterChooseDialog dialog = CusterChooseDialog.newInstance(new ReplyCommand<>(new Consumer<Enums.Media>() {
            @Override
            public void accept(@NonNull Enums.Media media) {

                switch (media) {
                    case GALLERY_OR_VIDEO:
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(AppConfig.getContext().getString(R.string.custer_phone)));
                        activity.startActivity(dialIntent);

                        break;
                }
            }
        }));
        // The dialog is added to the fragment manager under the tag "MomentChooseDialog".
        dialog.show(activity.getSupportFragmentManager(), "MomentChooseDialog");
    }

    public void clickBlackList(View view){

        Navigation.startBlackList();
    }

}
