/*
 * Binds the become-talent screen layout to a BecomeTalentVM. On each rebind it copies the model's
 * avatar URL, background picture and nickname into the avatar, background image and nickname text,
 * and it wires the avatar click to changeava and the back icon to finish. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits and updates just the views whose bits are set. The model is
 * read again at every pass and every click, so it can be replaced or set to null at any time.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.talent.BecomeTalentVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Implementing the callback listener lets the fixed back-icon listener deliver its clicks to
 * _internalCallbackOnClick.
 */
public class ActivityBecomeTalentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id rather than by binding tag. Their indices 5 to 8
        // follow the tagged views 0 to 4 in the bindings array, and none of them receives a bound
        // value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_choose, 5);
        sViewsWithIds.put(R.id.ll_tab, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
    }
    // views
    @NonNull
    public final UcAvatarView avatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llChoose;
    @NonNull
    public final LinearLayout llTab;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final ImageView mBackgroundImage;
    @NonNull
    private final TextView mNickText;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private BecomeTalentVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelChangeavaOnClickListener;
    // callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBecomeTalentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding may register, matching local field
        // ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3);

        // Fills a 9-slot array: tagged views take slots 0 to 4 and the id-mapped views take slots
        // 5 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);

        this.avatar = (UcAvatarView) bindings[3];
        this.avatar.setTag(null);
        this.ivBack = (ImageView) bindings[4];
        this.ivBack.setTag(null);
        this.llChoose = (LinearLayout) bindings[5];
        this.llTab = (LinearLayout) bindings[6];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mBackgroundImage = (ImageView) bindings[1];
        this.mBackgroundImage.setTag(null);
        this.mNickText = (TextView) bindings[2];
        this.mNickText.setTag(null);
        this.tabLayout = (TabLayout) bindings[7];
        this.viewPager = (ViewPager) bindings[8];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        // Schedules the first full pass; the views show no model data until executeBindings runs.
        // The fixed back listener is created just before this call, so it exists when that pass
        // installs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 4 is enough for a full pass, because every mask tested in
                // executeBindings includes 0x10. For example, 0x10 & 0x19 = 0x10, which is
                // non-zero. This also replaces any field or model bits already pending, since the
                // full pass covers them.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the -1 start value that holds until the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 5, the same id setViewModel passes to notifyPropertyChanged;
        // any other id returns false and changes nothing. A value of another type throws
        // ClassCastException.
        if (5 == variableId) {
            setViewModel((BecomeTalentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BecomeTalentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8) is contained in masks 0x19, 0x1a, 0x1c and 0x18, so a new model
            // refreshes every model-dependent view. A null model passes null values to the
            // adapters and removes the avatar listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public BecomeTalentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the avatar URL, 1 the
        // background picture and 2 the nickname. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrlField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelOtherBackgroundPic((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelOtherNick((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrlField(ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        // ObservableField.set reports its change with field id 0. Only that id marks flag 0, and
        // returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherBackgroundPic(ObservableField<String> ViewModelOtherBackgroundPic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherNick(ObservableField<String> ViewModelOtherNick, int fieldId) {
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
            // Bits are copied and cleared under the lock. A change that arrives while views are
            // being updated therefore sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs meanwhile.
        BecomeTalentVM viewModel = mViewModel;
        OnClickListenerImpl viewModelChangeavaOnClickListener = null;
        ObservableField<String> viewModelAvatarUrlField = null;
        ObservableField<String> viewModelOtherBackgroundPic = null;
        ObservableField<String> viewModelOtherNick = null;
        String viewModelAvatarUrlFieldGet = null;
        String viewModelOtherBackgroundPicGet = null;
        String viewModelOtherNickGet = null;

        // 0x1f covers all five flags. Each inner mask combines one field flag with flags 3 and 4,
        // so a field's view refreshes when that field changes, when the model changes, or when
        // everything is invalidated.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read BecomeTalentVM::avatarUrlField
                            viewModelAvatarUrlField = viewModel.avatarUrlField;
                        }
                        // Registration runs even for a null field. It moves slot 0's listener to
                        // the current model's field, or drops it, so a replaced model's field no
                        // longer marks this binding dirty.
                        updateRegistration(0, viewModelAvatarUrlField);
                        // With no model or no field, the value stays null and the avatar adapter
                        // receives a null URL.
                        if (viewModelAvatarUrlField != null) {
                            // read BecomeTalentVM::avatarUrlField.get()
                            viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read BecomeTalentVM::other_background_pic
                            viewModelOtherBackgroundPic = viewModel.other_background_pic;
                        }
                        updateRegistration(1, viewModelOtherBackgroundPic);
                        if (viewModelOtherBackgroundPic != null) {
                            // read BecomeTalentVM::other_background_pic.get()
                            viewModelOtherBackgroundPicGet = viewModelOtherBackgroundPic.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read BecomeTalentVM::other_nick
                            viewModelOtherNick = viewModel.other_nick;
                        }
                        updateRegistration(2, viewModelOtherNick);
                        if (viewModelOtherNick != null) {
                            // read BecomeTalentVM::other_nick.get()
                            viewModelOtherNickGet = viewModelOtherNick.get();
                        }
                }
                // The listener is built only for a non-null model. Otherwise the local stays null
                // and the avatar's click listener is cleared below.
                if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {

                        if (mViewModelChangeavaOnClickListener == null) {
                            mViewModelChangeavaOnClickListener = new OnClickListenerImpl();
                        }
                        // Reuses the cached instance with the current model instead of allocating
                        // a new listener on every pass.
                        viewModelChangeavaOnClickListener = mViewModelChangeavaOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.avatar.setOnClickListener(viewModelChangeavaOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelAvatarUrlFieldGet, 0, false, 90, 90);
        }
        // The back listener depends on no model value, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivBack.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mBackgroundImage, viewModelOtherBackgroundPicGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The library's setText shows null as empty text, so a missing model or nickname
            // leaves the field blank.
            TextViewBindingAdapter.setText(this.mNickText, viewModelOtherNickGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BecomeTalentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is read at click time, so a click while no model is set does nothing. sourceId
        // is not checked because 1 is the only callback id created.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.finish();
        }
    }
    @NonNull
    public static ActivityBecomeTalentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBecomeTalentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBecomeTalentBinding)DataBindingUtil.<ActivityBecomeTalentBinding>inflate(inflater, R.layout.activity_become_talent, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBecomeTalentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBecomeTalentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so bind's tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_become_talent, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBecomeTalentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBecomeTalentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view's tag must name this layout; any other view is rejected with a RuntimeException
        // before a binding is built.
        if (!"layout/activity_become_talent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBecomeTalentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.avatarUrlField
        flag 1 (0x2L): viewModel.other_background_pic
        flag 2 (0x4L): viewModel.other_nick
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    public static class  OnClickListenerImpl implements android.view.View.OnClickListener{
        private BecomeTalentVM value;
        public OnClickListenerImpl setValue(BecomeTalentVM value) {
            this.value = value;
            // Returning null for a null model makes executeBindings clear the click listener
            // rather than install one with no target.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // The model's handler runs first, then the click is reported to the analytics helper.
            // value is non-null here whenever the listener was installed by executeBindings,
            // because setValue returns this only for a non-null model.
            this.value.changeava(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
}
