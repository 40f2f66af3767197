/*
 * Declares the Retrofit POST endpoints for flash chat: the landing page, authentication and online
 * state, and a call from request and connect through in-progress queries to settlement and end.
 * The names trace that sequence, but the interface enforces no order; each method is a standalone
 * request posting one JSONObject and returning an Observable of BaseModel.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.flashchat.AuthenticateModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatCallRequestModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatCallUnderwayModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatFinishModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatHomepageModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatInfoModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatListModel;
import cn.welbenix.mapgo.model.flashchat.LabelModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 描述：闪聊相关接口
 */

public interface FlashChatApi {

    //闪聊页面
    @POST("/flashChat/flashChatList")
    Observable<BaseModel<FlashChatHomepageModel>> getFlashChatList(@Body JSONObject json);

    /**
     * Despite the Info name it returns a list of FlashChatListModel, while getFlashChatList above
     * returns the single homepage model.
     */
    @POST("/flashChat/flashChatInfo")
    Observable<BaseModel<List<FlashChatListModel>>> getFlashChatInfo(@Body JSONObject json);

    /**
     * Submission replies with a String only; the resulting status is read separately through
     * getAuthenticationInfoStatus.
     */
    @POST("/flashChat/flashChatAuthentication")
    Observable<BaseModel<String>> flashchatAuthenticate(@Body JSONObject json);

    /*获取闪聊提交审核信息接口*/
    @POST("/flashChat/authenticationSubmitInfo")
    Observable<BaseModel<List<LabelModel>>> getAuthenticationSubmitInfo(@Body JSONObject json);

    /**
     * Replies with a String only, so the new state is not echoed back.
     */
    @POST("/flashChat/setOnLineState")
    Observable<BaseModel<String>> setOnLineState(@Body JSONObject json);

    /*通话请求接口*/
    @POST("/flashChat/callRequest")
    Observable<BaseModel<FlashChatCallRequestModel>> callRequest(@Body JSONObject json);

    /*接受通话接口*/
    @POST("/flashChat/callConnect")
    Observable<BaseModel<FlashChatCallUnderwayModel>> callConnect(@Body JSONObject json);

    /**
     * Parses into the same FlashChatCallUnderwayModel as callConnect, so both stages share one
     * reply shape.
     */
    @POST("/flashChat/callUnderway")
    Observable<BaseModel<FlashChatCallUnderwayModel>> callUnderway(@Body JSONObject json);

    /*获取用户通话中详情*/
    @POST("/flashChat/userCallUnderwayInfo")
    Observable<BaseModel<FlashChatInfoModel>> userCallUnderwayInfo(@Body JSONObject json);

    /*获取通话结算信息接口*/
    @POST("/flashChat/flashChatCallInfo")
    Observable<BaseModel<FlashChatFinishModel>> flashChatCallInfo(@Body JSONObject json);


    /*获取用户闪聊状态*/
    @POST("/flashChat/authenticationInfo")
    Observable<BaseModel<AuthenticateModel>> getAuthenticationInfoStatus(@Body JSONObject json);


    /*结束通话*/
    @POST("/flashChat/endCall")
    Observable<BaseModel<Object>> endCall(@Body JSONObject json);

}
