/*
 * Binds one school list row, a LinearLayout holding tvName, to a SchoolListVM. The model's two
 * ObservableFields, patter and userNameField, plus the model itself and a full rebind each own one
 * bit in mDirtyFlags. executeBindings reads both fields whenever any bit is set and fills tvName
 * first with plain text and then through setSchoolSpann. A click on the row calls focusTag on the
 * current model, passing the model itself.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the click Listener so that mCallback15 can call back into _internalCallbackOnClick.
 */
public class ItemSchoolTextBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.SchoolListVM mViewModel;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvName;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    // true if this binding has had any values set and thus has pending changes to be synced
    private long mDirtyFlags = -1;

    /**
     * The 2 passed to super is the number of observed fields (0 patter, 1 userNameField), and the
     * 2 passed to mapBindings is the number of views. invalidateAll at the end makes the first
     * pass bind everything.
     */
    public ItemSchoolTextBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x8 is contained in both masks 0xe and 0xf, so it redoes all bindings. It is also the only
     * bit that attaches the row click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Variable id 5 is the viewModel. Any other id returns false without a change.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.SchoolListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 is contained in 0xe and 0xf, so swapping the model, or setting it to null, rebinds
     * the text and re-registers both fields.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.SchoolListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.SchoolListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Local ids match the updateRegistration calls in executeBindings: 0 is patter and 1 is
     * userNameField.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPatter((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification, as sent when the field's value is set, marks bit 0x1. That bit
     * reruns setSchoolSpann but not the plain setText.
     */
    private boolean onChangeViewModelPatter(android.databinding.ObservableField<java.lang.String> ViewModelPatter, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which reruns both setText and setSchoolSpann on tvName.
     */
    private boolean onChangeViewModelUserNameField(android.databinding.ObservableField<java.lang.String> ViewModelUserNameField, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so any change during the pass leaves a bit for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameFieldGet = null;
        java.lang.String viewModelPatterGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPatter = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserNameField = null;
        cn.welbenix.mapgo.vm.list.SchoolListVM viewModel = mViewModel;

        // Unlike the radio row, both fields are read and re-registered together whenever any bit
        // is set. A null model leaves both values null and removes both listeners.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.patter
                    viewModelPatter = viewModel.patter;
                    // read viewModel.userNameField
                    viewModelUserNameField = viewModel.userNameField;
                }
                updateRegistration(0, viewModelPatter);
                updateRegistration(1, viewModelUserNameField);


                if (viewModelPatter != null) {
                    // read viewModel.patter.get()
                    viewModelPatterGet = viewModelPatter.get();
                }
                if (viewModelUserNameField != null) {
                    // read viewModel.userNameField.get()
                    viewModelUserNameFieldGet = viewModelUserNameField.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind. The callback reads mViewModel at click time.
            this.rootLayout.setOnClickListener(mCallback15);
        }
        // The mask 0xe leaves out the patter bit, so a patter-only change (dirty 0x1) skips this
        // plain setText.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelUserNameFieldGet);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs after setText in the same pass, so its result is what tvName keeps. For
            // example, with dirty 0x2, 0x2 & 0xe and 0x2 & 0xf are both non-zero, so both calls
            // run in that order.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setSchoolSpann(this.tvName, viewModelUserNameFieldGet, viewModelPatterGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.SchoolListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is held in a local so that the null check and the focusTag call act on the
        // same object. A click with no model is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.focusTag(viewModel);
        }
    }
    @NonNull
    public static ItemSchoolTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSchoolTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemSchoolTextBinding)android.databinding.DataBindingUtil.<ItemSchoolTextBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_school_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSchoolTextBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSchoolTextBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_school_text, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSchoolTextBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root tagged "layout/item_school_text_0" is accepted. Anything else throws a
     * RuntimeException that includes the tag it found.
     */
    @NonNull
    public static ItemSchoolTextBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_school_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSchoolTextBinding(bindingComponent, view);
    }
}
