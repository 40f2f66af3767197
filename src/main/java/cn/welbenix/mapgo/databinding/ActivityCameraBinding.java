/*
 * Holds direct references to the views of the camera layout and a CameraVM, but binds no
 * expressions or listeners. The constructor looks up all 17 views in one pass and invalidates, yet
 * executeBindings only clears mDirtyFlags. The activity or view model must therefore wire up the
 * views itself through the public fields. setViewModel just stores the reference without marking
 * anything dirty or requesting a rebind, which changes nothing on screen because no view reads it.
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
import cn.welbenix.mapgo.vm.activity.CameraVM;

public class ActivityCameraBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // All 16 views here are found by id and take slots 1 to 16 in this order; slot 0 is the
        // root FrameLayout, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_surface_view, 1);
        sViewsWithIds.put(R.id.rl_com_and_del, 2);
        sViewsWithIds.put(R.id.iv_del, 3);
        sViewsWithIds.put(R.id.iv_com, 4);
        sViewsWithIds.put(R.id.fl_photo, 5);
        sViewsWithIds.put(R.id.circle_progressbar, 6);
        sViewsWithIds.put(R.id.uv_photo, 7);
        sViewsWithIds.put(R.id.iv_recorder_play, 8);
        sViewsWithIds.put(R.id.iv_take_photo, 9);
        sViewsWithIds.put(R.id.rl_title, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.iv_camera_switch, 12);
        sViewsWithIds.put(R.id.iv_beauty, 13);
        sViewsWithIds.put(R.id.iv_flash, 14);
        sViewsWithIds.put(R.id.tv_picture, 15);
        sViewsWithIds.put(R.id.tv_record, 16);
    }
    // views
    @NonNull
    public final cn.welbenix.mapgo.widgets.CircleProgressbar circleProgressbar;
    @NonNull
    public final android.widget.FrameLayout flPhoto;
    @NonNull
    public final android.opengl.GLSurfaceView glSurfaceView;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivBeauty;
    @NonNull
    public final android.widget.ImageView ivCameraSwitch;
    @NonNull
    public final android.widget.ImageView ivCom;
    @NonNull
    public final android.widget.ImageView ivDel;
    @NonNull
    public final android.widget.ImageView ivFlash;
    @NonNull
    public final android.widget.ImageView ivRecorderPlay;
    @NonNull
    public final android.widget.ImageView ivTakePhoto;
    @NonNull
    private final android.widget.FrameLayout boundFrameLayout;
    @NonNull
    public final android.widget.RelativeLayout rlComAndDel;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvPicture;
    @NonNull
    public final android.widget.TextView tvRecord;
    @NonNull
    public final cn.welbenix.mapgo.widgets.UCCircleView uvPhoto;
    // variables
    @Nullable
    private CameraVM mViewModel;
    // Dirty flag value to track merged dirty bits.
    private long mDirtyFlags = -1;
    public ActivityCameraBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 17-slot array, with index 0 the root and 1 to 16 the ids in
        // sViewsWithIds; each cast below must match those indices, e.g. iv_back was put at 11, so
        // ivBack reads bindings[11].
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.circleProgressbar = (cn.welbenix.mapgo.widgets.CircleProgressbar) bindings[6]; 
        this.flPhoto = (android.widget.FrameLayout) bindings[5]; 
        this.glSurfaceView = (android.opengl.GLSurfaceView) bindings[1]; 
        this.ivBack = (android.widget.ImageView) bindings[11]; 
        this.ivBeauty = (android.widget.ImageView) bindings[13]; 
        this.ivCameraSwitch = (android.widget.ImageView) bindings[12]; 
        this.ivCom = (android.widget.ImageView) bindings[4]; 
        this.ivDel = (android.widget.ImageView) bindings[3]; 
        this.ivFlash = (android.widget.ImageView) bindings[14]; 
        this.ivRecorderPlay = (android.widget.ImageView) bindings[8]; 
        this.ivTakePhoto = (android.widget.ImageView) bindings[9]; 
        this.boundFrameLayout = (android.widget.FrameLayout) bindings[0]; 
        // Only the root was located by a binding tag, so only its tag is cleared; the id-located
        // views keep whatever tag the layout gave them.
        this.boundFrameLayout.setTag(null);
        this.rlComAndDel = (android.widget.RelativeLayout) bindings[2]; 
        this.rlTitle = (android.widget.RelativeLayout) bindings[10]; 
        this.tvPicture = (android.widget.TextView) bindings[15]; 
        this.tvRecord = (android.widget.TextView) bindings[16]; 
        this.uvPhoto = (cn.welbenix.mapgo.widgets.UCCircleView) bindings[7]; 
        setRootTag(root);
        // Leaves bit 0x2 pending, and because executeBindings does nothing with it, the first pass
        // just clears the flags.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial -1 with the single bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever a flag is set, even though the pass that would run has
            // nothing to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is taken; the cast throws ClassCastException if the object under that id is
        // not a CameraVM.
        if (5 == variableId) {
            setViewModel((CameraVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CameraVM ViewModel) {
        // Only stores the reference, so no dirty bit is set, no property change is announced and
        // no rebind is requested.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public CameraVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock; the copied value is not used further
            // because the layout has no expressions to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which lets the parent supply layout params and
        // attaches the root when attachToRoot is true.
        return (ActivityCameraBinding)DataBindingUtil.<ActivityCameraBinding>inflate(inflater, R.layout.activity_camera, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and unattached, then passed to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_camera, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout tag makes bind throw a RuntimeException that includes the tag
        // it found.
        if (!"layout/activity_camera_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCameraBinding(bindingComponent, view);
    }
}
