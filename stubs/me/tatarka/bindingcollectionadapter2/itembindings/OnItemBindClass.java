/*
 * Replaces me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass of the project's modified fork of
 * BindingCollectionAdapter2, which no registry serves.
 */
package me.tatarka.bindingcollectionadapter2.itembindings;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/** Chooses each item's row by the item's class: the first mapped class that the item is an instance of. */
public class OnItemBindClass<T> implements OnItemBind<T> {
    private final List<Class<? extends T>> classes = new ArrayList<>();
    private final List<int[]> rows = new ArrayList<>();

    /** Items of itemClass are bound to variableId in layoutRes. */
    public OnItemBindClass<T> map(Class<? extends T> itemClass, int variableId, int layoutRes) {
        int index = classes.indexOf(itemClass);
        if (index >= 0) {
            rows.set(index, new int[]{variableId, layoutRes});
        } else {
            classes.add(itemClass);
            rows.add(new int[]{variableId, layoutRes});
        }
        return this;
    }

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, T item) {
        for (int i = 0; i < classes.size(); i++) {
            if (classes.get(i).isInstance(item)) {
                int[] row = rows.get(i);
                itemBinding.set(row[0], row[1]);
                return;
            }
        }
        throw new IllegalArgumentException("No layout mapped for item " + item + " at " + position);
    }
}
