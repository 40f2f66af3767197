/*
 * Runs the splash screen: it makes sure the basic permissions are handled, then starts a guest
 * login and a five-second countdown that decides where the app goes next. The constructor posts
 * the countdown message at once when permissions are already granted; otherwise the permission
 * result posts it, whatever the request code or outcome. Alongside this it reads the channel,
 * fetches the game switch, and on view-model creation fetches the currency rate into AppConfig.
 * clearHandler drops a pending countdown message and stops a running timer.
 */
package cn.welbenix.mapgo.vm.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.welbenix.base.bgsdf.Global;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.AppUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivitySplashBinding;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.OppoGameSwitchModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.utils.LoginUtils;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.view.activity.SplashActivity;
import cn.welbenix.mapgo.view.activity.login.LandingActivity;
import cn.welbenix.mapgo.view.activity.login.MaoppAuthActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class SplashVM extends BaseVM {

    private static final int MSG_START_COUNTDOWN = 0;
    private ActivitySplashBinding cvb;
    private SplashActivity activity;
    private SplashHandler handler;
    private CountDownTimer countDownTimer;
    private boolean isSuccess;


    public SplashVM(SplashActivity activity, ActivitySplashBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        handler = new SplashHandler(activity);
        // Global.authRuntimePermissions is set only when the permissions were already held at
        // startup.
        if (PermissionChecker.hasPermissions(activity, PermissionChecker.BASIC_PERMISSIONS)) {
            Global.authRuntimePermissions = true;
            handler.sendEmptyMessage(MSG_START_COUNTDOWN);
        } else {
            PermissionChecker.requestPermissions(activity, 1, PermissionChecker.BASIC_PERMISSIONS);
        }
        AppUtils.getYouMChannel(activity);
        getOppoGameStatus();
    }

    @Override
    public void onViewModelCreated() {
        updatePPMoney();
    }

    /**
     * 更新货币比例
     */
    private void updatePPMoney(){
        // Errors are ignored, so a failed fetch leaves any saved rate unchanged; a null model is
        // not saved.
        HttpClient.getApi(OrderApi.class)
                  .getPPMoney(new JSONObject())
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())

                  .subscribe(new BaseObserver<PPMoneyModel>() {
                      @Override
                      public void onNext2(PPMoneyModel model) {
                          if(model != null){
                              AppConfig.getAppConfig().savePPMoney(model);
                          }
                      }

                      @Override
                      public void onError2(Throwable e) {

                      }
                   });
    }


    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            default:
                // Every request code starts the countdown, even when permissions were denied.
                handler.sendEmptyMessage(MSG_START_COUNTDOWN);

                break;
        }
    }

    private void startLoginOrMain() {
        String navType = activity.getNavType();
        // A logged-in user goes to MainActivity unless one already exists, and the splash always
        // finishes. Push launches pass the r_push flag, a nav type is forwarded with its detail
        // id, and otherwise the main screen opens plainly.
        if (BaseConfig.isLoginNew()) {
            if (!ActivityUtils.existActivity(MainActivity.class)) {
                if (activity.isRPush) {
                    Intent intent = new Intent();
                    intent.setClass(activity, MainActivity.class);
                    intent.putExtra("r_push",true);
                    activity.startActivity(intent);
                } else {
                    if (StringUtils.isNotEmpty(navType)) {
                        Navigation.startMain(activity.getNavType(), activity.getDetailId());
                    } else {
                        Navigation.startMain();
                    }
                }
            }
            activity.finish();

        } else {
            // Without a login the login/register screen opens instead.
            Navigation.startLoginRegister();
            activity.finish();
        }
    }

    public void clearHandler() {
        if (handler != null) {
            handler.removeMessages(MSG_START_COUNTDOWN);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    private class SplashHandler extends Handler {

        private WeakReference<Activity> weakActivity;

        private SplashHandler(Activity activity) {
            weakActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            switch (msg.what) {
                case MSG_START_COUNTDOWN:
                    // Guest login and countdown start together, so the login has a few seconds to
                    // finish before the timer routes.
                    guestLogin();
                    // Ticks about once a second over five seconds. Routing starts once 3000 ms or
                    // less remain, roughly two seconds in.
                    countDownTimer = new CountDownTimer(5000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            Log.e("TAG", "onTick: " + millisUntilFinished);
                            if (millisUntilFinished <= 3000) {
                                // A guest moves on only once logged in, otherwise the ticks keep
                                // waiting. Any other user goes through userEnter, and the timer is
                                // then cancelled so onFinish does not route a second time.
                                if(BaseConfig.isGuest()){
                                    if (BaseConfig.isLoginNew()) {
                                        Navigation.startMain();
                                        activity.finish();
                                        cancel();
                                    }
                                }else{
                                    userEnter();
                                    cancel();
                                }
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Reached only if no tick routed: logged-in users go to main, others
                            // to login/register.
                            if (BaseConfig.isLoginNew()) {
                                Navigation.startMain();
                            } else {
                                Navigation.startLoginRegister();
                            }
                            activity.finish();
                        }
                    }.start();
                    break;
            }
        }
    }

    private void userEnter() {
        // Nav type "4" opens an auth screen for result code 100: the auth activity when logged in,
        // otherwise the landing screen marked as coming from auth.
        if ("4".equals(activity.getNavType())) {

             if(BaseConfig.isLoginNew()){
                 Intent intent = new Intent(activity, MaoppAuthActivity.class);
                 activity.startActivityForResult(intent, 100);
             }else {
                 Intent intent = new Intent(activity, LandingActivity.class);
                 intent.putExtra("extra_from", "auth");
                 activity.startActivityForResult(intent, 100);
             }

        } else {
            startLoginOrMain();
        }
    }

    private void guestLogin() {
        // Skipped when a login already exists; the result only sets isSuccess or logs.
        if (BaseConfig.isLoginNew()) {
            return;
        }
        LoginUtils.guestLogin(activity, new LoginUtils.LoginListener() {
            @Override
            public void onSuccess(UserModel model) {
                Log.e("login", "游客登录成功");
                isSuccess = true;
            }

            @Override
            public void onError(Throwable e) {
                Log.e("login", "游客登录失败 -- " + e.getMessage());
            }
        });
    }

    /**
     * 获取oppo游戏开关状态
     */
    @SuppressWarnings("all")
    private void getOppoGameStatus() {
        HttpClient.getApi(UserApi.class)
                .getOppoGameSwitch(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OppoGameSwitchModel>() {
                    @Override
                    public void onNext2(OppoGameSwitchModel oppoGameSwitchModel) {
                        if (oppoGameSwitchModel == null) {
                            return;
                        }
                        // Stores the server flag in BaseConfig; a null model or an error leaves
                        // the setting as it was.
                        BaseConfig.setIsOppoGameOn(oppoGameSwitchModel.isStatus());

                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * 获取游戏开关状态
     */
    @SuppressWarnings("all")
    private void getSwitchStatus() {
        HttpClient.getApi(UserApi.class)
                .getSwitchStatus(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OppoGameSwitchModel>() {
                    @Override
                    public void onNext2(OppoGameSwitchModel oppoGameSwitchModel) {
                        if (oppoGameSwitchModel == null) {
                            return;
                        }
                        // Only a game value of 1 turns the setting on; any other value turns it
                        // off.
                        boolean isGameOn = oppoGameSwitchModel.getGame() == 1;
                        BaseConfig.setIsGameOn(isGameOn);

                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }
}
