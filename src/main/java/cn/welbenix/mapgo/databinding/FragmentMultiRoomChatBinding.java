/*
 * Binds the fragment_multi_room_chat layout. The constructor finds the root FrameLayout, the video
 * view and the scene container, and exposes the latter two as fields. No view reads the view
 * model, so no observables are registered and executeBindings only clears the dirty flags. The
 * model is held only for getViewModel and setVariable.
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

public class FragmentMultiRoomChatBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Both views are found by id into slots 1 and 2. Only the root at slot 0 is tagged and has
        // its tag cleared.
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.fl_scene_container, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flSceneContainer;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.tencent.rtmp.ui.TXCloudVideoView videoView;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.MultiRchartFragmentVM mViewModel;


    public FragmentMultiRoomChatBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero listener slots: onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flSceneContainer = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoView = (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Because executeBindings updates no views, it only
                // keeps hasPendingBindings true until the next pass.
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
        // Id 5 sets the model; any other id returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.MultiRchartFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.MultiRchartFragmentVM viewModel) {
        // Stores the model without setting a flag, notifying or requesting a rebind. No expression
        // in executeBindings depends on it.
        this.mViewModel = viewModel;
    }
    @Nullable
    public cn.welbenix.mapgo.vm.fragment.MultiRchartFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags is the whole pass, and it is what lets
            // hasPendingBindings turn false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
    }

    @NonNull
    public static FragmentMultiRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMultiRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMultiRoomChatBinding>inflate(inflater, R.layout.fragment_multi_room_chat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMultiRoomChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMultiRoomChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_multi_room_chat, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMultiRoomChatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMultiRoomChatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string, else RuntimeException.
        if (!"layout/fragment_multi_room_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMultiRoomChatBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
