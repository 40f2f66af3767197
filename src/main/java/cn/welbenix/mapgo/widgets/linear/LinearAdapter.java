package cn.welbenix.mapgo.widgets.linear;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of {@link LinearLayoutForListView}: one view per item, and the observers to tell when
 * the data changed.
 */
public abstract class LinearAdapter {

    private final List<DataObserver> observers = new ArrayList<>();

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract View getView(int position);

    public void registerDataObserver(DataObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void notifyDataSetChanged() {
        for (DataObserver observer : observers) {
            observer.onChanged();
        }
    }
}
