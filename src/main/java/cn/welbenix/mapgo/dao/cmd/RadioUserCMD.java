/*
 * Follows or unfollows a user in the current live room and reports the outcome through an optional
 * OnRequestListener.
 */
package cn.welbenix.mapgo.dao.cmd;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.live.LivePlayerManager;
import cn.welbenix.live.api.OnRequestListener;
import cn.welbenix.mapgo.api.RadioApi;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RadioUserCMD {
    /**
     * 关注和取消关注
     *
     * @param unfocus     是否关注，true:取消关注
     * @param beUserId    被关注用户的ID
     * @param listener
     */
    public static void focus(boolean unfocus, long beUserId,OnRequestListener listener) {
        // Adapts the listener to a raw BaseObserver: any result value counts as success, and an
        // error is passed on. A null listener makes the call fire-and-forget.
        BaseObserver o = new BaseObserver() {
            @Override
            public void onNext2(Object result) {
                if(listener != null){
                    listener.onSuccess();
                }
            }

            @Override
            public void onError2(Throwable e) {
                if(listener != null){
                    listener.onError(e);
                }
            }
        };
        JSONObject jsonObject = new JSONObject();
        // roomId is read from LivePlayerManager at call time, so it reflects the room held there
        // at that moment.
        jsonObject.put("roomId", LivePlayerManager.get().getRoomId());
        // unfocus false calls addFocusForFocus, and true calls delFocus; both get the same body.
        jsonObject.put("beUserId", beUserId);
        (!unfocus ? HttpClient.getApi(RadioApi.class).addFocusForFocus(jsonObject) : HttpClient.getApi(RadioApi.class).delFocus(jsonObject))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }
}
