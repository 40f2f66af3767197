/*
 * Binds three observable fields of a topic-publish view-model and six click actions onto the
 * publish screen's views. The constructor takes the views out of the inflated layout, creates six
 * click forwarders numbered 1 to 6, and marks the binding fully dirty. A field change sets bit
 * 0x1, 0x2 or 0x4 in a shared dirty mask, setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings takes and clears that mask under the lock, re-reads only the fields the set bits
 * call for, and updates the send button, the anonymous button and the theme text. Clicks come back
 * through _internalCallbackOnClick to a view-model method.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Implements the generated click-listener interface so that each bound click lands in
 * _internalCallbackOnClick with the source id its listener was created with.
 */
public class ActivityTopicPublishBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included here, so the static block leaves this null.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots, 8 to 25, in the array
     * that mapBindings fills. Slots 0 to 7 hold the views found by their binding tag, whose tags
     * the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.et_title, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.et_content, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.face_line, 15);
        sViewsWithIds.put(R.id.ll_face, 16);
        sViewsWithIds.put(R.id.vp_contains, 17);
        sViewsWithIds.put(R.id.iv_image, 18);
        sViewsWithIds.put(R.id.fl_edit, 19);
        sViewsWithIds.put(R.id.rl_edit, 20);
        sViewsWithIds.put(R.id.rl_send, 21);
        sViewsWithIds.put(R.id.ll_edit, 22);
        sViewsWithIds.put(R.id.btn_face, 23);
        sViewsWithIds.put(R.id.iv_expression, 24);
        sViewsWithIds.put(R.id.iv_support, 25);
    }
    // views
    @NonNull
    public final android.widget.ImageButton btnAnonymous;
    @NonNull
    public final android.widget.ImageButton btnCamera;
    @NonNull
    public final android.widget.ImageButton btnFace;
    @NonNull
    public final android.widget.EditText etContent;
    @NonNull
    public final android.widget.EditText etTitle;
    @NonNull
    public final android.view.View faceLine;
    @NonNull
    public final android.widget.FrameLayout flEdit;
    /**
     * Slot 0 of the bindings array, the root view of the layout.
     */
    @NonNull
    public final cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout flFace;
    @NonNull
    public final android.widget.ImageView ivExpression;
    @NonNull
    public final android.widget.LinearLayout ivImage;
    @NonNull
    public final android.widget.TextView ivSupport;
    @NonNull
    public final android.widget.ImageView ivThemeRight;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.widget.TextView line2;
    @NonNull
    public final android.widget.LinearLayout llEdit;
    @NonNull
    public final android.widget.RelativeLayout llFace;
    /**
     * Kept private; its only binding is the click listener for source id 1, which calls finish on
     * the view-model.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.RelativeLayout rlEdit;
    @NonNull
    public final android.widget.LinearLayout rlSend;
    @NonNull
    public final android.widget.RelativeLayout rlTheme;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.widget.TextView tvSend;
    @NonNull
    public final android.widget.TextView tvTheme;
    @NonNull
    public final android.support.v4.view.ViewPager vpContains;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.discover.TopicPublishActivityVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback257;
    /**
     * Each listener field forwards to _internalCallbackOnClick with a fixed source id: 257 sends
     * 1, 258 sends 2, 259 sends 3, 260 sends 4, 261 sends 5 and 262 sends 6.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback261;
    @Nullable
    private final android.view.View.OnClickListener mCallback258;
    @Nullable
    private final android.view.View.OnClickListener mCallback262;
    @Nullable
    private final android.view.View.OnClickListener mCallback260;
    @Nullable
    private final android.view.View.OnClickListener mCallback259;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding over a root that is already inflated. Passing 3 to super reserves the
     * observable slots 0 to 2 that updateRegistration and onFieldChange use.
     */
    public ActivityTopicPublishBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        // 26 is the slot count, one more than 25, the highest index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.btnAnonymous = (android.widget.ImageButton) bindings[5];
        // A view found through its binding tag has that tag cleared once it is captured. The views
        // listed in sViewsWithIds are matched by id, and nothing here touches their tags.
        this.btnAnonymous.setTag(null);
        this.btnCamera = (android.widget.ImageButton) bindings[6];
        this.btnCamera.setTag(null);
        this.btnFace = (android.widget.ImageButton) bindings[23];
        this.etContent = (android.widget.EditText) bindings[12];
        this.etTitle = (android.widget.EditText) bindings[10];
        this.faceLine = (android.view.View) bindings[15];
        this.flEdit = (android.widget.FrameLayout) bindings[19];
        this.flFace = (cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout) bindings[0];
        this.flFace.setTag(null);
        this.ivExpression = (android.widget.ImageView) bindings[24];
        this.ivImage = (android.widget.LinearLayout) bindings[18];
        this.ivSupport = (android.widget.TextView) bindings[25];
        this.ivThemeRight = (android.widget.ImageView) bindings[4];
        this.ivThemeRight.setTag(null);
        this.line = (android.view.View) bindings[9];
        this.line1 = (android.view.View) bindings[14];
        this.line2 = (android.widget.TextView) bindings[11];
        this.llEdit = (android.widget.LinearLayout) bindings[22];
        this.llFace = (android.widget.RelativeLayout) bindings[16];
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[13];
        this.rlEdit = (android.widget.RelativeLayout) bindings[20];
        this.rlSend = (android.widget.LinearLayout) bindings[21];
        this.rlTheme = (android.widget.RelativeLayout) bindings[2];
        this.rlTheme.setTag(null);
        this.rlTitle = (android.widget.RelativeLayout) bindings[8];
        this.tvSend = (android.widget.TextView) bindings[7];
        this.tvSend.setTag(null);
        this.tvTheme = (android.widget.TextView) bindings[3];
        this.tvTheme.setTag(null);
        this.vpContains = (android.support.v4.view.ViewPager) bindings[17];
        // Stores this binding on the root view's tag so the binding can be found from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback257 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The listeners must exist before invalidateAll below, because the pass it schedules is
        // the one that attaches them to the views.
        mCallback261 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback258 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback262 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback260 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback259 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Sets the full-pass bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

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
            setViewModel((cn.welbenix.mapgo.vm.activity.discover.TopicPublishActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ORs in 0x8, which lies inside 0x19, 0x1a and 0x1c, so the next pass re-reads all three
     * fields from the new view-model but does not reattach the click listeners. Clicks read
     * mViewModel when they fire, so they still reach the new view-model. With a null view-model,
     * the pass treats every field as absent.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.discover.TopicPublishActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells the observers of this binding that property id 5 changed before the rebind is
        // queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.discover.TopicPublishActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isCanPublishField, 1 for
        // themeField and 2 for hideStateField. Returning true asks for a rebind, and unknown slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCanPublishField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelThemeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHideStateField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCanPublishField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsCanPublishField, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set, so only that id
        // marks bit 0x1; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeField(android.databinding.ObservableField<java.lang.String> ViewModelThemeField, int fieldId) {
        // Same rule as the publish flag, marking bit 0x2 for the theme text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHideStateField(android.databinding.ObservableField<java.lang.Boolean> ViewModelHideStateField, int fieldId) {
        // Same rule again, marking bit 0x4 for the hide state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step. A change that arrives while this pass
        // runs sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsCanPublishFieldGet = false;
        int viewModelIsCanPublishFieldTvSendDrawableTextViewAndroidColorColor999999TextViewAndroidColorColor333333TvSendAndroidDrawableBgPublishBtnDefaultTvSendAndroidDrawableBgPublishBtnHighing = 0;
        cn.welbenix.mapgo.vm.activity.discover.TopicPublishActivityVM viewModel = mViewModel;
        java.lang.String viewModelThemeFieldGet = null;
        android.graphics.drawable.Drawable viewModelIsCanPublishFieldTvSendDrawableTvSendAndroidDrawableBgPublishBtnHighingTvSendAndroidDrawableBgPublishBtnDefault = null;
        boolean viewModelHideStateFieldGet = false;
        android.graphics.drawable.Drawable viewModelHideStateFieldBtnAnonymousDrawableIconTopicAlreadyHideBtnAnonymousAndroidDrawableIconTopicHide = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsCanPublishField = null;
        android.databinding.ObservableField<java.lang.String> viewModelThemeField = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelHideStateField = null;

        // 0x1f covers bits 0 to 4, meaning a field change, a new view-model or a full pass; with
        // none of them set, no field is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10. For example, after setViewModel the mask is 0x8, and 0x8 &
            // 0x19 gives 0x8, so the publish flag is re-read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCanPublishField
                        viewModelIsCanPublishField = viewModel.isCanPublishField;
                    }
                    // Points slot 0 at the field that the current view-model holds, so a later set
                    // on that field reaches onFieldChange with local id 0. This runs even when the
                    // field is null.
                    updateRegistration(0, viewModelIsCanPublishField);


                    if (viewModelIsCanPublishField != null) {
                        // read ViewDataBinding.safeUnbox(viewModel.isCanPublishField.get())
                        viewModelIsCanPublishFieldGet = ViewDataBinding.safeUnbox(viewModelIsCanPublishField.get());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelIsCanPublishFieldGet) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.isCanPublishField.get()) ? @drawable/bg_publish_btn_highing : @drawable/bg_publish_btn_default
                    viewModelIsCanPublishFieldTvSendDrawableTvSendAndroidDrawableBgPublishBtnHighingTvSendAndroidDrawableBgPublishBtnDefault = viewModelIsCanPublishFieldGet ? getDrawableFromResource(tvSend, R.drawable.bg_publish_btn_highing) : getDrawableFromResource(tvSend, R.drawable.bg_publish_btn_default);
                    // read ViewDataBinding.safeUnbox(viewModel.isCanPublishField.get()) ? @color/color_333333 : @color/color_999999
                    viewModelIsCanPublishFieldTvSendDrawableTextViewAndroidColorColor999999TextViewAndroidColorColor333333TvSendAndroidDrawableBgPublishBtnDefaultTvSendAndroidDrawableBgPublishBtnHighing = viewModelIsCanPublishFieldGet ? getColorFromResource(tvSend, R.color.color_333333) : getColorFromResource(tvSend, R.color.color_999999);
            }

            // 0x1a is 0x2 | 0x8 | 0x10: a theme change, a new view-model or a full pass.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.themeField
                        viewModelThemeField = viewModel.themeField;
                    }
                    updateRegistration(1, viewModelThemeField);


                    // With no view-model or no field, the theme value stays null, and null is what
                    // the text setter receives.
                    if (viewModelThemeField != null) {
                        // read viewModel.themeField.get()
                        viewModelThemeFieldGet = viewModelThemeField.get();
                    }
            }

            // 0x1c is 0x4 | 0x8 | 0x10. When hideStateField holds true, the anonymous button gets
            // icon_topic_already_hide; otherwise, including null, it gets icon_topic_hide.
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.hideStateField
                        viewModelHideStateField = viewModel.hideStateField;
                    }
                    updateRegistration(2, viewModelHideStateField);


                    if (viewModelHideStateField != null) {
                        // read ViewDataBinding.safeUnbox(viewModel.hideStateField.get())
                        viewModelHideStateFieldGet = ViewDataBinding.safeUnbox(viewModelHideStateField.get());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelHideStateFieldGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewDataBinding.safeUnbox(viewModel.hideStateField.get()) ? @drawable/icon_topic_already_hide : @drawable/icon_topic_hide
                    viewModelHideStateFieldBtnAnonymousDrawableIconTopicAlreadyHideBtnAnonymousAndroidDrawableIconTopicHide = viewModelHideStateFieldGet ? getDrawableFromResource(btnAnonymous, R.drawable.icon_topic_already_hide) : getDrawableFromResource(btnAnonymous, R.drawable.icon_topic_hide);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // Guarded by the same 0x1c mask as the read above, which lies inside 0x1f, so the
            // drawable applied is always the one computed in this pass.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.btnAnonymous, viewModelHideStateFieldBtnAnonymousDrawableIconTopicAlreadyHideBtnAnonymousAndroidDrawableIconTopicHide);
        }
        // The click listeners are attached only in a pass whose mask holds 0x10. setViewModel and
        // field changes never set that bit, so they leave the listeners as they are.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnAnonymous.setOnClickListener(mCallback260);
            this.btnCamera.setOnClickListener(mCallback261);
            this.ivThemeRight.setOnClickListener(mCallback259);
            this.mboundView1.setOnClickListener(mCallback257);
            this.rlTheme.setOnClickListener(mCallback258);
            this.tvSend.setOnClickListener(mCallback262);
        }
        // Background and text color are derived from the same flag read and applied together. For
        // example, with isCanPublishField true, tvSend gets bg_publish_btn_highing and
        // color_333333.
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSend, viewModelIsCanPublishFieldTvSendDrawableTvSendAndroidDrawableBgPublishBtnHighingTvSendAndroidDrawableBgPublishBtnDefault);
            this.tvSend.setTextColor(viewModelIsCanPublishFieldTvSendDrawableTextViewAndroidColorColor999999TextViewAndroidColorColor333333TvSendAndroidDrawableBgPublishBtnDefaultTvSendAndroidDrawableBgPublishBtnHighing);
        }
        // The theme text is rewritten only when bit 0x2, 0x8 or 0x10 is set.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTheme, viewModelThemeFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.activity.discover.TopicPublishActivityVM viewModel = mViewModel;



        // Source ids map to views and actions: 1 mboundView1 to finish, 2 rlTheme to
        // goToThemeSelect, 3 ivThemeRight to goToThemeSelectRightGo, 4 btnAnonymous to anonymous,
        // 5 btnCamera to goPicSelect, 6 tvSend to publishTopic. Each case does nothing while no
        // view-model is set, and an unknown id falls through the switch.
        switch(sourceId) {
            case 1: {
                // viewModel.finish()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.finish();
                }
                break;
            }
            case 2: {





                    // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null ? viewModel.goToThemeSelect() : null
                if (viewModelJavaLangObjectNull)
                {


                    viewModel.goToThemeSelect();
                }
                break;
            }
            case 3: {
                // viewModel.goToThemeSelectRightGo()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goToThemeSelectRightGo();
                }
                break;
            }
            case 4: {
                // viewModel.anonymous()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.anonymous();
                }
                break;
            }
            case 5: {
                // viewModel.goPicSelect()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goPicSelect();
                }
                break;
            }
            case 6: {
                // viewModel.publishTopic()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // The binding does not look at isCanPublishField here, so a click on the send
                    // button reaches publishTopic whatever look the button has.
                    viewModel.publishTopic();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityTopicPublishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component currently set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicPublishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_topic_publish, attaching it to root only when
        // attachToRoot is true, and returns the binding it creates.
        return (ActivityTopicPublishBinding)android.databinding.DataBindingUtil.<ActivityTopicPublishBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_topic_publish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTopicPublishBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicPublishBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the resulting view directly.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_topic_publish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTopicPublishBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTopicPublishBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag that data binding gives this layout. A view from another
        // layout, or one with no tag, fails with a RuntimeException that shows the tag it found.
        if (!"layout/activity_topic_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicPublishBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isCanPublishField
        flag 1 (0x2L): viewModel.themeField
        flag 2 (0x4L): viewModel.hideStateField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isCanPublishField.get() ? @drawable/bg_publish_btn_highing : @drawable/bg_publish_btn_default
        flag 6 (0x40L): viewModel.isCanPublishField.get() ? @drawable/bg_publish_btn_highing : @drawable/bg_publish_btn_default
        flag 7 (0x80L): viewModel.hideStateField.get() ? @drawable/icon_topic_already_hide : @drawable/icon_topic_hide
        flag 8 (0x100L): viewModel.hideStateField.get() ? @drawable/icon_topic_already_hide : @drawable/icon_topic_hide
        flag 9 (0x200L): viewModel.isCanPublishField.get() ? @color/color_333333 : @color/color_999999
        flag 10 (0x400L): viewModel.isCanPublishField.get() ? @color/color_333333 : @color/color_999999
    flag mapping end*/
}
