/*
 * Binds the activity_modify_real layout to a ModifyRealVM, keeping two images, a login enabled
 * state, a text watcher and five click targets in step with it. Three observables of the view
 * model (avatarUrlField, isSubmitEnabled, videoUrlField) are registered under local ids 0 to 2.
 * Their change callbacks set dirty bits 0x1, 0x2 and 0x4, setViewModel sets 0x8, and invalidateAll
 * sets 0x10. executeBindings takes and clears the bits, reads from the view model only the values
 * whose masks match, and then writes them into the views. Click listeners are small reusable
 * objects holding the current view model; each forwards to one view model method and then reports
 * the click to the analytics auto-track helper.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import java.util.List;

public class ActivityModifyRealBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-only views sit at slots 8 to 11. Slots 0 to 7 hold the root and the views that carry
        // bound expressions, and the constructor reads them by index.
        sViewsWithIds.put(R.id.tool_bar, 8);
        sViewsWithIds.put(R.id.ll_choose, 9);
        sViewsWithIds.put(R.id.rl_reason, 10);
        sViewsWithIds.put(R.id.iv_head, 11);
    }
    // views
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final EditText edtServiceDis;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final LinearLayout llChoose;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RelativeLayout uploadAvatarLayout;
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
    // variables
    @Nullable
    private ModifyRealVM mViewModel;
    // listeners
    private ActivityModifyRealBinding.OnClickListenerImpl mViewModelClickUploadSecondAndroidViewViewOnClickListener;
    private ActivityModifyRealBinding.OnClickListenerImpl2 mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
    private ActivityModifyRealBinding.OnClickListenerImpl3 mViewModelClickLoginAndroidViewViewOnClickListener;
    private ActivityModifyRealBinding.OnClickListenerImpl1 mViewModelFinishtitleAndroidViewViewOnClickListener;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    public ActivityModifyRealBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 tells the base class there are three observable slots: local ids 0, 1 and 2, which
        // updateRegistration fills and onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        // 12 slots, indices 0 through 11, which is one past the highest id-only slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[3];
        // The tag used to locate this view during mapping is cleared once the view has been
        // captured; the same applies to each view below that clears its tag.
        this.avatar.setTag(null);
        this.edtServiceDis = (EditText) bindings[1];
        this.edtServiceDis.setTag(null);
        this.ivHead = (ImageView) bindings[11];
        this.ivRight = (ImageView) bindings[6];
        this.ivRight.setTag(null);
        this.llChoose = (LinearLayout) bindings[9];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uploadAvatarLayout = (RelativeLayout) bindings[2];
        this.uploadAvatarLayout.setTag(null);
        this.rlReason = (RelativeLayout) bindings[10];
        this.tagVideo = (ImageView) bindings[4];
        this.tagVideo.setTag(null);
        this.toolBar = (CustomToolbar) bindings[8];
        this.tvHeadTitle = (TextView) bindings[5];
        this.tvHeadTitle.setTag(null);
        this.tvLogin = (TextView) bindings[7];
        this.tvLogin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the all-bit: with it set, every mask tested in executeBindings (0x18,
                // 0x19, 0x1a, 0x1c) matches, so the whole layout is refreshed. The assignment
                // drops other pending bits, which 0x10 covers anyway.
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
        // 5 is the viewModel variable id. Any other id leaves the binding untouched and returns
        // false.
        if (5 == variableId) {
            setViewModel((ModifyRealVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ModifyRealVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is part of every mask tested in executeBindings. Swapping the view model
            // therefore re-reads all three observables and rebinds the listeners and the text
            // watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ModifyRealVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration. A true
        // return tells the base class that a rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrlField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubmitEnabled((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelVideoUrlField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrlField(ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
        // Other property ids are ignored and return false, so they trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(ObservableBoolean ViewModelIsSubmitEnabled, int fieldId) {
        // Bit 0x2 is read back through mask 0x1a, which refreshes only the enabled state of
        // tvLogin.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoUrlField(ObservableField<String> ViewModelVideoUrlField, int fieldId) {
        // Bit 0x4 is read back through mask 0x1c, which reloads only the tagVideo image.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means a field change during this pass sets a new
            // bit and causes another pass, rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarUrlFieldGet = null;
        java.lang.String viewModelVideoUrlFieldGet = null;
        cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM viewModel = mViewModel;
        ReplyCommand<String> viewModelNickNameChangedCommand = null;
        ActivityModifyRealBinding.OnClickListenerImpl viewModelClickUploadSecondAndroidViewViewOnClickListener = null;
        ActivityModifyRealBinding.OnClickListenerImpl1 viewModelFinishtitleAndroidViewViewOnClickListener = null;
        ActivityModifyRealBinding.OnClickListenerImpl2 viewModelClickUploadAvatarAndroidViewViewOnClickListener = null;
        ActivityModifyRealBinding.OnClickListenerImpl3 viewModelClickLoginAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean viewModelIsSubmitEnabled = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlField = null;
        android.databinding.ObservableField<java.lang.String> viewModelVideoUrlField = null;
        boolean viewModelIsSubmitEnabledBoolean = false;

        // 0x1f is the union of all five bits. With no bits set, every read from the view model is
        // skipped, and the view updates below match no mask.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x18 is the view-model bit 0x8 plus the all-bit 0x10. Listeners and the nickname
                // command depend only on which view model is bound, not on its observable fields.
                if ((dirtyFlags & 0x18L) != 0) {
                        // With a null view model these locals stay null, so the views below
                        // receive null listeners and a null command, which replaces the earlier
                        // handlers.
                        if (viewModel != null) {
                            // listener instances are created once and reused
                            if (mViewModelClickUploadSecondAndroidViewViewOnClickListener == null) {
                                mViewModelClickUploadSecondAndroidViewViewOnClickListener = new ActivityModifyRealBinding.OnClickListenerImpl();
                            }
                            // setValue re-points the shared instance at the current view model and
                            // returns it, or returns null when given null.
                            viewModelClickUploadSecondAndroidViewViewOnClickListener = mViewModelClickUploadSecondAndroidViewViewOnClickListener.setValue(viewModel);

                            if (mViewModelFinishtitleAndroidViewViewOnClickListener == null) {
                                mViewModelFinishtitleAndroidViewViewOnClickListener = new ActivityModifyRealBinding.OnClickListenerImpl1();
                            }
                            viewModelFinishtitleAndroidViewViewOnClickListener = mViewModelFinishtitleAndroidViewViewOnClickListener.setValue(viewModel);

                            if (mViewModelClickUploadAvatarAndroidViewViewOnClickListener == null) {
                                mViewModelClickUploadAvatarAndroidViewViewOnClickListener = new ActivityModifyRealBinding.OnClickListenerImpl2();
                            }
                            viewModelClickUploadAvatarAndroidViewViewOnClickListener = mViewModelClickUploadAvatarAndroidViewViewOnClickListener.setValue(viewModel);

                            viewModelNickNameChangedCommand = viewModel.nickNameChangedCommand;

                            if (mViewModelClickLoginAndroidViewViewOnClickListener == null) {
                                mViewModelClickLoginAndroidViewViewOnClickListener = new ActivityModifyRealBinding.OnClickListenerImpl3();
                            }
                            viewModelClickLoginAndroidViewViewOnClickListener = mViewModelClickLoginAndroidViewViewOnClickListener.setValue(viewModel);
                        }
                }
                // 0x19 is field bit 0x1 plus the view-model and all bits. For example,
                // avatarUrlField.set gives dirty 0x1: 0x1 & 0x19 = 0x1, so this block and the
                // avatar update run, while 0x1 & 0x18 = 0, so the listeners are left alone.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            viewModelAvatarUrlField = viewModel.avatarUrlField;
                        }
                        // Moves registration slot 0 to the current field object, or clears it when
                        // the field is null, so later set calls on that object reach
                        // onFieldChange.
                        updateRegistration(0, viewModelAvatarUrlField);

                        if (viewModelAvatarUrlField != null) {
                            viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            viewModelIsSubmitEnabled = viewModel.isSubmitEnabled;
                        }
                        // Slot 1 observes isSubmitEnabled. With no view model or no field, the
                        // boolean stays false and tvLogin ends up disabled.
                        updateRegistration(1, viewModelIsSubmitEnabled);

                        if (viewModelIsSubmitEnabled != null) {
                            viewModelIsSubmitEnabledBoolean = viewModelIsSubmitEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            viewModelVideoUrlField = viewModel.videoUrlField;
                        }
                        // Slot 2 observes videoUrlField, so a change to it marks bit 0x4.
                        updateRegistration(2, viewModelVideoUrlField);

                        if (viewModelVideoUrlField != null) {
                            viewModelVideoUrlFieldGet = viewModelVideoUrlField.get();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Loads the avatar URL through the custom adapter, passing verify_start as the
            // drawable argument and null as the last one. A null URL is passed through unchanged.
            ViewBindingAdapter.setImage(this.avatar, viewModelAvatarUrlFieldGet, getDrawableFromResource(avatar, R.drawable.verify_start), (Drawable) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Attaches the nickname command as the text watcher of edtServiceDis; the list
            // argument is null.
            ViewBindingAdapter.setOnTextWatcher(this.edtServiceDis, viewModelNickNameChangedCommand, (List) null);
            // ivRight and tvHeadTitle share the finishtitle listener, so tapping either one runs
            // the same view model action.
            this.ivRight.setOnClickListener(viewModelFinishtitleAndroidViewViewOnClickListener);
            this.uploadAvatarLayout.setOnClickListener(viewModelClickUploadAvatarAndroidViewViewOnClickListener);
            // tagVideo gets its click listener here and its image separately below, under mask
            // 0x1c.
            this.tagVideo.setOnClickListener(viewModelClickUploadSecondAndroidViewViewOnClickListener);
            this.tvHeadTitle.setOnClickListener(viewModelFinishtitleAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(viewModelClickLoginAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Loads the video URL into tagVideo, passing verify_end as the drawable argument.
            ViewBindingAdapter.setImage(this.tagVideo, viewModelVideoUrlFieldGet, getDrawableFromResource(tagVideo, R.drawable.verify_end), (Drawable) null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for bit 0x2 as well as on a view model swap, so the login enabled state follows
            // isSubmitEnabled.
            this.tvLogin.setEnabled(viewModelIsSubmitEnabledBoolean);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM value;
        public cn.welbenix.mapgo.databinding.ActivityModifyRealBinding.OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM value) {
            this.value = value;
            // Returning null for a null value lets the caller pass a null listener to the view, so
            // views are not left holding a listener with no target.
            return value == null ? null : this;
        }
        @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to clickUploadSecond, then reports the click to the
            // auto-track helper. The report happens only after the view model call returns.
            value.clickUploadSecond(arg0);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM value;
        public cn.welbenix.mapgo.databinding.ActivityModifyRealBinding.OnClickListenerImpl2 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to clickUploadAvatar; it is attached to uploadAvatarLayout.
            value.clickUploadAvatar(arg0);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM value;
        public cn.welbenix.mapgo.databinding.ActivityModifyRealBinding.OnClickListenerImpl3 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to clickLogin; it is attached to tvLogin, whose enabled state follows
            // isSubmitEnabled.
            value.clickLogin(arg0);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM value;
        public cn.welbenix.mapgo.databinding.ActivityModifyRealBinding.OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.activity.talent.ModifyRealVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to finishtitle for both ivRight and tvHeadTitle.
            value.finishtitle(arg0);
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    @NonNull
    public static ActivityModifyRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the activity_modify_real layout, creates this binding for it,
        // and attaches the view to root only when attachToRoot is true.
        return (ActivityModifyRealBinding)DataBindingUtil.<ActivityModifyRealBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_modify_real, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyRealBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyRealBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is left unattached, then binds it; the tag check in
        // bind still applies.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_modify_real, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyRealBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyRealBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout's marker; any other view makes bind throw a
        // RuntimeException that includes the tag it found.
        if (!"layout/activity_modify_real_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyRealBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarUrlField
        flag 1 (0x2L): viewModel.isSubmitEnabled
        flag 2 (0x4L): viewModel.videoUrlField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
