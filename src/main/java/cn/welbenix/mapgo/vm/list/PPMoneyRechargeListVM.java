/*
 * Wraps one coin-recharge option for a list driven by DiffObservableList. The constructor formats
 * the coin count, the price and any first-recharge bonus into observable fields. DIFF_CALLBACK
 * matches rows by model id and detects changes through model equality, and a tag click is
 * forwarded to the page VM together with this row's model.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.order.PPMoneyRechargeListModel;
import cn.welbenix.mapgo.vm.activity.order.PPMoneyReChargeVM;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * 充值泡泡币列表 列表项VM
 */
public class PPMoneyRechargeListVM extends ListVM {
    //泡泡币数量
    public final ObservableField<String> ppCoinField = new ObservableField<>();

    //充值泡泡币所用 真实金额
    public final ObservableField<String> realMoneyField = new ObservableField<>();

    //是否被选中
    public final ObservableBoolean isTagSelected = new ObservableBoolean(false);

    // 首次充值优惠
    public final ObservableBoolean isFirstRecharge = new ObservableBoolean(false);

    // 首次充值赠送的泡泡币 数量
    public final ObservableField<String> presentNum = new ObservableField<>();

    /**
     * Rows whose models have the same id count as one item. Their content is compared with the
     * model's equals, so a changed model makes the adapter re-bind that row.
     */
    public static final DiffObservableList.Callback<PPMoneyRechargeListVM> DIFF_CALLBACK = new DiffObservableList.Callback<PPMoneyRechargeListVM>() {
        @Override
        public boolean areItemsTheSame(PPMoneyRechargeListVM oldItem, PPMoneyRechargeListVM newItem) {
            return oldItem.model.getId() == newItem.model.getId();
        }

        @Override
        public boolean areContentsTheSame(PPMoneyRechargeListVM oldItem, PPMoneyRechargeListVM newItem) {
            return oldItem.model.equals(newItem.model);
        }
    };
    /**
     * 充值泡泡币页面 VM
     */
    private PPMoneyReChargeVM vm;

    private PPMoneyRechargeListModel model;


    public PPMoneyRechargeListVM(PPMoneyReChargeVM vm, PPMoneyRechargeListModel model) {
        // With a null model the constructor returns at once, leaving every field unset and vm and
        // model null.
        if (model == null) {
            return;
        }
        this.vm = vm;
        this.model = model;

        ppCoinField.set(String.valueOf(model.getBubbleCoin()));
        realMoneyField.set(FormatUtils.formatShort(model.getRealMoney())+"元");
        isTagSelected.set(model.isSelected());
        // Any discountTimes above zero marks a first-recharge offer. For example, discountTimes 1
        // and awardBubbleCoin 50 give a bonus label with 50 between its prefix and suffix, while 0
        // leaves presentNum null.
        isFirstRecharge.set(model.getDiscountTimes()>0?true:false);
        presentNum.set(isFirstRecharge.get()?"送"+String.valueOf(model.getAwardBubbleCoin())+"泡泡币":null);
    }

    /**
     * Which tag ends up selected is decided by the page VM; this row only passes its own model.
     */
    public void clickTag() {
        vm.clickTag(model);
    }


}
