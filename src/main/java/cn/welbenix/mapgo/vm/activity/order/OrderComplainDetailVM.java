/*
 * Shows one order's complaint details. On creation it sets a fixed status label, requests the
 * detail by the activity's order id, stores the returned model and copies its values into
 * observable fields that the bound layout reads. The three image click handlers read that stored
 * model, so they do nothing until the request has succeeded. The customer-service handler works on
 * its own: it fetches a chat account and opens a chat with it.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.mapgo.api.ImApi;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityOrderComplainDetailBinding;
import cn.welbenix.mapgo.model.im.IMRobotModel;
import cn.welbenix.mapgo.model.order.ComplainDetailModel;
import cn.welbenix.mapgo.view.activity.order.OrderComplainDetailActivity;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 申诉详情页面VM
 */

public class OrderComplainDetailVM extends BaseVM {

    private OrderComplainDetailActivity activity;
    private ActivityOrderComplainDetailBinding binding;

    public final ObservableField<String> totalField = new ObservableField<>();
    public final ObservableField<String> refundField = new ObservableField<>();
    /**
     * Starts true; updateUI sets it to whether the model's ownerType is 0.
     */
    public final ObservableBoolean isOwner = new ObservableBoolean(true);
    public final ObservableField<String> reasonField = new ObservableField<>();
    /**
     * The image flags start hidden, so the picture section stays collapsed until a detail with
     * pictures arrives.
     */
    public final ObservableBoolean isImagesVisible = new ObservableBoolean(false);
    public final ObservableBoolean isFeedbackVisible = new ObservableBoolean(true);
    public final ObservableBoolean firstImageVisible = new ObservableBoolean(false);
    public final ObservableField<String> firstImageUrl = new ObservableField<>();
    public final ObservableBoolean secondImageVisible = new ObservableBoolean(false);
    public final ObservableField<String> secondImageUrl = new ObservableField<>();
    public final ObservableBoolean thirdImageVisible = new ObservableBoolean(false);
    public final ObservableField<String> thirdImageUrl = new ObservableField<>();
    public final ObservableBoolean isSubmitVisible = new ObservableBoolean(false);
    public final ObservableField<String> stateNameField = new ObservableField<>();
    public final ObservableField<String> titleField = new ObservableField<>();
    public final ObservableField<String> createtimeField = new ObservableField<>();
    public final ObservableField<String> numField = new ObservableField<>();

    /**
     * The last detail returned by the server. It is null until the first successful response, and
     * the click handlers check for that before using it.
     */
    private ComplainDetailModel model;

    public OrderComplainDetailVM(OrderComplainDetailActivity activity, ActivityOrderComplainDetailBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onViewModelCreated() {
        // The status label is a fixed "申诉退款中" text set before the request, and nothing in this
        // class changes it afterward.
        stateNameField.set("申诉退款中");

        getComplainDetail();
    }

    private void getComplainDetail(){
        JSONObject object = new JSONObject();
        // The order id the activity was opened with is the only request parameter.
        object.put("orderId", activity.getOrderId());

        // Runs the request on an IO thread, ties it to the activity lifecycle, and delivers
        // results on the main thread where the observable fields are set.
        HttpClient.getApi(OrderApi.class)
                .complainDetail(object)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ComplainDetailModel>(activity) {
                    @Override
                    public void onNext2(ComplainDetailModel model) {
                        // The model is stored before updateUI runs because updateUI reads it from
                        // the field instead of taking it as an argument.
                        OrderComplainDetailVM.this.model = model;
                        updateUI();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // On failure the fields keep their defaults and model stays null, so the
                        // image handlers do nothing.
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    private void updateUI(){
        titleField.set(model.getOrderTitle());
        createtimeField.set(model.getComplainTime());
        numField.set( model.getOrderNum());
        // Both amounts are shown as the FormatUtils.getPoint2 text with a ¥ prefix.
        totalField.set( "¥" + FormatUtils.getPoint2(model.getTotalPrice()));
        refundField.set("¥" + FormatUtils.getPoint2(model.getRefundAmount()));
        // An ownerType of 0 marks the viewer as owner, and any other value clears the flag.
        isOwner.set( model.getOwnerType() == 0 );
        reasonField.set( model.getReason() );

        List<String> picList = model.getPicList();
        // The picture section is shown only for a non-null, non-empty list.
        if (picList != null && picList.size() != 0){
            isImagesVisible.set( true );
        }else{
            isImagesVisible.set( false );
        }

        // Only counts of 1, 2 and 3 set the per-slot flags and URLs. Any other count leaves them
        // as they were, which on first load means all three are hidden. For example, two pictures
        // show slots one and two and hide the third.
        int size = picList == null ? 0 : picList.size();
        if (size == 1) {
            firstImageVisible.set(true);
            secondImageVisible.set(false);
            thirdImageVisible.set(false);

            firstImageUrl.set(picList.get(0));
        } else if (size == 2) {
            firstImageVisible.set(true);
            secondImageVisible.set(true);
            thirdImageVisible.set(false);

            firstImageUrl.set(picList.get(0));
            secondImageUrl.set(picList.get(1));
        } else if (size == 3) {
            firstImageVisible.set(true);
            secondImageVisible.set(true);
            thirdImageVisible.set(true);

            firstImageUrl.set(picList.get(0));
            secondImageUrl.set(picList.get(1));
            thirdImageUrl.set(picList.get(2));
        }
    }

    public void clickFirstImage(){
        if (model == null) {
            return;
        }
        // Copies the whole picture list into a new ArrayList and opens the preview at index 0.
        List<String> list = model.getPicList();
        if (list != null && list.size() != 0) {
            int size = list.size();
            ArrayList<String> imageList = new ArrayList<>();
            for (int i=0; i<size; i++) {
                imageList.add(list.get(i));
            }
            Navigation.startPreview(imageList, 0, false, false);
        }
    }

    /**
     * Same as clickFirstImage, except the preview opens at index 1.
     */
    public void clickSecondImage() {
        if (model == null) {
            return;
        }
        List<String> list = model.getPicList();
        if (list != null && list.size() != 0) {
            int size = list.size();
            ArrayList<String> imageList = new ArrayList<>();
            for (int i=0; i<size; i++) {
                imageList.add(list.get(i));
            }
            Navigation.startPreview(imageList, 1, false, false);
        }
    }

    /**
     * Same as clickFirstImage, except the preview opens at index 2.
     */
    public void clickThirdImage() {
        if (model == null) {
            return;
        }
        List<String> list = model.getPicList();
        if (list != null && list.size() != 0) {
            int size = list.size();
            ArrayList<String> imageList = new ArrayList<>();
            for (int i=0; i<size; i++) {
                imageList.add(list.get(i));
            }
            Navigation.startPreview(imageList, 2, false, false);
        }
    }

    public void agreeRefund(){

    }

    public void rejectRefund(){

    }

    public void clickKefu(){
        // The robot lookup is sent with an empty JSON body and is not tied to the activity
        // lifecycle.
        JSONObject object = new JSONObject();
        HttpClient.getApi(ImApi.class)
                .getIMRobot(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<IMRobotModel>(activity, true) {
                    @Override
                    public void onNext2(IMRobotModel model) {
                        // The returned nick and phone are passed as they are to open the chat.
                        Navigation.startJChat(model.getNick(), model.getPhone());
                    }

                    @Override
                    public void onError2(Throwable e) {
                        // Any failure shows a fixed "customer service busy, try again later"
                        // message instead of the error text.
                        UIUtils.toastMessage("客服暂忙，请稍后重试");
                    }
                });
    }

}
