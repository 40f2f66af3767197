/*
 * Binds one item layout to a PicHeaderInfoVM, filling text views from its string and spannable
 * fields, loading images from its URL and icon fields, and letting its booleans control
 * visibility, the sex tag's styling and the follow button image. Changes are tracked as bits in
 * mDirtyFlags. setViewModel, invalidateAll and the per-field change handlers set bits, and
 * executeBindings later takes and clears them. It then rereads only the marked observables, moves
 * its listeners onto them and writes the results to the views. The three click listeners all call
 * _internalCallbackOnClick, which picks a view model action by source id. Instances come from the
 * static inflate and bind methods, which require the root view to carry this layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.view.View;

import cn.welbenix.mapgo.BR;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.PicHeaderInfoVM;

/**
 * The class is its own click handler: each OnClickListener built in the constructor forwards to
 * _internalCallbackOnClick with a fixed source id of 1, 2 or 3.
 */
public class ItemPicInfoContentBinding extends ViewDataBinding implements OnClickListener.Listener {
    /**
     * Null because the layout pulls in no other binding layouts, so mapBindings has no included
     * layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have a resource id but no binding expression are found by id instead of by
     * binding tag. The values 22 and 23 are their slots in the bindings array the constructor
     * reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_video_line, 22);
        sViewsWithIds.put(R.id.iv_level, 23);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivLevel;
    /**
     * ivPic0 and ivPic1 follow isShowInfo for visibility, ivPic2 shows offiTemplateUrlField, and
     * ivPic3 shows myTemplateUrlField with its visibility driven by isShowImgLagre.
     */
    @NonNull
    public final android.widget.ImageView ivPic0;
    @NonNull
    public final android.widget.ImageView ivPic1;
    @NonNull
    public final android.widget.ImageView ivPic2;
    @NonNull
    public final android.widget.ImageView ivPic3;
    /**
     * The private mboundView fields are named after their slot in the bindings array and are only
     * reachable through this class. mboundView0 is the root, slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView10 and mboundView11 are shown or hidden together with ivPic0 and ivPic1 by
     * isShowInfo.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    /**
     * mboundView12 to mboundView16 show timeField, yinseField, cityField, xingzuoField and
     * introduce, in that order.
     */
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    /**
     * mboundView17 is visible exactly when ivPic3 is gone, since both read isShowImgLagre with
     * opposite results.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * mboundView8 shows the follow state image from isFouce and is the click source with id 2.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * mboundView9 is hidden when isGoneFouce is true and is the click source with id 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * sivVideoIcon loads the icon URL, is styled through setIsShow from three booleans, and is the
     * click source with id 1.
     */
    @NonNull
    public final cn.welbenix.base.widget.SupCircleImageView sivVideoIcon;
    @NonNull
    public final android.widget.TextView tvVideoContent;
    @NonNull
    public final android.widget.TextView tvVideoName;
    @NonNull
    public final android.widget.TextView tvVideoSex;
    @NonNull
    public final android.widget.TextView tvVideoUserName;
    /**
     * viewVideoLine and ivLevel are located by id only; executeBindings never writes to them.
     */
    @NonNull
    public final android.view.View viewVideoLine;
    // variables
    @Nullable
    private PicHeaderInfoVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback675;
    /**
     * The numeric suffixes do not match the source ids: mCallback673 carries id 1, mCallback674 id
     * 2 and mCallback675 id 3, as built in the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback673;
    @Nullable
    private final android.view.View.OnClickListener mCallback674;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Wraps an already inflated root view whose child views carry binding tags.
     */
    public ItemPicInfoContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the number of observables this binding can track, matching local ids 0 to 21 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 22);
        // mapBindings walks the view tree and fills a 24-slot array. Tagged views go in by their
        // tag index, and the two id-only views go in at 22 and 23 via sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        // ivLevel is found by id rather than by tag, so its tag is not cleared.
        this.ivLevel = (android.widget.ImageView) bindings[23];
        this.ivPic0 = (android.widget.ImageView) bindings[19];
        // Clears the binding tag that mapBindings used to locate this view, so the view's own tag
        // no longer holds layout bookkeeping.
        this.ivPic0.setTag(null);
        this.ivPic1 = (android.widget.ImageView) bindings[18];
        this.ivPic1.setTag(null);
        this.ivPic2 = (android.widget.ImageView) bindings[21];
        this.ivPic2.setTag(null);
        this.ivPic3 = (android.widget.ImageView) bindings[20];
        this.ivPic3.setTag(null);
        // The root LinearLayout; its layout tag is the one bind checks.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.sivVideoIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[4];
        this.sivVideoIcon.setTag(null);
        this.tvVideoContent = (android.widget.TextView) bindings[3];
        this.tvVideoContent.setTag(null);
        this.tvVideoName = (android.widget.TextView) bindings[1];
        this.tvVideoName.setTag(null);
        this.tvVideoSex = (android.widget.TextView) bindings[6];
        this.tvVideoSex.setTag(null);
        this.tvVideoUserName = (android.widget.TextView) bindings[5];
        this.tvVideoUserName.setTag(null);
        // Like ivLevel, found through sViewsWithIds, so its tag is left as is.
        this.viewVideoLine = (android.view.View) bindings[22];
        // Stores this binding on the root view so DataBindingUtil can later look it up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback675 = new OnClickListener(this, 3);
        // The listeners must exist before invalidateAll, because the first bind pass attaches them
        // under flag 23.
        mCallback673 = new OnClickListener(this, 1);
        mCallback674 = new OnClickListener(this, 2);
        // Schedules the first full bind. No view receives model data until executeBindings runs.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with flag 23 alone (0x800000). Every update mask in
     * executeBindings includes that bit; for example, 0xc00001 & 0x800000 is nonzero, so every
     * block runs. The block keyed on 0x800000 alone, which attaches click listeners, runs only in
     * this case.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // Only schedules a pass; the views change when executeBindings later runs.
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. executeBindings clears all bits at its
     * start, so this turns false as soon as a pass begins.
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
     * Accepts only variable id 5, the view model. Any other id leaves the binding unchanged and
     * returns false so the caller can tell the variable is not part of this layout. A non-null
     * value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((PicHeaderInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting flag 22 (0x400000) reruns every field block, because each mask includes it, but not
     * the 0x800000-only block, so the attached listeners stay. They read mViewModel at click time
     * anyway. A null model is allowed: texts then become null and each boolean is treated as
     * false.
     */
    public void setViewModel(@Nullable PicHeaderInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps bits already pending from field changes, so they are still applied in
            // the same pass.
            mDirtyFlags |= 0x400000L;
        }
        // Tells observers of this binding that the view model variable changed before the rebind
        // is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public PicHeaderInfoVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the id an observable was registered under in executeBindings, and each case
     * sets that observable's own dirty bit. Unknown ids return false, and the base class then
     * requests no rebind. The casts rely on each id being registered only with the matching
     * observable type.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelYinseField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsBoy((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSexTag((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelSkillName((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelCityField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsGF((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTimeField((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelXingzuoField((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelIcon((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsFouce((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelIsGoneFouce((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelInfoContent((ObservableField<SpannableString>) object, fieldId);
            case 13 :
                return onChangeViewModelIsTutor((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelIsShowImgLagre((ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelIsGone((ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeViewModelMyTemplateUrlField((ObservableField<String>) object, fieldId);
            case 17 :
                return onChangeViewModelSkillPrice((ObservableField<SpannableString>) object, fieldId);
            case 18 :
                return onChangeViewModelOffiTemplateUrlField((ObservableField<String>) object, fieldId);
            case 19 :
                return onChangeViewModelIntroduce((ObservableField<String>) object, fieldId);
            case 20 :
                return onChangeViewModelIsShowSup((ObservableBoolean) object, fieldId);
            case 21 :
                return onChangeViewModelIsShowInfo((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id an ObservableField or ObservableBoolean sends
     * when its value is set. It then sets bit 0 so the next pass rereads yinseField alone. Any
     * other field id returns false and nothing is redrawn.
     */
    private boolean onChangeViewModelYinseField(ObservableField<String> ViewModelYinseField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 drives three properties of tvVideoSex at once: background, left drawable and text
     * color.
     */
    private boolean onChangeViewModelIsBoy(ObservableBoolean ViewModelIsBoy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexTag(ObservableField<String> ViewModelSexTag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillName(ObservableField<String> ViewModelSkillName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityField(ObservableField<String> ViewModelCityField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) falls in mask 0xd02020, so a change here also rereads isTutor and isShowSup,
     * since setIsShow needs all three values together.
     */
    private boolean onChangeViewModelIsGF(ObservableBoolean ViewModelIsGF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeField(ObservableField<String> ViewModelTimeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelXingzuoField(ObservableField<String> ViewModelXingzuoField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 reloads the sivVideoIcon image only; the setIsShow styling of that view depends on
     * other bits.
     */
    private boolean onChangeViewModelIcon(ObservableField<String> ViewModelIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFouce(ObservableBoolean ViewModelIsFouce, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGoneFouce(ObservableBoolean ViewModelIsGoneFouce, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoContent(ObservableField<SpannableString> ViewModelInfoContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 (0x2000) shares the 0xd02020 block with isGF and isShowSup.
     */
    private boolean onChangeViewModelIsTutor(ObservableBoolean ViewModelIsTutor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowImgLagre(ObservableBoolean ViewModelIsShowImgLagre, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsGone(ObservableBoolean ViewModelIsGone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyTemplateUrlField(ObservableField<String> ViewModelMyTemplateUrlField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSkillPrice(ObservableField<SpannableString> ViewModelSkillPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOffiTemplateUrlField(ObservableField<String> ViewModelOffiTemplateUrlField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIntroduce(ObservableField<String> ViewModelIntroduce, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20 (0x100000) is the third member of the 0xd02020 block.
     */
    private boolean onChangeViewModelIsShowSup(ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21 is checked with mask 0xe00000 and changes visibility on four views at once.
     */
    private boolean onChangeViewModelIsShowInfo(ObservableBoolean ViewModelIsShowInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a single bind pass: it reads every marked observable first, then writes the views, each
     * write guarded by the same mask as its read.
     */
    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being written sets a bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or a field is null: strings and spannables null, booleans
        // false, and visibilities derived from false.
        java.lang.String viewModelYinseFieldGet = null;
        java.lang.String viewModelSexTagGet = null;
        java.lang.String viewModelSkillNameGet = null;
        java.lang.String viewModelCityFieldGet = null;
        java.lang.String viewModelTimeFieldGet = null;
        java.lang.String viewModelXingzuoFieldGet = null;
        java.lang.String viewModelIconGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelMyTemplateUrlFieldGet = null;
        java.lang.String viewModelOffiTemplateUrlFieldGet = null;
        java.lang.String viewModelIntroduceGet = null;
        android.text.SpannableString viewModelInfoContentGet = null;
        android.text.SpannableString viewModelSkillPriceGet = null;
        boolean viewModelIsGFGet = false;
        boolean viewModelIsTutorGet = false;
        boolean viewModelIsShowSupGet = false;
        int boyTvVideoSexColor = 0;
        Drawable drawableFromResourceViewModelIsBoyVideoSexTagRes = null;
        Drawable drawableFromResourceViewModelIsBoyIconBoyBlue22IconGirlPink22 = null;
        Drawable drawableFromResourceViewModelIsFouceUnfoucesBtnVideoFoucesBtn = null;
        int viewModelIsGoneFouceIntVisibleGone = 0;
        int viewModelIsShowImgLagreIntGoneVisible = 0;
        int viewModelIsShowImgLagreIntVisibleGone = 0;
        int viewModelIsGoneIntGoneVisible = 0;
        int viewModelIsShowInfoIntVisibleGone = 0;
        // Reads mViewModel once so every block in this pass works on the same model, even if
        // setViewModel runs meanwhile.
        cn.welbenix.mapgo.vm.PicHeaderInfoVM viewModel = mViewModel;

        // 0xffffff covers bits 0 to 23, every field bit plus flags 22 and 23. The branch bits 24
        // to 41 are only ever set on the local copy inside this block.
        if ((dirtyFlags & 0xffffffL) != 0) {


            // The mask pattern used by each block is the field's own bit plus 0xc00000. For
            // example, 0xc00001 is bit 0, flag 22 and flag 23, so the block runs when yinseField
            // changed, the model was replaced, or everything was invalidated.
            if ((dirtyFlags & 0xc00001L) != 0) {
                    ObservableField<String> viewModelYinseField = null;

                    if (viewModel != null) {
                        // read viewModel.yinseField
                        viewModelYinseField = viewModel.yinseField;
                    }
                    // Moves listener id 0 onto the current field object. A null argument drops the
                    // old registration, so fields of a replaced model no longer trigger rebinds.
                    updateRegistration(0, viewModelYinseField);


                    if (viewModelYinseField != null) {
                        // read viewModel.yinseField.get()
                        viewModelYinseFieldGet = viewModelYinseField.get();
                    }
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                    ObservableBoolean viewModelIsBoy = null;
                    boolean viewModelIsBoyGet = false;

                    if (viewModel != null) {
                        // read viewModel.isBoy
                        viewModelIsBoy = viewModel.isBoy;
                    }
                    // Registers isBoy under local id 1, matching case 1 in onFieldChange.
                    updateRegistration(1, viewModelIsBoy);


                    if (viewModelIsBoy != null) {
                        // read viewModel.isBoy.get()
                        viewModelIsBoyGet = viewModelIsBoy.get();
                    }
                // Records the branch taken in local bits 33, 35 and 41 when true, or 32, 34 and 40
                // when false, per the mapping at the end. Worked case: true yields color_FFE552,
                // background video_sex_boy_tag and left drawable icon_boy_blue_2_2; false yields
                // color_333333, video_sex_tag and icon_girl_pink_2_2, all resolved through
                // tvVideoSex.
                if((dirtyFlags & 0xc00002L) != 0) {
                    if(viewModelIsBoyGet) {
                            dirtyFlags |= 0x200000000L;
                            dirtyFlags |= 0x800000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                            dirtyFlags |= 0x400000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }


                    // read viewModel.isBoy.get() ? @color/color_FFE552 : @color/color_333333
                    boyTvVideoSexColor = viewModelIsBoyGet ? getColorFromResource(tvVideoSex, R.color.color_FFE552) : getColorFromResource(tvVideoSex, R.color.color_333333);
                    // read viewModel.isBoy.get() ? @drawable/video_sex_boy_tag : @drawable/video_sex_tag
                    drawableFromResourceViewModelIsBoyVideoSexTagRes = viewModelIsBoyGet ? getDrawableFromResource(tvVideoSex, R.drawable.video_sex_boy_tag) : getDrawableFromResource(tvVideoSex, R.drawable.video_sex_tag);
                    // read viewModel.isBoy.get() ? @drawable/icon_boy_blue_2_2 : @drawable/icon_girl_pink_2_2
                    drawableFromResourceViewModelIsBoyIconBoyBlue22IconGirlPink22 = viewModelIsBoyGet ? getDrawableFromResource(tvVideoSex, R.drawable.icon_boy_blue_2_2) : getDrawableFromResource(tvVideoSex, R.drawable.icon_girl_pink_2_2);
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                    ObservableField<String> viewModelSexTag = null;

                    if (viewModel != null) {
                        // read viewModel.sexTag
                        viewModelSexTag = viewModel.sexTag;
                    }
                    updateRegistration(2, viewModelSexTag);


                    if (viewModelSexTag != null) {
                        // read viewModel.sexTag.get()
                        viewModelSexTagGet = viewModelSexTag.get();
                    }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                    ObservableField<String> viewModelSkillName = null;

                    if (viewModel != null) {
                        // read viewModel.skillName
                        viewModelSkillName = viewModel.skillName;
                    }
                    updateRegistration(3, viewModelSkillName);


                    if (viewModelSkillName != null) {
                        // read viewModel.skillName.get()
                        viewModelSkillNameGet = viewModelSkillName.get();
                    }
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                    ObservableField<String> viewModelCityField = null;

                    if (viewModel != null) {
                        // read viewModel.cityField
                        viewModelCityField = viewModel.cityField;
                    }
                    updateRegistration(4, viewModelCityField);


                    if (viewModelCityField != null) {
                        // read viewModel.cityField.get()
                        viewModelCityFieldGet = viewModelCityField.get();
                    }
            }
            // 0xd02020 is bits 5, 13 and 20 plus 0xc00000. All three booleans are read together
            // because the single setIsShow call below needs every one of them, even when only one
            // changed.
            if ((dirtyFlags & 0xd02020L) != 0) {
                    ObservableBoolean viewModelIsGF = null;
                    ObservableBoolean viewModelIsTutor = null;
                    ObservableBoolean viewModelIsShowSup = null;

                    if (viewModel != null) {
                        // read viewModel.isGF
                        viewModelIsGF = viewModel.isGF;
                        // read viewModel.isTutor
                        viewModelIsTutor = viewModel.isTutor;
                        // read viewModel.isShowSup
                        viewModelIsShowSup = viewModel.isShowSup;
                    }
                    // Ids 5, 13 and 20 match cases 5, 13 and 20 in onFieldChange.
                    updateRegistration(5, viewModelIsGF);
                    updateRegistration(13, viewModelIsTutor);
                    updateRegistration(20, viewModelIsShowSup);


                    if (viewModelIsGF != null) {
                        // read viewModel.isGF.get()
                        viewModelIsGFGet = viewModelIsGF.get();
                    }
                    if (viewModelIsTutor != null) {
                        // read viewModel.isTutor.get()
                        viewModelIsTutorGet = viewModelIsTutor.get();
                    }
                    if (viewModelIsShowSup != null) {
                        // read viewModel.isShowSup.get()
                        viewModelIsShowSupGet = viewModelIsShowSup.get();
                    }
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                    ObservableField<String> viewModelTimeField = null;

                    if (viewModel != null) {
                        // read viewModel.timeField
                        viewModelTimeField = viewModel.timeField;
                    }
                    updateRegistration(6, viewModelTimeField);


                    if (viewModelTimeField != null) {
                        // read viewModel.timeField.get()
                        viewModelTimeFieldGet = viewModelTimeField.get();
                    }
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                    ObservableField<String> viewModelXingzuoField = null;

                    if (viewModel != null) {
                        // read viewModel.xingzuoField
                        viewModelXingzuoField = viewModel.xingzuoField;
                    }
                    updateRegistration(7, viewModelXingzuoField);


                    if (viewModelXingzuoField != null) {
                        // read viewModel.xingzuoField.get()
                        viewModelXingzuoFieldGet = viewModelXingzuoField.get();
                    }
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                    ObservableField<String> viewModelIcon = null;

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    updateRegistration(8, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
            }
            // isFouce chooses the follow image: true gives video_unfouces_btn and false gives
            // video_fouces_btn. Both are resolved through mboundView8, the view that shows them.
            if ((dirtyFlags & 0xc00200L) != 0) {
                    ObservableBoolean viewModelIsFouce = null;
                    boolean viewModelIsFouceGet = false;

                    if (viewModel != null) {
                        // read viewModel.isFouce
                        viewModelIsFouce = viewModel.isFouce;
                    }
                    updateRegistration(9, viewModelIsFouce);


                    if (viewModelIsFouce != null) {
                        // read viewModel.isFouce.get()
                        viewModelIsFouceGet = viewModelIsFouce.get();
                    }
                // Branch bits 27 (true) and 26 (false) are recorded only on the local flags.
                if((dirtyFlags & 0xc00200L) != 0) {
                    if(viewModelIsFouceGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.isFouce.get() ? @drawable/video_unfouces_btn : @drawable/video_fouces_btn
                    drawableFromResourceViewModelIsFouceUnfoucesBtnVideoFoucesBtn = viewModelIsFouceGet ? getDrawableFromResource(mboundView8, R.drawable.video_unfouces_btn) : getDrawableFromResource(mboundView8, R.drawable.video_fouces_btn);
            }
            // isGoneFouce true hides mboundView9 with GONE, and false shows it. With a null model
            // it stays visible.
            if ((dirtyFlags & 0xc00400L) != 0) {
                    ObservableBoolean viewModelIsGoneFouce = null;
                    boolean viewModelIsGoneFouceGet = false;

                    if (viewModel != null) {
                        // read viewModel.isGoneFouce
                        viewModelIsGoneFouce = viewModel.isGoneFouce;
                    }
                    updateRegistration(10, viewModelIsGoneFouce);


                    if (viewModelIsGoneFouce != null) {
                        // read viewModel.isGoneFouce.get()
                        viewModelIsGoneFouceGet = viewModelIsGoneFouce.get();
                    }
                if((dirtyFlags & 0xc00400L) != 0) {
                    if(viewModelIsGoneFouceGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // read viewModel.isGoneFouce.get() ? View.GONE : View.VISIBLE
                    viewModelIsGoneFouceIntVisibleGone = (viewModelIsGoneFouceGet) ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                    ObservableField<String> viewModelName = null;

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(11, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0xc01000L) != 0) {
                    ObservableField<SpannableString> viewModelInfoContent = null;

                    if (viewModel != null) {
                        // read viewModel.infoContent
                        viewModelInfoContent = viewModel.infoContent;
                    }
                    updateRegistration(12, viewModelInfoContent);


                    if (viewModelInfoContent != null) {
                        // read viewModel.infoContent.get()
                        viewModelInfoContentGet = viewModelInfoContent.get();
                    }
            }
            // One boolean gives two opposite visibilities. When true, ivPic3 is GONE and
            // mboundView17 is VISIBLE; when false, the reverse.
            if ((dirtyFlags & 0xc04000L) != 0) {
                    ObservableBoolean viewModelIsShowImgLagre = null;
                    boolean viewModelIsShowImgLagreGet = false;

                    if (viewModel != null) {
                        // read viewModel.isShowImgLagre
                        viewModelIsShowImgLagre = viewModel.isShowImgLagre;
                    }
                    updateRegistration(14, viewModelIsShowImgLagre);


                    if (viewModelIsShowImgLagre != null) {
                        // read viewModel.isShowImgLagre.get()
                        viewModelIsShowImgLagreGet = viewModelIsShowImgLagre.get();
                    }
                if((dirtyFlags & 0xc04000L) != 0) {
                    if(viewModelIsShowImgLagreGet) {
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read viewModel.isShowImgLagre.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowImgLagreIntVisibleGone = (viewModelIsShowImgLagreGet) ? View.VISIBLE : View.GONE;
                    // read viewModel.isShowImgLagre.get() ? View.GONE : View.VISIBLE
                    viewModelIsShowImgLagreIntGoneVisible = (viewModelIsShowImgLagreGet) ? View.GONE : View.VISIBLE;
            }
            // isGone true hides tvVideoContent. Here the visibility is computed before the branch
            // bits 25 and 24 are recorded.
            if ((dirtyFlags & 0xc08000L) != 0) {
                    ObservableBoolean viewModelIsGone = null;
                    boolean viewModelIsGoneGet = false;

                    if (viewModel != null) {
                        // read viewModel.isGone
                        viewModelIsGone = viewModel.isGone;
                    }
                    updateRegistration(15, viewModelIsGone);


                    if (viewModelIsGone != null) {
                        // read viewModel.isGone.get()
                        viewModelIsGoneGet = viewModelIsGone.get();
                    }
                    // read viewModel.isGone.get() ? View.GONE : View.VISIBLE
                    viewModelIsGoneIntGoneVisible = (viewModelIsGoneGet) ? View.GONE : View.VISIBLE;
                if((dirtyFlags & 0xc08000L) != 0) {
                    if(viewModelIsGoneGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            // myTemplateUrlField feeds the image of ivPic3, whose visibility comes from the
            // separate isShowImgLagre block.
            if ((dirtyFlags & 0xc10000L) != 0) {
                    ObservableField<String> viewModelMyTemplateUrlField = null;

                    if (viewModel != null) {
                        // read viewModel.myTemplateUrlField
                        viewModelMyTemplateUrlField = viewModel.myTemplateUrlField;
                    }
                    updateRegistration(16, viewModelMyTemplateUrlField);


                    if (viewModelMyTemplateUrlField != null) {
                        // read viewModel.myTemplateUrlField.get()
                        viewModelMyTemplateUrlFieldGet = viewModelMyTemplateUrlField.get();
                    }
            }
            // skillPrice is a SpannableString, so its styling spans reach mboundView2 as well as
            // its text.
            if ((dirtyFlags & 0xc20000L) != 0) {
                    ObservableField<SpannableString> viewModelSkillPrice = null;

                    if (viewModel != null) {
                        // read viewModel.skillPrice
                        viewModelSkillPrice = viewModel.skillPrice;
                    }
                    updateRegistration(17, viewModelSkillPrice);


                    if (viewModelSkillPrice != null) {
                        // read viewModel.skillPrice.get()
                        viewModelSkillPriceGet = viewModelSkillPrice.get();
                    }
            }
            if ((dirtyFlags & 0xc40000L) != 0) {
                    ObservableField<String> viewModelOffiTemplateUrlField = null;

                    if (viewModel != null) {
                        // read viewModel.offiTemplateUrlField
                        viewModelOffiTemplateUrlField = viewModel.offiTemplateUrlField;
                    }
                    updateRegistration(18, viewModelOffiTemplateUrlField);


                    if (viewModelOffiTemplateUrlField != null) {
                        // read viewModel.offiTemplateUrlField.get()
                        viewModelOffiTemplateUrlFieldGet = viewModelOffiTemplateUrlField.get();
                    }
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                    ObservableField<String> viewModelIntroduce = null;

                    if (viewModel != null) {
                        // read viewModel.introduce
                        viewModelIntroduce = viewModel.introduce;
                    }
                    updateRegistration(19, viewModelIntroduce);


                    if (viewModelIntroduce != null) {
                        // read viewModel.introduce.get()
                        viewModelIntroduceGet = viewModelIntroduce.get();
                    }
            }
            // 0xe00000 is flag 21 plus flags 22 and 23. A null model reads as false, which makes
            // all four dependent views GONE.
            if ((dirtyFlags & 0xe00000L) != 0) {
                    ObservableBoolean viewModelIsShowInfo = null;
                    boolean viewModelIsShowInfoGet = false;

                    if (viewModel != null) {
                        // read viewModel.isShowInfo
                        viewModelIsShowInfo = viewModel.isShowInfo;
                    }
                    updateRegistration(21, viewModelIsShowInfo);


                    if (viewModelIsShowInfo != null) {
                        // read viewModel.isShowInfo.get()
                        viewModelIsShowInfoGet = viewModelIsShowInfo.get();
                    }
                if((dirtyFlags & 0xe00000L) != 0) {
                    if(viewModelIsShowInfoGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModel.isShowInfo.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowInfoIntVisibleGone = ((viewModelIsShowInfoGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe00000L) != 0) {

            // Write phase. Each guard below repeats the mask of the block that read its value, so
            // a view is only written when its value was read in this pass. A mismatched mask would
            // write the default instead.
            this.ivPic0.setVisibility(viewModelIsShowInfoIntVisibleGone);
            this.ivPic1.setVisibility(viewModelIsShowInfoIntVisibleGone);
            this.mboundView10.setVisibility(viewModelIsShowInfoIntVisibleGone);
            this.mboundView11.setVisibility(viewModelIsShowInfoIntVisibleGone);
        }
        // Runs only on full invalidation. The click listeners are attached once here, and ivPic0
        // and ivPic1 get setRoundImage with a null URL and null drawable.
        if ((dirtyFlags & 0x800000L) != 0) {

            ViewBindingAdapter.setRoundImage(this.ivPic0, (java.lang.String) null, (Drawable) null, 1, 0, 0);
            ViewBindingAdapter.setRoundImage(this.ivPic1, (java.lang.String) null, (Drawable) null, 1, 0, 0);
            this.mboundView8.setOnClickListener(mCallback674);
            this.mboundView9.setOnClickListener(mCallback675);
            this.sivVideoIcon.setOnClickListener(mCallback673);
        }
        // ivPic2 loads offiTemplateUrlField via the app's round image adapter.
        if ((dirtyFlags & 0xc40000L) != 0) {

            ViewBindingAdapter.setRoundImage(this.ivPic2, viewModelOffiTemplateUrlFieldGet, (Drawable) null, 1, 0, 0);
        }
        // ivPic3 is written under two masks, visibility here and its image below, so each can
        // change without the other.
        if ((dirtyFlags & 0xc04000L) != 0) {

            this.ivPic3.setVisibility(viewModelIsShowImgLagreIntGoneVisible);
            this.mboundView17.setVisibility(viewModelIsShowImgLagreIntVisibleGone);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {

            ViewBindingAdapter.setRoundImage(this.ivPic3, viewModelMyTemplateUrlFieldGet, (Drawable) null, 1, 0, 0);
        }
        // The five detail text views are each updated only when their own field bit, or flag 22 or
        // 23, is set.
        if ((dirtyFlags & 0xc00040L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, viewModelTimeFieldGet);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewModelYinseFieldGet);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, viewModelCityFieldGet);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, viewModelXingzuoFieldGet);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, viewModelIntroduceGet);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelSkillPriceGet);
        }
        // skillName is shown twice, in mboundView7 and in tvVideoName.
        if ((dirtyFlags & 0xc00008L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, viewModelSkillNameGet);
            TextViewBindingAdapter.setText(this.tvVideoName, viewModelSkillNameGet);
        }
        // Applies the follow image chosen in the isFouce block to mboundView8.
        if ((dirtyFlags & 0xc00200L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, drawableFromResourceViewModelIsFouceUnfoucesBtnVideoFoucesBtn);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {

            this.mboundView9.setVisibility(viewModelIsGoneFouceIntVisibleGone);
        }
        // Passes isShowSup, isGF and isTutor along with two zero arguments to the app adapter,
        // which styles sivVideoIcon from them.
        if ((dirtyFlags & 0xd02020L) != 0) {

            ViewBindingAdapter.setIsShow(this.sivVideoIcon, viewModelIsShowSupGet, 0, 0, viewModelIsGFGet, viewModelIsTutorGet);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {

            // Loads the icon URL into sivVideoIcon through the base library's adapter, with both
            // drawable arguments null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.sivVideoIcon, viewModelIconGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {

            TextViewBindingAdapter.setText(this.tvVideoContent, viewModelInfoContentGet);
        }
        // tvVideoContent gets its text and its visibility from two separate fields, infoContent
        // and isGone.
        if ((dirtyFlags & 0xc08000L) != 0) {

            this.tvVideoContent.setVisibility(viewModelIsGoneIntGoneVisible);
        }
        // The styling of tvVideoSex follows isBoy, while its text comes from sexTag in the next
        // block, so either can update alone.
        if ((dirtyFlags & 0xc00002L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvVideoSex, drawableFromResourceViewModelIsBoyVideoSexTagRes);
            TextViewBindingAdapter.setDrawableLeft(this.tvVideoSex, drawableFromResourceViewModelIsBoyIconBoyBlue22IconGirlPink22);
            this.tvVideoSex.setTextColor(boyTvVideoSexColor);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {

            TextViewBindingAdapter.setText(this.tvVideoSex, viewModelSexTagGet);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {

            TextViewBindingAdapter.setText(this.tvVideoUserName, viewModelNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed at construction: 1 for sivVideoIcon, 2 for mboundView8 and 3
        // for mboundView9. Each case reads mViewModel into a local and calls it only when
        // non-null, so clicks before a model is set do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.PicHeaderInfoVM viewModel = mViewModel;
                if(viewModel != null) {
                    viewModel.gotoOtherInfo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.PicHeaderInfoVM viewModel = mViewModel;
                if(viewModel != null) {
                    viewModel.gotoFocus();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                cn.welbenix.mapgo.vm.PicHeaderInfoVM viewModel = mViewModel;
                if(viewModel != null) {
                    viewModel.clickMsg();
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component and passes root and attachToRoot on to DataBindingUtil.
     */
    @NonNull
    public static ItemPicInfoContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPicInfoContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets the view be attached to root and still returns
        // this binding type.
        return android.databinding.DataBindingUtil.<ItemPicInfoContentBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_pic_info_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPicInfoContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates without a parent and uses the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPicInfoContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then wraps the result through bind. Without a
        // parent, LayoutInflater does not apply root layout parameters from a container.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_pic_info_content, null, false), bindingComponent);
    }
    @NonNull
    public static ItemPicInfoContentBinding bind(@NonNull android.view.View view) {
        // Uses the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemPicInfoContentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view with any other tag or no tag makes equals
        // false, and a RuntimeException naming the actual tag is thrown.
        if (!"layout/item_pic_info_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, which maps views, creates listeners and schedules a full
        // bind.
        return new ItemPicInfoContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.yinseField
        flag 1 (0x2L): viewModel.isBoy
        flag 2 (0x4L): viewModel.sexTag
        flag 3 (0x8L): viewModel.skillName
        flag 4 (0x10L): viewModel.cityField
        flag 5 (0x20L): viewModel.isGF
        flag 6 (0x40L): viewModel.timeField
        flag 7 (0x80L): viewModel.xingzuoField
        flag 8 (0x100L): viewModel.icon
        flag 9 (0x200L): viewModel.isFouce
        flag 10 (0x400L): viewModel.isGoneFouce
        flag 11 (0x800L): viewModel.name
        flag 12 (0x1000L): viewModel.infoContent
        flag 13 (0x2000L): viewModel.isTutor
        flag 14 (0x4000L): viewModel.isShowImgLagre
        flag 15 (0x8000L): viewModel.isGone
        flag 16 (0x10000L): viewModel.myTemplateUrlField
        flag 17 (0x20000L): viewModel.skillPrice
        flag 18 (0x40000L): viewModel.offiTemplateUrlField
        flag 19 (0x80000L): viewModel.introduce
        flag 20 (0x100000L): viewModel.isShowSup
        flag 21 (0x200000L): viewModel.isShowInfo
        flag 22 (0x400000L): viewModel
        flag 23 (0x800000L): null
        flag 24 (0x1000000L): viewModel.isGone
        flag 25 (0x2000000L): viewModel.isGone
        flag 26 (0x4000000L): viewModel.isFouce
        flag 27 (0x8000000L): viewModel.isFouce
        flag 28 (0x10000000L): viewModel.isGoneFouce
        flag 29 (0x20000000L): viewModel.isGoneFouce
        flag 30 (0x40000000L): viewModel.isShowImgLagre
        flag 31 (0x80000000L): viewModel.isShowImgLagre
        flag 32 (0x100000000L): viewModel.isBoy
        flag 33 (0x200000000L): viewModel.isBoy
        flag 34 (0x400000000L): viewModel.isBoy
        flag 35 (0x800000000L): viewModel.isBoy
        flag 36 (0x1000000000L): viewModel.isShowInfo
        flag 37 (0x2000000000L): viewModel.isShowInfo
        flag 38 (0x4000000000L): viewModel.isShowImgLagre
        flag 39 (0x8000000000L): viewModel.isShowImgLagre
        flag 40 (0x10000000000L): viewModel.isBoy
        flag 41 (0x20000000000L): viewModel.isBoy
    flag mapping end*/
}
