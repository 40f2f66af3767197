/*
 * Connects a family-setting screen layout to a FamilySettingVM through four click targets. The
 * back image calls finish(), the save text calls save(), the button calls change(), and the notice
 * text calls jumpToFamilyNotice(). Each listener carries its own source id, and one callback
 * method switches on that id to choose the view model method. The listeners are attached in the
 * one-time setup pass, and the view model is read at click time, so replacing it needs no
 * rebinding of views. Nothing is observed, and the static inflate and bind methods check the
 * layout tag before the binding is built.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.live.vm.family.FamilySettingVM;

import jiguang.chat.R;

public class ActivityFamilySettingBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps untagged view ids to slots 5 and 6; slots 0 to 4 are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_logo, 5);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.rv_content, 6);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvSave;
    @NonNull
    private final Button mboundView3;
    // variables
    @Nullable
    private FamilySettingVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback447;
    @Nullable
    private final android.view.View.OnClickListener mCallback448;
    @Nullable
    private final android.view.View.OnClickListener mCallback446;
    @Nullable
    private final android.view.View.OnClickListener mCallback449;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFamilySettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable objects are watched, so onFieldChange never marks the binding
        // dirty.
        super(bindingComponent, root, 0);
        // 7 is the number of view slots; the casts below must match the view type at each slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivLogo = (ImageView) bindings[5];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.rvContent = (RecyclerView) bindings[6];
        this.tvNotice = (TextView) bindings[4];
        this.tvNotice.setTag(null);
        this.tvSave = (TextView) bindings[2];
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCallback447 = new OnClickListener(this, 2);
        mCallback448 = new OnClickListener(this, 3);
        mCallback446 = new OnClickListener(this, 1);
        mCallback449 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, so the first pass attaches all four listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setViewModel((FamilySettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FamilySettingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Setting 0x1 requests a pass that applies nothing here, since executeBindings tests
            // only 0x2 (0x1 & 0x2 is zero).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FamilySettingVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes that arrive mid-pass are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // field
        final FamilySettingVM viewModel = mViewModel;
        // dirty specific properties
        if ((dirtyFlags & 0x2L) != 0) {

                // Pairs each view with its source id: ivBack with 1, the button with 3, tvNotice
                // with 4 and tvSave with 2.
                this.ivBack.setOnClickListener(mCallback446);
                this.mboundView3.setOnClickListener(mCallback448);
                this.tvNotice.setOnClickListener(mCallback449);
                this.tvSave.setOnClickListener(mCallback447);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 2 comes from tvSave.
            case 2: {
                // viewModel
                final FamilySettingVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Each case reads mViewModel into a local once; when it is null, the click does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.save();
                }
                return;
            }
            // Source id 3 comes from the button in slot 3.
            case 3: {
                // viewModel
                final FamilySettingVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.change();
                }
                return;
            }
            // Source id 1 comes from ivBack.
            case 1: {
                // viewModel
                final FamilySettingVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.finish();
                }
                return;
            }
            // Source id 4 comes from tvNotice; any id without a case falls through the switch and
            // nothing happens.
            case 4: {
                // viewModel
                final FamilySettingVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.jumpToFamilyNotice();
                }
                return;
            }
        }
    }
    @NonNull
    public static ActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil to inflate and attach to root as attachToRoot requests.
        return (ActivityFamilySettingBinding)DataBindingUtil.<ActivityFamilySettingBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_family_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and checks the layout tag through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_family_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFamilySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFamilySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A mismatched or null tag raises RuntimeException that shows the tag found.
        if (!"layout/activity_family_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFamilySettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
