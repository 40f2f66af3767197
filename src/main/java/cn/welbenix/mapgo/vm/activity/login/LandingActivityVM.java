/*
 * View model for a login screen that offers password login, SMS-code login and third-party OAuth
 * login, and drives the layout through data-binding fields and direct calls on the binding. The
 * constructor reads the caller's "extra_from" value, builds the clickable agreement text and
 * installs the input listeners. Text-change commands recompute whether each submit button is
 * enabled, while clickLogin, sendMsg and threePartyLandings start the three login paths. Server
 * errors flip the private error flags through isErrorPhone, isErrorPhoneVer and isPswError, and
 * the focus and click listeners read those flags to clear the field and reset its error look on
 * the next touch.
 */
package cn.welbenix.mapgo.vm.activity.login;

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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityLandingBinding;
import cn.welbenix.mapgo.event.ThirdLoginEvent;
import cn.welbenix.mapgo.model.ThirdLoginModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.VCodeModel;
import cn.welbenix.mapgo.sensors.map.base.BaseSensorsManager;
import cn.welbenix.mapgo.utils.LoginUtils;
import cn.welbenix.mapgo.view.activity.login.LandingActivity;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LandingActivityVM extends BaseVM {

    /**
     * Toggled by clickEye; true shows the password as plain text.
     */
    public ObservableField<Boolean> isEyeSelected = new ObservableField<>(false);
    /**
     * False shows the code-login layout and true the password layout; switchLayout flips it and
     * btnTitle always names the other mode.
     */
    public ObservableField<Boolean> isShowPswLogin = new ObservableField<>(false);

    public ObservableField<String> btnTitle = new ObservableField<>();
    /**
     * Enables the password-login button only while both the phone and password fields pass the
     * EditUtils checks.
     */
    public ObservableBoolean submitEnabled = new ObservableBoolean(false);
    /**
     * Enables the code-login button from the code-login phone field and editListVer.
     */
    public ObservableBoolean submitVerEnabled = new ObservableBoolean(false);
    /**
     * No code here adds to either list.
     */
    public final List<EditText> editList = new ArrayList<>();
    public final List<EditText> editListVer = new ArrayList<>();
    public ObservableField<String> phoneNumberField = new ObservableField<>();
    public ObservableField<String> phoneNumberFieldVer = new ObservableField<>();
    public ObservableField<String> psw = new ObservableField<>();


    private LandingActivity activity;
    private ActivityLandingBinding binding;
    private String from;
    private UMShareHelper umShareHelper;
    private String phone;
    private ThirdLoginModel thirdLoginModel;
    private String password;
    private boolean isPhoneError;
    /**
     * Set only by isErrorPhone, isErrorPhoneVer and isPswError; while true, the next focus or
     * click on that field clears it and removes the error look.
     */
    private boolean isPhoneVerError;
    private boolean isPswError;
    private String thirdPartyName;
    private String imPsw;


    /**
     * Codes passed to threePartyLandings: 1 for QQ, 2 for Sina, 3 for WeChat.
     */
    private final int ONE = 1;
    private final int TWO = 2;
    private final int THREE = 3;
    /**
     * Makes the input-phone analytics event fire only for the first character typed in this view
     * model's lifetime.
     */
    private boolean isFirstPhoneVer = true;

    public LandingActivityVM(LandingActivity activity, ActivityLandingBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // Without the extra, from stays null and is passed on as null to LoginUtils.loginWithPsw.
        if (activity.getIntent().hasExtra("extra_from")){
            from = activity.getIntent().getStringExtra("extra_from");
        }
        // Starts as the password-login label because isShowPswLogin starts false.
        btnTitle.set("密码登录");
        umShareHelper = UMShareHelper.newInstance(activity);
        SpannableString spannableString = new SpannableString("未注册泡多多的手机号将自动注册，且代表您已经同意泡多多用户服务协议");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                clickProtocal();
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#00CFE4"));
                ds.setUnderlineText(false);
            }
        }, spannableString.length() - 9, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvDescription.setText(spannableString);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and a highlight
        // colour of 0 hides the tap highlight.
        binding.tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvDescription.setHighlightColor(0);
        // Must run after the binding is stored, since every listener it installs goes through
        // binding.
        initEdit();

    }

    private void initEdit() {
        binding.editPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus gained while the field is in the error state wipes the wrong number so the
                // user starts over.
                if (b && isPhoneError) {
                    binding.editPhone.setText("");
                    isErrorPhone(false, null);
                }
            }
        });
        // The click listener repeats the reset because tapping a field that already has focus
        // fires no focus change.
        binding.editPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (isPhoneError) {
                    binding.editPhone.setText("");
                    isErrorPhone(false, null);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        binding.editPhoneVer.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && isPhoneVerError) {
                    binding.editPhoneVer.setText("");
                    isErrorPhoneVer(false, null);
                }
            }
        });
        binding.editPhoneVer.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (isPhoneVerError) {
                    binding.editPhoneVer.setText("");
                    isErrorPhoneVer(false, null);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        binding.editPwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b && isPswError) {
                    binding.editPwd.setText("");
                    isPswError(false, null);

                }
            }
        });
        binding.editPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if (isPswError) {
                    binding.editPwd.setText("");
                    isPswError(false, null);

                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // 按 3-4-4 的格式在手机号中插入空格
        binding.editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only single-character edits are handled (count 0 is a deletion, count 1 an
                // insertion); the setText calls replace the whole text, so the nested callback has
                // a count above 1 and does nothing, which prevents endless recursion.
                int length = s.toString().length();
                if (count == 0) {
                    // Deleting the digit after a separator, for example "138 1" to "138 ", leaves
                    // length 4, so the trailing space is removed too, giving "138"; length 9 does
                    // the same for the second space.
                    if (length == 4) {
                        binding.editPhone.setText(s.subSequence(0, 3));
                    }
                    if (length == 9) {
                        binding.editPhone.setText(s.subSequence(0, 8));
                    }
                }
                if (count == 1) {
                    // Typing the fourth digit, "1381", gives length 4 and becomes "138 1"; typing
                    // the ninth character, "138 12345", becomes "138 1234 5", giving the 3-4-4
                    // layout "138 1234 5678".
                    if (length == 4) {
                        String head = s.subSequence(0, 3).toString();
                        String tail = s.subSequence(3, length).toString();
                        binding.editPhone.setText(head + " " + tail);
                    }
                    if (length == 9) {
                        String head = s.subSequence(0, 8).toString();
                        String tail = s.subSequence(8, length).toString();
                        binding.editPhone.setText(head + " " + tail);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText puts the cursor at the start, so the cursor is moved back to the end
                // after every change.
                binding.editPhone.setSelection(binding.editPhone.getText().toString().length());
            }
        });




        binding.editPhoneVer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same 3-4-4 spacing as the password-login phone field, plus a one-time analytics
                // event.
                int length = s.toString().length();

                if (length == 1 && isFirstPhoneVer) {
                    //---------神策--------埋点-----------
                    BaseSensorsManager.inputPhoneNumber("验证码登录/注册");
                    isFirstPhoneVer = false;
                }

                if (count == 0) {
                    if (length == 4) {
                        binding.editPhoneVer.setText(s.subSequence(0, 3));
                    }
                    if (length == 9) {
                        binding.editPhoneVer.setText(s.subSequence(0, 8));
                    }
                }
                if (count == 1) {
                    if (length == 4) {
                        String head = s.subSequence(0, 3).toString();
                        String tail = s.subSequence(3, length).toString();
                        binding.editPhoneVer.setText(head + " " + tail);
                    }
                    if (length == 9) {
                        String head = s.subSequence(0, 8).toString();
                        String tail = s.subSequence(8, length).toString();
                        binding.editPhoneVer.setText(head + " " + tail);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.editPhoneVer.setSelection(binding.editPhoneVer.getText().toString().length());
            }
        });
    }

    /**
     * Bound to the password-login phone field; clearing it also clears any phone error state
     * before the submit button is re-evaluated.
     */
    public final ReplyCommand<String> textChangedCommandPhone = new ReplyCommand<String>(s -> {
        s.length();
        phoneNumberField.get().length();
        phoneNumberField.get().trim().length();
        // Empty text drops the error state here, since the user has removed the number the error
        // referred to.
        if (TextUtils.isEmpty(s)) {
            isErrorPhone(false, null);
        }
        boolean checkPwdNotEmpty = EditUtils.checkPWDNotEmpty(binding.editPwd);
        boolean checkPhoneNotEmpty = EditUtils.checkPhoneNotEmpty(binding.editPhone);
        // notifyChange forces observers to refresh even when the value did not change.
        submitEnabled.set(checkPhoneNotEmpty && checkPwdNotEmpty);
        submitEnabled.notifyChange();
    });

    /**
     * Bound to the password field and recomputes the same submit condition as the phone command,
     * so either field can enable or disable the button.
     */
    public final ReplyCommand<String> textChangedCommandPsw = new ReplyCommand<String>(s -> {
        if (TextUtils.isEmpty(s)) {
            isPswError(false, null);
        }
        boolean checkPwdNotEmpty = EditUtils.checkPWDNotEmpty(binding.editPwd);
        boolean checkPhoneNotEmpty = EditUtils.checkPhoneNotEmpty(binding.editPhone);
        submitEnabled.set(checkPhoneNotEmpty && checkPwdNotEmpty);
        submitEnabled.notifyChange();
    });

    /**
     * Bound to the code-login phone field and updates only submitVerEnabled.
     */
    public final ReplyCommand<String> textChangedCommandPhoneVer = new ReplyCommand<String>(s -> {
        if (TextUtils.isEmpty(s)) {
            isErrorPhoneVer(false, null);
        }
        boolean checkPhoneNotEmpty = EditUtils.checkPhoneNotEmpty(binding.editPhoneVer);
        boolean checkVCodeNotEmpty = EditUtils.checkNotEmpty(editListVer);
        submitVerEnabled.set(checkPhoneNotEmpty && checkVCodeNotEmpty);
        submitVerEnabled.notifyChange();
    });

    /**
     * 点击登陆按钮
     */
    public void clickLogin(View view) {
        phone = binding.editPhone.getText().toString();
        // Spaces added by the 3-4-4 formatter are stripped, so "138 1234 5678" is sent as
        // "13812345678".
        phone = phone.replace(" ", "");
        password = binding.editPwd.getText().toString();
        LoginUtils.loginWithPsw(activity, phone, password, from, new LoginUtils.LoginListener() {
            @Override
            public void onSuccess(UserModel userModel) {

            }

            @Override
            public void onError(Throwable e) {
                // Code 10015 marks the password field as wrong, 10014 and 2002 mark the phone
                // field, and any other code only shows a toast.
                switch (((ApiException) e).getCode()){
                    case 10015:
                        isPswError(true, e.getMessage());
                        break;
                    case 10014:
                    case 2002:
                        isErrorPhone(true, e.getMessage());
                        break;

                    default:
                        UIUtils.toastMessage(e.getMessage());
                        break;
                }



            }
        });
    }


    public void finish() {
        ActivityUtils.pop();
    }

    /**
     * Leaving code login logs the code-login click and leaving the phone-input page; returning to
     * code login logs the password-login click and re-entering that page.
     */
    public void switchLayout() {
        isShowPswLogin.set(!isShowPswLogin.get());
        btnTitle.set(isShowPswLogin.get() ? "验证码登录" : "密码登录");
        if (isShowPswLogin.get()){
            BaseSensorsManager.clickCodeLogin();
            BaseSensorsManager.leavePutPhoneNumber();
        }else{
            BaseSensorsManager.clickPasswordLogin();
            BaseSensorsManager.browsePutPhoneNumber();
            BaseSensorsManager.startPutPhoneNumber();
        }
    }

    /**
     * An unknown code keeps the WeChat platform set before the switch and leaves thirdPartyName
     * unchanged.
     */
    public void threePartyLandings(int code) {
        ThirdLoginEvent loginEvent = new ThirdLoginEvent();
        loginEvent.setShare_media(SHARE_MEDIA.WEIXIN);
        Map<String, String> map = new HashMap<>();
        switch (code) {
            case THREE://微信
                map.put("login_third","login_wx");
                thirdPartyName = "微信";
                loginEvent.setShare_media(SHARE_MEDIA.WEIXIN);
                break;
            case ONE://QQ
                map.put("login_third","login_qq");
                thirdPartyName = "QQ";
                loginEvent.setShare_media(SHARE_MEDIA.QQ);
                break;
            case TWO://新浪微博
                map.put("login_third","login_sina");
                thirdPartyName = "新浪微博";
                loginEvent.setShare_media(SHARE_MEDIA.SINA);
                break;
        }

        // The map built above is not passed to loginOauth.
        loginOauth(loginEvent);
    }

    private void loginOauth(ThirdLoginEvent loginEvent) {
        // Without the share helper no OAuth is started and nothing is reported to the user.
        if (umShareHelper==null){
            return;
        }
        umShareHelper.loginOauth(loginEvent.getShare_media(), new UMShareHelper.UMAuthListenerAdapter() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // The map received here holds the platform's authorization data and is what
                // thirdLogin sends to LoginUtils, not the map built in threePartyLandings.
                thirdLogin(loginEvent,map);
            }
        });
    }

    private void thirdLogin(ThirdLoginEvent loginEvent, Map<String, String> map) {
        LoginUtils.thirdLogin(activity, loginEvent, map, new LoginUtils.LoginListener() {
            @Override
            public void onSuccess(UserModel userModel) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * The hosting activity must forward its results here so the share helper can complete an
     * authorization begun by loginOauth.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        umShareHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void clickEye() {
        isEyeSelected.set(!isEyeSelected.get());
        // HideReturnsTransformationMethod shows the text plainly, while
        // PasswordTransformationMethod masks it.
        binding.editPwd.setTransformationMethod(isEyeSelected.get() ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // Switching the transformation method moves the cursor, so it is put back at the end of
        // the text.
        binding.editPwd.setSelection(binding.editPwd.getText().length());
    }

    /**
     * 获取验证码
     */
    public void sendMsg() {
        phone = binding.editPhoneVer.getText().toString();
        phone = phone.replace(" ", "");
        // Moving focus to the send button takes it away from the phone field, so a later tap on
        // that field fires its focus listener.
        binding.tvSendVcode.requestFocus();
        // Only the length is checked after removing spaces; "138 1234 5678" gives 11 digits and is
        // sent, while "138 1234" gives 7 and shows the toast instead.
        if (!StringUtils.isEmpty(phone) && phone.length()>=11) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phoneNumber", phone);
            HttpClient.getApi(UserApi.class)
                    .checkPhoneAndSendCode(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<VCodeModel>() {
                        @Override
                        public void onNext2(VCodeModel vCodeModel) {
                            UIUtils.toastMessage(R.string.send_vcode_success);
                            // The code-entry screen gets the bare number and the
                            // "vcode_from_login" source.
                            Navigation.startVcode(phone, "vcode_from_login", null);
                            //---------神策--------埋点-----------
                            BaseSensorsManager.getCode("验证码登录/注册", true, "");
                        }

                        @Override
                        public void onError2(Throwable e) {
                            switch (((ApiException) e).getCode()) {
                                // With code 1503 the user still goes to the code-entry screen
                                // after the server message; every other code puts the message on
                                // the phone field's error state.
                                case 1503:
                                    UIUtils.toastMessage(e.getMessage());
                                    Navigation.startVcode(phone, "vcode_from_login", null);
                                    break;
                                default:
                                    isErrorPhoneVer(true, e.getMessage());
                                    break;
                            }
                            //---------神策--------埋点-----------
                            BaseSensorsManager.getCode("验证码登录/注册", false, e.getMessage());
                        }
                    });
        } else {
            UIUtils.toastMessage(R.string.please_input_right_phone);
        }
    }

    public void clickProtocal() {
        Navigation.startWebView("http://app.userapp.example/new/protocol.html", "泡多多用户协议", "0");
    }

    public void startResetPassword() {
        Navigation.startResetPassword();
    }

    /**
     * Shows or hides the code-login phone error: the icon and message appear, the clear button is
     * turned off, text and underline switch to the error colour, and isPhoneVerError records the
     * state for the reset listeners.
     */
    private void isErrorPhoneVer(boolean is, String msg) {
        if (is) {
            binding.phoneErrorVer.setVisibility(View.VISIBLE);
            binding.textErrorVer.setVisibility(View.VISIBLE);
            binding.textErrorVer.setText(msg);
            binding.editPhoneVer.setClearEnabled(false);
            binding.editPhoneVer.setTextColor(Color.parseColor("#EB3255"));
            binding.viewLineVer.setBackgroundColor(Color.parseColor("#EB3255"));
            isPhoneVerError = true;
        } else {
            binding.phoneErrorVer.setVisibility(View.GONE);
            binding.textErrorVer.setVisibility(View.GONE);
            binding.editPhoneVer.setClearEnabled(true);
            binding.editPhoneVer.setTextColor(Color.parseColor("#333333"));
            binding.viewLineVer.setBackgroundColor(Color.parseColor("#DADADA"));
            isPhoneVerError = false;
        }
    }

    /**
     * Same error toggle as isErrorPhone for the password-login phone field, recorded in
     * isPhoneError.
     */
    private void isErrorPhone(boolean is, String msg) {
        if (is) {
            binding.phoneError.setVisibility(View.VISIBLE);
            binding.textError.setVisibility(View.VISIBLE);
            binding.textError.setText(msg);
            binding.editPhone.setClearEnabled(false);
            binding.editPhone.setTextColor(Color.parseColor("#EB3255"));
            binding.viewLinePhone.setBackgroundColor(Color.parseColor("#EB3255"));
            isPhoneError = true;
        } else {
            binding.phoneError.setVisibility(View.GONE);
            binding.textError.setVisibility(View.GONE);
            binding.editPhone.setClearEnabled(true);
            binding.editPhone.setTextColor(Color.parseColor("#333333"));
            binding.viewLinePhone.setBackgroundColor(Color.parseColor("#DADADA"));
            isPhoneError = false;
        }
    }

    /**
     * Password error toggle; the eye icon is hidden while the error icon shows and restored when
     * the error is cleared, and isPswError records the state.
     */
    private void isPswError(boolean is, String msg) {
        if (is) {
            binding.ivPswError.setVisibility(View.VISIBLE);
            binding.tvPswError.setVisibility(View.VISIBLE);
            binding.tvPswError.setText(msg);
            binding.editPwd.setClearEnabled(false);
            binding.ivPwdEye.setVisibility(View.GONE);
            binding.editPwd.setTextColor(Color.parseColor("#EB3255"));
            binding.viewLinePsw.setBackgroundColor(Color.parseColor("#EB3255"));
            isPswError = true;
        } else {
            binding.ivPswError.setVisibility(View.GONE);
            binding.tvPswError.setVisibility(View.GONE);
            binding.editPwd.setClearEnabled(true);
            binding.ivPwdEye.setVisibility(View.VISIBLE);
            binding.editPwd.setTextColor(Color.parseColor("#333333"));
            binding.viewLinePsw.setBackgroundColor(Color.parseColor("#DADADA"));
            isPswError = false;
        }
    }

}
