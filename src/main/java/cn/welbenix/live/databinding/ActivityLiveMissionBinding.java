/*
 * Binds the live-mission screen to a LiveMissionVM: the back image calls finish, and a
 * RecyclerView gets a linear layout manager plus an adapter built from the view model's item list,
 * item binding, adapter, item ids and item data binding. Changes to the observable item list or a
 * new view model set bits in mDirtyFlags. executeBindings clears the bits and rebuilds the
 * RecyclerView binding when any of them is set, while the layout manager and click listener are
 * set only on a full rebind. Instances are created through inflate or bind, which require the
 * root's layout tag.
 */
package cn.welbenix.live.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.LiveMissionVM;
import cn.welbenix.live.vm.listitem.LiveMissionItemVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Implements the click callback for its single listener, so _internalCallbackOnClick does not need
 * to look at the source id.
 */
public class ActivityLiveMissionBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView2;
    @Nullable
    private final View.OnClickListener mCallback560;
    @Nullable
    private LiveMissionVM mViewModel;
    @NonNull
    public final RelativeLayout relaHeader;
    /**
     * Pending-work bits: 1 item list changed (local field 0), 2 view model replaced, 4 full
     * rebind.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rela_header has an id but no bound expression, so it is found at slot 3 by id rather
        // than by binding tag.
        sViewsWithIds.put(R.id.rela_header, 3);
    }

    public ActivityLiveMissionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observable slots, used only for the item list.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag((Object) null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.relaHeader = (RelativeLayout) bindings[3];
        setRootTag(root);
        // Single callback with source id 1 for the back image.
        this.mCallback560 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-rebind bit; it satisfies both masks in executeBindings, so the layout
            // manager, listener and adapter are all set on the next pass.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5, the view model, is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((LiveMissionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LiveMissionVM ViewModel) {
        // Bit 2 makes the next pass read every property of the new model and move the items
        // registration to its list.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public LiveMissionVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Only local field 0, the item list, is registered; any other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<LiveMissionItemVM>) (ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableList<LiveMissionItemVM> ObservableList, int fieldId) {
        // Only fieldId 0 marks the list dirty; other ids return false without touching the flags.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * All five values are read together under mask 7 (1|2|4), so even a pure item-list change
     * re-reads the adapter, item binding and ids and passes them to setAdapter again. With a null
     * model every value is null.
     */
    protected void executeBindings() {
        long dirtyFlags;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds;
        LoggingRecyclerViewAdapter viewModelAdapter;
        OnItemBind viewModelItemBinding;
        IItemDataBinding viewModelItemDataBinding;
        ObservableList viewModelItems;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveMissionVM viewModel = this.mViewModel;
        if ((7 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelItemBinding = viewModel.itemBinding;
            } else {
                viewModelItemBinding = null;
            }
            if (viewModel != null) {
                viewModelAdapter = viewModel.adapter;
            } else {
                viewModelAdapter = null;
            }
            if (viewModel != null) {
                viewModelItemIds = viewModel.itemIds;
            } else {
                viewModelItemIds = null;
            }
            if (viewModel != null) {
                viewModelItemDataBinding = viewModel.itemDataBinding;
            } else {
                viewModelItemDataBinding = null;
            }
            if (viewModel != null) {
                viewModelItems = viewModel.items;
            } else {
                viewModelItems = null;
            }
            // Re-registering keeps slot 0 pointed at the current model's list; passing null drops
            // a previous list's listener.
            updateRegistration(0, viewModelItems);
        } else {
            viewModelItemIds = null;
            viewModelAdapter = null;
            viewModelItemBinding = null;
            viewModelItems = null;
            viewModelItemDataBinding = null;
        }
        if ((4 & dirtyFlags) != 0) {
            this.ivBack.setOnClickListener(this.mCallback560);
            // LayoutManagers.linear() is applied once per full rebind rather than on each data
            // change.
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linear());
        }
        if ((7 & dirtyFlags) != 0) {
            // toItemBinding wraps the OnItemBind for the collection adapter; the view holder
            // factory argument is always null here.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelItemDataBinding);
        }
    }

    /**
     * With one callback, sourceId is not checked; the tap calls finish only when a view model is
     * set at that moment.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelNotNull = false;
        LiveMissionVM viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModelNotNull = true;
        }
        if (viewModelNotNull) {
            viewModel.finish();
        }
    }

    @NonNull
    public static ActivityLiveMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLiveMissionBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.activity_live_mission, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLiveMissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_live_mission, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLiveMissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLiveMissionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_live_mission is accepted; anything else throws
        // RuntimeException naming the tag found.
        if ("layout/activity_live_mission_0".equals(view.getTag())) {
            return new ActivityLiveMissionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
