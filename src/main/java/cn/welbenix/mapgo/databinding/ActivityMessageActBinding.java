/*
 * Binds the activity-messages screen to a MesActVM. A RecyclerView is fed from the view model's
 * items, item binding, adapter and item ids. A SpringView receives the view model's refresh and
 * load-more listeners, and a RelativeLayout is shown only while isEmptyField holds true. Dirty
 * bits are 1 for isEmptyField, 2 for the items list, 4 for the view model reference and 8 for a
 * full rebind. executeBindings takes and clears them under the lock and reapplies only the groups
 * whose bits are set.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.ptr.SpringView;
import cn.welbenix.mapgo.vm.activity.mine.MesActVM;
import cn.welbenix.mapgo.vm.list.ActListVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

public class ActivityMessageActBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView imgEmpty;
    /**
     * Pending-update bitmask, only touched inside synchronized(this) and cleared at the start of
     * each executeBindings pass.
     */
    private long mDirtyFlags;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SpringView springView;
    @NonNull
    public final CustomToolbar toolBar;
    @Nullable
    private MesActVM mViewModel;

    public ActivityMessageActBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for isEmptyField and 1 for the items list.
        super(bindingComponent, root, 2);
        mDirtyFlags = -1;
        // Collects 6 views. The toolbar and the empty-text view come from the id map built in the
        // static block at indices 4 and 5, and the rest come from binding tags.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // Found by resource id rather than a binding tag, so unlike the bound views it has no tag
        // to clear.
        imgEmpty = (TextView) bindings[5];
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView3 = (RelativeLayout) bindings[3];
        mboundView3.setTag(null);
        recyclerView = (RecyclerView) bindings[2];
        recyclerView.setTag(null);
        springView = (SpringView) bindings[1];
        springView.setTag(null);
        toolBar = (CustomToolbar) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The 8 bit is the only one that passes the layout-manager check (dirtyFlags & 8), so
            // only a full rebind sets the layout manager.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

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
        if (5 == variableId) {
            setViewModel((MesActVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MesActVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 4 hits masks 12, 13 and 14 but not the 8-only check. Swapping the view model
            // reapplies listeners, visibility and adapter but keeps the existing layout manager.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public MesActVM getViewModel() {
        return mViewModel;
    }

    /**
     * Maps slot 0 to the empty flag and slot 1 to the item list. True asks the base class for a
     * rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmptyField((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList<ActListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyField(ObservableField<Boolean> ViewModelIsEmptyField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<ActListVM> ViewModelItems, int fieldId) {
        // List mutations are reported here with field id 0. The rebind then passes the same list
        // to setAdapter again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelIsEmptyFieldGet2 = false;
        int viewModelIsEmptyFieldGetViewVISIBLEViewGONE3 = 0;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter4 = null;
        me.tatarka.bindingcollectionadapter2.ItemBinding viewModelItemBinding5 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsEmptyField = null;
        cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener viewModelOnLoadMoreListener6 = null;
        android.databinding.ObservableList<cn.welbenix.mapgo.vm.list.ActListVM> viewModelItems = null;
        cn.welbenix.base.widget.ptr.listener.OnRefreshListener viewModelOnRefreshListener9 = null;
        cn.welbenix.mapgo.vm.activity.mine.MesActVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds11 = null;

        // Snapshot-and-reset under the lock, so changes during this pass set bits for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 15 covers every bit. The nested checks below pick which values each bit actually
        // requires.
        if ((dirtyFlags & 15) != 0) {


            // 12 is 4|8: the refresh and load-more listeners depend only on the view model
            // reference.
            if ((dirtyFlags & 12) != 0) {


                if (viewModel != null) {
                    // read viewModel.onLoadMoreListener
                    viewModelOnLoadMoreListener6 = viewModel.onLoadMoreListener;
                    // read viewModel.onRefreshListener
                    viewModelOnRefreshListener9 = viewModel.onRefreshListener;
                }
            }
            if ((dirtyFlags & 13) != 0) {


                if (viewModel != null) {
                    // read viewModel.isEmptyField
                    viewModelIsEmptyField = viewModel.isEmptyField;
                }
                // Moves slot 0's listener onto the current isEmptyField, or drops it when there is
                // none.
                updateRegistration(0, viewModelIsEmptyField);


                if (viewModelIsEmptyField != null) {
                    // read viewModel.isEmptyField.get()
                    viewModelIsEmptyFieldGet2 = ViewDataBinding.safeUnbox(viewModelIsEmptyField.get());
                }
                if ((dirtyFlags & 13) != 0) {
                    if (viewModelIsEmptyFieldGet2) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                // Example: isEmptyField holding true gives VISIBLE, while false or null gives GONE
                // for the RelativeLayout.
                if ((dirtyFlags & 13) != 0) {

                    // read viewModel.isEmptyField.get() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyFieldGetViewVISIBLEViewGONE3 = ((viewModelIsEmptyFieldGet2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 14 is 2|4|8: the adapter inputs are reread when the list changed, the view model
            // changed, or on a full rebind.
            if ((dirtyFlags & 14) != 0) {


                if (viewModel != null) {
                    // read viewModel.itemBinding
                    viewModelItemBinding5 = viewModel.itemBinding;
                    // read viewModel.adapter
                    viewModelAdapter4 = viewModel.adapter;
                    // read viewModel.itemIds
                    viewModelItemIds11 = viewModel.itemIds;
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Registers slot 1 on the list so item changes set bit 2. Only the list, not
                // itemBinding, adapter or itemIds, is observed.
                updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 13) != 0) {

            this.mboundView3.setVisibility(viewModelIsEmptyFieldGetViewVISIBLEViewGONE3);
        }
        if ((dirtyFlags & 8) != 0) {

            // A linear layout manager is applied only on a full rebind.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((dirtyFlags & 14) != 0) {

            // Hands the item binding, list, adapter and item ids to the binding-collection adapter
            // helper, with no ViewHolderFactory and no IItemDataBinding.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, viewModelItemBinding5, viewModelItems, viewModelAdapter4, viewModelItemIds11, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
        }
        if ((dirtyFlags & 12) != 0) {

            // Sets both pull-to-refresh listeners at once. With a null view model both are passed
            // as null.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setPtrListener(this.springView, viewModelOnRefreshListener9, viewModelOnLoadMoreListener6);
        }
    }

    @NonNull
    public static ActivityMessageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMessageActBinding) DataBindingUtil.<ActivityMessageActBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_message_act, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageActBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_message_act, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageActBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageActBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry activity_message_act's binding tag, otherwise a RuntimeException
        // reports the tag found.
        if (!"layout/activity_message_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageActBinding(bindingComponent, view);
    }

    static {
        sIncludes = null;
        // Views without a binding tag are located by id. tool_bar goes to binding index 4 and
        // img_empty to index 5, matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.tool_bar, 4);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.img_empty, 5);
    }
}
