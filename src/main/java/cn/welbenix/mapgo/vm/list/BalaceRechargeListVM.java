/*
 * Presents one recharge option on the wallet screen. The amount, an optional bonus label and the
 * selected flag come from BalanceRechargeListModel at construction. A tap is handed to the owning
 * BalanceRechargeVM, and DIFF_CALLBACK lets a DiffObservableList match rows by model id when the
 * option list is replaced.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.order.BalanceRechargeListModel;
import cn.welbenix.mapgo.vm.activity.order.BalanceRechargeVM;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * 描述： 我的钱包充值界面
 */
public class BalaceRechargeListVM extends ListVM {
    public final ObservableField<String> ppCoinField = new ObservableField<>();
    public final ObservableField<String> realMoneyField = new ObservableField<>();
    public final ObservableBoolean isTagSelected = new ObservableBoolean(false);
    public final ObservableBoolean isShowRight = new ObservableBoolean(false);
    private BalanceRechargeVM vm;
    private BalanceRechargeListModel model;

    public BalaceRechargeListVM(BalanceRechargeVM vm, BalanceRechargeListModel model) {
        // A null model leaves every field at its default and vm unset.
        if (model == null) {
            return;
        }
        this.vm = vm;
        this.model = model;
        ppCoinField.set(FormatUtils.formatShort(model.getMoney()) + "元");
        // A zero bonus hides the right-side label; any other value shows it with the formatted
        // bonus amount.
        if (model.getGiveMoney() == 0) {
            isShowRight.set(false);
        } else {
            isShowRight.set(true);
            realMoneyField.set("送" + FormatUtils.formatShort(model.getGiveMoney()) + "元");
        }
        isTagSelected.set(model.isSelected());
    }

    /**
     * Selection is decided by the parent VM, which receives the model rather than this row.
     */
    public void clickTag() {
        vm.clickTag(model);
    }

    /**
     * Rows are the same item when their model ids match, and unchanged when the models are equal.
     */
    public static final DiffObservableList.Callback<BalaceRechargeListVM> DIFF_CALLBACK = new DiffObservableList.Callback<BalaceRechargeListVM>() {
        @Override
        public boolean areItemsTheSame(BalaceRechargeListVM oldVm, BalaceRechargeListVM newVm) {
            return oldVm.model.getId() == newVm.model.getId();
        }

        @Override
        public boolean areContentsTheSame(BalaceRechargeListVM oldVm, BalaceRechargeListVM newVm) {
            return oldVm.model.equals(newVm.model);
        }
    };
}
