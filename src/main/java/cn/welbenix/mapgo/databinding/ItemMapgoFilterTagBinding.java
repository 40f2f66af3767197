/*
 * Keeps a filter-tag list row, a LinearLayout wrapping one TextView, in step with a
 * MapgoFilterTagListVM. The text shows the model's tagNameField, isSelectedField goes to
 * ViewBindingAdapter.setIsSelected, and a click on the text calls clickTag. Updates happen in two
 * stages: setViewModel or an observable change sets bits in mDirtyFlags and asks for a rebind,
 * then executeBindings takes and clears those bits and refreshes only the views whose bits were
 * set. Every read or write of mDirtyFlags happens under this object's lock, and the bit meanings
 * are listed in the mapping block at the end.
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

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.MapgoFilterTagListVM;

public class ItemMapgoFilterTagBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView tagText;
    // variables
    @Nullable
    private MapgoFilterTagListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // runtime status for pending updates
    private long mDirtyFlags = -1L;

    /**
     * The base class gets two observable slots, matching registration ids 0 and 1 in
     * executeBindings. The views are found by their binding tags, and those tags are then cleared.
     * The callback is created before invalidateAll so that the first binding pass has a listener
     * to attach.
     */
    public ItemMapgoFilterTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagText = (android.widget.TextView) bindings[1];
        this.tagText.setTag(null);
        setRootTag(root);
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns only bit 0x8 rather than OR-ing it in. Every mask tested in executeBindings
        // includes 0x8, so one pass refreshes the text, the selection and the click listener
        // together.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting value of -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id returns false and leaves the binding
        // untouched.
        if (5 == variableId) {
            setViewModel((MapgoFilterTagListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MapgoFilterTagListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks, so a new model causes both observables to
            // be reread and re-registered on the new model's fields. A null model leaves the text
            // null and passes false for selection.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MapgoFilterTagListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for isSelectedField, 1 for
        // tagNameField. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelectedField((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTagNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelectedField(android.databinding.ObservableBoolean ViewModelIsSelectedField, int fieldId) {
        // Field id 0 is what an observable reports when its own value changes. Returning true
        // makes the base class schedule a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagNameField(android.databinding.ObservableField<java.lang.String> ViewModelTagNameField, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that lands while views are
        // being updated then sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsSelectedFieldGet = false;
        java.lang.String viewModelTagNameFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsSelectedField = null;
        cn.welbenix.mapgo.vm.list.MapgoFilterTagListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTagNameField = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines isSelectedField, viewModel and the full-refresh bit. Example: a change
            // to tagNameField alone gives dirtyFlags 0x2, and 0x2 & 0xd is 0, so this block is
            // skipped and only the text is redone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSelectedField
                        viewModelIsSelectedField = viewModel.isSelectedField;
                    }
                    // The registration runs even when the field is null, so slot 0 follows the
                    // current model's field.
                    updateRegistration(0, viewModelIsSelectedField);


                    if (viewModelIsSelectedField != null) {
                        // read viewModel.isSelectedField.get()
                        viewModelIsSelectedFieldGet = viewModelIsSelectedField.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tagNameField
                        viewModelTagNameField = viewModel.tagNameField;
                    }
                    // Slot 1 now watches this model's tagNameField. With a null model or field,
                    // the text value stays null.
                    updateRegistration(1, viewModelTagNameField);


                    if (viewModelTagNameField != null) {
                        // read viewModel.tagNameField.get()
                        viewModelTagNameFieldGet = viewModelTagNameField.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh, because the callback object never
            // changes.
            this.tagText.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, viewModelTagNameFieldGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.tagText, viewModelIsSelectedFieldGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.MapgoFilterTagListVM viewModel = mViewModel;


        // The model is read once into a local, so the null check and the call use the same
        // reference. A click with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.clickTag();
        }
    }
    @NonNull
    public static ItemMapgoFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapgoFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMapgoFilterTagBinding)DataBindingUtil.<ItemMapgoFilterTagBinding>inflate(inflater, R.layout.item_mapgo_filter_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMapgoFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapgoFilterTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.item_mapgo_filter_tag, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMapgoFilterTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapgoFilterTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's binding tag gets a RuntimeException rather than a
        // binding.
        if (!"layout/item_mapgo_filter_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMapgoFilterTagBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelectedField
        flag 1 (0x2L): viewModel.tagNameField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
