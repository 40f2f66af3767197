/*
 * Declares the Retrofit endpoints for recharges, withdrawal and an Alipay certification step. Each
 * method POSTs its JSONObject argument as the request body and returns an RxJava Observable of the
 * BaseModel-wrapped reply. Two pairs of methods share a path and differ only in the type the reply
 * is parsed into, so callers must pick the method whose model matches the reply they expect.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.AliAuthModel;
import cn.welbenix.mapgo.model.RechargeBubbleCoinModel;
import cn.welbenix.mapgo.model.WxPayParamModel;
import cn.welbenix.mapgo.model.order.WithdrawResultModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PayApi {

    /**
     * Same path as wxRecharge; this variant binds the reply to AliAuthModel instead of
     * WxPayParamModel.
     */
    @POST("exchange/conductRecharge")
    @Deprecated
    Observable<BaseModel<AliAuthModel>> recharge(@Body JSONObject jsonObject);

    @POST("exchange/conductRecharge")
    @Deprecated
    Observable<BaseModel<WxPayParamModel>> wxRecharge(@Body JSONObject jsonObject);

    @POST("exchange/remainSumRecharge")
    Observable<BaseModel<AliAuthModel>> rechargeBalance(@Body JSONObject jsonObject);

    @POST("exchange/remainSumRecharge")
    Observable<BaseModel<WxPayParamModel>> wxRechargeBalance(@Body JSONObject jsonObject);

    @POST("exchange/bubbleCoinRecharge")
    Observable<BaseModel<RechargeBubbleCoinModel>> rechargeBubbleCoin(@Body JSONObject jsonObject);

    @POST("exchange/putForward")
    Observable<BaseModel<WithdrawResultModel>>withdraw(@Body JSONObject jsonObject);

    /**
     * 芝麻认证
     * @param jsonObject
     * @return
     */
    @POST("exchange/inAlipayCertified")
    Observable<BaseModel<AliAuthModel>> authAliPay(@Body JSONObject jsonObject);

    /**
     * 芝麻认证结果
     * @param jsonObject
     * @return
     */
    @POST("exchange/alipayAuthCallback")
    Observable<BaseModel> zhimaResult(@Body JSONObject jsonObject);
}
