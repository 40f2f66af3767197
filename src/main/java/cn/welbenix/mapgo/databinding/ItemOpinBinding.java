/*
 * Connects a FrameLayout root and two ImageViews to an OpinListVM, and sends their clicks back to
 * it. The first image is loaded from roundImageUrl through setRoundImage and gets a color filter
 * while isColorFilter is true. Clicks on the first and second image reach clickItemView and
 * deleteMedia through _internalCallbackOnClick. Bits 0x1 and 0x2 mark changes in the two
 * observable fields, 0x4 a new view model and 0x8 a full refresh. setViewModel, onFieldChange and
 * invalidateAll set the bits, and executeBindings consumes them in one pass. The listeners are
 * made once and look up the current view model on each click.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds one picture of the feedback to an OpinListVM: a click on it opens it, and a click on the
 * cross removes it.
 */
public class ItemOpinBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both statics stay null, so mapBindings only finds views tagged for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView1 shows the picture and takes the item click, and mboundView2 takes the delete
     * click.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.OpinListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 carry source ids 1 and 2. _internalCallbackOnClick switches on
     * these ids.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * super gets 2 observable slots (roundImageUrl, isColorFilter), and mapBindings expects 3
     * bound views.
     */
    public ItemOpinBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Marker tags are cleared once the views are held in fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The listeners are built before invalidateAll, so the first pass, which sees bit 0x8, can
        // attach them.
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in 0xf, 0xd and 0xe and is the only bit that attaches the click
                // listeners, so it alone redoes everything.
                mDirtyFlags = 0x8L;
        }
        // Queues executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, the initial -1 included, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 5 is taken. A value that is not an OpinListVM fails the cast, and other ids
        // return false.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.OpinListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 re-reads both fields but does not re-attach listeners. They need no change because
     * they fetch mViewModel when clicked.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.OpinListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers that variable id 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.OpinListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        // Slot 0 is roundImageUrl (0x1) and slot 1 is isColorFilter (0x2). Toggling the filter
        // sets 0x2, and 0x2 & 0xd is 0, so the image is not reloaded.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        // true lets the base class schedule the rebind.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed together under the lock, so changes during the pass
            // set new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One local model serves the whole pass even if setViewModel runs meanwhile.
        cn.welbenix.mapgo.vm.list.OpinListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelRoundImageUrl = null;
        java.lang.String viewModelRoundImageUrlGet = null;
        android.databinding.ObservableBoolean viewModelIsColorFilter = null;
        // With no model or field, the URL stays null and the filter flag stays false.
        boolean viewModelIsColorFilterGet = false;

        // 0xd means URL field, model or full refresh, and 0xe means filter field, model or full
        // refresh.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.roundImageUrl
                    viewModelRoundImageUrl = viewModel.roundImageUrl;
                }
                // Also runs with null, so the listener on a previous model's field is taken off
                // slot 0.
                updateRegistration(0, viewModelRoundImageUrl);
                if (viewModelRoundImageUrl != null) {
                    viewModelRoundImageUrlGet = viewModelRoundImageUrl.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isColorFilter
                    viewModelIsColorFilter = viewModel.isColorFilter;
                }
                updateRegistration(1, viewModelIsColorFilter);
                if (viewModelIsColorFilter != null) {
                    viewModelIsColorFilterGet = viewModelIsColorFilter.get();
                }
            }
        }
        // Only a full refresh attaches the listeners, and the constructor's invalidateAll makes
        // sure that happens on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The URL may be null here. The remaining arguments are constants.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView1, viewModelRoundImageUrlGet, null, 0, 0, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model the call is skipped, so the picture keeps whatever filter an earlier
            // pass gave it.
            if (viewModel != null) {
                // The filter color comes from a color resource, looked up through the view each
                // time this runs.
                cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setColorFilter(this.mboundView1, viewModelIsColorFilterGet, getColorFromResource(this.mboundView1, R.color.color_80000000));
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read at click time, so clicks follow the current model. With none set,
        // clicks do nothing.
        cn.welbenix.mapgo.vm.list.OpinListVM viewModel = mViewModel;
        if (viewModel != null) {
            // The clicked view is passed on. Source ids other than 1 and 2 fall through with no
            // action.
            switch(sourceId) {
                case 1: {
                    viewModel.clickItemView(callbackArg_0);
                    break;
                }
                case 2: {
                    viewModel.deleteMedia(callbackArg_0);
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemOpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOpinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_opin and returns the binding created for it.
        return (ItemOpinBinding) DataBindingUtil.inflate(inflater, R.layout.item_opin, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemOpinBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemOpinBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is tagged as the root of item_opin, so a view from another layout
        // or an untagged one is rejected.
        if (!"layout/item_opin_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOpinBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.roundImageUrl
        flag 1 (0x2L): viewModel.isColorFilter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
