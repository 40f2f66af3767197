/*
 * Binds the activity_my_qr layout to a MyQRActivityVM. It finds the layout's views once, watches
 * six observable fields of the view model, and pushes their values into the icon, the sex image,
 * the sex label background, the age text and its color, and the name text. setViewModel,
 * invalidateAll and onFieldChange only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and updates just the views whose mask overlaps them. A
 * click on the image at index 1 reaches the view model's clickFinish through mCallback271.
 * Instances come from the static inflate and bind methods, which require this layout's root tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ActivityMyQrBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression are found by id. The key is the view id and
     * the value is the view's index in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 7 is why ivQr is read from bindings[7] below and keeps its tag.
        sViewsWithIds.put(R.id.iv_qr, 7);
    }
    // views
    @NonNull
    public final cn.welbenix.base.widget.SquareImageView ivIcon;
    @NonNull
    public final android.widget.ImageView ivQr;
    @NonNull
    public final android.widget.ImageView ivSex;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView tvAge;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.MyQRActivityVM mViewModel;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback271;
    // dirty flags
    private long mDirtyFlags = -1L;
    
    public ActivityMyQrBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 reserves observable slots 0 to 5, one per watched view-model field;
        // updateRegistration and onFieldChange use these same slot numbers.
        super(bindingComponent, root, 6);
        // 8 is the number of views in the layout, so bindings holds indexes 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivIcon = (cn.welbenix.base.widget.SquareImageView) bindings[2];
        // Each view located through its binding tag has that tag cleared after lookup. ivQr was
        // located by id, so its tag is left as is.
        this.ivIcon.setTag(null);
        this.ivQr = (android.widget.ImageView) bindings[7];
        this.ivSex = (android.widget.ImageView) bindings[5];
        this.ivSex.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvAge = (android.widget.TextView) bindings[6];
        this.tvAge.setTag(null);
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback271 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, and every view mask in executeBindings contains
                // it. Assigning instead of OR-ing loses nothing, since this bit alone already
                // selects every view; it is also the only bit that attaches the click listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means at least one view still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the same id announced in setViewModel, is accepted. Any other id
        // returns false and changes nothing. A non-MyQRActivityVM object under id 5 fails the
        // cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.MyQRActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.MyQRActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every field mask (0xc1 through 0xe0). A new or null view model
            // therefore re-reads all six fields and moves every listener to the new model's
            // fields.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that its view-model variable changed, before the views
        // are refreshed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.MyQRActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. Returning
        // true makes the base class schedule a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnerBgResIdField((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelNameFiled((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSexFields((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelIconFiled((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAgeFiled((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSexLabelFields((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnerBgResIdField(android.databinding.ObservableField<java.lang.Integer> ViewModelConnerBgResIdField, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Other ids are
        // ignored. Bit 0x1 is the connerBgResIdField bit in the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, nameFiled, sets bit 0x2, which only the tvName update reads.
     */
    private boolean onChangeViewModelNameFiled(android.databinding.ObservableField<java.lang.String> ViewModelNameFiled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, sexFields, sets bit 0x4. That bit drives the tvAge text color only.
     */
    private boolean onChangeViewModelSexFields(android.databinding.ObservableField<java.lang.Integer> ViewModelSexFields, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, iconFiled, sets bit 0x8 for the ivIcon image.
     */
    private boolean onChangeViewModelIconFiled(android.databinding.ObservableField<java.lang.String> ViewModelIconFiled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, ageFiled, sets bit 0x10 for the tvAge text.
     */
    private boolean onChangeViewModelAgeFiled(android.databinding.ObservableField<java.lang.String> ViewModelAgeFiled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, sexLabelFields, sets bit 0x20 for the mboundView4 background.
     */
    private boolean onChangeViewModelSexLabelFields(android.databinding.ObservableField<java.lang.Integer> ViewModelSexLabelFields, int fieldId) {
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelConnerBgResIdFieldGet = null;
        int connerBgResId = 0;
        java.lang.String viewModelNameFiledGet = null;
        int tvAgeAndroidColorColor333333TvAgeAndroidColorColor333333 = 0;
        java.lang.String viewModelIconFiledGet = null;
        java.lang.String viewModelAgeFiledGet = null;
        int sexLabelBgResId = 0;
        android.databinding.ObservableField<java.lang.Integer> viewModelConnerBgResIdField = null;
        android.databinding.ObservableField<java.lang.String> viewModelNameFiled = null;
        boolean viewModelSexFieldsGetInt0 = false;
        java.lang.Integer viewModelSexFieldsGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelSexFields = null;
        android.databinding.ObservableField<java.lang.String> viewModelIconFiled = null;
        cn.welbenix.mapgo.vm.activity.MyQRActivityVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelAgeFiled = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelSexLabelFields = null;
        java.lang.Integer viewModelSexLabelFieldsGet = null;

        // 0xff covers bits 0 to 7; if none is set there is nothing to read from the view model.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80 (full refresh) + 0x40 (view model) + 0x1 (this field). If only ageFiled
            // changed, dirtyFlags is 0x10, 0x10 & 0xc1 is 0, and ivSex is not touched.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connerBgResIdField
                        viewModelConnerBgResIdField = viewModel.connerBgResIdField;
                    }
                    // Points slot 0's listener at the current field. With a null view model or
                    // null field it unregisters the slot, so a replaced model's field no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelConnerBgResIdField);


                    if (viewModelConnerBgResIdField != null) {
                        // read viewModel.connerBgResIdField.get()
                        viewModelConnerBgResIdFieldGet = viewModelConnerBgResIdField.get();
                    }
                if ((dirtyFlags & 0xc1L) != 0) {
                        // read ViewBindingAdapter.setSrc(ivSex, viewModel.connerBgResIdField.get())
                        connerBgResId = android.databinding.ViewDataBinding.safeUnbox(viewModelConnerBgResIdFieldGet);
                }
            }
            // Name block: 0xc2 reacts to a full refresh, a new view model, or a nameFiled change.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameFiled
                        viewModelNameFiled = viewModel.nameFiled;
                    }
                    updateRegistration(1, viewModelNameFiled);


                    if (viewModelNameFiled != null) {
                        // read viewModel.nameFiled.get()
                        viewModelNameFiledGet = viewModelNameFiled.get();
                    }
            }
            // With sexFields holding 0, or null, which safeUnbox turns into 0, the age text uses
            // color_ffe552; any other value, such as 1, uses color_333333. Both colors are
            // resolved against tvAge's resources.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sexFields
                        viewModelSexFields = viewModel.sexFields;
                    }
                    updateRegistration(2, viewModelSexFields);


                    if (viewModelSexFields != null) {
                        // read viewModel.sexFields.get()
                        viewModelSexFieldsGet = viewModelSexFields.get();
                    }


                    // read ViewModel.sexFields.get() == 0
                    viewModelSexFieldsGetInt0 = android.databinding.ViewDataBinding.safeUnbox(viewModelSexFieldsGet) == 0;
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelSexFieldsGetInt0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read ViewModel.sexFields.get() == 0 ? @color/color_ffe552 : @color/color_333333
                    tvAgeAndroidColorColor333333TvAgeAndroidColorColor333333 = ((viewModelSexFieldsGetInt0) ? (getColorFromResource(tvAge, R.color.color_ffe552)) : (getColorFromResource(tvAge, R.color.color_333333)));
            }
            // Icon block: only the string value is read here, and it stays null when the view
            // model or field is null.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconFiled
                        viewModelIconFiled = viewModel.iconFiled;
                    }
                    updateRegistration(3, viewModelIconFiled);


                    if (viewModelIconFiled != null) {
                        // read viewModel.iconFiled.get()
                        viewModelIconFiledGet = viewModelIconFiled.get();
                    }
            }
            // Age block: 0xd0 is 0x80 + 0x40 + 0x10. The age string may stay null.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageFiled
                        viewModelAgeFiled = viewModel.ageFiled;
                    }
                    updateRegistration(4, viewModelAgeFiled);


                    if (viewModelAgeFiled != null) {
                        // read viewModel.ageFiled.get()
                        viewModelAgeFiledGet = viewModelAgeFiled.get();
                    }
            }
            // Label block: the Integer is unboxed below, so a null value becomes resource id 0.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sexLabelFields
                        viewModelSexLabelFields = viewModel.sexLabelFields;
                    }
                    updateRegistration(5, viewModelSexLabelFields);


                    if (viewModelSexLabelFields != null) {
                        // read viewModel.sexLabelFields.get()
                        viewModelSexLabelFieldsGet = viewModelSexLabelFields.get();
                    }
                if ((dirtyFlags & 0xe0L) != 0) {
                        // read ViewBindingAdapter.setBackground(mboundView4, viewModel.sexLabelFields.get())
                        sexLabelBgResId = android.databinding.ViewDataBinding.safeUnbox(viewModelSexLabelFieldsGet);
                }
            }
        }
        // batch finished
        // Listener.
        if ((dirtyFlags & 0x80L) != 0) {

            // Attached only on the full-refresh bit. Setting a new view model does not reattach
            // it, since the listener reads mViewModel at click time.
            this.mboundView1.setOnClickListener(mCallback271);
        }

        if ((dirtyFlags & 0xc8L) != 0) {

            // The icon string is passed with a null drawable and fixed numeric arguments. This
            // runs on 0xc8, so an unchanged icon is not reloaded when other fields change.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivIcon, viewModelIconFiledGet, (android.graphics.drawable.Drawable)null, 4, 0, 0);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // connerBgResId is 0 when the view model, the field or its value is null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setSrc(this.ivSex, connerBgResId);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Runs for the full refresh, a new view model, or a sexLabelFields change, with 0 when
            // nothing was read.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setBackground(this.mboundView4, sexLabelBgResId);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text already matches, so an
            // unchanged age leaves the view alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, viewModelAgeFiledGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Uses the color picked in the sex block. It runs only on 0xc4, so a new age value
            // keeps the previous color.
            this.tvAge.setTextColor(tvAgeAndroidColorColor333333TvAgeAndroidColorColor333333);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameFiledGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.MyQRActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied to a local, so a concurrent setViewModel cannot turn it null
        // between this check and the call. sourceId is not checked because 1 is the only callback
        // id.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Clicks arriving while no view model is set are ignored.
            viewModel.clickFinish();
        }
    }
    @NonNull
    public static ActivityMyQrBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component set through DataBindingUtil, which may be null.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyQrBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_my_qr, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyQrBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyQrBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root and creates this binding from it.
        return android.databinding.DataBindingUtil.<ActivityMyQrBinding>inflate(inflater, R.layout.activity_my_qr, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyQrBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyQrBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with a null tag,
        // throws RuntimeException before the constructor runs.
        if (!"layout/activity_my_qr_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyQrBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.connerBgResIdField
        flag 1 (0x2L): viewModel.nameFiled
        flag 2 (0x4L): viewModel.sexFields
        flag 3 (0x8L): viewModel.iconFiled
        flag 4 (0x10L): viewModel.ageFiled
        flag 5 (0x20L): viewModel.sexLabelFields
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.sexFields.get() == 0 ? @color/color_ffe552 : @color/color_333333
        flag 9 (0x200L): viewModel.sexFields.get() == 0 ? @color/color_ffe552 : @color/color_333333
    flag mapping end*/
}
