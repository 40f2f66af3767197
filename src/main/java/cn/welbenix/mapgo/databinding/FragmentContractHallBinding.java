/*
 * Connects the contract hall layout, a RelativeLayout root with a RecyclerView and a
 * SmartRefreshLayout, to a ContractHallFragmentVM. The view model's items list is watched through
 * slot 0. List changes, setViewModel and invalidateAll set bits in mDirtyFlags, which
 * executeBindings later clears and acts on. A full invalidation also gives the recycler view a
 * two-column grid layout and a divider, while every data change re-runs setAdapter with the view
 * model's list sources. The refresh layout is only exposed as a field and gets no bound values.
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
import cn.welbenix.mapgo.vm.fragment.contract.ContractHallFragmentVM;
import cn.welbenix.mapgo.vm.list.home.HomeFrameCtInsideListVM;

/**
 * 功能描述:约租（广场大厅）fragment FragmentContractHallBinding
 */

public class FragmentContractHallBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * squareCommendSrl has an id but no bound value, so mapBindings finds it by id and places it
     * in slot 2. Slots 0 and 1 hold the tagged root and recycler view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.square_commend_srl, 2);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout squareCommendSrl;
    // variables
    @Nullable
    private ContractHallFragmentVM mViewModel;
    /**
     * Bit 0x1 means the items list changed, 0x2 the view model was replaced, and 0x4 a full
     * rebind. The constructor's invalidateAll narrows the all-set start value to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentContractHallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-slot array covers the root, the recycler view and the refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentContractHallBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, used for the items list.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Only the two tagged views have their tags cleared; the refresh layout, found by id, is
        // left as it is.
        this.recyclerView.setTag(null);
        this.squareCommendSrl = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // The first pass this schedules installs the divider, the grid layout manager and the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, since both masks tested in executeBindings, 0x7 and 0x4,
            // contain it.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit waits for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, cast to ContractHallFragmentVM; other ids return false,
        // and a value of the wrong type throws ClassCastException.
        if (5 == variableId) {
            setViewModel((ContractHallFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 lies inside mask 0x7, so the next pass rebinds the adapter from the new model. Null
     * is accepted and binds null list values.
     */
    public void setViewModel(@Nullable ContractHallFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ContractHallFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<HomeFrameCtInsideListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<HomeFrameCtInsideListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so changes arriving during the pass set fresh bits
        // instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<HomeFrameCtInsideListVM> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        // Reads the field once so the pass works on one view model throughout.
        cn.welbenix.mapgo.vm.fragment.contract.ContractHallFragmentVM viewModel = mViewModel;

        // Mask 0x7 covers every bit, so any change reloads items, item binding, adapter and ids;
        // for example, a list change (0x1) alone still reaches setAdapter below.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.items
                viewModelItems = viewModel.items;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
                // read viewModel.itemIds
                viewModelItemIds = viewModel.itemIds;
            }
            // Points slot 0's listener at the current items list, or drops it when that list is
            // null.
            updateRegistration(0, viewModelItems);
        }
        // The divider and the two-column grid are set only when bit 0x4 is present, so they are
        // not re-applied on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setItemDecoration(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemDecorations.gridDivider(2, 4, false));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Builds the adapter from the view model's item binding, items, adapter and item ids,
            // with no view holder factory or item data binding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
        }
    }

    @NonNull
    public static FragmentContractHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContractHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_contract_hall under root and builds the
        // binding for it.
        return (FragmentContractHallBinding) DataBindingUtil.<FragmentContractHallBinding>inflate(inflater, R.layout.fragment_contract_hall, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentContractHallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContractHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return bind(inflater.inflate(R.layout.fragment_contract_hall, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentContractHallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentContractHallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged as the fragment_contract_hall layout; any other view throws
        // RuntimeException with the tag found.
        if (!"layout/fragment_contract_hall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContractHallBinding(bindingComponent, view);
    }
}
