/*
 * View model for a screen where the user shoots or picks a photo, crops it and uploads it as their
 * image. clickAdd checks camera and storage permissions and opens the pick dialog, and pickAvatar
 * starts the camera or the gallery. onActivityResult sends the result to the cropper and posts the
 * cropped path on RxBus; the bus subscription made in the constructor stores it in avatarPath and
 * updates the bound fields. clickSumbit fetches an OSSModel, uploadAvatarOss pushes the file to
 * object storage on an IO thread, and uploadTantanImg sends the returned key with userId to the
 * server, closing the screen on success. When opened with TYPE_RIGHT, the user's existing image is
 * loaded first.
 */
package cn.welbenix.mapgo.vm.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.DiscoverApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityTantanUploadBinding;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.activity.TantanUploadActivity;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.common.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.michaelflisar.rxbus2.RxBus;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TantanUploadActivityVM extends BaseVM {

    private static final String TAG = "TantanUploadActivityVM";

    /**
     * Values of the "extra_tantan_from" intent extra; a missing extra reads as 0, TYPE_DIALOG,
     * which skips loading the existing image.
     */
    public static final int TYPE_DIALOG = 0;
    public static final int TYPE_RIGHT = 1;

    /**
     * Camera target file set by pickAvatar position 0 and read back under request code 110; while
     * it is null, a 110 result is ignored.
     */
    private File outputFile;

    /**
     * upload_url gets the cropped path, showEnabled turns true once any image is shown (cropped or
     * fetched), and submitEnabled mirrors whether avatarPath is non-empty.
     */
    public final ObservableField<String> upload_url = new ObservableField<>();
    public final ObservableField<Boolean> showEnabled = new ObservableField<>();
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();


    private TantanUploadActivity activity;
    private ActivityTantanUploadBinding binding;

    /**
     * Local path of the image to upload; both null and "" count as nothing selected and make
     * clickSumbit return early.
     */
    private String avatarPath = null;

    /**
     * Replaced by BaseConfig.getUserId() in init(), which runs before any request reads it.
     */
    private long userId = 111222473;

    /**
     * Lets the binding push a path directly; unlike the bus subscription, it updates only
     * avatarPath and submitEnabled, not upload_url or showEnabled.
     */
    public final ReplyCommand<String> imgChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            avatarPath = s;
            submitEnabled.set(!TextUtils.isEmpty(avatarPath));
        }
    });

    /**
     * ossModel is filled by the token response in clickSumbit and read by uploadAvatarOss;
     * objectKey is filled by the storage upload and sent by uploadTantanImg.
     */
    private OSSModel ossModel;
    private String objectKey;
    private ProgressHUD progressHUD;
    private int type;

    public TantanUploadActivityVM(TantanUploadActivity activity, ActivityTantanUploadBinding binding) {
        this.activity = activity;
        this.binding = binding;

        // init must come before getUserBombUrl so that request carries the real user id.
        init();

        progressHUD = new ProgressHUD(activity);

        type = activity.getIntent().getIntExtra("extra_tantan_from", 0);

        if (type == TYPE_RIGHT ){
            getUserBombUrl();
        }

        // Receives every String sent on the bus for this activity, including the cropped path
        // posted under UCrop.REQUEST_CROP; detach releases the binding.
        RxBusBuilder.create(String.class).
                withBound(activity).
                subscribe(avatarPath -> {
                    L.d(TAG, "TantanUploadActivityVM, imagePath == " + avatarPath);
                    this.avatarPath = avatarPath;
                    activity.changeBg(this.avatarPath);
                    upload_url.set(avatarPath);
                    // ObservableField.set notifies only when the value changes, so notifyChange
                    // forces a refresh even when the same path arrives again.
                    upload_url.notifyChange();
                    showEnabled.set(true);
                    showEnabled.notifyChange();
                    submitEnabled.set(!TextUtils.isEmpty(this.avatarPath));
                });

        // Passed to the gallery picker as the current selection and replaced by the picker's
        // result.
        selectedList = new ArrayList<>();

    }

    private void init(){
        userId = BaseConfig.getUserId();
        // avatarPath is still null here, so submit starts disabled.
        submitEnabled.set(!TextUtils.isEmpty(avatarPath));
        showEnabled.set(false);
        showEnabled.notifyChange();
    }

    /**
     * Does nothing without a selected path; otherwise the token response is stored and the storage
     * upload starts, while a token error is only logged, with no toast.
     */
    public void clickSumbit(){
        if (TextUtils.isEmpty(avatarPath))
            return;
        HttpClient.getApi(ComApi.class)
                .getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        L.d(TAG, "ossModel == " + ossModel);
                        TantanUploadActivityVM.this.ossModel = ossModel;
                        uploadAvatarOss();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        L.d(TAG, "ossModel error == " + e.getMessage());
                    }
                });
    }

    /**
     * Sends userId and the storage key; on success it shows a toast and finishes the activity
     * after 1000 ms, and on failure it shows a toast and stays open.
     */
    private void uploadTantanImg(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        jsonObject.put("bomburl", objectKey);
        HttpClient.getApi(DiscoverApi.class)
                .uploadTantanImg(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onNext2(@NonNull String s) {
                        ToastUtil.showToast(TantanUploadActivityVM.this.activity,
                                TantanUploadActivityVM.this.activity.getString(R.string.tt_uploadimg_success));
                        CallUtil.asyncCall(1000, () -> TantanUploadActivityVM.this.activity.finish());
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        ToastUtil.showToast(TantanUploadActivityVM.this.activity,
                                TantanUploadActivityVM.this.activity.getString(R.string.tt_uploadimg_fail));
                    }
                });
    }

    /**
     * Resets avatarPath to "", which disables submit; upload_url keeps its previous value.
     */
    public void clickClear(){
        avatarPath = "";
        submitEnabled.set(!TextUtils.isEmpty(avatarPath));
        activity.changeBg();
        showEnabled.set(false);
        showEnabled.notifyChange();
    }

    /**
     * The dialog opens only when both permissions are already granted; otherwise they are
     * requested with a rationale under request code 101.
     */
    public void clickAdd(){
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            showPickDialog();
        }else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permissions);
        }
    }

    public void showPickDialog() {
        // Skips the dialog once the activity is gone or finishing, so no fragment is shown on a
        // dying host.
        if (activity != null && !activity.isFinishing()) {
            BottomPhotoPickDialog.newInstance().show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
        }
    }


    /**
     * The progress HUD is dismissed on both success and error before moving on; a successful
     * upload chains into uploadTantanImg.
     */
    private void uploadAvatarOss(){
        progressHUD.show();

        OSSHelper ossHelper = OSSHelper.getInstance(ossModel);

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                // uploadImageSync blocks until the upload ends, which is why the source is
                // subscribed on Schedulers.io().
                String objectKey = ossHelper.uploadImageSync(avatarPath);
                emitter.onNext(objectKey);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String objectKey) {
                        progressHUD.dismiss();
                        TantanUploadActivityVM.this.objectKey = objectKey;
                        uploadTantanImg();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) {
                        progressHUD.dismiss();
                        ToastUtil.showToast(TantanUploadActivityVM.this.activity,
                                TantanUploadActivityVM.this.activity.getString(R.string.tt_uploadimg_fail));
                    }
                });

    }

    /**
     * Called with the pick dialog's position: 0 shoots a photo into a file named "<current
     * millis>.jpg", 1 opens the gallery with request code 111, and any other position does
     * nothing.
     */
    public void pickAvatar(View view, int position) {

        switch (position) {
            case 0:
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectPicture(activity,selectedList,111);
                break;
            default:
                break;
        }
    }

    private List<LocalMedia> selectedList ;


    /**
     * Both sources end in the cropper: camera (110) and gallery (111) start a crop, and
     * UCrop.REQUEST_CROP posts the cropped path on RxBus for the constructor's subscription.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                Uri outputUri;
                if (outputFile == null)
                    return;
                // Below API 24 a plain file URI is built; from API 24 on, a FileProvider URI with
                // authority "<package>.FileProvider" is used instead.
                if (Build.VERSION.SDK_INT < 24) {
                    outputUri = Uri.fromFile(outputFile);
                } else {
                    outputUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile == null || outputUri == null)
                    return;
                if (resultCode == Activity.RESULT_CANCELED) {
                    //拍照取消，删除文件
                    outputFile.delete();
                    return;
                }
                // Crops from the absolute file path of the captured photo.
                ImageHelper.startCrop(activity, outputFile.getAbsolutePath());
                break;
            case 111:
                // Without data, nothing changes; with a selection, only its first item is cropped.
                if (data != null) {
                    selectedList.clear();
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedList) {
                    }

                    if (selectedList != null && selectedList.size() > 0)
                        ImageHelper.startCrop(activity, selectedList.get(0).getPath());
                }
                break;

            case UCrop.REQUEST_CROP:
                // Cropped output is used only on RESULT_OK with data; a cancelled crop leaves the
                // current image unchanged.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    Uri cropUri = UCrop.getOutput(data);
                    String cropPath = cropUri.getPath();
                    RxBus.get().send(cropPath);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the user's existing image as the background and enables the image view, but leaves
     * avatarPath untouched, so submit stays disabled until a new image is picked; errors are
     * ignored.
     */
    private void getUserBombUrl(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", userId);
        HttpClient.getApi(DiscoverApi.class)
                .getUserBombUrl(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onNext2(@NonNull String s) {
                        TantanUploadActivityVM.this.activity.changeBg(s);
                        showEnabled.set(true);
                        showEnabled.notifyChange();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * Releases the RxBus subscription bound to the activity in the constructor.
     */
    @Override
    public void detach() {
        RxDisposableManager.unsubscribe(activity);
    }
}
