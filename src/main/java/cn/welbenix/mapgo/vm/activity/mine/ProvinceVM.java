/*
 * Backs a province picker. On construction it requests the province list with an empty JSON body,
 * and on success replaces items with one ProvinceListVM per ProvinceModel, each given the
 * activity. itemBinding maps that row type to item_province, and the request is bound to the
 * activity lifecycle.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityProvinceBinding;
import cn.welbenix.mapgo.model.mine.ProvinceModel;
import cn.welbenix.mapgo.view.activity.mine.ProvinceActivity;
import cn.welbenix.mapgo.vm.list.ProvinceListVM;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/***
 * 选择省份
 */
public class ProvinceVM extends BaseRvVM<ListVM> {

    private ProvinceActivity activity;
    private ActivityProvinceBinding cvb;
    private int editType,lastSize = 0;
    private String editContent;


    /**
     * Only ProvinceListVM rows are mapped, so any other ListVM placed in items has no layout.
     */
    public final OnItemBindClass<ListVM> itemBinding = new OnItemBindClass<ListVM>()
            .map(ProvinceListVM.class, 5, R.layout.item_province);

    public ProvinceVM(ProvinceActivity activity, ActivityProvinceBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        // The fetch starts inside the constructor, so the activity must already be able to bind
        // lifecycles at that point.
        search();
    }

    public void search() {

        final JSONObject jsonObject = new JSONObject();

        // Only a JSONException thrown while building the call is caught here. Network errors reach
        // onError2, which ignores them and leaves the list unchanged.
        try {
            HttpClient.getApi(MineApi.class)
                    .getProvince(jsonObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<List<ProvinceModel>>() {
                        @Override
                        public void onNext2(@NonNull List<ProvinceModel> model) {
                            setdata(model);
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {

                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setdata(List<ProvinceModel> data){
        // Clears before adding, so each successful load replaces all rows, keeping the server's
        // order.
        items.clear();
        for (int i = 0; i < data.size(); i++) {
            ProvinceListVM listVM = new ProvinceListVM(data.get(i),activity);
            items.add(listVM);
        }

    }

    public void clickCancel() {
        ActivityUtils.pop(activity);
    }

    public void clickFinish() {
    }

}
