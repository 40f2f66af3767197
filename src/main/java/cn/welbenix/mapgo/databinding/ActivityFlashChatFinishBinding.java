/*
 * Binds the flash chat finish layout, a ConstraintLayout root with twelve image, text and
 * linear-layout views, and exposes those views as public fields that callers fill in directly. The
 * views are found by resource id through sViewsWithIds, so only the root needs its tag cleared. A
 * FlashChatFinishActivityVM can be stored and read back, but no view is updated from it:
 * setViewModel neither marks the binding dirty nor requests a rebind, and executeBindings only
 * clears the dirty flags.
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
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatFinishActivityVM;

public class ActivityFlashChatFinishBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view's resource id to its slot in the bindings array, from R.id.iv_more in
        // slot 1 up to R.id.iv_avatar in slot 12, which leaves slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_more, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_level, 4);
        sViewsWithIds.put(R.id.ll_count, 5);
        sViewsWithIds.put(R.id.iv_time, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.iv_gift, 8);
        sViewsWithIds.put(R.id.tv_gift, 9);
        sViewsWithIds.put(R.id.tv_label, 10);
        sViewsWithIds.put(R.id.tv_continue, 11);
        sViewsWithIds.put(R.id.iv_avatar, 12);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivClose;
    @NonNull
    public final android.widget.ImageView ivGift;
    @NonNull
    public final android.widget.ImageView ivMore;
    @NonNull
    public final android.widget.ImageView ivTime;
    @NonNull
    public final android.widget.LinearLayout llCount;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContinue;
    @NonNull
    public final android.widget.TextView tvGift;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private FlashChatFinishActivityVM mViewModel;

    // state
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Thirteen slots cover the root plus the twelve id-mapped views. Each field is cast from the
     * slot its id was given, for example ivAvatar from slot 12 and ivMore from slot 1. Only
     * mboundView0 has its tag cleared, because it is the only view found by tag.
     */
    public ActivityFlashChatFinishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivAvatar = (android.widget.ImageView) bindings[12];
        this.ivClose = (android.widget.ImageView) bindings[2];
        this.ivGift = (android.widget.ImageView) bindings[8];
        this.ivMore = (android.widget.ImageView) bindings[1];
        this.ivTime = (android.widget.ImageView) bindings[6];
        this.llCount = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContinue = (android.widget.TextView) bindings[11];
        this.tvGift = (android.widget.TextView) bindings[9];
        this.tvLabel = (android.widget.TextView) bindings[10];
        this.tvLevel = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2 and requests a rebind. executeBindings applies nothing to the views, so
     * the visible effect is that hasPendingBindings stays true until that pass runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5, the view model, is accepted; any other id returns false. A non-null
     * value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.flashchat.FlashChatFinishActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, so
     * hasPendingBindings does not change.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.flashchat.FlashChatFinishActivityVM ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.flashchat.FlashChatFinishActivityVM getViewModel() {
        return mViewModel;
    }

    /**
     * Zero observed fields were passed to the superclass, so there is nothing to react to and
     * false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock that invalidateAll takes; no view is
        // updated from them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.flashchat.FlashChatFinishActivityVM viewModel = mViewModel;
    }
    @NonNull
    public static ActivityFlashChatFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; attachToRoot decides whether the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashChatFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFlashChatFinishBinding)DataBindingUtil.<ActivityFlashChatFinishBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_flash_chat_finish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFlashChatFinishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashChatFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_flash_chat_finish with no parent and without attaching, then passes
        // the root through bind so its tag is checked.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_flash_chat_finish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFlashChatFinishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashChatFinishBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_flash_chat_finish_0. Any other tag, null
        // included, throws a RuntimeException.
        if (!"layout/activity_flash_chat_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFlashChatFinishBinding(bindingComponent, view);
    }
}
