/*
 * Collects a nickname, gender, birth date and avatar for a new or existing account and sends them
 * to the server. initViews wires the widgets and listens on the "select_photo" event channel for
 * the picked photo, and initData prefills from Session when the "isRegister" extra is false. Every
 * input change runs refreshSubmitState, whose submitEnabled flag gates submitProfile.
 * submitProfile either sends the profile at once or, for a local photo, uploads it first and swaps
 * in the returned URL. On success the sent values are copied into Session and the main screen
 * starts.
 */
package cn.welbenix.mapgo.Controller.Login;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.BirthdayPickerDialog;
import cn.welbenix.mapgo.data.LoginModel;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.util.BlurUtil;
import cn.welbenix.mapgo.util.DialogFactory;
import cn.welbenix.mapgo.util.DialogUtil;
import cn.welbenix.mapgo.util.EventBusHelper;
import com.example.social.util.KeyboardUtil;
import cn.welbenix.base.utils.ToastUtils;

import com.makeramen.roundedimageview.RoundedImageView;

import permission.request.core.PermissionHelper;

import java.io.File;
import java.util.Calendar;

public class ProfileActivity extends BaseActivity implements View.OnClickListener{

    private String nicknameValue;
    private String ageValue;
    private String genderValue;
    /**
     * Holds the last verdict of refreshSubmitState; onClick ignores submit taps while it is false.
     */
    Boolean submitEnabled = false;
    LoginModel userInfo = new LoginModel();
    private Uri avatarUri;
    /**
     * Stays empty until a photo is picked or edit mode prefills it; a non-empty value is one of
     * the four submit conditions.
     */
    private String avatarUrl = "";
    static RoundedImageView m_avatarView;//圆形的imageview
    EditText nicknameInput;
    TextWatcher nicknameWatcher;
    TextView nicknameCheckText;
    TextView ageText;
    Button submitButton;
    private Button manButton,womanButton;
    private Dialog loadingDialog;
    /**
     * Static, so it is shared across instances; it holds either a local file path or a remote URL,
     * and validateInput rejects it when empty.
     */
    public static String avatarPath = "";
    /**
     * Set from the first element of the select_photo payload; true sends submitProfile through
     * uploadAvatar instead of updating directly.
     */
    private static boolean isLocalPhoto;//头像是否需要先上传
    private LinearLayout rootLayout;
    private File avatarFile;
    private boolean isRegister = true;
    private boolean genderBtnClick = false;//是否点击过性别

    /**
     * Sent as the "from" extra so PhotoDirActivity knows which screen asked for a photo.
     */
    public static final int PHOTO_SOURCE_FROM = 1;

    private ImageView closeButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initViews() {
        rootLayout = (LinearLayout) findView(R.id.ll_root);
        // Defaults to true when the extra is missing, so callers that pass nothing, such as
        // WelcomeActivity, get registration mode.
        isRegister = getIntent().getBooleanExtra("isRegister", true);
        m_avatarView = (RoundedImageView) findView(R.id.profile_avatar);
        nicknameInput = (EditText) findView(R.id.profile_nickname_value);
        ageText = (TextView) findView(R.id.profile_age_value);
        nicknameCheckText = (TextView) findView(R.id.check_nickname);
        submitButton = (Button) findView(R.id.profile_submit);
        //关闭返回
        closeButton = (ImageView) findView(R.id.close);
        closeButton.setOnClickListener(v -> onCloseClick(v));
        submitButton.setOnClickListener(this);
        m_avatarView.setOnClickListener(this);
        ageText.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        //性别
        manButton = (Button) findView(R.id.man);
        womanButton = (Button) findView(R.id.woman);
        manButton.setOnClickListener(this);
        womanButton.setOnClickListener(this);
        nicknameInput.setOnClickListener(this);
        //相册图片
        EventBusHelper.subscribe("select_photo","",obj -> {
            applyAvatarResult(obj);
        });
        nicknameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        };
    }

    //选图结果：是否需要上传、图片路径
    void applyAvatarResult(Object[] obj){
        isLocalPhoto = (Boolean) obj[0];
        avatarPath = (String) obj[1];
        if (m_avatarView != null) {
            m_avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(m_avatarView, avatarPath);
            avatarUrl = avatarPath;
            refreshSubmitState();
        }
    }

    @Override
    protected void initData() {
        // Placeholder image; in edit mode loadExistingProfile replaces it with the stored avatar.
        m_avatarView.setImageResource(R.drawable.group);
        loadExistingProfile();
    }

    /**
     * Submit turns active only when all four hold: a trimmed nickname is non-empty, a gender was
     * chosen, avatarUrl is non-empty and the age text is non-empty. A nickname of "  " trims to
     * empty and keeps it grey. Nickname length is checked later, in validateInput.
     */
    void refreshSubmitState() {
        if (TextUtils.isEmpty(nicknameInput.getText().toString().trim())
                || (!genderBtnClick)
                || avatarUrl.length() <= 0
                || TextUtils.isEmpty(ageText.getText().toString().trim())) {
            submitButton.setBackgroundResource(R.drawable.back_login_grey);
            submitButton.setTextColor(Color.parseColor("#000000"));
            submitEnabled = false;
        } else {
            submitButton.setBackgroundResource(R.drawable.back_login);
            submitButton.setTextColor(Color.parseColor("#eeeeee"));
            submitEnabled = true;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void loadExistingProfile() {
        // A prefilled avatar is already remote, so clearing the flag makes submitProfile send it
        // as is rather than upload it.
        isLocalPhoto = false;
        //修改资料
        if (!isRegister) {
            nicknameInput.setText(Session.getNickname());
            ageText.setText(Session.getAge() + "");
            int gender = Session.getGender();
            // Gender codes follow genderToCode: 1 is 男, 2 is 女. A stored one is taken as if its
            // button were tapped; any other value leaves genderBtnClick false, which keeps submit
            // disabled until a button is tapped.
            if (gender == 2) {
                genderBtnClick = true;
                genderValue = womanButton.getText().toString();
                womanButton.setBackgroundResource(R.drawable.back_login);
                manButton.setBackgroundResource(R.drawable.back_sex);
            } else if (gender == 1) {
                genderBtnClick = true;
                genderValue = manButton.getText().toString();
                manButton.setBackgroundResource(R.drawable.back_login);
                womanButton.setBackgroundResource(R.drawable.back_sex);
            }
            // In edit mode the stored avatar counts as chosen, so submit needs no new photo.
            avatarPath = Session.getAvatar();
            avatarUrl = avatarPath;
            ImageLoader.loadImage(m_avatarView, Session.getAvatar());
        }
        // Added after the prefill above, so those setText calls do not fire it; the submit state
        // is first worked out on the next edit or tap.
        nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshSubmitState();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The close icon has its own listener. The nickname input is also routed here but has no
        // case, so its taps do nothing in this switch.
        switch (v.getId()){
            case R.id.profile_avatar:
                openPhotoPicker();
                break;
            case R.id.man:
                manButton.setBackgroundResource(R.drawable.back_login);
                womanButton.setBackgroundResource(R.drawable.back_sex);
                genderValue = manButton.getText().toString();
                genderBtnClick = true;
                refreshSubmitState();
                break;
            case R.id.woman:
                womanButton.setBackgroundResource(R.drawable.back_login);
                manButton.setBackgroundResource(R.drawable.back_sex);
                genderValue = womanButton.getText().toString();
                genderBtnClick = true;
                refreshSubmitState();
                break;
            case R.id.profile_age_value:
                showDatePicker();
                break;
            case R.id.profile_submit:
                // The grey button still receives taps; this flag is what blocks them.
                if (submitEnabled) {
                    submitProfile();
                }
                break;
            case R.id.ll_root:
                // A tap on the background hides the soft keyboard.
                KeyboardUtil.hideKeyboard(this);
                break;
        }
    }

    private void openPhotoPicker(){
        String perms[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (PermissionHelper.hasPermissions(this, perms)) {
            Intent it = new Intent(this, PhotoDirActivity.class);
            // The chosen photo returns through the select_photo event, not through an activity
            // result.
            it.putExtra("from", PHOTO_SOURCE_FROM);
            startActivity(it);
        } else {
            PermissionHelper.requestPermissions(this, "允许“冒泡”访问您的相册？",
                    MainActivity.TAB_CONTACTS, perms);
        }
    }

    void showRegisterSuccess(){
        if (isRegister)
            ToastUtils.showShort("恭喜，注册成功啦");
        else
            ToastUtils.showShort("提交成功啦");
    }

    private void submitProfile() {
        // Both are trimmed before validation. ageValue is the date text set by the picker, or the
        // Session age in edit mode.
        nicknameValue = nicknameInput.getText().toString().trim();
        ageValue = ageText.getText().toString().trim();
        if (!validateInput())
            return;
        // This local object shadows the userInfo field. Token, level and user id come from
        // Session, so the request keeps the current credentials.
        LoginResponse userInfo = new LoginResponse();
        userInfo.userId = Session.getUserId();
        userInfo.token = Session.getToken();
        userInfo.level = Session.getInt("level");
        userInfo.nickname = nicknameValue;
        // genderValue comes from a tap or, when editing, from the prefilled gender.
        userInfo.gender = genderToCode(genderValue);
        userInfo.avatar = avatarPath;
        userInfo.age = ageValue;
        Log.i("submit path", "submit: "+ avatarPath);
        if (!isLocalPhoto) {
            DialogUtil.show(DialogFactory.createLoading(this, ""));
            // The lambda captures the request object, which onDirectSubmitResult then writes into
            // Session.
            ApiClient.updateProfile(userInfo, (errCode, errMsg) -> onDirectSubmitResult(userInfo, errCode, errMsg));
        } else
            uploadAvatar(userInfo);
    }
    private void uploadAvatar(LoginResponse userInfo) {
        DialogUtil.show(DialogFactory.createLoading(this, ""));
        // The loading dialog stays up across the upload and the following update; onSubmitResult
        // or onPhotoUrlReady closes it.
        BlurUtil.upload(this, "avatar", avatarPath, (url) -> onUploadComplete(userInfo, url));
    }
   void onUploadComplete(LoginResponse userInfo, String url) {
       //上传头像后返回图片URL
        runOnUiThread(() -> onPhotoUrlReady(url, userInfo));
    }
    void onPhotoUrlReady(String url, LoginResponse userInfo) {
        // A null URL means the upload returned no address. The loading dialog is cancelled and the
        // screen stays open with no message.
        if (url == null) {
            if (DialogUtil.getDialog() != null)
                DialogUtil.getDialog().cancel();
            return;
        }
        userInfo.avatar = url;
        ApiClient.updateProfile(userInfo, (errCode, errMsg) -> onSubmitResult(userInfo, errCode, errMsg));
    }

    /**
     * Handles a submit that had no upload. On failure it shows the server's errMsg, and on success
     * it finishes before starting main.
     */
    void onDirectSubmitResult(LoginResponse response, Integer errCode, String errMsg) {
        DialogUtil.dismiss();
        // errCode 1 is success. The session is filled from the request object just sent, not from
        // a server reply; its token and level are the session's own, copied in by submitProfile.
        if (errCode == 1) {
            this.showRegisterSuccess();
            Log.i("login", "已经注册过");
            Session.setUserId(response.userId);
            Session.setAvatar(response.avatar);
            Session.setNickname(response.nickname);
            Session.setToken(response.token);
            Session.setLevel(response.level);
            Session.setAge(response.age);
            Session.setGender(response.gender);
            finish();
            Navigation.startMain();
        } else
            ToastUtils.showShort(errMsg);
    }

    /**
     * Handles the update that follows an avatar upload. Session gets the uploaded URL as the
     * avatar, and a failure shows a fixed message rather than errMsg.
     */
    void onSubmitResult(LoginResponse response, Integer errCode, String errMsg) {
        DialogUtil.dismiss();
        if (errCode == 1) {
            this.showRegisterSuccess();
            Log.i("login", "已经注册过");
            Session.setUserId(response.userId);
            Session.setAvatar(response.avatar);
            Session.setNickname(response.nickname);
            Session.setToken(response.token);
            Session.setLevel(response.level);
            Session.setAge(response.age);
            Session.setGender(response.gender);
            Navigation.startMain();
            finish();
        } else
            ToastUtils.showShort("抱歉，提交失败了");
    }

    /**
     * Nickname length is counted in chars: "A" fails the 2-14 range and so does a 15-char name.
     * The age is not checked here.
     */
    private boolean validateInput() {
        if (nicknameValue.length() <= 0) {
            ToastUtils.showShort("请填写昵称");
            return false;
        }
        if (nicknameValue.length() < 2 || nicknameValue.length() > 14) {
            ToastUtils.showShort("请将昵称控制在2-14个字符");
            return false;
        }
        if (TextUtils.isEmpty(avatarPath)) {
            ToastUtils.showShort("请上传头像");
            return false;
        }
        return true;
    }

    /**
     * Matches the gender button labels: "男" gives 1, "女" gives 2, and anything else, null
     * included, gives 0.
     */
    private int genderToCode(String genderValue) {
        if ("男".equals(genderValue)) {
            return 1;
        }
        if ("女".equals(genderValue)) {
            return 2;
        }
        return 0;
    }

    void showDatePicker(){
        BirthdayPickerDialog bpd = new BirthdayPickerDialog(ProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
            // DatePicker months are zero-based, so the text adds 1; picking 5 March 1995 gives
            // month 2 and shows "1995-3-5", without zero padding.
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar cal = Calendar.getInstance();
                int age = cal.get(Calendar.YEAR) - year;
                ageText.setText(year + "-" + (month + 1) + "-" + day);
                refreshSubmitState();
            }
        }, 1990, 1, 1);
        // Capping at the current time keeps future birth dates out of the picker.
        bpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        bpd.show();
    }

    void onCloseClick(View view){
        finish();
    }
}
