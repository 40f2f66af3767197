/*
 * Binds the my-prop screen's layout to a MyPropVM. The constructor gathers the view tree into
 * typed fields, and the only binding it applies is a click listener on ivBack. That listener calls
 * finish() on whatever view model is set at the moment of the click. State lives in mDirtyFlags,
 * guarded by synchronizing on this: invalidateAll and setViewModel set bits and request a rebind,
 * and executeBindings takes the bits and clears them. Every static inflate and bind factory ends
 * in the constructor, after the root tag has been checked.
 */
package cn.welbenix.live.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Acting as OnClickListener.Listener lets the click listener created here call back into
 * _internalCallbackOnClick with its source id.
 */
public class ActivityMyPropBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by resource id get fixed slots 2 to 9 in the bindings array. Slot 0 (the
        // root) and slot 1 (ivBack) are not listed here; the constructor clears their tags with
        // setTag(null).
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.refresh, 2);
        sViewsWithIds.put(cn.welbenix.live.R.id.state, 3);
        sViewsWithIds.put(cn.welbenix.live.R.id.tv_note_liang, 4);
        sViewsWithIds.put(cn.welbenix.live.R.id.rv_content_liang, 5);
        sViewsWithIds.put(cn.welbenix.live.R.id.tv_note_car, 6);
        sViewsWithIds.put(cn.welbenix.live.R.id.rv_content_car, 7);
        sViewsWithIds.put(cn.welbenix.live.R.id.tv_note_skin_danmu, 8);
        sViewsWithIds.put(cn.welbenix.live.R.id.rv_content_skin_danmu, 9);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContentCar;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContentLiang;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContentSkinDanmu;
    @NonNull
    public final cn.welbenix.base.widget.StateLayout state;
    @NonNull
    public final android.widget.TextView tvNoteCar;
    @NonNull
    public final android.widget.TextView tvNoteLiang;
    @NonNull
    public final android.widget.TextView tvNoteSkinDanmu;
    // variables
    @Nullable
    private cn.welbenix.live.vm.MyPropVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback523;

    public ActivityMyPropBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 tells the base class this binding observes no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0);
        // The array size 10 covers slots 0 to 9, and each cast below depends on those slot numbers
        // matching the views the layout declares.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[2];
        this.rvContentCar = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rvContentLiang = (android.support.v7.widget.RecyclerView) bindings[5];
        this.rvContentSkinDanmu = (android.support.v7.widget.RecyclerView) bindings[9];
        this.state = (cn.welbenix.base.widget.StateLayout) bindings[3];
        this.tvNoteCar = (android.widget.TextView) bindings[6];
        this.tvNoteLiang = (android.widget.TextView) bindings[4];
        this.tvNoteSkinDanmu = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // listeners
        mCallback523 = new OnClickListener(this, 1);
        // Called after mCallback523 is created, so the rebind it schedules has a listener to
        // attach to ivBack.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value with just bit 0x2, the bit
                // that makes executeBindings attach the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 left by setViewModel, even though
            // executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted. Any other id leaves the binding untouched and
        // returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.MyPropVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.MyPropVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 5 used in setVariable is announced to anything observing this binding.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.live.vm.MyPropVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a bit set after this point schedules
        // a fresh pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.MyPropVM viewModel = mViewModel;
        // Only bit 0x2 touches views here. A pass started by setViewModel alone (flags 0x1) sets
        // nothing, and the view model is read at click time instead.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback523);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.live.vm.MyPropVM viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model set, a tap on ivBack does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.finish();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static cn.welbenix.live.databinding.ActivityMyPropBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityMyPropBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<cn.welbenix.live.databinding.ActivityMyPropBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_my_prop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityMyPropBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityMyPropBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_my_prop, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityMyPropBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityMyPropBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from this layout, including one with a null tag, fails this check
        // and raises a RuntimeException before any cast is attempted.
        if (!"layout/activity_my_prop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.live.databinding.ActivityMyPropBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
