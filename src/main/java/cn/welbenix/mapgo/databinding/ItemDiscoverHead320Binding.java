/*
 * Binds a header layout to a DiscoverHeadListVM: it loads the view model's picUrlField into an
 * image and sends clicks on that image and on a LinearLayout to clickOfficial and
 * goTopicCommunity. mDirtyFlags holds three bits: 0x1 for a field change, 0x2 for a new view model
 * and 0x4 for a full rebind. executeBindings takes and clears them under the lock, re-registers
 * and reads the field, sets the image for any bit, and attaches the listeners only on a full
 * rebind. The static inflate and bind methods construct an instance after checking the root tag.
 */
package cn.welbenix.mapgo.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.DiscoverHeadListVM;

public class ItemDiscoverHead320Binding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ivGoTopicCommunity has an id but no bound expression, so it takes slot 3 and gets no
        // listener here. The goTopicCommunity click is attached to mboundView2.
        sViewsWithIds.put(R.id.iv_go_topic_community, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivGoTopicCommunity;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // variables
    @Nullable
    private DiscoverHeadListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback492;
    @Nullable
    private final android.view.View.OnClickListener mCallback493;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ItemDiscoverHead320Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, id 0, for picUrlField.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivGoTopicCommunity = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback492 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback493 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the first pass attaches them under bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit alone is enough here, since the read mask 0x7 includes it.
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
            setViewModel((DiscoverHeadListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DiscoverHeadListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new or null view model sets 0x2, which falls inside 0x7, so the field is
            // re-registered and the image reloaded.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public DiscoverHeadListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPicUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPicUrlField(android.databinding.ObservableField<java.lang.String> ViewModelPicUrlField, int fieldId) {
        // Only field id 0, the whole-value change from ObservableField.set, marks the image dirty.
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
        // Copying and clearing the flags in one locked step keeps any change made during the pass
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPicUrlFieldGet = null;
        cn.welbenix.mapgo.vm.list.DiscoverHeadListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelPicUrlField = null;

        // 0x7 covers all three bits, so the inner test is the same condition. For example, with
        // only 0x4 set, 0x4 & 0x7 is nonzero and the field is still read.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel.picUrlField
                    viewModelPicUrlField = null;
                if (viewModel != null) {
                    // read viewModel.picUrlField
                    viewModelPicUrlField = viewModel.picUrlField;
                }
                // Moves slot 0's listener to the current view model's field; passing null only
                // removes the old registration.
                updateRegistration(0, viewModelPicUrlField);


                if (viewModelPicUrlField != null) {
                    // read viewModel.picUrlField.get()
                    viewModelPicUrlFieldGet = viewModelPicUrlField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids 1 and 2 map to the image and the LinearLayout; these match cases 1 and 2
            // in _internalCallbackOnClick.
            this.mboundView1.setOnClickListener(mCallback492);
            this.mboundView2.setOnClickListener(mCallback493);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Reloads the image for any dirty bit, with a null URL when the view model or its
            // field is null, and passes null for both drawable arguments.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView1, viewModelPicUrlFieldGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.DiscoverHeadListVM viewModel = mViewModel;



        // Reads mViewModel once and checks it for null. Source 1 calls clickOfficial, source 2
        // calls goTopicCommunity, and the click is ignored when no view model is set.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickOfficial();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.goTopicCommunity();
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemDiscoverHead320Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverHead320Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDiscoverHead320Binding)android.databinding.DataBindingUtil.<ItemDiscoverHead320Binding>inflate(inflater, R.layout.item_discover_head_320, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverHead320Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverHead320Binding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_discover_head_320, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverHead320Binding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverHead320Binding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, throwing a RuntimeException that
        // reports the tag that was found.
        if (!"layout/item_discover_head_320_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverHead320Binding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.picUrlField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
