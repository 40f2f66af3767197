/*
 * Turns a list of picture strings for a topic comment into one grid item each. Each item gets its
 * index, the whole list and the card id as text, and the block is hidden when there are no
 * pictures.
 */
package cn.welbenix.mapgo.vm.include;

import android.databinding.ObservableField;

import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.IncludeItemTopicDetailsCPListVM;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
* 描述:话题评论列表几条公用的VM
*/
public class IncludeItemTopicDetailsCPVM extends BaseRvVM {
    public ObservableField<Boolean> isVisibleField = new ObservableField<>(true);

    public void setData(ArrayList<String> commentArray, long topicCardId) {

        // With no pictures the block is hidden and no items are added.
        if (commentArray == null || commentArray.size() == 0) {
            isVisibleField.set(false);
            return;
        }
        // Items are never cleared here, so a second call appends a second set of pictures.
        int size = commentArray.size();
        for (int i = 0; i < size; i++) {
            IncludeItemTopicDetailsCPListVM includeItemTopicDetailsCPListVM = new IncludeItemTopicDetailsCPListVM();
            includeItemTopicDetailsCPListVM.topicCardIdField.set(String.valueOf(topicCardId));
            includeItemTopicDetailsCPListVM.picField.set(commentArray.get(i));
            // Each item keeps its own index together with the shared full list, so it knows where
            // it sits within all the pictures.
            includeItemTopicDetailsCPListVM.setIndex(i);
            includeItemTopicDetailsCPListVM.setArrayList(commentArray);
            items.add(includeItemTopicDetailsCPListVM);
        }
    }

    public OnItemBind<IncludeItemTopicDetailsCPListVM> onItemBind = new OnItemBind<IncludeItemTopicDetailsCPListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, IncludeItemTopicDetailsCPListVM item) {
            // All pictures use the same item layout.
            itemBinding.set(5, R.layout.item_topic_details_comment_pic);
        }
    };
}
