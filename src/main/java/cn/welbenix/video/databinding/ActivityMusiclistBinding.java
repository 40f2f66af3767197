/*
 * Data binding for the music list screen. The constructor maps the layout's views into fields by
 * index and observes one field, viewModel.items. Each change ORs a bit into mDirtyFlags and
 * requests a rebind: 0x1 means the items changed, 0x2 means the view model was replaced and 0x4
 * means a full rebind. executeBindings takes and clears the bits under the lock and redoes only
 * the steps those bits reach. Clicks on the back image go through mCallback1 to
 * _internalCallbackOnClick.
 */
package cn.welbenix.video.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.video.R;

/**
 * Binds activity_musiclist: the back button (clickFinish) and the music list inside a refresh layout, filled from
 * MusicListActivityVM.items.
 */
public class ActivityMusiclistBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the refresh layout is found by its id, and it lands at index 2 of the bindings
        // array; the root, the list and the back image fill indexes 0, 1 and 3.
        sViewsWithIds.put(R.id.rf_layout, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout rfLayout;
    // variables
    @Nullable
    private cn.welbenix.video.vm.MusicListActivityVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMusiclistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; field 0, the items list, is registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        // Four slots: root, list, refresh layout and back image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to find each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.rfLayout = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[2];
        setRootTag(root);
        // One listener with source id 1 is built once and reused on every rebind.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Every mask below (0x7, 0x6 and 0x4) includes 0x4,
                // so all the steps run again.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for the view model. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (5 == variableId) {
            setViewModel((cn.welbenix.video.vm.MusicListActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.video.vm.MusicListActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read items, itemBinding, adapter and itemIds again,
            // and move the items observer to the new list.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 5 that setVariable routes here.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.video.vm.MusicListActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the observed items list; any other local field returns false.
            case 0 :
                return onChangeViewModelItems(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(int fieldId) {
        // Only a change reported with field id 0 marks the items dirty; other ids are ignored.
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
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a change that arrives during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.video.vm.MusicListActivityVM viewModel = mViewModel;
        android.databinding.ObservableList viewModelItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        // The items are read on any bit. updateRegistration(0, ...) points the observer at the
        // current list, or at null when there is no view model.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                updateRegistration(0, viewModelItems);
        }
        // This runs only for a new view model or a full rebind. On an items-only change (0x1)
        // these locals stay null, so the setAdapter step below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds = viewModel.itemIds;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind: the list gets a linear layout manager and the back image
            // gets the shared listener.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            this.mboundView3.setOnClickListener(mCallback1);
        }
        // With a null view model, itemBinding stays null and the list is given no adapter.
        if ((dirtyFlags & 0x7L) != 0 && viewModelItemBinding != null) {
            // mboundView1 is a list: items, item layouts and adapter come from viewModel
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding)null);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A click does nothing while no view model is set.
        cn.welbenix.video.vm.MusicListActivityVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.clickFinish();
        }
    }

    @NonNull
    public static ActivityMusiclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusiclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMusiclistBinding>inflate(inflater, R.layout.activity_musiclist, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMusiclistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusiclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the new root; the overload that takes a parent goes
        // through DataBindingUtil instead.
        return bind(inflater.inflate(R.layout.activity_musiclist, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMusiclistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMusiclistBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag; any other view makes bind throw.
        if (!"layout/activity_musiclist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMusiclistBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
