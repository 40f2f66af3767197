/*
 * Binds a people list item to a PeopleListVM. The item is a RelativeLayout root with an avatar,
 * name, sex icon, age label background, age text, signature, distance and a ninth text view. Nine
 * observable fields of the view model feed these views, and taps on the root or the avatar both
 * call clickToOther. mDirtyFlags holds one bit per observable field, 0x1 through 0x100 in local-id
 * order, plus 0x200 for a new view model and 0x400 for full invalidation. setViewModel,
 * invalidateAll and the per-field change handlers set bits and request a rebind. executeBindings
 * then takes and clears the mask, rereads and re-registers only the fields whose bits are set, and
 * updates only the views that depend on them. The static inflate and bind factories check the root
 * tag before building the binding.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.PeopleListVM;

public class ItemPeopleBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final LinearLayout llLabel;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TextView peopleDistance;
    @NonNull
    public final TextView personalizedSignature;
    @NonNull
    public final TextView tvAge;
    @NonNull
    public final TextView tvName;
    @Nullable
    private PeopleListVM mViewModel;
    @Nullable
    private final View.OnClickListener mCallback487;
    @Nullable
    private final View.OnClickListener mCallback486;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x400.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;

    }

    public ItemPeopleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine observed fields, with local ids 0 to 8 matching the cases in onFieldChange.
        super(bindingComponent, root, 9);
        // Nine view slots: 0 root, 1 avatar, 2 name, 3 label layout, 4 sex icon, 5 age, 6
        // signature, 7 distance, 8 the text fed from onlineTimeField.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatar = ((ImageView) bindings[1]);
        this.avatar.setTag(null);
        this.ivSex = ((ImageView) bindings[4]);
        this.ivSex.setTag(null);
        this.llLabel = ((LinearLayout) bindings[3]);
        this.llLabel.setTag(null);
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView8 = ((TextView) bindings[8]);
        this.mboundView8.setTag(null);
        this.peopleDistance = ((TextView) bindings[7]);
        this.peopleDistance.setTag(null);
        this.personalizedSignature = ((TextView) bindings[6]);
        this.personalizedSignature.setTag(null);
        this.tvAge = ((TextView) bindings[5]);
        this.tvAge.setTag(null);
        this.tvName = ((TextView) bindings[2]);
        this.tvName.setTag(null);
        setRootTag(root);
        // Source id 2 is used for the avatar and 1 for the root; _internalCallbackOnClick treats
        // both the same.
        mCallback487 = new OnClickListener(this, 2);
        mCallback486 = new OnClickListener(this, 1);
        // Forces the first pass to attach both listeners and read all nine fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x400 alone suffices because every read mask in executeBindings includes it, so
                // all fields are reread and the listeners attached.
                mDirtyFlags = 0x400L;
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
            setViewModel((PeopleListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PeopleListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x200 is in every field mask (0x601 to 0x680 and 0x700), so all nine fields are
            // reread from the new view model and re-registered. The click listeners are not
            // reattached, since that needs 0x400.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PeopleListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches an updateRegistration id, and its handler ORs in bit 1 shifted by that
        // id, e.g. id 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOnlineTimeField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelConnerBgResIdField((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAvatarUrlField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAgeLabelBgResIdField((ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelSexFields((ObservableField<Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelTargetField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelDistanceField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelPersonalizedSignatureField((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelUserNameField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOnlineTimeField(ObservableField<String> ViewModelOnlineTimeField, int fieldId) {
        // Bit 0x1 later refreshes the text of mboundView8. Only fieldId 0, the whole-value change
        // that ObservableField.set reports, counts.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnerBgResIdField(ObservableField<Integer> ViewModelConnerBgResIdField, int fieldId) {
        // Bit 0x2 later refreshes the ivSex image resource.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrlField(ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        // Bit 0x4 later reloads the avatar image.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgeLabelBgResIdField(ObservableField<Integer> ViewModelAgeLabelBgResIdField, int fieldId) {
        // Bit 0x8 later refreshes the llLabel background.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexFields(ObservableField<Integer> ViewModelSexFields, int fieldId) {
        // Bit 0x10 later recomputes the tvAge text color only, not its text.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTargetField(ObservableField<String> ViewModelTargetField, int fieldId) {
        // Bit 0x20 later refreshes the tvAge text, which comes from targetField.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDistanceField(ObservableField<String> ViewModelDistanceField, int fieldId) {
        // Bit 0x40 later refreshes peopleDistance.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalizedSignatureField(ObservableField<String> ViewModelPersonalizedSignatureField, int fieldId) {
        // Bit 0x80 later refreshes personalizedSignature.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNameField(ObservableField<String> ViewModelUserNameField, int fieldId) {
        // Bit 0x100 later refreshes tvName.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask under the lock means a change that arrives mid-pass
            // leaves a bit for the next pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults, null strings and 0 ints, are what the views receive when the view model
        // or a field is missing.
        java.lang.String viewModelAvatarUrlFieldGet = null;
        int viewModelConnerBgResIdFieldGetViewModelConnerBgResIdFieldGetJavaLangIntegerNullViewModelConnerBgResIdFieldGetJavaLangIntegerNull = 0;
        java.lang.String viewModelDistanceFieldGet = null;
        int viewModelSexFieldsGetViewModelSexFieldsGetJavaLangIntegerNull = 0;
        int viewModelAgeLabelBgResIdFieldGetViewModelAgeLabelBgResIdFieldGetJavaLangIntegerNullViewModelAgeLabelBgResIdFieldGetJavaLangIntegerNull = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTargetField = null;
        java.lang.String viewModelUserNameFieldGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelAgeLabelBgResIdField = null;
        java.lang.String viewModelOnlineTimeFieldGet = null;
        java.lang.String viewModelPersonalizedSignatureFieldGet = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelSexFields = null;
        boolean viewModelSexFieldsGetViewModelSexFieldsGetJavaLangIntegerNull0 = false;
        int viewModelSexFieldsTextColor = 0;
        android.databinding.ObservableField<java.lang.String> viewModelDistanceField = null;
        android.databinding.ObservableField<java.lang.String> viewModelUserNameField = null;
        java.lang.String viewModelTargetFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlField = null;
        cn.welbenix.mapgo.vm.list.PeopleListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Integer> viewModelConnerBgResIdField = null;
        android.databinding.ObservableField<java.lang.String> viewModelOnlineTimeField = null;
        java.lang.Integer viewModelAgeLabelBgResIdFieldGetJavaLangInteger = null;
        android.databinding.ObservableField<java.lang.String> viewModelPersonalizedSignatureField = null;
        java.lang.Integer viewModelConnerBgResIdFieldGetJavaLangInteger = null;
        java.lang.Integer viewModelSexFieldsGetJavaLangInteger = null;

        // 0x7ff covers bits 0x1 through 0x400. For example, setting userNameField gives 0x100:
        // this test passes, only the 0x700 block below reads, and only tvName is updated.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onlineTimeField
                        viewModelOnlineTimeField = viewModel.onlineTimeField;
                    }
                    // If the field or view model is null, this drops the old registration, so the
                    // previous field no longer triggers rebinds.
                    updateRegistration(0, viewModelOnlineTimeField);


                    if (viewModelOnlineTimeField != null) {
                        // read viewModel.onlineTimeField.get()
                        viewModelOnlineTimeFieldGet = viewModelOnlineTimeField.get();
                    }
            }
            // safeUnbox turns a null Integer into 0, so a missing view model or value yields
            // resource 0 for ivSex rather than throwing.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.connerBgResIdField
                        viewModelConnerBgResIdField = viewModel.connerBgResIdField;
                    }
                    updateRegistration(1, viewModelConnerBgResIdField);


                    if (viewModelConnerBgResIdField != null) {
                        // read viewModel.connerBgResIdField.get()
                        viewModelConnerBgResIdFieldGetJavaLangInteger = viewModelConnerBgResIdField.get();
                    }


                    // read safeUnbox(viewModel.connerBgResIdField.get())
                    viewModelConnerBgResIdFieldGetViewModelConnerBgResIdFieldGetJavaLangIntegerNullViewModelConnerBgResIdFieldGetJavaLangIntegerNull = android.databinding.ViewDataBinding.safeUnbox(viewModelConnerBgResIdFieldGetJavaLangInteger);
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrlField
                        viewModelAvatarUrlField = viewModel.avatarUrlField;
                    }
                    updateRegistration(2, viewModelAvatarUrlField);


                    if (viewModelAvatarUrlField != null) {
                        // read viewModel.avatarUrlField.get()
                        viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                    }
            }
            // As with the sex icon, a null background id unboxes to 0 before it reaches
            // setBackground.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ageLabelBgResIdField
                        viewModelAgeLabelBgResIdField = viewModel.ageLabelBgResIdField;
                    }
                    updateRegistration(3, viewModelAgeLabelBgResIdField);


                    if (viewModelAgeLabelBgResIdField != null) {
                        // read viewModel.ageLabelBgResIdField.get()
                        viewModelAgeLabelBgResIdFieldGetJavaLangInteger = viewModelAgeLabelBgResIdField.get();
                    }


                    // read safeUnbox(viewModel.ageLabelBgResIdField.get())
                    viewModelAgeLabelBgResIdFieldGetViewModelAgeLabelBgResIdFieldGetJavaLangIntegerNullViewModelAgeLabelBgResIdFieldGetJavaLangIntegerNull = android.databinding.ViewDataBinding.safeUnbox(viewModelAgeLabelBgResIdFieldGetJavaLangInteger);
            }
            // The sex value is unboxed to 0 when it is null or missing, so both cases pick the
            // first color below; any other value, e.g. 1, picks the second.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sexFields
                        viewModelSexFields = viewModel.sexFields;
                    }
                    updateRegistration(4, viewModelSexFields);


                    if (viewModelSexFields != null) {
                        // read viewModel.sexFields.get()
                        viewModelSexFieldsGetJavaLangInteger = viewModelSexFields.get();
                    }


                    // read safeUnbox(viewModel.sexFields.get())
                    viewModelSexFieldsGetViewModelSexFieldsGetJavaLangIntegerNull = android.databinding.ViewDataBinding.safeUnbox(viewModelSexFieldsGetJavaLangInteger);
                    // read safeUnbox(viewModel.sexFields.get()) == 0
                    viewModelSexFieldsGetViewModelSexFieldsGetJavaLangIntegerNull0 = (viewModelSexFieldsGetViewModelSexFieldsGetJavaLangIntegerNull) == (0);
                if((dirtyFlags & 0x610L) != 0) {
                        if(viewModelSexFieldsGetViewModelSexFieldsGetJavaLangIntegerNull0) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                }


                    // age text color depends on whether sex is 0
                    viewModelSexFieldsTextColor = viewModelSexFieldsGetViewModelSexFieldsGetJavaLangIntegerNull0 ? -12292172 : -186500;
            }
            // tvAge's text is read from targetField, separately from the sex-based color, so each
            // can change without touching the other.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.targetField
                        viewModelTargetField = viewModel.targetField;
                    }
                    updateRegistration(5, viewModelTargetField);


                    if (viewModelTargetField != null) {
                        // read viewModel.targetField.get()
                        viewModelTargetFieldGet = viewModelTargetField.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.distanceField
                        viewModelDistanceField = viewModel.distanceField;
                    }
                    updateRegistration(6, viewModelDistanceField);


                    if (viewModelDistanceField != null) {
                        // read viewModel.distanceField.get()
                        viewModelDistanceFieldGet = viewModelDistanceField.get();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.personalizedSignatureField
                        viewModelPersonalizedSignatureField = viewModel.personalizedSignatureField;
                    }
                    updateRegistration(7, viewModelPersonalizedSignatureField);


                    if (viewModelPersonalizedSignatureField != null) {
                        // read viewModel.personalizedSignatureField.get()
                        viewModelPersonalizedSignatureFieldGet = viewModelPersonalizedSignatureField.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userNameField
                        viewModelUserNameField = viewModel.userNameField;
                    }
                    updateRegistration(8, viewModelUserNameField);


                    if (viewModelUserNameField != null) {
                        // read viewModel.userNameField.get()
                        viewModelUserNameFieldGet = viewModelUserNameField.get();
                    }
            }
        }
        // Listeners are attached only on full invalidation, that is, once after construction or
        // after invalidateAll.
        if ((dirtyFlags & 0x400L) != 0) {

                this.avatar.setOnClickListener(mCallback487);
                this.mboundView0.setOnClickListener(mCallback486);
        }
        // The update phase reuses each field's read mask, so views whose inputs are unchanged are
        // not touched.
        if ((dirtyFlags & 0x604L) != 0) {

                // Receives a null URL when the view model or avatarUrlField is missing.
                ViewBindingAdapter.setRoundImage(this.avatar, viewModelAvatarUrlFieldGet, (Drawable) null, 0, 68, 68);
        }
        if ((dirtyFlags & 0x602L) != 0) {

                // Uses the setSrc adapter from the cn.welbenix.base recyclerview package, not the
                // mapgo ViewBindingAdapter used for the other views.
                cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setSrc(this.ivSex, viewModelConnerBgResIdFieldGetViewModelConnerBgResIdFieldGetJavaLangIntegerNullViewModelConnerBgResIdFieldGetJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x608L) != 0) {

                ViewBindingAdapter.setBackground(this.llLabel, viewModelAgeLabelBgResIdFieldGetViewModelAgeLabelBgResIdFieldGetJavaLangIntegerNullViewModelAgeLabelBgResIdFieldGetJavaLangIntegerNull);
        }
        if ((dirtyFlags & 0x601L) != 0) {

                TextViewBindingAdapter.setText(this.mboundView8, viewModelOnlineTimeFieldGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {

                TextViewBindingAdapter.setText(this.peopleDistance, viewModelDistanceFieldGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

                TextViewBindingAdapter.setText(this.personalizedSignature, viewModelPersonalizedSignatureFieldGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

                TextViewBindingAdapter.setText(this.tvAge, viewModelTargetFieldGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

                // Uses mask 0x610, separate from the text's 0x620, so a change to sexFields alone
                // recolors tvAge without resetting its text.
                this.tvAge.setTextColor(viewModelSexFieldsTextColor);
        }
        if ((dirtyFlags & 0x700L) != 0) {

                TextViewBindingAdapter.setText(this.tvName, viewModelUserNameFieldGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Root (1) and avatar (2) share one body, so both taps do the same thing.
        switch (sourceId) {
            case 1:
            case 2: {
                cn.welbenix.mapgo.vm.list.PeopleListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The view model is read at click time; when it is null, the tap is ignored.
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickToOther();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it.
        return (ItemPeopleBinding)DataBindingUtil.<ItemPeopleBinding>inflate(inflater, R.layout.item_people, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPeopleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then goes through bind so the tag check applies.
        return bind(inflater.inflate(R.layout.item_people, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPeopleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPeopleBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag shows the view came from this layout; any other view raises a RuntimeException
        // that includes its actual tag.
        if (!"layout/item_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPeopleBinding(bindingComponent, view);
    }
}
