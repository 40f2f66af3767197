/*
 * Ties the mine setting info layout to a MineSettingInfoVM: it shows the avatar URL, birthday,
 * nick and city area held in four observable string fields, and routes six clickable views to view
 * model methods. setViewModel, onFieldChange and invalidateAll OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits, re-registers on the fields
 * their masks cover, and updates only those views. Four clicks go through numbered callbacks that
 * read mViewModel at the moment of the tap, while the save and avatar clicks use small listener
 * objects holding the view model captured at bind time. The static inflate and bind methods create
 * instances and reject any root without this layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.widget.CircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.MineSettingInfoVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityMineSettingInfoBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * The four callbacks are created once in the constructor, and each passes its id to
     * _internalCallbackOnClick. The number in a field's name is not its id (mCallback336 is id 1,
     * up to mCallback339 as id 4), so go by the constructor.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback338;
    @Nullable
    private final android.view.View.OnClickListener mCallback339;
    @Nullable
    private final android.view.View.OnClickListener mCallback336;
    @Nullable
    private final android.view.View.OnClickListener mCallback337;
    @Nullable
    private MineSettingInfoVM mViewModel;
    @NonNull
    public final android.widget.EditText mineSettingEdit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final CircleImageView mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    /**
     * Cached listener objects reused across rebinds; executeBindings creates each one on first
     * need and afterwards only swaps the view model it holds.
     */
    private OnClickListenerImpl mViewModelSettingIconAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSaveAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 avatarUrlField, 0x2 birthdayField, 0x4 nick, 0x8 cityArea changed, 0x10 view model
     * replaced, 0x20 full refresh. Starting at -1 keeps everything dirty until invalidateAll
     * narrows it.
     */
    private long mDirtyFlags = -1;

    public ActivityMineSettingInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the count of observables tracked, with local field ids 0 to 3 for avatar URL,
        // birthday, nick and city area.
        super(bindingComponent, root, 4);
        // Ten slots, one per tagged view. Slot 4 is the edit field even though that field is
        // assigned last, so the casts depend on the layout's tag order.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CircleImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mineSettingEdit = (android.widget.EditText) bindings[4];
        this.mineSettingEdit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback338 = new OnClickListener(this, 3);
        mCallback339 = new OnClickListener(this, 4);
        mCallback336 = new OnClickListener(this, 1);
        mCallback337 = new OnClickListener(this, 2);
        // invalidateAll comes after the callbacks exist because the full pass it schedules is what
        // attaches them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies inside every mask in executeBindings, so this one bit redoes every view,
            // including the fixed click callbacks that only a full pass sets.
            mDirtyFlags = 0x20L;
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
        // 5 is the view model's variable id; any other id returns false to show that this layout
        // has no such variable.
        if (5 == variableId) {
            setViewModel((MineSettingInfoVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MineSettingInfoVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x10 reaches every field mask and 0x30, so a new view model re-reads all four fields
            // and rebuilds the save and avatar listeners. The numbered callbacks need no rebind
            // because they read mViewModel at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public MineSettingInfoVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the updateRegistration slot: 0 avatar URL, 1 birthday, 2 nick, 3
        // city area. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAvatarUrlField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelBirthdayField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelNick((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelCityArea((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAvatarUrlField(ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        // Only fieldId 0, a change to the whole field, counts. Returning true makes the base class
        // schedule a rebind that refreshes just the avatar image.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBirthdayField(ObservableField<String> ViewModelBirthdayField, int fieldId) {
        // Bit 0x2 reaches only mask 0x32 among the view updates, so a new birthday rewrites its
        // text view and nothing else.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNick(ObservableField<String> ViewModelNick, int fieldId) {
        // Bit 0x4 feeds mask 0x34, which rewrites the edit field from nick; only nick's own
        // changes set this bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCityArea(ObservableField<String> ViewModelCityArea, int fieldId) {
        // Bit 0x8 feeds mask 0x38, which re-reads cityArea and resets only the city text.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under one lock, so changes that arrive mid-pass stay set for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineSettingInfoVM viewModel = mViewModel;
        OnClickListenerImpl viewModelSettingIconAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 viewModelSaveAndroidViewViewOnClickListener = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarUrlField = null;
        android.databinding.ObservableField<java.lang.String> viewModelBirthdayField = null;
        java.lang.String viewModelNickGet = null;
        java.lang.String viewModelBirthdayFieldGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelCityArea = null;
        android.databinding.ObservableField<java.lang.String> viewModelNick = null;
        java.lang.String viewModelAvatarUrlFieldGet = null;
        java.lang.String viewModelCityAreaGet = null;

        // 0x3f means any bit. Each block below reads and re-registers one field only when its own
        // bit, the view model bit 0x10 or the full bit 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatarUrlField
                        viewModelAvatarUrlField = viewModel.avatarUrlField;
                    }
                    // Re-registering on each pass keeps slot 0 on the current view model's field.
                    // With no view model the slot gets null and the image receives a null URL.
                    updateRegistration(0, viewModelAvatarUrlField);


                    if (viewModelAvatarUrlField != null) {
                        // read viewModel.avatarUrlField.get()
                        viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthdayField
                        viewModelBirthdayField = viewModel.birthdayField;
                    }
                    updateRegistration(1, viewModelBirthdayField);


                    if (viewModelBirthdayField != null) {
                        // read viewModel.birthdayField.get()
                        viewModelBirthdayFieldGet = viewModelBirthdayField.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nick
                        viewModelNick = viewModel.nick;
                    }
                    updateRegistration(2, viewModelNick);


                    if (viewModelNick != null) {
                        // read viewModel.nick.get()
                        viewModelNickGet = viewModelNick.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityArea
                        viewModelCityArea = viewModel.cityArea;
                    }
                    updateRegistration(3, viewModelCityArea);


                    if (viewModelCityArea != null) {
                        // read viewModel.cityArea.get()
                        viewModelCityAreaGet = viewModelCityArea.get();
                    }
            }
            // Example: after setViewModel the bits are 0x10, and 0x10 & 0x30 is non-zero, so both
            // listeners are rebuilt. A nick change alone (0x4) skips this block, and the views
            // keep their listeners.
            if ((dirtyFlags & 0x30L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::SettingIcon
                        viewModelSettingIconAndroidViewViewOnClickListener = mViewModelSettingIconAndroidViewViewOnClickListener;
                        if (viewModelSettingIconAndroidViewViewOnClickListener == null) {
                            viewModelSettingIconAndroidViewViewOnClickListener = new OnClickListenerImpl();
                            mViewModelSettingIconAndroidViewViewOnClickListener = viewModelSettingIconAndroidViewViewOnClickListener;
                        }
                        // Inside this branch the view model is non-null, so setValue hands back
                        // the cached object itself, now pointing at the current view model.
                        viewModelSettingIconAndroidViewViewOnClickListener = viewModelSettingIconAndroidViewViewOnClickListener.setValue(viewModel);
                    }

                    if (viewModel != null) {
                        // read viewModel::Save
                        viewModelSaveAndroidViewViewOnClickListener = mViewModelSaveAndroidViewViewOnClickListener;
                        if (viewModelSaveAndroidViewViewOnClickListener == null) {
                            viewModelSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                            mViewModelSaveAndroidViewViewOnClickListener = viewModelSaveAndroidViewViewOnClickListener;
                        }
                        viewModelSaveAndroidViewViewOnClickListener = viewModelSaveAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
        }
        // Only a full refresh attaches the numbered callbacks, since they never change: back (id
        // 1) on view 1, birthday (id 2) on view 5, city area (id 3) on view 7 and secret setting
        // (id 4) on view 9.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView1.setOnClickListener(mCallback336);
            this.mboundView5.setOnClickListener(mCallback337);
            this.mboundView7.setOnClickListener(mCallback338);
            this.mboundView9.setOnClickListener(mCallback339);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // With no view model both locals stay null, so the save and avatar views lose their
            // click listeners until a view model is set.
            this.mboundView2.setOnClickListener(viewModelSaveAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelSettingIconAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The avatar view shows the image from avatarUrlField and also forwards taps to
            // SettingIcon through the listener set above; both drawable arguments are null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView3, (java.lang.String) viewModelAvatarUrlFieldGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelBirthdayFieldGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCityAreaGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The edit field is filled from nick in one direction only; nothing in this class
            // writes typed text back into nick.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mineSettingEdit, viewModelNickGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MineSettingInfoVM viewModel = mViewModel;



        // Each sourceId is the id given to an OnClickListener in the constructor. The view model
        // is read once per click, and when none is set the tap does nothing instead of throwing.
        switch(sourceId) {
            case 1: {
                // viewModel.gotoBack()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.gotoBack();
                }
                break;
            }
            case 2: {
                // viewModel.chooseBirthday()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.chooseBirthday();
                }
                break;
            }
            case 3: {
                // viewModel.selectCityArea()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.selectCityArea();
                }
                break;
            }
            case 4: {
                // viewModel.secretSetting()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.secretSetting();
                }
                break;
            }
        }
    }
    /**
     * Uses the default component; attachToRoot decides whether the inflated root is added to the
     * given parent.
     */
    @NonNull
    public static ActivityMineSettingInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineSettingInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMineSettingInfoBinding>inflate(inflater, R.layout.activity_mine_setting_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMineSettingInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineSettingInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the tag and build
        // the binding.
        return bind(inflater.inflate(R.layout.activity_mine_setting_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMineSettingInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMineSettingInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for this layout, an untagged one included, and puts the tag
        // it found in the message.
        if (!"layout/activity_mine_setting_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineSettingInfoBinding(bindingComponent, view);
    }
    /**
     * Stores one view model and forwards clicks to its SettingIcon method, then reports the click
     * to the SensorsData auto-track helper. executeBindings keeps one instance and refreshes it
     * through setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MineSettingInfoVM value;
        public OnClickListenerImpl setValue(MineSettingInfoVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass the result straight to
            // setOnClickListener, which then removes the listener.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // The view model method runs before the click is tracked, so an exception thrown by
            // SettingIcon means the click is not reported.
            this.value.SettingIcon(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but clicks go to the view model's Save method.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MineSettingInfoVM value;
        public OnClickListenerImpl1 setValue(MineSettingInfoVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Same order as the avatar listener: Save runs with the clicked view first, then the
            // click is tracked.
            this.value.Save(arg0);
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
