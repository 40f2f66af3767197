/*
 * Replaces me.tatarka.bindingcollectionadapter2.collections.MergeObservableList of the project's modified fork of
 * BindingCollectionAdapter2, which no registry serves.
 */
package me.tatarka.bindingcollectionadapter2.collections;

import android.databinding.ListChangeRegistry;
import android.databinding.ObservableList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A read-only list made of single items and whole ObservableLists one after the other (a header, then a list,
 * then a footer...). Changes of the inserted lists are reported at their place in the merged list.
 */
public class MergeObservableList<T> extends AbstractList<T> implements ObservableList<T> {

    private final List<List<? extends T>> parts = new ArrayList<>();
    private final ListChangeRegistry listeners = new ListChangeRegistry();
    private final PartCallback partCallback = new PartCallback();

    /** Appends one item. */
    public MergeObservableList<T> insertItem(T item) {
        int start = size();
        parts.add(Collections.singletonList(item));
        modCount++;
        listeners.notifyInserted(this, start, 1);
        return this;
    }

    /** Appends a list, followed from now on. */
    @SuppressWarnings("unchecked")
    public MergeObservableList<T> insertList(ObservableList<? extends T> list) {
        int start = size();
        list.addOnListChangedCallback(partCallback);
        parts.add(list);
        modCount++;
        if (!list.isEmpty()) {
            listeners.notifyInserted(this, start, list.size());
        }
        return this;
    }

    /** Removes an item added with insertItem; false when it is not there. */
    public boolean removeItem(T item) {
        int start = 0;
        for (int i = 0; i < parts.size(); i++) {
            List<? extends T> part = parts.get(i);
            if (!(part instanceof ObservableList) && part.get(0) == item) {
                parts.remove(i);
                modCount++;
                listeners.notifyRemoved(this, start, 1);
                return true;
            }
            start += part.size();
        }
        return false;
    }

    /** Removes a list added with insertList; false when it is not there. */
    @SuppressWarnings("unchecked")
    public boolean removeList(ObservableList<? extends T> list) {
        int start = 0;
        for (int i = 0; i < parts.size(); i++) {
            List<? extends T> part = parts.get(i);
            if (part == list) {
                list.removeOnListChangedCallback(partCallback);
                parts.remove(i);
                modCount++;
                if (!list.isEmpty()) {
                    listeners.notifyRemoved(this, start, list.size());
                }
                return true;
            }
            start += part.size();
        }
        return false;
    }

    /** Removes every item and list. */
    @SuppressWarnings("unchecked")
    public void removeAll() {
        int size = size();
        for (List<? extends T> part : parts) {
            if (part instanceof ObservableList) {
                ((ObservableList<? extends T>) part).removeOnListChangedCallback(partCallback);
            }
        }
        parts.clear();
        modCount++;
        if (size > 0) {
            listeners.notifyRemoved(this, 0, size);
        }
    }

    @Override
    public T get(int index) {
        if (index < 0) {
            throw new IndexOutOfBoundsException("index " + index);
        }
        int offset = index;
        for (List<? extends T> part : parts) {
            if (offset < part.size()) {
                return part.get(offset);
            }
            offset -= part.size();
        }
        throw new IndexOutOfBoundsException("index " + index + ", size " + size());
    }

    @Override
    public int size() {
        int size = 0;
        for (List<? extends T> part : parts) {
            size += part.size();
        }
        return size;
    }

    @Override
    public void addOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(ObservableList.OnListChangedCallback listener) {
        listeners.remove(listener);
    }

    /** Where a part starts in the merged list, or -1. */
    private int startOf(ObservableList sender) {
        int start = 0;
        for (List<? extends T> part : parts) {
            if (part == sender) {
                return start;
            }
            start += part.size();
        }
        return -1;
    }

    private class PartCallback extends ObservableList.OnListChangedCallback {
        @Override
        public void onChanged(ObservableList sender) {
            modCount++;
            listeners.notifyChanged(MergeObservableList.this);
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {
            int start = startOf(sender);
            if (start >= 0) {
                listeners.notifyChanged(MergeObservableList.this, start + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {
            int start = startOf(sender);
            if (start >= 0) {
                modCount++;
                listeners.notifyInserted(MergeObservableList.this, start + positionStart, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            int start = startOf(sender);
            if (start >= 0) {
                listeners.notifyMoved(MergeObservableList.this, start + fromPosition, start + toPosition, itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {
            int start = startOf(sender);
            if (start >= 0) {
                modCount++;
                listeners.notifyRemoved(MergeObservableList.this, start + positionStart, itemCount);
            }
        }
    }
}
