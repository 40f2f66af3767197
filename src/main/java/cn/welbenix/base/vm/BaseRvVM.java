package cn.welbenix.base.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * 类描述： 列表界面 ViewModel 基类
 * <p>
 * The layout binds {@link #items}, {@link #adapter} and {@link #itemIds} to its RecyclerView,
 * together with the item binding the subclass declares; changing {@link #items} updates the list.
 *
 * @param <T> item view model type
 */
public abstract class BaseRvVM<T> extends LceVM {

    public final ObservableList<T> items = new ObservableArrayList<>();
    public final LoggingRecyclerViewAdapter<T> adapter = new LoggingRecyclerViewAdapter<>();
    /**
     * Each item keeps its id wherever it moves (the adapter takes the ids as stable, so a position would not do:
     * after a removal the next item would take the removed one's id).
     */
    public final BindingRecyclerViewAdapter.ItemIds<T> itemIds = new BindingRecyclerViewAdapter.ItemIds<T>() {
        @Override
        public long getItemId(int position, T item) {
            return System.identityHashCode(item);
        }
    };
}
