/*
 * Exposes the bottom panel of the fragment_mapgo_location layout as a field and runs the binding
 * lifecycle for a layout without variables. The inflate methods reach the constructor either
 * through DataBindingUtil or through bind, which first checks the root tag. The constructor maps
 * the tree once into an index array and keeps the root and bottom_panel. mDirtyFlags is the only
 * state: invalidateAll sets it, hasPendingBindings reads it and executeBindings resets it, each
 * inside a lock on this binding.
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

import cn.welbenix.mapgo.R;

/**
 * Binds fragment_mapgo_location: the bottom panel that slides in. It declares no variables.
 */
public class MapgoLocationBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // bottom_panel takes index 1 and the root takes index 0, which is why two slots are
        // requested below.
        sViewsWithIds.put(R.id.bottom_panel, 1);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout bottomPanel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MapgoLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // With 0 observable slots, onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        // mapBindings fills slot 0 with the root LinearLayout and slot 1 with bottom_panel. The
        // count must cover every index in the static map.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.bottomPanel = (android.widget.FrameLayout) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag mapping has one bit, 0x1L, so assigning it is the same as marking every
                // binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Because the field begins with all bits set, bindings are pending from construction
            // until executeBindings first clears them.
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
            // Swapping the flags out under the lock keeps an invalidateAll that comes in later
            // from being wiped by this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MapgoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapgoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MapgoLocationBinding>inflate(inflater, R.layout.fragment_mapgo_location, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MapgoLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapgoLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This overload inflates with no parent and reuses bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.fragment_mapgo_location, null, false), bindingComponent);
    }

    @NonNull
    public static MapgoLocationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapgoLocationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Views from another layout, or with no tag, end in a RuntimeException that reports the
        // tag seen.
        if (!"layout/fragment_mapgo_location_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapgoLocationBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
