/*
 * Shows one purchase-history entry, set once from BuyRecordListModel: its amount with the coin
 * suffix, and its creation time. DIFF_CALLBACK compares rows by model equality when the list is
 * replaced.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.order.BuyRecordListModel;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * 描述： 购买记录列表项
 */
public class BuyRecordListVM extends ListVM {
    public final ObservableField<String> consumeTitle = new ObservableField<>();
    public final ObservableField<String> consumeTime = new ObservableField<>();
    private BuyRecordListModel model;

    public BuyRecordListVM(BuyRecordListModel model) {
        // A null model leaves both fields empty.
        if (model == null) {
            return;
        }
        this.model = model;
        consumeTitle.set(model.getAmount() + "泡泡币");
        consumeTime.set(model.getCreateTime());

    }


    /**
     * Identity and content both use model equality, so an edited record counts as a removal plus
     * an insertion rather than a change.
     */
    public static final DiffObservableList.Callback<BuyRecordListVM> DIFF_CALLBACK = new DiffObservableList.Callback<BuyRecordListVM>() {
        @Override
        public boolean areItemsTheSame(BuyRecordListVM oldVm, BuyRecordListVM newVm) {
            return oldVm.model.equals(newVm.model);
        }

        @Override
        public boolean areContentsTheSame(BuyRecordListVM oldVm, BuyRecordListVM newVm) {
            return oldVm.model.equals(newVm.model);
        }
    };
}
