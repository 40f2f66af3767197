/*
 * Shows one list that the map screen's search filled, a row of text for each item; the subclass
 * names the list and the text of a row. The adapter is given that list itself, not a copy, so it
 * sees whatever changed in it since, and each resume redraws the rows to show it.
 */
package cn.welbenix.mapgo.Controller.Map;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import cn.welbenix.base.utils.DisplayUtils;
import cn.welbenix.mapgo.Controller.adapter.BubbleAdapter;
import cn.welbenix.mapgo.Widget.item.ItemView;
import cn.welbenix.mapgo.view.base.BaseFragment;

/**
 * A list of the map's list screen: what the map found last, a line of text a row.
 */
public abstract class NearbyListFragment<T> extends BaseFragment {

    private BubbleAdapter<T> adapter;

    /** What the map found last (a list of SearchStore). */
    protected abstract List<T> items();

    /** A row's text. */
    protected abstract String text(T item);

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // Each row is a Row made here; the adapter binds it, which puts the subclass's text of its
        // item in the row's text view.
        adapter = new BubbleAdapter<>(() -> new Row(inflater.getContext()));
        adapter.setData(items());
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the shared list, which the map may have changed while this page was hidden;
        // it needs the adapter that createContentView made.
        adapter.notifyDataSetChanged();
    }

    private class Row extends ItemView<T> {

        private final TextView textView;

        Row(Context context) {
            super(context);
            textView = new TextView(context);
            int padding = DisplayUtils.dp2px(context, 12);
            textView.setPadding(padding, padding, padding, padding);
            addView(textView);
        }

        @Override
        public void bind(int position, T item) {
            textView.setText(text(item));
        }
    }
}
