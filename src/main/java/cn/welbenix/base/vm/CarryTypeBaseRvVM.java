/*
 * Holds an inner list of items with its adapter and identity-based item ids for an inner
 * RecyclerView; the constructors pass an optional view type on to ListVM.
 */
package cn.welbenix.base.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 类描述： 自身是列表条目（带 view type），又携带一个内部列表的 ViewModel
 *
 * @param <T> inner item view model type
 */
public abstract class CarryTypeBaseRvVM<T> extends ListVM {

    public final ObservableList<T> items = new ObservableArrayList<>();
    public final LoggingRecyclerViewAdapter<T> adapter = new LoggingRecyclerViewAdapter<>();
    public final BindingRecyclerViewAdapter.ItemIds<T> itemIds = new BindingRecyclerViewAdapter.ItemIds<T>() {
        @Override
        public long getItemId(int position, T item) {
            // Ids follow object identity, not position, so an item keeps its id when earlier items
            // are removed, and equal but distinct items get different ids.
            return System.identityHashCode(item);
        }
    };

    public CarryTypeBaseRvVM() {
    }

    public CarryTypeBaseRvVM(int viewType) {
        super(viewType);
    }
}
