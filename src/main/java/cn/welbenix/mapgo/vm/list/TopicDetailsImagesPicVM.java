/*
 * Builds the item list for a topic's picture strip. setData turns each URL of a non-empty list
 * into one TopicDetailsImagesPicListVM item and replaces any earlier items; a null or empty list
 * hides the strip through isVisibleField instead. itemBind binds every item, at any position, to
 * the same picture layout.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * 话题图片列表管理
 */
public class TopicDetailsImagesPicVM extends BaseRvVM {

    /**
     * Starts true, so the strip shows until setData sees no data; this class only ever sets it to
     * false.
     */
    public ObservableField<Boolean> isVisibleField = new ObservableField<>(true);

    public final OnItemBind<TopicDetailsImagesPicListVM> itemBind = new OnItemBind<TopicDetailsImagesPicListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, TopicDetailsImagesPicListVM item) {
            itemBinding.set(5, R.layout.item_topic_details_pic);
        }
    };

    public void setData(ArrayList<String> arrayList) {
        if (arrayList != null && arrayList.size() != 0) {
            // Clearing first makes each non-empty call replace the items rather than append; an
            // empty or null call keeps the old items.
            items.clear();
            TopicDetailsImagesPicListVM vm;
            for (int i = 0, size = arrayList.size(); i < size; i++) {
                vm = new TopicDetailsImagesPicListVM();
                vm.picField.set(arrayList.get(i));
                // Every item gets the same full list plus its own index, so the third of five
                // pictures holds index 2 and all five URLs.
                vm.setArrayList(arrayList);
                vm.setIndex(i);
                items.add(vm);
            }
        } else {
            isVisibleField.set(false);
        }
    }

}
