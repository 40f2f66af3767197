/*
 * Declares Retrofit endpoints for the audio-course feature. Each is a POST whose body is a
 * fastjson JSONObject, serialized by whatever converter Retrofit is built with. Responses arrive
 * as RxJava Observables that wrap the shared BaseModel envelope. With Retrofit's RxJava adapter,
 * the HTTP request is sent only when the Observable is subscribed.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.audiocourse.AudioCourseCommentModel;
import cn.welbenix.mapgo.model.audiocourse.CatalogListModel;
import cn.welbenix.mapgo.model.audiocourse.CourseCategoryModel;
import cn.welbenix.mapgo.model.audiocourse.CourseDetailsModel;
import cn.welbenix.mapgo.model.audiocourse.CourseHistoryModel;
import cn.welbenix.mapgo.model.audiocourse.CourseListByCategoryModel;
import cn.welbenix.mapgo.model.audiocourse.IntroductionListModel;

import com.alibaba.fastjson.JSONObject;
import com.example.social.model.SocialDynamicDetailModel;
import com.example.social.model.TopicDetailsCommentModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AudioCourseApi {
    /**
     * Paths have no leading slash, so Retrofit appends them to the base URL's path.
     */
    @POST("emotion/emotionFMList")
    Observable<BaseModel<CourseDetailsModel>> getCourseDetail(@Body JSONObject body);//获取课程内容

    @POST("emotion/deleteEmotionFMComment")
    Observable<BaseModel<SocialDynamicDetailModel>> deleteEmotionFMComment(@Body JSONObject body);//删除评论


    /**
     * Unlike the other endpoints, purchase lives under audioCourse rather than emotion, yet it
     * returns the same CourseDetailsModel as getCourseDetail.
     */
    @POST("audioCourse/userBuyAudioCourse")
    Observable<BaseModel<CourseDetailsModel>> BugCourse(@Body JSONObject body);//购买课程


    @POST("emotion/categoryList")
    Observable<BaseModel<List<CourseCategoryModel>>> getCategoryName(@Body JSONObject body);//获取课程分类目录


    @POST("emotion/commentsList")
    Observable<BaseModel<List<AudioCourseCommentModel>>> getCommentsList(@Body JSONObject body);//获取音频课程评论列表


    /**
     * recordPlayRecord and recordPlayVolume both reply with a single CatalogListModel, the element
     * type that getCatalogList returns as a list.
     */
    @POST("emotion/recordPlayRecord")
    Observable<BaseModel<CatalogListModel>> RecordPlayRecord(@Body JSONObject body);//收听音频时记录播放记录

    @POST("emotion/getListByCategory")
    Observable<BaseModel<List<CourseListByCategoryModel>>> getListByCategory(@Body JSONObject body);//根据音频分类获取不同的课程列表

    @POST("emotion/introductionList")
    Observable<BaseModel<IntroductionListModel>> getIntroductionList(@Body JSONObject body);//获取课程介绍列表

    @POST("emotion/catalogList")
    Observable<BaseModel<List<CatalogListModel>>> getCatalogList(@Body JSONObject body);//获取课程目录列表

    @POST("emotion/recordPlayVolume")
    Observable<BaseModel<CatalogListModel>> recordPlayVolume(@Body JSONObject body);//上传播放进度

    @POST("emotion/queryPlayRecord")
    Observable<BaseModel<CourseHistoryModel>> queryPlayRecord(@Body JSONObject body);//查询用户课程播放历史

    /**
     * Posting and deleting comments reuse model types from the com.example.social package rather
     * than audio-course models.
     */
    @POST("emotion/emotionFMComment")
    Observable<BaseModel<TopicDetailsCommentModel>> topicComment(@Body JSONObject body);//评论音频素材

    @POST("emotion/myEmotionFmCourseList")
    Observable<BaseModel<List<CourseListByCategoryModel>>> myEmotionFmCourseList(@Body JSONObject body);//我的课程
}
