/*
 * Replaces me.tatarka.bindingcollectionadapter2.collections.DiffObservableList of the project's modified fork of
 * BindingCollectionAdapter2, which no registry serves. The diff is the support library's DiffUtil.
 */
package me.tatarka.bindingcollectionadapter2.collections;

import android.databinding.ListChangeRegistry;
import android.databinding.ObservableList;
import android.support.v7.util.DiffUtil;
import android.support.v7.util.ListUpdateCallback;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A list replaced as a whole by update(): the difference to the old content, found with the Callback, is reported
 * as insertions, removals, moves and changes, so a bound RecyclerView animates only the rows that changed.
 */
public class DiffObservableList<T> extends AbstractList<T> implements ObservableList<T> {

    private final Callback<T> callback;
    private final boolean detectMoves;
    private final ListChangeRegistry listeners = new ListChangeRegistry();
    private List<T> list = new ArrayList<>();

    private final ListUpdateCallback updateCallback = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            modCount++;
            listeners.notifyInserted(DiffObservableList.this, position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            modCount++;
            listeners.notifyRemoved(DiffObservableList.this, position, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            listeners.notifyMoved(DiffObservableList.this, fromPosition, toPosition, 1);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            listeners.notifyChanged(DiffObservableList.this, position, count);
        }
    };

    public DiffObservableList(Callback<T> callback) {
        this(callback, true);
    }

    public DiffObservableList(Callback<T> callback, boolean detectMoves) {
        this.callback = callback;
        this.detectMoves = detectMoves;
    }

    /** Makes newItems the content of this list and reports what differs from the old content. */
    public void update(List<T> newItems) {
        final List<T> oldItems = list;
        final List<T> newCopy = new ArrayList<>(newItems);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newCopy.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return callback.areItemsTheSame(oldItems.get(oldItemPosition), newCopy.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return callback.areContentsTheSame(oldItems.get(oldItemPosition), newCopy.get(newItemPosition));
            }
        }, detectMoves);
        list = newCopy;
        result.dispatchUpdatesTo(updateCallback);
    }

    @Override
    public T get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public T remove(int index) {
        T removed = list.remove(index);
        modCount++;
        listeners.notifyRemoved(this, index, 1);
        return removed;
    }

    @Override
    public void addOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
        listeners.remove(listener);
    }

    /** Tells whether an old and a new element are the same item, and whether its shown content is unchanged. */
    public interface Callback<T> {
        boolean areItemsTheSame(T oldItem, T newItem);

        boolean areContentsTheSame(T oldItem, T newItem);
    }
}
