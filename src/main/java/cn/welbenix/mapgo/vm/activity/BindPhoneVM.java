/*
 * Drives a screen that asks a user who signed in through a third-party account to enter a phone
 * number and request a verification code. The constructor reads that account from the launching
 * intent and wires listeners onto the bound phone field: they format the number as it is typed,
 * clear a shown error when the field is touched again, and make the last part of the agreement
 * line clickable. clickVerifyCode sends the number without spaces to the server and either moves
 * on to the code-entry screen or shows an error under the field. isErrorPhone switches that error
 * state, and PhoneError records it.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityBindPhoneBinding;
import cn.welbenix.mapgo.model.ThirdLoginModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.VCodeModel;
import cn.welbenix.mapgo.sensors.map.base.BaseSensorsManager;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BindPhoneVM extends BaseVM {

    private ActivityBindPhoneBinding cvb;
    private ComBaseActivity activity;
    public ObservableField<String> phoneNumberField = new ObservableField<>();
    public ObservableField<String> verifyCodeField = new ObservableField<>();
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);
    /**
     * Label shown for the third-party account kind; set only in the constructor.
     */
    public ObservableField<String> type = new ObservableField<>();

    public final List<EditText> editList = new ArrayList<>();
    /**
     * 判断手机号码是否为错误的手机号码
     */
    private Boolean PhoneError = false;
    private Boolean CodeError = false;

    /**
     * Runs on each phone text change from the binding layer: emptying the field hides any error,
     * and submit is enabled only while EditUtils finds the phone field non-empty.
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(s -> {
        if (TextUtils.isEmpty(s)) {
            isErrorPhone(false, null);
        }

        submitEnabled.set(EditUtils.checkPhoneNotEmpty(cvb.editPhone));
        // ObservableBoolean.set notifies only when the value changes, so this call pushes the
        // state to the views even when it stays the same.
        submitEnabled.notifyChange();
    });

    private ThirdLoginModel thirdLoginModel;
    /**
     * Spaceless number saved by clickVerifyCode and passed on by its response callbacks.
     */
    private String phone;
    private String vcode;
    private UserModel userModel;

    public BindPhoneVM(ComBaseActivity activity, ActivityBindPhoneBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        Intent intent = activity.getIntent();
        // Without this extra, thirdLoginModel stays null and type is never set; the null is still
        // passed to the code-entry screen later.
        if (intent.hasExtra("extra_third_login_model")) {
            thirdLoginModel = (ThirdLoginModel) intent.getSerializableExtra("extra_third_login_model");
            // Kinds 0, 1 and 2 each get a label; any other value leaves type empty.
            switch (thirdLoginModel.getThirdType()) {
                case 0:
                    type.set("微信");
                    break;
                case 1:
                    type.set("微博");
                    break;
                case 2:
                    type.set("QQ");
                    break;
            }
        }

        cvb.editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus while an error is shown wipes the rejected number so the user
                // starts over.
                if (hasFocus && PhoneError) {
                    cvb.editPhone.setText("");
                    isErrorPhone(false, null);
                }
            }
        });

        cvb.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                // The first typed character sends one analytics event; isFirstUp keeps it to once
                // for the life of this VM.
                if (length == 1 && isFirstUp) {
                    BaseSensorsManager.inputPhoneNumber("第三方注册");
                    isFirstUp = false;
                }
                // count 0 means characters were removed. Deleting a digit from "138 1" leaves "138
                // " (length 4), which is cut to "138", so a space is never left dangling; length 9
                // does the same after the second group.
                if (count == 0) {
                    if (length == 4) {
                        cvb.editPhone.setText(s.subSequence(0, 3));
                    }
                    if (length == 9) {
                        cvb.editPhone.setText(s.subSequence(0, 8));
                    }
                }
                // One inserted character at length 4 or 9 gets a space before it, so 11 digits
                // read 3-4-4: typing the fourth digit turns "1381" into "138 1", and the eighth
                // turns "138 12345" into "138 1234 5".
                if (count == 1) {
                    if (length == 4) {
                        String temp1 = s.subSequence(0, 3).toString();
                        String temp2 = s.subSequence(3, length).toString();
                        // setText here fires the watcher again with count equal to the whole new
                        // length, so neither the count 0 nor the count 1 branch runs a second
                        // time.
                        cvb.editPhone.setText(temp1 + " " + temp2);
                    }
                    if (length == 9) {
                        String temp1 = s.subSequence(0, 8).toString();
                        String temp2 = s.subSequence(8, length).toString();
                        cvb.editPhone.setText(temp1 + " " + temp2);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each rewrite via setText puts the cursor at the start, so it is moved back to
                // the end.
                cvb.editPhone.setSelection(cvb.editPhone.getText().toString().length());
            }
        });

        cvb.editPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Tapping the field while an error is shown clears both the text and the error
                // state, like regaining focus.
                if (PhoneError) {
                    cvb.editPhone.setText("");
                    isErrorPhone(false, null);
                    PhoneError = false;
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        SpannableString ss = new SpannableString("注册代表您已经同意泡多多服务协议");


        ss.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                clickProtocal();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00CFE4"));    //设置文字颜色
                ds.setUnderlineText(false);      //去掉下划线
            }
        }, ss.length() - 7, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cvb.tvDescription.setText(ss);
        //必须要调用如下语句，否则点击事件会失效
        cvb.tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        //点了之后没有背景颜色
        cvb.tvDescription.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 验证码
     */
    public void clickVerifyCode(View view) {
        // Spaces added by the formatter are removed before checking and sending.
        phone = cvb.editPhone.getText().toString().replace(" ", "");
        // Fewer than 11 digits are rejected locally; "138 1234 5678" becomes "13812345678" and
        // passes.
        if (StringUtils.isEmpty(phone) || phone.length() < 11) {
            UIUtils.toastMessage(R.string.please_input_right_phone);
            return;
        }
        JSONObject params = new JSONObject();
        params.put("phoneNumber", phone);

        //请求获得验证码
        HttpClient.getApi(UserApi.class)
                .checkPhoneAndSendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<VCodeModel>() {
                    // The request runs on an IO thread, delivers on the main thread, and is bound
                    // to the activity lifecycle.
                    @Override
                    public void onNext2(VCodeModel model) {
                        UIUtils.toastMessage(R.string.send_vcode_success);

                        // The code-entry screen gets the number, a source tag and the third-party
                        // account so it can finish the binding.
                        Navigation.startVcode(phone, "vcode_from_third_login", thirdLoginModel);
                        BaseSensorsManager.getCode("第三方注册",true,"");
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Server code 1503 still leads on to the code-entry screen after showing
                        // its message; any other error marks the phone field as wrong with the
                        // server's text.
                        if (((ApiException) e).getCode() == 1503) {
                            UIUtils.toastMessage(e.getMessage());

                            Navigation.startVcode(phone, "vcode_from_third_login", thirdLoginModel);
                        } else {
                            isErrorPhone(true, e.getMessage());
                        }
                        BaseSensorsManager.getCode("第三方注册",false,e.getMessage());
                    }
                });
    }

    private boolean isFirstUp = true;

    /**
     * true shows the error icon and text, turns the underline red and disables the field's clear
     * button; false reverses each of these. It also sets PhoneError, which the focus and click
     * listeners read.
     */
    private void isErrorPhone(boolean isError, String text) {
        if (isError) {
            cvb.phoneError.setVisibility(View.VISIBLE);
            cvb.texterror.setVisibility(View.VISIBLE);
            cvb.texterror.setText(text);
            cvb.texterror.setTextColor(Color.parseColor("#EB3255"));
            cvb.viewLinePhone.setBackgroundColor(Color.parseColor("#EB3255"));
            cvb.editPhone.setClearEnabled(false);
            PhoneError = true;
        } else {
            cvb.phoneError.setVisibility(View.GONE);
            cvb.texterror.setVisibility(View.GONE);
            cvb.editPhone.setClearEnabled(true);
            cvb.texterror.setTextColor(Color.parseColor("#333333"));
            cvb.viewLinePhone.setBackgroundColor(Color.parseColor("#DADADA"));
            PhoneError = false;
        }
    }


    public void finish() {
        activity.finish();
    }

    public void clickProtocal() {
        // Opens the user agreement in the in-app web view.
        Navigation.startWebView("http://protocol.example/new/protocol.html", "泡多多用户协议", "0");
    }

    @Override
    public void detach() {

    }
}
