/*
 * Binds a layout of text, icons and tappable rows to an IncludeOthersInfoCommentVM, and forwards
 * taps back to the view model. Each observable field the view model exposes has one bit in
 * mDirtyFlags. A change callback sets that bit, and executeBindings later takes a snapshot of the
 * flags, clears them, reads only the fields whose bits are set, and pushes the results onto the
 * matching views. Two more bits stand for "view model replaced" (0x40) and "everything" (0x80).
 * The click listeners are attached only on the "everything" pass. Each listener reads the current
 * mViewModel at click time and calls one of its click methods.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM;

public class IncludeOthersInfoCommentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Three views in the layout carry no binding tag, so mapBindings finds them by id and puts
     * them in slots 10, 11 and 12 of its result array, after the tagged views in slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.iv_reward, 11);
        sViewsWithIds.put(R.id.tv_reward, 12);
    }
    // views
    @NonNull
    public final ImageView ivComment;
    /**
     * ivReward, ivShare and tvReward are exposed for direct access only; executeBindings never
     * writes to them.
     */
    @NonNull
    public final ImageView ivReward;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final View mboundView8;
    @NonNull
    private final RelativeLayout mboundView9;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvReward;
    // variables
    @Nullable
    private IncludeOthersInfoCommentVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 6 passed to the superclass is the number of observable slots, matching localFieldId 0 to
     * 5 in onFieldChange. The 13 passed to mapBindings is the size of the view array, slots 0 to
     * 12.
     */
    public IncludeOthersInfoCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ivComment = (ImageView) bindings[6];
        // Clearing the tag on each tagged view stops its binding tag from being matched again, and
        // frees the tag for other use. The id-found views at slots 10 to 12 carry no such tag.
        this.ivComment.setTag(null);
        this.ivReward = (ImageView) bindings[11];
        this.ivShare = (ImageView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvComment = (TextView) bindings[7];
        this.tvComment.setTag(null);
        this.tvLocation = (TextView) bindings[2];
        this.tvLocation.setTag(null);
        this.tvReward = (TextView) bindings[12];
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        // Each listener carries a source id that _internalCallbackOnClick switches on: id 1 for
        // tvLocation, and ids 2, 3 and 4 for mboundView4, mboundView5 and mboundView9.
        mCallback19 = new OnClickListener(this, 4);
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        // The listeners must exist before this first bind, because the 0x80 pass is what attaches
        // them to the views.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with just 0x80. Every mask in executeBindings includes
     * 0x80, so the next pass refreshes every view and also attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Only schedules executeBindings; no views change until that pass runs.
        requestRebind();
    }

    /**
     * Any nonzero bit, including a field bit set by a change callback, means a bind is still due.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((IncludeOthersInfoCommentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 is part of every value mask but is not the 0x80 listener mask. Replacing the view
     * model therefore re-reads and re-registers all six fields, but does not re-attach listeners.
     * The listeners need no update because they look up mViewModel on each click.
     */
    public void setViewModel(@Nullable IncludeOthersInfoCommentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public IncludeOthersInfoCommentVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings: 0 isShowLocation,
     * 1 isShowReward, 2 commentNum, 3 wordsField, 4 isShowCommentIcon, 5 locationField. The bits
     * are 0x1, 0x2, 0x4, 0x8, 0x10 and 0x20, in that order. Returning true is what makes the
     * superclass schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowLocation((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowReward((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelCommentNum((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelWordsField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowCommentIcon((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelLocationField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 marks the field dirty; any other id is ignored and returns false, so no
     * rebind follows.
     */
    private boolean onChangeViewModelIsShowLocation(ObservableBoolean ViewModelIsShowLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowReward(ObservableBoolean ViewModelIsShowReward, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCommentNum(ObservableField<String> ViewModelCommentNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWordsField(ObservableField<String> ViewModelWordsField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowCommentIcon(ObservableBoolean ViewModelIsShowCommentIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationField(ObservableField<String> ViewModelLocationField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the two phases in order: first compute values for the dirty bits, then apply them to
     * views using the same masks.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing them under the lock means a change that arrives while this
        // pass runs sets its bit again, so it is picked up by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCommentNumGet = null;
        int ViewModelIsShowLocationViewVISIBLEVISIBLEGONE = 0;
        // Reading mViewModel once into a local keeps the whole pass on one view model, even if
        // setViewModel is called during it.
        cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM viewModel = mViewModel;
        java.lang.String viewModelLocationFieldGet = null;
        int ViewModelIsShowCommentIconViewVISIBLEGONE = 0;
        boolean viewModelIsShowLocationGet = false;
        int ViewModelIsShowRewardViewVISIBLEGONEViewVISIBLEINVISIBLE = 0;
        boolean viewModelIsShowRewardGet = false;
        int ViewModelIsShowRewardViewVISIBLEGONE = 0;
        android.databinding.ObservableBoolean viewModelIsShowLocation = null;
        android.databinding.ObservableBoolean viewModelIsShowReward = null;
        android.databinding.ObservableField<java.lang.String> viewModelCommentNum = null;
        android.databinding.ObservableField<java.lang.String> viewModelWordsField = null;
        boolean viewModelIsShowCommentIconGet = false;
        java.lang.String viewModelWordsFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocationField = null;
        android.databinding.ObservableBoolean viewModelIsShowCommentIcon = null;

        // 0xff covers the six field bits, the view-model bit and the full-invalidate bit. When
        // only higher bits are set, the reading phase is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is 0x80, 0x40 and 0x1. For example, if only isShowLocation changed, the flags
            // are 0x1: 0x1 & 0xc1 is nonzero, so this block runs. 0x1 & 0xe0 is zero, so the
            // location text is left alone.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowLocation
                        viewModelIsShowLocation = viewModel.isShowLocation;
                    }
                    // Registering moves the listener in slot 0 to the current observable, so
                    // changes on a replaced view model's field are no longer heard. Passing null
                    // drops the registration.
                    updateRegistration(0, viewModelIsShowLocation);


                    // With no view model or no observable, the value stays false, and the view
                    // gets GONE.
                    if (viewModelIsShowLocation != null) {
                        // read viewModel.isShowLocation.get()
                        viewModelIsShowLocationGet = viewModelIsShowLocation.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsShowLocationGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read viewModel.isShowLocation.get() ? View.VISIBLE : View.GONE
                    ViewModelIsShowLocationViewVISIBLEVISIBLEGONE = ((viewModelIsShowLocationGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // isShowReward drives the visibility of three views: mboundView3, mboundView8 and the
            // reward row mboundView9. Each is VISIBLE when true and GONE when false.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowReward
                        viewModelIsShowReward = viewModel.isShowReward;
                    }
                    updateRegistration(1, viewModelIsShowReward);


                    if (viewModelIsShowReward != null) {
                        // read viewModel.isShowReward.get()
                        viewModelIsShowRewardGet = viewModelIsShowReward.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsShowRewardGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read viewModel.isShowReward.get() ? View.VISIBLE : View.GONE
                    ViewModelIsShowRewardViewVISIBLEGONEViewVISIBLEINVISIBLE = ((viewModelIsShowRewardGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isShowReward.get() ? View.VISIBLE : View.GONE
                    ViewModelIsShowRewardViewVISIBLEGONE = ((viewModelIsShowRewardGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null view model or a null field leaves the text null, which the text adapter then
            // applies to tvComment.
            if ((dirtyFlags & 0xc4L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.commentNum
                        viewModelCommentNum = viewModel.commentNum;
                    }
                    updateRegistration(2, viewModelCommentNum);


                    if (viewModelCommentNum != null) {
                        // read viewModel.commentNum.get()
                        viewModelCommentNumGet = viewModelCommentNum.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.wordsField
                        viewModelWordsField = viewModel.wordsField;
                    }
                    updateRegistration(3, viewModelWordsField);


                    if (viewModelWordsField != null) {
                        // read viewModel.wordsField.get()
                        viewModelWordsFieldGet = viewModelWordsField.get();
                    }
            }
            // 0xd0 is 0x80, 0x40 and the comment-icon bit 0x10.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowCommentIcon
                        viewModelIsShowCommentIcon = viewModel.isShowCommentIcon;
                    }
                    updateRegistration(4, viewModelIsShowCommentIcon);


                    if (viewModelIsShowCommentIcon != null) {
                        // read viewModel.isShowCommentIcon.get()
                        viewModelIsShowCommentIconGet = viewModelIsShowCommentIcon.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsShowCommentIconGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read viewModel.isShowCommentIcon.get() ? View.VISIBLE : View.GONE
                    ViewModelIsShowCommentIconViewVISIBLEGONE = ((viewModelIsShowCommentIconGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe0 is 0x80, 0x40 and the location-text bit 0x20.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.locationField
                        viewModelLocationField = viewModel.locationField;
                    }
                    updateRegistration(5, viewModelLocationField);


                    if (viewModelLocationField != null) {
                        // read viewModel.locationField.get()
                        viewModelLocationFieldGet = viewModelLocationField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // Each write below checks the same mask as its read above, so a view is only touched
            // when its value was actually recomputed in this pass.
            this.ivComment.setVisibility(ViewModelIsShowCommentIconViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, viewModelWordsFieldGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mboundView3.setVisibility(ViewModelIsShowRewardViewVISIBLEGONEViewVISIBLEINVISIBLE);
            this.mboundView8.setVisibility(ViewModelIsShowRewardViewVISIBLEGONEViewVISIBLEINVISIBLE);
            this.mboundView9.setVisibility(ViewModelIsShowRewardViewVISIBLEGONE);
        }
        // Listeners are attached only when 0x80 is set, which happens through invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView4.setOnClickListener(mCallback17);
            this.mboundView5.setOnClickListener(mCallback18);
            this.mboundView9.setOnClickListener(mCallback19);
            this.tvLocation.setOnClickListener(mCallback16);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.tvComment, viewModelCommentNumGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // tvLocation gets its visibility from isShowLocation (mask 0xc1) and its text from
            // locationField (mask 0xe0). The two update independently.
            this.tvLocation.setVisibility(ViewModelIsShowLocationViewVISIBLEVISIBLEGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.tvLocation, viewModelLocationFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM viewModel = mViewModel;



                // A tap that arrives before a view model is set, or after it is cleared to null,
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 1 comes from the tap on tvLocation.
                    viewModel.clickDynamic();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 2 comes from the tap on mboundView4.
                    viewModel.clickShare();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 3 comes from the tap on mboundView5.
                    viewModel.clickComment();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.include.IncludeOthersInfoCommentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 4 comes from mboundView9, which is GONE whenever isShowReward is false,
                    // so it can only be tapped while the reward row is shown.
                    viewModel.clickReward();
                }
                break;
            }
        }
    }
    @NonNull
    public static IncludeOthersInfoCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOthersInfoCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate the layout and create the binding, attaching it to root
        // when requested.
        return android.databinding.DataBindingUtil.<IncludeOthersInfoCommentBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.include_others_info_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeOthersInfoCommentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOthersInfoCommentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then binds the root view of the result.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.include_others_info_comment, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeOthersInfoCommentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeOthersInfoCommentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other tag, or no tag at all,
        // throws before a binding is built.
        if (!"layout/include_others_info_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeOthersInfoCommentBinding(bindingComponent, view);
    }
}
