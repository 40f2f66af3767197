/*
 * Wraps an inflated activity_hail_fellow view tree so a screen can reach its toolbar and scan
 * ImageView through public fields. The inflate and bind factories verify the root's layout tag
 * before the constructor maps all three views in one pass and queues a first rebind. The view
 * model is stored for getViewModel only. executeBindings clears the dirty bits without touching a
 * view, and no field is observed, so after construction only invalidateAll marks the binding
 * dirty.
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
 * Binds activity_hail_fellow: the toolbar and the scan button that HailFellowActivity wires. No
 * expressions.
 */
public class ActivityHailFellowBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        // Slots 1 and 2 go to the views with ids; the constructor casts slot 1 to CustomToolbar
        // and slot 2 to ImageView, so these numbers and those casts must change together.
        sViewsWithIds.put(R.id.iv_scan, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomToolbar toolBar;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.message.HailFellowActivityVM mViewModel;

    public ActivityHailFellowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots hold the root at index 0 and the two views mapped by id above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivScan = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[1];
        setRootTag(root);
        // invalidateAll comes last, after every final field is assigned, because it queues the
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; with no expressions that rebind only clears the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run once, since the field starts all ones and
            // invalidateAll then sets 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 5 is refused with false, and the model is cast without a
        // check, so passing another type for id 5 throws ClassCastException.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.message.HailFellowActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.message.HailFellowActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.mapgo.vm.activity.message.HailFellowActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no slot reports here and the answer is always no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.message.HailFellowActivityVM viewModel = mViewModel;
    }

    @NonNull
    public static ActivityHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, honoring attachToRoot, and returns this
        // binding type for it.
        return DataBindingUtil.<ActivityHailFellowBinding>inflate(inflater, R.layout.activity_hail_fellow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityHailFellowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_hail_fellow, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityHailFellowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityHailFellowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The check rejects any view not inflated from activity_hail_fellow, including a root
        // already bound, whose tag the constructor sets to null.
        if (!"layout/activity_hail_fellow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHailFellowBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
