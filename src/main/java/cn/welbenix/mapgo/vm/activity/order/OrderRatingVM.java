/*
 * Backs the order rating screen: clickSubmit reads the star bar and the bound comment text and
 * sends them, with the activity's order id, to the evaluate endpoint. A success closes the screen,
 * and a failure keeps it open with the server's message.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.StringUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityOrderRatingBinding;
import cn.welbenix.mapgo.view.activity.order.OrderRatingActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class OrderRatingVM extends BaseVM {
    private ActivityOrderRatingBinding binding;
    private OrderRatingActivity activity;

    /**
     * Holds the comment text that clickSubmit reads.
     */
    public final ObservableField<String> commentField = new ObservableField<>();
    public final ObservableBoolean isSubmitEnabled = new ObservableBoolean(true);


    public OrderRatingVM(OrderRatingActivity activity, ActivityOrderRatingBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void clickSubmit() {
        // The rating is truncated, not rounded: 3.5 stars sends 3, and 4.9 sends 4.
        int score = (int) binding.ratingStar.getRating();

        JSONObject params = new JSONObject();
        params.put("orderId", activity.getOrderId());
        params.put("score", score);
        // Null or empty text is sent as an empty string, so the content key is always present.
        params.put("content", StringUtils.isNotEmpty(commentField.get()) ? commentField.get() : "");

        // The request is tied to the activity lifecycle. On failure only the message is toasted
        // and the screen stays open, so the user can submit again.
        HttpClient.getApi(OrderApi.class)
                .evaluate(params)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(activity) {
                    @Override
                    public void onNext2(Object o) {
                        UIUtils.toastMessage("评分成功");
                        ActivityUtils.pop(activity);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    public final ReplyCommand<String> commentChangedCommand = new ReplyCommand<>(new Consumer<String>() {
        @Override
        public void accept(String s) {
        }
    });

}
