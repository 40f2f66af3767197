/*
 * Wraps the flash-chat endpoints of FlashChatApi, obtained from HttpClient, as static calls with
 * no state of their own. Each method puts its arguments into a fastjson JSONObject under the
 * request's key names, subscribes on the RxJava io scheduler and passes the response to the
 * caller's observer on the Android main thread. The call-related methods share identifiers:
 * channelId is sent by callConnect, callUnderway, endCall and flashChatCallInfo, while talentId or
 * beUserId names the other party. The observer type here is the mapgo app BaseObserver, not the
 * base-module one used by the other command classes.
 */
package cn.welbenix.mapgo.dao.cmd;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.mapgo.api.FlashChatApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.flashchat.AuthenticateModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatCallRequestModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatCallUnderwayModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatFinishModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatHomepageModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatInfoModel;
import cn.welbenix.mapgo.model.flashchat.FlashChatListModel;
import cn.welbenix.mapgo.model.flashchat.LabelModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * cmd
 */
public class FlashChatCMD {
    /**
     * 瞬聊发起通话
     */
    public static void callRequest(int type,long talentId,BaseObserver<FlashChatCallRequestModel> baseObserver){
        JSONObject jsonObject = new JSONObject();
        // Unlike the later call methods, no channelId is sent here; the body carries only the call
        // type and the talent id.
        jsonObject.put("type", type);
        jsonObject.put("talentId", talentId);
        HttpClient.getApi(FlashChatApi.class)
                .callRequest(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * 结束通话
     */
    public static void endCall(int type,long beUserId,long channelId,int role,BaseObserver<Object> baseObserver){
        JSONObject jsonObject = new JSONObject();
        // The body has four fields, including role, and the observer is typed Object because no
        // particular result model is expected.
        jsonObject.put("type",type);
        jsonObject.put("beUserId",beUserId);
        jsonObject.put("channelId",channelId);
        jsonObject.put("role",role);
        HttpClient.getApi(FlashChatApi.class)
                .endCall(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * 通话结果
     * @param channelId
     * @param baseObserver
     */
    public static void flashChatCallInfo(long channelId,BaseObserver<FlashChatFinishModel> baseObserver){
        // Only the channelId is sent, so the result returned is for the call that id names.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channelId",channelId);
        HttpClient.getApi(FlashChatApi.class)
                .flashChatCallInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * 用户正在等待通话的时候通过该接口获取主播信息
     * @param beUserId
     * @param baseObserver
     */
    public static void userCallUnderwayInfo(long beUserId,BaseObserver<FlashChatInfoModel> baseObserver){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId",beUserId);
        HttpClient.getApi(FlashChatApi.class)
                .userCallUnderwayInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * 瞬聊接听的时候确认一下
     * @param channelId
     * @param baseObserver
     */
    public static void callConnect(long channelId,long talentId,int type,BaseObserver<FlashChatCallUnderwayModel> baseObserver){
        JSONObject jsonObject = new JSONObject();
        // callConnect and callUnderway build identical bodies of channelId, talentId and type and
        // differ only in the FlashChatApi endpoint they call.
        jsonObject.put("channelId",channelId);
        jsonObject.put("talentId",talentId);
        jsonObject.put("type",type);
        HttpClient.getApi(FlashChatApi.class)
                .callConnect(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * 主播发起电话等待接听的时候通过该接口获取主播信息
     * @param channelId
     * @param baseObserver
     */
    public static void callUnderway(long channelId,long talentId,int type,BaseObserver<FlashChatCallUnderwayModel> baseObserver){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("channelId",channelId);
        jsonObject.put("talentId",talentId);
        jsonObject.put("type",type);
        HttpClient.getApi(FlashChatApi.class)
                .callUnderway(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }
    /**
     * 瞬聊列表
     * @param currentPage
     * @param o
     */
    public static void getFlashChatList( int currentPage, BaseObserver<FlashChatHomepageModel> o) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage", currentPage);
        HttpClient.getApi(FlashChatApi.class)
                .getFlashChatList(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void getAuthenticationInfoStatus(BaseObserver<AuthenticateModel> o) {
        // No parameters are needed, so an empty JSON object is sent as the body.
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(FlashChatApi.class)
                .getAuthenticationInfoStatus(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }


    public static void setOnLineState( int state, BaseObserver<String> o) {
        JSONObject jsonObject = new JSONObject();
        // state is sent as an int with no range check.
        jsonObject.put("state", state);
        HttpClient.getApi(FlashChatApi.class)
                .setOnLineState(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void getAuthenticationSubmitInfo(int type, BaseObserver<List<LabelModel>> o) {
        JSONObject jsonObject = new JSONObject();
        // type is the only input, and the observer receives the list of LabelModel entries
        // returned for it.
        jsonObject.put("type", type);
        HttpClient.getApi(FlashChatApi.class)
                .getAuthenticationSubmitInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    /**
     * Key names differ from parameter names: tagIds goes out as labelId, workUrl as resource,
     * coverUrl as cover and longTxt as introduce. Keep these keys if the parameters are renamed.
     */
    public static void flashchatAuthenticate(List<Long> tagIds, String workUrl, String coverUrl, String longTxt, int type, BaseObserver<String> o) {
        JSONObject jsonObject = new JSONObject();
        // fastjson serialises the List<Long> as a JSON array of numbers, e.g. tag ids 3 and 7
        // become [3,7].
        jsonObject.put("labelId", tagIds);
        jsonObject.put("resource", workUrl);
        jsonObject.put("cover", coverUrl);
        jsonObject.put("introduce", longTxt);
        jsonObject.put("type", type);
        HttpClient.getApi(FlashChatApi.class)
                .flashchatAuthenticate(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public static void getFlashChatInfo(long talentId, BaseObserver<List<FlashChatListModel>> o) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("talentId", talentId);
        HttpClient.getApi(FlashChatApi.class)
                .getFlashChatInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }
}
