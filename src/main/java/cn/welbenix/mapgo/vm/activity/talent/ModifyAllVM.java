/*
 * Drives a screen for editing an existing skill listing: it loads the listing by authenticationId,
 * fills the price, description, location, cover and video views, and keeps the isCanUp flag that
 * gates submission. Media comes from the picker or the camera, reaches onActivityResult, and goes
 * to chooseImageEnd, which routes it using the type field set by whichever control was tapped. On
 * submit, clickComplete fetches OSS credentials, uploads a local cover and then a local video with
 * its extracted first frame, and completeInfo sends the changed fields, the description and the
 * ids. Uploads run on the io scheduler and report on the main thread; the latest subscription is
 * kept so detach can dispose it.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import cn.welbenix.base.utils.StringUtils;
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
import cn.welbenix.mapgo.databinding.ActivityModifyAllBinding;
import cn.welbenix.mapgo.event.ServerAreaEvent;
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
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ModifyAllVM extends BaseVM {

    private static final String TAG = "TalentValiVM";

    private ComBaseActivity activity;
    private ActivityModifyAllBinding cvb;
    /**
     * OSS key of the uploaded video first frame; written on the io thread in uploadVideoInfo and
     * read by completeInfo only after that upload has emitted.
     */
    private String imageKey;
    /**
     * OSS key of the uploaded video file, produced together with imageKey.
     */
    private String videoKey;
    /**
     * OSS key of the uploaded cover image, set in uploadAvatarOss before the video step or
     * completeInfo runs.
     */
    private String objectKey;
    /**
     * Holds either the remote video URL from the loaded detail or a local path after picking; a
     * value starting with "http" counts as already uploaded and is not sent again.
     */
    private String videoPath;
    private long skillId;
    private File outputFile;
    /**
     * Same "http" rule as videoPath; check() overwrites it from avatarUrlField before every submit
     * step.
     */
    private String avatarPath;
    /**
     * Last picker result; null after a camera capture or an empty selection, which chooseImageEnd
     * treats as an image.
     */
    private MediaInfo mediaInfo;
    private MediaInfo videoInfo;
    private List<LocalMedia> selectedList;
    private ProgressHUD progressHUD;
    private OSSHelper ossHelper;
    private OSSModel ossModel;
    /**
     * Only the most recent upload subscription; each upload overwrites it, so detach can dispose
     * only the latest one.
     */
    private Disposable disposable;
    /**
     * Submit-enabled flag bound to the layout; starts false, is reset to false once details load,
     * and is raised by edits, media picks and location events.
     */
    public final ObservableBoolean isCanUp = new ObservableBoolean(false);

    /**
     * Stays 0 until onEvent delivers a picked area, and clickServerArea reads latitude 0 as
     * "nothing picked yet".
     */
    private double latitude;
    private double longitude;
    private String poiName;
    private String address;

    public final ObservableField<String> locationField = new ObservableField<>();
    public final ObservableField<String> submitTextField = new ObservableField<>();
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> videoUrlField = new ObservableField<>();
    public final ObservableField<Boolean> isShowPlay = new ObservableField<>();
    /**
     * Character-counter text for the description, refreshed by textChangedCommand.
     */
    public final ObservableField<String> tvnumberof = new ObservableField<>();

    /**
     * Decides which picker showPickDialog opens and which branch chooseImageEnd takes for the
     * result.
     */
    private int type = 1; //1 是图片 ，2 视频

    private SkillDetailModel skillDetailModel;

    public final ObservableBoolean isBirthdayChosen = new ObservableBoolean(false);
    /**
     * Path of the first-frame jpg written beside the video; empty until a video upload, deleted
     * after a successful submit.
     */
    private String videoFirstPath = "";
    /**
     * Single-element list handed to the preview screen; rebuilt by notifyMedias on each image tap.
     */
    private ArrayList<String> medias = new ArrayList<>();

    /**
     * Baseline values copied from the loaded detail; the text watchers compare the price and
     * description fields against oldPrice and oldDes.
     */
    private String oldImgPath;
    private String oldVideoPath;
    private double oldPrice;
    private String oldArea;
    private String oldDes;
    /**
     * Defaults to 0 when the intent extra is missing, and the detail request then uses 0.
     */
    private long authenticationId = 0;

    private String skillName;

    public ModifyAllVM(ComBaseActivity activity, ActivityModifyAllBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        submitTextField.set(activity.getString(R.string.please_complete_info));
        tvnumberof.set(activity.getString(R.string.f_text_num_200, 0));
        // Must run before initData, because the detail request reads the authenticationId that
        // this call sets.
        getIntent();
        selectedList = new ArrayList<>();
        cvb.edtServiceRemark.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes hardware Enter key events in the description field so they do nothing;
                // IME actions arrive with a null event and return false, keeping their default
                // handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        initData();
    }

    /**
     * Requests the skill detail for authenticationId, bound to the activity lifecycle; the screen
     * cannot work without it, so a failure shows the error text and closes the activity.
     */
    private void initData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("authenticationId", authenticationId);

        HttpClient.getApi(TalentApi.class).getSkillDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.activity.bindToLifecycle())
                .subscribe(new BaseObserver<SkillDetailModel>(activity) {
                    @Override
                    public void onNext2(@NonNull SkillDetailModel skillDetailModel1) {
                        skillDetailModel = skillDetailModel1;
                        // upDateData runs only for a non-null model, because every view it fills
                        // reads skillDetailModel.
                        if (skillDetailModel != null) {
                            upDateData();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        activity.finish();
                    }
                });

    }

    /**
     * Fills the views from the loaded detail, records the baseline values, and only then attaches
     * the text watchers, so the setText calls here never raise isCanUp.
     */
    private void upDateData() {
        // Rounds the stored price half-up to a whole number for display: 49.5 shows as "50" and
        // 49.4 as "49".
        cvb.edtServicePrice.setText(new BigDecimal(skillDetailModel.getSkillPrice()).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        // Concatenating with "" turns a null POI name into the text "null"; completeInfo compares
        // with the same concatenation, so an untouched location still counts as unchanged.
        locationField.set(skillDetailModel.getPoiName() + "");
        cvb.edtServiceRemark.setText(skillDetailModel.getDescription() + "");
        cvb.tvHeadTitle.setText(skillDetailModel.getReason());

        // The cover URL feeds the image view, while videoUrlField gets the first-frame image and
        // videoPath keeps the playable video URL.
        avatarUrlField.set(skillDetailModel.getVideoCover());
        avatarPath = skillDetailModel.getVideoCover();
        videoUrlField.set(skillDetailModel.getVideoFirstFrame());
        videoPath = skillDetailModel.getVideoUrl();
        cvb.tvHeadTitle.setText(skillDetailModel.getReason());

        changeReload();
        changeShowTitle(skillDetailModel.getReason());

        oldImgPath = skillDetailModel.getVideoCover();
        oldVideoPath = skillDetailModel.getVideoFirstFrame();
        oldPrice = skillDetailModel.getSkillPrice();
        oldArea = skillDetailModel.getAddress();
        oldDes = skillDetailModel.getDescription();
        // Cleared after filling the views, so an unedited form starts with submit disabled.
        isCanUp.set(false);

        cvb.edtServicePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every price edit recomputes the flag from this field alone: text different from
                // oldPrice as a string enables submit, and equal text disables it, which can also
                // clear an enable set earlier by a media or location change.
                if (cvb.edtServicePrice.getText().toString().equals(oldPrice + "")) {
                    Log.i("dev_user", "do this ----->>>>1 " + isCanUp.get());
                    isCanUp.set(isCanUp.get());
                    isCanUp.set(false);
                } else {
                    Log.i("dev_user", "do this ----->>>>2 " + isCanUp.get());
                    isCanUp.set(isCanUp.get());
                    isCanUp.set(true);
                }
                // An empty price always disables submit, overriding the branch above.
                if (TextUtils.isEmpty(cvb.edtServicePrice.getText())) {
                    isCanUp.set(false);
                }
            }
        });


        cvb.edtServiceRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Restoring the description to its old value disables the button only when the
                // price field also matches its old text or is empty.
                if (cvb.edtServiceRemark.getText().toString().equals(oldDes)) {
                    Log.i("dev_user", "do this ----->>>>5 " + isCanUp.get());
                    isCanUp.set(isCanUp.get());
                    isCanUp.set(!TextUtils.isEmpty(cvb.edtServicePrice.getText())
                            && !cvb.edtServicePrice.getText().toString().equals(oldPrice + ""));
                } else {
                    Log.i("dev_user", "do this ----->>>>6 " + isCanUp.get());
                    isCanUp.set(isCanUp.get());
                    isCanUp.set(true);
                }
            }
        });

    }

    /**
     * Reads the skill name, skill id and authentication id passed by the caller and builds the
     * toolbar title around the skill name.
     */
    private void getIntent() {
        Intent intent = activity.getIntent();
        skillName = intent.getStringExtra("extra_skill_name");
        skillId = intent.getLongExtra("extra_skill_id", 0);
        authenticationId = intent.getLongExtra("extra_authenticationid", 0);
        cvb.toolBar.setTitle("成为" + skillName + "达人");

    }


    /**
     * Hides the reason banner that changeShowTitle shows when the detail carries a reason.
     */
    public void finishtitle(View view) {
        cvb.rlReason.setVisibility(View.GONE);
    }

    public void setToolTitle() {
        cvb.toolBar.setTitle("成为" + skillName + "达人");
    }

    /**
     * 年龄选择
     */
    public void chooseBirthday(View view) {
        DatePickDialog datePickDialog = DatePickDialog.newInstance();
        datePickDialog.show(activity.getSupportFragmentManager(), "birthdayChooseFragment");
    }

    /**
     * Sets type to 2 first so a later picker result is routed as video; an existing video is
     * played, otherwise the picker opens, after a permission request if needed.
     */
    public void clickVideoCenter(View view) {
        type = 2;
        if (videoPath != null && !TextUtils.isEmpty(videoPath)) {
            Navigation.startVideo(videoPath);
        } else {
            String[] requestPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (PermissionChecker.hasPermissions(this.activity, requestPermissions)) {
                showPickDialog();
            } else {
                // Request code 101 with the camera rationale text; the picker is not opened here
                // when permissions are missing.
                PermissionChecker.requestPermissions(this.activity, activity.getString(R.string.rational_camera), 101, requestPermissions);
            }
        }
    }


    /**
     * With a cover already present, opens a preview of just that cover at index 0; otherwise picks
     * a new image the same way clickVideoCenter picks a video.
     */
    public void clickImageCenter(View view) {
        type = 1;
        if (avatarPath != null && !TextUtils.isEmpty(avatarPath)) {
            notifyMedias();
            Navigation.startPreview(medias, 0, false, false);
        } else {
            String[] requestPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (PermissionChecker.hasPermissions(this.activity, requestPermissions)) {
                showPickDialog();
            } else {
                PermissionChecker.requestPermissions(this.activity, activity.getString(R.string.rational_camera), 101, requestPermissions);
            }
        }

    }


    /**
     * Rebuilds the preview list so it holds only the current cover path.
     */
    private void notifyMedias() {
        medias.clear();
        medias.add(avatarPath);
    }

    /**
     * 选择封面图片
     */
    public void clickUploadAvatar(View view) {
        type = 1;
        String[] requestPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(this.activity, requestPermissions)) {
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(this.activity, activity.getString(R.string.rational_camera), 101, requestPermissions);
        }

    }

    /**
     * 选择视频
     */
    public void clickUploadVideo(View view) {
        type = 2;
        String[] requestPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(this.activity, requestPermissions)) {
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(this.activity, activity.getString(R.string.rational_camera), 101, requestPermissions);
        }
    }

    /**
     * Clears the previous selection, then opens the image or video picker according to type, both
     * with request code 111, which onActivityResult handles in its 111 case.
     */
    public void showPickDialog() {
        selectedList.clear();
        if (type == 1) {
            ImageHelper.selectMorePicture(this.activity, selectedList, 111, 1);
        } else {
            ImageHelper.selectMultiVideo(this.activity, selectedList, 111, 1);
        }

    }


    /**
     * Stores a chosen file as the cover or the video and enables submit; with type 2, or a picked
     * item whose media type is not 1, the path goes to the video fields even if the cover control
     * was tapped.
     */
    public void chooseImageEnd(String imagePath) {
        // mediaInfo is set only by the picker branch of onActivityResult; the camera branch clears
        // it, so a null mediaInfo marks a camera photo.
        if ((mediaInfo == null || mediaInfo.getType() == 1) && type == 1) {
            L.d("TalentValiVM", "CompleteInfoVM, imagePath == " + imagePath);
            avatarPath = imagePath;
            avatarUrlField.set(imagePath);
            isCanUp.set(isCanUp.get());
            isCanUp.set(true);
        } else {
            L.d("TalentValiVM", "CompleteInfoVM, imagePath == " + imagePath);
            videoPath = imagePath;
            videoUrlField.set(imagePath);
            isShowPlay.set(true);
            isCanUp.set(isCanUp.get());
            isCanUp.set(true);
        }
        // Runs after the flag is set true and can turn it back to false when the cover, the video
        // or the price is still empty.
        checkInfoComplete();
        changeReload();
    }


    /**
     * Builds the update request: the cover and video keys only for local files, price and location
     * only when they differ from the loaded detail, and the description and ids every time.
     */
    private void completeInfo() {
        if (!check()) return;

        JSONObject jsonObject = new JSONObject();
        // avatarPath is non-null here because check() returned true; a remote URL means the cover
        // is unchanged and objectKey is not sent.
        if (!avatarPath.startsWith("http")) {
            jsonObject.put("videoCover", objectKey);//封面
        }
        if (videoPath != null && !videoPath.startsWith("http")) {
            jsonObject.put("videoUrl", videoKey);//视频
            jsonObject.put("videoFirstFrame", imageKey);//封面
        }
        // Both prices are rounded half-up to whole numbers before comparing, so typing "50" over a
        // stored 49.5 sends no skillPrice; the field text must parse as a decimal here.
        if (!new BigDecimal(cvb.edtServicePrice.getText().toString()).setScale(0, BigDecimal.ROUND_HALF_UP).equals(new BigDecimal(skillDetailModel.getSkillPrice()).setScale(0, BigDecimal.ROUND_HALF_UP))) {
            jsonObject.put("skillPrice", new BigDecimal(cvb.edtServicePrice.getText().toString()).setScale(0, BigDecimal.ROUND_HALF_UP));//价格
        }
        // Any difference from the loaded POI name, such as after a ServerAreaEvent, sends the
        // coordinates and address kept from that event.
        if (!locationField.get().equals(skillDetailModel.getPoiName() + "")) {
            jsonObject.put("longitude", longitude);//经度
            jsonObject.put("latitude", latitude);//纬度
            // Either of the two location labels shown instead of a place is sent as an empty POI
            // name; any other text is sent unchanged.
            jsonObject.put("poiName", locationField.get().equals("不显示位置")
                    || locationField.get().equals(activity.getString(R.string.current_location)) ? "" : locationField.get());//地点名称
            jsonObject.put("address", address);//地址
        }

        // An edited description is passed through EditUtils.replacehang before sending, while an
        // unchanged one is sent as is.
        if (!cvb.edtServiceRemark.getText().toString().equals(skillDetailModel.getDescription())) {
            jsonObject.put("description", EditUtils.replacehang(cvb.edtServiceRemark.getText().toString()));//描述
        } else {
            jsonObject.put("description", cvb.edtServiceRemark.getText().toString());//描述
        }
        jsonObject.put("skillId", skillId);//技能
        jsonObject.put("authenticationId", authenticationId);
        HttpClient.getApi(TalentApi.class).techniquee(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.activity.bindToLifecycle())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        // On success, notifies listeners through EventBus, deletes the saved
                        // first-frame file and closes the screen; on failure the screen stays open
                        // with the error text.
                        UIUtils.toastMessage("认证技能提交");
                        EventBus.getDefault().post(new SkillUpEvent());
                        FileUtils.deleteFile(videoFirstPath, activity);
                        activity.finish();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * 获取 OSS 凭证后，按需上传本地封面和视频，再提交修改
     */
    public void clickComplete() {
        // Taps that come too quickly after the previous one are ignored, so a burst of taps starts
        // only one submit chain.
        if (ViewUtils.isFastClick()) return;
        // check() also copies avatarUrlField into avatarPath, so the startsWith tests below see
        // the value the UI shows. A null videoPath skips the video upload.
        if (!check()) return;
        HttpClient.getApi(ComApi.class).getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(this.activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel1) {
                        L.d("TalentValiVM", "ossModel received");
                        ossModel = ossModel1;

                        // Chooses the first step of the chain: a local cover is uploaded first,
                        // then a local video, and completeInfo runs directly when both are remote
                        // URLs.
                        if (!avatarPath.startsWith("http")) {
                            uploadAvatarOss();
                        } else if (videoPath != null && !videoPath.startsWith("http")) {
                            uploadVideoInfo();
                        } else {
                            completeInfo();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        L.d("TalentValiVM", "ossModel error == " + e.getMessage());
                    }
                });
    }

    /**
     * Uploads the local cover synchronously on the io thread using an OSSHelper built from the
     * fetched credentials, then continues to the video upload or straight to completeInfo.
     */
    private void uploadAvatarOss() {
        ossHelper = OSSHelper.getInstance(ossModel);

        Observable
                .create((ObservableOnSubscribe<String>) emitter -> {
                    try {
                        // A failed upload throws, and onError shows the failure toast without
                        // submitting.
                        String key = ossHelper.uploadImageSync(avatarPath);
                        emitter.onNext(key);
                        emitter.onComplete();
                    } catch (Exception e) {
                        // tryOnError drops the error once detach has disposed the upload.
                        emitter.tryOnError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                        // The progress dialog is shown when the cover upload subscribes and is
                        // dismissed on error, after the video upload, or before a direct
                        // completeInfo call.
                        progressHUD = ProgressHUD.showAlways(activity, true, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {

                            }
                        });
                    }

                    @Override
                    public void onNext(@NonNull String key) {
                        L.d("yf", "objectKey == " + key);
                        objectKey = key;
                        // The video upload reuses the ossHelper created above and leaves the
                        // progress dialog open until it finishes.
                        if (videoPath != null && !videoPath.startsWith("http")) {
                            uploadVideoInfo();
                        } else {
                            if (progressHUD != null) {
                                progressHUD.dismiss();
                            }
                            completeInfo();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        UIUtils.toastMessage(R.string.image_upload_fail);
                        if (progressHUD != null)
                            progressHUD.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Builds the OSS helper only when the cover step did not, so a remote cover with a local video
     * still has credentials.
     */
    private void uploadVideoInfo() {
        if (null == ossHelper) {
            ossHelper = OSSHelper.getInstance(ossModel);
        }

        Observable
                .create((ObservableEmitter<JSONObject> emitter) -> {
                    try {
                        File file = new File(videoPath);
                        // Saves the video's first frame as a jpg in the video's own folder, for
                        // example a video in /sdcard/v becomes /sdcard/v/image-123.jpg when the
                        // clock reads 123 ms.
                        Bitmap bitmap = MediaUtil.getFirstFrame(videoPath);
                        String imageName = "image-" + System.currentTimeMillis() + ".jpg";
                        String fristPath = file.getParent() + File.separator + imageName;
                        BitmapUtil.saveBitmap2File(bitmap, file.getParent(), imageName);
                        // The frame is uploaded before the video, and either failure goes to
                        // onError, so completeInfo runs only when both keys are set.
                        imageKey = ossHelper.uploadImageSync(fristPath);
                        videoKey = ossHelper.uploadVideoSync(videoPath);
                        JSONObject jsonObject = new JSONObject();
                        JSONObject param = new JSONObject();
                        // Recorded so a successful submit can delete this temporary frame file.
                        videoFirstPath = fristPath;
                        // The emitted object is empty; it only tells the main thread that both
                        // keys are ready.
                        emitter.onNext(jsonObject);
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }


                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JSONObject>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    // Dismisses any dialog left by the cover step before submitting.
                    @Override
                    public void onNext(@NonNull JSONObject jsonObject) {
                        if (progressHUD != null) {
                            progressHUD.dismiss();
                        }
                        completeInfo();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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


    public void clickLogin(View view) {
        clickComplete();
    }

    /**
     * Request code 0 opens the camera and keeps the output file for the camera result branch; 1
     * opens the combined picture-or-video picker with request code 111; other codes do nothing.
     */
    public void pickAvatar(View view, int requestCode) {
        switch (requestCode) {
            case 0:
                outputFile = ImageHelper.takePhoto(this.activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectMultiPicturesOrVideo(this.activity, selectedList, 111, 1);
                break;
        }
    }

    public void clickExcemple() {
        Navigation.startWebView("https://help.app.example/skill_example", "", "0");
    }


    /**
     * Dispatches results by request code: 111 from the pickers, 110 for a camera capture into
     * outputFile, and UCrop's crop code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 111:
                // An empty selection leaves mediaInfo null and is ignored.
                if (data != null) {
                    // Only the first selected item is used; mediaInfo is cleared first so a stale
                    // earlier pick cannot be routed.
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
            // A missing outputFile means no capture was started from this screen, so the result is
            // ignored.
            case 110:
                if (outputFile == null) {
                    break;
                }
                Uri imageUri;
                // Below API 24 a plain file Uri is built; from 24 on, a FileProvider Uri with the
                // package name plus ".FileProvider" as the authority is used.
                if (Build.VERSION.SDK_INT < 24) {
                    imageUri = Uri.fromFile(outputFile);
                } else {
                    imageUri = FileProvider.getUriForFile(this.activity, activity.getPackageName() + ".FileProvider", outputFile);
                }

                if (outputFile != null && imageUri != null) {
                    // A cancelled capture deletes the empty output file; otherwise the photo path
                    // goes through chooseImageEnd like a picked image.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        outputFile.delete();
                    } else {
                        String path = outputFile.getAbsolutePath();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(path);
                        selectedList.clear();
                        selectedList.add(localMedia);
                        mediaInfo = null;
                        chooseImageEnd(path);
                    }

                }
                break;
            case UCrop.REQUEST_CROP:
                if (data != null && resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.getOutput(data);
                    String path = resultUri.getPath();
                    // The cropped file path is broadcast over RxBus rather than applied here.
                    RxBus.get().send(path);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Can only lower isCanUp, never raise it: any empty cover, video or trimmed price disables
     * submit, and otherwise the current value is kept.
     */
    private void checkInfoComplete() {
        if (TextUtils.isEmpty(avatarPath)) {
            isCanUp.set(false);
        } else if (TextUtils.isEmpty(videoPath)) {
            isCanUp.set(false);
        } else if (TextUtils.isEmpty(cvb.edtServicePrice.getText().toString().trim())) {
            isCanUp.set(false);
        } else {
            isCanUp.set(isCanUp.get());
        }
        // Forces a change notification, since ObservableBoolean only notifies when set changes the
        // value.
        isCanUp.notifyChange();
    }

    /**
     * Shows the reason banner only when the detail carries a non-empty reason.
     */
    private void changeShowTitle(String hint) {
        if (TextUtils.isEmpty(hint)) {
            cvb.rlReason.setVisibility(View.GONE);
        } else {
            cvb.rlReason.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows each reload control only while its cover or video path is present.
     */
    private void changeReload() {
        if (TextUtils.isEmpty(avatarPath)) {
            cvb.reloadImage.setVisibility(View.GONE);
        } else {
            cvb.reloadImage.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(videoPath)) {
            cvb.reloadVideo.setVisibility(View.GONE);
        } else {
            cvb.reloadVideo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Syncs avatarPath from the bound field and allows submitting only when a cover exists; the
     * video and price are not checked here.
     */
    private boolean check() {
        avatarPath = avatarUrlField.get();

        if (StringUtils.isEmpty(avatarPath)) {
            return false;
        }
        return true;
    }

    /**
     * Before any area is picked, opens the location screen at the position stored in AppConfig,
     * whose coordinate strings must parse as doubles; afterwards it reopens at the picked area.
     */
    public void clickServerArea() {
        if (latitude == 0) {
            Navigation.startTalentLocal(Double.parseDouble(AppConfig.getLongitude()),
                    Double.parseDouble(AppConfig.getLatitude()), AppConfig.getPoiName(), AppConfig.getLocationAddress());
        } else {
            Navigation.startTalentLocal(longitude, latitude, locationField.get(), address);
        }

    }

    /**
     * Removes every whitespace character and returns an empty string for null, for example "a
     * b\nc" becomes "abc".
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    /**
     * Stores the picked service area for completeInfo and enables submit; the POI text change also
     * makes completeInfo send the location fields.
     */
    public void onEvent(ServerAreaEvent event) {
        latitude = event.getModel().getLatitude();
        longitude = event.getModel().getLongitude();
        locationField.set(event.getModel().getPoi());
        address = event.getModel().getAddress();
        isCanUp.set(true);

    }

    /**
     * Drops the RxBus subscriptions registered under this object and disposes the latest upload so
     * it does not report to a closed screen.
     */
    @Override
    public void detach() {
        RxDisposableManager.unsubscribe(this);
        if (disposable != null) {
            disposable.dispose();
        }
    }


    /**
     * Rechecks completeness on every change of the bound text.
     */
    public final ReplyCommand<String> nickNameChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@io.reactivex.annotations.NonNull String s) {
            checkInfoComplete();
        }
    });

    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@io.reactivex.annotations.NonNull String s) {
            String des = cvb.edtServiceRemark.getText().toString().trim();
            // Counts the trimmed description, so "  hi  " shows a count of 2 in the counter text.
            int len = !StringUtils.isEmpty(des) ? des.length() : 0;
            tvnumberof.set(activity.getString(R.string.f_text_num_200, len));
        }
    });
}
