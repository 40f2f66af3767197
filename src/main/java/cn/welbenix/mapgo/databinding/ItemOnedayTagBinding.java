/*
 * Binds one tag row to an OnedayTagListVM through two text views, tvSelectLabel and
 * tvDescriptionLabel. typeField decides which of the two is visible; both show nameField, and both
 * take their text colour and background from isSelect. Setters and observable callbacks set bits
 * in mDirtyFlags and request a rebind; executeBindings snapshots the bits and updates only the
 * affected view properties. Bit 1 is typeField, 2 isSelect, 4 nameField, 8 a new view model and
 * 0x10 full invalidation. A click on either label reaches _internalCallbackOnClick with its own
 * source id, and both ids call clickItem on the current view model.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.OnedayTagListVM;

/**
 * Implementing the listener interface lets both OnClickListener instances route into
 * _internalCallbackOnClick, with the source ids 1 and 2 given in the constructor.
 */
public class ItemOnedayTagBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Source id 2, attached to tvDescriptionLabel.
     */
    @Nullable
    private final OnClickListener mClickCallback697;

    @NonNull
    public final TextView tvDescriptionLabel;

    @NonNull
    public final TextView tvSelectLabel;

    /**
     * Source id 1, attached to tvSelectLabel.
     */
    @Nullable
    private final OnClickListener mClickCallback696;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemOnedayTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots: 0 is typeField, 1 isSelect and 2 nameField, matching
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // Three tagged views: index 0 is the root layout, 1 is tvSelectLabel and 2 is
        // tvDescriptionLabel; the casts rely on that order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDescriptionLabel = (TextView) bindings[2];
        this.tvDescriptionLabel.setTag(null);
        this.tvSelectLabel = (TextView) bindings[1];
        this.tvSelectLabel.setTag(null);
        this.setRootTag(root);
        this.mClickCallback697 = new OnClickListener(this, 2);
        this.mClickCallback696 = new OnClickListener(this, 1);
        // Sets 0x10, which every mask in executeBindings includes, so the first pass binds
        // visibility, colours, backgrounds, text and both listeners.
        this.invalidateAll();
    }

    @NonNull
    public static ItemOnedayTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemOnedayTagBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOnedayTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return  (ItemOnedayTagBinding)DataBindingUtil.inflate(inflater, R.layout.item_oneday_tag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOnedayTagBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemOnedayTagBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOnedayTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies to this
        // path.
        return ItemOnedayTagBinding.bind(inflater.inflate(R.layout.item_oneday_tag, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOnedayTagBinding bind(@NonNull View view) {
        return ItemOnedayTagBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOnedayTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; anything else throws rather than being
        // cast into the wrong views.
        if ("layout/item_oneday_tag_0".equals(view.getTag())) {
            return new ItemOnedayTagBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x10 alone selects every update in
            // executeBindings.
            this.mDirtyFlags = 0x10;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) return false;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the only variable accepted; any other id returns false without touching state.
        if (5 == variableId) {
            this.setViewModel((OnedayTagListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OnedayTagListVM ViewModel) {
        // The reference is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 falls inside masks 0x19, 0x1a and 0x1c, so a new view model re-reads type,
            // selection and name. The listeners are not reattached, because the callbacks read
            // mViewModel when clicked.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OnedayTagListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls; an unknown id returns false, so no rebind
        // is requested.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelTypeField((ObservableField<Integer>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelIsSelect((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelNameField((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelTypeField(ObservableField<Integer> ViewModelTypeField, int fieldId) {
        // Only field id 0 marks the type dirty; a change under any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSelect(ObservableBoolean ViewModelIsSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameField(ObservableField<String> ViewModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelNameFieldGet;
        int descriptionLabelVisibility;
        int selectLabelVisibility;
        int descriptionLabelTextColor;
        int selectLabelTextColor;
        Drawable descriptionLabelBackground;
        Drawable selectLabelBackground;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a change that arrives
            // during binding leaves a new bit and triggers another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnedayTagListVM viewModel = this.mViewModel;
        viewModelNameFieldGet = null;
        descriptionLabelVisibility = 0;
        selectLabelVisibility = 0;
        descriptionLabelTextColor = 0;
        selectLabelTextColor = 0;
        descriptionLabelBackground = null;
        selectLabelBackground = null;
        // 0x1f covers all five bits; with none set, no view-model values are read.
        if ((dirtyFlags & 0x1f) != 0) {
            if ((dirtyFlags & 0x19) != 0) {
                ObservableField<Integer> viewModelTypeField = null;
                if (viewModel != null) {
                    viewModelTypeField = viewModel.typeField;
                }
                this.updateRegistration(0, viewModelTypeField);
                // safeUnbox turns a missing field or a null value into 0. With no view model the
                // type is therefore 0: the select label shows and the description label is GONE. A
                // type of 2 matches neither case, so both labels are hidden.
                int typeFieldUnboxed = ViewDataBinding.safeUnbox(viewModelTypeField != null ? viewModelTypeField.get() : null);
                boolean isTypeZero = typeFieldUnboxed == 0;
                boolean isTypeOne = typeFieldUnboxed == 1;
                if ((dirtyFlags & 0x19) != 0) {
                    if (isTypeZero) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                if ((dirtyFlags & 0x19) != 0) {
                    if (isTypeOne) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                // type 0 shows the select label, type 1 the description label
                selectLabelVisibility = isTypeZero ? View.VISIBLE : View.GONE;
                descriptionLabelVisibility = isTypeOne ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x1a) != 0) {
                boolean viewModelIsSelectGet = false;
                ObservableBoolean viewModelIsSelect = null;
                if (viewModel != null) {
                    viewModelIsSelect = viewModel.isSelect;
                }
                // Observes isSelect in slot 1. With no view model the flag stays false, so both
                // labels get the unselected colours and backgrounds.
                this.updateRegistration(1, viewModelIsSelect);
                if (viewModelIsSelect != null) {
                    viewModelIsSelectGet = viewModelIsSelect.get();
                }
                if ((dirtyFlags & 0x1a) != 0) {
                    if (viewModelIsSelectGet) {
                        dirtyFlags |= 256;
                        dirtyFlags |= 1024;
                        dirtyFlags |= 4096;
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 128;
                        dirtyFlags |= 512;
                        dirtyFlags |= 2048;
                        dirtyFlags |= 8192;
                    }
                }
                // All four values switch on the same flag. Selected gives white text and the
                // _select backgrounds; unselected gives color_b6c3ca and the _normal backgrounds.
                // The two labels use different drawable resources, and each lookup uses the
                // resources of its own target view.
                selectLabelTextColor = viewModelIsSelectGet ? getColorFromResource(this.tvSelectLabel, R.color.white) : getColorFromResource(this.tvSelectLabel, R.color.color_b6c3ca);
                descriptionLabelBackground = viewModelIsSelectGet ? getDrawableFromResource(this.tvDescriptionLabel, R.drawable.bg_shape_r2_c4a4a4a_s1_select) : getDrawableFromResource(this.tvDescriptionLabel, R.drawable.bg_shape_r2_cfff_s1_normal);
                selectLabelBackground = getDrawableFromResource(this.tvSelectLabel, viewModelIsSelectGet ? R.drawable.bg_shape_r3_c4a4a4a_s05_select : R.drawable.bg_shape_r3_cfff_s05_normal);
                descriptionLabelTextColor = viewModelIsSelectGet ? getColorFromResource(this.tvDescriptionLabel, R.color.white) : getColorFromResource(this.tvDescriptionLabel, R.color.color_b6c3ca);
            }
            if ((dirtyFlags & 0x1c) != 0) {
                ObservableField<String> viewModelNameField = null;
                if (viewModel != null) {
                    viewModelNameField = viewModel.nameField;
                }
                // Observes nameField in slot 2; a null field or view model leaves the text null.
                this.updateRegistration(2, viewModelNameField);
                if (viewModelNameField != null) {
                    viewModelNameFieldGet = viewModelNameField.get();
                }
            }
        }
        if ((dirtyFlags & 0x10) != 0) {
            // Both listeners are attached only on full invalidation (0x10).
            this.tvDescriptionLabel.setOnClickListener(this.mClickCallback697);
            this.tvSelectLabel.setOnClickListener(this.mClickCallback696);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            // Both labels always get the same name text, whichever one is visible, so a type
            // change needs no text rebind.
            TextViewBindingAdapter.setText(this.tvDescriptionLabel, viewModelNameFieldGet);
            TextViewBindingAdapter.setText(this.tvSelectLabel, viewModelNameFieldGet);
        }
        // Colour and background are set together whenever isSelect, the view model or full
        // invalidation is dirty.
        if ((dirtyFlags & 0x1a) != 0) {
            this.tvDescriptionLabel.setTextColor(descriptionLabelTextColor);
            ViewBindingAdapter.setBackground(this.tvDescriptionLabel, descriptionLabelBackground);
            this.tvSelectLabel.setTextColor(selectLabelTextColor);
            ViewBindingAdapter.setBackground(this.tvSelectLabel, selectLabelBackground);
        }
        if ((dirtyFlags & 0x19) != 0) {
            // Visibility is reapplied only for the type, view-model or invalidation bits;
            // otherwise the views keep their previous visibility.
            this.tvDescriptionLabel.setVisibility(descriptionLabelVisibility);
            this.tvSelectLabel.setVisibility(selectLabelVisibility);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // Both source ids do the same work; any other id matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                OnedayTagListVM viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                // A click with no view model set is ignored.
                if (viewModelNotNull) {
                    viewModel.clickItem();
                }
                break;
            }
            case 1: {
                OnedayTagListVM viewModel = this.mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickItem();
                }
                break;
            }
        }

    }

    /**
     * Declared after the methods but initialised like any field. It stays null until setViewModel,
     * or setVariable with id 5, assigns it; executeBindings and the click handler check it for
     * null before use.
     */
    @Nullable
    private OnedayTagListVM mViewModel;
}
