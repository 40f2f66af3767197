/*
 * Binds the views of the activity_verify_two layout to a VerifiedTwoVM. It records which
 * view-model values changed in a bit mask and, on each rebind, pushes only the affected values
 * into the views. The constructor maps the view tree once and then calls invalidateAll, so the
 * first pass updates every view. Later changes arrive through setViewModel, or through
 * onFieldChange when one of three observed fields fires; each sets a bit under the object lock.
 * executeBindings then takes and clears the mask, re-registers the observables it reads, and
 * updates two images, a text watcher, two click listeners and the enabled state of tvLogin.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.talent.VerifiedTwoVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ActivityVerifyTwoBinding extends ViewDataBinding {
    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here have no bound values and are found by id into slots 6 to 10. Slots 0 to 5
     * hold the views that receive values, and the constructor resets their tags to null after
     * mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.rl_back, 8);
        sViewsWithIds.put(R.id.view1, 9);
        sViewsWithIds.put(R.id.view2, 10);
    }

    
    @NonNull
    public final ImageView avatar;
    
    @NonNull
    public final EditText edtServiceDis;
    
    @NonNull
    public final ImageView ivHead;
    
    @NonNull
    public final RelativeLayout rlBack;
    
    @NonNull
    public final RelativeLayout rlFont;
    
    @NonNull
    public final ImageView tagVideo;
    
    @NonNull
    public final CustomToolbar toolBar;
    
    @NonNull
    public final TextView tvLogin;
    
    @NonNull
    public final TextView view1;
    
    @NonNull
    public final View view2;
    
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * Both listeners are cached in fields, so every rebind reuses the same instance and only swaps
     * the view model it calls.
     */
    private OnClickListenerImpl mViewModelClickUploadSecondAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
    
    @Nullable
    private VerifiedTwoVM mViewModel;
    
    /**
     * Bits: 0x1 avatarUrlField, 0x2 isSubmitEnabled, 0x4 videoUrlField, 0x8 view model replaced,
     * 0x10 full invalidation. The field starts at -1 (all bits set) until the constructor's
     * invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;
    
    public ActivityVerifyTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots; ids 0 to 2 match updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3);
        // The 11 covers binding slots 0 to 10, both the tagged views and the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[2];
        this.avatar.setTag(null);
        this.edtServiceDis = (EditText) bindings[4];
        this.edtServiceDis.setTag(null);
        this.ivHead = (ImageView) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBack = (RelativeLayout) bindings[8];
        this.rlFont = (RelativeLayout) bindings[1];
        this.rlFont.setTag(null);
        this.tagVideo = (ImageView) bindings[3];
        this.tagVideo.setTag(null);
        this.toolBar = (CustomToolbar) bindings[6];
        this.tvLogin = (TextView) bindings[5];
        this.tvLogin.setTag(null);
        this.view1 = (TextView) bindings[9];
        this.view2 = (View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Every mask tested in executeBindings includes 0x10, so this one bit refreshes
                // all views on the next pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model; any other id is refused and reported by returning
        // false.
        if (5 == variableId) {
            setViewModel((VerifiedTwoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VerifiedTwoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is also in every mask in executeBindings, so a new view model (or null)
            // re-reads all fields and resets every listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public VerifiedTwoVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument passed to updateRegistration: 0 for avatarUrlField, 1
        // for isSubmitEnabled, 2 for videoUrlField. Unknown ids return false.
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
        // Only fieldId 0 (the observable's own value) marks the bit. Returning true tells the base
        // class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitEnabled(ObservableBoolean ViewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVideoUrlField(ObservableField<String> ViewModelVideoUrlField, int fieldId) {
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
        // Copying and clearing under the lock means a change that arrives during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelAvatarUrlFieldGet = null;
        boolean viewModelIsSubmitEnabledGet = false;
        String viewModelVideoUrlFieldGet = null;
        ReplyCommand<String> viewModelNickNameChangedCommand = null;
        VerifiedTwoVM viewModel = mViewModel;
        OnClickListenerImpl viewModelClickUploadSecondAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelClickUploadAvatarAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelVideoUrlField = null;
        ObservableBoolean viewModelIsSubmitEnabled = null;
        ObservableField<String> viewModelAvatarUrlField = null;

        // 0x1f is the union of all five bits; with none set, no view-model value is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x18 means view model replaced or full invalidation. The listeners and the text
            // command depend only on which view model is held, not on its observable fields.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read mViewModelClickUploadSecondAndroidViewViewOnClickListener
                    viewModelClickUploadSecondAndroidViewViewOnClickListener = mViewModelClickUploadSecondAndroidViewViewOnClickListener;
                    if (viewModelClickUploadSecondAndroidViewViewOnClickListener == null) {
                        // is null, create new
                        viewModelClickUploadSecondAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mViewModelClickUploadSecondAndroidViewViewOnClickListener = viewModelClickUploadSecondAndroidViewViewOnClickListener;
                    }
                    // assign value to listener name and check for null
                    viewModelClickUploadSecondAndroidViewViewOnClickListener = viewModelClickUploadSecondAndroidViewViewOnClickListener.setValue(viewModel);


                    // read mViewModelClickUploadAvatarAndroidViewViewOnClickListener
                    viewModelClickUploadAvatarAndroidViewViewOnClickListener = mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
                    if (viewModelClickUploadAvatarAndroidViewViewOnClickListener == null) {
                        // is null, create new
                        viewModelClickUploadAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mViewModelClickUploadAvatarAndroidViewViewOnClickListener = viewModelClickUploadAvatarAndroidViewViewOnClickListener;
                    }
                    // assign value to listener name and check for null
                    viewModelClickUploadAvatarAndroidViewViewOnClickListener = viewModelClickUploadAvatarAndroidViewViewOnClickListener.setValue(viewModel);
                    // read mViewModel.nickNameChangedCommand
                    viewModelNickNameChangedCommand = viewModel.nickNameChangedCommand;
                }
            }
            // For example, if only avatarUrlField changed, the mask is 0x1. That passes 0x19
            // (0x1|0x8|0x10) but fails 0x1a and 0x1c, so only the avatar image is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read mViewModel.avatarUrlField
                        viewModelAvatarUrlField = viewModel.avatarUrlField;
                    }
                    // This runs even when the view model is null, so passing null drops the
                    // listener on any previously observed field.
                    updateRegistration(0, viewModelAvatarUrlField);
                if (viewModelAvatarUrlField != null) {
                    // read mViewModel.avatarUrlField.get()
                    viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read mViewModel.isSubmitEnabled
                        viewModelIsSubmitEnabled = viewModel.isSubmitEnabled;
                    }
                    updateRegistration(1, viewModelIsSubmitEnabled);
                if (viewModelIsSubmitEnabled != null) {
                    // read mViewModel.isSubmitEnabled.get()
                    viewModelIsSubmitEnabledGet = viewModelIsSubmitEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (viewModel != null) {
                        // read mViewModel.videoUrlField
                        viewModelVideoUrlField = viewModel.videoUrlField;
                    }
                    updateRegistration(2, viewModelVideoUrlField);
                if (viewModelVideoUrlField != null) {
                    // read mViewModel.videoUrlField.get()
                    viewModelVideoUrlFieldGet = viewModelVideoUrlField.get();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // This runs on every matching pass, even when the URL is null; the front certification
            // drawable is passed as the third argument.
            ViewBindingAdapter.setImage(this.avatar, viewModelAvatarUrlFieldGet, getDrawableFromResource(avatar, R.drawable.certification_img_front), (Drawable) null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null view model, the command passed here is null.
            ViewBindingAdapter.setOnTextWatcher(this.edtServiceDis, viewModelNickNameChangedCommand, (List<TextView>) null);
            this.rlFont.setOnClickListener(viewModelClickUploadAvatarAndroidViewViewOnClickListener);
            this.tagVideo.setOnClickListener(viewModelClickUploadSecondAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapter.setImage(this.tagVideo, viewModelVideoUrlFieldGet, getDrawableFromResource(tagVideo, R.drawable.certification_img_back), (Drawable) null);
        }
        // isSubmitEnabled defaults to false when the view model or the field is null, which
        // disables tvLogin.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvLogin.setEnabled(viewModelIsSubmitEnabledGet);
        }
    }
    
    
    @NonNull
    public static ActivityVerifyTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerifyTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVerifyTwoBinding)DataBindingUtil.<ActivityVerifyTwoBinding>inflate(inflater, R.layout.activity_verify_two, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVerifyTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerifyTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_verify_two, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVerifyTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVerifyTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose tag is not this layout's tag is rejected with a RuntimeException that
        // names the tag found.
        if (!"layout/activity_verify_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyTwoBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks on tagVideo to clickUploadSecond, then records the click with the
     * SensorsData auto-track helper.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private VerifiedTwoVM value;
        public OnClickListenerImpl setValue(VerifiedTwoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // value is non-null whenever the listener is attached, because setValue returns null
            // for a null view model and binding then attaches null instead.
            this.value.clickUploadSecond(arg0);
SensorsDataAutoTrackHelper.trackViewOnClick(arg0);        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but attached to rlFont and forwarding to
     * clickUploadAvatar.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private VerifiedTwoVM value;
        public OnClickListenerImpl1 setValue(VerifiedTwoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            this.value.clickUploadAvatar(arg0);
SensorsDataAutoTrackHelper.trackViewOnClick(arg0);        }
    }
}
