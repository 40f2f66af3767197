/*
 * Drives the profile-editing screen: it loads the user's avatar, nickname, birthday, city and
 * location-privacy flag from the server into observable fields, and sends the edited values back.
 * On construction it requests the profile and posts MSG_LOAD_DATA, which parses the province and
 * city lists on a worker thread for the city picker. The nickname box is capped at a weighted
 * length of 24 by a text watcher that removes and re-adds itself around each edit. A new avatar
 * moves through camera or gallery, then crop, then onActivityResult, which sets isChange. Save
 * then either uploads the avatar before saving or saves directly.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.LocalCityModel;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.CommonUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.pickview.OptionsPickerView;
import cn.welbenix.base.widget.pickview.TimePickerView;
import cn.welbenix.base.widget.pickview.Type;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityMineSettingInfoBinding;
import cn.welbenix.mapgo.event.FreshUserInfoEvent;
import cn.welbenix.mapgo.event.PublishEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.mine.UserAvatarModel;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.view.activity.mine.MineSettingInfoActivity;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class MineSettingInfoVM extends BaseVM {

    /**
     * Bound to the avatar view; holds the server avatar at first, and a local crop path after the
     * user picks a new one.
     */
    public final ObservableField<String> avatarUrlField = new ObservableField<>();

    public final ObservableField<String> nick = new ObservableField<>();

    public final ObservableField<String> birthdayField = new ObservableField<>();

    public final ObservableField<String> cityArea = new ObservableField<>();

    private MineSettingInfoActivity mMineSettingInfoActivity;
    private ActivityMineSettingInfoBinding settingBinding;


    private EditText mEditText;
    private int firstPosition;
    private int secondPosition;
    private UserAvatarModel userAvatarModels;

    private boolean isShowArea;

    /**
     * Needs the screen's binding to reach mineSettingEdit; the profile request and the city
     * parsing both start here, so the fields fill in asynchronously after construction.
     */
    public MineSettingInfoVM(MineSettingInfoActivity mMineSettingInfoActivity, ActivityMineSettingInfoBinding settingBinding) {
        this.mMineSettingInfoActivity = mMineSettingInfoActivity;
        this.settingBinding = settingBinding;

        mEditText = settingBinding.mineSettingEdit;
        getMineInfo();
        settingBinding.mineSettingEdit.addTextChangedListener(textWatcher);
        mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Shows the caret when the edit box is tapped; no other code here shows it.
                mEditText.setCursorVisible(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Starts the city-list parsing once per view model, through the handler's MSG_LOAD_DATA
        // branch.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    /**
     * 请求获取个人信息
     */
    private void getMineInfo() {
        // Asks for the current user's profile by beUserId; the response is delivered on the main
        // thread and tied to the activity lifecycle.
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", BaseConfig.getUserId());
        HttpClient.getApi(MineApi.class).queryPersonalAvatar(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mMineSettingInfoActivity.bindToLifecycle())
                .subscribe(new BaseObserver<UserAvatarModel>() {
                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }

                    @Override
                    public void onNext2(UserAvatarModel model) {
                        userAvatarModels = model;
                        setMineInfoData();

                    }
                });
    }

    /**
     * 设置请求获取个人信息
     */
    private void setMineInfoData() {
        // Copies the fetched profile into both the save fields (avatarUrl, userBirth, userNick,
        // city, province) and the bound fields, so an unchanged save sends back what was loaded.
        avatarUrl = userAvatarModels.getAvatar();
        avatarUrlField.set(userAvatarModels.getAvatar());
        userBirth = userAvatarModels.getBirthday();
        birthdayField.set(userAvatarModels.getBirthday());
        userNick = userAvatarModels.getNick();

        // Trims one char at a time from the end until the weight fits 24; for example, 13 CJK
        // chars weigh 26 and are cut to 12, which weigh 24.
        int length = calculateLength(userNick);
        while (length > 24) {
            userNick = userNick.substring(0, userNick.length() - 1);
            length = calculateLength(userNick);
        }
        nick.set(userNick);

        // The placeholder is only for display; city itself keeps the raw, possibly empty, value
        // that saveInfo sends back.
        cityArea.set(TextUtils.isEmpty(userAvatarModels.getCity()) ? "待选择" : userAvatarModels.getCity());
        city = userAvatarModels.getCity();
        province = userAvatarModels.getProvince();

        // A privacy value of 0 means the area is shown; saveInfo maps it back, sending 1 when
        // isShowArea is false and 0 when it is true.
        isShowArea = userAvatarModels.getUserGeographicPrivacy() == 0;
    }


    /**
     * Weighs a nickname: each char at or above 0x80 counts 2, and each ASCII char counts 1, so
     * "ab中" weighs 4. A surrogate pair, as in most emoji, counts 2 per half, so 4 in all.
     */
    private int calculateLength(String strName) {
        char temp[] = strName.toCharArray();
        int valueLength = 0;
        for (int i = 0; i < temp.length; i++) {
            if (isEmojiCharacter(temp[i])) {
                valueLength += 2;
            }else if ((temp[i] >= 0x2e80 && temp[i] <= 0xfe4f) ||        // 中文
                    (temp[i] >= 0xa13f && temp[i] <= 0xaa40) ||
                    (temp[i] >= 0x0080)) {                                // 特殊字符
                valueLength += 2;
            } else {
                valueLength += 1;
            }
        }
        Log.d("TextChanged", "varlength = " + valueLength);
        return valueLength;
    }

    /**
     * 关闭页面
     */
    public void gotoBack() {
        // Closes the screen without saving; it is guarded because the activity reference may be
        // null.
        if (mMineSettingInfoActivity != null) {
            mMineSettingInfoActivity.finish();
        }
    }

    /**
     * Both branches read the nickname from the edit box first. When a new avatar was cropped
     * (isChange), the save goes through the upload path; otherwise it saves at once with the
     * loaded avatar URL.
     */
    public void Save(View view) {
        if (isChange) {
            userNick = mEditText.getText().toString();
            clickComplete();
        } else {
            userNick = mEditText.getText().toString();
            saveInfo();
        }
    }

    /**
     * 秘密设置
     */
    public void secretSetting() {
        // Passes the current visibility to the secret-setting screen; the new value comes back
        // through request code 300 in onActivityResult.
        boolean mIsShow = isShowArea;
        Navigation.startSecretSetting(mIsShow);
    }

    /**
     * 选择居住城市
     */
    public void selectCityArea() {
        // Reopens the picker at the last chosen province and city; the lists stay empty until
        // initJsonData's posted assignment has run.
        showPickView(options1Items, options2Items, firstPosition, secondPosition);
    }

    /**
     * 修改用户个人信息接口
     */
    private void saveInfo() {
        // Sends every profile field, changed or not. On success it updates the cached UserModel's
        // nick, and its icon only when the server returns a non-empty avatar. It then persists and
        // reloads the config, posts FreshUserInfoEvent so other screens refresh, and closes the
        // screen.
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("avatar", avatarUrl);
        jsonObject.put("nick", userNick);
        jsonObject.put("birthday", userBirth);
        jsonObject.put("city", city);
        jsonObject.put("province", province);
        jsonObject.put("userGeographicPrivacy", !isShowArea ? 1 : 0);
        HttpClient.getApi(MineApi.class).savePersonalInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mMineSettingInfoActivity.bindToLifecycle())
                .subscribe(new BaseObserver<UserAvatarModel>(mMineSettingInfoActivity, true) {
                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }

                    @Override
                    public void onNext2(UserAvatarModel data) {
                        UIUtils.toastMessage("修改资料成功");
                        UserModel userModel = AppConfig.getAppConfig().getUserModel();
                        userModel.setNick(userNick);
                        if (!TextUtils.isEmpty(data.getAvatar()))
                            userModel.setIcon(data.getAvatar());
                        AppConfig.getAppConfig().UpdateUserModel(userModel);
                        AppConfig.getAppConfig().initConfig();
                        EventBus.getDefault().post(new FreshUserInfoEvent());
                        mMineSettingInfoActivity.finish();
                    }
                });
    }

    /**
     * 点击完成
     */
    public void clickComplete() {
        // First leg of the avatar save: it fetches an STS token for OSS, keeps it in ossModel, and
        // then uploads; a token failure shows a toast and nothing is saved.
        HttpClient.getApi(ComApi.class).getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mMineSettingInfoActivity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(mMineSettingInfoActivity) {
                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }

                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        MineSettingInfoVM.this.ossModel = ossModel;
                        uploadAvatarOss();
                    }
                });
    }

    /**
     * 上传头像
     */
    private void uploadAvatarOss() {
        // Uploads the local crop path held in avatar on an IO thread. The value it returns
        // replaces avatarUrl before saveInfo runs on the main thread; if the upload fails, only a
        // toast is shown and the profile is not saved.
        ossHelper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                String avatarUrl = ossHelper.uploadImageSync(avatar);
                e.onNext(avatarUrl);
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String objectKey1) {
                        Log.e("objectKey", "accept: " + objectKey1);
                        objectKey = objectKey1;
                        avatarUrl = objectKey1;
                        saveInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) {
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }
                });
    }

    /**
     * 上传图片
     *
     * @param info 照片信息
     */
    private String uploadImage(MediaInfo info) throws Exception {
        if (ossHelper == null) {
            ossHelper = OSSHelper.getInstance(ossModel);
        }
        String imgPath = info.getCompressPath();
        return imgPath.contains("http://") ? imgPath : ossHelper.uploadImageSync(imgPath);
    }

    /**
     * 选择生日
     */
    public void chooseBirthday() {
        // Limits the wheel to the years 1950–2010 and opens it at the current birthday. The picker
        // gets null when the field is empty or unparseable. A pick updates both the bound field
        // and userBirth as yyyy-MM-dd.
        TimePickerView pvTime = new TimePickerView(mMineSettingInfoActivity, Type.YEAR_MONTH_DAY);

        pvTime.setRange(1950, 2010);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                birthdayField.set(dateToStrLong(date));
                userBirth = dateToStrLong(date);
            }
        });
        pvTime.setTitle("选择生日");
        pvTime.show(StringToSDate(birthdayField.get()));
    }

    /**
     * Formats to yyyy-MM-dd in the default time zone, so the first of May 1990 becomes
     * "1990-05-01".
     */
    public static String dateToStrLong(Date dateDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = simpleDateFormat.format(dateDate);
        return dateString;
    }

    /**
     * Returns null for null input and also when parsing throws, so callers get null rather than an
     * exception.
     */
    public static Date StringToSDate(String datetime) {
        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (datetime == null) {
            return null;
        }
        try {
            date = simpleDateFormat.parse(datetime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 修改生日
     */
    public void ModifyBirthDay() {
        // Sends only the birthday field to the birthday endpoint and reports success with a toast;
        // unlike the other requests, it is not bound to the activity lifecycle.
        JSONObject object = new JSONObject();
        object.put("birthday", birthdayField.get());
        HttpClient.getApi(MineApi.class)
                .updateBirthDay(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }

                    @Override
                    public void onNext2(@NonNull Object data) {
                        UIUtils.toastMessage("修改成功");
                    }
                });
    }

    /**
     * Both camera and storage read access are required before the photo dialog opens; otherwise
     * permission is requested with code 101, and the dialog is not opened by this call.
     */
    public void SettingIcon(View view) {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(mMineSettingInfoActivity, permissions)) {
            showPickDialog("clickAdd");
        } else {
            PermissionChecker.requestPermissions(mMineSettingInfoActivity, mMineSettingInfoActivity.getString(R.string.rational_camera), 101, permissions);
        }

    }
    /**
     * 显示照片选择对话框
     *
     * @param tag 身份标示
     */
    public void showPickDialog(String tag) {
        // Skips showing the dialog while the activity is missing or finishing, since committing a
        // fragment then is not possible.
        if (mMineSettingInfoActivity == null || mMineSettingInfoActivity.isFinishing()) {
            return;
        }
        BottomPhotoPickDialog bottomPhotoPickDialog = BottomPhotoPickDialog.newInstance();
        bottomPhotoPickDialog.show(mMineSettingInfoActivity.getSupportFragmentManager(), tag);
    }

    /**
     * 选择头像
     *
     * @param view
     * @param position
     */
    public void pickAvatar(View view,int position) {
        // Position 0 opens the camera and position 1 opens the gallery with request code 111; any
        // other position does nothing.
        switch (position) {
            case 0:
                Navigation.startCamera(1, false, true);
                break;

            case 1:
                //启动相册
                ImageHelper.selectPicture(mMineSettingInfoActivity, null, 111);
                break;
        }
    }

    /**
     * Routes results by request code: 110 is the camera, 111 the gallery with crop, 113 the
     * gallery without crop, UCrop.REQUEST_CROP the crop result, and 300 the privacy setting.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                cameraTime = System.currentTimeMillis();
                Uri mUri = null;
                if (outputFile == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT < 24) {
                    mUri = Uri.fromFile(outputFile);
                } else {
                    /* 7.0以上，通过FileProvider创建一个content类型的Uri */
                    mUri = FileProvider.getUriForFile(mMineSettingInfoActivity, mMineSettingInfoActivity.getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile == null || mUri == null) {
                    return;
                }
                // A result code of 0 (cancelled) deletes the unused camera file instead of
                // cropping it.
                if (resultCode == 0) {
                    outputFile.delete();
                    return;
                }

                //启动裁剪
                ImageHelper.startCrop(mMineSettingInfoActivity, outputFile.getAbsolutePath());

                break;

            case 111:
                if (data != null) {
                    // The picker's result list replaces selectedList, every picked item is
                    // appended to medias, and only the first one is sent to crop.
                    selectedList.clear();
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedList) {
                        final MediaInfo info = MediaUtil.transfer(media);
                        medias.add(info);
                    }
                    if (selectedList != null && selectedList.size() > 0) {
                        //启动裁剪
                        ImageHelper.startCrop(mMineSettingInfoActivity, selectedList.get(0).getPath());
                    }
                }

                break;

            case 113:
                // 选择结果直接加入列表，不裁剪
                if (data != null) {
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedList) {
                        final MediaInfo info = MediaUtil.transfer(media);
                        medias.add(info);
                    }
                }
                break;

            case UCrop.REQUEST_CROP:
                // Only a successful crop counts. The cropped local path becomes the preview and
                // the avatar to upload, and isChange routes the next Save through the upload.
                if (data != null && resultCode == android.app.Activity.RESULT_OK) {
                    String outputPath = UCrop.getOutput(data).getPath();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(outputPath);
                    selectedList.clear();
                    selectedList.add(localMedia);
                    for (LocalMedia media : selectedList) {
                        final MediaInfo info = MediaUtil.transfer(media);
                        medias.add(info);
                    }
                    avatarUrlField.set(outputPath);
                    isChange = true;
                    avatar = outputPath;
                }
                break;

            case 300:
                // Reads the privacy choice with false as the default; the value is sent only when
                // the profile is saved.
                isShowArea = data.getBooleanExtra("extra_secret_setting", false);
                break;
        }
    }

    /**
     * 照片编辑回传
     *
     * @param event 事件类型
     */
    public void onEvent(PublishEvent event) {
        // Operation 14 sends an edited photo's compress path back into the crop flow; other
        // operations are ignored.
        int operation = event.getOperation();
        MediaInfo mediaInfo = event.getMediaInfo();
        switch (operation) {
            case 14:
                ImageHelper.startCrop(mMineSettingInfoActivity, mediaInfo.getCompressPath());
                break;
        }
    }

    private OSSHelper ossHelper;
    private OSSModel ossModel;

    /**
     * Every picked or cropped item is appended here, and nothing is removed.
     */
    private ArrayList<MediaInfo> medias = new ArrayList<>();
    private List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * Message codes for mHandler: start parsing, parsing done, parsing failed.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    private Thread thread;
    /**
     * Avatar value sent by saveInfo; it is set from the profile, then replaced by the upload
     * result when a new avatar is saved.
     */
    private String avatarUrl = "";
    private String userNick = "";
    private String userBirth = "";
    private String objectKey;

    /**
     * Set only after a successful crop, and decides which branch Save takes.
     */
    private  boolean isChange = false;

    /**
     * Caret position after the watcher's last run; the watcher uses it to tell how many chars the
     * latest edit added.
     */
    private int lastSize = 0;
    /**
     * Local file path of the cropped avatar, read by uploadAvatarOss.
     */
    private String avatar = "";
    private String province;
    private String city;


    /**
     * Enforces the 24-weight nickname cap while typing, by deleting just-typed chars before the
     * caret.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private int editStart;
        private int editEnd;
        private int maxLen = 24;


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            editStart = settingBinding.mineSettingEdit.getSelectionStart();
            editEnd = settingBinding.mineSettingEdit.getSelectionEnd();
            // Caret movement since the last run; 2 usually means a surrogate pair such as an emoji
            // was inserted, so both halves must go together.
            int lenghtAfter = editStart - lastSize;
            lastSize = editStart;
            // 先去掉监听器，否则会出现栈溢出    
            settingBinding.mineSettingEdit.removeTextChangedListener(textWatcher);
            int startBefore = editStart;
            if (!TextUtils.isEmpty(settingBinding.mineSettingEdit.getText())) {
                settingBinding.mineSettingEdit.getText().toString().trim();

                // Example: at weight 24 with the caret at the end, typing "a" gives weight 25 and
                // lenghtAfter 1, so one char before the caret is deleted and the weight is back to
                // 24.
                while (calculateLength(editable.toString()) > maxLen) {
                    if (lenghtAfter == 2) {
                        editable.delete(editStart - 2, editEnd); // 默认最多n个字符                        
                        editStart -= 2;
                        editEnd -= 2;
                        lastSize = editStart;
                    } else {
                        editable.delete(editStart - 1, editEnd); // 默认最多n个字符                        
                        editStart--;
                        editEnd--;
                    }
                }

            }
            // Only after trimming is the text written back and the cursor restored to editStart,
            // which keeps the caret where the deletion ended.
            if (editStart != startBefore) {
                settingBinding.mineSettingEdit.setText(editable);
                settingBinding.mineSettingEdit.setSelection(editStart);
            }

            // 恢复监听器      
            settingBinding.mineSettingEdit.addTextChangedListener(textWatcher);
        }


    };

    /**
     * For a single char, returns true only for control chars other than NUL, tab, LF and CR, for
     * surrogate halves (0xD800–0xDFFF), and for 0xFFFE and 0xFFFF.
     */
    private boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
                || (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }


    /**
     * Picker selection uses the firstPosition and secondPosition fields, not the parameters of the
     * same name. The second column's list follows the chosen province (linked is true).
     */
    private void showPickView(ArrayList options1Items, ArrayList<ArrayList<String>> options2Items, int firstPosition, int secondPosition) {
        OptionsPickerView pvOptions = new OptionsPickerView(mMineSettingInfoActivity);
        pvOptions.setPicker(options1Items, options2Items, true);
        pvOptions.setTitle("");
        pvOptions.setSelectOptions(this.firstPosition, this.secondPosition);
        pvOptions.setCancelable(true);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // The city shown and saved is the list name plus the "市" suffix; province comes
                // from the LocalCityModel at the same index. Saving both positions makes the
                // picker reopen on them.
                cityArea.set(MineSettingInfoVM.this.options2Items.get(options1).get(options2) + "市");
                city = MineSettingInfoVM.this.options2Items.get(options1).get(options2) + "市";
                province = MineSettingInfoVM.this.options1Items.get(options1).getProvince();
                MineSettingInfoVM.this.firstPosition = options1;
                MineSettingInfoVM.this.secondPosition = options2;
            }
        });


        pvOptions.setCyclic(false);


        pvOptions.show();

    }

    /**
     * 构建地址数据
     */
    public ArrayList<LocalCityModel> parseData(String result) {
        // Each array element is mapped to a LocalCityModel by Gson. On any failure it sets
        // parseFailed, sends MSG_LOAD_FAILED and returns the items parsed before the error, which
        // may be empty.
        ArrayList<LocalCityModel> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                LocalCityModel entity = gson.fromJson(data.optJSONObject(i).toString(), LocalCityModel.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            parseFailed = true;
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    private boolean isLoaded = false;
    private boolean parseFailed = false;

    /**
     * Created with no Looper argument, so it runs on the looper of the thread that builds the view
     * model. The parse result and the success message reach the lists through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The thread field ensures that repeated MSG_LOAD_DATA messages start at most
                    // one parsing thread.
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        Log.i("addr", "地址数据开始解析");
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    Log.i("addr", "地址数据获取成功");
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Log.i("addr", "地址数据获取失败");
                    break;

            }
        }
    };


    private ArrayList<LocalCityModel> options1Items = new ArrayList<>();

    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();


    /**
     * Runs on the worker thread. options1Items holds provinces and options2Items the city names
     * per province, with matching indexes. The lists are built off the main thread and assigned
     * on the main thread.
     */
    private void initJsonData() {//解析数据

        // The JSON is read in full on the worker thread before parsing starts.
        String JsonData = CommonUtils.getJson(mMineSettingInfoActivity, "city.json");//获取assets目录下的json文件数据

        final ArrayList<LocalCityModel> jsonBean = parseData(JsonData);//用Gson 转成实体
        final ArrayList<ArrayList<String>> cityLists = new ArrayList<>();

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // Copies each province's city names into a list at the same index as its province in
            // jsonBean.
            for (int c = 0; c < jsonBean.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity_list().get(c);
                CityList.add(CityName);//添加城市
            }
            cityLists.add(CityList);
        }

        // Posted before the success message on the same queue, so the lists are assigned before
        // isLoaded becomes true.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                options1Items = jsonBean;
                options2Items = cityLists;
            }
        });
        // Success is reported only when parseData did not fail; after a failure the partial lists
        // are still assigned.
        if (!parseFailed) {
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
        }
    }

    private long cameraTime = 0;
    /**
     * Camera capture file that request 110 crops or deletes; if it is null, that branch returns at
     * once.
     */
    private File outputFile;
}
