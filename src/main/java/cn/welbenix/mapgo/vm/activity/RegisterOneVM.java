/*
 * Drives the first registration step, where the user enters a phone number and a verification
 * code. textChangedCommand enables the submit button only while both fields are non-empty.
 * clickVerifyCode requests a code and reports the outcome to analytics. clickRegisterOne validates
 * the phone, sends it with an MD5 of the code, and on success navigates on with both values.
 * Server error messages are matched against string resources to put the phone or code field into
 * an error state, tracked by PhoneError and CodeError. A later focus or click on that field clears
 * both the error and the field's text.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.Md5Util;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityRegisterOneBinding;
import cn.welbenix.mapgo.model.VCodeModel;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * ================================================
 * 描    述：注册登陆--第一步
 * <p>
 * ================================================
 */
public class RegisterOneVM extends BaseVM {
    private ComBaseActivity activity;
    private ActivityRegisterOneBinding cvb;
    /**
     * Holds a Boolean, so it is null until the first text change.
     */
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();//确认按钮是否可点击
    public final List<EditText> editList = new ArrayList<>();
    /**
     * Set while the phone field shows an error. The focus and click handlers use it to clear the
     * field once.
     */
    private Boolean PhoneError = false;
    private Boolean CodeError = false;
    public final ObservableBoolean isEyeSelected = new ObservableBoolean(false);
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@io.reactivex.annotations.NonNull String s) {
            // Both fields only need to be non-empty here. The phone format is checked later, in
            // check().
            if (EditUtils.checkPhoneNotEmpty(cvb.editPhone) && EditUtils.checkCodeNotEmpty(cvb.editVerifyCode)) {
                submitEnabled.set(true);
            } else {
                submitEnabled.set(false);
            }
            // ObservableField.set notifies only when the value changes, so this forces a
            // notification even when the state stayed the same.
            submitEnabled.notifyChange();
        }
    });
    private static final String TAG = "RegisterFragmentVM";
    private String phone;
    private String verifyCode;
    private String password;

    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0;//软件盘弹起后所占高度阀值

    public RegisterOneVM(ComBaseActivity activity, ActivityRegisterOneBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        cvb.editPhone.setClearEnabled(false);
        cvb.editVerifyCode.setClearEnabled(false);
        cvb.tvRegisterProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // A change of more than a third of the screen height in the scroll view's bottom is
        // treated as the soft keyboard opening or closing.
        keyHeight = screenHeight / 3;
        cvb.editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    if (PhoneError)
                    {
                        // Clears the rejected number before the user edits it. isErrorPhone(false)
                        // restores the normal look, and PhoneError is cleared so this happens only
                        // once per error.
                        cvb.editPhone.setText("");
                        isErrorPhone(false);
                        PhoneError = false;
                    }
                }
            }
        });

        cvb.editVerifyCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    //获取焦点
                    if (CodeError) {
                        // CodeError is cleared inside isCodeError(false).
                        cvb.editVerifyCode.setText("");
                        isCodeError(false);
                    }
                }
            }
        });

        cvb.editPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // Repeats the focus logic because tapping a field that already has focus fires no
                // new focus event.
                if (PhoneError) {
                    cvb.editPhone.setText("");
                    isErrorPhone(false);
                    PhoneError = false;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        cvb.editVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (CodeError) {
                    cvb.editVerifyCode.setText("");
                    isCodeError(false);
                    CodeError = false;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        //添加layout大小发生变化监听器
        cvb.scroll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // For example, a screenHeight of 1920 gives a keyHeight of 640. A bottom that
                // drops from 1800 to 1000 (a change of 800, more than 640) scrolls to the bottom,
                // and the reverse change scrolls to the top. Zero bottoms, as in a first layout
                // pass, are ignored.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    L.i("open","open"+ EditUtils.isSoftInputVisible(activity));
                    cvb.scroll.fullScroll(View.FOCUS_DOWN);
                }
                else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    L.i("close","open1"+ EditUtils.isSoftInputVisible(activity));
                    cvb.scroll.fullScroll(View.FOCUS_UP);
                }

            }
        });
    }

    /**
     * 获取验证码
     *
     * @param view 获取验证码
     */
    public void clickVerifyCode(View view) {
        phone = cvb.editPhone.getText().toString();//手机号码
        // Rejects empty input or fewer than 11 characters without trimming. The full mobile-format
        // check happens only in check().
        if (StringUtils.isEmpty(phone) || phone.length() < 11) {
            UIUtils.toastMessage(R.string.please_input_right_phone);
            return;
        }
        // The countdown starts before the request and keeps running whatever the outcome.
        cvb.countdownButton.startCountdown();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("type", "0");
        HttpClient.getApi(UserApi.class)
                .sendVCode(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VCodeModel>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull VCodeModel verificationCodeModel) {
                        UIUtils.toastMessage(R.string.send_vcode_success);
                        try {
                            // org.json's put throws the checked JSONException, hence the try
                            // blocks. This object shadows the fastjson request object of the same
                            // name.
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("source", "注册");
                            jsonObject.put("isSuccess", true);
                            jsonObject.put("failReason", "");
                            SensorsDataUtils.track("getCode", jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        checkMessage(e.getMessage());
                        try {
                            org.json.JSONObject jsonObject = new org.json.JSONObject();
                            jsonObject.put("source", "注册");
                            jsonObject.put("isSuccess", false);
                            // failReason carries the message only for an ApiException. Other
                            // errors send an empty string.
                            jsonObject.put("failReason", (e instanceof ApiException) ? ((ApiException) e).getMessage() : "");
                            SensorsDataUtils.track("getCode", jsonObject);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 注册 下一步
     *
     * @param view
     */
    public void clickRegisterOne(View view) {
        // check() also stores the trimmed phone and code that this request and login() use.
        if (!check()) return;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        // Only the request carries the MD5 of the code. login() passes the raw code on.
        jsonObject.put("vcode", Md5Util.generate(verifyCode));
        HttpClient.getApi(UserApi.class)
                .getCode(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull Object o) {
                        login();
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        checkMessage(e.getMessage());
                    }
                });
    }

    /**
     * 点击用户协议
     *
     * @param view
     */
    public void clickProtocal(View view) {
        Navigation.startWebView("http://app.example/new/protocol.html", "泡多多用户协议", "0");
    }


    /**
     * 注册第一步成功
     */
    private void login() {
        // Uses the phone and verifyCode fields set by the last check().
        Navigation.startRegisterEnd(phone, verifyCode);
    }

    /**
     * Validates only the phone format. The code is not checked here.
     */
    private boolean check() {
        phone = cvb.editPhone.getText().toString().trim();
        verifyCode = cvb.editVerifyCode.getText().toString().trim();
        if (!EditUtils.isMobile(phone)) {
            // isErrorPhone(true) clears PhoneError, so the flag must be set after that call, as
            // here and in checkMessage.
            isErrorPhone(true);
            cvb.texterror.setText(MainApp.getInstance().getString(R.string.phone_error));
            PhoneError = true;
            return false;
        }
        return true;
    }

    @Override
    public void detach() {
        // Releases the countdown when the view model is detached.
        if (cvb.countdownButton != null) {
            cvb.countdownButton.release();
        }
    }

    /**
     * Matches the message text against localized resources, so it reacts only when the server
     * returns exactly those strings. A registered number marks the phone field and shows the
     * message under it. A wrong code marks the code field. Anything else becomes a toast.
     */
    private void checkMessage(String message) {
        if (MainApp.getInstance().getString(R.string.user_is_register).equals(message)) {
            isErrorPhone(true);
            cvb.texterror.setText(message);
            PhoneError = true;
        } else if (MainApp.getInstance().getString(R.string.code_error).equals(message)) {
            isCodeError(true);
            CodeError = true;
        } else {
            UIUtils.toastMessage(message);
        }
    }

    private void isErrorPhone(boolean isError) {
        if (isError) {
            // The error state disables the clear button, and the normal state re-enables it.
            cvb.rlPhone.setBackgroundResource(R.drawable.shape_login_error);
            cvb.phoneError.setVisibility(View.VISIBLE);
            cvb.texterror.setVisibility(View.VISIBLE);
            cvb.editPhone.setClearEnabled(false);
            PhoneError = false;
        } else {
            cvb.rlPhone.setBackgroundResource(R.drawable.shape_login_edit);
            cvb.phoneError.setVisibility(View.GONE);
            cvb.texterror.setVisibility(View.GONE);
            cvb.editPhone.setClearEnabled(true);
        }

    }

    private void setScrollView() {
        L.i("setScrollView", "" + EditUtils.isSoftInputVisible(activity));
        cvb.scroll.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Unlike isErrorPhone, this clears its flag when leaving the error state, not when entering
     * it.
     */
    private void isCodeError(boolean isError) {
        if (isError) {
            cvb.rlCode.setBackgroundResource(R.drawable.shape_login_error);
            cvb.imgCodeError.setVisibility(View.VISIBLE);
            cvb.textcodeerror.setVisibility(View.VISIBLE);
            cvb.editVerifyCode.setClearEnabled(false);
        } else {
            cvb.rlCode.setBackgroundResource(R.drawable.shape_login_edit);
            cvb.imgCodeError.setVisibility(View.GONE);
            cvb.textcodeerror.setVisibility(View.GONE);
            cvb.editVerifyCode.setClearEnabled(true);
            CodeError = false;
        }

    }
}
