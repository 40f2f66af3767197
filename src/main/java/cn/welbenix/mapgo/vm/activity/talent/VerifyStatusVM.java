/*
 * Shows the result of a face liveness check and, if the check passed, uploads the best face image
 * for identity verification. The constructor opens a progress dialog and reads the liveness result
 * from the activity's intent extras into bundle and isSuccessApp. It then calls loadImages, which
 * either sends a multipart request or reports failure at once. The request's success, its failure
 * and the early refusal each end in DataTrueOrFail, which dismisses the dialog and switches the
 * layout between the success and failure views. The two buttons then lead back to the screen that
 * started verification or to a new attempt.
 */
package cn.welbenix.mapgo.vm.activity.talent;

import android.content.DialogInterface;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.live.view.activity.LivePlayerActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.FileHttpclient;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding;
import cn.welbenix.mapgo.event.VerfiyEvent;
import cn.welbenix.mapgo.model.talent.LiveFaceModel;
import cn.welbenix.mapgo.view.activity.radio.RadioRoomListActivity;
import cn.welbenix.mapgo.view.activity.verify.VerifyStatusActivity;

import com.megvii.livenesslib.util.ConUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifyStatusVM extends LceVM {
    public final ObservableField<String> dataCache = new ObservableField<>();
    private ImageView bestImage;
    private ImageView envImage;
    private Bundle bundle;
    private boolean isSuccessApp;
    private VerifyStatusActivity activity;
    private ActivityVerifyStatusBinding cvb;
    private String bestPath;
    private String envPath;

    public VerifyStatusVM(VerifyStatusActivity activity, ActivityVerifyStatusBinding verifymainBinding) {
        this.activity = activity;
        this.cvb = verifymainBinding;
        // The dialog stays up until DataTrueOrFail calls ProgressHUD.dismissHUD; its cancel
        // listener takes no action.
        ProgressHUD.show(activity, "正在进行身份验证", true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        initData();
        // getIntent must run before loadImages, because it sets bundle and isSuccessApp and
        // loadImages reads both.
        getIntent();
        loadImages();

        //返回首页
        verifymainBinding.tvReturnMain.setOnClickListener(view -> {
            // The target depends on the type of BaseConfig.getVerifyActivity(). A radio room list
            // restarts that list, and a live player pops the stack back to LivePlayerActivity. Any
            // other screen opens the main page and posts a VerfiyEvent on the default EventBus.
            if (BaseConfig.getVerifyActivity() instanceof RadioRoomListActivity) {
                Navigation.startRadioListFromVerify();
            } else if (BaseConfig.getVerifyActivity() instanceof LivePlayerActivity) {
                ActivityUtils.popUntil(LivePlayerActivity.class);
            } else {
                Navigation.startMain();
                EventBus.getDefault().post(new VerfiyEvent());
            }
        });
        //返回重新验证
        verifymainBinding.tvReturnRemverify.setOnClickListener(view -> {
            Navigation.startRemverify();
        });
    }

    /**
     * The "result" extra is a JSON string whose own "result" field is compared with
     * R.string.verify_success. Missing extras or a JSON parse error leave isSuccessApp false, and
     * loadImages then reports failure.
     */
    private void getIntent() {
        bundle = activity.getIntent().getExtras();
        if (bundle != null) {
            String verifyreturn = bundle.getString("result");
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(verifyreturn);
                String result = jsonObject.getString("result");
                isSuccessApp = result.equals(activity.getResources().getString(R.string.verify_success));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 保存最佳人脸图片并上传进行身份验证
     */
    public void loadImages() {
        MineApi mineApi = FileHttpclient.getApi(MineApi.class);
        // Only a passed liveness check triggers the upload; otherwise the failure view is shown
        // without any network call.
        if (isSuccessApp) {
            String delta = bundle.getString("delta");
            // The "images" extra maps image names to byte arrays, and only the "image_best" entry
            // is used here.
            Map<String, byte[]> map = (Map<String, byte[]>) bundle.getSerializable("images");
            //先保存图片，再上传
            byte[] bestByte = map.get("image_best");
            // The bytes are written to a file first because the multipart part is built from a
            // File, and bestPath keeps its location.
            bestPath = ConUtil.saveJPGFile(activity, bestByte, "image_best");
            File fileBest = new File(bestPath);
            RequestBody requestBestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileBest);

            // 创建MultipartBody.Part
            MultipartBody.Part bodyBest = MultipartBody.Part.createFormData("files", fileBest.getName(), requestBestBody);
            Map<String, RequestBody> part = new HashMap<>();
            MultipartBody.Part[] body = {bodyBest};
            // Name and ID number come from static fields of VerifyStatusActivity, and delta comes
            // from the intent extras. Each is sent as a text/plain part.
            Call<BaseModel<LiveFaceModel>> call = mineApi.getliveface(toRequestBody(VerifyStatusActivity.IdName), toRequestBody(VerifyStatusActivity.idNumber), toRequestBody(delta), body);
            call.enqueue(new Callback<BaseModel<LiveFaceModel>>() {
                @Override
                public void onResponse(Call<BaseModel<LiveFaceModel>> call, Response<BaseModel<LiveFaceModel>> response) {
                    L.e("Upload", "success");
                    // When the response carries no body or no data, the verification is reported
                    // as failed so the progress dialog is dismissed.
                    if (response != null && response.body() != null && response.body().getData() != null) {
                        // State 0 counts as verified, state 2 means the ID card is already in use,
                        // and any other state is a failure. An isAdult value of 1 still counts as
                        // verified but shows a toast that talent certification failed and skill
                        // posts cannot be published.
                        if (response.body().getData().getState() == 0) {
                            if (response.body().getData().getIsAdult() == 1) {
                                ToastUtils.showShort("达人认证失败\n无法发布技能动态");
                            }
                            DataTrueOrFail(true);
                        } else if (response.body().getData().getState() == 2) {
                            DataTrueOrFail(false);
                            ToastUtils.showShort("身份证已使用");
                        } else {
                            DataTrueOrFail(false);
                        }
                    } else {
                        DataTrueOrFail(false);
                    }
                }

                @Override
                public void onFailure(Call<BaseModel<LiveFaceModel>> call, Throwable t) {
                    // Network or conversion failures also show the failure view.
                    L.e("Upload error:", t.getMessage());
                    DataTrueOrFail(false);
                }
            });
        } else {
            DataTrueOrFail(false);
        }
    }

    /**
     * 文本类型的RequestBody
     */
    public RequestBody toRequestBody(String value) {
        // The text/plain media type makes the part a plain form value rather than a file.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), value);
        return requestBody;
    }

    /**
     * @param isSuccess 判断数据获取成功or失败
     */
    private void DataTrueOrFail(boolean isSuccess) {
        // Closes the progress dialog opened in the constructor, then makes llMain visible for
        // either outcome.
        ProgressHUD.dismissHUD();
        cvb.llMain.setVisibility(View.VISIBLE);
        // Success hides verifyInfo, verifyCustomer and the retry button and shows emptyView, while
        // failure does the reverse. The retry button is therefore shown only after a failed check.
        if (isSuccess) {
            cvb.imageCenter.setImageResource(R.drawable.certification_img_yes);
            cvb.verifyInfo.setVisibility(View.GONE);
            cvb.verifyCustomer.setVisibility(View.GONE);
            cvb.tvReturnRemverify.setVisibility(View.GONE);
            cvb.emptyView.setVisibility(View.VISIBLE);
            cvb.maopaoVersion.setText("认证成功");
        } else {
            cvb.imageCenter.setImageResource(R.drawable.certification_img_sorry);
            cvb.verifyInfo.setVisibility(View.VISIBLE);
            cvb.verifyCustomer.setVisibility(View.VISIBLE);
            cvb.tvReturnRemverify.setVisibility(View.VISIBLE);
            cvb.emptyView.setVisibility(View.GONE);
            cvb.maopaoVersion.setText("认证失败");

        }
    }

    private void initData() {
        // This text is set before the result is known, and DataTrueOrFail later overwrites it with
        // the success or failure label.
        cvb.maopaoVersion.setText("version4.3.0");

    }

    /**
     * 跳转用户协议
     */
    public void clickProtocal(View view) {
        // Opens the user agreement page in the in-app web view, passing its fixed title and flag.
        Navigation.startWebView("http://app.example/new/protocol.html", "示例用户协议", "0");
    }

}
