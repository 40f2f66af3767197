/*
 * Runs a two-step real-name verification screen: scanning both sides of an ID card, reading the ID
 * number back from a server, then liveness detection and a final submission. At construction it
 * fetches the card-scan and liveness licenses on a worker thread and wires up the liveness button.
 * Each scan result arrives in onActivityResult, which keeps the front and back image bytes. Once
 * both exist, loadImages uploads them and fills the ID field, which checkInfoComplete reads to
 * enable submit. clickComplete runs a separate chain on firstPath and secondPath: an STS token, an
 * OSS upload of the first image, then the second, then completeInfo posts the keys with the ID
 * number.
 */
package cn.welbenix.mapgo.vm.activity.talent;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.welbenix.base.app.BaseModel;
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
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.api.TalentApi;
import cn.welbenix.mapgo.app.FileHttpclient;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityVerifyTwoBinding;
import cn.welbenix.mapgo.event.RealNameEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.talent.IdCardModel;
import cn.welbenix.mapgo.view.activity.verify.VerifyStatusActivity;
import cn.welbenix.mapgo.widgets.dialog.DatePickDialog;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.idcardlib.util.Util;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifiedTwoVM extends BaseVM {
    private static final String TAG = "TalentValiVM";

    public final ObservableField<String> verifyCode = new ObservableField<>();
    /**
     * Bound to the submit button's enabled state and written only by checkInfoComplete. It is true
     * exactly when the ID field holds non-blank text.
     */
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean(false);
    public final ObservableField<String> submitTextField = new ObservableField<>();
    /**
     * This field and videoUrlField receive the path passed to chooseImageEnd, chosen by the
     * current value of type.
     */
    public final ObservableField<String> avatarUrlField = new ObservableField<>();
    public final ObservableField<String> videoUrlField = new ObservableField<>();
    public final ObservableField<Boolean> isShowPlay = new ObservableField<>();
    public final ObservableBoolean isBirthdayChosen = new ObservableBoolean(false);

    /**
     * Reruns the completeness check on each text change it receives, but the check reads only the
     * ID field, not the string passed in.
     */
    public final ReplyCommand<String> nickNameChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(@io.reactivex.annotations.NonNull String s) {
            checkInfoComplete();
        }
    });

    private ComBaseActivity activity;
    private ActivityVerifyTwoBinding cvb;
    private Disposable disposable;
    private List<LocalMedia> selectedList;
    private File outputFile;

    private MediaInfo mediaInfo;
    private MediaInfo videoInfo;

    private ProgressHUD progressHUD;

    private OSSModel ossModel;
    private OSSHelper ossHelper;
    /**
     * OSS object key of the first image, set by uploadAvatarOss and sent by completeInfo as
     * cardHandAbove.
     */
    private String objectKey;

    /**
     * Picks the slot that chooseImageEnd fills: 1, the starting value, goes to firstPath, and any
     * other value goes to secondPath. clickUploadAvatar sets it to 0 and clickUploadSecond sets it
     * to 1, and the same value is sent to the scanner as its side.
     */
    private int type = 1;
    /**
     * Either a local file path or an http URL. A value starting with http makes clickComplete skip
     * both uploads and makes completeInfo omit cardHandAbove.
     */
    private String firstPath;
    private String name;
    String FontImg;
    /**
     * Portrait crop returned together with the front-side scan.
     */
    private byte[] portraitImgData;
    /**
     * Request codes that onActivityResult matches to tell scan results from liveness results.
     */
    private static final int INTO_IDCARDSCAN_PAGE = 100;
    private static final int PAGE_INTO_LIVENESS = 105;

    /**
     * Front-side image bytes from the scanner. While non-null they block clickUploadAvatar from
     * rescanning, until loadError clears them.
     */
    private byte[] idcardFontData;

    public VerifiedTwoVM(ComBaseActivity activity, ActivityVerifyTwoBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        submitTextField.set(activity.getString(R.string.please_complete_info));
        selectedList = new ArrayList<>();
        network();
        // Stores the ID number in a static field before liveness starts, so the status screen can
        // read it after the result comes back. The request code is PAGE_INTO_LIVENESS, which
        // onActivityResult handles.
        cvb.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the ID number in a static field before liveness starts, so the status
                // screen can read it after the result comes back. The request code is
                // PAGE_INTO_LIVENESS, which onActivityResult handles.
                VerifyStatusActivity.idNumber = cvb.edtServiceDis.getText().toString();
                activity.startActivityForResult(new Intent(activity, LivenessActivity.class), PAGE_INTO_LIVENESS);
            }
        });

    }

    /**
     *  网络授权
     */
    private void network() {
        // The license request runs on a new thread that nothing joins or cancels. The user learns
        // the result only through the toast from UIAuthState.
        new Thread(new Runnable() {
            @Override
            public void run() {

                Manager manager = new Manager(activity);
                IDCardQualityLicenseManager idcardQualityLicenseManager = new IDCardQualityLicenseManager(activity);
                LivenessLicenseManager livenessLicenseManager = new LivenessLicenseManager(activity);
                // Both managers are registered before takeLicenseFromNetwork, so one network
                // request covers the liveness and card-quality licenses.
                manager.registerLicenseManager(livenessLicenseManager);
                manager.registerLicenseManager(idcardQualityLicenseManager);
                //网络授权
                manager.takeLicenseFromNetwork(Util.getUUIDString(activity));
                // Success requires both cached licenses to report a positive value. If either is
                // zero or below, only the failure toast follows; scanning is not blocked here.
                if (livenessLicenseManager.checkCachedLicense() > 0 && idcardQualityLicenseManager.checkCachedLicense() > 0) {
                    UIAuthState(true);
                } else {
                    UIAuthState(false);
                }
            }
        }).start();
    }


    private void UIAuthState(final boolean isSuccess) {
        // The caller is the license worker thread, so the toast is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    Toast.makeText(activity, "授权成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "授权失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }



    public void chooseBirthday(View v) {
        // Only shows the dialog; isBirthdayChosen is not changed here.
        DatePickDialog.newInstance().show(activity.getSupportFragmentManager(), "birthdayChooseFragment");
    }

    /**
     * FIXME 未校验图片路径
     *
     * @param imagePath 选择头像的路径
     */
    public void chooseImageEnd(String imagePath) {
        // With type 1 the path becomes firstPath and the avatar preview. Any other type, such as
        // the 0 set by clickUploadAvatar, fills secondPath and the second preview.
        if (type == 1 ) {
            L.d(TAG, "CompleteInfoVM, imagePath == " + imagePath);
            firstPath = imagePath;
            avatarUrlField.set(imagePath);

        } else {
            secondPath = imagePath;
            videoUrlField.set(imagePath);
        }

        checkInfoComplete();
    }

    public void clickUploadAvatar(View v) {
        type = 0;
        // A front scan already held makes this tap do nothing. When permissions are missing, this
        // call only requests them with code 101 and does not open the scanner.
        if (idcardFontData == null) {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (PermissionChecker.hasPermissions(activity, permissions)) {
                showPickDialog(type);
            } else {
                PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permissions);
            }
        }

    }

    public void clickUploadSecond(View v){
        type = 1;
        // Same guard as the front side, but it tests the back-side bytes.
        if (idcardBackData == null) {
            String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (PermissionChecker.hasPermissions(activity, permissions)) {
                showPickDialog(type);
            } else {
                PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permissions);
            }
        }
    }


    public void showPickDialog(int option) {
        // option travels as the scanner's side extra, and onActivityResult reads it back, treating
        // 0 as front and anything else as back. selectedList is emptied so that pickAvatar's next
        // gallery pick starts from nothing.
        Intent idScanintent = new Intent(activity, IDCardScanActivity.class);
        idScanintent.putExtra("side", option);
        idScanintent.putExtra("isvertical", true);
        activity.startActivityForResult(idScanintent, INTO_IDCARDSCAN_PAGE);
        selectedList.clear();


    }

    private void completeInfo() {
        JSONObject jsonOject = new JSONObject();
        // Keys are sent only for locally picked images; an http path leaves its key out. cardAbove
        // and cardBack are always sent as empty strings.
        if (!firstPath.startsWith("http")) {
            jsonOject.put("cardHandAbove", objectKey);
        }
        if (!secondPath.startsWith("http")){
            jsonOject.put("cardHandBack",secondKey);
        }
        jsonOject.put("identityCard", cvb.edtServiceDis.getText().toString());
        jsonOject.put("cardAbove","");
        jsonOject.put("cardBack","");
        // The request is bound to the activity lifecycle. On success it shows a toast, finishes
        // the activity, then posts RealNameEvent to EventBus subscribers. On error only the
        // message is shown.
        HttpClient.getApi(TalentApi.class).goToReal(jsonOject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.<BaseModel>bindToLifecycle())
                .subscribe(new BaseObserver<Object>(activity) {

                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("提交成功");
                        activity.finish();
                        EventBus.getDefault().post(new RealNameEvent());
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        UIUtils.toastMessage(throwable.getMessage());

                    }
                });
    }

    /**
     * Invalid IDs stop here silently, because isLegalId has already shown its toast. Example: with
     * local paths for both images, the chain runs token, uploadAvatarOss, uploadVideoInfo, then
     * completeInfo. If firstPath starts with http, completeInfo runs straight after the token and
     * neither upload happens.
     */
    public void clickComplete() {
        if (!isLegalId(cvb.edtServiceDis.getText().toString())) {
            return;
        }
        if (firstPath == null || secondPath == null) {
            UIUtils.toastMessage(R.string.please_complete_info);
            return;
        }
        HttpClient.getApi(ComApi.class).getStsToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(activity.<BaseModel>bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        L.d(TAG, "ossModel == " + ossModel);
                        // Kept in the field because uploadAvatarOss builds its OSSHelper from it.
                        VerifiedTwoVM.this.ossModel = ossModel;

                        if (firstPath.startsWith ("http")) {
                            completeInfo();
                        } else {
                            uploadAvatarOss();
                        }
                    }

                    @Override
                    public void onError2(@NonNull Throwable throwable) {
                        // A token failure is only logged, and the user sees no message.
                        L.d(TAG, "ossModel error == " + throwable.getMessage());
                    }
                });
    }

    private void uploadAvatarOss() {
        // ossHelper is set here and reused by uploadVideoInfo, so uploadVideoInfo must run only
        // after this method.
        ossHelper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                // The upload runs synchronously on the io scheduler, and its key is delivered to
                // the main thread.
                String objectKey = ossHelper.uploadImageSync(firstPath);
                e.onNext(objectKey);
                e.onComplete();

            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // The HUD appears on subscribe and stays up until the second upload
                        // completes or either upload fails. Its cancel listener does nothing.
                        progressHUD = ProgressHUD.showAlways(activity, true, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                            }
                        });
                    }

                    @Override
                    public void onNext(@NonNull String str) {
                        L.d("yf", "objectKey == " + str);
                        objectKey = str;
                        // This onNext starts the second upload. This chain's onComplete is empty,
                        // so the HUD is left to uploadVideoInfo.
                        uploadVideoInfo();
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

    public boolean isLegalId(String id) {
        // 18-digit form: a non-zero leading digit plus five more, a year starting 18, 19, 2x or
        // 3x, month 01-12, and a day from the set 01-09, 10-29, 30, 31. Three sequence digits and
        // a final digit or X follow. 15-digit form: six area digits, a two-digit year, month, day
        // and three digits. Day 00 is rejected in both forms. The check character is not verified.
        String regex = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";
        // The input is upper-cased before matching, so a trailing lower-case x is accepted either
        // way. Example: a 17-digit string matches neither branch, so the method shows the error
        // toast and returns false.
        if (id.toUpperCase().matches(regex)) return true;
        UIUtils.toastMessage(R.string.verify_code_error);

        return false;
    }

    private void uploadVideoInfo() {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                // Reuses the ossHelper built by uploadAvatarOss with the same token.
                String objectKey = ossHelper.uploadImageSync(secondPath);
                e.onNext(objectKey);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull String str) {
                        L.d("yf", "secondKey == " + str);
                        secondKey = str;
                        // completeInfo starts from onNext, before onComplete dismisses the HUD, so
                        // the HUD closes while the submission request is still in flight.
                        completeInfo();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        UIUtils.toastMessage(R.string.image_upload_fail);
                        if (progressHUD != null) progressHUD.dismiss();
                    }

                    @Override
                    public void onComplete() {
                        if (progressHUD != null) progressHUD.dismiss();
                    }
                });
    }

    public void clickLogin(View view) {
        // Starts liveness under the same request code as the tvLogin listener, but without storing
        // the ID number first.
        activity.startActivityForResult(new Intent(activity, LivenessActivity.class), PAGE_INTO_LIVENESS);
    }

    public static final String HTTP_TAG = "HttpClient";
    private static final int DEFAULT_CONNECT_TIMEOUT = 6;
    private static final int DEFAULT_READ_TIMEOUT = 15;
    private static final int DEFAULT_WRITE_TIMEOUT = 15;
    private byte[] idcardBackData;

    private String secondKey;
    private String secondPath;

    /**
     * Writes both stored byte arrays to JPEG files through ConUtil.saveJPGFile and sends them as
     * two parts under the same field name "files" in one enqueued call. The server's reply
     * supplies the ID number and name.
     */
    public void loadImages() {
        MineApi mineApi = FileHttpclient.getApi(MineApi.class);

        File file = new File(ConUtil.saveJPGFile(activity, idcardFontData, "fort-img"));



        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part1 = MultipartBody.Part.createFormData("files", file.getName(), requestBody);

        File backFile = new File(ConUtil.saveJPGFile(activity, idcardBackData, "back-img"));

        RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), backFile);
        MultipartBody.Part part2 = MultipartBody.Part.createFormData("files", file.getName(), requestBody1);

        Map<String, RequestBody> map = new HashMap<>();
        mineApi.getIdCardFile(new MultipartBody.Part[]{part1, part2}).enqueue(new Callback<BaseModel<IdCardModel>>() {
            @Override
            public void onResponse(Call<BaseModel<IdCardModel>> call, Response<BaseModel<IdCardModel>> response) {
                    L.e("Upload", "success");
                // The success path needs the body, its data and the ID number all non-null.
                // Otherwise loadError discards both scans, so both sides must be scanned again.
                // The HUD is dismissed only when the response itself is non-null.
                if (response!=null){
                    if (response.body() != null && response.body().getData() != null && response.body().getData().getIdNumber()!=null){
                        cvb.edtServiceDis.setVisibility(View.VISIBLE);
                        cvb.edtServiceDis.setText(response.body().getData().getIdNumber());
                        // The name is stored statically for VerifyStatusActivity, like the ID
                        // number stored before liveness.
                        VerifyStatusActivity.IdName = response.body().getData().getName();
                        checkInfoComplete();
                    }else {
                        loadError();
                    }
                    ProgressHUD.dismissHUD();
                }

            }

            @Override
            public void onFailure(Call<BaseModel<IdCardModel>> call, Throwable t) {
                // On a transport failure the user gets a toast, both scans are reset and the HUD
                // is closed.
                UIUtils.toastMessage("身份验证失败请重新上传");
                loadError();
                ProgressHUD.dismissHUD();
            }
        });
    }

    /**
     * 加载失败
     */
    private void loadError() {
        // Clearing the bytes also reopens the scanner path, because clickUploadAvatar and
        // clickUploadSecond only scan when their side is null. Both previews return to their
        // placeholder images.
        idcardFontData = null;
        idcardBackData = null;
        cvb.avatar.setImageResource(R.drawable.certification_img_front);
        cvb.tagVideo.setImageResource(R.drawable.certification_img_back);
    }

    /**
     * Type 0 takes a photo into a file named by the current milliseconds and keeps it in
     * outputFile. Type 1 opens the gallery with request code 111 for one picture. Any other type
     * does nothing.
     */
    public void pickAvatar(View dialog, int type) {
        switch (type) {
            case 0:
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectMorePicture(activity, selectedList, 111, 1);
                break;
            default:
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == INTO_IDCARDSCAN_PAGE && resultCode == Activity.RESULT_OK) {

            int idcardSide = data.getIntExtra("side", 0);

            // Runs before the scan bytes are stored, which doesn't matter, because the check
            // depends only on the ID field.
            checkInfoComplete();

            Bitmap bmp = null;
            // Side 0 stores the front bytes and its portrait crop; any other side stores the back.
            // Decoding requires the returned idcardImg extra to be non-null.
            if (data.getIntExtra("side", 0) == 0) {
                idcardFontData = data.getByteArrayExtra("idcardImg");
                bmp = BitmapFactory.decodeByteArray(idcardFontData, 0, idcardFontData.length);
                cvb.avatar.setImageBitmap(bmp);


                portraitImgData = data.getByteArrayExtra("portraitImg");
                bmp = BitmapFactory.decodeByteArray(portraitImgData, 0, portraitImgData.length);

            } else {

                idcardBackData = data.getByteArrayExtra("idcardImg");
                bmp = BitmapFactory.decodeByteArray(idcardBackData, 0, idcardBackData.length);
                cvb.tagVideo.setImageBitmap(bmp);
            }
            // The upload starts only when both sides are held. Example: scanning the front first
            // uploads nothing, then scanning the back makes both non-null and starts loadImages.
            // Further scans stay blocked unless loadError clears them.
            if (idcardFontData != null && idcardBackData != null) {
                ProgressHUD.show(activity, "正在加载身份信息进行认证", true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {

                    }
                });
                loadImages();
            }

        }

        if (requestCode == PAGE_INTO_LIVENESS && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The liveness result's extras are passed whole to the status screen.
            VerifyStatusActivity.startActivity(activity, bundle);

        }
    }

    /**
     * FIXME 未校验认证信息
     */
    private void checkInfoComplete() {
        // Trimming means an ID field holding only spaces counts as empty and keeps submit
        // disabled.
        if (TextUtils.isEmpty(cvb.edtServiceDis.getText().toString().trim())
              ) {
            isSubmitEnabled.set(false);
        } else {
            isSubmitEnabled.set(true);
        }
        // set only notifies when the value changes, so notifyChange forces bound views to refresh
        // even when it stays the same.
        isSubmitEnabled.notifyChange();
    }

    @Override
    public void detach() {
        // Disposes the subscriptions that RxDisposableManager holds under this view model as key.
        RxDisposableManager.unsubscribe(this);
    }
}
