/*
 * Binds the skill-image screen's views to a ModifySkillImageVM. It shows the avatar and video
 * images from two observable URL fields, shows or hides a reason panel, enables the login text
 * from an observable flag, and routes seven views' clicks to view-model methods. Changes reach the
 * views in two steps: setViewModel, or a change in a watched observable, only sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views tied to them. The four observables sit in registration slots 0 to 3, which
 * onFieldChange maps back to bits 0x1 to 0x8; 0x10 marks a new view model and 0x20 a full refresh.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivitySkillImageBinding extends ViewDataBinding {
    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by a binding tag, each paired with its slot in the
     * mapBindings array. Slots 10 to 13 are these views; slots 0 to 9 hold the views found through
     * the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 10);
        sViewsWithIds.put(R.id.ll_choose_tag_video, 11);
        sViewsWithIds.put(R.id.ll_choose, 12);
        sViewsWithIds.put(R.id.iv_head, 13);
    }

    /**
     * Source of every bound value and click target. With null, executeBindings passes null URLs to
     * setRoundImage, hides the reason panel, disables the login text and removes all seven click
     * listeners.
     */
    @Nullable
    private ModifySkillImageVM mViewModel;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final RelativeLayout llChoose;
    @NonNull
    public final RelativeLayout llChooseTagVideo;
    /**
     * Listener stubs are created on the first pass that has a view model and are reused
     * afterwards; each later pass only swaps the view model they forward to.
     */
    private OnClickListenerImpl mViewModelClickImageCenterAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClickVideoCenterAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelFinishtitleAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelClickLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelClickUploadVideoAndroidViewViewOnClickListener;
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    public final TextView reloadImage;
    @NonNull
    public final TextView reloadVideo;
    @NonNull
    public final RelativeLayout rlReason;
    @NonNull
    public final ImageView tagVideo;
    @NonNull
    public final CustomToolbar toolBar;
    @NonNull
    public final TextView tvHeadTitle;
    @NonNull
    public final TextView tvLogin;
    /**
     * Pending-update bits: 0x1 avatar URL, 0x2 submit-enabled flag, 0x4 has-reason flag, 0x8 video
     * URL, 0x10 new view model, 0x20 full refresh. Starting at -1 (all bits set) keeps
     * hasPendingBindings true until the first executeBindings, and every read and write of this
     * field holds the lock on this binding.
     */
    private long mDirtyFlags = -1L;

    public ActivitySkillImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 tells the base class how many observable slots to keep; it matches slots 0 to 3
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // Walks the view tree once and fills a 14-entry array; each cast below relies on the slot
        // holding a view of that exact type.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[5];
        // Clears the binding tag once the view is captured; views found by id, such as ivHead,
        // keep their tags.
        this.avatar.setTag(null);
        this.ivHead = (ImageView) bindings[13];
        this.ivRight = (ImageView) bindings[8];
        this.ivRight.setTag(null);
        this.llChoose = (RelativeLayout) bindings[12];
        this.llChooseTagVideo = (RelativeLayout) bindings[11];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.reloadImage = (TextView) bindings[3];
        this.reloadImage.setTag(null);
        this.reloadVideo = (TextView) bindings[1];
        this.reloadVideo.setTag(null);
        this.rlReason = (RelativeLayout) bindings[6];
        this.rlReason.setTag(null);
        this.tagVideo = (ImageView) bindings[2];
        this.tagVideo.setTag(null);
        this.toolBar = (CustomToolbar) bindings[10];
        this.tvHeadTitle = (TextView) bindings[7];
        this.tvHeadTitle.setTag(null);
        this.tvLogin = (TextView) bindings[9];
        this.tvLogin.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        this.setRootTag(root);
        // Schedules the first full bind; without it the views would stay empty until a field or
        // the view model changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings (0x30, 0x31,
                // 0x32, 0x34, 0x38, 0x3f) contains it, so every view is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work, and only executeBindings sets
            // the field back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the one setViewModel passes to notifyPropertyChanged. Any other id returns false
        // to tell the caller that this layout has no such variable.
        if (5 == variableId) {
            // A value of another type under id 5 fails this cast with ClassCastException.
            setViewModel((cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in the 0x30, 0x31, 0x32, 0x34 and 0x38 masks. The next pass therefore
            // re-reads all four observables, re-registers them against the new view model and
            // resets every click listener.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that variable 5 has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubmitEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsHasReason((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelVideoUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrlField(android.databinding.ObservableField<java.lang.String> ViewModelAvatarUrlField, int fieldId) {
        // An observable reports a change of its whole value with field id 0, and other ids are
        // ignored. For example, avatarUrlField.set(url) sets bit 0x1 here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(android.databinding.ObservableBoolean ViewModelIsSubmitEnabled, int fieldId) {
        // Same rule as the avatar handler; bit 0x2 later drives only tvLogin's enabled state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsHasReason(android.databinding.ObservableBoolean ViewModelIsHasReason, int fieldId) {
        // Bit 0x4 later drives only the reason panel's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoUrlField(android.databinding.ObservableField<java.lang.String> ViewModelVideoUrlField, int fieldId) {
        // Bit 0x8 later drives only the video thumbnail.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change that arrives during this pass
        // sets new bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarUrlFieldGet = null;
        boolean viewModelIsSubmitEnabledGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlField = null;
        java.lang.String viewModelVideoUrlFieldGet = null;
        OnClickListenerImpl1 viewModelClickVideoCenterAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean viewModelIsSubmitEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewModelVideoUrlField = null;
        OnClickListenerImpl viewModelClickImageCenterAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelFinishtitleAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelClickUploadAvatarAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelClickLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelClickUploadVideoAndroidViewViewOnClickListener = null;
        // Read once into a local so the whole pass works on one view model even if setViewModel
        // runs in the meantime.
        cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM viewModel = mViewModel;
        boolean viewModelIsHasReasonGet = false;
        android.databinding.ObservableBoolean viewModelIsHasReason = null;
        int viewModelIsHasReasonViewVISIBLEViewGONE = 0;

        // 0x3f covers all six input bits; if none is set, nothing is read and nothing below is
        // applied.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Listeners depend only on the view model itself, so they are rebuilt for a new view
            // model (0x10) or a full refresh (0x20), never for field changes.
            if ((dirtyFlags & 0x30L) != 0) {
                    // With no view model every listener local stays null, and the views lose their
                    // click handlers below.
                    if (viewModel != null) {
                        // read viewModel::clickImageCenter
                        if (mViewModelClickImageCenterAndroidViewViewOnClickListener == null) {
                            mViewModelClickImageCenterAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelClickImageCenterAndroidViewViewOnClickListener = mViewModelClickImageCenterAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickVideoCenter
                        if (mViewModelClickVideoCenterAndroidViewViewOnClickListener == null) {
                            mViewModelClickVideoCenterAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        }
                        viewModelClickVideoCenterAndroidViewViewOnClickListener = mViewModelClickVideoCenterAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::finishtitle
                        if (mViewModelFinishtitleAndroidViewViewOnClickListener == null) {
                            mViewModelFinishtitleAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                        }
                        viewModelFinishtitleAndroidViewViewOnClickListener = mViewModelFinishtitleAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickUploadAvatar
                        if (mViewModelClickUploadAvatarAndroidViewViewOnClickListener == null) {
                            mViewModelClickUploadAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                        }
                        viewModelClickUploadAvatarAndroidViewViewOnClickListener = mViewModelClickUploadAvatarAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickLogin
                        if (mViewModelClickLoginAndroidViewViewOnClickListener == null) {
                            mViewModelClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                        }
                        viewModelClickLoginAndroidViewViewOnClickListener = mViewModelClickLoginAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickUploadVideo
                        if (mViewModelClickUploadVideoAndroidViewViewOnClickListener == null) {
                            mViewModelClickUploadVideoAndroidViewViewOnClickListener = new OnClickListenerImpl5();
                        }
                        viewModelClickUploadVideoAndroidViewViewOnClickListener = mViewModelClickUploadVideoAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }


            // Also re-read on a new view model, because the field object itself belongs to that
            // view model.
            if ((dirtyFlags & 0x31L) != 0) {


                        // read viewModel.avatarUrlField
                        viewModelAvatarUrlField = viewModel != null ? viewModel.avatarUrlField : null;

                        // Moves slot 0's listener onto the current field and drops the old one.
                        // With null the slot is only cleared, and later avatar changes go unheard
                        // until the next view model arrives.
                        updateRegistration(0, viewModelAvatarUrlField);


                        if (viewModelAvatarUrlField != null) {
                            // read viewModel.avatarUrlField.get()
                            viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                        }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                        // read viewModel.isSubmitEnabled
                        viewModelIsSubmitEnabled = viewModel != null ? viewModel.isSubmitEnabled : null;

                        // Slot 1 follows the submit flag in the same way as slot 0.
                        updateRegistration(1, viewModelIsSubmitEnabled);


                        if (viewModelIsSubmitEnabled != null) {
                            // read viewModel.isSubmitEnabled.get()
                            viewModelIsSubmitEnabledGet = viewModelIsSubmitEnabled.get();
                        }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                        // read viewModel.isHasReason
                        viewModelIsHasReason = viewModel != null ? viewModel.isHasReason : null;

                        // Slot 2 follows the reason flag.
                        updateRegistration(2, viewModelIsHasReason);


                        if (viewModelIsHasReason != null) {
                            // read viewModel.isHasReason.get()
                            viewModelIsHasReasonGet = viewModelIsHasReason.get();
                        }
                    if((dirtyFlags & 0x34L) != 0) {
                        if(viewModelIsHasReasonGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.isHasReason.get() ? View.VISIBLE : View.GONE
                        viewModelIsHasReasonViewVISIBLEViewGONE = ((viewModelIsHasReasonGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {


                        // read viewModel.videoUrlField
                        viewModelVideoUrlField = viewModel != null ? viewModel.videoUrlField : null;

                        // Slot 3 follows the video URL field.
                        updateRegistration(3, viewModelVideoUrlField);


                        if (viewModelVideoUrlField != null) {
                            // read viewModel.videoUrlField.get()
                            viewModelVideoUrlFieldGet = viewModelVideoUrlField.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs for an avatar URL change, a new view model or a full refresh. A missing field
            // or view model passes a null URL along with the placeholder drawable.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.avatar, viewModelAvatarUrlFieldGet, getDrawableFromResource(avatar, R.drawable.shape_color_placeholder_r4), 4, 0, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // ivRight and tvHeadTitle share the finishtitle listener, so both react the same way.
            this.ivRight.setOnClickListener(viewModelFinishtitleAndroidViewViewOnClickListener);
            // mboundView4 has no public field, so its click handler can only be set here.
            this.mboundView4.setOnClickListener(viewModelClickImageCenterAndroidViewViewOnClickListener);
            this.reloadImage.setOnClickListener(viewModelClickUploadAvatarAndroidViewViewOnClickListener);
            this.reloadVideo.setOnClickListener(viewModelClickUploadVideoAndroidViewViewOnClickListener);
            this.tagVideo.setOnClickListener(viewModelClickVideoCenterAndroidViewViewOnClickListener);
            this.tvHeadTitle.setOnClickListener(viewModelFinishtitleAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(viewModelClickLoginAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The reason panel is VISIBLE only when isHasReason is true; a null view model or
            // field gives false, so the panel is GONE and takes no space.
            this.rlReason.setVisibility(viewModelIsHasReasonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The video thumbnail goes through the same adapter and placeholder as the avatar, but
            // with 0 where the avatar call passes 4.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.tagVideo, viewModelVideoUrlFieldGet, getDrawableFromResource(tagVideo, R.drawable.shape_color_placeholder_r4), 0, 0, 0);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null view model or field leaves this false, so the login text is disabled.
            this.tvLogin.setEnabled(viewModelIsSubmitEnabledGet);
        }
    }
    @NonNull
    public static ActivitySkillImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySkillImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySkillImageBinding)DataBindingUtil.<ActivitySkillImageBinding>inflate(inflater, R.layout.activity_skill_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySkillImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySkillImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_skill_image, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySkillImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySkillImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view is refused with a
        // RuntimeException before the constructor casts its children.
        if (!"layout/activity_skill_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySkillImageBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * View model the clicks are forwarded to; executeBindings updates it on each pass that
         * handles the 0x30 bits.
         */
        private cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value;
        /**
         * Returns null for a null view model, so the view is given no listener at all instead of
         * this stub.
         */
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            // Forwards to the view model first, then reports the click to
            // SensorsDataAutoTrackHelper.
            this.value.clickImageCenter(view); 
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Same pattern as the stub above; tagVideo's clicks go to clickVideoCenter.
         */
        private cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            this.value.clickVideoCenter(view); 
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        /**
         * Same pattern; ivRight and tvHeadTitle both use this stub to reach finishtitle.
         */
        private cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value;
        public OnClickListenerImpl2 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            this.value.finishtitle(view); 
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        /**
         * Same pattern; reloadImage's clicks go to clickUploadAvatar.
         */
        private cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value;
        public OnClickListenerImpl3 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            this.value.clickUploadAvatar(view); 
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        /**
         * Same pattern; tvLogin's clicks go to clickLogin, while isSubmitEnabled controls whether
         * tvLogin is enabled.
         */
        private cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value;
        public OnClickListenerImpl4 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            this.value.clickLogin(view); 
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        /**
         * Same pattern; reloadVideo's clicks go to clickUploadVideo.
         */
        private cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value;
        public OnClickListenerImpl5 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifySkillImageVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            this.value.clickUploadVideo(view); 
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

}
