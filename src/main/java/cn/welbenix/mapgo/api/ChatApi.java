/*
 * Declares Retrofit POST endpoints for voice-hall rooms and their mic queue. Each takes a fastjson
 * JSONObject body and returns an RxJava Observable over the BaseModel envelope. Endpoints under
 * voiceHall cover room listing, anchor applications, and starting, entering, leaving and closing
 * rooms. Endpoints under evenWheat cover the user queue, the mic list and moving users on and off
 * the mic.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.chat.ChatAModel;
import cn.welbenix.mapgo.model.chat.ChatIndexModel;
import cn.welbenix.mapgo.model.chat.ChatMikeModel;
import cn.welbenix.mapgo.model.chat.UserQueueListModel;
import cn.welbenix.mapgo.model.radio.RadioExitReturnModel;
import cn.welbenix.mapgo.model.radio.RadioOnlineUserModel;
import cn.welbenix.mapgo.model.radio.RadioRoomModel;
import cn.welbenix.mapgo.model.radio.RoomListModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ChatApi {

    @POST("voiceHall/queryVoiceHallList")
    Observable<BaseModel<List<RoomListModel>>> getRoomList(@Body JSONObject body);

    @POST("voiceHall/applicationAnchor")
    Observable<BaseModel<ChatAModel>> applicationAnchor(@Body JSONObject body);

    @POST("voiceHall/queryApplication")
    Observable<BaseModel<ChatAModel>> queryApplication(@Body JSONObject body);

    @POST("voiceHall/compereManager")
    Observable<BaseModel<ChatIndexModel>> compereManager(@Body JSONObject body);

    /**
     * createChatRoom and entenLive both return RadioRoomModel, so starting a room and joining one
     * yield the same room payload.
     */
    @POST("voiceHall/startRoom")
    Observable<BaseModel<RadioRoomModel>> createChatRoom(@Body JSONObject body);

    @POST("voiceHall/enterRoom")
    Observable<BaseModel<RadioRoomModel>> entenLive(@Body JSONObject body);

    /**
     * exitLive and exitLiveForAu post to different endpoints, exitRoom and closeRoom, but both
     * reply with RadioExitReturnModel.
     */
    @POST("voiceHall/exitRoom")
    Observable<BaseModel<RadioExitReturnModel>> exitLive(@Body JSONObject body);

    @POST("voiceHall/roomCompereList")
    Observable<BaseModel<RadioOnlineUserModel>> getRoomCompereList(@Body JSONObject body);          //获取主播列表的接口


    @POST("voiceHall/closeRoom")
    Observable<BaseModel<RadioExitReturnModel>> exitLiveForAu(@Body JSONObject body);

    @POST("evenWheat/userQueueList")
    Observable<BaseModel<List<UserQueueListModel>>> userQueueList(@Body JSONObject body);

    /**
     * userTop and userQueueIndex reply with ChatIndexModel, as compereManager does.
     */
    @POST("evenWheat/userTop")
    Observable<BaseModel<ChatIndexModel>> userTop(@Body JSONObject body);

    /**
     * addUserQueue, cancelQueue, forbiddenMike, kickOffTheWheat, userOnMike and userUnderWheat
     * each reply with one ChatMikeModel, while getmikeList returns a list of them.
     */
    @POST("evenWheat/addUserQueue")
    Observable<BaseModel<ChatMikeModel>> addUserQueue(@Body JSONObject body);

    @POST("evenWheat/cancelQueue")
    Observable<BaseModel<ChatMikeModel>> cancelQueue(@Body JSONObject body);

    @POST("evenWheat/forbiddenMike")
    Observable<BaseModel<ChatMikeModel>> forbiddenMike(@Body JSONObject body);

    @POST("evenWheat/userQueueIndex")
    Observable<BaseModel<ChatIndexModel>> userQueueIndex(@Body JSONObject body);

    @POST("evenWheat/mikeList")
    Observable<BaseModel<List<ChatMikeModel>>> getmikeList(@Body JSONObject body);

    @POST("evenWheat/kickOffTheWheat")
    Observable<BaseModel<ChatMikeModel>> kickOffTheWheat(@Body JSONObject body);

    @POST("evenWheat/userOnMike")
    Observable<BaseModel<ChatMikeModel>> userOnMike(@Body JSONObject body);

    @POST("evenWheat/userUnderWheat")
    Observable<BaseModel<ChatMikeModel>> userUnderWheat(@Body JSONObject body);
}
