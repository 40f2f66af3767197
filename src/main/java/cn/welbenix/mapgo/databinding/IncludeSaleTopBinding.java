/*
 * Binds a header of a title and two circular avatars to an IncludeEmotionSaleTopVM's three
 * observable string fields. Each field has one dirty bit. There is also a bit for "view model
 * replaced" (0x8) and one for "everything" (0x10). A field change sets its bit and schedules
 * executeBindings. That pass snapshots and clears the flags, reads only the dirty fields,
 * re-registers their listeners, and then updates the matching views. Changes flow only from the
 * view model to the views; this binding handles no clicks.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.vm.include.IncludeEmotionSaleTopVM;

public class IncludeSaleTopBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No map of ids is needed, because every view this binding uses carries a binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.welbenix.base.widget.UcAvatarView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView ucAvatar;
    // variables
    @Nullable
    private IncludeEmotionSaleTopVM mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeSaleTopBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2. mapBindings fills
        // four slots: 0 is the root, 1 is ucAvatar, 2 is the second avatar and 3 is the title
        // text.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (UcAvatarView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.ucAvatar = (UcAvatarView) bindings[1];
        // Clearing each tag stops it from being matched as a binding tag again.
        this.ucAvatar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Setting only 0x10, which every mask below includes, makes the next pass read and apply all
     * three fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
     * Variable id 5 stores the view model and returns true, even for null; any other id returns
     * false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((IncludeEmotionSaleTopVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in all three value masks, so a new view model re-reads every field and moves each
     * listener to that view model's observables.
     */
    public void setViewModel(@Nullable IncludeEmotionSaleTopVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public IncludeEmotionSaleTopVM getViewModel() {
        return mViewModel;
    }

    /**
     * Slots match updateRegistration: 0 guestTitleField (bit 0x1), 1 hostAvatarField (0x2), 2
     * guestAvatarField (0x4).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGuestTitleField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelHostAvatarField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelGuestAvatarField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 dirties the field and requests a rebind; other ids return false.
     */
    private boolean onChangeViewModelGuestTitleField(ObservableField<String> ViewModelGuestTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHostAvatarField(ObservableField<String> ViewModelHostAvatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGuestAvatarField(ObservableField<String> ViewModelGuestAvatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags while holding the lock lets a change made during this pass set its bit
        // again, so it is caught by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelHostAvatarFieldGet = null;
        java.lang.String viewModelGuestTitleFieldGet = null;
        cn.welbenix.mapgo.vm.include.IncludeEmotionSaleTopVM viewModel = mViewModel;
        java.lang.String viewModelGuestAvatarFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelGuestTitleField = null;
        android.databinding.ObservableField<java.lang.String> viewModelHostAvatarField = null;
        android.databinding.ObservableField<java.lang.String> viewModelGuestAvatarField = null;

        // 0x1f is the union of all five bits, so with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10, 0x8 and the title bit 0x1. For example, a title change alone gives
            // flags 0x1, which matches 0x19 but neither 0x1a nor 0x1c, so neither avatar is
            // reloaded.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.guestTitleField
                        viewModelGuestTitleField = viewModel.guestTitleField;
                    }
                    // Moves slot 0's listener to the current observable; a null observable removes
                    // it.
                    updateRegistration(0, viewModelGuestTitleField);


                    // With no view model or no field, the value stays null and is still applied to
                    // the view below.
                    if (viewModelGuestTitleField != null) {
                        // read viewModel.guestTitleField.get()
                        viewModelGuestTitleFieldGet = viewModelGuestTitleField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hostAvatarField
                        viewModelHostAvatarField = viewModel.hostAvatarField;
                    }
                    updateRegistration(1, viewModelHostAvatarField);


                    if (viewModelHostAvatarField != null) {
                        // read viewModel.hostAvatarField.get()
                        viewModelHostAvatarFieldGet = viewModelHostAvatarField.get();
                    }
            }
            // 0x1c is 0x10, 0x8 and the guest-avatar bit 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.guestAvatarField
                        viewModelGuestAvatarField = viewModel.guestAvatarField;
                    }
                    updateRegistration(2, viewModelGuestAvatarField);


                    if (viewModelGuestAvatarField != null) {
                        // read viewModel.guestAvatarField.get()
                        viewModelGuestAvatarFieldGet = viewModelGuestAvatarField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // The guest avatar goes to mboundView2. Both avatars are loaded with identical extra
            // arguments, so only the source string differs between them.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.mboundView2, viewModelGuestAvatarFieldGet, 0, false, 60, 60);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, viewModelGuestTitleFieldGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The host avatar goes to ucAvatar, the one avatar view exposed publicly.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.ucAvatar, viewModelHostAvatarFieldGet, 0, false, 60, 60);
        }
    }
    @NonNull
    public static IncludeSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<IncludeSaleTopBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.include_sale_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeSaleTopBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the root of the result.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.include_sale_top, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeSaleTopBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeSaleTopBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout; it throws before any binding is
        // built.
        if (!"layout/include_sale_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeSaleTopBinding(bindingComponent, view);
    }
}
