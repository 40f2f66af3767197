/*
 * Turns one OrderListModel into the bound fields of an order-list row and routes its taps to
 * activities, static navigation helpers or a host-supplied OnOrderBtnListener. The constructor
 * does all the setup: the list tab passed as orderType and the model's owner side choose the
 * status text, the price and the two action buttons. The click handlers then dispatch on the
 * button label text, not on a separate action code. A label set in the constructor therefore acts
 * only if clickFirstBtn or clickSecondBtn compares against the same string. An optional countdown
 * timer writes the remaining minutes back into the model.
 */
package cn.welbenix.mapgo.vm.list;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.CountDownTimer;
import android.widget.Toast;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.ImApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.im.IMRobotModel;
import cn.welbenix.mapgo.model.order.OrderListModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.order.OrderComplainDetailActivity;
import cn.welbenix.mapgo.view.activity.order.OrderDetailActivity;
import cn.welbenix.mapgo.view.activity.order.OrderRatingActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class OrderListVM extends ListVM {


    private OrderListModel model;

    /**
     * Holds the constructor argument that picks the switch branch. The model's own getOrderType()
     * is separate and only decides isTimeLimit.
     */
    private int orderType;  //订单类型

    private OnOrderBtnListener listener;

    /**
     * 0 marks the current user as the buyer; every other value takes the seller branches.
     */
    private int ownerType;
    private int orderStatus;

    /**
     * Rows are matched by order id and redrawn when the new model no longer equals the old one.
     */
    public static final DiffObservableList.Callback<OrderListVM> DIFF_CALLBACK = new DiffObservableList.Callback<OrderListVM>() {
        @Override
        public boolean areItemsTheSame(OrderListVM oldItem, OrderListVM newItem) {
            return oldItem.model.getOrderId() == newItem.model.getOrderId();
        }

        @Override
        public boolean areContentsTheSame(OrderListVM oldItem, OrderListVM newItem) {
            return oldItem.model.equals(newItem.model);
        }
    };

    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> roleType = new ObservableField<>();
    public final ObservableField<String> userNickField = new ObservableField<>();
    public final ObservableField<String> otherAvatar = new ObservableField<>();
    public final ObservableField<String> priceField = new ObservableField<>();
    public final ObservableField<String> hourField = new ObservableField<>();
    public final ObservableField<String> orderNoField = new ObservableField<>();
    public final ObservableField<String> startTimeField = new ObservableField<>();

    public final ObservableField<String> orderStatusField = new ObservableField<>();
    /**
     * Buttons start visible and enabled, and each branch overrides only what it needs, so anything
     * not set keeps these defaults. An orderType outside 0 to 4 leaves both buttons visible with
     * no text.
     */
    public final ObservableBoolean firstBtnVisible = new ObservableBoolean(true);
    public final ObservableField<String> firstBtnText = new ObservableField<>();
    public final ObservableBoolean firstBtnSelected = new ObservableBoolean(false);
    public final ObservableBoolean firstBtnEnabled = new ObservableBoolean(true);

    public final ObservableBoolean secondBtnVisible = new ObservableBoolean(true);
    public final ObservableField<String> secondBtnText = new ObservableField<>();
    public final ObservableBoolean secondBtnSelected = new ObservableBoolean(false);
    public final ObservableBoolean secondBtnEnabled = new ObservableBoolean(true);

    public final ObservableBoolean isTimeLimit = new ObservableBoolean(false);
    public final ObservableField<String> orderCreateField = new ObservableField<>();

    /**
     * At most one countdown per row, because timeDown cancels the earlier timer before replacing
     * it.
     */
    private CountDownTimer timer;

    public OrderListVM(OnOrderBtnListener listener, int orderType, OrderListModel model) {
        // A null model leaves listener and all fields unset; getOrderId then returns 0.
        if (model == null) {
            return;
        }

        this.listener = listener;
        this.orderType = orderType;
        this.model = model;
        this.ownerType = model.getOwnerType();
        this.orderStatus = model.getOrderStatus();

        boolean isBuyer = ownerType == 0;
        boolean isEvaluated = model.getIsEvaluate() == 1;
        // The ended branch also tests 2 and 3. Buyers treat 2 as closed; sellers treat 2 as closed
        // and 3 as successful.
        int isCompaint = model.getIsComplain(); // 申诉状态，1 申诉中

        // Any nonzero model order type counts as time-limited. This swaps the date caption and
        // hides several ended-order reason and review buttons.
        isTimeLimit.set(model.getOrderType() != 0);
        orderCreateField.set(isTimeLimit.get() ? "下单时间" : "开始时间");
        switch (orderType) {
            case 0: //待付款
                orderStatusField.set("");
                // Buyers see the real price; each seller branch below overwrites it with the total
                // price.
                priceField.set(FormatUtils.getPoint2(model.getRealPrice()));
                if (isBuyer) {
                    firstBtnVisible.set(true);
                    firstBtnText.set("取消订单");
                    firstBtnSelected.set(false);
                    secondBtnVisible.set(true);
                    secondBtnText.set("付款");
                    secondBtnSelected.set(true);
                } else {
                    priceField.set(FormatUtils.getPoint2(model.getTotalPrice()));
                    firstBtnVisible.set(true);
                    firstBtnText.set("拒绝");
                    firstBtnSelected.set(false);
                    secondBtnVisible.set(true);
                    secondBtnText.set("接受");
                    secondBtnSelected.set(true);
                    secondBtnEnabled.set(true);
                }

                break;
            // Neither side can act here. The buyer's buttons are hidden, and the seller sees a
            // disabled '等待支付' label that no click handler matches.
            case 1:
                orderStatusField.set("");
                priceField.set(FormatUtils.getPoint2(model.getRealPrice()));
                if (isBuyer) {
                    firstBtnVisible.set(false);
                    firstBtnText.set("取消订单");
                    firstBtnSelected.set(false);
                    secondBtnVisible.set(false);
                    secondBtnText.set("等待接受");
                    secondBtnEnabled.set(false);
                } else {
                    priceField.set(FormatUtils.getPoint2(model.getTotalPrice()));
                    firstBtnVisible.set(false);
                    secondBtnVisible.set(true);
                    secondBtnText.set("等待支付");
                    secondBtnSelected.set(false);
                    secondBtnEnabled.set(false);
                }

                break;
            case 2: //进行中
                orderStatusField.set("");
                // A real price of 0 falls back to the total. For example, real 0 and total 80
                // displays 80 formatted by getPoint2.
                priceField.set(FormatUtils.getPoint2(model.getRealPrice() == 0 ? model.getTotalPrice() : model.getRealPrice()));
                if (isBuyer) {
                    firstBtnVisible.set(false);
                    secondBtnVisible.set(true);
                    secondBtnText.set("确认完成");
                    secondBtnEnabled.set(true);
                    secondBtnSelected.set(true);
                } else {
                    priceField.set(FormatUtils.getPoint2(model.getTotalPrice()));
                    firstBtnVisible.set(false);
                    secondBtnVisible.set(false);
                }

                break;
            case 3: //已结束
                priceField.set(FormatUtils.getPoint2(model.getRealPrice() == 0 ? model.getTotalPrice() : model.getRealPrice()));

                if (isBuyer) {
                    // Buyers treat statuses -1, -2 and -3 as closed. The seller branch checks only
                    // -1 and -2, so a seller order with -3 falls through to the complaint checks.
                    if (orderStatus == -1 || orderStatus == -2 || orderStatus == -3) {
                        orderStatusField.set("交易关闭");
                        firstBtnVisible.set(false);
                        secondBtnVisible.set(true);
                        secondBtnText.set("查看原因");
                        secondBtnEnabled.set(true);
                        secondBtnSelected.set(false);

                        // Overrides the true set above, so the reason button shows only on orders
                        // that are not time-limited.
                        secondBtnVisible.set(!isTimeLimit.get());
                    } else {
                        // A complaint value of 2 moves the reason action to the first button,
                        // again hidden for time-limited orders.
                        if (isCompaint == 2) {
                            orderStatusField.set("交易关闭");
                            firstBtnVisible.set(true);
                            firstBtnText.set("查看原因");
                            firstBtnEnabled.set(true);
                            firstBtnSelected.set(false);
                            secondBtnVisible.set(false);

                            firstBtnVisible.set(!isTimeLimit.get());
                        } else {
                            orderStatusField.set("交易成功");
                            if (isEvaluated) {
                                firstBtnVisible.set(true);
                                firstBtnText.set("查看评价");
                                firstBtnEnabled.set(true);
                                firstBtnSelected.set(false);
                                secondBtnVisible.set(false);

                            } else {
                                // An unreviewed successful order offers '去评价' on the second
                                // button; firstBtnText keeps its unset default because that button
                                // is hidden.
                                secondBtnText.set("去评价");
                                secondBtnEnabled.set(true);
                                secondBtnSelected.set(true);
                                firstBtnVisible.set(false);
                                secondBtnVisible.set(!isTimeLimit.get());
                            }
                        }
                    }

                } else {
                    // Both buttons are hidden, yet the second still carries the '查看原因' label that
                    // clickSecondBtn would act on.
                    if (orderStatus == -1 || orderStatus == -2) {
                        orderStatusField.set("交易关闭");
                        firstBtnVisible.set(false);
                        secondBtnVisible.set(false);
                        secondBtnText.set("查看原因");
                        secondBtnEnabled.set(true);
                        secondBtnSelected.set(false);
                    } else {
                        // Every seller ended-order branch hides both buttons. The labels set here
                        // still decide what a tap would do if a button were shown.
                        if (isCompaint == 2) {
                            orderStatusField.set("交易关闭");
                            if (isEvaluated) {
                                firstBtnVisible.set(false);
                                firstBtnSelected.set(false);
                                firstBtnEnabled.set(true);
                                firstBtnText.set("申诉详情");
                                secondBtnVisible.set(false);
                                secondBtnText.set("查看评价");
                                secondBtnEnabled.set(true);
                                secondBtnSelected.set(true);
                            } else {
                                firstBtnVisible.set(false);
                                firstBtnEnabled.set(true);
                                firstBtnSelected.set(false);
                                firstBtnText.set("申诉详情");
                                secondBtnVisible.set(false);
                                secondBtnEnabled.set(false);
                                secondBtnSelected.set(false);
                                secondBtnText.set("服务完成");
                            }
                        } else if (isCompaint == 3) {
                            orderStatusField.set("交易成功");
                            if (isEvaluated) {
                                firstBtnVisible.set(false);
                                secondBtnVisible.set(false);
                                secondBtnText.set("查看评价");
                                secondBtnEnabled.set(true);
                                secondBtnSelected.set(true);
                            } else {
                                firstBtnVisible.set(false);
                                secondBtnVisible.set(false);
                                secondBtnText.set("服务完成");
                                secondBtnEnabled.set(false);
                                secondBtnSelected.set(false);
                            }
                        } else {
                            orderStatusField.set("交易成功");

                            if (isEvaluated) {
                                firstBtnVisible.set(false);
                                firstBtnText.set("查看评价");
                                firstBtnEnabled.set(true);
                                firstBtnSelected.set(true);
                                secondBtnVisible.set(false);
                            } else {
                                firstBtnVisible.set(false);
                                firstBtnText.set("查看评价");
                                firstBtnEnabled.set(false);
                                firstBtnSelected.set(false);
                                secondBtnVisible.set(false);
                            }


                        }
                    }


                }


                break;

            // Only the seller gets a button, '联系客服', which clickFirstBtn turns into a
            // customer-service chat request.
            case 4:

                priceField.set(FormatUtils.getPoint2(model.getRealPrice()));
                if (isBuyer) {
                    firstBtnVisible.set(false);
                    secondBtnVisible.set(false);
                    orderStatusField.set("");
                } else {
                    priceField.set(FormatUtils.getPoint2(model.getTotalPrice()));
                    firstBtnVisible.set(true);
                    secondBtnVisible.set(false);
                    firstBtnEnabled.set(true);
                    firstBtnSelected.set(true);
                    firstBtnText.set("联系客服");
                    orderStatusField.set("");
                }

                break;
        }


        titleField.set(model.getOrderTitle());
        // ownerType 0, the buyer side above, labels the counterpart '达人'; any other value labels
        // it '购买者'.
        roleType.set(model.getOwnerType() == 0 ? "达人" : "购买者");
        // Builds the duration caption from 'x', the count formatted by FormatUtils.formatShort,
        // and '小时'.
        hourField.set("x" + FormatUtils.formatShort(model.getBuyCount()) + "小时");
        orderNoField.set(model.getOrderNum());
        startTimeField.set(model.getBeginTime());
        otherAvatar.set(model.getOtherAvatar());
        userNickField.set(model.getOtherNick());
    }

    public long getOrderId() {
        return model == null ? 0 : model.getOrderId();
    }

    /**
     * Complaint status 1 opens the complaint detail screen, and any other status opens the order
     * detail screen. Both screens receive the order id under 'extra_order_id'.
     */
    public void itemClick() {
        // Drops taps that ViewUtils.isFastClick flags. The same guard starts every tap handler
        // except clickRejectOrder and clickTakeOrder.
        if (ViewUtils.isFastClick()) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("extra_order_id", model.getOrderId());
        if (model.getIsComplain() == 1) { //申诉中
            ActivityUtils.push(OrderComplainDetailActivity.class, intent);
        } else {
            ActivityUtils.push(OrderDetailActivity.class, intent);
        }
    }

    public void clickFirstBtn() {
        if (ViewUtils.isFastClick()) {
            return;
        }

        // Dispatch depends on the exact label string. Renaming a label in the constructor without
        // changing this comparison leaves the button doing nothing.
        String text = firstBtnText.get();
        if ("取消订单".equals(text)) {
            listener.cancelOrder(this, model);
        } else if ("拒绝".equals(text)) {
            listener.rejectOrder(this, model);
        } else if ("申诉".equals(text)) {
            listener.complain(model);
        } else if ("申诉详情".equals(text)) {
            listener.complainDetail(model);
        } else if ("查看评价".equals(text)) {
            listener.lookComment(model);
        } else if ("查看原因".equals(text)) {
            Navigation.startOrderDetail(model.getOrderId());
        } else if ("联系客服".equals(text)) {
            getCustomer();
        }
    }

    private void getCustomer() {
        // Sends an empty JSON body. The request runs on the IO scheduler and its callbacks run on
        // the main thread, so they can show UI.
        JSONObject json = new JSONObject();
        HttpClient.getApi(ImApi.class).getIMRobot(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IMRobotModel>() {
                    @Override
                    public void onNext2(IMRobotModel imRobotModel) {
                        // Opens a chat with the robot account the server returned, using its nick
                        // and phone.
                        Navigation.startJChat(imRobotModel.getNick(), imRobotModel.getPhone());
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage("客服暂忙，请稍后重试");
                    }
                });
    }

    public void clickSecondBtn() {
        if (ViewUtils.isFastClick()) {
            return;
        }
        // Labels with no branch here, such as '等待支付', '服务完成' or '查看评价', make a tap on the second
        // button do nothing.
        String text = secondBtnText.get();
        if ("接受".equals(text)) {
            listener.acceptOrder(this, model);
        } else if ("付款".equals(text)) {
            listener.pay(model);
        } else if ("去评价".equals(text)) {
            listener.orderComment(model);
        } else if ("申诉详情".equals(text)) {
            listener.complainDetail(model);
        } else if ("确认完成".equals(text)) {
            listener.comfirmOrder(this, model);
        } else if ("查看原因".equals(text)) {
            Navigation.startOrderDetail(model.getOrderId());
        }
    }

    public void clickAvatar() {
        if (ViewUtils.isFastClick()) {
            return;
        }
        // Opens the counterpart's profile by id and nick, with the fixed arguments 0 and '其它'.
        Navigation.startOthersInfo(model.getOtherId(), model.getOtherNick(),
                0, "其它");

    }

    public void call() {
        if (ViewUtils.isFastClick()) {
            return;
        }
        listener.call(model);
    }

    public void message() {
        if (ViewUtils.isFastClick()) {
            return;
        }
        listener.message(model);
    }

    public void clickRejectOrder() {
        // Unlike the guarded handlers above, this runs on every tap; it passes the order id
        // between the fixed arguments 1 and 1.
        Navigation.startOrderReject(1, model.getOrderId(), 1);
    }

    public void clickTakeOrder() {
        ActivityUtils.push(OrderRatingActivity.class);
    }

    /**
     * Counts down mins minutes in one-second ticks. Any earlier timer is cancelled first so that
     * two timers never write to the same model.
     */
    private void timeDown(int mins) {
        if (timer != null) {
            timer.cancel();
        }

        timer = new CountDownTimer(mins * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Converts the remaining milliseconds to whole minutes, rounding down. For
                // example, 90000 ms left gives 1, so the model reads 0 throughout the final
                // minute.
                int mins = (int) millisUntilFinished / (60 * 1000);
                model.setCountdownTime(mins);
            }

            @Override
            public void onFinish() {
                // Only shows a toast at the end and leaves the model's last ticked minute as it
                // was.
                Toast.makeText(AppConfig.getContext(), "订单已关闭", Toast.LENGTH_SHORT).show();
            }
        }.start();
    }

    /**
     * Stops the countdown but keeps the reference; a later timeDown cancels it again before
     * starting a new one.
     */
    public void clearTimeDown() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Row actions the host handles. Calls that affect the row itself receive this OrderListVM
     * alongside the model; the others get only the model.
     */
    public interface OnOrderBtnListener {
        void cancelOrder(OrderListVM orderVM, OrderListModel model);

        void acceptOrder(OrderListVM orderVM, OrderListModel model);

        void rejectOrder(OrderListVM orderVM, OrderListModel model);

        void pay(OrderListModel model);

        void comfirmOrder(OrderListVM orderVM, OrderListModel model);

        void orderComment(OrderListModel model);

        void complain(OrderListModel model);

        void complainDetail(OrderListModel model);

        void lookComment(OrderListModel model);

        void call(OrderListModel model);

        void message(OrderListModel model);
    }
}
