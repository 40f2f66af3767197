/*
 * Connects the fragment_mine_skils layout to a MineSkilsVM. The constructor locates nine views,
 * and executeBindings copies the model's observable values into them. Setting a view model, or a
 * change reported by one of four registered observables, ORs a bit into mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose
 * masks they hit. isEmptyField drives mboundView3's visibility, isButton drives hsv's visibility,
 * empty sets imgEmpty's text, and items with itemBinding, adapter and itemIds feed recyclerView.
 * Each observable is re-registered whenever its branch runs, so replacing the model moves the
 * listeners to the new model's fields.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

public class FragmentMineSkilsBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag. The value is the slot in the bindings
     * array, so mine_skill_rg lands at 5 and skill_view at 8, after the tagged slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mine_skill_rg, 5);
        sViewsWithIds.put(R.id.view_mine_skills, 6);
        sViewsWithIds.put(R.id.mine_skill_srl, 7);
        sViewsWithIds.put(R.id.skill_view, 8);
    }
    // views
    @NonNull
    public final android.widget.HorizontalScrollView hsv;
    @NonNull
    public final android.widget.TextView imgEmpty;
    /**
     * Slot 0 is the layout root. mboundView3 at slot 3 is the container whose visibility follows
     * isEmptyField.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    public final android.widget.RadioGroup mineSkillRg;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout mineSkillSrl;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View skillView;
    @NonNull
    public final android.view.View viewMineSkills;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.MineSkilsVM mViewModel;


    public FragmentMineSkilsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 reserves listener slots for the observables registered in executeBindings: 0
        // isEmptyField, 1 empty, 2 items and 3 isButton. These match the cases of onFieldChange.
        super(bindingComponent, root, 4);
        // Nine slots: tagged views fill 0 to 4 and the id map above fills 5 to 8. The casts below
        // depend on these indexes, so moving a view in the layout must change its index here too.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.hsv = (android.widget.HorizontalScrollView) bindings[1];
        // Tags on tagged views are cleared after lookup. Views found by id (slots 5 to 8) keep
        // theirs.
        this.hsv.setTag(null);
        this.imgEmpty = (android.widget.TextView) bindings[4];
        this.imgEmpty.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mineSkillRg = (android.widget.RadioGroup) bindings[5];
        this.mineSkillSrl = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[7];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.skillView = (android.view.View) bindings[8];
        this.viewMineSkills = (android.view.View) bindings[6];
        setRootTag(root);
        // Replaces the all-ones initial mDirtyFlags with the single full-rebind bit 0x20 and
        // schedules the first executeBindings. This way the views are set even before setViewModel
        // is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 0x20 lies in every branch mask of
                // executeBindings (0x31, 0x32, 0x34, 0x38), so on its own it forces every view to
                // refresh.
                mDirtyFlags = 0x20L;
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
        // Id 5 is the only variable this binding accepts; any other id returns false so the caller
        // can tell it was ignored. A value of the wrong type fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.MineSkilsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.MineSkilsVM viewModel) {
        // The next pass reads mViewModel afresh. A null model therefore sets both visibilities to
        // GONE and clears the text.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of property 5, then requests a rebind for bit 0x10, which lies in all
        // four branch masks.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.fragment.MineSkilsVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Returning true tells the
        // base class the binding is dirty, so it requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmptyField((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelEmpty((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.mapgo.vm.SquareCardViewListVM>) object, fieldId);
            case 3 :
                return onChangeViewModelIsButton((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmptyField(android.databinding.ObservableBoolean ViewModelIsEmptyField, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and leaves the views as they
        // are. The three handlers below follow the same rule.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(android.databinding.ObservableField<java.lang.String> ViewModelEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.mapgo.vm.SquareCardViewListVM> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsButton(android.databinding.ObservableBoolean ViewModelIsButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A change that arrives while views are being
        // updated then sets new bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
        cn.welbenix.mapgo.vm.fragment.MineSkilsVM viewModel = mViewModel;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        android.databinding.ObservableField<java.lang.String> viewModelEmpty = null;
        java.lang.String viewModelEmptyGet = null;
        android.databinding.ObservableList<cn.welbenix.mapgo.vm.SquareCardViewListVM> viewModelItems = null;
        android.databinding.ObservableBoolean viewModelIsEmptyField = null;
        boolean viewModelIsEmptyFieldGet = false;
        int viewModelIsEmptyFieldViewVISIBLEViewGONE = 0;
        boolean viewModelIsButtonGet = false;
        int viewModelIsButtonViewVISIBILITYVISIBLEVISIBILITYGONE = 0;
        android.databinding.ObservableBoolean viewModelIsButton = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;

        // 0x3f covers bits 0 to 5, the only bits set outside this method. Each inner mask is one
        // observable bit plus 0x10 (model replaced) and 0x20 (full rebind). Example: when only
        // isButton changes, the flags are 0x8, so only the 0x38 branch runs and only hsv's
        // visibility is reset.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmptyField
                        viewModelIsEmptyField = viewModel.isEmptyField;
                    }
                    // Registers slot 0 on the current field, or drops the listener when the model
                    // or field is null, so later changes keep reaching onFieldChange case 0.
                    updateRegistration(0, viewModelIsEmptyField);


                    // With no model or no field the value stays false, which yields GONE below.
                    if (viewModelIsEmptyField != null) {
                        // read viewModel.isEmptyField.get()
                        viewModelIsEmptyFieldGet = viewModelIsEmptyField.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelIsEmptyFieldGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }




                    // read viewModel.isEmptyField.get() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyFieldViewVISIBLEViewGONE = ((viewModelIsEmptyFieldGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    // The four reads share one branch because setAdapter needs them together. Only
                    // items is observed, so a new itemBinding, adapter or itemIds on the same
                    // model is picked up only when items reports a change, the model is set again,
                    // or everything is invalidated.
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
                    // Slot 2 listens to the list itself, so a list change reported under id 0
                    // reruns setAdapter.
                    updateRegistration(2, viewModelItems);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.empty;
                    }
                    // Slot 1. With no model or field the text stays null.
                    updateRegistration(1, viewModelEmpty);


                    if (viewModelEmpty != null) {
                        // read viewModel.empty.get()
                        viewModelEmptyGet = viewModelEmpty.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isButton
                        viewModelIsButton = viewModel.isButton;
                    }
                    // Slot 3 follows the same pattern as slot 0, here for hsv's visibility.
                    updateRegistration(3, viewModelIsButton);


                    if (viewModelIsButton != null) {
                        // read viewModel.isButton.get()
                        viewModelIsButtonGet = viewModelIsButton.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsButtonGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }




                    // read viewModel.isButton.get() ? VISIBLE : GONE
                    viewModelIsButtonViewVISIBILITYVISIBLEVISIBILITYGONE = ((viewModelIsButtonGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // View updates come after all reads and reuse the same masks, so each view is touched
            // only when one of its source bits is set.
            this.hsv.setVisibility(viewModelIsButtonViewVISIBILITYVISIBLEVISIBILITYGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.imgEmpty, viewModelEmptyGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView3.setVisibility(viewModelIsEmptyFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // toItemBinding wraps the model's OnItemBind. items, adapter and itemIds go in as
            // read, all null when there is no model, and no view-holder factory or item data
            // binding is supplied.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding)null);
        }
    }

    @NonNull
    public static FragmentMineSkilsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The four-argument form inflates through DataBindingUtil,
        // which creates this binding for the layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineSkilsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMineSkilsBinding>inflate(inflater, R.layout.fragment_mine_skils, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineSkilsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineSkilsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the new root directly.
        return bind(inflater.inflate(R.layout.fragment_mine_skils, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineSkilsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineSkilsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string; a view from any other layout throws
        // RuntimeException.
        if (!"layout/fragment_mine_skils_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineSkilsBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmptyField
        flag 1 (0x2L): viewModel.empty
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel.isButton
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isEmptyField.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isEmptyField.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isButton.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isButton.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
