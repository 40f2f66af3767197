/*
 * Binds a layout holding an EditText, a search TextView and a root LinearLayout to a
 * FriendlyMessageFragmentVM. Setting the view model or changing its isHaveInputContentField field
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those
 * bits, re-reads the field and sets the text colour of tvSearch. Clicks on tvSearch go through
 * mCallback to _internalCallbackOnClick, which calls searchHailFollow on whatever view model is
 * current at that moment.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.FriendlyMessageFragmentVM;

public class ViewHeadOnlySearchHailFellowBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // edit has no bound expression, so it is looked up by id and stored at index 2 of the
        // bindings array. The root is at index 0 and tvSearch at index 1.
        sViewsWithIds.put(R.id.edit, 2);
    }
    // views
    @NonNull
    public final android.widget.EditText edit;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvSearch;
    // variables
    @Nullable
    private FriendlyMessageFragmentVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewHeadOnlySearchHailFellowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which is slot 0 as used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.edit = (android.widget.EditText) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the lookup tags leaves only the root tag, which setRootTag then sets.
        this.mboundView0.setTag(null);
        this.tvSearch = (android.widget.TextView) bindings[1];
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback exists because the first pass attaches it. The all-ones initial
        // value of mDirtyFlags is replaced here by 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a field change, 0x2 a new view model and 0x4 a full invalidation.
                // Assigning 0x4 still falls inside the 0x7 mask, so the colour is recomputed and
                // the click listener is attached again.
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
        // Only variable id 5, the id setViewModel announces, is accepted. Any other id returns
        // false and leaves this binding unchanged.
        if (5 == variableId) {
            setViewModel((FriendlyMessageFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FriendlyMessageFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read the field and recolour. It does not reattach the
            // click listener, which needs bit 0x4.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FriendlyMessageFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsHaveInputContentField((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsHaveInputContentField(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsHaveInputContentField, int fieldId) {
        // ObservableField.set notifies with property id 0, so only that notification marks bit
        // 0x1. Any other id is reported as unhandled.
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
            // Copying and clearing under the lock means a change arriving during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsHaveInputContentFieldGet = null;
        int viewModelIsHaveInputContentFieldTvSearchAndroidColorColor_ff5d69TvSearchAndroidColorColor_999999 = 0;
        cn.welbenix.mapgo.vm.fragment.FriendlyMessageFragmentVM viewModel = mViewModel;
        boolean viewModelIsHaveInputContentFieldGetBoolean = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsHaveInputContentField = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isHaveInputContentField
                    viewModelIsHaveInputContentField = viewModel.isHaveInputContentField;
                }
                // Points slot 0 at the field just read, or at null when there is no view model.
                // This way only the current field's set calls reach onFieldChange.
                updateRegistration(0, viewModelIsHaveInputContentField);


                // With no view model or field the Boolean stays null, and safeUnbox turns it into
                // false. tvSearch then gets R.color.color_999999.
                if (viewModelIsHaveInputContentField != null) {
                    // read viewModel.isHaveInputContentField.get()
                    viewModelIsHaveInputContentFieldGet = viewModelIsHaveInputContentField.get();
                }


                // read android.databinding.ViewDataBinding.safeUnbox(viewModel.isHaveInputContentField.get())
                viewModelIsHaveInputContentFieldGetBoolean = ViewDataBinding.safeUnbox(viewModelIsHaveInputContentFieldGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsHaveInputContentFieldGetBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.isHaveInputContentField.get() ? @color/color_ff5d69 : @color/color_999999
                viewModelIsHaveInputContentFieldTvSearchAndroidColorColor_ff5d69TvSearchAndroidColorColor_999999 = ((viewModelIsHaveInputContentFieldGetBoolean) ? (getColorFromResource(tvSearch, R.color.color_ff5d69)) : (getColorFromResource(tvSearch, R.color.color_999999)));
        }
        // For example, a lone field change leaves dirtyFlags at 0x1. 0x1 & 0x7 is non-zero, so the
        // colour is set, but 0x1 & 0x4 is 0, so the listener is left alone.
        if ((dirtyFlags & 0x7L) != 0) {

            this.tvSearch.setTextColor(viewModelIsHaveInputContentFieldTvSearchAndroidColorColor_ff5d69TvSearchAndroidColorColor_999999);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener reads mViewModel when clicked, so replacing the view model needs no
            // reattachment.
            this.tvSearch.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        cn.welbenix.mapgo.vm.fragment.FriendlyMessageFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback is the only callback. A click with no view
        // model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.searchHailFollow();
        }
    }
    @NonNull
    public static ViewHeadOnlySearchHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHeadOnlySearchHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ViewHeadOnlySearchHailFellowBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.view_head_only_search_hail_fellow, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ViewHeadOnlySearchHailFellowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHeadOnlySearchHailFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then goes
        // through bind's tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.view_head_only_search_hail_fellow, null, false), bindingComponent);
    }
    @NonNull
    public static ViewHeadOnlySearchHailFellowBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ViewHeadOnlySearchHailFellowBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws a RuntimeException naming the tag found.
        if (!"layout/view_head_only_search_hail_fellow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewHeadOnlySearchHailFellowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isHaveInputContentField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isHaveInputContentField.get() ? @color/color_ff5d69 : @color/color_999999
        flag 4 (0x10L): viewModel.isHaveInputContentField.get() ? @color/color_ff5d69 : @color/color_999999
    flag mapping end*/
}
