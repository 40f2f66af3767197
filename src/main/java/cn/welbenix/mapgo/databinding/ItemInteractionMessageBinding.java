/*
 * Binds one row of an interaction-message list layout to an InteractionMessageListVM, filling the
 * avatar, nickname, title, content, time, an image and a like icon. Nine ObservableField
 * properties of the view model are each watched under a local field id from 0 to 8. A change sets
 * one bit in dirtyFlags and requests a rebind, and executeBindings later reads the collected bits,
 * re-reads only the dirty fields and pushes their values to the views. Click handling reaches the
 * view model through two reusable listener holders and one numbered callback that calls focusUser.
 * Instances come from inflate or bind, and bind checks the root view's tag first.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.SquareImageView;
import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.InteractionMessageListVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Holds direct references to the row's views, the current view model and a bitmask of pending
 * work; every read or write of that bitmask happens inside synchronized(this).
 */
public class ItemInteractionMessageBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    public final UcAvatarView avatar;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivLike;
    @NonNull
    public final SquareImageView sivImage;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvGoal;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTime;
    /**
     * Created once in the constructor with source id 1; its clicks end up in
     * _internalCallbackOnClick, which looks up the view model only when the click happens.
     */
    @Nullable
    private final android.view.View.OnClickListener callbackListener;
    @Nullable
    private InteractionMessageListVM mViewModel;
    /**
     * Bits 0x1 to 0x100 match local field ids 0 to 8 in onFieldChange order (messageUrl, avatar,
     * isShowConcern, isShowPic, messageTitle, nick, stateBoolean, messageNoticeTime,
     * messageContent); 0x200 means a new view model and 0x400 a full refresh. The initial -1 is
     * replaced by 0x400 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    /**
     * Created lazily on the first bind that has a view model, then reused on later binds by
     * updating its held view model through setValue.
     */
    private OnClickListenerImpl1 mItemClickListener;
    private OnClickListenerImpl mLookOtherInfoListener;

    public ItemInteractionMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the number of observable slots, matching local field ids 0 to 8 used by
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 9);
        // Finds the 8 tagged views in the inflated tree; the indices are root layout 0, avatar 1,
        // tvName 2, tvGoal 3, tvContent 4, tvTime 5, sivImage 6, ivLike 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.avatar = (UcAvatarView) bindings[1];
        // Each mapped view has its layout tag cleared once it has been found, so the tag no longer
        // marks it.
        this.avatar.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivLike = (ImageView) bindings[7];
        this.ivLike.setTag(null);
        this.sivImage = (SquareImageView) bindings[6];
        this.sivImage.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.tvGoal = (TextView) bindings[3];
        this.tvGoal.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvTime = (TextView) bindings[5];
        this.tvTime.setTag(null);
        // Associates this binding with the root view so the data binding library can look it up
        // again from the view.
        setRootTag(root);
        // listeners
        callbackListener = new OnClickListener(this, 1);
        // Comes after every view field is assigned, so the first scheduled executeBindings finds
        // them all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any single-field bits; this is harmless because
            // every section mask in executeBindings includes 0x400, so all sections run anyway.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits for a single field, a new view model or a full
            // refresh.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the only id this binding accepts; for any other id it returns false so
        // the caller can tell the variable was not taken.
        if (5 == variableId) {
            setViewModel((InteractionMessageListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model at once, but the views change only on the next executeBindings. The 0x200
     * bit is part of every section mask, so all fields are re-read and their registrations move to
     * the new model's observables.
     */
    public void setViewModel(@Nullable InteractionMessageListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that property 5 changed, then schedules a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public InteractionMessageListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so each cast
        // matches the type registered in that slot; unknown ids return false and trigger no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMessageUrlField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelAvatarField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsShowConcernField((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelIsShowPicField((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelMessageTitleField((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelNickField((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelStateBooleanField((ObservableField<Boolean>) object, fieldId);
            case 7:
                return onChangeViewModelMessageNoticeTimeField((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelMessageContentField((ObservableField<SpannableString>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is what an ObservableField reports when its whole value is replaced by set;
     * returning true makes the base class request a rebind. The other eight handlers follow the
     * same pattern, each with its own bit.
     */
    private boolean onChangeViewModelMessageUrlField(ObservableField<String> ViewModelMessageUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvatarField(ObservableField<String> ViewModelAvatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowConcernField(ObservableField<Boolean> ViewModelIsShowConcernField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowPicField(ObservableField<Boolean> ViewModelIsShowPicField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageTitleField(ObservableField<String> ViewModelMessageTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickField(ObservableField<String> ViewModelNickField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelStateBooleanField(ObservableField<Boolean> ViewModelStateBooleanField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageNoticeTimeField(ObservableField<String> ViewModelMessageNoticeTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessageContentField(ObservableField<SpannableString> ViewModelMessageContentField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every local starts as null, 0 or false. With no view model the views therefore get null
        // text, null listeners and the like drawable, and safeUnbox turns the null flags into
        // false so ivLike and sivImage become GONE.
        OnClickListenerImpl1 viewModelItemClickListenerAndroidViewViewOnClickListenerNull = null;
        int viewModelIsShowConcernFieldViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsShowPicFieldJavaLangBooleanFalse = null;
        int viewModelIsShowPicFieldJavaLangBooleanTrueViewVISIBLEViewGONE = 0;
        OnClickListenerImpl viewModelLookOtherInfoViewModelLookOtherInfoAndroidViewViewOnClickListenerNull = null;
        java.lang.Boolean viewModelStateBooleanJavaLangBooleanFalse = null;

        InteractionMessageListVM viewModel = mViewModel;
        java.lang.Boolean viewModelIsShowConcernField = null;
        java.lang.String viewModelMessageUrlFieldGet = null;
        java.lang.String viewModelAvatarFieldGet = null;
        java.lang.String viewModelMessageTitleFieldGet = null;
        java.lang.String viewModelNickFieldGet = null;
        boolean viewModelStateBoolean = false;
        java.lang.String viewModelMessageNoticeTimeFieldGet = null;
        android.text.SpannableString viewModelMessageContentFieldGet = null;
        ObservableField<java.lang.Boolean> viewModelIsShowConcernField1 = null;
        Drawable viewModelStateBooleanDrawable = null;
        ObservableField<java.lang.String> viewModelMessageUrlField1 = null;
        ObservableField<java.lang.String> viewModelAvatarField1 = null;
        ObservableField<java.lang.Boolean> viewModelIsShowPicField1 = null;
        ObservableField<java.lang.String> viewModelMessageTitleField1 = null;
        ObservableField<java.lang.String> viewModelNickField1 = null;
        ObservableField<java.lang.Boolean> viewModelStateBooleanField1 = null;
        ObservableField<java.lang.String> viewModelMessageNoticeTimeField1 = null;
        ObservableField<android.text.SpannableString> viewModelMessageContentField1 = null;

        // 0x7ff covers bits 0x1 through 0x400; when none is set, every read is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Example: calling set on messageUrlField marks 0x1, and 0x1 & 0x601 is nonzero, so
            // only this section and the sivImage image update run, while 0x1 & 0x602 is zero and
            // the avatar section is skipped.
            if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.messageUrlField
                        viewModelMessageUrlField1 = viewModel.messageUrlField;
                    }
                    // Must run before get: it moves the slot-0 listener onto the current field
                    // instance, or drops it when that is null, so later set calls on that field
                    // mark 0x1.
                    updateRegistration(0, viewModelMessageUrlField1);


                    if (viewModelMessageUrlField1 != null) {
                        // read ViewModel.messageUrlField.get()
                        viewModelMessageUrlFieldGet = viewModelMessageUrlField1.get();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.avatarField
                        viewModelAvatarField1 = viewModel.avatarField;
                    }
                    updateRegistration(1, viewModelAvatarField1);


                    if (viewModelAvatarField1 != null) {
                        // read ViewModel.avatarField.get()
                        viewModelAvatarFieldGet = viewModelAvatarField1.get();
                    }
            }
            // The listeners depend only on the view model itself, so they are rebuilt only for a
            // new model or a full refresh, never for a single field change.
            if ((dirtyFlags & 0x600L) != 0) {



                    if (viewModel != null) {
                        // read ViewModel.lookOtherInfo
                        viewModelLookOtherInfoViewModelLookOtherInfoAndroidViewViewOnClickListenerNull = (mLookOtherInfoListener == null) ? (mLookOtherInfoListener = new OnClickListenerImpl()) : mLookOtherInfoListener;
                        // setValue returns null when given null, so the views would get no
                        // listener; it is only reached with a non-null model, and then returns the
                        // same reused holder.
                        viewModelLookOtherInfoViewModelLookOtherInfoAndroidViewViewOnClickListenerNull = viewModelLookOtherInfoViewModelLookOtherInfoAndroidViewViewOnClickListenerNull.setValue(viewModel);


                        // read ViewModel.itemClick
                        viewModelItemClickListenerAndroidViewViewOnClickListenerNull = (mItemClickListener == null) ? (mItemClickListener = new OnClickListenerImpl1()) : mItemClickListener;
                        viewModelItemClickListenerAndroidViewViewOnClickListenerNull = viewModelItemClickListenerAndroidViewViewOnClickListenerNull.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.isShowConcernField
                        viewModelIsShowConcernField1 = viewModel.isShowConcernField;
                    }
                    updateRegistration(2, viewModelIsShowConcernField1);


                    if (viewModelIsShowConcernField1 != null) {
                        // read ViewModel.isShowConcernField.get()
                        viewModelIsShowConcernField = viewModelIsShowConcernField1.get();
                    }

                    // safeUnbox maps a null Boolean to false, so an unset field hides ivLike, as a
                    // false value does.
                    boolean viewModelIsShowConcern = ViewDataBinding.safeUnbox(viewModelIsShowConcernField);
                    if((dirtyFlags & 0x604L) != 0) {
                        if(viewModelIsShowConcern) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // read ViewModel.isShowConcernField.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowConcernFieldViewVISIBLEViewGONE = ((viewModelIsShowConcern) ? (View.VISIBLE) : (View.GONE));
            }
            // Same pattern as the concern flag: a null or false isShowPicField gives GONE for
            // sivImage, and true gives VISIBLE.
            if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.isShowPicField
                        viewModelIsShowPicField1 = viewModel.isShowPicField;
                    }
                    updateRegistration(3, viewModelIsShowPicField1);


                    if (viewModelIsShowPicField1 != null) {
                        // read ViewModel.isShowPicField.get()
                        viewModelIsShowPicFieldJavaLangBooleanFalse = viewModelIsShowPicField1.get();
                    }

                    boolean viewModelIsShowPic = ViewDataBinding.safeUnbox(viewModelIsShowPicFieldJavaLangBooleanFalse);
                    if((dirtyFlags & 0x608L) != 0) {
                        if(viewModelIsShowPic) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }

                    // read ViewModel.isShowPicField.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowPicFieldJavaLangBooleanTrueViewVISIBLEViewGONE = ((viewModelIsShowPic) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.messageTitleField
                        viewModelMessageTitleField1 = viewModel.messageTitleField;
                    }
                    updateRegistration(4, viewModelMessageTitleField1);


                    if (viewModelMessageTitleField1 != null) {
                        // read ViewModel.messageTitleField.get()
                        viewModelMessageTitleFieldGet = viewModelMessageTitleField1.get();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.nickField
                        viewModelNickField1 = viewModel.nickField;
                    }
                    updateRegistration(5, viewModelNickField1);


                    if (viewModelNickField1 != null) {
                        // read ViewModel.nickField.get()
                        viewModelNickFieldGet = viewModelNickField1.get();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.stateBooleanField
                        viewModelStateBooleanField1 = viewModel.stateBooleanField;
                    }
                    updateRegistration(6, viewModelStateBooleanField1);


                    if (viewModelStateBooleanField1 != null) {
                        // read ViewModel.stateBooleanField.get()
                        viewModelStateBooleanJavaLangBooleanFalse = viewModelStateBooleanField1.get();
                    }

                    // The drawable is chosen from this flag: true selects
                    // ic_map_other_info_dislike and false or null selects ic_map_other_info_like,
                    // both loaded through ivLike's resources.
                    viewModelStateBoolean = ViewDataBinding.safeUnbox(viewModelStateBooleanJavaLangBooleanFalse);


                    if((dirtyFlags & 0x640L) != 0) {
                        if(viewModelStateBoolean) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read ViewModel.stateBooleanField.get() ? @drawable/ic_map_other_info_dislike : @drawable/ic_map_other_info_like
                    viewModelStateBooleanDrawable = viewModelStateBoolean ? getDrawableFromResource(ivLike, R.drawable.ic_map_other_info_dislike) : getDrawableFromResource(ivLike, R.drawable.ic_map_other_info_like);
            }
            if ((dirtyFlags & 0x680L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.messageNoticeTimeField
                        viewModelMessageNoticeTimeField1 = viewModel.messageNoticeTimeField;
                    }
                    updateRegistration(7, viewModelMessageNoticeTimeField1);


                    if (viewModelMessageNoticeTimeField1 != null) {
                        // read ViewModel.messageNoticeTimeField.get()
                        viewModelMessageNoticeTimeFieldGet = viewModelMessageNoticeTimeField1.get();
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.messageContentField
                        viewModelMessageContentField1 = viewModel.messageContentField;
                    }
                    updateRegistration(8, viewModelMessageContentField1);


                    if (viewModelMessageContentField1 != null) {
                        // read ViewModel.messageContentField.get()
                        viewModelMessageContentFieldGet = viewModelMessageContentField1.get();
                    }
            }
        }
        // avatar and tvName share the lookOtherInfo holder, and rootLayout gets the itemClick
        // holder, so a tap on the name or avatar and a tap on the rest of the row reach different
        // view model methods.
        if ((dirtyFlags & 0x600L) != 0) {

            this.avatar.setOnClickListener(viewModelLookOtherInfoViewModelLookOtherInfoAndroidViewViewOnClickListenerNull);
            this.rootLayout.setOnClickListener(viewModelItemClickListenerAndroidViewViewOnClickListenerNull);
            this.tvName.setOnClickListener(viewModelLookOtherInfoViewModelLookOtherInfoAndroidViewViewOnClickListenerNull);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // Runs when the avatar URL changes or on a view model or full refresh; the numeric and
            // boolean arguments are passed to ViewBindingAdapter as they stand.
            ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelAvatarFieldGet, 0, false, 44, 44);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Set only on a full refresh, because callbackListener never changes and reads
            // mViewModel at click time, so a new view model needs no re-attachment.
            this.ivLike.setOnClickListener(callbackListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // ivLike gets both its drawable from stateBooleanField and its visibility from
            // isShowConcernField; the two are updated by separate dirty bits.
            ImageViewBindingAdapter.setImageDrawable(this.ivLike, viewModelStateBooleanDrawable);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            this.ivLike.setVisibility(viewModelIsShowConcernFieldViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Visibility and image content of sivImage are driven separately: isShowPicField here,
            // messageUrlField in the next step.
            this.sivImage.setVisibility(viewModelIsShowPicFieldJavaLangBooleanTrueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            ViewBindingAdapter.setRoundImage(this.sivImage, viewModelMessageUrlFieldGet, (Drawable) null, 4, 60, 60);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The content is a SpannableString passed straight through to the text view.
            TextViewBindingAdapter.setText(this.tvContent, viewModelMessageContentFieldGet);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.tvGoal, viewModelMessageTitleFieldGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.tvName, viewModelNickFieldGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(this.tvTime, viewModelMessageNoticeTimeFieldGet);
        }
    }

    /**
     * Only one numbered callback is created here (source id 1 on ivLike), so sourceId is not
     * checked. Copying mViewModel to a local means the null check and the focusUser call use the
     * same reference even if setViewModel runs at the same moment; with no view model the click
     * does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        InteractionMessageListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.focusUser();
        }
    }
    @NonNull
    public static ItemInteractionMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot follows the usual LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInteractionMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_interaction_message and builds this binding for the
        // layout's root view.
        return (ItemInteractionMessageBinding)DataBindingUtil.<ItemInteractionMessageBinding>inflate(inflater, R.layout.item_interaction_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemInteractionMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInteractionMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout params from a parent are not applied, and then goes
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_interaction_message, null, false), bindingComponent);
    }
    @NonNull
    public static ItemInteractionMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemInteractionMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of item_interaction_message carries this tag; any other view is rejected with a
        // RuntimeException naming the tag it had, before any view lookup happens.
        if (!"layout/item_interaction_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemInteractionMessageBinding(bindingComponent, view);
    }

    /**
     * Forwards a click to the held view model's itemClick and then reports the click to
     * SensorsDataAutoTrackHelper. setValue returns null for a null model, so executeBindings
     * passes null to the view instead of a holder with nothing to call.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private InteractionMessageListVM value;
        public OnClickListenerImpl1 setValue(InteractionMessageListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.itemClick(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same holder pattern as OnClickListenerImpl1, but it calls lookOtherInfo; executeBindings
     * attaches one instance to both avatar and tvName.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private InteractionMessageListVM value;
        public OnClickListenerImpl setValue(InteractionMessageListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The view model method runs before the click is reported to
            // SensorsDataAutoTrackHelper.
            this.value.lookOtherInfo(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
