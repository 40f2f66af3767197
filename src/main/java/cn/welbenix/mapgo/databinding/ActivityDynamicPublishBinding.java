/*
 * Connects the activity_dynamic_publish layout to a DynamicPublishActivityVM. The constructor
 * looks up the views into fields. setViewModel and changes to observed fields set bits in
 * mDirtyFlags, and executeBindings later reads the view model and pushes text, drawables, colors,
 * visibility and click listeners into the views. Four observable fields on the view model are
 * watched through registration slots 0 to 3, and each one reports through onFieldChange into its
 * own dirty bit. Clicks on five views go through the shared callback class to
 * _internalCallbackOnClick, which dispatches by id. The send text and the publish icon share an
 * OnClickListenerImpl that calls publishMoment. mDirtyFlags is always read and written under the
 * instance lock.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.map.DynamicPublishActivityVM;
import cn.welbenix.mapgo.widgets.facelib.ui.FaceRelativeLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Implements the callback Listener interface so that the five click callbacks built in the
 * constructor can route back into _internalCallbackOnClick with their source id.
 */
public class ActivityDynamicPublishBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are used, so mapBindings receives null for includes.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to binding-array slots 11 to 28. Slots 0
     * to 10 are left for the views that the bindings write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_title, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.et_content, 13);
        sViewsWithIds.put(R.id.face_line, 14);
        sViewsWithIds.put(R.id.ll_face, 15);
        sViewsWithIds.put(R.id.vp_contains, 16);
        sViewsWithIds.put(R.id.iv_image, 17);
        sViewsWithIds.put(R.id.line2, 18);
        sViewsWithIds.put(R.id.line1, 19);
        sViewsWithIds.put(R.id.iv_location_right, 20);
        sViewsWithIds.put(R.id.line3, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
        sViewsWithIds.put(R.id.rl_edit, 23);
        sViewsWithIds.put(R.id.rl_send, 24);
        sViewsWithIds.put(R.id.ll_edit, 25);
        sViewsWithIds.put(R.id.btn_face, 26);
        sViewsWithIds.put(R.id.iv_expression, 27);
        sViewsWithIds.put(R.id.iv_support, 28);
    }

    @NonNull
    public final ImageButton btnCamera;
    @NonNull
    public final ImageButton btnFace;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final View faceLine;
    @NonNull
    public final FrameLayout flEdit;
    @NonNull
    public final FaceRelativeLayout flFace;
    @NonNull
    public final ImageView ivDynamicPublish;
    @NonNull
    public final ImageView ivExpression;
    @NonNull
    public final LinearLayout ivImage;
    @NonNull
    public final ImageView ivLocationRight;
    @NonNull
    public final TextView ivSupport;
    @NonNull
    public final ImageView ivThemeRight;
    @NonNull
    public final View line;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final View line3;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final RelativeLayout llFace;
    /**
     * Click callbacks are built once in the constructor, and each carries the source id that
     * _internalCallbackOnClick switches on: 1 back, 2 theme row, 3 theme arrow, 4 location row, 5
     * camera.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    @Nullable
    private final android.view.View.OnClickListener mCallback196;
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final RelativeLayout rlLocation;
    @NonNull
    public final LinearLayout rlSend;
    @NonNull
    public final RelativeLayout rlTheme;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvSend;
    @NonNull
    public final TextView tvTheme;
    @NonNull
    public final ViewPager vpContains;
    // views
    @NonNull
    private final ImageView mboundView1;
    // variables
    @Nullable
    private DynamicPublishActivityVM mViewModel;
    /**
     * Cached publish listener, created on first use and then reused on each rebind by resetting
     * its target view model through setValue.
     */
    private OnClickListenerImpl mViewModelPublishMomentAndroidViewViewOnClickListener;
    /**
     * Bit set of pending updates: 0x1 publish flag, 0x2 theme, 0x4 edit visibility, 0x8 location,
     * 0x10 view model replaced, 0x20 full rebind. It starts with all bits set, and the constructor
     * narrows it to 0x20 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDynamicPublishBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 tells the base class how many observable registration slots to keep, matching
        // localFieldId cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4);
        // Builds a 29-slot array of views from the layout, so indices 0 to 28 are valid. Each
        // index used below must match the slot given either in sViewsWithIds or by the bound
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.btnCamera = (ImageButton) bindings[9];
        // Bound views have their tag cleared after lookup. Views that are only reached by id keep
        // theirs.
        this.btnCamera.setTag(null);
        this.btnFace = (ImageButton) bindings[26];
        this.etContent = (EditText) bindings[13];
        this.faceLine = (View) bindings[14];
        this.flEdit = (FrameLayout) bindings[8];
        this.flEdit.setTag(null);
        this.flFace = (FaceRelativeLayout) bindings[0];
        this.flFace.setTag(null);
        this.ivDynamicPublish = (ImageView) bindings[2];
        this.ivDynamicPublish.setTag(null);
        this.ivExpression = (ImageView) bindings[27];
        this.ivImage = (LinearLayout) bindings[17];
        this.ivLocationRight = (ImageView) bindings[20];
        this.ivSupport = (TextView) bindings[28];
        this.ivThemeRight = (ImageView) bindings[5];
        this.ivThemeRight.setTag(null);
        this.line = (View) bindings[12];
        this.line1 = (View) bindings[19];
        this.line2 = (View) bindings[18];
        this.line3 = (View) bindings[21];
        this.llEdit = (LinearLayout) bindings[25];
        this.llFace = (RelativeLayout) bindings[15];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[22];
        this.rlEdit = (RelativeLayout) bindings[23];
        this.rlLocation = (RelativeLayout) bindings[6];
        this.rlLocation.setTag(null);
        this.rlSend = (LinearLayout) bindings[24];
        this.rlTheme = (RelativeLayout) bindings[3];
        this.rlTheme.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[11];
        this.tvLocation = (TextView) bindings[7];
        this.tvLocation.setTag(null);
        this.tvSend = (TextView) bindings[10];
        this.tvSend.setTag(null);
        this.tvTheme = (TextView) bindings[4];
        this.tvTheme.setTag(null);
        this.vpContains = (ViewPager) bindings[16];
        // Tags the root with this binding so that later lookups of the root view can find it.
        setRootTag(root);
        // listeners
        mCallback198 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback196 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback197 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback194 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback195 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind. It must come after the callbacks are built, because
        // executeBindings attaches them when the 0x20 bit is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any other pending bits. This is harmless
                // because every mask tested in executeBindings includes 0x20, so each block runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is known to this binding. Any other id leaves the binding untouched
        // and returns false so that the caller can tell the variable was not accepted.
        if (5 == variableId) {
            setViewModel((DynamicPublishActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. After a null model is bound, every field read yields null, the views fall back
     * to defaults, and all click handlers do nothing.
     */
    public void setViewModel(@Nullable DynamicPublishActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every model-dependent block in executeBindings run again, including
            // re-registration of the four observable fields on the new model.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding under the same id 5 that setVariable uses.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public DynamicPublishActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each case
        // must agree with that slot: 0 publish flag, 1 theme, 2 edit visibility, 3 location. An
        // unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCanPublishField((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelThemeField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsVisibleFlEdit((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelLocationField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCanPublishField(ObservableField<Boolean> ViewModelIsCanPublishField, int fieldId) {
        // Only a change reported with field id 0 counts. Any other id returns false and leaves
        // mDirtyFlags unchanged. The same rule holds for the three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelThemeField(ObservableField<String> ViewModelThemeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsVisibleFlEdit(ObservableBoolean ViewModelIsVisibleFlEdit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocationField(ObservableField<String> ViewModelLocationField, int fieldId) {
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
        synchronized(this) {
            // Copies the flags and clears them atomically, so that a change arriving during this
            // pass sets fresh bits and triggers another pass instead of being lost. For example,
            // if only the theme changed (0x2), only the 0x32 test passes among the inner blocks,
            // and tvTheme alone gets new text.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.Boolean> viewModelIsCanPublishField = null;
        java.lang.Boolean viewModelIsCanPublishFieldGet = null;
        boolean viewModelIsCanPublishFieldSafeUnbox = false;
        android.graphics.drawable.Drawable viewModelIsCanPublishFieldTvSendBackground = null;
        android.graphics.drawable.Drawable viewModelIsCanPublishFieldIvDynamicPublishDrawable = null;
        int viewModelIsCanPublishFieldTvSendTextColor = 0;
        ObservableBoolean viewModelIsVisibleFlEdit = null;
        boolean viewModelIsVisibleFlEditGet = false;
        int viewModelIsVisibleFlEditVisibility = 0;
        cn.welbenix.mapgo.vm.activity.map.DynamicPublishActivityVM viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelLocationField = null;
        java.lang.String viewModelLocationFieldGet = null;
        ObservableField<java.lang.String> viewModelThemeField = null;
        java.lang.String viewModelThemeFieldGet = null;
        android.view.View.OnClickListener viewModelPublishMomentAndroidViewViewOnClickListener = null;

        // 0x3f covers every bit that can require reading the view model. When it is clear, all of
        // the reads below are skipped.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means the publish flag changed, the model was replaced, or a full rebind was
            // requested.
            if ((dirtyFlags & 0x31L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isCanPublishField
                    viewModelIsCanPublishField = viewModel.isCanPublishField;
                }
                // Registers slot 0 on the current field. A null field removes the old
                // registration, so a replaced model no longer drives this binding.
                updateRegistration(0, viewModelIsCanPublishField);


                if(viewModelIsCanPublishField != null) {
                    viewModelIsCanPublishFieldGet = viewModelIsCanPublishField.get();
                }
                // A null field or a null value unboxes to false, so the publish controls show
                // their default look.
                viewModelIsCanPublishFieldSafeUnbox = safeUnbox(viewModelIsCanPublishFieldGet);
                if(viewModelIsCanPublishFieldSafeUnbox) {
                        // These branch bits are set only on the local copy and never on
                        // mDirtyFlags, so they do not schedule another pass.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }

                // When publishing is possible, the send button uses the highlighted background,
                // the highlighted publish icon, and color_333333 text. Otherwise it uses the
                // default background, the default icon and color_999999.
                viewModelIsCanPublishFieldTvSendBackground = ((viewModelIsCanPublishFieldSafeUnbox) ? (getDrawableFromResource(tvSend, R.drawable.bg_publish_btn_highing)) : (getDrawableFromResource(tvSend, R.drawable.bg_publish_btn_default)));
                viewModelIsCanPublishFieldIvDynamicPublishDrawable = ((viewModelIsCanPublishFieldSafeUnbox) ? (getDrawableFromResource(ivDynamicPublish, R.drawable.ic_high_light_dynamic_publish)) : (getDrawableFromResource(ivDynamicPublish, R.drawable.ic_dynamic_publish)));
                viewModelIsCanPublishFieldTvSendTextColor = ((viewModelIsCanPublishFieldSafeUnbox) ? getColorFromResource(tvSend, R.color.color_333333) : getColorFromResource(tvSend, R.color.color_999999));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if(viewModel != null) {
                    // read viewModel.themeField
                    viewModelThemeField = viewModel.themeField;
                }
                updateRegistration(1, viewModelThemeField);


                if(viewModelThemeField != null) {
                    viewModelThemeFieldGet = viewModelThemeField.get();
                }
            }
            // The publish listener only depends on which model is bound, so it is refreshed on a
            // model replacement or a full rebind but not on field changes.
            if ((dirtyFlags & 0x30L) != 0) {
                if(viewModel != null) {
                    // read viewModel::publishMoment
                    viewModelPublishMomentAndroidViewViewOnClickListener = (((mViewModelPublishMomentAndroidViewViewOnClickListener == null) ? (mViewModelPublishMomentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelPublishMomentAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if(viewModel != null) {
                    // read viewModel.isVisibleFlEdit
                    viewModelIsVisibleFlEdit = viewModel.isVisibleFlEdit;
                }
                updateRegistration(2, viewModelIsVisibleFlEdit);


                if(viewModelIsVisibleFlEdit != null) {
                    viewModelIsVisibleFlEditGet = viewModelIsVisibleFlEdit.get();
                }
                // With no model or no field the value stays false, which hides the edit frame.
                if(viewModelIsVisibleFlEditGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }

                // Uses GONE rather than INVISIBLE, so the hidden edit frame gives up its layout
                // space.
                viewModelIsVisibleFlEditVisibility = ((viewModelIsVisibleFlEditGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if(viewModel != null) {
                    // read viewModel.locationField
                    viewModelLocationField = viewModel.locationField;
                }
                updateRegistration(3, viewModelLocationField);


                if(viewModelLocationField != null) {
                    viewModelLocationFieldGet = viewModelLocationField.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Writes to views happen only after all reads, using the values computed above, and
            // each write is guarded by the same mask as its read.
            this.flEdit.setVisibility(viewModelIsVisibleFlEditVisibility);
        }
        // The five id-based click callbacks never change, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnCamera.setOnClickListener(mCallback198);
            this.ivThemeRight.setOnClickListener(mCallback196);
            this.mboundView1.setOnClickListener(mCallback194);
            this.rlLocation.setOnClickListener(mCallback197);
            this.rlTheme.setOnClickListener(mCallback195);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The publish icon and the send text share one listener, so both run publishMoment.
            this.ivDynamicPublish.setOnClickListener(viewModelPublishMomentAndroidViewViewOnClickListener);
            this.tvSend.setOnClickListener(viewModelPublishMomentAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Icon, background and text color are applied together, so they always reflect the
            // same unboxed publish flag.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDynamicPublish, viewModelIsCanPublishFieldIvDynamicPublishDrawable);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvSend, viewModelIsCanPublishFieldTvSendBackground);
            this.tvSend.setTextColor(viewModelIsCanPublishFieldTvSendTextColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null location, from either a missing model or an unset field, is passed as null
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, viewModelLocationFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTheme, viewModelThemeFieldGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. Every case reads
        // mViewModel into a local once and skips the call when it is null, so a click before a
        // model is bound does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.map.DynamicPublishActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 1, the back image, calls finish on the model.
                    viewModel.finish();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.map.DynamicPublishActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 2, the theme row, opens theme selection.
                    viewModel.goToThemeSelect();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.map.DynamicPublishActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 3, the theme arrow, calls a separate method from the theme row.
                    viewModel.goToThemeSelectRightGo();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.map.DynamicPublishActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 4, the location row.
                    viewModel.clickAddress();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.activity.map.DynamicPublishActivityVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Source 5, the camera button, starts picture selection.
                    viewModel.goPicSelect();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component when none is given.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root, honoring attachToRoot, and returns the
        // binding it creates for the layout.
        return android.databinding.DataBindingUtil.<ActivityDynamicPublishBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_dynamic_publish, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the resulting root directly.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_dynamic_publish, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDynamicPublishBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDynamicPublishBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of the expected layout carries this tag. Any other view, including one with a
        // null tag, throws instead of being bound with mismatched view slots.
        if (!"layout/activity_dynamic_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDynamicPublishBinding(bindingComponent, view);
    }
    /**
     * Listener for the publish action. One instance is reused across rebinds, and its target is
     * swapped through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.activity.map.DynamicPublishActivityVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.map.DynamicPublishActivityVM value) {
            this.value = value;
            // Returns null for a null model so that the caller sets a null click listener on the
            // views.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to publishMoment first, then reports the click to the
            // SensorsData auto-tracking helper.
            value.publishMoment(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
