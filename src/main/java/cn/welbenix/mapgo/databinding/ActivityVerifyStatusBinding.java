/*
 * Binds the activity_verify_status layout by resolving the root LinearLayout and seven views found
 * by id, and exposes them as public fields that callers fill in directly. It registers no
 * observables (zero slots, and onFieldChange always returns false), and executeBindings only
 * clears the dirty mask, so the VerifyStatusVM held here changes no view. Instances come from the
 * inflate overloads or from bind, which first checks the root's layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityVerifyStatusBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Every view other than the root is id-only and gets a slot from 1 to 7; the root takes
        // slot 0.
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.image_center, 1);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.maopao_version, 2);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.verify_info, 3);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.verify_customer, 4);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.tv_return_remverify, 5);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.tv_return_main, 6);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.empty_view, 7);
    }

    @NonNull
    public final View emptyView;
    @NonNull
    public final ImageView imageCenter;
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    public final TextView maopaoVersion;
    @NonNull
    public final TextView tvReturnMain;
    @NonNull
    public final TextView tvReturnRemverify;
    @NonNull
    public final TextView verifyCustomer;
    @NonNull
    public final TextView verifyInfo;
    /**
     * Bit 0x2 marks a full refresh; the mask starts at all ones and the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private cn.welbenix.mapgo.vm.activity.talent.VerifyStatusVM mViewModel;

    public ActivityVerifyStatusBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 8 slots: the root at 0 plus the seven ids above. Only the root has its tag
        // cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.emptyView = ((View) bindings[7]);
        this.imageCenter = ((ImageView) bindings[1]);
        this.llMain = ((LinearLayout) bindings[0]);
        this.llMain.setTag(null);
        this.maopaoVersion = ((TextView) bindings[2]);
        this.tvReturnMain = ((TextView) bindings[6]);
        this.tvReturnRemverify = ((TextView) bindings[5]);
        this.verifyCustomer = ((TextView) bindings[4]);
        this.verifyInfo = ((TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.talent.VerifyStatusVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.talent.VerifyStatusVM ViewModel) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public cn.welbenix.mapgo.vm.activity.talent.VerifyStatusVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the mask under the lock so hasPendingBindings reports false afterwards; there are
        // no expressions to evaluate.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the given component, while the overloads without a
        // parent inflate with a null root and call bind.
        return android.databinding.DataBindingUtil.<cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_verify_status,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_verify_status, null, false), bindingComponent);
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyStatusBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag differs from the layout's tag string, or is missing, throws
        // RuntimeException before any view is resolved.
        if (!"layout/activity_verify_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyStatusBinding(bindingComponent, view);
    }
}
