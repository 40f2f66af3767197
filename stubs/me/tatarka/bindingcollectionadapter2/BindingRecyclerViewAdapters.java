/*
 * Replaces me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters of the project's modified fork of
 * BindingCollectionAdapter2, which no registry serves.
 */
package me.tatarka.bindingcollectionadapter2;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/** The binding adapters that the generated bindings call on a RecyclerView. */
public class BindingRecyclerViewAdapters {

    private BindingRecyclerViewAdapters() {
    }

    /**
     * Shows items in recyclerView through adapter (or the adapter it already has, or a new one), each item bound to
     * the row that itemBinding chooses.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView recyclerView, ItemBinding<T> itemBinding, List<T> items,
            BindingRecyclerViewAdapter<T> adapter, BindingRecyclerViewAdapter.ItemIds<?> itemIds,
            BindingRecyclerViewAdapter.ViewHolderFactory viewHolderFactory, IItemDataBinding<?> itemDataBinding) {
        if (itemBinding == null) {
            throw new IllegalArgumentException("itemBinding must not be null");
        }
        RecyclerView.Adapter<?> current = recyclerView.getAdapter();
        BindingRecyclerViewAdapter<T> oldAdapter =
                current instanceof BindingRecyclerViewAdapter ? (BindingRecyclerViewAdapter<T>) current : null;
        if (adapter == null) {
            adapter = oldAdapter != null ? oldAdapter : new BindingRecyclerViewAdapter<T>();
        }
        adapter.setItemBinding(itemBinding);
        adapter.setItemIds((BindingRecyclerViewAdapter.ItemIds<? super T>) itemIds);
        adapter.setViewHolderFactory(viewHolderFactory);
        adapter.setItemDataBinding(itemDataBinding);
        adapter.setItems(items);
        if (oldAdapter != adapter) {
            recyclerView.setAdapter(adapter);
        }
    }

    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory factory) {
        recyclerView.setLayoutManager(factory.create(recyclerView));
    }

    /** Replaces the decoration that an earlier call put on recyclerView. */
    public static void setItemDecoration(RecyclerView recyclerView, ItemDecorations.ItemDecorationFactory factory) {
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof ItemDecorations.Spacing) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        recyclerView.addItemDecoration(factory.create(recyclerView));
    }
}
