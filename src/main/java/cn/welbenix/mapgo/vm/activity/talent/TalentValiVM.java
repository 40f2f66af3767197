/*
 * View model for a skill-application screen where the user picks one image and one video, enters a
 * price and a description, chooses a service area and submits. Each pick handler sets type (1
 * image, 2 video), checks camera and storage permission and opens a picker; the activity passes
 * the result to onActivityResult, and chooseImageEnd stores the path in avatarPath or videoPath
 * and refreshes the submit flag and reload buttons. Submitting runs a chain: clickComplete fetches
 * an upload token into ossModel, uploadAvatarOss uploads the image, uploadVideoInfo uploads a
 * first-frame image and the video, and completeInfo posts everything and closes the screen. The
 * service area arrives through onEvent, and detach releases the bus subscriptions and the running
 * upload.
 */
package cn.welbenix.mapgo.vm.activity.talent;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.FileUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityTalentValiBinding;
import cn.welbenix.mapgo.event.ServerAreaEvent;
import cn.welbenix.mapgo.event.SkillUpEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.utils.BitmapUtil;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.widgets.dialog.DatePickDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Bound to one ComBaseActivity and its binding for its whole life; picker results and area events
 * reach it only through the public onActivityResult and onEvent, so the host activity has to call
 * them.
 */
public class TalentValiVM extends BaseVM {
    private static final String TAG = "TalentValiVM";
    /**
     * 地址
     */
    private String address,poiName;
    /**
     * Built in uploadAvatarOss from the fetched token and reused by uploadVideoInfo, so the video
     * upload depends on the image upload having run first.
     */
    private OSSHelper ossHelper;
    private long skillId;
    private String skillName;
    /**
     * latitude and longitude stay 0 until onEvent sets them; clickServerArea treats a latitude of
     * 0 as no area chosen yet.
     */
    private double latitude;
    private double longitude;
    /**
     * Trimmed length of the description, kept current by textChangedCommand and checked by check()
     * against a limit of 500.
     */
    int textNum;

    /**
     * 地址显示
     */
    public final ObservableField<String> locationField = new ObservableField<>();
    /**
     * Recomputed by checkInfoComplete; true only when image, video and price are all present.
     */
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean();
    public final ObservableField<String> submitTextField = new ObservableField<>();
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> videoUrlField = new ObservableField<>();
    /**
     * Set true once a video path is chosen and never reset in this class.
     */
    public final ObservableField<Boolean> isShowPlay = new ObservableField<>();
    /**
     * Counter text shown under the description, formatted from textNum.
     */
    public final ObservableField<String> tvnumberof = new ObservableField<>();
    private ComBaseActivity activity;
    private ActivityTalentValiBinding cvb;
    private File outputFile;
    /**
     * Passed to the pickers as the current selection, cleared before each pick, and replaced by
     * the picker's own list when results arrive with request code 111.
     */
    private List<LocalMedia> selectedList;
    /**
     * Converted from the first picked item; set to null for camera shots so chooseImageEnd decides
     * by type alone.
     */
    private MediaInfo mediaInfo;
    private String avatarPath;
    private String videoPath;
    /**
     * 1 means image and 2 means video; every click handler sets it before opening a picker, and it
     * chooses both the picker and the field a picked path goes to.
     */
    private int type = 1;
    public final ObservableBoolean isBirthdayChosen = new ObservableBoolean(false);
    /**
     * objectKey comes from the image upload, imageKey and videoKey from uploadVideoInfo;
     * completeInfo sends all three.
     */
    private String objectKey, videoKey, imageKey;
    /**
     * Local path of the first-frame JPEG written by uploadVideoInfo, deleted after a successful
     * submit; an empty string until then.
     */
    private String videoFirstPath = "";
    private MediaInfo videoInfo;
    /**
     * 进度弹窗
     */
    private ProgressHUD progressHUD;
    /**
     * 取消订阅
     */
    private Disposable disposable;
    /**
     * 阿里云配置
     */
    private OSSModel ossModel;
    /**
     * Single-entry list handed to the image preview, refilled by notifyMedias.
     */
    private ArrayList<String> medias = new ArrayList<>();
    /**
     * Computed by clickFinish and read by checkIsEdit to decide whether to ask before leaving.
     */
    public final ObservableBoolean isHasEidt =new ObservableBoolean(false);

    /**
     * Each change re-runs checkInfoComplete, so the submit flag follows the text as it is typed.
     */
    public final ReplyCommand<String> nickNameChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            checkInfoComplete();
        }
    });

    /**
     * Reads the description straight from the edit box rather than from s; for example "  abc  "
     * trims to "abc", giving textNum 3 and a counter formatted with 3.
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            String qq = cvb.edtServiceRemark.getText().toString().trim();
            textNum=qq.length();
            tvnumberof.set(activity.getString(R.string.f_text_num_200,textNum));
        }
    });


    /**
     * cvb is assigned before getIntent runs because getIntent writes the toolbar title through it;
     * the counter starts formatted with 0.
     */
    public TalentValiVM(final ComBaseActivity activity, ActivityTalentValiBinding cityAuthBinding) {
        this.activity = activity;
        this.cvb = cityAuthBinding;
        submitTextField.set(activity.getString(R.string.please_complete_info));
        tvnumberof.set(activity.getString(R.string.f_text_num_200,0));
        getIntent();
        selectedList = new ArrayList<>();
        cityAuthBinding.edtServiceRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true, marking the action handled, only for an Enter key event; IME
                // actions arrive with a null event and fall through to default handling.
                boolean isEnter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                return isEnter;
            }
        });
    }

    /**
     * 获取Intent
     */
    private void getIntent() {
        // skillId defaults to 0 when the extra is missing, and a missing skill name is
        // concatenated into the title as "null".
        Intent intent = activity.getIntent();
        skillName = intent.getStringExtra("extra_skill_name");
        skillId = intent.getLongExtra("extra_skill_id", 0);
        cvb.toolBar.setTitle("成为"+skillName+"达人");
    }

    /**
     * Reapplies the same title built in getIntent from skillName.
     */
    public void setToolTitle() {
        cvb.toolBar.setTitle("成为"+skillName+"达人");
    }

    /**
     * 选择生日
     */
    public void chooseBirthday(View view) {
        // Only shows the dialog; no date result is read back in this class.
        DatePickDialog.newInstance()
                .show(activity.getSupportFragmentManager(), "birthdayChooseFragment");
    }

    /**
     * 点击视频中心
     * @param view
     */
    public void clickVideoCenter(View view) {
        // type is set to 2 even when an existing video is just being played, so a later result is
        // treated as video.
        type = 2;
        if (videoPath!=null&&!TextUtils.isEmpty(videoPath)){
            Navigation.startVideo(videoPath);
        }else {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (PermissionChecker.hasPermissions(activity, permissions)) {
                showPickDialog();
            } else {
                PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permissions);
            }
        }
    }

    /**
     * 点击中心图片
     * @param view
     */
    public void clickImageCenter(View view){
        // With an image already chosen it opens a preview of that one path at index 0; otherwise
        // it asks for permission or opens the image picker.
        type =1;
        if (avatarPath!=null&&!TextUtils.isEmpty(avatarPath)){
            notifyMedias();
            Navigation.startPreview(medias, 0,false,false);
        }else {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (PermissionChecker.hasPermissions(activity, permissions)) {
                showPickDialog();
            } else {
                PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permissions);
            }
        }
    }

    /**
     * 通知图片数据Data变化
     */
    private void notifyMedias() {
        // Clearing first keeps the list at exactly one entry however often the preview opens.
        medias.clear();
        medias.add(avatarPath);
    }

    /**
     * 点击上传照片
     *
     * @param view
     */
    public void clickUploadAvatar(View view) {
        // Unlike clickImageCenter, always opens the picker, so a new pick replaces an existing
        // image; permission is requested with code 101 when missing.
        type = 1;
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permissions);
        }
    }

    /**
     * 点击上传视频
     * @param view
     */
    public void clickUploadVideo(View view){
        type =2;
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permissions);
        }
    }

    /**
     * 打开图片或视频选择
     */
    public void showPickDialog() {
        // Both pickers report with request code 111 and get 1 as their last argument; selectedList
        // is emptied first so no earlier pick is preselected.
        selectedList.clear();
        if (type == 1) {
            ImageHelper.selectMorePicture(activity, selectedList, 111, 1);
        } else {
            ImageHelper.selectMultiVideo(activity, selectedList, 111, 1);
        }
    }


    /**
     * 选择图片后的逻辑
     *
     * @param imagePath
     */
    public void chooseImageEnd(String imagePath) {
        // Image branch only when type is 1 and mediaInfo is null (camera shot) or has getType() 1;
        // for example type 2, or a picked item with another type, lands in the video branch even
        // if the image button started it.
        if ((mediaInfo == null || mediaInfo.getType()==1)&&type==1) {
            L.d(TAG, "CompleteInfoVM, imagePath == " + imagePath);
            avatarPath = imagePath;
            avatarUrlField.set(imagePath);
        }else {
            videoPath = imagePath;
            videoUrlField.set(imagePath);
            isShowPlay.set(true);
        }
        // Both refreshes run after every pick, whichever branch stored the path.
        checkInfoComplete();
        changeReload();
    }

    /**
     * 确认技能信息
     */
    private void completeInfo() {
        // Runs the length check again, since uploadVideoInfo calls this directly after the
        // uploads.
        if (!check()) return;
        JSONObject jsonObject = new JSONObject();
        // An http image path was not uploaded, so an empty icon is sent; otherwise the uploaded
        // key goes in as videoCover.
        if(avatarPath.startsWith("http")){
            jsonObject.put("icon","");
        }else {
            jsonObject.put("videoCover",objectKey);
        }
        // On the http path no upload runs, so videoKey and imageKey hold whatever an earlier run
        // left, or null.
        jsonObject.put("videoUrl",videoKey);
        jsonObject.put("videoFirstFrame",imageKey);
        // The price text must parse as a decimal, or BigDecimal throws NumberFormatException; it
        // is rounded half-up to a whole number, e.g. "12.5" becomes 13 and "12.4" becomes 12.
        jsonObject.put("skillPrice",new BigDecimal(cvb.edtServicePrice.getText().toString()).setScale(0, BigDecimal.ROUND_HALF_UP));
        // Coordinates and address are the values onEvent stored from the service area screen.
        jsonObject.put("longitude",String.valueOf(longitude));
        jsonObject.put("latitude",String.valueOf(latitude));
        // Empty strings replace a missing place name or address.
        jsonObject.put("poiName",locationField.get() == null ? "" : locationField.get());
        jsonObject.put("address",address == null ? "" : address);
        jsonObject.put("description",EditUtils.replacehang(cvb.edtServiceRemark.getText().toString()));
        jsonObject.put("skillId",skillId);

        // Fixed at 0 for every submission from this screen.
        jsonObject.put("authenticationId",0);
        // bindToLifecycle ties the request to the activity's lifecycle so it does not deliver
        // after the screen goes away.
        HttpClient.getApi(TalentApi.class)
                .techniquee(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        // Success broadcasts SkillUpEvent, removes the temporary first-frame file
                        // and closes the screen.
                        UIUtils.toastMessage("认证技能提交");
                        EventBus.getDefault().post(new SkillUpEvent());
                        FileUtils.deleteFile(videoFirstPath, activity);
                        activity.finish();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure the screen stays open with its data, so the user can submit
                        // again.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * 点击提交
     */
    public void clickComplete() {
        // Only the description length is checked before the network call; the fields tracked by
        // isSubmitEnabled are not re-checked here.
        if (!check()) return;
        HttpClient.getApi(ComApi.class).getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        L.d(TAG, "ossModel == " + ossModel);
                        // Stored so uploadAvatarOss can build its helper from it.
                        TalentValiVM.this.ossModel = ossModel;
                        //上传头像至OSS
                        if(avatarPath.startsWith("http")){
                            // An http image path skips both uploads, the video's included, and
                            // goes straight to completeInfo.
                            completeInfo();
                        }else {
                            uploadAvatarOss();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // A token failure is only logged; the user sees no message and no upload
                        // starts.
                        L.d(TAG, "ossModel error == " + e.getMessage());
                    }
                });
    }

    /**
     * 上传头像至OSS服务器
     */
    private void uploadAvatarOss() {
        // A fresh token was just fetched, so the helper is built from it before any upload.
        ossHelper = OSSHelper.getInstance(ossModel);
        /**
         * 上传头像到oss服务器,开启子线程,主线程回调
         */
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                try {
                    // The upload runs synchronously on the io thread and its returned key is the
                    // single value emitted.
                    e.onNext(ossHelper.uploadImageSync(avatarPath));
                    e.onComplete();
                } catch (Exception e1) {
                    // tryOnError drops the error once detach has disposed the upload.
                    e.tryOnError(e1);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Runs on the subscribing thread, the main thread here, so the HUD can be
                        // shown; its cancel listener is empty, so cancelling only closes the HUD
                        // while the upload continues.
                        disposable = d;
                        /**
                         * 正常情况下显示progressDialog
                         */
                        progressHUD = ProgressHUD.showAlways(activity, true, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        });
                    }

                    @Override
                    public void onNext(@NonNull String s) {
                        L.d("yf", "objectKey == " + s);
                        // The HUD is left showing while the chain moves on to the video upload.
                        objectKey = s;
                        uploadVideoInfo();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure the chain stops here: no video upload and no submit.
                        UIUtils.toastMessage(R.string.image_upload_fail);
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Saves the video's first frame beside the video as image-<current millis>.jpg, uploads that
     * frame and then the video, and signals success with an empty JSONObject.
     */
    private void uploadVideoInfo() {
        Observable<JSONObject> observable = Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JSONObject> e) {
                try {
                    //上传视频和视频首帧到OSS
                    File file = new File(videoPath);
                    Bitmap bitmap = MediaUtil.getFirstFrame(videoPath);
                    String fileName = "image-" +
                            System.currentTimeMillis() + ".jpg";
                    String imagePath = file.getParent() + File.separator + fileName;
                    BitmapUtil.saveBitmap2File(bitmap, file.getParent(), fileName);
                    // Frame first, then video; a failure in either goes to onError and the submit
                    // never runs.
                    imageKey = ossHelper.uploadImageSync(imagePath);
                    videoKey = ossHelper.uploadVideoSync(videoPath);
                    JSONObject jsonObject = new JSONObject();

                    // Recorded only after both uploads succeed, so the file is deleted only by a
                    // successful submit.
                    videoFirstPath = imagePath;
                    e.onNext(jsonObject);
                } catch (Exception e1) {
                    e.tryOnError(e1);
                }

            }
        });
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Overwrites the image upload's disposable, so detach now cancels this
                        // upload.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull JSONObject jsonObject) {
                        // The HUD from uploadAvatarOss is closed here, just before the submit
                        // request.
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                        completeInfo();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The HUD is closed and the form is left unchanged.
                        UIUtils.toastMessage("上传视频失败");
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same submit flow as clickComplete, reached from another binding.
     */
    public void clickLogin(View view) {
        clickComplete();
    }


    /**
     * 添加头像和视频
     *
     * @param view
     * @param position
     */
    public void pickAvatar(View view, int position) {
        // Position 0 takes a photo into a timestamp-named file whose result comes back with code
        // 110; position 1 opens the combined picker (code 111); any other position does nothing.
        switch (position) {
            case 0:
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectMultiPicturesOrVideo(activity, selectedList, 111, 1);
                break;
        }
    }

    /**
     * Handles three request codes: 69 for a crop result, 110 for a camera shot and 111 for picker
     * output; other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // The cropped path is sent over RxBus rather than applied to the form here.
            case 69:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    String path = resultUri.getPath();
                    RxBus.get().send(path);
                }
                break;
            case 110://拍照选择图片后的结果
                Uri takePhotoUri;
                // A null outputFile means no photo was started from this object, so the result is
                // dropped.
                if (outputFile == null)
                    return;
                // Below API 24 a file Uri is built; from 24 on, FileProvider is used with the
                // authority package name plus ".FileProvider".
                if (Build.VERSION.SDK_INT < 24)
                    takePhotoUri = Uri.fromFile(outputFile);
                else
                    takePhotoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                // outputFile is checked before the Uri is built; this also checks the built Uri.
                if (outputFile == null || takePhotoUri == null)
                    return;

                // A cancelled capture deletes the file made for it; any other result code is
                // treated as a photo taken.
                if (resultCode == Activity.RESULT_CANCELED) {
                    outputFile.delete();
                } else {
                    String path = outputFile.getAbsolutePath();
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(path);
                    selectedList.clear();
                    selectedList.add(localMedia);
                    // Cleared so chooseImageEnd routes the photo by type alone.
                    mediaInfo = null;
                    chooseImageEnd(path);
                }
                break;

            case 111://相册选择图片后的结果
                if (data != null) {
                    // The picker's list replaces selectedList, so its next opening preselects
                    // these items.
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    mediaInfo = null;
                    if (selectedList!=null&&selectedList.size()>0){
                        mediaInfo = MediaUtil.transfer(selectedList.get(0));
                    }
                    // If the picker returns an empty list, mediaInfo stays null and nothing is
                    // applied.
                    if (mediaInfo != null)
                        chooseImageEnd(mediaInfo.getFilePath());
                }
                break;
        }

    }

    /**
     * All three must be present; e.g. image and video chosen but the price only spaces gives
     * false.
     */
    private void checkInfoComplete() {
        if (TextUtils.isEmpty(avatarPath)){
            isSubmitEnabled.set(false);
        } else if (TextUtils.isEmpty(videoPath)) {
            isSubmitEnabled.set(false);

        }else if (TextUtils.isEmpty(cvb.edtServicePrice.getText().toString().trim())) {
            isSubmitEnabled.set(false);
        } else {
            isSubmitEnabled.set(true);
        }
        // Forces observers to refresh even when the value did not change.
        isSubmitEnabled.notifyChange();
    }

    /**
     * Each reload button is shown only once its path is set.
     */
    private void changeReload() {
        if (TextUtils.isEmpty(avatarPath)){
            cvb.reloadImage.setVisibility(View.GONE);
        }else {
            cvb.reloadImage.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(videoPath)){
            cvb.reloadVideo.setVisibility(View.GONE);
        }else {
            cvb.reloadVideo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the description length is checked; for example 501 characters shows a toast and returns
     * false, while exactly 500 passes.
     */
    private boolean check() {
        if (textNum>500){
            UIUtils.toastMessage("技能说明文字太多");
            return false;
        }
        return true;
    }

    /**
     * 选择服务区域
     */
    public void clickServerArea() {
        // With no area picked yet, the app's stored location is used, parsed from strings with
        // Double.parseDouble, which throws if those strings aren't numbers.
        if (latitude == 0) {
            Navigation.startTalentLocal(Double.parseDouble(AppConfig.getLongitude()), Double.parseDouble(AppConfig.getLatitude()), AppConfig.getPoiName(), AppConfig.getLocationAddress());
        } else {
            Navigation.startTalentLocal(longitude, latitude, locationField.get(), address);
        }
    }

    /**
     * Takes all four values from one model: latitude and longitude, the place name shown in
     * locationField, and the address sent on submit.
     */
    public void onEvent(ServerAreaEvent event) {
        latitude = event.getModel().getLatitude();
        longitude = event.getModel().getLongitude();
        locationField.set(event.getModel().getPoi());
        address = event.getModel().getAddress();
    }

    /**
     * 检查页面是否已有编辑内容
     */
    public void clickFinish() {
        // Ends true when any of image, video, edtServiceDis, price or remark is non-empty after
        // trimming; each later empty check keeps the earlier value, so only the first step can set
        // false.
        if (!TextUtils.isEmpty(avatarPath)) {
            isHasEidt.set(true);
        }else {
            isHasEidt.set(false);
        }
        if (TextUtils.isEmpty(videoPath)) {
            isHasEidt.set(isHasEidt.get());
        }else {
            isHasEidt.set(true);
        }
        if (TextUtils.isEmpty(cvb.edtServiceDis.getText().toString().trim())) {
            isHasEidt.set(isHasEidt.get());
        }else {
            isHasEidt.set(true);
        }
        if (TextUtils.isEmpty(cvb.edtServicePrice.getText().toString().trim())) {
            isHasEidt.set(isHasEidt.get());
        }else {
            isHasEidt.set(true);
        }
        if (TextUtils.isEmpty(cvb.edtServiceRemark.getText().toString().trim())) {
            isHasEidt.set(isHasEidt.get());
        }else {
            isHasEidt.set(true);
        }
    }

    /**
     * 查看示例
     */
    public void clickExcemple() {
        // Opens a fixed help page in the in-app web view.
        Navigation.startWebView("https://help.example/skill_example", "", "0");
    }

    /**
     * Reads isHasEidt as clickFinish last left it, so clickFinish has to run first for the answer
     * to reflect the current form.
     */
    public void checkIsEdit(){
        if (!isHasEidt.get()){
            EditUtils.hideSoftInput(activity);
            activity.finish();

        }else {
            final TantanDialog dialog =TantanDialog.newInstance();
            dialog.setContetnt("确定放弃当前页面内容吗？");
            dialog.setCancelable(false);
            // Position 0 only closes the dialog; position 1 finishes the activity and then closes
            // the dialog.
            dialog.setClickListener((position) -> {
                switch (position) {
                    case 0://取消
                        dialog.dismiss();
                        break;
                    case 1:
                        activity.finish();
                        dialog.dismiss();
                        break;
                }
            });
            dialog.show(activity.getSupportFragmentManager(),"TantanDialog");
        }
    }

    @Override
    public void detach() {
        // RxBus subscriptions tied to this object are released and the running upload is
        // disposed.
        RxDisposableManager.unsubscribe(this);
        // disposable holds only the latest upload subscription and is never cleared after a run
        // ends; disposing a finished one has no effect.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
