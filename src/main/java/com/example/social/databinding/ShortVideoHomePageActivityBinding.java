/*
 * Connects the short video home page layout to a ShortVideoHomepageActivityVM, where the only
 * binding is a click on the image mboundView1 that calls clickFinish. There are no observable
 * fields, so onFieldChange never requests work. The dirty flags hold just two bits: 0x1 for the
 * view model and 0x2 for the one-time listener setup. The click handler reads mViewModel at click
 * time, so a view model set later takes effect without rebinding any view.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.social.R;

public class ShortVideoHomePageActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views have ids but no binding expressions and land at slots 2 to 6 of the
        // bindings array.
        sViewsWithIds.put(R.id.rl_title_bar, 2);
        sViewsWithIds.put(R.id.state, 3);
        sViewsWithIds.put(R.id.tl_tab_layout, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.RelativeLayout rlTitleBar;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootView;
    @NonNull
    public final cn.welbenix.base.widget.StateLayout state;
    @NonNull
    public final com.example.social.widget.tabLayout.TabLayout tlTabLayout;
    @NonNull
    public final android.view.View view;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private com.example.social.vm.activity.video.ShortVideoHomepageActivityVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;

    public ShortVideoHomePageActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing in this layout is re-bound when view model fields change.
        super(bindingComponent, root, 0);
        // Resolves all 7 views; slot 0 is the root ConstraintLayout and slot 1 the clickable
        // image.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlTitleBar = (android.widget.RelativeLayout) bindings[2];
        this.rootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.state = (cn.welbenix.base.widget.StateLayout) bindings[3];
        this.tlTabLayout = (com.example.social.widget.tabLayout.TabLayout) bindings[4];
        this.view = (android.view.View) bindings[5];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        // listeners
        mCallback74 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, which is the one bit executeBindings acts on, so this is
                // what attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included layouts exist, so pending work is judged by this binding's flags alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 matches the id passed to notifyPropertyChanged in setViewModel; other ids return
        // false.
        if (5 == variableId) {
            setViewModel((com.example.social.vm.activity.video.ShortVideoHomepageActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.social.vm.activity.video.ShortVideoHomepageActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 requests a rebind, but executeBindings has no work for it, because the click
            // handler looks the view model up when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.example.social.vm.activity.video.ShortVideoHomepageActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observables were registered, so every field change
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setViewModel from losing its
            // bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.example.social.vm.activity.video.ShortVideoHomepageActivityVM viewModel = mViewModel;

        // Only a full invalidation attaches the listener; setting a view model alone writes
        // nothing to the views.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.example.social.vm.activity.video.ShortVideoHomepageActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set is ignored rather than failing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickFinish();
        }
    }

    @NonNull
    public static ShortVideoHomePageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortVideoHomePageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates short_video_home_page_activity through DataBindingUtil with the given parent
        // and attach flag.
        return DataBindingUtil.<ShortVideoHomePageActivityBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.short_video_home_page_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShortVideoHomePageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortVideoHomePageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view to bind, which checks its tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.short_video_home_page_activity, null, false), bindingComponent);
    }
    @NonNull
    public static ShortVideoHomePageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortVideoHomePageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view's tag must name this layout; any other view causes a RuntimeException
        // instead of a wrongly cast binding.
        if (!"layout/short_video_home_page_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShortVideoHomePageActivityBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
