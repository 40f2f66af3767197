/*
 * Binds one row layout to a LikeMeItemListVM. Six observable fields feed the avatar, nickname, sex
 * icon, sex badge background, age text and age colour, and two views pass clicks on to the view
 * model. setViewModel and the field-change handlers only OR bits into mDirtyFlags. executeBindings
 * later takes and clears those bits under the object lock, re-reads and re-registers only the
 * fields whose bits are set, and then writes them into the views. Clicks come back through two
 * OnClickListener callbacks with ids 1 and 2 into _internalCallbackOnClick, and bind accepts only
 * a root view that carries this layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.LikeMeItemListVM;

/**
 * Keeps final references to the row's views, the current view model and the two click callbacks.
 * It implements the callback listener interface so that both click listeners call back into
 * _internalCallbackOnClick with their source id.
 */
public class ItemLikemePeopleBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no bindings, each with the slot it takes in the array that
     * mapBindings fills.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 and 8 come after the bound views in slots 0 to 6, which is why the constructor
        // asks mapBindings for 9 entries.
        sViewsWithIds.put(R.id.ll_container, 7);
        sViewsWithIds.put(R.id.auto_flow, 8);
    }
    // views
    @NonNull
    public final com.example.library.AutoFlowLayout autoFlow;
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView avatar;
    @NonNull
    public final android.widget.ImageView ivSex;
    /**
     * llContainer and autoFlow come only from the id table, so executeBindings never writes to
     * them.
     */
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    private final android.widget.LinearLayout llOther;
    @NonNull
    private final android.widget.TextView tvNick;
    @NonNull
    private final android.widget.LinearLayout llSex;
    @NonNull
    private final android.widget.ImageView ivChat;
    @NonNull
    public final android.widget.TextView tvAge;
    // variables
    @Nullable
    private LikeMeItemListVM mViewModel;
    // dirty flags, all set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackToOther;
    /**
     * Both callbacks are created once in the constructor and never replaced, so attaching them
     * once in executeBindings is enough.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackToChat;

    public ItemLikemePeopleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the number of observable slots that updateRegistration uses here, one per watched
        // field, numbered 0 to 5 as in onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the inflated tree and fills 9 slots: 0 to 6 from the binding tags on the bound
        // views, and 7 and 8 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.autoFlow = (com.example.library.AutoFlowLayout) bindings[8];
        this.avatar = (cn.welbenix.base.widget.UcAvatarView) bindings[1];
        // Each bound view's binding tag is cleared once its reference is stored, because the tag
        // was only needed for the mapping.
        this.avatar.setTag(null);
        this.ivSex = (android.widget.ImageView) bindings[4];
        this.ivSex.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[7];
        this.llOther = (android.widget.LinearLayout) bindings[0];
        this.llOther.setTag(null);
        this.tvNick = (android.widget.TextView) bindings[2];
        this.tvNick.setTag(null);
        this.llSex = (android.widget.LinearLayout) bindings[3];
        this.llSex.setTag(null);
        this.ivChat = (android.widget.ImageView) bindings[6];
        this.ivChat.setTag(null);
        this.tvAge = (android.widget.TextView) bindings[5];
        this.tvAge.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallbackToOther = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1 for
        // llOther, 2 for ivChat.
        mCallbackToChat = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass, which attaches the click listeners and reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, yet it is part of every mask in executeBindings (for
                // example 0xc1 & 0x80 = 0x80), so this one bit forces a full refresh plus the
                // listener setup.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the initial all-ones value.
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
        // Only variable id 5 is handled; any other id returns false and leaves the binding
        // unchanged. A value of another class fails the cast with a ClassCastException.
        if (5 == variableId) {
            setViewModel((LikeMeItemListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LikeMeItemListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in all six field masks but not in the 0x80 listener mask, so a new view
            // model re-reads and re-registers every field without re-attaching listeners.
            mDirtyFlags |= 0x40L;
        }
        // Tells observers of this binding that variable 5 changed, then schedules the pass that
        // applies the new values.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LikeMeItemListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration; an unknown slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnerBgResIdField((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSexFields((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelNickField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelAgeFileds((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSexLabelFields((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnerBgResIdField(android.databinding.ObservableField<java.lang.Integer> ViewModelConnerBgResIdField, int fieldId) {
        // fieldId 0 is what an ObservableField reports when set() replaces its value. Returning
        // true lets the base class schedule a rebind for the bit just set; other field ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks bit 0x2, which only the avatar block checks.
     */
    private boolean onChangeViewModelAvatarUrlField(android.databinding.ObservableField<java.lang.String> ViewModelAvatarUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 marks bit 0x4, which drives the age text colour.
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
     * Slot 3 marks bit 0x8, which drives the nickname text.
     */
    private boolean onChangeViewModelNickField(android.databinding.ObservableField<java.lang.String> ViewModelNickField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 marks bit 0x10, which drives the age text.
     */
    private boolean onChangeViewModelAgeFileds(android.databinding.ObservableField<java.lang.String> ViewModelAgeFileds, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 marks bit 0x20, which drives the llSex background.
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
        // Takes the bits and clears them under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null or 0, so a missing view model or field ends up as null text or
        // a 0 value in the views.
        int viewModelConnerBgResIdFieldValue = 0;
        java.lang.String viewModelAvatarUrlFieldGet = null;
        // Reads mViewModel once, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        cn.welbenix.mapgo.vm.list.LikeMeItemListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Integer> viewModelConnerBgResIdField = null;
        java.lang.String viewModelNickFieldGet = null;
        java.lang.String viewModelAgeFiledsGet = null;
        int textViewTvAgeAndroidColorViewViewModelSexFieldsValue = 0;
        boolean viewModelSexFieldsIsZero = false;
        android.databinding.ObservableField<java.lang.Integer> viewModelSexLabelFields = null;
        int viewModelSexLabelFieldsValue = 0;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlField = null;
        java.lang.Integer viewModelConnerBgResIdFieldGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelSexFields = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickField = null;
        java.lang.Integer viewModelSexFieldsValue = null;
        android.databinding.ObservableField<java.lang.String> viewModelAgeFileds = null;
        java.lang.Integer viewModelSexLabelFieldsGet = null;

        // 0xff covers bits 0 to 7, so all reads are skipped only when no field bit, view-model bit
        // or full-refresh bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is this field's own bit 0x1 plus 0x40 (new view model) and 0x80 (full
            // refresh); each block below uses the same scheme with its own bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connerBgResIdField
                        viewModelConnerBgResIdField = viewModel.connerBgResIdField;
                    }
                    // Points slot 0's listener at the field object the current view model holds,
                    // or drops it when that is null. Changes on a replaced view model's field then
                    // no longer reach this binding.
                    updateRegistration(0, viewModelConnerBgResIdField);


                    // A null field or a null value ends up as resource id 0 through safeUnbox.
                    if (viewModelConnerBgResIdField != null) {
                        // read viewModel.connerBgResIdField.get()
                        viewModelConnerBgResIdFieldGet = viewModelConnerBgResIdField.get();
                    }


                    // read safeUnbox(viewModel.connerBgResIdField.get())
                    viewModelConnerBgResIdFieldValue = android.databinding.ViewDataBinding.safeUnbox(viewModelConnerBgResIdFieldGet);
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrlField
                        viewModelAvatarUrlField = viewModel.avatarUrlField;
                    }
                    updateRegistration(1, viewModelAvatarUrlField);


                    if (viewModelAvatarUrlField != null) {
                        // read viewModel.avatarUrlField.get()
                        viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sexFields
                        viewModelSexFields = viewModel.sexFields;
                    }
                    updateRegistration(2, viewModelSexFields);


                    // safeUnbox turns a null value into 0, so a missing sexFields counts as zero.
                    // For example, null gives isZero true and the first of the two colours.
                    if (viewModelSexFields != null) {
                        // read viewModel.sexFields.get()
                        viewModelSexFieldsValue = viewModelSexFields.get();
                    }


                    // read safeUnbox(viewModel.sexFields.get()) == 0
                    viewModelSexFieldsIsZero = (android.databinding.ViewDataBinding.safeUnbox(viewModelSexFieldsValue) == 0);
                // Records which branch of the colour choice was taken in bits 0x200 and 0x100 of
                // the local copy only; mDirtyFlags is not changed.
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelSexFieldsIsZero) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // tvAge text colour depends on whether sexFields is 0
                    textViewTvAgeAndroidColorViewViewModelSexFieldsValue = viewModelSexFieldsIsZero ? 0xff446fb4 : 0xfffd277c;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickField
                        viewModelNickField = viewModel.nickField;
                    }
                    updateRegistration(3, viewModelNickField);


                    if (viewModelNickField != null) {
                        // read viewModel.nickField.get()
                        viewModelNickFieldGet = viewModelNickField.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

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
            // Slot 5 reads sexLabelFields as an int through safeUnbox, giving 0 when null, for
            // llSex's background.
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


                    // read safeUnbox(viewModel.sexLabelFields.get())
                    viewModelSexLabelFieldsValue = android.databinding.ViewDataBinding.safeUnbox(viewModelSexLabelFieldsGet);
            }
        }
        // Views are written only after all reads, each under the same mask that guarded its read,
        // so a value is never pushed from a local that this pass did not refresh.
        if ((dirtyFlags & 0xc2L) != 0) {

            // The trailing arguments 0, false, 45 and 45 are fixed for every row; only the URL
            // comes from the view model, and it is null when the field or view model is missing.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelAvatarUrlFieldGet, 0, false, 45, 45);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Passes the int read from connerBgResIdField to ivSex; it is 0 when the field or its
            // value is null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setSrc(this.ivSex, viewModelConnerBgResIdFieldValue);
        }
        // The listeners do not depend on the view model, so they are attached only on bit 0x80,
        // that is on the first pass or after invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.llOther.setOnClickListener(mCallbackToOther);
            this.ivChat.setOnClickListener(mCallbackToChat);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, viewModelNickFieldGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Passes the sexLabelFields int to llSex's background adapter.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setBackground(this.llSex, viewModelSexLabelFieldsValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, viewModelAgeFiledsGet);
        }
        // The colour comes from sexFields, so it is applied under that field's mask 0xc4, while
        // the age text itself follows ageFileds under 0xd0.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.tvAge.setTextColor(textViewTvAgeAndroidColorViewViewModelSexFieldsValue);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.LikeMeItemListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is the id given when the callback was created: 1 for llOther, 2 for ivChat. Any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // mViewModel is read at click time, and the click is dropped when no view model is
                // set.
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickToOther();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickToChat();
                }
                break;
            }
        }
    }

    /**
     * Uses the default DataBindingComponent and delegates to the four-argument version.
     */
    @NonNull
    public static ItemLikemePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean addToRoot) {

        return inflate(inflater, root, addToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLikemePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean addToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the row to root when addToRoot is true
        // and creates this binding.
        return (ItemLikemePeopleBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.item_likeme_people, root, addToRoot, bindingComponent);
    }
    @NonNull
    public static ItemLikemePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLikemePeopleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root to bind for the tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_likeme_people, null, false), bindingComponent);
    }
    @NonNull
    public static ItemLikemePeopleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLikemePeopleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with a null
        // tag, makes this throw instead of mapping views of the wrong type.
        if (!"layout/item_likeme_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLikemePeopleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.connerBgResIdField
        flag 1 (0x2L): viewModel.avatarUrlField
        flag 2 (0x4L): viewModel.sexFields
        flag 3 (0x8L): viewModel.nickField
        flag 4 (0x10L): viewModel.ageFileds
        flag 5 (0x20L): viewModel.sexLabelFields
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
