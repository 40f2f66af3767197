/*
 * Binds the blacklist screen to a MyBlackVM. It shows or hides a content panel and an empty-state
 * panel, and feeds the view model's item list into a RecyclerView. Work is tracked as bits in
 * mDirtyFlags: 0x1 isContentVisible, 0x2 items, 0x4 isShowEmpty, 0x8 view model replaced, 0x10
 * full refresh. onFieldChange and setViewModel set bits, requestRebind schedules executeBindings,
 * and executeBindings reads the needed values and updates only the views whose mask matches. The
 * layout manager is set only on a full refresh, while the adapter inputs are re-applied whenever
 * the items or the view model change.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.BR;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.MyBlackVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

public class ActivityBlacklistBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // toolbar, divider and imgEmpty are found by id in slots 4 to 6. Slots 0 to 3 are tagged
        // views whose tags are cleared below.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.img_empty, 6);
    }

    // views
    @NonNull
    public final View divider;
    @NonNull
    public final TextView imgEmpty;
    // variables
    private MyBlackVM mViewModel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomToolbar toolbar;
    /**
     * All bits start set, so hasPendingBindings is true until the constructor's invalidateAll
     * replaces them with 0x10.
     */
    private long mDirtyFlags = -1;

    public ActivityBlacklistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, 0 to 2, which match the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // The bindings array has 7 entries, indices 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.divider = (View) bindings[5];
        this.imgEmpty = (TextView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.toolbar = (CustomToolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so assigning it forces every view to
            // update on the next pass.
            mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the viewModel variable id, the same value notified by setViewModel. Other ids
        // return false untouched.
        if (5 == variableId) {
            setViewModel((MyBlackVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyBlackVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 appears in masks 0x19, 0x1a and 0x1c, so both panels and the adapter refresh
            // from the new model. The layout manager, tied to 0x10 alone, is kept.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public MyBlackVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsContentVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.BlackListVM>) object, fieldId);
            case 2:
                return onChangeViewModelIsShowEmpty((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsContentVisible(android.databinding.ObservableBoolean ViewModelIsContentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.BlackListVM> ViewModelItems, int fieldId) {
        // Only a BR._all notification marks bit 0x2 and requests a rebind. Other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowEmpty(android.databinding.ObservableBoolean ViewModelIsShowEmpty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and zeroed under the lock, so changes arriving during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding = null;
        android.databinding.ObservableBoolean viewModelIsContentVisible = null;
        android.databinding.ObservableBoolean viewModelIsShowEmpty = null;
        android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.BlackListVM> viewModelItems = null;
        boolean viewModelIsShowEmptyGet = false;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        cn.welbenix.mapgo.vm.activity.MyBlackVM viewModel = mViewModel;
        boolean viewModelIsContentVisibleGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines 0x10, 0x8 and 0x1: a full refresh, a new model, or an isContentVisible
            // change.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isContentVisible
                        viewModelIsContentVisible = viewModel.isContentVisible;
                    }
                updateRegistration(0, viewModelIsContentVisible);


                if (viewModelIsContentVisible != null) {
                    // read viewModel.isContentVisible.get()
                    viewModelIsContentVisibleGet = viewModelIsContentVisible.get();
                }
            }
            // itemBinding, adapter and itemIds are read together with items, but only items gets
            // an observable slot. Replacing any of the other three on the same view model
            // therefore triggers no rebind by itself.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemIds
                        viewModelItemIds = viewModel.itemIds;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                updateRegistration(1, viewModelItems);
            }
            // Example: isShowEmpty changes, so the flags are 0x4. 0x4 & 0x1c is nonzero, so only
            // this block and mboundView3's visibility run. 0x4 & 0x19 and 0x4 & 0x1a are 0.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowEmpty
                        viewModelIsShowEmpty = viewModel.isShowEmpty;
                    }
                updateRegistration(2, viewModelIsShowEmpty);


                if (viewModelIsShowEmpty != null) {
                    // read viewModel.isShowEmpty.get()
                    viewModelIsShowEmptyGet = viewModelIsShowEmpty.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // mboundView1's visibility is driven by isContentVisible through the project's own
            // adapter. The value is false when the model or field is null.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView1, viewModelIsContentVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // mboundView3 follows isShowEmpty in the same way.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView3, viewModelIsShowEmptyGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // A linear layout manager is set only on a full refresh, so a new view model or new
            // items reuse the existing one.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Passes the item binding, item list, adapter and item ids read above. Both the
            // view-holder factory and the item data binding are passed as null.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
        }
    }

    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the blacklist layout, optionally attaching it to root.
        return (ActivityBlacklistBinding) DataBindingUtil.<ActivityBlacklistBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_blacklist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlacklistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout detached and without a parent, then goes through bind so the tag
        // check still applies.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_blacklist, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBlacklistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBlacklistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's tag, throwing a RuntimeException that
        // includes the tag found.
        if (!"layout/activity_blacklist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBlacklistBinding(bindingComponent, view);
    }
}
