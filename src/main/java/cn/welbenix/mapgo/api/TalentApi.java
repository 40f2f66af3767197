/*
 * Declares the Retrofit endpoints for real-name verification and skill certification: starting
 * verification, checking its progress and details, listing level-two skills, publishing and
 * joining skills, and fetching tags that need no audition. Each method POSTs its JSONObject body
 * and returns an RxJava Observable of a BaseModel reply. Most paths sit under authentication
 * relative to the base URL; the two with a leading "/" resolve from the host root.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.main.TagFirstModel;
import cn.welbenix.mapgo.model.talent.PublishModel;
import cn.welbenix.mapgo.model.talent.RealDetailModel;
import cn.welbenix.mapgo.model.talent.SkillDetailModel;
import cn.welbenix.mapgo.model.talent.SkillModel;
import cn.welbenix.mapgo.model.talent.SubSkillModel;
import cn.welbenix.mapgo.model.talent.TalentSkillModel;
import cn.welbenix.mapgo.model.talent.UserAuthenModel;
import cn.welbenix.mapgo.model.talent.VerifyIsModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TalentApi {
    /**
     * Raw BaseModel, as with techniquee below: the reply carries no typed payload.
     */
    @POST("authentication/realName")// 去实名认证
    Observable<BaseModel> goToReal(@Body JSONObject object);

    @POST("authentication/userAuthentication")// 查询实名认证进度
    Observable<BaseModel<UserAuthenModel>> userAuthentication(@Body JSONObject object);
    
    @POST("authentication/checkRealName")// 实名认证
    Observable<BaseModel<VerifyIsModel>> getverifystate(@Body JSONObject object);

    @POST("authentication/realNameDetail")// 实名认证详情
    Observable<BaseModel<RealDetailModel>> getRealDetail(@Body JSONObject object);

    /**
     * The leading slash and the user prefix send this call to the host root rather than below the
     * base URL's path.
     */
    @POST("/user/selectAthSkills")// 根据技能查询二级类别信息
    Observable<BaseModel<TalentSkillModel>> getTalentSkill(@Body JSONObject object);

    /**
     * This level-two skill call returns SkillModel items, while getAllSubSkills returns
     * SubSkillModel items, so the two lists are not interchangeable.
     */
    @POST("authentication/authenticatedLevelTwo")// 获取二级技能
    Observable<BaseModel<List<SkillModel>>> authenticatedLevel(@Body JSONObject object);

    @POST("authentication/authenticatedLevelTwoAndTopic")// 发布二级技能
    Observable<BaseModel<PublishModel>> authenticatedLevelTopic(@Body JSONObject object);

    @POST("authentication/technique")// 加入技能
    Observable<BaseModel> techniquee(@Body JSONObject object);

    @POST("authentication/skillDetail")// 能力详情
    Observable<BaseModel<SkillDetailModel>> getSkillDetail(@Body JSONObject object);

    @POST("authentication/findAllSkillLevelTwo")// 所有二级技能
    Observable<BaseModel<List<SubSkillModel>>> getAllSubSkills(@Body JSONObject object);

    /**
     * Also rooted at the host by its leading slash; the reply is a list of TagFirstModel.
     */
    @POST("/authentication/authenticationSkills")// 获取所有无需试听的直播标签列表
    Observable<BaseModel<List<TagFirstModel>>> noVeritySkill(@Body JSONObject object);
}
