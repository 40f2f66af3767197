package cn.welbenix.mapgo.Controller.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import cn.welbenix.mapgo.Widget.item.ItemView;

/**
 * ListView adapter of the older screens: the factory makes each row, an ItemView, which the
 * adapter binds to its item. It shows the list it is given, not a copy.
 */
public class ConversationAdapter<T> extends BaseAdapter {

    private final BubbleAdapter.ItemFactory factory;
    private List<T> data = new ArrayList<>();

    public ConversationAdapter(BubbleAdapter.ItemFactory factory) {
        this.factory = factory;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemView<T> row = convertView instanceof ItemView ? (ItemView<T>) convertView : (ItemView<T>) factory.create();
        row.bind(position, getItem(position));
        return row;
    }
}
