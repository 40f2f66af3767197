/*
 * A view model for a screen that edits the cover image and video of a skill entry. It reads a
 * SkillDetailModel from the launching intent and fills the bound fields with the stored cover,
 * first frame and video URL. Pickers and the camera replace these with local paths, and the shared
 * type field decides whether a pick counts as the image or the video. On submit it fetches STS
 * credentials and uploads, in order, whichever of the cover and video is still a local path (no
 * "http" prefix). Then it posts the resulting keys with the skill and authentication ids, and the
 * chain's steps pass keys to each other through fields.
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
import android.view.View;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivitySkillImageBinding;
import cn.welbenix.mapgo.event.SkillUpEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.talent.SkillDetailModel;
import cn.welbenix.mapgo.utils.BitmapUtil;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.utils.ViewUtils;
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
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 技能修改
 */
public class ModifySkillImageVM extends BaseVM {

    /**
     * Log tag for the L.d calls in this class, except the object key log, which uses its own tag.
     */
    private static final String TAG = "TalentValiVM";

    /**
     * The activity supplies the intent, strings, permission checks, the fragment manager and
     * lifecycle binding for requests; the binding is used for direct view changes.
     */
    private ComBaseActivity activity;
    private ActivitySkillImageBinding cvb;

    /**
     * 地址
     */
    public final ObservableField<String> locationField = new ObservableField<>();
    /**
     * Recomputed by checkInfoComplete as true only when both the cover and video paths are
     * non-empty; initData sets it true without checking.
     */
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean();
    /**
     * Set once in the constructor to the please_complete_info string.
     */
    public final ObservableField<String> submitTextField = new ObservableField<>();
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> videoUrlField = new ObservableField<>();
    /**
     * True when the loaded model carries a non-empty reason, which initData also writes into
     * tvHeadTitle.
     */
    public final ObservableBoolean isHasReason = new ObservableBoolean(false);

    /**
     * Set when the camera is chosen in pickAvatar; onActivityResult case 110 turns it into the
     * chosen path, or deletes it on cancel.
     */
    private File outputFile; //相机拍照输出文件
    /**
     * Holds either a remote URL from the model or a local file path; only a value without the
     * "http" prefix is uploaded on submit.
     */
    private String avatarPath; //已选择的头像本地路径
    /**
     * Same rule as avatarPath; a local value is also the source for the extracted first frame.
     */
    private String videoPath;

    /**
     * Written by each click handler before a picker opens; showPickDialog and chooseImageEnd read
     * it to decide image versus video.
     */
    private int type = 1; //类型 1 图片 2 视频


    public final ObservableBoolean isBirthdayChosen = new ObservableBoolean(false);


    /**
     * Cleared before each picker launch and replaced by the picker's result list in
     * onActivityResult case 111.
     */
    private List<LocalMedia> selectedList; //已选择的对象
    private OSSHelper ossHelper;
    /**
     * First item of the last picker result; set to null for camera photos so chooseImageEnd
     * decides by type alone.
     */
    private MediaInfo mediaInfo;



    /**
     * OSS key of the uploaded cover, sent as videoCover by completeInfo.
     */
    private String objectKey;
    /**
     * STS credentials from the latest getStsToken call, used to build ossHelper.
     */
    private OSSModel ossModel;
    /**
     * Shown only when the cover upload subscribes; later steps dismiss it if it exists.
     */
    private ProgressHUD progressHUD;


    /**
     * Latest upload subscription; the video step overwrites the cover step's, and detach disposes
     * whichever is stored.
     */
    private Disposable disposable;


    private MediaInfo videoInfo;
    /**
     * imageKey and videoKey are written on an io thread in uploadVideoInfo and read by
     * completeInfo on the main thread after onNext.
     */
    private String imageKey;
    private String videoKey;


    /**
     * Reruns the completeness check on each emitted string; the string itself is not used.
     */
    public final ReplyCommand<String> nickNameChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@NonNull String s) {
            checkInfoComplete();
        }
    });

    /**
     * Read from the intent extra; getIntent and initData dereference it, so the extra must be
     * present.
     */
    private SkillDetailModel skillDetailModel;


    /**
     * getIntent must run before initData because initData reads the model it loads, and
     * selectedList must exist before any picker is opened.
     */
    public ModifySkillImageVM(ComBaseActivity activity, ActivitySkillImageBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;

        submitTextField.set(activity.getString(R.string.please_complete_info));


        getIntent();

        selectedList = new ArrayList<>();
        initData();
    }

    /**
     * Both paths start as the server values, so a submit with no new picks uploads nothing and
     * sends only the ids.
     */
    private void initData() {
        avatarUrlField.set(skillDetailModel.getVideoCover());
        avatarPath = skillDetailModel.getVideoCover();
        videoUrlField.set(skillDetailModel.getVideoFirstFrame());
        videoPath = skillDetailModel.getVideoUrl();
        isSubmitEnabled.set(true);

        cvb.tvHeadTitle.setText(skillDetailModel.getReason());



    }

    /**
     * Besides loading the model, this sets the toolbar title built around the skill id and records
     * whether a reason exists.
     */
    private void getIntent() {
        skillDetailModel = (SkillDetailModel) activity.getIntent().getSerializableExtra("extra_skill_model");
        cvb.toolBar.setTitle("成为"+skillDetailModel.getSkillId()+"达人");

        if (TextUtils.isEmpty(skillDetailModel.getReason())){
            isHasReason.set(false);
        } else {
            isHasReason.set(true);
        }
    }

    /**
     * Only shows the date dialog under a fixed tag; this method does not read a result.
     */
    public void chooseBirthday(View view) {
        DatePickDialog.newInstance().show(activity.getSupportFragmentManager(), "birthdayChooseFragment");
    }

    /**
     * Switches to image mode, then opens the picker if camera and storage read are granted;
     * otherwise it requests them with code 101 and the picker is not opened here.
     */
    public void clickUploadAvatar(View view){
        type = 1;
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera),
                    101, permissions);
        }
    }

    /**
     * Same flow as clickUploadAvatar but switches to video mode first.
     */
    public void clickUploadVideo(View view){
        type = 2;
        String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera),
                    101, permissions);
        }
    }

    /**
     * With a video path present, plays it, whether remote URL or local file; only an empty path
     * falls through to the permission check and picker.
     */
    public void clickVideoCenter(View view){
        type = 2;
        if ((videoPath != null) && (!TextUtils.isEmpty(videoPath))) {
            Navigation.startVideo(videoPath);
        } else {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (PermissionChecker.hasPermissions(activity, permissions)) {
                showPickDialog();
            } else {
                PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera),
                        101, permissions);
            }
        }

    }

    /**
     * With a cover path present, previews it as a one-item list at index 0; otherwise it follows
     * the same pick flow as clickUploadAvatar.
     */
    public void clickImageCenter(View view){
        type = 1;
        if ((avatarPath != null) && (!TextUtils.isEmpty(avatarPath))) {
            notifyMedias();
            Navigation.startPreview(medias, 0, false,false);
        } else {
            String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (PermissionChecker.hasPermissions(activity, permissions)) {
                showPickDialog();
            } else {
                PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera),
                        101, permissions);
            }
        }
    }


    /**
     * Reused for previews; notifyMedias rebuilds it so it holds exactly the current avatarPath.
     */
    private ArrayList<String> medias = new ArrayList<>();
    private void notifyMedias() {
        medias.clear();
        medias.add(avatarPath);
    }


    /**
     * 选择图片对话框事件
     */
    public void showPickDialog() {
        // Clearing first means the picker opens with no preselection; both branches allow one item
        // and return under request code 111.
        selectedList.clear();
        if (type == 1){
            ImageHelper.selectMorePicture(activity, selectedList, 111, 1);
        }else {
            ImageHelper.selectMultiVideo(activity,selectedList,111,1);
        }

    }

    /**
     * 选择图片结束
     */
    public void chooseImageEnd(String imagePath) {
        // An item counts as the image only when the current mode is images and the picked media,
        // if any, is an image. Any other case, including a camera photo taken while type is 2, is
        // stored as the video path.
        if ((mediaInfo == null || mediaInfo.getType() == 1) && type == 1){
            L.d(TAG, "CompleteInfoVM, imagePath == " + imagePath);
            avatarPath = imagePath;
            avatarUrlField.set(imagePath);
        }else {
            videoPath = imagePath;
            videoUrlField.set(imagePath);
        }
        // The submit state is recomputed before the reload icons so both reflect the path just
        // stored.
        checkInfoComplete();
        changeReload();
    }






    /**
     * 上传图片完毕获取key或上传视频完毕
     */
    private void completeInfo() {
        // check reloads avatarPath from avatarUrlField, which chooseImageEnd keeps equal to it.
        if (!check()){
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // A remote cover URL means it was not changed, so videoCover is left out of the request.
        if (!avatarPath.startsWith("http")){
            jsonObject.put("videoCover", objectKey);
        }

        // The video key and its first-frame key are sent only together, and only when the video
        // was replaced locally.
        if (!videoPath.startsWith("http")){
            jsonObject.put("videoUrl", videoKey);
            jsonObject.put("videoFirstFrame", imageKey);
        }

        jsonObject.put("skillId",Long.valueOf(skillDetailModel.getSkillId()));
        jsonObject.put("authenticationId",Long.valueOf(skillDetailModel.getId()));
        // On success it shows a toast, posts SkillUpEvent on EventBus and closes the activity; on
        // failure it shows the error message.
        HttpClient.getApi(TalentApi.class)
                .techniquee(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<Object>(activity) {
                    @Override
                    public void onNext2(@NonNull Object object) {
                        UIUtils.toastMessage("技能修改提交审核");
                        EventBus.getDefault().post(new SkillUpEvent());
                        activity.finish();

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }


    /**
     * 点击完成
     */
    public void clickComplete() {
        // Validation runs before the fast-click guard, so a failed check still shows its toast on
        // rapid taps.
        if (!check()){
            return;
        }

        if (ViewUtils.isFastClick()){
            return;
        }

        // Fresh credentials are fetched on every submit. Example: local cover and remote video
        // runs uploadAvatarOss, then completeInfo; both remote goes straight to completeInfo.
        HttpClient.getApi(ComApi.class)
                .getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        L.d(TAG, "ossModel == " + ossModel);
                        ModifySkillImageVM.this.ossModel = ossModel;


                        //头像没有上传 先上传头像
                        if (!avatarPath.startsWith("http")){
                            uploadAvatarOss();
                        }else if (!videoPath.startsWith("http")){
                            uploadVideoInfo();
                        }else {
                            completeInfo();
                        }

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // A token failure is only logged, so the user gets no toast and the chain
                        // stops here.
                        L.d(TAG, "ossModel error == " + e.getMessage());
                    }
                });


    }


    /**
     * 上传图片oss
     */
    private void uploadAvatarOss() {
        // The helper is rebuilt from the new credentials before each cover upload.
        ossHelper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                try {
                    // The upload is synchronous on the io scheduler and emits the object key once
                    // before completing.
                    e.onNext(ossHelper.uploadImageSync(avatarPath));
                    e.onComplete();
                } catch (Exception e1) {
                    // tryOnError drops the error once detach has disposed the upload.
                    e.tryOnError(e1);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                        // The cancel listener is empty, so cancelling the HUD does not stop the
                        // upload.
                        progressHUD = ProgressHUD.showAlways(activity, true, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        });
                    }

                    @Override
                    public void onNext(@NonNull String key) {
                        L.d("yf", "objectKey == " + key);
                        // After storing the key the chain continues: upload the video if it is
                        // local, else submit.
                        objectKey = key;

                        //头像工作完 做视频
                        if (!videoPath.startsWith("http")){
                            uploadVideoInfo();
                        }else {
                            completeInfo();
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // An upload failure ends the chain with a toast; nothing is submitted.
                        if (progressHUD != null) progressHUD.dismiss();
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext, so the HUD closes right after the next step
                        // starts.
                        if (progressHUD != null) progressHUD.dismiss();
                    }
                });
    }


    /**
     * 1.获取视频图片 并上传到oss  onnext实际上没有内容
     */
    private void uploadVideoInfo() {
        // Reuses the helper from the cover step when present; otherwise builds one from the
        // current credentials.
        if (ossHelper == null){
            ossHelper = OSSHelper.getInstance(ossModel);
        }

        Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<JSONObject> e) {
                try {
                    // The first frame is saved as a timestamped jpg in the video's own directory,
                    // so videoPath must be a local file path here.
                    File file = new File(videoPath);
                    Bitmap bitmap = MediaUtil.getFirstFrame(videoPath);

                    String imageName = "image-" + System.currentTimeMillis() + ".jpg";
                    String imagePath = file.getParent() + File.separator + imageName;
                    BitmapUtil.saveBitmap2File(bitmap, file.getParent(), imageName);

                    // The frame is uploaded before the video; if either upload throws, no key is
                    // sent and onError runs.
                    imageKey = ossHelper.uploadImageSync(imagePath);
                    videoKey = ossHelper.uploadVideoSync(videoPath);

                    JSONObject jsonObject = new JSONObject();
                    // The empty object only signals success, since the keys travel through fields;
                    // onComplete is never called.
                    e.onNext(jsonObject);
                } catch (Exception e1) {
                    e.tryOnError(e1);
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull JSONObject jsonObject) {
                        // Dismisses the HUD left from a cover upload, if any, then submits.
                        if (progressHUD != null) progressHUD.dismiss();
                        completeInfo();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (progressHUD != null) progressHUD.dismiss();
                        UIUtils.toastMessage("上传视频失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });




    }




    /**
     * 点击登录
     *
     * @param view 视图控件
     */
    public void clickLogin(View view) {
        // Delegates to the same submit flow as clickComplete.
        clickComplete();
    }

    /**
     * 去除title
     * @param view
     */
    public void finishtitle(View view){
        // Hides the reason banner for the rest of the screen's life.
        cvb.rlReason.setVisibility(View.GONE);
    }

    /**
     * 图片选择结果回调
     *
     * @param  view
     * @param position 图片来源
     */
    public void pickAvatar(View view, int position) {
        // Position 0 starts the camera with a time-named jpg; position 1 opens a mixed picture or
        // video picker that returns under code 111; other positions do nothing.
        switch (position) {
            case 0:
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;

            case 1:
                ImageHelper.selectMultiPicturesOrVideo(activity, selectedList, 111, 1);
                break;

            default:
                break;

        }
    }




    /**
     * Activity返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        携带数据
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity must forward its results here; each case handles one request code.
        switch (requestCode) {
            case 110:
                Uri uri;
                // No pending camera file means there is nothing to handle.
                if (outputFile == null) {
                    return;
                }
                // Below Android 7.0 a plain file Uri is used. From 7.0 on, the Uri goes through
                // the FileProvider whose authority is the package name plus ".FileProvider".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(outputFile);
                } else {
                    //7.0以上要通过FileProvider将File转化为Uri
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                }

                if (outputFile == null || uri == null) {
                    return;
                }

                // A cancelled capture deletes the file that was prepared for it.
                if (resultCode == Activity.RESULT_CANCELED) {
                    outputFile.delete();
                    return;
                }

                // The raw camera file path is used as the chosen path; clearing mediaInfo lets
                // chooseImageEnd decide by type.
                String cropPath = outputFile.getAbsolutePath();
                LocalMedia media = new LocalMedia();
                media.setCompressPath(cropPath);
                selectedList.clear();
                selectedList.add(media);
                mediaInfo = null;
                chooseImageEnd(cropPath);


                break;


            case 111:
                // Only request code 111 is read here, and it covers both the picker started from
                // showPickDialog and the one started from pickAvatar. The first selected item
                // becomes mediaInfo. If the result list is empty or null, mediaInfo stays null and
                // nothing is chosen.
                if (data != null) {
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    mediaInfo = null;
                    if (selectedList != null && selectedList.size() > 0) {
                        // The first item is converted to a MediaInfo, whose type also guides
                        // chooseImageEnd.
                        mediaInfo = MediaUtil.transfer(selectedList.get(0));
                        chooseImageEnd(mediaInfo.getFilePath());
                    }

                }
                break;

            case UCrop.REQUEST_CROP:

                // The cropped file's path is sent on RxBus rather than stored in this view model.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    final Uri resultUri = UCrop.getOutput(data);
                    String resultPath = resultUri.getPath();
                    RxBus.get().send(resultPath);
                }
                break;


            default:
                break;
        }
    }


    /**
     * 验证信息是否完整
     */
    private void checkInfoComplete() {
        // Both paths must be non-empty. notifyChange makes observers refresh even when the value
        // did not change.
        if (TextUtils.isEmpty(avatarPath)) {
            isSubmitEnabled.set(false);
        } else {
            if (TextUtils.isEmpty(videoPath)){
                isSubmitEnabled.set(false);
            }else {
                isSubmitEnabled.set(true);
            }
        }
        isSubmitEnabled.notifyChange();
    }

    /**
     * Each reload icon is shown only while its path is non-empty.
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
     * Only the cover is validated here; an empty cover field stops the submit with a toast.
     */
    private boolean check() {
        avatarPath = avatarUrlField.get();
        if (StringUtils.isEmpty(avatarPath)) {
            UIUtils.toastMessage(R.string.please_input_nick);
            return false;
        }

        return true;
    }

    @Override
    public void detach() {
        // This releases subscriptions registered under this object with RxDisposableManager and
        // the running upload.
        RxDisposableManager.unsubscribe(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
