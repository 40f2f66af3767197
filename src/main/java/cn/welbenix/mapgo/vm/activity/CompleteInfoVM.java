/*
 * Drives a profile-completion screen: it holds nickname, sex, birthday and avatar in observable
 * fields for data binding, decides when submit is enabled, and posts the profile to the user API.
 * A third-party login model passed in the intent prefills sex, nickname and avatar. A new avatar
 * comes from camera or gallery through onActivityResult and is cropped. The cropped path is then
 * sent over RxBus as a String, and the constructor's subscription writes it back into avatarPath.
 * Submitting first fetches storage credentials, uploads a local avatar to OSS when needed, then
 * calls completeInfo, which ends with the messaging login in LoginUtils.
 */
package cn.welbenix.mapgo.vm.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.UserApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityCompleteInfoBinding;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.ThirdLoginModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.utils.LoginUtils;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.DatePickDialog;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CompleteInfoVM extends BaseVM {
    /**
     * True means boy; completeInfo sends it as sex 0, and a third-party model with sex 0 also sets
     * it to true.
     */
    public final ObservableField<Boolean> isBoySelected = new ObservableField<>(true);
    public final ObservableField<String> birthdayField = new ObservableField<>();
    public final ObservableField<String> nickNameField = new ObservableField<>();

    /**
     * Set only by checkInfoComplete: true when nickname, birthday text and avatarPath are all
     * non-empty.
     */
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean();
    public final ObservableField<String> avatarField = new ObservableField<>();
    public final ObservableBoolean isBirthdayChosen = new ObservableBoolean(false);

    //昵称改变
    public final ReplyCommand<String> nickNameChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@io.reactivex.annotations.NonNull String s) throws Exception {
            // Fired on each nickname change so the submit button follows the form state.
            checkInfoComplete();
        }
    });
    private static final String TAG = "CompleteInfoVM";
    private ComBaseActivity activity;
    private ActivityCompleteInfoBinding cvb;
    /**
     * Passed to the gallery picker as its current selection and replaced by the picker result on
     * request code 111.
     */
    private List<LocalMedia> selectedList;
    private UserModel userModel;
    /**
     * Snapshots written by check() just before submission; completeInfo reads these instead of the
     * observable fields.
     */
    private boolean isBoy;
    private String nick;
    private String birthday;
    /**
     * Local file path or remote URL of the avatar; an empty value or one starting with http is
     * never uploaded.
     */
    private String avatarPath;
    /**
     * Target file of the camera capture, read back when request code 110 returns.
     */
    private File outputFile;
    private ThirdLoginModel thirdLoginModel;
    private ProgressHUD progressHUD;
    /**
     * Key returned by the OSS upload, sent as icon when the avatar was a local file.
     */
    private String objectKey;
    /**
     * Upload credentials fetched in clickComplete; uploadAvatarOss builds its helper from them, so
     * they must be stored first.
     */
    private OSSModel ossModel;

    public CompleteInfoVM(ComBaseActivity activity, ActivityCompleteInfoBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        userModel = AppConfig.getAppConfig().getUserModel();
        Intent intent = activity.getIntent();
        // The extra marks a third-party sign-up; without it check() makes the avatar mandatory.
        if (intent.hasExtra("extra_third_login_model")) {
            thirdLoginModel = (ThirdLoginModel) intent.getSerializableExtra("extra_third_login_model");
        }
        if (thirdLoginModel != null) {
            isBoySelected.set(thirdLoginModel.getSex() == 0);
            nickNameField.set(thirdLoginModel.getNick());
            avatarField.set(thirdLoginModel.getIcon());
            avatarPath = thirdLoginModel.getIcon();
        }
        // Each String event on RxBus while the activity is bound is taken as a new avatar path;
        // onActivityResult posts the cropped image path this way.
        RxBusBuilder.create(String.class).withBound(activity).subscribe(imagePath -> {
            L.d(TAG, "CompleteInfoVM, imagePath == " + imagePath);
            avatarPath = imagePath;
            avatarField.set(imagePath);
            checkInfoComplete();
        });
        selectedList = new ArrayList<>();

        // Length is limited by this watcher rather than a fixed character count, because
        // calculateLength weighs characters differently.
        cvb.editNick.addTextChangedListener(textWatcher);
    }

    /**
     * Caret position after the previous watcher pass; the gap to the new caret estimates how many
     * chars the last edit inserted.
     */
    private int lastSize = 0;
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
        public void afterTextChanged(Editable s) {
            editStart = cvb.editNick.getSelectionStart();
            editEnd = cvb.editNick.getSelectionEnd();
            // Example: the caret moves from 10 to 12 when an emoji stored as a surrogate pair is
            // typed. That gives count 2, so both halves are removed together and the pair is never
            // split.
            int count = editStart - lastSize;
            lastSize = editStart;
            // The watcher detaches itself before editing s and calling setText, otherwise those
            // edits would call afterTextChanged again recursively.
            cvb.editNick.removeTextChangedListener(textWatcher);
            if (!TextUtils.isEmpty(cvb.editNick.getText())) {
                String charSequence = cvb.editNick.getText().toString().trim();
                // Trims chars before the caret until the weighted length is at most 24; for
                // example 13 Chinese characters weigh 26, so one character before the caret is
                // dropped.
                while (calculateLength(s.toString()) > maxLen) {
                    if (count == 2) {
                        s.delete(editStart - 2, editEnd);
                        editStart -= 2;
                        editEnd -= 2;
                        lastSize = editStart;
                        continue;
                    }
                    // With the caret at 0 the last char is removed instead, so each pass shortens
                    // the text.
                    if (editStart >= 1) {
                        s.delete(editStart - 1, editEnd);
                        editStart--;
                        editEnd--;
                    } else {
                        s.delete(s.length() - 1, s.length());
                    }
                }
            }
            // setText resets the caret, so the adjusted editStart is restored right after.
            cvb.editNick.setText(s);
            cvb.editNick.setSelection(editStart);
            cvb.editNick.addTextChangedListener(textWatcher);
        }
    };

    public void chooseBirthday(View view) {
        DatePickDialog datePickDialog = DatePickDialog.newInstance();
        datePickDialog.show(activity.getSupportFragmentManager(), "birthdayChooseFragment");
    }

    /**
     * Takes 1 for boy and 0 for girl, the reverse of the sex code sent to the server; other values
     * leave the selection unchanged.
     */
    public void selectSex(int sex) {
        switch (sex) {
            case 0:
                isBoySelected.set(false);
                break;
            case 1:
                isBoySelected.set(true);
                break;
        }
    }

    public void clickUploadAvatar(View view) {
        // The pick dialog offers both camera and gallery, so both permissions are required. When
        // either is missing they are requested with code 101 and no dialog is shown from here.
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permissions);
        }
    }

    public void showPickDialog() {
        if(null != activity && !activity.isFinishing()) {
            BottomPhotoPickDialog bottomPhotoPickDialog = BottomPhotoPickDialog.newInstance();
            bottomPhotoPickDialog.show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
        }
    }

    private void completeInfo() {
        // Runs again because this method is also reached asynchronously after the upload; it
        // refreshes the snapshot fields as well.
        if (!check()) {
            return;
        }
        ProgressHUD.showIMLogin(activity, false, null);

        JSONObject jsonObject = new JSONObject();
        // An empty or http avatar sends the third-party icon unchanged; a local path was uploaded
        // beforehand, so its OSS key is sent instead.
        if (StringUtils.isEmpty(avatarPath) || avatarPath.startsWith("http")) {
            jsonObject.put("icon", thirdLoginModel.getIcon());
        } else {
            jsonObject.put("icon", objectKey);
        }
        jsonObject.put("nick", nick);
        // Sex code: 0 for boy, 1 for girl.
        jsonObject.put("sex", isBoy ? 0 : 1);
        jsonObject.put("birthday", birthday);
        jsonObject.put("longitude", BaseConfig.getLongitude());
        jsonObject.put("latitude", BaseConfig.getLatitude());
        jsonObject.put("locationAddress", BaseConfig.getLocationAddress());

        // Of the two callbacks below, only the error path dismisses the progress indicator shown
        // above.
        HttpClient.getApi(UserApi.class).setUserInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<UserModel>() {
                    @Override
                    public void onNext2(@NonNull UserModel userModel) {
                        UIUtils.toastMessage("完善资料成功");
                        loginJMessage(userModel);
                        SensorsDataUtils.track("completeInformation");
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        ProgressHUD.dismissIMHUD();
                    }
                });
    }

    private void loginJMessage(UserModel userModel) {
        // Both listener callbacks are empty, so this view model takes no action on the login
        // outcome.
        LoginUtils.loginJMessage(activity, userModel, null, false, new LoginUtils.LoginListener() {
            @Override
            public void onSuccess(UserModel userModel) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 提交完善资料
     *
     * @param view
     */
    public void clickComplete(View view) {
        SensorsDataUtils.getPresentProperties();
        if (!check()) {
            return;
        }
        // Credentials are fetched on every submit, even when no upload follows, and are stored
        // before branching because uploadAvatarOss depends on them.
        HttpClient.getApi(ComApi.class).getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        L.d(TAG, "ossModel == " + ossModel);
                        CompleteInfoVM.this.ossModel = ossModel;
                        // Same rule as in completeInfo: only a non-empty path not starting with
                        // http triggers an upload.
                        if (StringUtils.isEmpty(avatarPath) || avatarPath.startsWith("http")) {
                            completeInfo();
                        } else {
                            uploadAvatarOss();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // Failure is only logged; no message reaches the user and the submit ends
                        // here.
                        L.d(TAG, "ossModel error == " + e.getMessage());
                    }
                });


    }

    private void uploadAvatarOss() {
        OSSHelper ossHelper = OSSHelper.getInstance(ossModel);
        // The blocking upload runs on the io scheduler; an exception it throws is delivered to
        // onError, which shows its message.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                String objectKey = ossHelper.uploadImageSync(avatarPath);
                emitter.onNext(objectKey);
                emitter.onComplete();
            }
        })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // A separate indicator covers the upload; onComplete dismisses it after
                        // onNext has already started completeInfo and that method's own indicator.
                        progressHUD = ProgressHUD.showAlways(activity, true, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                            }
                        });
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String objectKey) {
                        L.d("yf", "objectKey == " + objectKey);
                        CompleteInfoVM.this.objectKey = objectKey;
                        completeInfo();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                    }
                });
    }

    /**
     * 选择头像
     */
    public void pickAvatar(View view, int source) {
        // Source 0 captures with the camera into outputFile, handled as request code 110; source 1
        // opens the gallery with request code 111.
        switch (source) {
            case 0:
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectPicture(activity, selectedList, 111);
                break;
        }
    }

    /**
     * Both capture paths end in a UCrop crop, and the crop result is broadcast over RxBus instead
     * of being assigned here directly.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 111:
                if (data != null) {
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedList) {
                        L.d(TAG, media.getPath());
                    }
                    if (selectedList != null && selectedList.size() > 0) {
                        ImageHelper.startCrop(activity, selectedList.get(0).getPath());
                    }
                }
                break;
            case 110:
                if (outputFile == null) {
                    break;
                }
                Uri imageUri;
                // Below API 24 a plain file URI is used; from API 24 on, file URIs cannot be
                // shared with other apps, so a FileProvider URI is built. Here the URI only serves
                // the null check.
                if (Build.VERSION.SDK_INT < 24) {
                    imageUri = Uri.fromFile(outputFile);
                } else {
                    imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile != null && imageUri != null) {
                    // A cancelled capture leaves an unused file behind, so it is deleted.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        outputFile.delete();
                    } else {
                        ImageHelper.startCrop(activity, outputFile.getAbsolutePath());
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        String imagePath = resultUri.getPath();
                        // Received by the constructor's subscriber, which sets avatarPath and
                        // rechecks the form.
                        RxBus.get().send(imagePath);
                    }
                }
                break;
        }
    }

    /**
     * Reads the live nickname text, the bound birthday text and avatarPath; called by the nickname
     * command and by the avatar subscription.
     */
    private void checkInfoComplete() {
        nick = cvb.editNick.getText().toString().trim();
        String birthdayText = birthdayField.get();
        if (StringUtils.isNotEmpty(nick) && StringUtils.isNotEmpty(birthdayText) && StringUtils.isNotEmpty(avatarPath)) {
            isSubmitEnabled.set(true);
        } else {
            isSubmitEnabled.set(false);
        }
        // notifyChange fires even when set() left the value unchanged, so bound views refresh
        // anyway.
        isSubmitEnabled.notifyChange();
    }

    /**
     * Copies current values into the snapshot fields and toasts only the first failing rule. The
     * order is: empty nick, empty birthday, birthday still holding the prompt text, missing avatar
     * without a third-party login, weighted nick length above 24, then any inner space, since trim
     * only removes spaces at the ends.
     */
    private boolean check() {
        nick = cvb.editNick.getText().toString().trim();
        isBoy = isBoySelected.get();
        birthday = birthdayField.get();
        avatarPath = avatarField.get();
        if (StringUtils.isEmpty(nick)) {
            UIUtils.toastMessage(R.string.please_input_nick);
            return false;
        } else if (StringUtils.isEmpty(birthday)) {
            UIUtils.toastMessage(R.string.please_input_birthday);
            return false;
        } else if (birthday.contains(activity.getResources().getString(R.string.choose_your_birthday))) {
            UIUtils.toastMessage(R.string.please_input_birthday);
            return false;
        } else if (thirdLoginModel == null && StringUtils.isEmpty(avatarPath)) {
            UIUtils.toastMessage(R.string.please_input_avatar);
            return false;
        } else if (calculateLength(nick) > 24) {
            UIUtils.toastMessage(R.string.nick_error_tip);
            return false;
        } else if (nick.contains(" ")) {
            UIUtils.toastMessage(R.string.nick_error_tip_correct);
            return false;
        }
        return true;
    }

    /**
     * 计算字符串的长度
     *
     * @param str
     */
    private int calculateLength(String str) {
        // Weighted length: 1 per ASCII char and 2 per char from 128 up or flagged by
        // isEmojiCharacter. Example: "ab中" is 1+1+2 = 4, and an emoji stored as two surrogate
        // chars is 2+2 = 4, so 24 allows 24 ASCII letters, 12 Chinese characters or 6 such emoji.
        char[] chars = str.toCharArray();
        int count = 0;
        for (int i = 0; i < chars.length; i++) {
            if (isEmojiCharacter(chars[i])) {
                count += 2;
            } else if (chars[i] >= 0x2E80 && chars[i] <= 0xFE4F || chars[i] >= 0xA13F && chars[i] <= 0xAA40 || chars[i] >= 128) {
                count += 2;
            } else {
                count++;
            }

        }
        return count;
    }

    /**
     * Disposes the RxBus subscription bound to the activity in the constructor, so later String
     * events no longer reach this view model.
     */
    public void onDestory() {
        RxDisposableManager.unsubscribe(activity);
    }

    /**
     * 判断是否为emoji表情
     *
     * @param codePoint
     * @return
     */
    private boolean isEmojiCharacter(char codePoint) {
        // True for any char outside the listed ranges. A char never exceeds 0xFFFF, so true
        // results are surrogate halves (0xD800 to 0xDFFF), 0xFFFE, 0xFFFF and control characters
        // other than tab, line feed and carriage return.
        return !((codePoint == 0x0) ||
                (codePoint == 0x9) ||
                (codePoint == 0xA) ||
                (codePoint == 0xD) ||
                ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) ||
                ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }

}
