/*
 * Binds the attention page layout: a refresh container wrapping a list, a view stub, and a
 * network-error container with its image, plus a view model. The constructor pulls these from a
 * six-slot array built from a static id table, wraps the stub in a proxy linked back to this
 * binding, then marks itself dirty. The factories all return a constructed binding; the
 * two-argument bind refuses a root lacking this layout's tag marker. executeBindings clears the
 * lock-guarded dirty word and, once the stub has been inflated with its own binding, runs that
 * binding's pending work too. The view model is stored only.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.welbenix.base.widget.refresh.SmartRefreshLayout;

import com.example.social.R;
import com.example.social.vm.fragment.SocialHomePageAttentionFragmentVM;

public class SocialFragmentHomePageAttentionBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots: refresh container 1, list 2, stub 3, error container 4, error image 5; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.s_rl_attention, 1);
        sViewsWithIds.put(R.id.rv_attention, 2);
        sViewsWithIds.put(R.id.view_stub, 3);
        sViewsWithIds.put(R.id.rl_net_error, 4);
        sViewsWithIds.put(R.id.iv_net_error, 5);
    }

    @NonNull
    public final ImageView ivNetError;
    @NonNull
    public final RelativeLayout rlNetError;
    @NonNull
    public final RecyclerView rvAttention;
    @NonNull
    public final SmartRefreshLayout sRlAttention;
    @NonNull
    public final ViewStubProxy viewStub;
    @Nullable
    private SocialHomePageAttentionFragmentVM mViewModel;
    /**
     * Private root container; only its tag is reset.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Every bit set until the constructor's invalidateAll writes 0x2.
     */
    private long mDirtyFlags = -1L;

    public SocialFragmentHomePageAttentionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots are the root plus the five mapped ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivNetError = (ImageView) bindings[5];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the layout marker that bind matched so setRootTag can store this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.rlNetError = (RelativeLayout) bindings[4];
        this.rvAttention = (RecyclerView) bindings[2];
        this.sRlAttention = (SmartRefreshLayout) bindings[1];
        // Proxy wraps the stub so the layout it inflates later can get a binding of its own;
        // linking the containing binding lets that child be tied to this one.
        this.viewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // Last step, after every field including the stub proxy is ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked read matches the locked writes in invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 5 is accepted; other ids return false, and a wrong object type under 5 fails the
        // cast.
        if (5 == variableId) {
            setViewModel((com.example.social.vm.fragment.SocialHomePageAttentionFragmentVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.example.social.vm.fragment.SocialHomePageAttentionFragmentVM ViewModel) {
        // Keeps the reference only; neither a dirty bit nor a rebind follows.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public com.example.social.vm.fragment.SocialHomePageAttentionFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under one lock so an invalidation between them is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stub binding stays null until the stub is inflated; after that its pending bindings
        // run in this same pass, and before it nothing is forwarded.
        if (viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }

    @NonNull
    public static SocialFragmentHomePageAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialFragmentHomePageAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and supplies the binding, cast here to this class.
        return (SocialFragmentHomePageAttentionBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.social_fragment_home_page_attention, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SocialFragmentHomePageAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialFragmentHomePageAttentionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent, so root layout params are not applied before bind checks the tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.social_fragment_home_page_attention, null, false), bindingComponent);
    }

    @NonNull
    public static SocialFragmentHomePageAttentionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialFragmentHomePageAttentionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Literal-first equals lets a null tag reach the throw rather than a NullPointerException;
        // any tag other than the marker raises RuntimeException naming it.
        if (!"layout/social_fragment_home_page_attention_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialFragmentHomePageAttentionBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // super received a count of 0 observable fields, so every change callback reports not
        // handled.
        return false;
    }
}
