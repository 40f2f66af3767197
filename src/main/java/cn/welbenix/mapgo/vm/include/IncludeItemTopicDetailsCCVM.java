/*
 * Builds the short reply preview under one topic comment: at most three reply rows, or two reply
 * rows plus a "more" row. Each row copies the topic id, card id and sensors model when setData
 * creates it, so those setters should run first. setDiscoverSensorsModel also updates rows that
 * already exist. The onItemBind callback gives position 2 its own layout when the stored
 * commentNum is above 3.
 */
package cn.welbenix.mapgo.vm.include;

import android.databinding.ObservableField;

import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.discover.TopicDetailsReplyCommentModel;
import cn.welbenix.mapgo.sensors.map.DiscoverSensorsModel;
import cn.welbenix.mapgo.vm.list.IncludeItemTopicDetailsCCListVM;

import java.util.ArrayList;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
* 描述:话题评论的 几个回复的公用VM
*/
public class IncludeItemTopicDetailsCCVM extends BaseRvVM {
    /**
     * setData only ever changes this to false, for an empty reply list.
     */
    public ObservableField<Boolean> isVisibleField = new ObservableField<>(true);
    private DiscoverSensorsModel discoverSensorsModel;
    private String topicId;
    private long commentNum;
    private String topicCardId;

    public DiscoverSensorsModel getDiscoverSensorsModel() {
        return discoverSensorsModel;
    }

    public void setDiscoverSensorsModel(DiscoverSensorsModel discoverSensorsModel) {
        this.discoverSensorsModel = discoverSensorsModel;
        // Assumes every item is an IncludeItemTopicDetailsCCListVM, which is all setData adds.
        for (Object vm : items) {
            ((IncludeItemTopicDetailsCCListVM) vm).setDiscoverSensorsModel(discoverSensorsModel);
        }
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    /**
     * onItemBind reads this field, not the commentNum argument of setData, so callers keep the two
     * equal for the layout to match the rows.
     */
    public long getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(long commentNum) {
        this.commentNum = commentNum;
    }

    public String getTopicCardId() {
        return topicCardId;
    }

    public void setTopicCardId(String topicCardId) {
        this.topicCardId = topicCardId;
    }

    public void setData(ArrayList<TopicDetailsReplyCommentModel> list, long commentNum) {
        // An empty or null list hides the block and leaves the existing items in place.
        if (list == null || list.size() == 0) {
            isVisibleField.set(false);
            return;
        }
        // Cleared on each call, so calling setData again replaces the rows instead of adding to
        // them.
        items.clear();
        int size = list.size();

        // More than 3 replies shows only 2, leaving index 2 free for the "more" row. Exactly 3
        // shows all three unless the total passed in is above 3.
        if (size > 3 || (size == 3 && commentNum > 3)) {
            // For example, 5 replies with commentNum 5 give two reply rows plus the "more" row,
            // three items in all. 3 replies with commentNum 3 give three reply rows and no "more"
            // row.
            size = 2;
        }
        for (int i = 0; i < size; i++) {
            IncludeItemTopicDetailsCCListVM includeItemTopicDetailsCCListVM = new IncludeItemTopicDetailsCCListVM(list.get(i));
            includeItemTopicDetailsCCListVM.setDiscoverSensorsModel(discoverSensorsModel);
            includeItemTopicDetailsCCListVM.setTopicCardId(topicCardId);
            includeItemTopicDetailsCCListVM.setTopicId(topicId);
            // Every row gets the same text, built from the total commentNum rather than from its
            // own reply.
            String commentSize = String.format(BaseConfig.getContext().getString(R.string.topic_details_card_reply_comment_size), commentNum);
            includeItemTopicDetailsCCListVM.commentSizeField.set(commentSize);
            items.add(includeItemTopicDetailsCCListVM);
        }

        // The "more" row carries no reply model; with two reply rows before it, it always lands at
        // position 2.
        if (commentNum > 3) {
            IncludeItemTopicDetailsCCListVM includeItemTopicDetailsCCListVM = new IncludeItemTopicDetailsCCListVM(null);
            includeItemTopicDetailsCCListVM.setDiscoverSensorsModel(discoverSensorsModel);
            includeItemTopicDetailsCCListVM.setTopicCardId(topicCardId);
            includeItemTopicDetailsCCListVM.setTopicId(topicId);
            String commentSize = String.format(BaseConfig.getContext().getString(R.string.topic_details_card_reply_comment_size), commentNum);
            includeItemTopicDetailsCCListVM.commentSizeField.set(commentSize);
            items.add(includeItemTopicDetailsCCListVM);
        }
    }



    public final OnItemBind<IncludeItemTopicDetailsCCListVM> onItemBind = new OnItemBind<IncludeItemTopicDetailsCCListVM>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, IncludeItemTopicDetailsCCListVM item) {
            // Position 2 is the "more" row only when commentNum is above 3, matching the cap of
            // two reply rows in setData.
            if (position == 2 && commentNum > 3)
                itemBinding.set(5, R.layout.item_topic_details_comment_card_exceed_three);
            else
                itemBinding.set(5, R.layout.item_topic_details_comment_card);
        }
    };
}
