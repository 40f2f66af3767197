/*
 * Binds a view model's title text, content text and drawable to a header row, and sends clicks on
 * one text view to the view model's `moreClick`. Changes are tracked in the `mDirtyFlags` bitmask.
 * `setViewModel`, `invalidateAll` and the per-field listeners set bits, then `requestRebind`
 * schedules `executeBindings`. That method takes and clears the mask under the lock, re-reads only
 * the properties whose bits are set, moves listeners onto the fields it just read, and writes the
 * values into the views. Instances are built through the static `inflate` and `bind` factories,
 * which reject a root view whose tag does not match this layout.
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

public class FragmentHomeCommonItemHeadBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; `mapBindings` receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the `rl` id to slot 5 of the bindings array, so that view is found by its id rather
        // than by a layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView iv;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.RelativeLayout rl;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback452;

    /**
     * The `3` passed to `super` is the number of observable-field listener slots (0 title, 1
     * drawable, 2 content). The `6` is the size of the bindings array: slots 0 to 4 hold tagged
     * views and slot 5 holds `rl`. Tags are cleared on tagged views after lookup; `rl` was found
     * by id and keeps its tag.
     */
    public FragmentHomeCommonItemHeadBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.iv = (android.widget.ImageView) bindings[1];
        this.iv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rl = (android.widget.RelativeLayout) bindings[5];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback452 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Starts with every view pending, so the first `executeBindings` fills all views and
        // attaches the click listener.
        invalidateAll();
    }

    /**
     * Bit 0x10 is part of every mask tested in `executeBindings` (0x19, 0x1a, 0x1c and 0x10).
     * Setting only this bit therefore re-reads all three fields and re-attaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still set, meaning an `executeBindings` pass has not yet
     * consumed it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 5 (the view model) is accepted; any other id returns false and changes
     * nothing. A value of the wrong type fails the cast with a `ClassCastException`.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is included in the masks 0x19, 0x1a and 0x1c, so a new view model (or null) causes
     * all three fields to be re-read from it.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM getViewModel() {
        return mViewModel;
    }

    /**
     * `localFieldId` is the slot number passed to `updateRegistration` in `executeBindings`.
     * Returning true tells the base class the change set a dirty bit and needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDrawable((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelContentField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 marks the title dirty; any other id returns false and schedules nothing.
     */
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDrawable(android.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelDrawable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelContentField(android.databinding.ObservableField<java.lang.String> ViewModelContentField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the mask inside the lock, so a change that arrives while views are being
     * updated sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleFieldGet = null;
        cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM viewModel = mViewModel;
        java.lang.String viewModelContentFieldGet = null;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelDrawable = null;
        android.graphics.drawable.Drawable viewModelDrawableGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        android.databinding.ObservableField<java.lang.String> viewModelContentField = null;

        // 0x1f is the union of all five flags; when none are set, no view model data is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is title (0x1), view model (0x8) and full refresh (0x10). For example,
            // `titleField.set` alone gives mask 0x1, so only this block and the `tvTitle` write
            // run.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.titleField : null
                    viewModelTitleField = (viewModel != null) ? viewModel.titleField : null;
                    // Points listener slot 0 at whichever title field was just read, so later
                    // `set` calls on that field lead to `onChangeViewModelTitleField`.
                    updateRegistration(0, viewModelTitleField);
                    // read viewModel.titleField.get()
                    viewModelTitleFieldGet = (viewModelTitleField != null) ? viewModelTitleField.get() : null;
            }
            // 0x1a is drawable (0x2), view model and full refresh. A null view model or field
            // leaves the drawable null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel != null ? viewModel.drawable : null
                    viewModelDrawable = (viewModel != null) ? viewModel.drawable : null;
                    updateRegistration(1, viewModelDrawable);


                    // read viewModel.drawable.get()
                    viewModelDrawableGet = (viewModelDrawable != null) ? viewModelDrawable.get() : null;
            }
            // 0x1c is content (0x4), view model and full refresh; the value goes to `mboundView3`.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel != null ? viewModel.contentField : null
                    viewModelContentField = (viewModel != null) ? viewModel.contentField : null;
                    updateRegistration(2, viewModelContentField);
                    // read viewModel.contentField.get()
                    viewModelContentFieldGet = (viewModelContentField != null) ? viewModelContentField.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Receives null when the view model or its drawable field is null.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iv, viewModelDrawableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelContentFieldGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback object never changes, so it is attached only on a full refresh.
            this.mboundView4.setOnClickListener(mCallback452);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // `tvTitle` receives null text when the view model or its title field is missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reads `mViewModel` once into a local, so a concurrent `setViewModel` cannot swap it
        // between the null check and the call. A click with no view model does nothing. `sourceId`
        // is not examined.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.moreClick();
        }
    }

    /**
     * Uses the default binding component.
     */
    @NonNull
    public static FragmentHomeCommonItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeCommonItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // `DataBindingUtil` inflates the layout and returns this binding type for it; the cast
        // relies on that.
        return (FragmentHomeCommonItemHeadBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_common_item_head, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomeCommonItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeCommonItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then checks the root tag in `bind`.
        return bind(inflater.inflate(R.layout.fragment_home_common_item_head, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomeCommonItemHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomeCommonItemHeadBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a `RuntimeException` reports
        // the tag it found.
        if (!"layout/fragment_home_common_item_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeCommonItemHeadBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.titleField
        flag 1 (0x2L): viewModel.drawable
        flag 2 (0x4L): viewModel.contentField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
