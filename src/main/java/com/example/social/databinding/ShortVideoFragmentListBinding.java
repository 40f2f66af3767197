/*
 * Connects the short video list layout to a ShortVideoFragmentListVM. The binding watches four
 * observables on the view model: progressNum drives the text of mboundView4, and progressSizeLarge
 * drives that text's size. isProgresShow toggles the progress views against the publish icon, and
 * isVisiblePublishDynamicField toggles mboundView1. A click on ivPublishDynamic is forwarded to
 * dynamicPublish. Changes set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, re-reads only the affected observables, re-registers listeners on them
 * and writes only the views whose bits were set.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.social.R;

public class ShortVideoFragmentListBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expressions; mapBindings places them at slots 5 to 9
        // of the bindings array, which the constructor casts from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rv_short_video, 6);
        sViewsWithIds.put(R.id.tv_empty_short_video, 7);
        sViewsWithIds.put(R.id.rl_loading, 8);
        sViewsWithIds.put(R.id.iv_loading, 9);
    }
    // views
    @NonNull
    public final cn.welbenix.base.widget.CircleProgressbar circleProgressbar;
    @NonNull
    public final android.widget.ImageView ivLoading;
    @NonNull
    public final android.widget.ImageView ivPublishDynamic;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout rlLoading;
    @NonNull
    public final RecyclerView rvShortVideo;
    @NonNull
    public final android.widget.TextView tvEmptyShortVideo;
    // variables
    @Nullable
    private com.example.social.vm.fragment.ShortVideoFragmentListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback256;

    public ShortVideoFragmentListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Resolves all 10 views of the layout in one pass; slots 0 to 4 come from binding tags and
        // 5 to 9 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.circleProgressbar = (cn.welbenix.base.widget.CircleProgressbar) bindings[2];
        // Views holding binding expressions have their lookup tag cleared once mapped; views found
        // only by id keep theirs.
        this.circleProgressbar.setTag(null);
        this.ivLoading = (android.widget.ImageView) bindings[9];
        this.ivPublishDynamic = (android.widget.ImageView) bindings[3];
        this.ivPublishDynamic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.refresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[5];
        this.rlLoading = (android.widget.RelativeLayout) bindings[8];
        this.rvShortVideo = (RecyclerView) bindings[6];
        this.tvEmptyShortVideo = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // listeners
        mCallback256 = new OnClickListener(this, 1);
        // This overwrites the all-ones initial value of mDirtyFlags, so the first pass starts from
        // bit 0x20 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet every block in executeBindings still runs, because
                // each mask includes 0x20. For example, 0x31 = 0x20 | 0x10 | 0x1, so 0x20 & 0x31
                // is nonzero.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count; there are no included layouts (sIncludes is
            // null).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the same id setViewModel reports through notifyPropertyChanged. Any other id is
        // rejected with false so the caller knows the variable was not taken.
        if (5 == variableId) {
            setViewModel((com.example.social.vm.fragment.ShortVideoFragmentListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.social.vm.fragment.ShortVideoFragmentListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four read masks (0x31, 0x32, 0x34, 0x38), so replacing the
            // view model re-reads every observable and moves the registrations to the new model's
            // fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.example.social.vm.fragment.ShortVideoFragmentListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressSizeLarge((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisiblePublishDynamicField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsProgresShow((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressNum(android.databinding.ObservableField<java.lang.String> ViewModelProgressNum, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField reports on set(); any other id
        // is ignored, so no rebind is queued.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressSizeLarge(android.databinding.ObservableBoolean ViewModelProgressSizeLarge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the text size for refresh; the text itself (bit 0x1) is left
                    // alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisiblePublishDynamicField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsVisiblePublishDynamicField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgresShow(android.databinding.ObservableBoolean ViewModelIsProgresShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // One bit covers three views, since the progress bar, the progress text and
                    // the publish icon all follow isProgresShow.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null. Text becomes null and
        // booleans false, so with no view model the progress views are GONE, ivPublishDynamic is
        // VISIBLE and mboundView1 is GONE.
        java.lang.String viewModelProgressNumGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsVisiblePublishDynamicFieldGet = false;
        java.lang.Boolean viewModelIsVisiblePublishDynamicFieldGet = null;
        boolean viewModelIsProgresShowGet = false;
        com.example.social.vm.fragment.ShortVideoFragmentListVM viewModel = mViewModel;
        float progressSizeLargeViewFloat0 = 0f;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisiblePublishDynamicField = null;
        int isProgresShowViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelProgressNum = null;
        boolean viewModelProgressSizeLargeGet = false;
        android.databinding.ObservableBoolean viewModelProgressSizeLarge = null;
        android.databinding.ObservableBoolean viewModelIsProgresShow = null;
        int isVisiblePublishDynamicFieldViewGONEViewVISIBLE = 0;
        int isProgresShowViewVISIBLEViewGONEInt0 = 0;

        // 0x3f covers all six flag bits; if none is set, no observable is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressNum
                        viewModelProgressNum = viewModel.progressNum;
                    }
                    // Called even with null, which drops any listener still attached to the
                    // previous model's progressNum.
                    updateRegistration(0, viewModelProgressNum);


                    if (viewModelProgressNum != null) {
                        // read viewModel.progressNum.get()
                        viewModelProgressNumGet = viewModelProgressNum.get();
                    }
            }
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
                    // These extra bits only record which branch was taken during this pass; no
                    // view write checks them.
                    if(viewModelProgressSizeLargeGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                        // read viewModel.progressSizeLarge ? @dimen/text_size_20sp : @dimen/text_size_12sp
                        progressSizeLargeViewFloat0 = viewModelProgressSizeLargeGet ? mboundView4.getResources().getDimension(R.dimen.text_size_20sp) : mboundView4.getResources().getDimension(R.dimen.text_size_12sp);
            }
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
                    // read ViewDataBinding.safeUnbox(viewModel.isVisiblePublishDynamicField.get())
                    androidxDatabindingViewDataBindingSafeUnboxIsVisiblePublishDynamicFieldGet = ViewDataBinding.safeUnbox(viewModelIsVisiblePublishDynamicFieldGet);
                if((dirtyFlags & 0x34L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsVisiblePublishDynamicFieldGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                        // read ViewDataBinding.safeUnbox(viewModel.isVisiblePublishDynamicField.get()) ? View.VISIBLE : View.GONE
                        isVisiblePublishDynamicFieldViewGONEViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxIsVisiblePublishDynamicFieldGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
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
                        // read viewModel.isProgresShow ? View.VISIBLE : View.GONE
                        isProgresShowViewVISIBLEViewGONE = viewModelIsProgresShowGet ? android.view.View.VISIBLE : android.view.View.GONE;
                        // read viewModel.isProgresShow ? View.GONE : View.VISIBLE
                        isProgresShowViewVISIBLEViewGONEInt0 = viewModelIsProgresShowGet ? android.view.View.GONE : android.view.View.VISIBLE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {

            // View writes happen only after all reads, each behind the same mask that guarded its
            // read, so untouched views keep their state.
            this.circleProgressbar.setVisibility(isProgresShowViewVISIBLEViewGONE);
            this.ivPublishDynamic.setVisibility(isProgresShowViewVISIBLEViewGONEInt0);
            this.mboundView4.setVisibility(isProgresShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full invalidation, not on every observable
            // change.
            this.ivPublishDynamic.setOnClickListener(mCallback256);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView1.setVisibility(isVisiblePublishDynamicFieldViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setTextSize(this.mboundView4, progressSizeLargeViewFloat0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Text and size are written separately, so a size-only change (bit 0x2) leaves the
            // text alone.
            TextViewBindingAdapter.setText(this.mboundView4, viewModelProgressNumGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.example.social.vm.fragment.ShortVideoFragmentListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is copied to a local first and checked for null; a click with no view model
        // set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.dynamicPublish();
        }
    }

    @NonNull
    public static ShortVideoFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortVideoFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Layout inflation goes through DataBindingUtil with the given root and attach flag; the
        // no-component overload above supplies the default component.
        return DataBindingUtil.<ShortVideoFragmentListBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.short_video_fragment_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShortVideoFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortVideoFragmentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then hands the view to bind for the tag check
        // and construction.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.short_video_fragment_list, null, false), bindingComponent);
    }
    @NonNull
    public static ShortVideoFragmentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortVideoFragmentListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so binding a view inflated from another layout
        // fails fast with a RuntimeException.
        if (!"layout/short_video_fragment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShortVideoFragmentListBinding(bindingComponent, view);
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
