/*
 * Keeps the views of the fragment_info_introduce layout in step with an InfoIntroduceFragmentVM
 * and forwards three view clicks to it. The constructor pulls 25 view slots out of the inflated
 * tree once. After that, each change notification from one of the model's 20 observable fields, a
 * new model from setViewModel, or a call to invalidateAll sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, re-reads and re-registers only the
 * fields whose bits are set, and writes the results into the matching views. Clicks come back
 * through _internalCallbackOnClick as source id 1, 2 or 3. Instances come from the static inflate
 * and bind methods, and bind first checks the root view's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;

/**
 * The Listener interface lets the three OnClickListener objects built in the constructor call back
 * into _internalCallbackOnClick with a numeric source id, so none of them holds click logic of its
 * own.
 */
public class FragmentInfoIntroduceBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included child bindings for mapBindings to resolve.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // view_video_line and iv_level have an id but no bound expression, so this table tells
        // mapBindings to put them in slots 23 and 24, after the slots 0–22 used by the bound
        // views.
        sViewsWithIds.put(R.id.view_video_line, 23);
        sViewsWithIds.put(R.id.iv_level, 24);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Each private view field is named after its index in the bindings array filled by
     * mapBindings; for example, mboundView10 is bindings[10]. None of them has a public accessor.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    /**
     * These public view fields can be reached directly from outside. ivLevel and viewVideoLine
     * come from the id table, keep their tags, and no binding expression writes to them.
     */
    @NonNull
    public final android.widget.ImageView ivLevel;
    @NonNull
    public final android.widget.ImageView ivPic0;
    @NonNull
    public final android.widget.ImageView ivPic1;
    @NonNull
    public final android.widget.ImageView ivPic2;
    @NonNull
    public final android.widget.ImageView ivPic3;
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
    @NonNull
    public final android.view.View viewVideoLine;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.InfoIntroduceFragmentVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback382;
    @Nullable
    private final android.view.View.OnClickListener mCallback383;
    /**
     * Field names and source ids differ: mCallback381 carries id 1, mCallback382 carries id 2 and
     * mCallback383 carries id 3. _internalCallbackOnClick switches on those ids, not on the field
     * names.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback381;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 20 passed to super is the number of observable slots this binding can register. It
     * matches localFieldId 0–19 in onFieldChange and the slots used by the updateRegistration
     * calls.
     */
    public FragmentInfoIntroduceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 20);
        // Slots 0–22 hold views marked in the layout and slots 23–24 hold the ids from
        // sViewsWithIds, which gives the array length of 25. The casts below assume each slot
        // holds the view type the layout declares there.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.ivLevel = (android.widget.ImageView) bindings[24];
        this.ivPic0 = (android.widget.ImageView) bindings[20];
        // Clearing the tag removes the marker mapBindings used to find the view, so the view's tag
        // is free again. ivLevel and viewVideoLine were found by id and are left alone.
        this.ivPic0.setTag(null);
        this.ivPic1 = (android.widget.ImageView) bindings[19];
        this.ivPic1.setTag(null);
        this.ivPic2 = (android.widget.ImageView) bindings[22];
        this.ivPic2.setTag(null);
        this.ivPic3 = (android.widget.ImageView) bindings[21];
        this.ivPic3.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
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
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.sivVideoIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[5];
        this.sivVideoIcon.setTag(null);
        this.tvVideoContent = (android.widget.TextView) bindings[3];
        this.tvVideoContent.setTag(null);
        this.tvVideoName = (android.widget.TextView) bindings[1];
        this.tvVideoName.setTag(null);
        this.tvVideoSex = (android.widget.TextView) bindings[7];
        this.tvVideoSex.setTag(null);
        this.tvVideoUserName = (android.widget.TextView) bindings[6];
        this.tvVideoUserName.setTag(null);
        this.viewVideoLine = (android.view.View) bindings[23];
        // Links the root view to this binding, so DataBindingUtil.getBinding on the root returns
        // it.
        setRootTag(root);
        // listeners
        mCallback382 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The second argument is the source id these listeners later pass to
        // _internalCallbackOnClick.
        mCallback383 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback381 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts as all ones. invalidateAll replaces that with bit 21 alone and
        // schedules the first executeBindings. Because every block's mask contains bit 21, that
        // first pass reads all fields and also attaches the click listeners.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing drops any pending field bits, and nothing is lost by it. Bit 21
     * (0x200000) is in every mask tested by executeBindings, so the next pass reads every field
     * and redoes every view. It also redoes the listener setup, which only bit 21 triggers.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this object's lock in every method here. That way
        // a bit set while executeBindings is copying and clearing the field cannot be lost.
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a change has not yet reached the views. With no included child
            // bindings there is nothing else to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for variable id 5, the same id setViewModel announces. Any other id
     * returns false and stores nothing. A non-null value that is not an InfoIntroduceFragmentVM
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.InfoIntroduceFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null model is accepted. On the next pass each field read yields null or false and every
     * registration is dropped. Texts are then cleared and the conditional styles fall to their
     * false branch.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.InfoIntroduceFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 20 (0x100000) is in the mask of every field block, so swapping the model
            // re-reads and re-registers all 20 fields. It is not in the listener block's mask, and
            // the listeners need no reattaching because they read mViewModel at click time.
            mDirtyFlags |= 0x100000L;
        }
        // Tells observers of this binding that variable id 5 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Returns the last value passed to setViewModel or setVariable, which may be null.
     */
    @Nullable
    public cn.welbenix.mapgo.vm.fragment.InfoIntroduceFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so each case
     * casts to the observable type registered in that slot. A true result tells the base class to
     * schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTopic((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelYinseField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBoy((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSexTag((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSkillName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelCityField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsGF((android.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelXingzuoField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsFouce((android.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelIsGoneFouce((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsGoneTopic((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelIsShowLarge((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelSkillPrice((android.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 17 :
                return onChangeViewModelIntroduce((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelIsShowInfo((android.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot is ignored and no rebind is requested.
        return false;
    }
    /**
     * fieldId 0 is the id a plain ObservableField or ObservableBoolean sends on set, so only that
     * id marks bit 0 (0x1). The next pass then re-reads topic and resets the text of mboundView4.
     * Any other fieldId returns false and changes nothing.
     */
    private boolean onChangeViewModelTopic(android.databinding.ObservableField<java.lang.String> ViewModelTopic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 1 (0x2). Only the yinseField block runs, and only mboundView13's text is reset.
     */
    private boolean onChangeViewModelYinseField(android.databinding.ObservableField<java.lang.String> ViewModelYinseField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 2 (0x4). This redoes tvVideoSex's background, left drawable and text colour
     * together, because all three come from isBoy.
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
     * Marks bit 3 (0x8), which resets only the text of tvVideoSex. Its styling stays as it was
     * until isBoy changes.
     */
    private boolean onChangeViewModelSexTag(android.databinding.ObservableField<java.lang.String> ViewModelSexTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 4 (0x10). skillName feeds two views, mboundView8 and tvVideoName, and both are
     * reset.
     */
    private boolean onChangeViewModelSkillName(android.databinding.ObservableField<java.lang.String> ViewModelSkillName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 5 (0x20) for the text of mboundView14.
     */
    private boolean onChangeViewModelCityField(android.databinding.ObservableField<java.lang.String> ViewModelCityField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 6 (0x40). The block it selects (mask 0x340040) also re-reads isShowSup, since
     * setIsShow on sivVideoIcon needs both values.
     */
    private boolean onChangeViewModelIsGF(android.databinding.ObservableBoolean ViewModelIsGF, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 7 (0x80) for the text of mboundView12.
     */
    private boolean onChangeViewModelTimeField(android.databinding.ObservableField<java.lang.String> ViewModelTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 8 (0x100) for the text of mboundView15.
     */
    private boolean onChangeViewModelXingzuoField(android.databinding.ObservableField<java.lang.String> ViewModelXingzuoField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 9 (0x200), which reloads the image of sivVideoIcon from the icon string.
     */
    private boolean onChangeViewModelIcon(android.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 10 (0x400), which swaps the drawable shown in mboundView9.
     */
    private boolean onChangeViewModelIsFouce(android.databinding.ObservableBoolean ViewModelIsFouce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 11 (0x800), which redoes mboundView10's visibility.
     */
    private boolean onChangeViewModelIsGoneFouce(android.databinding.ObservableBoolean ViewModelIsGoneFouce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 12 (0x1000) for the text of tvVideoUserName.
     */
    private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 13 (0x2000), which redoes only mboundView4's visibility. Its text follows topic
     * separately.
     */
    private boolean onChangeViewModelIsGoneTopic(android.databinding.ObservableBoolean ViewModelIsGoneTopic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 14 (0x4000), which flips ivPic3 and mboundView18 in opposite directions.
     */
    private boolean onChangeViewModelIsShowLarge(android.databinding.ObservableBoolean ViewModelIsShowLarge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 15 (0x8000) for the text of tvVideoContent.
     */
    private boolean onChangeViewModelDescription(android.databinding.ObservableField<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 16 (0x10000) for mboundView2, whose value is a SpannableString rather than a
     * String.
     */
    private boolean onChangeViewModelSkillPrice(android.databinding.ObservableField<android.text.SpannableString> ViewModelSkillPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 17 (0x20000) for the text of mboundView17.
     */
    private boolean onChangeViewModelIntroduce(android.databinding.ObservableField<java.lang.String> ViewModelIntroduce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 18 (0x40000). This bit sits inside the same 0x340040 mask as isGF, so both are
     * re-read together.
     */
    private boolean onChangeViewModelIsShowSup(android.databinding.ObservableBoolean ViewModelIsShowSup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 19 (0x80000), which redoes the visibility of ivPic0, ivPic1, mboundView11 and
     * mboundView16 at once.
     */
    private boolean onChangeViewModelIsShowInfo(android.databinding.ObservableBoolean ViewModelIsShowInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing mDirtyFlags in one locked step means a change arriving during this pass
     * sets a fresh bit and causes another pass instead of being wiped. The rest works on the local
     * copy. Each block reads its fields only when its mask hits, and the same mask later guards
     * the matching view writes.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at null, false or 0. That default is what reaches the views when the
        // model or one of its fields is null.
        java.lang.String viewModelTopicGet = null;
        java.lang.String viewModelYinseFieldGet = null;
        boolean viewModelIsBoyGet = false;
        int viewModelIsShowLargeViewVISIBLEViewGONE = 0;
        int viewModelIsGoneFouceViewGONEViewVISIBLE = 0;
        boolean viewModelIsShowInfoGet = false;
        int viewModelIsShowLargeViewGONEViewVISIBLE = 0;
        int viewModelIsGoneTopicViewGONEViewVISIBLE = 0;
        java.lang.String viewModelSexTagGet = null;
        java.lang.String viewModelIntroduceGet = null;
        android.text.SpannableString viewModelSkillPriceGet = null;
        java.lang.String viewModelTimeFieldGet = null;
        int tvVideoSexAndroidColorColor333333AndroidColorColorFFE552 = 0;
        java.lang.String viewModelCityFieldGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelDescriptionGet = null;
        android.graphics.drawable.Drawable mboundView9AndroidDrawableVideoFouceStatusBtnMboundView9AndroidDrawableVideoUnfouceStatusBtn = null;
        int viewModelIsShowInfoViewVISIBLEViewGONE = 0;
        java.lang.String viewModelSkillNameGet = null;
        android.graphics.drawable.Drawable tvVideoSexAndroidDrawableIconGirlPink225AndroidDrawableIconBoyBlue225 = null;
        java.lang.String viewModelXingzuoFieldGet = null;
        android.graphics.drawable.Drawable tvVideoSexTvVideoSexAndroidDrawableVideoSexBoyTagTvVideoSexAndroidDrawableVideoSexTag = null;
        java.lang.String viewModelIconGet = null;
        // mViewModel is read once, so the whole pass uses a single model even if setViewModel runs
        // meanwhile.
        cn.welbenix.mapgo.vm.fragment.InfoIntroduceFragmentVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTopic = null;
        android.databinding.ObservableBoolean viewModelIsBoy = null;
        android.databinding.ObservableBoolean viewModelIsFouce = null;
        android.databinding.ObservableField<java.lang.String> viewModelSkillName = null;
        android.databinding.ObservableField<java.lang.String> viewModelName = null;
        android.databinding.ObservableField<java.lang.String> viewModelCityField = null;
        android.databinding.ObservableBoolean viewModelIsGoneTopic = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescription = null;
        android.databinding.ObservableField<java.lang.String> viewModelXingzuoField = null;
        android.databinding.ObservableField<java.lang.String> viewModelYinseField = null;
        android.databinding.ObservableBoolean viewModelIsShowInfo = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeField = null;
        android.databinding.ObservableBoolean viewModelIsGoneFouce = null;
        android.databinding.ObservableBoolean viewModelIsShowLarge = null;
        android.databinding.ObservableField<java.lang.String> viewModelSexTag = null;
        android.databinding.ObservableBoolean viewModelIsShowSup = null;
        android.databinding.ObservableField<java.lang.String> viewModelIntroduce = null;
        android.databinding.ObservableBoolean viewModelIsGF = null;
        android.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        android.databinding.ObservableField<android.text.SpannableString> viewModelSkillPrice = null;
        boolean viewModelIsGFGet = false;
        boolean viewModelIsShowSupGet = false;
        boolean viewModelIsShowLargeGet = false;
        boolean viewModelIsGoneTopicGet = false;
        boolean viewModelIsGoneFouceGet = false;
        boolean viewModelIsFouceGet = false;

        // 0x3fffff covers bits 0–21, which are all the bits that code outside this method sets.
        // When none of them is set the reads are skipped, and every view-write mask below also
        // lies in that range.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each block's mask is its own field bit plus bits 20 and 21. For example, after only
            // topic changes, dirtyFlags is 0x1. Since 0x1 & 0x300001 is nonzero this block runs,
            // while 0x1 & 0x300002 is 0 and the yinseField block is skipped.
            if ((dirtyFlags & 0x300001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.topic
                        viewModelTopic = viewModel.topic;
                    }
                    // updateRegistration points slot 0's listener at the current observable. It
                    // drops the old one when the model was replaced, and drops it entirely when
                    // this is null. Without it, later set calls on topic would not reach
                    // onFieldChange.
                    updateRegistration(0, viewModelTopic);


                    // When the field is null the text stays null, so mboundView4 is cleared.
                    if (viewModelTopic != null) {
                        // read viewModel.topic.get()
                        viewModelTopicGet = viewModelTopic.get();
                    }
            }
            if ((dirtyFlags & 0x300002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.yinseField
                        viewModelYinseField = viewModel.yinseField;
                    }
                    updateRegistration(1, viewModelYinseField);


                    if (viewModelYinseField != null) {
                        // read viewModel.yinseField.get()
                        viewModelYinseFieldGet = viewModelYinseField.get();
                    }
            }
            // isBoy drives three tvVideoSex properties at once. With a null model or field it
            // counts as false.
            if ((dirtyFlags & 0x300004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBoy
                        viewModelIsBoy = viewModel.isBoy;
                    }
                    updateRegistration(2, viewModelIsBoy);


                    if (viewModelIsBoy != null) {
                        // read viewModel.isBoy.get()
                        viewModelIsBoyGet = viewModelIsBoy.get();
                    }
                // The higher bits set here only record, in the local copy, which branch was taken;
                // nothing below tests them and they never reach mDirtyFlags. Example: isBoy true
                // gives colour color_FFE552, background video_sex_boy_tag and left icon
                // icon_boy_blue_2_2. False gives color_333333, video_sex_tag and
                // icon_girl_pink_2_2.
                if((dirtyFlags & 0x300004L) != 0) {
                    if(viewModelIsBoyGet) {
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                }


                    // read viewModel.isBoy.get() ? @android:color/color_FFE552 : @android:color/color_333333
                    tvVideoSexAndroidColorColor333333AndroidColorColorFFE552 = viewModelIsBoyGet ? getColorFromResource(tvVideoSex, R.color.color_FFE552) : getColorFromResource(tvVideoSex, R.color.color_333333);
                    // read viewModel.isBoy.get() ? @android:drawable/video_sex_boy_tag : @android:drawable/video_sex_tag
                    tvVideoSexTvVideoSexAndroidDrawableVideoSexBoyTagTvVideoSexAndroidDrawableVideoSexTag = viewModelIsBoyGet ? getDrawableFromResource(tvVideoSex, R.drawable.video_sex_boy_tag) : getDrawableFromResource(tvVideoSex, R.drawable.video_sex_tag);
                    // read viewModel.isBoy.get() ? @android:drawable/icon_boy_blue_2_2 : @android:drawable/icon_girl_pink_2_2
                    tvVideoSexAndroidDrawableIconGirlPink225AndroidDrawableIconBoyBlue225 = viewModelIsBoyGet ? getDrawableFromResource(tvVideoSex, R.drawable.icon_boy_blue_2_2) : getDrawableFromResource(tvVideoSex, R.drawable.icon_girl_pink_2_2);
            }
            if ((dirtyFlags & 0x300008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sexTag
                        viewModelSexTag = viewModel.sexTag;
                    }
                    updateRegistration(3, viewModelSexTag);


                    if (viewModelSexTag != null) {
                        // read viewModel.sexTag.get()
                        viewModelSexTagGet = viewModelSexTag.get();
                    }
            }
            if ((dirtyFlags & 0x300010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skillName
                        viewModelSkillName = viewModel.skillName;
                    }
                    updateRegistration(4, viewModelSkillName);


                    if (viewModelSkillName != null) {
                        // read viewModel.skillName.get()
                        viewModelSkillNameGet = viewModelSkillName.get();
                    }
            }
            if ((dirtyFlags & 0x300020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityField
                        viewModelCityField = viewModel.cityField;
                    }
                    updateRegistration(5, viewModelCityField);


                    if (viewModelCityField != null) {
                        // read viewModel.cityField.get()
                        viewModelCityFieldGet = viewModelCityField.get();
                    }
            }
            // One block serves two fields because setIsShow takes isShowSup and isGF together. A
            // change to either re-reads and re-registers both, in slots 6 and 18.
            if ((dirtyFlags & 0x340040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGF
                        viewModelIsGF = viewModel.isGF;
                    }
                    updateRegistration(6, viewModelIsGF);

                if (viewModelIsGF != null) {
                    // read viewModel.isGF.get()
                    viewModelIsGFGet = viewModelIsGF.get();
                }
                    // With a null model both booleans stay false.
                    if (viewModel != null) {
                        // read viewModel.isShowSup
                        viewModelIsShowSup = viewModel.isShowSup;
                    }
                    updateRegistration(18, viewModelIsShowSup);

                if (viewModelIsShowSup != null) {
                    // read viewModel.isShowSup.get()
                    viewModelIsShowSupGet = viewModelIsShowSup.get();
                }
            }
            if ((dirtyFlags & 0x300080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeField
                        viewModelTimeField = viewModel.timeField;
                    }
                    updateRegistration(7, viewModelTimeField);


                    if (viewModelTimeField != null) {
                        // read viewModel.timeField.get()
                        viewModelTimeFieldGet = viewModelTimeField.get();
                    }
            }
            if ((dirtyFlags & 0x300100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.xingzuoField
                        viewModelXingzuoField = viewModel.xingzuoField;
                    }
                    updateRegistration(8, viewModelXingzuoField);


                    if (viewModelXingzuoField != null) {
                        // read viewModel.xingzuoField.get()
                        viewModelXingzuoFieldGet = viewModelXingzuoField.get();
                    }
            }
            if ((dirtyFlags & 0x300200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.icon
                        viewModelIcon = viewModel.icon;
                    }
                    updateRegistration(9, viewModelIcon);


                    if (viewModelIcon != null) {
                        // read viewModel.icon.get()
                        viewModelIconGet = viewModelIcon.get();
                    }
            }
            if ((dirtyFlags & 0x300400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFouce
                        viewModelIsFouce = viewModel.isFouce;
                    }
                    updateRegistration(10, viewModelIsFouce);


                    if (viewModelIsFouce != null) {
                        // read viewModel.isFouce.get()
                        viewModelIsFouceGet = viewModelIsFouce.get();
                    }
                // isFouce true selects video_unfouces_btn for mboundView9, and false or a null
                // field selects video_fouces_btn.
                if((dirtyFlags & 0x300400L) != 0) {
                    if(viewModelIsFouceGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }


                    // read viewModel.isFouce.get() ? @android:drawable/video_unfouces_btn : @android:drawable/video_fouces_btn
                    mboundView9AndroidDrawableVideoFouceStatusBtnMboundView9AndroidDrawableVideoUnfouceStatusBtn = viewModelIsFouceGet ? getDrawableFromResource(mboundView9, R.drawable.video_unfouces_btn) : getDrawableFromResource(mboundView9, R.drawable.video_fouces_btn);
            }
            if ((dirtyFlags & 0x300800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGoneFouce
                        viewModelIsGoneFouce = viewModel.isGoneFouce;
                    }
                    updateRegistration(11, viewModelIsGoneFouce);


                    if (viewModelIsGoneFouce != null) {
                        // read viewModel.isGoneFouce.get()
                        viewModelIsGoneFouceGet = viewModelIsGoneFouce.get();
                    }
                // isGoneFouce true gives View.GONE for mboundView10, and false or null gives
                // View.VISIBLE.
                if((dirtyFlags & 0x300800L) != 0) {
                    if(viewModelIsGoneFouceGet) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }


                    // read viewModel.isGoneFouce.get() ? View.GONE : View.VISIBLE
                    viewModelIsGoneFouceViewGONEViewVISIBLE = viewModelIsGoneFouceGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x301000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(12, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
            }
            if ((dirtyFlags & 0x302000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGoneTopic
                        viewModelIsGoneTopic = viewModel.isGoneTopic;
                    }
                    updateRegistration(13, viewModelIsGoneTopic);


                    if (viewModelIsGoneTopic != null) {
                        // read viewModel.isGoneTopic.get()
                        viewModelIsGoneTopicGet = viewModelIsGoneTopic.get();
                    }
                // isGoneTopic true hides mboundView4 with GONE, and false keeps it VISIBLE.
                if((dirtyFlags & 0x302000L) != 0) {
                    if(viewModelIsGoneTopicGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read viewModel.isGoneTopic.get() ? View.GONE : View.VISIBLE
                    viewModelIsGoneTopicViewGONEViewVISIBLE = viewModelIsGoneTopicGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x304000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowLarge
                        viewModelIsShowLarge = viewModel.isShowLarge;
                    }
                    updateRegistration(14, viewModelIsShowLarge);


                    if (viewModelIsShowLarge != null) {
                        // read viewModel.isShowLarge.get()
                        viewModelIsShowLargeGet = viewModelIsShowLarge.get();
                    }
                // One boolean yields two opposite visibilities: true shows mboundView18 and hides
                // ivPic3, and false does the reverse. Since nothing else sets these two views'
                // visibility, exactly one of them is VISIBLE after a pass.
                if((dirtyFlags & 0x304000L) != 0) {
                    if(viewModelIsShowLargeGet) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000000L;
                    }
                }


                    // read viewModel.isShowLarge.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowLargeViewVISIBLEViewGONE = viewModelIsShowLargeGet ? View.VISIBLE : View.GONE;
                    // read viewModel.isShowLarge.get() ? View.GONE : View.VISIBLE
                    viewModelIsShowLargeViewGONEViewVISIBLE = viewModelIsShowLargeGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x308000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateRegistration(15, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.get()
                        viewModelDescriptionGet = viewModelDescription.get();
                    }
            }
            // skillPrice is an ObservableField of SpannableString, so any spans in it reach
            // mboundView2.
            if ((dirtyFlags & 0x310000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.skillPrice
                        viewModelSkillPrice = viewModel.skillPrice;
                    }
                    updateRegistration(16, viewModelSkillPrice);


                    if (viewModelSkillPrice != null) {
                        // read viewModel.skillPrice.get()
                        viewModelSkillPriceGet = viewModelSkillPrice.get();
                    }
            }
            if ((dirtyFlags & 0x320000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.introduce
                        viewModelIntroduce = viewModel.introduce;
                    }
                    updateRegistration(17, viewModelIntroduce);


                    if (viewModelIntroduce != null) {
                        // read viewModel.introduce.get()
                        viewModelIntroduceGet = viewModelIntroduce.get();
                    }
            }
            // isShowInfo defaults to false, so a null model hides all four of the views it
            // controls.
            if ((dirtyFlags & 0x380000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowInfo
                        viewModelIsShowInfo = viewModel.isShowInfo;
                    }
                    updateRegistration(19, viewModelIsShowInfo);


                    if (viewModelIsShowInfo != null) {
                        // read viewModel.isShowInfo.get()
                        viewModelIsShowInfoGet = viewModelIsShowInfo.get();
                    }
                if((dirtyFlags & 0x380000L) != 0) {
                    if(viewModelIsShowInfoGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read viewModel.isShowInfo.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowInfoViewVISIBLEViewGONE = viewModelIsShowInfoGet ? View.VISIBLE : View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x380000L) != 0) {

            // All four views share one visibility value: VISIBLE when isShowInfo is true, GONE
            // otherwise.
            this.ivPic0.setVisibility(viewModelIsShowInfoViewVISIBLEViewGONE);
            this.ivPic1.setVisibility(viewModelIsShowInfoViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(viewModelIsShowInfoViewVISIBLEViewGONE);
            this.mboundView16.setVisibility(viewModelIsShowInfoViewVISIBLEViewGONE);
        }
        // Bit 21 alone guards this block, so it runs after invalidateAll, including the first
        // pass, but not after setViewModel or field changes. The round-image calls use only fixed
        // arguments, with a null image string and a null drawable.
        if ((dirtyFlags & 0x200000L) != 0) {

            ViewBindingAdapter.setRoundImage(this.ivPic0, (java.lang.String) null, (android.graphics.drawable.Drawable) null, 1, 0, 0);
            ViewBindingAdapter.setRoundImage(this.ivPic1, (java.lang.String) null, (android.graphics.drawable.Drawable) null, 1, 0, 0);
            ViewBindingAdapter.setRoundImage(this.ivPic2, (java.lang.String) null, (android.graphics.drawable.Drawable) null, 1, 0, 0);
            // Listener wiring: mboundView10 sends id 3 (clickMsg), mboundView9 sends id 2
            // (gotoFocus) and sivVideoIcon sends id 1 (gotoOtherInfo). They are set only once
            // because each one reads mViewModel when clicked.
            this.mboundView10.setOnClickListener(mCallback383);
            this.mboundView9.setOnClickListener(mCallback382);
            this.sivVideoIcon.setOnClickListener(mCallback381);
        }
        // Each write block repeats the mask of the read block that produced its value, so a view
        // is written only in a pass that just computed that value.
        if ((dirtyFlags & 0x304000L) != 0) {

            this.ivPic3.setVisibility(viewModelIsShowLargeViewGONEViewVISIBLE);
            this.mboundView18.setVisibility(viewModelIsShowLargeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300800L) != 0) {

            this.mboundView10.setVisibility(viewModelIsGoneFouceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x300080L) != 0) {

            // The library TextViewBindingAdapter.setText leaves the view alone when the new text
            // equals the current one, so rewriting an unchanged field does not reset the text.
            TextViewBindingAdapter.setText(this.mboundView12, viewModelTimeFieldGet);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, viewModelYinseFieldGet);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, viewModelCityFieldGet);
        }
        if ((dirtyFlags & 0x300100L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, viewModelXingzuoFieldGet);
        }
        if ((dirtyFlags & 0x320000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView17, viewModelIntroduceGet);
        }
        if ((dirtyFlags & 0x310000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelSkillPriceGet);
        }
        if ((dirtyFlags & 0x300001L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelTopicGet);
        }
        // mboundView4 takes its text from topic above and its visibility from isGoneTopic here,
        // under separate masks, so either can change without touching the other.
        if ((dirtyFlags & 0x302000L) != 0) {

            this.mboundView4.setVisibility(viewModelIsGoneTopicViewGONEViewVISIBLE);
        }
        // One read of skillName is written to two views.
        if ((dirtyFlags & 0x300010L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, viewModelSkillNameGet);
            TextViewBindingAdapter.setText(this.tvVideoName, viewModelSkillNameGet);
        }
        if ((dirtyFlags & 0x300400L) != 0) {

            // The drawable was chosen from the isFouce value in the read block.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, mboundView9AndroidDrawableVideoFouceStatusBtnMboundView9AndroidDrawableVideoUnfouceStatusBtn);
        }
        // Passes isShowSup and isGF together with fixed 0, 0 and false. Both booleans are false
        // when the model is null.
        if ((dirtyFlags & 0x340040L) != 0) {

            ViewBindingAdapter.setIsShow(this.sivVideoIcon, viewModelIsShowSupGet, 0, 0, viewModelIsGFGet, false);
        }
        // This setImage comes from the base module's recyclerview ViewBindingAdapter, not from the
        // adapter imported at the top. Both drawable arguments are passed as null.
        if ((dirtyFlags & 0x300200L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.sivVideoIcon, viewModelIconGet,
                (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x308000L) != 0) {

            TextViewBindingAdapter.setText(this.tvVideoContent, viewModelDescriptionGet);
        }
        // All three tvVideoSex style values come from the one isBoy read, so they always switch
        // together.
        if ((dirtyFlags & 0x300004L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvVideoSex, tvVideoSexTvVideoSexAndroidDrawableVideoSexBoyTagTvVideoSexAndroidDrawableVideoSexTag);
            TextViewBindingAdapter.setDrawableLeft(this.tvVideoSex, tvVideoSexAndroidDrawableIconGirlPink225AndroidDrawableIconBoyBlue225);
            this.tvVideoSex.setTextColor(tvVideoSexAndroidColorColor333333AndroidColorColorFFE552);
        }
        // The text is set apart from the styling, so a sexTag change alone leaves the background,
        // icon and colour as they were.
        if ((dirtyFlags & 0x300008L) != 0) {

            TextViewBindingAdapter.setText(this.tvVideoSex, viewModelSexTagGet);
        }
        if ((dirtyFlags & 0x301000L) != 0) {

            TextViewBindingAdapter.setText(this.tvVideoUserName, viewModelNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.fragment.InfoIntroduceFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks arrive here with the source id given to each OnClickListener in the constructor.
        // The model is read once, and with no model set the click is dropped without error. An id
        // other than 1, 2 or 3 does nothing.
        switch(sourceId) {
            // Id 1 comes from sivVideoIcon and calls gotoOtherInfo.
            case 1: {
                // viewModel.gotoOtherInfo()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.gotoOtherInfo();
                }
                break;
            }
            // Id 2 comes from mboundView9 and calls gotoFocus.
            case 2: {
                // viewModel.gotoFocus()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.gotoFocus();
                }
                break;
            }
            // Id 3 comes from mboundView10 and calls clickMsg.
            case 3: {
                // viewModel.clickMsg()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickMsg();
                }
                break;
            }
        }
    }
    /**
     * Uses whatever DataBindingUtil.getDefaultComponent returns as the binding component.
     */
    @NonNull
    public static FragmentInfoIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil.inflate inflates the layout for root, attaching it only when attachToRoot is
     * true, and returns this binding for the new tree.
     */
    @NonNull
    public static FragmentInfoIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentInfoIntroduceBinding>inflate(inflater, R.layout.fragment_info_introduce, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentInfoIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then checks and binds the result through
     * bind.
     */
    @NonNull
    public static FragmentInfoIntroduceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_info_introduce, null, false), bindingComponent);
    }
    /**
     * Binds an already inflated view using the default component.
     */
    @NonNull
    public static FragmentInfoIntroduceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check rejects views not inflated from fragment_info_introduce. A view with a
     * different tag, or with no tag, throws a RuntimeException naming the tag it found.
     */
    @NonNull
    public static FragmentInfoIntroduceBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_info_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the tree, builds the listener objects and schedules the first full
        // pass through invalidateAll. No model is set until setViewModel or setVariable is called.
        return new FragmentInfoIntroduceBinding(bindingComponent, view);
    }
        /* flag mapping
            flag 0 (0x1L): viewModel.topic
            flag 1 (0x2L): viewModel.yinseField
            flag 2 (0x4L): viewModel.isBoy
            flag 3 (0x8L): viewModel.sexTag
            flag 4 (0x10L): viewModel.skillName
            flag 5 (0x20L): viewModel.cityField
            flag 6 (0x40L): viewModel.isGF
            flag 7 (0x80L): viewModel.timeField
            flag 8 (0x100L): viewModel.xingzuoField
            flag 9 (0x200L): viewModel.icon
            flag 10 (0x400L): viewModel.isFouce
            flag 11 (0x800L): viewModel.isGoneFouce
            flag 12 (0x1000L): viewModel.name
            flag 13 (0x2000L): viewModel.isGoneTopic
            flag 14 (0x4000L): viewModel.isShowLarge
            flag 15 (0x8000L): viewModel.description
            flag 16 (0x10000L): viewModel.skillPrice
            flag 17 (0x20000L): viewModel.introduce
            flag 18 (0x40000L): viewModel.isShowSup
            flag 19 (0x80000L): viewModel.isShowInfo
            flag 20 (0x100000L): viewModel
            flag 21 (0x200000L): null
        flag mapping end*/
}
