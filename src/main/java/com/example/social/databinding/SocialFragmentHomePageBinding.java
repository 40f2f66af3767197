/*
 * Binds the home-page fragment layout to a SocialHomePageFragmentVM. The constructor maps the
 * layout's views into fields. After that, the view-model and four observable fields on it drive
 * the text, the text size and the visibility of a progress bar, a counter TextView and the publish
 * icon. The setters and change handlers never touch views. They only set bits in mDirtyFlags and
 * request a rebind; executeBindings later reads and clears those bits and pushes just the affected
 * values to the views. Each observable is re-registered during that pass, so replacing the
 * view-model moves listening to the new object's fields. A click on ivPublishDynamic goes through
 * _internalCallbackOnClick to the view-model's dynamicPublish.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.social.R;
import com.example.social.vm.fragment.SocialHomePageFragmentVM;
import com.example.social.widget.TouchTransmitRecyclerView;
import com.example.social.widget.tabLayout.TabLayout;

public class SocialFragmentHomePageBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression. Slots 0 to 4 are left for the root and the views found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.s_rl, 5);
        sViewsWithIds.put(R.id.al_home_page_top_recommend, 6);
        sViewsWithIds.put(R.id.rl_home_page_top_recommend, 7);
        sViewsWithIds.put(R.id.tt_rv_home_page_top_recommend, 8);
        sViewsWithIds.put(R.id.tl_home_page_tab, 9);
        sViewsWithIds.put(R.id.vp_home_page_content, 10);
        sViewsWithIds.put(R.id.rl_loading, 11);
        sViewsWithIds.put(R.id.iv_loading, 12);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout alHomePageTopRecommend;
    @NonNull
    public final cn.welbenix.base.widget.CircleProgressbar circleProgressbar;
    @NonNull
    public final android.widget.ImageView ivLoading;
    @NonNull
    public final android.widget.ImageView ivPublishDynamic;
    /**
     * The mboundView fields hold views that carry binding expressions but no id. mboundView1 is
     * the container whose visibility follows isVisiblePublishDynamicField, and mboundView4 is the
     * TextView that shows progressNum.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.RelativeLayout rlHomePageTopRecommend;
    @NonNull
    public final android.widget.RelativeLayout rlLoading;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout sRl;
    @NonNull
    public final TabLayout tlHomePageTab;
    @NonNull
    public final TouchTransmitRecyclerView ttRvHomePageTopRecommend;
    @NonNull
    public final android.support.v4.view.ViewPager vpHomePageContent;
    // variables
    @Nullable
    private SocialHomePageFragmentVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * The 4 passed to super is the number of observable slots, matching localFieldId 0 to 3 in
     * onFieldChange. The 13 sizes the bindings array for indexes 0 to 12.
     */
    public SocialFragmentHomePageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.alHomePageTopRecommend = (android.support.design.widget.AppBarLayout) bindings[6];
        this.circleProgressbar = (cn.welbenix.base.widget.CircleProgressbar) bindings[2];
        // setTag(null) clears the layout tag that was used to locate each bound view, so the view
        // no longer carries it.
        this.circleProgressbar.setTag(null);
        this.ivLoading = (android.widget.ImageView) bindings[12];
        this.ivPublishDynamic = (android.widget.ImageView) bindings[3];
        this.ivPublishDynamic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rlHomePageTopRecommend = (android.widget.RelativeLayout) bindings[7];
        this.rlLoading = (android.widget.RelativeLayout) bindings[11];
        this.sRl = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[5];
        this.tlHomePageTab = (TabLayout) bindings[9];
        this.ttRvHomePageTopRecommend = (TouchTransmitRecyclerView) bindings[8];
        this.vpHomePageContent = (android.support.v4.view.ViewPager) bindings[10];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called last, after every view field and mCallback1 are assigned, so the first binding
        // pass finds them all ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings rather than running it on this thread now.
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
        if (5 == variableId) {
            setViewModel((SocialHomePageFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is part of every group mask, so a new view-model, or null, makes the next pass
     * re-read all four fields from it. With null, the text is cleared, the size falls back to
     * 12sp, mboundView1 becomes GONE, the progress views hide and the publish icon shows.
     */
    public void setViewModel(@Nullable SocialHomePageFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SocialHomePageFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressNum((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressSizeLarge((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisiblePublishDynamicField((ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsProgresShow((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit; observable fields send it when their value is set as a whole.
     * Returning true tells the base class to schedule a rebind, and any other field id is ignored.
     */
    private boolean onChangeViewModelProgressNum(ObservableField<java.lang.String> ViewModelProgressNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1, marking bit 0x2 so the next pass recomputes the counter's text
     * size.
     */
    private boolean onChangeViewModelProgressSizeLarge(ObservableBoolean ViewModelProgressSizeLarge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2, marking bit 0x4 so the next pass recomputes mboundView1's
     * visibility.
     */
    private boolean onChangeViewModelIsVisiblePublishDynamicField(ObservableField<java.lang.Boolean> ViewModelIsVisiblePublishDynamicField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3, marking bit 0x8 so the next pass recomputes the three
     * progress-related visibilities.
     */
    private boolean onChangeViewModelIsProgresShow(ObservableBoolean ViewModelIsProgresShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProgressNumGet = null;
        // mViewModel is read once, so every group in this pass uses the same object even if
        // setViewModel runs concurrently.
        com.example.social.vm.fragment.SocialHomePageFragmentVM viewModel = mViewModel;
        java.lang.Boolean viewModelIsVisiblePublishDynamicFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelProgressNum = null;
        boolean viewModelProgressSizeLargeGet = false;
        android.databinding.ObservableBoolean viewModelProgressSizeLarge = null;
        int viewModelIsProgresShowViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisiblePublishDynamicField = null;
        int viewModelIsProgresShow1 = 0;
        int publishDynamicContainerVisibilityViewModel = 0;
        boolean viewModelIsProgresShowGet = false;
        float progressNumTextSizeViewModelProgressSizeLarge1Float0 = 0f;
        android.databinding.ObservableBoolean viewModelIsProgresShow = null;


        // 0x3f covers flags 0 to 5. Each inner group then fires for its own observable bit, for
        // 0x10 (new view-model) or for 0x20 (full invalidation).
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressNum
                        viewModelProgressNum = viewModel.progressNum;
                    }
                    // Points slot 0 at the current observable and drops the listener on the
                    // previous one. With null it only unregisters, and the text stays null.
                    updateRegistration(0, viewModelProgressNum);


                    if (viewModelProgressNum != null) {
                        // read viewModel.progressNum.get()
                        viewModelProgressNumGet = viewModelProgressNum.get();
                    }
            }
            // For example, progressSizeLarge set to true yields the 20sp dimension in pixels.
            // False, a null field or no view-model yields 12sp.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressSizeLarge
                        viewModelProgressSizeLarge = viewModel.progressSizeLarge;
                    }
                    updateRegistration(1, viewModelProgressSizeLarge);


                    if (viewModelProgressSizeLarge != null) {
                        // read viewModel.progressSizeLarge.get()
                        viewModelProgressSizeLargeGet = viewModelProgressSizeLarge.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelProgressSizeLargeGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModelProgressSizeLarge ? @dimen/text_size_20sp : @dimen/text_size_12sp
                    progressNumTextSizeViewModelProgressSizeLarge1Float0 = viewModelProgressSizeLargeGet ? mboundView4.getResources().getDimension(R.dimen.text_size_20sp) : mboundView4.getResources().getDimension(R.dimen.text_size_12sp);
            }
            // safeUnbox turns a null Boolean into false, so a missing value, field or view-model
            // leaves mboundView1 GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isVisiblePublishDynamicField
                        viewModelIsVisiblePublishDynamicField = viewModel.isVisiblePublishDynamicField;
                    }
                    updateRegistration(2, viewModelIsVisiblePublishDynamicField);


                    if (viewModelIsVisiblePublishDynamicField != null) {
                        // read viewModel.isVisiblePublishDynamicField.get()
                        viewModelIsVisiblePublishDynamicFieldGet = viewModelIsVisiblePublishDynamicField.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(android.databinding.ViewDataBinding.safeUnbox(viewModelIsVisiblePublishDynamicFieldGet)) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read safeUnbox(viewModel.isVisiblePublishDynamicField.get()) ? View.VISIBLE : View.GONE
                    publishDynamicContainerVisibilityViewModel = android.databinding.ViewDataBinding.safeUnbox(viewModelIsVisiblePublishDynamicFieldGet) ? View.VISIBLE : View.GONE;
            }
            // For example, isProgresShow true makes the progress bar and counter text VISIBLE and
            // the publish icon GONE, and false swaps them. Exactly one of the two is shown.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isProgresShow
                        viewModelIsProgresShow = viewModel.isProgresShow;
                    }
                    updateRegistration(3, viewModelIsProgresShow);


                    if (viewModelIsProgresShow != null) {
                        // read viewModel.isProgresShow.get()
                        viewModelIsProgresShowGet = viewModelIsProgresShow.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelIsProgresShowGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.isProgresShow.get() ? View.VISIBLE : View.GONE
                    viewModelIsProgresShowViewGONEViewVISIBLE = viewModelIsProgresShowGet ? android.view.View.VISIBLE : android.view.View.GONE;


                    // read viewModel.isProgresShow.get() ? View.GONE : View.VISIBLE
                    viewModelIsProgresShow1 = viewModelIsProgresShowGet ? View.GONE : View.VISIBLE;
            }
        }
        // The apply phase reuses the same masks, so each view is touched only when one of its
        // inputs or the view-model changed.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setVisibility(publishDynamicContainerVisibilityViewModel);
        }
        // The listener is set only on full invalidation, because mCallback1 is created once in the
        // constructor and never changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivPublishDynamic.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.circleProgressbar.setVisibility(viewModelIsProgresShowViewGONEViewVISIBLE);
            // Uses the inverse of the progress flag, so the publish icon hides while progress is
            // shown.
            this.ivPublishDynamic.setVisibility(viewModelIsProgresShow1);
            this.mboundView4.setVisibility(viewModelIsProgresShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // getDimension returned pixels, and this adapter applies the size in pixel units, so
            // no second scaling occurs.
            TextViewBindingAdapter.setTextSize(this.mboundView4, progressNumTextSizeViewModelProgressSizeLarge1Float0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs on bit 0x1, 0x10 or 0x20; with no view-model or field the text is set to null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelProgressNumGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.example.social.vm.fragment.SocialHomePageFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy taken above means a concurrent setViewModel(null) cannot clear it between
        // this check and the call. sourceId is not checked because mCallback1, with id 1, is the
        // only callback; a click with no view-model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.dynamicPublish();
        }
    }

    /**
     * Overloads that take a parent go through DataBindingUtil.inflate and use the default binding
     * component when none is given.
     */
    @NonNull
    public static SocialFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SocialFragmentHomePageBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.social_fragment_home_page, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SocialFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then runs the tag check in bind before
     * constructing the binding.
     */
    @NonNull
    public static SocialFragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.social_fragment_home_page, null, false), bindingComponent);
    }

    @NonNull
    public static SocialFragmentHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root's tag must equal this layout's tag string. A view from any other layout throws a
     * RuntimeException showing the actual tag, instead of being mapped against the wrong view
     * slots.
     */
    @NonNull
    public static SocialFragmentHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/social_fragment_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialFragmentHomePageBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressNum
        flag 1 (0x2L): viewModel.progressSizeLarge
        flag 2 (0x4L): viewModel.isVisiblePublishDynamicField
        flag 3 (0x8L): viewModel.isProgresShow
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
