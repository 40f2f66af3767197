/*
 * Collects a nickname, gender, birthday and avatar for the account named by the "uid" intent
 * extra, registers it through ApiClient.register, then opens the main screen. initViews wires the
 * listeners and subscribes to the "select_photo" event, and initData prefills the fields from
 * Session. Each input change calls refreshSubmitState, which gates submission through SubmitFlag.
 * On submit, when uploadDirect is set, the photo is first uploaded with BlurUtil and the returned
 * URL is sent; otherwise avatarPath is sent as it is. A response of type 1 copies the profile into
 * Session before navigating away.
 */
package cn.welbenix.mapgo.Controller.Mine;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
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
import cn.welbenix.mapgo.app.AppState;
import cn.welbenix.mapgo.view.base.BaseActivity;
import cn.welbenix.mapgo.Controller.Login.PhotoDirActivity;
import cn.welbenix.mapgo.view.activity.MainActivity;
import cn.welbenix.mapgo.utils.Session;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.mapgo.Dao.api.ApiClient;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.Widget.BirthdayPickerDialog;
import cn.welbenix.mapgo.data.LoginModel;
import cn.welbenix.mapgo.model.LoginResponse;
import cn.welbenix.mapgo.util.BlurUtil;
import cn.welbenix.mapgo.util.DelayUtil;
import cn.welbenix.mapgo.util.DialogFactory;
import cn.welbenix.mapgo.util.DialogUtil;
import cn.welbenix.mapgo.util.EventBusHelper;
import cn.welbenix.base.network.HttpClient;
import com.example.social.util.KeyboardUtil;
import cn.welbenix.base.utils.ToastUtils;
import pub.devrel.easypermissions.EasyPermissions;

import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Calendar;

public class ThirdInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Sent to PhotoDirActivity as the "from" extra, so the picker can tell which screen opened it.
     */
    public static final int REQUEST_AVATAR = 1;
    /**
     * Static and cleared in onDestroy; onAvatarPicked checks it for null before touching the view.
     */
    static RoundedImageView avatar;
    EditText nicknameInput;
    TextView nicknameCheck;
    TextView submitView;
    private ColorStateList submitTextColors;
    TextView ageText;
    /**
     * Holds either a local file path or a remote URL taken from Session; an empty value makes
     * validateInput reject the submit.
     */
    public static String avatarPath = "";
    /**
     * Set by the "select_photo" event and reset to false in loadUserInfo; it picks the
     * upload-first branch in submitProfile.
     */
    private static boolean uploadDirect;
    private String nickname;
    private String gender;
    private Button man;
    private Button woman;
    private ImageView close;
    /**
     * The same request object is passed to every register call from this screen.
     */
    private LoginModel requestTag = new LoginModel();
    private String wxUid;
    private String Age;
    private LinearLayout llRoot;
    /**
     * Mirrors the enabled state set by refreshSubmitState, and is checked again in onClick before
     * submitting.
     */
    Boolean SubmitFlag = false;
    /**
     * Becomes true once a gender button is tapped, or when Session already holds sex 1 or 2.
     */
    private boolean gender_flag = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modifyinfo;
    }


    @Override
    protected void initViews() {
        //初始化id
        llRoot = (LinearLayout) findView(R.id.ll_root);
        // Forwarded unchanged to ApiClient.register; it is null when the extra is absent.
        wxUid = getIntent().getStringExtra("uid");
        avatar = (RoundedImageView) findView(R.id.profile_avatar);
        nicknameInput = (EditText) findView(R.id.profile_nickname_value);
        ageText = (TextView) findView(R.id.profile_age_value);
        nicknameCheck = (TextView) findView(R.id.check_nickname);
        submitView = (TextView) findView(R.id.profile_submit);
        // Keeps the layout's default colours so the disabled state can restore them after the red
        // enabled colour.
        submitTextColors = submitView.getTextColors();
        //点击事件监听
        submitView.setOnClickListener(this);
        avatar.setOnClickListener(this);
        ageText.setOnClickListener(this);
        llRoot.setOnClickListener(this);

        man = (Button) findView(R.id.man);
        woman = (Button) findView(R.id.woman);
        man.setOnClickListener(this);
        woman.setOnClickListener(this);

        nicknameInput.setOnClickListener(this);

        //点击关闭页面
        close = (ImageView) findView(R.id.close);
        close.setOnClickListener(this::onBackClick);

        // The event payload is an Object[] whose first element is a Boolean and whose second is a
        // String path, as unpacked in onAvatarPicked.
        EventBusHelper.subscribe("select_photo", "", this::onAvatarPicked);
    }

    void onBackClick(View v) {
        finish();
    }


    /**
     * The fields are updated even after the activity is destroyed, but the preview, the Session
     * write and the submit refresh run only while the avatar view still exists.
     */
    void onAvatarPicked(Object[] o) {
        uploadDirect = (boolean) o[0];
        avatarPath = (String) o[1];
        if (avatar != null) {
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(avatar, avatarPath);
            Session.setAvatar((String) o[1]);
            refreshSubmitState();
        }
    }

    @Override
    protected void initData() {
        // Placeholder image, which loadUserInfo replaces right after with the avatar stored in
        // Session.
        avatar.setImageResource(R.drawable.group);
        // Maps the stored code to the button label, e.g. 2 gives "女"; any other code gives "",
        // which genderToCode later turns into 0.
        gender = genderToText(Session.getSex());
        //调用用户个人信息的方法
        loadUserInfo();

    }

    private void submitProfile() {
        //这里开始处理，判断各输入框
        nickname = nicknameInput.getText().toString().trim();
        Age = ageText.getText().toString().trim();
        if (!(validateInput())) return;

        LoginResponse profile = new LoginResponse();
        profile.nickname = nickname;

        // E.g. "男" becomes 1 and "女" becomes 2.
        profile.sex = genderToCode(gender);

        profile.avatar = avatarPath;

        profile.age = Age;
        Log.i("submit path", "submit: " + avatarPath);

        if (uploadDirect) {
            uploadAvatar(profile);
        } else {
            // onRegisterResponse dismisses this loading dialog on both outcomes.
            DialogUtil.show(DialogFactory.createLoading(this, ""));
            ApiClient.register(requestTag, AppState.getInstance(), wxUid, Session.getToken(), nickname, avatarPath,
                    genderToCode(gender), 0, Age, (type, uid) -> onRegisterResponse(profile, type, uid));
        }

    }

    /**
     * Only type 1 counts as success; any other type shows a failure toast and leaves the user on
     * this screen to retry.
     */
    void onRegisterResponse(LoginResponse profile, Integer type, Long uid) {
        DialogUtil.dismiss();
        if (type != 1) {
            ToastUtils.showShort("注册失败啦");
        } else {
            ToastUtils.showShort("注册成功啦");
            Session.setUid(uid);
            Session.setAvatar(profile.avatar);
            Session.setNickname(profile.nickname);
            Session.setSex(profile.sex);
            Session.setAge(profile.age);
            Session.setMobile(profile.mobile);

            Navigation.startMain();
            finish();
        }
    }

    private boolean validateInput() {
        // The length is measured after trimming, so "  A " is rejected as a single character,
        // while a name of exactly 14 characters passes.
        if (nickname.length() < 2 || nickname.length() > 14) {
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
     * Waits 100 ms, then runs the chain updateUserById → updateUserWithKey → onRegisterSuccess; a
     * failure at either request shows a toast and dismisses the loading dialog.
     */
    private void scheduleRegister(Long uid, LoginResponse profile) {
        DelayUtil.runDelayed(100, () -> updateUserById(uid, profile));
    }

    void updateUserById(Long uid, LoginResponse profile) {
        String userId = String.valueOf(uid);
        HttpClient.updateUser(userId, result -> updateUserWithKey(userId, uid, profile),
                error -> {
                    ToastUtils.showShort("登录失败了");
                    DialogUtil.dismiss();
                }, this);
    }

    /**
     * key is the decimal string form of uid, as built in updateUserById.
     */
    void updateUserWithKey(String key, Long uid, LoginResponse profile) {
        HttpClient.updateUserKey(key,
                result -> onRegisterSuccess(uid, profile),
                error -> {
                    ToastUtils.showShort("登录失败了");
                    DialogUtil.dismiss();
                },
                this);
    }

    /**
     * Same Session writes as onRegisterResponse, reached only once both HttpClient updates have
     * succeeded.
     */
    void onRegisterSuccess(Long uid, LoginResponse profile) {
        ToastUtils.showShort("注册成功啦");
        Session.setUid(uid);
        Session.setAvatar(profile.avatar);
        Session.setNickname(profile.nickname);
        Session.setSex(profile.sex);
        Session.setAge(profile.age);
        Session.setMobile(profile.mobile);

        Navigation.startMain();
        finish();
        DialogUtil.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击输入框以外的地方
            case R.id.ll_root:
                //关闭键盘
                KeyboardUtil.hideKeyboard(this);
                break;

            //点击提交按钮
            case R.id.profile_submit:
                // The button is also disabled, but this flag check keeps a click from submitting
                // incomplete input.
                if (SubmitFlag) {
                    submitProfile();
                }
                break;
            //点击头像选择照片
            case R.id.profile_avatar:
                chooseAvatar();
                break;
            //选择生日
            case R.id.profile_age_value:
                showBirthdayPicker();
                break;
            //点击性别为男时触发
            case R.id.man:
                man.setBackgroundResource(R.drawable.back_login);
                woman.setBackgroundResource(R.drawable.back_sex);
                gender = man.getText().toString();
                // This is set before refreshSubmitState runs, so the first gender tap can
                // enable submit.
                gender_flag = true;
                refreshSubmitState();
                break;
            //点击性别为女时触发
            case R.id.woman:
                woman.setBackgroundResource(R.drawable.back_login);
                man.setBackgroundResource(R.drawable.back_sex);
                gender = woman.getText().toString();
                gender_flag = true;
                refreshSubmitState();
                break;
        }
    }

    private void chooseAvatar() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        // The picker opens only when permission is already held; otherwise the request is made
        // with MainActivity.TAB_CONTACTS as its request code and nothing else happens on this
        // click.
        if (EasyPermissions.hasPermissions(this, perms)) {
            Intent intent = new Intent(ThirdInfoActivity.this, PhotoDirActivity.class);
            intent.putExtra("from", REQUEST_AVATAR);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "允许“冒泡”访问您的相册？",
                    MainActivity.TAB_CONTACTS, perms);
        }
    }

    /**
     * Inverse of genderToText; any label other than the two known ones maps to 0.
     */
    private int genderToCode(String gender) {
        int genderCode = 0;
        if ("男".equals(gender)) {
            genderCode = 1;
        } else if ("女".equals(gender)) {
            genderCode = 2;
        }
        return genderCode;
    }


    /**
     * The loading dialog shown here is closed in submitWithAvatarUrl when the upload fails, or in
     * onSubmitResult after the register call.
     */
    private void uploadAvatar(LoginResponse profile) {
        DialogUtil.show(DialogFactory.createLoading(this, ""));
        BlurUtil.upload(this, "avatar", avatarPath, url -> onUploadAvatarResult(profile, url));
    }

    void onUploadAvatarResult(LoginResponse profile, String url) {
        // runOnUiThread makes the follow-up touch the dialog and views on the main thread,
        // whichever thread the upload callback uses.
        runOnUiThread(() -> submitWithAvatarUrl(url, profile));
    }

    void submitWithAvatarUrl(String url, LoginResponse profile) {
        // A null URL means the upload produced no address, so the dialog is cancelled and nothing
        // is registered; the user can submit again.
        if (url == null) {
            if (DialogUtil.getDialog() != null) {
                DialogUtil.getDialog().cancel();
            }
        } else {
            profile.avatar = url;
            // Age is the value read by the most recent submitProfile, the same string stored in
            // profile.age.
            ApiClient.register(requestTag, AppState.getInstance(), wxUid, Session.getToken(), profile.nickname, profile.avatar,
                    profile.sex, 0, Age, (type, uid) -> onSubmitResult(profile, type, uid));
        }
    }

    /**
     * Same flow as onRegisterResponse, but with its own failure text and no success toast.
     */
    void onSubmitResult(LoginResponse profile, Integer type, Long uid) {
        DialogUtil.dismiss();
        if (type != 1) {
            ToastUtils.showShort("提交失败啦");
        } else {
            Session.setUid(uid);
            Session.setAvatar(profile.avatar);
            Session.setNickname(profile.nickname);
            Session.setSex(profile.sex);
            Session.setAge(profile.age);
            Session.setMobile(profile.mobile);

            Navigation.startMain();
            finish();
        }
    }

    private void loadUserInfo() {
        // Resetting it means the avatar prefilled from Session is sent as it is unless a new photo
        // is picked.
        uploadDirect = false;
        nicknameInput.setText(Session.getNickname());
        //设置用户名字
        nicknameInput.setSelection(nicknameInput.getText().length());
        ageText.setText(Session.getAge() + "");
        int gender = Session.getSex();

        // Session sex 2 highlights the woman button and 1 highlights the man button; any other
        // value leaves neither selected and gender_flag false, so submit stays disabled until a
        // tap.
        if (gender == 2) {
            gender_flag = true;
            woman.setBackgroundResource(R.drawable.back_login);
            man.setBackgroundResource(R.drawable.back_sex);
        } else if (gender == 1) {
            gender_flag = true;
            man.setBackgroundResource(R.drawable.back_login);
            woman.setBackgroundResource(R.drawable.back_sex);
        }

        avatarPath = Session.getAvatar();
        ImageLoader.loadImage(avatar, Session.getAvatar());


        // Attached after the prefill setText, so the prefill itself does not call
        // refreshSubmitState; only later edits do.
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
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the static reference makes a late "select_photo" event skip the view update in
        // onAvatarPicked.
        avatar = null;
    }

    void refreshSubmitState() {
        // Submit needs a non-blank nickname, a chosen gender and a birthday. The disabled branch
        // restores the original text colours.
        if (TextUtils.isEmpty(nicknameInput.getText().toString().trim()) || !gender_flag || TextUtils.isEmpty(ageText.getText().toString().trim())) {
            submitView.setEnabled(false);
            submitView.setTextColor(submitTextColors);
            SubmitFlag = false;
        } else {
            submitView.setEnabled(true);
            submitView.setTextColor(getResources().getColor(R.color.red_login));
            SubmitFlag = true;
        }
    }

    //选择生日时弹出的选项框
    void showBirthdayPicker() {
        // The listener's month is zero-based, hence the +1: choosing 5 March 1995 arrives as month
        // 2 and is shown as "1995-3-5".
        BirthdayPickerDialog dialog = new BirthdayPickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                //计算年龄
                int age = Calendar.getInstance().get(Calendar.YEAR) - year;

                //显示所选日期
                ageText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                //调用刷新提交按钮的方法
                refreshSubmitState();
            }
        }, 1990, 1, 1);
        // Caps the picker at the current moment so no future birthday can be chosen.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Writes only the profile fields; uid and mobile in Session are left unchanged.
     */
    private void saveUserInfo(LoginResponse info) {
        Session.setNickname(info.nickname);
        Session.setAvatar(info.avatar);
        Session.setSex(info.sex);
        Session.setAge(info.age);
    }

    /**
     * Unknown codes give an empty label rather than a default gender.
     */
    private String genderToText(int genderCode) {
        String gender = "";
        if (genderCode == 1) {
            gender = "男";
        } else if (genderCode == 2) {
            gender = "女";
        }
        return gender;
    }
}
