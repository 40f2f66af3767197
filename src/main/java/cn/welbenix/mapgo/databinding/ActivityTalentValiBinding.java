/*
 * Binds the talent-verification layout's views to a TalentValiVM. Observable fields on the view
 * model drive the avatar and video thumbnails, the play-icon visibility, the location text, the
 * counter text and the submit button's enabled state, while clicks and text edits flow back to the
 * view model. Each observable change or view-model swap sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits and refreshes only the views whose mask
 * matches. The local observable slots 0 to 5 must stay in step between the updateRegistration
 * calls in executeBindings and the switch in onFieldChange.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.talent.TalentValiVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Implements OnClickListener.Listener so the two numbered callbacks built in the constructor route
 * their clicks into _internalCallbackOnClick.
 */
public class ActivityTalentValiBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The current view model, which may be null. In that case every value binds as null or false
     * and the view-model click listeners are cleared.
     */
    @Nullable
    private TalentValiVM mViewModel;
    /**
     * Cached listener objects, created on the first bind with a non-null view model and reused
     * afterwards. setValue only swaps the view model they forward to.
     */
    private ActivityTalentValiBinding.OnClickListenerImpl mViewModelClickImageCenterAndroidViewViewOnClickListener;
    private ActivityTalentValiBinding.OnClickListenerImpl3 mViewModelClickLoginAndroidViewViewOnClickListener;
    private ActivityTalentValiBinding.OnClickListenerImpl2 mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
    private ActivityTalentValiBinding.OnClickListenerImpl4 mViewModelClickUploadVideoAndroidViewViewOnClickListener;
    private ActivityTalentValiBinding.OnClickListenerImpl1 mViewModelClickVideoCenterAndroidViewViewOnClickListener;
    /**
     * Pending-change bits: 1 counter text, 2 avatar URL, 4 submit-enabled, 8 video URL, 16
     * play-icon visibility, 32 location, 64 view model replaced, 128 full invalidation. It starts
     * at -1 (all bits set) until the constructor's invalidateAll narrows it to 128.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final EditText edtServiceDis;
    @NonNull
    public final EditText edtServicePrice;
    @NonNull
    public final EditText edtServiceRemark;
    @NonNull
    public final RelativeLayout llChooseTagVideo;
    /**
     * Numbered callbacks: mCallback121 carries source id 1 and goes on mboundView1, mCallback122
     * carries source id 2 and goes on mboundView9. Both resolve the view model only when clicked.
     */
    @Nullable
    private final View.OnClickListener mCallback122;
    @Nullable
    private final View.OnClickListener mCallback121;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final TextView reloadImage;
    @NonNull
    public final TextView reloadVideo;
    @NonNull
    public final ImageView tagVideo;
    @NonNull
    public final CustomToolbar toolBar;
    @NonNull
    public final TextView tvLogin;
    @NonNull
    public final TextView tvNumberof;
    @NonNull
    public final TextView tvSkillRemark;

    public ActivityTalentValiBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the number of observable slots this binding can register, matching slots 0 to 5
        // used by updateRegistration.
        super(bindingComponent, root, 6);
        // Collects the 17 views of the layout into an array indexed by binding position. The three
        // id-only views at 14 to 16 are found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[6];
        // Clearing the tag removes the marker used to find the view for binding. The views found
        // by id (positions 14, 15 and 16) keep their tags.
        this.avatar.setTag(null);
        this.edtServiceDis = (EditText) bindings[10];
        this.edtServiceDis.setTag(null);
        this.edtServicePrice = (EditText) bindings[8];
        this.edtServicePrice.setTag(null);
        this.edtServiceRemark = (EditText) bindings[11];
        this.edtServiceRemark.setTag(null);
        // llChooseTagVideo, toolBar and tvSkillRemark are only exposed as fields; no binding
        // expression in executeBindings updates them.
        this.llChooseTagVideo = (RelativeLayout) bindings[15];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.reloadImage = (TextView) bindings[7];
        this.reloadImage.setTag(null);
        this.reloadVideo = (TextView) bindings[3];
        this.reloadVideo.setTag(null);
        this.tagVideo = (ImageView) bindings[2];
        this.tagVideo.setTag(null);
        this.toolBar = (CustomToolbar) bindings[14];
        this.tvLogin = (TextView) bindings[13];
        this.tvLogin.setTag(null);
        this.tvNumberof = (TextView) bindings[12];
        this.tvNumberof.setTag(null);
        this.tvSkillRemark = (TextView) bindings[16];
        // Stores this binding on the root so DataBindingUtil can later retrieve it from the view.
        this.setRootTag(root);
        this.mCallback122 = new OnClickListener(this, 2);
        this.mCallback121 = new OnClickListener(this, 1);
        // Schedules the first full bind; nothing from the view model reaches the views until
        // executeBindings runs.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs 128. Bit 128 is part of every mask in executeBindings, so a
            // full pass already refreshes whatever any other pending bit would.
            this.mDirtyFlags = 128L;
        }

        this.requestRebind();
    }

    /**
     * True while any change bit is waiting for executeBindings to clear it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 5, the view model, is accepted. Any other id returns false so the caller
     * knows this layout has no such variable. A value for id 5 that is not a TalentValiVM fails
     * the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setViewModel((TalentValiVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable TalentValiVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 64 appears in every field mask, so replacing the view model re-reads all six
            // observables and re-registers their listeners against the new instance.
            this.mDirtyFlags |= 64L;
        }

        // Tells observers of this binding that variable 5 changed, then asks for a rebind.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public TalentValiVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot passed to
     * updateRegistration, so each cast here must match the type registered in that slot. Returning
     * true means a rebind is needed.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelTvnumberof((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelAvatarUrlField((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelIsSubmitEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return this.onChangeViewModelVideoUrlField((ObservableField) object, fieldId);
            case 4:
                return this.onChangeViewModelIsShowPlay((ObservableField) object, fieldId);
            case 5:
                return this.onChangeViewModelLocationField((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a whole-object notification (fieldId 0) marks bit 1; any other property id returns
     * false and leaves the counter untouched. The five handlers below follow the same rule with
     * bits 2, 4, 8, 16 and 32.
     */
    private boolean onChangeViewModelTvnumberof(ObservableField<String> ViewModelTvnumberof, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAvatarUrlField(ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsSubmitEnabled(ObservableBoolean ViewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelVideoUrlField(ObservableField<String> ViewModelVideoUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsShowPlay(ObservableField<Boolean> ViewModelIsShowPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLocationField(ObservableField<String> ViewModelLocationField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Applies pending changes on the pass that requestRebind schedules. Each view is touched only
     * when its mask shares a bit with the snapshot. For example, a counter-only change sets 1, so
     * 1 & 193 is non-zero and tvNumberof updates, while 1 & 194 is zero and the avatar is skipped.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot and clears it under the lock. Changes arriving mid-bind therefore set
        // fresh bits and trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The locals default to null or false, and those defaults are what the views receive when
        // the view model is null.
        TalentValiVM viewModel = this.mViewModel;
        String viewModelTvnumberofGet = null;
        ActivityTalentValiBinding.OnClickListenerImpl androidViewViewOnClickListener = null;
        ActivityTalentValiBinding.OnClickListenerImpl1 androidViewViewOnClickListener1 = null;
        ReplyCommand textChangedCommand = null;
        ActivityTalentValiBinding.OnClickListenerImpl2 androidViewViewOnClickListener2 = null;
        ReplyCommand nickNameChangedCommand = null;
        ActivityTalentValiBinding.OnClickListenerImpl3 androidViewViewOnClickListener3 = null;
        ActivityTalentValiBinding.OnClickListenerImpl4 androidViewViewOnClickListener4 = null;
        String viewModelAvatarUrlFieldGet = null;
        boolean viewModelIsSubmitEnabledGet = false;
        String viewModelVideoUrlFieldGet = null;
        boolean viewModelIsShowPlayGet = false;
        String viewModelLocationFieldGet = null;

        // 255 covers all eight bits, so this holds for every non-empty snapshot.
        if ((dirtyFlags & 255L) != 0L) {
            if ((dirtyFlags & 193L) != 0L) {
                ObservableField<String> tvnumberof;
                if (viewModel != null) {
                    tvnumberof = viewModel.tvnumberof;
                } else {
                    tvnumberof = null;
                }

                // Registering slot 0 with the current field, or with null, replaces any listener
                // on a previous view model's field. Old instances then stop triggering rebinds.
                this.updateRegistration(0, tvnumberof);
                if (tvnumberof != null) {
                    viewModelTvnumberofGet = tvnumberof.get();
                }
            }

            // Listeners and text commands depend only on which view model is set. They are
            // recomputed on bit 64 or 128 and never on field changes.
            if ((dirtyFlags & 192L) != 0L && viewModel != null) {
                ActivityTalentValiBinding.OnClickListenerImpl imageCenterListener;
                if (this.mViewModelClickImageCenterAndroidViewViewOnClickListener == null) {
                    this.mViewModelClickImageCenterAndroidViewViewOnClickListener
                            = new ActivityTalentValiBinding.OnClickListenerImpl();
                    imageCenterListener = this.mViewModelClickImageCenterAndroidViewViewOnClickListener;
                } else {
                    imageCenterListener = this.mViewModelClickImageCenterAndroidViewViewOnClickListener;
                }

                // setValue points the cached listener at the current view model and returns it. It
                // would return null only for a null view model, which the check above already
                // excludes.
                androidViewViewOnClickListener = imageCenterListener.setValue((TalentValiVM) viewModel);
                ActivityTalentValiBinding.OnClickListenerImpl1 videoCenterListener;
                if (this.mViewModelClickVideoCenterAndroidViewViewOnClickListener == null) {
                    this.mViewModelClickVideoCenterAndroidViewViewOnClickListener
                            = new ActivityTalentValiBinding.OnClickListenerImpl1();
                    videoCenterListener = this.mViewModelClickVideoCenterAndroidViewViewOnClickListener;
                } else {
                    videoCenterListener = this.mViewModelClickVideoCenterAndroidViewViewOnClickListener;
                }

                androidViewViewOnClickListener1 = videoCenterListener.setValue((TalentValiVM) viewModel);
                // Plain fields are read once per view-model change. Reassigning textChangedCommand
                // or nickNameChangedCommand later on the same view model is not picked up until a
                // full or view-model rebind.
                textChangedCommand = viewModel.textChangedCommand;
                ActivityTalentValiBinding.OnClickListenerImpl2 uploadAvatarListener;
                if (this.mViewModelClickUploadAvatarAndroidViewViewOnClickListener == null) {
                    this.mViewModelClickUploadAvatarAndroidViewViewOnClickListener
                            = new ActivityTalentValiBinding.OnClickListenerImpl2();
                    uploadAvatarListener = this.mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
                } else {
                    uploadAvatarListener = this.mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
                }

                androidViewViewOnClickListener2 = uploadAvatarListener.setValue((TalentValiVM) viewModel);
                nickNameChangedCommand = viewModel.nickNameChangedCommand;
                ActivityTalentValiBinding.OnClickListenerImpl3 loginListener;
                if (this.mViewModelClickLoginAndroidViewViewOnClickListener == null) {
                    this.mViewModelClickLoginAndroidViewViewOnClickListener
                            = new ActivityTalentValiBinding.OnClickListenerImpl3();
                    loginListener = this.mViewModelClickLoginAndroidViewViewOnClickListener;
                } else {
                    loginListener = this.mViewModelClickLoginAndroidViewViewOnClickListener;
                }

                androidViewViewOnClickListener3 = loginListener.setValue((TalentValiVM) viewModel);
                ActivityTalentValiBinding.OnClickListenerImpl4 uploadVideoListener;
                if (this.mViewModelClickUploadVideoAndroidViewViewOnClickListener == null) {
                    this.mViewModelClickUploadVideoAndroidViewViewOnClickListener
                            = new ActivityTalentValiBinding.OnClickListenerImpl4();
                    uploadVideoListener = this.mViewModelClickUploadVideoAndroidViewViewOnClickListener;
                } else {
                    uploadVideoListener = this.mViewModelClickUploadVideoAndroidViewViewOnClickListener;
                }

                androidViewViewOnClickListener4 = uploadVideoListener.setValue((TalentValiVM) viewModel);
            }

            if ((dirtyFlags & 194L) != 0L) {
                ObservableField<String> avatarUrlField;
                if (viewModel != null) {
                    avatarUrlField = viewModel.avatarUrlField;
                } else {
                    avatarUrlField = null;
                }

                this.updateRegistration(1, avatarUrlField);
                if (avatarUrlField != null) {
                    viewModelAvatarUrlFieldGet = avatarUrlField.get();
                }
            }

            if ((dirtyFlags & 196L) != 0L) {
                ObservableBoolean isSubmitEnabled;
                if (viewModel != null) {
                    isSubmitEnabled = viewModel.isSubmitEnabled;
                } else {
                    isSubmitEnabled = null;
                }

                this.updateRegistration(2, isSubmitEnabled);
                if (isSubmitEnabled != null) {
                    viewModelIsSubmitEnabledGet = isSubmitEnabled.get();
                }
            }

            if ((dirtyFlags & 200L) != 0L) {
                ObservableField<String> videoUrlField;
                if (viewModel != null) {
                    videoUrlField = viewModel.videoUrlField;
                } else {
                    videoUrlField = null;
                }

                this.updateRegistration(3, videoUrlField);
                if (videoUrlField != null) {
                    viewModelVideoUrlFieldGet = videoUrlField.get();
                }
            }

            if ((dirtyFlags & 208L) != 0L) {
                ObservableField<Boolean> isShowPlay;
                if (viewModel != null) {
                    isShowPlay = viewModel.isShowPlay;
                } else {
                    isShowPlay = null;
                }

                this.updateRegistration(4, isShowPlay);
                Boolean isShowPlayValue = null;
                if (isShowPlay != null) {
                    isShowPlayValue = isShowPlay.get();
                }

                // safeUnbox turns a null Boolean, from an unset field or a null view model, into
                // false.
                viewModelIsShowPlayGet = ViewDataBinding.safeUnbox(isShowPlayValue);
            }

            if ((dirtyFlags & 224L) != 0L) {
                ObservableField<String> locationField;
                if (viewModel != null) {
                    locationField = viewModel.locationField;
                } else {
                    locationField = null;
                }

                this.updateRegistration(5, locationField);
                if (locationField != null) {
                    viewModelLocationFieldGet = locationField.get();
                }
            }
        }

        // Passes the avatar URL, the upload-image drawable and three fixed arguments to the
        // project's round-image adapter.
        if ((dirtyFlags & 194L) != 0L) {
            ViewBindingAdapter.setRoundImage(this.avatar, viewModelAvatarUrlFieldGet, getDrawableFromResource(this.avatar, R.drawable.icon_upload_image), 2, 0, 0);
        }

        // Pushes the location text into the distance field. TextViewBindingAdapter.setText skips
        // the write when the text already matches, so typing is not disturbed by an echo of the
        // same value.
        if ((dirtyFlags & 224L) != 0L) {
            TextViewBindingAdapter.setText(this.edtServiceDis, viewModelLocationFieldGet);
        }

        // The distance and price fields both report edits through nickNameChangedCommand, and the
        // remark field through textChangedCommand. With a null view model all three get a null
        // command and the click listeners below are cleared.
        if ((dirtyFlags & 192L) != 0L) {
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtServiceDis, nickNameChangedCommand, (List) null);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtServicePrice, nickNameChangedCommand, (List) null);
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtServiceRemark, textChangedCommand, (List) null);
            this.mboundView5.setOnClickListener(androidViewViewOnClickListener);
            this.reloadImage.setOnClickListener(androidViewViewOnClickListener2);
            this.reloadVideo.setOnClickListener(androidViewViewOnClickListener4);
            this.tagVideo.setOnClickListener(androidViewViewOnClickListener1);
            this.tvLogin.setOnClickListener(androidViewViewOnClickListener3);
        }

        // These two callbacks look up mViewModel on each click. They are therefore set only on
        // full invalidation and keep working across view-model swaps without rebinding.
        if ((dirtyFlags & 128L) != 0L) {
            this.mboundView1.setOnClickListener(this.mCallback121);
            this.mboundView9.setOnClickListener(this.mCallback122);
        }

        // Shows or hides the play icon from isShowPlay, with null counting as false.
        if ((dirtyFlags & 208L) != 0L) {
            ViewBindingAdapter.setVisibility(this.mboundView4, viewModelIsShowPlayGet);
        }

        // Same round-image call as the avatar, using the video URL and the upload-video drawable.
        if ((dirtyFlags & 200L) != 0L) {
            ViewBindingAdapter.setRoundImage(this.tagVideo, viewModelVideoUrlFieldGet, getDrawableFromResource(this.tagVideo, R.drawable.icon_upload_video), 2, 0, 0);
        }

        // The submit button stays disabled when the view model or its flag is missing, since the
        // local defaults to false.
        if ((dirtyFlags & 196L) != 0L) {
            this.tvLogin.setEnabled(viewModelIsSubmitEnabledGet);
        }

        // The counter text becomes null when the view model or its field is null.
        if ((dirtyFlags & 193L) != 0L) {
            TextViewBindingAdapter.setText(this.tvNumberof, viewModelTvnumberofGet);
        }

    }

    /**
     * Dispatches the numbered callbacks: source 1 from mboundView1 calls clickExcemple, and source
     * 2 from mboundView9 calls clickServerArea. A click with no view model set is ignored, and any
     * other source id has no effect.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        TalentValiVM viewModel;
        boolean viewModelNotNull;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickExcemple();
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.clickServerArea();
                }
        }

    }

    /**
     * The inflate variants without a component use the default DataBindingComponent.
     */
    @NonNull
    public static ActivityTalentValiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTalentValiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil so the view can be attached to root when attachToRoot
        // is true.
        return (ActivityTalentValiBinding) DataBindingUtil.<ActivityTalentValiBinding>inflate(inflater, R.layout.activity_talent_vali, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTalentValiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTalentValiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, never attaches, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.activity_talent_vali, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTalentValiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's root marker and throws with the actual tag,
     * so views from a different layout are never mapped into this binding.
     */
    @NonNull
    public static ActivityTalentValiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_talent_vali_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActivityTalentValiBinding(bindingComponent, view);
        }
    }

    static {
        // There are no included layouts. The three ids below are views reachable only by id,
        // mapped to binding positions 14, 15 and 16.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 14);
        sViewsWithIds.put(R.id.ll_choose_tag_video, 15);
        sViewsWithIds.put(R.id.tv_skill_remark, 16);
    }

    /**
     * Forwards video-upload clicks from reloadVideo to the view model held by setValue, then
     * reports the click to the analytics tracker. executeBindings attaches it only after setValue
     * with a non-null view model.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private TalentValiVM value;

        public ActivityTalentValiBinding.OnClickListenerImpl4 setValue(TalentValiVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the view's listener
            // instead of attaching one with nothing to forward to.
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.clickUploadVideo(arg0);
            // The tracking call runs after the view-model handler, so an exception thrown by the
            // handler skips it.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding tvLogin clicks to clickLogin.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private TalentValiVM value;

        public ActivityTalentValiBinding.OnClickListenerImpl3 setValue(TalentValiVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.clickLogin(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding reloadImage clicks to clickUploadAvatar.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TalentValiVM value;

        public ActivityTalentValiBinding.OnClickListenerImpl2 setValue(TalentValiVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.clickUploadAvatar(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding tagVideo clicks to clickVideoCenter.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TalentValiVM value;

        public ActivityTalentValiBinding.OnClickListenerImpl1 setValue(TalentValiVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.clickVideoCenter(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    /**
     * Same pattern, forwarding mboundView5 clicks to clickImageCenter.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TalentValiVM value;

        public ActivityTalentValiBinding.OnClickListenerImpl setValue(TalentValiVM value) {
            this.value = value;
            return value == null ? null : this;
        }

        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.clickImageCenter(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
