/*
 * Two Retrofit reward endpoints, each taking a fastjson JSONObject body and returning an RxJava
 * Observable over BaseModel.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.RewardCoinModel;
import cn.welbenix.mapgo.model.RootRewardModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommonApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path in
     * the base URL, unlike doReward.
     */
    @POST("/reward/V3_1_0_configList")
    Observable<BaseModel<RootRewardModel>> configList(@Body JSONObject body);

    @POST("reward/doReward")
    Observable<BaseModel<RewardCoinModel>> doReward(@Body JSONObject body);
}
