/*
 * Turns one order message into observable fields for a list row and decides what a tap on that row
 * does. The constructor copies the message model into the fields once and adds a label prefix to
 * the title and the begin time. itemClick branches on the message type. For type 29 it loads the
 * order detail from OrderApi on an IO thread and hands the result to initType on the main thread.
 * initType picks a toast and a screen from the order status, complaint state, evaluation flag and
 * owner type, and status 1 instead loads the other user's data through MineApi to open a chat.
 */
package cn.welbenix.mapgo.vm.list;

import android.content.Intent;
import android.databinding.ObservableField;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.model.message.OrderMesModel;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.model.order.OrderDetailModel;
import cn.welbenix.mapgo.view.activity.order.OrderComplainDetailActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

public class OrderMseListVM extends ListVM {
    /**
     * The layout binds to these fields, and the shown code sets them only in the constructor, so a
     * row shows the message as it was when the row was built.
     */
    public ObservableField<String> messageIdField = new ObservableField<>();
    public ObservableField<String> userIdField = new ObservableField<>();
    public ObservableField<String> avatarField = new ObservableField<>();
    public ObservableField<String> nickField = new ObservableField<>();
    public ObservableField<String> isTeacherField = new ObservableField<>();
    public ObservableField<String> skillCoverField = new ObservableField<>();
    public ObservableField<String> skillIntroduceField = new ObservableField<>();
    public ObservableField<String> orderIdField = new ObservableField<>();
    public ObservableField<String> orderTitleField = new ObservableField<>();
    public ObservableField<String> orderDescriptionField = new ObservableField<>();
    public ObservableField<String> pushTimeField = new ObservableField<>();
    public ObservableField<String> messageTypeField = new ObservableField<>();
    public ObservableField<String> messageTitleField = new ObservableField<>();
    public ObservableField<String> beginTimeField = new ObservableField<>();

    /**
     * The message model is kept because isComplain, orderId and userId are read from it on click,
     * and isComplain has no observable field.
     */
    private OrderMesModel model;

    public OrderMseListVM(OrderMesModel model) {
        this.model = model;
        messageIdField.set(model.messageId);
        userIdField.set(model.userId);
        avatarField.set(model.avatar);
        nickField.set(model.nick);
        isTeacherField.set(model.isTeacher);
        skillCoverField.set(model.skillCover);
        skillIntroduceField.set(model.skillIntroduce);
        orderIdField.set(model.orderId);
        // String concatenation turns a null orderTitle into the text null after the prefix, and
        // the same holds for beginTime below.
        orderTitleField.set("服务内容：" + model.orderTitle);
        orderDescriptionField.set(model.orderDescription);
        pushTimeField.set(model.pushTime);
        messageTypeField.set(model.messageType);
        messageTitleField.set(model.messageTitle);
        beginTimeField.set("开始时间：" + model.beginTime);
    }

    public void itemClick() {
        // The constant goes first, so a null message type fails every branch except the last and
        // then takes the order-id path.
        if ("29".equals(messageTypeField.get())) {
            getOrderStatus();
        } else if (messageTypeField.get() != null && messageTypeField.get().equals("16")) {
            UIUtils.toastMessage("交易已关闭");
        } else if (messageTypeField.get() != null && messageTypeField.get().equals("30")) {
            UIUtils.toastMessage("交易已关闭");
        } else {
            try {
                // Long.valueOf throws on a null or non-numeric id, for example "12a". The catch
                // below only prints the trace, so such a tap opens nothing; an id of "123" gives
                // 123L.
                long orderId = Long.valueOf(orderIdField.get());
                // Complaint value 1 opens the complaint screen, with the id passed in the
                // "extra_order_id" extra. Any other value opens the normal order detail.
                if (model.isComplain == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("extra_order_id", orderId);
                    ActivityUtils.push(OrderComplainDetailActivity.class, intent);
                } else {
                    Navigation.startOrderDetail(orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The request body is a JSON object holding only orderId. Results arrive on the main thread
     * because initType shows toasts and starts screens, and the error callback is empty, so a
     * failed request gives no feedback.
     */
    private void getOrderStatus() {
        JSONObject json = new JSONObject();
        json.put("orderId", model.orderId);
        HttpClient.getApi(OrderApi.class).getOrderDetail(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderDetailModel>() {
                    @Override
                    public void onNext2(OrderDetailModel model) {
                        initType(model);
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }


    /**
     * The parameter shadows the model field. Here model is the server's detail, while orderIds
     * comes from the message's own orderIdField. For example, status 3 with complaint 1 shows a
     * complaint toast and opens the complaint detail, and status 3 with complaint 0 opens the
     * order detail instead. A status not listed below does nothing.
     */
    private void initType(OrderDetailModel model) {
        long orderIds = Long.valueOf(orderIdField.get());
        if (model.getOrderStatus() == 0) {
            UIUtils.toastMessage("TA已经付款了，快去接单吧！");
            Navigation.startOrderDetail(orderIds);
        } else if (model.getOrderStatus() == 1) {
            // Status 1 shows no toast and skips the detail screen; it looks up the other user so a
            // chat can open.
            getOtherInfo();
        } else if (model.getOrderStatus() == 3) {
            if (model.getIsComplain() == 1) {
                UIUtils.toastMessage("你的服务被TA投诉了！");
                Navigation.startOrderComplainDetail(orderIds);
            } else if (model.getIsComplain() == 2) {
                UIUtils.toastMessage("用户申诉成功，订单金额已退回到用户的钱包");
                Navigation.startOrderDetail(orderIds);
            } else {
                UIUtils.toastMessage("快去为Ta服务吧。");
                Navigation.startOrderDetail(orderIds);
            }
        } else if (model.getOrderStatus() == 4) {
            if (model.getIsComplain() == 1) {
                UIUtils.toastMessage("你的服务被TA投诉了！");
                Navigation.startOrderComplainDetail(orderIds);
            } else if (model.getIsComplain() == 2) {
                UIUtils.toastMessage("用户申诉成功，订单金额已退回到用户的钱包");
                Navigation.startOrderDetail(orderIds);
            } else {
                UIUtils.toastMessage("快去为Ta服务吧。");
                Navigation.startOrderDetail(orderIds);
            }
        } else if (model.getOrderStatus() == 5) {
            if (model.getIsComplain() == 1) {
                UIUtils.toastMessage("你的服务被TA投诉了！");
                Navigation.startOrderComplainDetail(orderIds);
            } else if (model.getIsComplain() == 2) {
                UIUtils.toastMessage("用户申诉成功，订单金额已退回到用户的钱包");
                Navigation.startOrderDetail(orderIds);
            } else {
                UIUtils.toastMessage("快去为Ta服务吧。");
                Navigation.startOrderDetail(orderIds);
            }
        } else if (model.getOrderStatus() == 6) {
            // Complaint values 0 and 3 behave the same. An evaluated order (isEvaluate 1) does
            // nothing, and otherwise only ownerType 1 gets a toast and the detail screen. A
            // complaint value outside 0 to 3 does nothing.
            if (model.getIsComplain() == 0) {
                if (model.getIsEvaluate() == 1) {
                    return;
                }
                if (model.getOwnerType() == 1) {
                    UIUtils.toastMessage("服务完成了，可以提醒TA为你打分哦！");
                    Navigation.startOrderDetail(orderIds);
                }
            } else if (model.getIsComplain() == 3) {
                if (model.getIsEvaluate() == 1) {
                    return;
                }
                if (model.getOwnerType() == 1) {
                    UIUtils.toastMessage("服务完成了，可以提醒TA为你打分哦！");
                    Navigation.startOrderDetail(orderIds);
                }
            } else if (model.getIsComplain() == 1) {
                UIUtils.toastMessage("你的服务被TA投诉了！");
                Navigation.startOrderComplainDetail(orderIds);
            } else if (model.getIsComplain() == 2) {
                UIUtils.toastMessage("用户申诉成功，订单金额已退回到用户的钱包");
                Navigation.startOrderDetail(orderIds);
            }
        } else if (model.getOrderStatus() == 7) {

            // For status 7, as for -3 below, only ownerType 1 with complaint value 2 reacts, and
            // every other combination does nothing.
            if (model.getOwnerType() == 1) {
                if (model.getIsComplain() == 2) {
                    UIUtils.toastMessage("用户申诉成功,订单金额已退回到用户钱包。");
                    Navigation.startOrderDetail(orderIds);
                }
            } else {
                return;
            }

        } else if (model.getOrderStatus() == -1) {
            UIUtils.toastMessage("这笔订单你拒绝接单了，下次好好考虑一下吧！");
            Navigation.startOrderDetail(orderIds);
        } else if (model.getOrderStatus() == -2) {
            UIUtils.toastMessage("很遗憾Ta取消了这笔订单");
            Navigation.startOrderDetail(orderIds);
        } else if (model.getOrderStatus() == -3) {
            if (model.getOwnerType() == 1) {
                if (model.getIsComplain() == 2) {
                    UIUtils.toastMessage("用户申诉成功,订单金额已退回到用户钱包。");
                    Navigation.startOrderDetail(orderIds);
                }
            } else {
                return;
            }
        }
    }

    /**
     * The request body holds beUserId, the sender's user id. On success the chat opens with the
     * returned nick and phone, a null result is ignored, and on error the exception message is
     * shown as a toast.
     */
    private void getOtherInfo() {
        JSONObject json = new JSONObject();
        json.put("beUserId", model.userId);
        HttpClient.getApi(MineApi.class).queryOtherPersonData(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineDataModel>() {

                    @Override
                    public void onNext2(@NonNull MineDataModel model) {
                        if (model == null) return;
                        Navigation.startJChat(model.getNick(), model.getPhone());
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }
}
