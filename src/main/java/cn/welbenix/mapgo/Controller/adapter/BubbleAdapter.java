package cn.welbenix.mapgo.Controller.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.Widget.item.ItemView;

/**
 * RecyclerView adapter of the older screens. The factory makes each row (an ItemView, which the
 * adapter binds to its item); without one a row is a text of the item. The adapter shows the list
 * it is given, not a copy, so callers change that list and then notify.
 */
public class BubbleAdapter<T> extends RecyclerView.Adapter<BubbleAdapter.Holder> {

    public interface ItemFactory {
        Object create();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object item);
    }

    private ItemFactory factory;
    private OnItemClickListener clickListener;
    private List<T> data = new ArrayList<>();

    public BubbleAdapter(ItemFactory factory) {
        this.factory = factory;
    }

    public BubbleAdapter(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setItems(List<T> items) {
        setData(items);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = factory != null ? (View) factory.create() : new TextView(parent.getContext());
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Holder holder, int position) {
        T item = data.get(position);
        if (holder.itemView instanceof ItemView) {
            ((ItemView<T>) holder.itemView).bind(position, item);
        } else if (holder.itemView instanceof TextView) {
            ((TextView) holder.itemView).setText(String.valueOf(item));
        }
        if (clickListener != null) {
            holder.itemView.setOnClickListener(v -> clickListener.onItemClick(holder.getAdapterPosition(),
                    data.get(holder.getAdapterPosition())));
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
