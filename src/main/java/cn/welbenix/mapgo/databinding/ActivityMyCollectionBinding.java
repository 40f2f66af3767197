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

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.ptr.SpringView;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.mine.MyCollectionVM;
import cn.welbenix.mapgo.vm.list.SquareListVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Binds activity_my_collection to a MyCollectionVM. Each bit of mDirtyFlags marks a pending
 * change: 0x1 isEmptyField changed, 0x2 the items list changed, 0x4 a new view model was set, 0x8
 * a full rebind was requested.
 */
public class ActivityMyCollectionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps tool_bar and img_empty to slots 4 and 5 of the view array, so they can be reached
     * without a binding tag; slots 0 to 3 are found by their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.img_empty, 5);
    }

    @NonNull
    public final TextView imgEmpty;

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

    /**
     * Starts as all bits set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private MyCollectionVM mViewModel;

    public ActivityMyCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed fields, local ids 0 (isEmptyField) and 1 (items), and it
        // must match the ids passed to updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);

        // The 6 must cover every slot index used below, 0 through 5.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        this.imgEmpty = (TextView) bindings[5];

        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag, which is no longer needed once the view is bound.
        this.mboundView0.setTag(null);

        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);

        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);

        this.springView = (SpringView) bindings[1];
        this.springView.setTag(null);

        this.toolBar = (CustomToolbar) bindings[4];

        setRootTag(root);
        // Queues the first full bind, which also installs the layout manager.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x8 already covers every other bit.
            mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // viewModel
            case 5:
                setViewModel((MyCollectionVM) variable);

                return true;

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MyCollectionVM ViewModel) {
        this.mViewModel = ViewModel;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        // The 5 is the viewModel variable id, the same one setVariable switches on.
        this.notifyPropertyChanged(5);

        super.requestRebind();
    }

    @Nullable
    public MyCollectionVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Returning true here lets the base class schedule a rebind.
                return onChangeViewModelIsEmptyField((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList<SquareListVM>) object, fieldId);
        }

        return false;
    }

    private boolean onChangeViewModelIsEmptyField(ObservableField<Boolean> ViewModelIsEmptyField, int fieldId) {
        // 0 is the "all properties" field id
        if (fieldId == 0) {
            synchronized (this) {
                // A change reported for any single property id is ignored; only an all-properties
                // change marks isEmptyField dirty.
                mDirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<SquareListVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // updated marks fresh work instead of being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;
        }

        ObservableField<Boolean> ViewModelIsEmptyField = null;

        LoggingRecyclerViewAdapter ViewModelAdapter = null;

        int ViewModelIsEmptyFieldViewVISIBLEViewGONE = 0;

        boolean ViewModelIsEmptyFieldBoolean = false;

        ObservableList<SquareListVM> ViewModelItems = null;

        OnItemBind ViewModelItemBinding = null;

        OnLoadMoreListener ViewModelOnLoadMoreListener = null;

        OnRefreshListener ViewModelOnRefreshListener = null;

        BindingRecyclerViewAdapter.ItemIds ViewModelItemIds = null;

        MyCollectionVM viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc covers a new view model or a full rebind, the only times the listener fields are
            // read again.
            if (((dirtyFlags & 0xcL) != 0)) {

                if (viewModel != null) {
                    ViewModelOnLoadMoreListener = viewModel.onLoadMoreListener;
                    ViewModelOnRefreshListener = viewModel.onRefreshListener;
                }
            }

            // 0xd is isEmptyField, a new view model or a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {
                ViewModelIsEmptyField = viewModel != null ? viewModel.isEmptyField : null;
                // This moves the observer to the current view model's field, so changes to a
                // replaced field stop triggering rebinds.
                updateRegistration(0, ViewModelIsEmptyField);
                // A null view model, null field or null value all unbox to false, which hides the
                // empty view.
                ViewModelIsEmptyFieldBoolean = ViewDataBinding.safeUnbox(ViewModelIsEmptyField != null ? ViewModelIsEmptyField.get() : null);

                if ((dirtyFlags & 0xdL) != 0) {
                    if (ViewModelIsEmptyFieldBoolean) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                ViewModelIsEmptyFieldViewVISIBLEViewGONE = ViewModelIsEmptyFieldBoolean ? View.VISIBLE : View.GONE;
            }

            // 0xe is an items change, a new view model or a full rebind. All four adapter inputs
            // are reread together, because setAdapter needs all of them.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    ViewModelAdapter = viewModel.adapter;
                    ViewModelItemBinding = viewModel.itemBinding;
                    ViewModelItemIds = viewModel.itemIds;
                    ViewModelItems = viewModel.items;
                }
                // With a null view model this registers null, so the old list is no longer
                // observed.
                updateRegistration(1, ViewModelItems);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView3.setVisibility(ViewModelIsEmptyFieldViewVISIBLEViewGONE);
        }
        // Only invalidateAll sets 0x8, so the linear layout manager is installed once per full
        // rebind, not on every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With a null view model every argument except the item binding wrapper is null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(ViewModelItemBinding), ViewModelItems, ViewModelAdapter, ViewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // A null view model passes null for both listeners.
            ViewBindingAdapter.setPtrListener(this.springView, ViewModelOnRefreshListener, ViewModelOnLoadMoreListener);
        }
    }

    /**
     * Inflates the view hierarchy represented by this class's layout.
     *
     * @param inflater The LayoutInflater used to inflate the view hierarchies contained
     *                 within this composite layout.
     * @return This view.
     */
    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this class's layout.
     *
     * @param inflater The LayoutInflater used to inflate the view hierarchies contained
     *                 within this composite layout.
     * @param bindingComponent A bindingComponent which can provide custom binding adapters.
     * @return This view.
     */
    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.activity_my_collection, null, false), bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by this class's layout.
     *
     * @param inflater The LayoutInflater used to inflate the view hierarchies contained
     *                 within this composite layout.
     * @param container The container used to inflate and attach the view hierarchies
     *                  contained within this composite layout. This container is not the
     *                  direct receiver of the inflated views but their layout params are
     *                  used when the inflated views are added to the container.
     * @param attachToContainer If true, the inflated views will be added to the container.
     * @return This view.
     */
    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer) {
        return inflate(inflater, container, attachToContainer, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this class's layout.
     *
     * @param inflater The LayoutInflater used to inflate the view hierarchies contained
     *                 within this composite layout.
     * @param container The container used to inflate and attach the view hierarchies
     *                  contained within this composite layout. This container is not the
     *                  direct receiver of the inflated views but their layout params are
     *                  used when the inflated views are added to the container.
     * @param attachToContainer If true, the inflated views will be added to the container.
     * @param bindingComponent A bindingComponent which can provide custom binding adapters.
     * @return This view.
     */
    @NonNull
    public static ActivityMyCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToContainer, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyCollectionBinding)DataBindingUtil.<ActivityMyCollectionBinding>inflate(inflater, R.layout.activity_my_collection, container, attachToContainer, bindingComponent);
    }

    /**
     * Binds an existing view and returns the associated data binding object.
     *
     * @param view The root view of the data binding layout
     * @return The `ActivityMyCollectionBinding` binding object associated with `view`.
     * @throws RuntimeException if the layout associated with view has a different tag, indicating it is incorrect.
     */
    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an existing view and returns the associated data binding object.
     *
     * @param view The root view of the data binding layout
     * @param bindingComponent A bindingComponent which can provide custom binding adapters.
     * @return The `ActivityMyCollectionBinding` binding object associated with `view`.
     * @throws RuntimeException if the layout associated with view has a different tag, indicating it is incorrect.
     */
    @NonNull
    public static ActivityMyCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout writes on its first view; any other view is
        // rejected before construction.
        if (!"layout/activity_my_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCollectionBinding(bindingComponent, view);
    }

}
