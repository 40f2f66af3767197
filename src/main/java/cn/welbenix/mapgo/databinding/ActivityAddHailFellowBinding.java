/*
 * Binds the activity_add_hail_fellow layout to an AddHailFellowActivityVM by routing clicks on
 * four views to it: the edit field and three RelativeLayouts. Each of these views gets its own
 * callback object carrying a source id from 1 to 4. Every callback lands in
 * _internalCallbackOnClick, which switches on that id and calls the matching view-model method.
 * The listeners are attached only on a full invalidation, and the view model is read only when a
 * click fires, so replacing it needs no rebinding of views. mDirtyFlags, guarded by the instance
 * lock, records the pending work.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

public class ActivityAddHailFellowBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 9 are found by view id. Slots 0 to 4 are located by their tags, which the
     * constructor then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.iv_scan, 6);
        sViewsWithIds.put(R.id.iv_qr, 7);
        sViewsWithIds.put(R.id.iv_address_list_add_hail_fellow, 8);
        sViewsWithIds.put(R.id.iv_wx_add_hail_fellow, 9);
    }
    // views
    @NonNull
    public final android.widget.EditText edit;
    @NonNull
    public final android.widget.ImageView ivAddressListAddHailFellow;
    @NonNull
    public final android.widget.ImageView ivQr;
    @NonNull
    public final android.widget.ImageView ivScan;
    @NonNull
    public final android.widget.ImageView ivWxAddHailFellow;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomToolbar toolBar;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.message.AddHailFellowActivityVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback112;
    @Nullable
    private final android.view.View.OnClickListener mCallback113;
    @Nullable
    private final android.view.View.OnClickListener mCallback111;
    @Nullable
    private final android.view.View.OnClickListener mCallback114;

    public ActivityAddHailFellowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        super(bindingComponent, root, 0);
        // There are ten slots in all. The 0 passed to super means no observable fields are
        // watched.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.edit = (android.widget.EditText) bindings[1];
        this.edit.setTag(null);
        this.ivAddressListAddHailFellow = (android.widget.ImageView) bindings[8];
        this.ivQr = (android.widget.ImageView) bindings[7];
        this.ivScan = (android.widget.ImageView) bindings[6];
        this.ivWxAddHailFellow = (android.widget.ImageView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.toolBar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[5];
        setRootTag(root);
        // listeners
        mCallback112 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback113 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback111 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback114 = new android.databinding.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which replaces the all-ones start value. 0x2 is the only bit that
                // makes executeBindings attach the four listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has cleared every bit, including a lone 0x1 that causes
            // no view change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable accepted. Other ids return false, and a value of another type
        // fails at the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.message.AddHailFellowActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.message.AddHailFellowActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1, but executeBindings tests only 0x2, so a new view model re-attaches
            // nothing. For example, after the first pass setViewModel leaves the flags at 0x1, and
            // 0x1 & 0x2 is 0. Clicks still reach the new view model because the callback reads
            // mViewModel when it fires.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.activity.message.AddHailFellowActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change made during the pass set
            // a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.message.AddHailFellowActivityVM viewModel = mViewModel;
        // The four listeners do not depend on the view model, so only a full invalidation
        // re-attaches them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.edit.setOnClickListener(mCallback111);
            this.mboundView2.setOnClickListener(mCallback112);
            this.mboundView3.setOnClickListener(mCallback113);
            this.mboundView4.setOnClickListener(mCallback114);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.activity.message.AddHailFellowActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel is a single read of mViewModel, so the null check and the call use the same
        // object even if setViewModel runs meanwhile. While no view model is set, every click is
        // ignored.
        switch(sourceId) {
            // Source id 1 comes from clicks on the edit field.
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.searchHailFollow();
                }
                break;
            }
            // Source id 2 comes from mboundView2.
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickMyQr();
                }
                break;
            }
            // Source id 3 comes from mboundView3.
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.addAddressList();
                }
                break;
            }
            // Source id 4 comes from mboundView4 and always passes 0 to share.
            case 4: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.share(0);
                }
                break;
            }
            // This class creates callbacks only with ids 1 to 4; any other id does nothing.
            default:
                break;
        }
    }

    @NonNull
    public static ActivityAddHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddHailFellowBinding) DataBindingUtil.inflate(inflater, R.layout.activity_add_hail_fellow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAddHailFellowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_add_hail_fellow, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAddHailFellowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddHailFellowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view fails here, and its actual tag
        // is shown in the message.
        if (!"layout/activity_add_hail_fellow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddHailFellowBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are watched.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
