/*
 * Gives typed access to the mood panel, scroll container and keyboard anchor of the
 * fragment_mapgo_mood layout, which declares no variables. Every path into the constructor starts
 * with an inflate method, either through DataBindingUtil or through bind with its root tag check.
 * The constructor maps the tree once into a four-slot array and reads each field from its index.
 * The single piece of state, mDirtyFlags, is set by invalidateAll, tested by hasPendingBindings
 * and cleared by executeBindings, always while holding the lock on this binding.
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
 * Binds fragment_mapgo_mood: the mood panel that slides in, its scroll container and the anchor view that
 * stays above the keyboard. It declares no variables.
 */
public class MapgoMoodBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mood_panel, 1);
        sViewsWithIds.put(R.id.scroll_container, 2);
        // Indexes 1 to 3 go to the three named views, and the root always sits at 0, giving 4
        // slots in all.
        sViewsWithIds.put(R.id.keyboard_anchor, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout keyboardAnchor;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.FrameLayout moodPanel;
    @NonNull
    public final android.widget.FrameLayout scrollContainer;

    public MapgoMoodBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable slots are reserved, so no field changes are ever watched.
        super(bindingComponent, root, 0);
        // The count of 4 must stay one above the highest index in the static map, or mapBindings
        // would have no slot for keyboard_anchor.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields are read by the indexes from the static map, not in declaration order:
        // keyboardAnchor from slot 3, moodPanel from 1 and scrollContainer from 2.
        this.keyboardAnchor = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.moodPanel = (android.widget.FrameLayout) bindings[1];
        this.scrollContainer = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in the mapping, so assigning it marks the whole layout
                // dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with every bit set, so bindings stay pending from construction
            // until the first executeBindings.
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
            // Reading and zeroing the flags in one locked step ensures that a later invalidateAll
            // is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static MapgoMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapgoMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<MapgoMoodBinding>inflate(inflater, R.layout.fragment_mapgo_mood, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MapgoMoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapgoMoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating loose and then calling bind means the tag check applies here as well.
        return bind(inflater.inflate(R.layout.fragment_mapgo_mood, null, false), bindingComponent);
    }

    @NonNull
    public static MapgoMoodBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapgoMoodBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or unexpected tag fails the equals test and throws a RuntimeException that shows
        // the tag.
        if (!"layout/fragment_mapgo_mood_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapgoMoodBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
