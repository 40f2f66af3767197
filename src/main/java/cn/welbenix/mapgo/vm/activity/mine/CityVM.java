/*
 * Lists the cities of one province. The province id and name come from the launching Intent: the
 * name becomes the title and the id is sent in the city request. A successful response replaces
 * the items with one CityListVM per city, each given the activity and the province name, and
 * itemBinding renders them with item_city. Loading starts in the constructor, so the activity's
 * intent and the binding must be ready when this VM is built.
 */
package cn.welbenix.mapgo.vm.activity.mine;

import android.content.Intent;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityCityBinding;
import cn.welbenix.mapgo.model.mine.CityHomeModel;
import cn.welbenix.mapgo.view.activity.mine.CityActivity;
import cn.welbenix.mapgo.vm.list.CityListVM;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class CityVM extends BaseRvVM<ListVM> {
    /**
     * Maps CityListVM items to R.layout.item_city under binding variable id 5; other ListVM
     * subclasses get no layout from this binding.
     */
    public final OnItemBindClass<ListVM> itemBinding = new OnItemBindClass<ListVM>()
            .map(CityListVM.class, 5, R.layout.item_city);
    private String provinceId;
    private String provinceName;

    private ActivityCityBinding cvb;
    private CityActivity       activity;
    public CityVM(CityActivity activity, ActivityCityBinding cvb){
        this.activity=activity;
        this.cvb=cvb;
        search();
    }

    public void search(){
        Intent intent = activity.getIntent();

        // Both extras are read again on each call to search, so a repeated call uses the same
        // intent values and reloads the same province.
        provinceId = intent.getStringExtra("province_id");
        provinceName = intent.getStringExtra("province_name");
        cvb.tvTitle.setText(provinceName);

        //获取城市
        JSONObject params = new JSONObject();
        // Only fastjson's JSONException during setup is caught here; request failures arrive in
        // onError2, which leaves the current list untouched.
        try {
            params.put("provinceId", provinceId);
            HttpClient.getApi(MineApi.class)
                    .getCity(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new BaseObserver<List<CityHomeModel>>() {
                        @Override
                        public void onNext2(@NonNull List<CityHomeModel> cityHomeModels) {
                            setdata(cityHomeModels);
                        }

                        @Override
                        public void onError2(@NonNull Throwable e) {
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Clears before adding, so a repeated search replaces the list instead of appending to it.
     * Cities keep the order of the response.
     */
    public void setdata(List<CityHomeModel> cityHomeModels){
        this.items.clear();
        for (int i = 0; i < cityHomeModels.size(); i++) {
            CityListVM listVM=new CityListVM(cityHomeModels.get(i),activity,provinceName);
            this.items.add(listVM);
        }
    }

    public void clickFinish(){

    }
    /**
     * Closes this screen through ActivityUtils.pop; clickFinish has no body.
     */
    public void clickCancel(){
        ActivityUtils.pop(activity);
    }
}
