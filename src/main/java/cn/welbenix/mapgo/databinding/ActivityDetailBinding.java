/*
 * Ties the activity_detail layout, whose root is a RelativeLayout, to a DetailVM variable, but no
 * view reads from that variable. The constructor maps the single bound view and calls
 * invalidateAll, which sets one dirty bit and asks for a rebind. executeBindings only clears the
 * bits. The static inflate and bind helpers all end in the constructor once the root view's layout
 * tag has been checked.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.DetailVM;

public class ActivityDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;
    // variables
    @Nullable
    private DetailVM mViewModel;

    // runtime flags
    private long mDirtyFlags = -1L;

    /**
     * Passing 0 to super means no observable fields are ever registered. mapBindings fills one
     * slot, and slot 0 is the root. The root's tag is cleared after mapping so it no longer
     * carries the layout tag.
     */
    public ActivityDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x2 is the only bit this binding uses. Any nonzero value marks a pass as pending.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 5, which lets a caller see that the variable does
        // not belong to this layout.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((DetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference. No dirty bit is set and no rebind is requested, because no view
     * depends on it.
     */
    public void setViewModel(@Nullable DetailVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Nullable
    public DetailVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock makes hasPendingBindings return false afterwards. No
        // view writes follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Going through DataBindingUtil honours the root and attachToRoot arguments and builds
        // this class from the layout id.
        return (ActivityDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal also rejects a null tag, so any view that is not the root
        // of activity_detail throws.
        if (!"layout/activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailBinding(bindingComponent, view);
    }
}
