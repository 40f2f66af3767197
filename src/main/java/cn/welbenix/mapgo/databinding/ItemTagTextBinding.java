/*
 * Connects the item_tag_text layout to a TagTextListVM. It shows the view model's userNameField in
 * the row's TextView, watches that field for changes, and sends row clicks to focusTag. A state
 * change only sets bits in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits and writes only the views whose bits are set.
 * The constructor maps the views, creates the click callback and calls invalidateAll, so the first
 * pass sets both the click listener and the text.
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
 * Binds item_tag_text: a skill row with its icon (loaded by TagTextListVM) and name (userNameField); a click
 * adds or edits the skill (focusTag).
 */
public class ItemTagTextBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the avatar view, found by its id, into slot 2 of the array that mapBindings
        // returns; the constructor reads it back as bindings[2].
        sViewsWithIds.put(R.id.avatar, 2);
    }
    // views
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.TagTextListVM mViewModel;
    // OnClickListeners for single click
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemTagTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds userNameField, which
        // executeBindings registers.
        super(bindingComponent, root, 1);
        // Three slots: 0 is the root LinearLayout, 1 the name TextView and 2 the avatar. The
        // setTag(null) calls below clear the tags used for this mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.avatar = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 2 alone rather than OR-ing it in. Both masks in
                // executeBindings (0x7 and 0x4) include this bit, so it forces a full rebind,
                // click listener included.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change, a new view model or invalidateAll, means
            // executeBindings has not run since.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id leaves the binding unchanged and returns
        // false. A value of the wrong type for id 5 fails the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.TagTextListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.TagTextListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 (0x2) lies inside the 0x7 mask, so the next pass re-reads and re-registers
            // userNameField from the new view model but does not re-attach the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.list.TagTextListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserNameField(fieldId);
        }
        return false;
    }
    /**
     * Reached through onFieldChange for slot 0; only fieldId 0 sets bit 0 and returns true, and
     * other ids are ignored.
     */
    private boolean onChangeViewModelUserNameField(int fieldId) {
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
            // Taking and clearing the flags under the lock means changes that arrive while views
            // are being written set new bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.TagTextListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelUserNameField = null;
        java.lang.String viewModelUserNameFieldGet = null;
        // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the field is
        // read. A null view model leaves the field null, updateRegistration(0, null) drops the old
        // listener, and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.userNameField
                    viewModelUserNameField = viewModel.userNameField;
                }
                updateRegistration(0, viewModelUserNameField);
                if (viewModelUserNameField != null) {
                    viewModelUserNameFieldGet = viewModelUserNameField.get();
                }
        }
        // Only a full invalidate (0x4) attaches the listener; the callback reads mViewModel at
        // click time, so a new view model needs no re-attach.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelUserNameFieldGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model at click time, so a click with none set does nothing.
        // focusTag receives the view model itself as its argument.
        cn.welbenix.mapgo.vm.list.TagTextListVM viewModel = mViewModel;
        if (viewModel != null) {
            switch(sourceId) {
                case 1: {
                    viewModel.focusTag(viewModel);
                    break;
                }
            }
        }
    }

    @NonNull
    public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When no component is given, these overloads fall back to DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTagTextBinding>inflate(inflater, R.layout.item_tag_text, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTagTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // layout tag.
        return bind(inflater.inflate(R.layout.item_tag_text, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTagTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTagTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other tag, including null, throws.
        if (!"layout/item_tag_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTagTextBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userNameField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
