/*
 * Sends a user id to the MessageApi user-model endpoint, with the network call on the io scheduler
 * and the response delivered to a BaseObserver on the Android main thread.
 */
package cn.welbenix.mapgo.utils;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.mapgo.api.MessageApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.message.UserInfoModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class IMUtil {
    public static void refreshIMUserInfo(String userId){
        // The request body is a fastjson object whose single key is beUserId.
        JSONObject params = new JSONObject();
        params.put("beUserId", userId);
        HttpClient.getApi(MessageApi.class)
                .getUserModel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UserInfoModel>() {
                    // Errors are received and dropped, so a failed request has no visible effect.
                    @Override
                    public void onError2(@NonNull Throwable e) {
                    }

                    @Override
                    public void onNext2(@NonNull UserInfoModel model) {
                        if (model == null) return;
                    }
                });
    }
}
