/*
 * Declares the Retrofit endpoints behind the discovery feeds, topic posts and their comments,
 * reports, likes, orders and the side/ and oneday/ card features. Each method sends its single
 * JSONObject argument as the POST body and returns an RxJava Observable of the parsed reply. Most
 * replies are wrapped in BaseModel with an endpoint-specific payload, so the converter the
 * Retrofit instance is built with must handle both. Paths with a leading slash resolve from the
 * host root and the others are relative to the base URL, while shortVideoReport skips the base URL
 * entirely.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.model.ComModel;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.mapgo.model.ArticleModel;
import cn.welbenix.mapgo.model.AskModel;
import cn.welbenix.mapgo.model.BannerModel;
import cn.welbenix.mapgo.model.BaseListModel;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.model.GameConfigModel;
import cn.welbenix.mapgo.model.OfficialBrandListModel;
import cn.welbenix.mapgo.model.PictureModel;
import cn.welbenix.mapgo.model.TalentModel;
import cn.welbenix.mapgo.model.TantanUserInfoModel;
import cn.welbenix.mapgo.model.TopicModel;
import cn.welbenix.mapgo.model.discover.DiscoverOfficialPictureModel;
import cn.welbenix.mapgo.model.discover.TopicCardDetailsModel;
import cn.welbenix.mapgo.model.discover.TopicCommunityListModel;
import cn.welbenix.mapgo.model.discover.TopicDetailsCommentModel;
import cn.welbenix.mapgo.model.discover.TopicDetailsModel;
import cn.welbenix.mapgo.model.discover.TopicSupportModel;
import cn.welbenix.mapgo.model.map.MapDynamicPublishSuccessModel;
import cn.welbenix.mapgo.model.oneday.OnedayGetCardModel;
import cn.welbenix.mapgo.model.oneday.OnedayMyCardModel;
import cn.welbenix.mapgo.model.oneday.OnedayUserModel;
import cn.welbenix.mapgo.model.order.OrderDetailModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface DiscoverApi {
    /**
     * Built by concatenating onto the video host constant, so it is a complete address rather than
     * a path; shortVideoReport is the only method here that takes a URL argument.
     */
    String VIDEOPLAY_REPORT = HttpConstant.API_URL_VIDEO + "/bubble-video/shortVideo/shortVideoReport";

    /**
     * Parses into the same BubbleDynamicListModel list as the three find/ feeds below, so one item
     * type serves all four, though the paths sit under different prefixes.
     */
    @POST("user/allSkillList")
    Observable<BaseModel<List<BubbleDynamicListModel>>> allSkillList(@Body JSONObject json);

    /**
     * The three find/ feeds differ only by path; the interface fixes none of the body fields, so
     * callers must build what each path expects.
     */
    @POST("find/queryBubbleDynamic")
    Observable<BaseModel<List<BubbleDynamicListModel>>> getBubbleDynamic(@Body JSONObject json);

    @POST("find/bubbleHotDynamic")
    Observable<BaseModel<List<BubbleDynamicListModel>>> getBubbleHotDynamic(@Body JSONObject json);

    @POST("find/findHotDynamic")
    Observable<BaseModel<List<BubbleDynamicListModel>>> getFindHotDynamic(@Body JSONObject json);

    // url is a full address such as VIDEOPLAY_REPORT
    @POST
    Observable<BaseModel<ComModel>> shortVideoReport(@Url String url, @Body JSONObject json);

    @POST("find/recommendInterestUser")
    Observable<BaseModel<List<TalentModel>>> getTalentList(@Body JSONObject json);

    /**
     * The three discover/ lists come wrapped in BaseListModel, unlike the plain List returned by
     * the feed calls above.
     */
    @POST("discover/messageBoardPicture")
    Observable<BaseModel<BaseListModel<PictureModel>>> getBoardPic(@Body JSONObject json);

    @POST("discover/articleList")
    Observable<BaseModel<BaseListModel<ArticleModel>>> getArticleList(@Body JSONObject json);

    @POST("discover/topicList")
    Observable<BaseModel<BaseListModel<TopicModel>>> getTopicList(@Body JSONObject json);

    @POST("discover/OfficialBrandList")
    Observable<BaseModel<OfficialBrandListModel>> getOfficialBrand(@Body JSONObject json);

    @POST("mpActive/queryOfficialPicture")
    Observable<BaseModel<DiscoverOfficialPictureModel>> getOfficialPicture(@Body JSONObject json);

    /**
     * The leading slash makes this resolve from the host root: with a base URL ending in /api/,
     * this goes to /find/getFindActivityPic, while find/bannerList below goes to
     * /api/find/bannerList.
     */
    @POST("/find/getFindActivityPic")
    Observable<BaseModel<GameConfigModel>> getGameCenterBoardPic(@Body JSONObject json);

    @POST("find/bannerList")
    Observable<BaseModel<List<BannerModel>>> getBannerList(@Body JSONObject json);

    @POST("mapWriting/queryWritingInfo")
    Observable<BaseModel<TopicDetailsModel>> topicDetails(@Body JSONObject json);

    /**
     * Parses into the same TopicDetailsModel as topicDetails above; only the path differs.
     */
    @POST("/mapWriting/queryDynamicInfo")
    Observable<BaseModel<TopicDetailsModel>> dynamicDetails(@Body JSONObject json);

    //热门话题
    @POST("mapWriting/listWriting")
    Observable<BaseModel<List<TopicCommunityListModel>>> getHotTopicList(@Body JSONObject json);

    @POST("chestnut/isStart")
    Observable<BaseModel<AskModel>> getLiziAskUrl(@Body JSONObject json);

    /*mapWriting/deleteBy /mapComment/deleteBy  动态删除 评论删除*/
    @POST("/mapWriting/deleteBy")
    Observable<BaseModel<ComModel>> deleteTopic(@Body JSONObject json);

    @POST("/mapComment/deleteBy")
    Observable<BaseModel<ComModel>> deleteTopicComment(@Body JSONObject json);

    /**
     * Each removeHide call pairs with a deleteBy call on the same path prefix, and all four reply
     * with ComModel.
     */
    @POST("/mapWriting/removeHide")
    Observable<BaseModel<ComModel>> mapTopicRemoveHide(@Body JSONObject json);

    @POST("/mapComment/removeHide")
    Observable<BaseModel<ComModel>> mapCommentRemoveHide(@Body JSONObject json);

    /*话题发布*/
    @POST("mapWriting/publishWriting")
    Observable<BaseModel<MapDynamicPublishSuccessModel>> publishTopic(@Body JSONObject json);

    @POST("/mapReport/insert")
    Observable<BaseModel<ComModel>> mapReport(@Body JSONObject json);

    /**
     * Posts to the same /mapReport/insert path as mapReport above; the two differ only in parsing
     * the payload as String instead of ComModel.
     */
    @POST("/mapReport/insert")
    Observable<BaseModel<String>> mapTopicReport(@Body JSONObject json);

    /*话题评论*/
    @POST("/mapComment/insert")
    Observable<BaseModel<TopicDetailsCommentModel>> topicComment(@Body JSONObject json);

    /**
     * Shares /mapComment/insert with topicComment but declares a raw BaseModel, so the reply gets
     * no payload type.
     */
    @POST("/mapComment/insert")
    Observable<BaseModel> topicCardComment(@Body JSONObject json);

    /*查询评论信息*/
    @POST("/mapComment/queryCommentInfo")
    Observable<BaseModel<TopicCardDetailsModel>> topicCardDetails(@Body JSONObject json);

    /*话题点赞*/
    @POST("mapPraise/insert")
    Observable<BaseModel<TopicSupportModel>> topicSupport(@Body JSONObject json);

    @POST("order/addOrder")
    Observable<BaseModel<OrderDetailModel>> addOrder(@Body JSONObject json);

    @POST("side/tanQueryUser")
    Observable<BaseModel<List<TantanUserInfoModel>>> getTantanUserInfo(@Body JSONObject json);

    /**
     * The image travels inside the JSON body, since the method has no multipart parameter.
     */
    @POST("side/uploadImg")
    Observable<BaseModel<String>> uploadTantanImg(@Body JSONObject json);

    @POST("side/ bombDislike")
    Observable<BaseModel<String>> tantanDislike(@Body JSONObject json);

    @POST("side/getUserBombUrl")
    Observable<BaseModel<String>> getUserBombUrl(@Body JSONObject json);

    /**
     * getCardList and getMyCardData return models, while the two oneday/ action calls below reply
     * with a plain String.
     */
    @POST("oneday/getCardList")
    Observable<BaseModel<OnedayGetCardModel>> getOnedayCard(@Body JSONObject json);

    @POST("oneday/getMyCardData")
    Observable<BaseModel<OnedayMyCardModel>> getMyCardData(@Body JSONObject json);

    @POST("oneday/myCard")
    Observable<BaseModel<String>> operateMyCard(@Body JSONObject json);

    @POST("oneday/likeOrNoLike")
    Observable<BaseModel<String>> likeOrNot(@Body JSONObject json);

    @POST("oneday/getLikeList")
    Observable<BaseModel<List<OnedayUserModel>>> getLikeList(@Body JSONObject json);

}
