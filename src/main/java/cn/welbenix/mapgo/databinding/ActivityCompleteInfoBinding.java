/*
 * Binds the views of the activity_complete_info layout to a CompleteInfoVM through Android data
 * binding. Each observed field change, and each new view model, only sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits, rereads just the view
 * model fields whose bits are set, re-registers observers on them, and writes the results into the
 * views. Nickname edits flow the other way: an inverse listener copies the EditText text into
 * nickNameField. Clicks reach the view model either through _internalCallbackOnClick for the two
 * sex choices or through three small listener classes holding the current view model, and the
 * static inflate and bind methods all end in the constructor.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Implements the Listener interface so the two OnClickListener objects built in the constructor,
 * tagged with source ids 1 and 2, send their clicks back into _internalCallbackOnClick.
 */
public class ActivityCompleteInfoBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the four views that the layout locates by id their slots, 11 to 14, in the array
        // mapBindings fills; the other slots are found by tag, and sIncludes is null because no
        // included layouts are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.ll_title, 12);
        sViewsWithIds.put(R.id.ll_content, 13);
        sViewsWithIds.put(R.id.tv_nick_title, 14);
    }
    // views
    @NonNull
    public final android.widget.EditText editNick;
    @NonNull
    public final android.widget.FrameLayout flAva;
    @NonNull
    public final android.widget.TextView lady;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    /**
     * Views that receive bound values but have no id are private and named by their slot in the
     * bindings array, so mboundView5 is slot 5.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomToolbar toolBar;
    @NonNull
    public final android.widget.TextView tvBirthTitle;
    @NonNull
    public final android.widget.TextView tvNickTitle;
    @NonNull
    public final android.widget.TextView tvRegister;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.CompleteInfoVM mViewModel;
    /**
     * mCallback530 goes on lady with source id 1 and mCallback531 on mboundView5 with source id 2;
     * both are built once and attached only on a full invalidate.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback530;
    @Nullable
    private final android.view.View.OnClickListener mCallback531;
    // listeners
    private OnClickListenerImpl mViewModelClickCompleteAndroidViewViewOnClickListener;
    /**
     * These cached listeners, like the one above, are created on first need and then reused, and
     * are re-pointed at the current view model whenever bit 0x40 or 0x80 is processed.
     */
    private OnClickListenerImpl1 mViewModelChooseBirthdayAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editNickandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs on every editNick text change once executeBindings has registered it under bit
        // 0x80; it does nothing when the view model or its nickNameField is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.nickNameField.get()
            //         is viewModel.nickNameField.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(editNick);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.nickNameField
            android.databinding.ObservableField<java.lang.String> viewModelNickNameField = null;
            // viewModel
            cn.welbenix.mapgo.vm.activity.CompleteInfoVM viewModel = mViewModel;
            // mViewModel is read once into a local so a concurrent setViewModel cannot swap it
            // between the null check and the write.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelNickNameField = viewModel.nickNameField;

                viewModelJavaLangObjectNull = (viewModelNickNameField) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Setting the field fires its change, which marks bit 0x20 and rebinds
                    // editNick; TextViewBindingAdapter.setText leaves the view alone when the text
                    // already matches, so the round trip ends there.
                    viewModelNickNameField.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Multi-Property Fields
    private long mDirtyFlags = -1;

    /**
     * Collects 15 views from the inflated root, by tag or by the ids in sViewsWithIds; the 6
     * passed to super matches the six observed fields, local ids 0 to 5, that onFieldChange
     * handles.
     */
    public ActivityCompleteInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.editNick = (android.widget.EditText) bindings[6];
        // Each view located by tag has that tag cleared once found; the four views mapped by id
        // (llContent, llTitle, toolBar, tvNickTitle) are left untouched.
        this.editNick.setTag(null);
        this.flAva = (android.widget.FrameLayout) bindings[1];
        this.flAva.setTag(null);
        this.lady = (android.widget.TextView) bindings[4];
        this.lady.setTag(null);
        this.llContent = (android.widget.LinearLayout) bindings[13];
        this.llTitle = (android.widget.LinearLayout) bindings[12];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.toolBar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[11];
        this.tvBirthTitle = (android.widget.TextView) bindings[8];
        this.tvBirthTitle.setTag(null);
        this.tvNickTitle = (android.widget.TextView) bindings[14];
        this.tvRegister = (android.widget.TextView) bindings[10];
        this.tvRegister.setTag(null);
        // Lets the binding be looked up later from its root view.
        setRootTag(root);
        // listeners
        mCallback530 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback531 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Must run after both callbacks exist, because the first executeBindings pass attaches
        // them to lady and mboundView5.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value of mDirtyFlags.
                // Bits 0x1 to 0x20 stand for avatarField, isBoySelected, isSubmitEnabled,
                // isBirthdayChosen, birthdayField and nickNameField, and 0x40 for the view model.
                // Every mask in executeBindings includes 0x80, so this one bit reruns every block.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including one left by a field change that has not been rebound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the view model variable, the same id setViewModel reports through
        // notifyPropertyChanged; any other id is ignored and reported as false so the caller can
        // tell it was not set.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.CompleteInfoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.CompleteInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every mask of executeBindings except the 0x80-only one. A new view
            // model therefore rereads all fields and re-points the click listeners, while the text
            // watcher and the sex callbacks stay attached as they were.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.CompleteInfoVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so case 3 is
        // isBirthdayChosen; a true result tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelAvatarField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsBoySelected((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelIsSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangeViewModelIsBirthdayChosen((android.databinding.ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeViewModelBirthdayField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 5: {
                return onChangeViewModelNickNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelAvatarField(android.databinding.ObservableField<java.lang.String> ViewModelAvatarField, int fieldId) {
        // Observable fields report a value change with field id 0; any other id returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBoySelected(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsBoySelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(android.databinding.ObservableBoolean ViewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBirthdayChosen(android.databinding.ObservableBoolean ViewModelIsBirthdayChosen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayField(android.databinding.ObservableField<java.lang.String> ViewModelBirthdayField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickNameField(android.databinding.ObservableField<java.lang.String> ViewModelNickNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: typing in editNick sets nickNameField, which arrives here with
                    // field id 0 and sets 0x20; on the next pass only the 0xe0 read and write
                    // blocks match, since 0xd0 and the rest lack 0x20.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and cleared under the lock, so a change arriving during this pass
        // sets a fresh bit and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNickNameFieldGet = null;
        java.lang.String viewModelBirthdayFieldGet = null;
        java.lang.String viewModelAvatarFieldGet = null;
        android.graphics.drawable.Drawable viewModelIsBoySelectedLadyLightgrayLadyYellow = null;
        android.graphics.drawable.Drawable viewModelIsBoySelectedMboundView5YellowMboundView5Lightgray = null;
        OnClickListenerImpl viewModelClickCompleteAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelChooseBirthdayAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelClickUploadAvatarAndroidViewViewOnClickListener = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelNickNameChangedCommand = null;
        java.lang.String viewModelIsSubmitEnabledText = null;
        int viewModelIsSubmitEnabledTextColor = 0;
        int viewModelIsSubmitEnabledBackgroundColor = 0;
        boolean viewModelIsSubmitEnabledGet = false;
        int viewModelAvatarFieldGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean viewModelIsBirthdayChosenGet = false;
        // The view model is read once; a setViewModel during the pass sets 0x40 again and is
        // handled by the next pass.
        cn.welbenix.mapgo.vm.activity.CompleteInfoVM viewModel = mViewModel;

        // 0xff is the union of all eight bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // read viewModel.avatarField
                    android.databinding.ObservableField<java.lang.String> viewModelAvatarField = null;
                    if (viewModel != null) {
                        viewModelAvatarField = viewModel.avatarField;
                    }
                    // Passing the current field, or null when there is no view model, moves the
                    // slot-0 observer off any field of an earlier view model, keeping one observer
                    // per slot.
                    updateRegistration(0, viewModelAvatarField);

                    if (viewModelAvatarField != null) {
                        // read viewModel.avatarField.get()
                        viewModelAvatarFieldGet = viewModelAvatarField.get();
                    }

                    // read viewModel.avatarField.get() == null
                    boolean viewModelAvatarFieldGetJavaLangObjectNull = (viewModelAvatarFieldGet) == (null);
                    // mboundView3 is shown only while the avatar string is null, for example
                    // before any upload; any non-null string, even an empty one, hides it.
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(viewModelAvatarFieldGetJavaLangObjectNull) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                    // read viewModel.avatarField.get() == null ? View.VISIBLE : View.GONE
                    viewModelAvatarFieldGetJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelAvatarFieldGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    // read viewModel.isBoySelected
                    android.databinding.ObservableField<java.lang.Boolean> viewModelIsBoySelected = null;
                    if (viewModel != null) {
                        viewModelIsBoySelected = viewModel.isBoySelected;
                    }
                    updateRegistration(1, viewModelIsBoySelected);

                    // read viewModel.isBoySelected.get()
                    java.lang.Boolean viewModelIsBoySelectedGet = null;
                    if (viewModelIsBoySelected != null) {
                        viewModelIsBoySelectedGet = viewModelIsBoySelected.get();
                    }

                    // read safeUnbox(viewModel.isBoySelected.get())
                    boolean safeUnboxViewModelIsBoySelectedGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsBoySelectedGet);
                    // safeUnbox turns a missing field or a null Boolean into false, which gives
                    // lady the yellow background and mboundView5 the lightgray one; a true value
                    // swaps the two.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(safeUnboxViewModelIsBoySelectedGet) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read safeUnbox(viewModel.isBoySelected.get()) ? @drawable/shape_circle_maopp_yellow : @drawable/shape_circle_maopp_lightgray
                    viewModelIsBoySelectedMboundView5YellowMboundView5Lightgray = ((safeUnboxViewModelIsBoySelectedGet) ? (getDrawableFromResource(mboundView5, R.drawable.shape_circle_maopp_yellow)) : (getDrawableFromResource(mboundView5, R.drawable.shape_circle_maopp_lightgray)));
                    // read safeUnbox(viewModel.isBoySelected.get()) ? @drawable/shape_circle_maopp_lightgray : @drawable/shape_circle_maopp_yellow
                    viewModelIsBoySelectedLadyLightgrayLadyYellow = ((safeUnboxViewModelIsBoySelectedGet) ? (getDrawableFromResource(lady, R.drawable.shape_circle_maopp_lightgray)) : (getDrawableFromResource(lady, R.drawable.shape_circle_maopp_yellow)));
            }
            // Runs only for a new view model or a full invalidate. With no view model the three
            // listener locals stay null, so flAva, mboundView7 and tvRegister lose their click
            // listeners below.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel::clickComplete
                        viewModelClickCompleteAndroidViewViewOnClickListener = (((mViewModelClickCompleteAndroidViewViewOnClickListener == null) ? (mViewModelClickCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelClickCompleteAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::chooseBirthday
                        viewModelChooseBirthdayAndroidViewViewOnClickListener = (((mViewModelChooseBirthdayAndroidViewViewOnClickListener == null) ? (mViewModelChooseBirthdayAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelChooseBirthdayAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::clickUploadAvatar
                        viewModelClickUploadAvatarAndroidViewViewOnClickListener = (((mViewModelClickUploadAvatarAndroidViewViewOnClickListener == null) ? (mViewModelClickUploadAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelClickUploadAvatarAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel.nickNameChangedCommand
                        viewModelNickNameChangedCommand = viewModel.nickNameChangedCommand;
                    }
            }
            // Example: with isSubmitEnabled false, or no view model, tvRegister gets the
            // color_999999 text color, the login_submit_color background and the second label, and
            // is disabled below.
            if ((dirtyFlags & 0xc4L) != 0) {

                    // read viewModel.isSubmitEnabled
                    android.databinding.ObservableBoolean viewModelIsSubmitEnabled = null;
                    if (viewModel != null) {
                        viewModelIsSubmitEnabled = viewModel.isSubmitEnabled;
                    }
                    updateRegistration(2, viewModelIsSubmitEnabled);

                    if (viewModelIsSubmitEnabled != null) {
                        // read viewModel.isSubmitEnabled.get()
                        viewModelIsSubmitEnabledGet = viewModelIsSubmitEnabled.get();
                    }
                    if((dirtyFlags & 0xc4L) != 0) {
                        if(viewModelIsSubmitEnabledGet) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    // read viewModel.isSubmitEnabled.get() ? @color/color_333333 : @color/color_999999
                    viewModelIsSubmitEnabledTextColor = ((viewModelIsSubmitEnabledGet) ? (getColorFromResource(tvRegister, R.color.color_333333)) : (getColorFromResource(tvRegister, R.color.color_999999)));
                    // read viewModel.isSubmitEnabled.get() ? @color/color_FFE552 : @color/login_submit_color
                    viewModelIsSubmitEnabledBackgroundColor = ((viewModelIsSubmitEnabledGet) ? (getColorFromResource(tvRegister, R.color.color_FFE552)) : (getColorFromResource(tvRegister, R.color.login_submit_color)));
                    // The same flag picks one of two fixed label strings.
                    viewModelIsSubmitEnabledText = ((viewModelIsSubmitEnabledGet) ? ("\u6ce8\u518c\u5b8c\u6210\uff01\u8fdb\u5165\u6ce1\u591a\u591a") : ("\u8bf7\u5b8c\u5584\u4e2a\u4eba\u4fe1\u606f"));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    // read viewModel.isBirthdayChosen
                    android.databinding.ObservableBoolean viewModelIsBirthdayChosen = null;
                    if (viewModel != null) {
                        viewModelIsBirthdayChosen = viewModel.isBirthdayChosen;
                    }
                    updateRegistration(3, viewModelIsBirthdayChosen);

                    if (viewModelIsBirthdayChosen != null) {
                        // read viewModel.isBirthdayChosen.get()
                        viewModelIsBirthdayChosenGet = viewModelIsBirthdayChosen.get();
                    }
            }
            // birthdayField and nickNameField are read only when their own bit, 0x40 or 0x80 is
            // set; a missing view model or field leaves the text null.
            if ((dirtyFlags & 0xd0L) != 0) {

                android.databinding.ObservableField<java.lang.String> viewModelBirthdayField = null;
                if (viewModel != null) {
                    // read viewModel.birthdayField
                    viewModelBirthdayField = viewModel.birthdayField;
                }
                updateRegistration(4, viewModelBirthdayField);


                if (viewModelBirthdayField != null) {
                    // read viewModel.birthdayField.get()
                    viewModelBirthdayFieldGet = viewModelBirthdayField.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                android.databinding.ObservableField<java.lang.String> viewModelNickNameField = null;
                if (viewModel != null) {
                    // read viewModel.nickNameField
                    viewModelNickNameField = viewModel.nickNameField;
                }
                updateRegistration(5, viewModelNickNameField);


                if (viewModelNickNameField != null) {
                    // read viewModel.nickNameField.get()
                    viewModelNickNameFieldGet = viewModelNickNameField.get();
                }
            }
        }
        // All reads finish before any view is written, and each write block repeats its read mask
        // so a view changes only when its inputs may have changed.
        if ((dirtyFlags & 0xe0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.editNick, viewModelNickNameFieldGet);
        }
        // Done only on a full invalidate: the inverse watcher and the two sex callbacks read
        // mViewModel at event time, so a new view model needs no rewiring here.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editNick, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNickandroidTextAttrChanged);
            this.lady.setOnClickListener(mCallback530);
            this.mboundView5.setOnClickListener(mCallback531);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The nickname command is re-passed whenever the view model changes, as null when
            // there is none.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.editNick, viewModelNickNameChangedCommand, (java.util.List)null);
            this.flAva.setOnClickListener(viewModelClickUploadAvatarAndroidViewViewOnClickListener);
            this.mboundView7.setOnClickListener(viewModelChooseBirthdayAndroidViewViewOnClickListener);
            this.tvRegister.setOnClickListener(viewModelClickCompleteAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // lady and mboundView5 always get opposite backgrounds from the same isBoySelected
            // value.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.lady, viewModelIsBoySelectedLadyLightgrayLadyYellow);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, viewModelIsBoySelectedMboundView5YellowMboundView5Lightgray);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Passes the avatar string together with the ic_avatar_upload drawable; mboundView3's
            // visibility uses the same null test.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView2, viewModelAvatarFieldGet, getDrawableFromResource(mboundView2, R.drawable.ic_avatar_upload), (android.graphics.drawable.Drawable)null);
            this.mboundView3.setVisibility(viewModelAvatarFieldGetJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelBirthdayFieldGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Passes the isBirthdayChosen value, false when there is no view model or field.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.tvBirthTitle, viewModelIsBirthdayChosenGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // One flag drives tvRegister's enabled state, label, text color and background; the
            // color value is converted to a drawable before it is set as the background.
            this.tvRegister.setEnabled(viewModelIsSubmitEnabledGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRegister, viewModelIsSubmitEnabledText);
            this.tvRegister.setTextColor(viewModelIsSubmitEnabledTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvRegister, android.databinding.adapters.Converters.convertColorToDrawable(viewModelIsSubmitEnabledBackgroundColor));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read at click time, so a click with no view model does nothing.
        cn.welbenix.mapgo.vm.activity.CompleteInfoVM viewModel = mViewModel;
        switch(sourceId) {
            // Source id 1 is lady and calls selectSex(0); id 2 is mboundView5 and calls
            // selectSex(1); any other id is ignored.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectSex(0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectSex(1);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.CompleteInfoVM value;
        /**
         * Stores the value either way but returns this only for a non-null view model, so a null
         * one gives the view a null listener.
         */
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.CompleteInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The view model handles the click before the view goes to
            // SensorsDataAutoTrackHelper.trackViewOnClick; if that call throws, the tracking call
            // is skipped.
            this.value.clickComplete(arg0); 
        View $v = arg0;
        SensorsDataAutoTrackHelper.trackViewOnClick($v);
        }
    }
    /**
     * Follows the OnClickListenerImpl pattern but forwards to chooseBirthday; executeBindings
     * attaches it to mboundView7.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.CompleteInfoVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.activity.CompleteInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.chooseBirthday(arg0); 
        View $v = arg0;
        SensorsDataAutoTrackHelper.trackViewOnClick($v);
        }
    }
    /**
     * Follows the OnClickListenerImpl pattern but forwards to clickUploadAvatar; executeBindings
     * attaches it to flAva.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.CompleteInfoVM value;
        public OnClickListenerImpl2 setValue(cn.welbenix.mapgo.vm.activity.CompleteInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.clickUploadAvatar(arg0); 
        View $v = arg0;
        SensorsDataAutoTrackHelper.trackViewOnClick($v);
        }
    }



    /**
     * Uses the default binding component set through DataBindingUtil.
     */
    @NonNull
    public static ActivityCompleteInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompleteInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind, so the root tag
        // check applies.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_complete_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCompleteInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompleteInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true,
        // returning the binding for the inflated layout.
        return android.databinding.DataBindingUtil.<ActivityCompleteInfoBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_complete_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCompleteInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCompleteInfoBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag; for example, a view with no
        // tag fails with the message "view tag isn't correct on view:null".
        if (!"layout/activity_complete_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompleteInfoBinding(bindingComponent, view);
    }
}
