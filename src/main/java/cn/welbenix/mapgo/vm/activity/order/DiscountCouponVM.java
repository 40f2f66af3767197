/*
 * Drives a paged coupon list on top of RefreshVM. getApi builds each page request from the hosting
 * activity's order details, and updateVMList wraps each returned CouponListModel in a
 * DiscountCouponListVM row. The diff and merge hooks decide how those rows are held and shown. A
 * tap either does nothing, when the screen was opened from the user's own coupons, or posts the
 * chosen coupon on the default EventBus and closes the screen.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableField;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.event.CouponItemEvent;
import cn.welbenix.mapgo.model.order.CouponListModel;
import cn.welbenix.mapgo.view.activity.order.DiscountCouponActivity;
import cn.welbenix.mapgo.vm.base.RefreshVM;
import cn.welbenix.mapgo.vm.list.DiscountCouponListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import org.greenrobot.eventbus.EventBus;

public class DiscountCouponVM extends RefreshVM<DiscountCouponListVM, CouponListModel> {

    private DiscountCouponActivity activity;

    public final ObservableField<Double> currentCountField = new ObservableField<>();


    public DiscountCouponVM(DiscountCouponActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected OnItemBindClass<ListVM> getItemBinding() {
        // Each DiscountCouponListVM row is bound to item_discount_coupon through binding variable
        // id 5; no other ListVM class is mapped here.
        return new OnItemBindClass<ListVM>().map(DiscountCouponListVM.class, 5, R.layout.item_discount_coupon);
    }

    @Override
    protected DiffObservableList<DiscountCouponListVM> getDiffObservableList() {
        // Rows are compared with DiscountCouponListVM.DIFF_CALLBACK when the list content is
        // updated.
        return new DiffObservableList<>(DiscountCouponListVM.DIFF_CALLBACK);
    }

    @Override
    protected MergeObservableList<ListVM> getMergeObservableList() {
        // The merged list holds only the inherited diffItems, so the coupon rows are its whole
        // content.
        return new MergeObservableList<ListVM>().insertList(diffItems);
    }

    @Override
    protected void onNext(List<CouponListModel> models) {

    }

    @Override
    protected void onError(Throwable t) {
        UIUtils.toastMessage(t.getMessage());
    }

    @Override
    protected List<DiscountCouponListVM> updateVMList(List<CouponListModel> models) {
        List<DiscountCouponListVM> vmList = new ArrayList<>();
        for (CouponListModel model : models) {
            DiscountCouponListVM vm = new DiscountCouponListVM(this, model);
            vmList.add(vm);
        }
        return vmList;
    }

    @Override
    protected Observable<BaseModel<List<CouponListModel>>> getApi(int currentPage) {
        JSONObject jo = new JSONObject();
        jo.put("refUserId", activity.getRefUserId());
        // The order id is sent under the skillId key.
        jo.put("skillId", activity.getOrderId());
        jo.put("buyTime", activity.getBuyTime());
        jo.put("unit", activity.getUnit());
        jo.put("currentPage", currentPage);
        return HttpClient.getApi(OrderApi.class).getCouponList(jo);
    }

    public void clickCoupon(CouponListModel couponListModel) {

        // Opened with from equal to "mine", the list is view-only: a tap neither posts an event
        // nor closes the screen.
        if ("mine".equals(activity.getFrom())) {
            return;
        }
        // The event carries the tapped model itself as its object, for whichever subscriber
        // handles CouponItemEvent.
        CouponItemEvent event = new CouponItemEvent();
        event.setObject(couponListModel);
        EventBus.getDefault().post(event);
        ActivityUtils.pop(activity);
    }
}
