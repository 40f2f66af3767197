/*
 * Binds the tribe-creation form to a TribeCreateVM. The view model's buttonStatus observable
 * decides whether the confirm text is enabled and what colour it shows. Three click listeners send
 * taps on the city text, the image card and the confirm text to the view model through
 * _internalCallbackOnClick. setViewModel and changes to buttonStatus set bits in mDirtyFlags and
 * request a rebind; executeBindings then takes the bits, re-registers the observable and pushes
 * the derived state onto the views. Click listeners are attached only in a pass that carries the
 * bit set by invalidateAll, which the constructor calls after creating them.
 */
package cn.welbenix.live.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implementing the listener interface lets the three OnClickListener objects call back into this
 * binding with source ids 1, 2 and 3.
 */
public class ActivityTribeCreateBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts here. Views found by id take slots 4 to 12. Slots 0 to 3 are the
        // root, the city text, the image card and the confirm text, and those four have their tags
        // cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.welbenix.live.R.id.toolbar, 4);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.tv_tribe_name, 5);
        sViewsWithIds.put(cn.welbenix.live.R.id.ed_tribe_name, 6);
        sViewsWithIds.put(cn.welbenix.live.R.id.line1, 7);
        sViewsWithIds.put(cn.welbenix.live.R.id.tv_tribe_city_title, 8);
        sViewsWithIds.put(cn.welbenix.live.R.id.line2, 9);
        sViewsWithIds.put(cn.welbenix.live.R.id.tv_tribe_image, 10);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.iv_tribe_image, 11);
        sViewsWithIds.put(cn.welbenix.live.R.id.tv_image_add_prompt, 12);
    }
    // views
    @NonNull
    public final android.widget.EditText edTribeName;
    @NonNull
    public final android.widget.ImageView ivTribeImage;
    @NonNull
    public final android.view.View line1;
    @NonNull
    public final android.view.View line2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.CardView mboundView2;
    @NonNull
    public final cn.welbenix.base.widget.CustomToolbar toolbar;
    @NonNull
    public final android.widget.TextView tvCreateEnsure;
    @NonNull
    public final android.widget.TextView tvImageAddPrompt;
    @NonNull
    public final android.widget.TextView tvTribeCityEdit;
    @NonNull
    public final android.widget.TextView tvTribeCityTitle;
    @NonNull
    public final android.widget.TextView tvTribeImage;
    @NonNull
    public final android.widget.TextView tvTribeName;
    // variables
    @Nullable
    private cn.welbenix.live.vm.tribe.TribeCreateVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback516;
    @Nullable
    private final android.view.View.OnClickListener mCallback517;
    @Nullable
    private final android.view.View.OnClickListener mCallback515;

    public ActivityTribeCreateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, which executeBindings registers on the view model's
        // buttonStatus.
        super(bindingComponent, root, 1);
        // 13 slots, numbered 0 to 12, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.edTribeName = (android.widget.EditText) bindings[6];
        this.ivTribeImage = (android.widget.ImageView) bindings[11];
        this.line1 = (android.view.View) bindings[7];
        this.line2 = (android.view.View) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.support.v7.widget.CardView) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (cn.welbenix.base.widget.CustomToolbar) bindings[4];
        this.tvCreateEnsure = (android.widget.TextView) bindings[3];
        this.tvCreateEnsure.setTag(null);
        this.tvImageAddPrompt = (android.widget.TextView) bindings[12];
        this.tvTribeCityEdit = (android.widget.TextView) bindings[1];
        this.tvTribeCityEdit.setTag(null);
        this.tvTribeCityTitle = (android.widget.TextView) bindings[8];
        this.tvTribeImage = (android.widget.TextView) bindings[10];
        this.tvTribeName = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // listeners
        mCallback516 = new OnClickListener(this, 2);
        mCallback517 = new OnClickListener(this, 3);
        mCallback515 = new OnClickListener(this, 1);
        // Called last so the first rebind sees all three listeners assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone drives a full first pass, because executeBindings tests the 0x7
                // mask for the button state and 0x4 for the listeners.
                mDirtyFlags = 0x4L;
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
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.tribe.TribeCreateVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.tribe.TribeCreateVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads buttonStatus from the
            // new model and moves the observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.live.vm.tribe.TribeCreateVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever registered on buttonStatus in executeBindings, and
                // the cast relies on that.
                return onChangeViewModelButtonStatus((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelButtonStatus(android.databinding.ObservableField<java.lang.Boolean> ViewModelButtonStatus, int fieldId) {
        // fieldId 0 means the observable's value changed. It marks bit 0x1 and returns true so a
        // rebind is scheduled; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the confirm text receives when there is no view model or no
        // buttonStatus: disabled, with white text.
        java.lang.Boolean viewModelButtonStatusGet = null;
        cn.welbenix.live.vm.tribe.TribeCreateVM viewModel = mViewModel;
        boolean viewModelButtonStatus = false;
        int viewModelButtonStatusTvCreateEnsureJavaLangObjectColorPicker = 0;
        android.databinding.ObservableField<java.lang.Boolean> viewModelButtonStatus1 = null;

        // The 0x7 mask covers a buttonStatus change (0x1), a new view model (0x2) and a full
        // invalidation (0x4), and any of them recomputes the button state.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                        // read viewModel.buttonStatus
                viewModelButtonStatus1 = viewModel.buttonStatus;
            }
            // Runs even when the field is null. A null drops the earlier registration, so a
            // replaced model's observable stops triggering rebinds; otherwise the listener moves
            // to the current object.
            updateRegistration(0, viewModelButtonStatus1);


            // A null observable and a null stored value both end up false after safeUnbox.
            if (viewModelButtonStatus1 != null) {
                        // read viewModel.buttonStatus.get()
                viewModelButtonStatusGet = viewModelButtonStatus1.get();
            }
                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.buttonStatus.get())
                viewModelButtonStatus = android.databinding.ViewDataBinding.safeUnbox(viewModelButtonStatusGet);
            // The 0x10 or 0x8 bit records which colour branch was taken. It is set only in this
            // local copy and is not read again in this pass.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelButtonStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.buttonStatus ? @color/color_333333 : @color/white
                viewModelButtonStatusTvCreateEnsureJavaLangObjectColorPicker = ((viewModelButtonStatus) ? (getColorFromResource(tvCreateEnsure, jiguang.chat.R.color.color_333333)) : (getColorFromResource(tvCreateEnsure, cn.welbenix.base.R.color.white)));
        }
        // Listeners are attached only in a pass carrying 0x4, which only invalidateAll sets. Later
        // passes leave them in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback516);
            this.tvCreateEnsure.setOnClickListener(mCallback517);
            this.tvTribeCityEdit.setOnClickListener(mCallback515);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with buttonStatus holding true, the confirm text is enabled and takes
            // color_333333; with false, a null value or no model, it is disabled and white.
            this.tvCreateEnsure.setEnabled(viewModelButtonStatus);
            this.tvCreateEnsure.setTextColor(viewModelButtonStatusTvCreateEnsureJavaLangObjectColorPicker);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once into a local, so the null check and the call use the
        // same object. With no model, the tap is ignored.
        switch(sourceId) {
            // Source 2 belongs to the image card, mboundView2.
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.live.vm.tribe.TribeCreateVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectImage();
                }
                break;
            }
            // Source 3 belongs to the confirm text, which executeBindings enables only while
            // buttonStatus is true.
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.live.vm.tribe.TribeCreateVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.ensureCreate();
                }
                break;
            }
            // Source 1 belongs to the city text, tvTribeCityEdit.
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.live.vm.tribe.TribeCreateVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.openLocationWindow();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static cn.welbenix.live.databinding.ActivityTribeCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityTribeCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<cn.welbenix.live.databinding.ActivityTribeCreateBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_tribe_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityTribeCreateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityTribeCreateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_tribe_create, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityTribeCreateBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ActivityTribeCreateBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout, including one with a null tag, raises a
        // RuntimeException before it is cast.
        if (!"layout/activity_tribe_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.live.databinding.ActivityTribeCreateBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.buttonStatus
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
