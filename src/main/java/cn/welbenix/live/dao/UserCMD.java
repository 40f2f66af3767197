/*
 * Sends follow, unfollow and set-admin requests for the live screens. Each request is a fastjson
 * body sent through an HttpClient API. The work runs on RxJava's io scheduler, and the result is
 * observed on the Android main thread. A BaseObserver turns that result into OnRequestListener
 * calls: any emitted value becomes onSuccess() and any error becomes onError(e).
 */
package cn.welbenix.live.dao;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.api.OnRequestListener;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class UserCMD {

    /**
     * Sends {userId: the current user from BaseConfig, refUserId: streamId}. When isRemove is true
     * the body goes to delFocus, and otherwise to addFocus. The listener may be null.
     */
    public static void focus(boolean isRemove, long streamId, OnRequestListener requestListener) {

        // Only onNext2 and onError2 are overridden. The payload is ignored, so the caller learns
        // only whether the call succeeded.
        BaseObserver temp = new BaseObserver() {
            @Override
            public void onNext2(Object baseEntity) {
                if (requestListener != null) {
                    requestListener.onSuccess();
                }
            }

            @Override
            public void onError2(Throwable e) {
                if (requestListener != null) {
                    requestListener.onError(e);
                }
            }
        };

        JSONObject param = new JSONObject();
        param.put("userId", BaseConfig.getUserId());
        param.put("refUserId", streamId);
        (isRemove ? HttpClient.getApi(Liveapi.class).delFocus(param) : HttpClient.getApi(Liveapi.class).addFocus(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(temp);

    }

    /**
     * Builds the body from the current room id held by LivePlayerManager and beUserId. Adding uses
     * addFocusForFocus, while removing uses the same delFocus endpoint as focus() but with this
     * different body.
     */
    public static void focusForRadio(boolean isRemove, long beUserId, OnRequestListener requestListener) {

        BaseObserver temp = new BaseObserver() {
            @Override
            public void onNext2(Object baseEntity) {
                if (requestListener != null) {
                    requestListener.onSuccess();
                }
            }

            @Override
            public void onError2(Throwable e) {
                if (requestListener != null) {
                    requestListener.onError(e);
                }
            }
        };

        JSONObject param = new JSONObject();
        param.put("roomId", LivePlayerManager.get().getRoomId());
        param.put("beUserId", beUserId);
        (isRemove ? HttpClient.getApi(Liveapi.class).delFocus(param) : HttpClient.getApi(Liveapi.class).addFocusForFocus(param)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(temp);
    }

    /**
     * Uses the live module's own HttpClient rather than the base one. It sends {adminId: to,
     * roomId}.
     */
    public static void setAdmin(int to,int roomId,OnRequestListener requestListener){
        JSONObject json = new JSONObject();
        json.put("adminId", to);
        json.put("roomId", roomId);

        cn.welbenix.live.network.HttpClient.getApi(Liveapi.class).setAdmin(json).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onNext2(@NonNull Object baseEntity) {
                        requestListener.onSuccess();
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        // On failure the error message is shown as a toast before the listener
                        // hears of it.
                        UIUtils.toastMessage(e.getMessage());
                        if (requestListener != null) {
                            requestListener.onError(e);
                        }
                    }
                });
    }

    public static void moveAdmin(){

    }
}
