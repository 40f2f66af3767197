/*
 * Backs the family settings screen: it loads the family info to show the logo, the notice and a
 * grid of deputies, and lets the user replace the logo. A new logo starts in pickLogo and returns
 * through onActivityResult as a camera or gallery result, which is cropped. getToken then fetches
 * an STS token, and uploadLogoOss uploads the file and shows the save button. save sends the
 * uploaded address through uploadLogo. isModify marks an uploaded but unsaved logo, so
 * onBackPressed asks before leaving. needResume makes onResume reload the info after the user
 * leaves for a deputy item or the notice screen.
 */
package cn.welbenix.live.vm.family;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.adapter.DeputyAdapter;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.ActivityFamilySettingBinding;
import cn.welbenix.live.model.FamilyInfoModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.family.FamilySettingActivity;
import cn.welbenix.live.view.widgets.BottomPhotoPickDialog;

import com.alibaba.fastjson.JSONObject;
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

public class FamilySettingVM extends BaseVM{

    private ActivityFamilySettingBinding cvb;
    private FamilySettingActivity activity;
    //上传相关
    public List<LocalMedia> selectedList = new ArrayList<>();
    //拍照记录文件
    private File outputFile;
    //裁剪路径
    private String cutPath;
    //头像是否已修改未保存
    private boolean isModify;
    private DeputyAdapter adapter;
    private List<FamilyInfoModel.SecondChiefInfo> mData;
    private OSSHelper ossHelper;
    /**
     * Address returned by the last finished upload; it is what save sends as familyLogo.
     */
    private String avatarurl;
    private FamilyInfoModel familyInfoModel;
    /**
     * Set before leaving for a screen that may change the info; onResume reloads once and clears
     * it.
     */
    private boolean needResume;

    public FamilySettingVM(ActivityFamilySettingBinding binding, FamilySettingActivity activity){
        this.cvb = binding;
        this.activity = activity;

        initData();
        // The info is requested as soon as the view model is built; initData must run first
        // because refreshDeputy fills the adapter it creates.
        getFamilyInfo();
    }

    private void initData(){
        mData = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        cvb.rvContent.setLayoutManager(manager);
        adapter = new DeputyAdapter(activity, mData);
        adapter.setOnItemClickListener(new DeputyAdapter.onItemClick() {
            @Override
            public void onClick() {
                // A deputy item tap flags a reload for the next onResume.
                needResume = true;
            }
        });
        cvb.rvContent.setAdapter(adapter);
    }

    private void getFamilyInfo(){
        HttpClient.getApi(Liveapi.class)
                .familyInfo(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<FamilyInfoModel>() {
                    @Override
                    public void onNext2(FamilyInfoModel model) {
                        // A null model leaves the logo, notice and deputies as they were.
                        if(model != null){
                            ImageLoader.loadRoundImage(cvb.ivLogo, model.familyLogo, cvb.ivLogo.getResources().getDrawable(R.drawable.bg_livehome), 4);
                            cvb.tvNotice.setText(model.familyNotice);
                            familyInfoModel = model;
                            refreshDeputy(model);
                        }
                    }

                    // Load errors are ignored, so the screen keeps whatever it last showed.
                    @Override
                    public void onError2(Throwable error) {

                    }
                });
    }

    private void refreshDeputy(FamilyInfoModel model){
        // The list is rebuilt each time: the real deputies first, then entries with ids -1 and -2
        // appended after them. setDeputyNumber receives the real count before those entries are
        // added.
        mData.clear();
        if(model.secondChiefInfo != null){
            mData.addAll(model.secondChiefInfo);
            adapter.setDeputyNumber(model.secondChiefInfo.size());
        }else{
            adapter.setDeputyNumber(0);
        }
        // With no deputies only a -1 entry is added; with one to four, both -1 and -2; with five
        // or more, only -2. For example, three deputies give a list of five: the three, then -1,
        // then -2.
        if(mData.isEmpty() == true){
            mData.add(new FamilyInfoModel.SecondChiefInfo(-1));
        }else{
            if(mData.size() >= 5){
                mData.add(new FamilyInfoModel.SecondChiefInfo(-2));
            }else{
                mData.add(new FamilyInfoModel.SecondChiefInfo(-1));
                mData.add(new FamilyInfoModel.SecondChiefInfo(-2));
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void finish(){
        onBackPressed();
    }

    public void change(){
        // The pick dialog opens only when camera and storage read access are both granted;
        // otherwise they are requested with code 101 and a rationale text.
        String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permission)) {
            //已经获取权限，进行下一步操作
            showPickDialog();
        } else {
            //请求权限
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permission);
        }
    }

    public void save(){
        // save sends only avatarurl, the address from the last finished upload.
        uploadLogo();
    }

    public void jumpToFamilyNotice(){
        // familyInfoModel is only set once familyInfo has loaded, so nothing happens before that.
        if(familyInfoModel == null){
            return;
        }
        needResume = true;
        NavigationUtils.jumpToFamilyNotice(familyInfoModel.familyNotice, familyInfoModel.familyId, true);
    }

    /**
     * Item 0 takes a photo into a file named by the current time in milliseconds and keeps it in
     * outputFile; item 1 opens picture selection with request code 111.
     */
    public void pickLogo(View v, int item){
        switch (item) {
            case 0:
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectPicture(activity, null, 111);
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        switch (requestCode) {
            case 110:
                // Request 110 reads outputFile, so nothing happens unless a photo was started
                // through pickLogo.
                if (outputFile == null) {
                    break;
                }
                //判断当前手机版本
                Uri uri;
                // Below Android N a file Uri is built directly, and from N on a FileProvider Uri
                // under the package name plus .FileProvider. The Uri only gates the crop, which
                // starts from the file's absolute path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(outputFile);
                } else {
                    uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile != null && uri != null) {
                    // A result code of 0, the cancel result, deletes the unused photo file and
                    // stops.
                    if (resultCode == 0) {
                        outputFile.delete();
                        return;
                    }
                    ImageHelper.startCrop(activity, outputFile.getAbsolutePath());
                }
                break;
            case 111:
                if (data != null) {
                    selectedList.clear();
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectedList) {
                    }
                    // Only the first selected picture is cropped.
                    if(selectedList != null && selectedList.size() > 0){
                        ImageHelper.startCrop(activity, selectedList.get(0).getPath());
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                if (data != null) {
                    Uri resultUri = UCrop.getOutput(data);
                    if (resultUri == null) {
                        break;
                    }
                    // The cropped file becomes cutPath, is shown at once as a preview, and
                    // getToken starts the upload; nothing is saved yet.
                    cutPath = resultUri.getPath();
                    BaseConfig.setApplicationContext(activity.getApplicationContext());
                    ImageLoader.loadRoundImage(cvb.ivLogo, cutPath, cvb.ivLogo.getResources().getDrawable(R.drawable.bg_livehome), 4);
                    getToken();
                }
                break;
        }
    }

    private void getToken(){
        HttpClient.getApi(Liveapi.class)
                .getStsToken(HttpConstant.API_URL + "sts/getStsToken")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>() {
                    @Override
                    public void onNext2(OSSModel ossModel) {
                        if(ossModel == null){
                            return;
                        }
                        uploadLogoOss(ossModel);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void uploadLogoOss(OSSModel ossModel) {
        ossHelper = OSSHelper.getInstance(ossModel);
        // uploadImageSync blocks, so it runs on the io scheduler and its result is delivered on
        // the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                String result = ossHelper.uploadImageSync(cutPath);
                e.onNext(result);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String o) {
                        // A finished upload marks the logo as changed but unsaved and shows the
                        // save button.
                        avatarurl = o;
                        isModify = true;
                        cvb.tvSave.setVisibility(isModify == true ? View.VISIBLE : View.INVISIBLE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) {
                        // Any upload failure only shows a toast; avatarurl and isModify keep their
                        // earlier values.
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }
                });
    }

    private void uploadLogo(){
        JSONObject json = new JSONObject();
        json.put("familyLogo", avatarurl);
        HttpClient.getApi(Liveapi.class)
                .changeLogo(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object object) {
                        UIUtils.toastMessage(R.string.family_logo_success);
                        // Once the server accepts the logo, the save button hides and leaving no
                        // longer asks for confirmation.
                        isModify = false;
                        cvb.tvSave.setVisibility(isModify == true ? View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    public void onError2(Throwable message) {
                        UIUtils.toastMessage(message.getMessage());
                    }
                });
    }

    public void showPickDialog(){
        // No dialog is shown when the activity is missing or finishing.
        if (activity == null || activity.isFinishing()) return;
        BottomPhotoPickDialog photoPickDialog = BottomPhotoPickDialog.newInstance();
        photoPickDialog.show(activity.getSupportFragmentManager(), "bottomPhotoPickDialog");
    }

    public void onBackPressed() {
        // With an unsaved logo the user must confirm: which equal to 1 closes the activity, and
        // any other value only dismisses the dialog.
        if(isModify == true){
            OrderCancelDialog dialog = OrderCancelDialog.newInstance();
            dialog.setTitle(activity.getString(R.string.family_changed));
            dialog.setStrComfirm(activity.getString(R.string.live_room_quit));
            dialog.setStrCancel(activity.getString(R.string.cancel));

            dialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {
                @Override
                public void onClick(OrderCancelDialog dialog, int which) {
                    if (which == 1) {
                        dialog.dismiss();
                        activity.finish();
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            dialog.show(activity.getSupportFragmentManager(), "CloseDialog");
        }else{
            activity.finish();
        }
    }

    public void onResume() {
        // Reloads at most once for each time the flag is set, then clears it.
        if(needResume) {
            getFamilyInfo();
            needResume = false;
        }
    }
}
