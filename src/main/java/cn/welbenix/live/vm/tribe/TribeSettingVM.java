/*
 * Runs the tribe settings screen: it loads the tribe image and notice for tribeId, opens notice
 * editing, and lets a user with type 0 replace the image. The replacement chain runs camera or
 * gallery → startCrop → crop result → getToken → uploadAvatarOss → uploadAvatar → editTribeImage,
 * with onActivityResult routing each step by request code. currentStatus blocks new picks while an
 * upload is loading. Changed notice and image values go into one shared resultIntent that is
 * returned with RESULT_OK, so the caller receives whichever edits were made.
 */
package cn.welbenix.live.vm.tribe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.databinding.ActivityTribeSettingBinding;
import cn.welbenix.live.model.TribeInfoModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.tribe.TribeSettingActivity;
import cn.welbenix.live.view.widgets.BottomPhotoPickDialog;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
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

public class TribeSettingVM extends BaseVM{

    private TribeSettingActivity activity;
    private ActivityTribeSettingBinding binding;

    /**
     * Status values used by switchImageStatus; only the LOADING value is checked elsewhere, in
     * selectImage.
     */
    private static final int IMAGE_STATUS_DEFAULT  = 10;
    private static final int IMAGE_STATUS_LOADING  = 11;
    private static final int IMAGE_STATUS_SUCCESS = 12;

    /**
     * 0x64 is 100, distinct from the request codes 101, 110 and 111 used in this class.
     */
    public static final int REQUEST_CODE_NOTICE = 0x00000064;
    /**
     * Set by the camera branch of pickAvatar and read when the camera result arrives.
     */
    public File outputFile;
    private OSSHelper ossHelper;
    public List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * Local path of the cropped image; set on the crop result and read by the upload on an io
     * thread.
     */
    public String cutPath;
    /**
     * Holds the server image at first, is cleared when an upload starts or fails, and is set to
     * the uploaded object key after verification; editTribeImage sends this value.
     */
    private String avatarurl;
    /**
     * A single intent is reused so the notice and image extras accumulate, and each setResult
     * passes both back.
     */
    private Intent resultIntent = new Intent();
    public static final String TRIBE_INFO_IMAGE = "TRIBE_INFO_IMAGE";
    public static final String TRIBE_INFO_NOTICE = "TRIBE_INFO_NOTICE";
    private int currentStatus = IMAGE_STATUS_DEFAULT;
    private long tribeId;
    /** 0:族长     1:族员 */
    private int userType;

    public TribeSettingVM(ActivityTribeSettingBinding binding, TribeSettingActivity activity) {
        this.binding = binding;
        this.activity = activity;
        this.tribeId = activity.getIntent().getLongExtra("tribeId", 0);
        // A missing extra defaults to 0, which shows the image controls in getTribeInfo.
        this.userType = activity.getIntent().getIntExtra("TRIBE_USER_TYPE", 0);
        getTribeInfo();
    }

    private void getTribeInfo() {
        // Image-related views are shown only when userType is 0.
        binding.cvImage.setVisibility(userType == 0 ? View.VISIBLE : View.GONE);
        binding.tvTribeImage.setVisibility(userType == 0 ? View.VISIBLE : View.GONE);
        binding.line1.setVisibility(userType == 0 ? View.VISIBLE : View.GONE);
        LiveCMD.tribeInfo(tribeId, new BaseObserver<TribeInfoModel>(activity,true) {
            @Override
            public void onNext2(TribeInfoModel model) {
                avatarurl=model.tribeImage;
                ImageLoader.loadImage(binding.ivTribeImage, model.tribeImage);
                binding.tvTribeNotice.setText(model.tribeNotice);
            }

            @Override
            public void onError2(Throwable throwable) {
                UIUtils.toastMessage(throwable.getMessage());
            }
        });
    }

    public void showEditView() {
        NavigationUtils.jumpToTribeNoticeEdit(tribeId, binding.tvTribeNotice.getText().toString().trim());
    }


    public void selectImage() {
        // Ignores taps during an upload so a second crop cannot replace cutPath while the first
        // image is still uploading.
        if (currentStatus == IMAGE_STATUS_LOADING) {
            return;
        }
        String[] rationalPermission = {Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // Both camera and storage permissions are required; otherwise they are requested under
        // code 101 instead of showing the dialog.
        if (PermissionChecker.hasPermissions(activity, rationalPermission)) {
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101,
                    rationalPermission);
        }
    }

    /**
     * 展现选择头像方式弹框
     */
    public void showPickDialog() {
        // Avoids showing a fragment dialog on an activity that is gone or finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BottomPhotoPickDialog dialog = BottomPhotoPickDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
    }

    /**
     * 头像选择监听
     */
    public void pickAvatar(View v, int position) {
        // Position 0 takes a photo into a timestamp-named jpg; position 1 opens the gallery with
        // request code 111; any other position does nothing.
        switch (position) {
            case 0:
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectPicture(activity, null, 111);
                break;
        }
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_NOTICE:
                if (data!=null) {
                    binding.tvTribeNotice.setText(data.getStringExtra("NOTICE_CONTENT"));
                    // The result is set right away with the text now shown, so the caller gets the
                    // new notice however the screen is closed.
                    resultIntent.putExtra(TRIBE_INFO_NOTICE, binding.tvTribeNotice.getText().toString());
                    activity.setResult(Activity.RESULT_OK, resultIntent);
                }
                break;
            case 110:
                // take photo result
                if (outputFile == null) {
                    return;
                }
                Uri outputUri = null;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    outputUri = Uri.fromFile(outputFile);
                } else {
                    outputUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider"
                            , outputFile);
                }
                if (outputFile == null || outputUri == null) {
                    return;
                }
                // A cancelled capture deletes the reserved output file; otherwise its path goes to
                // cropping.
                if (resultCode == Activity.RESULT_CANCELED) {
                    outputFile.delete();
                    return;
                } else {
                    ImageHelper.startCrop(activity,outputFile.getAbsolutePath());
                }
                break;
            case 111:
                // pick picture result
                if (data != null) {
                    this.selectedList.clear();
                    this.selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedList) {
                    }
                    if (selectedList != null && selectedList.size() > 0) {
                        // Only the first selected picture is cropped.
                        ImageHelper.startCrop(activity,selectedList.get(0).getPath());
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                // Continues only for an OK crop result that carries an output Uri.
                if (resultCode == Activity.RESULT_OK && data!=null && UCrop.getOutput(data) != null) {
                    final Uri resultUri = UCrop.getOutput(data);
                    cutPath = resultUri.getPath();
                    BaseConfig.setApplicationContext(activity.getApplicationContext());
                    // Shows the cropped image as a preview before the upload finishes.
                    ImageLoader.loadImage(binding.ivTribeImage, cutPath);
                    getToken();
                }
                break;
            default:
                break;
        }
    }

    private void getToken() {
        // Cleared so that no stale key remains while the new image is uploading.
        avatarurl = null;
        switchImageStatus(IMAGE_STATUS_LOADING);
        HttpClient.getApi(Liveapi.class)
                .getStsToken(HttpConstant.API_URL + "sts/getStsToken")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>() {
                    @Override
                    public void onNext2(OSSModel ossModel) {
                        // A null token ends the attempt and returns the view to its default state.
                        if (ossModel == null) {
                            switchImageStatus(IMAGE_STATUS_DEFAULT);
                            return;
                        }
                        uploadAvatarOss(ossModel);
                    }

                    @Override
                    public void onError2(Throwable throwable) {
                        UIUtils.toastMessage(throwable.getMessage());
                        switchImageStatus(IMAGE_STATUS_DEFAULT);
                    }
                });
    }

    private void uploadAvatarOss(OSSModel ossModel) {
        ossHelper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                // Uploads synchronously on the io scheduler; the returned string is the object key
                // passed to uploadAvatar, and a thrown exception goes to the error consumer.
                e.onNext(ossHelper.uploadImageSync(cutPath));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) {
                        uploadAvatar(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) {
                        UIUtils.toastMessage(activity.getString(R.string.image_upload_fail));
                        avatarurl = null;
                        switchImageStatus(IMAGE_STATUS_DEFAULT);
                    }
                });
    }

    private void uploadAvatar(final String objectKey) {
        LiveCMD.imageVerify(objectKey, new BaseObserver<Object>() {
            @Override
            public void onNext2(Object object) {
                Toast.makeText(activity, activity.getString(R.string.image_upload_success), Toast.LENGTH_SHORT).show();
                avatarurl = objectKey;
                switchImageStatus(IMAGE_STATUS_SUCCESS);
                editTribeImage();
            }

            @Override
            public void onError2(Throwable throwable) {
                // Error code 90010 gets its own message resource; every other code gets the
                // generic upload-failure message.
                if (((ApiException)throwable).getCode() == 90010) {
                    UIUtils.toastMessage(activity.getString(R.string.image_upload_fail_verify));
                } else {
                    UIUtils.toastMessage(activity.getString(R.string.image_upload_fail));
                }
                avatarurl = null;
                switchImageStatus(IMAGE_STATUS_DEFAULT);
            }
        });
    }

    private void switchImageStatus(int status) {
        currentStatus = status;
        // The prompt's layout params are changed in place and applied again for the loading and
        // success states.
        ViewGroup.LayoutParams layoutParams = binding.tvImageAddPrompt.getLayoutParams();
        switch (status) {
            case IMAGE_STATUS_DEFAULT:
                // DEFAULT puts back the add placeholder, replacing any cropped preview, and hides
                // the prompt.
                binding.ivTribeImage.setImageResource(R.drawable.ic_tribe_image_add);
                binding.tvImageAddPrompt.setVisibility(View.GONE);
                break;
            case IMAGE_STATUS_LOADING:
                binding.tvImageAddPrompt.setText(R.string.tribe_title_image_verify);
                binding.tvImageAddPrompt.setVisibility(View.VISIBLE);
                // While loading, the prompt fills the image area; on success it keeps full width
                // but wraps its height.
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.tvImageAddPrompt.setLayoutParams(layoutParams);
                break;
            case IMAGE_STATUS_SUCCESS:
                binding.tvImageAddPrompt.setText(R.string.tribe_title_image_success);
                binding.tvImageAddPrompt.setVisibility(View.VISIBLE);
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.tvImageAddPrompt.setLayoutParams(layoutParams);
                break;
        }
    }

    private void editTribeImage() {
        // Sends the verified object key; the URL the server returns becomes the image extra in the
        // shared result intent.
        LiveCMD.editTribeImage(tribeId, avatarurl, new BaseObserver<String>() {
            @Override
            public void onNext2(String url) {
                resultIntent.putExtra(TRIBE_INFO_IMAGE, url);
                activity.setResult(Activity.RESULT_OK, resultIntent);
            }

            @Override
            public void onError2(Throwable throwable) {
                UIUtils.toastMessage(throwable.getMessage());
            }
        });
    }

}
