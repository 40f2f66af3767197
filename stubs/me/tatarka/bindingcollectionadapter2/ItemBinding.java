/*
 * Replaces me.tatarka.bindingcollectionadapter2.ItemBinding of the project's modified fork of BindingCollectionAdapter2,
 * which no registry serves.
 */
package me.tatarka.bindingcollectionadapter2;

import android.databinding.ViewDataBinding;

/**
 * The variable id and layout of a list's rows: fixed (of(variableId, layoutRes)) or chosen per item by an OnItemBind.
 */
public final class ItemBinding<T> {
    /** A variable id that binds no item (the row only shows its layout). */
    public static final int VAR_NONE = 0;
    private static final int VAR_UNSET = -1;
    private static final int LAYOUT_UNSET = 0;

    private final OnItemBind<T> onItemBind;
    private int variableId;
    private int layoutRes;

    private ItemBinding(OnItemBind<T> onItemBind) {
        this.onItemBind = onItemBind;
    }

    public static <T> ItemBinding<T> of(int variableId, int layoutRes) {
        return new ItemBinding<T>(null).set(variableId, layoutRes);
    }

    public static <T> ItemBinding<T> of(OnItemBind<T> onItemBind) {
        if (onItemBind == null) {
            throw new NullPointerException("onItemBind == null");
        }
        return new ItemBinding<>(onItemBind);
    }

    /** Sets the variable id and layout of the current item's row. */
    public final ItemBinding<T> set(int variableId, int layoutRes) {
        this.variableId = variableId;
        this.layoutRes = layoutRes;
        return this;
    }

    public final int variableId() {
        return variableId;
    }

    public final int layoutRes() {
        return layoutRes;
    }

    /** Lets the OnItemBind choose the row of this item; a chooser that sets no layout is an error. */
    public void onItemBind(int position, T item) {
        if (onItemBind == null) {
            return;
        }
        variableId = VAR_UNSET;
        layoutRes = LAYOUT_UNSET;
        onItemBind.onItemBind(this, position, item);
        if (variableId == VAR_UNSET) {
            throw new IllegalStateException("variableId not set in onItemBind() for item " + item + " at " + position);
        }
        if (layoutRes == LAYOUT_UNSET) {
            throw new IllegalStateException("layoutRes not set in onItemBind() for item " + item + " at " + position);
        }
    }

    /** Puts item into the binding's variable; false when the row binds no item. */
    public boolean bind(ViewDataBinding binding, T item) {
        if (variableId == VAR_NONE) {
            return false;
        }
        if (!binding.setVariable(variableId, item)) {
            throw new IllegalStateException("The layout of " + binding.getClass().getSimpleName()
                    + " has no variable with id " + variableId + " for item " + item);
        }
        return true;
    }
}
