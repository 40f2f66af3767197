/*
 * Binds the views of the activity_others_info layout to an OthersInfoVM. It keeps typed references
 * to the inflated views, watches twenty-one observable fields of the view model, and copies their
 * values into text, visibility, drawables and the header icon. A change to an observable only sets
 * a bit in mDirtyFlags and asks for a rebind; executeBindings later takes and clears those bits,
 * then re-reads and rewrites only the views whose bits are set. Thirteen click listeners share one
 * dispatch method that routes each source id to a view model method. Instances come from the
 * static inflate and bind factories, which check the layout's root tag before construction.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;

/**
 * Implements the Listener of the shared click callback class, so every OnClickListener built in
 * the constructor calls back into _internalCallbackOnClick with its own source id instead of
 * needing a separate listener class per view.
 */
public class ActivityOthersInfoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

  /**
   * No included layouts are bound here, so mapBindings gets null for the include table and only
   * the views of this layout fill the bindings array.
   */
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Holds the views that have an id but no binding expression or listener; mapBindings places each
   * one at the slot given here.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Filled once per class load, before any constructor runs. Slots 27 to 40 come after the
    // tagged slots 0 to 26, and together they make the 41 slots passed to mapBindings. A view id
    // missing from the layout leaves its slot null, and the field that reads it then holds null.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.coordinator, 27);
    sViewsWithIds.put(R.id.app_bar, 28);
    sViewsWithIds.put(R.id.ca_toolbar_layout, 29);
    sViewsWithIds.put(R.id.tv_mine_name, 30);
    sViewsWithIds.put(R.id.rl_other_info_chat, 31);
    sViewsWithIds.put(R.id.iv_other_for_chat, 32);
    sViewsWithIds.put(R.id.linearLayout, 33);
    sViewsWithIds.put(R.id.tv_other_guanzhu, 34);
    sViewsWithIds.put(R.id.tv_mine_center, 35);
    sViewsWithIds.put(R.id.toolbar, 36);
    sViewsWithIds.put(R.id.ll_tab, 37);
    sViewsWithIds.put(R.id.tab_layout, 38);
    sViewsWithIds.put(R.id.view_pager, 39);
    sViewsWithIds.put(R.id.rl_other_info, 40);
  }

  /**
   * Public references to every view the layout exposes; callers such as the owning activity can
   * reach the tab layout, pager or toolbar through these without calling findViewById.
   */
  @NonNull
  public final android.support.design.widget.AppBarLayout appBar;
  @NonNull
  public final android.support.design.widget.CollapsingToolbarLayout caToolbarLayout;
  @NonNull
  public final cn.welbenix.base.widget.SupCircleImageView civMineIcon;
  @NonNull
  public final android.support.design.widget.CoordinatorLayout coordinator;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivMineAlipay;
  @NonNull
  public final ImageView ivMineRealName;
  @NonNull
  public final ImageView ivMineWechat;
  @NonNull
  public final ImageView ivMore;
  @NonNull
  public final ImageView ivOtherForChat;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final LinearLayout llTab;
  /**
   * Private references to views that have a binding or a listener but no id. They exist only so
   * executeBindings can write to them, and the number in each name is its slot in the bindings
   * array.
   */
  @NonNull
  private final TextView mboundView10;
  @NonNull
  private final TextView mboundView11;
  @NonNull
  private final TextView mboundView15;
  @NonNull
  private final LinearLayout mboundView20;
  @NonNull
  private final RelativeLayout mboundView21;
  @NonNull
  private final RelativeLayout mboundView22;
  @NonNull
  private final TextView mboundView23;
  @NonNull
  private final RelativeLayout mboundView24;
  @NonNull
  private final LinearLayout mboundView25;
  @NonNull
  private final TextView mboundView26;
  @NonNull
  private final ImageView mboundView4;
  @NonNull
  private final RelativeLayout mboundView6;
  @NonNull
  private final TextView mboundView7;
  @NonNull
  private final RelativeLayout mboundView8;
  @NonNull
  private final TextView mboundView9;
  @NonNull
  public final ImageView mineBackground;
  @NonNull
  public final RelativeLayout rlOtherInfo;
  @NonNull
  public final android.support.v7.widget.CardView rlOtherInfoChat;
  @NonNull
  public final RelativeLayout rlRoot;
  @NonNull
  public final android.support.design.widget.TabLayout tabLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView tvMineCenter;
  @NonNull
  public final TextView tvMineName;
  @NonNull
  public final TextView tvMineSexYear;
  @NonNull
  public final TextView tvOtherChat;
  @NonNull
  public final TextView tvOtherGuanzhu;
  @NonNull
  public final TextView tvServiceRating;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final android.support.v4.view.ViewPager viewPager;
  /**
   * Current view model. It may be null, in which case every observable read in executeBindings
   * falls back to false or null, and every click is ignored.
   */
  @Nullable
  private cn.welbenix.mapgo.vm.activity.OthersInfoVM mViewModel;
  /**
   * Bit set of pending work: bits 0 to 20 follow the observable slots, bit 21 the view model and
   * bit 22 a full rebind that also attaches listeners. It starts at -1, so hasPendingBindings is
   * true even before the constructor's invalidateAll narrows it to bit 22.
   */
  private long mDirtyFlags = -1L;
  /**
   * Click listeners, one per clickable view. The number passed to each at construction (1 to 13)
   * is the source id that _internalCallbackOnClick switches on; it does not match the digits in
   * the field name, so look it up below rather than reading it from the name.
   */
  @Nullable
  private final View.OnClickListener mCallback400;
  @Nullable
  private final View.OnClickListener mCallback410;
  @Nullable
  private final View.OnClickListener mCallback403;
  @Nullable
  private final View.OnClickListener mCallback398;
  @Nullable
  private final View.OnClickListener mCallback404;
  @Nullable
  private final View.OnClickListener mCallback399;
  @Nullable
  private final View.OnClickListener mCallback401;
  @Nullable
  private final View.OnClickListener mCallback402;
  @Nullable
  private final View.OnClickListener mCallback407;
  @Nullable
  private final View.OnClickListener mCallback408;
  @Nullable
  private final View.OnClickListener mCallback405;
  @Nullable
  private final View.OnClickListener mCallback406;
  @Nullable
  private final View.OnClickListener mCallback409;

  /**
   * Must receive the inflated root of activity_others_info; the factories at the bottom ensure
   * this by checking the root tag first.
   */
  public ActivityOthersInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the number of observable slots, matching localFieldId 0 to 20 in onFieldChange and the
    // slot numbers given to updateRegistration in executeBindings; adding an observable means
    // raising this count.
    super(bindingComponent, root, 21);
    // Walks the view tree once and returns 41 slots: 0 to 26 for views carrying binding tags and
    // 27 to 40 for the id-only views from sViewsWithIds. Each cast below fails with
    // ClassCastException if the layout puts a different view type in a slot.
    final Object[] bindings = mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds);
    this.appBar = (android.support.design.widget.AppBarLayout) bindings[28];
    this.caToolbarLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[29];
    this.civMineIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[2];
    // Clears the binding tag mapBindings used to find this view; views located only through
    // sViewsWithIds were never tagged, so they get no such call.
    this.civMineIcon.setTag(null);
    this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[27];
    this.ivBack = (ImageView) bindings[17];
    this.ivBack.setTag(null);
    this.ivMineAlipay = (ImageView) bindings[12];
    this.ivMineAlipay.setTag(null);
    this.ivMineRealName = (ImageView) bindings[14];
    this.ivMineRealName.setTag(null);
    this.ivMineWechat = (ImageView) bindings[13];
    this.ivMineWechat.setTag(null);
    this.ivMore = (ImageView) bindings[19];
    this.ivMore.setTag(null);
    this.ivOtherForChat = (ImageView) bindings[32];
    this.linearLayout = (LinearLayout) bindings[33];
    this.llTab = (LinearLayout) bindings[37];
    this.mboundView10 = (TextView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView15 = (TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView20 = (LinearLayout) bindings[20];
    this.mboundView20.setTag(null);
    this.mboundView21 = (RelativeLayout) bindings[21];
    this.mboundView21.setTag(null);
    this.mboundView22 = (RelativeLayout) bindings[22];
    this.mboundView22.setTag(null);
    this.mboundView23 = (TextView) bindings[23];
    this.mboundView23.setTag(null);
    this.mboundView24 = (RelativeLayout) bindings[24];
    this.mboundView24.setTag(null);
    this.mboundView25 = (LinearLayout) bindings[25];
    this.mboundView25.setTag(null);
    this.mboundView26 = (TextView) bindings[26];
    this.mboundView26.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (RelativeLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (RelativeLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.mineBackground = (ImageView) bindings[1];
    this.mineBackground.setTag(null);
    this.rlOtherInfo = (RelativeLayout) bindings[40];
    this.rlOtherInfoChat = (android.support.v7.widget.CardView) bindings[31];
    this.rlRoot = (RelativeLayout) bindings[0];
    this.rlRoot.setTag(null);
    this.tabLayout = (android.support.design.widget.TabLayout) bindings[38];
    this.toolbar = (Toolbar) bindings[36];
    this.tvMineCenter = (TextView) bindings[35];
    this.tvMineName = (TextView) bindings[30];
    this.tvMineSexYear = (TextView) bindings[3];
    this.tvMineSexYear.setTag(null);
    this.tvOtherChat = (TextView) bindings[5];
    this.tvOtherChat.setTag(null);
    this.tvOtherGuanzhu = (TextView) bindings[34];
    this.tvServiceRating = (TextView) bindings[16];
    this.tvServiceRating.setTag(null);
    this.tvTitle = (TextView) bindings[18];
    this.tvTitle.setTag(null);
    this.viewPager = (android.support.v4.view.ViewPager) bindings[39];
    // Stores this binding on the root view so that DataBindingUtil can later find the binding
    // again from the same view.
    setRootTag(root);
    // listeners
    mCallback400 = new android.databinding.generated.callback.OnClickListener(this, 3);
    // Listeners are built once here and kept for the life of the binding. They are attached only
    // in a full rebind (bit 22), so replacing the view model does not re-attach them; they read
    // mViewModel at click time instead.
    mCallback410 = new android.databinding.generated.callback.OnClickListener(this, 13);
    mCallback403 = new android.databinding.generated.callback.OnClickListener(this, 6);
    mCallback398 = new android.databinding.generated.callback.OnClickListener(this, 1);
    mCallback404 = new android.databinding.generated.callback.OnClickListener(this, 7);
    mCallback399 = new android.databinding.generated.callback.OnClickListener(this, 2);
    mCallback401 = new android.databinding.generated.callback.OnClickListener(this, 4);
    mCallback402 = new android.databinding.generated.callback.OnClickListener(this, 5);
    mCallback407 = new android.databinding.generated.callback.OnClickListener(this, 10);
    mCallback408 = new android.databinding.generated.callback.OnClickListener(this, 11);
    mCallback405 = new android.databinding.generated.callback.OnClickListener(this, 8);
    mCallback406 = new android.databinding.generated.callback.OnClickListener(this, 9);
    mCallback409 = new android.databinding.generated.callback.OnClickListener(this, 12);
    // Replaces the -1 start value with bit 22 and schedules the first executeBindings, which reads
    // every section and attaches all thirteen listeners.
    invalidateAll();
  }

  /**
   * Called by the constructor, and callable again at any time to force every view to be rewritten
   * and every listener re-attached.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites rather than ORs because bit 22 lies inside every section mask and alone forces
      // all of them. For example 0x400000 & 0x600001 is nonzero, so the isShowDashang section
      // runs, and 0x400000 & 0x400000 selects the listener block.
      mDirtyFlags = 0x400000L;
    }
    // Schedules executeBindings instead of running it inline, so several invalidations before the
    // next pass are folded into one.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any bit is set, including bits added by observable changes or setViewModel that
      // no executeBindings pass has consumed yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 5 is the variable id the layout declares for the view model, the same id later passed to
    // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged; a wrong
    // object type for id 5 fails at the cast.
    if (5 == variableId) {
      setViewModel((cn.welbenix.mapgo.vm.activity.OthersInfoVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.OthersInfoVM ViewModel) {
    // The field is assigned before the bit is set, so the rebind that follows reads from the new
    // model; assigning null is allowed and makes every section fall back to its defaults.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 21 lies in every section mask, so all observables are re-read from the new model and
      // re-registered. Listeners are not re-attached because bit 22 stays clear, which is fine
      // since they look up mViewModel when clicked.
      mDirtyFlags |= 0x200000L;
    }
    // Tells observers of this binding that variable 5 changed, then asks for a rebind so the views
    // catch up.
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  /**
   * Returns the model last passed to setViewModel or setVariable, possibly null.
   */
  @Nullable
  public cn.welbenix.mapgo.vm.activity.OthersInfoVM getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings, and each case casts
    // to the type registered in that slot. Slot numbers here and there must stay in step, or the
    // cast fails or the wrong bit is set.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelIsShowDashang((android.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeViewModelIsBottomStyle((android.databinding.ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeViewModelIsShowLive((android.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelIsGF((android.databinding.ObservableBoolean) object, fieldId);
      case 4 :
        return onChangeViewModelIsRealname((android.databinding.ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeViewModelUserSex((android.databinding.ObservableField<String>) object, fieldId);
      case 6 :
        return onChangeViewModelIsChat((android.databinding.ObservableBoolean) object, fieldId);
      case 7 :
        return onChangeViewModelIsShowType((android.databinding.ObservableBoolean) object, fieldId);
      case 8 :
        return onChangeViewModelIsTutor((android.databinding.ObservableBoolean) object, fieldId);
      case 9 :
        return onChangeViewModelIsClickable((android.databinding.ObservableBoolean) object, fieldId);
      case 10 :
        return onChangeViewModelOtherGuanzhu((android.databinding.ObservableField<String>) object, fieldId);
      case 11 :
        return onChangeViewModelOtherReward((android.databinding.ObservableField<String>) object, fieldId);
      case 12 :
        return onChangeViewModelOtherPingjia((android.databinding.ObservableField<String>) object, fieldId);
      case 13 :
        return onChangeViewModelOtherFansAmount((android.databinding.ObservableField<String>) object, fieldId);
      case 14 :
        return onChangeViewModelOtherCharge((android.databinding.ObservableField<String>) object, fieldId);
      case 15 :
        return onChangeViewModelIsAlipay((android.databinding.ObservableBoolean) object, fieldId);
      case 16 :
        return onChangeViewModelIsBottom((android.databinding.ObservableBoolean) object, fieldId);
      case 17 :
        return onChangeViewModelIsWechat((android.databinding.ObservableBoolean) object, fieldId);
      case 18 :
        return onChangeViewModelOtherNick((android.databinding.ObservableField<String>) object, fieldId);
      case 19 :
        return onChangeViewModelIsShow((android.databinding.ObservableBoolean) object, fieldId);
      case 20 :
        return onChangeViewModelUserIcon((android.databinding.ObservableField<String>) object, fieldId);
    }
    // An unknown slot reports no change, so the base class requests no rebind.
    return false;
  }
  /**
   * Field id 0 is what an ObservableBoolean or ObservableField reports when its whole value is
   * set; other ids are ignored. Returning true tells the base class to schedule a rebind, and the
   * bit set here makes only the isShowDashang section and its visibility write run.
   */
  private boolean onChangeViewModelIsShowDashang(android.databinding.ObservableBoolean ViewModelIsShowDashang, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same pattern for slot 1: sets bit 0x2, which re-reads isBottomStyle and updates the visibility
   * of mboundView25.
   */
  private boolean onChangeViewModelIsBottomStyle(android.databinding.ObservableBoolean ViewModelIsBottomStyle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 2 sets bit 0x4, which re-reads isShowLive and updates the visibility of mboundView4.
   */
  private boolean onChangeViewModelIsShowLive(android.databinding.ObservableBoolean ViewModelIsShowLive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 sets bit 0x8, which is inside the combined mask 0x680108, so isGF, isTutor and isShow
   * are all re-read and setIsShow is called again.
   */
  private boolean onChangeViewModelIsGF(android.databinding.ObservableBoolean ViewModelIsGF, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 sets bit 0x10, which reselects the realname drawable for ivMineRealName.
   */
  private boolean onChangeViewModelIsRealname(android.databinding.ObservableBoolean ViewModelIsRealname, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 5 sets bit 0x20, which rewrites the text of tvMineSexYear from userSex.
   */
  private boolean onChangeViewModelUserSex(android.databinding.ObservableField<String> ViewModelUserSex, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 6 sets bit 0x40, which recomputes the visibility of tvOtherChat.
   */
  private boolean onChangeViewModelIsChat(android.databinding.ObservableBoolean ViewModelIsChat, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 7 sets bit 0x80, which recomputes the visibility of ivMore.
   */
  private boolean onChangeViewModelIsShowType(android.databinding.ObservableBoolean ViewModelIsShowType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8 sets bit 0x100, part of mask 0x680108, so a change to isTutor alone still calls
   * setIsShow with all three current flags.
   */
  private boolean onChangeViewModelIsTutor(android.databinding.ObservableBoolean ViewModelIsTutor, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 9 sets bit 0x200, which reselects the background drawable of mboundView26.
   */
  private boolean onChangeViewModelIsClickable(android.databinding.ObservableBoolean ViewModelIsClickable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 10 sets bit 0x400, which rewrites mboundView9 from other_guanzhu.
   */
  private boolean onChangeViewModelOtherGuanzhu(android.databinding.ObservableField<String> ViewModelOtherGuanzhu, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 11 sets bit 0x800, which rewrites mboundView10 from other_reward.
   */
  private boolean onChangeViewModelOtherReward(android.databinding.ObservableField<String> ViewModelOtherReward, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 12 sets bit 0x1000, which rewrites tvServiceRating from other_pingjia.
   */
  private boolean onChangeViewModelOtherPingjia(android.databinding.ObservableField<String> ViewModelOtherPingjia, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 13 sets bit 0x2000, which rewrites both mboundView23 and mboundView7 from
   * other_fansAmount.
   */
  private boolean onChangeViewModelOtherFansAmount(android.databinding.ObservableField<String> ViewModelOtherFansAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 14 sets bit 0x4000, which rewrites mboundView11 from other_charge.
   */
  private boolean onChangeViewModelOtherCharge(android.databinding.ObservableField<String> ViewModelOtherCharge, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 15 sets bit 0x8000, which reselects the alipay drawable for ivMineAlipay.
   */
  private boolean onChangeViewModelIsAlipay(android.databinding.ObservableBoolean ViewModelIsAlipay, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 16 sets bit 0x10000, which recomputes the visibility of mboundView20.
   */
  private boolean onChangeViewModelIsBottom(android.databinding.ObservableBoolean ViewModelIsBottom, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 17 sets bit 0x20000, which reselects the wechat drawable for ivMineWechat.
   */
  private boolean onChangeViewModelIsWechat(android.databinding.ObservableBoolean ViewModelIsWechat, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 18 sets bit 0x40000, which rewrites tvTitle from other_nick.
   */
  private boolean onChangeViewModelOtherNick(android.databinding.ObservableField<String> ViewModelOtherNick, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 19 sets bit 0x80000, part of mask 0x680108, so isShow triggers the same combined
   * setIsShow call as isGF and isTutor.
   */
  private boolean onChangeViewModelIsShow(android.databinding.ObservableBoolean ViewModelIsShow, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x80000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 20 sets bit 0x100000, which reloads civMineIcon from the userIcon string.
   */
  private boolean onChangeViewModelUserIcon(android.databinding.ObservableField<String> ViewModelUserIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x100000L;
      }
      return true;
    }
    return false;
  }

  /**
   * Runs in two phases: the first reads each dirty observable into a local and re-registers it,
   * the second writes each local to its view under the same mask. Unset bits skip both the read
   * and the write, so untouched views keep whatever they last received.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes the pending bits and clears them under the lock, so a change that arrives while views
    // are being written sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the model once into a local, so every section in this pass uses the same instance even
    // if setViewModel runs meanwhile.
    cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
    // These locals reach a view only when their section ran in this pass, so their initial values
    // are never written as such. Inside a section, a null model or null observable gives false
    // (hence GONE or the unchecked drawable) or null text.
    int viewModelIsShowDashangViewVISIBLEViewGONE = 0;
    int viewModelIsBottomStyleViewVISIBLEViewGONE = 0;
    java.lang.String viewModelOtherGuanzhu = null;
    int viewModelIsShowLiveViewVISIBLEViewGONE = 0;
    java.lang.String viewModelOtherReward = null;
    java.lang.String viewModelOtherPingjia = null;
    boolean viewModelIsTutor = false;
    java.lang.String viewModelOtherFansAmount = null;
    android.graphics.drawable.Drawable viewModelIsClickableBackground = null;
    android.graphics.drawable.Drawable viewModelIsRealnameViewMineMapg = null;
    int viewModelIsChatViewVISIBLEViewGONE = 0;
    java.lang.String viewModelOtherCharge = null;
    java.lang.String viewModelUserSex = null;
    android.graphics.drawable.Drawable viewModelIsWechatViewMineMapgo = null;
    boolean viewModelIsGF = false;
    int viewModelIsBottomViewVISIBLEViewGONE = 0;
    android.graphics.drawable.Drawable viewModelIsAlipayViewMineMapgo = null;
    boolean viewModelIsShow = false;
    java.lang.String viewModelOtherNick = null;
    java.lang.String viewModelUserIcon = null;
    int viewModelIsShowTypeViewVISIBLEViewGONE = 0;

    // 0x7fffff covers bits 0 to 22, every bit mDirtyFlags can hold; if none is set, all reads are
    // skipped.
    if ((dirtyFlags & 0x7fffffL) != 0) {

        // Each section mask is its own bit plus bits 21 and 22: 0x600001 = 0x400000 | 0x200000 |
        // 0x1, so this runs on a full rebind, a new view model or an isShowDashang change.
        if ((dirtyFlags & 0x600001L) != 0) {
                android.databinding.ObservableBoolean viewModelIsShowDashangField = null;
                boolean viewModelIsShowDashang = false;
                if (viewModel != null) {
                    // read viewModel.isShowDashang
                    viewModelIsShowDashangField = viewModel.isShowDashang;
                }
                // Points slot 0 at the current observable so later changes reach onFieldChange;
                // passing null drops any earlier registration. With a new model this moves the
                // watch from the old observable to the new one, so the old model no longer drives
                // these views.
                updateRegistration(0, viewModelIsShowDashangField);

                if (viewModelIsShowDashangField != null) {
                    viewModelIsShowDashang = viewModelIsShowDashangField.get();
                }
            if((dirtyFlags & 0x600001L) != 0) {
                if(viewModelIsShowDashang) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }

                // read viewModel.isShowDashang ? View.VISIBLE : View.GONE
                viewModelIsShowDashangViewVISIBLEViewGONE = ((viewModelIsShowDashang) ? (View.VISIBLE) : (View.GONE));
        }
        // Same steps for isBottomStyle in slot 1; the resulting visibility goes to mboundView25.
        if ((dirtyFlags & 0x600002L) != 0) {
                android.databinding.ObservableBoolean viewModelIsBottomStyleField = null;
                boolean viewModelIsBottomStyle = false;
                if (viewModel != null) {
                    // read viewModel.isBottomStyle
                    viewModelIsBottomStyleField = viewModel.isBottomStyle;
                }
                updateRegistration(1, viewModelIsBottomStyleField);

                if (viewModelIsBottomStyleField != null) {
                    viewModelIsBottomStyle = viewModelIsBottomStyleField.get();
                }
            if((dirtyFlags & 0x600002L) != 0) {
                if(viewModelIsBottomStyle) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }

                // read viewModel.isBottomStyle ? View.VISIBLE : View.GONE
                viewModelIsBottomStyleViewVISIBLEViewGONE = ((viewModelIsBottomStyle) ? (View.VISIBLE) : (View.GONE));
        }
        // isShowLive in slot 2 controls mboundView4, the same view whose click (source id 2) calls
        // gotoLiveRoom.
        if ((dirtyFlags & 0x600004L) != 0) {
                android.databinding.ObservableBoolean viewModelIsShowLiveField = null;
                boolean viewModelIsShowLive = false;
                if (viewModel != null) {
                    // read viewModel.isShowLive
                    viewModelIsShowLiveField = viewModel.isShowLive;
                }
                updateRegistration(2, viewModelIsShowLiveField);

                if (viewModelIsShowLiveField != null) {
                    viewModelIsShowLive = viewModelIsShowLiveField.get();
                }
            if((dirtyFlags & 0x600004L) != 0) {
                if(viewModelIsShowLive) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }

                // read viewModel.isShowLive ? View.VISIBLE : View.GONE
                viewModelIsShowLiveViewVISIBLEViewGONE = ((viewModelIsShowLive) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x680108 joins bits 3, 8 and 19 with 21 and 22, because isGF, isTutor and isShow feed
        // one setIsShow call; a change to any one re-reads all three, so the call always gets a
        // consistent set.
        if ((dirtyFlags & 0x680108L) != 0) {
                android.databinding.ObservableBoolean viewModelIsGFField = null;
                android.databinding.ObservableBoolean viewModelIsTutorField = null;
                android.databinding.ObservableBoolean viewModelIsShowField = null;
                if (viewModel != null) {
                    // read viewModel.isGF, viewModel.isTutor, viewModel.isShow
                    viewModelIsGFField = viewModel.isGF;
                    viewModelIsTutorField = viewModel.isTutor;
                    viewModelIsShowField = viewModel.isShow;
                }
                // Three slots are registered together, but each keeps its own bit; a change in
                // slot 8 sets 0x100, which falls inside this mask and reruns the whole group.
                updateRegistration(3, viewModelIsGFField);
                updateRegistration(8, viewModelIsTutorField);
                updateRegistration(19, viewModelIsShowField);

                if (viewModelIsGFField != null) {
                    viewModelIsGF = viewModelIsGFField.get();
                }
                if (viewModelIsTutorField != null) {
                    viewModelIsTutor = viewModelIsTutorField.get();
                }
                if (viewModelIsShowField != null) {
                    viewModelIsShow = viewModelIsShowField.get();
                }
        }
        // isRealname in slot 4 picks the check or uncheck drawable, loaded through
        // ivMineRealName's context; a null model gives the uncheck drawable.
        if ((dirtyFlags & 0x600010L) != 0) {
                android.databinding.ObservableBoolean viewModelIsRealnameField = null;
                boolean viewModelIsRealname = false;
                if (viewModel != null) {
                    // read viewModel.isRealname
                    viewModelIsRealnameField = viewModel.isRealname;
                }
                updateRegistration(4, viewModelIsRealnameField);

                if (viewModelIsRealnameField != null) {
                    viewModelIsRealname = viewModelIsRealnameField.get();
                }
            if((dirtyFlags & 0x600010L) != 0) {
                if(viewModelIsRealname) {
                        dirtyFlags |= 0x10000000000L;
                }
                else {
                        dirtyFlags |= 0x8000000000L;
                }
            }

                // read viewModel.isRealname ? @drawable/mine_mapgo_realname_check : @drawable/mine_mapgo_realname_uncheck
                viewModelIsRealnameViewMineMapg = getDrawableFromResource(this.ivMineRealName, viewModelIsRealname ? R.drawable.mine_mapgo_realname_check : R.drawable.mine_mapgo_realname_uncheck);
        }
        // userSex in slot 5 is a string; a null model or a null value leaves the text null, which
        // is still written to tvMineSexYear.
        if ((dirtyFlags & 0x600020L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelUserSexField = null;
                if (viewModel != null) {
                    // read viewModel.userSex
                    viewModelUserSexField = viewModel.userSex;
                }
                updateRegistration(5, viewModelUserSexField);

                if (viewModelUserSexField != null) {
                    viewModelUserSex = viewModelUserSexField.get();
                }
        }
        // isChat in slot 6 shows or hides tvOtherChat, whose click (source id 3) calls sayHello.
        if ((dirtyFlags & 0x600040L) != 0) {
                android.databinding.ObservableBoolean viewModelIsChatField = null;
                boolean viewModelIsChat = false;
                if (viewModel != null) {
                    // read viewModel.isChat
                    viewModelIsChatField = viewModel.isChat;
                }
                updateRegistration(6, viewModelIsChatField);

                if (viewModelIsChatField != null) {
                    viewModelIsChat = viewModelIsChatField.get();
                }
            if((dirtyFlags & 0x600040L) != 0) {
                if(viewModelIsChat) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }

                // read viewModel.isChat ? View.VISIBLE : View.GONE
                viewModelIsChatViewVISIBLEViewGONE = ((viewModelIsChat) ? (View.VISIBLE) : (View.GONE));
        }
        // isShowType in slot 7 shows or hides ivMore, whose click (source id 9) calls clickMore.
        if ((dirtyFlags & 0x600080L) != 0) {
                android.databinding.ObservableBoolean viewModelIsShowTypeField = null;
                boolean viewModelIsShowType = false;
                if (viewModel != null) {
                    // read viewModel.isShowType
                    viewModelIsShowTypeField = viewModel.isShowType;
                }
                updateRegistration(7, viewModelIsShowTypeField);

                if (viewModelIsShowTypeField != null) {
                    viewModelIsShowType = viewModelIsShowTypeField.get();
                }
            if((dirtyFlags & 0x600080L) != 0) {
                if(viewModelIsShowType) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }

                // read viewModel.isShowType ? View.VISIBLE : View.GONE
                viewModelIsShowTypeViewVISIBLEViewGONE = ((viewModelIsShowType) ? (View.VISIBLE) : (View.GONE));
        }
        // isClickable in slot 9 only swaps the background of mboundView26; the click listener on
        // that view is attached regardless and calls gotoMeeting either way.
        if ((dirtyFlags & 0x600200L) != 0) {
                android.databinding.ObservableBoolean viewModelIsClickableField = null;
                boolean viewModelIsClickable = false;
                if (viewModel != null) {
                    // read viewModel.isClickable
                    viewModelIsClickableField = viewModel.isClickable;
                }
                updateRegistration(9, viewModelIsClickableField);

                if (viewModelIsClickableField != null) {
                    viewModelIsClickable = viewModelIsClickableField.get();
                }
            if((dirtyFlags & 0x600200L) != 0) {
                if(viewModelIsClickable) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }

                // read viewModel.isClickable ? @drawable/mine_yueta_bg_ffe552 : @drawable/mine_cantyueta_bg
                viewModelIsClickableBackground = getDrawableFromResource(this.mboundView26, viewModelIsClickable ? R.drawable.mine_yueta_bg_ffe552 : R.drawable.mine_cantyueta_bg);
        }
        // other_guanzhu in slot 10 becomes the text of mboundView9.
        if ((dirtyFlags & 0x600400L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelOtherGuanzhuField = null;
                if (viewModel != null) {
                    // read viewModel.other_guanzhu
                    viewModelOtherGuanzhuField = viewModel.other_guanzhu;
                }
                updateRegistration(10, viewModelOtherGuanzhuField);

                if (viewModelOtherGuanzhuField != null) {
                    viewModelOtherGuanzhu = viewModelOtherGuanzhuField.get();
                }
        }
        // other_reward in slot 11 becomes the text of mboundView10.
        if ((dirtyFlags & 0x600800L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelOtherRewardField = null;
                if (viewModel != null) {
                    // read viewModel.other_reward
                    viewModelOtherRewardField = viewModel.other_reward;
                }
                updateRegistration(11, viewModelOtherRewardField);

                if (viewModelOtherRewardField != null) {
                    viewModelOtherReward = viewModelOtherRewardField.get();
                }
        }
        // other_pingjia in slot 12 becomes the text of tvServiceRating, whose click (source id 7)
        // calls clickToOrderComment.
        if ((dirtyFlags & 0x601000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelOtherPingjiaField = null;
                if (viewModel != null) {
                    // read viewModel.other_pingjia
                    viewModelOtherPingjiaField = viewModel.other_pingjia;
                }
                updateRegistration(12, viewModelOtherPingjiaField);

                if (viewModelOtherPingjiaField != null) {
                    viewModelOtherPingjia = viewModelOtherPingjiaField.get();
                }
        }
        // other_fansAmount in slot 13 is read once and written to two views, mboundView23 and
        // mboundView7.
        if ((dirtyFlags & 0x602000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelOtherFansAmountField = null;
                if (viewModel != null) {
                    // read viewModel.other_fansAmount
                    viewModelOtherFansAmountField = viewModel.other_fansAmount;
                }
                updateRegistration(13, viewModelOtherFansAmountField);

                if (viewModelOtherFansAmountField != null) {
                    viewModelOtherFansAmount = viewModelOtherFansAmountField.get();
                }
        }
        // other_charge in slot 14 becomes the text of mboundView11.
        if ((dirtyFlags & 0x604000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelOtherChargeField = null;
                if (viewModel != null) {
                    // read viewModel.other_charge
                    viewModelOtherChargeField = viewModel.other_charge;
                }
                updateRegistration(14, viewModelOtherChargeField);

                if (viewModelOtherChargeField != null) {
                    viewModelOtherCharge = viewModelOtherChargeField.get();
                }
        }
        // isAlipay in slot 15 picks the check or uncheck drawable for ivMineAlipay; a null model
        // gives the uncheck drawable.
        if ((dirtyFlags & 0x608000L) != 0) {
                android.databinding.ObservableBoolean viewModelIsAlipayField = null;
                boolean viewModelIsAlipay = false;
                if (viewModel != null) {
                    // read viewModel.isAlipay
                    viewModelIsAlipayField = viewModel.isAlipay;
                }
                updateRegistration(15, viewModelIsAlipayField);

                if (viewModelIsAlipayField != null) {
                    viewModelIsAlipay = viewModelIsAlipayField.get();
                }
            if((dirtyFlags & 0x608000L) != 0) {
                if(viewModelIsAlipay) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

                // read viewModel.isAlipay ? @drawable/mine_mapgo_alipay_check : @drawable/mine_mapgo_alipay_uncheck
                viewModelIsAlipayViewMineMapgo = getDrawableFromResource(this.ivMineAlipay, viewModelIsAlipay ? R.drawable.mine_mapgo_alipay_check : R.drawable.mine_mapgo_alipay_uncheck);
        }
        // isBottom in slot 16 controls mboundView20; it is separate from isBottomStyle, which
        // controls mboundView25.
        if ((dirtyFlags & 0x610000L) != 0) {
                android.databinding.ObservableBoolean viewModelIsBottomField = null;
                boolean viewModelIsBottom = false;
                if (viewModel != null) {
                    // read viewModel.isBottom
                    viewModelIsBottomField = viewModel.isBottom;
                }
                updateRegistration(16, viewModelIsBottomField);

                if (viewModelIsBottomField != null) {
                    viewModelIsBottom = viewModelIsBottomField.get();
                }
            if((dirtyFlags & 0x610000L) != 0) {
                if(viewModelIsBottom) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

                // read viewModel.isBottom ? View.VISIBLE : View.GONE
                viewModelIsBottomViewVISIBLEViewGONE = ((viewModelIsBottom) ? (View.VISIBLE) : (View.GONE));
        }
        // isWechat in slot 17 picks the check or uncheck drawable for ivMineWechat.
        if ((dirtyFlags & 0x620000L) != 0) {
                android.databinding.ObservableBoolean viewModelIsWechatField = null;
                boolean viewModelIsWechat = false;
                if (viewModel != null) {
                    // read viewModel.isWechat
                    viewModelIsWechatField = viewModel.isWechat;
                }
                updateRegistration(17, viewModelIsWechatField);

                if (viewModelIsWechatField != null) {
                    viewModelIsWechat = viewModelIsWechatField.get();
                }
            if((dirtyFlags & 0x620000L) != 0) {
                if(viewModelIsWechat) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

                // read viewModel.isWechat ? @drawable/mine_mapgo_wechat_check : @drawable/mine_mapgo_wechat_uncheck
                viewModelIsWechatViewMineMapgo = getDrawableFromResource(this.ivMineWechat, viewModelIsWechat ? R.drawable.mine_mapgo_wechat_check : R.drawable.mine_mapgo_wechat_uncheck);
        }
        // other_nick in slot 18 becomes the text of tvTitle.
        if ((dirtyFlags & 0x640000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelOtherNickField = null;
                if (viewModel != null) {
                    // read viewModel.other_nick
                    viewModelOtherNickField = viewModel.other_nick;
                }
                updateRegistration(18, viewModelOtherNickField);

                if (viewModelOtherNickField != null) {
                    viewModelOtherNick = viewModelOtherNickField.get();
                }
        }
        // userIcon in slot 20; mask 0x700000 is bit 20 with bits 21 and 22, so only a new icon
        // string, a new model or a full rebind reloads the image.
        if ((dirtyFlags & 0x700000L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelUserIconField = null;
                if (viewModel != null) {
                    // read viewModel.userIcon
                    viewModelUserIconField = viewModel.userIcon;
                }
                updateRegistration(20, viewModelUserIconField);

                if (viewModelUserIconField != null) {
                    viewModelUserIcon = viewModelUserIconField.get();
                }
        }
    }
    // The write phase sits outside the read block and reuses each section's mask, so a view is
    // written exactly when its value was just computed. When civMineIcon has both groups dirty,
    // setIsShow runs before setImage.
    if ((dirtyFlags & 0x680108L) != 0) {

        // The two 0 arguments are passed as they stand; isShow, isGF and isTutor come from the
        // combined section above.
        cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.civMineIcon, viewModelIsShow, 0, 0, viewModelIsGF, viewModelIsTutor);
    }
    if ((dirtyFlags & 0x700000L) != 0) {

        // Hands the userIcon string to the setImage adapter for civMineIcon with both drawable
        // arguments null; a null string is passed through unchanged.
        cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.civMineIcon, viewModelUserIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
    }
    // Bit 22 alone selects this block, so listeners are attached only after construction or a
    // later invalidateAll. Source ids: mineBackground 1, mboundView4 2, tvOtherChat 3, mboundView6
    // 4, mboundView8 5, mboundView15 6, tvServiceRating 7, ivBack 8, ivMore 9, mboundView21 10,
    // mboundView22 11, mboundView24 12, mboundView26 13.
    if ((dirtyFlags & 0x400000L) != 0) {

        this.ivBack.setOnClickListener(mCallback405);
        this.ivMore.setOnClickListener(mCallback406);
        this.mboundView15.setOnClickListener(mCallback403);
        this.mboundView21.setOnClickListener(mCallback407);
        this.mboundView22.setOnClickListener(mCallback408);
        this.mboundView24.setOnClickListener(mCallback409);
        this.mboundView26.setOnClickListener(mCallback410);
        this.mboundView4.setOnClickListener(mCallback399);
        this.mboundView6.setOnClickListener(mCallback401);
        this.mboundView8.setOnClickListener(mCallback402);
        this.mineBackground.setOnClickListener(mCallback398);
        this.tvOtherChat.setOnClickListener(mCallback400);
        this.tvServiceRating.setOnClickListener(mCallback404);
    }
    if ((dirtyFlags & 0x608000L) != 0) {

        // The drawable was chosen in the isAlipay section under the same mask, so it is never null
        // here.
        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMineAlipay, viewModelIsAlipayViewMineMapgo);
    }
    if ((dirtyFlags & 0x600010L) != 0) {

        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMineRealName, viewModelIsRealnameViewMineMapg);
    }
    if ((dirtyFlags & 0x620000L) != 0) {

        android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivMineWechat, viewModelIsWechatViewMineMapgo);
    }
    if ((dirtyFlags & 0x600080L) != 0) {

        // ivMore also received its click listener above; with GONE it takes no layout space and
        // cannot be clicked.
        this.ivMore.setVisibility(viewModelIsShowTypeViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x600800L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelOtherReward);
    }
    if ((dirtyFlags & 0x604000L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelOtherCharge);
    }
    if ((dirtyFlags & 0x610000L) != 0) {

        // Visibility from isBottom; mboundView20 has no listener of its own.
        this.mboundView20.setVisibility(viewModelIsBottomViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x602000L) != 0) {

        // Both views receive the same other_fansAmount string in the same pass, so they cannot
        // disagree.
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, viewModelOtherFansAmount);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelOtherFansAmount);
    }
    if ((dirtyFlags & 0x600001L) != 0) {

        // mboundView24 is shown only while isShowDashang is true, and its click (source id 12)
        // calls gotoReward.
        this.mboundView24.setVisibility(viewModelIsShowDashangViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x600002L) != 0) {

        // Visibility from isBottomStyle; mboundView25 has no listener of its own.
        this.mboundView25.setVisibility(viewModelIsBottomStyleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x600200L) != 0) {

        // Applies the drawable chosen from isClickable; the view keeps its listener whichever
        // drawable is shown.
        android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView26, viewModelIsClickableBackground);
    }
    if ((dirtyFlags & 0x600004L) != 0) {

        // mboundView4 is shown only while isShowLive is true.
        this.mboundView4.setVisibility(viewModelIsShowLiveViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x600400L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelOtherGuanzhu);
    }
    if ((dirtyFlags & 0x600020L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMineSexYear, viewModelUserSex);
    }
    if ((dirtyFlags & 0x600040L) != 0) {

        // tvOtherChat is shown only while isChat is true.
        this.tvOtherChat.setVisibility(viewModelIsChatViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x601000L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceRating, viewModelOtherPingjia);
    }
    if ((dirtyFlags & 0x640000L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelOtherNick);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int _sourceId, android.view.View callbackArg_0) {
    // Every case copies mViewModel into a local and calls a method on it only when it is non-null,
    // so a click before setViewModel, or after null was set, does nothing. Source ids 4 and 11
    // both reach clickFans, and 6 and 7 both reach clickToOrderComment.
    switch(_sourceId) {
      // Id 1 comes from mineBackground.
      case 1: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Checking the local rather than the field means the null check and the call use the same
        // reference even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.changeBackground();
        }
        break;
      }
      // Id 2 comes from mboundView4, which isShowLive shows or hides.
      case 2: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.gotoLiveRoom();
        }
        break;
      }
      // Id 3 comes from tvOtherChat, which isChat shows or hides.
      case 3: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.sayHello();
        }
        break;
      }
      // Id 4 comes from mboundView6.
      case 4: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickFans();
        }
        break;
      }
      // Id 5 comes from mboundView8.
      case 5: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickAttention();
        }
        break;
      }
      // Id 6 comes from mboundView15.
      case 6: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickToOrderComment();
        }
        break;
      }
      // Id 7 comes from tvServiceRating and calls the same method as id 6.
      case 7: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickToOrderComment();
        }
        break;
      }
      // Id 8 comes from ivBack.
      case 8: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.finish();
        }
        break;
      }
      // Id 9 comes from ivMore, which isShowType shows or hides.
      case 9: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickMore();
        }
        break;
      }
      // Id 10 comes from mboundView21.
      case 10: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.share();
        }
        break;
      }
      // Id 11 comes from mboundView22 and calls the same method as id 4.
      case 11: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickFans();
        }
        break;
      }
      // Id 12 comes from mboundView24, which isShowDashang shows or hides.
      case 12: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.gotoReward();
        }
        break;
      }
      // Id 13 comes from mboundView26, whose background follows isClickable while this call runs
      // regardless of it.
      case 13: {
        cn.welbenix.mapgo.vm.activity.OthersInfoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.gotoMeeting();
        }
        break;
      }
    }
  }
  /**
   * Delegates to the next overload with the default DataBindingComponent.
   */
  @NonNull
  public static ActivityOthersInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOthersInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout, adds it to root when attachToRoot is true, and returns
    // this binding for it.
    return android.databinding.DataBindingUtil.<ActivityOthersInfoBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_others_info, root, attachToRoot, bindingComponent);
  }
  /**
   * Parentless variant; delegates with the default DataBindingComponent.
   */
  @NonNull
  public static ActivityOthersInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOthersInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the layout params of the root element are not applied against
    // any container, then goes through bind for the root tag check.
    return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_others_info, null, false), bindingComponent);
  }
  /**
   * Binds an already inflated view using the default DataBindingComponent.
   */
  @NonNull
  public static ActivityOthersInfoBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityOthersInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The root of this layout carries the tag layout/activity_others_info_0; any other view,
    // including one with no tag, throws here before construction, so a wrong layout fails with a
    // clear message instead of at a cast in the constructor.
    if (!"layout/activity_others_info_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityOthersInfoBinding(bindingComponent, view);
  }
  /* flag mapping
        flag 0 (0x1L): viewModel.isShowDashang
        flag 1 (0x2L): viewModel.isBottomStyle
        flag 2 (0x4L): viewModel.isShowLive
        flag 3 (0x8L): viewModel.isGF
        flag 4 (0x10L): viewModel.isRealname
        flag 5 (0x20L): viewModel.userSex
        flag 6 (0x40L): viewModel.isChat
        flag 7 (0x80L): viewModel.isShowType
        flag 8 (0x100L): viewModel.isTutor
        flag 9 (0x200L): viewModel.isClickable
        flag 10 (0x400L): viewModel.other_guanzhu
        flag 11 (0x800L): viewModel.other_reward
        flag 12 (0x1000L): viewModel.other_pingjia
        flag 13 (0x2000L): viewModel.other_fansAmount
        flag 14 (0x4000L): viewModel.other_charge
        flag 15 (0x8000L): viewModel.isAlipay
        flag 16 (0x10000L): viewModel.isBottom
        flag 17 (0x20000L): viewModel.isWechat
        flag 18 (0x40000L): viewModel.other_nick
        flag 19 (0x80000L): viewModel.isShow
        flag 20 (0x100000L): viewModel.userIcon
        flag 21 (0x200000L): viewModel
        flag 22 (0x400000L): null
        flag 23 (0x800000L): viewModel.isBottomStyle ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): viewModel.isBottomStyle ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): viewModel.isShowDashang ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): viewModel.isShowDashang ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): viewModel.isWechat ?@drawable/mine_mapgo_wechat_check:@drawable/mine_mapgo_wechat_uncheck
        flag 28 (0x10000000L): viewModel.isWechat ?@drawable/mine_mapgo_wechat_check:@drawable/mine_mapgo_wechat_uncheck
        flag 29 (0x20000000L): viewModel.isAlipay ?@drawable/mine_mapgo_alipay_check:@drawable/mine_mapgo_alipay_uncheck
        flag 30 (0x40000000L): viewModel.isAlipay ?@drawable/mine_mapgo_alipay_check:@drawable/mine_mapgo_alipay_uncheck
        flag 31 (0x80000000L): viewModel.isBottom ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): viewModel.isBottom ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): viewModel.isShowType ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): viewModel.isShowType ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): viewModel.isShowLive ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): viewModel.isShowLive ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): viewModel.isChat ? View.VISIBLE : View.GONE
        flag 38 (0x4000000000L): viewModel.isChat ? View.VISIBLE : View.GONE
        flag 39 (0x8000000000L): viewModel.isRealname ?@drawable/mine_mapgo_realname_check:@drawable/mine_mapgo_realname_uncheck
        flag 40 (0x10000000000L): viewModel.isRealname ?@drawable/mine_mapgo_realname_check:@drawable/mine_mapgo_realname_uncheck
        flag 41 (0x20000000000L): viewModel.isClickable ?@drawable/mine_yueta_bg_ffe552:@drawable/mine_cantyueta_bg
        flag 42 (0x40000000000L): viewModel.isClickable ?@drawable/mine_yueta_bg_ffe552:@drawable/mine_cantyueta_bg
    flag mapping end*/
}
