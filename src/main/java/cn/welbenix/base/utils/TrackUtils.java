/*
 * The registration, login and payment methods each build one text line from their arguments and
 * pass it with TAG to L.d. getAliPayTrade_noAndMoney parses an Alipay app-pay result string with
 * fastjson.
 */
package cn.welbenix.base.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 描述 推广效果统计：注册、登录、付费。
 * 统计 SDK 不在本项目中，这里只记日志；支付宝结果的解析是真实的。
 */
public class TrackUtils {

    private static final String TAG = "TrackUtils";

    public static void RegisterTrack(String accountId) {
        L.d(TAG, "register " + accountId);
    }

    public static void loginTrack(String accountId) {
        L.d(TAG, "login " + accountId);
    }

    public static void PaymentTrack(String transactionId, String paymentType, String currencyType, float amount) {
        L.d(TAG, "payment " + transactionId + " " + paymentType + " " + currencyType + " " + amount);
    }

    /**
     * 从支付宝 APP 支付结果中取出交易号和金额：{trade_no, total_amount}，取不到的为空串
     */
    public static String[] getAliPayTrade_noAndMoney(String resultInfo) {
        String[] result = {"", ""};
        try {
            // Bad or absent input throws a RuntimeException, which is caught below and leaves {"",
            // ""}. Example:
            // {"alipay_trade_app_pay_response":{"trade_no":"T1","total_amount":"9.90"}} gives
            // {"T1", "9.90"}.
            JSONObject response = JSON.parseObject(resultInfo).getJSONObject("alipay_trade_app_pay_response");
            if (response != null) {
                result[0] = response.getString("trade_no") == null ? "" : response.getString("trade_no");
                result[1] = response.getString("total_amount") == null ? "" : response.getString("total_amount");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return result;
    }
}
