/*
 * Keeps the search bar in step with a SearchListVM in both directions: the observable edit sets
 * the EditText's text, and each change the user types is written back into that field. The same
 * EditText also gets the view model's textChangedCommand through a separate watcher adapter, and
 * clicks on the search button reach clickSearch through one reused OnClickListenerImpl. Bits in
 * mDirtyFlags decide what executeBindings redoes. The field bit redoes only the text, the view
 * model bit redoes the text, command and button, and the full-refresh bit redoes everything,
 * including attaching the write-back watcher.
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
 * Binds item_search: the search input (two-way with SearchListVM.edit, changes also go to
 * textChangedCommand) and the search button (clickSearch).
 */
public class ItemSearchBinding extends ViewDataBinding {

    /**
     * No included layouts and no id-only views; mapBindings receives null for both.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.EditText edit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The search button; its click listener comes from the view model in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.SearchListVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelClickSearchAndroidViewViewOnClickListener;
    // viewModel.edit is written back from the text of edit
    private android.databinding.InverseBindingListener editandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // With no view model, or no edit field, the typed text is not stored. When it is
            // stored, set() raises bit 0x1 through onFieldChange, so the next pass writes the same
            // text back into edit.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(edit);
            cn.welbenix.mapgo.vm.list.SearchListVM viewModel = mViewModel;
            if (viewModel != null && viewModel.edit != null) {
                viewModel.edit.set(callbackArg_0);
            }
        }
    };

    public ItemSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot (viewModel.edit) and three views.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // edit is taken from index 1 and is public, unlike the other two views.
        this.edit = (android.widget.EditText) bindings[1];
        this.edit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4, which every mask in executeBindings contains, so the first pass
        // also attaches the write-back watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 5 is viewModel; another type throws ClassCastException, and any other id gives false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.SearchListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.SearchListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in masks 0x7 and 0x6, so the text, the command and the button listener all
            // come from the new view model. The write-back watcher, set only under 0x4, stays
            // attached and reads mViewModel each time it fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.list.SearchListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0, viewModel.edit, is ever registered; changes reported for other
                // slots are ignored.
                return onChangeViewModelEdit(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEdit(int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Bit 0x1 is tested
        // only by the 0x7 blocks, so just the text is rewritten.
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
        // Taking and clearing the bits under the lock leaves any change made during the pass for
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.SearchListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelEdit = null;
        java.lang.String viewModelEditGet = null;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        android.view.View.OnClickListener viewModelClickSearchAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.edit
                    viewModelEdit = viewModel.edit;
                }
                // Keeps slot 0's listener on the current edit field, dropping the previous one
                // when the field is replaced or null.
                updateRegistration(0, viewModelEdit);
                if (viewModelEdit != null) {
                    viewModelEditGet = viewModelEdit.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.textChangedCommand
                    viewModelTextChangedCommand = viewModel.textChangedCommand;
                    // viewModel::clickSearch
                    if (this.mViewModelClickSearchAndroidViewViewOnClickListener == null) {
                        // Created once and reused; later passes only retarget it through setValue.
                        this.mViewModelClickSearchAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    viewModelClickSearchAndroidViewViewOnClickListener = this.mViewModelClickSearchAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.edit, viewModelEditGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached once, on a full refresh; after each text change it calls
            // editandroidTextAttrChanged, which copies the text into viewModel.edit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs on each view model change; with no view model, the command passed is null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edit, viewModelTextChangedCommand, (java.util.List)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model, the local listener stays null, and setting null takes the
            // earlier listener off the button.
            this.mboundView2.setOnClickListener(viewModelClickSearchAndroidViewViewOnClickListener);
        }
    }

    /**
     * One listener object serves every view model in turn; value holds the one clicks are sent to.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.list.SearchListVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.list.SearchListVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller pass no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls clickSearch on the view model stored by the last setValue.
            this.value.clickSearch();
        }
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSearchBinding>inflate(inflater, R.layout.item_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.item_search, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag throws a RuntimeException before any child view is
        // cast.
        if (!"layout/item_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.edit
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
