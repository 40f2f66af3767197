/*
 * Connects the square head layout to a SquareHeadVM: it exposes the layout's views as fields,
 * shows or hides one image and loads that image from the view model, and routes seven click
 * targets to the view model's navigation methods. The constructor finds the views, builds seven
 * click listeners numbered 1 to 7, and calls invalidateAll. setViewModel and changes to the view
 * model's url and isShow observables set bits in mDirtyFlags, and executeBindings takes and clears
 * those bits to decide which views to update. Listeners are attached only on the initial-setup
 * pass, and each click reads the view model current at click time. The static inflate and bind
 * methods create instances, and bind refuses views lacking this layout's root tag.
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
import cn.welbenix.mapgo.vm.fragment.SquareHeadVM;

public class FragmentSquareHeadBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 25 hold views found only by id. Slots 0 to 7 are the root and the seven
     * click-bound views, found by their layout tags, which the constructor clears with
     * setTag(null).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_page_rl, 8);
        sViewsWithIds.put(R.id.view_square_head, 9);
        sViewsWithIds.put(R.id.home_page_iv_add, 10);
        sViewsWithIds.put(R.id.rl_search, 11);
        sViewsWithIds.put(R.id.srl_square_head, 12);
        sViewsWithIds.put(R.id.coordinator, 13);
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.ca_toolbar_layout, 15);
        sViewsWithIds.put(R.id.iv_live, 16);
        sViewsWithIds.put(R.id.iv_yuedan, 17);
        sViewsWithIds.put(R.id.iv_game, 18);
        sViewsWithIds.put(R.id.iv_shejiao, 19);
        sViewsWithIds.put(R.id.square_relativelayout, 20);
        sViewsWithIds.put(R.id.square_banner_clip, 21);
        sViewsWithIds.put(R.id.ll_tab, 22);
        sViewsWithIds.put(R.id.hsv, 23);
        sViewsWithIds.put(R.id.square_fbg, 24);
        sViewsWithIds.put(R.id.view_pager, 25);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBar;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout caToolbarLayout;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinator;
    @NonNull
    public final android.widget.ImageView homePageIvAdd;
    /**
     * homePageIvRank sits in slot 1 and is the only public view that gets a click listener, which
     * calls gotoRank.
     */
    @NonNull
    public final android.widget.ImageView homePageIvRank;
    @NonNull
    public final android.widget.LinearLayout homePageRl;
    @NonNull
    public final android.widget.HorizontalScrollView hsv;
    @NonNull
    public final android.widget.ImageView ivGame;
    @NonNull
    public final android.widget.ImageView ivLive;
    @NonNull
    public final android.widget.ImageView ivShejiao;
    @NonNull
    public final android.widget.ImageView ivYuedan;
    @NonNull
    public final android.widget.LinearLayout llTab;
    // variables
    @Nullable
    private SquareHeadVM mViewModel;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView2 to mboundView6 serve only as click targets, for gotoSearh, gotoLive, gotoYuedan,
     * gotoGame and gotoMap in that order. mboundView7 calls gotoEntry and also takes its
     * visibility and image from the view model.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.RelativeLayout rlSearch;
    @NonNull
    public final android.support.v4.view.ViewPager squareBannerClip;
    @NonNull
    public final android.widget.RadioGroup squareFbg;
    @NonNull
    public final android.widget.RelativeLayout squareRelativelayout;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout srlSquareHead;
    @NonNull
    public final cn.welbenix.base.widget.TabViewPager viewPager;
    @NonNull
    public final android.view.View viewSquareHead;
    // 0x1: viewModel.url, 0x2: viewModel.isShow, 0x4: viewModel, 0x8: initial setup
    private long mDirtyFlags = -1;

    public FragmentSquareHeadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of watched observables: slot 0 is viewModel.url and slot 1 is
        // viewModel.isShow, matching onFieldChange.
        super(bindingComponent, root, 2);
        // The 26 covers slot indices 0 to 25: the tagged views plus every sViewsWithIds entry.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);

        this.appBar = (android.support.design.widget.AppBarLayout) bindings[14];
        this.caToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[15];
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[13];
        this.homePageIvAdd = (android.widget.ImageView) bindings[10];
        this.homePageIvRank = (android.widget.ImageView) bindings[1];
        this.homePageIvRank.setTag(null);

        this.homePageRl = (android.widget.LinearLayout) bindings[8];
        this.hsv = (android.widget.HorizontalScrollView) bindings[23];
        this.ivGame = (android.widget.ImageView) bindings[18];
        this.ivLive = (android.widget.ImageView) bindings[16];
        this.ivShejiao = (android.widget.ImageView) bindings[19];
        this.ivYuedan = (android.widget.ImageView) bindings[17];
        this.llTab = (android.widget.LinearLayout) bindings[22];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);

        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);

        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);

        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);

        this.rlSearch = (android.widget.RelativeLayout) bindings[11];

        this.squareBannerClip = (android.support.v4.view.ViewPager) bindings[21];
        this.squareFbg = (android.widget.RadioGroup) bindings[24];
        this.squareRelativelayout = (android.widget.RelativeLayout) bindings[20];
        this.srlSquareHead = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[12];

        this.viewPager = (cn.welbenix.base.widget.TabViewPager) bindings[25];
        this.viewSquareHead = (android.view.View) bindings[9];
        // Tags the root so that DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // listeners
        mCallback188 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // The number given to each listener selects its branch in _internalCallbackOnClick.
        // Listener 1 goes on homePageIvRank, and listeners 2 to 7 go on mboundView2 to
        // mboundView7.
        mCallback189 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback186 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback187 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback190 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback184 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback185 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Comes after the listener fields are assigned because the initial-setup pass it requests
        // attaches those fields to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x8. Every mask in executeBindings (0xf, 0xd, 0xe and 0x8)
            // contains 0x8, so the next pass re-reads url and isShow and attaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5, the same id setViewModel reports, is accepted. Any other id returns
        // false and changes nothing.
        if (5 == variableId) {
            setViewModel((SquareHeadVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SquareHeadVM ViewModel) {
        // Bit 0x4 is in both 0xd and 0xe, so a new view model makes both url and isShow be re-read
        // and re-registered. A null view model leaves the image url null and sets mboundView7 to
        // GONE.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SquareHeadVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the first argument of updateRegistration in executeBindings: 0 is
        // url and 1 is isShow. Other ids are not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShow((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUrl(android.databinding.ObservableField<java.lang.String> ViewModelUrl, int fieldId) {
        // Only fieldId 0 sets bit 0x1, which only the image-load mask 0xd contains, so a url
        // change leaves visibility alone. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShow(android.databinding.ObservableBoolean ViewModelIsShow, int fieldId) {
        // Bit 0x2 is only in mask 0xe, so an isShow change updates visibility without reloading
        // the image.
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
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // set new bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrlGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        SquareHeadVM viewModel = mViewModel;
        // This default is harmless because the visibility computation and setVisibility below
        // share the 0xe guard.
        int viewModelIsShowJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowGet = false;
        android.databinding.ObservableBoolean viewModelIsShow = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is url (0x1), viewModel (0x4) and initial (0x8). An isShow-only change (0x2)
                // skips this block and leaves viewModelUrlGet null, which does no harm because
                // setImage uses the same mask.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.url
                            viewModelUrl = viewModel.url;
                        }
                        // Moves the slot 0 listener to the current url field, so later set() calls
                        // reach onChangeViewModelUrl.
                        updateRegistration(0, viewModelUrl);

                        if (viewModelUrl != null) {
                            // read viewModel.url.get()
                            viewModelUrlGet = viewModelUrl.get();
                        }
                }
                // 0xe is isShow (0x2), viewModel (0x4) and initial (0x8).
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShow
                            viewModelIsShow = viewModel.isShow;
                        }
                        updateRegistration(1, viewModelIsShow);

                        // If either the view model or its isShow field is missing,
                        // viewModelIsShowGet stays false and mboundView7 becomes GONE. It is
                        // VISIBLE only when isShow.get() returns true.
                        if (viewModelIsShow != null) {
                            // read viewModel.isShow.get()
                            viewModelIsShowGet = viewModelIsShow.get();
                        }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(viewModelIsShowGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }
                        // read viewModel.isShow.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelIsShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Listeners are attached only on the initial pass. Each click looks up mViewModel itself,
        // so swapping the view model needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.homePageIvRank.setOnClickListener(mCallback184);
            this.mboundView2.setOnClickListener(mCallback185);
            this.mboundView3.setOnClickListener(mCallback186);
            this.mboundView4.setOnClickListener(mCallback187);
            this.mboundView5.setOnClickListener(mCallback188);
            this.mboundView6.setOnClickListener(mCallback189);
            this.mboundView7.setOnClickListener(mCallback190);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.mboundView7.setVisibility(viewModelIsShowJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs on initial setup, on a new view model or on a url change. It passes the url
            // with both drawable arguments null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView7, viewModelUrlGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
    }

    /**
     * The sourceId is the number each listener was built with. Each branch reads mViewModel once
     * into a local and calls the navigation method only when that local is non-null, so clicks
     * before setViewModel, or after setting null, do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Listener 1, on homePageIvRank, calls gotoRank.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SquareHeadVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoRank();
                }
                break;
            }
            // Listener 2, on mboundView2, calls gotoSearh.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SquareHeadVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoSearh();
                }
                break;
            }
            // Listener 3, on mboundView3, calls gotoLive.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SquareHeadVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoLive();
                }
                break;
            }
            // Listener 4, on mboundView4, calls gotoYuedan.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SquareHeadVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoYuedan();
                }
                break;
            }
            // Listener 5, on mboundView5, calls gotoGame.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SquareHeadVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoGame();
                }
                break;
            }
            // Listener 6, on mboundView6, calls gotoMap.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SquareHeadVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoMap();
                }
                break;
            }
            // Listener 7, on mboundView7, calls gotoEntry. mboundView7 is also the image whose
            // visibility follows isShow, so this click only works while it is VISIBLE.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                SquareHeadVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoEntry();
                }
                break;
            }
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    /**
     * All seven listener fields are final and assigned in the constructor before invalidateAll, so
     * they are set by the time executeBindings attaches them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    @Nullable
    private final android.view.View.OnClickListener mCallback185;

    @NonNull
    public static FragmentSquareHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSquareHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates fragment_square_head into root, attaching it when
        // attachToRoot is true, and returns the binding for it.
        return (FragmentSquareHeadBinding)DataBindingUtil.<FragmentSquareHeadBinding>inflate(inflater, R.layout.fragment_square_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSquareHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSquareHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root-tag check applies.
        return bind(inflater.inflate(R.layout.fragment_square_head, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSquareHeadBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSquareHeadBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root view of this layout carries this tag. Any other view is rejected with a
        // RuntimeException that shows the tag it had.
        if (!"layout/fragment_square_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSquareHeadBinding(bindingComponent, view);
    }
}
