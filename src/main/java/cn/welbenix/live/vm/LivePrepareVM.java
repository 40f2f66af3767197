/*
 * Drives the screen where a streamer gets ready to go live. On construction it mounts the camera
 * capture fragment, builds the prepare and room scenes, asks the server to create a room and loads
 * the last saved cover. Going live runs through the prepare scene's switch listener, which records
 * the title and starts pushing to the room's push URL; the push-success callback then swaps in the
 * room scene. A cover change runs camera or gallery, then crop, then an STS token request, an OSS
 * upload and a server call that stores the URL. liveRoomModel is the shared state: it stays null
 * until room creation succeeds, and the start, back-key and push-success paths all read it.
 */
package cn.welbenix.live.vm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.transition.Transition;
import android.support.transition.TransitionInflater;
import android.support.transition.TransitionManager;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ImageHelper;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.BaseScene;
import cn.welbenix.live.LivePushManger;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.ActivityLivePrepareBinding;
import cn.welbenix.live.model.ActionLockInfoModel;
import cn.welbenix.live.model.LiveCommentModel;
import cn.welbenix.live.model.LiveCoverModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.live.model.MessageWheatModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.LiveCaptureFragment;
import cn.welbenix.live.view.activity.LivePrepareActivity;
import cn.welbenix.live.view.activity.scene.LivePrepareScene;
import cn.welbenix.live.view.activity.scene.LiveRoomPagerScene;
import cn.welbenix.live.view.window.LiveEffectWindow;
import cn.welbenix.live.widgets.live.ProgressHUD;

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

/**
 * The owning activity forwards its back key, activity results and pause, resume and destroy events
 * to the public methods here.
 */
public class LivePrepareVM extends BaseVM {
    private ActivityLivePrepareBinding cvb;
    private LivePrepareActivity mLivePrepareActivity;
    private LiveCaptureFragment mLiveCaptureFragment;
    private FragmentManager mFragmentManager;

    private LiveEffectWindow liveEffectWindow;
    private LivePrepareScene livePrepareScene;
    private LiveRoomPagerScene liveRoomPagerScene;
    private Transition mSceneTransition;
    /**
     * Set only by a successful createLiveRoom. The start listener and close() both check it for
     * null.
     */
    private LiveRoomModel liveRoomModel;
    /**
     * Replaced by the list that comes back with each gallery result, not appended to.
     */
    public List<LocalMedia> selectedList = new ArrayList<>();
    /**
     * Set by pickAvatar for the camera case and read back when the camera result arrives. A null
     * value makes that result do nothing.
     */
    public File outputFile;
    /**
     * Local path of the cropped cover. The OSS upload reads it on an io thread.
     */
    public String cutPath;
    private String avatarurl;
    /**
     * Set to true only after the server accepts the uploaded cover URL.
     */
    private boolean isCuccess;
    /**
     * Reassigned on every upload with that upload's fresh STS credentials.
     */
    OSSHelper ossHelper;

    /**
     * initLiveCapture sets mLiveCaptureFragment, which the scene listeners call. initScene builds
     * livePrepareScene, which the room and cover callbacks write to, so both network calls start
     * only after the scenes exist.
     */
    public LivePrepareVM(ActivityLivePrepareBinding cvb, LivePrepareActivity activity) {
        this.cvb = cvb;
        mLivePrepareActivity = activity;
        initView();
        initLiveCapture();
        initScene();
        createLiveRoom();
        getCover();
    }

    private void initView() {

    }

    /**
     * replace() drops whatever fragment fl_live_capture already holds. commit() is asynchronous,
     * so the fragment is attached on a later main-thread pass, not within this call.
     */
    private void initLiveCapture() {
        mLiveCaptureFragment = LiveCaptureFragment.newInstance();
        mFragmentManager = mLivePrepareActivity.getSupportFragmentManager();
        FragmentTransaction transation = mFragmentManager.beginTransaction();
        transation.replace(R.id.fl_live_capture, mLiveCaptureFragment);
        transation.commit();
    }

    private void initScene() {
        // One effect window is created here and handed to both scenes further down, so lock info
        // set on it later reaches either scene.
        liveEffectWindow = new LiveEffectWindow(mLivePrepareActivity);
        livePrepareScene = LivePrepareScene.getSceneForLayout(cvb.flSceneContainer,
                R.layout.scene_live_prepare, mLivePrepareActivity);
        liveRoomPagerScene = LiveRoomPagerScene.getSceneForLayout(cvb.flSceneContainer,
                R.layout.scene_live_room_pager, mLivePrepareActivity);
        // PK start links the capture fragment using the comment model, and PK stop ends the link.
        // Normal start does nothing.
        liveRoomPagerScene.setOnPKListener(new LiveRoomPagerScene.OnPKListener() {
            @Override
            public void onPKStart(LiveCommentModel commentModel) {
                mLiveCaptureFragment.startWheat(commentModel);
            }

            @Override
            public void onPKStop(LiveCommentModel commentModel) {
                mLiveCaptureFragment.stopWheat();
            }

            @Override
            public void onNormalStart(LiveCommentModel commentModel) {

            }
        });
        liveRoomPagerScene.setOnWheatListener(new LiveRoomPagerScene.OnWheatListener() {
            @Override
            public void onWheatPrepare(MessageWheatModel commentModel) {

            }

            @Override
            public void onWheatPrepareStop(MessageWheatModel commentModel) {

            }

            @Override
            public void onWheatStart(MessageWheatModel commentModel) {
                // Example: if pullUrlLeft and pullUrlRight are both non-empty, wheatNum is 2; if
                // either one is empty, wheatNum is 1. In both cases pullUrl is taken from
                // pullUrlActor before the fragment starts the link.
                if (!TextUtils.isEmpty(commentModel.pullUrlLeft) && !TextUtils.isEmpty(commentModel.pullUrlRight)) {
                    commentModel.wheatNum = 2;
                } else {
                    commentModel.wheatNum = 1;
                }
                commentModel.pullUrl = commentModel.pullUrlActor;

                mLiveCaptureFragment.startWheat(commentModel);
            }

            @Override
            public void onWheatStop(MessageWheatModel commentModel) {
                // The link is torn down only when both side URLs are empty. If either side URL is
                // still set, the fragment is restarted with wheatNum 1 and the actor's URL rather
                // than stopped.
                if (TextUtils.isEmpty(commentModel.pullUrlLeft) && TextUtils.isEmpty(commentModel.pullUrlRight)) {
                    mLiveCaptureFragment.stopWheat();
                } else {
                    commentModel.wheatNum = 1;
                    commentModel.pullUrl = commentModel.pullUrlActor;

                    mLiveCaptureFragment.startWheat(commentModel);
                }
            }

        });
        livePrepareScene.setLiveEffectWindow(liveEffectWindow);
        liveRoomPagerScene.setLiveEffectWindow(liveEffectWindow);
        // This single transition, inflated from transition_null, is used for every scene switch
        // below.
        mSceneTransition = TransitionInflater.from(mLivePrepareActivity).inflateTransition(R.transition.transition_null);
        livePrepareScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
            @Override
            public void onSwitch(View view) {
                // The clicked view is cast to TextView and its trimmed text becomes the room
                // title. When no room exists the HUD is dismissed at once; when a room exists this
                // listener leaves the HUD showing after it starts the push.
                ProgressHUD.show(ActivityUtils.peek(), view.getContext().getString(R.string.live_loading), false, null);
                if (liveRoomModel != null) {
                    liveRoomModel.title = ((TextView) view).getText().toString().trim();
                    // The room scene does not appear here. It appears only when the push-success
                    // callback registered below fires.
                    LivePushManger.get().startPush(liveRoomModel.pushUrl);
                } else {
                    UIUtils.toastMessage(view.getContext().getString(R.string.live_room_init_fail));
                    ProgressHUD.dismissHUD();
                }
            }
        });
        liveRoomPagerScene.setSwitchListener(new BaseScene.OnSceneSwitchListener() {
            @Override
            public void onSwitch(View view) {//退出直播间
                // Leaving the room stops the push and returns to the prepare scene with the same
                // transition.
                LivePushManger.get().stopPush();
                TransitionManager.go(livePrepareScene, mSceneTransition);
            }
        });
        // The prepare scene is the first scene shown.
        TransitionManager.go(livePrepareScene, mSceneTransition);
        // The room scene is shown first, then given the room model, its oldChatGroupId and init(0,
        // current user id). Within this class, startPush is called only when liveRoomModel is
        // non-null, so the model is set when this callback runs.
        LivePushManger.get().setOnPushSuccessCallback(new LivePushManger.OnPushSuccessCallback() {
            @Override
            public void onSuccess() {
                TransitionManager.go(liveRoomPagerScene, mSceneTransition);
                liveRoomPagerScene.setLiveRoomModel(liveRoomModel);
                liveRoomPagerScene.setLiveRoomParameter(null, liveRoomModel.oldChatGroupId);
                liveRoomPagerScene.init(0, BaseConfig.getUserId());
            }
        });
    }

    /**.
     * 创建直播间
     */
    public void createLiveRoom() {

        // The request body is an empty JSON object.
        JSONObject object = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .createLiveRoom(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LiveRoomModel>() {
                    @Override
                    public void onNext2(LiveRoomModel model) {
                        // Lock info is requested only from here, after a room exists. The song
                        // state is on only when isEdit equals 1.
                        liveRoomModel = model;
                        livePrepareScene.setLiveRoomModel(model);
                        livePrepareScene.setSongState(model.isEdit == 1);
                        getActionLockInfo();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Two server codes get their own handling: 70055 shows a fixed string and
                        // 70004 shows the server's own message. Any other code shows a generic
                        // creation error. Every branch then finishes the activity, so the screen
                        // never stays open without a room.
                        ApiException ae = (ApiException) e;
                        if (ae.getCode() == 70055) {
                            UIUtils.toastMessage(R.string.live_room_create_group_error);
                        } else if (ae.getCode() == 70004) {
                            UIUtils.toastMessage(e.getMessage());
                        } else {
                            UIUtils.toastMessage(R.string.live_room_create_error);
                        }
                        mLivePrepareActivity.finish();
                    }
                });
    }

    /**.
     * 返回键
     */
    public boolean close() {
        // Returns true, meaning the back key is consumed, only when a room exists and has a
        // non-empty title. The title is set only by the start listener. Otherwise it returns false
        // so the activity handles the key itself.
        if (null != liveRoomModel && !TextUtils.isEmpty(liveRoomModel.title)) {
            liveRoomPagerScene.exitLive();
            return true;
        }
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The preview restarts on every result, whatever the request code, because each picker or
        // camera screen covered this activity.
        LivePushManger.get().startPreView();

        switch (requestCode) {
            case 110://拍照
                Uri fileUri;
                if (outputFile == null) {
                    fileUri = null;
                } else if (Build.VERSION.SDK_INT < 24) {
                    fileUri = Uri.fromFile(outputFile);
                } else {
                    fileUri = FileProvider.getUriForFile(mLivePrepareActivity, mLivePrepareActivity.getPackageName() + ".FileProvider", outputFile);
                }
                if (outputFile != null && fileUri != null) {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        // A cancelled capture still leaves the target file on disk, so it is
                        // deleted here.
                        outputFile.delete();//取消时删除此文件
                    } else {
                        ImageHelper.startCrop(mLivePrepareActivity, outputFile.getAbsolutePath());
                    }
                }

                break;
            case 111://相册
                // Only the first selected item is cropped. An empty or null result list starts no
                // crop.
                if (data != null) {
                    selectedList.clear();
                    selectedList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia file : selectedList) {
                    }
                    if (selectedList != null && selectedList.size() > 0) {
                        ImageHelper.startCrop(mLivePrepareActivity, selectedList.get(0).getPath());
                    }
                }
                break;
            // The crop result shows the cover locally right away. The upload chain then starts
            // from getToken, so the server copy is updated later or, on failure, not at all.
            case UCrop.REQUEST_CROP://裁剪回调
                if (data != null) {
                    final Uri resultUri = UCrop.getOutput(data);
                    if (null != resultUri) {
                        cutPath = resultUri.getPath();
                        BaseConfig.setApplicationContext(mLivePrepareActivity.getApplicationContext());
                        livePrepareScene.setCover(cutPath);
                        getToken();
                    }
                }
                break;
        }
    }


    /**
     * 上传用户头像
     *
     * @param avatarUrl 头像URL
     */
    private void uploadAvatar(String avatarUrl) {
        // The body carries a null userId and the OSS URL as value. Unlike getToken and getCover,
        // this request is not bound to the activity lifecycle.
        JSONObject parameter = new JSONObject();
        parameter.put("userId", null);
        parameter.put("value", avatarUrl);
        HttpClient.getApi(Liveapi.class)
                .upLoadUserLiveCover(parameter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object model) {
                        Toast.makeText(mLivePrepareActivity, mLivePrepareActivity.getString(R.string.tt_uploadimg_success), Toast.LENGTH_SHORT).show();
                        isCuccess = true;
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * 获取 OSS 上传凭证
     **/
    private void getToken() {
        // The request is bound to the activity lifecycle, so a token arriving after the activity
        // is destroyed is dropped. An error is shown to the user, and the cover stays local-only.
        HttpClient.getApi(Liveapi.class)
                .getStsToken(HttpConstant.API_URL + "sts/getStsToken")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLivePrepareActivity.bindToLifecycle())
                .subscribe(new BaseObserver<OSSModel>() {
                    @Override
                    public void onNext2(OSSModel model) {
                        // A null token ends the chain silently with no message, and the cover
                        // stays local-only.
                        if (null == model) {
                            return;
                        }
                        uploadAvatarOss(model);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * 上传头像 OSS
     */
    private void uploadAvatarOss(OSSModel ossModel) {
        // The upload runs synchronously inside create() on an io thread and emits the returned
        // URL. An exception thrown by uploadImageSync goes to the error consumer below, which
        // shows a generic failure toast.
        ossHelper = OSSHelper.getInstance(ossModel);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                emitter.onNext(ossHelper.uploadImageSync(cutPath));
                emitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(@NonNull String url) {
                        // The URL is kept and then passed to the server so it can be loaded as the
                        // cover next time.
                        avatarurl = url;
                        uploadAvatar(url);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) {
                        UIUtils.toastMessage(mLivePrepareActivity.getString(R.string.tt_uploadimg_fail));
                    }
                });
    }

    /**.
     * 选择头像
     */
    public void pickAvatar(View view, int position) {
        // Position 0 starts the camera with a file named after the current time in milliseconds,
        // for example "<millis>.jpg". That result is handled under request code 110 in
        // onActivityResult. Position 1 opens the gallery with request code 111, and any other
        // position does nothing.
        switch (position) {
            case 0://拍照
                outputFile = ImageHelper.takePhoto(mLivePrepareActivity, System.currentTimeMillis() + ".jpg");
                break;
            case 1://相册
                ImageHelper.selectPicture(mLivePrepareActivity, null, 111);
                break;
        }
    }

    /**
     * 获得上一次上传的直播封面
     */
    private void getCover() {
        // The cover is looked up by anchorId, which is the current user id.
        JSONObject jsonObject= new JSONObject();
        jsonObject.put("anchorId", BaseConfig.getUserId());
        HttpClient.getApi(Liveapi.class)
                .getUserLiveCover(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mLivePrepareActivity.bindToLifecycle())
                .subscribe(new BaseObserver<LiveCoverModel>() {
                    @Override
                    public void onNext2(LiveCoverModel model) {
                        // A missing model or empty URL leaves the scene's cover as it is. Errors
                        // from this request are ignored without any message.
                        if (model == null || TextUtils.isEmpty(model.getCoverUrl())) {
                            return;
                        }
                        livePrepareScene.setCover(model.getCoverUrl());
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * 获得 直播间 连麦 / 报名 状态
     */
    private void getActionLockInfo(){
        // The lock info goes to the effect window shared by both scenes. A null model is skipped,
        // and an error only shows a toast.
        JSONObject jsonObject= new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .actionLockInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActionLockInfoModel>() {
                    @Override
                    public void onNext2(ActionLockInfoModel model) {
                        if (model != null) {
                            liveEffectWindow.setActionLockInfoModel(model);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }
    /**
     * Pause, resume and destroy are forwarded only to the room scene.
     */
    public void onPause() {
        liveRoomPagerScene.onPause();
    }

    public void onResume() {
        liveRoomPagerScene.onResume();
    }

    public void onDestroy() {
        liveRoomPagerScene.release();
    }

    /**
     * The room scene is refreshed only when it exists.
     */
    public void refreshOnLine() {
        if (null != liveRoomPagerScene) {
            liveRoomPagerScene.refreshOnLine();
        }
    }
}
