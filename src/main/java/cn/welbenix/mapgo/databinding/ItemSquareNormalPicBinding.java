/*
 * Binds one list-item layout to a SquareNormalListVM. The constructor looks up fourteen views,
 * creates six click listeners and schedules a first pass. After that, setViewModel or a change on
 * any of the view model's fourteen observable fields sets a bit in mDirtyFlags. Later,
 * executeBindings takes and clears those bits, rereads only the matching fields and pushes them
 * into the views. Clicks come back through _internalCallbackOnClick with ids 1 to 6, and each id
 * is forwarded to one view model method. The static inflate and bind methods are the entry points,
 * and bind rejects any view whose tag does not name this layout.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Implements the click Listener interface so that the six OnClickListener objects made in the
 * constructor can route every click back into _internalCallbackOnClick, each carrying its own
 * source id.
 */
public class ItemSquareNormalPicBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The one view that has no binding tag is found by its resource id. The value 13 is the
        // slot it fills in the bindings array, which is why the constructor reads bindings[13] for
        // viewHomePageLine and leaves its tag alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_home_page_line, 13);
    }

    /**
     * Slot 1. It is bound to icon, isShowSup and isGF, and it sends click id 1.
     */
    @NonNull
    public final cn.welbenix.base.widget.SupCircleImageView ivHomePageIcon;
    @NonNull
    public final android.widget.ImageView ivPicImage;
    /**
     * Slot 0, the layout root. It has no binding expressions, so it only has its tag cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows commentCount as text, with a left icon driven by isShowComment. It sends click id 4.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Has no data binding. It only sends click id 5.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Has no data binding. It only sends click id 6.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * Its visibility is the inverse of isFouce, and it sends click id 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Its visibility follows isShowPlay. It has no click listener.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Sends click id 3. It has no data binding.
     */
    @NonNull
    public final android.widget.RelativeLayout rlOutside;
    /**
     * Shows the content field as text.
     */
    @NonNull
    public final android.widget.TextView tvHomePageContent;
    /**
     * Gets its text from location and its visibility from locationIsShow, and the two are
     * refreshed under separate masks.
     */
    @NonNull
    public final android.widget.TextView tvHomePageItemType;
    @NonNull
    public final android.widget.TextView tvHomePageName;
    /**
     * Shows sex as text. Its background, left icon and text colour all switch on isBoy.
     */
    @NonNull
    public final android.widget.TextView tvHomePageSex;
    @NonNull
    public final android.view.View viewHomePageLine;
    /**
     * Bits 0x1 to 0x2000 match local field slots 0 to 13 in onFieldChange, 0x4000 means the view
     * model was replaced, and 0x8000 means a full rebind. The initial -1 (all bits) is overwritten
     * with 0x8000 by the constructor's invalidateAll. It is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.SquareNormalListVM mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback457;
    @Nullable
    private final android.view.View.OnClickListener mCallback458;
    @Nullable
    private final android.view.View.OnClickListener mCallback455;
    @Nullable
    private final android.view.View.OnClickListener mCallback456;
    @Nullable
    private final android.view.View.OnClickListener mCallback453;
    @Nullable
    private final android.view.View.OnClickListener mCallback454;

    /**
     * The 14 passed to super is the number of observable slots, matching onFieldChange cases 0 to
     * 13. mapBindings fills a 14-element array using the binding tags on views plus sViewsWithIds.
     */
    public ItemSquareNormalPicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 14);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivHomePageIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[1];
        // Clearing the tag removes the marker that mapBindings used to locate the view, so the tag
        // is free for other uses once the view is bound.
        this.ivHomePageIcon.setTag(null);
        this.ivPicImage = (android.widget.ImageView) bindings[6];
        this.ivPicImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlOutside = (android.widget.RelativeLayout) bindings[5];
        this.rlOutside.setTag(null);
        this.tvHomePageContent = (android.widget.TextView) bindings[8];
        this.tvHomePageContent.setTag(null);
        this.tvHomePageItemType = (android.widget.TextView) bindings[9];
        this.tvHomePageItemType.setTag(null);
        this.tvHomePageName = (android.widget.TextView) bindings[2];
        this.tvHomePageName.setTag(null);
        this.tvHomePageSex = (android.widget.TextView) bindings[3];
        this.tvHomePageSex.setTag(null);
        this.viewHomePageLine = (android.view.View) bindings[13];
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback457 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback458 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback455 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback456 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback453 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback454 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Sets 0x8000 so that the first executeBindings pass rereads every field and also attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A plain assignment is enough here because every field mask includes 0x8000. For example,
        // 0xc001 & 0x8000 is non-zero, so all fourteen fields and the listeners are refreshed.
        synchronized (this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as a pending rebind, including 0x4000 from setViewModel. The bits
        // drop to zero only when executeBindings takes its snapshot.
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
        // 5 is the same variable id that setViewModel reports through notifyPropertyChanged. Any
        // other id leaves the binding untouched and returns false, so the caller learns this
        // layout has no such variable. A value of the wrong type throws ClassCastException from
        // the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.SquareNormalListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.SquareNormalListVM ViewModel) {
        // Only the reference is stored here. Field listeners move to the new model's observables
        // through the updateRegistration calls in the next executeBindings. Bit 0x4000 is in every
        // field mask, so all fields are reread. It is not 0x8000, though, so listeners are not
        // reattached; they read mViewModel at click time anyway.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells anyone observing this binding that variable 5 changed, before the rebind runs.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.fragment.SquareNormalListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationIsShow((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowComment((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsBoy((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSinglePic((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsGF((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsFouce((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelCommentCount((android.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsShowPlay((android.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelLocation((android.databinding.ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelSex((android.databinding.ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelContent((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the single bit for its slot (slot 0 maps to 0x1) only when fieldId is 0, which is the
     * id an observable's set() reports for a whole-value change. Any other fieldId is ignored and
     * returns false. The thirteen handlers below follow the same pattern, each using the next
     * power of two, up to 0x2000 for slot 13.
     */
    private boolean onChangeViewModelLocationIsShow(android.databinding.ObservableBoolean ViewModelLocationIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowComment(android.databinding.ObservableBoolean ViewModelIsShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBoy(android.databinding.ObservableBoolean ViewModelIsBoy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSinglePic(android.databinding.ObservableField<String> ViewModelSinglePic, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bit for isGF (slot 4, 0x10) sits in the same rebind mask, 0xc810, as isShowSup (slot 11,
     * 0x800), because one adapter call consumes both values.
     */
    private boolean onChangeViewModelIsGF(android.databinding.ObservableBoolean ViewModelIsGF, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFouce(android.databinding.ObservableBoolean ViewModelIsFouce, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentCount(android.databinding.ObservableField<String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlay(android.databinding.ObservableBoolean ViewModelIsShowPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSup(android.databinding.ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000, which is why the sex read and write below use mask 0xd000 (0x8000 |
     * 0x4000 | 0x1000).
     */
    private boolean onChangeViewModelSex(android.databinding.ObservableField<String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000, giving mask 0xe000 for the content read and write.
     */
    private boolean onChangeViewModelContent(android.databinding.ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A field change that arrives during this
        // pass therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, false or 0, and that is what the views receive when mViewModel
        // or a field is null. For example, a missing locationIsShow gives false and so View.GONE
        // for tvHomePageItemType, while a missing isFouce gives false and so View.VISIBLE for
        // mboundView4.
        java.lang.String viewModelContent = null;
        android.graphics.drawable.Drawable viewModelIsShowCommentViewAndroidDrawableDrawableInt0HomeIconCommit = null;
        int viewModelIsShowPlayViewVISIBLEViewGONE = 0;
        boolean viewModelIsBoy = false;
        java.lang.String viewModelName = null;
        java.lang.String viewModelCommentCount = null;
        int viewModelIsBoyTvHomePageSexAndroidColorColor446FB4TvHomePageSexAndroidColorHomePageType = 0;
        java.lang.String viewModelSinglePic = null;
        android.graphics.drawable.Drawable viewModelIsBoyTvHomePageSexCnCitytagMapgoR2BmpDrawableIconBoyBlue22TvHomePageSexCnCitytagMapgoR2BmpDrawableIconGirlPink22 = null;
        boolean viewModelLocationIsShow = false;
        boolean viewModelIsShowSup = false;
        java.lang.String viewModelLocation = null;
        android.graphics.drawable.Drawable viewModelIsBoyTvHomePageSexAndroidDrawableHomePageTextTpypeBoyTvHomePageSexAndroidDrawableHomePageTextTpype = null;
        // mViewModel is read once, so the whole pass works against one model even if setViewModel
        // is called meanwhile.
        cn.welbenix.mapgo.vm.fragment.SquareNormalListVM viewModel = mViewModel;
        java.lang.String viewModelSex = null;
        boolean viewModelIsShowComment = false;
        boolean viewModelIsFouce = false;
        java.lang.String viewModelIcon = null;
        boolean viewModelIsGF = false;
        int viewModelLocationIsShowViewVISIBLEViewGONE = 0;
        int viewModelIsFouceViewGONEViewVISIBLE = 0;
        boolean viewModelIsShowPlay = false;

        // 0xffff covers bits 0x1 through 0x8000, so any real change enters this block. Higher bits
        // are set only further down, in this local copy.
        if ((dirtyFlags & 0xffffL) != 0) {

            // 0xc001 is 0x8000 | 0x4000 | 0x1, so this block runs on a full invalidate, a new view
            // model, or a change in slot 0.
            if ((dirtyFlags & 0xc001L) != 0) {
                android.databinding.ObservableBoolean viewModelLocationIsShowField = null;
                if (viewModel != null) {
                    // read viewModel.locationIsShow
                    viewModelLocationIsShowField = viewModel.locationIsShow;
                }
                // Moves slot 0's listener onto the current observable, or drops it when that
                // observable is null, so a later set() on it reaches onFieldChange case 0.
                updateRegistration(0, viewModelLocationIsShowField);
                if (viewModelLocationIsShowField != null) {
                    viewModelLocationIsShow = viewModelLocationIsShowField.get();
                }
                if (viewModelLocationIsShow) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }

                    // read viewModel.locationIsShow ? View.VISIBLE : View.GONE
                    viewModelLocationIsShowViewVISIBLEViewGONE = ((viewModelLocationIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc002L) != 0) {
                android.databinding.ObservableBoolean viewModelIsShowCommentField = null;
                if (viewModel != null) {
                    // read viewModel.isShowComment
                    viewModelIsShowCommentField = viewModel.isShowComment;
                }
                updateRegistration(1, viewModelIsShowCommentField);
                if (viewModelIsShowCommentField != null) {
                    viewModelIsShowComment = viewModelIsShowCommentField.get();
                }
                // When isShowComment is false, the left drawable stays null, so setDrawableLeft
                // below removes the icon instead of leaving an old one in place.
                if (viewModelIsShowComment) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }

                    // read viewModel.isShowComment ? @drawable/home_icon_commit : null
                    viewModelIsShowCommentViewAndroidDrawableDrawableInt0HomeIconCommit = ((viewModelIsShowComment) ? (getDrawableFromResource(mboundView10, R.drawable.home_icon_commit)) : (((android.graphics.drawable.Drawable)(null))));
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                android.databinding.ObservableBoolean viewModelIsBoyField = null;
                if (viewModel != null) {
                    // read viewModel.isBoy
                    viewModelIsBoyField = viewModel.isBoy;
                }
                updateRegistration(2, viewModelIsBoyField);
                if (viewModelIsBoyField != null) {
                    viewModelIsBoy = viewModelIsBoyField.get();
                }
                // One isBoy read drives all three tvHomePageSex values. False selects the
                // home_page_type colour, the girl icon and the plain home_page_text_tpye
                // background; true selects color_446FB4, the boy icon and home_page_text_tpye_boy.
                // Resources are resolved through tvHomePageSex's context.
                if (viewModelIsBoy) {
                    dirtyFlags |= 0x20000L | 0x80000L | 0x8000000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x40000L | 0x4000000L;
                }

                    // read viewModel.isBoy ? @color/color_446FB4 : @color/home_page_type
                    viewModelIsBoyTvHomePageSexAndroidColorColor446FB4TvHomePageSexAndroidColorHomePageType = ((viewModelIsBoy) ? (getColorFromResource(tvHomePageSex, R.color.color_446FB4)) : (getColorFromResource(tvHomePageSex, R.color.home_page_type)));
                    // read viewModel.isBoy ? @drawable/icon_boy_blue_2_2 : @drawable/icon_girl_pink_2_2
                    viewModelIsBoyTvHomePageSexCnCitytagMapgoR2BmpDrawableIconBoyBlue22TvHomePageSexCnCitytagMapgoR2BmpDrawableIconGirlPink22 = ((viewModelIsBoy) ? (getDrawableFromResource(tvHomePageSex, R.drawable.icon_boy_blue_2_2)) : (getDrawableFromResource(tvHomePageSex, R.drawable.icon_girl_pink_2_2)));
                    // read viewModel.isBoy ? @drawable/home_page_text_tpye_boy : @drawable/home_page_text_tpye
                    viewModelIsBoyTvHomePageSexAndroidDrawableHomePageTextTpypeBoyTvHomePageSexAndroidDrawableHomePageTextTpype = ((viewModelIsBoy) ? (getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye_boy)) : (getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye)));
            }
            // singlePic is only read here. A null or empty string is passed unchanged to
            // setRoundImage below.
            if ((dirtyFlags & 0xc008L) != 0) {
                android.databinding.ObservableField<String> viewModelSinglePicField = null;
                if (viewModel != null) {
                    // read viewModel.singlePic
                    viewModelSinglePicField = viewModel.singlePic;
                }
                updateRegistration(3, viewModelSinglePicField);
                if (viewModelSinglePicField != null) {
                    viewModelSinglePic = viewModelSinglePicField.get();
                }
            }
            // 0xc810 joins slot 4 (0x10) and slot 11 (0x800). A change to either one rereads both,
            // so setIsShow never gets one stale argument.
            if ((dirtyFlags & 0xc810L) != 0) {
                android.databinding.ObservableBoolean viewModelIsGFField = null;
                android.databinding.ObservableBoolean viewModelIsShowSupField = null;
                if (viewModel != null) {
                    // read viewModel.isGF
                    viewModelIsGFField = viewModel.isGF;
                    // read viewModel.isShowSup
                    viewModelIsShowSupField = viewModel.isShowSup;
                }
                // Both registrations run even when the view model is null, which releases
                // listeners left on a previous model's observables.
                updateRegistration(4, viewModelIsGFField);
                updateRegistration(11, viewModelIsShowSupField);
                if (viewModelIsGFField != null) {
                    viewModelIsGF = viewModelIsGFField.get();
                }
                if (viewModelIsShowSupField != null) {
                    viewModelIsShowSup = viewModelIsShowSupField.get();
                }
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                android.databinding.ObservableField<String> viewModelIconField = null;
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIconField = viewModel.icon;
                }
                updateRegistration(5, viewModelIconField);
                if (viewModelIconField != null) {
                    viewModelIcon = viewModelIconField.get();
                }
            }
            // The isFouce mapping is inverted: true hides mboundView4 (GONE), and false or a null
            // model shows it.
            if ((dirtyFlags & 0xc040L) != 0) {
                android.databinding.ObservableBoolean viewModelIsFouceField = null;
                if (viewModel != null) {
                    // read viewModel.isFouce
                    viewModelIsFouceField = viewModel.isFouce;
                }
                updateRegistration(6, viewModelIsFouceField);
                if (viewModelIsFouceField != null) {
                    viewModelIsFouce = viewModelIsFouceField.get();
                }
                if (viewModelIsFouce) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }

                    // read viewModel.isFouce ? View.GONE : View.VISIBLE
                    viewModelIsFouceViewGONEViewVISIBLE = ((viewModelIsFouce) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                android.databinding.ObservableField<String> viewModelNameField = null;
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelNameField = viewModel.name;
                }
                updateRegistration(7, viewModelNameField);
                if (viewModelNameField != null) {
                    viewModelName = viewModelNameField.get();
                }
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                android.databinding.ObservableField<String> viewModelCommentCountField = null;
                if (viewModel != null) {
                    // read viewModel.commentCount
                    viewModelCommentCountField = viewModel.commentCount;
                }
                updateRegistration(8, viewModelCommentCountField);
                if (viewModelCommentCountField != null) {
                    viewModelCommentCount = viewModelCommentCountField.get();
                }
            }
            // The isShowPlay mapping is direct: true makes mboundView7 VISIBLE, and false or a
            // null model makes it GONE.
            if ((dirtyFlags & 0xc200L) != 0) {
                android.databinding.ObservableBoolean viewModelIsShowPlayField = null;
                if (viewModel != null) {
                    // read viewModel.isShowPlay
                    viewModelIsShowPlayField = viewModel.isShowPlay;
                }
                updateRegistration(9, viewModelIsShowPlayField);
                if (viewModelIsShowPlayField != null) {
                    viewModelIsShowPlay = viewModelIsShowPlayField.get();
                }
                if (viewModelIsShowPlay) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }

                    // read viewModel.isShowPlay ? View.VISIBLE : View.GONE
                    viewModelIsShowPlayViewVISIBLEViewGONE = ((viewModelIsShowPlay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                android.databinding.ObservableField<String> viewModelLocationField = null;
                if (viewModel != null) {
                    // read viewModel.location
                    viewModelLocationField = viewModel.location;
                }
                updateRegistration(10, viewModelLocationField);
                if (viewModelLocationField != null) {
                    viewModelLocation = viewModelLocationField.get();
                }
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000, for the sex field in slot 12.
            if ((dirtyFlags & 0xd000L) != 0) {
                android.databinding.ObservableField<String> viewModelSexField = null;
                if (viewModel != null) {
                    // read viewModel.sex
                    viewModelSexField = viewModel.sex;
                }
                updateRegistration(12, viewModelSexField);
                if (viewModelSexField != null) {
                    viewModelSex = viewModelSexField.get();
                }
            }
            // 0xe000 is 0x8000 | 0x4000 | 0x2000, for the content field in slot 13.
            if ((dirtyFlags & 0xe000L) != 0) {
                android.databinding.ObservableField<String> viewModelContentField = null;
                if (viewModel != null) {
                    // read viewModel.content
                    viewModelContentField = viewModel.content;
                }
                updateRegistration(13, viewModelContentField);
                if (viewModelContentField != null) {
                    viewModelContent = viewModelContentField.get();
                }
            }
        }
        // Only invalidateAll sets 0x8000. Listeners are therefore attached once after construction
        // and again on any later invalidateAll, but not on setViewModel.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.ivHomePageIcon.setOnClickListener(mCallback453);
            this.mboundView10.setOnClickListener(mCallback456);
            this.mboundView11.setOnClickListener(mCallback457);
            this.mboundView12.setOnClickListener(mCallback458);
            this.mboundView4.setOnClickListener(mCallback454);
            this.rlOutside.setOnClickListener(mCallback455);
        }
        // Receives both flags computed under the shared 0xc810 mask. With no view model, both are
        // false.
        if ((dirtyFlags & 0xc810L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSup, 0, 0, viewModelIsGF, false);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            // Passes the icon string, with null for both drawable arguments. It runs only when
            // slot 5 changed or on a new model or full invalidate.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIcon, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            // Passes singlePic with a null drawable and three zero arguments.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivPicImage, viewModelSinglePic, (android.graphics.drawable.Drawable)null, 0, 0, 0);
        }
        // mboundView10 takes its icon and its text under independent masks, so a comment count
        // change does not refetch the drawable, and the reverse also holds.
        if ((dirtyFlags & 0xc002L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView10, viewModelIsShowCommentViewAndroidDrawableDrawableInt0HomeIconCommit);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCommentCount);
        }
        // Applies the inverted isFouce visibility computed above.
        if ((dirtyFlags & 0xc040L) != 0) {

            this.mboundView4.setVisibility(viewModelIsFouceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            this.mboundView7.setVisibility(viewModelIsShowPlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelContent);
        }
        // Visibility (slot 0) and text (slot 10) of tvHomePageItemType update separately. A hidden
        // label can still receive new text.
        if ((dirtyFlags & 0xc001L) != 0) {

            this.tvHomePageItemType.setVisibility(viewModelLocationIsShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageItemType, viewModelLocation);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageName, viewModelName);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageSex, viewModelSex);
        }
        // All three writes share mask 0xc004 and come from the same isBoy value, so the colour,
        // icon and background cannot disagree.
        if ((dirtyFlags & 0xc004L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHomePageSex, viewModelIsBoyTvHomePageSexAndroidDrawableHomePageTextTpypeBoyTvHomePageSexAndroidDrawableHomePageTextTpype);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, viewModelIsBoyTvHomePageSexCnCitytagMapgoR2BmpDrawableIconBoyBlue22TvHomePageSexCnCitytagMapgoR2BmpDrawableIconGirlPink22);
            this.tvHomePageSex.setTextColor(viewModelIsBoyTvHomePageSexAndroidColorColor446FB4TvHomePageSexAndroidColorHomePageType);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // ivHomePageIcon click, forwarded to gotoOtherInfo.
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.fragment.SquareNormalListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.gotoOtherInfo();
                }
                break;
            }
            // mboundView4 click, forwarded to setFouce.
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.fragment.SquareNormalListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.setFouce();
                }
                break;
            }
            // rlOutside click, forwarded to clickItems.
            case 3: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.fragment.SquareNormalListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickItems();
                }
                break;
            }
            // mboundView10 (the comment count) click, forwarded to gotoComment.
            case 4: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.fragment.SquareNormalListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.gotoComment();
                }
                break;
            }
            // mboundView11 click, forwarded to toShare.
            case 5: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.fragment.SquareNormalListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.toShare();
                }
                break;
            }
            // mboundView12 click, forwarded to Reward.
            case 6: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.fragment.SquareNormalListVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.Reward();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemSquareNormalPicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent, so the layout root gets layout params
        // from that parent. attachToRoot decides whether the root is also added to it.
        return android.databinding.DataBindingUtil.<ItemSquareNormalPicBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_square_normal_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSquareNormalPicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are created for the root. It then
        // checks the tag and builds the binding through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_square_normal_pic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSquareNormalPicBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareNormalPicBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout root carries this tag. Any other view, including one with a null tag, throws
        // RuntimeException before the slot casts in the constructor could fail.
        if (!"layout/item_square_normal_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // bindingComponent may be null here. It is passed as-is to the constructor and then to
        // mapBindings.
        return new ItemSquareNormalPicBinding(bindingComponent, view);
    }
}
