/*
 * Declares the Retrofit POST endpoints that fill the home screen: the root page, game and skill
 * sections, a change batch, more skill dynamics, top and middle banners, a teacher ranking and a
 * pet panel. Every path begins with a slash, so each resolves from the host root; each method
 * posts one JSONObject and returns an Observable of BaseModel with its section's payload.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.home.HomeFragmentContractModel;
import cn.welbenix.mapgo.model.home.HomeFragmentGameModel;
import cn.welbenix.mapgo.model.home.HomeFragmentLiveRootModel;
import cn.welbenix.mapgo.model.home.HomepagePetModel;
import cn.welbenix.mapgo.model.home.contract.ContractBoardModel;
import cn.welbenix.mapgo.model.home.contract.ContractHomeListModel;
import cn.welbenix.mapgo.model.home.contract.ContractTopBannerModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApi {
    @POST("/home/findHomePage")
    Observable<BaseModel<HomeFragmentLiveRootModel>> getHomeFragmentLiveRootModel(@Body JSONObject json);

    @POST("/home/findHomeGameList")
    Observable<BaseModel<List<HomeFragmentGameModel>>> getHomeGameList(@Body JSONObject json);

    /**
     * The path says SkillList, yet the reply parses as one HomeFragmentContractModel rather than a
     * list.
     */
    @POST("/home/findHomeSkillList")
    Observable<BaseModel<HomeFragmentContractModel>> getHomeFragmentContractModel(@Body JSONObject json);

    //接口地址：/home/change   接口描述：换一换
    @POST("/home/change")
    Observable<BaseModel<List<ContractHomeListModel>>> getHomeChange(@Body JSONObject json);

    // 接口描述：更多技能动态
    @POST("/home/skillDynamicHome")
    Observable<BaseModel<List<ContractHomeListModel>>> getContractHomeListModel(@Body JSONObject json);

    // 接口描述：获取中部的banner图
    @POST("/home/contractMiddleBanner")
    Observable<BaseModel<List<String>>> getContractMiddleBannerListModel(@Body JSONObject json);

    // 接口描述：获取顶部的banner图
    @POST("/home/contractHeaderBanner")
    Observable<BaseModel<ContractTopBannerModel>> getContractTopBanner(@Body JSONObject json);

    // 接口描述：获取老师排行榜列表
    @POST("/homepage/queryUserRanking")
    Observable<BaseModel<List<ContractBoardModel>>> getTeacherRankingList(@Body JSONObject json);

    //接口地址：/home/findHomePet
    // 接口描述：获取主页的宠物信息
    @POST("/home/findHomePet")
    Observable<BaseModel<HomepagePetModel>> getHomePet(@Body JSONObject json);

}
