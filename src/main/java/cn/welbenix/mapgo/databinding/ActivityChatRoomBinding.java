/*
 * Holds references to the chat room screen's views: two TXCloudVideoView surfaces and a
 * FrameLayout scene container inside a FrameLayout root, along with a ChatRoomVM reference. The
 * view model is stored and returned, but executeBindings never reads it, so no observables are
 * registered and a pass only clears the pending bit. Instances come from the static inflate and
 * bind methods, which require the activity_chat_room root tag.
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
import cn.welbenix.mapgo.vm.activity.chatroom.ChatRoomVM;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class ActivityChatRoomBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout flSceneContainer;
    @NonNull
    private final FrameLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TXCloudVideoView videoPushview;
    @NonNull
    public final TXCloudVideoView videoView;
    @Nullable
    private ChatRoomVM mViewModel;

    public ActivityChatRoomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable slots, because no field of the view model is watched.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 4 view slots: the root at 0, the two video views at 1 and 2, and the scene container at
        // 3.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flSceneContainer = (FrameLayout) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Only the root is mapped by its binding tag, so only its tag is cleared.
        this.mboundView0.setTag(null);
        this.videoPushview = (TXCloudVideoView) bindings[1];
        this.videoView = (TXCloudVideoView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 2 only marks a pass as pending; executeBindings clears it without touching
            // any view.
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
        // 5 is the id of the viewModel variable, the same id ActivityChatFinishBinding uses; other
        // ids return false.
        if (5 == variableId) {
            setViewModel((ChatRoomVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChatRoomVM ViewModel) {
        // Only stores the reference; no bit is set and no rebind is requested, because no view
        // reads the model.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public ChatRoomVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole pass, which makes hasPendingBindings return false
            // afterwards.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChatRoomBinding) DataBindingUtil.inflate(inflater, R.layout.activity_chat_room, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_chat_room, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChatRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChatRoomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's root tag.
        if ("layout/activity_chat_room_0".equals(view.getTag())) {
            return new ActivityChatRoomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        // Every view except the root is found by id, at the slot given here.
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.video_pushview, 1);
        sparseIntArray.put(R.id.video_view, 2);
        sparseIntArray.put(R.id.fl_scene_container, 3);
    }
}
