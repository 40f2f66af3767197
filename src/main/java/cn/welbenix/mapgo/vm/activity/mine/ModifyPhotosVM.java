/*
 * Runs the screen where the signed-in user edits their photo list. It builds a working list from
 * the user model or an intent extra, and copies it into a display list that ends with an add
 * placeholder. That list is shown in a four-column grid that can be reordered by dragging. Add,
 * delete and preview requests arrive through onEvent, and new images come back through
 * onActivityResult. The type field, set by clickAdd or clickUploadAvatar, decides whether a pick
 * adds several photos or goes to single-image cropping. On completion it gets an STS token,
 * uploads the avatar path and then each local photo, saves the list as "pictures", posts refresh
 * events and closes the activity.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.Manifest;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.modifyitem.ModifyUserCallBack;
import cn.welbenix.mapgo.adapter.modifyitem.OnRecyclerItemClickListener;
import cn.welbenix.mapgo.adapter.modifyitem.PostArticleImgAdapter;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityModifyPhotosBinding;
import cn.welbenix.mapgo.event.ChangeAvatarEvent;
import cn.welbenix.mapgo.event.ModifyMyPhotoEvent;
import cn.welbenix.mapgo.event.ModifyPhotosEvent;
import cn.welbenix.mapgo.event.TagRefreshEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;
import cn.welbenix.mapgo.widgets.dialog.DatePickDialog;
import cn.welbenix.mapgo.widgets.dialog.TantanDialog;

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
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unchecked")
public class ModifyPhotosVM extends BaseVM {
    private UserModel model;
    private ComBaseActivity activity;
    private DatePickDialog dialog;
    private ActivityModifyPhotosBinding cvb;
    /**
     * Public observable flag for data binding; nothing in this class sets it.
     */
    public final ObservableBoolean submitEnabled = new ObservableBoolean();


    /**
     * Camera target file created by pickAvatar and read back when request 110 returns.
     */
    private File outputFile;
    private String nick;
    private String birthday;
    /**
     * Set only by the RxBus String subscription in the constructor, which receives the cropped
     * image path sent from the UCrop branch of onActivityResult.
     */
    private String avatarPath;
    /**
     * Working list of the user's real photos, in display order. check, submit, isEdit, preview and
     * the 8-photo limit all read this list, not allMedias.
     */
    private ArrayList<MediaInfo> medias = new ArrayList<>();
    private List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * Display list for the adapter: a copy of medias plus one trailing placeholder item of type 3.
     * It is rebuilt only by notifyMedias.
     */
    private List<MediaInfo> allMedias = new ArrayList<>();
    /**
     * 0 means the pick adds photos to the grid (clickAdd), 1 means the pick is a single image to
     * crop (clickUploadAvatar). pickAvatar and onActivityResult branch on it.
     */
    private int type = 0;
    private PostArticleImgAdapter postArticleImgAdapter;


    private String path;//填充占位的
    private int i = 1;
    private int lastSize = 0;

    private OSSHelper ossHelper;
    private OSSModel ossModel;
    private String objectKey;

    public ModifyPhotosVM(ComBaseActivity activity, ActivityModifyPhotosBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        // The profile comes from the global app config, so the starting photo list matches the
        // stored profile.
        model = AppConfig.getAppConfig().getUserModel();
        initData();
        // Bound to the activity and removed in detach. Any String posted on RxBus while the screen
        // lives replaces avatarPath.
        RxBusBuilder.create(String.class).withBound(activity).subscribe(avatarPath -> this.avatarPath = avatarPath);
        // An intent extra with this key replaces the list that initData just loaded from the
        // model.
        if (activity.getIntent().hasExtra("extra_media_info"))
            medias = (ArrayList<MediaInfo>) activity.getIntent().getSerializableExtra("extra_media_info");
        // Runs before initRecyc, so the adapter is still null here and only allMedias is filled.
        // The adapter is then created over that list.
        notifyMedias();
        initRecyc();
    }

    public void initRecyc() {
        postArticleImgAdapter = new PostArticleImgAdapter(activity, allMedias);


        cvb.recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) cvb.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        postArticleImgAdapter.setHasStableIds(true);

        cvb.recyclerView.setAdapter(postArticleImgAdapter);
        // The drag callback gets the display list and the working list, so reordering can reach
        // both.
        ModifyUserCallBack callback = new ModifyUserCallBack(postArticleImgAdapter, allMedias, activity, medias);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(cvb.recyclerView);

        cvb.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(cvb.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                Log.i("onItemLongClick", "onItemLongClick1");
                //如果不是最后一个，则拖拽
                if (vh.getLayoutPosition() != allMedias.size() - 1) {
                    itemTouchHelper.startDrag(vh);
                }
            }
        });

        // While a drag is active the bottom delete bar is shown. deleteState swaps its icon and
        // label to the pressed resources when the callback reports delete as true.
        callback.setDragListener(new ModifyUserCallBack.DragListener() {
            @Override
            public void deleteState(boolean delete) {
                if (delete) {
                    cvb.imgButton.setImageResource(R.drawable.btu_delete_pre);
                    cvb.tvButton.setText(activity.getResources().getString(R.string.stag_delete_pre));
                } else {
                    cvb.imgButton.setImageResource(R.drawable.btu_delete);
                    cvb.tvButton.setText(activity.getResources().getString(R.string.stag_delete));
                }
            }

            @Override
            public void dragState(boolean start) {
                if (start) {
                    cvb.rlBottom.setVisibility(View.VISIBLE);
                } else {
                    cvb.rlBottom.setVisibility(View.GONE);
                }
            }
        });
    }


    //有三种情况发生：增加，删除，预览
    public void onEvent(ModifyMyPhotoEvent event) {
        // The operation codes are 11 for add, 12 for delete and 13 for preview. Items are matched
        // by compressPath, because the display list holds copies of the entries in medias.
        int op = event.getOperation();
        MediaInfo mediaInfo = event.getMediaInfo();
        switch (op) {
            case 11:
                //新增
                clickAdd();
                break;
            case 12:
                //删除
                for (MediaInfo media : medias) {
                    // Only the first entry with an equal path is removed. Breaking right after
                    // remove stops the for-each iterator before it can detect the change.
                    if ((mediaInfo.getCompressPath().equals(media.getCompressPath()))) {
                        medias.remove(media);
                        break;
                    }
                }
                // The grid is rebuilt so the removed photo and the trailing placeholder stay in
                // sync.
                notifyMedias();
                break;
            case 13:
                //预览
                for (int i = 0; i < medias.size(); i++) {
                    if ((mediaInfo.getCompressPath().equals(medias.get(i).getCompressPath()))) {
                        preview(i);
                        break;
                    }
                }
                break;

        }
    }

    private void clickAdd() {
        // Marks the pick as a multi-add before the dialog opens. The dialog result reaches
        // pickAvatar, which reads this value.
        type = 0;
        String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        // If camera or storage permission is missing, only the permission request (code 101) is
        // made and no dialog is shown.
        if (PermissionChecker.hasPermissions(activity, permission)) {
            showPickDialog("clickAdd");
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permission);
        }
    }

    private void preview(int position) {
        // The paths are collected in the same order as medias, so position points at the tapped
        // photo in the preview.
        ArrayList<String> imgs = new ArrayList<>();
        for (MediaInfo mediaInfo : medias) {
            imgs.add(mediaInfo.getCompressPath());
        }
        Navigation.startPreview(imgs, position);
    }

    private void initData() {
        // Placeholder path used for the trailing add item built by notifyMedias.
        path = "";
        medias.clear();
        // A null picture list leaves medias empty instead of failing.
        if (model.getPicList() != null) {
            for (int i = 0; i < model.getPicList().getPictures().size(); i++) {
                MediaInfo info = new MediaInfo();
                info.setCompressPath(model.getPicList().getPictures().get(i));
                medias.add(info);
            }
        }
    }

    //发生动作：添加多图，删除图片,预览
    private void notifyMedias() {
        // Each entry is copied with only its compressPath, so any other fields of a MediaInfo are
        // not carried into the grid.
        allMedias.clear();
        for (MediaInfo media : medias) {
            MediaInfo mediaItem = new MediaInfo();
            mediaItem.setCompressPath(media.getCompressPath());
            allMedias.add(mediaItem);
        }
        MediaInfo mediaItem = new MediaInfo();
        mediaItem.setCompressPath(path);
        // Type 3 marks the add placeholder. It always sits last, which is why long-press drag
        // skips the last position.
        mediaItem.setType(3);
        allMedias.add(mediaItem);
        // The adapter is null during the first call from the constructor.
        if (postArticleImgAdapter != null) {
            postArticleImgAdapter.notifyDataSetChanged();
        }
    }

    public void clickUploadAvatar() {
        // Marks the pick as a single image to crop, so the result is routed to UCrop and then to
        // avatarPath.
        type = 1;

        String[] permission = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (PermissionChecker.hasPermissions(activity, permission)) {
            showPickDialog("clickUploadAvatar");
        } else {
            PermissionChecker.requestPermissions(activity, activity.getString(R.string.rational_camera), 101, permission);
        }
    }

    private void setToolBar() {
        if (cvb != null && cvb.toolBar != null) {
            cvb.toolBar.setBackgroundColor(Color.WHITE);
            cvb.toolBar.setTitleTextColor(activity.getResources().getColor(R.color.black));
            cvb.toolBar.setNavigationIcon(R.drawable.ic_back_drak);
        }
    }

    public void showPickDialog(String tag) {
        // A finishing activity gets no dialog, because showing a fragment then could fail.
        if (activity != null && !activity.isFinishing()) {
            BottomPhotoPickDialog bottomPhotoPickDialog = BottomPhotoPickDialog.newInstance();
            bottomPhotoPickDialog.show(activity.getSupportFragmentManager(), tag);
        }
    }

    public void clickComplete() {
        // At least one photo is required before any network call is made.
        if (!check()) {
            return;
        }
        // Step one of the save chain: get temporary storage credentials, then uploadAvatarOss,
        // then submit. Each step starts only after the previous one succeeds.
        HttpClient.getApi(ComApi.class).getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.<BaseModel<OSSModel>>bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        // Kept on the VM so that uploadImage can create the helper later if it is
                        // still null.
                        ModifyPhotosVM.this.ossModel = ossModel;
                        uploadAvatarOss();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }
                });
    }

    private void uploadAvatarOss() {
        ossHelper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> e) throws Exception {
                // The blocking upload runs on the io scheduler. Its returned key is delivered on
                // the main thread.
                e.onNext(ossHelper.uploadImageSync(avatarPath));
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String s) {
                        L.d("yf", "objectKey == " + s);
                        objectKey = s;
                        submit();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) {
                        // If the avatar upload fails, a toast is shown and submit never runs, so
                        // the photo list is not saved.
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }
                });
    }

    public void chooseBirthday(View v) {
        DatePickDialog dialog = DatePickDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "birthdayChooseFragment");
    }

    public void submit() {
        JSONObject jsonObject = new JSONObject();
        List<String> strings = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<JSONObject>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<JSONObject> e) throws Exception {
                // Photos are uploaded one by one in list order on the io thread, so "pictures"
                // keeps the order shown in the grid.
                for (int i = 0; i < medias.size(); i++) {
                    MediaInfo info = medias.get(i);
                    String picId = uploadImage(info);
                    L.d("yf", "mediaInfo position == " + i + " ,compressPath == " + picId);
                    strings.add(picId);
                }
                jsonObject.put("pictures", strings);

                e.onNext(jsonObject);
            }
        }).flatMap(new Function<JSONObject, ObservableSource<BaseModel<UserModel>>>() {
            @Override
            public ObservableSource<BaseModel<UserModel>> apply(@io.reactivex.annotations.NonNull JSONObject jsonObject) {
                // The collected list is sent to the profile API only after every upload in the
                // loop has returned.
                return HttpClient.getApi(MineApi.class).updatePictures(jsonObject);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("修改成功");
                        ModifyPhotosEvent photosEvent = new ModifyPhotosEvent();
                        // The event carries the working list with its original local or remote
                        // paths, not the uploaded values.
                        photosEvent.setMediaInfos(medias);
                        EventBus.getDefault().post(photosEvent);

                        ChangeAvatarEvent changeAvatarEvent = new ChangeAvatarEvent();
                        EventBus.getDefault().post(changeAvatarEvent);
                        EventBus.getDefault().post(new TagRefreshEvent());
                        activity.finish();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // The error is cast straight to ApiException. Only code 10051 shows its
                        // message; other codes show nothing here.
                        ApiException apiException = ((ApiException) e);
                        switch (apiException.getCode()) {
                            case 10051:
                                ToastUtil.showToast(activity, e.getMessage());
                                break;
                        }
                    }
                });
    }

    private void uploadMoreOss() {

    }


    private String uploadImage(MediaInfo mediaInfo) throws Exception {
        // The helper is created lazily, because submit can run without the avatar step having set
        // it.
        if (ossHelper == null) {
            ossHelper = OSSHelper.getInstance(ossModel);
        }
        // 网络图片直接沿用地址，本地图片先上传
        String compressPath = mediaInfo.getCompressPath();
        if (!compressPath.contains("http://")) {
            compressPath = ossHelper.uploadImageSync(compressPath);
        }
        return compressPath;
    }


    private boolean check() {
        // Empty is the only case that is rejected; any non-empty list passes.
        if (medias.size() == 0) {
            UIUtils.toastMessage(R.string.please_input_one_pictures);
            return false;
        }
        return true;
    }

    public boolean isEdit() {
        // Returns true when the list is unchanged, meaning same size and same paths in the same
        // order. Any difference returns false, which is the reverse of what the name suggests. A
        // null getPicList() counts as an empty list, as in initData.
        if (model.getPicList() == null) {
            // The return value follows the comment above: true means unchanged.
            return medias.isEmpty();
        }
        if (model.getPicList().getPictures().size() != medias.size()) {
            return false;
        } else {
            // Positions are compared in order, so reordering alone counts as a change. For
            // example, [a, b] against [b, a] fails at index 0 and returns false.
            for (int i = 0; i < model.getPicList().getPictures().size(); i++) {
                if (!model.getPicList().getPictures().get(i).equals(medias.get(i).getCompressPath())) {
                    return false;
                }
            }
        }
        return true;
    }

    public void pickAvatar(View v, int which) {
        switch (which) {
            case 0:
                //拍照
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                //相册
                if (type == 0) {
                    // The gallery limit is what is left of 8 photos. For example, 3 existing
                    // photos allow up to 5 more, and the result comes back as request 113.
                    ImageHelper.selectMorePicture(activity, null, 113, 8 - medias.size());
                } else {
                    // Avatar picking selects a single image and comes back as request 111.
                    ImageHelper.selectPicture(activity, null, 111);
                }
                break;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 110:
                Uri photoUri = null;
                if (outputFile != null) {
                    // Below API 24 a plain file Uri is built. From 24 on, the Uri comes from the
                    // app's FileProvider with the authority package name plus ".FileProvider".
                    if (Build.VERSION.SDK_INT < 24) {
                        photoUri = Uri.fromFile(outputFile);
                    } else {
                        photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                    }
                }
                if (outputFile != null && photoUri != null) {
                    // A result code of 0 is RESULT_CANCELED. The unused shot is deleted and the
                    // method returns before notifyMedias.
                    if (resultCode == 0) {
                        outputFile.delete();
                        return;
                    }
                    // For type 1 the shot goes to UCrop. For type 0 it is wrapped as a LocalMedia
                    // and added to medias through the same conversion the gallery results use.
                    if (type == 1) {
                        ImageHelper.startCrop(activity, outputFile.getAbsolutePath());
                    } else {
                        String path = outputFile.getAbsolutePath();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setCompressPath(path);
                        selectedList.clear();
                        selectedList.add(localMedia);
                        for (LocalMedia media : selectedList) {
                            MediaInfo mediaInfo = MediaUtil.transfer(media);
                            medias.add(mediaInfo);
                        }
                    }
                    // The clip screen is opened with this photo for both types.
                    Navigation.startImageClip(outputFile.getAbsolutePath());
                    break;
                }
                // If no camera file or Uri exists, the method returns here and the grid is not
                // rebuilt.
                return;
            case 111:
                if (data != null) {
                    if (type == 1) {
                        // The old list is cleared and then replaced by the new result. Only the
                        // first selected image is sent to cropping.
                        selectedList.clear();
                        selectedList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia localMedia : selectedList) {
                        }
                        if (selectedList != null && selectedList.size() > 0) {
                            ImageHelper.startCrop(activity, selectedList.get(0).getPath());
                        }
                    } else {
                        // For type 0 the selected images are appended after the existing photos.
                        selectedList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia localMedia : selectedList) {
                            MediaInfo mediaInfo = MediaUtil.transfer(localMedia);
                            medias.add(mediaInfo);
                        }
                    }
                }
                break;
            case 113:
                if (data != null) {
                    // Multi-select results are appended in the order the picker returns them.
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectedList) {
                        MediaInfo mediaInfo = MediaUtil.transfer(localMedia);
                        medias.add(mediaInfo);
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                if (data != null && resultCode == android.app.Activity.RESULT_OK) {
                    String path = UCrop.getOutput(data).getPath();
                    // The cropped path is posted on RxBus. The constructor's subscription picks it
                    // up and stores it as avatarPath.
                    RxBus.get().send(path);
                }
                break;
        }
        // Every branch that breaks out of the switch reaches this line, so the grid shows any
        // photos just added.
        notifyMedias();
    }


    /**
     * Confirms leaving with unsaved changes. The dialog cannot be cancelled, so only its two
     * buttons close it.
     */
    public void checkIsEdit() {
        TantanDialog dialog = TantanDialog.newInstance();
        dialog.setContetnt(activity.getString(R.string.is_edit));
        dialog.setCancelable(false);
        dialog.setClickListener(which -> {
            switch (which) {
                case 0:
                    dialog.dismiss();
                    break;
                case 1:
                    // Button 1 closes the activity without saving. Button 0 only closes the
                    // dialog.
                    activity.finish();
                    dialog.dismiss();
                    break;
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "TantanDialog");
    }

    @Override
    public void detach() {
        super.detach();
        // Removes the RxBus subscriptions bound to this activity, including the avatarPath
        // listener set up in the constructor.
        RxDisposableManager.unsubscribe(activity);
    }

    public void onDestroy() {

    }
}
