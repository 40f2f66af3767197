/*
 * Wraps one OrderCommentListModel as a bound review row showing the reviewer's avatar, name,
 * comment time, star score and text.
 */
package cn.welbenix.mapgo.vm.list;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.model.order.OrderCommentListModel;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

public class OrderCommentListVM extends ListVM {

    public final ObservableField<String> avatarField = new ObservableField<>();
    public final ObservableField<String> nickNameField = new ObservableField<>();
    public final ObservableField<String> timeField = new ObservableField<>();
    public final ObservableInt ratingStarField = new ObservableInt(0);
    public final ObservableField<String> commentContentField = new ObservableField<>();

    private OrderCommentListModel model;

    public static final DiffObservableList.Callback<OrderCommentListVM> DIFF_CALLBACK = new DiffObservableList.Callback<OrderCommentListVM>() {

        @Override
        public boolean areItemsTheSame(OrderCommentListVM oldItem, OrderCommentListVM newItem) {
            // Identity and content both rest on model equality, so a comment whose model changes
            // is treated as a different item and removed and reinserted rather than rebound.
            return oldItem.model.equals(newItem.model);
        }

        @Override
        public boolean areContentsTheSame(OrderCommentListVM oldItem, OrderCommentListVM newItem) {
            return oldItem.model.equals(newItem.model);
        }
    };

    public OrderCommentListVM(OrderCommentListModel model){

        // A null model returns early: the fields keep their defaults (rating 0) and model stays
        // null.
        if(null == model)
            return;

        this.model = model;

        avatarField.set(model.getAvatar());
        nickNameField.set(model.getName());
        timeField.set(model.getCommentTime());
        // getScore feeds the star count directly, and no range is enforced here.
        ratingStarField.set(model.getScore());
        commentContentField.set(model.getContent());

    }

}
