/*
 * Connects the square card-view layout to a SquareCardViewVM by feeding the model's items, item
 * binding, adapter, item ids and item-data binding into the RecyclerView. setViewModel (bit 0x2),
 * a change in the observed items list (bit 0x1) and invalidateAll (bit 0x4) each mark mDirtyFlags
 * and request a rebind. executeBindings then rereads every value and calls
 * BindingRecyclerViewAdapters.setAdapter. The static inflate and bind methods create instances,
 * and bind checks the root view's tag.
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
import cn.welbenix.mapgo.vm.SquareCardViewListVM;
import cn.welbenix.mapgo.vm.fragment.SquareCardViewVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentSquareCardViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The refresh layout has no binding expression, so it is mapped to slot 2 only to expose
        // it as squareCommendSrl.
        sViewsWithIds.put(R.id.square_commend_srl, 2);
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout squareCommendSrl;
    @Nullable
    private SquareCardViewVM mViewModel;
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentSquareCardViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable is watched: viewModel.items, local field 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Three slots: 0 is the root RelativeLayout, 1 is the RecyclerView and 2 is the refresh
        // layout.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        // No setTag(null) here, because the refresh layout carries no binding tag.
        this.squareCommendSrl = (SmartRefreshLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask, so the next pass reads and applies everything.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the only variable id accepted, matching the id setViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (5 == variableId) {
            this.setViewModel((SquareCardViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SquareCardViewVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareCardViewVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the items list registered in executeBindings; no other id is
                // registered.
                return onChangeViewModelItems((ObservableList<SquareCardViewListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<SquareCardViewListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks 0x1; returning true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so changes during this pass set new bits
        // and cause another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        ObservableList viewModelItems = null;
        SquareCardViewVM viewModel = this.mViewModel;
        OnItemBind viewModelItemBinding = null;
        IItemDataBinding viewModelIItemDataBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // With no model, every value stays null and setAdapter receives nulls for all of them.
            if (viewModel != null) {
                // read viewModel.itemIds
                viewModelItemIds = viewModel.itemIds;
                // read viewModel.itemBinding
                viewModelItemBinding = viewModel.itemBinding;
                // read viewModel.items
                viewModelItems = viewModel.items;
                // read viewModel.iItemDataBinding
                viewModelIItemDataBinding = viewModel.iItemDataBinding;
                // read viewModel.adapter
                viewModelAdapter = viewModel.adapter;
            }
            // Moves the list observer to the current model's items, or drops it when there are
            // none, so a replaced list stops triggering rebinds.
            updateRegistration(0, viewModelItems);
        }
        // The same 0x7 mask means an items-list change alone (0x1) also reapplies the whole
        // adapter setup.
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemBinding wraps the model's OnItemBind for the adapter helper, and no
            // ViewHolderFactory is supplied.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelIItemDataBinding);
        }
    }

    @NonNull
    public static FragmentSquareCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentSquareCardViewBinding>inflate(inflater, R.layout.fragment_square_card_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSquareCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_square_card_view, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSquareCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSquareCardViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged exactly "layout/fragment_square_card_view_0" is accepted; otherwise a
        // RuntimeException reports the tag found.
        if (!"layout/fragment_square_card_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSquareCardViewBinding(bindingComponent, view);
    }
}
