/*
 * Binds a layout made of a pull-to-refresh SpringView, a RecyclerView list and an empty-state
 * panel to a MyEnjoyFragmentVM. Changes come in through setViewModel or through the two
 * observables it watches, isEmptyField and items. Each change ORs a bit into mDirtyFlags under the
 * object's lock and asks for a rebind. executeBindings later takes those bits and clears them in
 * one locked step. It reads only the view-model fields whose masks match, then pushes them into
 * the list adapter, the panel's visibility and the SpringView listeners. The static inflate and
 * bind helpers build instances, and bind rejects a root whose tag belongs to another layout.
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
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.ptr.SpringView;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.mine.MyEnjoyFragmentVM;
import cn.welbenix.mapgo.vm.list.SquareListVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentMyEnioyBinding extends ViewDataBinding {
    @Nullable
            private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
            private static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_empty, 4);
    }

    // views
    @NonNull
            public final TextView imgEmpty;
    @NonNull
            public final RecyclerView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
            public final SpringView springView;
    // variables
    @Nullable
    private MyEnjoyFragmentVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * The count 2 passed to the base class is the number of observable slots, matching the
     * updateRegistration slots 0 and 1 used in executeBindings.
     */
    public FragmentMyEnioyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        // Maps the five views into indices 0 to 4. Only img_empty is looked up by id (slot 4); the
        // rest are found by their binding tags, which the setTag(null) calls below then clear.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgEmpty = (TextView) bindings[4];
        this.list = (RecyclerView) bindings[2];
        this.list.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.springView = (SpringView) bindings[1];
        this.springView.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned. It replaces the initial -1 flags with 0x8,
        // which lies in every mask, so the first pass sets the layout manager and reads all
        // view-model fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so pending bits are dropped. Nothing is lost, because
                // 0x8 alone satisfies masks 0xc, 0xd and 0xe.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1 before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (5 == variableId) {
            setViewModel((MyEnjoyFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MyEnjoyFragmentVM ViewModel) {
        // Bit 0x4 falls inside masks 0xc, 0xd and 0xe, so replacing the model, even with null,
        // rereads the adapter inputs, the visibility and the listeners together.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers with the same id 5 that setVariable accepts, then schedules a pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MyEnjoyFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots: 0 is isEmptyField and 1 is items. Any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList<SquareListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyField(ObservableField<Boolean> ViewModelIsEmptyField, int fieldId) {
        // Only field id 0 sets bit 0x1, which is in mask 0xd alone, so only the panel's visibility
        // is recomputed. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<SquareListVM> ViewModelItems, int fieldId) {
        // Bit 0x2 is in mask 0xe alone, so a list change redoes the adapter binding but not the
        // listeners or the visibility.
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
        // Copying and zeroing the flags in one locked step means a change that arrives mid-pass
        // sets fresh bits and causes another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModelIsEmptyFieldGet = false;
        // The model is read once into a local. When it is null, every value below stays null or
        // false, and those defaults reach the views.
        MyEnjoyFragmentVM viewModel = mViewModel;
        ObservableField<Boolean> viewModelIsEmptyField = null;
        ObservableList<SquareListVM> viewModelItems = null;
        OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        OnRefreshListener viewModelOnRefreshListener = null;
        OnLoadMoreListener viewModelOnLoadMoreListener = null;
        int viewModelIsEmptyFieldViewVISIBLEViewGONE = 0;

        // 0xf covers all four change bits; with none set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


                // Listener fields are not observable, so they are reread only on a new model (0x4)
                // or a full invalidation (0x8).
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onLoadMoreListener
                            viewModelOnLoadMoreListener = viewModel.onLoadMoreListener;
                            // read viewModel.onRefreshListener
                            viewModelOnRefreshListener = viewModel.onRefreshListener;
                        }
                }
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isEmptyField
                            viewModelIsEmptyField = viewModel.isEmptyField;
                        }
                        // Points slot 0 at the field just read, so later changes to the current
                        // model's field, not a replaced model's field, set bit 0x1.
                        updateRegistration(0, viewModelIsEmptyField);


                        if (viewModelIsEmptyField != null) {
                            // read viewModel.isEmptyField.get()
                            ViewModelIsEmptyFieldGet = ViewDataBinding.safeUnbox(viewModelIsEmptyField.get());
                        }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(ViewModelIsEmptyFieldGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.isEmptyField.get() ? View.VISIBLE : View.GONE
                        viewModelIsEmptyFieldViewVISIBLEViewGONE = ((ViewModelIsEmptyFieldGet) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xeL) != 0) {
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
                        // Watching slot 1 makes later edits to this list set bit 0x2.
                        updateRegistration(1, viewModelItems);
                }
        }
        // Only a full invalidation, such as the one the constructor triggers, installs the linear
        // layout manager; model or list changes do not reset it.
        if ((0x8L & dirtyFlags) != 0) {

                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
        }
        if ((0xeL & dirtyFlags) != 0) {

                // Item binding, items, adapter and item ids go to the library's RecyclerView
                // binding together, so a change to any one rebinds all four. The view holder
                // factory and item data binding are passed as null.
                BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
        if ((0xdL & dirtyFlags) != 0) {

                // Example: isEmptyField holding true shows panel 3 with View.VISIBLE; false or
                // null gives View.GONE.
                this.mboundView3.setVisibility(viewModelIsEmptyFieldViewVISIBLEViewGONE);
        }
        if ((0xcL & dirtyFlags) != 0) {

                // Sets both pull-to-refresh listeners on the SpringView through the app's
                // ViewBindingAdapter; with a null model, both arguments are null.
                ViewBindingAdapter.setPtrListener(this.springView, viewModelOnRefreshListener, viewModelOnLoadMoreListener);
        }
    }

    public static FragmentMyEnioyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyEnioyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and attaches it only when attachToRoot is
        // true.
        return DataBindingUtil.<FragmentMyEnioyBinding>inflate(inflater, R.layout.fragment_my_enioy, root, attachToRoot, bindingComponent);
    }
    public static FragmentMyEnioyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyEnioyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the root through bind's tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_my_enioy, null, false), bindingComponent);
    }
    public static FragmentMyEnioyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentMyEnioyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag that differs, including null, throws, so a view inflated from a different layout
        // cannot be wrapped by this binding.
        if (!"layout/fragment_my_enioy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyEnioyBinding(bindingComponent, view);
    }
}
