/*
 * Binds the video category layout to a toolbar and a list field plus a private root container, and
 * holds its view model. The constructor reads views out of a slot array built from a static id
 * table and then marks the binding dirty. The inflate and bind factories all yield a constructed
 * binding, with the two-argument bind rejecting a root whose tag is not this layout's marker. The
 * dirty word, read and written under the instance lock, is set at construction and zeroed by
 * executeBindings; the view model is kept but not pushed into views.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.social.R;
import com.example.social.vm.activity.SocialVideoCategoryActivityVM;

public class SocialActivityVideoCategoryBinding extends ViewDataBinding {
    /**
     * Null: this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 1 is the toolbar and slot 2 the list; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
    }

    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private SocialVideoCategoryActivityVM mViewModel;
    /**
     * Root container; kept private since only its tag is touched.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits set until invalidateAll in the constructor overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SocialActivityVideoCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root and the two mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker that bind matched, leaving the tag free for setRootTag.
        this.mboundView0.setTag(null);
        this.rvList = (RecyclerView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Called after the fields are set so a scheduled rebind never sees unassigned views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero so hasPendingBindings answers true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check holds the same lock as the writers, so it never sees a half-updated word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the single variable this binding takes; other ids return false, and a
        // non-matching object under 5 throws at the cast.
        if (5 == variableId) {
            setViewModel((com.example.social.vm.activity.SocialVideoCategoryActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.example.social.vm.activity.SocialVideoCategoryActivityVM ViewModel) {
        // Assigns the field and nothing more; no dirty bit is set and no rebind requested.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public com.example.social.vm.activity.SocialVideoCategoryActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset together under the lock; no bound expressions follow, so no view
            // changes.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SocialActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated root is turned into a binding by DataBindingUtil and cast to this type.
        return (SocialActivityVideoCategoryBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.social_activity_video_category, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SocialActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityVideoCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent skips applying root layout params; bind then checks the tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.social_activity_video_category, null, false), bindingComponent);
    }

    @NonNull
    public static SocialActivityVideoCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityVideoCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view with a null or different tag throws RuntimeException carrying that tag; the
        // literal-first equals tolerates null.
        if (!"layout/social_activity_video_category_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialActivityVideoCategoryBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were declared to super, so change callbacks are always unhandled.
        return false;
    }
}
