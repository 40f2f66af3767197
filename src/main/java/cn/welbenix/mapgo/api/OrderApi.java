/*
 * Declares the wallet, recharge, exchange, coupon, order and profit HTTP calls. Retrofit builds
 * the implementation from the annotations. Every method POSTs a fastjson JSONObject body and
 * returns an Observable that sends the request when subscribed and emits the decoded BaseModel.
 * The cancel, confirm, receive, reject, complain, evaluate and gift-conversion actions return raw
 * BaseModel, so only the wrapper is decoded for them. Order creation instead returns OrderPayModel
 * or OrderModel, and the queries carry typed lists or objects. Paths with a leading slash resolve
 * from the host root, and the others resolve relative to the base URL's path.
 */
package cn.welbenix.mapgo.api;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.mapgo.model.CouponNumModel;
import cn.welbenix.mapgo.model.order.BalanceRechargeListModel;
import cn.welbenix.mapgo.model.order.BillModel;
import cn.welbenix.mapgo.model.order.BuyRecordListModel;
import cn.welbenix.mapgo.model.order.ComplainDetailModel;
import cn.welbenix.mapgo.model.order.CouponListModel;
import cn.welbenix.mapgo.model.order.GiftBoxModel;
import cn.welbenix.mapgo.model.order.MyBillDetailModel;
import cn.welbenix.mapgo.model.order.MyIncomeBillModel;
import cn.welbenix.mapgo.model.order.MyMoneyModel;
import cn.welbenix.mapgo.model.order.OrderCommentListModel;
import cn.welbenix.mapgo.model.order.OrderDetailModel;
import cn.welbenix.mapgo.model.order.OrderListModel;
import cn.welbenix.mapgo.model.order.OrderModel;
import cn.welbenix.mapgo.model.order.OrderPayInfoModel;
import cn.welbenix.mapgo.model.order.OrderPayModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.model.order.PPMoneyRechargeListModel;
import cn.welbenix.mapgo.model.order.PPMoneyRecordListModel;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * exchange/configList is declared twice: the deprecated getPPMoneyConfigList decodes it as
 * PPMoneyRechargeListModel, and getBalanceConfigList decodes it as BalanceRechargeListModel.
 * BillModel is read both as a list (getuserBill, queryHistoryList, getMyProfitBill) and as a
 * single object (getSoapAccount), so that class must fit both reply shapes. getCouponList and
 * getCoupons post different paths yet decode into the same CouponListModel list.
 */
public interface OrderApi {

    /**
     * 查询礼盒数量
     */
    @POST("exchange/queryUserPresents")
    Observable<BaseModel<GiftBoxModel>> getueryUserPresents(@Body JSONObject jsonObject);


    //-----充值----
    //PP币充值页数据
    @Deprecated
    @POST("exchange/configList")
    Observable<BaseModel<List<PPMoneyRechargeListModel>>> getPPMoneyConfigList(@Body JSONObject jsonObject);

    //PP币，气泡币充值页数据
    @POST("/exchange/bubbleCoinConfigList")
    Observable<BaseModel<List<PPMoneyRechargeListModel>>> getPPMoneyRechargeConfig(@Body JSONObject jsonObject);

    //我的余额详情
    @POST("exchange/userBill")
    Observable<BaseModel<List<BillModel>>> getuserBill(@Body JSONObject jsonObject);

    //生成订单
    @POST("exchange/orderPayment")
    Observable<BaseModel<OrderPayModel>> payOrder(@Body JSONObject jsonObject);

    //订单参数
    @POST("/order/getOrderById")
    Observable<BaseModel<OrderPayInfoModel>> getOrderById(@Body JSONObject jsonObject);

    //零钱，PP币,气泡币充值记录
    @POST("reward/userRechargeDetail")
    Observable<BaseModel<List<BuyRecordListModel>>> getBuyRecord(@Body JSONObject jsonObject);


    ////-----礼盒----
    //礼物兑换
    @POST("exchange/persentsConvert")
    Observable<BaseModel> persentsConvert(@Body JSONObject jsonObject);


    ////-----兑换----
    //余额充值列表
    @POST("exchange/configList")
    Observable<BaseModel<List<BalanceRechargeListModel>>> getBalanceConfigList(@Body JSONObject jsonObject);

    //PP币兑换列表
    @POST("exchange/queryMoneyConfig")
    Observable<BaseModel<List<BalanceRechargeListModel>>> getQueryMoneyConfig(@Body JSONObject jsonObject);

    //PP币兑换父账户余额
    @POST("exchange/getUserMoney")
    Observable<BaseModel<PPMoneyModel>> getPPMoney(@Body JSONObject jsonObject);


    /**
     * Exchange records from reward/userExchangeDetail share PPMoneyRecordListModel with
     * getVirtualCoin. They pair with getBuyRecord, which reads recharge records from
     * reward/userRechargeDetail.
     */
    @POST("reward/userExchangeDetail")
    Observable<BaseModel<List<PPMoneyRecordListModel>>> getPPMoneyRecord(@Body JSONObject jsonObject);

    /**
     * Marked deprecated, so callers get a compiler warning, but Retrofit still builds and serves
     * it like any other method, posting to exchange/queryVirtualCoin.
     */
    @Deprecated
    @POST("exchange/queryVirtualCoin")
    Observable<BaseModel<List<PPMoneyRecordListModel>>> getVirtualCoin(@Body JSONObject jsonObject);

    /**
     * 可用灵币提现
     * @param jsonObject
     * @return
     */
    @POST("/available/availableExchange")
    Observable<BaseModel<Object>> toAvailableAmount(@Body JSONObject jsonObject);

    /**
     * 可用灵币 取出半年内灵币账单
     * @param jsonObject
     * @return
     */
    @POST("/available/getSoapAccount")
    Observable<BaseModel<BillModel>> getSoapAccount(@Body JSONObject jsonObject);

    /**
     * 历史账单列表
     * @param jsonObject
     * @return
     */
    @POST("/tribe/queryHistoryList")
    Observable<BaseModel<List<BillModel>>> queryHistoryList(@Body JSONObject jsonObject);


    //-----钱包账户----
    @POST("exchange/myMoney")
    Observable<BaseModel<MyMoneyModel>> getmyMoney(@Body JSONObject jsonObject);

    /**
     * 获取用户优惠卷列表
     * @param jsonObject
     * @return
     */
    @POST("mine/getCouponList")
    Observable<BaseModel<List<CouponListModel>>> getCouponList(@Body JSONObject jsonObject);

    /**
     * 获取用户优惠卷列表
     * @param jsonObject
     * @return
     */
    @POST("mine/getCoupons")
    Observable<BaseModel<List<CouponListModel>>> getCoupons(@Body JSONObject jsonObject);

    /**
     * 获取有效优惠卷数量
     * @param jsonObject
     * @return
     */
    @POST("user/validCouponNum")
    Observable<BaseModel<CouponNumModel>> getValidCouponNum(@Body JSONObject jsonObject);

    /**
     * 生成秒杀订单
     * @param jsonObject
     * @return
     */
    @POST("/order/addSecKillOrder")
    Observable<BaseModel<OrderModel>> addSecKillOrder(@Body JSONObject jsonObject);

    /**
     * 取消订单
     * @param jsonObject
     * @return
     */
    @POST("order/orderCancel")
    Observable<BaseModel> cancelOrder(@Body JSONObject jsonObject);

    /**
     * 取消秒杀订单
     * @param jsonObject
     * @return
     */
    @POST("order/seckillOrderCancel")
    Observable<BaseModel> cancelSeckillOrder(@Body JSONObject jsonObject);

    /**
     * 确认订单
     * @param jsonObject
     * @return
     */
    @POST("order/confirmOrder")
    Observable<BaseModel> confirmOrder(@Body JSONObject jsonObject);

    /**
     * 订单详情
     * @param jsonObject
     * @return
     */
    @POST("order/details")
    Observable<BaseModel<OrderDetailModel>> getOrderDetail(@Body JSONObject jsonObject);

    /**
     * 接单
     * @param jsonObject
     * @return
     */
    @POST("order/receiveOrder")
    Observable<BaseModel> receiveOrder(@Body JSONObject jsonObject);

    /**
     * 拒绝订单
     * @param jsonObject
     * @return
     */
    @POST("order/reject")
    Observable<BaseModel> rejectOrder(@Body JSONObject jsonObject);

    /**
     * 投诉
     * @param jsonObject
     * @return
     */
    @POST("order/complain")
    Observable<BaseModel> complain(@Body JSONObject jsonObject);

    /**
     * 获取投诉详情
     * @param jsonObject
     * @return
     */
    @POST("order/complainDetails")
    Observable<BaseModel<ComplainDetailModel>> complainDetail(@Body JSONObject jsonObject);

    /**
     * 评价
     * @param jsonObject
     * @return
     */
    @POST("order/evaluate")
    Observable<BaseModel> evaluate(@Body JSONObject jsonObject);

    /**
     * 查看评论
     * @param jsonObject
     * @return
     */
    @POST("order/getEvaluations")
    Observable<BaseModel<List<OrderCommentListModel>>> getEvaluations(@Body JSONObject jsonObject);


    /**
     * 用户查看评论
     * @param jsonObject
     * @return
     */
    @POST("mine/orderEvaluateList")
    Observable<BaseModel<List<OrderCommentListModel>>> getUserEvaluations(@Body JSONObject jsonObject);
    /**
     * 获取技能评价列表
     * @param jsonObject
     * @return
     */
    @POST("/mine/getEvaluations")
    Observable<BaseModel<List<OrderCommentListModel>>> getSkillEvaluations(@Body JSONObject jsonObject);


    /**
     * 获取订单列表
     * @param jsonObject
     * @return
     */
    @POST("mine/getOrders")
    Observable<BaseModel<List<OrderListModel>>> getOrders(@Body JSONObject jsonObject);

    /**
     * Same List<OrderListModel> result as getOrders but from mine/getMeetOrders, so both order
     * lists decode into one element type.
     */
    @POST("mine/getMeetOrders")
    Observable<BaseModel<List<OrderListModel>>> getMeetOrders(@Body JSONObject jsonObject);

    /**
     * 获取我的收益
     * @param jsonObject
     * @return
     */
    @POST("/myProfit/profit")
    Observable<BaseModel<MyIncomeBillModel>> getMyProfit(@Body JSONObject jsonObject);


    /**
     * 获取可用账户详情
     * @param jsonObject
     * @return
     */
    @POST("/available/getAvailableAccount")
    Observable<BaseModel<MyBillDetailModel>> getTypeProfitDetail(@Body JSONObject jsonObject);

    /**
     * 获取历史账单
     * @param jsonObject
     * @return
     */
    @POST("/myProfit/profitBill")
    Observable<BaseModel<List<BillModel>>> getMyProfitBill(@Body JSONObject jsonObject);


}
