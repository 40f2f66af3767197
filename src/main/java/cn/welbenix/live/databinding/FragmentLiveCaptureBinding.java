/*
 * Maps the capture layout's six tagged views into public fields and keeps a flag telling whether a
 * pass is pending. bind and both inflate routes end in the constructor, which fills the fields
 * from mapBindings' slot array and marks everything dirty. The flags are the only mutable state
 * shared between callers and executeBindings, and they are touched only under the binding's lock.
 * The view model is stored but drives no view, so a pass has nothing to update.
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

import cn.welbenix.live.R;

/**
 * Binds fragment_live_capture: the capture frame with the own video view, the PK video view and the
 * play frame (both sized through FrameLayout.LayoutParams), and the cover photo. No expressions.
 */
public class FragmentLiveCaptureBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table: fl_capture 1, video_view 2, fl_play_view 3, video_pk 4, iv_photo 5;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_capture, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.fl_play_view, 3);
        sViewsWithIds.put(R.id.video_pk, 4);
        sViewsWithIds.put(R.id.iv_photo, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flCapture;
    /**
     * From slot 3. Of the two FrameLayouts, this is the one whose id sits inside the table after
     * video_view.
     */
    @NonNull
    public final android.widget.FrameLayout flPlayView;
    @NonNull
    public final android.widget.ImageView ivPhoto;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * From slot 4; it shares its type with videoView in slot 2, so swapping the two indices would
     * not fail a cast but would swap the views.
     */
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView videoPk;
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView videoView;
    // variables
    @Nullable
    private cn.welbenix.live.vm.LiveCaptureVM mViewModel;

    public FragmentLiveCaptureBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable field is watched, so the count is 0.
        super(bindingComponent, root, 0);
        // Six slots: five views with ids plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // flCapture and flPlayView are both FrameLayouts, so their indices 1 and 3 must follow the
        // table exactly, since a mix-up would go unnoticed at the cast.
        this.flCapture = (android.widget.FrameLayout) bindings[1];
        this.flPlayView = (android.widget.FrameLayout) bindings[3];
        this.ivPhoto = (android.widget.ImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping; bind on this same view would then throw.
        this.mboundView0.setTag(null);
        this.videoPk = (com.tencent.rtmp.ui.TXCloudVideoView) bindings[4];
        this.videoView = (com.tencent.rtmp.ui.TXCloudVideoView) bindings[2];
        // Records the binding on the root for DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind needs only 0x2; this overwrites the all-ones start value on the
                // first call.
                mDirtyFlags = 0x2L;
        }
        // The pass is queued, not run here, so repeated invalidations before it runs coalesce.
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
        // Variable id 5 is the only one recognised; others return false. A non-null object of the
        // wrong class under id 5 throws ClassCastException.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.LiveCaptureVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.LiveCaptureVM ViewModel) {
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.live.vm.LiveCaptureVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is registered to change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and resets the flags in one locked step, so a bit set by another thread
            // afterwards survives until the next pass.
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.LiveCaptureVM viewModel = mViewModel;
    }

    @NonNull
    public static FragmentLiveCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentLiveCaptureBinding>inflate(inflater, R.layout.fragment_live_capture, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLiveCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the XML layout params of the root are dropped before bind checks
        // the tag.
        return bind(inflater.inflate(R.layout.fragment_live_capture, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentLiveCaptureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLiveCaptureBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only this layout's root carries this tag, and only until a binding is built on it.
        if (!"layout/fragment_live_capture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLiveCaptureBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
