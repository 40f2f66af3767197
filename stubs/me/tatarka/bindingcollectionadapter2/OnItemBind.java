/*
 * Replaces me.tatarka.bindingcollectionadapter2.OnItemBind of the project's modified fork of BindingCollectionAdapter2,
 * which no registry serves.
 */
package me.tatarka.bindingcollectionadapter2;

/** Chooses, for each item, the variable id and layout of its row by calling itemBinding.set(). */
public interface OnItemBind<T> {
    void onItemBind(ItemBinding itemBinding, int position, T item);
}
