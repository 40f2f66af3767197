/*
 * Binds activity_oneday_mycard to an OnedayMyCardActivityVM with two grid RecyclerViews. rcvOne
 * shows the view model's items through its own adapter, and rcvTwo shows its diffItems with
 * itemBindingNext. Each list has its own observable slot and dirty bit, so a change to one list
 * rebinds only that RecyclerView. A new view model or the initial pass rebinds both. Back and
 * publish clicks go through two callbacks that share one dispatcher and read the current view
 * model at click time. The EditText is exposed as a field but gets no bound value.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.OnedayMyCardActivityVM;
import cn.welbenix.mapgo.vm.list.OnedayTagListVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.ItemDecorations;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Implements OnClickListener.Listener so mCallback2 and mCallback3 can route clicks, tagged with
 * their source ids, into _internalCallbackOnClick.
 */
public class ActivityOnedayMycardBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // et_input is located by id at index 5, so its tag is kept and no binding expression
        // targets it.
        sViewsWithIds.put(R.id.et_input, 5);
    }

    @NonNull
    public final EditText etInput;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    public final RecyclerView rcvOne;
    @NonNull
    public final RecyclerView rcvTwo;
    @Nullable
    private OnedayMyCardActivityVM mViewModel;
    /**
     * Source id 2, set on the back image; it calls clickBack.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 3, set on the text view; it calls clickPublish.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    // bit 0x1: viewModel.diffItems, bit 0x2: viewModel.items, bit 0x4: viewModel, bit 0x8: static bindings
    private long mDirtyFlags = -1L;

    public ActivityOnedayMycardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots are reserved: slot 0 for viewModel.diffItems and slot 1 for
        // viewModel.items.
        super(bindingComponent, root, 2);
        // Six views are mapped; indices 0 to 4 are tagged and have their tags cleared, and index 5
        // comes from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etInput = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rcvOne = (RecyclerView) bindings[3];
        this.rcvOne.setTag(null);
        this.rcvTwo = (RecyclerView) bindings[4];
        this.rcvTwo.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Sets the initial bit 0x8, which lies in every mask below, so the first pass wires
        // clicks, grids, decorations and both adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other pending bits; 0x8 alone still covers every block.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false without touching the binding.
        if (5 == variableId) {
            setViewModel((OnedayMyCardActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OnedayMyCardActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model re-reads both lists and resets
            // both adapters.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public OnedayMyCardActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to diffItems and slot 1 to items; each handler sets only its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiffItems((DiffObservableList<OnedayTagListVM>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiffItems(DiffObservableList<OnedayTagListVM> ViewModelDiffItems, int fieldId) {
        // Only fieldId 0 flags diffItems; any other id returns false and nothing rebinds.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 flags items; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together keeps bits set during the bindings for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiffObservableList<OnedayTagListVM> viewModelDiffItems = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        ItemBinding viewModelItemBinding = null;
        ObservableList<ListVM> viewModelItems = null;
        ItemBinding viewModelItemBindingNext = null;
        OnedayMyCardActivityVM viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd combines the initial bit, the view-model bit and the diffItems bit. Example: a
            // diffItems change alone gives 0x1; 0x1 & 0xd is 1 but 0x1 & 0xe is 0, so only
            // rcvTwo's list is re-read and reset.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.diffItems
                        viewModelDiffItems = viewModel.diffItems;
                    }
                    // Re-points slot 0 at the current diffItems; a null view model registers null
                    // and stops observing the list.
                    updateRegistration(0, viewModelDiffItems);

                    if (viewModel != null) {
                        // read viewModel.itemBindingNext
                        viewModelItemBindingNext = viewModel.itemBindingNext;
                    }
            }
            // 0xe combines the initial bit, the view-model bit and the items bit; an items change
            // alone (0x2) leaves rcvTwo alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Slot 1 follows the current items list, so changes in it set bit 0x2.
                    updateRegistration(1, viewModelItems);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
            this.mboundView2.setOnClickListener(mCallback3);
            // Decorations and layout managers are set only on the first pass. Each grid divider's
            // first argument matches its grid's column count: 3 for rcvOne and 4 for rcvTwo.
            BindingRecyclerViewAdapters.setItemDecoration(this.rcvOne, ItemDecorations.gridDivider(3, 12, false));
            BindingRecyclerViewAdapters.setLayoutManager(this.rcvOne, LayoutManagers.grid(3));
            BindingRecyclerViewAdapters.setItemDecoration(this.rcvTwo, ItemDecorations.gridDivider(4, 9, false));
            BindingRecyclerViewAdapters.setLayoutManager(this.rcvTwo, LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // rcvOne uses the view model's own adapter with no item ids, view-holder factory or
            // item data binding.
            BindingRecyclerViewAdapters.setAdapter(this.rcvOne, viewModelItemBinding, viewModelItems, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // rcvTwo is given no adapter of its own, unlike rcvOne, and is fed from diffItems with
            // itemBindingNext.
            BindingRecyclerViewAdapters.setAdapter(this.rcvTwo, viewModelItemBindingNext, viewModelDiffItems, (BindingRecyclerViewAdapter) null, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        OnedayMyCardActivityVM viewModel = mViewModel;

        // Source id 2 is the back image and 3 the publish text; any other id does nothing. In
        // either case a missing view model makes the click a no-op.
        switch(sourceId) {
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickBack();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickPublish();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityOnedayMycardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnedayMycardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityOnedayMycardBinding)DataBindingUtil.<ActivityOnedayMycardBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_oneday_mycard, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOnedayMycardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnedayMycardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_oneday_mycard, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOnedayMycardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOnedayMycardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this exact tag; otherwise RuntimeException is thrown before any view
        // is mapped.
        if (!"layout/activity_oneday_mycard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOnedayMycardBinding(bindingComponent, view);
    }
}
