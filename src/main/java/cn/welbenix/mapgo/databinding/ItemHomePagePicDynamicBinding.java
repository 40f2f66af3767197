/*
 * Keeps the views of one picture-post list item in step with a HomePageVM and sends the item's
 * clicks back to it. The static inflate and bind helpers build an instance, which finds fourteen
 * views, creates six click forwarders and marks everything dirty. After that, setViewModel and the
 * per-observable change handlers OR bits into mDirtyFlags and ask for a rebind. executeBindings
 * takes and clears those bits under the object lock, reads only the observables whose bits are
 * set, moves its listeners onto them and writes the values into the views. Clicks come into
 * _internalCallbackOnClick by source id, which calls the matching view-model method when a view
 * model is set.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.HomePageVM;

public class ItemHomePagePicDynamicBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are passed to mapBindings, so every view comes from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the views that are found by their id rather than by a binding tag; the index stored
     * with each id is that view's slot in the array mapBindings returns.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The separator line has no expression bound to it, so it is found by id and placed at
        // slot 13. This is why viewHomePageLine is read from bindings[13] and its tag is never
        // cleared.
        sViewsWithIds.put(R.id.view_home_page_line, 13);
    }
    // views
    @NonNull
    public final cn.welbenix.base.widget.SupCircleImageView ivHomePageIcon;
    @NonNull
    public final android.widget.ImageView ivPicImage;
    /**
     * The root RelativeLayout at slot 0; nothing is bound to it apart from having its lookup tag
     * cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the comment count as text, with a left drawable chosen by isShowComment, and its
     * clicks go to gotoComment.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Has no bound value; it only carries the click listener that calls toShare.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Has no bound value; it only carries the click listener that calls Reward.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    /**
     * An image whose drawable and visibility both follow isFouce, and whose clicks call setFouce.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Its visibility is the only thing bound, and it follows isShowPlay.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    public final android.widget.RelativeLayout rlOutside;
    @NonNull
    public final android.widget.TextView tvHomePageContent;
    @NonNull
    public final android.widget.TextView tvHomePageItemType;
    @NonNull
    public final android.widget.TextView tvHomePageName;
    @NonNull
    public final android.widget.TextView tvHomePageSex;
    @NonNull
    public final android.view.View viewHomePageLine;
    // variables
    @Nullable
    private HomePageVM mViewModel;
    /**
     * Bits 0x1 to 0x1000 stand one each for the thirteen observables, in the same order as
     * localFieldId 0 to 12. 0x2000 marks a new view model and 0x4000 marks a full invalidation.
     * Every bit starts set, so hasPendingBindings already reports true before the constructor's
     * invalidateAll narrows the value to 0x4000.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback609;
    /**
     * Each forwarder carries a fixed source id from 1 to 6 that _internalCallbackOnClick switches
     * on. The forwarders are built once and attached only on a full-invalidation pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback607;
    @Nullable
    private final android.view.View.OnClickListener mCallback608;
    @Nullable
    private final android.view.View.OnClickListener mCallback605;
    @Nullable
    private final android.view.View.OnClickListener mCallback606;
    @Nullable
    private final android.view.View.OnClickListener mCallback604;

    public ItemHomePagePicDynamicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of observable listener slots, which matches localFieldId 0 to 12 in
        // onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 13);
        // 14 is the size of the view array, slots 0 to 13; tagged views fill their slots by tag,
        // and the separator fills slot 13 through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivHomePageIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[1];
        // Clears the lookup tag the layout used to find this view, so the view's tag is free once
        // binding is set up; each view found by tag below gets the same step.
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
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback609 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback607 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback608 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback605 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback606 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback604 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Asks for the first full pass, which fills every view and is the only kind of pass that
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is replaced rather than ORed, because every guard mask in
                // executeBindings includes 0x4000, so that one bit is enough to refresh
                // everything.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings to run; it does not run it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not yet used the changes recorded since
            // its last run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this layout accepts; for any other id nothing changes and
        // false is returned, which tells the caller this layout does not declare that variable.
        if (5 == variableId) {
            setViewModel((HomePageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null; the next pass then finds no observables, so text becomes null, booleans read
     * as false and the listener registrations are dropped.
     */
    public void setViewModel(@Nullable HomePageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 is part of every property mask, so the next pass reads all thirteen
            // observables again from the new view model and moves each listener registration onto
            // them.
            mDirtyFlags |= 0x2000L;
        }
        // Tells anyone observing this binding that variable 5 changed; the call after it schedules
        // the rebind that applies the change.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public HomePageVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was given in updateRegistration, and each case
        // casts to the type registered in that slot. An unknown slot returns false, so no dirty
        // bit is set.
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
                return onChangeViewModelIcon((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsFouce((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelCommentCount((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowPlay((android.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelLocation((android.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelSex((android.databinding.ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelContent((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change these observables report; only that sets bit 0x1, and
     * any other fieldId leaves the flags alone and returns false. A true result makes the base
     * class schedule a rebind.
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
    /**
     * Bit 0x2 drives only the left drawable of the comment-count text.
     */
    private boolean onChangeViewModelIsShowComment(android.databinding.ObservableBoolean ViewModelIsShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives three things on the sex label at once: its left drawable, its background and
     * its text color.
     */
    private boolean onChangeViewModelIsBoy(android.databinding.ObservableBoolean ViewModelIsBoy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the image loaded into ivPicImage.
     */
    private boolean onChangeViewModelSinglePic(android.databinding.ObservableField<String> ViewModelSinglePic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the image loaded into ivHomePageIcon.
     */
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives both the drawable and the visibility of mboundView4.
     */
    private boolean onChangeViewModelIsFouce(android.databinding.ObservableBoolean ViewModelIsFouce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the text of tvHomePageName.
     */
    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the text of mboundView10; its drawable sits on bit 0x2, so each can change
     * without the other.
     */
    private boolean onChangeViewModelCommentCount(android.databinding.ObservableField<String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the visibility of mboundView7.
     */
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
     * Bit 0x200 drives the text of tvHomePageItemType, while its visibility sits on bit 0x1.
     */
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the setIsShow call on ivHomePageIcon.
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
    /**
     * Bit 0x800 drives the text of tvHomePageSex.
     */
    private boolean onChangeViewModelSex(android.databinding.ObservableField<String> ViewModelSex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the text of tvHomePageContent.
     */
    private boolean onChangeViewModelContent(android.databinding.ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works on a snapshot of the flags.
        long dirtyFlags = 0;
        // Copying and zeroing under the same lock the change handlers use means a change that
        // arrives during this pass sets fresh bits and leads to another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at false, null or zero, so a null view model or a null observable
        // leaves false or null behind. For example, a null locationIsShow resolves
        // tvHomePageItemType to GONE.
        android.databinding.ObservableBoolean viewModelLocationIsShow = null;
        boolean viewModelLocationIsShowGet = false;
        int viewModelLocationIsShowVisibility = 0;
        android.databinding.ObservableBoolean viewModelIsShowComment = null;
        boolean viewModelIsShowCommentGet = false;
        android.graphics.drawable.Drawable viewModelIsShowCommentDrawable = null;
        android.databinding.ObservableBoolean viewModelIsBoy = null;
        boolean viewModelIsBoyGet = false;
        android.graphics.drawable.Drawable viewModelIsBoySexDrawableLeft = null;
        android.graphics.drawable.Drawable viewModelIsBoySexBackground = null;
        int viewModelIsBoySexTextColor = 0;
        android.databinding.ObservableField<java.lang.String> viewModelSinglePic = null;
        java.lang.String viewModelSinglePicGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        java.lang.String viewModelIconGet = null;
        android.databinding.ObservableBoolean viewModelIsFouce = null;
        boolean viewModelIsFouceGet = false;
        android.graphics.drawable.Drawable viewModelIsFouceDrawable = null;
        int viewModelIsFouceVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommentCount = null;
        java.lang.String viewModelCommentCountGet = null;
        android.databinding.ObservableBoolean viewModelIsShowPlay = null;
        boolean viewModelIsShowPlayGet = false;
        int viewModelIsShowPlayVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelLocation = null;
        java.lang.String viewModelLocationGet = null;
        android.databinding.ObservableBoolean viewModelIsShowSup = null;
        boolean viewModelIsShowSupGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelSex = null;
        java.lang.String viewModelSexGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        java.lang.String viewModelContentGet = null;

        // Reads the field once, so the whole pass uses one view model even if setViewModel runs
        // partway through.
        HomePageVM viewModel = mViewModel;
        // 0x7fff covers bits 0x1 to 0x4000, so any recorded change enters this block.
        if ((dirtyFlags & 0x7fffL) != 0) {

                // For example, 0x6001 is 0x4000, 0x2000 and 0x1 together. If only locationIsShow
                // changed, dirtyFlags is 0x1, 0x1 & 0x6001 is nonzero, and only this block and its
                // matching view write run.
                if ((dirtyFlags & 0x6001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.locationIsShow
                            viewModelLocationIsShow = viewModel.locationIsShow;
                        }
                        // Points slot 0's listener at the current observable, or drops it when the
                        // observable is null, so later changes to it come back through
                        // onFieldChange case 0.
                        updateRegistration(0, viewModelLocationIsShow);


                        if (viewModelLocationIsShow != null) {
                            // read viewModel.locationIsShow.get()
                            viewModelLocationIsShowGet = viewModelLocationIsShow.get();
                        }
                if((dirtyFlags & 0x6001L) != 0) {
                    if(viewModelLocationIsShowGet) {
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000L;
                    }
                }
                        // read viewModel.locationIsShow.get() ? View.VISIBLE : View.GONE
                        viewModelLocationIsShowVisibility = (viewModelLocationIsShowGet ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                // The comment drawable exists only when isShowComment is true; when it is false
                // the left drawable is set to null, which removes it.
                if ((dirtyFlags & 0x6002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowComment
                            viewModelIsShowComment = viewModel.isShowComment;
                        }
                        updateRegistration(1, viewModelIsShowComment);


                        if (viewModelIsShowComment != null) {
                            // read viewModel.isShowComment.get()
                            viewModelIsShowCommentGet = viewModelIsShowComment.get();
                        }
                if((dirtyFlags & 0x6002L) != 0) {
                    if(viewModelIsShowCommentGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                        // read viewModel.isShowComment.get() ? @drawable/home_icon_commit : null
                        viewModelIsShowCommentDrawable = (viewModelIsShowCommentGet ? getDrawableFromResource(mboundView10, R.drawable.home_icon_commit) : null);
                }
                // One boolean picks three values. True gives the blue boy icon, the boy background
                // and color_446FB4; false, including when there is no view model, gives the pink
                // girl icon, the plain background and home_page_type.
                if ((dirtyFlags & 0x6004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isBoy
                            viewModelIsBoy = viewModel.isBoy;
                        }
                        updateRegistration(2, viewModelIsBoy);


                        if (viewModelIsBoy != null) {
                            // read viewModel.isBoy.get()
                            viewModelIsBoyGet = viewModelIsBoy.get();
                        }
                if((dirtyFlags & 0x6004L) != 0) {
                    if(viewModelIsBoyGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                        // read viewModel.isBoy.get() ? @drawable/icon_boy_blue_2_2 : @drawable/icon_girl_pink_2_2
                        viewModelIsBoySexDrawableLeft = (viewModelIsBoyGet ? getDrawableFromResource(tvHomePageSex, R.drawable.icon_boy_blue_2_2) : getDrawableFromResource(tvHomePageSex, R.drawable.icon_girl_pink_2_2));
                        // read viewModel.isBoy.get() ? @drawable/home_page_text_tpye_boy : @drawable/home_page_text_tpye
                        viewModelIsBoySexBackground = (viewModelIsBoyGet ? getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye_boy) : getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye));
                        // read viewModel.isBoy.get() ? @color/color_446FB4 : @color/home_page_type
                        viewModelIsBoySexTextColor = (viewModelIsBoyGet ? getColorFromResource(tvHomePageSex, R.color.color_446FB4) : getColorFromResource(tvHomePageSex, R.color.home_page_type));
                }
                // The string read here goes to setImage for ivPicImage and is null when there is
                // no view model.
                if ((dirtyFlags & 0x6008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.singlePic
                            viewModelSinglePic = viewModel.singlePic;
                        }
                        updateRegistration(3, viewModelSinglePic);


                        if (viewModelSinglePic != null) {
                            // read viewModel.singlePic.get()
                            viewModelSinglePicGet = viewModelSinglePic.get();
                        }
                }
                // The icon string goes to setImage for ivHomePageIcon, just as singlePic does for
                // the picture.
                if ((dirtyFlags & 0x6010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.icon
                            viewModelIcon = viewModel.icon;
                        }
                        updateRegistration(4, viewModelIcon);


                        if (viewModelIcon != null) {
                            // read viewModel.icon.get()
                            viewModelIconGet = viewModelIcon.get();
                        }
                }
                // Note the inversion: true gives home_btn_unfouce and GONE, while false gives
                // home_btn_fouce and VISIBLE.
                if ((dirtyFlags & 0x6020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isFouce
                            viewModelIsFouce = viewModel.isFouce;
                        }
                        updateRegistration(5, viewModelIsFouce);


                        if (viewModelIsFouce != null) {
                            // read viewModel.isFouce.get()
                            viewModelIsFouceGet = viewModelIsFouce.get();
                        }
                if((dirtyFlags & 0x6020L) != 0) {
                    if(viewModelIsFouceGet) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                        // read viewModel.isFouce.get() ? @drawable/home_btn_unfouce : @drawable/home_btn_fouce
                        viewModelIsFouceDrawable = (viewModelIsFouceGet ? getDrawableFromResource(mboundView4, R.drawable.home_btn_unfouce) : getDrawableFromResource(mboundView4, R.drawable.home_btn_fouce));
                        // read viewModel.isFouce.get() ? View.GONE : View.VISIBLE
                        viewModelIsFouceVisibility = (viewModelIsFouceGet ? android.view.View.GONE : android.view.View.VISIBLE);
                }
                // The name string is written straight into tvHomePageName.
                if ((dirtyFlags & 0x6040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.name;
                        }
                        updateRegistration(6, viewModelName);


                        if (viewModelName != null) {
                            // read viewModel.name.get()
                            viewModelNameGet = viewModelName.get();
                        }
                }
                // The comment count is held as a string, so it is written as text with no
                // formatting.
                if ((dirtyFlags & 0x6080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.commentCount
                            viewModelCommentCount = viewModel.commentCount;
                        }
                        updateRegistration(7, viewModelCommentCount);


                        if (viewModelCommentCount != null) {
                            // read viewModel.commentCount.get()
                            viewModelCommentCountGet = viewModelCommentCount.get();
                        }
                }
                // True shows mboundView7 and false hides it with GONE, which also takes its space
                // out of the layout.
                if ((dirtyFlags & 0x6100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowPlay
                            viewModelIsShowPlay = viewModel.isShowPlay;
                        }
                        updateRegistration(8, viewModelIsShowPlay);


                        if (viewModelIsShowPlay != null) {
                            // read viewModel.isShowPlay.get()
                            viewModelIsShowPlayGet = viewModelIsShowPlay.get();
                        }
                if((dirtyFlags & 0x6100L) != 0) {
                    if(viewModelIsShowPlayGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                        // read viewModel.isShowPlay.get() ? View.VISIBLE : View.GONE
                        viewModelIsShowPlayVisibility = (viewModelIsShowPlayGet ? android.view.View.VISIBLE : android.view.View.GONE);
                }
                // The location string becomes the text of the same view whose visibility
                // locationIsShow controls.
                if ((dirtyFlags & 0x6200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.location
                            viewModelLocation = viewModel.location;
                        }
                        updateRegistration(9, viewModelLocation);


                        if (viewModelLocation != null) {
                            // read viewModel.location.get()
                            viewModelLocationGet = viewModelLocation.get();
                        }
                }
                // Only the boolean value is read here; it is passed to setIsShow further down.
                if ((dirtyFlags & 0x6400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowSup
                            viewModelIsShowSup = viewModel.isShowSup;
                        }
                        updateRegistration(10, viewModelIsShowSup);


                        if (viewModelIsShowSup != null) {
                            // read viewModel.isShowSup.get()
                            viewModelIsShowSupGet = viewModelIsShowSup.get();
                        }
                }
                // The sex string is written as text; how it looks comes from the isBoy block.
                if ((dirtyFlags & 0x6800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sex
                            viewModelSex = viewModel.sex;
                        }
                        updateRegistration(11, viewModelSex);


                        if (viewModelSex != null) {
                            // read viewModel.sex.get()
                            viewModelSexGet = viewModelSex.get();
                        }
                }
                // 0x7000 is 0x4000, 0x2000 and 0x1000 together, the content bit with the two
                // refresh-everything bits.
                if ((dirtyFlags & 0x7000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.content
                            viewModelContent = viewModel.content;
                        }
                        updateRegistration(12, viewModelContent);


                        if (viewModelContent != null) {
                            // read viewModel.content.get()
                            viewModelContentGet = viewModelContent.get();
                        }
                }
        }


        // Listeners are attached only on a full invalidation. A new view model alone, bit 0x2000,
        // does not reattach them, because each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x4000L) != 0) {

            // The icon sends source id 1, mboundView10 sends 4, mboundView11 sends 5, mboundView12
            // sends 6, mboundView4 sends 2 and rlOutside sends 3.
            this.ivHomePageIcon.setOnClickListener(mCallback604);
            this.mboundView10.setOnClickListener(mCallback607);
            this.mboundView11.setOnClickListener(mCallback608);
            this.mboundView12.setOnClickListener(mCallback609);
            this.mboundView4.setOnClickListener(mCallback605);
            this.rlOutside.setOnClickListener(mCallback606);
        }
        // ivHomePageIcon gets two separate adapter calls on separate bits, setIsShow from
        // isShowSup here and setImage from icon below, so either can update alone.
        if ((dirtyFlags & 0x6400L) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSupGet, 0, 0, false, false);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            // The two drawable arguments are passed as null for both the icon and the picture.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIconGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivPicImage, viewModelSinglePicGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // Passing a null drawable removes the left drawable when isShowComment is false.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView10, viewModelIsShowCommentDrawable);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCommentCountGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelIsFouceDrawable);
            // The drawable and the visibility are written together because both come from the
            // single isFouce read.
            this.mboundView4.setVisibility(viewModelIsFouceVisibility);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            this.mboundView7.setVisibility(viewModelIsShowPlayVisibility);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            // Visibility comes from bit 0x1 and the text from bit 0x200, so the label can be
            // hidden or shown without its text being set again.
            this.tvHomePageItemType.setVisibility(viewModelLocationIsShowVisibility);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageItemType, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageName, viewModelNameGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageSex, viewModelSexGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            // The background, the drawable and the color all come from one isBoy read, so they
            // always change together.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHomePageSex, viewModelIsBoySexBackground);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, viewModelIsBoySexDrawableLeft);
            this.tvHomePageSex.setTextColor(viewModelIsBoySexTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to 1 gotoOtherInfo, 2 setFouce, 3 clickItems, 4 gotoComment, 5 toShare
        // and 6 Reward; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomePageVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoOtherInfo();
                }
                break;
            }
            // Source 2 comes from mboundView4, the image whose drawable and visibility follow
            // isFouce.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomePageVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.setFouce();
                }
                break;
            }
            // Source 3 comes from rlOutside, the RelativeLayout at slot 5.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomePageVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItems();
                }
                break;
            }
            // Source 4 comes from mboundView10, the comment-count text.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomePageVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoComment();
                }
                break;
            }
            // Source 5 comes from mboundView11, which has no bound value besides this listener.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomePageVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toShare();
                }
                break;
            }
            // Source 6 comes from mboundView12, which also carries only this listener.
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                HomePageVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.Reward();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemHomePagePicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomePagePicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemHomePagePicDynamicBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_home_page_pic_dynamic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHomePagePicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomePagePicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then goes through bind, so the root-tag
        // check applies here too.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_home_page_pic_dynamic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHomePagePicDynamicBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHomePagePicDynamicBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of this item layout, marked with the tag
        // "layout/item_home_page_pic_dynamic_0". Any other tag, including none, throws; with no
        // tag the message ends in "null".
        if (!"layout/item_home_page_pic_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views, clears their tags and schedules the first full binding
        // pass.
        return new ItemHomePagePicDynamicBinding(bindingComponent, view);
    }
}
