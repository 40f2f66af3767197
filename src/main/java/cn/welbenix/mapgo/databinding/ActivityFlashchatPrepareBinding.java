/*
 * Binds the flash-chat prepare layout. It finds the root frame, the background image and the scene
 * container once, and keeps a FlashChatPrepareActivityVM reference without watching any of its
 * fields. No view in this layout has a binding expression, so the base class is told there are
 * zero observable fields, onFieldChange never reports a change, and an executeBindings pass only
 * clears the dirty mask. The static inflate and bind methods build an instance; bind first checks
 * the root view's tag.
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
import android.widget.ImageView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatPrepareActivityVM;

@SuppressWarnings("unchecked")
public class ActivityFlashchatPrepareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_bg and fl_scene_container have ids but no expressions, so they take slots 1 and 2 after
     * the root in slot 0, giving the 3 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.fl_scene_container, 2);
    }
    // views
    @NonNull
    public final FrameLayout flSceneContainer;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    @Nullable
    private FlashChatPrepareActivityVM mViewModel;
    // dirty flags: bit 1 requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFlashchatPrepareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields, since no expression reads the view model.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flSceneContainer = (FrameLayout) bindings[2];
        this.ivBg = (ImageView) bindings[1];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 1, so hasPendingBindings reports true until the first pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 5 is the same viewModel id the details binding uses. Any other id returns false.
        if (5 == variableId) {
            setViewModel((FlashChatPrepareActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference for getViewModel. No layout expression reads it, so no dirty bit
     * or rebind is involved.
     */
    public void setViewModel(@Nullable FlashChatPrepareActivityVM ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public FlashChatPrepareActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityFlashchatPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFlashchatPrepareBinding)DataBindingUtil.<ActivityFlashchatPrepareBinding>inflate(inflater, R.layout.activity_flashchat_prepare, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFlashchatPrepareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatPrepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_flashchat_prepare, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFlashchatPrepareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatPrepareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string, or a RuntimeException is thrown, so bind
        // works only on the root of activity_flashchat_prepare.
        if (!"layout/activity_flashchat_prepare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFlashchatPrepareBinding(bindingComponent, view);
    }
}
