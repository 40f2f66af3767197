/*
 * Gives typed access to the root LinearLayout and the retry text of include_network_error; with no
 * expressions bound, a binding pass only clears the dirty flags. The constructor maps both views
 * by index and invalidates once. Instances come from the static inflate and bind overloads, and
 * bind checks that the root tag belongs to this layout before constructing.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.R;

/**
 * Binds include_network_error, the network error view included by the tribe screens: its root and the
 * retry text. It declares no variables.
 */
public class IncludeNetworkErrorBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_net_error_refresh is found by id and placed at slot 1 of the bindings array, after
        // the root at 0.
        sViewsWithIds.put(R.id.tv_net_error_refresh, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llNetworkError;
    @NonNull
    public final android.widget.TextView tvNetErrorRefresh;

    public IncludeNetworkErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are reserved, matching the onFieldChange that always answers false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llNetworkError = (android.widget.LinearLayout) bindings[0];
        // The root was located through its binding tag, which is cleared once mapping is done; the
        // retry text was found by id and keeps its tag.
        this.llNetworkError.setTag(null);
        this.tvNetErrorRefresh = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding as pending; executeBindings sets it back to 0.
                mDirtyFlags = 0x1L;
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
        // The layout declares no variables.
        return false;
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
            // Nothing else happens in the pass: the layout has no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which constructs the binding for the inflated root.
        return DataBindingUtil.<IncludeNetworkErrorBinding>inflate(inflater, R.layout.include_network_error, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is used; bind then verifies the root tag.
        return bind(inflater.inflate(R.layout.include_network_error, null, false), bindingComponent);
    }

    @NonNull
    public static IncludeNetworkErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeNetworkErrorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched root tag means the view tree is not this layout, so an exception is thrown
        // instead of building a binding.
        if (!"layout/include_network_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeNetworkErrorBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
