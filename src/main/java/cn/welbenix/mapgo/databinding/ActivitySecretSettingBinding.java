/*
 * Binds the secret-setting layout to a MineSecretSettingVM. It takes four views from the inflated
 * tree and wires only one behaviour: clicks on the image in slot 1 call the view model's finish
 * through a numbered callback. No observable fields are watched, so mDirtyFlags uses just two
 * bits: 0x1 for the view model and 0x2 for a full refresh. executeBindings acts only on the
 * full-refresh bit.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.MineSecretSettingVM;

/**
 * Implementing the callback Listener lets callback 1 report its clicks to
 * _internalCallbackOnClick.
 */
public class ActivitySecretSettingBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 hold the header and the switch, which have ids but no bindings. Slots 0
        // and 1 are the bound views, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rela_header, 2);
        sViewsWithIds.put(R.id.switch_btn, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final RelativeLayout relaHeader;
    @NonNull
    public final SwitchCompat switchBtn;
    // variables
    @Nullable
    private MineSecretSettingVM mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback212;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySecretSettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero watched observables, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.relaHeader = (android.widget.RelativeLayout) bindings[2];
        this.switchBtn = (android.support.v7.widget.SwitchCompat) bindings[3];
        setRootTag(root);
        // listeners
        mCallback212 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback212 exists, because the first binding pass attaches it.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2, the only bit executeBindings tests.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only variable id 5, cast to MineSecretSettingVM; any other id returns false.
        if (5 == variableId) {
            setViewModel((MineSecretSettingVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so swapping the view model changes no view.
     * Clicks still reach the new model, because the callback reads mViewModel when the click
     * happens.
     */
    public void setViewModel(@Nullable MineSecretSettingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MineSecretSettingVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a refresh requested during the pass is
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.mine.MineSecretSettingVM viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Attached only on a full refresh; after that the same listener stays on the image.
            this.mboundView1.setOnClickListener(mCallback212);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.activity.mine.MineSecretSettingVM viewModel = mViewModel;


        // The source id is not checked since only callback 1 exists; with no view model set, the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
    @NonNull
    public static ActivitySecretSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecretSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySecretSettingBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_secret_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySecretSettingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecretSettingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds, so the returned root is not attached to any
        // container.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_secret_setting, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySecretSettingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecretSettingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view's tag must equal layout/activity_secret_setting_0; anything else, including no
        // tag, throws RuntimeException.
        if (!"layout/activity_secret_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecretSettingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
