/*
 * Replaces android.databinding.DataBinderMapper of the data binding runtime 3.x, which no registry serves.
 * The app's generated android.databinding.DataBinderMapperImpl extends it.
 */
package android.databinding;

import android.view.View;

/** Knows, for each binding layout, its binding class, its root tag and the names of the BR ids. */
public abstract class DataBinderMapper {

    /** Creates the binding of layoutId over an inflated view, or null when layoutId is no binding layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Same, for a layout with a merge root: its top-level views. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id of a root tag "layout/name_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null. */
    public abstract String convertBrIdToString(int id);
}
