/*
 * Keeps the views of the activity_pp_circle_commont_info layout in step with a PaoPaoCircleListVM:
 * nick text, age text and colour, avatar, sex icon, label background, badge icon and creation
 * time. Each of the view model's nine observable fields is registered in a numbered slot. When one
 * of them changes, onFieldChange sets that slot's bit in mDirtyFlags and a rebind is requested.
 * executeBindings then re-reads only the fields whose bits are set and pushes their values to the
 * matching views. Setting a new view model or calling invalidateAll sets bits that force every
 * field to be re-read, and the one click callback forwards taps on rlAvatar to the view model.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.PaoPaoCircleListVM;

/**
 * Implementing OnClickListener.Listener lets the single callback built in the constructor route
 * clicks back to _internalCallbackOnClick.
 */
public class ActivityPpCircleCommontInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only fl_avatar is looked up by id and lands at bindings index 9; the views at indices 0 to 8
     * are found by their binding tags, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_avatar, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivSex;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView3 receives both a drawable and a visibility, each driven by a different view-model
     * field and dirty bit, so the icon can change while it is hidden.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    public final android.widget.FrameLayout flAvatar;
    @NonNull
    public final android.widget.RelativeLayout rlAvatar;
    @NonNull
    public final android.widget.TextView tvAge;
    @NonNull
    public final android.widget.TextView tvNick;
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView ucAvatar;
    // variables
    @Nullable
    private PaoPaoCircleListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * The 9 passed to super is the number of observable-field slots, matching local ids 0 to 8
     * used by updateRegistration and onFieldChange. mDirtyFlags starts at -1, so every bit is set
     * until invalidateAll narrows it to 0x400.
     */
    public ActivityPpCircleCommontInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
        // Collects the ten views of the layout into one array indexed 0 to 9; the casts below
        // assume the layout puts the expected view type at each index.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.flAvatar = (android.widget.FrameLayout) bindings[9];
        this.ivSex = (android.widget.ImageView) bindings[6];
        // Each bound view's marker tag is cleared once the view has been mapped into its field.
        this.ivSex.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rlAvatar = (android.widget.RelativeLayout) bindings[1];
        this.rlAvatar.setTag(null);
        this.tvAge = (android.widget.TextView) bindings[7];
        this.tvAge.setTag(null);
        this.tvNick = (android.widget.TextView) bindings[4];
        this.tvNick.setTag(null);
        this.ucAvatar = (cn.welbenix.base.widget.UcAvatarView) bindings[2];
        this.ucAvatar.setTag(null);
        // Ties the root view to this binding so the library can find the binding again from the
        // view.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // mCallback must exist before this call, because the first executeBindings pass, driven by
        // the 0x400 bit set here, attaches it to rlAvatar.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x400, the full-rebind bit. Every field mask tested in
     * executeBindings contains 0x400, so the next pass re-reads all nine fields and reattaches the
     * click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        // The views are not touched here; executeBindings runs later, when the rebind is carried
        // out.
        requestRebind();
    }

    /**
     * True while any bit is set, including the -1 start value before the constructor's
     * invalidateAll.
     */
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
     * Only variable id 5 is accepted. Any other id leaves the binding untouched and returns false,
     * so the caller knows the variable was not handled. A non-null value of the wrong type for id
     * 5 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((PaoPaoCircleListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x200, which, like 0x400, is in every field mask, so the next pass re-reads each
     * field from the new object and moves each slot's registration off the old one. With null, the
     * pass writes defaults: null texts, 0 for the integer values, the icon_daren_pp drawable, a
     * GONE badge and the colour chosen for sex 0.
     */
    public void setViewModel(@Nullable PaoPaoCircleListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding are told that its viewModel property (id 5) changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PaoPaoCircleListVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot the field was registered under: 0 connerBgResIdField, 1 sexFields,
     * 2 nickField, 3 circleAvatarUrl, 4 ageFileds, 5 isShowGFIconField, 6 createTimeFields, 7
     * isShowDaren, 8 sexLabelFields. Returning true reports that a rebind is needed; an unknown
     * slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnerBgResIdField((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSexFields((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelNickField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCircleAvatarUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAgeFileds((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowGFIconField((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelCreateTimeFields((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowDaren((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelSexLabelFields((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler maps its slot to one bit, 1 shifted left by the slot number, so slot 0 gives
     * 0x1 and slot 8 gives 0x100. Only fieldId 0 marks the binding dirty; any other field id
     * returns false and leaves the flags unchanged.
     */
    private boolean onChangeViewModelConnerBgResIdField(android.databinding.ObservableField<java.lang.Integer> ViewModelConnerBgResIdField, int fieldId) {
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
    private boolean onChangeViewModelSexFields(android.databinding.ObservableField<java.lang.Integer> ViewModelSexFields, int fieldId) {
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
    private boolean onChangeViewModelNickField(android.databinding.ObservableField<java.lang.String> ViewModelNickField, int fieldId) {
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
    private boolean onChangeViewModelCircleAvatarUrl(android.databinding.ObservableField<java.lang.String> ViewModelCircleAvatarUrl, int fieldId) {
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
    private boolean onChangeViewModelAgeFileds(android.databinding.ObservableField<java.lang.String> ViewModelAgeFileds, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowGFIconField(android.databinding.ObservableBoolean ViewModelIsShowGFIconField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCreateTimeFields(android.databinding.ObservableField<java.lang.String> ViewModelCreateTimeFields, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDaren(android.databinding.ObservableBoolean ViewModelIsShowDaren, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 8 takes 0x100, the highest per-field bit, leaving 0x200 for a new view model and 0x400
     * for a full rebind.
     */
    private boolean onChangeViewModelSexLabelFields(android.databinding.ObservableField<java.lang.Integer> ViewModelSexLabelFields, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Takes and clears the pending bits under the lock, so a change that arrives while views are
     * being written sets fresh bits and triggers another pass. Each block runs when its mask
     * matches, and each mask is the field's own bit plus 0x200 and 0x400. For example, a nickField
     * change leaves only 0x4, so only the 0x604 block reads and only tvNick is written; a new view
     * model (0x200) runs every block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so every block in this pass uses the same object, even if
        // setViewModel runs meanwhile.
        PaoPaoCircleListVM viewModel = mViewModel;
        // These starting values are what reach the views when the view model or one of its fields
        // is null.
        int viewModelSexLabelFieldsGet = 0;
        int viewModelConnerBgResIdFieldGet = 0;
        int viewModelSexFieldsAgeColor = 0;
        java.lang.String viewModelNickFieldGet = null;
        java.lang.String viewModelAgeFiledsGet = null;
        Drawable viewModelIsShowGFIconFieldDrawable = null;
        java.lang.String viewModelCreateTimeFieldsGet = null;
        int viewModelIsShowDarenViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCircleAvatarUrlGet = null;

        // 0x7ff covers bits 0x1 through 0x400; with none of them set, no field is read and no
        // registration changes.
        if ((dirtyFlags & 0x7ffL) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<Integer> viewModelConnerBgResIdField = null;
                if (viewModel != null) {
                    // read viewModel.connerBgResIdField
                    viewModelConnerBgResIdField = viewModel.connerBgResIdField;
                }
                // Moves slot 0's listener to the current field object, or to none when it is null,
                // so later changes to it come back through onFieldChange with local id 0.
                updateRegistration(0, viewModelConnerBgResIdField);
                // read viewModel.connerBgResIdField.get()
                viewModelConnerBgResIdFieldGet = ViewDataBinding.safeUnbox(viewModelConnerBgResIdField != null ? viewModelConnerBgResIdField.get() : null);
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<Integer> viewModelSexFields = null;
                if (viewModel != null) {
                    // read viewModel.sexFields
                    viewModelSexFields = viewModel.sexFields;
                }
                updateRegistration(1, viewModelSexFields);
                // read viewModel.sexFields.get() == 0
                boolean viewModelSexFieldsEqual0 = ViewDataBinding.safeUnbox(viewModelSexFields != null ? viewModelSexFields.get() : null) == 0;
                // A null sexFields unboxes to 0 and counts as 0, so it gets the 0xffffe552 age
                // colour; any other value, such as 1, gets 0xff000000.
                if (viewModelSexFieldsEqual0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
                // read viewModel.sexFields.get() == 0 ? 0xffffe552 : black
                viewModelSexFieldsAgeColor = viewModelSexFieldsEqual0 ? 0xffffe552 : 0xff000000;
            }
            // The nick string stays null when the view model or its nickField is null; the url,
            // age and time blocks below follow the same pattern.
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> viewModelNickField = null;
                if (viewModel != null) {
                    // read viewModel.nickField
                    viewModelNickField = viewModel.nickField;
                }
                updateRegistration(2, viewModelNickField);
                if (viewModelNickField != null) {
                    // read viewModel.nickField.get()
                    viewModelNickFieldGet = viewModelNickField.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> viewModelCircleAvatarUrl = null;
                if (viewModel != null) {
                    // read viewModel.circleAvatarUrl
                    viewModelCircleAvatarUrl = viewModel.circleAvatarUrl;
                }
                updateRegistration(3, viewModelCircleAvatarUrl);
                if (viewModelCircleAvatarUrl != null) {
                    // read viewModel.circleAvatarUrl.get()
                    viewModelCircleAvatarUrlGet = viewModelCircleAvatarUrl.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> viewModelAgeFileds = null;
                if (viewModel != null) {
                    // read viewModel.ageFileds
                    viewModelAgeFileds = viewModel.ageFileds;
                }
                updateRegistration(4, viewModelAgeFileds);
                if (viewModelAgeFileds != null) {
                    // read viewModel.ageFileds.get()
                    viewModelAgeFiledsGet = viewModelAgeFileds.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableBoolean viewModelIsShowGFIconField = null;
                boolean viewModelIsShowGFIconFieldGet = false;
                if (viewModel != null) {
                    // read viewModel.isShowGFIconField
                    viewModelIsShowGFIconField = viewModel.isShowGFIconField;
                }
                updateRegistration(5, viewModelIsShowGFIconField);
                if (viewModelIsShowGFIconField != null) {
                    // read viewModel.isShowGFIconField.get()
                    viewModelIsShowGFIconFieldGet = viewModelIsShowGFIconField.get();
                }
                // true selects icon_gf_pp and false, including a missing field, selects
                // icon_daren_pp; the drawable is loaded through mboundView3.
                if (viewModelIsShowGFIconFieldGet) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
                // read viewModel.isShowGFIconField.get() ? @drawable/icon_gf_pp : @drawable/icon_daren_pp
                viewModelIsShowGFIconFieldDrawable = getDrawableFromResource(mboundView3, viewModelIsShowGFIconFieldGet ? R.drawable.icon_gf_pp : R.drawable.icon_daren_pp);
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> viewModelCreateTimeFields = null;
                if (viewModel != null) {
                    // read viewModel.createTimeFields
                    viewModelCreateTimeFields = viewModel.createTimeFields;
                }
                updateRegistration(6, viewModelCreateTimeFields);
                if (viewModelCreateTimeFields != null) {
                    // read viewModel.createTimeFields.get()
                    viewModelCreateTimeFieldsGet = viewModelCreateTimeFields.get();
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableBoolean viewModelIsShowDaren = null;
                boolean viewModelIsShowDarenGet = false;
                if (viewModel != null) {
                    // read viewModel.isShowDaren
                    viewModelIsShowDaren = viewModel.isShowDaren;
                }
                updateRegistration(7, viewModelIsShowDaren);
                // A true isShowDaren makes mboundView3 VISIBLE; false or a missing field makes it
                // GONE.
                if (viewModelIsShowDaren != null) {
                    // read viewModel.isShowDaren.get()
                    viewModelIsShowDarenGet = viewModelIsShowDaren.get();
                }
                // read viewModel.isShowDaren.get() ? View.VISIBLE : View.GONE
                viewModelIsShowDarenViewVISIBLEViewGONE = viewModelIsShowDarenGet ? android.view.View.VISIBLE : android.view.View.GONE;
                if (viewModelIsShowDarenGet) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // sexLabelFields is read as an int, 0 when null, and later handed to setBackground for
            // mboundView5.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<Integer> viewModelSexLabelFields = null;
                if (viewModel != null) {
                    // read viewModel.sexLabelFields
                    viewModelSexLabelFields = viewModel.sexLabelFields;
                }
                updateRegistration(8, viewModelSexLabelFields);
                // read viewModel.sexLabelFields.get()
                viewModelSexLabelFieldsGet = ViewDataBinding.safeUnbox(viewModelSexLabelFields != null ? viewModelSexLabelFields.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x601L) != 0) {
            // In this second phase a view is written only when its block's mask matched in the
            // first phase, so views for unchanged fields are left alone.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setSrc(this.ivSex, viewModelConnerBgResIdFieldGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, viewModelIsShowGFIconFieldDrawable);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.mboundView3.setVisibility(viewModelIsShowDarenViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setBackground(this.mboundView5, viewModelSexLabelFieldsGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, viewModelCreateTimeFieldsGet);
        }
        // The listener depends only on the full-rebind bit. Because _internalCallbackOnClick reads
        // mViewModel at click time, a later setViewModel does not need to reattach it.
        if ((dirtyFlags & 0x400L) != 0) {
            this.rlAvatar.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.tvAge, viewModelAgeFiledsGet);
        }
        // tvAge's text and its colour come from different fields, ageFileds and sexFields, and
        // update independently.
        if ((dirtyFlags & 0x602L) != 0) {
            this.tvAge.setTextColor(viewModelSexFieldsAgeColor);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.tvNick, viewModelNickFieldGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            // Only the url varies between passes; the other arguments are constants, and the url
            // may be null.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.ucAvatar, viewModelCircleAvatarUrlGet, 0 ,false ,40 ,40);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        PaoPaoCircleListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, a tap on rlAvatar does nothing. sourceId is not checked because
        // 1 is the only callback id created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickUser();
        }
    }
    /**
     * Inflates through DataBindingUtil with the default component, attaching to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static ActivityPpCircleCommontInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleCommontInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPpCircleCommontInfoBinding)DataBindingUtil.<ActivityPpCircleCommontInfoBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_pp_circle_commont_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityPpCircleCommontInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent or attachment, then goes through bind, so the root tag check still
     * applies.
     */
    @NonNull
    public static ActivityPpCircleCommontInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_pp_circle_commont_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityPpCircleCommontInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPpCircleCommontInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag is rejected before a binding is built,
        // and the exception message includes the tag that was found.
        if (!"layout/activity_pp_circle_commont_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPpCircleCommontInfoBinding(bindingComponent, view);
    }
}
