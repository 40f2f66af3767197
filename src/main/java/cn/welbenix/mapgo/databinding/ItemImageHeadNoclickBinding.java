/*
 * Binds a LinearLayout item holding one ImageView to an ImageHeadListVM, taking the image from the
 * view model's imageUrlField. Three events each set their own dirty bit: a change to that
 * observable field, a new view model, or a full invalidation. executeBindings then re-reads the
 * URL and hands it to ViewBindingAdapter.setRoundImage. Bits are set under a lock and
 * read-and-cleared in one step, so a change that arrives during a pass is kept for the next one.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.ImageHeadListVM;

public class ItemImageHeadNoclickBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @Nullable
    private ImageHeadListVM mViewModel;
    /**
     * Dirty bits: 1 means the URL field changed, 2 means the view model was replaced and 4 means a
     * full invalidation.
     */
    private long mDirtyFlags;

    public ItemImageHeadNoclickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is observed: imageUrlField, under local id 0.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Two slots: the root LinearLayout and the ImageView.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView)bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 4 is set, but mask 7 in executeBindings includes it, so the image is
            // redrawn.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false with no change.
        if (5 == variableId) {
            this.setViewModel((ImageHeadListVM)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ImageHeadListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        // The rebind is scheduled rather than run at once.
        super.requestRebind();
    }

    @Nullable
    public ImageHeadListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the imageUrlField registered in executeBindings. No other id is
        // registered, so the default branch returns false.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelImageUrlField((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImageUrlField(ObservableField<String> ViewModelImageUrlField, int fieldId) {
        // Only fieldId 0 marks the binding dirty. A change reported under any other id is ignored,
        // and the false result tells the base class no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField viewModelImageUrlField = null;
        ImageHeadListVM viewModel = this.mViewModel;
        String viewModelImageUrlFieldGet = null;
        // Mask 7 is 1|2|4, so any of the three causes re-reads the URL. Example:
        // imageUrlField.set(...) leads to onFieldChange(0, field, 0), which sets bit 1, so this
        // block runs on the next pass.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                viewModelImageUrlField = viewModel.imageUrlField;
            }

            // Moves the listener from any earlier field to the current one. With a null view model
            // the null field drops the registration and the URL stays null.
            this.updateRegistration(0, viewModelImageUrlField);
            if (viewModelImageUrlField != null) {
                viewModelImageUrlFieldGet = (String)viewModelImageUrlField.get();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // A null URL reaches setRoundImage unchanged, together with a null Drawable.
            ViewBindingAdapter.setRoundImage(this.mboundView1, viewModelImageUrlFieldGet, (Drawable)null, 1, 0, 0);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public static ItemImageHeadNoclickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageHeadNoclickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemImageHeadNoclickBinding)DataBindingUtil.<ItemImageHeadNoclickBinding>inflate(inflater, R.layout.item_image_head_noclick, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemImageHeadNoclickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageHeadNoclickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_image_head_noclick, null, false), bindingComponent);
    }

    @NonNull
    public static ItemImageHeadNoclickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemImageHeadNoclickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag is checked before construction. A wrong tag throws a RuntimeException that
        // names the tag found.
        if (!"layout/item_image_head_noclick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemImageHeadNoclickBinding(bindingComponent, view);
        }
    }
}
