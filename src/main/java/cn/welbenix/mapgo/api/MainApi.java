/*
 * Declares the Retrofit POST endpoints for the main feeds and profile actions: video and dynamic
 * lists, square and bubble lists, likes, comments, follows, publishing, interest labels, invites,
 * search, keyword tracking, location update and version check. Each method posts one JSONObject as
 * the body; most parse into BaseModel with a typed payload, several use a raw BaseModel, and
 * upKeyWord and changeLocation parse without the BaseModel wrapper. Paths mix relative and
 * slash-led forms, so a base URL with a path segment treats the two groups differently.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.CommentCountModel;
import cn.welbenix.mapgo.model.PraiseModel;
import cn.welbenix.mapgo.model.SearchCommendModel;
import cn.welbenix.mapgo.model.SquareEveryoneModel;
import cn.welbenix.mapgo.model.UpdataAppModel;
import cn.welbenix.mapgo.model.VideoListItemModel;
import cn.welbenix.mapgo.model.main.BubbleModel;
import cn.welbenix.mapgo.model.main.CommentModel;
import cn.welbenix.mapgo.model.main.DynamicCommentModel;
import cn.welbenix.mapgo.model.main.HomeBannerModel;
import cn.welbenix.mapgo.model.main.HomeDynamicListModel;
import cn.welbenix.mapgo.model.main.IntroduceModel;
import cn.welbenix.mapgo.model.main.MomentDetailModel;
import cn.welbenix.mapgo.model.main.MomentModel;
import cn.welbenix.mapgo.model.main.PeopleModel;
import cn.welbenix.mapgo.model.main.SearchCommendTypeModel;
import cn.welbenix.mapgo.model.main.SquareListModel;
import cn.welbenix.mapgo.model.main.TagFirstModel;
import cn.welbenix.mapgo.model.message.CommonModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MainApi {
    @POST("user/videoList")
    Observable<BaseModel<List<VideoListItemModel>>> getVideoList(@Body JSONObject json);

    /**
     * videoList, videoList3 and videoList4 share VideoListItemModel and differ only by path, so
     * switching among them changes the server path but not the parsing.
     */
    @POST("user/videoList3")
    Observable<BaseModel<List<VideoListItemModel>>> getVideoList_v3(@Body JSONObject json);

    @POST("user/videoList4")
    Observable<BaseModel<List<VideoListItemModel>>> getVideoList_v4(@Body JSONObject json);

    @POST("homepage/dynamicList")
    Observable<BaseModel<List<MomentModel>>> getDynamicList(@Body JSONObject json);

    @POST("homepage/userList")
    Observable<BaseModel<List<PeopleModel>>> getUserList(@Body JSONObject json);

    @POST("homepage/sendWindow")
    Observable<BaseModel<SquareEveryoneModel>> getSquareEveryone(@Body JSONObject json);

    @POST("homepage/praiseDyanmic")
    Observable<BaseModel<PraiseModel>> praiseDyanmic(@Body JSONObject json);

    /**
     * Returns CommentCountModel, the same type deleteComment at the end returns, so adding and
     * deleting share one reply shape.
     */
    @POST("mine/publicComment")
    Observable<BaseModel<CommentCountModel>> addComment(@Body JSONObject json);

    @POST("activePiazza/bubbleList")
    Observable<BaseModel<List<BubbleModel>>> getBubbleList(@Body JSONObject json);

    /**
     * Returns a single SquareListModel, while bubbleList above returns a bare List of BubbleModel.
     */
    @POST("activePiazza/v_2.2_bubbleList")
    Observable<BaseModel<SquareListModel>> getSquareList(@Body JSONObject json);

    @POST("mine/getInterestLabel")
    Observable<BaseModel<List<TagFirstModel>>> getInterestLabel(@Body JSONObject json);

    @POST("mine/interestLabelModify")
    Observable<BaseModel> getInterestLabelModify(@Body JSONObject json);

    @POST("/share/getUserInfo")
    Observable<BaseModel<MineDataModel>> getMineData(@Body JSONObject json);

    @POST("/share/whiteList")
    Observable<BaseModel<List<String>>> getWhiteList(@Body JSONObject json);

    @POST("user/inviteCodeStatus")
    Observable<BaseModel<IntroduceModel>> getIntro(@Body JSONObject json);

    @POST("reward/inviteFriend")
    Observable<BaseModel> getinviteFriend(@Body JSONObject json);

    @POST("activePiazza/searchBubbleRecommend")
    Observable<BaseModel<List<SearchCommendModel>>> getSearchCommendList(@Body JSONObject json);

    @POST("activePiazza/searchBubbleByTitle")
    Observable<BaseModel<List<SearchCommendModel>>> getSearchResultList(@Body JSONObject json);

    @POST("/authentication/findAllSkillLevelTwo")
    Observable<BaseModel<List<SearchCommendTypeModel>>> getSearchTypeList(@Body JSONObject json);

    @POST("/homepage/findAllDynamicList")
    Observable<BaseModel<List<HomeDynamicListModel>>> getHomeDynamicList(@Body JSONObject json);


    /**
     * Returns a bare String with no BaseModel wrapper, which needs a converter able to produce a
     * String from the reply body.
     */
    @POST("/burypoint/keyWord")
    Observable<String> upKeyWord(@Body JSONObject jsonObject);

    /**
     * addFocus, delFocus and the publish calls below declare a raw BaseModel, so no payload type
     * is given.
     */
    @POST("mine/addFocus")
    Observable<BaseModel> addFocus(@Body JSONObject json);

    @POST("mine/delFocus")
    Observable<BaseModel> delFocus(@Body JSONObject json);

    @POST("homepage/publicDynamic")
    Observable<BaseModel> publicMoment(@Body JSONObject json);

    @POST("pushDynamic/pushTechniqueDynamic")
    Observable<BaseModel> publicSkillMoment(@Body JSONObject json);

    /**
     * Parses straight into CommonModel, not BaseModel<CommonModel> as commentPraise below does, so
     * the two calls expect differently shaped JSON.
     */
    @POST("amap/update")
    Observable<CommonModel> changeLocation(@Body JSONObject json);

    @POST("homepage/conductPraise")
    Observable<BaseModel<CommonModel>> commentPraise(@Body JSONObject json);

    @POST("mine/queryDynamicComment")
    Observable<BaseModel<DynamicCommentModel>> getDynamicComment(@Body JSONObject json);

    /**
     * Reads a list of CommentModel, the same item type EmotionApi.getCommonComment returns,
     * whereas queryDynamicComment above yields a single DynamicCommentModel.
     */
    @POST("mine/getDynamicCommentList")
    Observable<BaseModel<List<CommentModel>>> getMomentComment(@Body JSONObject json);

    @POST("pushDynamic/pushTechniqueDynamic2")
    Observable<BaseModel> publicSkillMoment2(@Body JSONObject json);

    /**
     * The leading slash makes this version check resolve from the host root, unlike the relative
     * mine/ and homepage/ paths around it.
     */
    @POST("/login/updateVersion")
    Observable<BaseModel<UpdataAppModel>> getAppInfo(@Body JSONObject json);

    /**
     * 获取动态详情
     */
    @POST("mine/getDynamicInfo")
    Observable<BaseModel<MomentDetailModel>> getDynamicDetail(@Body JSONObject json);

    @POST("/homepage/operation")
    Observable<BaseModel<HomeBannerModel>> getHomeBanner(@Body JSONObject json);

/*    删除评论*/
    @POST("homepage/delete")
    Observable<BaseModel<CommentCountModel>> deleteComment(@Body JSONObject json);

}
