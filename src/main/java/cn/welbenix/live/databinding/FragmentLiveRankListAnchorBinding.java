/*
 * Binds the fragment_live_rank_list_anchor layout to a LiveRankListAnchorVM so that reRankAnchor
 * lists the view model's items. setViewModel, and changes reported by the observed items list,
 * each set a bit in mDirtyFlags and lead to a rebind. executeBindings takes those bits and reads
 * the item binding, adapter, item ids, items and item data binding from the view model. It passes
 * them to BindingRecyclerViewAdapters.setAdapter and sets a linear layout manager only on full
 * invalidation. The static inflate and bind methods all reach the constructor, and bind rejects a
 * root without this layout's marker tag.
 */
package cn.welbenix.live.databinding;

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
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.LiveRankListAnchorVM;
import cn.welbenix.live.vm.listitem.LiveRankListAnchorItemVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentLiveRankListAnchorBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the views without bound expressions are listed by id. mapBindings finds the root at
        // slot 0 and the RecyclerView at slot 1 through their tags, and the constructor clears
        // those tags.
        sViewsWithIds.put(R.id.refresh_rank, 2);
        sViewsWithIds.put(R.id.tv_empty_audience, 3);
    }
    // views
    @NonNull
    public final RecyclerView reRankAnchor;
    @NonNull
    public final SmartRefreshLayout refreshRank;
    @NonNull
    public final TextView tvEmptyAudience;
    // variables
    @Nullable
    private LiveRankListAnchorVM mViewModel;

    @NonNull
    private final FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLiveRankListAnchorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field slot, slot 0, which executeBindings registers for viewModel.items.
        super(bindingComponent, root, 1);
        // Returns 4 slots, and the casts below rely on each slot holding the view type expected at
        // that index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reRankAnchor = (RecyclerView) bindings[1];
        // The RecyclerView had a binding tag instead of a registered id, so that tag is cleared
        // once the view is mapped.
        this.reRankAnchor.setTag(null);
        this.refreshRank = (SmartRefreshLayout) bindings[2];
        this.tvEmptyAudience = (TextView) bindings[3];
        setRootTag(root);
        // Starts with all bits set (-1L) and then assigns 0x4L, so the first pass sets both the
        // layout manager and the adapter.
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L means full invalidation. It is the only bit that makes executeBindings set
                // the layout manager.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, for example 0x2L right after setViewModel and
            // before the rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            // A value of another type throws a ClassCastException at this cast.
            setViewModel((LiveRankListAnchorVM) variable);
        }
        else {
            // False tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LiveRankListAnchorVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model bit. It is inside the 0x7L mask in executeBindings, so the
            // adapter is rebound with the new model's fields.
            mDirtyFlags |= 0x2L;
        }
        // Notifies callbacks registered on this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LiveRankListAnchorVM getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the items list that executeBindings registered through
                // updateRegistration.
                return onChangeViewModelItems((ObservableList<LiveRankListAnchorItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<LiveRankListAnchorItemVM> ViewModelItems, int fieldId) {
        // 0 is the id reported for a change of the whole object
        if (fieldId == 0) {
            // Only fieldId 0 marks the items bit; any other id returns false and changes no flag.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class request a rebind for the bit just set.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        LiveRankListAnchorVM viewModel = mViewModel;
        OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        ObservableList<LiveRankListAnchorItemVM> viewModelItems = null;
        IItemDataBinding viewModelItemDataBinding = null;

        // 0x7L is the union of the items, view model and full-invalidation bits, so a change to
        // any of them re-reads the view model's five fields.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model all five locals stay null, and setAdapter then receives
                // null items and a null item binding.
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.itemDataBinding
                    viewModelItemDataBinding = viewModel.itemDataBinding;
                }
                // Moves the slot 0 listener from the previously registered list to this one, or
                // drops it when the list is null. This lets later list changes reach
                // onChangeViewModelItems.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only for 0x4L. For example, after setViewModel the flags are 0x2L, and 0x2L &
            // 0x4L is 0, so the existing layout manager is kept.
            BindingRecyclerViewAdapters.setLayoutManager(this.reRankAnchor, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemBinding wraps the OnItemBind for the adapter setter. A null ViewHolderFactory
            // leaves view holder creation to the adapter.
            BindingRecyclerViewAdapters.setAdapter(this.reRankAnchor, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelItemDataBinding);
        }
    }
    public static FragmentLiveRankListAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLiveRankListAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and builds the binding.
        return DataBindingUtil.<FragmentLiveRankListAnchorBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_live_rank_list_anchor, root, attachToRoot, bindingComponent);
    }
    public static FragmentLiveRankListAnchorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLiveRankListAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the marker tag is still checked.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_live_rank_list_anchor, null, false), bindingComponent);
    }
    public static FragmentLiveRankListAnchorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLiveRankListAnchorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check runs before the constructor casts children by index, so a foreign view fails
        // with its tag in the message.
        if (!"layout/fragment_live_rank_list_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveRankListAnchorBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
