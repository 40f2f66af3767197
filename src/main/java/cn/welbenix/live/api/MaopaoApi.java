/*
 * Declares Retrofit endpoints for voice-hall and flash-chat gifts, rewards and the focus list;
 * each one POSTs a JSONObject body and returns an Observable of BaseModel.
 */
package cn.welbenix.live.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.model.AttentionModel;
import cn.welbenix.live.model.ChatGiftModel;
import cn.welbenix.live.model.FlashChatGiftModel;
import cn.welbenix.live.model.LiveUserModel;
import cn.welbenix.live.model.LiveUserMoneyModel;
import cn.welbenix.live.model.RadioGiftModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getGiftList and getChatGiftList both POST to voiceHallReward/rewardList. One decodes into
 * ChatGiftModel and the other into List<RadioGiftModel>, so the caller chooses by the shape it
 * expects.
 */
public interface MaopaoApi {
    /**
     * 拿去礼物列表
      */
    @POST("voiceHallReward/rewardList")
    Observable<BaseModel<ChatGiftModel>> getGiftList(@Body JSONObject object);

    /**
     * 打赏列表
     */
    @POST("voiceReward/giveRewardList")
    Observable<BaseModel<List<LiveUserModel>>> getRewardList(@Body JSONObject object);

    /**
     * 打赏
     */
    @POST("voiceHallReward/doReward")
    Observable<BaseModel<LiveUserMoneyModel>> getdoReward(@Body JSONObject object);

    /**
     * 闪聊礼物列表接口
     */
    @POST("flashChat/flashChatGiftList")
    Observable<BaseModel<List<RadioGiftModel>>> getFlashGiftList(@Body JSONObject object);

    /**
     * 拿去礼物列表
     */
    @POST("voiceHallReward/rewardList")
    Observable<BaseModel<List<RadioGiftModel>>> getChatGiftList(@Body JSONObject object);

    /**
     * Pairs with getFlashGiftList, and its result decodes into FlashChatGiftModel.
     */
    @POST("flashChat/flashChatReward")
    Observable<BaseModel<FlashChatGiftModel>> getdoFlashReward(@Body JSONObject object);

    /**
     * 关注列表
     */
    @POST("/mine/queryFocusList")
    Observable<BaseModel<List<AttentionModel>>> queryFocusList(@Body JSONObject body);
}
