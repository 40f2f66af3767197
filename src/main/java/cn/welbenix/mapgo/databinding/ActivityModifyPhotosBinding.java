/*
 * Binds the activity_modify_photos layout to a ModifyPhotosVM. Construction maps the inflated view
 * tree into typed view fields, and the only UI wiring is a click handler on the complete view that
 * forwards to the view model's clickComplete. Pending work is tracked in mDirtyFlags: setViewModel
 * sets bit 0x1 and invalidateAll sets bit 0x2, and each then requests a rebind. executeBindings
 * takes and clears the flags but acts only on bit 0x2, so the click listener is attached on the
 * first pass after construction or after any later invalidateAll. The static inflate and bind
 * helpers are the entry points, and bind rejects a view whose tag does not mark it as this layout.
 */
package cn.welbenix.mapgo.databinding;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.ModifyPhotosVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

public class ActivityModifyPhotosBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each id-only view to its slot in the bindings array. Slots 0 and 1 are absent from
        // this map; the constructor reads them as the root and the complete view.
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.scrollable_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.rl_bottom, 5);
        sViewsWithIds.put(R.id.img_button, 6);
        sViewsWithIds.put(R.id.tv_button, 7);
    }
    // views
    @NonNull
    public final ImageView imgButton;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final TextView completeView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final LinearLayout scrollableLayout;
    @NonNull
    public final CustomToolbar toolBar;
    @NonNull
    public final TextView tvButton;
    // variables
    @Nullable
    private ModifyPhotosVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCompleteListener;
    // Dirty flag value
    private long mDirtyFlags = -1L;

    public ActivityModifyPhotosBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 is the number of slots, the highest index 7 plus one; the returned array holds each
        // view at its slot index.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imgButton = (ImageView) bindings[6];
        this.rootLayout = (FrameLayout) bindings[0];
        // The tag used to find this view during mapping is cleared once the view has been
        // captured.
        this.rootLayout.setTag(null);
        this.completeView = (TextView) bindings[1];
        this.completeView.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.rlBottom = (RelativeLayout) bindings[5];
        this.scrollableLayout = (LinearLayout) bindings[3];
        this.toolBar = (CustomToolbar) bindings[2];
        this.tvButton = (TextView) bindings[7];
        setRootTag(root);
        // listeners
        clickCompleteListener = new OnClickListener(this, 1);
        // Dirty flags start at -1, and invalidateAll then replaces them with 0x2, so the first
        // executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 from setViewModel is
                // dropped; executeBindings only tests 0x2.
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
        // 5 is the id of the viewModel variable. Any other id returns false, so the caller knows
        // the variable is not part of this layout.
        if (5 == variableId) {
            setViewModel((ModifyPhotosVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ModifyPhotosVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 5 changed, then schedules a rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ModifyPhotosVM getViewModel() {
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
            // Flags are read and cleared under the lock, so a change that arrives during the pass
            // sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        ModifyPhotosVM viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.completeView.setOnClickListener(clickCompleteListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ModifyPhotosVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read once into a local above, so the null check and the call see the
        // same reference. A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickComplete();
        }
    }
    @NonNull
    public static ActivityModifyPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the activity_modify_photos layout, creates this binding for it,
        // and attaches the view to root only when attachToRoot is true.
        return (ActivityModifyPhotosBinding)DataBindingUtil.<ActivityModifyPhotosBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_modify_photos, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityModifyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is left unattached, and then goes through bind and
        // its tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_modify_photos, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityModifyPhotosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityModifyPhotosBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must match this layout's marker; a view from any other layout makes bind
        // throw.
        if (!"layout/activity_modify_photos_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPhotosBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
