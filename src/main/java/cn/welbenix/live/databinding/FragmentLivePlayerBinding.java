/*
 * Holds typed references to the views of the fragment_live_player layout and stores a
 * LivePlayerVM, but binds no view property to it. Every static inflate and bind method ends in the
 * constructor, either directly or through DataBindingUtil. bind first checks the root's marker
 * tag. The constructor maps the views by index and then calls invalidateAll, which sets
 * mDirtyFlags and asks for a rebind. executeBindings then only takes and clears those flags, so
 * hasPendingBindings is false after the first pass.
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
import android.widget.ImageView;

import cn.welbenix.live.R;
import cn.welbenix.live.vm.LivePlayerVM;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class FragmentLivePlayerBinding extends ViewDataBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indices 1 to 4 are the array slots that mapBindings fills for these ids. Slot 0 belongs
        // to the root view, which the constructor reads as flCapture.
        sViewsWithIds.put(R.id.fl_video_view, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.iv_anchor, 3);
        sViewsWithIds.put(R.id.video_view_push, 4);
    }
    // views
    @NonNull
    public final FrameLayout flCapture;
    @NonNull
    public final FrameLayout flVideoView;
    @NonNull
    public final ImageView ivAnchor;
    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    public final TXCloudVideoView videoViewPush;
    // variables
    @Nullable
    private LivePlayerVM mViewModel;

    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentLivePlayerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; 0 matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0);
        // Returns 5 slots: the root at 0 and one slot for each index registered in sViewsWithIds.
        // The casts below depend on that index-to-type match.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flCapture = (FrameLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checked.
        this.flCapture.setTag(null);
        this.flVideoView = (FrameLayout) bindings[1];
        this.ivAnchor = (ImageView) bindings[3];
        this.videoView = (TXCloudVideoView) bindings[2];
        this.videoViewPush = (TXCloudVideoView) bindings[4];
        // Links the root view back to this binding so the binding can be found from the view
        // later.
        setRootTag(root);
        // Leaves the binding dirty so that a first executeBindings pass is scheduled.
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the only flag defined here. Assigning it, rather than OR-ing it in,
                // replaces any bits still pending, including the initial -1L.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1L before invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            // A value of another type fails this cast with a ClassCastException.
            setViewModel((LivePlayerVM) variable);
        }
        else {
            // False tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LivePlayerVM ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;

    }
    @Nullable
    public LivePlayerVM getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every notification is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during the pass
        // sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and builds the binding for it.
        return DataBindingUtil.<FragmentLivePlayerBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_live_player, root, attachToRoot, bindingComponent);
    }
    public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not resolved against a
        // container before bind checks the view.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_live_player, null, false), bindingComponent);
    }
    public static FragmentLivePlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLivePlayerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag proves the view came from fragment_live_player before the constructor casts its
        // children by index. Any other view fails here, with its tag in the message.
        if (!"layout/fragment_live_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLivePlayerBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
