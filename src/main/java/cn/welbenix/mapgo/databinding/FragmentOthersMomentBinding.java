/*
 * Binds the fragment_others_moment layout to an OthersMomentFragmentVM. The constructor maps six
 * views, and executeBindings later reads whichever view model was passed to setViewModel or
 * setVariable. The dirty bits are 0x1 for isEmptyField, 0x2 for the empty text, 0x4 for the items
 * list, 0x8 for a new view model and 0x10 for a full rebind. Every change path ORs bits in under
 * the object lock, and executeBindings clears the mask in one locked step and updates only the
 * matching views. isEmptyField drives the visibility of the empty-state container, empty supplies
 * the text of imgEmpty, and items with its adapter feed the RecyclerView.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.HomePageVM;
import cn.welbenix.mapgo.vm.fragment.OthersMomentFragmentVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentOthersMomentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // spring_view and skill_view have ids but no expressions, so they land at slots 4 and 5,
        // after the four bound views, and the constructor does not clear their tags.
        sViewsWithIds.put(R.id.spring_view, 4);
        sViewsWithIds.put(R.id.skill_view, 5);
    }
    @NonNull
    public final TextView imgEmpty;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;
    @Nullable
    private OthersMomentFragmentVM mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 0x10.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final View skillView;
    @NonNull
    public final SmartRefreshLayout springView;

    public FragmentOthersMomentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 for isEmptyField, 1 for empty and 2 for items, matching
        // onFieldChange.
        super(bindingComponent, root, 3);
        // Six views in total are mapped into the bindings array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgEmpty = (TextView) bindings[3];
        // Clears the tag the layout used to mark this bound view, leaving the view's tag free.
        this.imgEmpty.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        // skillView and springView are only looked up; no branch of executeBindings writes to
        // them.
        this.skillView = (View) bindings[5];
        this.springView = (SmartRefreshLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x10 is inside every tested mask (0x19, 0x1a, 0x1c and
            // 0x10), so all views are refreshed.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((OthersMomentFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OthersMomentFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 is inside 0x19, 0x1a and 0x1c, so a new view model re-reads all three
            // observables, while the layout manager branch (0x10 only) does not run again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it now, so several changes can merge into
        // one pass.
        super.requestRebind();
    }
    @Nullable
    public OthersMomentFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((ObservableList<HomePageVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyField(ObservableField<Boolean> ViewModelIsEmptyField, int fieldId) {
        // fieldId 0 is the id for a whole-object change; any other property id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(ObservableField<String> ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x2 is covered only by mask 0x1a, so a new empty text updates imgEmpty
                    // and nothing else.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<HomePageVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // Bit 0x4 is covered only by mask 0x1c, so a list change touches the adapter
                    // alone.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one lock means a change during this pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField1 = 0;
        java.lang.String viewModelEmptyGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField = false;
        ObservableField<String> viewModelEmpty = null;
        OnItemBind viewModelItemBinding = null;
        // Local snapshot of the view model; if it is null, every value read below stays null, the
        // text is set from null, the container becomes GONE and the adapter gets null inputs.
        OthersMomentFragmentVM viewModel = mViewModel;
        Boolean viewModelIsEmptyFieldGet = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        ObservableList<HomePageVM> viewModelItems = null;
        BindingRecyclerViewAdapter.ItemIds itemIds = null;
        ObservableField<Boolean> viewModelIsEmptyField = null;

        // 0x1f matches any of the five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is an isEmptyField change, a new view model or a full rebind.
                if ((dirtyFlags & 0x19L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.isEmptyField
                            viewModelIsEmptyField = viewModel.isEmptyField;
                        }
                        // Registration runs even with null, which drops the listener on a previous
                        // view model's field; after that a change to the field sets 0x1.
                        updateRegistration(0, viewModelIsEmptyField);


                        // For a null field the Boolean stays null and safeUnbox gives false.
                        // Example: true gives VISIBLE, while false, null or no view model gives
                        // GONE.
                        if (viewModelIsEmptyField != null) {
                            // read viewModel.isEmptyField.get()
                            viewModelIsEmptyFieldGet = viewModelIsEmptyField.get();
                        }
                    // read ViewDataBinding.safeUnbox(viewModel.isEmptyField.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField = ViewDataBinding.safeUnbox(viewModelIsEmptyFieldGet);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.isEmptyField.get()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField1 = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x1c is an items change, a new view model or a full rebind; all four list inputs
                // are read together because setAdapter takes them in one call.
                if ((dirtyFlags & 0x1cL) != 0) {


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
                        // Slot 2 follows the current list, so changes to its contents set bit 0x4.
                        updateRegistration(2, viewModelItems);
                }
                // 0x1a is an empty-text change, a new view model or a full rebind.
                if ((dirtyFlags & 0x1aL) != 0) {


                        if (viewModel != null) {
                            // read viewModel.empty
                            viewModelEmpty = viewModel.empty;
                        }
                        // Slot 1 follows the current empty field; registering null drops the
                        // listener on a previous one.
                        updateRegistration(1, viewModelEmpty);


                        // With no field, viewModelEmptyGet stays null and that null is what
                        // reaches the text view.
                        if (viewModelEmpty != null) {
                            // read viewModel.empty.get()
                            viewModelEmptyGet = viewModelEmpty.get();
                        }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Writes the view model's empty text into imgEmpty, which therefore shows a message
            // rather than an image.
            TextViewBindingAdapter.setText(this.imgEmpty, viewModelEmptyGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Shows or hides the empty-state container using the value worked out in the 0x19
            // branch.
            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelIsEmptyField1);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only the full-rebind bit leads here, so the wrap-content linear layout manager is
            // set after construction or invalidateAll, not on data changes.
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Item binding, list, adapter and item ids come from the view model; the two trailing
            // nulls leave the view holder factory and item data binding unset.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, itemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }
    @NonNull
    public static FragmentOthersMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOthersMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the layout id, which returns the binding for that
        // layout.
        return DataBindingUtil.<FragmentOthersMomentBinding>inflate(inflater, R.layout.fragment_others_moment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOthersMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOthersMomentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below applies
        // here too.
        return bind(inflater.inflate(R.layout.fragment_others_moment, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOthersMomentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOthersMomentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this tag is accepted; any other view is rejected with its actual
        // tag before the constructor casts its children.
        if (!"layout/fragment_others_moment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOthersMomentBinding(bindingComponent, view);
    }
}
