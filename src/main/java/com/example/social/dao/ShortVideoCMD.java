/*
 * Builds the JSON request bodies for short-video calls: category tabs, recommended and category
 * lists, the play list, details, comments, praise, deletes and read reports. Paged calls start
 * from page(), which holds the user id, the page number and a fixed page size. api() gets
 * SocialVideoApi from HttpClient on each call. Every method hands the API an endpoint constant
 * from SocialVideoApi together with its body, and subscribe runs the request on the io scheduler
 * and delivers to the main thread.
 */
package com.example.social.dao;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.network.HttpClient;

import com.alibaba.fastjson.JSONObject;
import com.example.social.api.SocialVideoApi;
import com.example.social.model.SocialDynamicCommentModel;
import com.example.social.model.VideoCategoryModel;
import com.example.social.model.video.ShortVideoDetailsModel;
import com.example.social.model.video.ShortVideoModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * <p>文件描述：短视频接口请求类<p>
 * Each request builds its JSON body, runs on the io scheduler and delivers to the caller's
 * observer on the main thread.
 */
public class ShortVideoCMD {

    /**
     * Callers cannot pick a page size; every paged request here sends 20.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * 视频分类标签
     *
     * @param type 分类类型
     */
    public static void getShortVideoCategoryTabList(int type, BaseObserver<List<VideoCategoryModel>> subscriber) {
        JSONObject jsonObject = new JSONObject();
        // The category request carries only the type, with no user id.
        jsonObject.put("type", type);
        // The first argument is the endpoint constant, passed next to the body on every call in
        // this class.
        subscribe(api().getCategoryList(SocialVideoApi.VIDEO_CATEGORY, jsonObject), subscriber);
    }

    /**
     * 短视频首页推荐列表
     */
    public static void getRecommendVideoList(int currentPage, BaseObserver<List<ShortVideoModel>> subscriber) {
        JSONObject jsonObject = page(currentPage);
        subscribe(api().getRecommendVideoList(SocialVideoApi.SHORT_VIDEO_HOME_RECOMMEND_LIST, jsonObject), subscriber);
    }

    /**
     * 短视频首页分类推荐列表
     */
    public static void getCategoryVideoList(int currentPage, long categoryId, BaseObserver<List<ShortVideoModel>> subscriber) {
        JSONObject jsonObject = page(currentPage);
        jsonObject.put("categoryId", categoryId);
        subscribe(api().getCategoryVideoList(SocialVideoApi.SHORT_VIDEO_HOME_CATEGORY_LIST, jsonObject), subscriber);
    }

    /**
     * 沉浸式播放列表
     *
     * @param beUserId 个人主页的用户（0 不限）
     * @param videoId  当前视频
     * @param from     列表来源
     */
    public static void getVideoPlayList(int currentPage, long beUserId, long videoId, int from, BaseObserver<List<ShortVideoModel>> subscriber) {
        JSONObject jsonObject = page(currentPage);
        // The play list sends beUserId even when it is 0, as the parameter doc describes.
        jsonObject.put("beUserId", beUserId);
        jsonObject.put("videoId", videoId);
        jsonObject.put("from", from);
        subscribe(api().getVideoPlayList(SocialVideoApi.VIDEOPLAY_LIST, jsonObject), subscriber);
    }

    /**
     * 视频播放详情
     */
    public static void getVideoDetails(long videoId, BaseObserver<ShortVideoDetailsModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("videoId", videoId);
        subscribe(api().getVideoDetail(SocialVideoApi.VIDEOPLAY_DETIALS, jsonObject), subscriber);
    }

    /**
     * 视频评论列表
     */
    public static void getVideoCommentList(long videoId, int currentPage, BaseObserver<List<SocialDynamicCommentModel>> subscriber) {
        JSONObject jsonObject = page(currentPage);
        jsonObject.put("videoId", videoId);
        subscribe(api().getVideoCommentList(SocialVideoApi.VIDEOPLAY_COMMENT_LIST, jsonObject), subscriber);
    }

    /**
     * 发送评论
     *
     * @param commentedId 回复的评论（0 为评论视频）
     */
    public static void sendVideoComment(long videoId, long commentedId, String content, BaseObserver<SocialDynamicCommentModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("videoId", videoId);
        // commentedId is always sent; 0 marks a comment on the video itself.
        jsonObject.put("commentedId", commentedId);
        jsonObject.put("content", content);
        subscribe(api().sendShortVideoComment(SocialVideoApi.VIDEOPLAY_SEND_COMMENT, jsonObject), subscriber);
    }

    /**
     * 视频点赞
     */
    public static void shortVideoPraise(long videoId, BaseObserver<ComModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("videoId", videoId);
        subscribe(api().shortVideoPraise(SocialVideoApi.VIDEOPLAY_PRAISE, jsonObject), subscriber);
    }

    /**
     * 删除视频
     */
    public static void shortVideoDelete(long videoId, BaseObserver<ComModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("videoId", videoId);
        subscribe(api().shortVideoDelete(SocialVideoApi.VIDEOPLAY_DELETE, jsonObject), subscriber);
    }

    /**
     * 删除视频评论
     */
    public static void shortVideoCommentDelete(long commentId, BaseObserver<ComModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        // The comment id goes under the key "id", not "commentId".
        jsonObject.put("id", commentId);
        subscribe(api().shortVideoCommentDelete(SocialVideoApi.VIDEOPLAY_COMMENT_DELETE, jsonObject), subscriber);
    }

    /**
     * 视频阅读: reports the videos that were shown.
     */
    public static void shortVideoRead(List<Long> videoIds, BaseObserver<ComModel> subscriber) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        // fastjson writes the video id list as a JSON array.
        jsonObject.put("videoIds", videoIds);
        subscribe(api().shortVideoRead(SocialVideoApi.VIDEO_READ, jsonObject), subscriber);
    }

    private static SocialVideoApi api() {
        return HttpClient.getApi(SocialVideoApi.class);
    }

    /**
     * For page(2) the body holds userId, currentPage 2 and pageSize 20. Each call gets a fresh
     * object, so callers can add keys such as categoryId or videoId without affecting other
     * requests.
     */
    private static JSONObject page(int currentPage) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", BaseConfig.getUserId());
        jsonObject.put("currentPage", currentPage);
        jsonObject.put("pageSize", PAGE_SIZE);
        return jsonObject;
    }

    /**
     * subscribeOn puts the request on the io scheduler, and observeOn delivers the unwrapped
     * payload type T to the observer on the main thread.
     */
    private static <T> void subscribe(Observable<BaseModel<T>> observable, BaseObserver<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
