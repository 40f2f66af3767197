/*
 * Declares the Retrofit POST endpoints for the emotion area: course and realStuff lists and
 * details, open classes with booking, handouts, entry and exit, seiyuu listings, comments, pricing
 * and order creation. Every path starts with a slash, so each resolves from the host root whatever
 * path the base URL has. Each method posts one JSONObject and returns an Observable of BaseModel
 * with its own payload; enterRoom and startOrClose both yield LiveRoomModel from the live module.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.live.model.LiveRoomModel;
import cn.welbenix.mapgo.model.PersonInfoModel;
import cn.welbenix.mapgo.model.emotion.ClassModel;
import cn.welbenix.mapgo.model.emotion.ClassStatusModel;
import cn.welbenix.mapgo.model.emotion.CourseWaresModel;
import cn.welbenix.mapgo.model.emotion.EmotionClassDetailsModel;
import cn.welbenix.mapgo.model.emotion.EmotionClassModel;
import cn.welbenix.mapgo.model.emotion.EmotionPageModel;
import cn.welbenix.mapgo.model.emotion.SeiyuuModel;
import cn.welbenix.mapgo.model.emotion.TeacherWxModel;
import cn.welbenix.mapgo.model.emotion.TodayClassModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.model.order.OrderPayModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EmotionApi {
    /**
     * Writes a comment and gets only a String back; comments are read through getCommonComment on
     * a different path.
     */
    @POST("/emotion/realStuff/comment")
    Observable<BaseModel<String>> addComment(@Body JSONObject json);

    @POST("/home/emotionHomePage")
    Observable<BaseModel<EmotionPageModel>> emotionHomePage(@Body JSONObject json);

    /*我的课程列表*/
    @POST("/emotion/course/my")
    Observable<BaseModel<List<EmotionClassModel>>> getMyCourse(@Body JSONObject json);

    /*课堂预约接口*/
    @POST("/openClass/appointment")
    Observable<BaseModel<String>> getAppointment(@Body JSONObject json);

    @POST("/openClass/live")
    Observable<BaseModel<List<ClassModel>>> getLiveClassList(@Body JSONObject json);

    /**
     * Parses into the same ClassModel list as getLiveClassList; the two differ only by path, with
     * no flag in the signature.
     */
    @POST("/openClass/my")
    Observable<BaseModel<List<ClassModel>>> getTeacherClassList(@Body JSONObject json);

    /*获取课堂讲义接口*/
    @POST("/openClass/coursewares")
    Observable<BaseModel<CourseWaresModel>> getCourseWares(@Body JSONObject json);

    /*当天课程列表*/
    @POST("/openClass/today")
    Observable<BaseModel<List<TodayClassModel>>> getTodayClassList(@Body JSONObject json);

    /*查询老师课堂直播状态*/
    @POST("/openClass/liveState")
    Observable<BaseModel<ClassStatusModel>> getClassLiveStatus(@Body JSONObject json);

    /*查询老师微信号*/
    @POST("/openClass/getTeacherWeChat")
    Observable<BaseModel<TeacherWxModel>> getTeacherWxNum(@Body JSONObject json);

    /*进入课程接口*/
    @POST("/openClass/audienceEntry")
    Observable<BaseModel<LiveRoomModel>> enterRoom(@Body JSONObject json);

    /*退出课程接口*/
    @POST("/openClass/leave")
    Observable<BaseModel<String>> leaveRoom(@Body JSONObject json);

    /*老师开课,关课的接口*/
    @POST("/openClass/startOrClose")
    Observable<BaseModel<LiveRoomModel>> startOrClose(@Body JSONObject json);

    @POST("/emotion/realStuff/list")
    Observable<BaseModel<List<EmotionClassModel>>> getRealStuffList(@Body JSONObject json);

    @POST("/emotion/realStuff/details")
    Observable<BaseModel<EmotionClassDetailsModel>> getRealStuffDetails(@Body JSONObject json);

    @POST("/seiyuu/list")
    Observable<BaseModel<List<SeiyuuModel>>> getSeiyuuList(@Body JSONObject json);

    /**
     * The reply is a String rather than a SeiyuuModel, so the list entry is not refreshed by this
     * call.
     */
    @POST("/seiyuu/like")
    Observable<BaseModel<String>> seiyuuLike(@Body JSONObject json);

    @POST("/emotion/comments")
    Observable<BaseModel<List<CommentModel>>> getCommonComment(@Body JSONObject json);

    /*修改价格*/
    @POST("/emotion/modifyPrice")
    Observable<BaseModel<String>> setModifyPrice(@Body JSONObject json);

    /**
     * getMyCourse, getRealStuffList and getCustomList all return EmotionClassModel lists, so one
     * item type serves the three.
     */
    @POST("/emotion/customList")
    Observable<BaseModel<List<EmotionClassModel>>> getCustomList(@Body JSONObject json);

    /**
     * Returns OrderPayModel, whereas DiscoverApi.addOrder returns OrderDetailModel.
     */
    @POST("/emotion/createOrder")
    Observable<BaseModel<OrderPayModel>> createOrder(@Body JSONObject json);

    @POST("/emotion/course/details")
    Observable<BaseModel<EmotionClassDetailsModel>> getCourseDetails(@Body JSONObject json);

    /**
     * The realStuff, course and emotionDryGoodsDetails detail calls all parse into
     * EmotionClassDetailsModel.
     */
    @POST("/emotion/emotionDryGoodsDetails")
    Observable<BaseModel<EmotionClassDetailsModel>> getNewStuffDetails(@Body JSONObject json);

    @POST("/openClass/updateGroupId")
    Observable<BaseModel<String>> updataGroupId(@Body JSONObject json);

    /**
     * Replies with a list of strings for the batch; pictures must ride inside the JSON body since
     * no multipart parameter exists.
     */
    @POST("/openClass/courseware/upload")
    Observable<BaseModel<List<String>>> uploadPicList(@Body JSONObject json);

    /**
     * Parses into PersonInfoModel from the general model package rather than an emotion model.
     */
    @POST("/user/userNickAndAvatar")
    Observable<BaseModel<PersonInfoModel>> getUserInfoForEmotion(@Body JSONObject json);

}
