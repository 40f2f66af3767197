/*
 * Holds view references for the live-player layout: two FrameLayouts found by id plus the root,
 * with no binding expressions and no observable fields. setViewModel only stores the
 * LivePlayerActivityVM for getViewModel to return, and executeBindings just clears the dirty bits.
 * The contents of flContent and flSceneContainer are therefore left to whatever code uses them.
 * Instances come from inflate or bind, which require the root's layout tag.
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
import android.widget.FrameLayout;

import cn.welbenix.live.vm.LivePlayerActivityVM;

import jiguang.chat.R;

public class ActivityLivePlayerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private LivePlayerActivityVM mViewModel;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final FrameLayout flSceneContainer;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both containers have ids but no expressions, so the bindings array places them at slots
        // 1 and 2 by id, with the root at slot 0.
        sViewsWithIds.put(R.id.fl_content, 1);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.fl_scene_container, 2);
    }

    public ActivityLivePlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots: nothing in this layout is registered for change notifications.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flContent = (FrameLayout) bindings[1];
        this.flSceneContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-rebind bit, but no view reads from it in executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts variable id 5 only, returning false for any other id.
        if (5 == variableId) {
            setViewModel((LivePlayerActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LivePlayerActivityVM ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, since no view
        // depends on it.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public LivePlayerActivityVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every change callback reports false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Only clears the pending bits, which makes hasPendingBindings return false afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityLivePlayerBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.activity_live_player, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_live_player, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLivePlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLivePlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the activity_live_player tag throws RuntimeException naming the tag
        // found.
        if ("layout/activity_live_player_0".equals(view.getTag())) {
            return new ActivityLivePlayerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
