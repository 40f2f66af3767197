/*
 * Shows a CommentSelectionListVM's titleField string in the layout's single TextView and redraws
 * it when that field or the view model changes. The shared state is a long of dirty bits guarded
 * by synchronized(this). setViewModel, field-change callbacks and invalidateAll set bits;
 * executeBindings takes and clears them, re-reads titleField, re-registers it for change callbacks
 * and writes the text. inflate and bind create instances, and bind first checks the root view's
 * layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.CommentSelectionListVM;

/**
 * Binds CommentSelectionListVM to the item_comment_selection_emotion layout: the section title
 * above the comments follows titleField.
 */
public class ItemCommentSelectionEmotionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private CommentSelectionListVM mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x4
     * before any binding pass.
     */
    private long mDirtyFlags = -1;

    public ItemCommentSelectionEmotionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; only slot 0, for titleField, is ever
        // registered.
        super(bindingComponent, root, 1);
        // The 2 is the view count: index 0 is the root LinearLayout and index 1 the title
        // TextView.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // Sets the full-refresh bit so the first binding pass fills the TextView even before a
        // view model is set.
        this.invalidateAll();
    }

    @NonNull
    public static ItemCommentSelectionEmotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentSelectionEmotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCommentSelectionEmotionBinding) DataBindingUtil.<ItemCommentSelectionEmotionBinding>inflate(inflater, R.layout.item_comment_selection_emotion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommentSelectionEmotionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentSelectionEmotionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from item_comment_selection_emotion fails this tag check and
        // throws a RuntimeException instead of being bound.
        if (!"layout/item_comment_selection_emotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemCommentSelectionEmotionBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: pending bits are replaced by 0x4, which the 0x7
            // mask in executeBindings still covers.
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // 5 is the viewModel variable id; any other id leaves the binding untouched and
            // reports false.
            this.setViewModel((CommentSelectionListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CommentSelectionListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass read titleField from the new view model and move the
            // change registration to it.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public CommentSelectionListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
        // A fieldId of 0 is what ObservableField.set reports for a change of its whole value;
        // other ids do not change the text.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /** Bit layout: 0x1 titleField, 0x2 view model replaced, 0x4 full refresh. */
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change arriving during the pass sets fresh bits
            // and leads to another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CommentSelectionListVM viewModel = this.mViewModel;
        ObservableField<String> viewModelTitleField = null;
        String viewModelTitleFieldGet = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.titleField
                viewModelTitleField = viewModel.titleField;
            }
            // Called even with a null field, so the titleField of a replaced or removed view model
            // stops reaching onFieldChange.
            this.updateRegistration(0, viewModelTitleField);
            if (viewModelTitleField != null) {
                viewModelTitleFieldGet = viewModelTitleField.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model the text is set to null, clearing the title.
            TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleFieldGet);
        }
    }
}
