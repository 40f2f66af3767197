/*
 * Binds one list-row layout to a MyFansListVm, pushing its observable values (avatar URL, name or
 * remark, age and its color, signature, two icon resources and a follow-button background) into
 * the row's views. The constructor locates the views, and each later change sets a bit in
 * mDirtyFlags. A change can be a new view model from setViewModel, a full refresh from
 * invalidateAll, or an observable notifying through onFieldChange. executeBindings then takes and
 * clears those bits, re-registers listeners on the current observables and updates only the views
 * whose bits are set. Clicks on the row root go to the view model's itemClick, and clicks on
 * tvAttention go to focusUser through _internalCallbackOnClick.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.BR;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.list.MyFansListVm;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemMyFansBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.ll_top to binding slot 10, so mapBindings finds llTop by its id while the other
     * views are found by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_top, 10);
    }
    // views
    @NonNull
    public final cn.welbenix.base.widget.UcAvatarView avatar;
    @NonNull
    public final android.widget.ImageView ivSex;
    /**
     * The only view looked up by id. It is never bound to a value, and its tag is left alone in
     * the constructor.
     */
    @NonNull
    public final android.widget.LinearLayout llTop;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.TextView personalizedSignature;
    @NonNull
    public final android.widget.TextView tvAge;
    @NonNull
    public final android.widget.TextView tvAttention;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvRemarkName;
    // variables
    @Nullable
    private MyFansListVm mViewModel;
    /**
     * Created once on first need and reused. executeBindings only swaps the view model it forwards
     * root clicks to.
     */
    private OnClickListenerImpl mViewModelItemClickAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback225;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The value 10 passed to super is the number of observable slots, matching localFieldId 0 to 9
     * in onFieldChange. mapBindings collects 11 views, indices 0 to 10, from the inflated root.
     */
    public ItemMyFansBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 10);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.avatar = (cn.welbenix.base.widget.UcAvatarView) bindings[1];
        // Clearing each tag after lookup removes the binding marker that mapBindings used to place
        // the view in the array.
        this.avatar.setTag(null);
        this.ivSex = (android.widget.ImageView) bindings[6];
        this.ivSex.setTag(null);
        this.llTop = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.personalizedSignature = (android.widget.TextView) bindings[8];
        this.personalizedSignature.setTag(null);
        this.tvAge = (android.widget.TextView) bindings[7];
        this.tvAge.setTag(null);
        this.tvAttention = (android.widget.TextView) bindings[9];
        this.tvAttention.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvRemarkName = (android.widget.TextView) bindings[3];
        this.tvRemarkName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback225 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings so every view receives its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The 0x800 bit is in every mask tested in
                // executeBindings (0xc01, 0xe84 and so on), so the next pass refreshes every view.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work. The read is under the same
            // lock that the flag writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 5 is accepted. Any other id leaves the binding unchanged and returns
        // false. An object of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        // 5 is the id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((MyFansListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400, which every per-field mask includes. A new or null view model therefore
     * re-reads all ten observables and re-points their listeners at the new instance.
     */
    public void setViewModel(@Nullable MyFansListVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MyFansListVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number used in the updateRegistration calls of executeBindings.
        // For example, slot 2 is isShowRemark and maps to bit 0x4. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelConnerBgResIdField((android.databinding.ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAvatarUrlField((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowRemark((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSexFields((android.databinding.ObservableField<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelPersonalizedSignatureField((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelFocusBg((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelUserAgeField((android.databinding.ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelUserNameField((android.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelSexLabelFields((android.databinding.ObservableField<Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelReMarkFields((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelConnerBgResIdField(android.databinding.ObservableField<Integer> ViewModelConnerBgResIdField, int fieldId) {
        // Only a BR._all notification (the observable's whole value changed) marks its bit. Any
        // other fieldId returns false and leaves the view as it is.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrlField(android.databinding.ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRemark(android.databinding.ObservableBoolean ViewModelIsShowRemark, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexFields(android.databinding.ObservableField<Integer> ViewModelSexFields, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPersonalizedSignatureField(android.databinding.ObservableField<String> ViewModelPersonalizedSignatureField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFocusBg(android.databinding.ObservableField<Boolean> ViewModelFocusBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserAgeField(android.databinding.ObservableField<String> ViewModelUserAgeField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserNameField(android.databinding.ObservableField<String> ViewModelUserNameField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexLabelFields(android.databinding.ObservableField<Integer> ViewModelSexLabelFields, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReMarkFields(android.databinding.ObservableField<String> ViewModelReMarkFields, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three steps. It snapshots the flags, reads the needed observables into locals, then
     * applies the locals to views, each step guarded by the same bit masks. A mask such as 0xc08
     * means 0x800, 0x400 or that field's own bit.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits. That change then triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyFansListVm viewModel = mViewModel;
        OnClickListenerImpl viewModelItemClickListener = null;
        int viewModelConnerBgResIdFieldGet = 0;
        String viewModelAvatarUrlFieldGet = null;
        boolean viewModelIsShowRemarkGet = false;
        int remarkVisibility = 0;
        int tvAgeTextColor = 0;
        String viewModelPersonalizedSignatureFieldGet = null;
        Drawable tvAttentionBackground = null;
        String viewModelUserAgeFieldGet = null;
        ObservableField<String> viewModelUserNameField = null;
        String viewModelUserNameFieldGet = null;
        int viewModelSexLabelFieldsGet = 0;

        // 0xfff covers bits 0x1 to 0x800. When none of them is set, only the branch bits 0x1000
        // and 0x2000 can matter, and they start unset.
        if ((dirtyFlags & 0xfffL) != 0) {

            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<Integer> viewModelConnerBgResIdField = null;
                if (viewModel != null) {
                    viewModelConnerBgResIdField = viewModel.connerBgResIdField;
                }
                // Re-registering on every read moves the listener of slot 0 to the current view
                // model's field. With a null view model the slot is cleared. safeUnbox then turns
                // a missing or null value into 0.
                updateRegistration(0, viewModelConnerBgResIdField);
                viewModelConnerBgResIdFieldGet = ViewDataBinding.safeUnbox(viewModelConnerBgResIdField != null ? viewModelConnerBgResIdField.get() : null);
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<String> viewModelAvatarUrlField = null;
                if (viewModel != null) {
                    viewModelAvatarUrlField = viewModel.avatarUrlField;
                }
                updateRegistration(1, viewModelAvatarUrlField);
                if (viewModelAvatarUrlField != null) {
                    viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                }
            }
            // 0xe84 joins the remark flag (0x4), the user name (0x80), the remark text (0x200),
            // the new view model and the full refresh. tvName depends on all of them.
            if ((dirtyFlags & 0xe84L) != 0) {
                ObservableBoolean viewModelIsShowRemark = null;
                if (viewModel != null) {
                    viewModelIsShowRemark = viewModel.isShowRemark;
                }
                updateRegistration(2, viewModelIsShowRemark);
                if (viewModelIsShowRemark != null) {
                    viewModelIsShowRemarkGet = viewModelIsShowRemark.get();
                }
                // the name shown depends on the remark flag: remark text or user name
                if((dirtyFlags & 0xe84L) != 0) {
                    if(viewModelIsShowRemarkGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc04L) != 0) {
                    if(viewModelIsShowRemarkGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    // A null isShowRemark leaves the local false, so the remark views are GONE.
                    remarkVisibility = viewModelIsShowRemarkGet ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<Integer> viewModelSexFields = null;
                if (viewModel != null) {
                    viewModelSexFields = viewModel.sexFields;
                }
                updateRegistration(3, viewModelSexFields);
                // safeUnbox maps a null field or a null value to 0, so a missing sex value counts
                // as zero here.
                boolean viewModelSexFieldsIsZero = ViewDataBinding.safeUnbox(viewModelSexFields != null ? viewModelSexFields.get() : null) == 0;
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelSexFieldsIsZero) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // Selects one of two fixed ARGB colors for tvAge. The first applies when the sex
                // value is 0 or missing, the second otherwise.
                tvAgeTextColor = viewModelSexFieldsIsZero ? 0xffffe552 : 0xff333333;
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> viewModelPersonalizedSignatureField = null;
                if (viewModel != null) {
                    viewModelPersonalizedSignatureField = viewModel.personalizedSignatureField;
                }
                updateRegistration(4, viewModelPersonalizedSignatureField);
                if (viewModelPersonalizedSignatureField != null) {
                    viewModelPersonalizedSignatureFieldGet = viewModelPersonalizedSignatureField.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<Boolean> viewModelFocusBg = null;
                if (viewModel != null) {
                    viewModelFocusBg = viewModel.focusBg;
                }
                updateRegistration(5, viewModelFocusBg);
                // A null field or a null Boolean unboxes to false. That selects
                // mine_button_concern. A true value selects mine_button_concerned.
                boolean viewModelFocusBgGet = ViewDataBinding.safeUnbox(viewModelFocusBg != null ? viewModelFocusBg.get() : null);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelFocusBgGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                tvAttentionBackground = getDrawableFromResource(this.tvAttention, viewModelFocusBgGet ? R.drawable.mine_button_concerned : R.drawable.mine_button_concern);
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> viewModelUserAgeField = null;
                if (viewModel != null) {
                    viewModelUserAgeField = viewModel.userAgeField;
                }
                updateRegistration(6, viewModelUserAgeField);
                if (viewModelUserAgeField != null) {
                    viewModelUserAgeFieldGet = viewModelUserAgeField.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    viewModelUserNameField = viewModel.userNameField;
                }
                // viewModelUserNameField is declared outside the block so the 0x1000 branch below
                // can reuse it. Both paths register slot 7.
                updateRegistration(7, viewModelUserNameField);
                if (viewModelUserNameField != null) {
                    viewModelUserNameFieldGet = viewModelUserNameField.get();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<Integer> viewModelSexLabelFields = null;
                if (viewModel != null) {
                    viewModelSexLabelFields = viewModel.sexLabelFields;
                }
                updateRegistration(8, viewModelSexLabelFields);
                viewModelSexLabelFieldsGet = ViewDataBinding.safeUnbox(viewModelSexLabelFields != null ? viewModelSexLabelFields.get() : null);
            }
            if ((dirtyFlags & 0xc00L) != 0 && viewModel != null) {
                if (mViewModelItemClickAndroidViewViewOnClickListener == null) {
                    mViewModelItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                viewModelItemClickListener = mViewModelItemClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        // Runs for a false remark flag. It fetches the user name for tvName even when only the
        // flag or the remark text changed, and repeats the slot-7 registration.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModel != null) {
                    viewModelUserNameField = viewModel.userNameField;
                }
                updateRegistration(7, viewModelUserNameField);
                if (viewModelUserNameField != null) {
                    viewModelUserNameFieldGet = viewModelUserNameField.get();
                }
        }
        String viewModelReMarkFieldsGet = null;
        if ((dirtyFlags & 0x2000L) != 0) {
                ObservableField<String> viewModelReMarkFields = null;
                if (viewModel != null) {
                    viewModelReMarkFields = viewModel.reMarkFields;
                }
                // Slot 9 is registered only while the remark flag is true, because only then does
                // a remark change affect tvName.
                updateRegistration(9, viewModelReMarkFields);
                if (viewModelReMarkFields != null) {
                    viewModelReMarkFieldsGet = viewModelReMarkFields.get();
                }
        }
        String tvNameText = null;
        if ((dirtyFlags & 0xe84L) != 0) {
                // For example, with the flag true and the remark "A", tvName shows "A". With the
                // flag false it shows the user name. A missing value on the chosen side gives null
                // text.
                tvNameText = viewModelIsShowRemarkGet ? viewModelReMarkFieldsGet : viewModelUserNameFieldGet;
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                // Loads the avatar URL into the circular avatar view with fixed extra arguments. A
                // null URL is passed on unchanged.
                ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelAvatarUrlFieldGet, 0, false, 45, 45);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
                cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setSrc(this.ivSex, viewModelConnerBgResIdFieldGet);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
                this.mboundView0.setOnClickListener(viewModelItemClickListener);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                // The remark label and tvRemarkName appear and disappear together, both driven by
                // the remark flag.
                this.mboundView4.setVisibility(remarkVisibility);
                this.tvRemarkName.setVisibility(remarkVisibility);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                ViewBindingAdapter.setBackground(this.mboundView5, viewModelSexLabelFieldsGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.personalizedSignature, viewModelPersonalizedSignatureFieldGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAge, viewModelUserAgeFieldGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                this.tvAge.setTextColor(tvAgeTextColor);
        }
        if ((dirtyFlags & 0x800L) != 0) {
                this.tvAttention.setOnClickListener(mCallback225);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // View.setBackground exists only from API 16. On older builds this block leaves
            // tvAttention's background unchanged.
            if(getBuildSdkInt() >= 16) {
                    this.tvAttention.setBackground(tvAttentionBackground);
                }        }
        if ((dirtyFlags & 0xe84L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, tvNameText);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                // tvRemarkName receives the user name. It is visible only while the remark flag is
                // true, which is when tvName shows the remark instead.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarkName, viewModelUserNameFieldGet);
        }
    }

    /**
     * Only one callback exists, so sourceId is not inspected. The view model is copied to a local
     * so it can't change between the null check and the call. With no view model the click does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		cn.welbenix.mapgo.vm.list.MyFansListVm viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.focusUser(viewModel);
        }
    }

    /**
     * Root click handler that holds the current view model. executeBindings refreshes it whenever
     * the view model or a full refresh is dirty.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private cn.welbenix.mapgo.vm.list.MyFansListVm value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.list.MyFansListVm value) {
            this.value = value;
            // Returning null for a null view model lets the caller clear the click listener
            // instead of attaching one that has no target.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Calls the view model's itemClick first, then reports the click to the SensorsData
            // auto-tracking helper.
            this.value.itemClick(arg0); 
            com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }

    @NonNull
    public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. DataBindingUtil inflates item_my_fans and returns
        // this binding, or attaches it to root when asked.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMyFansBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_my_fans, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyFansBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the layout's own parameters aren't resolved against a
        // container, and then checks the root tag through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_my_fans, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMyFansBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMyFansBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not the one this layout carries. This stops a binding
        // from being built over views from a different layout.
        if (!"layout/item_my_fans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMyFansBinding(bindingComponent, view);
    }
}
