/*
 * Binds an emotion-details layout to an EmotionDetailsClassFragmentVM so that its RecyclerView
 * shows the view model's item list. Setting a view model through setViewModel or setVariable, or a
 * change reported by the observed items list, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes those bits and re-applies the adapter from the view model's items,
 * adapter, itemIds and itemBinding fields. The layout manager is installed only on the first pass
 * after construction or invalidateAll. Instances come from the static inflate and bind methods,
 * and bind rejects views whose tag does not match this layout.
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
import android.widget.LinearLayout;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.emotion.EmotionDetailsClassFragmentVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentEmotionDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views found by id rather than by binding tag; the refresh layout is placed in slot
     * 2 of the array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh, 2);
    }
    // views
    @NonNull
    public final SmartRefreshLayout refresh;
    /**
     * The root LinearLayout and the list are found through their binding tags, in slots 0 and 1.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RecyclerView recyclerView;
    // variables
    @Nullable
    private EmotionDetailsClassFragmentVM mViewModel;

    // 0x1: viewModel.items, 0x2: viewModel, 0x4: initial binding
    private long mDirtyFlags = -1L;

    /**
     * Finds the three views and clears the binding tags on the tagged ones, then calls
     * invalidateAll so the first executeBindings installs the layout manager and the adapter.
     */
    public FragmentEmotionDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the view model's items list.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.refresh = (SmartRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with only the initial-binding bit. Because executeBindings tests both
        // 0x7 and 0x4, that one bit redoes every step.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a bind is still queued; the flags return to 0 only when
        // executeBindings takes them.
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
        // Variable id 5 is the only one this layout accepts. Any other id leaves the state
        // untouched and returns false.
        if (5 == variableId) {
            setViewModel((EmotionDetailsClassFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next executeBindings then passes nulls to setAdapter and drops the list
     * registration.
     */
    public void setViewModel(@Nullable EmotionDetailsClassFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public EmotionDetailsClassFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 is registered, so any other slot id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0 marks the items bit; any other id returns false and causes no rebind.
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
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being bound sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableList viewModelItems = null;
        LoggingRecyclerViewAdapter viewModelViewAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        EmotionDetailsClassFragmentVM viewModel = mViewModel;
        OnItemBind viewModelViewModelItemBinding = null;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                    // read viewModel.adapter
                    viewModelViewAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                    // read viewModel.itemBinding
                    viewModelViewModelItemBinding = viewModel.itemBinding;
                }
                // Moves the list listener onto the current items list, or removes it when there is
                // no view model, so that later list edits reach onFieldChange slot 0.
                updateRegistration(0, viewModelItems);
        }
        // Example: a list edit sets only 0x1. Since 0x1 & 0x4 is 0, the layout manager stays as it
        // is, while 0x1 & 0x7 is nonzero, so the adapter is re-applied below.
        if ((dirtyFlags & 0x4L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelViewModelItemBinding), viewModelItems, viewModelViewAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }

    @NonNull
    public static FragmentEmotionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEmotionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentEmotionDetailsBinding)DataBindingUtil.<FragmentEmotionDetailsBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_emotion_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentEmotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEmotionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_emotion_details, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentEmotionDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentEmotionDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root carries this tag only when it was inflated from this layout; any other view
        // fails at once with a RuntimeException instead of a bad cast later.
        if (!"layout/fragment_emotion_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentEmotionDetailsBinding(bindingComponent, view);
    }
}
