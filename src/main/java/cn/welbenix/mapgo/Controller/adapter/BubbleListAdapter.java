/*
 * Adapts a list of bubbles that the caller owns, without copying it, for a list view; each row is
 * a bubble row view of the Widget package, sized to the given width and bound to its bubble. Every
 * notify with the list empty calls the empty listener with this adapter, not only the first time
 * the list becomes empty.
 */
package cn.welbenix.mapgo.Controller.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.welbenix.base.callback.ResultCallback;
import cn.welbenix.mapgo.model.PublishRequest;

/**
 * A user's bubbles in a list, each row a picture as wide as given with its text. When the list
 * turns out empty after a change, the empty listener hears of it.
 */
public class BubbleListAdapter extends BaseAdapter {

    private final Context context;
    private final List<PublishRequest> bubbles;
    private final int itemWidth;
    private ResultCallback<Object> onEmpty;

    public BubbleListAdapter(Context context, List<PublishRequest> bubbles, int itemWidth) {
        this.context = context;
        this.bubbles = bubbles;
        this.itemWidth = itemWidth;
    }

    public void setOnEmptyListener(ResultCallback<Object> onEmpty) {
        this.onEmpty = onEmpty;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (bubbles.isEmpty() && onEmpty != null) {
            onEmpty.onResult(this);
        }
    }

    @Override
    public int getCount() {
        return bubbles.size();
    }

    @Override
    public PublishRequest getItem(int position) {
        return bubbles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the bubbles' own ids rather than positions.
        return bubbles.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row of the right type is bound again; otherwise a new one is made, given a
        // listener of an index that does nothing.
        cn.welbenix.mapgo.Widget.bubble.BubbleListAdapter row = convertView instanceof cn.welbenix.mapgo.Widget.bubble.BubbleListAdapter
                ? (cn.welbenix.mapgo.Widget.bubble.BubbleListAdapter) convertView
                : new cn.welbenix.mapgo.Widget.bubble.BubbleListAdapter(context, index -> { });
        // Set on every call, so a recycled row also takes this adapter's width.
        row.setLayoutParams(new android.widget.AbsListView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.bind(position, getItem(position));
        return row;
    }
}
