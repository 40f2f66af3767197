/*
 * Connects the common-comment layout, a LinearLayout root holding one CustomRecyclerView, to a
 * CommonCommentFragmentVM. setViewModel, invalidateAll and changes to the view model's items list
 * set bits in mDirtyFlags and request a rebind. executeBindings then clears those bits, re-reads
 * the list sources, moves the list listener and installs the adapter. The layout manager is set
 * only on a full invalidation.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.CommonCommentFragmentVM;
import cn.welbenix.mapgo.widgets.CustomRecyclerView;

public class FragmentCommoncommentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id, so mapBindings fills only the two tagged slots: the root at 0 and
     * the recycler view at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final CustomRecyclerView customRcv;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private CommonCommentFragmentVM mViewModel;
    /**
     * Bit 0x1 means the items list changed, 0x2 the view model was replaced, and 0x4 a full
     * rebind. Every bit starts set, then the constructor's invalidateAll narrows the flags to 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCommoncommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the tagged views under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCommoncommentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which executeBindings points at the items list.
        super(bindingComponent, root, 1
            );
        this.customRcv = (CustomRecyclerView) bindings[1];
        // Tags on the bound views are cleared once found, leaving setRootTag to mark the root
        // alone.
        this.customRcv.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind, so the first pass sets both the layout manager and the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, since both masks used in executeBindings, 0x7 and 0x4,
                // contain it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, cast to CommonCommentFragmentVM; any other id returns
        // false.
        if (5 == variableId) {
            setViewModel((CommonCommentFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 lies inside mask 0x7, so the next pass rebuilds the adapter from the new model. Null
     * is accepted and binds null list values.
     */
    public void setViewModel(@Nullable CommonCommentFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public CommonCommentFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot ever registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 sets bit 0x1; other ids are ignored.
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
        // Copies and clears under the lock, so changes arriving mid-pass set fresh bits and
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<ListVM> viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        cn.welbenix.mapgo.vm.fragment.CommonCommentFragmentVM viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so any change reloads items, item binding, adapter and
        // ids together. For example, a list change alone (0x1) still re-runs setAdapter below.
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
                // Keeps slot 0's listener on the current list, or drops it when the list is null.
                updateRegistration(0, viewModelItems);
        }
        // Only a full invalidation installs the linear wrap-content layout manager.
        if ((dirtyFlags & 0x4L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.customRcv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes no view holder factory and no item data binding; all other arguments are null
            // when no view model is set.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.customRcv, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding)null);
        }
    }
    @NonNull
    public static FragmentCommoncommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommoncommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentCommoncommentBinding)DataBindingUtil.<FragmentCommoncommentBinding>inflate(inflater, R.layout.fragment_commoncomment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCommoncommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommoncommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned root is not attached to any view group.
        return bind(inflater.inflate(R.layout.fragment_commoncomment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCommoncommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCommoncommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not tagged as the fragment_commoncomment root, throwing
        // RuntimeException with the tag found.
        if (!"layout/fragment_commoncomment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommoncommentBinding(bindingComponent, view);
    }
}
