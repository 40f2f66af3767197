/*
 * Binds a layout holding a header image, a title shown twice, a progress indicator with a text
 * label, a back button, two publish buttons and an unbound list, refresh container and app bar to
 * a SocialHomeThemeSquareFragmentVM. Six observables on the view model each own one bit in
 * mDirtyFlags, the view model itself owns 0x40 and a full refresh owns 0x80. Change callbacks only
 * set bits and request a rebind; executeBindings later reads and clears the bits, re-reads just
 * the affected observables and pushes their values into the views. Clicks come back through
 * _internalCallbackOnClick and go to the current view model.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.widget.CircleProgressbar;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;

import com.example.social.R;
import com.example.social.vm.fragment.SocialHomeThemeSquareFragmentVM;

/**
 * Acting as OnClickListener.Listener lets the three click wrappers created in the constructor
 * route every click to _internalCallbackOnClick with a small integer source id.
 */
public class SocialFragmentHomePageThemeSquareBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are put into bindings slots 9 to 14 through
     * this map, so their public fields can be filled in by the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.s_rl, 9);
        sViewsWithIds.put(R.id.al, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.rv_list, 12);
        sViewsWithIds.put(R.id.rl_title, 13);
        sViewsWithIds.put(R.id.rele_btn_publish, 14);
    }
    // views
    @NonNull
    public final AppBarLayout al;
    @NonNull
    public final CircleProgressbar circleProgressbar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDynamicPublish;
    @NonNull
    public final ImageView ivPublishDynamic;
    @NonNull
    public final RelativeLayout releBtnPublish;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final SmartRefreshLayout sRl;
    @NonNull
    public final TextView tvTitle;
    // variables
    @Nullable
    private SocialHomeThemeSquareFragmentVM mViewModel;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // values
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Slots 0 to 8 are not in sViewsWithIds and are found by their binding tags instead; the
     * private mboundView fields hold the ones that have no public field.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView8;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback39;
    /**
     * The numbers passed to each wrapper are source ids: 1 is the view in slot 3, 2 is
     * ivDynamicPublish and 3 is ivPublishDynamic.
     */
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback38;

    public SocialFragmentHomePageThemeSquareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the count of observable slots, matching the localFieldId cases 0 to 5 handled
        // by onFieldChange and updateRegistration.
        super(bindingComponent, root, 6);
        // The 15 is the size of the bindings array, one slot for each view from 0 to 14.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.al = (AppBarLayout) bindings[10];
        this.circleProgressbar = (CircleProgressbar) bindings[6];
        // Clearing the tag removes the binding marker that mapBindings used to find the view, so
        // the view's tag is free again.
        this.circleProgressbar.setTag(null);
        this.ivBack = (ImageView) bindings[11];
        this.ivDynamicPublish = (ImageView) bindings[4];
        this.ivDynamicPublish.setTag(null);
        this.ivPublishDynamic = (ImageView) bindings[7];
        this.ivPublishDynamic.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.releBtnPublish = (RelativeLayout) bindings[14];
        this.rlTitle = (RelativeLayout) bindings[13];
        this.rvList = (RecyclerView) bindings[12];
        this.sRl = (SmartRefreshLayout) bindings[9];
        this.tvTitle = (TextView) bindings[5];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 2);
        mCallback40 = new OnClickListener(this, 3);
        mCallback38 = new OnClickListener(this, 1);
        // Resetting the flags to 0x80 here means the first pass sees every mask as dirty and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned, not ORed: 0x80 alone is enough, since every mask tested
                // in executeBindings (0xff, 0xc1 to 0xe0 and 0x80) contains that bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set only by setViewModel, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts; any other id returns false without
        // changing anything.
        if (5 == variableId) {
            setViewModel((SocialHomeThemeSquareFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the bit 0x40 makes every block in executeBindings re-read its observable from the
     * new view model, and updateRegistration then moves listeners off the old observables; the
     * click listeners are not reattached, since they sit under 0x80 alone.
     */
    public void setViewModel(@Nullable SocialHomeThemeSquareFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // The notify comes before the rebind request, so listeners on this binding learn of the
        // new variable right away.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SocialHomeThemeSquareFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * The localFieldId is the slot passed to updateRegistration in executeBindings, so each case
     * casts to the type registered in that slot; an unknown slot returns false and asks for no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMThemeInfoPic((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMThemeInfoTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressNum((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressSizeLarge((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsProgresShow((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsVisibleTitleBarTiTitleField((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the observable's whole value changed; it maps slot 0 to bit 0x1, and
     * any other fieldId is ignored so no rebind follows.
     */
    private boolean onChangeViewModelMThemeInfoPic(ObservableField<String> ViewModelMThemeInfoPic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMThemeInfoTitle(ObservableField<String> ViewModelMThemeInfoTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressNum(ObservableField<String> ViewModelProgressNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressSizeLarge(ObservableBoolean ViewModelProgressSizeLarge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsProgresShow(ObservableBoolean ViewModelIsProgresShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleTitleBarTiTitleField(ObservableField<Boolean> ViewModelIsVisibleTitleBarTiTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives while views are
        // being updated sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMThemeInfoPicGet = null;
        float progressSizeLargeGetMboundView8Androi = 0f;
        // The view model is read once into a local so that every block in this pass uses the same
        // instance even if setViewModel runs meanwhile.
        SocialHomeThemeSquareFragmentVM viewModel = mViewModel;
        boolean isProgresShowGet = false;
        int isProgresShowMboundView8VisibleViewG = 0;
        java.lang.String viewModelProgressNumGet = null;
        ObservableField<String> viewModelMThemeInfoPic = null;
        ObservableField<String> viewModelMThemeInfoTitle = null;
        ObservableField<String> viewModelProgressNum = null;
        ObservableBoolean viewModelIsProgresShow = null;
        boolean progressSizeLargeGet = false;
        java.lang.String viewModelMThemeInfoTitleGet = null;
        ObservableField<java.lang.Boolean> viewModelIsVisibleTitleBarTiTitleField = null;
        int isProgresShowMIvPublishDynamicAndro = 0;
        java.lang.Boolean isVisibleTitleBarTiTitleFieldGet = null;
        boolean isVisibleTitleBarTiTitleFieldGet_1 = false;
        int tvTitleVisibility = 0;
        ObservableBoolean viewModelProgressSizeLarge = null;

        // The locals above keep their defaults when a null view model or null observable is found:
        // no image, no title, 12sp text, progress hidden, publish button shown and title hidden.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the observable's own bit plus 0x40 and 0x80; for example 0xc1 is 0x80 |
            // 0x40 | 0x1, so the picture block runs after a full refresh, a new view model or a
            // change to the picture observable.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.mThemeInfoPic
                            viewModelMThemeInfoPic = viewModel.mThemeInfoPic;
                    }
                    // Registering slot 0 with the current observable (or null) replaces the
                    // listener on any earlier observable, so changes from a replaced view model
                    // stop arriving.
                    updateRegistration(0, viewModelMThemeInfoPic);


                    if (viewModelMThemeInfoPic != null) {
                            // read viewModel.mThemeInfoPic.get()
                            viewModelMThemeInfoPicGet = viewModelMThemeInfoPic.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.mThemeInfoTitle
                            viewModelMThemeInfoTitle = viewModel.mThemeInfoTitle;
                    }
                    updateRegistration(1, viewModelMThemeInfoTitle);


                    if (viewModelMThemeInfoTitle != null) {
                            // read viewModel.mThemeInfoTitle.get()
                            viewModelMThemeInfoTitleGet = viewModelMThemeInfoTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.progressNum
                            viewModelProgressNum = viewModel.progressNum;
                    }
                    updateRegistration(2, viewModelProgressNum);


                    if (viewModelProgressNum != null) {
                            // read viewModel.progressNum.get()
                            viewModelProgressNumGet = viewModelProgressNum.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.progressSizeLarge
                            viewModelProgressSizeLarge = viewModel.progressSizeLarge;
                    }
                    updateRegistration(3, viewModelProgressSizeLarge);


                    if (viewModelProgressSizeLarge != null) {
                            // read viewModel.progressSizeLarge.get()
                            progressSizeLargeGet = viewModelProgressSizeLarge.get();
                    }
                // The bits 0x400 and 0x800 mark which branch was chosen in the local copy only;
                // they are never written back to mDirtyFlags.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(progressSizeLargeGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }



                    // read progressSizeLarge.get() ? @dimen/text_size_20sp : @dimen/text_size_12sp
                    progressSizeLargeGetMboundView8Androi = ((progressSizeLargeGet) ? (mboundView8.getResources().getDimension(R.dimen.text_size_20sp)) : (mboundView8.getResources().getDimension(R.dimen.text_size_12sp)));
            }
            // For example, when only isProgresShow fires, bit 0x10 is set; 0xd0 includes it and
            // 0xc1, 0xc2, 0xc4, 0xc8 and 0xe0 do not, so only this block runs and true gives the
            // progress bar and label VISIBLE and ivPublishDynamic GONE.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.isProgresShow
                            viewModelIsProgresShow = viewModel.isProgresShow;
                    }
                    updateRegistration(4, viewModelIsProgresShow);


                    if (viewModelIsProgresShow != null) {
                            // read viewModel.isProgresShow.get()
                            isProgresShowGet = viewModelIsProgresShow.get();
                    }
                // One boolean drives two opposite visibilities, so the progress views and the
                // publish button are never shown together.
                if((dirtyFlags & 0xd0L) != 0) {
                    if(isProgresShowGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read isProgresShow.get() ? View.GONE : View.VISIBLE
                    isProgresShowMIvPublishDynamicAndro = ((isProgresShowGet) ? (View.GONE) : (View.VISIBLE));
                    // read isProgresShow.get() ? View.VISIBLE : View.GONE
                    isProgresShowMboundView8VisibleViewG = ((isProgresShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.isVisibleTitleBarTiTitleField
                            viewModelIsVisibleTitleBarTiTitleField = viewModel.isVisibleTitleBarTiTitleField;
                    }
                    updateRegistration(5, viewModelIsVisibleTitleBarTiTitleField);


                    if (viewModelIsVisibleTitleBarTiTitleField != null) {
                            // read viewModel.isVisibleTitleBarTiTitleField.get()
                            isVisibleTitleBarTiTitleFieldGet = viewModelIsVisibleTitleBarTiTitleField.get();
                    }


                    // read viewModel.isVisibleTitleBarTiTitleField.get()
                    isVisibleTitleBarTiTitleFieldGet_1 = ViewDataBinding.safeUnbox(isVisibleTitleBarTiTitleFieldGet);
                // Before this test safeUnbox turns a null Boolean into false, so a missing value
                // hides the title instead of throwing.
                if((dirtyFlags & 0xe0L) != 0) {
                    if(isVisibleTitleBarTiTitleFieldGet_1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.isVisibleTitleBarTiTitleField.get() ? View.VISIBLE : View.GONE
                    tvTitleVisibility = ((isVisibleTitleBarTiTitleFieldGet_1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // The progress bar and its text label share one computed visibility value.
            this.circleProgressbar.setVisibility(isProgresShowMboundView8VisibleViewG);
            this.ivPublishDynamic.setVisibility(isProgresShowMIvPublishDynamicAndro);
            this.mboundView8.setVisibility(isProgresShowMboundView8VisibleViewG);
        }
        // Click listeners are attached only on a full refresh, because their targets never change;
        // the callbacks look up the view model at click time.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivDynamicPublish.setOnClickListener(mCallback39);
            this.ivPublishDynamic.setOnClickListener(mCallback40);
            this.mboundView3.setOnClickListener(mCallback38);
        }
        // Both drawable arguments are null, so the image adapter gets no placeholder or error
        // drawable from this layout.
        if ((dirtyFlags & 0xc1L) != 0) {

                ViewBindingAdapter.setImage(
                this.mboundView1,
                viewModelMThemeInfoPicGet,
                (Drawable) null,
                (Drawable) null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // One title value fills both the view in slot 2 and tvTitle, so they always show the
            // same text.
            TextViewBindingAdapter.setText(this.mboundView2, viewModelMThemeInfoTitleGet);
            TextViewBindingAdapter.setText(this.tvTitle, viewModelMThemeInfoTitleGet);
        }
        // Text size and text for the label in slot 8 come from different observables, so each is
        // set under its own mask.
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setTextSize(this.mboundView8, progressSizeLargeGetMboundView8Androi);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelProgressNumGet);
        }
        // tvTitle's text follows the title observable, but its visibility follows a separate
        // Boolean observable.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.tvTitle.setVisibility(tvTitleVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Each case copies mViewModel into a local before the null test, so a view model cleared
        // between test and call cannot cause a null dereference; with no view model a click does
        // nothing.
        switch(sourceId) {
            case  1:
            {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SocialHomeThemeSquareFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 1 is the view in slot 3.
                    viewModel.finish();
                }
                break;
            }
            case  2:
            {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SocialHomeThemeSquareFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source ids 2 and 3 both call dynamicPublish, so the two publish buttons act
                    // the same.
                    viewModel.dynamicPublish();
                }
                break;
            }
            case  3:
            {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SocialHomeThemeSquareFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.dynamicPublish();
                }
                break;
            }
        }
    }
    @NonNull
    public static SocialFragmentHomePageThemeSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each shorter overload fills in the default binding component and delegates, so all
        // inflate and bind paths end in the constructor.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SocialFragmentHomePageThemeSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets a caller attach to a parent, whereas the overload
        // below always inflates unattached and then checks the tag through bind.
        return (SocialFragmentHomePageThemeSquareBinding)DataBindingUtil.<SocialFragmentHomePageThemeSquareBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.social_fragment_home_page_theme_square, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SocialFragmentHomePageThemeSquareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SocialFragmentHomePageThemeSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.social_fragment_home_page_theme_square, null, false), bindingComponent);
    }
    @NonNull
    public static SocialFragmentHomePageThemeSquareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SocialFragmentHomePageThemeSquareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must name this layout variant; a view from any other layout is refused with
        // an exception instead of being cast blindly.
        if (!"layout/social_fragment_home_page_theme_square_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SocialFragmentHomePageThemeSquareBinding(bindingComponent, view);
    }
}
