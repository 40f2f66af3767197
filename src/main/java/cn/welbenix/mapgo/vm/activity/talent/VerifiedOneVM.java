/*
 * Drives a real-name verification screen where the user fills two image slots from camera or
 * gallery and types an ID number, then submits them. The `type` field records which slot was
 * opened last, so `onActivityResult` hands the chosen path to `chooseImageEnd`, which stores it in
 * `firstPath` or `secondPath`; `checkInfoComplete` enables submit only when both paths and the ID
 * text are non-empty. Submission is a chain in which each step starts from the previous step's
 * success callback on the main thread: `clickComplete` checks the ID, fetches an STS token, then
 * `uploadAvatarOss`, `uploadVideoInfo` and `completeInfo` run in that order. On success the
 * activity finishes and a `RealNameEvent` is posted on EventBus.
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
import android.text.TextUtils;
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
import cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding;
import cn.welbenix.mapgo.event.RealNameEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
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

public class VerifiedOneVM extends BaseVM {

    /**
     * Used for the debug logs in this class, though the upload callbacks log under their own tag.
     */
    private static final String TAG = "TalentValiVM";
    public final ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * Recomputed by checkInfoComplete after every image pick and every change to the ID text.
     */
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean(false);
    public final ObservableField<String> submitTextField = new ObservableField<>();
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> videoUrlField = new ObservableField<>();
    public final ObservableField<Boolean> isShowPlay = new ObservableField<>();
    public final ObservableBoolean isBirthdayChosen = new ObservableBoolean(false);

    private MediaInfo videoInfo;
    //图片
    private String firstPath;
    /**
     * A path that starts with "http" is treated as already on the server, so no storage key is
     * sent for it and clickComplete skips the uploads.
     */
    private String secondPath;

    /**
     * Filled by the STS token response in clickComplete; uploadAvatarOss builds ossHelper from it,
     * and uploadVideoInfo reuses that helper, so the second upload relies on the first having
     * started.
     */
    private OSSModel ossModel;
    private OSSHelper ossHelper;
    private ComBaseActivity activity;
    private ActivityVerifyOneBinding cvb;

    /**
     * Storage keys returned by the two uploads; completeInfo sends them as cardHandAbove and
     * cardHandBack.
     */
    private String objectKey;
    private String secondKey;
    private Disposable disposable;


    /**
     * Request code sent with the camera and storage permission request from both upload click
     * handlers.
     */
    private static final int RC_CAMERA = 101;
    /**
     * Given to the gallery picker as its preselection, replaced by the picker's result in the 111
     * branch, and cleared each time the pick dialog opens.
     */
    private List<LocalMedia> selectedList;
    private MediaInfo mediaInfo;
    /**
     * 1 selects the first image slot and 2 the second; the click handlers set it before the dialog
     * opens, and chooseImageEnd reads it when the result arrives.
     */
    private int type = 1;//默认头像

    /**
     * Shown when the first upload subscribes and shared by both uploads; it is dismissed on either
     * upload's error or when the second upload completes.
     */
    private ProgressHUD progressHUD;
    /**
     * Camera target created in pickAvatar index 0 and read back in the 110 branch of
     * onActivityResult.
     */
    private File outputFile;

    /**
     * Runs on each change of the bound text but ignores the value; checkInfoComplete reads the ID
     * field directly.
     */
    public final ReplyCommand<String> nickNameChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@io.reactivex.annotations.NonNull String s) {
            checkInfoComplete();
        }
    });

    /**
     * Submit starts disabled with a prompt text, and selectedList is created here so that
     * showPickDialog can clear it.
     */
    public VerifiedOneVM(ComBaseActivity activity, ActivityVerifyOneBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        submitTextField.set(activity.getString(R.string.please_complete_info));
        isSubmitEnabled.set(false);
        selectedList = new ArrayList<>();
    }

    /**
     * Opens the date picker under a fixed fragment tag.
     */
    public void chooseBirthday(View view) {
        DatePickDialog.newInstance().show(activity.getSupportFragmentManager(), "birthdayChooseFragment");
    }


    //选择图片结束
    public void chooseImageEnd(String imagePath) {

        // Type 1 fills the first slot and any other value fills the second; for example, after
        // clickUploadSecond sets type to 2, the path goes to secondPath and videoUrlField.
        if (type == 1) {
            L.d(TAG, "CompleteInfoVM, imagePath == " + imagePath);
            firstPath = imagePath;
            avatarUrlField.set(imagePath);
        } else {
            secondPath = imagePath;
            videoUrlField.set(imagePath);
        }

        // Re-evaluated so that submit turns on as soon as the last missing item arrives.
        checkInfoComplete();
    }

    //上传头像
    public void clickUploadAvatar(View view) {
        // Set before the permission check so that a later pick still lands in the first slot.
        type = 1;
        // Both camera and storage access are required; when either is missing, the rationale
        // request is made and the dialog is not opened from here.
        String[] permissons = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissons)) {
            this.showPickDialog();
        } else {
            PermissionChecker.requestPermissions
                    (activity, activity.getString(R.string.rational_camera), RC_CAMERA, permissons);
        }
    }

    public void clickUploadSecond(View view) {
        type = 2;
        String[] permissons = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissons)) {
            this.showPickDialog();
        } else {
            PermissionChecker.requestPermissions
                    (activity, activity.getString(R.string.rational_camera), RC_CAMERA, permissons);
        }
    }

    //显示选择对话框
    public void showPickDialog() {
        // A fragment is not shown on a finishing activity, but the selection list is cleared in
        // either case so the gallery opens with nothing preselected.
        if (activity != null && !activity.isFinishing()) {
            BottomPhotoPickDialog bottomPhotoPickDialog = BottomPhotoPickDialog.newInstance();
            bottomPhotoPickDialog.show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
        }
        selectedList.clear();
    }

    //提交实名认证信息
    private void completeInfo() {

        JSONObject objects = new JSONObject();
        // A key is added only for a locally picked image; for a URL the field is omitted from the
        // request.
        if (!firstPath.startsWith("http")) {
            objects.put("cardHandAbove", objectKey);
        }

        if (!secondPath.startsWith("http")) {
            objects.put("cardHandBack", secondKey);
        }

        // The ID is read from the edit text at submit time, not from the verifyCode field; both
        // card fields are always sent empty.
        objects.put("identityCard", cvb.edtServiceDis.getText().toString());
        objects.put("cardAbove", "");
        objects.put("cardBack", "");

        // The request runs on the io scheduler and its result is delivered on the main thread,
        // bound to the activity lifecycle so callbacks stop when that lifecycle ends.
        HttpClient.getApi(TalentApi.class)
                .goToReal(objects)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull Object result) {
                        // The activity is finished first, then listeners elsewhere are told that
                        // verification was submitted.
                        UIUtils.toastMessage("提交成功");
                        activity.finish();
                        EventBus.getDefault().post(new RealNameEvent());
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });

    }


    public void clickComplete() {
        // This local variable shadows the verifyCode field and holds the raw text of the ID input.
        String verifyCode = cvb.edtServiceDis.getText().toString();


        // isLegalId shows its own error toast, so nothing more is needed here.
        if (!isLegalId(verifyCode)) {//身份证号
            return;
        }

        // A fresh STS token is fetched on each submit; on failure it is only logged and no message
        // reaches the user.
        HttpClient.getApi(ComApi.class)
                .getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {

                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull OSSModel data) {
                        L.d(TAG, "ossModel == " + data);
                        ossModel = data;

                        // When the first image is already a URL, both uploads are skipped and
                        // completeInfo runs at once.
                        if (firstPath.startsWith("http")) {
                            completeInfo();
                        } else {
                            uploadAvatarOss();
                        }
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        L.d(TAG, "ossModel error == " + e.getMessage());
                    }
                });

    }

    private void uploadAvatarOss() {
        // Created here and then reused by uploadVideoInfo for the second image.
        ossHelper = OSSHelper.getInstance(ossModel);
        // uploadImageSync blocks, so it runs inside an Observable on the io scheduler and emits
        // the returned key once.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                String key = ossHelper.uploadImageSync(firstPath);
                emitter.onNext(key);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // The cancel listener is empty, so cancelling the HUD does not stop the
                        // upload.
                        progressHUD = ProgressHUD.showAlways(activity, true, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        });
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull String s) {
                        L.d("yf", "objectKey == " + s);
                        // The key is stored before the second upload starts from inside this
                        // callback, and the HUD stays visible throughout.
                        objectKey = s;
                        uploadVideoInfo();
                    }


                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // On failure the HUD is dismissed and the second upload never starts.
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

    private void uploadVideoInfo() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                // Same pattern as the first upload, using secondPath and the same ossHelper.
                String key = ossHelper.uploadImageSync(secondPath);
                emitter.onNext(key);
                emitter.onComplete();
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
                        // onComplete follows this onNext straight away, so the HUD is dismissed
                        // while the submit request is still in flight.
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
     * 登录
     *
     * @param view
     */
    public void clickLogin(View view) {
        // Ignores the view and runs the same submit path as clickComplete.
        clickComplete();
    }


    /**
     * 选头像
     *
     * @param view
     * @param index
     */
    public void pickAvatar(View view, int index) {
        // Index 0 opens the camera and 1 opens the gallery with request code 111 and a limit of
        // one image; any other index does nothing.
        switch (index) {
            case 0:
                // The file is named after the current time in milliseconds, for example
                // 1500000000000.jpg.
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectMorePicture(activity, selectedList, 111, 1);
                break;
        }
    }

    /**
     * OnActivityResult
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Results are dispatched by request code: 110 for the camera, 111 for the gallery and 69
        // for cropping.
        switch (requestCode) {
            case 110://拍照
                Uri photoURI;
                if (outputFile == null) {
                    return;
                }
                // Below API 24 a plain file URI is built; from 24 on, the URI comes from
                // FileProvider under the authority package name plus ".FileProvider". Here the URI
                // is used only for the null check.
                if (Build.VERSION.SDK_INT < 24) {
                    photoURI = Uri.fromFile(outputFile);
                } else {
                    photoURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                }
                // outputFile is checked before the URI is built; the built URI is checked here.
                if (outputFile == null || photoURI == null) {
                    return;
                }
                // Result code 0 is RESULT_CANCELED, so the unused capture file is deleted.
                if (resultCode == 0) {
                    outputFile.delete();
                    return;
                }
                String outputPath = outputFile.getAbsolutePath();
                LocalMedia media = new LocalMedia();
                media.setCompressPath(outputPath);
                // The list is replaced by the single captured photo so it matches what was chosen.
                selectedList.clear();
                selectedList.add(media);
                chooseImageEnd(outputPath);
                break;
            case 111://相册
                if (data == null) {
                    return;
                }
                // The picker's result replaces the list, and only its first item is used.
                selectedList = PictureSelector.obtainMultipleResult(data);
                mediaInfo = null;
                if (selectedList != null && selectedList.size() > 0) {
                    mediaInfo = MediaUtil.transfer(selectedList.get(0));
                }
                if (mediaInfo != null) {
                    chooseImageEnd(mediaInfo.getFilePath());
                }
                break;
            case 69://裁剪
                if (data != null && resultCode == android.app.Activity.RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    // The cropped file's path is broadcast over RxBus instead of being stored in a
                    // slot here.
                    String avatarPath = resultUri.getPath();
                    RxBus.get().send(avatarPath);
                }
                break;
        }
    }

    private void checkInfoComplete() {
        // Any empty item disables submit; the ID is trimmed, so text made only of spaces counts as
        // empty.
        if (TextUtils.isEmpty(firstPath)) {
            isSubmitEnabled.set(false);
        } else if (TextUtils.isEmpty(secondPath)) {
            isSubmitEnabled.set(false);
        } else if (TextUtils.isEmpty(cvb.edtServiceDis.getText().toString().trim())) {
            isSubmitEnabled.set(false);
        } else {
            isSubmitEnabled.set(true);
        }

        // notifyChange makes bound views refresh even when the value is set to what it already
        // was.
        isSubmitEnabled.notifyChange();
    }

    /**
     * The check accepts two formats. The first is an 18-character ID: a 6-digit area code not
     * starting with 0, then a birth year from 18xx, 19xx or 2xxx/3xxx, then month, day, 3 digits,
     * and a final digit or X. The second is a 15-character ID with a 2-digit year and 3 trailing
     * digits. For example, 110101199001011234 passes. Day values 32 to 39 are rejected, but the
     * day is not checked against the month. A failure shows a toast and returns false.
     */
    public boolean isLegalId(String id) {
        // A 15-character value such as 110101900101123 matches the second branch: area 110101,
        // year 90, month 01, day 01, then 123.
        if (id.toUpperCase().matches
                ("(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))" +
                        "(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)" +
                        "|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)")) {
            return true;
        } else {
            UIUtils.toastMessage(R.string.verify_code_error);
            return false;
        }
    }

    @Override
    public void detach() {
        // Releases the RxBus subscriptions registered under this object; the HTTP calls are bound
        // to the activity lifecycle instead.
        RxDisposableManager.unsubscribe(this);
    }
}
