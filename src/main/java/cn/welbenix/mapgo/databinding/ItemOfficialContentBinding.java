/*
 * Binds one list row to an OfficialItemContentListVM: brandPicField feeds a rounded image,
 * brandNameField feeds tvContent, brandTime feeds a second text view, and a click anywhere on the
 * row calls the view model's clickItem. Setters and field-change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the affected values to the views. Bit 1 is the picture, 2 the name, 4 the
 * time, 8 a new view model and 0x10 a full invalidation, so each field mask in executeBindings is
 * that field's bit plus 8 and 0x10.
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
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.OfficialItemContentListVM;

/**
 * Implementing the listener interface lets the row's OnClickListener route clicks back into
 * _internalCallbackOnClick.
 */
public class ItemOfficialContentBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView tvContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private OfficialItemContentListVM mViewModel;
    @Nullable
    private final OnClickListener mClickCallback158;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any binding runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemOfficialContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots; local ids 0, 1 and 2 are the picture, name and
        // time fields in both onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // Collects the four tagged views of the layout into an array indexed by tag number; index
        // 2 is tvContent and 3 the time text, so the casts below depend on that layout order.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        // Stores this binding on the root view so the data binding library can find it again from
        // that view.
        this.setRootTag(root);
        // Source id 1 is the only click source here; _internalCallbackOnClick ignores the id.
        this.mClickCallback158 = new OnClickListener(this, 1);
        // Sets 0x10 so the first executeBindings binds all three fields and attaches the click
        // listener.
        this.invalidateAll();
    }

    @NonNull
    public static ItemOfficialContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ItemOfficialContentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOfficialContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return  (ItemOfficialContentBinding)DataBindingUtil.inflate(inflater, R.layout.item_official_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemOfficialContentBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemOfficialContentBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOfficialContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check there applies to
        // this path.
        return ItemOfficialContentBinding.bind(inflater.inflate(R.layout.item_official_content, null, false), bindingComponent);
    }

    @NonNull
    public static ItemOfficialContentBinding bind(@NonNull View view) {
        return ItemOfficialContentBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOfficialContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; a view from another layout, or one
        // with no tag, throws instead of being cast into the wrong views.
        if ("layout/item_official_content_0".equals(view.getTag())) {
            return new ItemOfficialContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x10 alone is enough, because every mask in
            // executeBindings includes it.
            this.mDirtyFlags = 0x10;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by a field change that has not
            // been bound yet.
            if (this.mDirtyFlags == 0) return false;
        }
        return true;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the only variable this binding accepts; any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            this.setViewModel((OfficialItemContentListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OfficialItemContentListVM ViewModel) {
        // The reference is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 8 is in all three field masks, so a new view model re-reads and re-registers
            // every field. The click listener (0x10) is left as is, because the callback reads
            // mViewModel at click time.
            this.mDirtyFlags |= 8;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OfficialItemContentListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the slots passed to updateRegistration in executeBindings; an unknown id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelBrandPicField((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelBrandNameField((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelBrandTime((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelBrandPicField(ObservableField<String> ViewModelBrandPicField, int fieldId) {
        // Only a change reported with field id 0 marks the picture dirty; any other id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBrandNameField(ObservableField<String> ViewModelBrandNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBrandTime(ObservableField<String> ViewModelBrandTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        String viewModelBrandPicFieldGet;
        String viewModelBrandNameFieldGet;
        String viewModelBrandTimeGet;
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen in one locked step, so a change that arrives while the
            // views are being updated sets a fresh bit and causes another pass instead of being
            // erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OfficialItemContentListVM viewModel = this.mViewModel;
        viewModelBrandNameFieldGet = null;
        viewModelBrandPicFieldGet = null;
        viewModelBrandTimeGet = null;
        // 0x1f is the union of all five bits. Example: after setViewModel the flags are 8, which
        // passes 0x19, 0x1a and 0x1c, so all three values are read; 0x10 is clear, so
        // setOnClickListener is skipped.
        if ((dirtyFlags & 0x1f) != 0) {
            if ((dirtyFlags & 0x19) != 0) {
                ObservableField<String> viewModelBrandPicField = null;
                if (viewModel != null) {
                    viewModelBrandPicField = viewModel.brandPicField;
                }
                // Moves the slot-0 observation to the current view model's field. When the view
                // model or the field is null the slot is cleared and the value stays null.
                this.updateRegistration(0, viewModelBrandPicField);
                if (viewModelBrandPicField != null) {
                    viewModelBrandPicFieldGet = viewModelBrandPicField.get();
                }
            }
            if ((dirtyFlags & 0x1a) != 0) {
                ObservableField<String> viewModelBrandNameField = null;
                if (viewModel != null) {
                    viewModelBrandNameField = viewModel.brandNameField;
                }
                this.updateRegistration(1, viewModelBrandNameField);
                if (viewModelBrandNameField != null) {
                    viewModelBrandNameFieldGet = viewModelBrandNameField.get();
                }
            }
            if ((dirtyFlags & 0x1c) != 0) {
                ObservableField<String> viewModelBrandTime = null;
                if (viewModel != null) {
                    viewModelBrandTime = viewModel.brandTime;
                }
                this.updateRegistration(2, viewModelBrandTime);
                if (viewModelBrandTime != null) {
                    viewModelBrandTimeGet = viewModelBrandTime.get();
                }
            }
        }
        if ((dirtyFlags & 0x10) != 0) {
            // The listener is attached only on full invalidation; the same callback object stays
            // valid across view-model changes.
            this.mboundView0.setOnClickListener(this.mClickCallback158);
        }
        if ((dirtyFlags & 0x19) != 0) {
            // The picture string may be null when no view model is set; a null drawable and the
            // constants 1, 0, 0 are passed unchanged to the project adapter.
            ViewBindingAdapter.setRoundImage(this.mboundView1, viewModelBrandPicFieldGet, (Drawable) null, 1, 0, 0);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelBrandTimeGet);
        }
        if ((dirtyFlags & 0x1a) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, viewModelBrandNameFieldGet);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        OfficialItemContentListVM viewModel = this.mViewModel;
        boolean viewModelNotNull = viewModel != null;
        // A click before a view model is set, or after it is cleared, does nothing.
        if (viewModelNotNull) {
            viewModel.clickItem();
        }
    }

}
