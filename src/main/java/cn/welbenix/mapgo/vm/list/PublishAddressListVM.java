/*
 * One POI row in the address picker. It shows "city.title", or just the title when the city is
 * empty, and shows a tick when that label equals the address passed in. Tapping returns the label
 * to the opening activity and closes it.
 */
package cn.welbenix.mapgo.vm.list;

import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.utils.CallUtil;
import cn.welbenix.mapgo.view.activity.PublishAddressActivity;

import com.amap.api.services.core.PoiItem;

public class PublishAddressListVM extends ListVM {
    public final ObservableField<String> addressField = new ObservableField<>();
    public final ObservableBoolean isShowTick = new ObservableBoolean(false);
    private String cityName="";
    private PoiItem poiItem;
    private PublishAddressActivity activity;


    /**
     * The tick test builds the same label that is displayed. A POI with city "A" and title "B" is
     * ticked only when address is "A.B". The address and poiItem must not be null.
     */
    public PublishAddressListVM(PublishAddressActivity activity, PoiItem poiItem, String address) {
        this.poiItem = poiItem;
        this.activity = activity;
        if (TextUtils.isEmpty(poiItem.getCityName())) {
            if (address.equals(poiItem.getTitle())) {
                isShowTick.set(true);
            }
        } else {
            if (address.equals(poiItem.getCityName() + "." + poiItem.getTitle())) {
                isShowTick.set(true);
            }
        }

        cityName=poiItem.getCityName();

        if (TextUtils.isEmpty(cityName)) {
            addressField.set(poiItem.getTitle());
        } else {
            addressField.set(poiItem.getCityName() + "." + poiItem.getTitle());
        }
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * Returns the displayed label under "itemName" with result code 200. The finish is deferred
     * through CallUtil.asyncCall with 50, after the tick has been set.
     */
    public void clickItem() {
        isShowTick.set(true);
        Intent intent = new Intent();
        intent.putExtra("itemName",addressField.get());
        activity.setResult(200,intent);
        CallUtil.asyncCall(50, () ->  activity.finish());
    }
}
