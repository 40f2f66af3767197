/*
 * Binds a tab's image and two text views to the observable fields of a TabMainVM. Setting the view
 * model, or changing any of six observed fields, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the object lock and re-reads only the
 * fields whose views depend on a set bit. The tab's selected state picks which of two drawable
 * fields feeds the image, and it also sets the selected state of the image and both text views.
 * The text field fills both text views, and instances are created through the inflate methods.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.TabMainVM;

public class TabMainBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ImageView tabDot;
    @NonNull
    public final TextView tabTv;
    @NonNull
    public final TextView tabTvName;
    // views
    @NonNull
    private final ImageView mboundView1;
    // variables
    @Nullable
    private TabMainVM mViewModel;

    /**
     * Starts with all bits set. The constructor's invalidateAll then narrows it to the 0x80 bit,
     * which every mask in executeBindings contains, so the first pass binds every view.
     */
    private long mDirtyFlags = -1;


    public TabMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // The 6 is the number of observable slots, matching the local field ids 0 to 5 used by
        // updateRegistration and onFieldChange. The first of the roots is taken as the root view.
        super(bindingComponent, roots[0], 6);
        // Looks up 4 views by binding index; indices 0 to 3 are cast below to tabTv, mboundView1,
        // tabTvName and tabDot.
        final Object[] bindings = mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        // Clears the binding tag once mapBindings has found the view.
        this.mboundView1.setTag(null);
        this.tabDot = (ImageView) bindings[3];
        this.tabDot.setTag(null);
        this.tabTv = (TextView) bindings[0];
        this.tabTv.setTag(null);
        this.tabTvName = (TextView) bindings[2];
        this.tabTvName.setTag(null);
        setRootTag(roots);
        // Must come after every view field is assigned, because the rebind it schedules writes to
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them, because the 0x80 bit alone
            // already reaches every dirty mask tested in executeBindings.
            mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, and an object that is not a TabMainVM throws
        // ClassCastException on the cast. Any other id changes nothing and returns false.
        if (5 == variableId) {
            setViewModel((TabMainVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TabMainVM ViewModel) {
        // Only the dirty bit is guarded by the lock. Bit 0x40 is in every mask, so a new model
        // rebinds all views. With null, every field reads as null: the texts become null,
        // selection becomes false and the image id becomes 0.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding that variable 5 changed; this is separate from the
        // rebind requested next.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public TabMainVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration, so each case casts to
        // the type registered in that slot. Any id outside 0 to 5 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsTabSelectedField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelNormalDrawableField((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsGif((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelTabTextField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTabDrawableField((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedDrawableField((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsTabSelectedField(ObservableField<Boolean> ViewModelIsTabSelectedField, int fieldId) {
        // fieldId 0 reports a change to the observable's whole value, and only that sets the bit.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNormalDrawableField(ObservableField<Integer> ViewModelNormalDrawableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGif(ObservableBoolean ViewModelIsGif, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabTextField(ObservableField<String> ViewModelTabTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTabDrawableField(ObservableField<Integer> ViewModelTabDrawableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDrawableField(ObservableField<Integer> ViewModelSelectedDrawableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared in one locked step. A change that arrives while views are
        // being set then marks fresh bits and triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once into a local so the whole pass works against one model even if setViewModel
        // runs meanwhile.
        TabMainVM viewModel = mViewModel;
        java.lang.Integer viewModelSelectedDrawableField = null;
        java.lang.Integer viewModelNormalDrawableField = null;
        java.lang.String viewModelTabTextField = null;
        float mboundView1PaddingTop = 0f;
        boolean viewModelIsTabSelectedField = false;
        boolean viewModelIsGif = false;
        int viewModelTabDrawableField = 0;

        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xe7 covers every input of the image: the selected flag, both drawable fields,
            // isGif, the model and invalidateAll. For example, a change to normalDrawableField
            // sets 0x2 and lands here, so the selected flag is read again to decide which drawable
            // to load.
            if ((dirtyFlags & 0xe7L) != 0) {
                ObservableField<Boolean> isTabSelectedField = null;
                ObservableBoolean isGif = null;
                if (viewModel != null) {
                    isTabSelectedField = viewModel.isTabSelectedField;
                    isGif = viewModel.isGif;
                }
                // Passing a null observable drops whatever was registered in that slot.
                updateRegistration(0, isTabSelectedField);
                updateRegistration(2, isGif);
                // A null field or a null value gives null here, which becomes false after
                // safeUnbox below.
                java.lang.Boolean isTabSelected = isTabSelectedField != null ? isTabSelectedField.get() : null;
                if (isGif != null) {
                    viewModelIsGif = isGif.get();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelIsGif) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                viewModelIsTabSelectedField = ViewDataBinding.safeUnbox(isTabSelected);
                // Branch bit 0x200 or 0x100 is set afresh on each image pass from the selected
                // flag just read, and the blocks below test that bit.
                if ((dirtyFlags & 0xe7L) != 0) {
                    if (viewModelIsTabSelectedField) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // The padding is the same 1dp dimension whatever isGif holds. It is reloaded
                // whenever isGif, the model or invalidateAll is dirty.
                if ((dirtyFlags & 0xc4L) != 0) {
                    mboundView1PaddingTop = mboundView1.getResources().getDimension(R.dimen.dimen_1dp);
                }
            }
            // Mask 0xc8 covers the text field, the model and invalidateAll.
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<String> tabTextField = null;
                if (viewModel != null) {
                    tabTextField = viewModel.tabTextField;
                }
                updateRegistration(3, tabTextField);
                if (tabTextField != null) {
                    viewModelTabTextField = tabTextField.get();
                }
            }
            // Mask 0xd0 covers tabDrawableField, the model and invalidateAll. A missing field or a
            // null value unboxes to 0.
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<Integer> tabDrawableField = null;
                if (viewModel != null) {
                    tabDrawableField = viewModel.tabDrawableField;
                }
                updateRegistration(4, tabDrawableField);
                viewModelTabDrawableField = ViewDataBinding.safeUnbox(tabDrawableField != null ? tabDrawableField.get() : null);
            }
        }
        // the normal drawable is only read when the tab is not selected
        if ((dirtyFlags & 0x100L) != 0) {
            ObservableField<Integer> normalDrawableField = null;
            if (viewModel != null) {
                normalDrawableField = viewModel.normalDrawableField;
            }
            updateRegistration(1, normalDrawableField);
            if (normalDrawableField != null) {
                viewModelNormalDrawableField = normalDrawableField.get();
            }
        }
        // the selected drawable is only read when the tab is selected
        if ((dirtyFlags & 0x200L) != 0) {
            ObservableField<Integer> selectedDrawableField = null;
            if (viewModel != null) {
                selectedDrawableField = viewModel.selectedDrawableField;
            }
            updateRegistration(5, selectedDrawableField);
            if (selectedDrawableField != null) {
                viewModelSelectedDrawableField = selectedDrawableField.get();
            }
        }
        int tabImage = 0;
        if ((dirtyFlags & 0xe7L) != 0) {
            // For example, a selected tab whose selectedDrawableField holds null gives
            // safeUnbox(null), which is 0. The drawable of the branch not taken was never read and
            // stays null.
            tabImage = ViewDataBinding.safeUnbox(viewModelIsTabSelectedField ? viewModelSelectedDrawableField : viewModelNormalDrawableField);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
                ViewBindingAdapter.setPaddingTop(this.mboundView1, mboundView1PaddingTop);
        }
        // Mask 0xc1 covers the selected flag, the model and invalidateAll, and all three views
        // receive the same selected state.
        if ((dirtyFlags & 0xc1L) != 0) {
                cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.mboundView1, viewModelIsTabSelectedField);
                cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.tabTv, viewModelIsTabSelectedField);
                cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.tabTvName, viewModelIsTabSelectedField);
        }
        if ((dirtyFlags & 0xe7L) != 0) {
                // Uses the id chosen above together with the isGif value read in this same pass,
                // since both sit inside the 0xe7 block.
                cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView1, tabImage, viewModelIsGif);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
                // Both text views show the same string; it stays null when the field or its value
                // is missing.
                TextViewBindingAdapter.setText(this.tabTv, viewModelTabTextField);
                TextViewBindingAdapter.setText(this.tabTvName, viewModelTabTextField);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                // The tab drawable id goes in the second of the four drawable arguments, and 0
                // goes in the other three.
                cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCompoundDrawablesWithIntrinsicBounds(this.tabTv, 0, viewModelTabDrawableField, 0, 0);
        }
    }

    @NonNull
    public static TabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TabMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for R.layout.tab_main, and the result is cast to this
        // class.
        return (TabMainBinding) DataBindingUtil.inflate(inflater, R.layout.tab_main, root, attachToRoot, bindingComponent);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isTabSelectedField
        flag 1 (0x2L): viewModel.normalDrawableField
        flag 2 (0x4L): viewModel.isGif
        flag 3 (0x8L): viewModel.tabTextField
        flag 4 (0x10L): viewModel.tabDrawableField
        flag 5 (0x20L): viewModel.selectedDrawableField
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
        flag 8 (0x100L): viewModel.isTabSelectedField is false
        flag 9 (0x200L): viewModel.isTabSelectedField is true
        flag 10 (0x400L): viewModel.isGif is false
        flag 11 (0x800L): viewModel.isGif is true
    flag mapping end*/
}
