/*
 * Binds one list-item layout (avatar, name, date, picture, play icon, content, location label,
 * comment counter and two more tappable texts) to a HomePageVM. Changes to the view model's
 * observable fields, or replacing the view model, set bits in mDirtyFlags and request a rebind.
 * executeBindings takes those bits, re-reads only the observables they cover, moves its change
 * listeners onto the current observables and writes the values into the views. Five click
 * callbacks go through _internalCallbackOnClick, which calls a view-model method chosen by source
 * id. The static inflate and bind methods check the root view's tag and then run the constructor.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.HomePageVM;

/**
 * Implementing the callback Listener lets each click wrapper created in the constructor pass its
 * source id back into _internalCallbackOnClick, so one switch handles all five clicks.
 */
public class ItemMinePagePicDynamicBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array;
     * only the divider line is listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 12 is the last of the 13 slots passed to mapBindings, after the twelve views found
        // by their binding tags in slots 0 to 11.
        sViewsWithIds.put(R.id.view_home_page_line, 12);
    }
    // views
    @NonNull
    public final SupCircleImageView ivHomePageIcon;

    @NonNull
    public final ImageView ivPicImage;

    /**
     * Root of the layout, slot 0; it is only tag-cleared here and never written by
     * executeBindings.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Runs toShare on the view model when clicked (source id 4); it has no bound text.
     */
    @NonNull
    private final TextView mboundView10;

    /**
     * Runs Reward on the view model when clicked (source id 5).
     */
    @NonNull
    private final TextView mboundView11;

    /**
     * Shows the view model's date string.
     */
    @NonNull
    private final TextView mboundView3;

    /**
     * Shown or hidden from isShowPlay, using GONE rather than INVISIBLE, so a hidden icon takes no
     * space.
     */
    @NonNull
    private final ImageView mboundView6;

    /**
     * Carries three bindings: the commentCount text, a left drawable controlled by isShowComment,
     * and a click that runs gotoComment (source id 3).
     */
    @NonNull
    private final TextView mboundView9;

    /**
     * Clicking it runs clickItems on the view model (source id 2).
     */
    @NonNull
    public final RelativeLayout rlOutside;

    @NonNull
    public final TextView tvHomePageContent;

    /**
     * Gets its text from location and its visibility from locationIsShow; the two are dirtied by
     * different bits, so either can refresh without the other.
     */
    @NonNull
    public final TextView tvHomePageItemType;

    @NonNull
    public final TextView tvHomePageName;

    /**
     * Found by id and never bound; it is only exposed for callers.
     */
    @NonNull
    public final View viewHomePageLine;

    /**
     * May be null; every read in executeBindings and every click handler checks for null before
     * using it.
     */
    @Nullable
    private HomePageVM mViewModel;

    /**
     * Bits 0x1 to 0x800 mark the twelve observable fields (local ids 0 to 11), 0x1000 marks a new
     * view model and 0x2000 a full rebind. The starting value of -1 is replaced by invalidateAll
     * at the end of the constructor.
     */
    private long mDirtyFlags = -1;

    /**
     * The five wrappers below carry source ids 1 to 5 in the order 213 to 217; the id, not the
     * field, decides which case of _internalCallbackOnClick runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback217;

    @Nullable
    private final android.view.View.OnClickListener mCallback215;

    @Nullable
    private final android.view.View.OnClickListener mCallback216;

    @Nullable
    private final android.view.View.OnClickListener mCallback213;

    @Nullable
    private final android.view.View.OnClickListener mCallback214;
    /**
     * Pulls the tagged views out of the inflated tree, creates the click wrappers, then schedules
     * the first full binding pass.
     */
    public ItemMinePagePicDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of observable slots the base class tracks, matching the local field ids
        // 0 to 11 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 12);
        // Allocates 13 slots and fills them from the views' binding tags plus sViewsWithIds; each
        // index below must match the layout's tag numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivHomePageIcon = (SupCircleImageView) bindings[1];
        // Clearing the binding tag leaves the view's tag free for other uses once it has been
        // found.
        this.ivHomePageIcon.setTag(null);
        this.ivPicImage = (ImageView) bindings[5];
        this.ivPicImage.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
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
        // Not tag-cleared, because this view is looked up by id rather than by a binding tag.
        this.viewHomePageLine = (View) bindings[12];
        // Marks the root with this binding, so the binding can later be found again from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback217 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback215 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback216 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback213 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback214 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Called last, so the first binding pass sees every view field and all five callbacks
        // already assigned.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: 0x2000 alone is enough, because every mask tested in
     * executeBindings includes it, so all views and click listeners refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings zeroes the bits, so after a pass this
     * returns false until the next change.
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
     * Variable id 5 is the only one accepted; any other id returns false and leaves state
     * unchanged, letting the caller know the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((HomePageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed: the next pass then reads no observables and writes null text, no icons and
     * GONE visibility. Bit 0x1000 is in every field mask, so a new view model refreshes every
     * bound value.
     */
    public void setViewModel(@Nullable HomePageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Property id 5 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public HomePageVM getViewModel() {
        return mViewModel;
    }

    /**
     * Called when a registered observable fires; localFieldId is the slot passed to
     * updateRegistration. A true return means a dirty bit was set and a rebind is needed; an
     * unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLocationIsShow((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowComment((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSinglePic((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsGF((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelIcon((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelCommentCount((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowPlay((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelLocation((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsShowSup((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to the whole value, sets this field's bit (0x1); other ids return
     * false so no rebind is scheduled. Each handler below follows the same pattern with the next
     * bit, up to 0x800 for content.
     */
    private boolean onChangeViewModelLocationIsShow(ObservableBoolean ViewModelLocationIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowComment(ObservableBoolean ViewModelIsShowComment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes only the rounded picture, through the 0x3004 mask in executeBindings.
     */
    private boolean onChangeViewModelSinglePic(ObservableField<String> ViewModelSinglePic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * isGF and isShowSup have separate bits (0x8 and 0x400) but share the 0x3408 mask, so a change
     * in either recomputes both values for setIsShow.
     */
    private boolean onChangeViewModelIsGF(ObservableBoolean ViewModelIsGF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableField<String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentCount(ObservableField<String> ViewModelCommentCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlay(ObservableBoolean ViewModelIsShowPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(ObservableField<String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowSup(ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x800 is the highest field bit; the next bit, 0x1000, is used by setViewModel.
     */
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block runs only when its field bit, the view-model bit or the full-rebind bit is set.
     * For example a date change sets 0x80: 0x80 & 0x3fff is non-zero, only the 0x3080 blocks
     * match, and just mboundView3's text is rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and is bound on the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand in when the view model or an observable is null: false booleans become
        // GONE or no drawable, and null strings are written as text.
        android.databinding.ObservableBoolean viewModelLocationIsShow = null;
        boolean viewModelIsShowCommentGet = false;
        boolean viewModelLocationIsShowGet = false;
        cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;
        int viewModelLocationIsShowViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowSupGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelSinglePic = null;
        android.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        android.databinding.ObservableBoolean viewModelIsShowComment = null;
        java.lang.String viewModelCommentCountGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelDate = null;
        int viewModelIsShowPlayViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowPlayGet = false;
        java.lang.String viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocation = null;
        java.lang.String viewModelIconGet = null;
        android.graphics.drawable.Drawable viewModelIsShowCommentJavaLangObjectNull = null;
        android.databinding.ObservableBoolean viewModelIsGF = null;
        boolean viewModelIsGFGet = false;
        java.lang.String viewModelDateGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelContent = null;
        android.databinding.ObservableBoolean viewModelIsShowPlay = null;
        java.lang.String viewModelContentGet = null;
        java.lang.String viewModelSinglePicGet = null;
        android.databinding.ObservableBoolean viewModelIsShowSup = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommentCount = null;
        android.databinding.ObservableField<java.lang.String> viewModelName1 = null;
        java.lang.String viewModelLocationGet1 = null;

        // 0x3fff covers bits 0x1 to 0x2000; if none is set, reading and re-registering are
        // skipped, and only the 0x2000 listener step and the view writes below test the flags.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x3001 is the locationIsShow bit plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.locationIsShow
                        viewModelLocationIsShow = viewModel.locationIsShow;
                    }
                    // Moves listener slot 0 onto the current observable, or drops it for null, so
                    // an observable from a replaced view model stops dirtying this binding.
                    updateRegistration(0, viewModelLocationIsShow);


                    if (viewModelLocationIsShow != null) {
                        // read viewModel.locationIsShow.get()
                        viewModelLocationIsShowGet = viewModelLocationIsShow.get();
                    }
                if((dirtyFlags & 0x3001L) != 0) {
                    if(viewModelLocationIsShowGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                    // read (viewModel.locationIsShow.get()) ? View.VISIBLE : View.GONE
                    viewModelLocationIsShowViewVISIBLEViewGONE = ((viewModelLocationIsShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isShowComment chooses between the home_icon_commit drawable and null for
            // mboundView9's left drawable, so false removes the icon rather than hiding the view.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowComment
                        viewModelIsShowComment = viewModel.isShowComment;
                    }
                    updateRegistration(1, viewModelIsShowComment);


                    if (viewModelIsShowComment != null) {
                        // read viewModel.isShowComment.get()
                        viewModelIsShowCommentGet = viewModelIsShowComment.get();
                    }
                if((dirtyFlags & 0x3002L) != 0) {
                    if(viewModelIsShowCommentGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModelIsShowCommentJavaLangObjectNull
                    viewModelIsShowCommentJavaLangObjectNull = (viewModelIsShowCommentGet) ? (getDrawableFromResource(mboundView9, R.drawable.home_icon_commit)) : (null);
            }
            // The picture URL string is read here and passed to setRoundImage further down.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.singlePic
                        viewModelSinglePic = viewModel.singlePic;
                    }
                    updateRegistration(2, viewModelSinglePic);


                    if (viewModelSinglePic != null) {
                        // read viewModel.singlePic.get()
                        viewModelSinglePicGet = viewModelSinglePic.get();
                    }
            }
            // Both values are read together because setIsShow takes them as a pair; registration
            // slots 3 and 10 are updated in the same step.
            if ((dirtyFlags & 0x3408L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGF
                        viewModelIsGF = viewModel.isGF;
                        // read viewModel.isShowSup
                        viewModelIsShowSup = viewModel.isShowSup;
                    }
                    updateRegistration(3, viewModelIsGF);
                    updateRegistration(10, viewModelIsShowSup);


                    if (viewModelIsGF != null) {
                        // read viewModel.isGF.get()
                        viewModelIsGFGet = viewModelIsGF.get();
                    }
                    if (viewModelIsShowSup != null) {
                        // read viewModel.isShowSup.get()
                        viewModelIsShowSupGet = viewModelIsShowSup.get();
                    }
            }
            // The icon string is later passed to setImage with null for both drawable arguments.
            if ((dirtyFlags & 0x3010L) != 0) {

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
            // The observable is held in viewModelName1 and its string in viewModelName, the
            // reverse of the naming used for the other fields.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName1 = viewModel.name;
                    }
                    updateRegistration(5, viewModelName1);


                    if (viewModelName1 != null) {
                        // read viewModel.name.get()
                        viewModelName = viewModelName1.get();
                    }
            }
            // The comment count is bound as a string straight into mboundView9's text.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commentCount
                        viewModelCommentCount = viewModel.commentCount;
                    }
                    updateRegistration(6, viewModelCommentCount);


                    if (viewModelCommentCount != null) {
                        // read viewModel.commentCount.get()
                        viewModelCommentCountGet = viewModelCommentCount.get();
                    }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.date;
                    }
                    updateRegistration(7, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        viewModelDateGet = viewModelDate.get();
                    }
            }
            // Maps isShowPlay to VISIBLE or GONE for mboundView6.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowPlay
                        viewModelIsShowPlay = viewModel.isShowPlay;
                    }
                    updateRegistration(8, viewModelIsShowPlay);


                    if (viewModelIsShowPlay != null) {
                        // read viewModel.isShowPlay.get()
                        viewModelIsShowPlayGet = viewModelIsShowPlay.get();
                    }
                if((dirtyFlags & 0x3100L) != 0) {
                    if(viewModelIsShowPlayGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read (viewModel.isShowPlay.get()) ? View.VISIBLE : View.GONE
                    viewModelIsShowPlayViewVISIBLEViewGONE = ((viewModelIsShowPlayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The location string goes to tvHomePageItemType's text; its visibility is handled by
            // the locationIsShow block.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.location;
                    }
                    updateRegistration(9, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.get()
                        viewModelLocationGet1 = viewModelLocation.get();
                    }
            }
            // The content string goes into tvHomePageContent.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContent = viewModel.content;
                    }
                    updateRegistration(11, viewModelContent);


                    if (viewModelContent != null) {
                        // read viewModel.content.get()
                        viewModelContentGet = viewModelContent.get();
                    }
            }
        }
        // Listeners are attached only on a full rebind (after invalidateAll), not on a view-model
        // change; they read mViewModel when clicked, so they do not need rebinding when it
        // changes.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.ivHomePageIcon.setOnClickListener(mCallback213);
            this.mboundView10.setOnClickListener(mCallback216);
            this.mboundView11.setOnClickListener(mCallback217);
            this.mboundView9.setOnClickListener(mCallback215);
            this.rlOutside.setOnClickListener(mCallback214);
        }
        // The avatar's state comes from isShowSup and isGF, with 0, 0 and false passed as fixed
        // arguments.
        if ((dirtyFlags & 0x3408L) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSupGet, 0, 0, viewModelIsGFGet, false);
        }
        // Both the setIsShow call above and this setImage call target ivHomePageIcon, each under
        // its own mask.
        if ((dirtyFlags & 0x3010L) != 0) {
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIconGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        // Loads the single picture into ivPicImage with a null drawable and three zero arguments.
        if ((dirtyFlags & 0x3004L) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.ivPicImage, viewModelSinglePicGet, (android.graphics.drawable.Drawable) null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDateGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            this.mboundView6.setVisibility(viewModelIsShowPlayViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // Drawable and text for mboundView9 are written under different masks, so a
            // comment-count change does not touch the icon.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView9, viewModelIsShowCommentJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCommentCountGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelContentGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            // Visibility and text of tvHomePageItemType are written independently; the text is
            // still updated while the view is GONE.
            this.tvHomePageItemType.setVisibility(viewModelLocationIsShowViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageItemType, viewModelLocationGet1);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageName, viewModelName);
        }
    }
    /**
     * Receives the source id of the clicked wrapper. Each case copies mViewModel into a local
     * first, so a concurrent setViewModel(null) cannot clear it between the null check and the
     * call; with no view model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1, from ivHomePageIcon: opens gotoOtherInfo.
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoOtherInfo();
                }
                break;
            }
            // Source id 2, from rlOutside: runs clickItems.
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickItems();
                }
                break;
            }
            // Source id 3, from mboundView9: runs gotoComment.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.gotoComment();
                }
                break;
            }
            // Source id 4, from mboundView10: runs toShare.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.toShare();
                }
                break;
            }
            // Source id 5, from mboundView11: runs Reward.
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.Reward();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static ItemMinePagePicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates item_mine_page_pic_dynamic through DataBindingUtil, which builds this binding from
     * the inflated root; the cast holds only for that layout.
     */
    @NonNull
    public static ItemMinePagePicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMinePagePicDynamicBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_mine_page_pic_dynamic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMinePagePicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then goes through bind, so the tag check below
     * applies.
     */
    @NonNull
    public static ItemMinePagePicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_mine_page_pic_dynamic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMinePagePicDynamicBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag marks it as the root of item_mine_page_pic_dynamic; any other
     * view, including one with a null tag, throws.
     */
    @NonNull
    public static ItemMinePagePicDynamicBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_mine_page_pic_dynamic_0".equals(view.getTag())) {
            // The message includes the actual tag, which helps when a view from another layout is
            // passed in.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMinePagePicDynamicBinding(bindingComponent, view);
    }
}
