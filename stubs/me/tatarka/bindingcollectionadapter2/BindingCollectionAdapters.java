/*
 * Replaces me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters of the project's modified fork of
 * BindingCollectionAdapter2, which no registry serves.
 */
package me.tatarka.bindingcollectionadapter2;

/** The conversion that the generated bindings apply to a view model's OnItemBind. */
public class BindingCollectionAdapters {

    private BindingCollectionAdapters() {
    }

    public static <T> ItemBinding<T> toItemBinding(OnItemBind<T> onItemBind) {
        return ItemBinding.of(onItemBind);
    }
}
