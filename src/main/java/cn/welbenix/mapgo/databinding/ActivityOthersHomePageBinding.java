/*
 * Connects the others-home-page layout to an OthersHomePageVM: it holds the layout's views,
 * watches 24 observable fields of the view model, and pushes their values into text, images,
 * visibility, colors and padding. A change in any watched field arrives in onFieldChange, which
 * sets one bit in mDirtyFlags so the base class schedules a rebind. executeBindings later
 * snapshots those bits, recomputes only the affected expressions and writes only the matching
 * views. Clicks on 14 views go through shared listener objects to _internalCallbackOnClick, which
 * calls a view-model method chosen by source id. Instances come from the static inflate and bind
 * factories, which require the root view to carry the layout's tag; setViewModel then supplies the
 * data, and a new view model or invalidateAll marks every expression dirty.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Extends ViewDataBinding for its dirty-flag and rebind machinery, and implements the callback
 * Listener interface so each click listener built in the constructor can route back into this
 * instance by number.
 */
public class ActivityOthersHomePageBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included here, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views that have ids but no bound expressions to slots in the bindings array,
     * so the constructor can fetch them by index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 30 to 33 sit after the 30 bound views in slots 0 to 29; the constructor reads
        // these four without clearing their tags and never writes to them.
        sViewsWithIds.put(R.id.rl_head, 30);
        sViewsWithIds.put(R.id.app_bar_layout, 31);
        sViewsWithIds.put(R.id.view_line, 32);
        sViewsWithIds.put(R.id.tab_other_homepage, 33);
    }
    // views
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    /**
     * Visible while isProgresShow is true; ivPublishDynamic takes the opposite visibility in the
     * same check, so only one of the two shows at a time.
     */
    @NonNull
    public final cn.welbenix.base.widget.CircleProgressbar circleProgressbar;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinator;
    /**
     * Written by two separate adapters: ViewBindingAdapter.setIsShow from isShowAvatarIcon, isGF
     * and isTutor, and the base setImage from userAvatar; each runs only when its own flags are
     * dirty.
     */
    @NonNull
    public final cn.welbenix.base.widget.SupCircleImageView ivAvatar;
    /**
     * A click reaches viewModel.finish() through source id 2.
     */
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * Its image comes from drawableBackground, and a click calls changeBackground() through source
     * id 1.
     */
    @NonNull
    public final android.widget.ImageView ivBackground;
    /**
     * A click calls clickMore() through source id 3.
     */
    @NonNull
    public final android.widget.ImageView ivMore;
    /**
     * VISIBLE when isPrettyShow is true, otherwise GONE.
     */
    @NonNull
    public final android.widget.ImageView ivPrettynum;
    /**
     * Shown only while isProgresShow is false, so it swaps places with the progress views; a click
     * calls dynamicPublish() through source id 11.
     */
    @NonNull
    public final android.widget.ImageView ivPublishDynamic;
    /**
     * VISIBLE when isRealNameShow is true, otherwise GONE.
     */
    @NonNull
    public final android.widget.ImageView ivReal;
    /**
     * The private views below are named after the bindings slot they are read from (mboundView12
     * is bindings[12]), and only this class updates them. This one shows the mpLabel text.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * A click calls clickFans() through source id 6, the same target as tvFansNum.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * A click calls clickAttention() through source id 8, the same target as tvLikeNum.
     */
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * Its drawable follows isFocus, it is GONE when isMe is true, and a click calls addFocus()
     * through source id 10.
     */
    @NonNull
    private final android.widget.ImageView mboundView18;
    /**
     * Set to INVISIBLE rather than GONE when isMe is true, so it still takes up its space in the
     * layout.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView20;
    /**
     * Text comes from progressNum and text size from progressSizeLarge, and it shares
     * circleProgressbar's visibility from isProgresShow.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    /**
     * Visibility follows isShowBottomLargeBtn; a click calls publishAndChat() through source id
     * 12.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView25;
    /**
     * Its label and its start drawable are both chosen by isPublish in a single block.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Visibility follows isShowBottomSmallBtn.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView27;
    /**
     * A click calls goToChat() through source id 13.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView28;
    /**
     * A click calls doOrder() through source id 14.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView29;
    /**
     * Shows the same nickname as tvNickname, but only this view also takes its visibility from
     * headNickShow.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * GONE when isMe is true; a click calls clickReward() through source id 4.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * VISIBLE when isShowLive is true, otherwise GONE.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Visibility follows isVisiblePublishDynamicField; no listener is attached to this view
     * itself.
     */
    @NonNull
    public final android.widget.RelativeLayout releBtnPublish;
    /**
     * Read from slot 30; the binding exposes it but never writes to it.
     */
    @NonNull
    public final android.widget.RelativeLayout rlHead;
    /**
     * Read from slot 33; exposed only, with no bound expression or listener.
     */
    @NonNull
    public final cn.welbenix.live.widgets.xtablayout.XTabLayout tabOtherHomepage;
    /**
     * VISIBLE only when isMe is true, otherwise GONE; a click calls editPersonalData() through
     * source id 9.
     */
    @NonNull
    public final android.widget.TextView tvBtnOperation;
    /**
     * Text comes from fansNum; a click calls clickFans() through source id 5.
     */
    @NonNull
    public final android.widget.TextView tvFansNum;
    /**
     * Two independent flags feed this view: its text comes from sex, while background, start
     * drawable and text color come from isBoy.
     */
    @NonNull
    public final android.widget.TextView tvLabelAge;
    /**
     * Text comes from focusNum; a click calls clickAttention() through source id 7.
     */
    @NonNull
    public final android.widget.TextView tvLikeNum;
    /**
     * Shows nickname, with no visibility binding of its own.
     */
    @NonNull
    public final android.widget.TextView tvNickname;
    /**
     * Read from slot 32 and only exposed.
     */
    @NonNull
    public final android.view.View viewLine;
    /**
     * Read from slot 19; its bottom padding follows isMe.
     */
    @NonNull
    public final android.support.v4.view.ViewPager viewpagerOtherHomepage;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.OthersHomePageVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback239;
    /**
     * Each listener is built once in the constructor with a fixed source id and forwards clicks to
     * _internalCallbackOnClick. The id equals the number in the field name minus 235, so
     * mCallback241 carries 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback241;
    @Nullable
    private final android.view.View.OnClickListener mCallback242;
    @Nullable
    private final android.view.View.OnClickListener mCallback240;
    @Nullable
    private final android.view.View.OnClickListener mCallback245;
    @Nullable
    private final android.view.View.OnClickListener mCallback246;
    @Nullable
    private final android.view.View.OnClickListener mCallback243;
    @Nullable
    private final android.view.View.OnClickListener mCallback244;
    @Nullable
    private final android.view.View.OnClickListener mCallback249;
    @Nullable
    private final android.view.View.OnClickListener mCallback237;
    @Nullable
    private final android.view.View.OnClickListener mCallback238;
    @Nullable
    private final android.view.View.OnClickListener mCallback247;
    @Nullable
    private final android.view.View.OnClickListener mCallback236;
    @Nullable
    private final android.view.View.OnClickListener mCallback248;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * mDirtyFlags holds one bit per entry of the flag mapping at the end of the class (bits 0 to
     * 25). Both words start with every bit set, and the constructor's invalidateAll replaces that
     * with bit 25 alone. mDirtyFlags_1 is zeroed by invalidateAll and executeBindings and tested
     * in hasPendingBindings. Both words are read and written only under synchronized(this).
     */
    private long mDirtyFlags_1 = 0xffffffffffffffffL;

    /**
     * Expects root to be the layout root whose tag bind has checked. The 24 passed to super is the
     * number of observable slots, matching localFieldId 0 to 23 in onFieldChange and the ids given
     * to updateRegistration.
     */
    public ActivityOthersHomePageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 24);
        // Walks the view tree once and returns 34 views indexed by slot: 0 to 29 are the bound
        // views and 30 to 33 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.appBarLayout = (android.support.design.widget.AppBarLayout) bindings[31];
        this.circleProgressbar = (cn.welbenix.base.widget.CircleProgressbar) bindings[22];
        // Each bound view has the marker tag that mapBindings used to find it cleared; the four
        // id-only views keep theirs.
        this.circleProgressbar.setTag(null);
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.ivAvatar = (cn.welbenix.base.widget.SupCircleImageView) bindings[6];
        this.ivAvatar.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.ivBackground = (android.widget.ImageView) bindings[1];
        this.ivBackground.setTag(null);
        this.ivMore = (android.widget.ImageView) bindings[4];
        this.ivMore.setTag(null);
        this.ivPrettynum = (android.widget.ImageView) bindings[11];
        this.ivPrettynum.setTag(null);
        this.ivPublishDynamic = (android.widget.ImageView) bindings[23];
        this.ivPublishDynamic.setTag(null);
        this.ivReal = (android.widget.ImageView) bindings[10];
        this.ivReal.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (android.widget.FrameLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.RelativeLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.FrameLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.FrameLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.releBtnPublish = (android.widget.RelativeLayout) bindings[21];
        this.releBtnPublish.setTag(null);
        this.rlHead = (android.widget.RelativeLayout) bindings[30];
        this.tabOtherHomepage = (cn.welbenix.live.widgets.xtablayout.XTabLayout) bindings[33];
        this.tvBtnOperation = (android.widget.TextView) bindings[17];
        this.tvBtnOperation.setTag(null);
        this.tvFansNum = (android.widget.TextView) bindings[13];
        this.tvFansNum.setTag(null);
        this.tvLabelAge = (android.widget.TextView) bindings[9];
        this.tvLabelAge.setTag(null);
        this.tvLikeNum = (android.widget.TextView) bindings[15];
        this.tvLikeNum.setTag(null);
        this.tvNickname = (android.widget.TextView) bindings[8];
        this.tvNickname.setTag(null);
        this.viewLine = (android.view.View) bindings[32];
        this.viewpagerOtherHomepage = (android.support.v4.view.ViewPager) bindings[19];
        this.viewpagerOtherHomepage.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback239 = new android.databinding.generated.callback.OnClickListener(this, 4);
        // The listeners exist before invalidateAll runs below, so the first executeBindings, which
        // sees bit 25, can attach them.
        mCallback241 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback242 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback240 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback245 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback246 = new android.databinding.generated.callback.OnClickListener(this, 11);
        mCallback243 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback244 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback249 = new android.databinding.generated.callback.OnClickListener(this, 14);
        mCallback237 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback238 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback247 = new android.databinding.generated.callback.OnClickListener(this, 12);
        mCallback236 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback248 = new android.databinding.generated.callback.OnClickListener(this, 13);
        // Leaves only bit 25 pending, so the first pass attaches all listeners and evaluates every
        // expression, using defaults if no view model has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces any pending bits with bit 25 alone. Every block mask in executeBindings
        // includes that bit, so all expressions rerun and the listeners are attached again.
        synchronized(this) {
                mDirtyFlags = 0x2000000L;
                mDirtyFlags_1 = 0x0L;
        }
        // The flags are updated under the lock before the request, so the scheduled pass is sure
        // to see them.
        requestRebind();
    }

    /**
     * True from any change until the next executeBindings clears both words. There are no included
     * bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 5 is the id of the viewModel variable, the same id setViewModel passes to
     * notifyPropertyChanged. Any other id is left alone and reported as false. A value of the
     * wrong type for id 5 fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.OthersHomePageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null: the next pass then drops every observable registration and shows the default
     * values. Bit 24 sits in every expression mask, so all 24 fields are reread from the new
     * object and registered again. Bit 25 is not set, so listeners are not reattached; they need
     * no change because each click reads mViewModel when it happens.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.OthersHomePageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000000L;
        }
        // Tells observers of this binding that variable 5 changed, then schedules the rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.OthersHomePageVM getViewModel() {
        return mViewModel;
    }

    /**
     * The base class calls this when an observable registered under localFieldId reports a change.
     * Each id is the one passed to updateRegistration in executeBindings, so case 9 is isFocus,
     * and the casts rely on that pairing. The result says whether a bit was marked, which makes
     * the base class request a rebind; an id outside 0 to 23 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPublish((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProgressNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFansNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowLive((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsGF((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowAvatarIcon((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowBottomSmallBtn((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsTutor((android.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowBottomLargeBtn((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelIsFocus((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsPrettyShow((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelIsMe((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelHeadNickShow((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelIsBoy((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelUserAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelFocusNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelProgressSizeLarge((android.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 18 :
                return onChangeViewModelIsVisiblePublishDynamicField((android.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelIsProgresShow((android.databinding.ObservableBoolean) object, fieldId);
            case 20 :
                return onChangeViewModelIsRealNameShow((android.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelSex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeViewModelMpLabel((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelDrawableBackground((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableBoolean and ObservableField report a set() with field id 0, so only that id marks
     * bit 0 (0x1); any other id returns false and nothing rebinds. Bit 0 leads only to
     * mboundView26's label and icon being rewritten.
     */
    private boolean onChangeViewModelIsPublish(android.databinding.ObservableBoolean ViewModelIsPublish, int fieldId) {
        switch (fieldId) {
            case 0: {
                // The lock pairs with the snapshot in executeBindings: a bit set here is either
                // seen by the pass that is running or kept for the next one.
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 1 (0x2); the next pass rewrites only mboundView24's text.
     */
    private boolean onChangeViewModelProgressNum(android.databinding.ObservableField<java.lang.String> ViewModelProgressNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 2 (0x4); the next pass rewrites tvFansNum's text.
     */
    private boolean onChangeViewModelFansNum(android.databinding.ObservableField<java.lang.String> ViewModelFansNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 3 (0x8); the next pass rewrites mboundView7's visibility.
     */
    private boolean onChangeViewModelIsShowLive(android.databinding.ObservableBoolean ViewModelIsShowLive, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 4 (0x10). Because isGF shares its block with bits 5 and 7, the avatar's setIsShow
     * call is repeated with all three current values.
     */
    private boolean onChangeViewModelIsGF(android.databinding.ObservableBoolean ViewModelIsGF, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 5 (0x20), which reruns the same shared avatar block as bits 4 and 7.
     */
    private boolean onChangeViewModelIsShowAvatarIcon(android.databinding.ObservableBoolean ViewModelIsShowAvatarIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 6 (0x40); only mboundView27's visibility is rewritten.
     */
    private boolean onChangeViewModelIsShowBottomSmallBtn(android.databinding.ObservableBoolean ViewModelIsShowBottomSmallBtn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 7 (0x80), the third member of the shared avatar block (mask 0x30000b0).
     */
    private boolean onChangeViewModelIsTutor(android.databinding.ObservableBoolean ViewModelIsTutor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 8 (0x100); only mboundView25's visibility is rewritten.
     */
    private boolean onChangeViewModelIsShowBottomLargeBtn(android.databinding.ObservableBoolean ViewModelIsShowBottomLargeBtn, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 9 (0x200); the next pass swaps mboundView18's drawable between the unfocus and
     * add-focus images.
     */
    private boolean onChangeViewModelIsFocus(android.databinding.ObservableBoolean ViewModelIsFocus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 10 (0x400); only ivPrettynum's visibility is rewritten.
     */
    private boolean onChangeViewModelIsPrettyShow(android.databinding.ObservableBoolean ViewModelIsPrettyShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 11 (0x800), the widest single flag: four visibilities and the view pager's bottom
     * padding are recomputed.
     */
    private boolean onChangeViewModelIsMe(android.databinding.ObservableBoolean ViewModelIsMe, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 12 (0x1000); only mboundView3's visibility is rewritten, not its text.
     */
    private boolean onChangeViewModelHeadNickShow(android.databinding.ObservableBoolean ViewModelHeadNickShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 13 (0x2000); tvLabelAge's background, start drawable and text color are rewritten,
     * and its text is not.
     */
    private boolean onChangeViewModelIsBoy(android.databinding.ObservableBoolean ViewModelIsBoy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 14 (0x4000); only the setImage call on ivAvatar reruns, not setIsShow.
     */
    private boolean onChangeViewModelUserAvatar(android.databinding.ObservableField<java.lang.String> ViewModelUserAvatar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 15 (0x8000); only tvLikeNum's text is rewritten.
     */
    private boolean onChangeViewModelFocusNum(android.databinding.ObservableField<java.lang.String> ViewModelFocusNum, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 16 (0x10000); only mboundView24's text size is rewritten.
     */
    private boolean onChangeViewModelProgressSizeLarge(android.databinding.ObservableBoolean ViewModelProgressSizeLarge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 17 (0x20000); the nickname text is rewritten in both mboundView3 and tvNickname.
     */
    private boolean onChangeViewModelNickname(android.databinding.ObservableField<java.lang.CharSequence> ViewModelNickname, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 18 (0x40000); only releBtnPublish's visibility is rewritten.
     */
    private boolean onChangeViewModelIsVisiblePublishDynamicField(android.databinding.ObservableBoolean ViewModelIsVisiblePublishDynamicField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 19 (0x80000); the three paired visibilities of circleProgressbar, mboundView24 and
     * ivPublishDynamic are rewritten.
     */
    private boolean onChangeViewModelIsProgresShow(android.databinding.ObservableBoolean ViewModelIsProgresShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 20 (0x100000); only ivReal's visibility is rewritten.
     */
    private boolean onChangeViewModelIsRealNameShow(android.databinding.ObservableBoolean ViewModelIsRealNameShow, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 21 (0x200000); only tvLabelAge's text is rewritten.
     */
    private boolean onChangeViewModelSex(android.databinding.ObservableField<java.lang.String> ViewModelSex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 22 (0x400000); only mboundView12's text is rewritten.
     */
    private boolean onChangeViewModelMpLabel(android.databinding.ObservableField<java.lang.String> ViewModelMpLabel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400000L;
                    }
                return true;
            }
        }
        return false;
    }
    /**
     * Marks bit 23 (0x800000), the last observable slot; only ivBackground's image is reloaded.
     */
    private boolean onChangeViewModelDrawableBackground(android.databinding.ObservableField<java.lang.String> ViewModelDrawableBackground, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800000L;
                    }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs when the base class executes a scheduled rebind and works in two phases: it reads and
     * derives the value of every dirty expression, then writes those values to views. Each value
     * is written under the same mask that computed it, so the zero or null defaults declared below
     * never reach a view unless their block ran.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: changes that arrive while views are being written set
        // fresh bits and get their own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // The view model is read once into a local, so the whole pass works on one object even if
        // setViewModel is called meanwhile.
        cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
        // With a null view model every observable stays null, so strings stay null, booleans stay
        // false and each ternary takes its false branch. For example, the isPublish block then
        // picks the second label and ic_chat_otherhomepage, and isMe false leaves tvBtnOperation
        // GONE.
        java.lang.String viewModelIsPublishText = null;
        android.graphics.drawable.Drawable viewModelIsPublishDrawable = null;
        java.lang.String viewModelProgressNumGet = null;
        java.lang.String viewModelFansNumGet = null;
        int viewModelIsShowLiveVisibility = 0;
        boolean viewModelIsGFGet = false;
        boolean viewModelIsShowAvatarIconGet = false;
        boolean viewModelIsTutorGet = false;
        int viewModelIsShowBottomSmallBtnVisibility = 0;
        int viewModelIsShowBottomLargeBtnVisibility = 0;
        android.graphics.drawable.Drawable viewModelIsFocusDrawable = null;
        int viewModelIsPrettyShowVisibility = 0;
        int viewModelIsMeInvisible = 0;
        int viewModelIsMeVisible = 0;
        int viewModelIsMeGone = 0;
        float viewModelIsMePaddingBottom = 0f;
        int viewModelHeadNickShowVisibility = 0;
        int viewModelIsBoyTextColor = 0;
        android.graphics.drawable.Drawable viewModelIsBoyDrawableStart = null;
        android.graphics.drawable.Drawable viewModelIsBoyBackground = null;
        java.lang.String viewModelUserAvatarGet = null;
        java.lang.String viewModelFocusNumGet = null;
        float viewModelProgressSizeLargeTextSize = 0f;
        java.lang.CharSequence viewModelNicknameGet = null;
        int viewModelIsVisiblePublishDynamicFieldVisibility = 0;
        int viewModelIsProgresShowVisible = 0;
        int viewModelIsProgresShowGone = 0;
        int viewModelIsRealNameShowVisibility = 0;
        java.lang.String viewModelSexGet = null;
        java.lang.String viewModelMpLabelGet = null;
        java.lang.String viewModelDrawableBackgroundGet = null;

        // 0x3ffffffL covers bits 0 to 25, every bit this class sets. Each inner mask is one field
        // bit ORed with 0x3000000 (bits 24 and 25), so a new view model or invalidateAll reruns
        // every block. Example: if only isFocus changed, dirtyFlags is 0x200, and of the inner
        // tests only 0x3000200 matches.
        if ((dirtyFlags & 0x3ffffffL) != 0) {
            // isPublish chooses both the label text and the start drawable of mboundView26.
            if ((dirtyFlags & 0x3000001L) != 0) {
                android.databinding.ObservableBoolean viewModelIsPublish = null;
                boolean viewModelIsPublishGet = false;
                if (viewModel != null) {
                    // read viewModel.isPublish
                    viewModelIsPublish = viewModel.isPublish;
                }
                // Registers this binding on the current isPublish observable under local id 0,
                // replacing the old registration if the view model changed; passing null drops it.
                // This is what sends later set() calls to onFieldChange case 0.
                updateRegistration(0, viewModelIsPublish);
                if (viewModelIsPublish != null) {
                    viewModelIsPublishGet = viewModelIsPublish.get();
                }
                // Uses the same mask as the enclosing test. The bits set inside, all above bit 25,
                // only record in the local copy which branch was taken; every later test looks at
                // bits 0 to 25 alone, so they do not change which views are written.
                if ((dirtyFlags & 0x3000001L) != 0) {
                    if (viewModelIsPublishGet) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x20000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                // read viewModel.isPublish ? "发布" : "聊天"
                viewModelIsPublishText = ((viewModelIsPublishGet) ? ("发布") : ("聊天"));
                // read viewModel.isPublish ? @drawable/ic_add_otherhomepage : @drawable/ic_chat_otherhomepage
                viewModelIsPublishDrawable = ((viewModelIsPublishGet) ? (getDrawableFromResource(mboundView26, R.drawable.ic_add_otherhomepage)) : (getDrawableFromResource(mboundView26, R.drawable.ic_chat_otherhomepage)));
            }
            // progressNum is passed through as-is; if the view model or the field is null the text
            // stays null.
            if ((dirtyFlags & 0x3000002L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelProgressNum = null;
                if (viewModel != null) {
                    // read viewModel.progressNum
                    viewModelProgressNum = viewModel.progressNum;
                }
                updateRegistration(1, viewModelProgressNum);
                if (viewModelProgressNum != null) {
                    viewModelProgressNumGet = viewModelProgressNum.get();
                }
            }
            // fansNum is copied as-is for tvFansNum.
            if ((dirtyFlags & 0x3000004L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelFansNum = null;
                if (viewModel != null) {
                    // read viewModel.fansNum
                    viewModelFansNum = viewModel.fansNum;
                }
                updateRegistration(2, viewModelFansNum);
                if (viewModelFansNum != null) {
                    viewModelFansNumGet = viewModelFansNum.get();
                }
            }
            // isShowLive maps true to VISIBLE and false to GONE for mboundView7.
            if ((dirtyFlags & 0x3000008L) != 0) {
                android.databinding.ObservableBoolean viewModelIsShowLive = null;
                boolean viewModelIsShowLiveGet = false;
                if (viewModel != null) {
                    // read viewModel.isShowLive
                    viewModelIsShowLive = viewModel.isShowLive;
                }
                updateRegistration(3, viewModelIsShowLive);
                if (viewModelIsShowLive != null) {
                    viewModelIsShowLiveGet = viewModelIsShowLive.get();
                }
                if ((dirtyFlags & 0x3000008L) != 0) {
                    if (viewModelIsShowLiveGet) {
                        dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
                // read viewModel.isShowLive ? View.VISIBLE : View.GONE
                viewModelIsShowLiveVisibility = ((viewModelIsShowLiveGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0xb0 is bits 4, 5 and 7 (0x10 + 0x20 + 0x80). isGF, isShowAvatarIcon and isTutor are
            // read together because one adapter call takes all three, so a change to any one of
            // them recomputes and rewrites all three.
            if ((dirtyFlags & 0x30000b0L) != 0) {
                android.databinding.ObservableBoolean viewModelIsGF = null;
                android.databinding.ObservableBoolean viewModelIsShowAvatarIcon = null;
                android.databinding.ObservableBoolean viewModelIsTutor = null;
                if (viewModel != null) {
                    // read viewModel.isGF, viewModel.isShowAvatarIcon, viewModel.isTutor
                    viewModelIsGF = viewModel.isGF;
                    viewModelIsShowAvatarIcon = viewModel.isShowAvatarIcon;
                    viewModelIsTutor = viewModel.isTutor;
                }
                updateRegistration(4, viewModelIsGF);
                updateRegistration(5, viewModelIsShowAvatarIcon);
                // isTutor keeps local id 7 although it is read in this block;
                // isShowBottomSmallBtn, in the next block, holds id 6.
                updateRegistration(7, viewModelIsTutor);
                if (viewModelIsGF != null) {
                    viewModelIsGFGet = viewModelIsGF.get();
                }
                if (viewModelIsShowAvatarIcon != null) {
                    viewModelIsShowAvatarIconGet = viewModelIsShowAvatarIcon.get();
                }
                if (viewModelIsTutor != null) {
                    viewModelIsTutorGet = viewModelIsTutor.get();
                }
            }
            // isShowBottomSmallBtn maps true to VISIBLE and false to GONE for mboundView27.
            if ((dirtyFlags & 0x3000040L) != 0) {
                android.databinding.ObservableBoolean viewModelIsShowBottomSmallBtn = null;
                boolean viewModelIsShowBottomSmallBtnGet = false;
                if (viewModel != null) {
                    // read viewModel.isShowBottomSmallBtn
                    viewModelIsShowBottomSmallBtn = viewModel.isShowBottomSmallBtn;
                }
                updateRegistration(6, viewModelIsShowBottomSmallBtn);
                if (viewModelIsShowBottomSmallBtn != null) {
                    viewModelIsShowBottomSmallBtnGet = viewModelIsShowBottomSmallBtn.get();
                }
                if ((dirtyFlags & 0x3000040L) != 0) {
                    if (viewModelIsShowBottomSmallBtnGet) {
                        dirtyFlags |= 0x2000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                // read viewModel.isShowBottomSmallBtn ? View.VISIBLE : View.GONE
                viewModelIsShowBottomSmallBtnVisibility = ((viewModelIsShowBottomSmallBtnGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isShowBottomLargeBtn maps true to VISIBLE and false to GONE for mboundView25.
            if ((dirtyFlags & 0x3000100L) != 0) {
                android.databinding.ObservableBoolean viewModelIsShowBottomLargeBtn = null;
                boolean viewModelIsShowBottomLargeBtnGet = false;
                if (viewModel != null) {
                    // read viewModel.isShowBottomLargeBtn
                    viewModelIsShowBottomLargeBtn = viewModel.isShowBottomLargeBtn;
                }
                updateRegistration(8, viewModelIsShowBottomLargeBtn);
                if (viewModelIsShowBottomLargeBtn != null) {
                    viewModelIsShowBottomLargeBtnGet = viewModelIsShowBottomLargeBtn.get();
                }
                if ((dirtyFlags & 0x3000100L) != 0) {
                    if (viewModelIsShowBottomLargeBtnGet) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // read viewModel.isShowBottomLargeBtn ? View.VISIBLE : View.GONE
                viewModelIsShowBottomLargeBtnVisibility = ((viewModelIsShowBottomLargeBtnGet) ? (View.VISIBLE) : (View.GONE));
            }
            // isFocus true yields ic_btn_unfocus and false yields ic_btn_addfocus; either drawable
            // is loaded through mboundView18's context on every pass that runs this block.
            if ((dirtyFlags & 0x3000200L) != 0) {
                android.databinding.ObservableBoolean viewModelIsFocus = null;
                boolean viewModelIsFocusGet = false;
                if (viewModel != null) {
                    // read viewModel.isFocus
                    viewModelIsFocus = viewModel.isFocus;
                }
                updateRegistration(9, viewModelIsFocus);
                if (viewModelIsFocus != null) {
                    viewModelIsFocusGet = viewModelIsFocus.get();
                }
                if ((dirtyFlags & 0x3000200L) != 0) {
                    if (viewModelIsFocusGet) {
                        dirtyFlags |= 0x8000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                // read viewModel.isFocus ? @drawable/ic_btn_unfocus : @drawable/ic_btn_addfocus
                viewModelIsFocusDrawable = ((viewModelIsFocusGet) ? (getDrawableFromResource(mboundView18, R.drawable.ic_btn_unfocus)) : (getDrawableFromResource(mboundView18, R.drawable.ic_btn_addfocus)));
            }
            // isPrettyShow maps true to VISIBLE and false to GONE for ivPrettynum.
            if ((dirtyFlags & 0x3000400L) != 0) {
                android.databinding.ObservableBoolean viewModelIsPrettyShow = null;
                boolean viewModelIsPrettyShowGet = false;
                if (viewModel != null) {
                    // read viewModel.isPrettyShow
                    viewModelIsPrettyShow = viewModel.isPrettyShow;
                }
                updateRegistration(10, viewModelIsPrettyShow);
                if (viewModelIsPrettyShow != null) {
                    viewModelIsPrettyShowGet = viewModelIsPrettyShow.get();
                }
                if ((dirtyFlags & 0x3000400L) != 0) {
                    if (viewModelIsPrettyShowGet) {
                        dirtyFlags |= 0x800000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // read viewModel.isPrettyShow ? View.VISIBLE : View.GONE
                viewModelIsPrettyShowVisibility = ((viewModelIsPrettyShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            // One flag drives four visibilities and a padding. With isMe true, mboundView18 and
            // mboundView5 are GONE, mboundView20 is INVISIBLE, tvBtnOperation is VISIBLE and the
            // pager's bottom padding comes from dimen_0dp; with false each visibility flips and
            // dimen_50dp is used.
            if ((dirtyFlags & 0x3000800L) != 0) {
                android.databinding.ObservableBoolean viewModelIsMe = null;
                boolean viewModelIsMeGet = false;
                if (viewModel != null) {
                    // read viewModel.isMe
                    viewModelIsMe = viewModel.isMe;
                }
                updateRegistration(11, viewModelIsMe);
                if (viewModelIsMe != null) {
                    viewModelIsMeGet = viewModelIsMe.get();
                }
                if ((dirtyFlags & 0x3000800L) != 0) {
                    if (viewModelIsMeGet) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
                        dirtyFlags |= 0x8000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // read viewModel.isMe ? View.INVISIBLE : View.VISIBLE
                viewModelIsMeInvisible = ((viewModelIsMeGet) ? (View.INVISIBLE) : (View.VISIBLE));
                // read viewModel.isMe ? View.VISIBLE : View.GONE
                viewModelIsMeVisible = ((viewModelIsMeGet) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isMe ? View.GONE : View.VISIBLE
                viewModelIsMeGone = ((viewModelIsMeGet) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.isMe ? @dimen/dimen_0dp : @dimen/dimen_50dp
                viewModelIsMePaddingBottom = ((viewModelIsMeGet) ? (viewpagerOtherHomepage.getResources().getDimension(R.dimen.dimen_0dp)) : (viewpagerOtherHomepage.getResources().getDimension(R.dimen.dimen_50dp)));
            }
            // headNickShow maps true to VISIBLE and false to GONE for mboundView3.
            if ((dirtyFlags & 0x3001000L) != 0) {
                android.databinding.ObservableBoolean viewModelHeadNickShow = null;
                boolean viewModelHeadNickShowGet = false;
                if (viewModel != null) {
                    // read viewModel.headNickShow
                    viewModelHeadNickShow = viewModel.headNickShow;
                }
                updateRegistration(12, viewModelHeadNickShow);
                if (viewModelHeadNickShow != null) {
                    viewModelHeadNickShowGet = viewModelHeadNickShow.get();
                }
                if ((dirtyFlags & 0x3001000L) != 0) {
                    if (viewModelHeadNickShowGet) {
                        dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000000000000L;
                    }
                }
                // read viewModel.headNickShow ? View.VISIBLE : View.GONE
                viewModelHeadNickShowVisibility = ((viewModelHeadNickShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            // With isBoy true, tvLabelAge gets color_ffe552, icon_boy_blue_2_2 and
            // bg_dynamic_details_age; with false it gets color_333333, icon_girl_pink_2_2 and
            // bg_dynamic_details_age_girl, all resolved through tvLabelAge's context.
            if ((dirtyFlags & 0x3002000L) != 0) {
                android.databinding.ObservableBoolean viewModelIsBoy = null;
                boolean viewModelIsBoyGet = false;
                if (viewModel != null) {
                    // read viewModel.isBoy
                    viewModelIsBoy = viewModel.isBoy;
                }
                updateRegistration(13, viewModelIsBoy);
                if (viewModelIsBoy != null) {
                    viewModelIsBoyGet = viewModelIsBoy.get();
                }
                if ((dirtyFlags & 0x3002000L) != 0) {
                    if (viewModelIsBoyGet) {
                        dirtyFlags |= 0x80000000000L;
                        dirtyFlags |= 0x200000000000L;
                        dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000L;
                        dirtyFlags |= 0x100000000000L;
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // read viewModel.isBoy ? @color/color_ffe552 : @color/color_333333
                viewModelIsBoyTextColor = ((viewModelIsBoyGet) ? (getColorFromResource(tvLabelAge, R.color.color_ffe552)) : (getColorFromResource(tvLabelAge, R.color.color_333333)));
                // read viewModel.isBoy ? @drawable/icon_boy_blue_2_2 : @drawable/icon_girl_pink_2_2
                viewModelIsBoyDrawableStart = ((viewModelIsBoyGet) ? (getDrawableFromResource(tvLabelAge, R.drawable.icon_boy_blue_2_2)) : (getDrawableFromResource(tvLabelAge, R.drawable.icon_girl_pink_2_2)));
                // read viewModel.isBoy ? @drawable/bg_dynamic_details_age : @drawable/bg_dynamic_details_age_girl
                viewModelIsBoyBackground = ((viewModelIsBoyGet) ? (getDrawableFromResource(tvLabelAge, R.drawable.bg_dynamic_details_age)) : (getDrawableFromResource(tvLabelAge, R.drawable.bg_dynamic_details_age_girl)));
            }
            // userAvatar is copied as-is; ivAvatar's setImage receives null when it is absent.
            if ((dirtyFlags & 0x3004000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelUserAvatar = null;
                if (viewModel != null) {
                    // read viewModel.userAvatar
                    viewModelUserAvatar = viewModel.userAvatar;
                }
                updateRegistration(14, viewModelUserAvatar);
                if (viewModelUserAvatar != null) {
                    viewModelUserAvatarGet = viewModelUserAvatar.get();
                }
            }
            // focusNum is copied as-is and goes to tvLikeNum, not to a focus-named view.
            if ((dirtyFlags & 0x3008000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelFocusNum = null;
                if (viewModel != null) {
                    // read viewModel.focusNum
                    viewModelFocusNum = viewModel.focusNum;
                }
                updateRegistration(15, viewModelFocusNum);
                if (viewModelFocusNum != null) {
                    viewModelFocusNumGet = viewModelFocusNum.get();
                }
            }
            // progressSizeLarge picks text_size_20sp or text_size_12sp; getDimension converts the
            // resource to a pixel float before it is applied.
            if ((dirtyFlags & 0x3010000L) != 0) {
                android.databinding.ObservableBoolean viewModelProgressSizeLarge = null;
                boolean viewModelProgressSizeLargeGet = false;
                if (viewModel != null) {
                    // read viewModel.progressSizeLarge
                    viewModelProgressSizeLarge = viewModel.progressSizeLarge;
                }
                updateRegistration(16, viewModelProgressSizeLarge);
                if (viewModelProgressSizeLarge != null) {
                    viewModelProgressSizeLargeGet = viewModelProgressSizeLarge.get();
                }
                if ((dirtyFlags & 0x3010000L) != 0) {
                    if (viewModelProgressSizeLargeGet) {
                        dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                // read viewModel.progressSizeLarge ? @dimen/text_size_20sp : @dimen/text_size_12sp
                viewModelProgressSizeLargeTextSize = ((viewModelProgressSizeLargeGet) ? (mboundView24.getResources().getDimension(R.dimen.text_size_20sp)) : (mboundView24.getResources().getDimension(R.dimen.text_size_12sp)));
            }
            // nickname is a CharSequence field, so styled text reaches both nickname views
            // unchanged.
            if ((dirtyFlags & 0x3020000L) != 0) {
                android.databinding.ObservableField<java.lang.CharSequence> viewModelNickname = null;
                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                updateRegistration(17, viewModelNickname);
                if (viewModelNickname != null) {
                    viewModelNicknameGet = viewModelNickname.get();
                }
            }
            // isVisiblePublishDynamicField maps true to VISIBLE and false to GONE for
            // releBtnPublish.
            if ((dirtyFlags & 0x3040000L) != 0) {
                android.databinding.ObservableBoolean viewModelIsVisiblePublishDynamicField = null;
                boolean viewModelIsVisiblePublishDynamicFieldGet = false;
                if (viewModel != null) {
                    // read viewModel.isVisiblePublishDynamicField
                    viewModelIsVisiblePublishDynamicField = viewModel.isVisiblePublishDynamicField;
                }
                updateRegistration(18, viewModelIsVisiblePublishDynamicField);
                if (viewModelIsVisiblePublishDynamicField != null) {
                    viewModelIsVisiblePublishDynamicFieldGet = viewModelIsVisiblePublishDynamicField.get();
                }
                // read viewModel.isVisiblePublishDynamicField ? View.VISIBLE : View.GONE
                viewModelIsVisiblePublishDynamicFieldVisibility = ((viewModelIsVisiblePublishDynamicFieldGet) ? (View.VISIBLE) : (View.GONE));
            }
            // One flag yields two opposite values: with isProgresShow true, circleProgressbar and
            // mboundView24 are VISIBLE and ivPublishDynamic is GONE; with false the reverse.
            if ((dirtyFlags & 0x3080000L) != 0) {
                android.databinding.ObservableBoolean viewModelIsProgresShow = null;
                boolean viewModelIsProgresShowGet = false;
                if (viewModel != null) {
                    // read viewModel.isProgresShow
                    viewModelIsProgresShow = viewModel.isProgresShow;
                }
                updateRegistration(19, viewModelIsProgresShow);
                if (viewModelIsProgresShow != null) {
                    viewModelIsProgresShowGet = viewModelIsProgresShow.get();
                }
                if ((dirtyFlags & 0x3080000L) != 0) {
                    if (viewModelIsProgresShowGet) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // read viewModel.isProgresShow ? View.VISIBLE : View.GONE
                viewModelIsProgresShowVisible = ((viewModelIsProgresShowGet) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.isProgresShow ? View.GONE : View.VISIBLE
                viewModelIsProgresShowGone = ((viewModelIsProgresShowGet) ? (View.GONE) : (View.VISIBLE));
            }
            // isRealNameShow maps true to VISIBLE and false to GONE for ivReal.
            if ((dirtyFlags & 0x3100000L) != 0) {
                android.databinding.ObservableBoolean viewModelIsRealNameShow = null;
                boolean viewModelIsRealNameShowGet = false;
                if (viewModel != null) {
                    // read viewModel.isRealNameShow
                    viewModelIsRealNameShow = viewModel.isRealNameShow;
                }
                updateRegistration(20, viewModelIsRealNameShow);
                if (viewModelIsRealNameShow != null) {
                    viewModelIsRealNameShowGet = viewModelIsRealNameShow.get();
                }
                if ((dirtyFlags & 0x3100000L) != 0) {
                    if (viewModelIsRealNameShowGet) {
                        dirtyFlags |= 0x80000000000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
                // read viewModel.isRealNameShow ? View.VISIBLE : View.GONE
                viewModelIsRealNameShowVisibility = ((viewModelIsRealNameShowGet) ? (View.VISIBLE) : (View.GONE));
            }
            // sex is copied as-is into tvLabelAge's text.
            if ((dirtyFlags & 0x3200000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelSex = null;
                if (viewModel != null) {
                    // read viewModel.sex
                    viewModelSex = viewModel.sex;
                }
                updateRegistration(21, viewModelSex);
                if (viewModelSex != null) {
                    viewModelSexGet = viewModelSex.get();
                }
            }
            // mpLabel is copied as-is into mboundView12.
            if ((dirtyFlags & 0x3400000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelMpLabel = null;
                if (viewModel != null) {
                    // read viewModel.mpLabel
                    viewModelMpLabel = viewModel.mpLabel;
                }
                updateRegistration(22, viewModelMpLabel);
                if (viewModelMpLabel != null) {
                    viewModelMpLabelGet = viewModelMpLabel.get();
                }
            }
            // drawableBackground is copied as-is and later handed to setImage for ivBackground.
            if ((dirtyFlags & 0x3800000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelDrawableBackground = null;
                if (viewModel != null) {
                    // read viewModel.drawableBackground
                    viewModelDrawableBackground = viewModel.drawableBackground;
                }
                updateRegistration(23, viewModelDrawableBackground);
                if (viewModelDrawableBackground != null) {
                    viewModelDrawableBackgroundGet = viewModelDrawableBackground.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3080000L) != 0) {
            // Writes to views start here, in the order of the checks below; each check repeats the
            // mask of the block that derived its values.
            this.circleProgressbar.setVisibility(viewModelIsProgresShowVisible);
            this.ivPublishDynamic.setVisibility(viewModelIsProgresShowGone);
            this.mboundView24.setVisibility(viewModelIsProgresShowVisible);
        }
        if ((dirtyFlags & 0x30000b0L) != 0) {
            // The two 0 arguments are the same constants on every call; only the three booleans
            // vary.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.ivAvatar, viewModelIsShowAvatarIconGet, 0, 0, viewModelIsGFGet, viewModelIsTutorGet);
        }
        if ((dirtyFlags & 0x3004000L) != 0) {
            // Both drawable arguments are null on every call, and the string from userAvatar may
            // also be null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivAvatar, viewModelUserAvatarGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        // Only bit 25 attaches the listeners, which means after invalidateAll, including the
        // constructor's call; setViewModel alone does not reach this block.
        if ((dirtyFlags & 0x2000000L) != 0) {
            // listeners
            this.ivBack.setOnClickListener(mCallback237);
            this.ivBackground.setOnClickListener(mCallback236);
            this.ivMore.setOnClickListener(mCallback238);
            this.ivPublishDynamic.setOnClickListener(mCallback246);
            this.mboundView14.setOnClickListener(mCallback241);
            this.mboundView16.setOnClickListener(mCallback243);
            this.mboundView18.setOnClickListener(mCallback245);
            this.mboundView25.setOnClickListener(mCallback247);
            this.mboundView28.setOnClickListener(mCallback248);
            this.mboundView29.setOnClickListener(mCallback249);
            this.mboundView5.setOnClickListener(mCallback239);
            this.tvBtnOperation.setOnClickListener(mCallback244);
            this.tvFansNum.setOnClickListener(mCallback240);
            this.tvLikeNum.setOnClickListener(mCallback242);
        }
        // Same adapter as the avatar image, again with both drawable arguments null.
        if ((dirtyFlags & 0x3800000L) != 0) {
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivBackground, viewModelDrawableBackgroundGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x3000400L) != 0) {
            this.ivPrettynum.setVisibility(viewModelIsPrettyShowVisibility);
        }
        if ((dirtyFlags & 0x3100000L) != 0) {
            this.ivReal.setVisibility(viewModelIsRealNameShowVisibility);
        }
        if ((dirtyFlags & 0x3400000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, viewModelMpLabelGet);
        }
        if ((dirtyFlags & 0x3000200L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView18, viewModelIsFocusDrawable);
        }
        if ((dirtyFlags & 0x3000800L) != 0) {
            // Each of these uses the value for isMe chosen above: GONE for mboundView18 and
            // mboundView5, INVISIBLE for mboundView20, and the reverse pattern for tvBtnOperation.
            this.mboundView18.setVisibility(viewModelIsMeGone);
            this.mboundView20.setVisibility(viewModelIsMeInvisible);
            this.mboundView5.setVisibility(viewModelIsMeGone);
            this.tvBtnOperation.setVisibility(viewModelIsMeVisible);
            // The padding value is already in pixels from getDimension.
            android.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.viewpagerOtherHomepage, viewModelIsMePaddingBottom);
        }
        // mboundView24 is written by three separate checks keyed by bits 19, 16 and 1 (visibility,
        // size, text), so a text change leaves its size untouched.
        if ((dirtyFlags & 0x3010000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView24, viewModelProgressSizeLargeTextSize);
        }
        if ((dirtyFlags & 0x3000002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModelProgressNumGet);
        }
        if ((dirtyFlags & 0x3000100L) != 0) {
            this.mboundView25.setVisibility(viewModelIsShowBottomLargeBtnVisibility);
        }
        // Drawable and text are always written together, so the icon cannot fall out of step with
        // the label.
        if ((dirtyFlags & 0x3000001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView26, viewModelIsPublishDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, viewModelIsPublishText);
        }
        if ((dirtyFlags & 0x3000040L) != 0) {
            this.mboundView27.setVisibility(viewModelIsShowBottomSmallBtnVisibility);
        }
        // One nickname value is written to both views in the same step.
        if ((dirtyFlags & 0x3020000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelNicknameGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x3001000L) != 0) {
            this.mboundView3.setVisibility(viewModelHeadNickShowVisibility);
        }
        if ((dirtyFlags & 0x3000008L) != 0) {
            this.mboundView7.setVisibility(viewModelIsShowLiveVisibility);
        }
        if ((dirtyFlags & 0x3040000L) != 0) {
            this.releBtnPublish.setVisibility(viewModelIsVisiblePublishDynamicFieldVisibility);
        }
        if ((dirtyFlags & 0x3000004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNum, viewModelFansNumGet);
        }
        // The isBoy styling and the sex text from the later check are independent, so either can
        // change without rewriting the other.
        if ((dirtyFlags & 0x3002000L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLabelAge, viewModelIsBoyBackground);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.tvLabelAge, viewModelIsBoyDrawableStart);
            this.tvLabelAge.setTextColor(viewModelIsBoyTextColor);
        }
        if ((dirtyFlags & 0x3200000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabelAge, viewModelSexGet);
        }
        // Last write of the pass; after this the views match the snapshot taken at the start.
        if ((dirtyFlags & 0x3008000L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeNum, viewModelFocusNumGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Receives every click from the 14 listeners, with sourceId being the number each was
        // built with in the constructor. Each case reads mViewModel at click time and does nothing
        // if it is null, so clicks before setViewModel, or after it is set to null, are ignored.
        // Two pairs share a target: ids 5 and 6 call clickFans, and ids 7 and 8 call
        // clickAttention.
        switch(sourceId) {
            // Id 1 comes from ivBackground.
            case 1: {
                // Copied to a local so that the null check and the call use the same reference.
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.changeBackground();
                }
                break;
            }
            // Id 2 comes from ivBack.
            case 2: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.finish();
                }
                break;
            }
            // Id 3 comes from ivMore.
            case 3: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickMore();
                }
                break;
            }
            // Id 4 comes from mboundView5, which is hidden when isMe is true.
            case 4: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickReward();
                }
                break;
            }
            // Id 5 comes from tvFansNum.
            case 5: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickFans();
                }
                break;
            }
            // Id 6 comes from mboundView14.
            case 6: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickFans();
                }
                break;
            }
            // Id 7 comes from tvLikeNum.
            case 7: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickAttention();
                }
                break;
            }
            // Id 8 comes from mboundView16.
            case 8: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clickAttention();
                }
                break;
            }
            // Id 9 comes from tvBtnOperation, which is visible only when isMe is true.
            case 9: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.editPersonalData();
                }
                break;
            }
            // Id 10 comes from mboundView18, the focus button hidden when isMe is true.
            case 10: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.addFocus();
                }
                break;
            }
            // Id 11 comes from ivPublishDynamic.
            case 11: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.dynamicPublish();
                }
                break;
            }
            // Id 12 comes from mboundView25.
            case 12: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.publishAndChat();
                }
                break;
            }
            // Id 13 comes from mboundView28.
            case 13: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.goToChat();
                }
                break;
            }
            // Id 14 comes from mboundView29; any other id falls through the switch and is ignored.
            case 14: {
                cn.welbenix.mapgo.vm.activity.OthersHomePageVM viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.doOrder();
                }
                break;
            }
        }
    }

    /**
     * Uses DataBindingUtil's default component and inflates without a parent.
     */
    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, then goes through bind, so the root tag
     * check applies here too.
     */
    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_others_home_page, null, false), bindingComponent);
    }
    /**
     * Uses DataBindingUtil's default component and forwards the parent and attach choice
     * unchanged.
     */
    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout and builds this binding; with attachToRoot true the
     * inflated layout is added to root.
     */
    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOthersHomePageBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_others_home_page, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be this layout's root, carrying the tag shown below. Any other view, including one
     * with a null tag, throws a RuntimeException whose message includes the tag it found, so a
     * null tag prints as null.
     */
    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityOthersHomePageBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_others_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Building the binding runs invalidateAll, so the first pass is already scheduled when
        // this returns.
        return new ActivityOthersHomePageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isPublish
        flag 1 (0x2L): viewModel.progressNum
        flag 2 (0x4L): viewModel.fansNum
        flag 3 (0x8L): viewModel.isShowLive
        flag 4 (0x10L): viewModel.isGF
        flag 5 (0x20L): viewModel.isShowAvatarIcon
        flag 6 (0x40L): viewModel.isShowBottomSmallBtn
        flag 7 (0x80L): viewModel.isTutor
        flag 8 (0x100L): viewModel.isShowBottomLargeBtn
        flag 9 (0x200L): viewModel.isFocus
        flag 10 (0x400L): viewModel.isPrettyShow
        flag 11 (0x800L): viewModel.isMe
        flag 12 (0x1000L): viewModel.headNickShow
        flag 13 (0x2000L): viewModel.isBoy
        flag 14 (0x4000L): viewModel.userAvatar
        flag 15 (0x8000L): viewModel.focusNum
        flag 16 (0x10000L): viewModel.progressSizeLarge
        flag 17 (0x20000L): viewModel.nickname
        flag 18 (0x40000L): viewModel.isVisiblePublishDynamicField
        flag 19 (0x80000L): viewModel.isProgresShow
        flag 20 (0x100000L): viewModel.isRealNameShow
        flag 21 (0x200000L): viewModel.sex
        flag 22 (0x400000L): viewModel.mpLabel
        flag 23 (0x800000L): viewModel.drawableBackground
        flag 24 (0x1000000L): viewModel
        flag 25 (0x2000000L): null
    flag mapping end*/
}
