/*
 * Declares the Retrofit endpoints behind the activity square and the home page: bubble publishing,
 * signing, deletion and details, join requests, city data, banners, recommendations, skill lists,
 * games and the flash-sale entrance. Each method POSTs its JSONObject body and returns an RxJava
 * Observable of a BaseModel reply. Paths under activePiazza and amap are relative to the base URL,
 * while the home, homepage and order paths start with "/" and resolve from the host root.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.BubbleDetailModel;
import cn.welbenix.mapgo.model.BubbleModel;
import cn.welbenix.mapgo.model.CityModel;
import cn.welbenix.mapgo.model.ConsentApplyModel;
import cn.welbenix.mapgo.model.FindHomeListModel;
import cn.welbenix.mapgo.model.FirstSkillModel;
import cn.welbenix.mapgo.model.MapgoUser;
import cn.welbenix.mapgo.model.SquareGameModel;
import cn.welbenix.mapgo.model.SquareRootBannerModel;
import cn.welbenix.mapgo.model.VideoSkillDynamicInfoModel;
import cn.welbenix.mapgo.model.home.HomeFragmentDynamicModel;
import cn.welbenix.mapgo.model.main.SquareCommendModel;
import cn.welbenix.mapgo.model.main.SquareCommendNormalModel;
import cn.welbenix.mapgo.model.main.SquareCommendSkillModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @description 活动广场接口
 */
public interface SquareApi {

    @POST("activePiazza/recommendBubble")  // 查询泡泡
    Observable<BaseModel<List<BubbleModel>>> getRecommendBubble(@Body JSONObject object);

    /**
     * Signing and deleting a bubble use the raw BaseModel type, so no payload type is bound for
     * the reply.
     */
    @POST("activePiazza/signBubble")        // 签收泡泡
    Observable<BaseModel> signBubble(@Body JSONObject object);

    @POST("activePiazza/deleteBubble")        // 删除泡泡
    Observable<BaseModel> deleteBubble(@Body JSONObject object);

    /**
     * Publishing returns a single BubbleModel, the same type whose list getRecommendBubble yields.
     */
    @POST("activePiazza/pushBubbleVTwo")    // 发布泡泡
    Observable<BaseModel<BubbleModel>> pushBubble(@Body JSONObject object);

    @POST("amap/hotCity")   // 获取城市数据
    Observable<BaseModel<List<CityModel>>> getHotCity(@Body JSONObject object);

    @POST("activePiazza/bubbleDetail")   //泡泡详情
    Observable<BaseModel<BubbleDetailModel>> getBubbleDetail(@Body JSONObject object);

    @POST("activePiazza/selectedUserList")   // 声泡用户列表
    Observable<BaseModel<List<MapgoUser>>> getSelectedUserList(@Body JSONObject object);

    @POST("activePiazza/applyJoin")
    Observable<BaseModel> applyJoin(@Body JSONObject object);

    /**
     * Join applications come back as MapgoUser lists, the same type getSelectedUserList returns.
     */
    @POST("activePiazza/applyList")
    Observable<BaseModel<List<MapgoUser>>> getApplyList(@Body JSONObject object);

    @POST("activePiazza/consentApply")
    Observable<BaseModel<ConsentApplyModel>> consentApply(@Body JSONObject object);

    @POST("/home/findFirstSkillList")  //  一级技能（首页导航栏）
    Observable<BaseModel<List<FirstSkillModel>>> getFirstSkill(@Body JSONObject object);

    /**
     * home/findHomeList is also bound by getHomeFragmentDynamicListModel below; the same path is
     * parsed into FindHomeListModel here and HomeFragmentDynamicModel there, depending on which
     * method is called.
     */
    @POST("/home/findHomeList")  //  首页动态（首页导航栏）
    Observable<BaseModel<List<FindHomeListModel>>> getFirstSkillList(@Body JSONObject object);

    @POST("/homepage/banner")  // 首页轮播图
    Observable<BaseModel<SquareRootBannerModel>> getSquareBanner(@Body JSONObject object);

    @POST("/homepage/homepageInfo")  // 首页推荐（包括豪车靓女 推荐技能 推荐动态等）
    Observable<BaseModel<SquareCommendModel>> getSquareCommend(@Body JSONObject object);

    /**
     * Shares List<SquareCommendSkillModel> with getSubSkillByFirst, so both replies can feed the
     * same list view.
     */
    @POST("/homepage/findSkillDynamicList")  // 首页推荐列表
    Observable<BaseModel<List<SquareCommendSkillModel>>> getSquareCommendSkills(@Body JSONObject object);

    @POST("/homepage/findGeneralDynamicList")  // 首页入驻(普通用户)
    Observable<BaseModel<List<SquareCommendNormalModel>>> getSquareCommendNormal(@Body JSONObject object);

    @POST("/homepage/findSubSkillByFirstSkillId")  // 首页我的 通过classId获取二级技能列表
    Observable<BaseModel<List<SquareCommendSkillModel>>> getSubSkillByFirst(@Body JSONObject object);


    @POST("/home/findGameInfoList")  // 首页获取游戏列表
    Observable<BaseModel<List<SquareGameModel>>> getSquareGame(@Body JSONObject object);

    /**
     * The flash-sale entrance reply is a plain list of strings, with no model class around the
     * items.
     */
    @POST("/order/getSecKillEntrance")  // 首页获取秒杀商品入口配置
    Observable<BaseModel<List<String>>> getEntrance(@Body JSONObject object);

    @POST("/home/skillDynamicInfo")  // 首页二级技能改版（查询视频多媒体）
    Observable<BaseModel<VideoSkillDynamicInfoModel>> getVideoSkillDynamicInfo(@Body JSONObject object);

    /**
     * Same path as getFirstSkillList; only the parsed model differs.
     */
    @POST("/home/findHomeList")  //  二级导航动态
    Observable<BaseModel<List<HomeFragmentDynamicModel>>> getHomeFragmentDynamicListModel(@Body JSONObject object);
}
