/*
 * Wraps one complaint-reason TagModel as a selectable list item and hands its clicks to the parent
 * OrderComplainVM. DIFF_CALLBACK lets a DiffObservableList match old and new items when the list
 * is replaced.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.TagModel;
import cn.welbenix.mapgo.vm.activity.order.OrderComplainVM;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class OrderComplainTagListVM extends ListVM {


    public static final DiffObservableList.Callback<OrderComplainTagListVM> DIFF_CALLBACK = new DiffObservableList.Callback<OrderComplainTagListVM>() {
        @Override
        public boolean areItemsTheSame(OrderComplainTagListVM oldItem, OrderComplainTagListVM newItem) {
            // Items count as the same when their tag names are equal, so two tags with one name
            // are treated as a single entry.
            return oldItem.model.getTagName().equals(newItem.model.getTagName());
        }

        @Override
        public boolean areContentsTheSame(OrderComplainTagListVM oldItem, OrderComplainTagListVM newItem) {
            return oldItem.model.equals(newItem.model);
        }
    };

    public final ObservableBoolean isTagSelected = new ObservableBoolean(false);

    public final ObservableField<String> reasonField = new ObservableField<>();

    private OrderComplainVM vm;

    private TagModel model;

    /**
     * Both observables are filled only here from the model. A changed selection therefore appears
     * only through a new item, whose model areContentsTheSame then compares by equality.
     */
    public OrderComplainTagListVM(OrderComplainVM vm, TagModel model) {
        this.vm = vm;
        this.model = model;
        this.reasonField.set(model.getTagName());
        this.isTagSelected.set(model.isSelected());
    }

    public void itemClick() {
        vm.clickTag(model);

    }
}
