/*
 * Connects the layout social_activity_home_page_theme_list to a binding object. The static inflate
 * and bind methods either inflate that layout or check an existing view's tag, and then the
 * constructor maps the layout's views into fields using the indexes in sViewsWithIds. The view
 * model is only held: no layout expression reads it, so setting it changes no view. Pending work
 * is tracked in mDirtyFlags, which invalidateAll sets and executeBindings clears, both while
 * holding the lock on this.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.social.R;

/**
 * Binds social_activity_home_page_theme_list: the toolbar and the theme list, whose adapter the view model
 * sets. No expressions.
 */
public class SocialActivityHomePageThemeListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is the root, the toolbar gets 1 and the list gets 2. That is why mapBindings is
        // asked for 3 slots and the constructor reads bindings[1] and bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rv_theme, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTheme;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Nullable
    private com.example.social.vm.activity.SocialHomePageThemeListActivityVM mViewModel;

    public SocialActivityHomePageThemeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class there are no observable fields to watch, so onFieldChange is
        // never asked to react to one.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on view 0 once it has been mapped.
        this.mboundView0.setTag(null);
        this.rvTheme = (android.support.v7.widget.RecyclerView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Records this binding on the root view, so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks the binding dirty and schedules a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, not the viewModel bit 0x1. Any nonzero value makes
                // hasPendingBindings report true until executeBindings resets it.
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
        // 5 is the only variable id this layout accepts. Any other id leaves the binding unchanged
        // and returns false, so the caller can tell the variable belongs to another layout.
        if (5 == variableId) {
            setViewModel((com.example.social.vm.activity.SocialHomePageThemeListActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.social.vm.activity.SocialHomePageThemeListActivityVM ViewModel) {
        // No dirty flag is set and no rebind is requested here, so a new view model does not
        // affect hasPendingBindings.
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public com.example.social.vm.activity.SocialHomePageThemeListActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the same lock invalidateAll takes, so a flag set
            // meanwhile is either taken by this pass or kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.social.vm.activity.SocialHomePageThemeListActivityVM viewModel = mViewModel;
    }

    @NonNull
    public static SocialActivityHomePageThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityHomePageThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding itself. With attachToRoot
        // true, the inflated view is also added to root.
        return DataBindingUtil.<SocialActivityHomePageThemeListBinding>inflate(inflater, R.layout.social_activity_home_page_theme_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SocialActivityHomePageThemeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityHomePageThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through bind, so the tag check
        // applies on this path too.
        return bind(inflater.inflate(R.layout.social_activity_home_page_theme_list, null, false), bindingComponent);
    }

    @NonNull
    public static SocialActivityHomePageThemeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialActivityHomePageThemeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or one with no tag, fails here; for example, a view
        // with no tag gives the message "view tag isn't correct on view:null".
        if (!"layout/social_activity_home_page_theme_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialActivityHomePageThemeListBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
