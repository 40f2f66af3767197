/*
 * Connects the activity_set_up_group layout to a SetupGroupActivityVM by wiring two click targets:
 * the avatar image to addGroupAvatar and the submit text view to submitApplications. The toolbar,
 * the name and introduction fields, and the location and count texts are only looked up and
 * exposed as fields; no binding here writes to them. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then installs both listeners from the current
 * view model.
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

import cn.welbenix.mapgo.R;

/**
 * Binds activity_set_up_group: the toolbar, the group avatar (a tap picks one: addGroupAvatar), name,
 * location, introduction with its character count, and the submit button (submitApplications).
 */
public class ActivitySetUpGroupBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views are found by id at slots 3 to 7; the root, the avatar and the submit text at
        // slots 0 to 2 are found by binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.tv_location, 5);
        sViewsWithIds.put(R.id.et_group_abstract, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
    }
    // views
    @NonNull
    public final android.widget.EditText etGroupAbstract;
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.ImageView ivSetUpGroup;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomToolbar toolBar;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvNum;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelAddGroupAvatarAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelSubmitApplicationsAndroidViewViewOnClickListener;

    public ActivitySetUpGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The zero means no observable field is watched, so only setViewModel and invalidateAll
        // cause rebinding.
        super(bindingComponent, root, 0);
        // There are eight slots, one for each view located, indexed as the casts below expect.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Views found by id keep their own tags; only the tag-found views at slots 0 to 2 have
        // their tags cleared.
        this.etGroupAbstract = (android.widget.EditText) bindings[6];
        this.etName = (android.widget.EditText) bindings[4];
        this.ivSetUpGroup = (android.widget.ImageView) bindings[1];
        this.ivSetUpGroup.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolBar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[3];
        this.tvLocation = (android.widget.TextView) bindings[5];
        this.tvNum = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Setting bit 0x2 makes the first pass install both listeners from whatever view model is
        // set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2, which the 0x3 mask covers, so one full pass follows whatever
                // bits were pending.
                mDirtyFlags = 0x2L;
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
        // Only variable id 5, matching the notifyPropertyChanged call in setViewModel, is
        // accepted; other ids return false, and an object of the wrong type fails the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM ViewModel) {
        // Null is accepted: the next pass then clears the click listeners on the avatar and the
        // submit text.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because nothing is registered for observation in this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so bits set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelAddGroupAvatarAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelSubmitApplicationsAndroidViewViewOnClickListener = null;
        // Mask 0x3 matches a new view model (0x1) or a full invalidate (0x2); with a null view
        // model both locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // viewModel::addGroupAvatar
                    if (this.mViewModelAddGroupAvatarAndroidViewViewOnClickListener == null) {
                        this.mViewModelAddGroupAvatarAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelAddGroupAvatarAndroidViewViewOnClickListener = this.mViewModelAddGroupAvatarAndroidViewViewOnClickListener.setValue(viewModel);
                    // viewModel::submitApplications
                    if (this.mViewModelSubmitApplicationsAndroidViewViewOnClickListener == null) {
                        this.mViewModelSubmitApplicationsAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    viewModelSubmitApplicationsAndroidViewViewOnClickListener = this.mViewModelSubmitApplicationsAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        // For example, setViewModel(vm) leaves dirtyFlags at 0x1, so the avatar and the submit
        // text both get listeners aimed at vm; setViewModel(null) clears both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivSetUpGroup.setOnClickListener(viewModelAddGroupAvatarAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setOnClickListener(viewModelSubmitApplicationsAndroidViewViewOnClickListener);
        }
    }

    /**
     * Calls addGroupAvatar on the held view model; the clicked view is not passed on, since that
     * method takes no arguments.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM value) {
            this.value = value;
            // Returning null for a null view model lets executeBindings pass the result directly
            // to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this runs, because the listener is installed only after
            // setValue with a non-null view model.
            this.value.addGroupAvatar();
        }
    }

    /**
     * Same pattern as OnClickListenerImpl, calling submitApplications with no arguments.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM value;
        public OnClickListenerImpl1 setValue(cn.welbenix.mapgo.vm.activity.SetupGroupActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submitApplications();
        }
    }

    @NonNull
    public static ActivitySetUpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetUpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySetUpGroupBinding>inflate(inflater, R.layout.activity_set_up_group, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetUpGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetUpGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the root tag check still runs.
        return bind(inflater.inflate(R.layout.activity_set_up_group, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetUpGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetUpGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's root tag is accepted; any other view throws before a
        // binding is built.
        if (!"layout/activity_set_up_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetUpGroupBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
