/*
 * Connects the activity_verify_one layout to a VerifiedOneVM. The view model's avatar URL, video
 * URL and submit flag observables drive two images and whether tvLogin is enabled. Three click
 * listeners and a text watcher send user input back to the view model. Changes reach the views
 * through a bit mask: setViewModel, invalidateAll and the three onChange handlers set bits under
 * the object's lock and ask for a rebind. executeBindings later takes and clears the mask and
 * rewrites only the views whose bits are set. The static inflate and bind factories build
 * instances, and the constructor resolves every view and then marks everything dirty.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.command.ReplyCommand;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.talent.VerifiedOneVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityVerifyOneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, each mapped to its slot in the bindings
     * array; slots 6 to 8 come after the six bound views at 0 to 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.iv_head, 7);
        sViewsWithIds.put(R.id.ll_choose, 8);
    }

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final EditText edtServiceDis;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llChoose;
    @NonNull
    public final ImageView tagVideo;
    @NonNull
    public final CustomToolbar toolBar;
    @NonNull
    public final TextView tvLogin;
    /**
     * Pending-change mask: 0x1 avatar URL, 0x2 submit flag, 0x4 video URL, 0x8 view model
     * replaced, 0x10 full refresh. It starts at all ones, the constructor's invalidateAll narrows
     * it to 0x10, and every access is under synchronized (this).
     */
    private long mDirtyFlags = -1L;

    /**
     * The three listener caches are created on the first rebind that has a view model and are
     * kept, so later rebinds only point them at the current view model.
     */
    private OnClickListenerImpl2 mViewModelClickLoginAndroidViewViewOnClickListener;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView2;
    private OnClickListenerImpl1 mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
    private OnClickListenerImpl mViewModelClickUploadSecondAndroidViewViewOnClickListener;
    @Nullable
    private VerifiedOneVM mViewModel;

    public ActivityVerifyOneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching local ids 0 to 2 in updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 3);
        // mapBindings walks the inflated tree into a 9-slot array: bound views land at their
        // layout indices 0 to 5, id-only views at 6 to 8 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.avatar = ((ImageView) bindings[3]);
        // Each bound view's tag is cleared once it is resolved; the views found by id (ivHead,
        // llChoose, toolBar) are left as they are.
        this.avatar.setTag(null);
        this.edtServiceDis = ((EditText) bindings[1]);
        this.edtServiceDis.setTag(null);
        this.ivHead = ((ImageView) bindings[7]);
        this.llChoose = ((LinearLayout) bindings[8]);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView2 = ((RelativeLayout) bindings[2]);
        this.mboundView2.setTag(null);
        this.tagVideo = ((ImageView) bindings[4]);
        this.tagVideo.setTag(null);
        this.toolBar = ((CustomToolbar) bindings[6]);
        this.tvLogin = ((TextView) bindings[5]);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // Requests a full refresh so the first executeBindings writes every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone passes every mask test in executeBindings, so
            // all views are rewritten.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type for id 5 fails the cast.
        if (5 == variableId) {
            setViewModel((VerifiedOneVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference and then sets bit 0x8, which every mask in executeBindings includes, so
     * replacing or clearing the view model rewrites all views. With null, listeners and URLs stay
     * null and tvLogin is disabled.
     */
    public void setViewModel(@Nullable VerifiedOneVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public VerifiedOneVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 avatar URL, 1 submit flag, 2
        // video URL. Returning true asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAvatarUrlField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsSubmitEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelVideoUrlField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAvatarUrlField(ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        // Only fieldId 0 sets the bit; any other id returns false and leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSubmitEnabled(ObservableBoolean ViewModelIsSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVideoUrlField(ObservableField<String> ViewModelVideoUrlField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the mask in one locked step means a change that arrives while views
        // are being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarUrlFieldGet = null;
        java.lang.String viewModelVideoUrlFieldGet = null;
        boolean viewModelIsSubmitEnabledGet = false;
        ReplyCommand<String> nickNameChangedCommand = null;
        OnClickListenerImpl2 viewModelClickLoginAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelClickUploadSecondAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelClickUploadAvatarAndroidViewViewOnClickListener = null;
        ObservableField<String> viewModelAvatarUrlField = null;
        ObservableBoolean viewModelIsSubmitEnabled = null;
        ObservableField<String> viewModelVideoUrlField = null;
        VerifiedOneVM viewModel = mViewModel;

        // 0x1f is the union of all five bits, and each inner block reads only what its bits need.
        // Example: with only 0x2 set (submit flag changed), the 0x18, 0x19 and 0x1c tests fail and
        // only the isSubmitEnabled block runs.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x18L) != 0) {


                    // Listeners and the text command are read again only when the view model was
                    // replaced or a full refresh is due (any bit of 0x18).
                    if (viewModel != null) {
                        // read viewModel::clickUploadSecond
                        viewModelClickUploadSecondAndroidViewViewOnClickListener = mViewModelClickUploadSecondAndroidViewViewOnClickListener;
                        if (viewModelClickUploadSecondAndroidViewViewOnClickListener == null) {
                            viewModelClickUploadSecondAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mViewModelClickUploadSecondAndroidViewViewOnClickListener = viewModelClickUploadSecondAndroidViewViewOnClickListener;
                        }
                        // Inside this branch viewModel is non-null, so setValue returns the
                        // listener itself and never null.
                        viewModelClickUploadSecondAndroidViewViewOnClickListener = viewModelClickUploadSecondAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel::clickUploadAvatar
                        viewModelClickUploadAvatarAndroidViewViewOnClickListener = mViewModelClickUploadAvatarAndroidViewViewOnClickListener;
                        if (viewModelClickUploadAvatarAndroidViewViewOnClickListener == null) {
                            viewModelClickUploadAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            mViewModelClickUploadAvatarAndroidViewViewOnClickListener = viewModelClickUploadAvatarAndroidViewViewOnClickListener;
                        }
                        viewModelClickUploadAvatarAndroidViewViewOnClickListener = viewModelClickUploadAvatarAndroidViewViewOnClickListener.setValue(viewModel);
                        // read viewModel.nickNameChangedCommand
                        nickNameChangedCommand = viewModel.nickNameChangedCommand;
                        // read viewModel::clickLogin
                        viewModelClickLoginAndroidViewViewOnClickListener = mViewModelClickLoginAndroidViewViewOnClickListener;
                        if (viewModelClickLoginAndroidViewViewOnClickListener == null) {
                            viewModelClickLoginAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                            mViewModelClickLoginAndroidViewViewOnClickListener = viewModelClickLoginAndroidViewViewOnClickListener;
                        }
                        viewModelClickLoginAndroidViewViewOnClickListener = viewModelClickLoginAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            // Runs for bit 0x1 or any 0x18 bit. updateRegistration runs even when viewModel is
            // null, so slot 0 then watches nothing and the previous field no longer triggers
            // changes.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.avatarUrlField
                            viewModelAvatarUrlField = viewModel.avatarUrlField;
                        }
                        updateRegistration(0, viewModelAvatarUrlField);


                        if (viewModelAvatarUrlField != null) {
                            // read viewModel.avatarUrlField.get()
                            viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSubmitEnabled
                            viewModelIsSubmitEnabled = viewModel.isSubmitEnabled;
                        }
                        updateRegistration(1, viewModelIsSubmitEnabled);


                        if (viewModelIsSubmitEnabled != null) {
                            // read viewModel.isSubmitEnabled.get()
                            viewModelIsSubmitEnabledGet = viewModelIsSubmitEnabled.get();
                        }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.videoUrlField
                            viewModelVideoUrlField = viewModel.videoUrlField;
                        }
                        updateRegistration(2, viewModelVideoUrlField);


                        if (viewModelVideoUrlField != null) {
                            // read viewModel.videoUrlField.get()
                            viewModelVideoUrlFieldGet = viewModelVideoUrlField.get();
                        }
            }
        }
        // The avatar is redrawn when its URL or the view model changed; the URL, which may be
        // null, goes to the shared setImage adapter together with the verify_start drawable.
        if ((dirtyFlags & 0x19L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.avatar, viewModelAvatarUrlFieldGet, getDrawableFromResource(avatar, R.drawable.verify_start), (Drawable) null);
        }
        // With 0x8 or 0x10 set but no view model, null listeners and a null command are passed, so
        // setOnClickListener(null) removes the earlier click handlers.
        if ((dirtyFlags & 0x18L) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtServiceDis, nickNameChangedCommand, (java.util.List) null);
            this.mboundView2.setOnClickListener(viewModelClickUploadAvatarAndroidViewViewOnClickListener);
            this.tagVideo.setOnClickListener(viewModelClickUploadSecondAndroidViewViewOnClickListener);
            this.tvLogin.setOnClickListener(viewModelClickLoginAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.tagVideo, viewModelVideoUrlFieldGet, getDrawableFromResource(tagVideo, R.drawable.verify_end), (Drawable) null);
        }
        // viewModelIsSubmitEnabledGet defaults to false, so tvLogin stays disabled unless the
        // observable is present and reports true.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.tvLogin.setEnabled(viewModelIsSubmitEnabledGet);
        }
    }

    /**
     * Click adapter for tagVideo: it holds the current view model, forwards the click to
     * clickUploadSecond, then reports the click to the analytics tracker.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private VerifiedOneVM value;

        public OnClickListenerImpl setValue(VerifiedOneVM value) {
            this.value = value;
            // Returns null for a null view model, so the view gets no listener rather than one
            // whose onClick would dereference null.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View view) {
            this.value.clickUploadSecond(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Click adapter for mboundView2: it forwards to clickUploadAvatar, then reports the click to
     * the analytics tracker.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private VerifiedOneVM value;

        public OnClickListenerImpl1 setValue(VerifiedOneVM value) {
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

    /**
     * Click adapter for tvLogin: it forwards to clickLogin, then reports the click to the
     * analytics tracker.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener {
        private VerifiedOneVM value;

        public OnClickListenerImpl2 setValue(VerifiedOneVM value) {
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

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return ((cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding) android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_verify_one, root, attachToRoot, component));
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_verify_one, null, false), component);
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root's tag must equal the layout's tag string exactly; a view from any other layout,
        // or one with no tag, throws RuntimeException.
        if (!"layout/activity_verify_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.mapgo.databinding.ActivityVerifyOneBinding(component, view);
    }
}
