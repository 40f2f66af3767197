/*
 * Connects the square commend layout to a SquareCommendVM so that its RecyclerView shows the view
 * model's item list in a two-column staggered grid. The constructor finds the views and calls
 * invalidateAll. setViewModel and changes to the items list set bits in mDirtyFlags.
 * executeBindings takes and clears those bits, reads the adapter inputs from the view model, moves
 * the list listener to the current items list, and sets the adapter. The layout manager is set
 * only on the initial-setup pass. The static inflate and bind methods create instances, and bind
 * refuses any view that lacks this layout's root tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.SquareCommendListVM;
import cn.welbenix.mapgo.vm.fragment.SquareCommendVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentSquareCommendBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the refresh layout is found by id, in slot 2. The root (slot 0) and the RecyclerView
     * (slot 1) are found by their layout tags, which the constructor then clears with
     * setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.square_commend_srl, 2);
    }
    // views
    @NonNull
    public final SmartRefreshLayout squareCommendSrl;
    // variables
    @Nullable
    private SquareCommendVM mViewModel;

    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    // 0x1: viewModel.items, 0x2: viewModel, 0x4: initial setup
    private long mDirtyFlags = -1;

    public FragmentSquareCommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observables this binding watches, and slot 0 is viewModel.items.
        super(bindingComponent, root, 1);
        // The 3 is the slot count: 0 is the root, 1 is the RecyclerView and 2 is the refresh
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);

        this.squareCommendSrl = (SmartRefreshLayout) bindings[2];

        // Tags the root so that DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // Without this call nothing would mark the initial pass, and the layout manager and
        // adapter would never be set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x4, and both masks in executeBindings (0x7 and 0x4) contain
            // 0x4, so the next pass does everything.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5, the same id setViewModel reports, is accepted. Any other id returns
        // false and leaves this binding unchanged.
        if (5 == variableId) {
            setViewModel((SquareCommendVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SquareCommendVM ViewModel) {
        // The field is written outside the lock; only the dirty bit is set under synchronization.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SquareCommendVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot registered in executeBindings with updateRegistration(0,
        // viewModelItems).
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<SquareCommendListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<SquareCommendListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 sets the items bit 0x1. Returning true makes the base class request a
        // rebind.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SquareCommendVM viewModel = mViewModel;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        OnItemBind viewModelItemBinding = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        IItemDataBinding viewModelItemIItemDataBinding = null;
        ObservableList<SquareCommendListVM> viewModelItems = null;

        // Any one of the three bits makes the pass re-read every adapter input. With a null view
        // model all of them stay null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.iItemDataBinding
                    viewModelItemIItemDataBinding = viewModel.iItemDataBinding;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Moves the slot 0 list listener to the current items list, so list changes land
                // in onChangeViewModelItems.
                updateRegistration(0, viewModelItems);


        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the initial pass. It uses 2 spans, and 1 equals
            // StaggeredGridLayoutManager.VERTICAL.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.staggeredGrid(2,1));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // No ViewHolderFactory is passed, and every other argument comes from the view model
            // read above.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelItemIItemDataBinding);
        }
    }

    @NonNull
    public static FragmentSquareCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSquareCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentSquareCommendBinding)DataBindingUtil.<FragmentSquareCommendBinding>inflate(inflater, R.layout.fragment_square_commend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSquareCommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSquareCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root-tag check applies.
        return bind(inflater.inflate(R.layout.fragment_square_commend, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSquareCommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSquareCommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from any other layout carries a different tag and is rejected with a
        // RuntimeException that shows that tag.
        if (!"layout/fragment_square_commend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSquareCommendBinding(bindingComponent, view);
    }
}
