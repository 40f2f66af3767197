/*
 * Connects the fragment_live_rank_list_present layout to a LiveRankListPresentVM and fills its
 * private RecyclerView from the view model's items. Only refresh and tvEmptyAudience are exposed
 * to callers. setViewModel and reported changes of the registered items list set bits in
 * mDirtyFlags, and a later executeBindings pass clears them. In that pass the item binding,
 * adapter, item ids, items and item data binding go to BindingRecyclerViewAdapters.setAdapter, and
 * a linear layout manager is applied only when everything was invalidated. All inflate and bind
 * overloads end in the constructor after bind checks the root's marker tag.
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
import cn.welbenix.live.vm.LiveRankListPresentVM;
import cn.welbenix.live.vm.listitem.LiveRankListPresentItemVM;
import cn.welbenix.mapgo.R;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentLiveRankListPresentBinding extends ViewDataBinding {

    @SuppressWarnings("unused") private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused") private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids cover slots 2 and 3 only. The root at slot 0 and the RecyclerView at slot 1 are
        // found by mapBindings through their binding tags.
        sViewsWithIds.put(R.id.refresh, 2);
        sViewsWithIds.put(cn.welbenix.live.R.id.tv_empty_audience, 3);
    }
    // views
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final TextView tvEmptyAudience;
    // variables
    @Nullable
    private LiveRankListPresentVM mViewModel;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLiveRankListPresentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: slot 0, which holds viewModel.items once executeBindings
        // registers it.
        super(bindingComponent, root, 1);
        // Produces 4 slots whose order must match the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        // The RecyclerView stays private, so only executeBindings sets its layout manager and
        // adapter. Clearing its tag removes the binding marker used for mapping.
        this.mboundView1.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[2];
        this.tvEmptyAudience = (TextView) bindings[3];
        setRootTag(root);
        // Replaces the initial -1L with 0x4L and asks for the first rebind, which then runs every
        // block in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L stands for full invalidation and is the only bit that leads to the layout
                // manager being set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, for example 0x1L after a whole-list change and
            // before the pass runs.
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
            // Throws a ClassCastException when the value is not a LiveRankListPresentVM.
            setViewModel((LiveRankListPresentVM) variable);
        }
        else {
            // False reports that this layout has no variable with the given id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LiveRankListPresentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The 0x2L bit falls inside the 0x7L mask, so the next pass rebinds the adapter from
            // this model.
            mDirtyFlags |= 0x2L;
        }
        // Informs property callbacks on this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LiveRankListPresentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 was registered for the items list, so its notifications are handled here.
                return onChangeViewModelItems((ObservableList<LiveRankListPresentItemVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<LiveRankListPresentItemVM> ViewModelItems, int fieldId) {
        // 0 is the id reported for a change of the whole object
        if (fieldId == 0) {
            // Only fieldId 0 sets the items bit; other ids return false and set nothing.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the base class the change was handled and a rebind is needed.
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
        // A single read keeps the whole pass on one view model even if setViewModel runs
        // concurrently.
        LiveRankListPresentVM viewModel = mViewModel;
        OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        ObservableList<LiveRankListPresentItemVM> viewModelItems = null;
        IItemDataBinding viewModelItemDataBinding = null;

        // The 0x7L mask matches any of the items, view model or full-invalidation bits. After a
        // whole-list change, for example, 0x1L & 0x7L is nonzero, so all five fields are read
        // again.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null view model leaves all five locals null, and those nulls are then passed
                // on to setAdapter.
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
                // Moves the slot 0 listener to the current items list, or removes it when the list
                // is null, so that later notifications from it reach onChangeViewModelItems.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Skipped unless 0x4L is set. For example, an items change gives 0x1L, and 0x1L & 0x4L
            // is 0.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The item binding is wrapped by toItemBinding. Passing a null ViewHolderFactory
            // leaves view holder creation to the adapter.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView1, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelItemDataBinding);
        }
    }
    @NonNull
    public static FragmentLiveRankListPresentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveRankListPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the marker tag through bind.
        return bind(inflater.inflate(R.layout.fragment_live_rank_list_present, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentLiveRankListPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveRankListPresentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and builds the binding.
        return DataBindingUtil.<FragmentLiveRankListPresentBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_live_rank_list_present, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentLiveRankListPresentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentLiveRankListPresentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Verifies that the view came from fragment_live_rank_list_present before the constructor
        // casts its children by slot index.
        if (!"layout/fragment_live_rank_list_present_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveRankListPresentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
