/*
 * Binds the activity_video layout: it exposes the IjkVideoView and holds a VideoVM, but the layout
 * has no observed fields and no bound values. The constructor maps two slots, the root FrameLayout
 * at 0 and the video view by id at 1, then calls invalidateAll. executeBindings only clears the
 * dirty mask. setViewModel stores the reference without setting a dirty bit or requesting a
 * rebind, so setting it changes no view.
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
import android.widget.FrameLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.component.videoplayer.media.IjkVideoView;
import cn.welbenix.mapgo.vm.activity.VideoVM;

public class ActivityVideoBinding extends ViewDataBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        // The video view has no bound values, so it is found by its id and placed in slot 1.
        sViewsWithIds.put(R.id.ijk_video_view, 1);
    }

    
    @NonNull
    public final IjkVideoView ijkVideoView;
    
    @NonNull
    private final FrameLayout mboundView0;
    
    @Nullable
    private VideoVM mViewModel;
    
    private long mDirtyFlags = -1L;
    
    public ActivityVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0);
        // The 2 covers slot 0 (the root FrameLayout) and slot 1 (the video view).
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ijkVideoView = (IjkVideoView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit this class uses; hasPendingBindings stays true until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Uses the same variable id 5 for the view model; any other id returns false.
        if (5 == variableId) {
            setViewModel((VideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VideoVM ViewModel) {
        // Only the field is written here; no dirty bit, notification or rebind request follows.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public VideoVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are ever registered, so every call falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock; no view is updated from it afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    
    
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVideoBinding)DataBindingUtil.<ActivityVideoBinding>inflate(inflater, R.layout.activity_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_video, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must equal this layout's tag, otherwise a RuntimeException naming
        // the tag found is thrown.
        if (!"layout/activity_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoBinding(bindingComponent, view);
    }
}
