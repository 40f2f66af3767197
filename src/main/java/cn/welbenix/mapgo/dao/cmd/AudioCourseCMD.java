/*
 * Sends the audio-course requests through the AudioCourseApi proxy from HttpClient. Every method
 * builds a fastjson JSONObject request body from its arguments or from shared singletons, runs the
 * call on the RxJava io scheduler and delivers the response on the Android main thread. Methods
 * that take an observer hand it the result. The play-record and play-volume methods subscribe
 * their own observer with empty handlers, so nothing reads their response. queryPlayRecord stores
 * its result in CourseDataManager instead of returning it.
 */
package cn.welbenix.mapgo.dao.cmd;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.mapgo.api.AudioCourseApi;
import cn.welbenix.mapgo.model.audiocourse.AudioCourseCommentModel;
import cn.welbenix.mapgo.model.audiocourse.CatalogListModel;
import cn.welbenix.mapgo.model.audiocourse.CourseHistoryModel;
import cn.welbenix.mapgo.model.audiocourse.CourseListByCategoryModel;
import cn.welbenix.mapgo.utils.CourseDataManager;
import cn.welbenix.mapgo.utils.CourseMediaPlayUtils;

import com.alibaba.fastjson.JSONObject;
import com.example.social.model.SocialDynamicDetailModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AudioCourseCMD {
    /**
     * 章节评论列表
     * @param courseId
     * @param currentPage
     * @param o
     */
    public static void getDynamicCommentList(String courseId, int currentPage, BaseObserver<List<AudioCourseCommentModel>> o) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("courseId", courseId);
        jsonObject.put("currentPage", currentPage);
        // subscribeOn moves the network call off the calling thread, and observeOn runs the
        // observer's callbacks on the main thread, so those callbacks may touch views directly.
        HttpClient.getApi(AudioCourseApi.class)
                .getCommentsList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * 课程目录章节音频列表
     * @param courseId
     * @param o
     */
    public static void getCataCommentList(long courseId, BaseObserver<List<CatalogListModel>> o) {
        JSONObject jsonObject = new JSONObject();
        // The body holds only the course id, written as a JSON number because the parameter is a
        // long.
        jsonObject.put("courseId", courseId);
        HttpClient.getApi(AudioCourseApi.class)
                .getCatalogList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }
    /**
     * 记录用户的播放
     */
    public  static void getRecordPlayRecord(){
        JSONObject jsonObject = new JSONObject();
        // All four values are read from shared state at call time: the course id and the selected
        // chapter and section from CourseDataManager, and the current playback position from
        // CourseMediaPlayUtils. The current course and its pop-list model must therefore be set
        // before this is called.
        jsonObject.put("courseId", CourseDataManager.getInstance().getCourseId());
        jsonObject.put("chapterId", CourseDataManager.getInstance().getCoursePopListModel().chapterId);
        jsonObject.put("sectionId", CourseDataManager.getInstance().getCoursePopListModel().sectionId);
        jsonObject.put("playTime", CourseMediaPlayUtils.getInstance().getCurrentPosition());
        HttpClient.getApi(AudioCourseApi.class)
                .RecordPlayRecord(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CatalogListModel>(){
                    @Override
                    public void onNext2(CatalogListModel catalogListModel) {

                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }
    /**
     * 查询用户的播放记录
     */
    public  static void queryPlayRecord(){
        JSONObject jsonObject = new JSONObject();
        // The request body is empty, so this code adds no query parameters.
        HttpClient.getApi(AudioCourseApi.class)
                .queryPlayRecord(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CourseHistoryModel>(){
                    @Override
                    public void onNext2(CourseHistoryModel courseHistoryModel) {
                        // The history is stored in CourseDataManager on the main thread rather
                        // than passed back, so code that reads it there must run after this
                        // response arrives.
                        CourseDataManager.getInstance().setCourseHistoryModel(courseHistoryModel);
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }
    /**
     * 情绪FM我的课程
     * @param currentPage
     * @param o
     */
    public static void queryMyEmotionFmCourseList(int currentPage, BaseObserver<List<CourseListByCategoryModel>> o) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", currentPage);
        HttpClient.getApi(AudioCourseApi.class)
                .myEmotionFmCourseList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }
    /**
     * 记录用户的情绪FM，干货播放量
     */
    public  static void emotionDryGoodsDetails(int courseId){
        JSONObject jsonObject = new JSONObject();
        // Takes an int courseId, unlike the long used by getCataCommentList, and only needs the
        // request to go out; the anonymous observer does nothing with the response.
        jsonObject.put("courseId", courseId);
        HttpClient.getApi(AudioCourseApi.class)
                .recordPlayVolume(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CatalogListModel>(){
                    @Override
                    public void onNext2(CatalogListModel catalogListModel) {

                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * 删除情绪FM评论
     *
     * @param commId       评论ID
     * @param baseObserver
     */
    public static void deleteDynamicAndTopic( String commId, BaseObserver<SocialDynamicDetailModel> baseObserver) {
        JSONObject jsonObject = new JSONObject();
        // The commId parameter is sent under the key commentId, which is the name the request body
        // uses.
        jsonObject.put("commentId", commId);
        HttpClient.getApi(AudioCourseApi.class)
                .deleteEmotionFMComment(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
}
