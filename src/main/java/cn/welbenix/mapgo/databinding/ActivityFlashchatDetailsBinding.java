/*
 * Binds the flash-chat details layout to a FlashChatDetailsActivityVM. The constructor looks up
 * the layout's views once. A 64-bit dirty mask then records which view-model values have changed.
 * Setting the view model, or any of its six watched observable fields, sets a bit and requests a
 * rebind. A later executeBindings pass takes and clears the mask under the lock, reads only the
 * values whose bits are set, re-registers those observables, and pushes text, backgrounds, colour
 * and visibility to the views. Five click listeners all funnel into _internalCallbackOnClick,
 * which uses a source id to pick a view-model method. The static inflate and bind methods are the
 * ways to build an instance.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.TabViewPager;
import cn.welbenix.mapgo.BR;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatDetailsActivityVM;

/**
 * The unchecked casts to ObservableField<String> in onFieldChange are why warnings are suppressed
 * on the class.
 */
@SuppressWarnings("unchecked")
public class ActivityFlashchatDetailsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    /**
     * The layout has no included sub-layouts, so mapBindings is given null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots, 9 to 13.
     * Bound views fill slots 0 to 8, giving the 14 slots passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.iv_avatar, 10);
        sViewsWithIds.put(R.id.tab_layout, 11);
        sViewsWithIds.put(R.id.ll_contair, 12);
        sViewsWithIds.put(R.id.cb_state, 13);
    }
    // views
    @NonNull
    public final CheckBox cbState;
    @NonNull
    public final ImageView ivAvatar;
    /**
     * Slot 4. Its visibility follows isShowFocus, and a click calls doFocus.
     */
    @NonNull
    public final ImageView ivFocus;
    @NonNull
    public final LinearLayout llContair;
    /**
     * Slot 0 is the layout root.
     */
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Slot 1. A click calls clickFinish.
     */
    @NonNull
    private final ImageView mboundView1;
    /**
     * Slot 5. A click calls clickChat.
     */
    @NonNull
    private final ImageView mboundView5;
    /**
     * Slot 6. Shows contentField.
     */
    @NonNull
    private final TextView mboundView6;
    /**
     * Slot 7. Its background follows isShowNormalBg, and a click calls clickCall.
     */
    @NonNull
    private final LinearLayout mboundView7;
    /**
     * Slot 8. A click calls clickProtocol.
     */
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final TabLayout tabLayout;
    /**
     * Shows nickField.
     */
    @NonNull
    public final TextView tvName;
    /**
     * Its text comes from ageField. Its background, left drawable and text colour all come from
     * isBoy.
     */
    @NonNull
    public final TextView tvVideoSex;
    @NonNull
    public final TabViewPager viewpager;
    // variables
    @Nullable
    private FlashChatDetailsActivityVM mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback324;
    /**
     * Each listener wraps this binding with a source id: mCallback320 to mCallback324 carry ids 1
     * to 5, which _internalCallbackOnClick maps to view-model methods.
     */
    @Nullable
    private final View.OnClickListener mCallback322;
    @Nullable
    private final View.OnClickListener mCallback323;
    @Nullable
    private final View.OnClickListener mCallback320;
    @Nullable
    private final View.OnClickListener mCallback321;
    // dirty flags: bits 0-5 observable fields, bit 6 viewModel, bit 7 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 6 passed to super is the number of observable fields this binding can watch, local ids 0
     * to 5. Each slot is cast to its view type. Bound views have their tag cleared once
     * mapBindings has used it to find them.
     */
    public ActivityFlashchatDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.cbState = (CheckBox) bindings[13];
        this.ivAvatar = (ImageView) bindings[10];
        this.ivFocus = (ImageView) bindings[4];
        this.ivFocus.setTag(null);
        this.llContair = (LinearLayout) bindings[12];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tabLayout = (TabLayout) bindings[11];
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvVideoSex = (TextView) bindings[3];
        this.tvVideoSex.setTag(null);
        this.viewpager = (TabViewPager) bindings[9];
        // Ties this binding to the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback324 = new OnClickListener(this, 5);
        mCallback322 = new OnClickListener(this, 3);
        mCallback323 = new OnClickListener(this, 4);
        mCallback320 = new OnClickListener(this, 1);
        mCallback321 = new OnClickListener(this, 2);
        // Forces a first pass that sets every view, including the click listeners, which only the
        // full-rebind bit attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The mask is replaced, not OR-ed, with just 0x80. Every section mask in executeBindings
        // (0xc1 to 0xe0, and 0x80 itself) contains 0x80, so the next pass runs all sections.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending while any bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller the variable is
        // not part of this layout.
        if (5 == variableId) {
            setViewModel((FlashChatDetailsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 6 (0x40), which every per-field mask includes. The next pass therefore re-reads all
     * six fields from the new model and moves the registrations onto its observables. The click
     * listeners need no rebind because they read mViewModel at click time.
     */
    public void setViewModel(@Nullable FlashChatDetailsActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FlashChatDetailsActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsBoy((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowNormalBg((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowFocus((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelNickField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAgeField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelContentField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsBoy(ObservableBoolean ViewModelIsBoy, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty. The set() of
        // ObservableBoolean and ObservableField reports its change that way, so a plain set() is
        // enough to trigger this.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNormalBg(ObservableBoolean ViewModelIsShowNormalBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowFocus(ObservableBoolean ViewModelIsShowFocus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickField(ObservableField<String> ViewModelNickField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAgeField(ObservableField<String> ViewModelAgeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentField(ObservableField<String> ViewModelContentField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null. The texts become null, and
        // isBoy, isShowNormalBg and isShowFocus all count as false.
        ObservableBoolean viewModelIsBoy = null;
        ObservableBoolean viewModelIsShowNormalBg = null;
        ObservableBoolean viewModelIsShowFocus = null;
        ObservableField<String> viewModelNickField = null;
        ObservableField<String> viewModelAgeField = null;
        ObservableField<String> viewModelContentField = null;
        java.lang.String viewModelContentFieldGet = null;
        java.lang.String viewModelAgeFieldGet = null;
        boolean viewModelIsBoyGet = false;
        android.graphics.drawable.Drawable viewModelIsBoyTvVideoSexAndroidDrawableIconBlue_2_2TvVideoSexAndroidDrawableIconPink_2_2 = null;
        android.graphics.drawable.Drawable viewModelIsBoyMboundView7AndroidDrawableBgShapeR4Cffe552MboundView7AndroidDrawableBgShapeR4Cbbbbbb = null;
        java.lang.String viewModelNickFieldGet = null;
        boolean viewModelIsShowFocusGet = false;
        boolean viewModelIsShowNormalBgGet = false;
        int viewModelIsBoyTvVideoSexAndroidColorColor_FFE552TvVideoSexAndroidColorColor_333333 = 0;
        android.graphics.drawable.Drawable viewModelIsBoyTvVideoSexAndroidDrawableVideo_sex_boy_tagTvVideoSexAndroidDrawableVideo_sex_tag = null;
        cn.welbenix.mapgo.vm.activity.flashchat.FlashChatDetailsActivityVM viewModel = mViewModel;

        // 0xff covers bits 0 to 7. With none set, no field is read or re-registered.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 (isBoy), bit 6 and bit 7. For example, isBoy.set(true) marks 0x1. Then
            // 0x1 & 0xc1 is nonzero, so this block and the tvVideoSex appearance setters run. But
            // 0x1 & 0xc2 is 0, so mboundView7's background is left alone.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBoy
                        viewModelIsBoy = viewModel.isBoy;
                    }
                    // Points local id 0 at whatever ObservableBoolean the model holds now, so if
                    // the model swaps in a new object, that new one is the one watched.
                    updateRegistration(0, viewModelIsBoy);

                    if (viewModelIsBoy != null) {
                        // read viewModel.isBoy.get()
                        viewModelIsBoyGet = viewModelIsBoy.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsBoyGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isBoy ? @color/color_FFE552 : @color/color_333333
                viewModelIsBoyTvVideoSexAndroidColorColor_FFE552TvVideoSexAndroidColorColor_333333 = ((viewModelIsBoyGet) ? (getColorFromResource(tvVideoSex, R.color.color_FFE552)) : (getColorFromResource(tvVideoSex, R.color.color_333333)));
                    // read viewModel.isBoy ? @drawable/icon_boy_blue_2_2 : @drawable/icon_girl_pink_2_2
                viewModelIsBoyTvVideoSexAndroidDrawableIconBlue_2_2TvVideoSexAndroidDrawableIconPink_2_2 = ((viewModelIsBoyGet) ? (getDrawableFromResource(tvVideoSex, R.drawable.icon_boy_blue_2_2)) : (getDrawableFromResource(tvVideoSex, R.drawable.icon_girl_pink_2_2)));
                    // read viewModel.isBoy ? @drawable/video_sex_boy_tag : @drawable/video_sex_tag
                viewModelIsBoyTvVideoSexAndroidDrawableVideo_sex_boy_tagTvVideoSexAndroidDrawableVideo_sex_tag = ((viewModelIsBoyGet) ? (getDrawableFromResource(tvVideoSex, R.drawable.video_sex_boy_tag)) : (getDrawableFromResource(tvVideoSex, R.drawable.video_sex_tag)));
            }
            // 0xc2 is bit 1 plus bits 6 and 7. true picks bg_shape_r4_cffe552 for mboundView7, and
            // false or no model picks bg_shape_r4_cbbbbbb.
            if ((dirtyFlags & 0xc2L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isShowNormalBg
                        viewModelIsShowNormalBg = viewModel.isShowNormalBg;
                    }
                    updateRegistration(1, viewModelIsShowNormalBg);

                    if (viewModelIsShowNormalBg != null) {
                        // read viewModel.isShowNormalBg.get()
                        viewModelIsShowNormalBgGet = viewModelIsShowNormalBg.get();
                    }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsShowNormalBgGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isShowNormalBg ? @drawable/bg_shape_r4_cffe552 : @drawable/bg_shape_r4_cbbbbbb
                viewModelIsBoyMboundView7AndroidDrawableBgShapeR4Cffe552MboundView7AndroidDrawableBgShapeR4Cbbbbbb = ((viewModelIsShowNormalBgGet) ? (getDrawableFromResource(mboundView7, R.drawable.bg_shape_r4_cffe552)) : (getDrawableFromResource(mboundView7, R.drawable.bg_shape_r4_cbbbbbb)));
            }
            // isShowFocus feeds only ivFocus's visibility, applied further down.
            if ((dirtyFlags & 0xc4L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.isShowFocus
                        viewModelIsShowFocus = viewModel.isShowFocus;
                    }
                    updateRegistration(2, viewModelIsShowFocus);

                    if (viewModelIsShowFocus != null) {
                        // read viewModel.isShowFocus.get()
                        viewModelIsShowFocusGet = viewModelIsShowFocus.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsShowFocusGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }
            // 0xc8 adds bit 3. A null field or null value leaves tvName with null text.
            if ((dirtyFlags & 0xc8L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.nickField
                        viewModelNickField = viewModel.nickField;
                    }
                    updateRegistration(3, viewModelNickField);

                    if (viewModelNickField != null) {
                        // read viewModel.nickField.get()
                        viewModelNickFieldGet = viewModelNickField.get();
                    }
            }
            // 0xd0 adds bit 4. ageField becomes tvVideoSex's text.
            if ((dirtyFlags & 0xd0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.ageField
                        viewModelAgeField = viewModel.ageField;
                    }
                    updateRegistration(4, viewModelAgeField);

                    if (viewModelAgeField != null) {
                        // read viewModel.ageField.get()
                        viewModelAgeFieldGet = viewModelAgeField.get();
                    }
            }
            // 0xe0 adds bit 5. contentField becomes mboundView6's text.
            if ((dirtyFlags & 0xe0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.contentField
                        viewModelContentField = viewModel.contentField;
                    }
                    updateRegistration(5, viewModelContentField);

                    if (viewModelContentField != null) {
                        // read viewModel.contentField.get()
                        viewModelContentFieldGet = viewModelContentField.get();
                    }
            }
        }
        // Only bit 7 attaches the listeners. They are final and read mViewModel when clicked, so
        // swapping the view model (bit 6) does not reattach them.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivFocus.setOnClickListener(mCallback321);
            this.mboundView1.setOnClickListener(mCallback320);
            this.mboundView5.setOnClickListener(mCallback322);
            this.mboundView7.setOnClickListener(mCallback323);
            this.mboundView8.setOnClickListener(mCallback324);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // false makes the view INVISIBLE, so it still keeps its space in the layout rather
            // than being removed as GONE would do.
            this.ivFocus.setVisibility(((viewModelIsShowFocusGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE)));
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelContentFieldGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, viewModelIsBoyMboundView7AndroidDrawableBgShapeR4Cffe552MboundView7AndroidDrawableBgShapeR4Cbbbbbb);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNickFieldGet);
        }
        // The appearance of tvVideoSex follows isBoy, and its text follows ageField, in separate
        // blocks. So an age change does not reload the drawables or colour, and a gender change
        // does not reset the text.
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvVideoSex, viewModelIsBoyTvVideoSexAndroidDrawableVideo_sex_boy_tagTvVideoSexAndroidDrawableVideo_sex_tag);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvVideoSex, viewModelIsBoyTvVideoSexAndroidDrawableIconBlue_2_2TvVideoSexAndroidDrawableIconPink_2_2);
            this.tvVideoSex.setTextColor(viewModelIsBoyTvVideoSexAndroidColorColor_FFE552TvVideoSexAndroidColorColor_333333);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoSex, viewModelAgeFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.flashchat.FlashChatDetailsActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a setViewModel(null) on another thread cannot
        // null it between the check and the call. A click with no view model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Ids come from the listener constructors. 1 is mboundView1 (clickFinish), 2 is ivFocus
        // (doFocus), 3 is mboundView5 (clickChat), 4 is mboundView7 (clickCall) and 5 is
        // mboundView8 (clickProtocol). An unknown id is ignored.
        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickFinish();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.doFocus();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickChat();
                }
                break;
            }
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickCall();
                }
                break;
            }
            case 5: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickProtocol();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityFlashchatDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFlashchatDetailsBinding)DataBindingUtil.<ActivityFlashchatDetailsBinding>inflate(inflater, R.layout.activity_flashchat_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFlashchatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_flashchat_details, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFlashchatDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag string. Any other view, including one with a
        // null tag, throws a RuntimeException, so bind works only on the root of
        // activity_flashchat_details.
        if (!"layout/activity_flashchat_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFlashchatDetailsBinding(bindingComponent, view);
    }
}
