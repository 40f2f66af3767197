/*
 * Keeps the order-detail screen's views in step with an OrderDetailVM. The constructor picks 58
 * views out of the inflated layout and creates ten click callbacks, while setViewModel and changes
 * to 54 observed view-model fields set bits in the mDirtyFlags mask. executeBindings later
 * snapshots and clears that mask. It then re-reads the fields whose bits (or bit 54 or 55) are
 * set, re-registers listeners on them, and pushes the values into texts, images, visibility,
 * enabled and selected states. Bits 0 to 53 stand for the observed fields in onFieldChange order,
 * bit 54 for a new view model and bit 55 for invalidateAll. Clicks reach _internalCallbackOnClick,
 * which reads the view model at click time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;

public class ActivityOrderDetailBinding extends ViewDataBinding implements OnClickListener.Listener{

    /**
     * Null here means this layout has no included sub-layouts to bind, and it is passed to
     * mapBindings as such.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 52 to 57 of the bindings array, for views that carry no binding
     * expression and are therefore found by id rather than by a binding tag. The constructor reads
     * those slots back into ivTopBg, tvTitle, rlGoodTotalPrice, divider, tvPpmoney and tvYuan.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index the constructor casts. For example, iv_top_bg
        // goes to slot 52 and is read back as ivTopBg from bindings[52]. Changing one side alone
        // would hand a field the wrong view.
        sViewsWithIds.put(R.id.iv_top_bg, 52);
        sViewsWithIds.put(R.id.tv_title, 53);
        sViewsWithIds.put(R.id.rl_good_total_price, 54);
        sViewsWithIds.put(R.id.divider, 55);
        sViewsWithIds.put(R.id.tv_ppmoney, 56);
        sViewsWithIds.put(R.id.tv_yuan, 57);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Private views keep their slot number in their name. mboundView10 to mboundView12 are the
     * first, second and third image views, and each has its own visibility bit, URL bit and click
     * callback.
     */
    private final android.widget.ImageView mboundView10;
    private final android.widget.ImageView mboundView11;
    private final android.widget.ImageView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.LinearLayout mboundView14;
    private final android.widget.TextView mboundView15;
    private final android.widget.TextView mboundView17;
    /**
     * Loaded from otherAvatar through setCircleAvatar whenever bit 3, 54 or 55 is set. Its clicks
     * call clickAvatar through callback source id 4.
     */
    public final UcAvatarView avatar;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout llTopTitle;
    private final android.widget.ImageView mboundView19;
    private final android.widget.TextView mboundView20;
    private final android.widget.TextView mboundView21;
    private final android.widget.RelativeLayout mboundView22;
    private final android.widget.TextView mboundView23;
    private final android.widget.TextView mboundView24;
    private final android.widget.TextView mboundView25;
    private final android.widget.TextView mboundView27;
    private final android.widget.LinearLayout mboundView28;
    private final android.widget.TextView mboundView29;
    /**
     * Driven by two independent fields: isShowTimeDown sets its visibility (bit 20) and
     * timeDownField sets its text (bit 0). A text change alone therefore never touches its
     * visibility.
     */
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView32;
    private final android.widget.TextView mboundView33;
    private final android.widget.TextView mboundView34;
    private final android.widget.TextView mboundView35;
    private final android.widget.LinearLayout mboundView36;
    private final android.widget.TextView mboundView37;
    private final android.widget.LinearLayout mboundView38;
    private final android.widget.TextView mboundView39;
    private final android.widget.TextView mboundView4;
    private final android.widget.LinearLayout mboundView40;
    private final android.widget.TextView mboundView41;
    private final android.widget.LinearLayout mboundView42;
    private final android.widget.TextView mboundView43;
    private final android.widget.LinearLayout mboundView44;
    private final android.widget.TextView mboundView45;
    /**
     * Takes its text from finalPayField (bit 31) and its visibility from isShowRedCount (bit 52).
     * It is VISIBLE when that flag is true, which is the opposite of what mboundView40 gets.
     */
    private final android.widget.TextView mboundView48;
    private final android.widget.LinearLayout mboundView49;
    private final android.widget.TextView mboundView5;
    /**
     * Acts as the second button. Its text, visibility, enabled and selected states come from four
     * separate fields (bits 9, 51, 37 and 26), and its clicks call clickSecondBtn through source
     * id 10.
     */
    private final android.widget.TextView mboundView51;
    private final android.widget.RelativeLayout mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.LinearLayout mboundView8;
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    public final android.widget.ImageView ivMessage;
    @NonNull
    public final android.widget.ImageView ivTopBg;
    /**
     * Shown through the setVisibility adapter with isOrderContentVisible, while rlInvalid receives
     * the negated value, so the two always get opposite inputs.
     */
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.widget.RelativeLayout rlCoupon;
    @NonNull
    public final android.widget.RelativeLayout rlGoodTotalPrice;
    @NonNull
    public final android.widget.RelativeLayout rlInvalid;
    @NonNull
    public final android.widget.RelativeLayout rlSubmit;
    /**
     * Receives its text, text color, enabled and selected state from separate fields. It is set
     * GONE while isSubmitVisible is true. Clicks reach clickMatchBtn through source id 8.
     */
    @NonNull
    public final android.widget.TextView tvMatchBtn;
    @NonNull
    public final android.widget.TextView tvPpmoney;
    @NonNull
    public final android.widget.TextView tvStatus;
    /**
     * Takes its text from firstBtnTextField and its enabled state from isFirstBtnEnabled, and is
     * hidden while isOrderStatePay is true. Clicks reach clickFirstBtn through source id 9.
     */
    @NonNull
    public final android.widget.TextView tvSubmitFirst;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvYuan;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.order.OrderDetailVM mViewModel;
    /**
     * Bit set of pending work: bits 0 to 53 for observed fields, 54 for a replaced view model and
     * 55 for a full refresh. It is written only inside synchronized(this). The initial -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with bit 55 alone.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second flag word. hasPendingBindings checks it as well, and both invalidateAll and
     * executeBindings reset it to zero.
     */
    private long mDirtyFlags_1 = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    /**
     * Attached to avatar on the first full pass; carries source id 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    /**
     * Attached to rlCoupon; carries source id 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    /**
     * Attached to tvMatchBtn; carries source id 8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    /**
     * Attached to ivMessage; carries source id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    /**
     * Attached to mboundView19; carries source id 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    /**
     * Attached to tvSubmitFirst; carries source id 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    /**
     * Attached to mboundView51; carries source id 10.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    /**
     * Attached to mboundView10; carries source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    /**
     * Attached to mboundView11; carries source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback139;

    /**
     * Reached through bind or the inflate helpers, which check the root tag first. The constructor
     * still assumes the view tree is this layout, because each cast below relies on the slot
     * numbers, and a mismatch fails with ClassCastException.
     */
    public ActivityOrderDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the number of observable slots, matching the local field ids 0 to 53 used by
        // updateRegistration and onFieldChange. Observing another field means raising this count
        // together with those ids.
        super(bindingComponent, root, 54);
        // Returns 58 slots. Slots 0 to 51 are found through binding tags in the layout, and slots
        // 52 to 57 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds);
        this.avatar = (UcAvatarView) bindings[16];
        // Each tag-found view has its binding tag cleared with setTag(null) once captured. The
        // id-found views in slots 52 to 57 (divider, ivTopBg and the others) get no such call.
        this.avatar.setTag(null);
        this.divider = (android.view.View) bindings[55];
        this.ivMessage = (android.widget.ImageView) bindings[18];
        this.ivMessage.setTag(null);
        this.ivTopBg = (android.widget.ImageView) bindings[52];
        // llTopTitle is enabled or disabled later from isTopBgEnabled through the base module's
        // setViewEnabled adapter.
        this.llTopTitle = (android.widget.FrameLayout) bindings[1];
        this.llTopTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.RelativeLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.TextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (android.widget.TextView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView35 = (android.widget.TextView) bindings[35];
        this.mboundView35.setTag(null);
        this.mboundView36 = (android.widget.LinearLayout) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (android.widget.LinearLayout) bindings[38];
        this.mboundView38.setTag(null);
        this.mboundView39 = (android.widget.TextView) bindings[39];
        this.mboundView39.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView40 = (android.widget.LinearLayout) bindings[40];
        this.mboundView40.setTag(null);
        this.mboundView41 = (android.widget.TextView) bindings[41];
        this.mboundView41.setTag(null);
        this.mboundView42 = (android.widget.LinearLayout) bindings[42];
        this.mboundView42.setTag(null);
        this.mboundView43 = (android.widget.TextView) bindings[43];
        this.mboundView43.setTag(null);
        this.mboundView44 = (android.widget.LinearLayout) bindings[44];
        this.mboundView44.setTag(null);
        this.mboundView45 = (android.widget.TextView) bindings[45];
        this.mboundView45.setTag(null);
        this.mboundView48 = (android.widget.TextView) bindings[48];
        this.mboundView48.setTag(null);
        this.mboundView49 = (android.widget.LinearLayout) bindings[49];
        this.mboundView49.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (android.widget.TextView) bindings[51];
        this.mboundView51.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[30];
        this.rlContent.setTag(null);
        this.rlCoupon = (android.widget.RelativeLayout) bindings[31];
        this.rlCoupon.setTag(null);
        this.rlGoodTotalPrice = (android.widget.RelativeLayout) bindings[54];
        this.rlInvalid = (android.widget.RelativeLayout) bindings[26];
        this.rlInvalid.setTag(null);
        this.rlSubmit = (android.widget.RelativeLayout) bindings[46];
        this.rlSubmit.setTag(null);
        this.tvMatchBtn = (android.widget.TextView) bindings[47];
        this.tvMatchBtn.setTag(null);
        this.tvPpmoney = (android.widget.TextView) bindings[56];
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvStatus.setTag(null);
        this.tvSubmitFirst = (android.widget.TextView) bindings[50];
        this.tvSubmitFirst.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[53];
        this.tvYuan = (android.widget.TextView) bindings[57];
        // Stores this binding on the root view so that later binding lookups on the same view
        // return this instance.
        setRootTag(root);
        // listeners
        mCallback140 = new OnClickListener(this, 3);
        // Source ids follow the field names offset by 137: mCallback138 is id 1 and mCallback147
        // is id 10. Each listener calls back into _internalCallbackOnClick with its id, and the
        // switch there picks the view-model method.
        mCallback141 = new OnClickListener(this, 4);
        mCallback144 = new OnClickListener(this, 7);
        mCallback145 = new OnClickListener(this, 8);
        mCallback142 = new OnClickListener(this, 5);
        mCallback143 = new OnClickListener(this, 6);
        mCallback146 = new OnClickListener(this, 9);
        mCallback147 = new OnClickListener(this, 10);
        mCallback138 = new OnClickListener(this, 1);
        mCallback139 = new OnClickListener(this, 2);
        // Sets bit 55 so the first executeBindings reads every field and attaches the click
        // listeners. Without it, the views would show layout defaults until some field changed.
        invalidateAll();
    }

    /**
     * Replaces both flag words rather than OR-ing into them, leaving only bit 55. Every block in
     * executeBindings tests a mask whose top hex digit includes bit 55 (c, d or e), so all 54
     * fields are re-read and the listeners are reattached. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000000000000L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit in either flag word is set. For example, it is true right after
     * setViewModel (bit 54) and stays true until executeBindings clears the words.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0 || mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id. It returns false for any other id and leaves the
     * binding untouched, so a caller can tell the id was unknown. A value that is not an
     * OrderDetailVM fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.order.OrderDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before taking the lock and sets bit 54, which every executeBindings
     * block also tests. The next pass therefore re-reads all 54 fields from the new model and
     * moves the listener registrations onto its observables. Passing null is accepted: that pass
     * drops the registrations and feeds defaults (null text, false flags, color 0) to the views.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.order.OrderDetailVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000000000000L;
        }
        // Tells observers of this binding that variable 5 changed, before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Returns whatever was last passed to setViewModel, which may be null.
     */
    @Nullable
    public cn.welbenix.mapgo.vm.activity.order.OrderDetailVM getViewModel() {
        return mViewModel;
    }

    /**
     * Receives the local id under which executeBindings registered an observable, and the id
     * selects both the cast and the handler. The case numbers must stay in step with the
     * updateRegistration calls; for example, id 15 is isShowComplain in both places. Ids outside 0
     * to 53 return false and mark nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // the handlers below only react to fieldId 0, i.e. the whole observable changed
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeDownField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsTopBgEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsAvailableCouponShow((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelOtherAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelFirstImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOtherRoleTypeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelOrderNoField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelRealPriceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsOrderPayer((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelSecondBtnTextField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsMatchBtnSeleted((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelDiscountField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelIsMatchBtnEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelRejectReasonField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelIsShowComplain((android.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelOtherNickFiled((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelTotalPriceField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelSecondImageVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelOrderCreateField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelIsShowTimeDown((android.databinding.ObservableBoolean) object, fieldId);
            case 21 :
                // The only Integer-typed field here; its value later passes through safeUnbox.
                return onChangeViewModelTextColor((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 22 :
                return onChangeViewModelReasonCloseField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 23 :
                return onChangeViewModelStartTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 24 :
                return onChangeViewModelMatchBtnText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 25 :
                return onChangeViewModelResultField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 26 :
                return onChangeViewModelIsSecondBtnSelected((android.databinding.ObservableBoolean) object, fieldId);
            case 27 :
                return onChangeViewModelIsSubmitVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 28 :
                return onChangeViewModelIsShowReason((android.databinding.ObservableBoolean) object, fieldId);
            case 29 :
                return onChangeViewModelThirdImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 30 :
                return onChangeViewModelIsShowCloseReason((android.databinding.ObservableBoolean) object, fieldId);
            case 31 :
                return onChangeViewModelFinalPayField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 32 :
                return onChangeViewModelIsTimeLimit((android.databinding.ObservableBoolean) object, fieldId);
            case 33 :
                return onChangeViewModelIsShowComplainPic((android.databinding.ObservableBoolean) object, fieldId);
            case 34 :
                return onChangeViewModelIsDescVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 35 :
                return onChangeViewModelFirstBtnTextField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 36 :
                return onChangeViewModelIsOrderContentVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 37 :
                return onChangeViewModelIsSecondBtnEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 38 :
                return onChangeViewModelDescField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 39 :
                return onChangeViewModelIsShowBottom((android.databinding.ObservableBoolean) object, fieldId);
            case 40 :
                return onChangeViewModelIsOrderStatePay((android.databinding.ObservableBoolean) object, fieldId);
            case 41 :
                return onChangeViewModelIsReasonVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 42 :
                return onChangeViewModelSecondImageUrl((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 43 :
                return onChangeViewModelCouponRightText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 44 :
                return onChangeViewModelFirstImageVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 45 :
                return onChangeViewModelThirdImageVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 46 :
                return onChangeViewModelStateNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 47 :
                return onChangeViewModelReasonField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 48 :
                return onChangeViewModelIsFirstBtnEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 49 :
                return onChangeViewModelHourField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 50 :
                return onChangeViewModelCouponField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 51 :
                return onChangeViewModelIsSecondBtnVisiable((android.databinding.ObservableBoolean) object, fieldId);
            case 52 :
                return onChangeViewModelIsShowRedCount((android.databinding.ObservableBoolean) object, fieldId);
            case 53 :
                return onChangeViewModelIsHasCoupon((android.databinding.ObservableBoolean) object, fieldId);
        }
        // Returning false tells the base class that no rebind is needed for this notification.
        return false;
    }
    /**
     * Sets bit 0 (0x1) so the next pass re-reads timeDownField and rewrites mboundView3's text.
     * Returning true lets the base class schedule that pass; any other fieldId returns false and
     * leaves the mask alone.
     */
    private boolean onChangeViewModelTimeDownField(android.databinding.ObservableField<java.lang.String> ViewModelTimeDownField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 1 (0x2): the next pass re-reads isTopBgEnabled and re-applies setViewEnabled on
     * llTopTitle, and no other view is touched.
     */
    private boolean onChangeViewModelIsTopBgEnabled(android.databinding.ObservableBoolean ViewModelIsTopBgEnabled, int fieldId) {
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
     * Sets bit 2 (0x4), which refreshes only rlCoupon's visibility through the mapgo setVisibility
     * adapter with isAvailableCouponShow.
     */
    private boolean onChangeViewModelIsAvailableCouponShow(android.databinding.ObservableBoolean ViewModelIsAvailableCouponShow, int fieldId) {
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
     * Sets bit 3 (0x8), making the next pass call setCircleAvatar on avatar again with the current
     * otherAvatar string.
     */
    private boolean onChangeViewModelOtherAvatar(android.databinding.ObservableField<java.lang.String> ViewModelOtherAvatar, int fieldId) {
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
     * Sets bit 4 (0x10), which triggers a new setRoundImage call on mboundView10 with
     * firstImageUrl. That image's visibility has a separate bit, 44.
     */
    private boolean onChangeViewModelFirstImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelFirstImageUrl, int fieldId) {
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
     * Sets bit 5 (0x20): otherRoleTypeName is re-read and written as mboundView25's text.
     */
    private boolean onChangeViewModelOtherRoleTypeName(android.databinding.ObservableField<java.lang.String> ViewModelOtherRoleTypeName, int fieldId) {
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
     * Sets bit 6 (0x40), which refreshes mboundView21's text from orderNoField.
     */
    private boolean onChangeViewModelOrderNoField(android.databinding.ObservableField<java.lang.String> ViewModelOrderNoField, int fieldId) {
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
     * Sets bit 7 (0x80), which rewrites two text views, mboundView35 and mboundView37, from the
     * same realPriceField value.
     */
    private boolean onChangeViewModelRealPriceField(android.databinding.ObservableField<java.lang.String> ViewModelRealPriceField, int fieldId) {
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
     * Sets bit 8 (0x100), which re-derives two opposite visibilities from isOrderPayer. When it is
     * true, mboundView36 becomes VISIBLE and mboundView42 GONE; when false, the reverse.
     */
    private boolean onChangeViewModelIsOrderPayer(android.databinding.ObservableBoolean ViewModelIsOrderPayer, int fieldId) {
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
     * Sets bit 9 (0x200), which updates only mboundView51's text. Its visibility, enabled and
     * selected states use bits 51, 37 and 26.
     */
    private boolean onChangeViewModelSecondBtnTextField(android.databinding.ObservableField<java.lang.String> ViewModelSecondBtnTextField, int fieldId) {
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
     * Sets bit 10 (0x400), which re-applies tvMatchBtn's selected state through setIsSelected.
     */
    private boolean onChangeViewModelIsMatchBtnSeleted(android.databinding.ObservableBoolean ViewModelIsMatchBtnSeleted, int fieldId) {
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
     * Sets bit 11 (0x800), which rewrites mboundView34's text from discountField.
     */
    private boolean onChangeViewModelDiscountField(android.databinding.ObservableField<java.lang.String> ViewModelDiscountField, int fieldId) {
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
     * Sets bit 12 (0x1000), which re-applies tvMatchBtn's enabled state via the base module's
     * setViewEnabled.
     */
    private boolean onChangeViewModelIsMatchBtnEnabled(android.databinding.ObservableBoolean ViewModelIsMatchBtnEnabled, int fieldId) {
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
     * Sets bit 13 (0x2000), which rewrites mboundView20's text from titleField.
     */
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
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
     * Sets bit 14 (0x4000), which rewrites mboundView29's text from rejectReasonField.
     */
    private boolean onChangeViewModelRejectReasonField(android.databinding.ObservableField<java.lang.String> ViewModelRejectReasonField, int fieldId) {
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
     * Sets bit 15 (0x8000), which re-derives mboundView8's visibility: VISIBLE when isShowComplain
     * is true, GONE otherwise.
     */
    private boolean onChangeViewModelIsShowComplain(android.databinding.ObservableBoolean ViewModelIsShowComplain, int fieldId) {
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
     * Sets bit 16 (0x10000), which rewrites mboundView17's text from otherNickFiled.
     */
    private boolean onChangeViewModelOtherNickFiled(android.databinding.ObservableField<java.lang.String> ViewModelOtherNickFiled, int fieldId) {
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
     * Sets bit 17 (0x20000), which fans one value out to three text views (mboundView27,
     * mboundView33 and mboundView43), all showing totalPriceField.
     */
    private boolean onChangeViewModelTotalPriceField(android.databinding.ObservableField<java.lang.String> ViewModelTotalPriceField, int fieldId) {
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
     * Sets bit 18 (0x40000), which re-applies mboundView11's visibility from secondImageVisible.
     * The image URL itself is bit 42.
     */
    private boolean onChangeViewModelSecondImageVisible(android.databinding.ObservableBoolean ViewModelSecondImageVisible, int fieldId) {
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
     * Sets bit 19 (0x80000), which rewrites mboundView4's text from orderCreateField.
     */
    private boolean onChangeViewModelOrderCreateField(android.databinding.ObservableField<java.lang.String> ViewModelOrderCreateField, int fieldId) {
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
     * Sets bit 20 (0x100000), which updates only mboundView3's visibility. Its text is bit 0, so
     * text updates and visibility updates stay independent.
     */
    private boolean onChangeViewModelIsShowTimeDown(android.databinding.ObservableBoolean ViewModelIsShowTimeDown, int fieldId) {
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
     * Sets bit 21 (0x200000), which re-applies tvMatchBtn's text color. A null Integer in
     * textColor becomes 0 through safeUnbox.
     */
    private boolean onChangeViewModelTextColor(android.databinding.ObservableField<java.lang.Integer> ViewModelTextColor, int fieldId) {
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
     * Sets bit 22 (0x400000), which rewrites mboundView7's text from reasonCloseField.
     * mboundView6's visibility is bit 30.
     */
    private boolean onChangeViewModelReasonCloseField(android.databinding.ObservableField<java.lang.String> ViewModelReasonCloseField, int fieldId) {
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
     * Sets bit 23 (0x800000), which writes startTimeField into both mboundView24 and mboundView5.
     */
    private boolean onChangeViewModelStartTimeField(android.databinding.ObservableField<java.lang.String> ViewModelStartTimeField, int fieldId) {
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
     * Sets bit 24 (0x1000000), which rewrites tvMatchBtn's text from matchBtnText.
     */
    private boolean onChangeViewModelMatchBtnText(android.databinding.ObservableField<java.lang.String> ViewModelMatchBtnText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 25 (0x2000000), which rewrites mboundView13's text from resultField.
     */
    private boolean onChangeViewModelResultField(android.databinding.ObservableField<java.lang.String> ViewModelResultField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 26 (0x4000000), which re-applies mboundView51's selected state from
     * isSecondBtnSelected.
     */
    private boolean onChangeViewModelIsSecondBtnSelected(android.databinding.ObservableBoolean ViewModelIsSecondBtnSelected, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 27 (0x8000000), which drives two views with different inputs. mboundView49 gets
     * isSubmitVisible through the setVisibility adapter, while tvMatchBtn is set GONE when it is
     * true and VISIBLE when false.
     */
    private boolean onChangeViewModelIsSubmitVisible(android.databinding.ObservableBoolean ViewModelIsSubmitVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 28 (0x10000000), which sets mboundView14 to VISIBLE or GONE from isShowReason.
     */
    private boolean onChangeViewModelIsShowReason(android.databinding.ObservableBoolean ViewModelIsShowReason, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 29 (0x20000000), which reloads mboundView12's rounded image from thirdImageUrl.
     */
    private boolean onChangeViewModelThirdImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelThirdImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 30 (0x40000000), which sets mboundView6 VISIBLE when isShowCloseReason is true and
     * GONE otherwise.
     */
    private boolean onChangeViewModelIsShowCloseReason(android.databinding.ObservableBoolean ViewModelIsShowCloseReason, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 31 (0x80000000L, positive only because of the long suffix), which writes
     * finalPayField into mboundView41 and mboundView48.
     */
    private boolean onChangeViewModelFinalPayField(android.databinding.ObservableField<java.lang.String> ViewModelFinalPayField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 32 (0x100000000), the first bit beyond int range. It hides mboundView22 (GONE)
     * while isTimeLimit is true and shows it otherwise.
     */
    private boolean onChangeViewModelIsTimeLimit(android.databinding.ObservableBoolean ViewModelIsTimeLimit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 33, which sets mboundView9 VISIBLE or GONE from isShowComplainPic.
     */
    private boolean onChangeViewModelIsShowComplainPic(android.databinding.ObservableBoolean ViewModelIsShowComplainPic, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 34, which passes isDescVisible to the setVisibility adapter for mboundView44.
     * mboundView45's text is bit 38.
     */
    private boolean onChangeViewModelIsDescVisible(android.databinding.ObservableBoolean ViewModelIsDescVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 35, which rewrites tvSubmitFirst's text from firstBtnTextField.
     */
    private boolean onChangeViewModelFirstBtnTextField(android.databinding.ObservableField<java.lang.String> ViewModelFirstBtnTextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 36, which re-applies two visibilities at once: rlContent gets isOrderContentVisible
     * and rlInvalid gets its negation.
     */
    private boolean onChangeViewModelIsOrderContentVisible(android.databinding.ObservableBoolean ViewModelIsOrderContentVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 37, which re-applies mboundView51's enabled state from isSecondBtnEnabled.
     */
    private boolean onChangeViewModelIsSecondBtnEnabled(android.databinding.ObservableBoolean ViewModelIsSecondBtnEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 38, which rewrites mboundView45's text from descField.
     */
    private boolean onChangeViewModelDescField(android.databinding.ObservableField<java.lang.String> ViewModelDescField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 39, which sets rlSubmit VISIBLE or GONE from isShowBottom.
     */
    private boolean onChangeViewModelIsShowBottom(android.databinding.ObservableBoolean ViewModelIsShowBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 40, which hides tvSubmitFirst (GONE) while isOrderStatePay is true and shows it
     * when false.
     */
    private boolean onChangeViewModelIsOrderStatePay(android.databinding.ObservableBoolean ViewModelIsOrderStatePay, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 41, which passes isReasonVisible to the setVisibility adapter for mboundView28.
     */
    private boolean onChangeViewModelIsReasonVisible(android.databinding.ObservableBoolean ViewModelIsReasonVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 42, which reloads mboundView11's rounded image from secondImageUrl.
     */
    private boolean onChangeViewModelSecondImageUrl(android.databinding.ObservableField<java.lang.String> ViewModelSecondImageUrl, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 43, which rewrites mboundView32's text from couponRightText.
     */
    private boolean onChangeViewModelCouponRightText(android.databinding.ObservableField<java.lang.String> ViewModelCouponRightText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x80000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 44, which passes firstImageVisible to the setVisibility adapter for mboundView10
     * without reloading its image.
     */
    private boolean onChangeViewModelFirstImageVisible(android.databinding.ObservableBoolean ViewModelFirstImageVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x100000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 45, which passes thirdImageVisible to the setVisibility adapter for mboundView12.
     */
    private boolean onChangeViewModelThirdImageVisible(android.databinding.ObservableBoolean ViewModelThirdImageVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x200000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 46, which rewrites tvStatus's text from stateNameField.
     */
    private boolean onChangeViewModelStateNameField(android.databinding.ObservableField<java.lang.String> ViewModelStateNameField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x400000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 47, which rewrites mboundView15's text from reasonField. mboundView14's visibility
     * is bit 28.
     */
    private boolean onChangeViewModelReasonField(android.databinding.ObservableField<java.lang.String> ViewModelReasonField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x800000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 48, which re-applies tvSubmitFirst's enabled state from isFirstBtnEnabled.
     */
    private boolean onChangeViewModelIsFirstBtnEnabled(android.databinding.ObservableBoolean ViewModelIsFirstBtnEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1000000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 49, which rewrites mboundView23's text from hourField.
     */
    private boolean onChangeViewModelHourField(android.databinding.ObservableField<java.lang.String> ViewModelHourField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2000000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 50, which rewrites mboundView39's text from couponField. Whether mboundView38 shows
     * is bit 53.
     */
    private boolean onChangeViewModelCouponField(android.databinding.ObservableField<java.lang.String> ViewModelCouponField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4000000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 51, which sets mboundView51 VISIBLE or GONE from isSecondBtnVisiable.
     */
    private boolean onChangeViewModelIsSecondBtnVisiable(android.databinding.ObservableBoolean ViewModelIsSecondBtnVisiable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8000000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 52, which re-derives two opposite visibilities from isShowRedCount: mboundView40
     * becomes GONE and mboundView48 VISIBLE when it is true, and the reverse when false.
     */
    private boolean onChangeViewModelIsShowRedCount(android.databinding.ObservableBoolean ViewModelIsShowRedCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10000000000000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 53, the highest field bit, just below the view-model bit 54. It sets mboundView38
     * VISIBLE or GONE from isHasCoupon.
     */
    private boolean onChangeViewModelIsHasCoupon(android.databinding.ObservableBoolean ViewModelIsHasCoupon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20000000000000L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Runs one binding pass: it snapshots and clears the flags under the lock, computes each
     * needed value into a local, then applies the values to the views. Clearing before reading
     * means a field that changes during the pass sets a fresh bit and schedules another pass
     * instead of being lost. Each view update tests the same mask as the block that computed its
     * value, so untouched defaults are never written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // These defaults are what the views receive when the view model or one of its fields is
        // null: null strings, false flags and 0 for the text color.
        java.lang.String viewModelTimeDownFieldString = null;
        java.lang.String viewModelOtherAvatarString = null;
        boolean viewModelFirstImageVisibleBoolGet = false;
        boolean viewModelIsTopBgEnabledBoolGet = false;
        java.lang.String viewModelFirstImageUrlString = null;
        boolean viewModelIsAvailableCouponShowBoolGet = false;
        java.lang.String viewModelOtherRoleTypeNameString = null;
        java.lang.String viewModelOrderNoFieldString = null;
        java.lang.String viewModelRealPriceFieldString = null;
        boolean viewModelIsOrderPayerBoolGet = false;
        // The 0 initial value equals View.VISIBLE, but it is only a placeholder. It reaches a view
        // only after the matching block has overwritten it.
        int viewModelIsOrderPayerViewVISIBLEViewGONE = 0;
        int viewModelIsOrderPayerViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSecondBtnTextFieldString = null;
        boolean viewModelIsMatchBtnSeletedBoolGet = false;
        java.lang.String viewModelDiscountFieldString = null;
        boolean viewModelIsMatchBtnEnabledBoolGet = false;
        java.lang.String viewModelTitleFieldString = null;
        java.lang.String viewModelRejectReasonFieldString = null;
        boolean viewModelIsShowComplainBoolGet = false;
        int viewModelIsShowComplainViewVISIBLEViewGONE = 0;
        java.lang.String viewModelOtherNickFiledString = null;
        java.lang.String viewModelTotalPriceFieldString = null;
        boolean viewModelSecondImageVisibleBoolGet = false;
        java.lang.String viewModelOrderCreateFieldString = null;
        boolean viewModelIsShowTimeDownBoolGet = false;
        int viewModelTextColorGet = 0;
        int viewModelIsShowTimeDownViewVISIBLEViewGONE = 0;
        java.lang.String viewModelReasonCloseFieldString = null;
        java.lang.String viewModelStartTimeFieldString = null;
        java.lang.String viewModelMatchBtnTextGet = null;
        java.lang.String viewModelResultFieldString = null;
        boolean viewModelIsSecondBtnSelectedBoolGet = false;
        boolean viewModelIsSubmitVisibleBoolGet = false;
        int viewModelIsSubmitVisibleViewGONEViewVISIBLE = 0;
        boolean viewModelIsShowReasonBoolGet = false;
        int viewModelIsShowReasonViewVISIBLEViewGONE = 0;
        java.lang.String viewModelThirdImageUrlString = null;
        boolean viewModelIsShowCloseReasonBoolGet = false;
        int viewModelIsShowCloseReasonViewVISIBLEViewGONE = 0;
        java.lang.String viewModelFinalPayFieldString = null;
        boolean viewModelIsTimeLimitBoolGet = false;
        int viewModelIsTimeLimitViewGONEViewVISIBLE = 0;
        boolean viewModelIsShowComplainPicBoolGet = false;
        int viewModelIsShowComplainPicViewVISIBLEViewGONE = 0;
        boolean viewModelIsDescVisibleBoolGet = false;
        java.lang.String viewModelFirstBtnTextFieldString = null;
        boolean viewModelIsOrderContentVisibleBoolGet = false;
        boolean viewModelIsOrderContentVisibleBoolGetNot = false;
        boolean viewModelIsSecondBtnEnabledBoolGet = false;
        java.lang.String viewModelDescFieldString = null;
        boolean viewModelIsShowBottomBoolGet = false;
        int viewModelIsShowBottomViewVISIBLEViewGONE = 0;
        boolean viewModelIsOrderStatePayBoolGet = false;
        int viewModelIsOrderStatePayViewGONEViewVISIBLE = 0;
        boolean viewModelIsReasonVisibleBoolGet = false;
        java.lang.String viewModelSecondImageUrlString = null;
        java.lang.String viewModelCouponRightTextString = null;
        boolean viewModelThirdImageVisibleBoolGet = false;
        java.lang.String viewModelStateNameFieldString = null;
        java.lang.String viewModelReasonFieldString = null;
        boolean viewModelIsFirstBtnEnabledBoolGet = false;
        java.lang.String viewModelHourFieldString = null;
        java.lang.String viewModelCouponFieldString = null;
        boolean viewModelIsSecondBtnVisiableBoolGet = false;
        int viewModelIsSecondBtnVisiableViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowRedCountBoolGet = false;
        int viewModelIsShowRedCountViewGONEViewVISIBLE = 0;
        int viewModelIsShowRedCountViewVISIBLEViewGONE = 0;
        boolean viewModelIsHasCouponBoolGet = false;
        int viewModelIsHasCouponViewVISIBLEViewGONE = 0;
        // Reads the field once into a local so the whole pass uses one model. A setViewModel call
        // during the pass sets bit 54 and leads to another pass.
        cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;

        // Covers bits 0 to 55, i.e. every field, the view-model bit and the full-refresh bit. When
        // none is set, every read below is skipped.
        if ((dirtyFlags & 0xffffffffffffffL) != 0) {


            // Mask 0xc0000000000001 is bit 0 plus bit 54 (new view model) plus bit 55
            // (invalidateAll), and every block below has the same shape with its own field bit.
            // For example, after setViewModel, dirtyFlags holds bit 54, so this block and all the
            // others run.
            if ((dirtyFlags & 0xc0000000000001L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelTimeDownField = null;

                    if (viewModel != null) {
                        // read viewModel.timeDownField
                        viewModelTimeDownField = viewModel.timeDownField;
                    }
                    // Registers under local id 0 before reading, replacing any earlier
                    // registration on that id. A null field (for example, no view model) drops the
                    // old registration, so a previous model no longer triggers rebinds.
                    updateRegistration(0, viewModelTimeDownField);

                    // Null-checked so a missing field leaves the text null instead of throwing.
                    if (viewModelTimeDownField != null) {
                        viewModelTimeDownFieldString = viewModelTimeDownField.get();
                    }
            }
            // Bit 1 block. With no model or field, setViewEnabled later receives false for
            // llTopTitle.
            if ((dirtyFlags & 0xc0000000000002L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsTopBgEnabled = null;

                    if (viewModel != null) {
                        // read viewModel.isTopBgEnabled
                        viewModelIsTopBgEnabled = viewModel.isTopBgEnabled;
                    }
                    // Local id 1 must match case 1 in onFieldChange, which casts the sender to
                    // ObservableBoolean.
                    updateRegistration(1, viewModelIsTopBgEnabled);

                    if (viewModelIsTopBgEnabled != null) {
                        viewModelIsTopBgEnabledBoolGet = viewModelIsTopBgEnabled.get();
                    }
            }
            // Bit 2 block. With no model, rlCoupon's visibility adapter receives false.
            if ((dirtyFlags & 0xc0000000000004L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsAvailableCouponShow = null;

                    if (viewModel != null) {
                        // read viewModel.isAvailableCouponShow
                        viewModelIsAvailableCouponShow = viewModel.isAvailableCouponShow;
                    }
                    updateRegistration(2, viewModelIsAvailableCouponShow);

                    if (viewModelIsAvailableCouponShow != null) {
                        viewModelIsAvailableCouponShowBoolGet = viewModelIsAvailableCouponShow.get();
                    }
            }
            // Bit 3 block; the string read here is the only varying argument of the
            // setCircleAvatar call further down.
            if ((dirtyFlags & 0xc0000000000008L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelOtherAvatar = null;

                    if (viewModel != null) {
                        // read viewModel.otherAvatar
                        viewModelOtherAvatar = viewModel.otherAvatar;
                    }
                    updateRegistration(3, viewModelOtherAvatar);

                    if (viewModelOtherAvatar != null) {
                        viewModelOtherAvatarString = viewModelOtherAvatar.get();
                    }
            }
            // Bit 4 block for the first image URL. That image's visibility is read separately in
            // the bit 44 block.
            if ((dirtyFlags & 0xc0000000000010L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelFirstImageUrl = null;

                    if (viewModel != null) {
                        // read viewModel.firstImageUrl
                        viewModelFirstImageUrl = viewModel.firstImageUrl;
                    }
                    updateRegistration(4, viewModelFirstImageUrl);

                    if (viewModelFirstImageUrl != null) {
                        viewModelFirstImageUrlString = viewModelFirstImageUrl.get();
                    }
            }
            // Bit 5 block. Re-registering id 5 makes a later change to otherRoleTypeName arrive in
            // onChangeViewModelOtherRoleTypeName.
            if ((dirtyFlags & 0xc0000000000020L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelOtherRoleTypeName = null;

                    if (viewModel != null) {
                        // read viewModel.otherRoleTypeName
                        viewModelOtherRoleTypeName = viewModel.otherRoleTypeName;
                    }
                    updateRegistration(5, viewModelOtherRoleTypeName);

                    if (viewModelOtherRoleTypeName != null) {
                        viewModelOtherRoleTypeNameString = viewModelOtherRoleTypeName.get();
                    }
            }
            // Bit 6 block for orderNoField's text.
            if ((dirtyFlags & 0xc0000000000040L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelOrderNoField = null;

                    if (viewModel != null) {
                        // read viewModel.orderNoField
                        viewModelOrderNoField = viewModel.orderNoField;
                    }
                    updateRegistration(6, viewModelOrderNoField);

                    if (viewModelOrderNoField != null) {
                        viewModelOrderNoFieldString = viewModelOrderNoField.get();
                    }
            }
            // Bit 7 block; one read serves both price text views.
            if ((dirtyFlags & 0xc0000000000080L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelRealPriceField = null;

                    if (viewModel != null) {
                        // read viewModel.realPriceField
                        viewModelRealPriceField = viewModel.realPriceField;
                    }
                    updateRegistration(7, viewModelRealPriceField);

                    if (viewModelRealPriceField != null) {
                        viewModelRealPriceFieldString = viewModelRealPriceField.get();
                    }
            }
            // Bit 8 block; it computes two opposite visibility ints from one read. For example,
            // isOrderPayer true gives VISIBLE for mboundView36 and GONE for mboundView42, while a
            // null model gives the reverse.
            if ((dirtyFlags & 0xc0000000000100L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsOrderPayer = null;

                    if (viewModel != null) {
                        // read viewModel.isOrderPayer
                        viewModelIsOrderPayer = viewModel.isOrderPayer;
                    }
                    updateRegistration(8, viewModelIsOrderPayer);

                    if (viewModelIsOrderPayer != null) {
                        viewModelIsOrderPayerBoolGet = viewModelIsOrderPayer.get();
                    }
                    // read viewModel.isOrderPayer ? View.VISIBLE : View.GONE
                    viewModelIsOrderPayerViewVISIBLEViewGONE = ((viewModelIsOrderPayerBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isOrderPayer ? View.GONE : View.VISIBLE
                    viewModelIsOrderPayerViewGONEViewVISIBLE = ((viewModelIsOrderPayerBoolGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 9 block for the second button's label.
            if ((dirtyFlags & 0xc0000000000200L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelSecondBtnTextField = null;

                    if (viewModel != null) {
                        // read viewModel.secondBtnTextField
                        viewModelSecondBtnTextField = viewModel.secondBtnTextField;
                    }
                    updateRegistration(9, viewModelSecondBtnTextField);

                    if (viewModelSecondBtnTextField != null) {
                        viewModelSecondBtnTextFieldString = viewModelSecondBtnTextField.get();
                    }
            }
            // Bit 10 block feeding setIsSelected on tvMatchBtn.
            if ((dirtyFlags & 0xc0000000000400L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsMatchBtnSeleted = null;

                    if (viewModel != null) {
                        // read viewModel.isMatchBtnSeleted
                        viewModelIsMatchBtnSeleted = viewModel.isMatchBtnSeleted;
                    }
                    updateRegistration(10, viewModelIsMatchBtnSeleted);

                    if (viewModelIsMatchBtnSeleted != null) {
                        viewModelIsMatchBtnSeletedBoolGet = viewModelIsMatchBtnSeleted.get();
                    }
            }
            // Bit 11 block for discountField's text.
            if ((dirtyFlags & 0xc0000000000800L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelDiscountField = null;

                    if (viewModel != null) {
                        // read viewModel.discountField
                        viewModelDiscountField = viewModel.discountField;
                    }
                    updateRegistration(11, viewModelDiscountField);

                    if (viewModelDiscountField != null) {
                        viewModelDiscountFieldString = viewModelDiscountField.get();
                    }
            }
            // Bit 12 block feeding setViewEnabled on tvMatchBtn.
            if ((dirtyFlags & 0xc0000000001000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsMatchBtnEnabled = null;

                    if (viewModel != null) {
                        // read viewModel.isMatchBtnEnabled
                        viewModelIsMatchBtnEnabled = viewModel.isMatchBtnEnabled;
                    }
                    updateRegistration(12, viewModelIsMatchBtnEnabled);

                    if (viewModelIsMatchBtnEnabled != null) {
                        viewModelIsMatchBtnEnabledBoolGet = viewModelIsMatchBtnEnabled.get();
                    }
            }
            // Bit 13 block for titleField's text.
            if ((dirtyFlags & 0xc0000000002000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;

                    if (viewModel != null) {
                        // read viewModel.titleField
                        viewModelTitleField = viewModel.titleField;
                    }
                    updateRegistration(13, viewModelTitleField);

                    if (viewModelTitleField != null) {
                        viewModelTitleFieldString = viewModelTitleField.get();
                    }
            }
            // Bit 14 block for rejectReasonField's text.
            if ((dirtyFlags & 0xc0000000004000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelRejectReasonField = null;

                    if (viewModel != null) {
                        // read viewModel.rejectReasonField
                        viewModelRejectReasonField = viewModel.rejectReasonField;
                    }
                    updateRegistration(14, viewModelRejectReasonField);

                    if (viewModelRejectReasonField != null) {
                        viewModelRejectReasonFieldString = viewModelRejectReasonField.get();
                    }
            }
            // Bit 15 block; false or a null model yields GONE for mboundView8.
            if ((dirtyFlags & 0xc0000000008000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsShowComplain = null;

                    if (viewModel != null) {
                        // read viewModel.isShowComplain
                        viewModelIsShowComplain = viewModel.isShowComplain;
                    }
                    updateRegistration(15, viewModelIsShowComplain);

                    if (viewModelIsShowComplain != null) {
                        viewModelIsShowComplainBoolGet = viewModelIsShowComplain.get();
                    }
                    // read viewModel.isShowComplain ? View.VISIBLE : View.GONE
                    viewModelIsShowComplainViewVISIBLEViewGONE = ((viewModelIsShowComplainBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 16 block for otherNickFiled's text.
            if ((dirtyFlags & 0xc0000000010000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelOtherNickFiled = null;

                    if (viewModel != null) {
                        // read viewModel.otherNickFiled
                        viewModelOtherNickFiled = viewModel.otherNickFiled;
                    }
                    updateRegistration(16, viewModelOtherNickFiled);

                    if (viewModelOtherNickFiled != null) {
                        viewModelOtherNickFiledString = viewModelOtherNickFiled.get();
                    }
            }
            // Bit 17 block; one read feeds three text views.
            if ((dirtyFlags & 0xc0000000020000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelTotalPriceField = null;

                    if (viewModel != null) {
                        // read viewModel.totalPriceField
                        viewModelTotalPriceField = viewModel.totalPriceField;
                    }
                    updateRegistration(17, viewModelTotalPriceField);

                    if (viewModelTotalPriceField != null) {
                        viewModelTotalPriceFieldString = viewModelTotalPriceField.get();
                    }
            }
            // Bit 18 block for the second image's visibility flag.
            if ((dirtyFlags & 0xc0000000040000L) != 0) {
                    android.databinding.ObservableBoolean viewModelSecondImageVisible = null;

                    if (viewModel != null) {
                        // read viewModel.secondImageVisible
                        viewModelSecondImageVisible = viewModel.secondImageVisible;
                    }
                    updateRegistration(18, viewModelSecondImageVisible);

                    if (viewModelSecondImageVisible != null) {
                        viewModelSecondImageVisibleBoolGet = viewModelSecondImageVisible.get();
                    }
            }
            // Bit 19 block for orderCreateField's text.
            if ((dirtyFlags & 0xc0000000080000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelOrderCreateField = null;

                    if (viewModel != null) {
                        // read viewModel.orderCreateField
                        viewModelOrderCreateField = viewModel.orderCreateField;
                    }
                    updateRegistration(19, viewModelOrderCreateField);

                    if (viewModelOrderCreateField != null) {
                        viewModelOrderCreateFieldString = viewModelOrderCreateField.get();
                    }
            }
            // Bit 20 block; false or a null model hides mboundView3 (GONE).
            if ((dirtyFlags & 0xc0000000100000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsShowTimeDown = null;

                    if (viewModel != null) {
                        // read viewModel.isShowTimeDown
                        viewModelIsShowTimeDown = viewModel.isShowTimeDown;
                    }
                    updateRegistration(20, viewModelIsShowTimeDown);

                    if (viewModelIsShowTimeDown != null) {
                        viewModelIsShowTimeDownBoolGet = viewModelIsShowTimeDown.get();
                    }
                if((dirtyFlags & 0xc0000000100000L) != 0) {
                    if(viewModelIsShowTimeDownBoolGet) {
                            dirtyFlags |= 0x200000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000000L;
                    }
                }
                    // read viewModel.isShowTimeDown ? View.VISIBLE : View.GONE
                    viewModelIsShowTimeDownViewVISIBLEViewGONE = ((viewModelIsShowTimeDownBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 21 block. safeUnbox turns a null Integer, or a missing field, into 0, which as
            // an ARGB color int is fully transparent.
            if ((dirtyFlags & 0xc0000000200000L) != 0) {
                    android.databinding.ObservableField<java.lang.Integer> viewModelTextColor = null;

                    if (viewModel != null) {
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.textColor;
                    }
                    updateRegistration(21, viewModelTextColor);

                    viewModelTextColorGet = ViewDataBinding.safeUnbox(viewModelTextColor != null ? viewModelTextColor.get() : null);
            }
            // Bit 22 block for reasonCloseField's text.
            if ((dirtyFlags & 0xc0000000400000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelReasonCloseField = null;

                    if (viewModel != null) {
                        // read viewModel.reasonCloseField
                        viewModelReasonCloseField = viewModel.reasonCloseField;
                    }
                    updateRegistration(22, viewModelReasonCloseField);

                    if (viewModelReasonCloseField != null) {
                        viewModelReasonCloseFieldString = viewModelReasonCloseField.get();
                    }
            }
            // Bit 23 block; one read feeds both mboundView24 and mboundView5.
            if ((dirtyFlags & 0xc0000000800000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelStartTimeField = null;

                    if (viewModel != null) {
                        // read viewModel.startTimeField
                        viewModelStartTimeField = viewModel.startTimeField;
                    }
                    updateRegistration(23, viewModelStartTimeField);

                    if (viewModelStartTimeField != null) {
                        viewModelStartTimeFieldString = viewModelStartTimeField.get();
                    }
            }
            // Bit 24 block for tvMatchBtn's label.
            if ((dirtyFlags & 0xc0000001000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelMatchBtnText = null;

                    if (viewModel != null) {
                        // read viewModel.matchBtnText
                        viewModelMatchBtnText = viewModel.matchBtnText;
                    }
                    updateRegistration(24, viewModelMatchBtnText);

                    if (viewModelMatchBtnText != null) {
                        viewModelMatchBtnTextGet = viewModelMatchBtnText.get();
                    }
            }
            // Bit 25 block for resultField's text.
            if ((dirtyFlags & 0xc0000002000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelResultField = null;

                    if (viewModel != null) {
                        // read viewModel.resultField
                        viewModelResultField = viewModel.resultField;
                    }
                    updateRegistration(25, viewModelResultField);

                    if (viewModelResultField != null) {
                        viewModelResultFieldString = viewModelResultField.get();
                    }
            }
            // Bit 26 block feeding setIsSelected on mboundView51.
            if ((dirtyFlags & 0xc0000004000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsSecondBtnSelected = null;

                    if (viewModel != null) {
                        // read viewModel.isSecondBtnSelected
                        viewModelIsSecondBtnSelected = viewModel.isSecondBtnSelected;
                    }
                    updateRegistration(26, viewModelIsSecondBtnSelected);

                    if (viewModelIsSecondBtnSelected != null) {
                        viewModelIsSecondBtnSelectedBoolGet = viewModelIsSecondBtnSelected.get();
                    }
            }
            // Bit 27 block. Note the inversion: isSubmitVisible true yields GONE for tvMatchBtn,
            // while mboundView49 receives the raw boolean.
            if ((dirtyFlags & 0xc0000008000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsSubmitVisible = null;

                    if (viewModel != null) {
                        // read viewModel.isSubmitVisible
                        viewModelIsSubmitVisible = viewModel.isSubmitVisible;
                    }
                    updateRegistration(27, viewModelIsSubmitVisible);

                    if (viewModelIsSubmitVisible != null) {
                        viewModelIsSubmitVisibleBoolGet = viewModelIsSubmitVisible.get();
                    }
                    // read viewModel.isSubmitVisible ? View.GONE : View.VISIBLE
                    viewModelIsSubmitVisibleViewGONEViewVISIBLE = ((viewModelIsSubmitVisibleBoolGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 28 block; true shows mboundView14, false or a null model hides it.
            if ((dirtyFlags & 0xc0000010000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsShowReason = null;

                    if (viewModel != null) {
                        // read viewModel.isShowReason
                        viewModelIsShowReason = viewModel.isShowReason;
                    }
                    updateRegistration(28, viewModelIsShowReason);

                    if (viewModelIsShowReason != null) {
                        viewModelIsShowReasonBoolGet = viewModelIsShowReason.get();
                    }
                    // read viewModel.isShowReason ? View.VISIBLE : View.GONE
                    viewModelIsShowReasonViewVISIBLEViewGONE = ((viewModelIsShowReasonBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 29 block for the third image URL.
            if ((dirtyFlags & 0xc0000020000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelThirdImageUrl = null;

                    if (viewModel != null) {
                        // read viewModel.thirdImageUrl
                        viewModelThirdImageUrl = viewModel.thirdImageUrl;
                    }
                    updateRegistration(29, viewModelThirdImageUrl);

                    if (viewModelThirdImageUrl != null) {
                        viewModelThirdImageUrlString = viewModelThirdImageUrl.get();
                    }
            }
            // Bit 30 block; mboundView6 is VISIBLE only when isShowCloseReason reads true.
            if ((dirtyFlags & 0xc0000040000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsShowCloseReason = null;

                    if (viewModel != null) {
                        // read viewModel.isShowCloseReason
                        viewModelIsShowCloseReason = viewModel.isShowCloseReason;
                    }
                    updateRegistration(30, viewModelIsShowCloseReason);

                    if (viewModelIsShowCloseReason != null) {
                        viewModelIsShowCloseReasonBoolGet = viewModelIsShowCloseReason.get();
                    }
                if((dirtyFlags & 0xc0000040000000L) != 0) {
                    if(viewModelIsShowCloseReasonBoolGet) {
                            dirtyFlags |= 0x2000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000000000L;
                    }
                }
                    // read viewModel.isShowCloseReason ? View.VISIBLE : View.GONE
                    viewModelIsShowCloseReasonViewVISIBLEViewGONE = ((viewModelIsShowCloseReasonBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 31 block; the value feeds both mboundView41 and mboundView48.
            if ((dirtyFlags & 0xc0000080000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelFinalPayField = null;

                    if (viewModel != null) {
                        // read viewModel.finalPayField
                        viewModelFinalPayField = viewModel.finalPayField;
                    }
                    updateRegistration(31, viewModelFinalPayField);

                    if (viewModelFinalPayField != null) {
                        viewModelFinalPayFieldString = viewModelFinalPayField.get();
                    }
            }
            // Bit 32 block; isTimeLimit true hides mboundView22, and false or a null model shows
            // it.
            if ((dirtyFlags & 0xc0000100000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsTimeLimit = null;

                    if (viewModel != null) {
                        // read viewModel.isTimeLimit
                        viewModelIsTimeLimit = viewModel.isTimeLimit;
                    }
                    updateRegistration(32, viewModelIsTimeLimit);

                    if (viewModelIsTimeLimit != null) {
                        viewModelIsTimeLimitBoolGet = viewModelIsTimeLimit.get();
                    }
                    // read viewModel.isTimeLimit ? View.GONE : View.VISIBLE
                    viewModelIsTimeLimitViewGONEViewVISIBLE = ((viewModelIsTimeLimitBoolGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 33 block; isShowComplainPic true shows mboundView9.
            if ((dirtyFlags & 0xc0000200000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsShowComplainPic = null;

                    if (viewModel != null) {
                        // read viewModel.isShowComplainPic
                        viewModelIsShowComplainPic = viewModel.isShowComplainPic;
                    }
                    updateRegistration(33, viewModelIsShowComplainPic);

                    if (viewModelIsShowComplainPic != null) {
                        viewModelIsShowComplainPicBoolGet = viewModelIsShowComplainPic.get();
                    }
                    // read viewModel.isShowComplainPic ? View.VISIBLE : View.GONE
                    viewModelIsShowComplainPicViewVISIBLEViewGONE = ((viewModelIsShowComplainPicBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 34 block; it passes the raw boolean to the visibility adapter for mboundView44.
            if ((dirtyFlags & 0xc0000400000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsDescVisible = null;

                    if (viewModel != null) {
                        // read viewModel.isDescVisible
                        viewModelIsDescVisible = viewModel.isDescVisible;
                    }
                    updateRegistration(34, viewModelIsDescVisible);

                    if (viewModelIsDescVisible != null) {
                        viewModelIsDescVisibleBoolGet = viewModelIsDescVisible.get();
                    }
            }
            // Bit 35 block for tvSubmitFirst's label.
            if ((dirtyFlags & 0xc0000800000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelFirstBtnTextField = null;

                    if (viewModel != null) {
                        // read viewModel.firstBtnTextField
                        viewModelFirstBtnTextField = viewModel.firstBtnTextField;
                    }
                    updateRegistration(35, viewModelFirstBtnTextField);

                    if (viewModelFirstBtnTextField != null) {
                        viewModelFirstBtnTextFieldString = viewModelFirstBtnTextField.get();
                    }
            }
            // Bit 36 block. The negation is computed here, so rlContent and rlInvalid get opposite
            // inputs. With no model the flag is false, so rlInvalid receives true.
            if ((dirtyFlags & 0xc0001000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsOrderContentVisible = null;

                    if (viewModel != null) {
                        // read viewModel.isOrderContentVisible
                        viewModelIsOrderContentVisible = viewModel.isOrderContentVisible;
                    }
                    updateRegistration(36, viewModelIsOrderContentVisible);

                    if (viewModelIsOrderContentVisible != null) {
                        viewModelIsOrderContentVisibleBoolGet = viewModelIsOrderContentVisible.get();
                    }
                    // read !viewModel.isOrderContentVisible
                    viewModelIsOrderContentVisibleBoolGetNot = !viewModelIsOrderContentVisibleBoolGet;
            }
            // Bit 37 block feeding setViewEnabled on mboundView51.
            if ((dirtyFlags & 0xc0002000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsSecondBtnEnabled = null;

                    if (viewModel != null) {
                        // read viewModel.isSecondBtnEnabled
                        viewModelIsSecondBtnEnabled = viewModel.isSecondBtnEnabled;
                    }
                    updateRegistration(37, viewModelIsSecondBtnEnabled);

                    if (viewModelIsSecondBtnEnabled != null) {
                        viewModelIsSecondBtnEnabledBoolGet = viewModelIsSecondBtnEnabled.get();
                    }
            }
            // Bit 38 block for descField's text.
            if ((dirtyFlags & 0xc0004000000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelDescField = null;

                    if (viewModel != null) {
                        // read viewModel.descField
                        viewModelDescField = viewModel.descField;
                    }
                    updateRegistration(38, viewModelDescField);

                    if (viewModelDescField != null) {
                        viewModelDescFieldString = viewModelDescField.get();
                    }
            }
            // Bit 39 block; isShowBottom true shows rlSubmit, and otherwise it is GONE.
            if ((dirtyFlags & 0xc0008000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsShowBottom = null;

                    if (viewModel != null) {
                        // read viewModel.isShowBottom
                        viewModelIsShowBottom = viewModel.isShowBottom;
                    }
                    updateRegistration(39, viewModelIsShowBottom);

                    if (viewModelIsShowBottom != null) {
                        viewModelIsShowBottomBoolGet = viewModelIsShowBottom.get();
                    }
                if((dirtyFlags & 0xc0008000000000L) != 0) {
                    if(viewModelIsShowBottomBoolGet) {
                            dirtyFlags |= 0x8000000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000000000L;
                    }
                }
                    // read viewModel.isShowBottom ? View.VISIBLE : View.GONE
                    viewModelIsShowBottomViewVISIBLEViewGONE = ((viewModelIsShowBottomBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 40 block, inverted like bit 27: true gives GONE for tvSubmitFirst.
            if ((dirtyFlags & 0xc0010000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsOrderStatePay = null;

                    if (viewModel != null) {
                        // read viewModel.isOrderStatePay
                        viewModelIsOrderStatePay = viewModel.isOrderStatePay;
                    }
                    updateRegistration(40, viewModelIsOrderStatePay);

                    if (viewModelIsOrderStatePay != null) {
                        viewModelIsOrderStatePayBoolGet = viewModelIsOrderStatePay.get();
                    }
                    // read viewModel.isOrderStatePay ? View.GONE : View.VISIBLE
                    viewModelIsOrderStatePayViewGONEViewVISIBLE = ((viewModelIsOrderStatePayBoolGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Bit 41 block for mboundView28's visibility adapter.
            if ((dirtyFlags & 0xc0020000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsReasonVisible = null;

                    if (viewModel != null) {
                        // read viewModel.isReasonVisible
                        viewModelIsReasonVisible = viewModel.isReasonVisible;
                    }
                    updateRegistration(41, viewModelIsReasonVisible);

                    if (viewModelIsReasonVisible != null) {
                        viewModelIsReasonVisibleBoolGet = viewModelIsReasonVisible.get();
                    }
            }
            // Bit 42 block for the second image URL.
            if ((dirtyFlags & 0xc0040000000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelSecondImageUrl = null;

                    if (viewModel != null) {
                        // read viewModel.secondImageUrl
                        viewModelSecondImageUrl = viewModel.secondImageUrl;
                    }
                    updateRegistration(42, viewModelSecondImageUrl);

                    if (viewModelSecondImageUrl != null) {
                        viewModelSecondImageUrlString = viewModelSecondImageUrl.get();
                    }
            }
            // Bit 43 block for couponRightText.
            if ((dirtyFlags & 0xc0080000000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelCouponRightText = null;

                    if (viewModel != null) {
                        // read viewModel.couponRightText
                        viewModelCouponRightText = viewModel.couponRightText;
                    }
                    updateRegistration(43, viewModelCouponRightText);

                    if (viewModelCouponRightText != null) {
                        viewModelCouponRightTextString = viewModelCouponRightText.get();
                    }
            }
            // Bit 44 block for the first image's visibility flag.
            if ((dirtyFlags & 0xc0100000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelFirstImageVisible = null;

                    if (viewModel != null) {
                        // read viewModel.firstImageVisible
                        viewModelFirstImageVisible = viewModel.firstImageVisible;
                    }
                    updateRegistration(44, viewModelFirstImageVisible);

                    if (viewModelFirstImageVisible != null) {
                        viewModelFirstImageVisibleBoolGet = viewModelFirstImageVisible.get();
                    }
            }
            // Bit 45 block for the third image's visibility flag.
            if ((dirtyFlags & 0xc0200000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelThirdImageVisible = null;

                    if (viewModel != null) {
                        // read viewModel.thirdImageVisible
                        viewModelThirdImageVisible = viewModel.thirdImageVisible;
                    }
                    updateRegistration(45, viewModelThirdImageVisible);

                    if (viewModelThirdImageVisible != null) {
                        viewModelThirdImageVisibleBoolGet = viewModelThirdImageVisible.get();
                    }
            }
            // Bit 46 block for the label in tvStatus.
            if ((dirtyFlags & 0xc0400000000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelStateNameField = null;

                    if (viewModel != null) {
                        // read viewModel.stateNameField
                        viewModelStateNameField = viewModel.stateNameField;
                    }
                    updateRegistration(46, viewModelStateNameField);

                    if (viewModelStateNameField != null) {
                        viewModelStateNameFieldString = viewModelStateNameField.get();
                    }
            }
            // Bit 47 block for reasonField's text.
            if ((dirtyFlags & 0xc0800000000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelReasonField = null;

                    if (viewModel != null) {
                        // read viewModel.reasonField
                        viewModelReasonField = viewModel.reasonField;
                    }
                    updateRegistration(47, viewModelReasonField);

                    if (viewModelReasonField != null) {
                        viewModelReasonFieldString = viewModelReasonField.get();
                    }
            }
            // Bit 48 block feeding setViewEnabled on tvSubmitFirst.
            if ((dirtyFlags & 0xc1000000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsFirstBtnEnabled = null;

                    if (viewModel != null) {
                        // read viewModel.isFirstBtnEnabled
                        viewModelIsFirstBtnEnabled = viewModel.isFirstBtnEnabled;
                    }
                    updateRegistration(48, viewModelIsFirstBtnEnabled);

                    if (viewModelIsFirstBtnEnabled != null) {
                        viewModelIsFirstBtnEnabledBoolGet = viewModelIsFirstBtnEnabled.get();
                    }
            }
            // Bit 49 block for hourField's text.
            if ((dirtyFlags & 0xc2000000000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelHourField = null;

                    if (viewModel != null) {
                        // read viewModel.hourField
                        viewModelHourField = viewModel.hourField;
                    }
                    updateRegistration(49, viewModelHourField);

                    if (viewModelHourField != null) {
                        viewModelHourFieldString = viewModelHourField.get();
                    }
            }
            // Bit 50 block for couponField's text.
            if ((dirtyFlags & 0xc4000000000000L) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelCouponField = null;

                    if (viewModel != null) {
                        // read viewModel.couponField
                        viewModelCouponField = viewModel.couponField;
                    }
                    updateRegistration(50, viewModelCouponField);

                    if (viewModelCouponField != null) {
                        viewModelCouponFieldString = viewModelCouponField.get();
                    }
            }
            // Bit 51 block; isSecondBtnVisiable true shows mboundView51.
            if ((dirtyFlags & 0xc8000000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsSecondBtnVisiable = null;

                    if (viewModel != null) {
                        // read viewModel.isSecondBtnVisiable
                        viewModelIsSecondBtnVisiable = viewModel.isSecondBtnVisiable;
                    }
                    updateRegistration(51, viewModelIsSecondBtnVisiable);

                    if (viewModelIsSecondBtnVisiable != null) {
                        viewModelIsSecondBtnVisiableBoolGet = viewModelIsSecondBtnVisiable.get();
                    }
                    // read viewModel.isSecondBtnVisiable ? View.VISIBLE : View.GONE
                    viewModelIsSecondBtnVisiableViewVISIBLEViewGONE = ((viewModelIsSecondBtnVisiableBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Bit 52 block, mask 0xd0000000000000 (bits 52, 54 and 55). It computes both
            // directions from one read, so mboundView40 and mboundView48 are set to opposite
            // states: true gives GONE and VISIBLE respectively.
            if ((dirtyFlags & 0xd0000000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsShowRedCount = null;

                    if (viewModel != null) {
                        // read viewModel.isShowRedCount
                        viewModelIsShowRedCount = viewModel.isShowRedCount;
                    }
                    updateRegistration(52, viewModelIsShowRedCount);

                    if (viewModelIsShowRedCount != null) {
                        viewModelIsShowRedCountBoolGet = viewModelIsShowRedCount.get();
                    }
                    // read viewModel.isShowRedCount ? View.GONE : View.VISIBLE
                    viewModelIsShowRedCountViewGONEViewVISIBLE = ((viewModelIsShowRedCountBoolGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isShowRedCount ? View.VISIBLE : View.GONE
                    viewModelIsShowRedCountViewVISIBLEViewGONE = ((viewModelIsShowRedCountBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0xd0000000000000L) != 0) {
                    if(viewModelIsShowRedCountBoolGet) {
                            dirtyFlags |= 0x800000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000000000L;
                    }
                }
            }
            // Bit 53 block, mask 0xe0000000000000 (bits 53, 54 and 55); isHasCoupon true shows
            // mboundView38.
            if ((dirtyFlags & 0xe0000000000000L) != 0) {
                    android.databinding.ObservableBoolean viewModelIsHasCoupon = null;

                    if (viewModel != null) {
                        // read viewModel.isHasCoupon
                        viewModelIsHasCoupon = viewModel.isHasCoupon;
                    }
                    updateRegistration(53, viewModelIsHasCoupon);

                    if (viewModelIsHasCoupon != null) {
                        viewModelIsHasCouponBoolGet = viewModelIsHasCoupon.get();
                    }
                    // read viewModel.isHasCoupon ? View.VISIBLE : View.GONE
                    viewModelIsHasCouponViewVISIBLEViewGONE = ((viewModelIsHasCouponBoolGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80000000000000L) != 0) {

            // Listeners are attached only on a pass carrying bit 55, such as the one after the
            // constructor's invalidateAll. A view-model swap does not need them again, because
            // each callback reads mViewModel when clicked.
            this.avatar.setOnClickListener(mCallback141);
            this.ivMessage.setOnClickListener(mCallback142);
            this.mboundView10.setOnClickListener(mCallback138);
            this.mboundView11.setOnClickListener(mCallback139);
            this.mboundView12.setOnClickListener(mCallback140);
            this.mboundView19.setOnClickListener(mCallback143);
            this.mboundView51.setOnClickListener(mCallback147);
            this.rlCoupon.setOnClickListener(mCallback144);
            this.tvMatchBtn.setOnClickListener(mCallback145);
            this.tvSubmitFirst.setOnClickListener(mCallback146);
        }
        if ((dirtyFlags & 0xc0000000000008L) != 0) {

            // The other arguments are fixed, so only the avatar string changes between calls.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelOtherAvatarString, 0, false, 28, 28);
        }
        if ((dirtyFlags & 0xc0000000000002L) != 0) {

            // setViewEnabled comes from the base module's adapter class, not from the mapgo
            // adapter used for images, visibility and selection; both classes share the name
            // ViewBindingAdapter.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.llTopTitle, viewModelIsTopBgEnabledBoolGet);
        }
        if ((dirtyFlags & 0xc0100000000000L) != 0) {

            // mboundView10's visibility (bit 44) and image (bit 4) are applied in separate steps,
            // so changing one does not reload the other.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView10, viewModelFirstImageVisibleBoolGet);
        }
        if ((dirtyFlags & 0xc0000000000010L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView10, viewModelFirstImageUrlString, null, 2, 0, 0);
        }
        if ((dirtyFlags & 0xc0000000040000L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView11, viewModelSecondImageVisibleBoolGet);
        }
        if ((dirtyFlags & 0xc0040000000000L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView11, viewModelSecondImageUrlString, null, 2, 0, 0);
        }
        if ((dirtyFlags & 0xc0200000000000L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView12, viewModelThirdImageVisibleBoolGet);
        }
        if ((dirtyFlags & 0xc0000020000000L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView12, viewModelThirdImageUrlString, null, 2, 0, 0);
        }
        if ((dirtyFlags & 0xc0000002000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelResultFieldString);
        }
        if ((dirtyFlags & 0xc0000010000000L) != 0) {

            this.mboundView14.setVisibility(viewModelIsShowReasonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0800000000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelReasonFieldString);
        }
        if ((dirtyFlags & 0xc0000000010000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelOtherNickFiledString);
        }
        if ((dirtyFlags & 0xc0000000002000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, viewModelTitleFieldString);
        }
        if ((dirtyFlags & 0xc0000000000040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, viewModelOrderNoFieldString);
        }
        if ((dirtyFlags & 0xc0000100000000L) != 0) {

            this.mboundView22.setVisibility(viewModelIsTimeLimitViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2000000000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelHourFieldString);
        }
        if ((dirtyFlags & 0xc0000000800000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, viewModelStartTimeFieldString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelStartTimeFieldString);
        }
        if ((dirtyFlags & 0xc0000000000020L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, viewModelOtherRoleTypeNameString);
        }
        if ((dirtyFlags & 0xc0000000020000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView27, viewModelTotalPriceFieldString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView33, viewModelTotalPriceFieldString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView43, viewModelTotalPriceFieldString);
        }
        if ((dirtyFlags & 0xc0020000000000L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView28, viewModelIsReasonVisibleBoolGet);
        }
        if ((dirtyFlags & 0xc0000000004000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView29, viewModelRejectReasonFieldString);
        }
        if ((dirtyFlags & 0xc0000000100000L) != 0) {

            // On a full pass, mboundView3 gets its visibility first and then its text; each write
            // depends only on its own bit.
            this.mboundView3.setVisibility(viewModelIsShowTimeDownViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000000000001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTimeDownFieldString);
        }
        if ((dirtyFlags & 0xc0080000000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView32, viewModelCouponRightTextString);
        }
        if ((dirtyFlags & 0xc0000000000800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView34, viewModelDiscountFieldString);
        }
        if ((dirtyFlags & 0xc0000000000080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView35, viewModelRealPriceFieldString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView37, viewModelRealPriceFieldString);
        }
        if ((dirtyFlags & 0xc0000000000100L) != 0) {

            // Both writes use the ints from the bit 8 block, which keeps mboundView36 and
            // mboundView42 opposite.
            this.mboundView36.setVisibility(viewModelIsOrderPayerViewVISIBLEViewGONE);
            this.mboundView42.setVisibility(viewModelIsOrderPayerViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0000000000000L) != 0) {

            this.mboundView38.setVisibility(viewModelIsHasCouponViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4000000000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView39, viewModelCouponFieldString);
        }
        if ((dirtyFlags & 0xc0000000080000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelOrderCreateFieldString);
        }
        if ((dirtyFlags & 0xd0000000000000L) != 0) {

            // Applies the opposite ints from the bit 52 block. mboundView48's text is written
            // separately under bit 31.
            this.mboundView40.setVisibility(viewModelIsShowRedCountViewGONEViewVISIBLE);
            this.mboundView48.setVisibility(viewModelIsShowRedCountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000080000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView41, viewModelFinalPayFieldString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView48, viewModelFinalPayFieldString);
        }
        if ((dirtyFlags & 0xc0000400000000L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView44, viewModelIsDescVisibleBoolGet);
        }
        if ((dirtyFlags & 0xc0004000000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView45, viewModelDescFieldString);
        }
        if ((dirtyFlags & 0xc0000008000000L) != 0) {

            // mboundView49 goes through the adapter with the raw flag, while tvMatchBtn uses the
            // inverted int from the bit 27 block.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.mboundView49, viewModelIsSubmitVisibleBoolGet);
            this.tvMatchBtn.setVisibility(viewModelIsSubmitVisibleViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc0000000000200L) != 0) {

            // mboundView51 is updated by four independent bits (9 text, 51 visibility, 37 enabled,
            // 26 selected). For example, toggling isSecondBtnEnabled touches only its enabled
            // state.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView51, viewModelSecondBtnTextFieldString);
        }
        if ((dirtyFlags & 0xc8000000000000L) != 0) {

            this.mboundView51.setVisibility(viewModelIsSecondBtnVisiableViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0002000000000L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.mboundView51, viewModelIsSecondBtnEnabledBoolGet);
        }
        if ((dirtyFlags & 0xc0000004000000L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.mboundView51, viewModelIsSecondBtnSelectedBoolGet);
        }
        if ((dirtyFlags & 0xc0000040000000L) != 0) {

            this.mboundView6.setVisibility(viewModelIsShowCloseReasonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000000400000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelReasonCloseFieldString);
        }
        if ((dirtyFlags & 0xc0000000008000L) != 0) {

            this.mboundView8.setVisibility(viewModelIsShowComplainViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000200000000L) != 0) {

            this.mboundView9.setVisibility(viewModelIsShowComplainPicViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0001000000000L) != 0) {

            // rlInvalid receives the negated flag, so exactly one of the two gets true.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.rlContent, viewModelIsOrderContentVisibleBoolGet);
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.rlInvalid, viewModelIsOrderContentVisibleBoolGetNot);
        }
        if ((dirtyFlags & 0xc0000000000004L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setVisibility(this.rlCoupon, viewModelIsAvailableCouponShowBoolGet);
        }
        if ((dirtyFlags & 0xc0008000000000L) != 0) {

            this.rlSubmit.setVisibility(viewModelIsShowBottomViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0000001000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMatchBtn, viewModelMatchBtnTextGet);
        }
        if ((dirtyFlags & 0xc0000000200000L) != 0) {

            // Applies the ARGB int from the bit 21 block, which is 0 when textColor or the model
            // is null.
            this.tvMatchBtn.setTextColor(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0xc0000000001000L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.tvMatchBtn, viewModelIsMatchBtnEnabledBoolGet);
        }
        if ((dirtyFlags & 0xc0000000000400L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.tvMatchBtn, viewModelIsMatchBtnSeletedBoolGet);
        }
        if ((dirtyFlags & 0xc0400000000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStateNameFieldString);
        }
        if ((dirtyFlags & 0xc0000800000000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubmitFirst, viewModelFirstBtnTextFieldString);
        }
        if ((dirtyFlags & 0xc0010000000000L) != 0) {

            this.tvSubmitFirst.setVisibility(viewModelIsOrderStatePayViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc1000000000000L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setViewEnabled(this.tvSubmitFirst, viewModelIsFirstBtnEnabledBoolGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor. Ids outside 1 to 10
        // match no case and do nothing.
        switch(sourceId) {
            // Reached from mboundView10's click.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;


                // The model is read once at click time, so a click before setViewModel, or after
                // it was set to null, is ignored rather than throwing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickFirstImage();
                }
                break;
            }
            // Reached from mboundView11's click.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickSecondImage();
                }
                break;
            }
            // Reached from mboundView12's click.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickThirdImage();
                }
                break;
            }
            // Reached from avatar's click.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickAvatar();
                }
                break;
            }
            // Reached from ivMessage's click.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.message();
                }
                break;
            }
            // Reached from mboundView19's click.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.call();
                }
                break;
            }
            // Reached from rlCoupon's click.
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickCoupon();
                }
                break;
            }
            // Reached from tvMatchBtn's click.
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickMatchBtn();
                }
                break;
            }
            // Reached from tvSubmitFirst's click.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickFirstBtn();
                }
                break;
            }
            // Reached from mboundView51's click.
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.order.OrderDetailVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickSecondBtn();
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent. attachToRoot decides whether the inflated tree is
     * added to root.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate activity_order_detail and create the binding, passing the given
     * component, which may be null.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityOrderDetailBinding)android.databinding.DataBindingUtil.<ActivityOrderDetailBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    /**
     * For inflating without a parent, using the default component.
     */
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // to a view tree; bind then checks the root tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_order_detail, null, false), bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout using the default component.
     */
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrderDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker string, including a null tag. For
        // example, a root from another layout throws RuntimeException with that view's tag at the
        // end of the message.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, and its constructor's invalidateAll schedules the first
        // full pass.
        return new ActivityOrderDetailBinding(bindingComponent, view);
    }

}
