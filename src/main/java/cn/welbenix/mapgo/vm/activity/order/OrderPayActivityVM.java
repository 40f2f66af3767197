/*
 * Drives the order payment screen: the constructor reads the order id and origin from the
 * launching intent, and for course purchases (origin 4) also the course model and its price.
 * onViewModelCreated then loads the order's amount, coupon and remaining time from the server for
 * other origins, and loads the account balance for every origin. clickPay picks Alipay (0), WeChat
 * (1) or balance (3) from the screen's checked option and asks the server for an order or a
 * payment payload. It then hands that payload to the matching SDK, or for balance goes straight to
 * the result screen. Alipay's blocking call runs on a worker thread and reports back through a
 * Handler, while a CountDownTimer shows the time left and reacts when it runs out.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.network.exception.ApiExceptionEnum;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.utils.TrackUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.api.EmotionApi;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityOrderpayBinding;
import cn.welbenix.mapgo.event.OrderEvent;
import cn.welbenix.mapgo.model.PayResult;
import cn.welbenix.mapgo.model.WxPayModel;
import cn.welbenix.mapgo.model.emotion.CourseModel;
import cn.welbenix.mapgo.model.order.MyMoneyModel;
import cn.welbenix.mapgo.model.order.OrderPayInfoModel;
import cn.welbenix.mapgo.model.order.OrderPayModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.order.BalanceRechargeActivity;
import cn.welbenix.mapgo.view.activity.order.OrderPayActivity;
import cn.welbenix.mapgo.view.activity.order.OrderPayResultActivity;
import cn.welbenix.mapgo.widgets.dialog.ConfirmDialog;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * State shared between calls: totalCount and couponId are filled from the intent or by
 * getOrderInfo and read by clickPay; leftMoneyDoubleField is filled by getLeftMoney; orderId and
 * fromType are forwarded to the result screen.
 */
public class OrderPayActivityVM extends BaseVM {
    public final ObservableField<String> countField = new ObservableField<>();
    public final ObservableField<String> payTimeField = new ObservableField<>();
    public final ObservableField<String> leftMoneyField = new ObservableField<>();
    /**
     * Null until the balance request succeeds; while it is null, clickPay skips its local balance
     * check.
     */
    public final ObservableField<Double> leftMoneyDoubleField = new ObservableField<>();//用于页面用余额计算判断
    /**
     * Starts false so paying stays blocked until the amount is known; it is set true by
     * getOrderInfo on success, or at creation on the course path.
     */
    public final ObservableBoolean isCanClick = new ObservableBoolean(false);
    /**
     * Cleared on the course path, which never starts a countdown.
     */
    public final ObservableBoolean isShowLeftTime = new ObservableBoolean(true);
    private ActivityOrderpayBinding binding;
    private OrderPayActivity activity;
    /**
     * Comes from the "extra_order_id" extra and is 0 when absent; it is sent to getOrderById and
     * payOrder and passed on to the result screen.
     */
    private long orderId;
    /**
     * Amount due; it is compared with the balance and sent as totalAccount.
     */
    private double totalCount;
    private long couponId;
    /**
     * Payment method code set by clickPay: 0 Alipay, 1 WeChat, 3 balance; it is sent to the server
     * as payType.
     */
    private int type = 0;
    /**
     * Origin code from "extra_from": 4 selects the course path, 2 makes timer expiry post an
     * OrderEvent, and 0 keeps the screen open on expiry; it is forwarded as extra_type.
     */
    private int fromType = 0;

    /**
     * Zero-padded minute and second parts, rebuilt on each tick.
     */
    private String strMinute;
    private String strSecond;
    /**
     * At most one countdown runs at a time, because timeDown cancels the previous timer before
     * replacing it.
     */
    private CountDownTimer timer;

    //情感课程数据
    private long courseId;
    /**
     * Course being bought, read from the "demol" extra and used only on the course path.
     */
    private CourseModel model;
    private String teacherName;
    private String courseName;


    public double getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Everything is read from the activity's intent. On the course path the price is the news
     * price unless that is 0, in which case the type price is used: newsPrice 0 with typePrice 199
     * gives 199, while newsPrice 99 gives 99. That price fills both the displayed amount and
     * totalCount.
     */
    public OrderPayActivityVM(ActivityOrderpayBinding binding, OrderPayActivity activity) {
        this.binding = binding;
        this.activity = activity;
        this.orderId = activity.getIntent().getLongExtra("extra_order_id", 0);
        this.fromType = activity.getIntent().getIntExtra("extra_from", 0);
        if (fromType == 4) {
            isShowLeftTime.set(false);
            // The lines below dereference this model at once, so the course path requires this
            // extra.
            model = (CourseModel) activity.getIntent().getSerializableExtra("demol");
            courseId = activity.getIntent().getLongExtra("courseId", 0);
            long price = model.getNewsPrice() == 0 ? model.getTypePrice() : model.getNewsPrice();
            countField.set(price + "");
            totalCount = price;
            teacherName = activity.getIntent().getStringExtra("extra_teacher_name");
            courseName = activity.getIntent().getStringExtra("extra_course_name");
        }
    }

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
        if (fromType != 4) {
            getOrderInfo(orderId);
        } else {
            isCanClick.set(true);
        }

        getLeftMoney();
    }

    public void clickFinish() {
        activity.finish();
    }

    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * constructs the view model. payAli posts Alipay's result here with what 1; other codes are
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // msg.obj is the map returned by PayTask.payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent();
                        intent.putExtra("extra_order_id", orderId);

                        // TrackUtils splits the Alipay result string into a trade number (index 0)
                        // and an amount (index 1); the amount is parsed as a float and reported as
                        // a CNY payment.
                        TrackUtils.PaymentTrack(TrackUtils.getAliPayTrade_noAndMoney(resultInfo)[0]
                                , "alipay",
                                "CNY",
                                Float.parseFloat(TrackUtils.getAliPayTrade_noAndMoney(resultInfo)[1]));

                        // The result screen gets the order id and origin, and the pay screen is
                        // then popped so back navigation skips it.
                        intent.putExtra("extra_type", fromType);
                        ActivityUtils.push(OrderPayResultActivity.class, intent);
                        //this finish
                        ActivityUtils.pop(activity);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Fetches the balance with an empty request body, tied to the activity lifecycle by
     * bindToLifecycle. The formatted string is shown, and the raw double feeds clickPay's
     * comparison.
     */
    public void getLeftMoney() {
        HttpClient.getApi(OrderApi.class)
                .getmyMoney(new JSONObject())
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyMoneyModel>(activity) {


                    @Override
                    public void onNext2(MyMoneyModel model) {
                        // A null body leaves the previous balance values as they were.
                        if (model != null) {
                            leftMoneyField.set("(¥" + FormatUtils.getPoint2(model.getTotalAmount()) + ")");
                            leftMoneyDoubleField.set(model.getTotalAmount());
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // A failure only shows a toast; the balance field keeps its old value,
                        // which may still be null.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });

    }

    /**
     * Taps that come too fast are dropped by isFastClick. The checks run in the order Alipay, then
     * WeChat, and balance is used when neither provider is checked.
     */
    public void clickPay() {
        if (ViewUtils.isFastClick()) {
            return;
        }
        if (activity.isAliChecked()) {
            type = 0;
        } else if (activity.isWxChecked()) {
            type = 1;
        } else {
            type = 3;
        }

        if (type == 3) {
            // The local check runs only once the balance is known. A total of 50 against a balance
            // of 30 opens the recharge prompt and sends nothing; while the balance is still null,
            // the request goes out and the server decides.
            if (leftMoneyDoubleField.get() != null && totalCount > leftMoneyDoubleField.get()) {
                ConfirmDialog
                        .newInstance("账户余额不足")
                        .confirm("去充值", new ReplyCommand(() -> ActivityUtils.push(BalanceRechargeActivity.class)))
                        .cancel("取消", null)
                        .show(activity.getSupportFragmentManager(), "ConfirmDialog");
                return;
            }
        } else if (type == 1) {
            // WeChat payment needs the WeChat app, so this check returns before any order is
            // created.
            if (!UMShareHelper.newInstance(activity).isInstall(SHARE_MEDIA.WEIXIN)) {
                Toast.makeText(activity, "您未安装微信，支付失败", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        final int payType = type;
        // Course purchases create a new order through the course API after sending an analytics
        // event; other origins pay the existing order with its coupon and amount.
        if (fromType == 4) {
            sensorPay();
            JSONObject obj = new JSONObject();
            obj.put("courseId", courseId);
            obj.put("typeId", model.getId());
            // Uses the same price rule as the constructor, while primeCost is always the type
            // price: newsPrice 99 with typePrice 199 sends realPrice 99 and primeCost 199.
            obj.put("realPrice", model.getNewsPrice() == 0 ? model.getTypePrice() : model.getNewsPrice());//实际支付的价格
            obj.put("primeCost", model.getTypePrice());
            obj.put("payType", type);
            HttpClient.getApi(EmotionApi.class)
                    .createOrder(obj)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<OrderPayModel>() {
                        @Override
                        public void onNext2(@io.reactivex.annotations.NonNull OrderPayModel orderPayModel) {
                            // The response handler reads the method captured at this tap, so
                            // changing the payment method before the response arrives does not
                            // change which branch runs.
                            if (payType == 0) {
                                payAli(orderPayModel.getOrderStr());
                            } else if (payType == 1) {
                                // If the WeChat parameters are missing, the flow ends here with no
                                // message.
                                if (orderPayModel.getParam() == null) {
                                    return;
                                }
                                startWxPay(orderPayModel.getParam());
                            } else {
                                // Balance payments complete on the server, so a successful
                                // response goes straight to the result screen.
                                UIUtils.toastMessage("支付成功");
                                Intent intent = new Intent();
                                intent.putExtra("extra_order_id", orderId);
                                intent.putExtra("extra_type", fromType);
                                ActivityUtils.push(OrderPayResultActivity.class, intent);
                                //this finish
                                ActivityUtils.pop(activity);
                            }
                        }

                        @Override
                        public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
        } else {
            // couponId and totalAccount come from getOrderInfo; the pay button stays disabled
            // until that request has succeeded.
            JSONObject params = new JSONObject();
            params.put("orderId", orderId);
            params.put("payType", type);
            params.put("couponId",couponId);
            params.put("totalAccount",totalCount);

            HttpClient.getApi(OrderApi.class)
                    .payOrder(params)
                    .subscribeOn(Schedulers.io())
                    .compose(activity.bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<OrderPayModel>(activity) {
                        @Override
                        public void onNext2(OrderPayModel orderPayModel) {
                            if (payType == 0) {
                                //支付宝
                                payAli(orderPayModel.getOrderStr());
                            } else if (payType == 1) {
                                if (orderPayModel.getParam() == null) return;
                                //微信
                                startWxPay(orderPayModel.getParam());
                            } else {
                                //余额支付
                                UIUtils.toastMessage("支付成功");

                                Intent intent = new Intent();
                                intent.putExtra("extra_order_id", orderId);
                                intent.putExtra("extra_type", fromType);
                                ActivityUtils.push(OrderPayResultActivity.class, intent);
                                //this finish
                                ActivityUtils.pop(activity);
                            }
                        }

                        @Override
                        public void onError2(Throwable e) {
                            UIUtils.toastMessage(e.getMessage());
                            // The failure is cast to ApiException. The balance-too-low code opens
                            // the recharge dialog; any other code adds a generic failure toast
                            // after the server's message.
                            if (((ApiException) e).getCode() == ApiExceptionEnum.ERROR_BALANCE_NOT_ENOUGH.getErrorCode()) {
                                //用户余额不足，弹出充值dialog
                                showDialog();
                            } else {
                                UIUtils.toastMessage("支付失败");
                            }
                        }
                    });
        }

    }

    /**
     * 支付宝支付
     */
    private void payAli(String orderInfo) {
        // PayTask.payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread;
        // true asks the SDK to show its loading indicator.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //orderInfo 为后端返回的订单信息
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                L.d("yf", "ali pay result:" + result);
                // Posts the result with what 1, the only code handleMessage acts on, so the result
                // is handled on the handler's thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    private void startWxPay(WxPayModel wxPayModel) {
        // Builds a WeChat PayReq from the server's prepay fields, with the fixed package value
        // "Sign=WXPay". sendReq only launches WeChat, and this class never receives the payment
        // outcome.
        if (wxPayModel == null) return;
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        // The app id is registered with the SDK before the request is sent.
        api.registerApp("YOUR_WX_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = wxPayModel.getPartnerid();
        request.prepayId = wxPayModel.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayModel.getNoncestr();
        request.timeStamp = wxPayModel.getTimestamp();
        request.sign = wxPayModel.getSign();
        api.sendReq(request);
    }


    /**
     * leftTime is treated as milliseconds, and the display updates once a second.
     */
    private void timeDown(long leftTime) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(leftTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // 125000 ms gives 125 s, then min 2 and sec 5, shown as "02:05". Minutes are not
                // capped, so 3900000 ms shows "65:00".
                long leftTime = millisUntilFinished / 1000;
                long min = millisUntilFinished / 1000 / 60;
                long sec = leftTime % 60;

                if (min < 10) {
                    strMinute = "0" + min;
                } else {
                    strMinute = "" + min;
                }

                if (sec < 10) {
                    strSecond = "0" + sec;
                } else {
                    strSecond = "" + sec;
                }

                payTimeField.set(strMinute + ":" + strSecond);
            }

            @Override
            public void onFinish() {
                Toast.makeText(activity, "订单已关闭", Toast.LENGTH_SHORT).show();
                // Origin 0 only shows the toast and stays open. Origin 2 also posts an OrderEvent
                // of type 3 carrying the order id before closing. Every other origin simply
                // closes.
                if (fromType != 0) {
                    if (fromType == 2) {
                        OrderEvent orderEvent = new OrderEvent();
                        orderEvent.setType(3);
                        orderEvent.setObject(orderId);
                        EventBus.getDefault().post(orderEvent);
                    }
                    activity.finish();
                }

            }
        };

        timer.start();
    }

    /**
     * Cancels the countdown so neither onTick nor onFinish runs afterwards; the timer reference is
     * kept.
     */
    public void clearTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Maps a row tap to its checkbox: 0 Alipay, 1 WeChat, 2 balance; any other position does
     * nothing. clickPay later asks the activity which option is checked.
     */
    public void clickItem(int position) {
        switch (position) {
            case 0:
                binding.cbAli.setChecked(true);
                break;
            case 1:
                binding.cbWx.setChecked(true);
                break;
            case 2:
                binding.cbRmb.setChecked(true);
                break;
        }
    }

    @Override
    public void detach() {
        super.detach();
    }

    /**
     * Reloads only the balance; the order amount and countdown are left as they are.
     */
    public void freshData() {
        getLeftMoney();
    }

    /**
     * Shown after the server rejects a balance payment. Click index 0 opens the recharge screen,
     * and any other index dismisses the dialog. showAllowingStateLoss lets it appear even after
     * the activity's state has been saved.
     */
    private void showDialog() {
        OrderCancelDialog dialog = new OrderCancelDialog();
        dialog.setTitle("账户余额不足");
        dialog.setStrCancel("去充值");
        dialog.setStrComfirm("取消");
        dialog.setOnDialogClick((d, which) -> {
            if (which == 0) {
                ActivityUtils.push(BalanceRechargeActivity.class);
            } else {
                dialog.dismiss();
            }
        });
        dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "orderpay");
    }

    /**
     * Loads the amount, coupon and remaining time of an existing order, then enables paying; this
     * request is not lifecycle-bound. A null body or an error leaves paying disabled.
     */
    private void getOrderInfo(long orderId) {
        JSONObject params = new JSONObject();
        params.put("orderId", orderId);

        HttpClient.getApi(OrderApi.class)
                .getOrderById(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderPayInfoModel>() {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull OrderPayInfoModel orderPayInfoModel) {
                        if (orderPayInfoModel != null) {
                            // The amount is turned into a string for display formatting, while
                            // totalCount keeps the numeric value.
                            countField.set(FormatUtils.getPoint2(orderPayInfoModel.getMoney() + ""));
                            totalCount = orderPayInfoModel.getMoney();
                            couponId = orderPayInfoModel.getCouponId();
                            timeDown(orderPayInfoModel.getTimeRemaining());

                            isCanClick.set(true);
                        }
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable e) {
                        isCanClick.set(false);
                    }
                });
    }

    /**
     * Sends the clickPayCourse analytics event with the course standard, the price as a string
     * (chosen as in the constructor), and the teacher and course names. A JSONException is only
     * printed, so the order request still goes ahead.
     */
    private void sensorPay() {
        try {
            //神策统计
            org.json.JSONObject sensorsObj = new org.json.JSONObject();
            sensorsObj.put("courseStandard", model.getTypeName());//课程标准
            sensorsObj.put("amount", model.getNewsPrice() == 0 ? model.getTypePrice() + "" : model.getNewsPrice() + "");//价格
            sensorsObj.put("teacherName", teacherName);//老师名称
            sensorsObj.put("courseName", courseName);//课程名称
            SensorsDataUtils.track("clickPayCourse",sensorsObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
