/*
 * Backs the reject/cancel form for OrderRejectActivity. A text-change command turns the submit
 * flag on only while the reason is non-empty. clickSubmit picks cancelOrder when the activity's
 * type is 0 and rejectOrder otherwise. Both methods post the order id and the entered reason as
 * JSON through OrderApi on an IO thread and handle the reply on the main thread. On success, a
 * from value of 0 just finishes the activity. Any other value shows a toast, opens
 * OrderDetailActivity for the same order, and pops the reject screen. Errors show the throwable's
 * message.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityOrderRejectBinding;
import cn.welbenix.mapgo.view.activity.OrderRejectActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 拒绝接单页面ViewModel
 */
public class OrderRejectVM  extends BaseVM {

    /**
     * Starts false, so submit stays disabled until the first non-empty reason arrives.
     */
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean(false);  //提交button是否可用
    public final ObservableField<String> rejectReasonField = new ObservableField<>(); //拒绝原因
    public final ReplyCommand<String> reasonChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(String reason) {
            // An empty or null reason, as judged by StringUtils.isEmpty, disables submit; any
            // other text enables it.
            if(StringUtils.isEmpty(reason)){
                isSubmitEnabled.set(false);
            }else{
                isSubmitEnabled.set(true);
            }
        }
    });
    private OrderRejectActivity  activity;
    private ActivityOrderRejectBinding binding;

    public OrderRejectVM(OrderRejectActivity activity, ActivityOrderRejectBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * 点击提交
     */
    public void clickSubmit(){
        // Type 0 cancels the order; every other type rejects it.
        if(activity.getType() == 0){
            cancelOrder();
        }else{
            rejectOrder();
        }

    }

    /**
     * 拒绝约车
     */
    private void rejectOrder(){
        JSONObject object = new JSONObject();
        object.put("orderId",activity.getOrderId());
        // The reason comes from the bound field, so it holds whatever the user typed at submit
        // time.
        object.put("reason",rejectReasonField.get());
        L.d("yf","reject order orderId == "+activity.getOrderId()+" ,reason == "+ rejectReasonField.get());
        HttpClient.getApi(OrderApi.class).rejectOrder(object)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(Object data) {
                        // From value 0 returns to the previous screen by finishing; other values
                        // replace this screen with the order detail page.
                        if(activity.getFrom() == 0){
                            activity.finish();
                        }else{
                            UIUtils.toastMessage("拒绝成功");
                            Intent intent = new Intent();
                            intent.putExtra("extra_order_id",activity.getOrderId());
                            // The detail page receives "other" as a string here, whereas the order
                            // id is sent as a long.
                            intent.putExtra("extra_from","other");
                            ActivityUtils.push(OrderDetailActivity.class,intent);
                            ActivityUtils.pop(activity);
                        }
                    }

                    @Override
                    public void onError2(Throwable t) {
                        UIUtils.toastMessage(t.getMessage());

                    }
                });


    }

    /**
     * 取消订单
     */
    private void cancelOrder(){
        // Same request body as rejectOrder, sent to the cancelOrder endpoint instead.
        JSONObject object = new JSONObject();
        object.put("orderId",activity.getOrderId());
        object.put("reason",rejectReasonField.get());
        HttpClient.getApi(OrderApi.class).cancelOrder(object)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(Object data) {
                        // Same branching on getFrom as in rejectOrder, with a cancel-success
                        // toast.
                        if(activity.getFrom() == 0){
                            activity.finish();
                        }else{
                            UIUtils.toastMessage("取消成功");
                            Intent intent = new Intent();
                            intent.putExtra("extra_order_id",activity.getOrderId());
                            intent.putExtra("extra_from","other");
                            ActivityUtils.push(OrderDetailActivity.class,intent);
                            ActivityUtils.pop(activity);
                        }

                    }

                    @Override
                    public void onError2(Throwable t) {
                        UIUtils.toastMessage(t.getMessage());

                    }
                });
    }
}
