/*
 * Shows an MSearchUserFragmentVM's items in the RecyclerView of fragment_m_search_user. Three
 * sources mark work in mDirtyFlags under this object's lock: invalidateAll with 0x4, setViewModel
 * with 0x2, and a change event from the registered items list with 0x1. After each, a rebind
 * request leads the ViewDataBinding base class to executeBindings. That method clears the bits,
 * reads the view model fields they call for and rebuilds the list adapter. Instances come from the
 * static inflate and bind methods.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds fragment_m_search_user: the user search result list, filled from MSearchUserFragmentVM.items.
 */
public class FragmentMSearchUserBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tables: the layout has no includes and no id-only views, so both views are reached
        // through binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView list;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.MSearchUserFragmentVM mViewModel;

    public FragmentMSearchUserBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed field (viewModel.items) and 2 views: bindings[0] is the root LinearLayout,
        // bindings[1] the RecyclerView.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.list = (android.support.v7.widget.RecyclerView) bindings[1];
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes the 0x7, 0x6 and 0x4 tests alike, so one invalidate reads every view
                // model field and reinstalls the layout manager.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id that setViewModel also notifies with. Other ids return false, and
        // an object of the wrong type fails the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.MSearchUserFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.MSearchUserFragmentVM ViewModel) {
        // A null view model is allowed. The next pass then unregisters the items list and skips
        // setAdapter, because itemBinding stays null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.fragment.MSearchUserFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(int fieldId) {
        // Reached only for local field 0, the items list. Field id 0 sets 0x1 and returns true so
        // a rebind is scheduled; any other id returns false.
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
        // Copy and clear happen in one locked block, so updates during the pass set fresh bits
        // rather than vanishing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.fragment.MSearchUserFragmentVM viewModel = mViewModel;
        android.databinding.ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Runs for any dirty bit, moving the listener to the current items list, or
                // removing it when the list is null.
                updateRegistration(0, viewModelItems);
        }
        // Item binding, adapter and item ids change only with the view model or a full invalidate,
        // so item events skip these reads.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only invalidateAll sets 0x4, so the linear layout manager is not reapplied on each
            // list change.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        // The OnItemBind is wrapped by toItemBinding for setAdapter. Both the view holder factory
        // and IItemDataBinding are passed as null.
        if ((dirtyFlags & 0x7L) != 0 && viewModelItemBinding != null) {
            // list is a list: items, item layouts and adapter come from viewModel
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding)null);
        }
    }

    @NonNull
    public static FragmentMSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMSearchUserBinding>inflate(inflater, R.layout.fragment_m_search_user, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMSearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which runs the tag check.
        return bind(inflater.inflate(R.layout.fragment_m_search_user, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMSearchUserBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMSearchUserBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's marker is accepted. Otherwise a RuntimeException
        // shows the tag found.
        if (!"layout/fragment_m_search_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMSearchUserBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
