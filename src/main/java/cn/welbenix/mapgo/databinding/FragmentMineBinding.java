/*
 * Connects the views of the fragment_mine layout to a MineFragmentVM and a Useridentity. The
 * constructor maps 61 view slots from the inflated tree into fields, builds 22 numbered click
 * callbacks, and then asks for a full rebind. Bits are set in mDirtyFlags, and a rebind is
 * requested, when the view model or user model is set through its setter or when one of the view
 * model's ten observable fields fires. executeBindings takes and clears those bits under the lock,
 * reads only the values whose bits are set, and writes them into text, visibility, background,
 * image and listener properties. Clicks on the numbered callbacks land in
 * _internalCallbackOnClick, which forwards them to whatever view model is current at that moment.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.model.mine.UserInfoAndMoneyModel;
import cn.welbenix.mapgo.model.mine.Useridentity;
import cn.welbenix.mapgo.vm.fragment.MineFragmentVM;
import cn.welbenix.mapgo.widgets.ObservableScrollView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Implements OnClickListener.Listener so the 22 OnClickListener objects built in the constructor
 * can send every click back here, each tagged with its own numeric source id;
 * _internalCallbackOnClick turns that id into a view model call.
 */
public class FragmentMineBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped for this tree, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id instead of by a binding tag. Each id maps to its slot in the
     * bindings array, from 38 to 60, continuing after the tagged slots 0 to 37.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot count 61 passed to mapBindings in the constructor must stay above the highest
        // slot registered here, 60; adding an id with a higher slot needs that count raised too.
        sViewsWithIds.put(R.id.ll_circle_outside, 38);
        sViewsWithIds.put(R.id.ll_head, 39);
        sViewsWithIds.put(R.id.rl_title_layout, 40);
        sViewsWithIds.put(R.id.iv_mine_head_more, 41);
        sViewsWithIds.put(R.id.ll_tabwallet, 42);
        sViewsWithIds.put(R.id.tv_wallet, 43);
        sViewsWithIds.put(R.id.tv_income, 44);
        sViewsWithIds.put(R.id.ll_wallet, 45);
        sViewsWithIds.put(R.id.ll_income, 46);
        sViewsWithIds.put(R.id.rf_layout, 47);
        sViewsWithIds.put(R.id.scroll_view, 48);
        sViewsWithIds.put(R.id.rv_emotion, 49);
        sViewsWithIds.put(R.id.fr_attention, 50);
        sViewsWithIds.put(R.id.fr_family, 51);
        sViewsWithIds.put(R.id.fr_live_task, 52);
        sViewsWithIds.put(R.id.fr_my_daoju, 53);
        sViewsWithIds.put(R.id.go_live, 54);
        sViewsWithIds.put(R.id.go_tribe, 55);
        sViewsWithIds.put(R.id.fr_my_custemer, 56);
        sViewsWithIds.put(R.id.fr_my_question, 57);
        sViewsWithIds.put(R.id.fr_coupon, 58);
        sViewsWithIds.put(R.id.fr_center, 59);
        sViewsWithIds.put(R.id.rv_more_view, 60);
    }
    // views
    @NonNull
    public final FrameLayout flRoot;
    /**
     * Views found only through sViewsWithIds, such as this one and the other fr and go images, are
     * exposed for the fragment to use directly; no expression in executeBindings reads or writes
     * them.
     */
    @NonNull
    public final ImageView frAttention;
    @NonNull
    public final ImageView frCenter;
    @NonNull
    public final ImageView frCoupon;
    @NonNull
    public final ImageView frFamily;
    @NonNull
    public final ImageView frLiveTask;
    @NonNull
    public final ImageView frMyCustemer;
    @NonNull
    public final ImageView frMyDaoju;
    @NonNull
    public final ImageView frMyQuestion;
    @NonNull
    public final ImageView goLive;
    @NonNull
    public final ImageView goTribe;
    /**
     * Tagged slot 2. Its listener is the fixed callback with id 2, which calls startSearchEW on
     * the current view model.
     */
    @NonNull
    public final ImageView ivMineErwei;
    @NonNull
    public final ImageView ivMineHeadMore;
    /**
     * Tagged slot 3. Unlike the fixed callbacks, its listener comes from OnClickListenerImpl1 and
     * is swapped whenever the view model changes or a full rebind runs.
     */
    @NonNull
    public final ImageView ivMineQiandao;
    /**
     * Tagged slot 1. Its listener is the fixed callback with id 1, which calls startSetting.
     */
    @NonNull
    public final ImageView ivMineSetting;
    @NonNull
    public final RelativeLayout llCircleOutside;
    @NonNull
    public final LinearLayout llHead;
    @NonNull
    public final LinearLayout llIncome;
    @NonNull
    public final LinearLayout llTabwallet;
    @NonNull
    public final LinearLayout llWallet;
    /**
     * Each private mboundView field is a tagged view with no id of its own. Its number is its slot
     * in the bindings array; for example, mboundView10 is bindings[10] and receives callback id 4.
     */
    @NonNull
    private final RelativeLayout mboundView10;
    @NonNull
    private final LinearLayout mboundView13;
    /**
     * mboundView14, 16, 18, 20 and 22 show the user model's total, bubble, order profit, soap and
     * gift profit amounts, in that order.
     */
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final TextView mboundView20;
    @NonNull
    private final LinearLayout mboundView21;
    @NonNull
    private final TextView mboundView22;
    @NonNull
    private final RelativeLayout mboundView23;
    @NonNull
    private final RelativeLayout mboundView26;
    @NonNull
    private final RelativeLayout mboundView27;
    @NonNull
    private final RelativeLayout mboundView28;
    @NonNull
    private final RelativeLayout mboundView29;
    @NonNull
    private final RelativeLayout mboundView30;
    @NonNull
    private final RelativeLayout mboundView31;
    /**
     * Its visibility comes from viewModel.isShow with the sense inverted: true hides it with GONE,
     * and false, including the default when the view model is null, shows it.
     */
    @NonNull
    private final RelativeLayout mboundView33;
    @NonNull
    private final RelativeLayout mboundView34;
    @NonNull
    private final RelativeLayout mboundView35;
    @NonNull
    private final RelativeLayout mboundView36;
    /**
     * Its visibility follows viewModel.isShowEnd directly: true gives VISIBLE and false gives
     * GONE.
     */
    @NonNull
    private final LinearLayout mboundView37;
    /**
     * Its visibility follows viewModel.isShowQian: true gives VISIBLE and false gives GONE.
     */
    @NonNull
    private final View mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    public final SmartRefreshLayout rfLayout;
    @NonNull
    public final RelativeLayout rlIncome;
    /**
     * Its background is picked from two drawables by viewModel.isBoy.
     */
    @NonNull
    public final RelativeLayout rlSex;
    @NonNull
    public final RelativeLayout rlTitleLayout;
    @NonNull
    public final RelativeLayout rlWallet;
    @NonNull
    public final RecyclerView rvEmotion;
    @NonNull
    public final RecyclerView rvMoreView;
    /**
     * Receives both the image URL from viewModel.icon and a setIsShow call driven by isShowV, isGF
     * and isTeacher, through two separate adapter calls.
     */
    @NonNull
    public final SupCircleImageView scIm;
    @NonNull
    public final ObservableScrollView scrollView;
    /**
     * Its text comes from viewModel.sex. Its left drawable and text colour both come from
     * viewModel.isBoy.
     */
    @NonNull
    public final TextView tvHomePageSex;
    @NonNull
    public final TextView tvIncome;
    /**
     * tvLiveTitle, tvLoveTitle and tvOtherTitle all share one OnClickListenerImpl, which forwards
     * to clickReceiptRecord with the clicked view.
     */
    @NonNull
    public final TextView tvLiveTitle;
    @NonNull
    public final TextView tvLoveTitle;
    /**
     * Its text is viewModel.name, and becomes null when the view model or its name field is null.
     */
    @NonNull
    public final TextView tvMineNick;
    @NonNull
    public final TextView tvOtherTitle;
    @NonNull
    public final TextView tvWallet;
    // variables
    @Nullable
    private MineFragmentVM mViewModel;
    @Nullable
    private UserInfoAndMoneyModel mModel;
    /**
     * Supplies the five amount strings. They are read only when bit 0x1000 or the full-rebind bit
     * 0x2000 is set. No observer is registered on this object, so edits to its fields appear only
     * after setUsermodel or another full rebind.
     */
    @Nullable
    private Useridentity mUsermodel;
    // listeners
    private OnClickListenerImpl mViewModelClickReceiptRecordAndroidViewViewOnClickListener;
    /**
     * Cached listener objects, created on first use and then re-pointed at each new view model
     * through setValue. A rebind therefore reuses the same objects instead of allocating new ones.
     */
    private OnClickListenerImpl1 mViewModelClickMineFragmentRegisterAndroidViewViewOnClickListener;

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root's layout params are not
        // resolved against any container. bind then checks the tag and wraps the result.
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it. The cast holds as
        // long as fragment_mine maps to this class.
        return (FragmentMineBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(
            inflater, cn.welbenix.mapgo.R.layout.fragment_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of fragment_mine carries the tag layout/fragment_mine_0. Any other view fails
        // this check, including one whose tag is null; for example, a root inflated from a
        // different layout throws here with its own tag in the message.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
    /**
     * Captures every view once. mapBindings walks the root and fills a 61-slot array: tagged views
     * go to slots 0 to 37, and views with ids listed in sViewsWithIds go to slots 38 to 60. Each
     * slot is then cast to its field type.
     */
    public FragmentMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 reserves ten observable slots in the base class. This matches localFieldId 0 to 9
        // in onFieldChange and the first argument of each updateRegistration call in
        // executeBindings.
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds);
        this.flRoot = (FrameLayout) bindings[0];
        // Tags that were used to find views are cleared once the view is captured. Views found
        // only by id, such as frAttention, keep their tags.
        this.flRoot.setTag(null);
        this.frAttention = (ImageView) bindings[50];
        this.frCenter = (ImageView) bindings[59];
        this.frCoupon = (ImageView) bindings[58];
        this.frFamily = (ImageView) bindings[51];
        this.frLiveTask = (ImageView) bindings[52];
        this.frMyCustemer = (ImageView) bindings[56];
        this.frMyDaoju = (ImageView) bindings[53];
        this.frMyQuestion = (ImageView) bindings[57];
        this.goLive = (ImageView) bindings[54];
        this.goTribe = (ImageView) bindings[55];
        this.ivMineErwei = (ImageView) bindings[2];
        this.ivMineErwei.setTag(null);
        this.ivMineHeadMore = (ImageView) bindings[41];
        this.ivMineQiandao = (ImageView) bindings[3];
        this.ivMineQiandao.setTag(null);
        this.ivMineSetting = (ImageView) bindings[1];
        this.ivMineSetting.setTag(null);
        this.llCircleOutside = (RelativeLayout) bindings[38];
        this.llHead = (LinearLayout) bindings[39];
        this.llIncome = (LinearLayout) bindings[46];
        this.llTabwallet = (LinearLayout) bindings[42];
        this.llWallet = (LinearLayout) bindings[45];
        this.mboundView10 = (RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (RelativeLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView26 = (RelativeLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (RelativeLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (RelativeLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (RelativeLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView30 = (RelativeLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (RelativeLayout) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView33 = (RelativeLayout) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (RelativeLayout) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (RelativeLayout) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (RelativeLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (LinearLayout) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.rfLayout = (SmartRefreshLayout) bindings[47];
        this.rlIncome = (RelativeLayout) bindings[12];
        this.rlIncome.setTag(null);
        this.rlSex = (RelativeLayout) bindings[8];
        this.rlSex.setTag(null);
        this.rlTitleLayout = (RelativeLayout) bindings[40];
        this.rlWallet = (RelativeLayout) bindings[11];
        this.rlWallet.setTag(null);
        this.rvEmotion = (RecyclerView) bindings[49];
        this.rvMoreView = (RecyclerView) bindings[60];
        this.scIm = (SupCircleImageView) bindings[6];
        this.scIm.setTag(null);
        this.scrollView = (ObservableScrollView) bindings[48];
        this.tvHomePageSex = (TextView) bindings[9];
        this.tvHomePageSex.setTag(null);
        this.tvIncome = (TextView) bindings[44];
        this.tvLiveTitle = (TextView) bindings[25];
        this.tvLiveTitle.setTag(null);
        this.tvLoveTitle = (TextView) bindings[24];
        this.tvLoveTitle.setTag(null);
        this.tvMineNick = (TextView) bindings[7];
        this.tvMineNick.setTag(null);
        this.tvOtherTitle = (TextView) bindings[32];
        this.tvOtherTitle.setTag(null);
        this.tvWallet = (TextView) bindings[43];
        // Stores this binding on the root view so DataBindingUtil can return it later for the same
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 3);
        // Each listener carries the source id that _internalCallbackOnClick switches on.
        // mCallbackN always carries id N minus 24; for example, mCallback39 carries 15, which
        // calls goTaskCenter, and mCallback25 carries 1.
        mCallback39 = new OnClickListener(this, 15);
        mCallback28 = new OnClickListener(this, 4);
        mCallback25 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 13);
        mCallback38 = new OnClickListener(this, 14);
        mCallback26 = new OnClickListener(this, 2);
        mCallback35 = new OnClickListener(this, 11);
        mCallback36 = new OnClickListener(this, 12);
        mCallback45 = new OnClickListener(this, 21);
        mCallback33 = new OnClickListener(this, 9);
        mCallback34 = new OnClickListener(this, 10);
        mCallback46 = new OnClickListener(this, 22);
        mCallback43 = new OnClickListener(this, 19);
        mCallback30 = new OnClickListener(this, 6);
        mCallback42 = new OnClickListener(this, 18);
        mCallback32 = new OnClickListener(this, 8);
        mCallback44 = new OnClickListener(this, 20);
        mCallback31 = new OnClickListener(this, 7);
        mCallback40 = new OnClickListener(this, 16);
        mCallback41 = new OnClickListener(this, 17);
        mCallback29 = new OnClickListener(this, 5);
        // Must run after all fields and callbacks are assigned. It sets the full-rebind bit, so
        // the first executeBindings installs the fixed listeners and reads every value.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only 0x2000, the
                // full-rebind bit. Every mask tested in executeBindings includes it, so all values
                // are read again. This also replaces the all-ones value mDirtyFlags starts with.
                mDirtyFlags = 0x2000L;
        }
        // Schedules executeBindings on the next frame rather than running it now, so several
        // changes made together are applied in one pass.
        requestRebind();
    }
    /**
     * Returns true while any dirty bit is set, which means a rebind is owed. executeBindings
     * zeroes the field, and this then returns false until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Dispatches by variable id: 5 is the view model, 3 the model, 4 the user model. An unknown id
     * returns false so the caller can tell the variable isn't used by this layout. A wrong object
     * type for a known id fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((MineFragmentVM) variable);
        }
        else if (3 == variableId) {
            setModel((UserInfoAndMoneyModel) variable);
        }
        else if (4 == variableId) {
            setUsermodel((Useridentity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 is part of every view model mask in executeBindings. The next pass therefore
     * re-reads all ten observable fields from the new object, moves their registrations to it, and
     * rebuilds both view model listeners.
     */
    public void setViewModel(@Nullable MineFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 5 changed, before the rebind itself is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MineFragmentVM getViewModel() {
        return mViewModel;
    }
    public void setModel(@Nullable UserInfoAndMoneyModel Model) {
        this.mModel = Model;
    }
    @Nullable
    public UserInfoAndMoneyModel getModel() {
        return mModel;
    }
    /**
     * Bit 0x1000 is tested only through mask 0x3000, so setting the user model refreshes the five
     * amount texts and nothing else.
     */
    public void setUsermodel(@Nullable Useridentity Usermodel) {
        this.mUsermodel = Usermodel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding that variable 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public Useridentity getUsermodel() {
        return mUsermodel;
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration: 0 isGF, 1 icon, 2 isShowQian, 3 isShowV, 4 isBoy, 5 isShowEnd, 6 name, 7
     * isTeacher, 8 isShow, 9 sex. Returning true asks the base class to schedule a rebind, and an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGF((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIcon((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowQian((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowV((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIsBoy((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowEnd((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsTeacher((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelIsShow((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelSex((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler maps its slot to bit 1 << localFieldId; for example, slot 0 becomes 0x1, slot 4
     * becomes 0x10 and slot 9 becomes 0x200. Only fieldId 0 counts, which is the id an
     * ObservableBoolean or ObservableField reports when its own value changes.
     */
    private boolean onChangeViewModelIsGF(ObservableBoolean ViewModelIsGF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. It is picked up by mask 0x2402, which reloads the image of scIm.
     */
    private boolean onChangeViewModelIcon(ObservableField<String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. It is picked up by mask 0x2404, which sets the visibility of mboundView4.
     */
    private boolean onChangeViewModelIsShowQian(ObservableBoolean ViewModelIsShowQian, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8. It shares mask 0x2489 with slots 0 and 7 because one adapter call on scIm
     * needs all three booleans.
     */
    private boolean onChangeViewModelIsShowV(ObservableBoolean ViewModelIsShowV, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. A single change refreshes three properties: the background of rlSex and
     * the left drawable and colour of tvHomePageSex.
     */
    private boolean onChangeViewModelIsBoy(ObservableBoolean ViewModelIsBoy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20. It drives the visibility of mboundView37.
     */
    private boolean onChangeViewModelIsShowEnd(ObservableBoolean ViewModelIsShowEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. It drives the text of tvMineNick.
     */
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80. It is read together with isGF and isShowV under mask 0x2489.
     */
    private boolean onChangeViewModelIsTeacher(ObservableBoolean ViewModelIsTeacher, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. It drives the inverted visibility of mboundView33.
     */
    private boolean onChangeViewModelIsShow(ObservableBoolean ViewModelIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200. It drives the text of tvHomePageSex.
     */
    private boolean onChangeViewModelSex(ObservableField<String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass, first reading values and then writing views. Every view
     * model block tests a mask made of its own field bits plus 0x400 for a new view model and
     * 0x2000 for a full rebind, so a single field change touches only the views that depend on it.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being written sets a fresh bit and triggers another pass, instead of being wiped by this
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or one of its fields is null: false for
        // booleans, null for strings, drawables and listeners, and 0 for ints. For example, a null
        // view model leaves isShow false, so mboundView33 becomes VISIBLE.
        boolean viewModelIsGF = false;
        android.graphics.drawable.Drawable viewModelIsBoyViewViewdrawableRlSexAndroidDrawableBgDynamicDetailsAgeRlSexAndroidDrawableBgDynamicDetailsAgeGirl = null;
        boolean viewModelIsShowV = false;
        boolean viewModelIsTeacher = false;
        int viewModelIsShowEndViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable viewModelIsBoyTvHomePageSexAndroidDrawableIconBoyBlue22TvHomePageSexAndroidDrawableIconGirlPink22 = null;
        java.lang.String viewModelIcon = null;
        java.lang.String viewModelName = null;
        int viewModelIsBoyTvHomePageSexColorFfe552TvHomePageSexColor333333 = 0;
        // Each variable is read once into a local, so the whole pass works on the same objects.
        cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
        cn.welbenix.mapgo.model.mine.Useridentity usermodel = mUsermodel;
        int viewModelIsShowQianViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSex = null;
        java.lang.String usermodelTotalAmount = null;
        java.lang.String usermodelGiftProfitAmount = null;
        boolean viewModelIsShowQian = false;
        boolean viewModelIsBoy = false;
        boolean viewModelIsShowEnd = false;
        boolean viewModelIsShow = false;
        int viewModelIsShowViewGONEViewVISIBLE = 0;
        java.lang.String usermodelBubbleAmount = null;
        java.lang.String usermodelSoapAmount = null;
        java.lang.String usermodelOrderProfitAmount = null;
        OnClickListenerImpl viewModelClickReceiptRecordAndroidViewView = null;
        OnClickListenerImpl1 viewModelClickMineFragmentRegisterAndroidViewView = null;


        // 0x27ff covers bits 0x1 to 0x400 plus 0x2000. With only setUsermodel pending, the flags
        // are 0x1000, the AND gives 0, and this whole view model section is skipped.
        if ((dirtyFlags & 0x27ffL) != 0) {


            // 0x2489 is 0x1 for isGF, 0x8 for isShowV, 0x80 for isTeacher, plus 0x400 and 0x2000.
            // The three booleans are read together because setIsShow takes them in a single call.
            if ((dirtyFlags & 0x2489L) != 0) {
                ObservableBoolean viewModelIsGFField = null;
                ObservableBoolean viewModelIsShowVField = null;
                ObservableBoolean viewModelIsTeacherField = null;

                    if (viewModel != null) {
                        // read viewModel.isGF
                        viewModelIsGFField = viewModel.isGF;
                        // read viewModel.isShowV
                        viewModelIsShowVField = viewModel.isShowV;
                        // read viewModel.isTeacher
                        viewModelIsTeacherField = viewModel.isTeacher;
                    }
                    // Registration moves the change listener for slots 0, 3 and 7 to the current
                    // fields. When a field is null, for example because the view model is null,
                    // the earlier registration is dropped and the old object no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelIsGFField);
                    updateRegistration(3, viewModelIsShowVField);
                    updateRegistration(7, viewModelIsTeacherField);

                    if (viewModelIsGFField != null) {
                        viewModelIsGF = viewModelIsGFField.get();
                    }
                    if (viewModelIsShowVField != null) {
                        viewModelIsShowV = viewModelIsShowVField.get();
                    }
                    if (viewModelIsTeacherField != null) {
                        viewModelIsTeacher = viewModelIsTeacherField.get();
                    }
            }
            // Both listeners capture the view model object itself, so they are rebuilt only for
            // 0x400 or 0x2000 and never because a field changed.
            if ((dirtyFlags & 0x2400L) != 0) {

                    // Each cached listener is created on first use and then given the new view
                    // model. setValue returns the listener itself here because viewModel was just
                    // checked to be non-null.
                    if (viewModel != null) {
                        // read viewModel::clickReceiptRecord
                        viewModelClickReceiptRecordAndroidViewView = (((mViewModelClickReceiptRecordAndroidViewViewOnClickListener == null) ? (mViewModelClickReceiptRecordAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickReceiptRecordAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::clickMineFragmentRegister
                        viewModelClickMineFragmentRegisterAndroidViewView = (((mViewModelClickMineFragmentRegisterAndroidViewViewOnClickListener == null) ? (mViewModelClickMineFragmentRegisterAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelClickMineFragmentRegisterAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0x2402 combines the icon bit 0x2 with 0x400 and 0x2000.
            if ((dirtyFlags & 0x2402L) != 0) {
                ObservableField<String> viewModelIconField = null;

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIconField = viewModel.icon;
                    }
                    // Registers slot 1 on the icon field, or clears it when the field is null.
                    updateRegistration(1, viewModelIconField);

                    if (viewModelIconField != null) {
                        viewModelIcon = viewModelIconField.get();
                    }
            }
            if ((dirtyFlags & 0x2404L) != 0) {
                ObservableBoolean viewModelIsShowQianField = null;

                    if (viewModel != null) {
                        // read viewModel.isShowQian
                        viewModelIsShowQianField = viewModel.isShowQian;
                    }
                    updateRegistration(2, viewModelIsShowQianField);

                    if (viewModelIsShowQianField != null) {
                        viewModelIsShowQian = viewModelIsShowQianField.get();
                    }
                // These high bits only record in the local copy which branch was taken.
                // mDirtyFlags is not touched, so they never carry over to a later pass.
                if((dirtyFlags & 0x2404L) != 0) {
                    if(viewModelIsShowQian) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read (viewModelIsShowQian) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsShowQianViewGONEViewVISIBLE = viewModelIsShowQian ? View.VISIBLE : View.GONE;
            }
            // One read of isBoy selects three resources. True gives icon_boy_blue_2_2 on the left
            // of tvHomePageSex, bg_dynamic_details_age behind rlSex and color_ffe552 for the text.
            // False gives icon_girl_pink_2_2, bg_dynamic_details_age_girl and color_333333.
            if ((dirtyFlags & 0x2410L) != 0) {
                ObservableBoolean viewModelIsBoyField = null;

                    if (viewModel != null) {
                        // read viewModel.isBoy
                        viewModelIsBoyField = viewModel.isBoy;
                    }
                    // Registers slot 4 on isBoy, so toggling it later sets bit 0x10 and reruns
                    // this block.
                    updateRegistration(4, viewModelIsBoyField);

                    if (viewModelIsBoyField != null) {
                        viewModelIsBoy = viewModelIsBoyField.get();
                    }
                if((dirtyFlags & 0x2410L) != 0) {
                    if(viewModelIsBoy) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read (viewModelIsBoy) ? (@drawable/icon_boy_blue_2_2) : (@drawable/icon_girl_pink_2_2)
                    viewModelIsBoyTvHomePageSexAndroidDrawableIconBoyBlue22TvHomePageSexAndroidDrawableIconGirlPink22 = viewModelIsBoy ? (android.graphics.drawable.Drawable)(getDrawableFromResource(tvHomePageSex, R.drawable.icon_boy_blue_2_2)) : (android.graphics.drawable.Drawable)(getDrawableFromResource(tvHomePageSex, R.drawable.icon_girl_pink_2_2));
                    // read (viewModelIsBoy) ? (@drawable/bg_dynamic_details_age) : (@drawable/bg_dynamic_details_age_girl)
                    viewModelIsBoyViewViewdrawableRlSexAndroidDrawableBgDynamicDetailsAgeRlSexAndroidDrawableBgDynamicDetailsAgeGirl = viewModelIsBoy ? (android.graphics.drawable.Drawable)(getDrawableFromResource(rlSex, R.drawable.bg_dynamic_details_age)) : (android.graphics.drawable.Drawable)(getDrawableFromResource(rlSex, R.drawable.bg_dynamic_details_age_girl));
                    // read (viewModelIsBoy) ? (@color/color_ffe552) : (@color/color_333333)
                    viewModelIsBoyTvHomePageSexColorFfe552TvHomePageSexColor333333 = viewModelIsBoy ? getColorFromResource(tvHomePageSex, R.color.color_ffe552) : getColorFromResource(tvHomePageSex, R.color.color_333333);
            }
            // 0x2420 combines the isShowEnd bit 0x20 with 0x400 and 0x2000.
            if ((dirtyFlags & 0x2420L) != 0) {
                ObservableBoolean viewModelIsShowEndField = null;

                    if (viewModel != null) {
                        // read viewModel.isShowEnd
                        viewModelIsShowEndField = viewModel.isShowEnd;
                    }
                    updateRegistration(5, viewModelIsShowEndField);

                    if (viewModelIsShowEndField != null) {
                        viewModelIsShowEnd = viewModelIsShowEndField.get();
                    }
                if((dirtyFlags & 0x2420L) != 0) {
                    if(viewModelIsShowEnd) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                    // read (viewModelIsShowEnd) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsShowEndViewGONEViewVISIBLE = viewModelIsShowEnd ? View.VISIBLE : View.GONE;
            }
            // 0x2440 combines the name bit 0x40 with 0x400 and 0x2000. A null field leaves
            // viewModelName null, which clears the nickname text.
            if ((dirtyFlags & 0x2440L) != 0) {
                ObservableField<String> viewModelNameField = null;

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelNameField = viewModel.name;
                    }
                    updateRegistration(6, viewModelNameField);

                    if (viewModelNameField != null) {
                        viewModelName = viewModelNameField.get();
                    }
            }
            // 0x2500 combines the isShow bit 0x100 with 0x400 and 0x2000. The mapping further down
            // is inverted compared with isShowQian and isShowEnd.
            if ((dirtyFlags & 0x2500L) != 0) {
                ObservableBoolean viewModelIsShowField = null;

                    if (viewModel != null) {
                        // read viewModel.isShow
                        viewModelIsShowField = viewModel.isShow;
                    }
                    updateRegistration(8, viewModelIsShowField);

                    if (viewModelIsShowField != null) {
                        viewModelIsShow = viewModelIsShowField.get();
                    }
                if((dirtyFlags & 0x2500L) != 0) {
                    if(viewModelIsShow) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read (viewModelIsShow) ? (View.GONE) : (View.VISIBLE)
                    viewModelIsShowViewGONEViewVISIBLE = viewModelIsShow ? View.GONE : View.VISIBLE;
            }
            // 0x2600 combines the sex bit 0x200 with 0x400 and 0x2000.
            if ((dirtyFlags & 0x2600L) != 0) {
                ObservableField<String> viewModelSexField = null;

                    if (viewModel != null) {
                        // read viewModel.sex
                        viewModelSexField = viewModel.sex;
                    }
                    updateRegistration(9, viewModelSexField);

                    if (viewModelSexField != null) {
                        viewModelSex = viewModelSexField.get();
                    }
            }
        }
        // The user model getters run only when the user model was set or a full rebind is in
        // progress. With a null user model, all five amounts stay null and the texts are cleared.
        if ((dirtyFlags & 0x3000L) != 0) {

                if (usermodel != null) {
                    // read usermodel.totalAmount
                    usermodelTotalAmount = usermodel.getTotalAmount();
                    // read usermodel.soapAmount
                    usermodelSoapAmount = usermodel.getSoapAmount();
                    // read usermodel.orderProfitAmount
                    usermodelOrderProfitAmount = usermodel.getOrderProfitAmount();
                    // read usermodel.bubbleAmount
                    usermodelBubbleAmount = usermodel.getBubbleAmount();
                    // read usermodel.giftProfitAmount
                    usermodelGiftProfitAmount = usermodel.getGiftProfitAmount();
                }
        }
        // Fixed listeners are installed only on a full rebind. They look up mViewModel at click
        // time, so swapping the view model later needs no reinstall.
        if ((dirtyFlags & 0x2000L) != 0) {

            // Pairings: ivMineErwei gets id 2, ivMineSetting id 1, mboundView5 id 3, mboundView10
            // id 4, rlWallet id 5, rlIncome id 6, and mboundView13 to mboundView36 get ids 7 to 22
            // in order of view number.
            this.ivMineErwei.setOnClickListener(mCallback26);
            this.ivMineSetting.setOnClickListener(mCallback25);
            this.mboundView10.setOnClickListener(mCallback28);
            this.mboundView13.setOnClickListener(mCallback31);
            this.mboundView15.setOnClickListener(mCallback32);
            this.mboundView17.setOnClickListener(mCallback33);
            this.mboundView19.setOnClickListener(mCallback34);
            this.mboundView21.setOnClickListener(mCallback35);
            this.mboundView23.setOnClickListener(mCallback36);
            this.mboundView26.setOnClickListener(mCallback37);
            this.mboundView27.setOnClickListener(mCallback38);
            this.mboundView28.setOnClickListener(mCallback39);
            this.mboundView29.setOnClickListener(mCallback40);
            this.mboundView30.setOnClickListener(mCallback41);
            this.mboundView31.setOnClickListener(mCallback42);
            this.mboundView33.setOnClickListener(mCallback43);
            this.mboundView34.setOnClickListener(mCallback44);
            this.mboundView35.setOnClickListener(mCallback45);
            this.mboundView36.setOnClickListener(mCallback46);
            this.mboundView5.setOnClickListener(mCallback27);
            this.rlIncome.setOnClickListener(mCallback30);
            this.rlWallet.setOnClickListener(mCallback29);
        }
        // These four listeners follow the view model. When it is null, the locals stay null and
        // setOnClickListener(null) removes any listener installed earlier.
        if ((dirtyFlags & 0x2400L) != 0) {

            this.ivMineQiandao.setOnClickListener(viewModelClickMineFragmentRegisterAndroidViewView);
            // One listener object serves all three title views. clickReceiptRecord receives the
            // clicked view as its argument.
            this.tvLiveTitle.setOnClickListener(viewModelClickReceiptRecordAndroidViewView);
            this.tvLoveTitle.setOnClickListener(viewModelClickReceiptRecordAndroidViewView);
            this.tvOtherTitle.setOnClickListener(viewModelClickReceiptRecordAndroidViewView);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // The amounts are written in this order: total to mboundView14, bubble to 16, order
            // profit to 18, soap to 20, gift profit to 22.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, usermodelTotalAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, usermodelBubbleAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, usermodelOrderProfitAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, usermodelSoapAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, usermodelGiftProfitAmount);
        }
        // Each write block repeats the mask of the read block that computed its value. A view is
        // therefore written only in a pass where its input was actually recomputed.
        if ((dirtyFlags & 0x2500L) != 0) {

            this.mboundView33.setVisibility(viewModelIsShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2420L) != 0) {

            this.mboundView37.setVisibility(viewModelIsShowEndViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2404L) != 0) {

            this.mboundView4.setVisibility(viewModelIsShowQianViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2410L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rlSex, viewModelIsBoyViewViewdrawableRlSexAndroidDrawableBgDynamicDetailsAgeRlSexAndroidDrawableBgDynamicDetailsAgeGirl);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, viewModelIsBoyTvHomePageSexAndroidDrawableIconBoyBlue22TvHomePageSexAndroidDrawableIconGirlPink22);
            this.tvHomePageSex.setTextColor(viewModelIsBoyTvHomePageSexColorFfe552TvHomePageSexColor333333);
        }
        // Runs whenever isGF, isShowV or isTeacher changes, since all three feed one call. The two
        // middle arguments are passed as 0.
        if ((dirtyFlags & 0x2489L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.scIm, viewModelIsShowV, 0, 0, viewModelIsGF, viewModelIsTeacher);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            // Passes the icon string with both drawable arguments null. It runs again only when
            // the icon field, the view model or a full rebind requires it.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.scIm, viewModelIcon, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x2600L) != 0) {

            // A null sex string, for example from a null view model, clears the text of
            // tvHomePageSex.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageSex, viewModelSex);
        }
        if ((dirtyFlags & 0x2440L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMineNick, viewModelName);
        }
    }
    // callback impls
    @Nullable
    private final View.OnClickListener mCallback27;
    @Nullable
    private final View.OnClickListener mCallback39;
    @Nullable
    private final View.OnClickListener mCallback28;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback37;
    @Nullable
    private final View.OnClickListener mCallback38;
    @Nullable
    private final View.OnClickListener mCallback26;
    @Nullable
    private final View.OnClickListener mCallback35;
    @Nullable
    private final View.OnClickListener mCallback36;
    @Nullable
    private final View.OnClickListener mCallback45;
    @Nullable
    private final View.OnClickListener mCallback33;
    @Nullable
    private final View.OnClickListener mCallback34;
    @Nullable
    private final View.OnClickListener mCallback46;
    @Nullable
    private final View.OnClickListener mCallback43;
    @Nullable
    private final View.OnClickListener mCallback30;
    @Nullable
    private final View.OnClickListener mCallback42;
    @Nullable
    private final View.OnClickListener mCallback32;
    @Nullable
    private final View.OnClickListener mCallback44;
    @Nullable
    private final View.OnClickListener mCallback31;
    @Nullable
    private final View.OnClickListener mCallback40;
    @Nullable
    private final View.OnClickListener mCallback41;
    @Nullable
    private final View.OnClickListener mCallback29;
    /**
     * Receives clicks from the 22 numbered listeners, and sourceId selects the view model method
     * to call. Several ids share a method: 7 and 8 both call clickWallet, and 9, 10 and 11 all
     * call clickIncome. Each case reads mViewModel at the moment of the click.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1, from ivMineSetting.
            case 1: {
                // viewModel::startSetting
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::startSetting()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The null check runs at click time, so a click while no view model is set is
                // ignored instead of throwing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.startSetting();
                }
                break;
            }
            // Id 13, from mboundView26.
            case 13: {
                // viewModel::haveSeed
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::haveSeed()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.haveSeed();
                }
                break;
            }
            // Id 11, from mboundView21. Ids 9 and 10 reach the same clickIncome call.
            case 11: {
                // viewModel::clickIncome
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickIncome()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickIncome();
                }
                break;
            }
            // Id 9, from mboundView17.
            case 9: {
                // viewModel::clickIncome
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickIncome()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickIncome();
                }
                break;
            }
            // Id 7, from mboundView13. Id 8 from mboundView15 reaches the same clickWallet call.
            case 7: {
                // viewModel::clickWallet
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickWallet()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickWallet();
                }
                break;
            }
            // Id 19, from mboundView33, whose visibility follows isShow.
            case 19: {
                // viewModel::clickCustom
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickCustom()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickCustom();
                }
                break;
            }
            // Id 21, from mboundView35.
            case 21: {
                // viewModel::clickCoupon
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickCoupon()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickCoupon();
                }
                break;
            }
            // Id 3, from mboundView5.
            case 3: {
                // viewModel::startPersonalInfo
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::startPersonalInfo()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startPersonalInfo();
                }
                break;
            }
            // Id 15, from mboundView28.
            case 15: {
                // viewModel::goTaskCenter
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::goTaskCenter()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goTaskCenter();
                }
                break;
            }
            // Id 5, from rlWallet.
            case 5: {
                // viewModel::tabWallet
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::tabWallet()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.tabWallet();
                }
                break;
            }
            // Id 17, from mboundView30.
            case 17: {
                // viewModel::golive
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::golive()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.golive();
                }
                break;
            }
            // Id 20, from mboundView34.
            case 20: {
                // viewModel::clickQuestion
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickQuestion()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickQuestion();
                }
                break;
            }
            // Id 4, from mboundView10.
            case 4: {
                // viewModel::mapHome
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::mapHome()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.mapHome();
                }
                break;
            }
            // Id 10, from mboundView19.
            case 10: {
                // viewModel::clickIncome
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickIncome()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickIncome();
                }
                break;
            }
            // Id 6, from rlIncome.
            case 6: {
                // viewModel::tabIncome
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::tabIncome()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.tabIncome();
                }
                break;
            }
            // Id 22, from mboundView36.
            case 22: {
                // viewModel::clickCenter
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickCenter()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickCenter();
                }
                break;
            }
            // Id 2, from ivMineErwei.
            case 2: {
                // viewModel::startSearchEW
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::startSearchEW()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startSearchEW();
                }
                break;
            }
            // Id 16, from mboundView29.
            case 16: {
                // viewModel::goToProperty
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::goToProperty()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToProperty();
                }
                break;
            }
            // Id 18, from mboundView31.
            case 18: {
                // viewModel::goTribe
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::goTribe()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goTribe();
                }
                break;
            }
            // Id 12, from mboundView23.
            case 12: {
                // viewModel::clickEmpty
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickEmpty()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickEmpty();
                }
                break;
            }
            // Id 8, from mboundView15.
            case 8: {
                // viewModel::clickWallet
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickWallet()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickWallet();
                }
                break;
            }
            // Id 14, from mboundView27.
            case 14: {
                // viewModel::clickFamily
                // viewModel
                cn.welbenix.mapgo.vm.fragment.MineFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel::clickFamily()

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickFamily();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The view model this listener forwards to. executeBindings re-points it whenever the view
         * model changes or a full rebind runs.
         */
        private cn.welbenix.mapgo.vm.fragment.MineFragmentVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.fragment.MineFragmentVM value) {
            this.value = value;
            // Returning null for a null value lets the caller hand the result straight to
            // setOnClickListener, which clears the listener instead of installing one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the click to clickReceiptRecord with the clicked view, then reports it to
            // SensorsDataAutoTrackHelper.
            this.value.clickReceiptRecord(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but it forwards to clickMineFragmentRegister and is
     * installed only on ivMineQiandao.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private cn.welbenix.mapgo.vm.fragment.MineFragmentVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.fragment.MineFragmentVM value) {
            this.value = value;
            // As in OnClickListenerImpl, a null value yields null so the caller removes the
            // listener.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the click with the clicked view, then reports it to
            // SensorsDataAutoTrackHelper.
            this.value.clickMineFragmentRegister(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
