/*
 * Replaces me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding of the project's modified fork of
 * BindingCollectionAdapter2, which no registry serves.
 */
package me.tatarka.bindingcollectionadapter2.interfaces;

import android.databinding.ViewDataBinding;

/** Given to setAdapter by a screen: called with each row's binding and position after the row is bound. */
public interface IItemDataBinding<T> {
    void setItemDataBinding(ViewDataBinding binding, int position);
}
