/*
 * Holds the views of the withdraw-rule screen: a root LinearLayout and a CustomToolbar found by
 * id. It also keeps a WithdrawRuleVM, but no view expression reads it. Since no observable fields
 * are watched, the dirty flags only track the initial refresh, and executeBindings just clears
 * them. Instances come from the inflate and bind methods, which check the root's layout tag.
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
import android.widget.LinearLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.WithdrawRuleVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

public class ActivityWithdrawRuleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar has only an id, so mapBindings places it by id in slot 1 of the two-slot
        // array, and its tag is not cleared.
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomToolbar toolbar;
    // variables
    @Nullable
    private WithdrawRuleVM mViewModel;
    // Combined Long Values
    private long mDirtyFlags = -1L;

    public ActivityWithdrawRuleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (CustomToolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, and it replaces the initial -1.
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
        // As in the other bindings, only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((WithdrawRuleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WithdrawRuleVM ViewModel) {
        // Only the reference is stored. No dirty bit is set and no rebind is requested, because
        // executeBindings reads nothing from the view model.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public WithdrawRuleVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared but no view is updated, so a pass only makes
        // hasPendingBindings return false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityWithdrawRuleBinding)DataBindingUtil.<ActivityWithdrawRuleBinding>inflate(inflater, R.layout.activity_withdraw_rule, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then binds the result through the tag check below.
        return bind(inflater.inflate(R.layout.activity_withdraw_rule, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityWithdrawRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityWithdrawRuleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, fails with a RuntimeException that includes the tag
        // found.
        if (!"layout/activity_withdraw_rule_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWithdrawRuleBinding(bindingComponent, view);
    }


}
