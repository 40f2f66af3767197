/*
 * Runs a short-video publish as a chain of asynchronous steps. It first copies the draft's
 * metadata into a shared publish model, then gets an upload credential and uploads the cover
 * image. Next it requests a video upload token, uploads the video file with the VOD client, and
 * finally posts the publish request. Each step starts the next one from its success callback,
 * which is observed on the main thread. A failing step ends the chain by showing a toast and
 * telling every result listener about the error. All state lives in static fields, so starting a
 * second publish overwrites the model, token and uploader of one still running.
 */
package com.example.social.manager;

import android.text.TextUtils;
import android.util.Log;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.other_helper.ComApi;
import cn.welbenix.base.helpers.other_helper.OSSHelper;
import cn.welbenix.base.model.OSSModel;
import cn.welbenix.base.model.ShortVideoPublishModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.EncryptUtil;
import cn.welbenix.base.utils.UIUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.example.social.api.SocialVideoApi;
import com.example.social.model.ShortVideoPublishEncryptModel;
import com.example.social.model.VideoTokenModel;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 此类负责控制短视频上传,与数据处理
 */


public class ShortVideoUploadManager {
    /**
     * Built anew by each upLoadVideo call; refreshVideoToken resumes whichever client is stored
     * here, so a refresh is only meaningful after an upload has started.
     */
    public static VODUploadClientImpl uploader ;
    /**
     * Overwritten by every upload callback with the latest file info; nothing shown reads it back.
     */
    private static UploadFileInfo mUploadFileInfo;//上传信息
    /**
     * Updated in place by setTokenModel rather than replaced, so the videoId from the first token
     * survives later refreshes.
     */
    private static VideoTokenModel mTokenModel = new VideoTokenModel();//视频凭证
    /**
     * Recreated by getMsg; the cover upload replaces its coverUrl, and a successful video upload
     * replaces its vId and videoUrl before it is published.
     */
    private static ShortVideoPublishModel videoPublishModel;
    /**
     * Created lazily by the first addResultListener; while it is null, every result notification
     * is a no-op.
     */
    private static List<ResultListener> resultListenerList;

    /**
     * 添加结果监听
     *
     * @param listener
     */
    public static void addResultListener(ResultListener listener) {
        // Duplicates are not checked, so a listener added twice is notified twice and needs two
        // removals.
        if (resultListenerList == null) {
            resultListenerList = new ArrayList<>(3);
        }
        resultListenerList.add(listener);
    }

    /**
     * 移除结果监听
     *
     * @param listener
     */
    public static void removeResultListener(ResultListener listener) {
        if (resultListenerList != null) {
            // indexOf matches by equals, and only the first matching entry is removed.
            int index = resultListenerList.indexOf(listener);
            if (index >= 0) {
                resultListenerList.remove(index);
            }
        }
    }

    /**
     * 发送结果 成功
     */
    private static void sendResultSuccess() {
        // Iterates the live ArrayList, so a listener must not add or remove listeners from inside
        // its callback, or the iterator throws ConcurrentModificationException.
        if (resultListenerList == null) {
            return;
        }
        for (ResultListener listener : resultListenerList) {
            listener.onSucess();
        }

    }

    /**
     * 发送结果  失败
     */
    private static void sendResultError() {
        if (resultListenerList == null) {
            return;
        }
        for (ResultListener listener : resultListenerList) {
            listener.onError();
        }

    }

    /**
     * 发送结果  结束
     */
    private static void sendResultComplete() {
        if (resultListenerList == null) {
            return;
        }
        for (ResultListener listener : resultListenerList) {
            listener.onComplete();
        }

    }


    /**
     * Created lazily by the first addUploadProgressListener; while it is null, progress
     * notifications are skipped.
     */
    private static List<UploadProgressListener> progressListeners;


    /**
     * 进度监听接口
     */

    public interface UploadProgressListener {


        void onFinish();

        /**
         * Receives a whole percentage: 0 when the video upload begins, then the truncated
         * uploaded/total ratio from the VOD client.
         */
        void onProgress(int progress);

        void onStart();


    }

    /**
     * 结果监听接口
     */

    public interface ResultListener {


        void onComplete();

        void onError();

        /**
         * Called only after the final publish request succeeds, never when just the file upload
         * finishes.
         */
        void onSucess();
    }

    /**
     * 添加进度监听
     *
     * @param listener
     */
    public static void addUploadProgressListener(UploadProgressListener listener) {
        if (progressListeners == null) {
            progressListeners = new ArrayList<>(3);
        }
        progressListeners.add(listener);
    }

    /**
     * 移除进度监听
     *
     * @param listener
     */
    public static void removeUploadProgressListener(UploadProgressListener listener) {
        if (progressListeners != null) {
            int index = progressListeners.indexOf(listener);
            if (index >= 0) {
                progressListeners.remove(index);
            }
        }
    }

    /**
     * 发送进度
     *
     * @param progress
     */
    public static void sendProgress(int progress) {


        if (progressListeners == null) {
            return;
        }
        for (UploadProgressListener listener : progressListeners) {
            listener.onProgress(progress);
        }

    }

    public static void sendProgressStart() {
        if (progressListeners == null) {
            return;
        }
        for (UploadProgressListener listener : progressListeners) {
            listener.onStart();

        }
    }

    public static void sendProgressFinish() {


        if (progressListeners == null) {
            return;
        }
        for (UploadProgressListener listener : progressListeners) {
            listener.onFinish();
        }

    }

    /**
     * Copies the current draft from the ShortVideoManager singleton into a new model, discarding
     * any previous one, including its cover URL and video fields.
     */
    private static void getMsg() {
        videoPublishModel = new ShortVideoPublishModel();
        videoPublishModel.setDuration(ShortVideoManager.getInstance().getVideoTime());
        videoPublishModel.setHeight(ShortVideoManager.getInstance().getVideoParam().getOutputHeight());
        videoPublishModel.setWidth(ShortVideoManager.getInstance().getVideoParam().getOutputWidth());
        videoPublishModel.setMusicId(ShortVideoManager.getInstance().getMusicId());
        videoPublishModel.setCategoryId(ShortVideoManager.getInstance().getCategoryId());
        videoPublishModel.setThemeId(ShortVideoManager.getInstance().getThemeId());
        videoPublishModel.setIntroduce(ShortVideoManager.getInstance().getIntroduce());
        videoPublishModel.setLocation(ShortVideoManager.getInstance().getLocation());
        videoPublishModel.setLongitude(ShortVideoManager.getInstance().getLongitude());
        videoPublishModel.setLatitude(ShortVideoManager.getInstance().getLatitude());
        videoPublishModel.setCoverUrl(ShortVideoManager.getInstance().getCoverUrl());
        videoPublishModel.setvId(ShortVideoManager.getInstance().getVid());
        videoPublishModel.setVideoUrl(ShortVideoManager.getInstance().getVideoUrl());

    }

    /**
     * 开始上传并发布短视频
     */
    public static void startPublishShortVideo() {

        // getMsg must run first, because the later callbacks write the cover URL and video fields
        // into the model it creates.
        getMsg();
        sendProgressStart();
        getStsToken(ShortVideoManager.getInstance().getCoverPath());


    }


    /**
     * 获取Sts的参数，以便上传图片
     */

    public static void getStsToken(String path) {

        // Fetches the credential for the cover upload. A null result ends the chain silently,
        // without any error or result notification.
        HttpClient.getApi(ComApi.class)
                .getStsToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OSSModel>() {
                    @Override
                    public void onNext2(@NonNull OSSModel ossModel) {
                        if (ossModel == null) {
                            return;
                        }
                        upLoadImage(ossModel, path);

                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        sendResultError();
                    }
                });
    }

    /**
     * 异步上传视频封面
     */
    public static void upLoadImage(final OSSModel ossModel, final String path) {//文件名
        // The helper is built from the freshly fetched credential, and the blocking upload runs on
        // the io scheduler.
        final OSSHelper ossHelper = OSSHelper.getInstance(ossModel);

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<String> emitter) throws Exception {
                // If the upload returns null, RxJava 2's emitter turns it into a
                // NullPointerException, which arrives in onError below.
                emitter.onNext(ossHelper.uploadImageSync(path));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String url) {
                        // The uploaded cover URL replaces the one getMsg copied, and only then is
                        // the video token requested.
                        videoPublishModel.setCoverUrl(url);
                        getVideoToken(ShortVideoManager.getInstance().getVideoFileName(), "a");
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        sendResultError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取视频token
     */
    public static void getVideoToken(String fileName, String title) {

        // The request body carries the video file name, the fixed title passed in, and type 0.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("fileName", fileName);
        jsonObject.put("title", title);
        jsonObject.put("type", 0);
        HttpClient.getApi(SocialVideoApi.class)
                .getVideoToken(SocialVideoApi.GET_VIDEO_TOKEN, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoTokenModel>() {
                    @Override
                    public void onNext2(VideoTokenModel videoTokenModel) {
                        // false makes setTokenModel store this token's videoId, which later
                        // becomes the published vId and is used for refreshes.
                        setTokenModel(videoTokenModel, false);
                        upLoadVideo();

                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        sendResultError();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });


    }

    /**
     * Copies the request id, upload address and auth into the shared token. The videoId is kept on
     * a refresh because the refreshed token belongs to the same video.
     */
    private static void setTokenModel(VideoTokenModel videoTokenModel, boolean isRefresh) {
        mTokenModel.setRequestId(videoTokenModel.getRequestId());
        mTokenModel.setUploadAddress(videoTokenModel.getUploadAddress());
        mTokenModel.setUploadAuth(videoTokenModel.getUploadAuth());
        if (!isRefresh) {
            mTokenModel.setVideoId(videoTokenModel.getVideoId());
        }
    }


    /**
     * 刷新STS凭证
     */
    public static void refreshVideoToken(String videoId) {
        // Asks for a new auth for the same videoId; on success the stored client resumes with it,
        // and on failure the whole publish ends with an error.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("videoId", videoId);
        HttpClient.getApi(SocialVideoApi.class)
                .refreshVideoToken(SocialVideoApi.REFRESH_VIDEO_TOKEN, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VideoTokenModel>() {
                    @Override
                    public void onNext2(VideoTokenModel response) {
                        setTokenModel(response, true);

                        uploader.resumeWithAuth(mTokenModel.getUploadAuth());
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        sendResultError();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }


    /**
     * 上传视频
     */
    public static void upLoadVideo() {

        // Reports 0 before the client exists, so progress views start at zero even if the upload
        // fails immediately.
        sendProgress(0);
        uploader = new VODUploadClientImpl(BaseConfig.getContext());
        String filePath = ShortVideoManager.getInstance().getCurrentVideoPath();
        VodInfo vodInfo = new VodInfo();
        // Fixed title, description and category 0 are sent for every file; the publish data itself
        // comes from videoPublishModel.
        vodInfo.setTitle("标题");
        vodInfo.setDesc("描述.");
        vodInfo.setCateId(0);
        uploader.addFile(filePath, vodInfo);
        // Callbacks must be registered before start; the file was added just above, so this one
        // client uploads exactly one path.
        uploader.init(new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                mUploadFileInfo = info;
                // The published vId and videoUrl come from the token, not from the upload info;
                // sendPublishVideoMsg later base64-decodes this address.
                videoPublishModel.setvId(mTokenModel.getVideoId());
                videoPublishModel.setVideoUrl(mTokenModel.getUploadAddress());
                // Status 6 is set before publishing, and the publish success later sets 7.
                ShortVideoManager.getInstance().setVideoStatue(6);
                sendPublishVideoMsg(videoPublishModel);

            }

            @Override
            public void onUploadFailed(UploadFileInfo uploadFileInfo, String code, String message) {
                Log.e("TAG", "onUploadStarted: " + Thread.currentThread().getName());

                mUploadFileInfo = uploadFileInfo;
                UIUtils.toastMessage("上传失败" + code + message);
                sendResultError();

            }

            @Override
            public void onUploadProgress(final UploadFileInfo info, final long uploadedSize, final long totalSize) {
                Log.e("TAG", "onUploadStarted: " + Thread.currentThread().getName());
                mUploadFileInfo = info;
                Log.e("TAG", "onUploadProgress: " + uploadedSize + "---" + totalSize);


                // Example: 512 of 1024 bytes gives 0.5 × 100 = 50. The float result is truncated
                // to an int.
                Log.e("TAG", "onUploadProgress: " + (int) ((float) uploadedSize / (float) totalSize * 100));
                // Listener updates are posted to the UI thread through the current activity, so an
                // activity must be current while the upload runs.
                BaseConfig.getCurrentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sendProgress((int) ((float) uploadedSize / (float) totalSize * 100));
                    }
                });
            }


            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                Log.e("TAG", "onUploadStarted: " + Thread.currentThread().getName());
                mUploadFileInfo = uploadFileInfo;
                // The client needs the token's auth and address for this file before it can
                // upload.
                uploader.setUploadAuthAndAddress(uploadFileInfo, mTokenModel.getUploadAuth(), mTokenModel.getUploadAddress());
            }


            @Override
            public void onUploadRetry(String s, String s1) {
            }

            @Override
            public void onUploadRetryResume() {
            }

            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();
                // Refreshes with the stored videoId; the refresh callback resumes this upload with
                // the new auth.
                ShortVideoUploadManager.refreshVideoToken(mTokenModel.getVideoId());
            }
        });
        // Runs after addFile and init; callbacks then drive the rest of the chain up to
        // publishing.
        uploader.start();
    }


    /**
     * 发布短视频
     */
    public static void sendPublishVideoMsg(ShortVideoPublishModel shortVideoPublishModel) {
        // videoUrl must hold base64 text whose decoded form is JSON with a fileName, and that
        // fileName is what gets sent as videoUrl.
        String encryptStr = EncryptUtil.decodeBase64(shortVideoPublishModel.getVideoUrl());
        ShortVideoPublishEncryptModel encryptModel = new Gson().fromJson(encryptStr, ShortVideoPublishEncryptModel.class);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("vId", shortVideoPublishModel.getvId());
        jsonObject.put("videoUrl",encryptModel.getFileName());
        jsonObject.put("coverUrl", shortVideoPublishModel.getCoverUrl());
        jsonObject.put("height", shortVideoPublishModel.getHeight());
        jsonObject.put("width", shortVideoPublishModel.getWidth());
        jsonObject.put("duration", shortVideoPublishModel.getDuration());
        // Optional ids are sent only when positive. For example, a musicId of 0 leaves the musicId
        // key out of the body.
        if (shortVideoPublishModel.getMusicId() > 0)
            jsonObject.put("musicId", shortVideoPublishModel.getMusicId());
        if (shortVideoPublishModel.getThemeId() > 0)
            jsonObject.put("themeId", shortVideoPublishModel.getThemeId());
        if (shortVideoPublishModel.getCategoryId() > 0)
            jsonObject.put("categoryId", shortVideoPublishModel.getCategoryId());
        if (!TextUtils.isEmpty(shortVideoPublishModel.getIntroduce()))
            jsonObject.put("introduce", shortVideoPublishModel.getIntroduce());
        // Longitude and latitude are sent only together with a non-empty location text, never on
        // their own.
        if (!TextUtils.isEmpty(shortVideoPublishModel.getLocation())) {
            jsonObject.put("longitude", shortVideoPublishModel.getLongitude());
            jsonObject.put("latitude", shortVideoPublishModel.getLatitude());
            jsonObject.put("location", shortVideoPublishModel.getLocation());
        }

        HttpClient.getApi(SocialVideoApi.class)
                .publishVideo(SocialVideoApi.VIDEO_PUBLISH, jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object response) {
                        // On success the cached draft is cleared and status 7 is set before
                        // listeners hear finish and success.
                        ShortVideoManager.getInstance().clearPublishCacheMsg();
                        ShortVideoManager.getInstance().setVideoStatue(7);
                        sendProgressFinish();
                        sendResultSuccess();

                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                        sendResultError();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * Republishes without uploading again. It relies on ShortVideoManager already holding the vid,
     * the base64 video address and the cover URL that getMsg copies.
     */
    public static void reSendPublishMsg() {
        getMsg();
        sendProgressStart();
        sendPublishVideoMsg(videoPublishModel);
    }
}
