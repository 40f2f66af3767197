/*
 * Connects the layout video_activity_immersion_play_list to a binding object that exposes its
 * refresh layout and its list. The inflate methods produce the view and pass it to DataBindingUtil
 * or to bind, which checks the layout tag before the constructor maps the views by index. The view
 * model is stored and returned but read by no expression. mDirtyFlags records pending work:
 * invalidateAll sets it, and executeBindings clears it under the lock on this.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.social.R;

/**
 * Binds video_activity_immersion_play_list: the full-screen video list inside a refresh layout; the view
 * model sets its adapter and paging. No expressions.
 */
public class VideoActivityImmersionPlayListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root LinearLayout, slot 1 the refresh layout and slot 2 the list. Those
        // three slots are why mapBindings below is called with 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_video_immersion, 1);
        sViewsWithIds.put(R.id.rv_video_immersion, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refreshVideoImmersion;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvVideoImmersion;
    // variables
    @Nullable
    private com.example.social.vm.activity.video.VideoImmersionPlayListVM mViewModel;

    public VideoActivityImmersionPlayListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 0 observable fields means no field listener is registered, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is dropped once the view has been mapped.
        this.mboundView0.setTag(null);
        this.refreshVideoImmersion = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[1];
        this.rvVideoImmersion = (android.support.v7.widget.RecyclerView) bindings[2];
        // Stores this binding on the root view, so it can be found from the view later.
        setRootTag(root);
        // Leaves the binding dirty and asks for a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, not the viewModel bit 0x1. Any nonzero value is enough
                // for hasPendingBindings to return true until executeBindings runs.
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
        // Id 5 is the single variable of this layout. For any other id nothing is stored and false
        // is returned.
        if (5 == variableId) {
            setViewModel((com.example.social.vm.activity.video.VideoImmersionPlayListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.social.vm.activity.video.VideoImmersionPlayListVM ViewModel) {
        // No flag is raised and no rebind is requested, so storing a view model leaves
        // hasPendingBindings as it was.
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public com.example.social.vm.activity.video.VideoImmersionPlayListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock that invalidateAll also holds, so a
            // flag set at the same time is either taken by this pass or left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.social.vm.activity.video.VideoImmersionPlayListVM viewModel = mViewModel;
    }

    @NonNull
    public static VideoActivityImmersionPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoActivityImmersionPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does both the inflation and the construction. attachToRoot true also
        // adds the view to root.
        return DataBindingUtil.<VideoActivityImmersionPlayListBinding>inflate(inflater, R.layout.video_activity_immersion_play_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VideoActivityImmersionPlayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoActivityImmersionPlayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and not attached, and bind then applies the same
        // tag check as for a view passed in directly.
        return bind(inflater.inflate(R.layout.video_activity_immersion_play_list, null, false), bindingComponent);
    }

    @NonNull
    public static VideoActivityImmersionPlayListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoActivityImmersionPlayListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must name exactly this layout. A view from any other layout throws, with its tag
        // shown in the message, e.g. ending in ":null" when it has none.
        if (!"layout/video_activity_immersion_play_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoActivityImmersionPlayListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
