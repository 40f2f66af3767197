package com.example.social.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.model.ComModel;

import com.alibaba.fastjson.JSONObject;
import com.example.social.model.HomePageAttentionInterestedPeopleRootModel;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.model.HomePageThemeListModel;
import com.example.social.model.HomePageThemeListRootModel;
import com.example.social.model.HomePageTopRecommendModel;
import com.example.social.model.SocialDynamicCommentModel;
import com.example.social.model.SocialDynamicDetailModel;
import com.example.social.model.TopicDetailsCommentModel;
import com.example.social.model.TopicSupportModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <p>文件描述：图泡朋友圈首页Api<p>
 */
public interface HomePageApi {

    //首页--直播 HomePageTopRecommendModel
    @POST("/firstPage/getLiveList")
    Observable<BaseModel<List<HomePageTopRecommendModel>>> getHomePageLiveList(@Body JSONObject response);

    //首页--未读消息 ComModel
    @POST("/firstPage/read")
    Observable<BaseModel<ComModel>> homePageUnReadChangeRead(@Body JSONObject response);

    //首页--关注推荐 HomePageItemAtNbRdModel
    @POST("/first/focusRecommend")
    Observable<BaseModel<List<HomePageItemAtNbRdModel>>> getFocusRecommendList(@Body JSONObject response);

    //首页--热门推荐 HomePageItemAtNbRdModel
    @POST("/first/hotRecommend")
    Observable<BaseModel<List<HomePageItemAtNbRdModel>>> getHotRecommendList(@Body JSONObject response);

    //首页--附近动态 HomePageItemAtNbRdModel
    @POST("/first/nearbyDynamic")
    Observable<BaseModel<List<HomePageItemAtNbRdModel>>> getNearbyDynamicList(@Body JSONObject response);

    //发布动态 HomePageItemAtNbRdModel
    @POST("/mapWriting/publishDynamic")
    Observable<BaseModel<HomePageItemAtNbRdModel>> publishDynamic(@Body JSONObject response);

    //首页--主题列表 HomePageThemeListModel
    @POST("/firstPage/listTheme")
    Observable<BaseModel<List<HomePageThemeListModel>>> getHomePageThemeList(@Body JSONObject response);

    //主题广场 HomePageThemeListRootModel
    @POST("/first/getThemeList")
    Observable<BaseModel<HomePageThemeListRootModel>> getHomePageThemeSquare(@Body JSONObject response);

    //首页--我关注的/我感兴趣的 HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel
    @POST("/first/recommendUserList")
    Observable<BaseModel<List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel>>> getRecommendUserList(@Body JSONObject response);

    //个人主页，动态列表 HomePageItemAtNbRdModel
    @POST("/mapWriting/personalHomepage")
    Observable<BaseModel<List<HomePageItemAtNbRdModel>>> getPersonalDynamic(@Body JSONObject response);

    //关注/取消关注 ComModel
    @POST("mine/addFocus")
    Observable<BaseModel<ComModel>> addFocus(@Body JSONObject response);

    //动态详情，动态内容
    @POST("/mapWriting/queryDynamicDetail")
    Observable<BaseModel<SocialDynamicDetailModel>> getDynamicDetailContent(@Body JSONObject response);

    //动态详情，评论列表
    @POST("/mapComment/listDynamicComment")
    Observable<BaseModel<List<SocialDynamicCommentModel>>> getDynamicDetailCommentList(@Body JSONObject response);

    //地图-点赞接口
    @POST("mapPraise/insert")
    Observable<BaseModel<TopicSupportModel>> topicSupport(@Body JSONObject response);

    //地图-评论接口
    @POST("/mapComment/insert")
    Observable<BaseModel<TopicDetailsCommentModel>> topicComment(@Body JSONObject response);

    //删除动态
    @POST("/mapWriting/deleteBy")
    Observable<BaseModel<ComModel>> deleteTopic(@Body JSONObject response);

    //删除评论
    @POST("/mapComment/deleteBy")
    Observable<BaseModel<ComModel>> deleteTopicComment(@Body JSONObject response);
}
