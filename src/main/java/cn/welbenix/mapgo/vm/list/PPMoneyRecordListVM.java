/*
 * Wraps one coin record for display. The constructor copies the title, date and amount from the
 * model into observable fields, and DIFF_CALLBACK lets a DiffObservableList match rows by model id
 * and detect changes through model equality.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.order.PPMoneyRecordListModel;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * 泡泡币 记录 查看列表项VM
 */
public class PPMoneyRecordListVM extends ListVM {
    //标题
    public final ObservableField<String> titleField = new ObservableField<>();

    // 创建时间
    public final ObservableField<String>createTimeField = new ObservableField<>();

    //泡泡币数量
    public final ObservableField<String> amountField = new ObservableField<>();

    /**
     * areItemsTheSame pairs old and new rows by id, and areContentsTheSame decides with the
     * model's equals whether a paired row needs re-binding.
     */
    public static final DiffObservableList.Callback<PPMoneyRecordListVM> DIFF_CALLBACK = new DiffObservableList.Callback<PPMoneyRecordListVM>() {
        @Override
        public boolean areItemsTheSame(PPMoneyRecordListVM oldItem, PPMoneyRecordListVM newItem) {
            return oldItem.model.getId() == newItem.model.getId();
        }

        @Override
        public boolean areContentsTheSame(PPMoneyRecordListVM oldItem, PPMoneyRecordListVM newItem) {
            return oldItem.model.equals(newItem.model);
        }
    };

    private PPMoneyRecordListModel  model;

    public PPMoneyRecordListVM(PPMoneyRecordListModel model) {

        // A null model returns before anything is stored, so the three fields stay unset.
        if (model == null) {
            return;
        }
        this.model = model;

        titleField.set(model.getTitle());
        createTimeField.set(model.getDate());
        amountField.set(model.getMoney());
    }
}
