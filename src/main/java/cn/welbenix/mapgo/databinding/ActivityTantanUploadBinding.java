/*
 * Binds the upload screen's layout to a TantanUploadActivityVM. Two observable Boolean fields
 * decide whether the submit text is enabled and whether the clear image is shown. Taps on the
 * avatar, clear and submit views call into the view model. Field and view model changes OR bits
 * into mDirtyFlags and schedule executeBindings, which takes and clears the bits under the lock
 * and re-reads only what they cover. A missing view model or a null field value counts as false.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.TantanUploadActivityVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

public class ActivityTantanUploadBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // flUpload and toolbar are the only id-only views, at slots 4 and 5; slots 0 to 3 hold the
        // bound views.
        sViewsWithIds.put(R.id.fl_upload, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
    }
    // views
    @NonNull
    public final FrameLayout flUpload;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    public final TextView tvSubmit;
    // variables
    @Nullable
    private TantanUploadActivityVM mViewModel;

    /**
     * Dirty bits are 0x1 submitEnabled, 0x2 showEnabled, 0x4 viewModel and 0x8 full refresh. The
     * value is -1 until the constructor's invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    public ActivityTantanUploadBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: local id 0 is submitEnabled and 1 is showEnabled.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flUpload = (FrameLayout) bindings[4];
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.ivClear = (ImageView) bindings[2];
        this.ivClear.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (CustomToolbar) bindings[5];
        this.tvSubmit = (TextView) bindings[3];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback699 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback698 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback700 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches every mask below, so the first pass reads both fields and
                // attaches the click listeners.
                mDirtyFlags = 0x8L;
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
        // Variable id 5 is the view model; any other id returns false.
        if (5 == variableId) {
            setViewModel((TantanUploadActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TantanUploadActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 re-reads both fields from the new view model. The click listeners need no
            // change because they read mViewModel when clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public TantanUploadActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is submitEnabled and slot 1 is showEnabled, as registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelSubmitEnabled, int fieldId) {
        // Only fieldId 0, a change of the whole field, marks it dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEnabled(android.databinding.ObservableField<java.lang.Boolean> ViewModelShowEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under the lock, so bits set after this point trigger another
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.submitEnabled
        android.databinding.ObservableField<java.lang.Boolean> viewModelSubmitEnabled = null;
        // viewModel.submitEnabled.get()
        boolean viewModelSubmitEnabledGet = false;
        // viewModel.showEnabled.get()
        boolean viewModelShowEnabledGet = false;
        // viewModel.showEnabled
        android.databinding.ObservableField<java.lang.Boolean> viewModelShowEnabled = null;
        // viewModel
        TantanUploadActivityVM viewModel = mViewModel;
        // viewModel.showEnabled.get() ? View.VISIBLE : View.GONE
        int viewModelShowEnabledViewVISIBLEViewGONE = 0;



        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers submitEnabled, viewModel or a full refresh. Registration in slot 0
            // follows the current field, so swapping view models stops updates from the old field.
            if ((dirtyFlags & 0xdL) != 0) {


                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = ((viewModel != null) ? viewModel.submitEnabled : null);


                    updateRegistration(0, viewModelSubmitEnabled);


                // safeUnbox turns a null Boolean into false.
                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = ViewDataBinding.safeUnbox(viewModelSubmitEnabled.get());
                }
            }
            // 0xe covers showEnabled, viewModel or a full refresh, handled the same way in slot 1.
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel.showEnabled
                    viewModelShowEnabled = ((viewModel != null) ? viewModel.showEnabled : null);


                    updateRegistration(1, viewModelShowEnabled);


                // Example: showEnabled holding true gives VISIBLE. A false or null value, or no
                // view model, gives GONE, which also removes the view from layout.
                if (viewModelShowEnabled != null) {
                    // read viewModel.showEnabled.get()
                    viewModelShowEnabledGet = ViewDataBinding.safeUnbox(viewModelShowEnabled.get());
                }


                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelShowEnabledGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.showEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelShowEnabledViewVISIBLEViewGONE = viewModelShowEnabledGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // These listeners are attached once on a full refresh and read mViewModel at click
            // time.
            this.ivAvatar.setOnClickListener(mCallback698);
            this.ivClear.setOnClickListener(mCallback699);
            this.tvSubmit.setOnClickListener(mCallback700);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // ivClear's visibility is updated on bits 0x2, 0x4 or 0x8.
            this.ivClear.setVisibility(viewModelShowEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // While submitEnabled is false or missing, the submit view stays disabled and its
            // click callback does not fire.
            this.tvSubmit.setEnabled(viewModelSubmitEnabledGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 (avatar) calls clickAdd, 2 (clear) calls clickClear and 3 (submit) calls
        // clickSumbit. Each skips when no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                TantanUploadActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickAdd();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TantanUploadActivityVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickClear();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                TantanUploadActivityVM viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.clickSumbit();
                }
                break;
            }
        }
    }
    @Nullable
    private final View.OnClickListener mCallback699;
    @Nullable
    private final View.OnClickListener mCallback698;
    @Nullable
    private final View.OnClickListener mCallback700;


    @NonNull
    public static ActivityTantanUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTantanUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityTantanUploadBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_tantan_upload, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTantanUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTantanUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root's tag through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_tantan_upload, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTantanUploadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTantanUploadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, including an untagged one.
        if (!"layout/activity_tantan_upload_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTantanUploadBinding(bindingComponent, view);
    }

}
