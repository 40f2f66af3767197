/*
 * Binds one list item layout to a HomePageVM: a round icon, a name, a date, a single picture, a
 * play marker, the content text, a location text, a comment count, and a text view whose click
 * calls toShare. Each of the model's twelve observable fields owns one bit in mDirtyFlags. The
 * change callbacks set those bits, and setViewModel and invalidateAll set broader ones.
 * executeBindings takes a snapshot of the mask and clears it, rereads only the dirty fields, moves
 * their listeners and pushes the values to the views. Four click listeners made in the constructor
 * all route through _internalCallbackOnClick to model methods, and instances come from the static
 * inflate and bind factories.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.HomePageVM;

/**
 * Implementing OnClickListener.Listener lets each OnClickListener built with this and a small id
 * call back into _internalCallbackOnClick with that id, so one method dispatches all four clicks.
 */
public class ItemMinePagePicDynamicMineBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // view_home_page_line has no bound expression, so mapBindings finds it through this
        // id-to-slot entry (slot 11), and the constructor never clears a binding tag on it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_home_page_line, 11);
    }

    /**
     * The numeric suffixes differ from the source ids: 310 carries id 1 (icon, gotoOtherInfo), 311
     * carries id 2 (rlOutside, clickItems), 312 carries id 3 (mboundView9, gotoComment) and 313
     * carries id 4 (mboundView10, toShare).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback312;
    @Nullable
    private final android.view.View.OnClickListener mCallback313;
    @Nullable
    private final android.view.View.OnClickListener mCallback310;
    @Nullable
    private final android.view.View.OnClickListener mCallback311;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts as -1 with every bit set, so hasPendingBindings reports true even before the
     * constructor reaches invalidateAll, which then narrows the mask to bit 13.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final SupCircleImageView ivHomePageIcon;
    @NonNull
    public final ImageView ivPicImage;
    // variables
    @Nullable
    private HomePageVM mViewModel;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final RelativeLayout rlOutside;
    @NonNull
    public final TextView tvHomePageContent;
    @NonNull
    public final TextView tvHomePageItemType;
    @NonNull
    public final TextView tvHomePageName;
    @NonNull
    public final View viewHomePageLine;

    /**
     * The 12 given to super is the number of observable slots (0 to 11) that updateRegistration
     * and onFieldChange use. The 12 given to mapBindings is the size of the view array, one entry
     * per view index 0 to 11.
     */
    public ItemMinePagePicDynamicMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 12);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivHomePageIcon = (SupCircleImageView) bindings[1];
        // Clearing the binding tags that mapBindings used to locate each view leaves those view
        // tags free once binding is set up.
        this.ivHomePageIcon.setTag(null);
        this.ivPicImage = (ImageView) bindings[5];
        this.ivPicImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlOutside = (RelativeLayout) bindings[4];
        this.rlOutside.setTag(null);
        this.tvHomePageContent = (TextView) bindings[7];
        this.tvHomePageContent.setTag(null);
        this.tvHomePageItemType = (TextView) bindings[8];
        this.tvHomePageItemType.setTag(null);
        this.tvHomePageName = (TextView) bindings[2];
        this.tvHomePageName.setTag(null);
        this.viewHomePageLine = (View) bindings[11];
        // Stores this binding on the root view so DataBindingUtil can later find the binding from
        // the view.
        setRootTag(root);
        // listeners
        mCallback312 = new OnClickListener(this, 3);
        mCallback313 = new OnClickListener(this, 4);
        mCallback310 = new OnClickListener(this, 1);
        mCallback311 = new OnClickListener(this, 2);
        // invalidateAll must come after the listeners exist, because its bit 13 makes the first
        // executeBindings attach them and read every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, so any earlier bits are dropped. Nothing is lost,
            // because every field mask contains 0x2000, and this bit alone makes every read and
            // update block run.
            mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 (viewModel) belongs to this layout. Any other id returns false so the
        // caller knows the variable was not taken, and a wrong type for id 5 fails in the cast.
        if (5 == variableId) {
            setViewModel((HomePageVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting bit 12 (0x1000) marks every field dirty at once, because each field mask includes
     * 0x1000. The next pass then rereads all twelve fields from the new model and re-registers
     * each listener on the new model's fields.
     */
    public void setViewModel(@Nullable HomePageVM ViewModel) {
        // The reference is written outside the lock; executeBindings and the click handler each
        // read it once into a local, so one pass or one click sees a single model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Id 5 matches the id setVariable accepts, so observers of this binding learn that
        // viewModel changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public HomePageVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. For example,
        // slot 2 was registered with singlePic, so its change goes to onChangeViewModelSinglePic
        // and sets 0x4. A true result is what lets a rebind be requested, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationIsShow((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowComment((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSinglePic((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsGF((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelCommentCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowPlay((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the id an ObservableBoolean or ObservableField sends when its whole value is
     * set. Every onChange method in this class accepts only 0, sets its own bit under the lock and
     * ignores other ids.
     */
    private boolean onChangeViewModelLocationIsShow(android.databinding.ObservableBoolean ViewModelLocationIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowComment(android.databinding.ObservableBoolean ViewModelIsShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSinglePic(android.databinding.ObservableField<java.lang.String> ViewModelSinglePic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isGF shares one render block with isShowSup (mask 0x3408), so a change to isGF alone still
     * reruns setIsShow with both current values.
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
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * commentCount and isShowComment have separate bits even though both target mboundView9. A new
     * count rewrites only the text and does not reload the left drawable.
     */
    private boolean onChangeViewModelCommentCount(android.databinding.ObservableField<java.lang.String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(android.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlay(android.databinding.ObservableBoolean ViewModelIsShowPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * location drives only the text of tvHomePageItemType; its visibility comes from
     * locationIsShow through bit 0x1.
     */
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 opens the same 0x3408 block as isGF's 0x8, so either flag rereads and re-registers
     * both fields.
     */
    private boolean onChangeViewModelIsShowSup(android.databinding.ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen together under the lock. A field that changes while
        // this pass runs sets a fresh bit and triggers another pass rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used only when a block is skipped or the model or field is null.
        // Every view update below is guarded by the same mask as the block that fills its local,
        // so a skipped block never overwrites a view.
        boolean ViewModelIsShowComment = false;
        java.lang.String ViewModelSinglePic = null;
        boolean ViewModelIsGF = false;
        java.lang.String ViewModelName = null;
        java.lang.String ViewModelCommentCount = null;
        java.lang.String ViewModelDate = null;
        boolean ViewModelIsShowPlay = false;
        android.graphics.drawable.Drawable ViewModelIsShowCommentMboundView9AndroidDrawableHomeIconCommit = null;
        java.lang.String ViewModelIcon = null;
        int ViewModelLocationIsShowTvHomePageItemTypeAndroidVisibilityVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelContent = null;
        int ViewModelIsShowPlayMboundView6AndroidVisibilityVISIBLEViewVISIBLEViewGONE = 0;
        java.lang.String ViewModelLocation = null;
        boolean ViewModelIsShowSup = false;
        cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;
        boolean ViewModelLocationIsShow = false;

        // 0x3fff covers bits 0 to 13, which are all field bits plus the model and full-bind bits.
        // Any of them enters the read section.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // 0x3001 joins field bit 0 with bits 12 and 13. After setViewModel the mask is
                // 0x1000, and 0x1000 & 0x3001 is nonzero, so locationIsShow is reread. After only
                // a name change the mask is 0x20, so this block is skipped.
                if ((dirtyFlags & 0x3001L) != 0) {
                        ObservableBoolean viewModelLocationIsShowField = null;
                        if (viewModel != null) {
                            // read ViewModel.locationIsShow
                            viewModelLocationIsShowField = viewModel.locationIsShow;
                        }
                        // Moves slot 0's listener onto the field object now held by the model, or
                        // drops it when that is null. After a model swap, changes on the old
                        // model's field no longer reach this binding.
                        updateRegistration(0, viewModelLocationIsShowField);
                        if (viewModelLocationIsShowField != null) {
                            ViewModelLocationIsShow = viewModelLocationIsShowField.get();
                        }
                        if((dirtyFlags & 0x3001L) != 0) {
                            if(ViewModelLocationIsShow) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                    // read ViewModel.locationIsShow ? View.VISIBLE : View.GONE
                    ViewModelLocationIsShowTvHomePageItemTypeAndroidVisibilityVISIBLEViewVISIBLEViewGONE = ((ViewModelLocationIsShow) ? (View.VISIBLE) : (View.GONE));
                }
                // The drawable is loaded from mboundView9's resources only when isShowComment is
                // true. False yields null, which later clears the left drawable.
                if ((dirtyFlags & 0x3002L) != 0) {
                        ObservableBoolean viewModelIsShowCommentField = null;
                        if (viewModel != null) {
                            // read ViewModel.isShowComment
                            viewModelIsShowCommentField = viewModel.isShowComment;
                        }
                        updateRegistration(1, viewModelIsShowCommentField);
                        if (viewModelIsShowCommentField != null) {
                            ViewModelIsShowComment = viewModelIsShowCommentField.get();
                        }
                        if((dirtyFlags & 0x3002L) != 0) {
                            if(ViewModelIsShowComment) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                    // read ViewModel.isShowComment ? @drawable/home_icon_commit : null
                    ViewModelIsShowCommentMboundView9AndroidDrawableHomeIconCommit = ((ViewModelIsShowComment) ? (getDrawableFromResource(mboundView9, R.drawable.home_icon_commit)) : (null));
                }
                // singlePic feeds only ivPicImage; a null model or field leaves it null, and that
                // null is what setRoundImage receives.
                if ((dirtyFlags & 0x3004L) != 0) {
                        ObservableField<java.lang.String> viewModelSinglePicField = null;
                        if (viewModel != null) {
                            // read ViewModel.singlePic
                            viewModelSinglePicField = viewModel.singlePic;
                        }
                        updateRegistration(2, viewModelSinglePicField);
                        if (viewModelSinglePicField != null) {
                            ViewModelSinglePic = viewModelSinglePicField.get();
                        }
                }
                // isGF and isShowSup are read together because the single setIsShow call consumes
                // both. Both registrations (slots 3 and 10) are refreshed even when only one bit
                // is set.
                if ((dirtyFlags & 0x3408L) != 0) {
                        ObservableBoolean viewModelIsGFField = null;
                        ObservableBoolean viewModelIsShowSupField = null;
                        if (viewModel != null) {
                            // read ViewModel.isGF
                            viewModelIsGFField = viewModel.isGF;
                            // read ViewModel.isShowSup
                            viewModelIsShowSupField = viewModel.isShowSup;
                        }
                        updateRegistration(3, viewModelIsGFField);
                        updateRegistration(10, viewModelIsShowSupField);
                        if (viewModelIsGFField != null) {
                            ViewModelIsGF = viewModelIsGFField.get();
                        }
                        if (viewModelIsShowSupField != null) {
                            ViewModelIsShowSup = viewModelIsShowSupField.get();
                        }
                }
                // icon feeds only ivHomePageIcon's image; its bit 0x10 is separate from the 0x3408
                // block, so icon and setIsShow updates run independently.
                if ((dirtyFlags & 0x3010L) != 0) {
                        ObservableField<java.lang.String> viewModelIconField = null;
                        if (viewModel != null) {
                            // read ViewModel.icon
                            viewModelIconField = viewModel.icon;
                        }
                        updateRegistration(4, viewModelIconField);
                        if (viewModelIconField != null) {
                            ViewModelIcon = viewModelIconField.get();
                        }
                }
                // name feeds only tvHomePageName.
                if ((dirtyFlags & 0x3020L) != 0) {
                        ObservableField<java.lang.String> viewModelNameField = null;
                        if (viewModel != null) {
                            // read ViewModel.name
                            viewModelNameField = viewModel.name;
                        }
                        updateRegistration(5, viewModelNameField);
                        if (viewModelNameField != null) {
                            ViewModelName = viewModelNameField.get();
                        }
                }
                // The commentCount string is shown as-is on mboundView9, and a null count sets
                // null text.
                if ((dirtyFlags & 0x3040L) != 0) {
                        ObservableField<java.lang.String> viewModelCommentCountField = null;
                        if (viewModel != null) {
                            // read ViewModel.commentCount
                            viewModelCommentCountField = viewModel.commentCount;
                        }
                        updateRegistration(6, viewModelCommentCountField);
                        if (viewModelCommentCountField != null) {
                            ViewModelCommentCount = viewModelCommentCountField.get();
                        }
                }
                // date feeds only mboundView3.
                if ((dirtyFlags & 0x3080L) != 0) {
                        ObservableField<java.lang.String> viewModelDateField = null;
                        if (viewModel != null) {
                            // read ViewModel.date
                            viewModelDateField = viewModel.date;
                        }
                        updateRegistration(7, viewModelDateField);
                        if (viewModelDateField != null) {
                            ViewModelDate = viewModelDateField.get();
                        }
                }
                // isShowPlay maps true to VISIBLE and false to GONE for mboundView6; a null model
                // therefore hides it.
                if ((dirtyFlags & 0x3100L) != 0) {
                        ObservableBoolean viewModelIsShowPlayField = null;
                        if (viewModel != null) {
                            // read ViewModel.isShowPlay
                            viewModelIsShowPlayField = viewModel.isShowPlay;
                        }
                        updateRegistration(8, viewModelIsShowPlayField);
                        if (viewModelIsShowPlayField != null) {
                            ViewModelIsShowPlay = viewModelIsShowPlayField.get();
                        }
                        if((dirtyFlags & 0x3100L) != 0) {
                            if(ViewModelIsShowPlay) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                    // read ViewModel.isShowPlay ? View.VISIBLE : View.GONE
                    ViewModelIsShowPlayMboundView6AndroidVisibilityVISIBLEViewVISIBLEViewGONE = ((ViewModelIsShowPlay) ? (View.VISIBLE) : (View.GONE));
                }
                // location is read on its own bit, so it is set even while tvHomePageItemType is
                // GONE.
                if ((dirtyFlags & 0x3200L) != 0) {
                        ObservableField<java.lang.String> viewModelLocationField = null;
                        if (viewModel != null) {
                            // read ViewModel.location
                            viewModelLocationField = viewModel.location;
                        }
                        updateRegistration(9, viewModelLocationField);
                        if (viewModelLocationField != null) {
                            ViewModelLocation = viewModelLocationField.get();
                        }
                }
                // content feeds only tvHomePageContent, through slot 11.
                if ((dirtyFlags & 0x3800L) != 0) {
                        ObservableField<java.lang.String> viewModelContentField = null;
                        if (viewModel != null) {
                            // read ViewModel.content
                            viewModelContentField = viewModel.content;
                        }
                        updateRegistration(11, viewModelContentField);
                        if (viewModelContentField != null) {
                            ViewModelContent = viewModelContentField.get();
                        }
                }
        }
        // Listeners are attached only on a full bind (bit 13). They read mViewModel at click time,
        // so setViewModel does not need to reattach them.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.ivHomePageIcon.setOnClickListener(mCallback310);
            this.mboundView10.setOnClickListener(mCallback313);
            this.mboundView9.setOnClickListener(mCallback312);
            this.rlOutside.setOnClickListener(mCallback311);
        }
        if ((dirtyFlags & 0x3408L) != 0) {
            // Passes isShowSup and isGF with fixed 0, 0 and false arguments. It runs when either
            // of the two bits, the model bit or the full-bind bit is set.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.ivHomePageIcon, ViewModelIsShowSup, 0, 0, ViewModelIsGF, false);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // The icon string goes to the image adapter with both drawable arguments null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, ViewModelIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // singlePic goes to setRoundImage with a null drawable and three zero int arguments.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivPicImage, ViewModelSinglePic, (android.graphics.drawable.Drawable) null, (int) 0, (int) 0, (int) 0);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            // mboundView3 shows the date string.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ViewModelDate);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            // The visibility value was computed in the 0x3100 read block, so it is always fresh
            // whenever this guard passes.
            this.mboundView6.setVisibility(ViewModelIsShowPlayMboundView6AndroidVisibilityVISIBLEViewVISIBLEViewGONE);
        }
        // mboundView9 gets two independent updates: the left drawable here under bit 1, and the
        // text below under bit 6.
        if ((dirtyFlags & 0x3002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView9, ViewModelIsShowCommentMboundView9AndroidDrawableHomeIconCommit);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, ViewModelCommentCount);
        }
        // Content text is written under the same 0x3800 mask that filled its local.
        if ((dirtyFlags & 0x3800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageContent, ViewModelContent);
        }
        // tvHomePageItemType's visibility comes from locationIsShow, and the next step sets its
        // text from location. Because the two have separate bits, each can change without touching
        // the other.
        if ((dirtyFlags & 0x3001L) != 0) {
            this.tvHomePageItemType.setVisibility(ViewModelLocationIsShowTvHomePageItemTypeAndroidVisibilityVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageItemType, ViewModelLocation);
        }
        // tvHomePageName is last, but the order among these update steps does not matter, since
        // each writes a different view property.
        if ((dirtyFlags & 0x3020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageName, ViewModelName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel
        cn.welbenix.mapgo.vm.fragment.HomePageVM ViewModel = mViewModel;

        // sourceId is the id given to each OnClickListener in the constructor. The model is read
        // once into a local, and a null model makes every click do nothing.
        switch(sourceId) {
            // Id 3 comes from mCallback312, which is attached to mboundView9, the comment-count
            // text.
            case 3: {
                // ViewModel.gotoComment()
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.gotoComment();
                }
                break;
            }
            // Id 4 comes from mCallback313, which is attached to mboundView10.
            case 4: {
                // ViewModel.toShare()
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.toShare();
                }
                break;
            }
            // Id 1 comes from mCallback310, which is attached to ivHomePageIcon.
            case 1: {
                // ViewModel.gotoOtherInfo()
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.gotoOtherInfo();
                }
                break;
            }
            // Id 2 comes from mCallback311, which is attached to rlOutside.
            case 2: {
                // ViewModel.clickItems()
                boolean ViewModelJavaLangObjectNull = false;
                // ViewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.clickItems();
                }
                break;
            }
        }
    }
    /**
     * Uses the app's default binding component, which may be null when none was set.
     */
    @NonNull
    public static ItemMinePagePicDynamicMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMinePagePicDynamicMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, honouring attachToRoot, and
        // builds this binding for the inflated root.
        return (ItemMinePagePicDynamicMineBinding)DataBindingUtil.<ItemMinePagePicDynamicMineBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_mine_page_pic_dynamic_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMinePagePicDynamicMineBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, the inflated view is not attached anywhere, and its layout params
        // are not resolved against a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMinePagePicDynamicMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null root and attachToRoot false, then hands the root to bind, which
        // checks the layout tag before constructing.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_mine_page_pic_dynamic_mine, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMinePagePicDynamicMineBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMinePagePicDynamicMineBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. A view from another layout, or one with no
        // tag, throws here with its tag in the message, for example "view tag isn't correct on
        // view:null".
        if (!"layout/item_mine_page_pic_dynamic_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction maps the views, creates the listeners and schedules the first full bind
        // through invalidateAll.
        return new ItemMinePagePicDynamicMineBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.locationIsShow
        flag 1 (0x2L): viewModel.isShowComment
        flag 2 (0x4L): viewModel.singlePic
        flag 3 (0x8L): viewModel.isGF
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel.name
        flag 6 (0x40L): viewModel.commentCount
        flag 7 (0x80L): viewModel.date
        flag 8 (0x100L): viewModel.isShowPlay
        flag 9 (0x200L): viewModel.location
        flag 10 (0x400L): viewModel.isShowSup
        flag 11 (0x800L): viewModel.content
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): initial bind (click listeners)
        flag 14 (0x4000L): viewModel.isShowPlay ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isShowPlay ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.locationIsShow ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.locationIsShow ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.isShowComment ? @drawable/home_icon_commit : null
        flag 19 (0x80000L): viewModel.isShowComment ? @drawable/home_icon_commit : null
    flag mapping end*/
}
