/*
 * Wraps the teacher-room layout, whose root frame holds a TXCloudVideoView and a scene container,
 * and exposes both views as public fields next to an optional TeacherRoomActivityVM. Every inflate
 * and bind factory ends in the constructor, which finds the views with mapBindings and schedules a
 * first binding pass. No view property here reads the view model, so executeBindings only clears
 * the dirty flag and setViewModel only stores the reference.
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
import cn.welbenix.mapgo.vm.activity.emotion.TeacherRoomActivityVM;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class ActivityTeacherroomBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These views are found by id, not by binding tag; the value is the view's slot in the
        // array mapBindings returns, so video_view lands at index 1 and fl_scene_container at
        // index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.fl_scene_container, 2);
    }

    @NonNull
    public final FrameLayout flSceneContainer;
    @Nullable
    private TeacherRoomActivityVM mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TXCloudVideoView videoView;

    public ActivityTeacherroomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is the number of observable fields this binding registers listeners on; it
        // has none.
        super(bindingComponent, root, 0);
        // Three slots: index 0 is the root frame, found by its binding tag, and 1 and 2 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flSceneContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, and setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        this.videoView = (TXCloudVideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller knows nothing
        // was applied, and an object of another type fails the cast.
        if (5 == variableId) {
            setViewModel((TeacherRoomActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TeacherRoomActivityVM ViewModel) {
        // Stores the reference without marking anything dirty or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public TeacherRoomActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityTeacherroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTeacherroomBinding) DataBindingUtil.<ActivityTeacherroomBinding>inflate(inflater, R.layout.activity_teacherroom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTeacherroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_teacherroom, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTeacherroomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTeacherroomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not match is rejected before the constructor would cast its
        // children.
        if (!"layout/activity_teacherroom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeacherroomBinding(bindingComponent, view);
    }
}
