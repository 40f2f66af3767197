/*
 * Supplies the hooks a RefreshVM needs to page through evaluations. These hooks are the row
 * layout, a merge list holding only the diff list, the diff callback and the mapping from models
 * to row view models. The activity's type chooses which evaluation endpoint getApi calls, and the
 * page number from the base class is sent as currentPage. Errors only show a toast.
 */
package cn.welbenix.mapgo.vm.activity.order;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.model.order.OrderCommentListModel;
import cn.welbenix.mapgo.view.activity.order.OrderCommentActivity;
import cn.welbenix.mapgo.vm.base.RefreshVM;
import cn.welbenix.mapgo.vm.list.OrderCommentListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * 描述： 评价列表
 */
public class OrderCommentVM extends RefreshVM<OrderCommentListVM, OrderCommentListModel> {

    private OrderCommentActivity activity;

    public OrderCommentVM(OrderCommentActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected OnItemBindClass<ListVM> getItemBinding() {
        // Binds each OrderCommentListVM row to the item_order_comment layout.
        return new OnItemBindClass<ListVM>().map(OrderCommentListVM.class, 5, R.layout.item_order_comment);
    }

    @Override
    protected MergeObservableList<ListVM> getMergeObservableList() {
        // The merged list holds only diffItems, with no extra sections around it.
        return new MergeObservableList<ListVM>()
                .insertList(diffItems);
    }

    @Override
    protected DiffObservableList<OrderCommentListVM> getDiffObservableList() {
        // OrderCommentListVM.DIFF_CALLBACK decides which rows match when a new list is applied.
        return new DiffObservableList<>(OrderCommentListVM.DIFF_CALLBACK);
    }

    @Override
    protected void onError(Throwable ex) {
        // Errors show the exception message as a toast and nothing else.
        UIUtils.toastMessage(ex.getMessage());
    }

    @Override
    protected List<OrderCommentListVM> updateVMList(List<OrderCommentListModel> model) {
        List<OrderCommentListVM> list = new ArrayList<>();
        for (OrderCommentListModel data : model) {
            list.add(new OrderCommentListVM(data));
        }
        return list;
    }

    @Override
    protected Observable<BaseModel<List<OrderCommentListModel>>> getApi(int page) {
        // Type 0 loads evaluations for one order.
        if (activity.getType() == 0) {
            JSONObject params = new JSONObject();
            params.put("orderId", activity.getOrderId());
            params.put("currentPage", page);
            return HttpClient.getApi(OrderApi.class).getEvaluations(params);
        } else if (activity.getType() == 1) {
            JSONObject params = new JSONObject();
            params.put("skillId", activity.getSkillId());
            params.put("beEvaluateId", activity.getEvaluatedUserId());
            params.put("currentPage", page);
            return HttpClient.getApi(OrderApi.class).getSkillEvaluations(params);

        } else {
            JSONObject params = new JSONObject();
            params.put("beUserId", activity.getEvaluatedUserId());
            params.put("currentPage", page);
            return HttpClient.getApi(OrderApi.class).getUserEvaluations(params);
        }
    }

    /**
     * Left empty, so no extra work is done in this class when a page arrives.
     */
    @Override
    protected void onNext(List<OrderCommentListModel> items) {

    }

}
