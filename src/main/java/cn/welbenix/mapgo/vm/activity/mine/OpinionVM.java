/*
 * Drives the feedback screen, which takes a required text and up to three images. The images show
 * as a list of image items, followed by an add tile while fewer than three are held. Images reach
 * medias through onActivityResult, from the camera (request 110) or the multi-picker (113). Item
 * events routed to onEvent add, remove or preview images, and notifyMedias rebuilds items after
 * each change. clickComplete checks the text, then either posts the text alone or fetches an STS
 * token, uploads each image's compressed file to OSS and posts the text with the returned keys.
 * Network calls are bound to the activity lifecycle, and onDestroy or detach drops the bus
 * subscription made in the constructor.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.dao.MediaInfo;
import cn.welbenix.mapgo.databinding.ActivityOpinionBinding;
import cn.welbenix.mapgo.event.OpinionEvent;
import cn.welbenix.mapgo.utils.MediaUtil;
import cn.welbenix.mapgo.view.activity.mine.OpinionActivity;
import cn.welbenix.mapgo.vm.list.OpinAddVM;
import cn.welbenix.mapgo.vm.list.OpinListVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.michaelflisar.rxbus2.RxBusBuilder;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 我的模块 意见反馈
 */
public class OpinionVM extends BaseRvVM<ListVM> {

    private OpinionActivity activity;
    private ActivityOpinionBinding cvb;
    public final ObservableField<String> contentField = new ObservableField<>();//内容
    /**
     * nick holds the trimmed text from the last check call. objectKey holds the key returned by
     * the avatarPath upload. avatarPath is set by String events on the bus.
     */
    private String nick, objectKey, avatarPath;
    public final ObservableBoolean submitEnabled = new ObservableBoolean();  //提交按钮是否可用
    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayList<MediaInfo> mediasC = new ArrayList<>();
    /**
     * The order matters: preview positions and the three-image cap are both counted from this
     * list.
     */
    private ArrayList<MediaInfo> medias = new ArrayList<>();//原始图片路径+压缩图片路径
    private OSSModel ossModel;
    private OSSHelper ossHelper;
    private BottomPhotoPickDialog bottomPhotoPickDialog;
    /**
     * The camera target file chosen in pickAvatar. onActivityResult reads it for request 110 and
     * deletes it if the capture is cancelled.
     */
    private File outputFile;
    /**
     * Holds only the latest picker result or a single wrapped camera file and is replaced on each
     * result; medias is the list that accumulates.
     */
    private List<LocalMedia> selectedList = new ArrayList<>();

    public OpinionVM(OpinionActivity activity, ActivityOpinionBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        // Every String posted on the bus while the activity lives replaces avatarPath. withBound
        // ties the subscription to the activity, so RxDisposableManager.unsubscribe(activity) can
        // release it.
        RxBusBuilder.create(String.class).withBound(activity).subscribe(path -> {
            avatarPath = path;
        });
        // Builds the initial list; with no images it holds only the add tile.
        notifyMedias();
    }

    /**
     * 预览图片
     */
    private void preview(int position) {
        // The preview gets compressed paths, so position must index medias; onEvent passes the
        // index it finds by matching compressed paths.
        ArrayList<String> list = new ArrayList<>();
        for (MediaInfo mediaInfo : medias) {
            list.add(mediaInfo.getCompressPath());
        }
        Navigation.startPreview(list,position);
    }

    public final List<EditText> editList = new ArrayList<>();//所有edit输入框
    /**
     * Runs on every text change. submitEnabled is recomputed from all editList fields through
     * EditUtils.checkNotEmpty, and notifyChange makes bound views refresh even when the value did
     * not change.
     */
    public final ReplyCommand<String> textChangedCommand = new ReplyCommand<>((s) -> {
        submitEnabled.set(EditUtils.checkNotEmpty(editList));
        submitEnabled.notifyChange();
    });//EditText内容改变

    /**
     * 设置状态栏
     */
    private void setToolBar() {
        if (cvb != null && cvb.toolBar != null) {
            cvb.toolBar.setBackgroundColor(Color.WHITE);
            cvb.toolBar.setTitleTextColor(activity.getResources().getColor(R.color.black));
            cvb.toolBar.setNavigationIcon(R.drawable.ic_back_drak);
        }
    }

    private void clickAdd() {
        showPickDialog();
    }

    /**
     * 图片选择弹窗
     */
    public void showPickDialog() {
        // Returns early when there is no activity or it is finishing, so no dialog is shown on a
        // screen that is going away.
        if (activity == null) return;
        if (activity.isFinishing()) return;
        bottomPhotoPickDialog = BottomPhotoPickDialog.newInstance();
        bottomPhotoPickDialog.show(activity.getSupportFragmentManager(), "showPickDialog");
    }


    /**
     * 刷新图片列表，不足3张时在末尾追加添加按钮
     */
    private void notifyMedias() {
        // Rebuilt from scratch each time, so items mirrors medias in the same order.
        items.clear();
        for (MediaInfo mediaInfo : medias) {
            items.add(new OpinListVM(mediaInfo));
        }
        // The add tile is appended only below three images. For example, two images give two image
        // items plus the tile, while three images give three items and no tile.
        if (medias != null && medias.size() < 3) {
            items.add(new OpinAddVM());
        }
    }

    /**
     * 从相机或者相册选取图片
     */
    public void pickAvatar(View v, int type) {
        // Type 0 starts the camera and remembers the target file. Type 1 opens the picker with
        // request code 113, capped at 3 minus the images already held, so one image allows two
        // more. Any other type does nothing.
        switch (type) {
            case 0:
                outputFile = ImageHelper.takePhoto(activity, System.currentTimeMillis() + ".jpg");
                break;
            case 1:
                ImageHelper.selectMorePicture(activity, null, 113, 3 - medias.size());//限制图片
                break;
        }
    }

    public void clickComplete(View v) {
        // check() must pass first, because text is required even when images are attached.
        if (!check()) return;
        // Without images no OSS token is needed, so the text goes straight to the server with an
        // empty image array.
        if (medias == null || medias.size() == 0) {
            submitTextOnly();
            return;
        }
        // The token is kept in ossModel because both upload paths build their OSSHelper from it.
        HttpClient.getApi(ComApi.class)
                .getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>(activity) {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        OpinionVM.this.ossModel = ossModel;
                        uploadAvatarOss();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * 上传头像去oss
     */
    private void uploadAvatarOss() {
        // The helper is built from the token just fetched, before any upload starts.
        ossHelper = OSSHelper.getInstance(ossModel);
        // If no avatarPath came in on the bus, this goes straight to submit.
        if (avatarPath == null) {
            submit();
            return;
        }

        // The upload runs synchronously on an io thread. The key returns on the main thread, is
        // stored in objectKey, and then submit runs. A failure only shows a toast, so nothing is
        // submitted.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(ossHelper.uploadImageSync(avatarPath));
                emitter.onComplete();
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
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }
                });
    }

    private void submitTextOnly() {
        final JSONObject jsonObject = new JSONObject();
        // The raw, untrimmed text is sent; check trimmed it only for the empty test.
        jsonObject.put("feedbackText", cvb.edtAutographField.getText().toString());
        jsonObject.put("feedbackImg", new JSONArray());
        HttpClient.getApi(MineApi.class)
                .addFeedBack(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("提交成功");
                        activity.finish();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * 上传全部图片后提交反馈
     */
    public void submit() {
        final JSONObject jsonObject = new JSONObject();
        jsonObject.put("feedbackText", cvb.edtAutographField.getText().toString());
        final JSONArray jsonArray = new JSONArray();
        // Each media is uploaded in its own io-scheduled observable, and flatMap merges the
        // emitted keys. jsonArray therefore fills in the order uploads finish, which flatMap does
        // not tie to the order of medias.
        Observable.fromIterable(medias)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) {
                    }
                })
                .flatMap(new Function<MediaInfo, ObservableSource<String>>() { // 将事件序列中的元素进行整合加工，返回一个新的被观察者
                    @Override
                    public ObservableSource<String> apply(@io.reactivex.annotations.NonNull MediaInfo mediaInfo) {
                        return uploadImage(mediaInfo);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String url) {
                    }
                })
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull String key) {
                        jsonArray.add(key);
                        Log.i("jsonArray", jsonArray.toString());
                        // The request goes out once the key count equals the image count, e.g.
                        // after the third key for three images. A failed upload reaches the error
                        // consumer instead, and no request is sent.
                        if (medias.size() == jsonArray.size()) {
                            jsonObject.put("feedbackImg", jsonArray);
                            HttpClient.getApi(MineApi.class)
                                    .addFeedBack(jsonObject)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(activity.bindToLifecycle())
                                    .subscribe(new BaseObserver(activity) {
                                        @Override
                                        public void onNext2(@NonNull Object o) {
                                            UIUtils.toastMessage("提交成功");
                                            activity.finish();
                                        }

                                        @Override
                                        public void onError2(@NonNull Throwable e) {

                                        }
                                    });
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) {
                        UIUtils.toastMessage(R.string.image_upload_fail);
                    }
                });

    }

    /**
     * Operation 11 opens the picker dialog, 12 removes the image with the same compressed path as
     * the event's, and 13 previews that image; any other value is ignored. Matching is by
     * compressed path, not by object identity.
     */
    public void onEvent(OpinionEvent event) {
        final int operation = event.getOperation();
        MediaInfo mediaInfo = event.getMediaInfo();
        switch (operation) {
            case 11:
                clickAdd();
                break;
            case 12:
                for (MediaInfo mInfo : medias) {
                    if (mediaInfo.getCompressPath().equals(mInfo.getCompressPath())) {
                        // The break right after remove is required, because continuing the
                        // for-each over the changed ArrayList would throw
                        // ConcurrentModificationException.
                        medias.remove(mInfo);
                        break;
                    }
                }
                notifyMedias();
                break;
            case 13:
                // An index loop is used so the position of the first match can be passed to
                // preview.
                for (int i = 0; i < medias.size(); i++) {
                    if (mediaInfo.getCompressPath().equals(medias.get(i).getCompressPath())) {
                        preview(i);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 上传图片、返回ossKey
     */
    private Observable<String> uploadImage(final MediaInfo mediaInfo) {
        // Reassigns the shared ossHelper from ossModel, so a token must already be stored by
        // clickComplete before submit subscribes.
        ossHelper = OSSHelper.getInstance(ossModel);
        // Nothing uploads until flatMap subscribes. The synchronous upload then runs on an io
        // thread and emits the returned key.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@io.reactivex.annotations.NonNull ObservableEmitter<String> emitter) throws Exception {
                String compressPath = mediaInfo.getCompressPath();
                emitter.onNext(ossHelper.uploadImageSync(compressPath));
            }

        }).subscribeOn(Schedulers.io());

    }

    /**
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri uri = null;
        switch (requestCode) {
            // Each picked item is converted by MediaUtil.transfer and appended after the images
            // already held. Nothing is added when data is null.
            case 113://多图
                if (data != null) {
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    MediaInfo mediaInfo;
                    for (LocalMedia localMedia : selectedList) {
                        mediaInfo = MediaUtil.transfer(localMedia);
                        medias.add(mediaInfo);
                    }
                }
                break;
            case 110:     //拍照返回
                // Without a remembered camera file there is nothing to add, and the method returns
                // before notifyMedias.
                if (outputFile == null) return;
                // Below API 24 a file Uri is used. From API 24 on, a FileProvider Uri is used with
                // the package name plus ".FileProvider" as the authority.
                uri = Build.VERSION.SDK_INT < 24 ?
                        Uri.fromFile(outputFile) :
                        FileProvider.getUriForFile(activity, activity.getPackageName() + ".FileProvider", outputFile);
                if (uri == null) return;
                switch (resultCode) {
                    // A cancelled capture deletes the target file and returns without refreshing
                    // the list.
                    case Activity.RESULT_CANCELED:
                        outputFile.delete();
                        return;
                    default:
                        // Any other result code counts as success. The file path serves as both
                        // original and compressed path and goes through MediaUtil.transfer like
                        // picker results.
                        String path = outputFile.getAbsolutePath();
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(path);
                        localMedia.setCompressPath(path);
                        selectedList.clear();
                        selectedList.add(localMedia);
                        MediaInfo mediaInfo;
                        for (LocalMedia pos : selectedList) {
                            mediaInfo = MediaUtil.transfer(pos);
                            medias.add(mediaInfo);
                        }
                        break;
                }
                break;
        }
        // Refreshes the list for request 113, for a successful capture, and for any other request
        // code.
        notifyMedias();
    }

    /**
     * 检查参数
     */
    private boolean check() {
        // Stores the trimmed text in nick; empty or whitespace-only text fails with a toast.
        nick = cvb.edtAutographField.getText().toString().trim();
        if (StringUtils.isEmpty(nick)) {
            UIUtils.toastMessage(R.string.please_input_opinion);
            return false;
        }
        return true;
    }

    public void onDestroy() {
        // hideSoftInput is wrapped so a failure here cannot stop the unsubscribe below.
        try {
            EditUtils.hideSoftInput(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RxDisposableManager.unsubscribe(activity);
    }

    @Override
    public void detach() {
        super.detach();
        // detach releases the activity-bound bus subscription too, so with onDestroy the
        // unsubscribe can run twice.
        RxDisposableManager.unsubscribe(activity);
    }

    //列表item绑定的布局文件
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM listVM) {
            // View type 0 maps to item_opin and type 1 to item_my_opin, both bound to variable id
            // 5; any other type gets no layout.
            switch (listVM.getViewType()) {
                case 0:
                    itemBinding.set(5, R.layout.item_opin);
                    break;
                case 1:
                    itemBinding.set(5, R.layout.item_my_opin);
                    break;
            }
        }
    };
}
