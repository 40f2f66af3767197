/*
 * Backs a screen that lists nearby places to choose a publish address from. The constructor reads
 * the previous address, the coordinates and an optional pick callback from the launching intent,
 * shows a progress HUD, then starts an asynchronous AMap POI search around those coordinates. The
 * search answers through onPoiSearched, which fills the inherited items list with a fixed "不显示位置"
 * row, an optional current-location row and the found POIs, then dismisses the HUD. sendAdress
 * forwards a chosen name to the callback.
 */
package cn.welbenix.mapgo.vm.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import cn.welbenix.base.callback.IAddressPickCallBack;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.utils.ToastUtils;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.widget.ProgressHUD;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.databinding.ActivityPublishaddressBinding;
import cn.welbenix.mapgo.view.activity.PublishAddressActivity;
import cn.welbenix.mapgo.vm.list.PublishAddressListVM;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class PublishAddressActivityVM extends BaseRvVM<ListVM> implements PoiSearch.OnPoiSearchListener {
    private PublishAddressActivity activity;
    private ActivityPublishaddressBinding binding;
    private PoiResult poiResult;
    private PoiSearch.Query query;
    private PoiSearch search;
    private List<PoiItem> poiItems;
    /**
     * The constructor replaces this with the intent extra, so it becomes null when that extra is
     * absent. Every row receives this value.
     */
    private String addressName ="";
    private ProgressHUD progressHUD;

    private IAddressPickCallBack addressPickCallBack;
    /**
     * Center of the POI search, read from intent extras that default to 0.
     */
    private double lng,lat;

    /**
     * Only rows whose view type is 0 get a layout. The 5 passed with the layout is the binding
     * variable id that receives the row.
     */
    public final OnItemBind<ListVM> itemBinding = new OnItemBind<ListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, ListVM item) {
            //地址item
            if (item.getViewType() == 0) {
                itemBinding.set(5, R.layout.item_publish_address);
            }
        }
    };

    public PublishAddressActivityVM(PublishAddressActivity activity, ActivityPublishaddressBinding binding) {
        this.activity = activity;
        this.binding = binding;

        addressName = activity.getIntent().getStringExtra("intent_address");
        lng = activity.getIntent().getDoubleExtra("extra_intent_lng",0);
        lat = activity.getIntent().getDoubleExtra("extra_intent_lat",0);

        // The callback arrives as a Serializable inside a nested bundle. Without that bundle it
        // stays null.
        Bundle bundle = activity.getIntent().getBundleExtra("address");
        if(bundle != null){
            Serializable serializable = bundle.getSerializable("address");
            if(serializable != null){
                addressPickCallBack = (IAddressPickCallBack) serializable;
            }
        }


        // The HUD must exist before initPoiSearch runs, because that method may dismiss it at
        // once. Cancelling the HUD also dismisses it.
        progressHUD = ProgressHUD.showAlways(activity, true, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                progressHUD.dismiss();
            }
        });
        initPoiSearch();
    }

    /**
     * 初始化高德
     */
    private void initPoiSearch() {
        poiItems = new ArrayList<>();
        // Uses an empty keyword with the "商务住宅" POI type, limited to the configured city, and asks
        // for one page of up to 200 results.
        query = new PoiSearch.Query("", "商务住宅", BaseConfig.getCityName());
        query.setPageNum(1);//设置想要返回的页码，默认为1
        query.setPageSize(200);

        // Without a stored location the search never starts, so the HUD is dismissed here instead
        // of in onPoiSearched, and the list stays empty.
        if(TextUtils.isEmpty(BaseConfig.getLatitude()) || TextUtils.isEmpty(BaseConfig.getLongitude())){
            progressHUD.dismiss();
            return;
        }

        search = new PoiSearch(activity, query);
        search.setOnPoiSearchListener(this);
        // The coordinates tested above come from BaseConfig, while the center of this radius-1000
        // circle is the intent's lat/lng.
        search.setBound(new PoiSearch.SearchBound(new LatLonPoint(lat, lng), 1000));
        search.searchPOIAsyn();
    }

    public void clickExit() {
        activity.finish();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only code 1000 leads to rows being added. Any other code just dismisses the HUD.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Comparing against the current query skips results that belong to a different
                // query.
                if (poiResult.getQuery().equals(query)) {
                    this.poiResult = poiResult;
                    poiItems = this.poiResult.getPois();// 取得poiitem数据
                    List<SuggestionCity> suggestionCities = this.poiResult.getSearchSuggestionCitys();// 当搜索不到poiitem数据时，会有搜索关键字相关的建议城市

                    if (poiItems != null && poiItems.size() > 0) {
                        // The first row is a fixed "不显示位置" choice with id "0", placed at the
                        // AppConfig coordinates. A row with id "1" showing the stored location
                        // address follows when one exists. For example, with an address stored and
                        // 3 POIs, the list gets 5 rows.
                        PoiItem item0 = new PoiItem("0",new LatLonPoint(Double.valueOf(AppConfig.getLatitude()),Double.valueOf(AppConfig.getLongitude())),"不显示位置","不显示位置");
                        items.add(new PublishAddressListVM(activity, item0 ,addressName));

                        if(!TextUtils.isEmpty(BaseConfig.getLocationAddress())){
                            PoiItem item1 = new PoiItem("1",new LatLonPoint(Double.valueOf(AppConfig.getLatitude()),Double.valueOf(AppConfig.getLongitude())), BaseConfig.getLocationAddress(), BaseConfig.getLocationAddress());
                            items.add(new PublishAddressListVM(activity, item1 ,addressName));
                        }

                         for (PoiItem pi : poiItems) {
                            items.add(new PublishAddressListVM(activity, pi ,addressName));
                        }

                    } else if (suggestionCities == null || suggestionCities.size() <= 0) {
                        ToastUtils.showShort("没有结果");
                    }
                }
            } else {
                ToastUtils.showShort("没有结果");
            }
            progressHUD.dismiss();
        } else {
            progressHUD.dismiss();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }


    /**
     * Hands the chosen name to the callback from the intent bundle, so that bundle must have been
     * present.
     */
    public void sendAdress(String addressName){
        addressPickCallBack.sendAddress(addressName);
    }

    @Override
    public void detach() {
        super.detach();
    }
}
