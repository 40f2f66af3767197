/*
 * Binds the views of the live-finish screen to a LiveFinishVM. The constructor captures 28 views
 * from the inflated layout and builds nine click callbacks. executeBindings copies seven
 * observable fields of the view model into texts, an image, visibilities and the styling of
 * tvLiveBack. A single bit mask, mDirtyFlags, is shared by the change hooks and executeBindings:
 * setViewModel, invalidateAll and onFieldChange set bits under the instance lock and schedule a
 * pass, and executeBindings takes and zeroes the mask, then refreshes only the views whose bits
 * are set. Clicks come back through _internalCallbackOnClick, which routes each source id to a
 * view model method and does nothing while no view model is set.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.live.R;
import cn.welbenix.live.vm.LiveFinishVM;

/**
 * Implements OnClickListener.Listener so that each per-view OnClickListener built in the
 * constructor calls back into this binding with its own source id, and a single switch can
 * dispatch every click.
 */
public class ActivityLiveFinishBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to the slot in the bindings array where mapBindings stores that
     * view; these nine views, slots 19 to 27, carry no bound expressions and are found by their id
     * only.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_live_end_title, 19);
        sViewsWithIds.put(R.id.tv_live_end_prompt, 20);
        sViewsWithIds.put(R.id.tv_live_last_time, 21);
        sViewsWithIds.put(R.id.tv_share_towhere, 22);
        sViewsWithIds.put(R.id.tv_viewnum_ins, 23);
        sViewsWithIds.put(R.id.tv_fans_ins, 24);
        sViewsWithIds.put(R.id.tv_good_ins, 25);
        sViewsWithIds.put(R.id.guideline_left, 26);
        sViewsWithIds.put(R.id.guideline_right, 27);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clLiveLastCloseView;
    @NonNull
    public final android.support.constraint.ConstraintLayout clLiveNowCloseView;
    @NonNull
    public final android.support.constraint.ConstraintLayout clRootView;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivLiveEndAvatar;
    /**
     * Private and not exposed to callers; group17 and group18 always receive the same visibility,
     * derived from isNormalUser.
     */
    @NonNull
    private final Group group17;
    @NonNull
    private final Group group18;
    @NonNull
    public final ImageView shareQq;
    @NonNull
    public final ImageView shareQzone;
    @NonNull
    public final ImageView shareSina;
    @NonNull
    public final ImageView shareWechat;
    @NonNull
    public final ImageView shareWechatcircle;
    @NonNull
    public final TextView tvFans;
    @NonNull
    public final TextView tvFansIns;
    @NonNull
    public final TextView tvGood;
    @NonNull
    public final TextView tvGoodIns;
    @NonNull
    public final TextView tvLiveBack;
    @NonNull
    public final TextView tvLiveEndPrompt;
    @NonNull
    public final TextView tvLiveEndTitle;
    @NonNull
    public final TextView tvLiveFocus;
    @NonNull
    public final TextView tvLiveLastTime;
    @NonNull
    public final TextView tvShareTowhere;
    @NonNull
    public final TextView tvTotalTime;
    @NonNull
    public final TextView tvViewnum;
    @NonNull
    public final TextView tvViewnumIns;
    // variables
    @Nullable
    private LiveFinishVM mViewModel;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x100.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityLiveFinishBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, matching the registration ids 0 to 6 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 7);
        // Sizes the result for 28 views, slots 0 to 27; views absent from sViewsWithIds occupy
        // slots 0 to 18.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.clLiveLastCloseView = (android.support.constraint.ConstraintLayout) bindings[5];
        // Clears the view's tag once the view has been captured, so that only the root keeps a tag
        // used by the library.
        this.clLiveLastCloseView.setTag(null);
        this.clLiveNowCloseView = (android.support.constraint.ConstraintLayout) bindings[3];
        this.clLiveNowCloseView.setTag(null);
        this.clRootView = (android.support.constraint.ConstraintLayout) bindings[0];
        this.clRootView.setTag(null);
        // The guidelines, like the other views found through sViewsWithIds, get no setTag call.
        this.guidelineLeft = (Guideline) bindings[26];
        this.guidelineRight = (Guideline) bindings[27];
        this.ivBack = (ImageView) bindings[2];
        this.ivBack.setTag(null);
        this.ivBg = (ImageView) bindings[1];
        this.ivBg.setTag(null);
        this.ivLiveEndAvatar = (ImageView) bindings[6];
        this.ivLiveEndAvatar.setTag(null);
        this.group17 = (Group) bindings[17];
        this.group17.setTag(null);
        this.group18 = (Group) bindings[18];
        this.group18.setTag(null);
        this.shareQq = (ImageView) bindings[12];
        this.shareQq.setTag(null);
        this.shareQzone = (ImageView) bindings[13];
        this.shareQzone.setTag(null);
        this.shareSina = (ImageView) bindings[9];
        this.shareSina.setTag(null);
        this.shareWechat = (ImageView) bindings[11];
        this.shareWechat.setTag(null);
        this.shareWechatcircle = (ImageView) bindings[10];
        this.shareWechatcircle.setTag(null);
        this.tvFans = (TextView) bindings[15];
        this.tvFans.setTag(null);
        this.tvFansIns = (TextView) bindings[24];
        this.tvGood = (TextView) bindings[16];
        this.tvGood.setTag(null);
        this.tvGoodIns = (TextView) bindings[25];
        this.tvLiveBack = (TextView) bindings[8];
        this.tvLiveBack.setTag(null);
        this.tvLiveEndPrompt = (TextView) bindings[20];
        this.tvLiveEndTitle = (TextView) bindings[19];
        this.tvLiveFocus = (TextView) bindings[7];
        this.tvLiveFocus.setTag(null);
        this.tvLiveLastTime = (TextView) bindings[21];
        this.tvShareTowhere = (TextView) bindings[22];
        this.tvTotalTime = (TextView) bindings[4];
        this.tvTotalTime.setTag(null);
        this.tvViewnum = (TextView) bindings[14];
        this.tvViewnum.setTag(null);
        this.tvViewnumIns = (TextView) bindings[23];
        // Links the root view to this binding so that the library can find the binding again from
        // the view.
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 7);
        mCallback6 = new OnClickListener(this, 9);
        mCallback3 = new OnClickListener(this, 5);
        mCallback4 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 8);
        mCallback8 = new OnClickListener(this, 4);
        mCallback9 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 2);
        // Schedules the first full pass, so that views and listeners are filled before the screen
        // relies on them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; flag 8 (0x100) is part of every mask tested in
                // executeBindings, so the next pass recomputes every value and re-attaches all
                // click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the mask returns to 0 only when executeBindings takes
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((LiveFinishVM) variable);
        }
        else {
            // Any other variable id is reported as not handled, leaving the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model without observing it directly; setting flag 7 (0x80), which every field
     * mask contains, makes the next pass re-read all seven fields and move each registration to
     * the new model's objects.
     */
    public void setViewModel(@Nullable LiveFinishVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that property id 5, the viewModel variable, changed
        // before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public LiveFinishVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and each
        // slot sets one bit from 0x1 to 0x40; returning true tells the caller that a rebind is
        // needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDuration((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelGetMoney((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsNormalUser((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsExistRoom((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelNewFans((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelSeePeople((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDuration(ObservableField<String> ViewModelDuration, int fieldId) {
        // Only fieldId 0, a change of the whole field value, marks the duration bit 0x1; any other
        // id is ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the duration hook, using bit 0x2 so that only tvGood is refreshed.
     */
    private boolean onChangeViewModelGetMoney(ObservableField<String> ViewModelGetMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 here triggers recomputation of all five isNormalUser-derived values in the next
     * pass.
     */
    private boolean onChangeViewModelIsNormalUser(ObservableField<Boolean> ViewModelIsNormalUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 here makes the next pass flip the two close-view containers.
     */
    private boolean onChangeViewModelIsExistRoom(ObservableField<Boolean> ViewModelIsExistRoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 here reloads only the background image of ivBg.
     */
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 here refreshes only tvFans.
     */
    private boolean onChangeViewModelNewFans(ObservableField<String> ViewModelNewFans, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 here refreshes only tvViewnum.
     */
    private boolean onChangeViewModelSeePeople(ObservableField<String> ViewModelSeePeople, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so a concurrent setViewModel cannot swap it in the
        // middle of the pass.
        cn.welbenix.live.vm.LiveFinishVM viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelDuration = null;
        java.lang.String viewModelDurationGet = null;
        ObservableField<java.lang.String> viewModelGetMoney = null;
        java.lang.String viewModelGetMoneyGet = null;
        ObservableField<java.lang.Boolean> viewModelIsNormalUser = null;
        java.lang.Boolean viewModelIsNormalUserGet = null;
        boolean safeUnboxViewModelIsNormalUserGet = false;
        int viewModelIsNormalUserIvBackVisibility = 0;
        int viewModelIsNormalUserGroupVisibility = 0;
        java.lang.String viewModelIsNormalUserTvLiveBackText = null;
        int viewModelIsNormalUserTvLiveBackTextColor = 0;
        Drawable viewModelIsNormalUserTvLiveBackBackground = null;
        ObservableField<java.lang.Boolean> viewModelIsExistRoom = null;
        java.lang.Boolean viewModelIsExistRoomGet = null;
        boolean safeUnboxViewModelIsExistRoomGet = false;
        int viewModelIsExistRoomLastCloseViewVisibility = 0;
        int viewModelIsExistRoomNowCloseViewVisibility = 0;
        ObservableField<java.lang.String> viewModelImage = null;
        java.lang.String viewModelImageGet = null;
        ObservableField<java.lang.String> viewModelNewFans = null;
        java.lang.String viewModelNewFansGet = null;
        ObservableField<java.lang.String> viewModelSeePeople = null;
        java.lang.String viewModelSeePeopleGet = null;

        // 0x1ff covers flags 0 through 8; with no bit set, no value is read and no view is
        // touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the duration bit 0x1 plus the view model bit 0x80 plus the full-pass bit
            // 0x100. Example: if only getMoney changed, dirtyFlags is 0x2, and 0x2 & 0x181 is 0,
            // so this block is skipped, while 0x2 & 0x182 is 0x2, so the getMoney block runs.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.duration
                        viewModelDuration = viewModel.duration;
                    }
                    // Registers slot 0 on the current field, which moves the observer off any
                    // previous object; passing null, when the model or the field is absent, simply
                    // leaves the slot unobserved.
                    updateRegistration(0, viewModelDuration);


                    // A null field leaves the text null, and that null is what tvTotalTime
                    // receives below.
                    if (viewModelDuration != null) {
                        // read viewModel.duration.get()
                        viewModelDurationGet = viewModelDuration.get();
                    }
            }
            // Same read-and-register sequence for getMoney on slot 1, feeding tvGood.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMoney
                        viewModelGetMoney = viewModel.getMoney;
                    }
                    updateRegistration(1, viewModelGetMoney);


                    if (viewModelGetMoney != null) {
                        // read viewModel.getMoney.get()
                        viewModelGetMoneyGet = viewModelGetMoney.get();
                    }
            }
            // isNormalUser feeds five outputs at once: the visibility of ivBack, the visibility
            // shared by both groups, and the text, text color and background of tvLiveBack.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isNormalUser
                        viewModelIsNormalUser = viewModel.isNormalUser;
                    }
                    updateRegistration(2, viewModelIsNormalUser);


                    // A null model, field or value unboxes to false, so the non-normal branch
                    // applies: ivBack gone, groups visible, the live_finish_live_back text, dark
                    // gray text color and the yellow background.
                    if (viewModelIsNormalUser != null) {
                        // read viewModel.isNormalUser.get()
                        viewModelIsNormalUserGet = viewModelIsNormalUser.get();
                    }


                    // read safeUnbox(viewModel.isNormalUser.get())
                    safeUnboxViewModelIsNormalUserGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsNormalUserGet);
                if((dirtyFlags & 0x184L) != 0) {
                    // These extra bits go into the local copy only, so they never reach
                    // mDirtyFlags or the next pass.
                    if(safeUnboxViewModelIsNormalUserGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read safeUnbox(viewModel.isNormalUser.get()) ? View.VISIBLE : View.GONE
                    viewModelIsNormalUserIvBackVisibility = ((safeUnboxViewModelIsNormalUserGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(viewModel.isNormalUser.get()) ? View.GONE : View.VISIBLE
                    viewModelIsNormalUserGroupVisibility = ((safeUnboxViewModelIsNormalUserGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(viewModel.isNormalUser.get()) ? @string/live_finish_live_remain : @string/live_finish_live_back
                    viewModelIsNormalUserTvLiveBackText = ((safeUnboxViewModelIsNormalUserGet) ? (tvLiveBack.getResources().getString(R.string.live_finish_live_remain)) : (tvLiveBack.getResources().getString(R.string.live_finish_live_back)));
                    // read safeUnbox(viewModel.isNormalUser.get()) ? @color/white : @color/darkgray
                    viewModelIsNormalUserTvLiveBackTextColor = ((safeUnboxViewModelIsNormalUserGet) ? (getColorFromResource(tvLiveBack, cn.welbenix.base.R.color.white)) : (getColorFromResource(tvLiveBack, cn.welbenix.mapgo.R.color.darkgray)));
                    // read safeUnbox(viewModel.isNormalUser.get()) ? @drawable/shape_recangle_darkgray : @drawable/shape_recangle_yellow
                    viewModelIsNormalUserTvLiveBackBackground = ((safeUnboxViewModelIsNormalUserGet) ? (getDrawableFromResource(tvLiveBack, R.drawable.shape_recangle_darkgray)) : (getDrawableFromResource(tvLiveBack, cn.welbenix.mapgo.R.drawable.shape_recangle_yellow)));
            }
            // isExistRoom selects exactly one of the two close-view containers: true shows
            // clLiveNowCloseView and hides clLiveLastCloseView, while false or null does the
            // reverse.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExistRoom
                        viewModelIsExistRoom = viewModel.isExistRoom;
                    }
                    updateRegistration(3, viewModelIsExistRoom);


                    if (viewModelIsExistRoom != null) {
                        // read viewModel.isExistRoom.get()
                        viewModelIsExistRoomGet = viewModelIsExistRoom.get();
                    }


                    // read safeUnbox(viewModel.isExistRoom.get())
                    safeUnboxViewModelIsExistRoomGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsExistRoomGet);
                // As with isNormalUser, the bits set in this branch stay in the local copy.
                if((dirtyFlags & 0x188L) != 0) {
                    if(safeUnboxViewModelIsExistRoomGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read safeUnbox(viewModel.isExistRoom.get()) ? View.GONE : View.VISIBLE
                    viewModelIsExistRoomLastCloseViewVisibility = ((safeUnboxViewModelIsExistRoomGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read safeUnbox(viewModel.isExistRoom.get()) ? View.VISIBLE : View.GONE
                    viewModelIsExistRoomNowCloseViewVisibility = ((safeUnboxViewModelIsExistRoomGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The image string of slot 4 is read here and later handed to setImageUri for ivBg.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.image;
                    }
                    updateRegistration(4, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            // The text of slot 5 is read here for tvFans.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.newFans
                        viewModelNewFans = viewModel.newFans;
                    }
                    updateRegistration(5, viewModelNewFans);


                    if (viewModelNewFans != null) {
                        // read viewModel.newFans.get()
                        viewModelNewFansGet = viewModelNewFans.get();
                    }
            }
            // The text of slot 6 is read here for tvViewnum.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seePeople
                        viewModelSeePeople = viewModel.seePeople;
                    }
                    updateRegistration(6, viewModelSeePeople);


                    if (viewModelSeePeople != null) {
                        // read viewModel.seePeople.get()
                        viewModelSeePeopleGet = viewModelSeePeople.get();
                    }
            }
        }
        // Each setter block tests the same mask as the block that computed its values, so a view
        // is only ever given values computed in this pass.
        if ((dirtyFlags & 0x188L) != 0) {

            this.clLiveLastCloseView.setVisibility(viewModelIsExistRoomLastCloseViewVisibility);
            this.clLiveNowCloseView.setVisibility(viewModelIsExistRoomNowCloseViewVisibility);
        }
        // Listeners are attached only on a full pass; replacing the view model leaves them in
        // place because each click reads mViewModel afresh.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivBack.setOnClickListener(mCallback9);
            this.ivLiveEndAvatar.setOnClickListener(mCallback7);
            this.shareQq.setOnClickListener(mCallback2);
            this.shareQzone.setOnClickListener(mCallback6);
            this.shareSina.setOnClickListener(mCallback3);
            this.shareWechat.setOnClickListener(mCallback5);
            this.shareWechatcircle.setOnClickListener(mCallback4);
            this.tvLiveBack.setOnClickListener(mCallback8);
            this.tvLiveFocus.setOnClickListener(mCallback1);
        }
        // Both groups take the single value viewModelIsNormalUserGroupVisibility, so they always
        // show or hide together and opposite to ivBack.
        if ((dirtyFlags & 0x184L) != 0) {

            this.ivBack.setVisibility(viewModelIsNormalUserIvBackVisibility);
            this.group17.setVisibility(viewModelIsNormalUserGroupVisibility);
            this.group18.setVisibility(viewModelIsNormalUserGroupVisibility);
            ViewBindingAdapter.setBackground(this.tvLiveBack, viewModelIsNormalUserTvLiveBackBackground);
            TextViewBindingAdapter.setText(this.tvLiveBack, viewModelIsNormalUserTvLiveBackText);
            this.tvLiveBack.setTextColor(viewModelIsNormalUserTvLiveBackTextColor);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Passes the string directly, so a null from an absent model or field also goes to
            // setImageUri.
            ImageViewBindingAdapter.setImageUri(this.ivBg, viewModelImageGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Null text from an absent newFans field is set as is.
            TextViewBindingAdapter.setText(this.tvFans, viewModelNewFansGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // getMoney fills tvGood.
            TextViewBindingAdapter.setText(this.tvGood, viewModelGetMoneyGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // duration fills tvTotalTime.
            TextViewBindingAdapter.setText(this.tvTotalTime, viewModelDurationGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // seePeople fills tvViewnum.
            TextViewBindingAdapter.setText(this.tvViewnum, viewModelSeePeopleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.live.vm.LiveFinishVM viewModel = mViewModel;



        // Ids 5 to 9 belong to the five share icons and all call share with the clicked view; 3 is
        // tvLiveFocus, 4 is tvLiveBack, 2 is the avatar and 1 is ivBack. An unknown id matches no
        // case and is ignored.
        switch(sourceId) {
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.share(callbackArg_0)
                if (viewModelJavaLangObjectNull) {


                    // Passing the clicked view lets the single share method tell which of the five
                    // icons was tapped.
                    viewModel.share(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.share(callbackArg_0)
                if (viewModelJavaLangObjectNull) {


                    viewModel.share(callbackArg_0);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.share(callbackArg_0)
                if (viewModelJavaLangObjectNull) {


                    viewModel.share(callbackArg_0);
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.share(callbackArg_0)
                if (viewModelJavaLangObjectNull) {


                    viewModel.share(callbackArg_0);
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.share(callbackArg_0)
                if (viewModelJavaLangObjectNull) {


                    viewModel.share(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.foucus()
                if (viewModelJavaLangObjectNull) {


                    // Reached from tvLiveFocus; with no view model set, the click does nothing.
                    viewModel.foucus();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.remainRoom()
                if (viewModelJavaLangObjectNull) {


                    // Reached from tvLiveBack, whose look is switched by isNormalUser.
                    viewModel.remainRoom();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.intentToPerson()
                if (viewModelJavaLangObjectNull) {


                    // Reached from ivLiveEndAvatar.
                    viewModel.intentToPerson();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel.finish()
                if (viewModelJavaLangObjectNull) {


                    // Reached from ivBack, which is visible only when isNormalUser is true.
                    viewModel.finish();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityLiveFinishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveFinishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates this binding for the layout and honors
        // root and attachToRoot.
        return android.databinding.DataBindingUtil.<ActivityLiveFinishBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_live_finish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiveFinishBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveFinishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches, then routes the view through bind, which
        // checks its tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_live_finish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiveFinishBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveFinishBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view that is not the root of this layout; the exception message carries the
        // tag actually found.
        if (!"layout/activity_live_finish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds the binding, which captures the views, creates the callbacks and schedules the
        // first full pass.
        return new ActivityLiveFinishBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.duration
        flag 1 (0x2L): viewModel.getMoney
        flag 2 (0x4L): viewModel.isNormalUser
        flag 3 (0x8L): viewModel.isExistRoom
        flag 4 (0x10L): viewModel.image
        flag 5 (0x20L): viewModel.newFans
        flag 6 (0x40L): viewModel.seePeople
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
