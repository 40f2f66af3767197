/*
 * Keeps the single TextView of item_comment_selection_new showing the titleField string of a
 * CommentSelectionListVM. Bits in mDirtyFlags, guarded by synchronized(this), record what changed.
 * invalidateAll writes the full-refresh bit, setViewModel adds the model bit and a titleField
 * change adds bit 0. executeBindings takes and clears them, reads titleField again, keeps observer
 * slot 0 on the current field and sets the text. bind accepts a root view only if it is tagged for
 * this layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds the title row above the comments of a course to a CommentSelectionListVM.
 */
public class ItemCommentSelectionNewBinding extends ViewDataBinding {

    /**
     * Both are null: the layout has no included layouts and no id-only views for mapBindings to
     * collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.CommentSelectionListVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemCommentSelectionNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, index 0, which onFieldChange accepts as its only valid
        // localFieldId.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Writes 0x4 so the first pass binds the text without waiting for a view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.CommentSelectionListVM) variable);
        }
        else {
            // Ids other than 5 (viewModel) are not variables of this layout and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.CommentSelectionListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask, so the next pass reads titleField of the new model.
            mDirtyFlags |= 0x2L;
        }
        // Listeners of this binding hear that property 5 changed before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.CommentSelectionListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 0) {
            // Rejects any callback outside slot 0 or with a non-zero fieldId; for example, slot 1
            // never has a registration here.
            return false;
        }
        synchronized(this) {
                // For slot 0 this sets 1L << 0 = 0x1, the titleField bit.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock means bits set by a concurrent change are not lost;
            // they start the next pass.
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.CommentSelectionListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        java.lang.String viewModelTitleFieldGet = null;

        // 0x7 covers bits 0x1, 0x2 and 0x4, so any recorded change reloads the title.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleField
                    viewModelTitleField = viewModel.titleField;
                }
                // Moves the change listener to the current titleField, or drops it when the view
                // model is null.
                updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model gives null text here.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleFieldGet);
        }
    }

    @NonNull
    public static ItemCommentSelectionNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentSelectionNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCommentSelectionNewBinding) DataBindingUtil.inflate(inflater, R.layout.item_comment_selection_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommentSelectionNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentSelectionNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_comment_selection_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentSelectionNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.titleField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
