/*
 * Binds one list row of the item_my_attention layout to a MyAttentionListVM. The constructor finds
 * the row's views, and a model arrives through setViewModel or setVariable. executeBindings then
 * copies the model's observable values into the avatar, name, remark, age and sex-label views.
 * Each of the model's eight observables is registered under its own slot, and a change to it sets
 * one bit in mDirtyFlags; 0x100 marks a new model and 0x200 a full refresh. executeBindings takes
 * and clears those bits under the object's lock and updates only the views they cover. Clicks on
 * the root layout go to the model's clickToOtherInfo when a model is bound.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;

/**
 * Implements the generated click Listener so the OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick.
 */
public class ItemMyAttentionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    /**
     * No included layouts, so mapBindings gets null here and resolves only this layout's own
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // ll_top is the one view located by its id; it lands in slot 8 of the nine-slot array the
        // constructor reads, and it is the only mapped view whose tag the constructor leaves
        // alone.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_top, 8);
    }
    // views
    @NonNull
    public final UcAvatarView avatar;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final LinearLayout llTop;
    /**
     * Root of the row; it receives the click listener in executeBindings.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown and hidden together with tvRemarkName, following isShowRemark.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Gets its background from the model's sexLabelFields value.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRemarkName;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.MyAttentionListVM mViewModel;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback334;
    // dirty flag
    private  long mDirtyFlags = -1;

    public ItemMyAttentionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange and
        // the slots passed to updateRegistration.
        super(bindingComponent, root, 8);
        // Nine views are mapped, read below by index 0 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatar = (UcAvatarView) bindings[1];
        // Each bound view's tag is cleared once its reference is held in a field; the root gets
        // its own tag back through setRootTag below.
        this.avatar.setTag(null);
        this.ivSex = (ImageView) bindings[6];
        this.ivSex.setTag(null);
        this.llTop = (LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.tvAge = (TextView) bindings[7];
        this.tvAge.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvRemarkName = (TextView) bindings[3];
        this.tvRemarkName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback334 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding. Until this runs, mDirtyFlags starts at -1 with every
        // bit set, so hasPendingBindings already reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 is contained in every mask tested in
                // executeBindings, so this one bit forces every value to be reread and every view
                // to be set again, including the click listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit, including one set by a field change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id for viewModel, the same id passed to notifyPropertyChanged in
        // setViewModel. Any other id leaves the binding untouched and returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.MyAttentionListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.MyAttentionListVM ViewModel) {
        // The observable slots are only switched over to the new model's fields when
        // executeBindings next runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every mask from 0x301 through 0x3a4, so a new model refreshes
            // every view except the click listener, which only 0x200 sets.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.MyAttentionListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. Each
        // cast relies on that slot only ever holding the observable type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnerBgResIdField((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowRemark((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSexFields((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelUserAgeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSexLabelFields((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelReMarkFields((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole observable value, sets this slot's bit and returns
     * true to ask for a rebind; any other id is ignored. The seven handlers below follow the same
     * pattern with bits 0x2, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80.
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
    private boolean onChangeViewModelAvatarUrlField(android.databinding.ObservableField<java.lang.String> ViewModelAvatarUrlField, int fieldId) {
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
    /**
     * Bit 0x4 feeds two outputs: the 0x3a4 mask for tvName's text and the 0x304 mask for
     * visibility.
     */
    private boolean onChangeViewModelIsShowRemark(android.databinding.ObservableBoolean ViewModelIsShowRemark, int fieldId) {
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
    private boolean onChangeViewModelSexFields(android.databinding.ObservableField<java.lang.Integer> ViewModelSexFields, int fieldId) {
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
    private boolean onChangeViewModelUserAgeField(android.databinding.ObservableField<java.lang.String> ViewModelUserAgeField, int fieldId) {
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
    private boolean onChangeViewModelUserNameField(android.databinding.ObservableField<java.lang.String> ViewModelUserNameField, int fieldId) {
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
    private boolean onChangeViewModelSexLabelFields(android.databinding.ObservableField<java.lang.Integer> ViewModelSexLabelFields, int fieldId) {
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
    private boolean onChangeViewModelReMarkFields(android.databinding.ObservableField<java.lang.String> ViewModelReMarkFields, int fieldId) {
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
     * Bits in mDirtyFlags: 0x1 corner resource, 0x2 avatar url, 0x4 isShowRemark, 0x8 sex, 0x10
     * age, 0x20 user name, 0x40 sex label, 0x80 remark, 0x100 new model, 0x200 full refresh. Bits
     * 0x400 to 0x8000 are set only in the local copy to record which branch of a condition was
     * taken.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change arriving while the views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every read in this pass uses the same model even
        // if setViewModel runs meanwhile.
        cn.welbenix.mapgo.vm.list.MyAttentionListVM viewModel = mViewModel;
        java.lang.String viewModelReMarkFieldsGet = null;
        java.lang.String viewModelUserAgeFieldGet = null;
        int viewModelSexLabelFieldsGet = 0;
        int viewModelConnerBgResIdFieldGet = 0;
        android.databinding.ObservableField<java.lang.String> viewModelUserNameField = null;
        boolean viewModelIsShowRemarkGet = false;
        java.lang.String remarkNameOrUserName = null;
        java.lang.String viewModelUserNameFieldGet = null;
        int viewModelSexTextColor = 0;
        int viewModelIsShowRemarkVisibility = 0;
        java.lang.String viewModelAvatarUrlFieldGet = null;

        // 0x3ff covers every bit a handler, setViewModel or invalidateAll can set, so this block
        // is skipped only when none of them is dirty.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Runs for a corner resource change (0x1), a new model (0x100) or a full refresh
            // (0x200). safeUnbox turns a missing model, field or value into 0.
            if ((dirtyFlags & 0x301L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelConnerBgResIdField = null;
                if (viewModel != null) {
                    // read viewModel.connerBgResIdField
                    viewModelConnerBgResIdField = viewModel.connerBgResIdField;
                }
                // Registering even a null observable keeps slot 0 in step with the current model;
                // with no model the slot ends up empty.
                updateRegistration(0, viewModelConnerBgResIdField);

                // read safeUnbox(viewModel.connerBgResIdField.get())
                viewModelConnerBgResIdFieldGet = android.databinding.ViewDataBinding.safeUnbox(viewModelConnerBgResIdField != null ? viewModelConnerBgResIdField.get() : null);
            }
            if ((dirtyFlags & 0x302L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlField = null;
                if (viewModel != null) {
                    // read viewModel.avatarUrlField
                    viewModelAvatarUrlField = viewModel.avatarUrlField;
                }
                updateRegistration(1, viewModelAvatarUrlField);

                // A missing url stays null and is passed to setCircleAvatar as null.
                if (viewModelAvatarUrlField != null) {
                    // read viewModel.avatarUrlField.get()
                    viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                }
            }
            // 0x3a4 means full refresh, new model, remark, user name or isShowRemark. Any of these
            // can change which text tvName shows, so isShowRemark is reread even when only a name
            // changed.
            if ((dirtyFlags & 0x3a4L) != 0) {
                android.databinding.ObservableBoolean viewModelIsShowRemark = null;
                if (viewModel != null) {
                    // read viewModel.isShowRemark
                    viewModelIsShowRemark = viewModel.isShowRemark;
                }
                updateRegistration(2, viewModelIsShowRemark);

                if (viewModelIsShowRemark != null) {
                    // read viewModel.isShowRemark.get()
                    viewModelIsShowRemarkGet = viewModelIsShowRemark.get();
                }
                // Records the branch: 0x800 means the remark is read below, 0x400 the user name.
                // With a null model or field the flag stays false, so the user name branch is
                // taken.
                if(viewModelIsShowRemarkGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // Visibility depends only on isShowRemark, the model and a full refresh (0x304),
                // so it is not recomputed when only a name or remark changed.
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelIsShowRemarkGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }

                    // read viewModel.isShowRemark.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowRemarkVisibility = viewModelIsShowRemarkGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelSexFields = null;
                if (viewModel != null) {
                    // read viewModel.sexFields
                    viewModelSexFields = viewModel.sexFields;
                }
                updateRegistration(3, viewModelSexFields);

                // read safeUnbox(viewModel.sexFields.get()) == 0
                boolean viewModelSexIsZero = android.databinding.ViewDataBinding.safeUnbox(viewModelSexFields != null ? viewModelSexFields.get() : null) == 0;
                // Example: a sexFields value of 0, a null value or a missing model all compare
                // equal to 0 and give 0xffffe552; any other value, such as 1, gives 0xff333333.
                viewModelSexTextColor = viewModelSexIsZero ? 0xffffe552 : 0xff333333;
                if(viewModelSexIsZero) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelUserAgeField = null;
                if (viewModel != null) {
                    // read viewModel.userAgeField
                    viewModelUserAgeField = viewModel.userAgeField;
                }
                updateRegistration(4, viewModelUserAgeField);

                if (viewModelUserAgeField != null) {
                    // read viewModel.userAgeField.get()
                    viewModelUserAgeFieldGet = viewModelUserAgeField.get();
                }
            }
            // Reads the user name for tvRemarkName whenever the name, the model or a full refresh
            // is dirty, whatever isShowRemark holds.
            if ((dirtyFlags & 0x320L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userNameField
                    viewModelUserNameField = viewModel.userNameField;
                }
                updateRegistration(5, viewModelUserNameField);

                if (viewModelUserNameField != null) {
                    // read viewModel.userNameField.get()
                    viewModelUserNameFieldGet = viewModelUserNameField.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {
                android.databinding.ObservableField<java.lang.Integer> viewModelSexLabelFields = null;
                if (viewModel != null) {
                    // read viewModel.sexLabelFields
                    viewModelSexLabelFields = viewModel.sexLabelFields;
                }
                updateRegistration(6, viewModelSexLabelFields);

                // read safeUnbox(viewModel.sexLabelFields.get())
                viewModelSexLabelFieldsGet = android.databinding.ViewDataBinding.safeUnbox(viewModelSexLabelFields != null ? viewModelSexLabelFields.get() : null);
            }
        }
        // 0x400 was set above when isShowRemark is false, so the name is read for tvName here even
        // if bit 0x20 was not dirty; slot 5 is registered again with the same observable.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userNameField
                    viewModelUserNameField = viewModel.userNameField;
                }
                updateRegistration(5, viewModelUserNameField);

                if (viewModelUserNameField != null) {
                    // read viewModel.userNameField.get()
                    viewModelUserNameFieldGet = viewModelUserNameField.get();
                }
        }
        // Slot 7 is registered and the remark read only in a pass where isShowRemark came out true
        // and set bit 0x800.
        if ((dirtyFlags & 0x800L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelReMarkFields = null;
                if (viewModel != null) {
                    // read viewModel.reMarkFields
                    viewModelReMarkFields = viewModel.reMarkFields;
                }
                updateRegistration(7, viewModelReMarkFields);

                if (viewModelReMarkFields != null) {
                    // read viewModel.reMarkFields.get()
                    viewModelReMarkFieldsGet = viewModelReMarkFields.get();
                }
        }
        if ((dirtyFlags & 0x3a4L) != 0) {

                // Example: with isShowRemark true and a remark set, tvName shows the remark; with
                // it false, the user name. If isShowRemark is true but the remark is null, tvName
                // receives null.
                remarkNameOrUserName = viewModelIsShowRemarkGet ? viewModelReMarkFieldsGet : viewModelUserNameFieldGet;
        }

        if ((dirtyFlags & 0x302L) != 0) {

            // The avatar is redrawn only on a url change, a new model or a full refresh; the other
            // arguments are fixed here.
            ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelAvatarUrlFieldGet, 0, false, 45, 45);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The click listener does not depend on the model, so it is attached only on the full
            // refresh the constructor schedules, or a later invalidateAll.
            this.mboundView0.setOnClickListener(mCallback334);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The remark label and tvRemarkName get the same value, so they always appear or
            // disappear together.
            this.mboundView4.setVisibility(viewModelIsShowRemarkVisibility);
            this.tvRemarkName.setVisibility(viewModelIsShowRemarkVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The sexLabelFields value goes to setBackground unchanged, or 0 when it is missing.
            ViewBindingAdapter.setBackground(this.mboundView5, viewModelSexLabelFieldsGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // ivSex receives the corner resource value, or 0 when it is missing.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setSrc(this.ivSex, viewModelConnerBgResIdFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Age text and age colour sit in separate blocks, so a sex change recolours tvAge
            // without resetting its text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, viewModelUserAgeFieldGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            this.tvAge.setTextColor(viewModelSexTextColor);
        }
        if ((dirtyFlags & 0x3a4L) != 0) {

            // Uses the choice made above between remark and user name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, remarkNameOrUserName);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // tvRemarkName is given the user name, while tvName gets either the remark or the user
            // name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarkName, viewModelUserNameFieldGet);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.MyAttentionListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelNotNull = false;



        // mViewModel was copied to a local first, so the null check and the call use the same
        // model even if setViewModel runs meanwhile.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {



            // With no model bound the click does nothing.
            viewModel.clickToOtherInfo();
        }
    }
    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static ItemMyAttentionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With a parent given, DataBindingUtil inflates the layout, honours attachToRoot and returns
     * the binding for it.
     */
    @NonNull
    public static ItemMyAttentionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMyAttentionBinding)DataBindingUtil.<ItemMyAttentionBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_my_attention, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyAttentionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and never attaches, then goes through bind so the root's tag is
     * checked.
     */
    @NonNull
    public static ItemMyAttentionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_my_attention, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyAttentionBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyAttentionBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag written for item_my_attention. Any other view,
        // including one with no tag, raises a RuntimeException naming the tag it found.
        if (!"layout/item_my_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyAttentionBinding(bindingComponent, view);
    }
}
