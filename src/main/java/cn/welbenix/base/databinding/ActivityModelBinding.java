/*
 * Binds the activity_model layout, a single LinearLayout root with no id-mapped or tagged child
 * views, and holds a ComModel as its view model. Setting the model only stores it. executeBindings
 * writes nothing to the views and just clears the dirty flags, so the binding mainly carries the
 * model alongside the root view. Construction maps the root, records the binding on it and
 * schedules a first pass. The static inflate and bind helpers are the entry points.
 */
package cn.welbenix.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.R;
import cn.welbenix.base.model.ComModel;

public class ActivityModelBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No child views are looked up by id, so the map is null and mapBindings fills only slot
        // 0, the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private ComModel mViewModel;

    // runtime flag
    private long mDirtyFlags = -1L;

    public ActivityModelBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, the root, which the cast below expects.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag before setRootTag records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation and makes hasPendingBindings true until the
                // next pass.
                mDirtyFlags = 0x2L;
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
        // Id 5 selects the model, and the cast throws ClassCastException if the object is not a
        // ComModel. Any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((ComModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without setting flags or scheduling a rebind.
     */
    public void setViewModel(@Nullable ComModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public ComModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots were reserved, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only resets the flags; no view depends on the model.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityModelBinding) DataBindingUtil.inflate(inflater, R.layout.activity_model, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_model, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityModelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityModelBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Fails when the root tag is not this layout's marker, reporting the tag found.
        if (!"layout/activity_model_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModelBinding(bindingComponent, view);
    }

}
