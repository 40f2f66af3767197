/*
 * Binds an order list screen to an OrderFragmentVM by pushing the view model's diffItems list,
 * item binding, adapter and item ids into a RecyclerView that sits alongside a SmartRefreshLayout.
 * A new view model, a change reported by the observed diffItems list, or invalidateAll each set a
 * bit in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * reapplies only the parts they cover. The static inflate and bind methods create instances for
 * the fragment_order layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.order.OrderFragmentVM;
import cn.welbenix.mapgo.vm.list.OrderListVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemDecorations;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class FragmentOrderBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @Nullable
    private OrderFragmentVM mViewModel;
    /**
     * Bit 0x1 marks a diffItems change, 0x2 a new view model and 0x4 a full invalidation; the
     * starting value of -1 is replaced by 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is how many observable fields this binding may register; diffItems is that one,
        // under local id 0.
        super(bindingComponent, root, 1);
        // Finds the two views of the layout; each is read below from the slot mapBindings filled
        // for it.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[0];
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings also installs the divider and layout
        // manager, which are applied only under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 is enough because 4 also falls inside the 0x7 mask, so every block of
            // executeBindings runs.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, the same id setViewModel announces; any other id returns false so
        // the caller knows the variable is not part of this layout.
        if (5 == variableId) {
            setViewModel((OrderFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OrderFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        // Flag 2 reruns the adapter block but not the divider and layout manager setup.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public OrderFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 matches the updateRegistration(0, ...) call in executeBindings, so
                // the object here is the view model's diffItems.
                return onChangeViewModelDiffItems((DiffObservableList<OrderListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiffItems(DiffObservableList<OrderListVM> ViewModelDiffItems, int fieldId) {
        // Only a change reported with field id 0 marks the list dirty; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while binding runs
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DiffObservableList<OrderListVM> viewModelDiffItems = null;
        OnItemBindClass<OrderListVM> viewModelItemBinding = null;
        OrderFragmentVM viewModel = mViewModel;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds<? super OrderListVM> viewModelItemIds = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // With no view model all four values stay null, and registering that null below
                // drops the listener left on an earlier list.
                if (viewModel != null) {
                    // read viewModel.diffItems
                    viewModelDiffItems = viewModel.diffItems;
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                }
                updateRegistration(0, viewModelDiffItems);
        }

        if ((dirtyFlags & 0x4L) != 0) {
                // Example: after setViewModel alone the flags are 0x2, and 0x2 & 0x4 is 0, so the
                // decoration and layout manager from the first pass stay as they are.
                BindingRecyclerViewAdapters.setItemDecoration(this.recyclerView, ItemDecorations.divider(1, 12));
                BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {
                BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelDiffItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding<OrderListVM>) null);
        }
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrderBinding)DataBindingUtil.<FragmentOrderBinding>inflate(inflater, R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_order, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of the fragment_order layout carries this tag; any other view, or one with no
        // tag, fails with a RuntimeException naming the tag found.
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
    }
}
