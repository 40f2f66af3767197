/*
 * Holds the views of the radio room chat layout (two video views and a scene container) and a
 * RadioRoomVM reference, but binds nothing: no view reads the view model, so there are no
 * observable registrations and executeBindings only clears the dirty bits. Instances come from
 * inflate and bind, which check the root tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.radio.RadioRoomVM;

public class ActivityRadioRoomChatBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 come from this map: video_pushview, video_view and fl_scene_container, found by
     * id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    @NonNull
    public final android.widget.FrameLayout flSceneContainer;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView videoPushview;
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView videoView;
    // variables
    @Nullable
    private RadioRoomVM mViewModel;

    /**
     * Stays nonzero until the first pass: all bits at the start, then 0x2 from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.video_pushview, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.fl_scene_container, 3);
    }
    public ActivityRadioRoomChatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 local observable ids, since nothing is observed; mapBindings fills 4 slots, and the
        // root at 0 is the only one whose tag is cleared.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flSceneContainer = (android.widget.FrameLayout) bindings[3];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoPushview = (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1];
        this.videoView = (com.tencent.rtmp.ui.TXCloudVideoView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // hasPendingBindings reports true after this until executeBindings zeroes the
                // bits, even though that pass changes no view.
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
        // Variable id 5 is the view model; any other id returns false.
        if (5 == variableId) {
            setViewModel((RadioRoomVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RadioRoomVM ViewModel) {
        // Only stores the reference: no view reads it, so no bit is set and no rebind is
        // requested; callers read it back through getViewModel.
        this.mViewModel = ViewModel;
    }
    @Nullable
    public RadioRoomVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable ids exist, so every change notice returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The pass has no views to update; taking and clearing the bits under the lock is all it
        // does, which makes hasPendingBindings false afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityRadioRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityRadioRoomChatBinding)DataBindingUtil.<ActivityRadioRoomChatBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_radio_room_chat, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRadioRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind, so the tag check applies.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_radio_room_chat, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRadioRoomChatBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRadioRoomChatBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, including a missing tag, with a
        // RuntimeException.
        if (!"layout/activity_radio_room_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRadioRoomChatBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
