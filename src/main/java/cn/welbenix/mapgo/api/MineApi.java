/*
 * Declares the account and profile HTTP calls. These cover user info and profile edits,
 * collections, joined and organised bubbles, dynamics, fan and follow lists, addresses,
 * third-party binding, notice lists, city, province and school lists, bills, guilds, sign-in,
 * identity checks and image uploads. Retrofit builds the implementation from the annotations. All
 * methods except the two multipart ones POST a fastjson JSONObject as the body and return an
 * Observable that sends the request when subscribed and emits the decoded BaseModel. The two
 * multipart methods take form parts instead and return a Retrofit Call, which the caller must
 * execute or enqueue itself. One method carries a full URL, which Retrofit uses in place of the
 * base URL.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.model.AttentionModel;
import cn.welbenix.live.model.LiveUserBillModel;
import cn.welbenix.mapgo.model.AuthenticationModel;
import cn.welbenix.mapgo.model.BubbleDynamicListModel;
import cn.welbenix.mapgo.model.FindHomeListModel;
import cn.welbenix.mapgo.model.OtherPersonModel;
import cn.welbenix.mapgo.model.PersonInfoModel;
import cn.welbenix.mapgo.model.UserModel;
import cn.welbenix.mapgo.model.main.BubbleModel;
import cn.welbenix.mapgo.model.main.HomeDynamicListModel;
import cn.welbenix.mapgo.model.message.ActMesModel;
import cn.welbenix.mapgo.model.message.ActivityMesModel;
import cn.welbenix.mapgo.model.message.AddressModel;
import cn.welbenix.mapgo.model.message.InteractionMesModel;
import cn.welbenix.mapgo.model.message.OrderMesModel;
import cn.welbenix.mapgo.model.message.PetMessageModel;
import cn.welbenix.mapgo.model.message.SystemMesModel;
import cn.welbenix.mapgo.model.mine.CityHomeModel;
import cn.welbenix.mapgo.model.mine.FansModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.model.mine.OtherSkillListModel;
import cn.welbenix.mapgo.model.mine.PersonalDataModel;
import cn.welbenix.mapgo.model.mine.ProvinceModel;
import cn.welbenix.mapgo.model.mine.SchoolModel;
import cn.welbenix.mapgo.model.mine.ShareInfoModel;
import cn.welbenix.mapgo.model.mine.SignedListModel;
import cn.welbenix.mapgo.model.mine.ThirdBindModel;
import cn.welbenix.mapgo.model.mine.UnionListModel;
import cn.welbenix.mapgo.model.mine.UserAvatarModel;
import cn.welbenix.mapgo.model.mine.UserInfoAndMoneyModel;
import cn.welbenix.mapgo.model.mine.Useridentity;
import cn.welbenix.mapgo.model.talent.IdCardModel;
import cn.welbenix.mapgo.model.talent.LiveFaceModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Several methods share a path but decode the reply differently. queryFansList and queryFocusList
 * both post /mine/queryFocusList, and queryFansLikeList and queryFocusLikeList both post
 * mine/getByNick; the reply becomes either a FansModel list or an AttentionModel list. Methods
 * returning raw BaseModel have no type argument, so no payload class is decoded for them. Paths
 * beginning with a slash resolve from the host root, and paths without one resolve relative to the
 * base URL's path. The two forms reach the same place only when the base URL has no path.
 */
public interface MineApi {
    /**
     * 获取用户信息
     * @param jsonObject
     * @return
     */
    @POST("user/getUserInfo")
    Observable<BaseModel<PersonInfoModel>> getUserInfo(@Body JSONObject jsonObject);


    /**
     * Returns UserModel, the same type that upPersonalData, updatePictures and queryeditPhone
     * return, so one UserModel handler can consume this query and those replies.
     */
    @POST("mine/queryPersonalData")
    Observable<BaseModel<UserModel>> queryPersonal(@Body JSONObject jsonObject);

    /**
     * 提交意见反馈
     * @param jsonObject
     * @return
     */
    @POST("mine/addFeedBack")
    Observable<BaseModel> addFeedBack(@Body JSONObject jsonObject);

    /**
     * 添加收藏
     * @param jsonObject
     * @return
     */
    @POST("mine/addCollection")
    Observable<BaseModel<String>> addCollection(@Body JSONObject jsonObject);

    /**
     * 删除收藏
     * @param jsonObject
     * @return
     */
    @POST("mine/delCollection")
    Observable<BaseModel<String>> delCollection(@Body JSONObject jsonObject);

    /**
     * 查询收藏列表
     * @param jsonObject
     * @return
     */
    @POST("mine/queryCollectList")
    Observable<BaseModel<List<BubbleModel>>> queryCollectList(@Body JSONObject jsonObject);


    /**
     * 查询参与的气泡列表
     * @param jsonObject
     * @return
     */
    @POST("activePiazza/joinBubble")
    Observable<BaseModel<List<BubbleModel>>> joinBubbleList(@Body JSONObject jsonObject);

    /**
     * 查询组织的气泡列表
     * @param jsonObject
     * @return
     */
    @POST("activePiazza/organizeBubble")
    Observable<BaseModel<List<BubbleModel>>> organizeBubbleList(@Body JSONObject jsonObject);

    /**
     * 删除动态
     * @param jsonObject
     * @return
     */
    @POST("/mine/delDynamic")
    Observable<BaseModel<String>> delDynamic(@Body JSONObject jsonObject);


    /**
     * 查询我的动态
     * @param jsonObject
     * @return
     */
    @POST("mine/v_2.2_getMyDynamic")
    Observable<BaseModel<List<BubbleDynamicListModel>>> getMyDynamic(@Body JSONObject jsonObject);

    /**
     * 查询他人信息
     * @param jsonObject
     * @return
     */
    @Deprecated
    @POST("/user/getUserInfo")
    Observable<BaseModel<MineDataModel>> queryOtherPersonData(@Body JSONObject jsonObject);

    /**
     * 查询他人资料
     * @param jsonObject
     * @return
     */
    @POST("mine/queryOtherPersonalData")
    Observable<BaseModel<OtherPersonModel>> queryOtherPersonalData(@Body JSONObject jsonObject);

    /**
     * 添加备注
     * @param jsonObject
     * @return
     */
    @POST("/mine/insertOrUpdateRemark")
    Observable<BaseModel<String>> insertOrUpdateRemark(@Body JSONObject jsonObject);

    /**
     * 查询粉丝列表
     * @param jsonObject
     * @return
     */
    @POST("/mine/queryFocusList")
    Observable<BaseModel<List<FansModel>>> queryFansList(@Body JSONObject jsonObject);

    /**
     * 根据昵称模糊搜索粉丝列表
     * @param jsonObject
     * @return
     */
    @POST("mine/getByNick")
    Observable<BaseModel<List<FansModel>>> queryFansLikeList(@Body JSONObject jsonObject);

    /**
     * 查询他人关注列表
     * @param jsonObject
     * @return
     */
    @POST("/mine/queryFocusList")
    Observable<BaseModel<List<AttentionModel>>> queryFocusList(@Body JSONObject jsonObject);

    /**
     * 根据昵称模糊搜索关注列表
     * @param jsonObject
     * @return
     */
    @POST("mine/getByNick")
    Observable<BaseModel<List<AttentionModel>>> queryFocusLikeList(@Body JSONObject jsonObject);

    /**
     * 地址列表
     * @param jsonObject
     * @return
     */
    @POST("/mine/getAddressList")
    Observable<BaseModel<List<AddressModel>>> getAddressList(@Body JSONObject jsonObject);


    /**
     * 是否绑定过第三方
     * @param jsonObject
     * @return
     */
    @POST("login/isBindingThird")
    Observable<BaseModel<ThirdBindModel>> queryisBindingThird(@Body JSONObject jsonObject);

    /**
     * 绑定过第三方
     * @param jsonObject
     * @return
     */
    @POST("login/thirdBingingYes")
    Observable<BaseModel> thirdBingingYes(@Body JSONObject jsonObject);

    /**
     * 没绑定第三方
     * @param jsonObject
     * @return
     */
    @POST("login/thirdBingingNo")
    Observable<BaseModel> thirdBingingNo(@Body JSONObject jsonObject);
    /**
     * 显示活动消息列表
     * @param jsonObject
     * @return
     */
    @POST("message/getNoticeMessageList")
    Observable<BaseModel<List<ActMesModel>>> queryMsgActList(@Body JSONObject jsonObject);

    /**
     * 订单消息列表
     * @param jsonObject
     * @return
     */
    @POST("/newTwoMessage/getOrderMessageList")
    Observable<BaseModel<List<OrderMesModel>>> queryMsgOrderList(@Body JSONObject jsonObject);

    /**
     * 系统消息列表
     * @param jsonObject
     * @return
     */
    @POST("/newTwoMessage/getSystemMessageList")
    Observable<BaseModel<List<SystemMesModel>>> queryMsgSystemList(@Body JSONObject jsonObject);

    /**
     * 活动消息列表
     * @param jsonObject
     * @return
     */
    @POST("/newTwoMessage/getActiveMessageList")
    Observable<BaseModel<List<ActivityMesModel>>> queryMsgActListM(@Body JSONObject jsonObject);

    /**
     * 互动消息列表
     * @param jsonObject
     * @return
     */
    @POST("/newTwoMessage/listInteractionMessage")
    Observable<BaseModel<List<InteractionMesModel>>> queryMsgInteractionList(@Body JSONObject jsonObject);
    /**
     * 删除图片
     * @param jsonObject
     * @return
     */
    @POST("mine/delPicture")
    Observable<BaseModel> querydelPicture(@Body JSONObject jsonObject);


    /**
     * 修改昵称
     * @param jsonObject
     * @return
     */
    @POST("mine/updateNick")
    Observable<BaseModel> updateNick(@Body JSONObject jsonObject);

    /**
     * 修改生日
     * @param jsonObject
     * @return
     */
    @POST("mine/updateBirthday")
    Observable<BaseModel> updateBirthDay(@Body JSONObject jsonObject);

    /**
     * 修改更多资料
     * @param jsonObject
     * @return
     */
    @POST("mine/morePersonalData")
    Observable<BaseModel> queryMorePersonalData(@Body JSONObject jsonObject);

    /**
     * 获取用户信息及余额
     * @param jsonObject
     * @return
     */
    @POST("/user/userInfoAndMoney")
    Observable<BaseModel<UserInfoAndMoneyModel>> queryUserInfoAndMoneyModel(@Body JSONObject jsonObject);

    /**
     * Decodes into UserAvatarModel, the same type that savePersonalInfo returns from
     * /user/updateUserInfo.
     */
    @POST("/user/getUserAvatar")
    Observable<BaseModel<UserAvatarModel>> queryPersonalAvatar(@Body JSONObject jsonObject);

    /**
     * Decodes into PersonalDataModel, while getUserInfo uses PersonInfoModel and queryPersonal
     * uses UserModel. Callers must pick the method whose model they expect.
     */
    @POST("/user/getUserInfoNew")
    Observable<BaseModel<PersonalDataModel>> getUserInfoNew(@Body JSONObject jsonObject);

    /**
     * The payload is a String, as with addCollection and delDynamic, so no model class is involved
     * in decoding it.
     */
    @POST("/user/modifyBackground")
    Observable<BaseModel<String>> saveBackground(@Body JSONObject jsonObject);

    /**
     * 保存用户头像信息
     * @param jsonObject
     * @return
     */
    @POST("/user/updateUserInfo")
    Observable<BaseModel<UserAvatarModel>> savePersonalInfo(@Body JSONObject jsonObject);

    /**
     * 获取用户的动态信息
     * @param jsonObject
     * @return
     */
    @POST("/user/getUserDynamic")
    Observable<BaseModel<List<HomeDynamicListModel>>> getNormalDynamic(@Body JSONObject jsonObject);

    /**
     * 获取他人技能列表
     * @param jsonObject
     * @return
     */
    @POST("/user/personalSkillList")
    Observable<BaseModel<List<OtherSkillListModel>>> queryOtherPersonSkillData(@Body JSONObject jsonObject);

    /**
     * 获取用户技能动态
     * @param jsonObject
     * @return
     */
    @Deprecated
    @POST("/home/userSkillDynamic")
    Observable<BaseModel<List<FindHomeListModel>>> queryuserSkillDynamic(@Body JSONObject jsonObject);

    /**
     * 获取城市列表
     * @param jsonObject
     * @return
     */
    @POST("/mine/getCityList")
    Observable<BaseModel<List<CityHomeModel>>> getCity(@Body JSONObject jsonObject);

    /**
     * 获取省份列表
     * @param jsonObject
     * @return
     */
    @POST("/mine/getProvinceList")
    Observable<BaseModel<List<ProvinceModel>>> getProvince(@Body JSONObject jsonObject);

    /**
     * 获取宠物消息
     * @param jsonObject
     * @return
     */
    @POST("/messageRecord/listPetMessage")
    Observable<BaseModel<List<PetMessageModel>>> getPetMessages(@Body JSONObject jsonObject);


    /**
     * Raw BaseModel with no type argument, so only the wrapper is decoded. This call sits under
     * login alongside the third-party binding calls.
     */
    @POST("login/modifyPassword")
    Observable<BaseModel> modifyPassword(@Body JSONObject jsonObject);

    /**
     * 查询灵币账单
     * @param jsonObject
     * @return
     */
    @POST("/exchange/querySoapCoin")
    Observable<BaseModel<List<LiveUserBillModel>>> getSoapCoinBill(@Body JSONObject jsonObject);

    /**
     * A relative path like getUserInfo; the reply is a list of AuthenticationModel.
     */
    @POST("authentication/getAuthenticationList")
    Observable<BaseModel<List<AuthenticationModel>>> getAuthenticationList(@Body JSONObject jsonObject);

    /**
     * 查询用户身份
     */
    @POST("/mine/identity")
    Observable<BaseModel<Useridentity>> queryUserIdentity(@Body JSONObject jsonObject);


    /**
     * 获取公会列表
     * @param jsonObject
     * @return
     */
    @POST("/guild/list")
    Observable<BaseModel<List<UnionListModel>>> queryUnionList(@Body JSONObject jsonObject);


    /**
     * The payload is typed Object, as with requestIntoUnion, so callers get no compile-time shape
     * for the guild application state.
     */
    @POST("/guild/queryUserIsApplicationInfoGuild")
    Observable<BaseModel<Object>> queryUserIsInfoGuild(@Body JSONObject jsonObject);

    /**
     * 申请加入公会
     * @param jsonObject
     * @return
     */
    @POST("/guild/applicationJoinGuild")
    Observable<BaseModel<Object>> requestIntoUnion(@Body JSONObject jsonObject);


    /**
     * 获取分享邀请信息
     * @param jsonObject
     * @return
     */
    @POST("/share/inviteCode")
    Observable<BaseModel<ShareInfoModel>> getShareInfo(@Body JSONObject jsonObject);

    /**
     * 签到列表
     * @param jsonObject
     * @return
     */
    @POST("/mine/signedList")
    Observable<BaseModel<SignedListModel>> getSignedList(@Body JSONObject jsonObject);

    /**
     * 返回学校
     * @param jsonObject
     * @return
     */
    @POST("/mine/getSchool")
    Observable<BaseModel<List<SchoolModel>>> getSchool(@Body JSONObject jsonObject);

    /**
     * 签到
     * @param jsonObject
     * @return
     */
    @POST("/mine/userSign")
    Observable<BaseModel> userSign(@Body JSONObject jsonObject);


    //人脸识别模块的接口

    @POST("https://api.megvii.com/faceid/v2/verify")
    Observable<BaseModel> getVerifyStatus(@Body JSONObject jsonObject);

    /**
     * 身份证识别
     * @param informations
     * @return
     */
    @Multipart
    @POST("facePlusVerify/idCardFile")
    Call<BaseModel<IdCardModel>> getIdCardFile(@Part MultipartBody.Part[] informations);

    /**
     * 活体人脸验证
     */
    @Multipart
    @POST("facePlusVerify/faceFile")
    Call<BaseModel<LiveFaceModel>> getliveface(@Part("name") RequestBody name,
                                                @Part("idNumber") RequestBody idNumber,
                                                @Part("delta") RequestBody delta,
                                                  @Part MultipartBody.Part[] informations);


    /**
     * A relative path under mine that answers with UserModel, the type queryPersonal also reads.
     */
    @POST("mine/upPersonalData")
    Observable<BaseModel<UserModel>> upPersonalData(@Body JSONObject jsonObject);

    /**
     * Also returns UserModel, so picture edits decode into the same model as personal-data
     * queries.
     */
    @POST("mine/updatePictures")
    Observable<BaseModel<UserModel>> updatePictures (@Body JSONObject jsonObject);

    /**
     * Returns raw BaseModel, unlike the neighbouring update calls, which return UserModel.
     */
    @POST("mine/updateAutograph")
    Observable<BaseModel> updateAutograph (@Body JSONObject jsonObject);

    /**
     * Posts mine/editPhone and decodes the reply as UserModel.
     */
    @POST("mine/editPhone")
    Observable<BaseModel<UserModel>> queryeditPhone (@Body JSONObject jsonObject);


}
