/*
 * Wraps one coupon from a CouponListModel as a list item, formatting the price, expiry text and
 * minimum-spend text and choosing an enabled or disabled background from the coupon status. A tap
 * hands the model back to the owning DiscountCouponVM through clickCoupon. DIFF_CALLBACK lets a
 * DiffObservableList treat two items as the same, and unchanged, whenever their models are equal.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.order.CouponListModel;
import cn.welbenix.mapgo.vm.activity.order.DiscountCouponVM;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class DiscountCouponListVM extends ListVM {
    private DiscountCouponVM vm ;
    private CouponListModel model ;
    /**
     * Keeps this default background only when the constructor returns early on a null model.
     */
    public final ObservableInt couponBgField = new ObservableInt(R.drawable.bg_coupon_enable_311);
    public final ObservableField<String> couponName = new ObservableField<>() ;
    public final ObservableField<String> minStandardField = new ObservableField<>() ;
    public final ObservableField<String> validTimeToField = new ObservableField<>() ;
    public final ObservableField<String> priceField = new ObservableField<>() ;
    public final ObservableBoolean isCouponEnabled = new ObservableBoolean(true) ;

    public DiscountCouponListVM(DiscountCouponVM vm ,CouponListModel model) {
        // A null model leaves every field at its default, and vm and model stay unset.
        if (null==model)return;
        this.vm = vm ;
        this.model = model ;
        priceField.set(FormatUtils.getPoint2(model.getPrice()));
        validTimeToField.set("有效期至 "+model.getVaildTime());
        // For a minimum of 100, this reads "结算时满" + formatShort(100) + "元可用".
        minStandardField.set("结算时满"+ FormatUtils.formatShort(model.getMinStandard())+"元可用");

        // Only status 0 is usable, with the bg_coupon_320 background; any other status disables
        // the coupon and uses bg_coupon_disable_311.
        if(model.getStatus()==0){
            isCouponEnabled.set(true);
            couponBgField.set(R.drawable.bg_coupon_320);
        }else{
            isCouponEnabled.set(false);
            couponBgField.set(R.drawable.bg_coupon_disable_311);
        }
    }

    public void itemClick() {
        vm.clickCoupon(model);
    }

    /**
     * Both checks compare the models with equals, so an item whose model equals the old one is
     * neither moved nor redrawn.
     */
    public static final DiffObservableList.Callback<DiscountCouponListVM> DIFF_CALLBACK = new DiffObservableList.Callback<DiscountCouponListVM>() {
        @Override
        public boolean areItemsTheSame(DiscountCouponListVM oldItem, DiscountCouponListVM newItem) {
            return oldItem.model.equals(newItem.model) ;
        }

        @Override
        public boolean areContentsTheSame(DiscountCouponListVM oldItem, DiscountCouponListVM newItem) {
            return oldItem.model.equals(newItem.model);
        }
    };
}
