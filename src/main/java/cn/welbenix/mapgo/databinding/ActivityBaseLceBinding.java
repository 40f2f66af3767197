/*
 * Holds direct references to the base LCE layout's views: a StateLayout root, a CustomToolbar, a
 * right-side TextView and a FrameLayout for content. There are no variables or binding
 * expressions. The dirty-flag methods follow the usual contract, but executeBindings only clears
 * the flags, so a rebind never changes a view. Callers get an instance from inflate or bind and
 * work with the public view fields directly.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.widgets.CustomToolbar;
import cn.welbenix.mapgo.widgets.StateLayout;

public class ActivityBaseLceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_right, 2);
        sViewsWithIds.put(R.id.fl_content, 3);
    }

    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    public final TextView tvRight;
    private long mDirtyFlags = -1L;

    public ActivityBaseLceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so onFieldChange never has anything to track.
        super(bindingComponent, root, 0);
        // Four views: the root StateLayout in slot 0, found by its tag, and the three id-only
        // views in slots 1–3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[3];
        this.stateLayout = (StateLayout) bindings[0];
        // Clears the layout tag mapBindings used to find the root.
        this.stateLayout.setTag(null);
        this.toolbar = (CustomToolbar) bindings[1];
        this.tvRight = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The single bit has no reader. It only makes hasPendingBindings report true until
                // the next pass clears it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
          // Returns true for every id without storing anything, so a caller setting any variable
          // is told it succeeded.
          return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock is the whole pass; nothing else is bound.
            mDirtyFlags = 0;
        }
    }


    @NonNull
    public static ActivityBaseLceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseLceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBaseLceBinding>inflate(inflater, R.layout.activity_base_lce, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaseLceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseLceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_base_lce, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaseLceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseLceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag, otherwise a RuntimeException shows the tag it
        // found.
        if (!"layout/activity_base_lce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseLceBinding(bindingComponent, view);
    }
}
