/*
 * Backs a fragment that shows a paged list of orders and the actions on each one. A
 * SmartRefreshController fetches pages, and the fragment's orderType and the host activity's type
 * choose the request and endpoint. Each response is rebuilt into one OrderListVM per loaded order
 * and pushed into diffItems, which the binding adapter observes. Row buttons call back here
 * through OnOrderBtnListener; these callbacks open dialogs, start screens or send order requests,
 * and successful cancel, accept and confirm requests drop the row through updateLocal.
 * onViewCreated must run before loadFirstPage, because it creates the controller.
 */
package cn.welbenix.mapgo.vm.fragment.order;

import android.content.Intent;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.AppUtils;
import cn.welbenix.base.utils.SensorsDataUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.FragmentOrderBinding;
import cn.welbenix.mapgo.model.mine.MineDataModel;
import cn.welbenix.mapgo.model.order.OrderListModel;
import cn.welbenix.mapgo.utils.SmartRefreshController;
import cn.welbenix.mapgo.view.activity.order.OrderCommentActivity;
import cn.welbenix.mapgo.view.activity.order.OrderComplainActivity;
import cn.welbenix.mapgo.view.activity.order.OrderManageActivity;
import cn.welbenix.mapgo.view.activity.order.OrderRatingActivity;
import cn.welbenix.mapgo.view.fragment.order.OrderFragment;
import cn.welbenix.mapgo.vm.list.OrderListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import org.json.JSONException;

/**
 * Each OrderListVM is built with this instance as its button listener, so every row action in the
 * list arrives at one of the overrides below.
 */
public class OrderFragmentVM extends LceVM implements OrderListVM.OnOrderBtnListener {

    private OrderFragment fragment;
    private FragmentOrderBinding binding;
    /**
     * Read once at construction from the host activity: 0 sends page requests to getOrders, and
     * any other value sends them to getMeetOrders.
     */
    private int type;

    /**
     * The fragment must already be attached to an OrderManageActivity: getActivity() is cast
     * directly, so another host throws ClassCastException and a detached fragment fails on the
     * null.
     */
    public OrderFragmentVM(OrderFragment fragment, FragmentOrderBinding binding) {
        super();
        this.fragment = fragment;
        this.binding = binding;
        this.type = ((OrderManageActivity) fragment.getActivity()).getType();
    }

    /**
     * Every row uses the item_order_list layout, with its OrderListVM set as binding variable 5.
     */
    public final OnItemBindClass<OrderListVM> itemBinding = new OnItemBindClass<OrderListVM>()
            .map(OrderListVM.class, 5, R.layout.item_order_list);

    /**
     * update(list) diffs the given list against the one it last received using
     * OrderListVM.DIFF_CALLBACK, then keeps the new list and sends only the changes to the
     * adapter.
     */
    public final DiffObservableList<OrderListVM> diffItems = new DiffObservableList<>(OrderListVM.DIFF_CALLBACK);

    public final LoggingRecyclerViewAdapter<OrderListVM> adapter = new LoggingRecyclerViewAdapter<>();

    /**
     * Each row's id is its order's id, so a row keeps its id wherever it moves (the adapter takes
     * the ids as stable: after a removal a position would give the next row the removed one's id).
     */
    public final BindingRecyclerViewAdapter.ItemIds<OrderListVM> itemIds = (position, item) -> {
        return item.getOrderId();
    };

    /**
     * modelList holds every page loaded so far. vmList is rebuilt from it on each response, and
     * later removals edit both.
     */
    private List<OrderListModel> modelList = new ArrayList<>();
    private List<OrderListVM> vmList = new ArrayList<>();
    /**
     * Stays null until onViewCreated runs.
     */
    private SmartRefreshController smartRefreshController;

    /**
     * The controller gets the hosting activity, the fragment's refresh layout and this LceVM, and
     * owns the current page number used in onResponse.
     */
    public void onViewCreated() {
        smartRefreshController = new SmartRefreshController<OrderListModel>((ComBaseActivity) fragment.getActivity(), fragment.refreshLayout, this) {
            @Override
            public Observable<BaseModel<List<OrderListModel>>> getApi(int page) {
                // For page 2 this sends {"orderType": fragment.orderType, "currentPage": 2}; the
                // order type is read on every call, not cached.
                JSONObject params = new JSONObject();
                params.put("orderType", fragment.orderType);
                params.put("currentPage", page);

                if (type == 0) {
                    return HttpClient.getApi(OrderApi.class).getOrders(params);
                } else {
                    return HttpClient.getApi(OrderApi.class).getMeetOrders(params);
                }

            }

            @Override
            public void onResponse(List<OrderListModel> data) {
                // page comes from the controller. Page 1 (or below) is a refresh and replaces
                // everything, while later pages append. For example, two pages of 10 orders leave
                // 20 models and produce 20 new row view models.
                if (page <= 1) {
                    modelList.clear();
                }
                // A null page adds nothing, but the rows are still rebuilt and diffed from the
                // orders already held.
                if (data != null) {
                    modelList.addAll(data);
                }
                // A new list is built each time because diffItems keeps the list it is given.
                // Reusing the same instance would leave nothing to diff against.
                vmList = new ArrayList<>();
                for (OrderListModel model : modelList) {
                    OrderListVM listVM = new OrderListVM(OrderFragmentVM.this, fragment.orderType, model);
                    vmList.add(listVM);
                }
                diffItems.update(vmList);
            }

            @Override
            public void onFailed(Throwable th) {
                // A failed page load only shows the error message, and the loaded rows stay as
                // they were.
                UIUtils.toastMessage(th.getMessage());
            }
        };
    }

    /**
     * Must follow onViewCreated, since smartRefreshController is created there.
     */
    public void loadFirstPage(){
        smartRefreshController.loadFirstPage();
    }

    @Override
    public void cancelOrder(OrderListVM orderListVM, OrderListModel model) {
        OrderCancelDialog dialog = new OrderCancelDialog();
        dialog.setTitle("是否取消订单");
        dialog.setStrCancel("留下来约ta");
        dialog.setStrComfirm("残忍取消");
        dialog.setOnDialogClick((dialog1, which) -> {
            if (which == 0) {
                dialog.dismiss();
            } else {
                // An order with status 0 and type 0 is not cancelled here. Instead the reject
                // screen opens in mode 0, and the row stays in the list.
                if(model.getOrderStatus() == 0 && model.getOrderType() == 0){
                    Navigation.startOrderReject(0,model.getOrderId(),0);
                }else{
                    JSONObject params = new JSONObject();
                    params.put("orderId", model.getOrderId());
                    params.put("reason", "");
                    // Type 0 orders use cancelOrder and every other type uses cancelSeckillOrder.
                    // Both send the order id with an empty reason.
                    if (model.getOrderType() == 0) {
                        HttpClient.getApi(OrderApi.class).cancelOrder(params)
                                .subscribeOn(Schedulers.io())
                                .compose(fragment.bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver(fragment.getActivity()) {
                                    @Override
                                    public void onNext2(Object o) {
                                        UIUtils.toastMessage("取消成功");
                                        // On success the row and its order are removed, so
                                        // the next page load does not put it back.
                                        updateLocal(orderListVM);
                                    }

                                    @Override
                                    public void onError2(Throwable e) {
                                        UIUtils.toastMessage(e.getMessage());
                                    }
                                });
                    } else {
                        HttpClient.getApi(OrderApi.class).cancelSeckillOrder(params)
                                .subscribeOn(Schedulers.io())
                                .compose(fragment.bindToLifecycle())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseObserver(fragment.getActivity()) {
                                    @Override
                                    public void onNext2(Object o) {
                                        UIUtils.toastMessage("取消成功");
                                        updateLocal(orderListVM);
                                    }

                                    @Override
                                    public void onError2(Throwable e) {
                                        UIUtils.toastMessage(e.getMessage());
                                    }
                                });
                    }
                }

                // The dialog closes as soon as the request is started, without waiting for its
                // result. The callbacks only need orderListVM, not the dialog.
                dialog.dismiss();
            }
        });
        // showAllowingStateLoss lets the dialog be committed even after the fragment's state has
        // been saved, where show() would throw.
        dialog.showAllowingStateLoss(fragment.getChildFragmentManager(), "cancelOrderDialog");
    }

    @Override
    public void rejectOrder(OrderListVM orderListVM, OrderListModel model) {
        OrderCancelDialog rejectDialog = new OrderCancelDialog();
        rejectDialog.setTitle("是否拒绝订单");
        rejectDialog.setStrComfirm("狠心拒绝");
        rejectDialog.setStrCancel("开启赚钱模式");
        // Like cancelling, this only opens the reject screen (mode 1) and does not remove the row.
        // Any later change has to come from a reload.
        rejectDialog.setOnDialogClick((dialog, which) -> {
            if (which == 0) {
                rejectDialog.dismiss();
            } else {
                Navigation.startOrderReject(1, model.getOrderId(), 0);
                rejectDialog.dismiss();
            }
        });
        rejectDialog.showAllowingStateLoss(fragment.getChildFragmentManager(), "rejectDialog");
    }

    @Override
    public void acceptOrder(OrderListVM orderListVM, OrderListModel model) {
        // The analytics event is built and sent before the request. A JSONException is only
        // printed, so the order is still accepted.
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("talentNickname",model.getOtherNick());
            jsonObject.put("talentID", "" + model.getOtherId());
            jsonObject.put("skillType",model.getOneTechniqueName());
            jsonObject.put("skillLabel",model.getOrderTitle());
            jsonObject.put("serviceLongtime",model.getBuyCount());
            jsonObject.put("servicePrice",model.getUnitPrice());
            // isCoupon is true only when the order type is not 1 and total and real price differ.
            // For example, type 0, total 100 and real 80 gives true, while type 1 always gives
            // false.
            jsonObject.put("isCoupon",model.getOrderType() != 1 && model.getTotalPrice()!=model.getRealPrice());
            jsonObject.put("activityLabel","");
            jsonObject.put("orderPrice",model.getRealPrice());
            SensorsDataUtils.track("AcceptOrder",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject params = new JSONObject();
        params.put("orderId", model.getOrderId());
        HttpClient.getApi(OrderApi.class).receiveOrder(params)
                .subscribeOn(Schedulers.io())
                .compose(fragment.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(fragment.getActivity()) {
                    @Override
                    public void onNext2(Object o) {
                        UIUtils.toastMessage("接单成功");
                        // A successful accept removes the row from this list, in the same way as a
                        // cancel.
                        updateLocal(orderListVM);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    @Override
    public void pay(OrderListModel model) {
        // Opens payment for this order with the fixed second argument 3. The list is not changed
        // here.
        Navigation.startOrderPay(model.getOrderId(),3);
    }

    @Override
    public void complain(OrderListModel model) {
        Intent intent = new Intent();
        intent.putExtra("extra_order_id",model.getOrderId());
        // The refund amount passed to the complaint screen is the order's real (paid) price, not
        // its total.
        intent.putExtra("extra_refund_amount",model.getRealPrice());
        ActivityUtils.push(fragment.getActivity(),OrderComplainActivity.class,intent);
    }

    @Override
    public void comfirmOrder(OrderListVM orderListVM, OrderListModel model) {
        try {
            // Same properties as the accept event except talentID, tracked under "confirmFinish".
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("talentNickname",model.getOtherNick());
            jsonObject.put("skillType",model.getOneTechniqueName());
            jsonObject.put("skillLabel",model.getOrderTitle());
            jsonObject.put("serviceLongtime",model.getBuyCount());
            jsonObject.put("servicePrice",model.getUnitPrice());
            jsonObject.put("isCoupon",model.getOrderType() != 1 && model.getTotalPrice()!=model.getRealPrice());
            jsonObject.put("activityLabel","");
            jsonObject.put("orderPrice",model.getRealPrice());
            SensorsDataUtils.track("confirmFinish",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject params = new JSONObject();
        params.put("orderId", model.getOrderId());
        // Unlike the other calls, observeOn here comes before the lifecycle compose. A failed
        // confirm shows its error as a toast.
        HttpClient.getApi(OrderApi.class).confirmOrder(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(new BaseObserver(fragment.getActivity()) {
                    @Override
                    public void onNext2(@NonNull Object o) {
                        UIUtils.toastMessage("服务已经成功完成");
                        updateLocal(orderListVM);
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    @Override
    public void complainDetail(OrderListModel model) {
        Navigation.startOrderComplainDetail(model.getOrderId());
    }

    @Override
    public void orderComment(OrderListModel model) {
        Intent rateIntent = new Intent();
        rateIntent.putExtra("extra_order_id", model.getOrderId());
        ActivityUtils.push(fragment.getActivity(), OrderRatingActivity.class, rateIntent);
    }

    @Override
    public void lookComment(OrderListModel model) {
        Intent intent = new Intent();
        intent.putExtra("extra_order_id",model.getOrderId());
        // The comment screen gets fixed zeros for score type, skills id and commend id; only the
        // order id varies.
        intent.putExtra("extra_score_type",0);
        intent.putExtra("extra_skills_id",0);
        intent.putExtra("extra_commend_id",0);
        ActivityUtils.push(fragment.getActivity(),OrderCommentActivity.class,intent);
    }

    @Override
    public void call(OrderListModel orderListModel) {
        AppUtils.call(fragment.getActivity(),orderListModel.getOtherPhone());
    }

    @Override
    public void message(OrderListModel orderListModel) {
        JSONObject params = new JSONObject();
        params.put("beUserId", orderListModel.getOtherId());
        // The other user's profile is fetched only to get the nick and phone that the chat screen
        // needs.
        HttpClient.getApi(MineApi.class).queryOtherPersonData(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MineDataModel>(fragment.getActivity()) {
                    @Override
                    public void onNext2(@NonNull MineDataModel mineDataModel) {
                        // An empty profile ends the action silently, with no chat and no message.
                        if (mineDataModel == null) {
                            return;
                        }
                        //启动极光聊天
                        Navigation.startJChat(mineDataModel.getNick(),mineDataModel.getPhone());
                    }

                    @Override
                    public void onError2(@NonNull Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * The row is found by equals on the view model, its order by id. The list is then diffed again
     * so the row's removal is animated.
     */
    private void updateLocal(OrderListVM orderListVM){
        // The copy leaves the list diffItems last received unchanged. Removing from that same
        // instance would make the old and new lists identical, and no removal would be shown.
        vmList = new ArrayList<>(vmList);
        // If the row is no longer present, for example after a reload replaced it, nothing is
        // removed. The list is still diffed against the current rows.
        vmList.remove(orderListVM);
        for (OrderListModel model : modelList) {
            if (model.getOrderId() == orderListVM.getOrderId()) {
                // The break is needed: removing inside a for-each and then continuing would throw
                // ConcurrentModificationException. Only the first order with a matching id is
                // removed.
                modelList.remove(model);
                break;
            }
        }
        diffItems.update(vmList);
    }

    public void handleOrderPayed(long orderId) {

    }
    public void handleOrderComplained(long orderId) {

    }
}
