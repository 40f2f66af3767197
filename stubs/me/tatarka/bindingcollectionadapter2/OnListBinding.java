/*
 * Replaces me.tatarka.bindingcollectionadapter2.OnListBinding of the project's modified fork of
 * BindingCollectionAdapter2, which no registry serves.
 */
package me.tatarka.bindingcollectionadapter2;

import android.databinding.ViewDataBinding;

/** An item that wants its row's binding: the adapter hands it over each time it binds the item to a row. */
public interface OnListBinding<T extends ViewDataBinding> {
    void onBinding(T binding);
}
