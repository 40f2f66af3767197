/*
 * Binds the sign board details layout to typed view fields and holds its view model. A static
 * table assigns the toolbar and list ids to slots in an array that the constructor fills from the
 * inflated tree, with the root in slot 0. Every factory path ends in a constructed binding; the
 * two-argument bind first checks the root's tag. A dirty-flag word guarded by the instance lock
 * tracks pending work: the constructor sets it and requests a rebind, and executeBindings clears
 * it. The view model is stored and returned but never written into any view here.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.example.social.R;
import com.example.social.vm.activity.SocialSignBoardDetailsActivityVM;

public class SocialActivitySignBoardDetailsBinding extends ViewDataBinding {
    /**
     * Null means no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Toolbar goes to slot 1 and the list to slot 2; slot 0 is the root, which needs no entry.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final RelativeLayout rl;
    @NonNull
    public final Toolbar toolbar;
    @Nullable
    private SocialSignBoardDetailsActivityVM mViewModel;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * read.
     */
    private long mDirtyFlags = -1L;

    public SocialActivitySignBoardDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root plus the two ids in the table, so indexes 0 to 2 are filled.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.list = (RecyclerView) bindings[2];
        this.rl = (RelativeLayout) bindings[0];
        // The root's tag held the layout marker checked in bind; it is cleared before setRootTag
        // attaches this binding to the root.
        this.rl.setTag(null);
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Runs last so every field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; the lock pairs this write with the
            // read-and-clear in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true from construction until the first executeBindings zeroes the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false. An object of the wrong type under id
        // 5 fails the cast with ClassCastException.
        if (5 == variableId) {
            setViewModel((com.example.social.vm.activity.SocialSignBoardDetailsActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.example.social.vm.activity.SocialSignBoardDetailsActivityVM ViewModel) {
        // Stores the reference only: no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public com.example.social.vm.activity.SocialSignBoardDetailsActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset happen under one lock so a concurrent invalidateAll is not lost
            // between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SocialActivitySignBoardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivitySignBoardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, which is cast to this
        // class.
        return (SocialActivitySignBoardDetailsBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.social_activity_sign_board_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SocialActivitySignBoardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivitySignBoardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so root layout params are not applied, then handed to bind for
        // the tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.social_activity_sign_board_details, null, false), bindingComponent);
    }

    @NonNull
    public static SocialActivitySignBoardDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivitySignBoardDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Calling equals on the literal keeps a null tag from throwing here; a null or foreign tag
        // instead raises RuntimeException naming that tag.
        if (!"layout/social_activity_sign_board_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialActivitySignBoardDetailsBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (the constructor passed 0 to super), so every change callback
        // reports not handled.
        return false;
    }
}
