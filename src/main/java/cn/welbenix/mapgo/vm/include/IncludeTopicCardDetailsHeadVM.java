/*
 * Holds the header of a topic card detail: user icon, name, creation time and id as bindable
 * fields, plus a picture strip built as one TopicCardDetailsHeadPicListVM per URL in the inherited
 * items list.
 */
package cn.welbenix.mapgo.vm.include;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.TopicCardDetailsHeadPicListVM;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class IncludeTopicCardDetailsHeadVM extends BaseRvVM {

    public ObservableField<String> userIconField = new ObservableField<>();
    public ObservableField<String> createTimeField = new ObservableField<>();
    public ObservableField<String> userNameField = new ObservableField<>();
    public ObservableField<String> idField = new ObservableField<>();
    private ArrayList<String> arrayList;

    public final OnItemBind itemBind = new OnItemBind() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, Object item) {
            // Every picture uses the same layout, bound under variable id 5.
            itemBinding.set(5, R.layout.item_topic_card_details_head_pic);
        }
    };

    public void setData(ArrayList<String> arrayList) {
        // A null list is ignored. Items are appended without clearing, so a second call adds the
        // pictures again. Each item gets its index and the full list.
        if (arrayList == null) {
            return;
        }
        this.arrayList = arrayList;
        int size = arrayList.size();

        for (int i = 0; i < size; i++) {
            TopicCardDetailsHeadPicListVM itemVM = new TopicCardDetailsHeadPicListVM();
            itemVM.picField.set(arrayList.get(i));
            itemVM.setIndex(i);
            itemVM.setArrayList(arrayList);
            items.add(itemVM);
        }
    }
}
