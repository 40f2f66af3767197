/*
 * Profile form for nickname, gender, birth date and avatar, filled from Session and sent with
 * ApiClient.updateUserInfo. initView wires the views and subscribes onAvatarSelected to the
 * select_photo event, then initData calls loadUserInfo to prefill the fields. updateSubmitState
 * keeps canSubmit in step with the inputs, and a submit tap runs submitInfo. When a new photo was
 * picked (uploaded is true), the avatar goes through uploadAvatar and onAvatarUrlReceived before
 * the update and ends in onSubmitResultWithIm; otherwise the update goes straight to
 * onSubmitResult. Both success paths write the fields into Session and open the main screen.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.app.MainApp;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.Login.PhotoDirActivity;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.BirthdayPickerDialog;
import cn.welbenix.mapgo.entity.LoginModel;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.util.BlurUtil;
import cn.welbenix.mapgo.util.DialogFactory;
import cn.welbenix.mapgo.util.DialogUtil;
import cn.welbenix.mapgo.util.EventBusHelper;
import com.example.social.util.KeyboardUtil;
import cn.welbenix.base.utils.ToastUtils;

import com.makeramen.roundedimageview.RoundedImageView;

import app.permission.helper.PermissionHelper;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Calendar;

/**
 * Profile editing form. avatarView, avatarUrl and uploaded are static, so they are shared by every
 * instance; avatarUrl and uploaded keep their values after the activity is destroyed, and
 * avatarView is cleared then.
 */
public class ModifyInfoActivity extends BaseActivity<android.databinding.ViewDataBinding, cn.welbenix.base.vm.BaseVM> implements View.OnClickListener {

    EditText nicknameEdit;
    TextView submitView;
    static RoundedImageView avatarView;
    TextView ageView;
    private LinearLayout rootLayout;
    private Button manButton;
    private Button womanButton;
    TextView nicknameHint;
    private ImageView closeButton;

    private String nickname;
    private String ageText;
    private long userId;
    private String gender;
    /**
     * Set from Session in loadUserInfo and replaced by the second element of a select_photo event.
     * When uploaded is true, this value is what uploadAvatar hands to BlurUtil.upload.
     */
    public static String avatarUrl = "";

    LoginModel userModel = new LoginModel();

    /**
     * Written only by updateSubmitState and read by onClick to gate submitInfo.
     */
    Boolean canSubmit = false;
    private boolean genderSelected = false;
    /**
     * True means the avatar must be uploaded before the profile update. loadUserInfo resets it to
     * false.
     */
    private static boolean uploaded;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modifyinfo;
    }

    @Override
    protected void initView() {
        rootLayout = findView(R.id.ll_root);
        getIntent();
        userId = Session.getUserId();
        // The view goes into the static field so onAvatarSelected can reach it. onDestroy clears
        // the field only while it still holds this instance's view.
        avatarView = findView(R.id.profile_avatar);
        nicknameEdit = findView(R.id.profile_nickname_value);
        ageView = findView(R.id.profile_age_value);
        nicknameHint = findView(R.id.check_nickname);

        submitView = findView(R.id.profile_submit);
        submitView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        ageView.setOnClickListener(this);

        manButton = findView(R.id.man);
        womanButton = findView(R.id.woman);
        manButton.setOnClickListener(this);
        womanButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        nicknameEdit.setOnClickListener(this);

        closeButton = findView(R.id.close);

        closeButton.setOnClickListener(this::onBackClick);

        // The event data is read as an array: element 0 as a boolean, element 1 as a String. Other
        // types fail the casts in onAvatarSelected.
        EventBusHelper.subscribe("select_photo", "", this::onAvatarSelected);
    }

    void onBackClick(View v) {
        finish();
    }

    /**
     * When no instance holds avatarView, the flag and URL are still stored, but nothing is drawn
     * and submit state is not recomputed.
     */
    void onAvatarSelected(Object[] data) {
        uploaded = (boolean) data[0];
        ModifyInfoActivity.avatarUrl = (String) data[1];
        if (avatarView != null) {
            avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(ModifyInfoActivity.avatarView, avatarUrl);
            updateSubmitState();
        }
    }


    @Override
    protected void initData() {
        avatarView.setImageResource(R.drawable.group);
        // Session code 1 gives "男", 2 gives "女", and any other code gives "", which genderToCode
        // turns back into 0.
        gender = codeToGender(Session.getGender());

        loadUserInfo();
    }

    private void submitInfo() {
        // Both values are trimmed first, so a nickname of "  ab  " is checked and sent as "ab".
        nickname = nicknameEdit.getText().toString().trim();
        ageText = ageView.getText().toString().trim();
        if (validateInput()) {
            LoginResponse loginResponse = new LoginResponse();

            loginResponse.userId = userId;
            loginResponse.signature = Session.getString("signature");
            loginResponse.status = Session.getInt("status");
            loginResponse.nickname = nickname;
            loginResponse.gender = genderToCode(gender);
            loginResponse.avatar = avatarUrl;
            loginResponse.age = ageText;
            Log.i("submit path", "submit: " + avatarUrl);
            // Only a freshly picked photo goes through the upload path. Otherwise the stored
            // avatarUrl is sent as is.
            if (uploaded) {
                uploadAvatar(loginResponse);
            } else {
                // This loading dialog stays up until onSubmitResult dismisses it.
                DialogUtil.show(DialogFactory.createLoading(this, ""));
                ApiClient.updateUserInfo(loginResponse, (result, message) -> {
                    onSubmitResult(loginResponse, result, message);
                });
            }
        }

    }

    /**
     * Saves the submitted fields into the session only on result 1. signature and status are the
     * session's own, copied in by submitInfo.
     */
    void onSubmitResult(LoginResponse loginResponse, Integer result, String errorMsg) {

        DialogUtil.dismiss();
        if (result == 1) {
            ToastUtils.showShort("提交成功啦");
            Session.setUserId(loginResponse.userId);
            Session.setAvatar(loginResponse.avatar);
            Session.setNickname(loginResponse.nickname);
            Session.setSignature(loginResponse.signature);
            Session.setStatus(loginResponse.status);
            Session.setAge(loginResponse.age);
            Session.setGender(loginResponse.gender);

            Navigation.startMain();
            this.finish();
        } else {
            ToastUtils.showShort("提交失败了");
        }
    }

    /**
     * The checks run in order and the first failure shows its toast. Example: a 1-character
     * nickname passes the empty check and fails the 2-14 check, and 15 characters fail it as well.
     * Gender and age are not checked here; the canSubmit gate in onClick covers them.
     */
    private boolean validateInput() {
        if (Session.getUserId() <= 0 ){
            ToastUtils.showShort("请先登录");
            return false;
        }
        if (nickname.length() <= 0) {
            ToastUtils.showShort("请填写昵称");
            return false;
        }
        if (nickname.length() < 2 || nickname.length() > 14) {
            ToastUtils.showShort("请将昵称控制在2-14个字符");
            return false;
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            ToastUtils.showShort("请上传头像");
            return false;
        }

        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_root:
                KeyboardUtil.hideKeyboard(ModifyInfoActivity.this);
                break;
            case R.id.profile_submit:
                // A tap does nothing unless updateSubmitState last saw a nickname, a chosen gender
                // and an age.
                if (canSubmit) {
                    submitInfo();
                }
                break;
            case R.id.profile_avatar: //上传头像
                openPhotoPicker();
                break;
            case R.id.profile_age_value:
                showDatePicker();
                break;
            case R.id.man:
                manButton.setBackgroundResource(R.drawable.back_login);
                womanButton.setBackgroundResource(R.drawable.back_sex);
                // The button's text becomes gender, so genderToCode sends 1 or 2 only when the
                // texts are exactly "男" and "女"; any other text is sent as 0.
                gender = manButton.getText().toString();
                // genderSelected is set before updateSubmitState, so the gender tap itself can
                // enable submit.
                genderSelected = true;
                updateSubmitState();
                break;
            case R.id.woman:
                womanButton.setBackgroundResource(R.drawable.back_login);
                manButton.setBackgroundResource(R.drawable.back_sex);
                gender = womanButton.getText().toString();
                genderSelected = true;
                updateSubmitState();
                break;
        }
    }

    private void openPhotoPicker() {
        String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With the permissions granted, PhotoDirActivity is opened with "from" set to
        // REQUEST_CODE. startActivity returns no result, so the picked photo arrives through the
        // select_photo subscription instead.
        if (PermissionHelper.hasPermissions(ModifyInfoActivity.this, permissions)) {
            Intent intent = new Intent(this, PhotoDirActivity.class);

            intent.putExtra("from", ModifyInfoActivity.REQUEST_CODE);
            startActivity(intent);
        } else {
            //如果没有授予权限，就去提示用户请求
            PermissionHelper.requestPermissions(ModifyInfoActivity.this, "允许“冒泡”访问您的相册？",
                    MainActivity.TAB_CONTACTS, permissions);
        }
    }


    /**
     * Sent as the "from" extra when the photo picker is opened.
     */
    public static final int REQUEST_CODE = 1;


    /**
     * "男" maps to 1, "女" to 2, and anything else, including "" or null, to 0.
     */
    private int genderToCode(String gender) {
        int code = 0;
        if ("男".equals(gender)) {
            code = 1;
        } else if ("女".equals(gender)) {
            code = 2;
        }
        return code;
    }

    private String codeToGender(int code) {
        String gender = "";
        if (code == 1) {
            gender = "男";
        } else if (code == 2) {
            gender = "女";
        }
        return gender;
    }

    /**
     * One loading dialog covers both the upload and the profile update. It is dismissed in
     * onSubmitResultWithIm, or cancelled in onAvatarUrlReceived if the upload fails.
     */
    private void uploadAvatar(final LoginResponse loginResponse) {
        DialogUtil.show(DialogFactory.createLoading(this, ""));
        BlurUtil.upload(this, "avatar", avatarUrl,
                imageUrl -> onAvatarUploaded(loginResponse, imageUrl));
    }

    void onAvatarUploaded(LoginResponse loginResponse, String imageUrl) {


        // The upload callback is handed to the UI thread before any dialog, toast or view work is
        // done.
        runOnUiThread(() -> onAvatarUrlReceived(imageUrl, loginResponse));
    }

    void onAvatarUrlReceived(String uri, LoginResponse loginResponse) {

        // A null URL means the upload failed; the loading dialog is cancelled and an error is
        // shown.
        if (uri == null) {
            if (DialogUtil.getDialog() != null) {
                DialogUtil.getDialog().cancel();
            }
            ToastUtils.showShort("抱歉，提交失败了");
        } else {
            // Only this request object gets the uploaded URL, so the Session and the chat cache
            // store the server URL. The static avatarUrl keeps its earlier value.
            loginResponse.avatar = uri;
            ApiClient.updateUserInfo(loginResponse, (result, message) -> {
                onSubmitResultWithIm(loginResponse, result, message);
            });
        }
    }

    /**
     * Same as onSubmitResult, but it also refreshes the RongIM user cache. The id is turned into a
     * string, so user 42 becomes "42", and the avatar is parsed as a Uri.
     */
    void onSubmitResultWithIm(LoginResponse loginResponse, Integer result, String errorMsg) {

        DialogUtil.dismiss();
        if (result == 1) {
            ToastUtils.showShort("提交成功啦");
            Session.setUserId(loginResponse.userId);
            Session.setAvatar(loginResponse.avatar);
            Session.setNickname(loginResponse.nickname);
            Session.setAge(loginResponse.age);
            Session.setGender(loginResponse.gender);
            Session.setSignature(loginResponse.signature);
            Session.setStatus(loginResponse.status);

            RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + loginResponse.userId, loginResponse.nickname, Uri.parse(loginResponse.avatar)));//设置自己的头像与昵称
            Navigation.startMain();

            finish();
        } else {
            ToastUtils.showShort("抱歉，提交失败了");
        }
    }


    private void loadUserInfo() {
        // uploaded is static and may still be true from an earlier instance. Resetting it stops
        // the session's avatar URL from being uploaded again.
        uploaded = false;
        nicknameEdit.setText(Session.getNickname());
        nicknameEdit.setSelection(nicknameEdit.getText().length());
        // The age is shown as text, so whatever Session holds is displayed as a string.
        ageView.setText(Session.getAge() + "");
        int gender = Session.getGender();
        // A gender code other than 1 or 2 leaves genderSelected false, so submit stays off until a
        // gender button is tapped.
        if (gender == 2) {
            genderSelected = true;
            womanButton.setBackgroundResource(R.drawable.back_login);
            manButton.setBackgroundResource(R.drawable.back_sex);
        } else if (gender == 1) {
            genderSelected = true;
            manButton.setBackgroundResource(R.drawable.back_login);
            womanButton.setBackgroundResource(R.drawable.back_sex);
        }

        avatarUrl = Session.getAvatar();
        ImageLoader.loadImage(ModifyInfoActivity.avatarView, Session.getAvatar());

        // The watcher is added after setText, so prefilling the nickname does not call
        // updateSubmitState; only later edits do.
        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The field is static, so a newer instance may already have replaced it. Comparing it with
        // this instance's view keeps a newer view from being cleared.
        if (avatarView == findView(R.id.profile_avatar)) {
            avatarView = null;
        }
        super.onDestroy();
    }

    void updateSubmitState() {
        // Enabling needs three things: a trimmed non-empty nickname, a chosen gender and a
        // non-empty age text.
        if (!TextUtils.isEmpty(nicknameEdit.getText().toString().trim())//这里没有考虑长度是否超出的问题
                && genderSelected
                && !TextUtils.isEmpty(ageView.getText().toString().trim())) {
            submitView.setEnabled(true);
            submitView.setTextColor(getResources().getColor(R.color.red_login));
            canSubmit = true;
        } else {
            submitView.setEnabled(false);
            canSubmit = false;
        }
    }

    void showDatePicker() {
        BirthdayPickerDialog datePickerDialog = new BirthdayPickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        int curYear = Calendar.getInstance().get(Calendar.YEAR);
                        int age = curYear - year;
                        // Months come in zero-based, hence the +1. Picking 5 March 1995 gives
                        // monthOfYear 2 and the text "1995-3-5", with no zero padding. This date
                        // text is what submitInfo later sends as age.
                        ageView.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                        updateSubmitState();
                    }
                }, 1990, 1, 1);

        // The picker can't go past the current time, so future dates can't be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

}
