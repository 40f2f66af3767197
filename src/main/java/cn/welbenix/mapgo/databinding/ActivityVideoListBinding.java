/*
 * Holds the views of the video list screen and keeps its two praise widgets in step with a
 * VideoListVM view model. A bitmask of dirty flags records what changed: setting the view model, a
 * change in either of its two observable fields, or a full invalidation. executeBindings reads and
 * clears that mask, then pushes only the affected values, choosing the left drawable from the
 * praise state and the text from the praise count. Two click listeners route taps on two layouts
 * through _internalCallbackOnClick to the view model's praise method. The static inflate and bind
 * factories build an instance from the layout, and bind rejects a view whose tag does not match
 * this layout.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ActivityVideoListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings in that slot.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array; slots 5 to 20 are views reached only by
     * ID, while slots 0 to 4 are the root and the bound views that need no entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
        sViewsWithIds.put(R.id.ll_show_view, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.ll_video_group, 8);
        sViewsWithIds.put(R.id.rg_video_group, 9);
        sViewsWithIds.put(R.id.rb_video_one, 10);
        sViewsWithIds.put(R.id.rb_video_two, 11);
        sViewsWithIds.put(R.id.rl_video_shrink, 12);
        sViewsWithIds.put(R.id.iv_video_shrink, 13);
        sViewsWithIds.put(R.id.ll_video_details, 14);
        sViewsWithIds.put(R.id.tv_video_details_change_big, 15);
        sViewsWithIds.put(R.id.fragment, 16);
        sViewsWithIds.put(R.id.ll_bottom_video_details, 17);
        sViewsWithIds.put(R.id.tv_video_content, 18);
        sViewsWithIds.put(R.id.tv_video_details_change_size, 19);
        sViewsWithIds.put(R.id.view_stub_no_net, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    public final android.support.v4.view.ViewPager fragment;
    @NonNull
    public final android.widget.ImageView ivVideoShrink;
    @NonNull
    public final android.widget.LinearLayout llBottomVideoDetails;
    @NonNull
    public final android.widget.LinearLayout llShowView;
    @NonNull
    public final android.widget.LinearLayout llVideoDetails;
    @NonNull
    public final android.widget.LinearLayout llVideoGroup;
    @NonNull
    public final android.widget.RadioButton rbVideoOne;
    @NonNull
    public final android.widget.RadioButton rbVideoTwo;
    @NonNull
    public final android.widget.RadioGroup rgVideoGroup;
    @NonNull
    public final android.widget.RelativeLayout rlVideoContent;
    @NonNull
    public final android.widget.RelativeLayout rlVideoShrink;
    @NonNull
    public final cn.welbenix.mapgo.widgets.VerticalViewPagerRefresh smartRefreshLayout;
    @NonNull
    public final android.widget.TextView tvVideoContent;
    @NonNull
    public final android.widget.TextView tvVideoDetailsChangeBig;
    @NonNull
    public final android.widget.TextView tvVideoDetailsChangeSize;
    @NonNull
    public final android.widget.TextView tvVideoDetailsSupport;
    @NonNull
    public final android.widget.TextView tvVideoDetailsSupportBottom;
    @NonNull
    public final cn.welbenix.base.widget.VerticalViewPagerO viewPager;
    @NonNull
    public final android.databinding.ViewStubProxy viewStubNoNet;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.VideoListVM mViewModel;
    /**
     * Dirty bits: 0x1 praiseStateField changed, 0x2 praiseNumField changed, 0x4 view model
     * replaced, 0x8 full rebind. The all-ones start value is replaced with 0x8 by invalidateAll at
     * the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    public ActivityVideoListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable fields this binding can watch, matching local field
        // IDs 0 and 1 used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 2);
        // Walks the view tree once and fills a 21-slot array; each cast below must match the slot
        // index given in sViewsWithIds or in the layout's bound tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.fragment = (android.support.v4.view.ViewPager) bindings[16];
        this.ivVideoShrink = (android.widget.ImageView) bindings[13];
        this.llBottomVideoDetails = (android.widget.LinearLayout) bindings[17];
        this.llShowView = (android.widget.LinearLayout) bindings[6];
        this.llVideoDetails = (android.widget.LinearLayout) bindings[14];
        this.llVideoGroup = (android.widget.LinearLayout) bindings[8];
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the binding tag on each bound view once it has been collected, so it is not
        // mistaken for another binding's root later.
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.rbVideoOne = (android.widget.RadioButton) bindings[10];
        this.rbVideoTwo = (android.widget.RadioButton) bindings[11];
        this.rgVideoGroup = (android.widget.RadioGroup) bindings[9];
        this.rlVideoContent = (android.widget.RelativeLayout) bindings[0];
        this.rlVideoContent.setTag(null);
        this.rlVideoShrink = (android.widget.RelativeLayout) bindings[12];
        this.smartRefreshLayout = (cn.welbenix.mapgo.widgets.VerticalViewPagerRefresh) bindings[5];
        this.tvVideoContent = (android.widget.TextView) bindings[18];
        this.tvVideoDetailsChangeBig = (android.widget.TextView) bindings[15];
        this.tvVideoDetailsChangeSize = (android.widget.TextView) bindings[19];
        this.tvVideoDetailsSupport = (android.widget.TextView) bindings[2];
        this.tvVideoDetailsSupport.setTag(null);
        this.tvVideoDetailsSupportBottom = (android.widget.TextView) bindings[4];
        this.tvVideoDetailsSupportBottom.setTag(null);
        this.viewPager = (cn.welbenix.base.widget.VerticalViewPagerO) bindings[7];
        // The no-network stub is wrapped so its layout can be inflated later; the containing
        // binding is set so the inflated child can be rebound from executeBindings.
        this.viewStubNoNet = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[20]);
        this.viewStubNoNet.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback124 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The second argument is the source ID that _internalCallbackOnClick switches on: 1 for
        // mboundView1, 2 for mboundView3.
        mCallback125 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; without it the listeners and praise widgets would stay
        // unset until something else marks them dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x8 alone is enough, since every block in
                // executeBindings tests a mask that includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left uncleared by executeBindings means the views still lag the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ID 5, the view model, is known here; any other ID returns false so the
        // caller knows it was not applied.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.VideoListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; executeBindings then reads no fields, so the praise state unboxes to false and
     * the text is set to null.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.VideoListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in both 0xd and 0xe, so a new view model refreshes both drawables and
            // text, but not the click listeners, which only 0x8 touches.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that property 5 changed before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.VideoListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a watched observable reports a change; the local field ID says which one, 0
        // for praiseStateField and 1 for praiseNumField. Returning true marks the binding dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPraiseStateField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPraiseNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field ID 0, meaning the whole value changed, sets bit 0x1; other property IDs are
     * ignored and return false.
     */
    private boolean onChangeViewModelPraiseStateField(android.databinding.ObservableField<java.lang.Boolean> ViewModelPraiseStateField, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the praise-state handler, but sets bit 0x2 so only the text block reruns.
     */
    private boolean onChangeViewModelPraiseNumField(android.databinding.ObservableField<java.lang.String> ViewModelPraiseNumField, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change that arrives during the bind sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelPraiseStateFieldTvVideoDetailsSupportAndroidDrawableIconTopicReplyAlreadyPraiseViewModelPraiseStateFieldTvVideoDetailsSupportAndroidDrawableIconTopicReplyPraise = null;
        android.graphics.drawable.Drawable viewModelPraiseStateFieldTvVideoDetailsSupportBottomAndroidDrawableIconTopicReplyAlreadyPraiseViewModelPraiseStateFieldTvVideoDetailsSupportBottomAndroidDrawableIconTopicReplyPraise = null;
        cn.welbenix.mapgo.vm.activity.VideoListVM viewModel = mViewModel;
        java.lang.String viewModelPraiseNumFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPraiseNumField = null;
        java.lang.Boolean viewModelPraiseStateFieldGet = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelPraiseStateField = null;
        boolean viewModelPraiseStateFieldGetBoolean = false;

        // 0xf covers every input bit; if none is set, no view model field is read at all.
        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for a full rebind, a new view model, or a praise-state change. Example: only
            // praiseNumField changed, so the mask is 0x2, and 0x2 & 0xd is 0, so this block is
            // skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.praiseStateField
                        viewModelPraiseStateField = viewModel.praiseStateField;
                    }
                // Moves the observer to the current praiseStateField, so later changes to that
                // field come back through onFieldChange with local ID 0.
                updateRegistration(0, viewModelPraiseStateField);


                if (viewModelPraiseStateField != null) {
                    // read viewModel.praiseStateField.get()
                    viewModelPraiseStateFieldGet = viewModelPraiseStateField.get();
                }


                    // read safeUnbox(viewModel.praiseStateField.get())
                    viewModelPraiseStateFieldGetBoolean = android.databinding.ViewDataBinding.safeUnbox(viewModelPraiseStateFieldGet);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelPraiseStateFieldGetBoolean) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModelPraiseStateFieldGetBoolean? @drawable/icon_topic_reply_already_praise : @drawable/icon_topic_reply_praise
                    viewModelPraiseStateFieldTvVideoDetailsSupportAndroidDrawableIconTopicReplyAlreadyPraiseViewModelPraiseStateFieldTvVideoDetailsSupportAndroidDrawableIconTopicReplyPraise = viewModelPraiseStateFieldGetBoolean ? getDrawableFromResource(this.tvVideoDetailsSupport, R.drawable.icon_topic_reply_already_praise) : getDrawableFromResource(this.tvVideoDetailsSupport, R.drawable.icon_topic_reply_praise);
                    // read viewModelPraiseStateFieldGetBoolean? @drawable/icon_topic_reply_already_praise : @drawable/icon_topic_reply_praise
                    viewModelPraiseStateFieldTvVideoDetailsSupportBottomAndroidDrawableIconTopicReplyAlreadyPraiseViewModelPraiseStateFieldTvVideoDetailsSupportBottomAndroidDrawableIconTopicReplyPraise = viewModelPraiseStateFieldGetBoolean ? getDrawableFromResource(this.tvVideoDetailsSupportBottom, R.drawable.icon_topic_reply_already_praise) : getDrawableFromResource(this.tvVideoDetailsSupportBottom, R.drawable.icon_topic_reply_praise);
            }
            // Runs for 0x8, 0x4 or 0x2. Example: a mask of 0x2 gives 0x2 & 0xe = 2, so only the
            // count is read again.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.praiseNumField
                        viewModelPraiseNumField = viewModel.praiseNumField;
                    }
                // Same registration step for praiseNumField under local ID 1; the text read below
                // is null when the view model or field is null.
                updateRegistration(1, viewModelPraiseNumField);


                if (viewModelPraiseNumField != null) {
                    // read viewModel.praiseNumField.get()
                    viewModelPraiseNumFieldGet = viewModelPraiseNumField.get();
                }
            }
        }
        // Listeners are attached only on a full rebind, which the constructor always requests, so
        // they are set once and kept across later view model swaps.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback124);
            this.mboundView3.setOnClickListener(mCallback125);
        }
        // Uses the same mask as the read block, so the drawables computed there are always the
        // ones applied. A true state shows the already-praised icon on both text views; false or
        // null shows the plain praise icon.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvVideoDetailsSupport, viewModelPraiseStateFieldTvVideoDetailsSupportAndroidDrawableIconTopicReplyAlreadyPraiseViewModelPraiseStateFieldTvVideoDetailsSupportAndroidDrawableIconTopicReplyPraise);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvVideoDetailsSupportBottom, viewModelPraiseStateFieldTvVideoDetailsSupportBottomAndroidDrawableIconTopicReplyAlreadyPraiseViewModelPraiseStateFieldTvVideoDetailsSupportBottomAndroidDrawableIconTopicReplyPraise);
        }
        // The same count string goes to both the top and bottom support text views.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoDetailsSupport, viewModelPraiseNumFieldGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoDetailsSupportBottom, viewModelPraiseNumFieldGet);
        }
        // The stub's binding exists only after the stub has been inflated; until then there is
        // nothing to rebind.
        if (viewStubNoNet.getBinding() != null) {
            executeBindingsOn(viewStubNoNet.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean isNotNullViewModel = false;
        // Reads the view model once into a local, so a concurrent setViewModel cannot change it
        // between the null check and the call.
        cn.welbenix.mapgo.vm.activity.VideoListVM viewModel = mViewModel;


        // Both source IDs call the same praise method; the ID only tells which of the two layouts
        // was tapped.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                isNotNullViewModel = (viewModel) != (null);
                if (isNotNullViewModel) {


                    viewModel.praise();
                }
                break;
            }
            case 2: {
                // viewModel != null
                isNotNullViewModel = (viewModel) != (null);
                if (isNotNullViewModel) {


                    viewModel.praise();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityVideoListBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_video_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks and wraps the new root
        // through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_video_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVideoListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag; any other view, including one with
        // no tag, throws.
        if (!"layout/activity_video_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoListBinding(bindingComponent, view);
    }
}
