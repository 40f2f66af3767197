package cn.welbenix.mapgo.widgets.linear;

/**
 * Told by a {@link LinearAdapter} when its data changed.
 */
public interface DataObserver {
    void onChanged();
}
