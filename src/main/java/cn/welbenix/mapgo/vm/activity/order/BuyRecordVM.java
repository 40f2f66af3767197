/*
 * Supplies the purchase-record list to RefreshVM: the layout that renders each row, the observable
 * lists that hold the rows, how one page of models becomes row VMs, and the request for a given
 * page. Each method overrides a RefreshVM hook, and this class keeps no fields of its own.
 */
package cn.welbenix.mapgo.vm.activity.order;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.model.order.BuyRecordListModel;
import cn.welbenix.mapgo.view.activity.order.BuyRecordActivity;
import cn.welbenix.mapgo.vm.base.RefreshVM;
import cn.welbenix.mapgo.vm.list.BuyRecordListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * 功能: 购买记录
 */
public class BuyRecordVM extends
        RefreshVM<BuyRecordListVM, BuyRecordListModel> {

    public BuyRecordVM(BuyRecordActivity activity) {
        super(activity);
    }

    @Override
    protected OnItemBindClass<ListVM> getItemBinding() {
        return new OnItemBindClass<ListVM>().map(BuyRecordListVM.class, 5, R.layout.item_buy_record);
    }

    @Override
    protected MergeObservableList<ListVM> getMergeObservableList() {
        // Wraps the inherited diffItems, so that list must already exist when this method is
        // called.
        return new MergeObservableList<ListVM>().insertList(diffItems);
    }

    @Override
    protected DiffObservableList<BuyRecordListVM> getDiffObservableList() {
        return new DiffObservableList<>(BuyRecordListVM.DIFF_CALLBACK);
    }

    @Override
    protected void onError(Throwable error) {
        UIUtils.toastMessage(error.getMessage());
    }

    @Override
    protected void onNext(List models) {

    }

    @Override
    protected List<BuyRecordListVM> updateVMList(List<BuyRecordListModel> models) {
        // Creates one row VM per model, in response order; an empty page gives an empty list.
        List<BuyRecordListVM> itemsList = new ArrayList<>();
        for (BuyRecordListModel model : models)
            itemsList.add(new BuyRecordListVM(model));
        return itemsList;
    }

    @Override
    protected Observable<BaseModel<List<BuyRecordListModel>>> getApi(int index) {
        JSONObject params = new JSONObject();
        // The page index is sent as currentPage unchanged, so page numbering follows whatever
        // index the caller passes.
        params.put("currentPage", index);
        return HttpClient.getApi(OrderApi.class).getBuyRecord(params);
    }
}
