/*
 * Drives the screen where a user applies to become an anchor: it shows the agreement link, loads
 * the user's family status, lets the user pick, crop and upload a cover image, and then routes
 * them onward. The cover path runs from pickAvatar through onActivityResult and the crop to
 * getToken, uploadAvatarOss and uploadAvatar, which sets the success flag. becomeAnchor reads that
 * flag later through judgmentFamily and beAnchor, so navigation happens only after a cover upload
 * has succeeded. Family lookups and joins use the isActor and requestIntoFamily endpoints, and
 * their results appear in OrderCancelDialog instances on the activity's fragment manager.
 */
package cn.welbenix.live.vm;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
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
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.ActivityCamgirlAccreditationBinding;
import cn.welbenix.live.model.AnchorModel;
import cn.welbenix.live.model.FamilyCertificationModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.AnchorActivity;
import cn.welbenix.live.view.widgets.BottomPhotoPickDialog;
import cn.welbenix.live.widgets.live.ProgressHUD;

import com.alibaba.fastjson.JSONObject;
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
import java.util.ArrayList;
import java.util.List;

public class AnchorVM extends BaseVM {
    /**
     * Family id text from the input field, captured by judgmentFamily and read again by
     * joinFamily, so judgmentFamily must run first.
     */
    private String id;
    public ActivityCamgirlAccreditationBinding binding;
    public AnchorActivity activity;
    /**
     * Target file for a camera capture, set in pickAvatar and checked when request code 110
     * returns.
     */
    public File outputFile;
    /**
     * Local path of the cropped image, set by the crop result and uploaded by uploadAvatarOss.
     */
    public String cutPath;
    public List<LocalMedia> selectedList = new ArrayList<>();
    OSSHelper ossHelper;
    private String avatarurl;
    /**
     * Set only when uploadAvatar succeeds; beAnchor refuses to navigate while it is false.
     */
    private boolean isCuccess;
    /**
     * Copied from the startup isActor response; when true, judgmentFamily skips the family lookup.
     */
    private boolean hasFamily;

    private AnchorModel anchorModel;

    /**
     * init must run before initView, because init reads anchorModel from the intent and initView
     * switches on its type.
     */
    public AnchorVM(ActivityCamgirlAccreditationBinding binding, AnchorActivity activity) {
        this.binding = binding;
        this.activity = activity;
        init();
        initView();
    }

    private void init() {
        // Comes from the "anchor" extra; initView dereferences it directly, while beAnchor returns
        // early when it is null.
        anchorModel = (AnchorModel) activity.getIntent().getSerializableExtra("anchor");
        SpannableString ss = new SpannableString("点击去直播，表示同意《星光秀直播协议》");
        // 高亮末尾的协议名称
        ss.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#7CD7FF"));
                ds.setUnderlineText(false);
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View widget) {
                NavigationUtils.startWeb("https://help.app.example/userProtocol/presenter", "星光秀协议");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }
        }, ss.length() - 9, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(ss);
        // LinkMovementMethod is needed for the TextView to deliver taps to the ClickableSpan at
        // all.
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // A highlight color of 0 is fully transparent, so tapping the link shows no background
        // flash.
        binding.tvAgreement.setHighlightColor(0);
        // Starts the family status request as soon as the agreement text is set, so the family
        // field is filled before the user acts.
        isActor();
    }

    private void initView() {
        // Only the type decides the button label; 90003 and 90004 share a label, and any other
        // type leaves the layout default.
        switch (anchorModel.type) {
            case 90002:
                binding.tvBecomeAnchor.setText(R.string.anchor_start_live);
                break;
            case 90003:
            case 90004:
                binding.tvBecomeAnchor.setText(R.string.anchor_ID);
                break;
            default:
                break;
        }
    }

    private void isActor() {
        // An empty body asks for the current user's own family status, while judgmentFamily reuses
        // this call with a familyId to look up a family.
        HttpClient.getApi(Liveapi.class).isActor(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FamilyCertificationModel>() {
                    @Override
                    public void onNext2(FamilyCertificationModel familyCertificationModel) {
                        // A user who belongs to a family gets the id filled in and the field
                        // locked against editing; otherwise the field is cleared and left
                        // editable.
                        if (familyCertificationModel != null && familyCertificationModel.hasFamily) {
                            if (familyCertificationModel.family != null) {
                                binding.etFamily.setText(String.valueOf(familyCertificationModel.family.familyId));
                                binding.etFamily.setBackgroundResource(R.drawable.shape_anchor_family_id_focused);
                                binding.etFamily.setTextColor(ContextCompat.getColor(activity, R.color.white));
                                binding.etFamily.setFocusable(false);
                            }
                        } else {
                            binding.etFamily.setText("");
                            binding.etFamily.setBackgroundResource(R.drawable.shape_anchor_family_id_focuse);
                            binding.etFamily.setTextColor(ContextCompat.getColor(activity, R.color.darkgray));
                            binding.etFamily.setFocusable(true);
                        }
                        // String.valueOf of a boolean yields "true" or "false", never an empty
                        // string, so hasFamily is copied whenever the response is non-null.
                        if(familyCertificationModel != null && !TextUtils.isEmpty(String.valueOf(familyCertificationModel.hasFamily))){
                            hasFamily = familyCertificationModel.hasFamily;
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * Entry point for the submit button; the agreement checkbox must be ticked before any family
     * check or navigation.
     */
    public void becomeAnchor() {
        if (binding.checkbox.isChecked()) {
            judgmentFamily();
        } else {
            UIUtils.toastMessage(R.string.family_join_check_tip);
        }
    }

    private void beAnchor() {
        if (anchorModel == null) {
            return;
        }
        // The type decides the destination: 90002 opens live preparation, and 90003 or 90004 opens
        // attestation; both close this screen, and any other type does nothing.
        if (isCuccess) {
            switch (anchorModel.type) {
                case 90002:
                    NavigationUtils.showLivePrepare();
                    activity.finish();
                    break;
                case 90003:
                case 90004:
                    NavigationUtils.startAttestation();
                    activity.finish();
                    break;
                default:
                    break;
            }
        } else {
            UIUtils.toastMessage("图片未上传成功");
        }
    }

    private void judgmentFamily() {
        id = binding.etFamily.getText().toString().trim();
        // An empty id or an existing family skips the lookup and goes straight to beAnchor;
        // otherwise the typed id is verified first.
        if (TextUtils.isEmpty(id) || hasFamily) {
            beAnchor();
        } else {
            JSONObject jsonObject = new JSONObject();
            // The trimmed text must be a decimal number that fits a long for Long.parseLong to
            // accept it.
            jsonObject.put("familyId", Long.valueOf(Long.parseLong(id)));
            HttpClient.getApi(Liveapi.class).isActor(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<FamilyCertificationModel>() {
                        @Override
                        public void onNext2(FamilyCertificationModel familyCertificationModel) {
                            // A family id of 0 counts as not found, just like a null model or null
                            // family.
                            if (familyCertificationModel != null && familyCertificationModel.family != null && familyCertificationModel.family.familyId != 0) {
                                OrderCancelDialog orderCancelDialog = OrderCancelDialog.newInstance();
                                orderCancelDialog.setTitle(activity.getString(R.string.family_join_in));
                                orderCancelDialog.setStrContent(familyCertificationModel.family.familyName + "\n" + String.format(activity.getString(R.string.family_format_id_normal), String.valueOf(familyCertificationModel.family.familyId)));
                                orderCancelDialog.setUrl(familyCertificationModel.family.familyLogo);
                                orderCancelDialog.setStrComfirm(activity.getString(R.string.cancel));
                                orderCancelDialog.setStrCancel(activity.getString(R.string.family_confirm));
                                orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                                    @Override
                                    public void onClick(OrderCancelDialog dialog, int which) {
                                        // Button index 0 runs beAnchor and then joinFamily; any
                                        // other index only closes the dialog.
                                        if (which == 0) {
                                            beAnchor();
                                            joinFamily();
                                        } else {
                                            dialog.dismiss();
                                        }
                                    }
                                });
                                orderCancelDialog.show(activity.getSupportFragmentManager(), "CloseDialog");
                            } else {
                                OrderCancelDialog orderCancelDialog = OrderCancelDialog.newInstance();
                                orderCancelDialog.setTitle(activity.getString(R.string.family_join_find_fail));
                                orderCancelDialog.setStrContent(activity.getString(R.string.family_join_check));
                                orderCancelDialog.setStrCancel(activity.getString(R.string.family_confirm));
                                orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                                    @Override
                                    public void onClick(OrderCancelDialog dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                orderCancelDialog.show(activity.getSupportFragmentManager(), "CloseDialog");
                            }
                        }

                        @Override
                        public void onError2(Throwable e) {
                            OrderCancelDialog orderCancelDialog = OrderCancelDialog.newInstance();
                            orderCancelDialog.setTitle(activity.getString(R.string.family_join_find_fail));
                            orderCancelDialog.setStrContent(activity.getString(R.string.family_join_check));
                            orderCancelDialog.setStrCancel(activity.getString(R.string.family_confirm));
                            orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                                @Override
                                public void onClick(OrderCancelDialog dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            orderCancelDialog.show(activity.getSupportFragmentManager(), "CloseDialog");
                        }
                    });
        }
    }

    private void joinFamily() {
        JSONObject jsonObject = new JSONObject();
        // Parses the id field left by judgmentFamily; both results of this request are ignored.
        jsonObject.put("familyId", Long.valueOf(Long.parseLong(id)));
        jsonObject.put("type", 0);
        HttpClient.getApi(Liveapi.class).requestIntoFamily(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {

                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    private void uploadAvatar(String url) {
        JSONObject jsonObject = new JSONObject();
        // Sends userId as null and the uploaded image URL as value.
        jsonObject.put("userId", null);
        jsonObject.put("value", url);
        HttpClient.getApi(Liveapi.class).upLoadUserLiveCover(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        Toast.makeText(activity, activity.getString(R.string.tt_uploadimg_success), Toast.LENGTH_SHORT).show();
                        // This is the only place the flag becomes true, which unlocks navigation
                        // in beAnchor.
                        isCuccess = true;
                        ProgressHUD.dismissHUD();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ProgressHUD.dismissHUD();
                        // Treats the throwable as an ApiException; code 90009 leads to the age
                        // restriction dialog, and every other code shows the message plus a dialog
                        // asking for a different cover.
                        if (((ApiException) e).getCode() == 90009) {
                            showAge18();
                        } else {
                            UIUtils.toastMessage(e.getMessage());
                            OrderCancelDialog orderCancelDialog = OrderCancelDialog.newInstance();
                            orderCancelDialog.setTitle("封面未通过审核，请更换再试");
                            orderCancelDialog.setStrComfirm(activity.getString(R.string.ensure));
                            orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                                @Override
                                public void onClick(OrderCancelDialog dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            orderCancelDialog.show(activity.getSupportFragmentManager(), "CloseDialog");
                        }
                    }
                });
    }

    /**
     * Built with the plain constructor and shown with showAllowingStateLoss, so it can appear even
     * after the activity has saved its state; confirming closes the whole screen.
     */
    private void showAge18() {
        OrderCancelDialog orderCancelDialog = new OrderCancelDialog();
        orderCancelDialog.setTitle("根据你的实名认证，我们判断你尚未满18周岁，平台不接受未成年人成为主播，谢谢");
        orderCancelDialog.setStrComfirm("确定");
        orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
            @Override
            public void onClick(OrderCancelDialog dialog, int which) {
                activity.finish();
            }
        });
        orderCancelDialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "rejectDialog");
    }
    /**
     * The progress HUD opened here stays up through the token fetch, the OSS upload and the cover
     * save, and is closed by uploadAvatar, by a token failure or by an upload failure.
     */
    private void getToken(){
        ProgressHUD.show(activity, "请稍后，系统审核中…", false, null);
        // The token comes from a full URL built on HttpConstant.API_URL, and bindToLifecycle stops
        // delivery once the activity's lifecycle ends the stream.
        HttpClient.getApi(cn.welbenix.live.api.Liveapi.class).getStsToken(HttpConstant.API_URL + "sts/getStsToken")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>() {
                    @Override
                    public void onNext2(OSSModel ossModel) {
                        // A null token closes the HUD, because nothing further runs to dismiss it.
                        if (ossModel == null) {
                            ProgressHUD.dismissHUD();
                            return;
                        }
                        uploadAvatarOss(ossModel);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ProgressHUD.dismissHUD();
                    }
                });
    }
    private void uploadAvatarOss(OSSModel ossModel) {
        // The helper is configured with the fresh STS credentials before each upload and kept in a
        // field for the upload callback below.
        ossHelper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                // Runs the blocking upload of cutPath on the io scheduler; in RxJava 2 a null
                // return value would reach the error consumer instead of onNext.
                e.onNext(ossHelper.uploadImageSync(cutPath));
                e.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String s) {
                        // The uploaded URL is stored and then passed to uploadAvatar, which saves
                        // it as the live cover.
                        avatarurl = s;
                        uploadAvatar(s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        // Any upload failure closes the HUD that getToken opened, leaving
                        // isCuccess unchanged.
                        ProgressHUD.dismissHUD();
                    }
                });
    }

    public void finish() {
        activity.finish();
    }

    public void addCover() {
        // Both the camera and storage permissions must be granted before the picker opens;
        // otherwise a request with code 101 is made with a rationale string.
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, perms)) {
            showPickDialog();
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, perms);
        }
    }

    public void showPickDialog() {
        // A missing or finishing activity cannot host the dialog fragment, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BottomPhotoPickDialog.newInstance()
                .show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
    }

    public void pickAvatar(View view, int id) {
        switch (id) {
            // 拍照
            case 0:
                // The timestamp keeps each capture's file name unique, and the file is kept so the
                // camera result can find it.
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            // 从相册选择
            case 1:
                // Request code 111 matches the gallery branch in onActivityResult.
                ImageHelper.selectPicture(activity, null, 111);
                break;
            default:
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110: {
                if (outputFile == null) {
                    break;
                }
                Uri uri;
                // Below Android N a plain file Uri is used; from N on, file Uris cannot be shared,
                // so a FileProvider Uri with the package name plus ".FileProvider" authority is
                // built instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(outputFile);
                } else {
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile != null && uri != null) {
                    // A cancelled capture deletes the file made for it, and any other result crops
                    // the captured photo.
                    if (resultCode == Activity.RESULT_CANCELED) {
                        outputFile.delete();
                    } else {
                        ImageHelper.startCrop(activity, outputFile.getAbsolutePath());
                    }
                }
            }
            break;
            case 111: {
                if (data != null) {
                    selectedList.clear();
                    // The list is replaced with the picker's result, and only its first item is
                    // sent to the crop.
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia file : selectedList) {
                    }

                    if (selectedList != null && selectedList.size() > 0) {
                        ImageHelper.startCrop(activity, selectedList.get(0).getPath());
                    }
                }
            }
            break;
            case UCrop.REQUEST_CROP: {
                // Only a successful crop with data continues; the cropped path is previewed in the
                // cover view and then starts the token and upload chain.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    cutPath = UCrop.getOutput(data).getPath();
                    BaseConfig.setApplicationContext(activity.getApplicationContext());
                    ImageLoader.loadImage(binding.ivCover, cutPath);
                    getToken();
                }
            }
            break;
            default:
                break;
        }
    }
}
