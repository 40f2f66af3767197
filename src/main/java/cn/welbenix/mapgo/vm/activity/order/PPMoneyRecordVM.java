/*
 * Feeds a paged list of coin records through RefreshVM. getApi asks OrderApi.getVirtualCoin for a
 * page, updateVMList wraps each record in a row VM, and the merge list exposes diffItems to the
 * adapter. Errors appear as a toast, and onNext adds nothing of its own.
 */
package cn.welbenix.mapgo.vm.activity.order;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.model.order.PPMoneyRecordListModel;
import cn.welbenix.mapgo.view.activity.order.PPMoneyRecordActivity;
import cn.welbenix.mapgo.vm.base.RefreshVM;
import cn.welbenix.mapgo.vm.list.PPMoneyRecordListVM;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.collections.MergeObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class PPMoneyRecordVM extends RefreshVM<PPMoneyRecordListVM,PPMoneyRecordListModel> {

    public PPMoneyRecordVM(PPMoneyRecordActivity activity) {
        super(activity);
    }

    @Override
    protected OnItemBindClass<ListVM> getItemBinding() {
        // Rows bind to item_ppmoney_record under variable id 5.
        return new OnItemBindClass<ListVM>().map(PPMoneyRecordListVM.class, 5, R.layout.item_ppmoney_record);
    }

    @Override
    protected DiffObservableList<PPMoneyRecordListVM> getDiffObservableList() {
        return new DiffObservableList<>(PPMoneyRecordListVM.DIFF_CALLBACK);
    }

    @Override
    protected MergeObservableList<ListVM> getMergeObservableList() {
        // Only diffItems is inserted, so the adapter shows record rows alone.
        return new MergeObservableList<ListVM>().insertList(diffItems);
    }

    @Override
    protected void onNext(List<PPMoneyRecordListModel> moneyRecordListModels) {

    }

    @Override
    protected void onError(Throwable throwable) {
        UIUtils.toastMessage(throwable.getMessage());
    }

    @Override
    protected List<PPMoneyRecordListVM> updateVMList(List<PPMoneyRecordListModel> list) {
        List<PPMoneyRecordListVM> listVMS = new ArrayList<>();
        for (PPMoneyRecordListModel model : list){
            listVMS.add(new PPMoneyRecordListVM(model));
        }
        return listVMS;
    }

    @Override
    protected Observable<BaseModel<List<PPMoneyRecordListModel>>> getApi(int page) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("currentPage",page);
        return HttpClient.getApi(OrderApi.class).getVirtualCoin(jsonObject);
    }
}
