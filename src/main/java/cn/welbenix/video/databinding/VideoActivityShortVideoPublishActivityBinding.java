/*
 * Binds the short-video publishing screen's views to a ShortVideoPublishVM. Seven observable
 * view-model fields drive four text views, two toggle icons and the theme label's look, and twelve
 * clickable views forward to view-model methods. A change in an observable, or a new view model,
 * only ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later takes and clears
 * those bits and rewrites only the views whose masks they hit, re-attaching observers through
 * updateRegistration as it reads them. Instances come from the static inflate and bind methods,
 * which check the root view's tag before constructing.
 */
package cn.welbenix.video.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.video.R;

/**
 * Implements OnClickListener.Listener so each click listener built in the constructor calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class VideoActivityShortVideoPublishActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to binding-array slots 17 through 27, for views reached by id rather than by a
     * binding tag; slots 0 to 16 hold the tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_video, 17);
        sViewsWithIds.put(R.id.rl_head, 18);
        sViewsWithIds.put(R.id.cons_description_board, 19);
        sViewsWithIds.put(R.id.cons_description_main, 20);
        sViewsWithIds.put(R.id.guideline, 21);
        sViewsWithIds.put(R.id.edit_description, 22);
        sViewsWithIds.put(R.id.view_line1, 23);
        sViewsWithIds.put(R.id.view_line2, 24);
        sViewsWithIds.put(R.id.iv_category, 25);
        sViewsWithIds.put(R.id.iv_location, 26);
        sViewsWithIds.put(R.id.checkbox, 27);
    }

    // views
    @NonNull
    public final android.widget.CheckBox checkbox;
    @NonNull
    public final android.support.constraint.ConstraintLayout consDescriptionBoard;
    @NonNull
    public final android.support.constraint.ConstraintLayout consDescriptionMain;
    @NonNull
    public final android.widget.EditText editDescription;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivBgVideo;
    @NonNull
    public final android.widget.ImageView ivCategory;
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.ImageView ivLocation;
    @NonNull
    public final android.widget.LinearLayout linLabel;
    /**
     * Root layout in slot 0; the private mboundView fields are named after their slot in the
     * binding array.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.RelativeLayout rlHead;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView8;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView9;
    @NonNull
    public final android.widget.TextView tvCountNum;
    @NonNull
    public final android.widget.TextView tvLabel;
    @NonNull
    public final android.view.View viewLine1;
    @NonNull
    public final android.view.View viewLine2;

    // variables
    @Nullable
    private cn.welbenix.video.vm.ShortVideoPublishVM mViewModel;
    /**
     * Pending-change bits: 0x1 category, 0x2 isCategoryDelShow, 0x4 theme, 0x8 isThemeDelShow,
     * 0x10 location, 0x20 countNum, 0x40 isLocationDelShow, 0x80 a new view model, 0x100 full
     * rebind. It starts at -1L, every bit set, until the constructor's invalidateAll replaces it
     * with 0x100. Every read and write of it happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The twelve listeners numbered 620 to 631 carry source ids 1 to 12 in the same order, so
     * mCallback625 reports id 6; _internalCallbackOnClick switches on that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback625;
    @Nullable
    private final android.view.View.OnClickListener mCallback630;
    @Nullable
    private final android.view.View.OnClickListener mCallback626;
    @Nullable
    private final android.view.View.OnClickListener mCallback623;
    @Nullable
    private final android.view.View.OnClickListener mCallback624;
    @Nullable
    private final android.view.View.OnClickListener mCallback621;
    @Nullable
    private final android.view.View.OnClickListener mCallback629;
    @Nullable
    private final android.view.View.OnClickListener mCallback622;
    @Nullable
    private final android.view.View.OnClickListener mCallback631;
    @Nullable
    private final android.view.View.OnClickListener mCallback627;
    @Nullable
    private final android.view.View.OnClickListener mCallback620;
    @Nullable
    private final android.view.View.OnClickListener mCallback628;

    /**
     * Pulls views from the inflated tree into fields, clears their binding tags, creates the click
     * listeners and schedules the first full bind. bind checks the root's layout tag before
     * calling here.
     */
    public VideoActivityShortVideoPublishActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable slots, localFieldId 0 to 6, shared by onFieldChange
        // and the updateRegistration calls.
        super(bindingComponent, root, 7);
        // Fills a 28-entry array: tagged views land at the index in their tag, the others at the
        // index sViewsWithIds gives their id. Each cast below relies on the layout putting the
        // matching widget type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.checkbox = (android.widget.CheckBox) bindings[27];
        this.consDescriptionBoard = (android.support.constraint.ConstraintLayout) bindings[19];
        this.consDescriptionMain = (android.support.constraint.ConstraintLayout) bindings[20];
        this.editDescription = (android.widget.EditText) bindings[22];
        this.guideline = (android.support.constraint.Guideline) bindings[21];
        this.ivBack = (android.widget.ImageView) bindings[1];
        // Binding tags are cleared once the view has been read into its field; the root instead
        // gets the binding itself attached by setRootTag.
        this.ivBack.setTag(null);
        this.ivBgVideo = (android.widget.ImageView) bindings[17];
        this.ivCategory = (android.widget.ImageView) bindings[25];
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.ivImage.setTag(null);
        this.ivLocation = (android.widget.ImageView) bindings[26];
        this.linLabel = (android.widget.LinearLayout) bindings[6];
        this.linLabel.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.support.constraint.ConstraintLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.support.constraint.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlHead = (android.widget.RelativeLayout) bindings[18];
        this.tvCountNum = (android.widget.TextView) bindings[2];
        this.tvCountNum.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[7];
        this.tvLabel.setTag(null);
        this.viewLine1 = (android.view.View) bindings[23];
        this.viewLine2 = (android.view.View) bindings[24];
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback625 = new OnClickListener(this, 6);
        mCallback630 = new OnClickListener(this, 11);
        mCallback626 = new OnClickListener(this, 7);
        mCallback623 = new OnClickListener(this, 4);
        mCallback624 = new OnClickListener(this, 5);
        mCallback621 = new OnClickListener(this, 2);
        mCallback629 = new OnClickListener(this, 10);
        mCallback622 = new OnClickListener(this, 3);
        mCallback631 = new OnClickListener(this, 12);
        mCallback627 = new OnClickListener(this, 8);
        mCallback620 = new OnClickListener(this, 1);
        mCallback628 = new OnClickListener(this, 9);
        // Sets only the 0x100 bit; because every mask in executeBindings includes it, the first
        // pass reads all seven observables and attaches all click listeners.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags, which is enough because 0x100 alone selects every block,
     * the listener block included.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // executeBindings runs later from this request, so bits set before it runs are all handled
        // in one pass.
        requestRebind();
    }

    /**
     * True while any change bit waits; executeBindings zeroes the field at its start.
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
     * Only variable id 5, the view model, is known here; any other id leaves the binding untouched
     * and returns false. A non-null object of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.video.vm.ShortVideoPublishVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model, null included, and marks 0x80, which is part of every field group's
     * mask, so the next pass reads all seven observables from the new object and re-registers on
     * them. Passing null makes that pass drop every observer and show the defaults: null texts,
     * right-arrow icons, theme box gone. notifyPropertyChanged(5) tells observers of this binding
     * that variable 5 changed.
     */
    public void setViewModel(@Nullable cn.welbenix.video.vm.ShortVideoPublishVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.video.vm.ShortVideoPublishVM getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observable registered under localFieldId 0 to 6 reports a change; the slot
     * numbers match the updateRegistration calls in executeBindings. A true result tells the base
     * class a rebind is needed; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCategory((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsCategoryDelShow((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelTheme((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsThemeDelShow((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCountNum((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsLocationDelShow((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id ObservableField and ObservableBoolean report when their
     * value is set; other ids return false. Example: category.set(...) arrives here, the flags
     * become 0x1, and the next pass runs only the 0x181 group and rewrites mboundView10's text,
     * leaving every other view alone.
     */
    private boolean onChangeViewModelCategory(android.databinding.ObservableField<java.lang.String> ViewModelCategory, int fieldId) {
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
     * Same pattern as the category handler, setting 0x2; isCategoryDelShow decides mboundView11's
     * icon.
     */
    private boolean onChangeViewModelIsCategoryDelShow(android.databinding.ObservableBoolean ViewModelIsCategoryDelShow, int fieldId) {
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
     * Same pattern, setting 0x4; theme is tvLabel's text.
     */
    private boolean onChangeViewModelTheme(android.databinding.ObservableField<java.lang.String> ViewModelTheme, int fieldId) {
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
     * Same pattern, setting 0x8; isThemeDelShow decides mboundView8's visibility and tvLabel's
     * colour and background together.
     */
    private boolean onChangeViewModelIsThemeDelShow(android.databinding.ObservableBoolean ViewModelIsThemeDelShow, int fieldId) {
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
     * Same pattern, setting 0x10; location is mboundView13's text.
     */
    private boolean onChangeViewModelLocation(android.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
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
     * Same pattern, setting 0x20; countNum is tvCountNum's text.
     */
    private boolean onChangeViewModelCountNum(android.databinding.ObservableField<java.lang.String> ViewModelCountNum, int fieldId) {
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
     * Same pattern, setting 0x40; isLocationDelShow decides mboundView14's icon.
     */
    private boolean onChangeViewModelIsLocationDelShow(android.databinding.ObservableBoolean ViewModelIsLocationDelShow, int fieldId) {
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
     * Works in two phases: it first reads values and picks drawables, colours and visibility for
     * each dirty group, then writes them to views. Each group's mask is its own bit plus 0x80 and
     * 0x100, so a new view model or a full invalidation redoes every group, while one observable
     * change redoes only its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being
        // updated sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults when the view model or an observable is null: null
        // strings and false booleans, so the "show delete" branches fall to the right-arrow icon,
        // GONE and the ffe552 resources.
        java.lang.String viewModelThemeGet = null;
        java.lang.String viewModelCategoryGet = null;
        android.graphics.drawable.Drawable viewModelIsLocationDelShowMboundView14AndroidDrawableVideoIconDelMboundView14AndroidDrawableVideoIconRight = null;
        java.lang.String viewModelLocationGet = null;
        // Read once so every group in this pass works from the same view model.
        cn.welbenix.video.vm.ShortVideoPublishVM viewModel = mViewModel;
        boolean viewModelIsLocationDelShow = false;
        android.graphics.drawable.Drawable viewModelIsCategoryDelShowMboundView11AndroidDrawableVideoIconDelMboundView11AndroidDrawableVideoIconRight = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocation = null;
        android.databinding.ObservableField<java.lang.String> viewModelTheme = null;
        android.databinding.ObservableBoolean viewModelIsLocationDelShow1 = null;
        java.lang.String viewModelCountNumGet = null;
        android.databinding.ObservableBoolean viewModelIsThemeDelShow1 = null;
        int viewModelIsThemeDelShowViewVISIBLEViewGONE1 = 0;
        android.graphics.drawable.Drawable viewModelIsThemeDelShowTvLabelAndroidDrawableBgShapeR1Ff4c80S1TvLabelAndroidDrawableBgShapeR1CffE552S1 = null;
        int viewModelIsThemeDelShowTvLabelAndroidColorColorFF4c80TvLabelAndroidColorColorFFE552 = 0;
        android.databinding.ObservableField<java.lang.String> viewModelCategory = null;
        boolean viewModelIsThemeDelShow = false;
        boolean viewModelIsCategoryDelShow = false;
        android.databinding.ObservableBoolean viewModelIsCategoryDelShow1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelCountNum = null;

        // 0x1ff covers all nine bits; every later mask is a subset of it, so with none set nothing
        // below does any work.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the category bit 0x1 plus 0x80 and 0x100.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel.category;
                    }
                    // Re-registers slot 0 on the current field before reading it, so a field from
                    // a newly set view model is watched from now on; with a null field the slot is
                    // left with nothing to watch.
                    updateRegistration(0, viewModelCategory);


                    if (viewModelCategory != null) {
                        // read viewModel.category.get()
                        viewModelCategoryGet = viewModelCategory.get();
                    }
            }
            // 0x182 group: isCategoryDelShow true puts video_icon_del on mboundView11, while false
            // or a missing view model puts video_icon_right.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCategoryDelShow
                        viewModelIsCategoryDelShow1 = viewModel.isCategoryDelShow;
                    }
                    updateRegistration(1, viewModelIsCategoryDelShow1);


                    if (viewModelIsCategoryDelShow1 != null) {
                        // read viewModel.isCategoryDelShow.get()
                        viewModelIsCategoryDelShow = viewModelIsCategoryDelShow1.get();
                    }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelIsCategoryDelShow) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelIsCategoryDelShow) {
                            viewModelIsCategoryDelShowMboundView11AndroidDrawableVideoIconDelMboundView11AndroidDrawableVideoIconRight = getDrawableFromResource(mboundView11, R.drawable.video_icon_del);
                    }
                    else {
                            viewModelIsCategoryDelShowMboundView11AndroidDrawableVideoIconDelMboundView11AndroidDrawableVideoIconRight = getDrawableFromResource(mboundView11, R.drawable.video_icon_right);
                    }
                }
            }
            // 0x184 group: the theme string that becomes tvLabel's text.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.theme
                        viewModelTheme = viewModel.theme;
                    }
                    updateRegistration(2, viewModelTheme);


                    if (viewModelTheme != null) {
                        // read viewModel.theme.get()
                        viewModelThemeGet = viewModelTheme.get();
                    }
            }
            // 0x188 group: one boolean picks three things. Example: true gives mboundView8
            // VISIBLE, tvLabel colour color_ff4c80 and background bg_shape_r1_ff4c80_s1; false, or
            // no view model, gives GONE, color_ffe552 and bg_shape_r1_cffe552_s1.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isThemeDelShow
                        viewModelIsThemeDelShow1 = viewModel.isThemeDelShow;
                    }
                    updateRegistration(3, viewModelIsThemeDelShow1);


                    if (viewModelIsThemeDelShow1 != null) {
                        // read viewModel.isThemeDelShow.get()
                        viewModelIsThemeDelShow = viewModelIsThemeDelShow1.get();
                    }
                if((dirtyFlags & 0x188L) != 0) {
                    if(viewModelIsThemeDelShow) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // Colour and drawable are looked up through tvLabel, the view that receives them.
                if(viewModelIsThemeDelShow) {
                        viewModelIsThemeDelShowTvLabelAndroidColorColorFF4c80TvLabelAndroidColorColorFFE552 = getColorFromResource(tvLabel, R.color.color_ff4c80);
                }
                else {
                        viewModelIsThemeDelShowTvLabelAndroidColorColorFF4c80TvLabelAndroidColorColorFFE552 = getColorFromResource(tvLabel, R.color.color_ffe552);
                }
                if(viewModelIsThemeDelShow) {
                        viewModelIsThemeDelShowTvLabelAndroidDrawableBgShapeR1Ff4c80S1TvLabelAndroidDrawableBgShapeR1CffE552S1 = getDrawableFromResource(tvLabel, R.drawable.bg_shape_r1_ff4c80_s1);
                }
                else {
                        viewModelIsThemeDelShowTvLabelAndroidDrawableBgShapeR1Ff4c80S1TvLabelAndroidDrawableBgShapeR1CffE552S1 = getDrawableFromResource(tvLabel, R.drawable.bg_shape_r1_cffe552_s1);
                }
                if(viewModelIsThemeDelShow) {
                    viewModelIsThemeDelShowViewVISIBLEViewGONE1 = android.view.View.VISIBLE;
                }
                else {
                    viewModelIsThemeDelShowViewVISIBLEViewGONE1 = android.view.View.GONE;
                }
            }
            // 0x190 group: the location string for mboundView13.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.location;
                    }
                    updateRegistration(4, viewModelLocation);


                    if (viewModelLocation != null) {
                        // read viewModel.location.get()
                        viewModelLocationGet = viewModelLocation.get();
                    }
            }
            // 0x1a0 group: the countNum string for tvCountNum, passed on as read, so a null value
            // reaches setText as null.
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countNum
                        viewModelCountNum = viewModel.countNum;
                    }
                    updateRegistration(5, viewModelCountNum);


                    if (viewModelCountNum != null) {
                        // read viewModel.countNum.get()
                        viewModelCountNumGet = viewModelCountNum.get();
                    }
            }
            // 0x1c0 group: isLocationDelShow picks video_icon_del or video_icon_right for
            // mboundView14, the same way the category icon is chosen.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLocationDelShow
                        viewModelIsLocationDelShow1 = viewModel.isLocationDelShow;
                    }
                    updateRegistration(6, viewModelIsLocationDelShow1);


                    if (viewModelIsLocationDelShow1 != null) {
                        // read viewModel.isLocationDelShow.get()
                        viewModelIsLocationDelShow = viewModelIsLocationDelShow1.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(viewModelIsLocationDelShow) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if(viewModelIsLocationDelShow) {
                        viewModelIsLocationDelShowMboundView14AndroidDrawableVideoIconDelMboundView14AndroidDrawableVideoIconRight = getDrawableFromResource(mboundView14, R.drawable.video_icon_del);
                }
                else {
                        viewModelIsLocationDelShowMboundView14AndroidDrawableVideoIconDelMboundView14AndroidDrawableVideoIconRight = getDrawableFromResource(mboundView14, R.drawable.video_icon_right);
                }
            }
        }
        // Listeners are attached only on a full rebind, the first pass included; setViewModel does
        // not re-attach them because each click resolves mViewModel when it happens. Pairings by
        // source id: ivBack 1, ivImage 2, mboundView4 3, mboundView5 4, linLabel 5, mboundView8 6,
        // mboundView9 7, mboundView11 8, mboundView12 9, mboundView14 10, mboundView15 11,
        // mboundView16 12.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivBack.setOnClickListener(mCallback620);
            this.ivImage.setOnClickListener(mCallback621);
            this.linLabel.setOnClickListener(mCallback624);
            this.mboundView11.setOnClickListener(mCallback627);
            this.mboundView12.setOnClickListener(mCallback628);
            this.mboundView14.setOnClickListener(mCallback629);
            this.mboundView15.setOnClickListener(mCallback630);
            this.mboundView16.setOnClickListener(mCallback631);
            this.mboundView4.setOnClickListener(mCallback622);
            this.mboundView5.setOnClickListener(mCallback623);
            this.mboundView8.setOnClickListener(mCallback625);
            this.mboundView9.setOnClickListener(mCallback626);
        }
        // Each write is guarded by the same mask that computed its value, so a view is never set
        // from a default left by a skipped group.
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCategoryGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, viewModelIsCategoryDelShowMboundView11AndroidDrawableVideoIconDelMboundView11AndroidDrawableVideoIconRight);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelLocationGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView14, viewModelIsLocationDelShowMboundView14AndroidDrawableVideoIconDelMboundView14AndroidDrawableVideoIconRight);
        }
        // The three theme writes share one mask because they come from one boolean, and all three
        // are written whenever that group is dirty.
        if ((dirtyFlags & 0x188L) != 0) {

            this.mboundView8.setVisibility(viewModelIsThemeDelShowViewVISIBLEViewGONE1);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvLabel, viewModelIsThemeDelShowTvLabelAndroidDrawableBgShapeR1Ff4c80S1TvLabelAndroidDrawableBgShapeR1CffE552S1);
            this.tvLabel.setTextColor(viewModelIsThemeDelShowTvLabelAndroidColorColorFF4c80TvLabelAndroidColorColorFFE552);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCountNum, viewModelCountNumGet);
        }
        // tvLabel gets its text under 0x184 and its colours under 0x188, so a theme text change
        // leaves its colour and background as they were.
        if ((dirtyFlags & 0x184L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, viewModelThemeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.video.vm.ShortVideoPublishVM viewModel = mViewModel;



        // The view model is read once and each case does nothing when it is null, so clicks before
        // setViewModel, or after setting null, are ignored. An id outside 1 to 12 matches no case.
        // Ids 2, 3 and 4, from ivImage, mboundView4 and mboundView5, all call editCover.
        switch(sourceId) {
            // From mboundView8, the theme box that is visible only while isThemeDelShow is true.
            case 6: {
                // viewModel.delTheme()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.delTheme();
                }
                break;
            }
            // From mboundView9.
            case 7: {
                // viewModel.enterCategory()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.enterCategory();
                }
                break;
            }
            case 4: {
                // viewModel.editCover()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editCover();
                }
                break;
            }
            // From linLabel.
            case 5: {
                // viewModel.enterTheme()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.enterTheme();
                }
                break;
            }
            case 2: {
                // viewModel.editCover()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editCover();
                }
                break;
            }
            // From mboundView14, the location icon, which shows the delete drawable while
            // isLocationDelShow is true.
            case 10: {
                // viewModel.delLocation()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.delLocation();
                }
                break;
            }
            // From mboundView15.
            case 11: {
                // viewModel.selectSavebtn()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectSavebtn();
                }
                break;
            }
            // From mboundView16.
            case 12: {
                // viewModel.doPublish()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.doPublish();
                }
                break;
            }
            // From mboundView12.
            case 9: {
                // viewModel.enterLocation()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.enterLocation();
                }
                break;
            }
            case 3: {
                // viewModel.editCover()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.editCover();
                }
                break;
            }
            // From ivBack.
            case 1: {
                // viewModel.finish()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.finish();
                }
                break;
            }
            // From mboundView11, the category icon, which shows the delete drawable while
            // isCategoryDelShow is true.
            case 8: {
                // viewModel.delCategory()
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.delCategory();
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent; the layout is inflated for root and added to it only
     * when attachToRoot is true.
     */
    @NonNull
    public static VideoActivityShortVideoPublishActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static VideoActivityShortVideoPublishActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is resolved from cn.welbenix.mapgo.R and not from the module's own R, which is
        // used for the view ids.
        return android.databinding.DataBindingUtil.<VideoActivityShortVideoPublishActivityBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.video_activity_short_video_publish_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static VideoActivityShortVideoPublishActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root's layout parameters come from no parent, then runs the
     * tag check in bind.
     */
    @NonNull
    public static VideoActivityShortVideoPublishActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.video_activity_short_video_publish_activity, null, false), bindingComponent);
    }
    /**
     * For a view tree that is already inflated, using the default component.
     */
    @NonNull
    public static VideoActivityShortVideoPublishActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root whose tag equals this layout's expected tag string; any other tag, or
     * none, throws a RuntimeException naming the tag found.
     */
    @NonNull
    public static VideoActivityShortVideoPublishActivityBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/video_activity_short_video_publish_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoActivityShortVideoPublishActivityBinding(bindingComponent, view);
    }
}
