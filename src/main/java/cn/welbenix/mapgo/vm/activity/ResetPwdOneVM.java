/*
 * Drives the first step of resetting a password. The user types a phone number, and the field
 * formats it into 3-4-4 groups while typing. Submit strips the spaces and asks the server to check
 * the number and send a verification code. On success, or on server code 1503, it opens the
 * code-entry screen; any other error puts the field into an error state through isErrorPhone.
 * PhoneError is the shared flag: isErrorPhone sets and clears it, and the focus and click
 * listeners read it to wipe the field. A layout listener scrolls the form when the soft keyboard
 * shows or hides.
 */
package cn.welbenix.mapgo.vm.activity;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityRepwdOneBinding;
import cn.welbenix.mapgo.model.VCodeModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：重置密码页面</p>
 */
public class ResetPwdOneVM extends BaseVM {

    private String password;
    private String phone;
    private String verifyCode;
    private ComBaseActivity activity;
    private ActivityRepwdOneBinding activityBinding;
    public final ObservableField<String> phoneNumberField = new ObservableField<>();
    public final ObservableField<String> verifyCodeField = new ObservableField<>();

    // 密码明文密文状态切换
    public final ObservableBoolean isEyeSelected = new ObservableBoolean(false);
    //手机号错误
    private Boolean PhoneError = false;
    private Boolean CodeError = false;
    //提交按钮是否可用
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();

    public final List<EditText> editList = new ArrayList<>();

    /**
     * Runs on each text change. An empty field hides any phone error, and submitEnabled follows
     * EditUtils.checkPhoneNotEmpty on editPhone. It reads activityBinding when called, so it only
     * works once the constructor has set that field.
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(text -> {
        // 输入内容清空时，隐藏错误提示
        if (TextUtils.isEmpty(text)) {
            isErrorPhone(false, null);
        }
        // 获取验证码按钮，根据当前手机号是否有值进行区分
        if (EditUtils.checkPhoneNotEmpty(activityBinding.editPhone)) {
            submitEnabled.set(true);
        } else {
            submitEnabled.set(false);
        }
        // ObservableField.set notifies only when the value changes, so this forces listeners to be
        // told even when submitEnabled stayed the same.
        submitEnabled.notifyChange();

    });


    public ResetPwdOneVM(ComBaseActivity activity, ActivityRepwdOneBinding activityBinding) {
        this.activity = activity;
        this.activityBinding = activityBinding;
        // keyHeight is one third of the screen height. For example, a 1920-pixel display gives
        // 640, the least shrink of the layout that counts as the keyboard opening.
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度;
        keyHeight = screenHeight / 3;
        activityBinding.editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus while the error is shown clears the wrong number and the error
                // styling.
                if (hasFocus && PhoneError) {
                    activityBinding.editPhone.setText("");
                    isErrorPhone(false, null);
                }
            }
        });
        activityBinding.editPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same reset on a tap, which covers a field that already has focus, where
                // no focus change fires.
                if (PhoneError) {
                    activityBinding.editPhone.setText("");
                    isErrorPhone(false, null);
                    PhoneError = false;
                }
            }
        });
        activityBinding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            /**
             * 编辑框的内容发生改变时的回调方法，按 3-4-4 格式插入或删除空格
             */
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
                // count is the number of characters just inserted, so 0 means a deletion and 1
                // means a single typed character.
                int length = charSequence.toString().length();


                // Deleting the character after a space leaves a trailing space, which is trimmed.
                // "138 1" minus its last digit is "138 " (length 4) and becomes "138"; likewise
                // "138 1234 " (length 9) becomes "138 1234".
                if (count == 0) {
                    if (length == 4) {
                        activityBinding.editPhone.setText(charSequence.subSequence(0, 3));

                    }
                    if (length == 9) {

                        activityBinding.editPhone.setText(charSequence.subSequence(0, 8));
                    }

                }
                // Typing a fourth or ninth character inserts the separator before it: "1381"
                // becomes "138 1" and "138 12345" becomes "138 1234 5". Each setText re-enters
                // this watcher with count equal to the whole new length, so it does not trigger
                // again.
                if (count == 1) {

                    if (length == 4) {
                        String sub1 = charSequence.subSequence(0, 3).toString();

                        String sub2 = charSequence.subSequence(3, length).toString();

                        activityBinding.editPhone.setText(sub1 + " " + sub2);
                    }

                    if (length == 9) {
                        String sub1 = charSequence.subSequence(0, 8).toString();

                        String sub2 = charSequence.subSequence(8, length).toString();

                        activityBinding.editPhone.setText(sub1 + " " + sub2);

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // setText leaves the caret at the start, so it is moved to the end after every
                // change and the next digit appends.
                activityBinding.editPhone.setSelection(activityBinding.editPhone.getText().toString().length());
            }
        });
        //添加布局变化监听，用布局高度的变化来判断键盘是否弹出
        activityBinding.scroll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                // Zero bottoms are skipped, so the first layout pass is ignored. With keyHeight
                // 640, a bottom moving from 1800 to 1000 (a shrink of 800) counts as the keyboard
                // opening and scrolls to the bottom; the reverse move scrolls back to the top.
                if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
                    L.i("open", "open" + EditUtils.isSoftInputVisible(activity));
                    activityBinding.scroll.fullScroll(activityBinding.scroll.FOCUS_DOWN);
                } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
                    L.i("close", "open1" + EditUtils.isSoftInputVisible(activity));
                    activityBinding.scroll.fullScroll(activityBinding.scroll.FOCUS_UP);
                }
            }
        });
    }


    /**
     * These initializers run before the constructor body, so the values computed there are not
     * overwritten by these zero defaults.
     */
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值


    public void submit(View view) {
        // "138 1234 5678" is sent as "13812345678". The stripped value is kept in phone for the
        // navigation calls below.
        phone = activityBinding.editPhone.getText().toString().replace(" ", "");

        JSONObject params = new JSONObject();
        params.put("phoneNumber", phone);
        // The request runs on an IO thread, and its result is handled on the main thread for the
        // activity's lifetime.
        HttpClient.getApi(UserApi.class)
                .checkPhoneAndSendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<VCodeModel>() {
                    @Override
                    public void onNext2(VCodeModel result) {
                        UIUtils.toastMessage(R.string.send_vcode_success);
                        Navigation.startVcode(phone, "vcode_from_forget_psw", null);

                    }

                    @Override
                    public void onError2(Throwable t) {
                        //手机号存在
                        if(((ApiException) t).getCode() == 1503){

                            UIUtils.toastMessage(t.getMessage());
                            Navigation.startVcode(phone, "vcode_from_forget_psw", null);
                        }else{
                            isErrorPhone(true,t.getMessage());

                        }

                    }
                });
    }

    /**
     * 手机号错误显示
     *
     * @param showError 是否显示错误
     * @param message   错误提示文字
     */
    private void isErrorPhone(boolean showError, String message) {
        // Besides toggling the error views, this switches the field's clear control, text color
        // and underline color. It also records the state in PhoneError for the focus and click
        // listeners.
        if (showError) {
            activityBinding.phoneError.setVisibility(View.VISIBLE);
            activityBinding.texterror.setVisibility(View.VISIBLE);
            activityBinding.texterror.setText(message);
            activityBinding.editPhone.setClearEnabled(false);
            activityBinding.editPhone.setTextColor(Color.parseColor("#EB3255"));
            activityBinding.viewLinePhone.setBackgroundColor(Color.parseColor("#EB3255"));
            PhoneError = true;
        } else {
            activityBinding.phoneError.setVisibility(View.GONE);
            activityBinding.texterror.setVisibility(View.GONE);
            activityBinding.editPhone.setClearEnabled(true);
            activityBinding.editPhone.setTextColor(Color.parseColor("#333333"));
            activityBinding.viewLinePhone.setBackgroundColor(Color.parseColor("#DADADA"));
            PhoneError = false;
        }
    }

    public void finish() {
        activity.finish();
    }

    private void checkMessage(String vcode) {
    }

    @Override
    public void detach() {

    }
}
