/*
 * Backs the tribe creation screen: it collects a tribe name, a city and a verified image, and
 * enables the confirm button only when all three are present. At start, a Handler message launches
 * a worker thread that parses the bundled city list into two index-parallel lists. The thread
 * reports back through the same Handler, and the city picker only opens once loading has
 * succeeded. The image goes through several steps: camera or gallery, then crop, then an STS token
 * request, a blocking upload on an io thread, and server verification of the returned object key.
 * Only a verified key is stored in avatarurl, and every image step runs switchImageStatus, which
 * refreshes the preview and re-evaluates the button.
 */
package cn.welbenix.live.vm.tribe;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.LocationHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.LocalCityModel;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.CommonUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.base.widget.pickview.OptionsPickerView;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.dao.LiveCMD;
import cn.welbenix.live.databinding.ActivityTribeCreateBinding;
import cn.welbenix.live.model.TribeIsCreateReturnModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.tribe.TribeCreateActivity;
import cn.welbenix.live.view.widgets.BottomPhotoPickDialog;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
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
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Holds the binding and activity for its whole life; every UI update and dialog goes through them.
 */
public class TribeCreateVM extends BaseVM {
    private TribeCreateActivity    activity;
    private ActivityTribeCreateBinding binding;

    /**
     * Filled from the last known location or from the picker; a non-empty value is one of the
     * three conditions for enabling the button.
     */
    private String cityName; //城市
    /**
     * Holds the uploaded object key only after imageVerify succeeds; it is nulled at the start of
     * each upload and on every failure, so the button stays off in between.
     */
    private String avatarurl; //图片url
    /**
     * Written only by checkInfoCompleted, as the AND of name, city and image being present.
     */
    public ObservableField<Boolean> buttonStatus = new ObservableField<>(false);

    /**
     * Indexes of the last picked province and city, both starting at 0; showPickView reopens the
     * picker on them.
     */
    private int firstPosition;
    private int secondPosition;
    /**
     * options1Items is replaced by the parsed province list; options2Items.get(i) holds the city
     * names of province i, so both lists share the same index.
     */
    private ArrayList<LocalCityModel> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Written only when MSG_LOAD_SUCCESS is handled; openLocationWindow does nothing while it is
     * false.
     */
    private boolean isLoaded;
    /**
     * Replaced by the gallery result; only its first entry is cropped and uploaded.
     */
    public List<LocalMedia> selectedList = new ArrayList<>(); //图片

    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * creates this VM; the parsing thread posts its result here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // A second MSG_LOAD_DATA finds the thread already set, so the city file is
                    // parsed at most once per VM.
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        Log.i("addr", "地址数据开始解析");
                        thread = new Thread(new Runnable() {

                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                case MSG_LOAD_SUCCESS:
                    Log.i("addr", "地址数据获取成功");
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Log.i("addr", "地址数据获取失败");
                    break;
            }
        }
    };

    /**
     * Non-null once parsing has started; the MSG_LOAD_DATA branch checks it.
     */
    private Thread thread;
    /**
     * The target file of the last camera capture; onActivityResult crops it or deletes it.
     */
    public File outputFile;
    /**
     * Local path of the cropped image; it is shown as the preview and is the file that
     * uploadAvatarOss sends.
     */
    public String cutPath;
    private static final int IMAGE_STATUS_DEFAULT = 10; //默认图片
    private static final int IMAGE_STATUS_LOADING = 11; //加载图片
    private static final int IMAGE_STATUS_SUCCESS = 12; //加载成功
    /**
     * One of the three IMAGE_STATUS values; it changes only through switchImageStatus, and LOADING
     * blocks selectImage.
     */
    private int currentStatus = IMAGE_STATUS_DEFAULT;
    private OSSHelper ossHelper;

    public TribeCreateVM(ActivityTribeCreateBinding binding, TribeCreateActivity activity) {
        this.binding = binding;
        this.activity = activity;
        init();
    }

    private void init() {
        //1.填充城市
        if (LocationHelper.newInstance(activity).getLastLocation() != null) {
            // Every "市" is removed from the city name, so a location city of "杭州市" is shown as
            // "杭州"; without a last location, cityName stays null until the user picks one.
            cityName = LocationHelper.newInstance(activity).getLastLocation().getCity().replace("市", "");
            binding.tvTribeCityEdit.setText(cityName);
        }
        // Parsing runs on a worker thread; until it finishes, the city picker does not open.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA); //2.开启子线程,去读取城市列表的内容

        //3.部落名称监听，用于判断确认是否可用
        binding.edTribeName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-evaluated on each keystroke, so clearing the name disables the button at
                // once.
                checkInfoCompleted();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkInfoCompleted() {
        // Only the name is read live from the view; city and image come from fields set elsewhere.
        boolean isNotEmpty = binding.edTribeName.getText().length() > 0;
        boolean isSelected = !TextUtils.isEmpty(cityName);
        boolean isGetImage = !TextUtils.isEmpty(avatarurl);
        buttonStatus.set(isNotEmpty & isSelected & isGetImage);
    }

    public void openLocationWindow() {
        if (!isLoaded) {
            return;
        }
        EditUtils.hideSoftInput(activity);  //隐藏输入框键盘
        //1.弹出城市选择框
        showPickView(options1Items, options2Items);
    }

    public void selectImage() {
        // Taps are ignored while an upload or verification is running, so two uploads cannot
        // overlap and race on avatarurl.
        if (currentStatus == IMAGE_STATUS_LOADING) {
            return;
        }
        EditUtils.hideSoftInput(activity);  //隐藏输入框键盘
        String[] permissions = {"android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE"};
        //判断权限情况
        if (PermissionChecker.hasPermissions(activity, permissions)) {
            showPickDialog();
        } else {
            //请求权限
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permissions);
        }
    }

    //点击确定创建部落
    public void ensureCreate() {
        JSONObject jsonObject = new JSONObject();
        String tribeName = binding.edTribeName.getText().toString();
        // Length is counted in Java chars, so a one-character name is rejected before the pattern
        // check.
        if (tribeName.length() < 2) {
            UIUtils.toastMessage(R.string.tribe_create_toast_length);
            return;
        }
        // Only CJK ideographs in the range U+4E00 to U+9FA5, underscores, ASCII letters and digits
        // are allowed, so a name such as "my tribe" fails because of the space.
        if (!Pattern.compile("^[\\u4e00-\\u9fa5_a-zA-Z0-9]+$").matcher(tribeName).matches()) {
            UIUtils.toastMessage(R.string.tribe_create_name_error);
            return;
        }
        jsonObject.put("tribeName", tribeName);
        jsonObject.put("tribeLocation", cityName);
        jsonObject.put("tribeImage", avatarurl);
        // The request carries the name as typed, the current cityName and the verified object key.
        LiveCMD.createTribe(jsonObject
                , new BaseObserver<TribeIsCreateReturnModel>(activity, true) {
                    @Override
                    public void onNext2(TribeIsCreateReturnModel tribeIsCreateReturnModel) {

                        if (tribeIsCreateReturnModel==null){
                            UIUtils.toastMessage("数据异常");
                            return;
                        }
                        // The new tribe id and chat id are returned under the keys
                        // TribeHomeEmptyVM defines, then the screen closes with RESULT_OK.
                        Intent intent = new Intent();
                        intent.putExtra(TribeHomeEmptyVM.RESULT_DATA_TRIBE_ID, tribeIsCreateReturnModel.tribeId);
                        intent.putExtra(TribeHomeEmptyVM.RESULT_DATA_GROUP_ID, tribeIsCreateReturnModel.chatId);
                        activity.setResult(Activity.RESULT_OK,intent);
                        activity.finish();

                    }

                    @Override
                    public void onError2(Throwable e) {
                        ApiException apiException = (ApiException) e;
                        // For error code 71023, the server message is shown in a dialog whose only
                        // button dismisses it; every other error shows its message as a toast.
                        if (apiException.getCode() == 71023) {
                            OrderCancelDialog orderCancelDialog = OrderCancelDialog.newInstance();
                            orderCancelDialog.setTitle(e.getMessage());
                            orderCancelDialog.setStrComfirm(activity.getString(R.string.ensure));
                            orderCancelDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                                @Override
                                public void onClick(OrderCancelDialog dialog, int position) {
                                    dialog.dismiss();
                                }
                            });
                            orderCancelDialog.show(activity.getSupportFragmentManager(), "TribeLimitDialog");
                        } else {
                            UIUtils.toastMessage(e.getMessage());
                        }

                    }
                });
    }

    /**
     * 展示选择省市Pick结果
     *
     * @param options1Items
     * @param options2Items
     */
    private void showPickView(ArrayList options1Items, ArrayList<ArrayList<String>> options2Items) {
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerView(activity);
        // The method parameters shadow the fields, but the selection listener below reads the
        // field options2Items explicitly.
        pvOptions.setPicker(options1Items, options2Items, true);
        pvOptions.setTitle("");
        // Restores the previous choice; on the first opening both indexes are 0.
        pvOptions.setSelectOptions(firstPosition, secondPosition);
        pvOptions.setCancelable(true);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int provinceIndex, int cityIndex, int thirdIndex) {
                // The stored positions reopen the picker at the same choice next time.
                cityName = TribeCreateVM.this.options2Items.get(provinceIndex).get(cityIndex);
                firstPosition = provinceIndex;
                secondPosition = cityIndex;
                binding.tvTribeCityEdit.setText(cityName);
            }
        });
        //设置无滚动效果
        pvOptions.setCyclic(false);
        pvOptions.show();
    }

    /**
     * 解析城市列表数据
     */
    private void initJsonData() {//解析数据

        //获取assets目录下的json文件数据

        String JsonData = CommonUtils.getJson(activity, "city.json");
        // If parsing fails partway, parseData returns only the provinces read before the failure.
        ArrayList<LocalCityModel> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加城市数据
         */
        options1Items = jsonBean;

        // Copies each province's city_list into a new list at the same index; for example, a
        // province whose city_list is ["A","B"] at index 3 puts ["A","B"] at options2Items index
        // 3.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）

            for (int c = 0; c < jsonBean.get(i).getCity_list().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCity_list().get(c);
                CityList.add(CityName);//添加城市
            }
            options2Items.add(CityList);

        }
        // Runs on the worker thread; handling the message sets isLoaded on the Handler's thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS); //通知主线程已完成
    }

    /**
     * Each element of the top-level JSON array is turned back into a string and mapped by Gson
     * onto LocalCityModel, in array order.
     */
    private ArrayList<LocalCityModel> parseData(String result) {//Gson 解析
        ArrayList<LocalCityModel> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                LocalCityModel entity = gson.fromJson(data.optJSONObject(i).toString(), LocalCityModel.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reports the parse failure through the Handler, where it is only logged.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    public void showPickDialog() {
        // Showing a dialog fragment on a finishing activity is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        BottomPhotoPickDialog photoPickDialog = BottomPhotoPickDialog.newInstance();

        photoPickDialog.show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
    }


    /**
     * Position 0 starts a capture into a file named after the current millisecond time plus
     * ".jpg"; position 1 opens the gallery with request code 111; other positions do nothing.
     */
    public void pickAvatar(View view, int position) {
        switch (position) {
            case 0:
                //拍照
                outputFile = ImageHelper.takePhoto(activity, String.valueOf(System.currentTimeMillis()) + ".jpg");
                break;
            case 1:
                //从相册中选择

                ImageHelper.selectPicture(activity, null, 111);

                break;
        }
    }

    //处理相机以及相册返回的图片信息
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                // Case 110 works on outputFile, the file set by the camera branch of pickAvatar;
                // without it there is nothing to crop.
                if (outputFile == null) {
                    return;
                }
                // Below Android N, a plain file Uri is built; from N on, a content Uri comes from
                // the FileProvider with authority packageName + ".FileProvider".
                Uri fileUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(outputFile) : FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                if (outputFile == null || fileUri == null) {
                    return;
                }
                // Result code 0 is Activity.RESULT_CANCELED, so a cancelled capture deletes its
                // file; any other result crops it.
                if (resultCode == 0) {
                    outputFile.delete();
                } else {
                    ImageHelper.startCrop(activity, outputFile.getAbsolutePath());
                }
                break;

            case 111:
                // A null Intent means the gallery returned nothing, and the earlier selection is
                // left alone.
                if (data != null) {
                    selectedList.clear();
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia sbaseMedia : selectedList) {

                    }
                    if (selectedList != null && selectedList.size() > 0) {
                        ImageHelper.startCrop(activity, selectedList.get(0).getPath());
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                // Only a successful crop with data continues; the preview is loaded from the
                // cropped path and the upload chain begins.
                if (data != null && resultCode == Activity.RESULT_OK) {
                    Uri croppedFileUri = UCrop.getOutput(data);
                    cutPath = croppedFileUri.getPath();
                    BaseConfig.setApplicationContext(activity.getApplicationContext());
                    // 上传头像
                    ImageLoader.loadImage(binding.ivTribeImage, cutPath);
                    getToken();
                }
                break;
        }
    }

    /**
     * First step of the upload chain: avatarurl is cleared and the status set to loading, which
     * also disables the button through checkInfoCompleted.
     */
    private void getToken() {

        avatarurl = null; //初始化oss图片url
        switchImageStatus(IMAGE_STATUS_LOADING);
        // Requests STS credentials from HttpConstant.API_URL + "sts/getStsToken"; the call runs on
        // the io scheduler and its result is delivered on the main thread, bound to the activity
        // lifecycle.
        Observable<cn.welbenix.base.app.BaseModel<OSSModel>> observable = HttpClient.getApi(Liveapi.class).getStsToken(HttpConstant.API_URL + "sts/getStsToken");

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>() {
                    @Override
                    public void onNext2(OSSModel ossModel) {
                        // A null credential model ends the chain and resets the image to its
                        // default state without a toast.
                        if (ossModel == null) {
                            switchImageStatus(IMAGE_STATUS_DEFAULT);
                            return;
                        }
                        uploadAvatarOss(ossModel);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        switchImageStatus(IMAGE_STATUS_DEFAULT);
                    }
                });
    }

    /**
     * 上传到oss
     *
     * @param ossModel
     */

    private void uploadAvatarOss(OSSModel ossModel) {
        // Builds the OSS helper from the fresh credentials and keeps it in a field for the upload
        // below.
        ossHelper = OSSHelper.getInstance(ossModel);

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                // uploadImageSync blocks, which is why it runs inside Observable.create on the io
                // scheduler; the object key it returns goes on to uploadAvatar on the main thread.
                e.onNext(ossHelper.uploadImageSync(cutPath));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String objectKey) {
                        uploadAvatar(objectKey);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        // Any upload exception shows the generic failure toast and resets both the
                        // key and the image state.
                        UIUtils.toastMessage(activity.getString(R.string.image_upload_fail));
                        avatarurl = null;
                        switchImageStatus(IMAGE_STATUS_DEFAULT);
                    }
                });
    }

    /**
     * Last step of the chain: the object key is sent to the server for verification, and only on
     * success is it stored as avatarurl.
     */
    private void uploadAvatar(final String objectKey) {
        //下面是将objectKey, 上传到我们自己的服务器上.
        LiveCMD.imageVerify(objectKey, new BaseObserver<Object>() {
            @Override
            public void onNext2(Object o) {
                Toast.makeText(activity, activity.getString(R.string.image_upload_success), Toast.LENGTH_SHORT).show();
                avatarurl = objectKey;
                switchImageStatus(IMAGE_STATUS_SUCCESS);
            }

            @Override
            public void onError2(Throwable e) {
                // Error code 90010 shows the verification-failed message; every other error shows
                // the generic upload failure text.
                if (((ApiException) e).getCode() == 90010) { //图片审核失败
                    UIUtils.toastMessage(activity.getString(R.string.image_upload_fail_verify));
                } else {
                    UIUtils.toastMessage(activity.getString(R.string.image_upload_fail));
                }

                avatarurl = null;
                switchImageStatus(IMAGE_STATUS_DEFAULT);
            }
        });
    }

    /**
     * Applies the state to the preview: DEFAULT puts back the add icon and hides the prompt;
     * LOADING covers the image with the verifying text at full size; SUCCESS shows the success
     * text at full width and wrapped height.
     */
    private void switchImageStatus(int status) {
        currentStatus = status;
        ViewGroup.LayoutParams imagePrompLayoutParams = binding.tvImageAddPrompt.getLayoutParams();
        switch (currentStatus) {
            case IMAGE_STATUS_DEFAULT:
                binding.ivTribeImage.setImageResource(R.drawable.ic_tribe_image_add);
                binding.tvImageAddPrompt.setVisibility(View.GONE);
                break;
            case IMAGE_STATUS_LOADING:
                binding.tvImageAddPrompt.setText(R.string.tribe_title_image_verify);
                binding.tvImageAddPrompt.setVisibility(View.VISIBLE);
                imagePrompLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                imagePrompLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                binding.tvImageAddPrompt.setLayoutParams(imagePrompLayoutParams);
                break;
            case IMAGE_STATUS_SUCCESS:
                binding.tvImageAddPrompt.setText(R.string.tribe_title_image_success);
                binding.tvImageAddPrompt.setVisibility(View.VISIBLE);
                imagePrompLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                imagePrompLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                binding.tvImageAddPrompt.setLayoutParams(imagePrompLayoutParams);
                break;
        }
        // Runs after every state change, so the button always follows the current avatarurl.
        checkInfoCompleted();
    }
}
