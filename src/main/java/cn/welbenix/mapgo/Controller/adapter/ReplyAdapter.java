/*
 * Lists CommentModel replies by handing view creation, binding and counting to an inner
 * BubbleAdapter that builds a CommentItemView for each row. The same replies list goes to both the
 * row factory and setData.
 */
package cn.welbenix.mapgo.Controller.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

import cn.welbenix.mapgo.Widget.item.CommentItemView;
import cn.welbenix.mapgo.model.CommentModel;

/**
 * The replies to the user, a comment row each.
 */
public class ReplyAdapter extends RecyclerView.Adapter<BubbleAdapter.Holder> {

    private final BubbleAdapter<CommentModel> rows;

    public ReplyAdapter(Context context, List<CommentModel> replies) {
        // Every row view is built with the whole replies list, not only its own item.
        rows = new BubbleAdapter<>(() -> new CommentItemView(context, replies));
        rows.setData(replies);
    }

    @Override
    public BubbleAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return rows.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BubbleAdapter.Holder holder, int position) {
        rows.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return rows.getItemCount();
    }
}
