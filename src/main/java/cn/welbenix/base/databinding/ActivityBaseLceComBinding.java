/*
 * Binds the activity_base_lce_com layout, whose root is a StateLayout holding a toolbar, a
 * right-hand text view and a FrameLayout content area. The layout declares no variables and
 * registers no observables, so the binding only exposes those views. The constructor maps the
 * views, records this binding on the root and schedules one pass. executeBindings has nothing to
 * push to the views and only clears the dirty flags. The static inflate and bind methods construct
 * the binding, and bind first checks the root's layout tag.
 */
package cn.welbenix.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.R;

public class ActivityBaseLceComBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids come from two resource classes. Slot numbers 1 to 3 fix where each view lands in the
     * mapped array, with the root at 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(cn.welbenix.base.R.id.tv_right, 2);
        sViewsWithIds.put(cn.welbenix.base.R.id.fl_content, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flContent;
    @NonNull
    public final cn.welbenix.base.widget.StateLayout stateLayout;
    @NonNull
    public final cn.welbenix.base.widget.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvRight;

    // runtime flag
    private long mDirtyFlags = -1L;

    public ActivityBaseLceComBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root StateLayout and the three ids above; the casts rely on these
        // indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContent = (android.widget.FrameLayout) bindings[3];
        this.stateLayout = (cn.welbenix.base.widget.StateLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        this.stateLayout.setTag(null);
        this.toolbar = (cn.welbenix.base.widget.CustomToolbar) bindings[1];
        this.tvRight = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only flag bit used and stands for a full
                // invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because mDirtyFlags
            // starts at -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were reserved in the constructor, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is all a pass does here; no view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityBaseLceComBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseLceComBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBaseLceComBinding) DataBindingUtil.inflate(inflater, jiguang.chat.R.layout.activity_base_lce_com, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaseLceComBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseLceComBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the tag and builds the binding.
        return bind(inflater.inflate(jiguang.chat.R.layout.activity_base_lce_com, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaseLceComBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseLceComBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not tagged as this layout's root and reports the tag it found.
        if (!"layout/activity_base_lce_com_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseLceComBinding(bindingComponent, view);
    }

}
