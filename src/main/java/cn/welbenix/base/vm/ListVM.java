package cn.welbenix.base.vm;

import android.databinding.ViewDataBinding;

import me.tatarka.bindingcollectionadapter2.OnListBinding;

/**
 * 类描述： 列表条目 ViewModel 基类
 * <p>
 * The view type picks the item layout in the list's item binding. When the list binds the item,
 * {@link #onBinding(ViewDataBinding)} receives the item's binding, for work the layout cannot
 * express.
 *
 * @param <B> binding of the item layout
 */
public abstract class ListVM<B extends ViewDataBinding> extends BaseVM implements OnListBinding<B> {

    private int viewType;

    public ListVM() {
    }

    public ListVM(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public void onBinding(B binding) {

    }
}
