/*
 * Backs a screen for editing an earlier real-name submission: an ID number and two card photos.
 * The constructor loads the saved record, fills the ID field and both image slots, and shows the
 * rejection reason when there is one. Images picked by camera or gallery come back through
 * onActivityResult into chooseImageEnd, which stores them in the slot chosen by `type`. Submitting
 * checks the ID, fetches an upload token, and uploads any slot holding a local path, first slot
 * then second. completeInfo then posts the record, and on success closes the activity and posts a
 * RealNameEvent.
 */
package cn.welbenix.mapgo.vm.activity.talent;

import android.Manifest;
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
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityModifyRealBinding;
import cn.welbenix.mapgo.event.RealNameEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.talent.RealDetailModel;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.DatePickDialog;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity supplies dialogs, permission requests and lifecycle binding for each request; the
 * binding gives direct access to the ID field, reason banner and title.
 */
public class ModifyRealVM extends BaseVM {

    private static final String TAG = "TalentValiVM";

    public final ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * Set true once a saved record loads and false when the load returns null; later recalculated
     * by checkInfoComplete.
     */
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean(false);
    public final ObservableField<String> submitTextField = new ObservableField<>();
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> videoUrlField = new ObservableField<>();
    public final ObservableField<Boolean> isShowPlay = new ObservableField<>();
    public final ObservableBoolean isBirthdayChosen = new ObservableBoolean(false);

    /**
     * True when the ID text is non-empty and differs from the loaded ID, or after a new image is
     * chosen for either slot.
     */
    public final ObservableBoolean isEnable = new ObservableBoolean(false);

    /**
     * Created only in uploadAvatarOss's onSubscribe, so every dismiss is null-checked.
     */
    private ProgressHUD progressHUD;

    /**
     * Key returned by uploading the first image; completeInfo sends it in place of firstPath when
     * that path is local.
     */
    private String objectKey;
    private OSSHelper ossHelper;
    private OSSModel ossModel;
    private MediaInfo mediaInfo;
    private MediaInfo videoInfo;
    /**
     * Current gallery selection; cleared each time the pick dialog opens and replaced by the
     * selector's result on request 111.
     */
    private List<LocalMedia> selectedList;

    //拍照的文件
    private File outputFile;

    private ComBaseActivity activity;
    private ActivityModifyRealBinding cvb;

    /**
     * The two click handlers set this before the picker opens, so an image result lands in the
     * slot last tapped.
     */
    private int type = 1; // type == 1 第一张证件   type == 2 第2张证件

    /**
     * Each slot holds either a URL from the saved record or a local file path; an "http" prefix
     * marks it as already uploaded.
     */
    private String firstPath;
    private String secondPath;
    private String secondKey;

    private Disposable disposable;


    private RealDetailModel realDetailModel;

    /**
     * Values as first loaded; oldId is what the text watcher compares the edited ID against.
     */
    private String oldHead;
    private String oldBehind;
    private String oldId;

    /**
     * Starts the record load right away, so the activity must be ready for bindToLifecycle when
     * this is built.
     */
    public ModifyRealVM(ComBaseActivity activity, ActivityModifyRealBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        this.selectedList = new ArrayList<>();
        initData();
    }

    /**
     * Sends an empty body; the reply is handled on the main thread and the request ends with the
     * activity's lifecycle.
     */
    private void initData() {
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(TalentApi.class)
                .getRealDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<RealDetailModel>(activity) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull RealDetailModel realDetailModel) {
                        ModifyRealVM.this.realDetailModel = realDetailModel;
                        if (ModifyRealVM.this.realDetailModel != null) {
                            upDateData();
                        } else {
                            isSubmitEnabled.set(false);
                        }
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable throwable) {

                    }
                });

    }


    /**
     * Seeds both slots with the saved URLs, so a submit with no new images skips both uploads.
     */
    private void upDateData() {
        oldId = realDetailModel.getIdentityCard();
        oldHead = realDetailModel.getCardHandAbove();
        oldBehind = realDetailModel.getCardHandBack();
        cvb.edtServiceDis.setText(realDetailModel.getIdentityCard());
        // Moves the cursor to the end of the filled-in ID.
        cvb.edtServiceDis.setSelection(cvb.edtServiceDis.getText().toString().length());
        avatarUrlField.set(realDetailModel.getCardHandAbove());
        firstPath = realDetailModel.getCardHandAbove();
        videoUrlField.set(realDetailModel.getCardHandBack());
        secondPath = realDetailModel.getCardHandBack();
        cvb.tvHeadTitle.setText(realDetailModel.getReason());
        changeShowTitle(realDetailModel.getReason());
        isSubmitEnabled.set(true);
        // 注册输入框变化
        cvb.edtServiceDis.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: loaded ID "A1", user types "A12" then deletes back to "A1": isEnable
                // goes true, then false again.
                if (cvb.edtServiceDis.getText().toString().equals(oldId)){
                    isEnable.set(false);
                }else {
                    isEnable.set(true);
                }
                // Runs after the comparison so an empty field turns isEnable off whatever the
                // comparison set.
                if (TextUtils.isEmpty(cvb.edtServiceDis.getText().toString())){
                    isEnable.set(false);
                }
            }
        });
    }

    /**
     * 驳回原因
     *
     * @param reason
     */
    private void changeShowTitle(String reason) {
        // An empty or null reason hides the banner; any text shows it, with the text already
        // placed in the title.
        if (TextUtils.isEmpty(reason)) {
            cvb.rlReason.setVisibility(View.GONE);
        } else {
            cvb.rlReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择出生年月
     */
    public void chooseBirthday(View view) {
        DatePickDialog.newInstance().show(activity.getSupportFragmentManager(), "birthdayChooseFragment");
    }

    /**
     * The path is local, so the next submit uploads this slot instead of reusing the saved URL.
     */
    public void chooseImageEnd(String imagePath) {
        if (type == 1) {
            L.d(TAG, "CompleteInfoVM, imagePath == " + imagePath);
            //回调驳回的
            firstPath = imagePath;
            avatarUrlField.set(imagePath);
            isEnable.set(true);

        } else {
            L.d(TAG, "CompleteInfoVM, imagePath2 == " + imagePath);
            //回调
            secondPath = imagePath;
            videoUrlField.set(imagePath);
            isEnable.set(true);

        }
        //检查输入合法性
        checkInfoComplete();
    }

    /**
     * 点击上传头像1
     *
     * @param view
     */
    public void clickUploadAvatar(View view) {
        // type is set before the permission check so it is recorded even when permissions must
        // first be requested with code 101.
        type = 1;
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, perms)) {
            //跳转到图片选择
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, perms);
        }
    }

    /**
     * 点击上传头像2
     *
     * @param view
     */
    public void clickUploadSecond(View view) {
        type = 2;
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, perms)) {
            //跳转到图片选择
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, perms);
        }
    }

    /**
     * 显示类型弹出框
     */
    public void showPickDialog() {
        // Skips showing the fragment on a finishing activity; the selection is cleared either way,
        // so the gallery opens with nothing preselected.
        if (activity != null && !activity.isFinishing()) {
            BottomPhotoPickDialog.newInstance().show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
        }
        selectedList.clear();
    }

    /**
     * 提交资料
     */
    private void completeInfo() {
        JSONObject jsonObject = new JSONObject();
        if (firstPath.startsWith("http")) {
            jsonObject.put("cardHandAbove", firstPath);
        } else {
            jsonObject.put("cardHandAbove", objectKey);
        }
        if (secondPath.startsWith("http")) {
            jsonObject.put("cardHandBack", secondPath);
        } else {
            jsonObject.put("cardHandBack", secondKey);
        }
        jsonObject.put("identityCard", cvb.edtServiceDis.getText().toString());
        jsonObject.put("cardAbove","");
        jsonObject.put("cardBack", "");

        // On success the HUD closes, a toast shows, the activity finishes and RealNameEvent is
        // posted; on error the HUD closes and the throwable's message is toasted.
        HttpClient.getApi(TalentApi.class)
                .goToReal(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull Object o) {
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                        UIUtils.toastMessage("提交成功");
                        activity.finish();
                        RealNameEvent realNameEvent = new RealNameEvent();
                        EventBus.getDefault().post(realNameEvent);

                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable throwable) {
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                        UIUtils.toastMessage(throwable.getMessage());
                    }
                });
    }

    /**
     * 身份证号验证
     *
     * @param id
     * @return 是否合法
     */
    public boolean isLegalId(String id) {
        // Input is upper-cased first, so a trailing x passes too. First form: 18 characters, a
        // six-digit prefix starting 1-9, a century of 18, 19, 2x or 3x, a two-digit year, month
        // 01-12, a day, three digits and a final digit or X. Second form: 15 digits with a
        // two-digit year. A null id throws.
        if (id.toUpperCase().matches("(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)"))
            return true;
        else {
            UIUtils.toastMessage(R.string.verify_code_error);
            return false;
        }
    }

    /**
     * 驳回的点击
     *
     * @param view
     */
    public void finishtitle(View view) {
        // Only hides the banner; the reason text and saved record are unchanged.
        cvb.rlReason.setVisibility(View.GONE);
    }

    /**
     * 上传资料
     *
     * @param view
     */
    public void clickLogin(View view) {
        clickComplete();
    }

    /**
     * 提交资料
     */
    public void clickComplete() {
        //判断身份证号合法性
        if (!isLegalId(cvb.edtServiceDis.getText().toString())) {
            return;
        }
        // A token is fetched on every submit. With the first slot local, the chain is upload
        // first, then second if also local, then submit. With only the second local, it is upload
        // second, then submit. With both remote, it submits directly.
        HttpClient.getApi(ComApi.class)
                .getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull OSSModel ossModel) {
                        L.d(TAG, "ossModel received");
                        ModifyRealVM.this.ossModel = ossModel;
                        if (!firstPath.startsWith("http")) {
                            uploadAvatarOss();
                        } else {
                            if (!secondPath.startsWith("http")) {
                                uploadVideoInfo();
                            } else {
                                completeInfo();
                            }
                        }

                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable throwable) {
                        // Only logs; no HUD is open yet and nothing is submitted.
                        L.d(TAG, "ossModel error == " + throwable.getMessage());
                    }
                });
    }

    /**
     * 上传头像到oss
     */
    private void uploadAvatarOss() {

        // Rebuilt with the freshly fetched token on each first-slot upload.
        ossHelper = OSSHelper.getInstance(ossModel);

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                // Blocks on the io thread; the returned string becomes objectKey, and an exception
                // here reaches onError.
                String path = ossHelper.uploadImageSync(firstPath);
                e.onNext(path);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // The progress dialog opens when the first upload subscribes and is closed
                        // on error, after the second upload completes, or when the submit answers.
                        progressHUD = ProgressHUD.showAlways(activity, true, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        });
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        L.d("yf", "objectKey == " + s);
                        objectKey = s;
                        // Continues the chain with the second slot, or submits when it is still a
                        // remote URL.
                        if (!secondPath.startsWith("http")) {
                            uploadVideoInfo();
                        } else {
                            completeInfo();
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 上传第二张证件到oss
     */
    private void uploadVideoInfo() {
        // Reached first when only the second slot is local, so the helper may not exist yet;
        // otherwise the one built in uploadAvatarOss is reused.
        if (ossHelper == null) {
            ossHelper = OSSHelper.getInstance(ossModel);
        }
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                // The returned key is what completeInfo sends as cardHandBack for a local second
                // path.
                String key = ossHelper.uploadImageSync(secondPath);
                e.onNext(key);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        L.d("yf", "secondKey == " + s);
                        secondKey = s;
                        // Submission starts here, and onComplete then closes the HUD while
                        // completeInfo's request is still running.
                        completeInfo();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                        UIUtils.toastMessage(R.string.image_upload_fail);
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
     * 拍照、从相册添加头像
     *
     * @param view
     * @param index
     */
    public void pickAvatar(View view, int index) {
        // Index 0 captures to a new timestamp-named file kept in outputFile; index 1 opens the
        // gallery with request code 111 and a limit of one; other indexes do nothing.
        switch (index) {
            case 0:
                //文件
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                //相册的
                ImageHelper.selectMorePicture(activity, selectedList, 111, 1);
                break;
        }
    }

    /**
     * The hosting activity must forward results here: 110 is the camera capture, 111 the gallery
     * pick, 69 the crop result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                Uri imageUri;
                if (outputFile == null) {
                    break;
                }
                // Below Android N a file Uri is built directly; from N on the FileProvider
                // authority is the package name plus ".FileProvider".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    imageUri = Uri.fromFile(outputFile);
                } else {
                    imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile != null && imageUri != null) {
                    // A result code of 0 means the capture was cancelled, so the empty file is
                    // deleted and no slot changes.
                    if (resultCode == 0) {
                        outputFile.delete();
                        return;
                    }
                    String capturePath = outputFile.getAbsolutePath();
                    LocalMedia localMedia = new LocalMedia();
                    // Recorded as the compress path so the list has the same shape as a gallery
                    // selection.
                    localMedia.setCompressPath(capturePath);
                    selectedList.clear();
                    selectedList.add(localMedia);
                    chooseImageEnd(capturePath);
                }
                break;
            case 111:
                if (data != null) {
                    // The selector's list replaces selectedList; only its first entry is converted
                    // and used.
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    mediaInfo = null;
                    if (selectedList != null && selectedList.size() > 0) {
                        mediaInfo = MediaUtil.transfer(selectedList.get(0));
                    }
                    if (mediaInfo != null) {
                        chooseImageEnd(mediaInfo.getFilePath());
                    }
                }
                break;
            case 69:
                // The cropped file's path is sent over RxBus instead of filling a slot here.
                if (data != null && resultCode == android.app.Activity.RESULT_OK) {
                    //剪切图片
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        String cropPath = resultUri.getPath();
                        RxBus.get().send(cropPath);
                    }
                }
                break;
        }
    }


    /**
     * 验证输入内容合法性
     */
    private void checkInfoComplete() {
        // Checks run in order first slot, second slot, trimmed ID, so an ID of only spaces counts
        // as empty.
        if (TextUtils.isEmpty(firstPath)) {
            isSubmitEnabled.set(false);
        } else if (TextUtils.isEmpty(secondPath)) {
            isSubmitEnabled.set(false);
        } else if (TextUtils.isEmpty(cvb.edtServiceDis.getText().toString().trim())) {
            isSubmitEnabled.set(false);
        } else {
            isSubmitEnabled.set(true);
        }
        // Forces bound views to refresh even when the value did not change.
        isSubmitEnabled.notifyChange();
    }

    @Override
    public void detach() {
        // Releases subscriptions registered with RxDisposableManager under this object; the HTTP
        // requests are bound to the activity lifecycle instead.
        RxDisposableManager.unsubscribe(this);
    }

    // 输入监听
    public final ReplyCommand<String> nickNameChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        // Each text change from the bound field reruns checkInfoComplete; the new text itself is
        // ignored.
        @Override
        public void accept(@io.reactivex.annotations.NonNull String s) {
            //检查信息完成度
            checkInfoComplete();
        }
    });

}
