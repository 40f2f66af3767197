/*
 * Shows one order's details and lets the current user act on it. getData fetches the order by the
 * activity's order id and stores it in model. updateUI then turns the owner type, order status and
 * complaint state into the observable fields the layout binds to. Button clicks are routed by the
 * label text that updateUI wrote, so a label string and its click handler must match exactly.
 * Orders waiting for payment also run a CountDownTimer kept in cdt, which clearTimeDown cancels.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Toast;

import cn.welbenix.base.image.ImageLoader;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.AppUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityOrderDetailBinding;
import cn.welbenix.mapgo.event.CouponEvent;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.model.order.CouponListModel;
import cn.welbenix.mapgo.model.order.OrderDetailModel;
import cn.welbenix.mapgo.model.order.OrderPayInfoModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.order.OrderCommentActivity;
import cn.welbenix.mapgo.view.activity.order.OrderComplainActivity;
import cn.welbenix.mapgo.view.activity.order.OrderDetailActivity;
import cn.welbenix.mapgo.view.activity.order.OrderRatingActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

/**
 * View model for the order detail screen; the loading, content and error handling comes from
 * LceVM, and everything else is driven by the loaded OrderDetailModel.
 */
public class OrderDetailVM extends LceVM {

    /**
     * Supplies the order id, the lifecycle binding for requests and the fragment manager for
     * dialogs; the countdown also finishes it when the order expires.
     */
    private OrderDetailActivity activity;



    /**
     * The last order returned by getData; it stays null until the first successful response and is
     * replaced on every reload, such as the one complainSuccess triggers.
     */
    private OrderDetailModel model;

    /**
     * Coupon chosen on another screen; only onCouponEvent sets it, and it keeps its old value when
     * an event carries no CouponListModel.
     */
    private CouponListModel selectedCoupon;

    public final ObservableField<String> stateNameField = new ObservableField<>();

    /**
     * Plain text fields that updateUI copies straight from the model; each one is overwritten on
     * every reload.
     */
    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> otherRoleTypeName = new ObservableField<>();
    public final ObservableField<String> hourField = new ObservableField<>();
    public final ObservableField<String> orderNoField = new ObservableField<>();
    public final ObservableField<String> startTimeField = new ObservableField<>();
    public final ObservableField<String> descField = new ObservableField<>();
    /**
     * Shows the available-coupon row; only the payer's pending-payment branch sets it true, and
     * only when the order's coupon count is above zero.
     */
    public final ObservableBoolean isAvailableCouponShow = new ObservableBoolean(false);

    /**
     * Reset to true at the start of every updateUI and cleared again by the closed and finished
     * branches.
     */
    public final ObservableBoolean isSubmitVisible = new ObservableBoolean(true);
    public final ObservableBoolean isOrderContentVisible = new ObservableBoolean(true);

    public final ObservableField<String> rejectReasonField = new ObservableField<>();

    public final ObservableField<String> couponRightText = new ObservableField<>();
    public final ObservableField<String> otherAvatar = new ObservableField<>();
    public final ObservableField<String> otherNickFiled = new ObservableField<>();
    public final ObservableField<String> totalPriceField = new ObservableField<>();
    public final ObservableField<String> discountField = new ObservableField<>();
    public final ObservableField<String> realPriceField = new ObservableField<>();
    /**
     * Fields for the single match button used in finished and awaiting-payment states;
     * clickMatchBtn picks its action from matchBtnText.
     */
    public final ObservableBoolean isMatchBtnSeleted = new ObservableBoolean();
    public final ObservableBoolean isTopBgEnabled = new ObservableBoolean(true);
    public final ObservableBoolean isMatchBtnEnabled = new ObservableBoolean(false);
    public final ObservableField<String> matchBtnText = new ObservableField<>();
    /**
     * This label also serves as the action key for clickFirstBtn, so changing a label here changes
     * what the button does.
     */
    public final ObservableField<String> firstBtnTextField = new ObservableField<>();
    public final ObservableBoolean isFirstBtnEnabled = new ObservableBoolean(true);
    /**
     * This label also serves as the action key for clickSecondBtn; labels that clickSecondBtn does
     * not recognise leave the button with no action.
     */
    public final ObservableField<String> secondBtnTextField = new ObservableField<>();
    public final ObservableBoolean isSecondBtnEnabled = new ObservableBoolean(false);
    public final ObservableBoolean isReasonVisible = new ObservableBoolean(true);
    public final ObservableBoolean isDescVisible = new ObservableBoolean(true);
    public final ObservableBoolean isSecondBtnVisiable = new ObservableBoolean(true);
    /**
     * Flags and texts for the close-reason and complaint-result sections; they are filled only for
     * closed orders and for finished orders that have a complaint.
     */
    public final ObservableBoolean isShowCloseReason = new ObservableBoolean(false);
    public final ObservableBoolean isShowComplain = new ObservableBoolean(false);
    public final ObservableBoolean isShowReason = new ObservableBoolean(false);
    public final ObservableField<String> resultField = new ObservableField<>();
    public final ObservableField<String> reasonField = new ObservableField<>();
    public final ObservableField<String> reasonCloseField = new ObservableField<>();
    public final ObservableBoolean isShowBottom = new ObservableBoolean(true);

    /**
     * Complaint picture slots; setPicList turns on the first one, two or three slots to match the
     * list length.
     */
    public final ObservableBoolean isShowComplainPic = new ObservableBoolean(false);
    public final ObservableBoolean firstImageVisible = new ObservableBoolean(false);
    public final ObservableField<String> firstImageUrl = new ObservableField<>();
    public final ObservableBoolean secondImageVisible = new ObservableBoolean(false);
    public final ObservableField<String> secondImageUrl = new ObservableField<>();
    public final ObservableBoolean thirdImageVisible = new ObservableBoolean(false);
    public final ObservableField<String> thirdImageUrl = new ObservableField<>();
    /**
     * Countdown display; timeField holds whole minutes and is updated only for regular orders,
     * while time-limited orders show mm:ss text only.
     */
    public final ObservableBoolean isShowTimeDown = new ObservableBoolean(false);
    public final ObservableField<String> timeDownField = new ObservableField<>();
    public final ObservableField<Integer> timeField = new ObservableField<>();
    /**
     * Holds a color int from Color.parseColor, not a resource id.
     */
    public final ObservableField<Integer> textColor = new ObservableField<>();

    /**
     * Set from whether the order's coupon price is non-zero; couponField and finalPayField hold
     * the matching amounts.
     */
    public final ObservableBoolean isHasCoupon = new ObservableBoolean(false);
    public final ObservableField<String> couponField = new ObservableField<>();
    public final ObservableField<String> finalPayField = new ObservableField<>();
    public final ObservableBoolean isShowRedCount = new ObservableBoolean(false);
    public final ObservableBoolean isSecondBtnSelected = new ObservableBoolean(false);
    /**
     * 是否为付款方
     */
    public final ObservableBoolean isOrderPayer = new ObservableBoolean(true);

    /**
     * True when the order type is not 0. It selects the countdown units, the cancel endpoint, the
     * analytics isCoupon value and some visibility rules.
     */
    public final ObservableBoolean isTimeLimit = new ObservableBoolean(false);
    /**
     * Label for the time row: one wording for time-limited orders and another for regular ones.
     */
    public final ObservableField<String> orderCreateField = new ObservableField<>();
    public final ObservableBoolean isOrderStatePay = new ObservableBoolean(false);

    /**
     * Used only to load the top background image into ivTopBg.
     */
    private ActivityOrderDetailBinding binding;
    /**
     * The single live countdown; timeDown cancels any earlier one before creating a new one, so a
     * reload never leaves two timers writing the same fields.
     */
    private CountDownTimer cdt;

    /**
     * Zero-padded minute and second parts, rebuilt on every tick of a time-limited countdown.
     */
    private String strMinute = "";
    private String strSecond = "";

    /**
     * Only stores references; loading starts later in onViewModelCreated.
     */
    public OrderDetailVM(OrderDetailActivity activity, ActivityOrderDetailBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onViewModelCreated() {
        // Enters state 1 for the duration of the first load; both callbacks in getData return to
        // state 0.
        setState(1, Arrays.asList(R.id.toolbar));
        getData(false);
    }

    /**
     * Posts the order id to the detail endpoint. The flag goes to BaseObserver unchanged; it is
     * false on the first load and true when complainSuccess reloads.
     */
    private void getData(boolean isComplain){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", activity.getOrderId());
        // The request runs on the io scheduler and is bound to the activity lifecycle. Results
        // arrive on the main thread, because updateUI loads images into views.
        HttpClient.getApi(OrderApi.class)
                .getOrderDetail(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailModel>(activity,isComplain) {
                    @Override
                    public void onNext2(OrderDetailModel orderId) {
                        // Leaves the loading state first, then stores the order and redraws; model
                        // must be set before updateUI because every branch reads it.
                        setState(0, Arrays.asList(R.id.toolbar));
                        model = orderId;
                        updateUI();
                    }

                    @Override
                    public void onError2(Throwable t) {
                        // On failure model keeps its previous value, which is null on a first
                        // load, so the bound fields keep their defaults and only a toast appears.
                        setState(0, Arrays.asList(R.id.toolbar));
                        UIUtils.toastMessage(t.getMessage());
                    }
                });
    }

    /**
     * Fills the fields shared by every state first, then branches on ownerType (0 is the paying
     * side) and orderStatus, and inside finished states on isComplain. Fields that the chosen
     * branch does not write keep their values from the previous call.
     */
    private void updateUI() {
        titleField.set(model.getOrderTitle());
        orderNoField.set(model.getOrderNum());
        // Hour text is "x", then the buy count formatted by formatShort, then the hour suffix.
        hourField.set("x"+ FormatUtils.formatShort(model.getBuyCount()) +"小时");
        startTimeField.set(model.getBeginTime());
        // An empty description hides the block; descField is left untouched in that case.
        if (StringUtils.isEmpty(model.getDescriptions())){
            isDescVisible.set(false);
        } else {
            isDescVisible.set(true);
            descField.set(model.getDescriptions());
        }
        otherAvatar.set(model.getOtherAvatar());
        otherNickFiled.set(model.getOtherNick());
        totalPriceField.set("¥" + FormatUtils.getPoint2(model.getTotalPrice()));
        // Starts as the number of coupons; onCouponEvent later replaces it with the chosen
        // coupon's threshold and amount.
        couponRightText.set(model.getCouponCount() + "张");
        // The paying side sees the other party labelled as the expert; the other side sees the
        // buyer.
        if (model.getOwnerType() == 0){
            isOrderPayer.set(true);
            otherRoleTypeName.set("达人");
        } else {
            isOrderPayer.set(false);
            otherRoleTypeName.set("购买者");
        }
        int couponCount = model.getCouponCount();
        discountField.set(FormatUtils.formatShort(model.getCouponPrice()) + "泡泡币");
        // Starts equal to the total price; onCouponEvent subtracts the chosen coupon from it.
        realPriceField.set("¥ " + FormatUtils.getPoint2(model.getTotalPrice()));
        isOrderContentVisible.set(true);
        isSubmitVisible.set(true);
        int orderStatus = model.getOrderStatus();
        int ownerType = model.getOwnerType();
        int isComplain = model.getIsComplain();
        boolean isEvaluate = model.getIsEvaluate() == 1;

        if (model.getCouponPrice() != 0){
            isHasCoupon.set(true);
        } else {
            isHasCoupon.set(false);
        }
        // The red count shows only while the order awaits payment (status 1).
        isShowRedCount.set(orderStatus == 1);
        isTimeLimit.set(model.getOrderType() != 0);
        orderCreateField.set(isTimeLimit.get() ? "下单时间" : "开始时间");
        // Both amounts are turned into strings with + "" before formatting, because here getPoint2
        // is given a string rather than a number.
        couponField.set("-¥ " + FormatUtils.getPoint2(model.getCouponPrice() + ""));
        finalPayField.set("¥ " + FormatUtils.getPoint2(model.getRealPrice() + ""));
        // Payer side: each status below sets the header text, the background image and the button
        // labels that drive the click handlers.
        if (ownerType == 0){
            switch (orderStatus){
                // Closed by rejection: with no reason the default rejection text shows, and on
                // this side a non-empty reason is shown on its own with no prefix.
                case -1:
                    isSubmitVisible.set(false);
                    isShowBottom.set(false);
                    isTopBgEnabled.set(true);
                    this.isOrderStatePay.set(isTimeLimit.get() ? false : false);
                    stateNameField.set("交易关闭");
                    ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_failed);
                    totalPriceField.set("¥" + FormatUtils.getPoint2(model.getTotalPrice()));
                    String reason = model.getReason();
                    if (TextUtils.isEmpty(reason)){
                        isShowCloseReason.set(true);
                        reasonCloseField.set("达人拒绝接单");

                    } else {
                        isShowCloseReason.set(true);
                        reasonCloseField.set(reason);
                    }
                    break;
                // Closed by buyer cancellation: the cancel text shows, followed by the reason when
                // there is one.
                case -2:
                    isSubmitVisible.set(false);
                    isShowBottom.set(false);
                    isTopBgEnabled.set(true);
                    this.isOrderStatePay.set(isTimeLimit.get() ? false : false);
                    stateNameField.set("交易关闭");
                    ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_failed);
                    totalPriceField.set("¥" + FormatUtils.getPoint2(model.getTotalPrice()));
                    String reasonClose = model.getReason();
                    if (TextUtils.isEmpty(reasonClose)){
                        isShowCloseReason.set(true);
                        reasonCloseField.set("买家取消");

                    } else {
                        isShowCloseReason.set(true);
                        reasonCloseField.set("买家取消，" + reasonClose);
                    }
                    break;
                // Waiting for the other side to accept: the first button offers cancellation, and
                // the second is hidden and disabled, so its label "等待接受" triggers nothing.
                case 0:
                    stateNameField.set("待接单");
                    ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_be_order);
                    firstBtnTextField.set("取消订单");
                    secondBtnTextField.set("等待接受");
                    isSecondBtnVisiable.set(false);
                    isSecondBtnEnabled.set(false);
                    isSecondBtnSelected.set(false);
                    isOrderStatePay.set(true);
                    break;
                // Waiting for payment: the first button cancels and the second pays. The countdown
                // takes minutes from the model for regular orders; for time-limited orders it
                // fetches the remaining milliseconds from getOrderById.
                case 1:
                    stateNameField.set("待付款");
                    ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_order_pay);
                    firstBtnTextField.set("取消订单");
                    secondBtnTextField.set("付款");
                    if (couponCount > 0){
                        isAvailableCouponShow.set(true);
                    } else {
                        isAvailableCouponShow.set(false);
                    }
                    isSecondBtnEnabled.set(true);
                    isSecondBtnSelected.set(true);
                    this.isOrderStatePay.set(isTimeLimit.get() ? false : false);
                    isShowTimeDown.set(true);
                    if (!isTimeLimit.get()){
                        timeDown(model.getCountdownTime());
                    } else {
                       getSenKillTime();
                    }
                    break;
                // In progress (statuses 3 to 5): the refund label is set only when there is no
                // complaint; otherwise firstBtnTextField keeps whatever it held before, which may
                // be null.
                case 3:
                case 4:
                case 5:
                    stateNameField.set("待完成");
                    ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_be_finish);

                    isFirstBtnEnabled.set(true);
                    this.isOrderStatePay.set(isTimeLimit.get());
                    if (isComplain == 0) {
                        firstBtnTextField.set("申请退款");
                    }
                    secondBtnTextField.set("确认完成");
                    isSecondBtnEnabled.set(true);
                    isSecondBtnSelected.set(true);
                    isTimeLimit.get();
                    break;
                // Finished (statuses 6 and 7): with no complaint the match button offers to view
                // or write a review depending on isEvaluate, and time-limited orders hide the
                // bottom bar.
                case 6:
                case 7:
                    this.isOrderStatePay.set(isTimeLimit.get() ? false : false);
                    stateNameField.set("交易成功");
                    totalPriceField.set("¥" + FormatUtils.getPoint2(model.getTotalPrice()));
                    if (isComplain == 0) {
                        ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_finished);
                        isSubmitVisible.set(false);
                        matchBtnText.set(isEvaluate ? "查看评价" : "去评价");
                        textColor.set(Color.parseColor("#333333"));
                        isMatchBtnEnabled.set(true);
                        isMatchBtnSeleted.set(true);
                        isSecondBtnSelected.set(!isEvaluate);
                        isShowBottom.set(isTimeLimit.get() ? false : true);
                    } else {
                        // Only complaint values 2 and 3 change the screen; any other non-zero
                        // value leaves the finished-state fields as they were.
                        switch (isComplain){
                            //成功
                            case 2:
                                isSubmitVisible.set(false);
                                isShowBottom.set(false);
                                isTopBgEnabled.set(true);
                                stateNameField.set("交易关闭");
                                ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_failed);
                                isShowComplain.set(true);
                                resultField.set("成功");
                                reasonCloseField.set("申请退款");
                                isShowCloseReason.set(true);
                                isShowReason.set(true);
                                reasonField.set(model.getReason());
                                // Pictures show only for a non-null, non-empty list; setPicList
                                // fills at most three slots.
                                if (model.getPicList() != null && model.getPicList().size() != 0){
                                    isShowComplainPic.set(true);
                                    setPicList(model.getPicList());
                                } else {
                                    isShowComplainPic.set(false);
                                }
                                break;
                            //失败
                            case 3:
                                // A failed complaint keeps the trade finished: the review button
                                // stays, and the complaint result, reason and pictures are shown
                                // beneath it.
                                ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_finished);
                                isSubmitVisible.set(false);
                                matchBtnText.set(isEvaluate ? "查看评价" : "去评价");
                                isMatchBtnEnabled.set(true);
                                textColor.set(Color.parseColor("#333333"));
                                isMatchBtnSeleted.set(true);
                                isShowComplain.set(true);
                                resultField.set("失败");
                                isShowReason.set(true);
                                reasonField.set(model.getReason());
                                if (model.getPicList() != null && model.getPicList().size() != 0){
                                    isShowComplainPic.set(true);
                                    setPicList(model.getPicList());
                                } else {
                                    isShowComplainPic.set(false);
                                }
                                //显示底部
                                isShowBottom.set(true);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                    default:
                        break;
            }
        } else {
            // Other side of the order: status 0 offers reject and accept, status 1 only waits for
            // payment, and statuses 3 to 5 hide the bottom bar completely.
            switch (orderStatus){
                // Unlike the payer side, a non-empty rejection reason here is prefixed with the
                // default rejection text and a Chinese comma.
                case -1:
                    isSubmitVisible.set(false);
                    isShowBottom.set(false);
                    isTopBgEnabled.set(true);
                    stateNameField.set("交易关闭");
                    this.isOrderStatePay.set(isTimeLimit.get() ? false : false);
                    ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_failed);
                    totalPriceField.set("¥" + FormatUtils.getPoint2(model.getTotalPrice()));
                    String reason = model.getReason();
                    if (TextUtils.isEmpty(reason)){
                        isShowCloseReason.set(true);
                        reasonCloseField.set("达人拒绝接单");

                    } else {
                        isShowCloseReason.set(true);
                        reasonCloseField.set("达人拒绝接单，"  + reason);
                    }
                    break;
                case -2:
                    isSubmitVisible.set(false);
                    isShowBottom.set(false);
                    isTopBgEnabled.set(true);
                    stateNameField.set("交易关闭");
                    this.isOrderStatePay.set(isTimeLimit.get() ? false : false);
                    ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_failed);
                    totalPriceField.set("¥" + FormatUtils.getPoint2(model.getTotalPrice()));
                    String reasonClose = model.getReason();
                    if (TextUtils.isEmpty(reasonClose)){
                        isShowCloseReason.set(true);
                        reasonCloseField.set("买家取消");

                    } else {
                        isShowCloseReason.set(true);
                        reasonCloseField.set("买家取消" + "，" + reasonClose);
                    }
                    break;
                // The labels "拒绝" and "接受" route clickFirstBtn to rejectOrder and clickSecondBtn
                // to acceptOrder.
                case 0:
                    stateNameField.set("待接单");
                    this.isOrderStatePay.set(isTimeLimit.get() ? false : false);
                    ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_be_order);
                    firstBtnTextField.set("拒绝");
                    secondBtnTextField.set("接受");
                    isSecondBtnEnabled.set(true);
                    isSecondBtnSelected.set(true);
                    break;
                // Payment is the buyer's step, so the submit area is hidden and the match button
                // is disabled with a waiting label.
                case 1:
                    stateNameField.set("待支付");
                    ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_order_pay);
                    isSubmitVisible.set(false);
                    isMatchBtnEnabled.set(false);
                    matchBtnText.set("等待支付");
                    break;
                case 3:
                case 4:
                case 5:
                    stateNameField.set("待完成");
                    ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_be_finish);
                    isShowBottom.set(false);
                    break;
                // Finished on this side: "查看评价" is enabled only once a review exists; without one
                // the button is disabled and its text is grey.
                case 6:
                case 7:
                    this.isOrderStatePay.set(isTimeLimit.get() ? false : false);
                    if (isComplain == 0){
                        stateNameField.set("交易成功");
                        ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_finished);
                        isSubmitVisible.set(false);
                        matchBtnText.set("查看评价");
                        textColor.set(Color.parseColor((isEvaluate ? "#333333" : "#999999")));
                        isMatchBtnEnabled.set(isEvaluate);
                        isMatchBtnSeleted.set(isEvaluate);
                        isSecondBtnSelected.set(isEvaluate);
                        isShowBottom.set(isTimeLimit.get() ? false :  true);
                    } else {
                        // Refund complaint upheld: the order shows as closed with the complaint
                        // result, reason and any pictures, and the bottom bar hidden.
                        if (isComplain == 2){
                            stateNameField.set("交易关闭");
                            ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_failed);
                            isShowBottom.set(false);
                            isShowCloseReason.set(true);
                            reasonCloseField.set("申诉退款");
                            isShowComplain.set(true);
                            resultField.set("成功");
                            isShowReason.set(true);
                            reasonField.set(model.getReason());
                            if (model.getPicList() != null && model.getPicList().size() != 0){
                                isShowComplainPic.set(true);
                                setPicList(model.getPicList());
                            } else {
                                isShowComplainPic.set(false);
                            }

                            isShowBottom.set(false);


                        } else if (isComplain == 3){
                            stateNameField.set("交易成功");
                            ImageLoader.loadImage(binding.ivTopBg, R.drawable.bg_finished);
                            isShowComplain.set(true);
                            resultField.set("失败");
                            reasonField.set(model.getReason());
                            isSubmitVisible.set(false);
                            matchBtnText.set("查看评价");
                            isMatchBtnEnabled.set(isEvaluate);
                            isMatchBtnSeleted.set(isEvaluate);
                            textColor.set(Color.parseColor((isEvaluate ? "#333333" : "#999999")));
                            isShowReason.set(true);
                            reasonField.set(model.getReason());
                            if (model.getPicList() != null && model.getPicList().size() != 0){
                                isShowComplainPic.set(true);
                                setPicList(model.getPicList());
                            } else {
                                isShowComplainPic.set(false);
                            }
                            isShowBottom.set(true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies a coupon chosen on another screen. An event that carries a CouponListModel replaces
     * selectedCoupon; the texts are then rebuilt from whatever coupon is stored, and model must
     * already be loaded.
     */
    public void onCouponEvent(CouponEvent event){
        if (event != null && event.getObject() instanceof CouponListModel){
            selectedCoupon = (CouponListModel) event.getObject();
        }
        couponRightText.set("满" + selectedCoupon.getMinStandard()+"减"+selectedCoupon.getPrice());
        discountField.set("-" + FormatUtils.formatShort(selectedCoupon.getPrice()) +"泡泡币");
        double totalPrice = model.getTotalPrice();
        double couPrice = selectedCoupon.getPrice();
        // For example, a total of 100 with a coupon price of 20 gives 80.0, shown as "¥ " followed
        // by getPoint2 of 80.0; nothing stops the result going below zero.
        double resultPrice  = totalPrice - couPrice;
        realPriceField.set("¥ " +  FormatUtils.getPoint2(resultPrice));
    }

    /**
     * Reloads the order after a complaint is submitted, passing true through to BaseObserver.
     */
    public void complainSuccess(){
        getData(true);
    }

    /**
     * 跳转达人/买家信息页面
     */
    public void clickAvatar() {
        // isFastClick debounces repeated taps, and the model check ignores taps made before the
        // first load finishes.
        if(ViewUtils.isFastClick()) return;
        if (model == null) return;
        Navigation.startOthersInfo(model.getOtherId(), model.getOtherNick(), 0,"其它");
    }

    /**
     * Dials the other party using the phone number from the loaded order; unlike clickAvatar there
     * is no model check here.
     */
    public void call(){
        if(ViewUtils.isFastClick()) return;
        AppUtils.call(activity, model.getOtherPhone());
    }

    /**
     * The chat needs the other user's nick and phone, which come from a profile request rather
     * than the order model. A failed request shows its error as a toast.
     */
    public void message(){
        if(ViewUtils.isFastClick()) return;

        if (model != null) {
            getOtherInfo();
        }
    }

    /**
     * Looks up the other party by id with the profile endpoint; a null result is ignored, and
     * otherwise the chat opens with the returned nick and phone.
     */
    private void getOtherInfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("beUserId", model.getOtherId());

        HttpClient.getApi(MineApi.class)
                .queryOtherPersonData(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<MineDataModel>(activity) {
                    @Override
                    public void onNext2(@NonNull MineDataModel data) {
                        if (data == null){
                            return ;
                        }
                        Navigation.startJChat(data.getNick(), data.getPhone());

                    }

                    @Override
                    public void onError2(@NonNull Throwable t) {
                        UIUtils.toastMessage(t.getMessage());
                    }
                });
    }

    /**
     * Chooses the action by comparing the current label with fixed strings. A null or unrecognised
     * label does nothing, because each comparison calls equals on the literal.
     */
    public void clickFirstBtn(){
        if(ViewUtils.isFastClick()) return;
        String btnText = firstBtnTextField.get();
        if ("取消订单".equals(btnText)) {
            cancelOrder();
        } else if ("申请退款".equals(btnText)) {
            complain();
        } else if ("申诉结果".equals(btnText)) {
            complainDetail();
        } else if ("拒绝".equals(btnText)) {
            rejectOrder();
        } else if ("申诉详情".equals(btnText)) {
            complainDetail();
        }
    }

    /**
     * Routes the second button by its label. In the payer's pending-acceptance state the label is
     * "等待接受", which matches none of these branches.
     */
    public void clickSecondBtn(){
        if(ViewUtils.isFastClick()) return;
        String btnText = secondBtnTextField.get();
        if ("付款".equals(btnText)){
            payOrder();
        } else if ("评价".equals(btnText)){
            comment();
        } else if ("查看评价".equals(btnText)){
            lookComment();
        } else if ("接受".equals(btnText)){
            acceptOrder();
        } else if ("确认完成".equals(btnText)){
            comfirmOrder();

        }
    }

    /**
     * Routes the match button by the label written in the finished and awaiting-payment branches;
     * the waiting label "等待支付" matches nothing, so the tap is ignored.
     */
    public void clickMatchBtn(){
        String btnText = matchBtnText.get();
        if ("去评价".equals(btnText)){
            comment();
        } else if ("查看评价".equals(btnText)){
            lookComment();
        } else if ("申诉详情".equals(btnText)){
            complainDetail();
        }
    }

    /**
     * Opens the payment flow for this order; the second argument is passed through unchanged.
     */
    private void payOrder(){
        Navigation.startOrderPay(activity.getOrderId(), 2);
    }

    /**
     * Asks for confirmation before cancelling; which == 0 is the stay button and only closes the
     * dialog. On confirm the path depends on the order: a regular order still waiting for
     * acceptance goes to the reject screen, another regular order calls cancelOrder with an empty
     * reason, and a time-limited order calls cancelSeckillOrder.
     */
    private void cancelOrder(){
        OrderCancelDialog orderCancelDialog = new OrderCancelDialog();
        orderCancelDialog.setTitle("是否取消订单");
        orderCancelDialog.setStrCancel("留下来约ta");
        orderCancelDialog.setStrComfirm("残忍取消");
        orderCancelDialog.setOnDialogClick((dialog, which) -> {
            if (which == 0){
                orderCancelDialog.dismiss();
            } else {
                // A regular order at status 0 is cancelled through the reject screen with type 0,
                // and this detail screen is closed.
                if (model.getOrderStatus() == 0 && model.getOrderType() == 0){
                    //待接单的常规订单
                    Navigation.startOrderReject(0, activity.getOrderId(), 1);
                    ActivityUtils.pop();
                } else {
                    if (model.getOrderType() == 0) {
                        //常规订单 买家取消
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("orderId", activity.getOrderId());
                        jsonObject.put("reason", "");
                        HttpClient.getApi(OrderApi.class)
                                .cancelOrder(jsonObject)
                                .subscribeOn(Schedulers.io())
                                .compose(activity.bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver(activity) {
                                    @Override
                                    public void onNext2(Object o) {
                                        UIUtils.toastMessage("取消成功");
                                        ActivityUtils.pop(activity);
                                    }

                                    @Override
                                    public void onError2(Throwable e) {
                                        UIUtils.toastMessage(e.getMessage());
                                    }
                                });
                    } else {
                        //秒杀订单 买家取消
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("orderId", activity.getOrderId());
                        HttpClient.getApi(OrderApi.class)
                                .cancelSeckillOrder(jsonObject)
                                .subscribeOn(Schedulers.io())
                                .compose(activity.bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver(activity) {
                                    @Override
                                    public void onNext2(Object o) {
                                        UIUtils.toastMessage("取消成功");
                                        ActivityUtils.pop(activity);
                                    }

                                    @Override
                                    public void onError2(Throwable e) {
                                        UIUtils.toastMessage(e.getMessage());
                                    }
                                });
                    }
                }

                // The dialog closes as soon as the request is sent; the toast and the closing of
                // this screen come later, from the response.
                orderCancelDialog.dismiss();
            }
        });
        orderCancelDialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "cancelOrderDialog");
    }

    /**
     * Reports an analytics event before sending the confirm request. A JSONException is only
     * logged, so building the event can never stop the confirmation.
     */
    private void comfirmOrder(){
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("talentNickname", model.getOtherNick());
            object.put("skillType", model.getOneTechniqueName());
            object.put("skillLabel", model.getOrderTitle());
            object.put("serviceLongtime", model.getBuyCount());
            object.put("servicePrice", model.getUnitPrice());
            // isCoupon is always false for time-limited orders; for regular orders it is true when
            // the price changed, for example a total of 100 and a real price of 80.
            object.put("isCoupon", !isTimeLimit.get() ? model.getTotalPrice() != model.getRealPrice() : false);
            object.put("activityLabel", "");
            object.put("orderPrice", model.getRealPrice());
            SensorsDataUtils.track("confirmFinish", object);
        } catch (JSONException e){
            e.printStackTrace();
        }

        // Confirms completion of the order; on success it shows a toast and closes this screen.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", activity.getOrderId());
        HttpClient.getApi(OrderApi.class)
                .confirmOrder(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("服务完成");
                        ActivityUtils.pop(activity);
                    }

                    @Override
                    public void onError2(@NonNull Throwable t) {

                    }
                });
    }

    /**
     * Opens the complaint screen with the order id, using the total price as the refund amount,
     * then closes this screen.
     */
    private void complain(){
        Intent intent = new Intent();
        intent.putExtra("extra_order_id", activity.getOrderId());
        intent.putExtra("extra_refund_amount", model.getTotalPrice());
        ActivityUtils.push(activity, OrderComplainActivity.class, intent);
        ActivityUtils.pop();
    }

    public void complainDetail(){
        Navigation.startOrderComplainDetail(activity.getOrderId());
    }

    /**
     * Opens the rating screen for writing a review of this order.
     */
    private void comment(){
        Intent intent = new Intent();
        intent.putExtra("extra_order_id", activity.getOrderId());
        ActivityUtils.push(activity, OrderRatingActivity.class, intent);
    }

    /**
     * Opens the screen that shows the existing review of this order.
     */
    public void lookComment(){
        Intent intent = new Intent();
        intent.putExtra("extra_order_id", activity.getOrderId());
        ActivityUtils.push(activity, OrderCommentActivity.class, intent);
    }

    /**
     * Asks the receiving side to confirm rejection; on confirm it opens the reject screen with
     * type 1 and closes this screen.
     */
    private void rejectOrder(){
        OrderCancelDialog orderCancelDialog = new OrderCancelDialog();
        orderCancelDialog.setTitle("是否拒绝订单");
        orderCancelDialog.setStrComfirm("狠心拒绝");
        orderCancelDialog.setStrCancel("开启赚钱模式");
        orderCancelDialog.setOnDialogClick((dialog, which) -> {
            if (which == 0){
                orderCancelDialog.dismiss();
            } else {
                Navigation.startOrderReject(1, activity.getOrderId(), 1);
                ActivityUtils.pop(activity);
            }
        });
        orderCancelDialog.showAllowingStateLoss(activity.getSupportFragmentManager(), "rejectDialog");
    }

    /**
     * Reports an analytics event (the id is sent as a string) and then asks the server to accept
     * the order; on success it shows a toast and closes the screen.
     */
    private void acceptOrder(){
        try {
            org.json.JSONObject object = new org.json.JSONObject();
            object.put("talentNickname", model.getOtherNick());
            object.put("talentID", model.getOtherId()+"");
            object.put("skillType", model.getOneTechniqueName());
            object.put("skillLabel", model.getOrderTitle());
            object.put("serviceLongtime", model.getBuyCount());
            object.put("servicePrice", model.getUnitPrice());
            object.put("isCoupon", !isTimeLimit.get() ?  model.getTotalPrice() != model.getRealPrice(): false);
            object.put("activityLabel", "");
            object.put("orderPrice", model.getRealPrice());
            SensorsDataUtils.track("AcceptOrder", object);
        } catch (JSONException e){
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", activity.getOrderId());
        HttpClient.getApi(OrderApi.class)
                .receiveOrder(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(Object o) {
                        UIUtils.toastMessage("接单成功");
                        ActivityUtils.pop(activity);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Shows one, two or three picture slots by list size, filling the visible ones in order; any
     * other size leaves every slot field unchanged.
     */
    private void setPicList(List<String> picList){
        int size = picList.size();
        if (size == 1){
            firstImageVisible.set(true);
            secondImageVisible.set(false);
            thirdImageVisible.set(false);
            firstImageUrl.set(picList.get(0));
        } else if (size == 2){
            firstImageVisible.set(true);
            secondImageVisible.set(true);
            thirdImageVisible.set(false);
            firstImageUrl.set(picList.get(0));
            secondImageUrl.set(picList.get(1));
        } else if (size == 3){
            firstImageVisible.set(true);
            secondImageVisible.set(true);
            thirdImageVisible.set(true);
            firstImageUrl.set(picList.get(0));
            secondImageUrl.set(picList.get(1));
            thirdImageUrl.set(picList.get(2));
        }
    }

    /**
     * Copies the complaint pictures into a new ArrayList and opens the preview at index 0; the
     * second and third handlers differ only in the start index, 1 and 2.
     */
    public void clickFirstImage(){
        if (model == null) return;
        List<String> picList = model.getPicList();
        if (picList == null || picList.size() == 0) return;
        int number = picList.size();
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            images.add(picList.get(i));
        }
        Navigation.startPreview(images, 0, false, false);
    }

    public void clickSecondImage(){
        if (model == null) return;
        List<String> picList = model.getPicList();
        if (picList == null || picList.size() == 0) return;
        int number = picList.size();
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            images.add(picList.get(i));
        }
        Navigation.startPreview(images, 1, false, false);
    }

    public void clickThirdImage(){
        if (model == null) return;
        List<String> picList = model.getPicList();
        if (picList == null || picList.size() == 0) return;
        int number = picList.size();
        ArrayList<String> images = new ArrayList<>();
        for (int i = 0; i < number; i++) {
            images.add(picList.get(i));
        }
        Navigation.startPreview(images, 2, false, false);
    }

    /**
     * A zero value shows a fixed text and starts no timer. Otherwise any earlier timer is
     * cancelled and a new one ticks every second. Regular orders pass minutes, so 15 becomes 15 ×
     * 60 × 1000 = 900000 ms; time-limited orders pass milliseconds unchanged.
     */
    private void timeDown(long countdownTime){
        if (countdownTime == 0L){
            timeDownField.set("剩余0分钟自动关闭");
            timeField.set(0);
        } else {
            if (cdt != null){
                cdt.cancel();
            }
            // 秒杀订单传入毫秒，普通订单传入分钟
            cdt = new CountDownTimer(isTimeLimit.get() ? countdownTime : (countdownTime * 60 * 1000),1000) {
                @Override

                public void onTick(long millisUntilFinished) {
                    // Time-limited text is mm:ss, both zero-padded: 125000 ms gives mm 2 and ss 5,
                    // shown as 02:05. Minutes are not capped at 59.
                    if (isTimeLimit.get()){
                        long mm = millisUntilFinished / 60000;

                        long ss = millisUntilFinished/1000%60;

                        if (mm < 10){
                            strMinute = "0" + mm;
                        } else {
                            strMinute = "" + mm;
                        }

                        if (ss < 10) {
                            strSecond = "0" +ss;
                        } else {
                            strSecond = "" + ss;
                        }
                        timeDownField.set("剩余" + strMinute + ":" + strSecond + "自动关闭");
                    } else {
                        if (millisUntilFinished == 0) {
                            UIUtils.toastMessage(activity, "订单已关闭");
                            activity.finish();
                        } else {
                            // Regular orders show whole minutes rounded down, so 899999 ms shows
                            // 14, and timeField gets the same value.
                            long mm = millisUntilFinished / 60000;
                            timeDownField.set("剩余" + mm + "分钟自动关闭");
                            timeField.set(((int) mm));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    if (isTimeLimit.get()) {
                        Toast.makeText(activity, "订单已关闭", Toast.LENGTH_SHORT).show();
                        cdt.cancel();
                        activity.finish();
                    }
                }
            };
            cdt.start();
        }
    }

    /**
     * Stops the running countdown; it does nothing if no timer was ever started.
     */
    public void clearTimeDown(){
        if (cdt != null){
            cdt.cancel();
        }
    }

    /**
     * Gets the pay-info record for a time-limited order and starts the countdown with its
     * remaining time, which timeDown treats as milliseconds for these orders.
     */
    private void getSenKillTime(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("orderId", activity.getOrderId());
        HttpClient.getApi(OrderApi.class)
                .getOrderById(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderPayInfoModel>() {
                    @Override
                    public void onNext2(@NonNull OrderPayInfoModel infoModel) {
                        timeDown(infoModel.getTimeRemaining());
                    }

                    @Override
                    public void onError2(@NonNull Throwable t) {

                    }
                });
    }

    public void clickCoupon(){
    }
}
