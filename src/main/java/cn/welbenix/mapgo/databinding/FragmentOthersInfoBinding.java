/*
 * Binds the fragment_others_info layout to an OthersInfoFragmentVM. The constructor looks up the
 * views, and executeBindings later reads whichever view model was passed to setViewModel or
 * setVariable. Changes are tracked in the mDirtyFlags bit mask: 0x1 means isEmptyField changed,
 * 0x2 the items list, 0x4 a new view model and 0x8 a full rebind. setViewModel, invalidateAll and
 * the observable callbacks OR bits in under the object lock, and executeBindings takes and clears
 * the mask in one locked step, then updates only the views those bits cover.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.ptr.SpringView;
import cn.welbenix.base.widget.ptr.listener.OnLoadMoreListener;
import cn.welbenix.base.widget.ptr.listener.OnRefreshListener;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.OthersInfoFragmentVM;
import cn.welbenix.mapgo.vm.list.SquareListVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentOthersInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // img_empty has an id but no expression, so mapBindings puts it at slot 4, after the bound
        // views cast from slots 0 to 3 in the constructor.
        sViewsWithIds.put(R.id.img_empty, 4);
    }

    @NonNull
    public final TextView imgEmpty;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    @Nullable
    private OthersInfoFragmentVM mViewModel;
    /**
     * Starts with every bit set so nothing counts as clean before the first bind; the
     * constructor's invalidateAll then narrows it to the full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final SpringView springView;

    public FragmentOthersInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 for isEmptyField and slot 1 for items,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Five views in total are mapped into the bindings array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imgEmpty = (TextView) bindings[4];
        this.list = (RecyclerView) bindings[2];
        // Clears the tag the layout used to mark this bound view, leaving the view's tag free.
        this.list.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.springView = (SpringView) bindings[1];
        this.springView.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Forces the first executeBindings to run every branch, including the one-time layout
        // manager setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; every mask tested in executeBindings (0xc, 0xd, 0xe and
            // 0x8) contains 0x8, so all views are refreshed.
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
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((OthersInfoFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OthersInfoFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 is inside 0xc, 0xd and 0xe, so a new view model re-reads the listeners,
            // isEmptyField and the list inputs, but the layout manager branch (0x8 only) does not
            // run again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it now, so several changes can merge into
        // one pass.
        super.requestRebind();
    }
    @Nullable
    public OthersInfoFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList<SquareListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyField(ObservableField<Boolean> ViewModelIsEmptyField, int fieldId) {
        // fieldId 0 is the id for a whole-object change; any other property id is ignored and
        // returns false, so nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<SquareListVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 is covered only by mask 0xe, so a list change touches the adapter
                    // and nothing else.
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
            // Reading and clearing inside one lock means a change arriving during this pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField1 = 0;
        Boolean viewModelIsEmptyFieldGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField = false;
        // Local snapshot of the view model; if it is null, every value read below stays null, so
        // listeners and adapter inputs are bound as null and the empty container ends up GONE.
        OthersInfoFragmentVM viewModel = mViewModel;
        OnItemBind viewModelItemBinding = null;
        OnLoadMoreListener viewModelOnLoadMoreListener = null;
        ObservableField<Boolean> viewModelIsEmptyField = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        OnRefreshListener viewModelOnRefreshListener = null;
        ObservableList<SquareListVM> viewModelItems = null;
        BindingRecyclerViewAdapter.ItemIds itemIds = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xc is a new view model or a full rebind; the listeners are plain fields with
                // nothing to observe, so these are the only times they are re-read.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.onLoadMoreListener
                            viewModelOnLoadMoreListener = viewModel.onLoadMoreListener;
                            // read viewModel.onRefreshListener
                            viewModelOnRefreshListener = viewModel.onRefreshListener;
                        }
                }
                // 0xd is an isEmptyField change, a new view model or a full rebind.
                if ((dirtyFlags & 0xdL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isEmptyField
                            viewModelIsEmptyField = viewModel.isEmptyField;
                        }
                        // Registration runs even with null, which drops the listener on a previous
                        // view model's field; afterwards a change to the field sets 0x1 through
                        // onChangeViewModelIsEmptyField.
                        updateRegistration(0, viewModelIsEmptyField);


                        // For a null field the Boolean stays null and safeUnbox turns it into
                        // false. Example: a field holding true gives VISIBLE, while false, null or
                        // no view model gives GONE.
                        if (viewModelIsEmptyField != null) {
                            // read viewModel.isEmptyField.get()
                            viewModelIsEmptyFieldGet = viewModelIsEmptyField.get();
                        }
                    // read ViewDataBinding.safeUnbox(viewModel.isEmptyField.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField = ViewDataBinding.safeUnbox(viewModelIsEmptyFieldGet);
                    if((dirtyFlags & 0xdL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isEmptyField.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0xe is an items change, a new view model or a full rebind; all four list inputs
                // are read together because setAdapter takes them in one call.
                if ((dirtyFlags & 0xeL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.itemBinding
                            viewModelItemBinding = viewModel.itemBinding;
                            // read viewModel.adapter
                            viewModelAdapter = viewModel.adapter;
                            // read viewModel.itemIds
                            itemIds = viewModel.itemIds;
                            // read viewModel.items
                            viewModelItems = viewModel.items;
                        }
                        // Slot 1 follows the current list, so changes to its contents set bit 0x2.
                        updateRegistration(1, viewModelItems);
                }
        }
        // Only the full-rebind bit leads here, so the linear layout manager is set after
        // construction or invalidateAll, never on a plain data change.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Item binding, list, adapter and item ids all come from the view model; the two
            // trailing nulls leave the view holder factory and item data binding unset.
            BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, itemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Shows or hides the empty-state container using the value worked out in the 0xd
            // branch.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField1);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both listeners go to the project's SpringView adapter in one call, and either may be
            // null when no view model is set.
            ViewBindingAdapter.setPtrListener(this.springView, viewModelOnRefreshListener, viewModelOnLoadMoreListener);
        }
    }
    @NonNull
    public static FragmentOthersInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOthersInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the layout id, which returns the binding for that
        // layout.
        return DataBindingUtil.<FragmentOthersInfoBinding>inflate(inflater, R.layout.fragment_others_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOthersInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOthersInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies
        // here too.
        return bind(inflater.inflate(R.layout.fragment_others_info, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOthersInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOthersInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this tag is accepted; any other view is rejected with its actual
        // tag before the constructor casts its children.
        if (!"layout/fragment_others_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOthersInfoBinding(bindingComponent, view);
    }
}
