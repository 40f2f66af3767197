/*
 * Binds the other-info fragment layout to its view model. Three observable booleans each drive the
 * visibility of their own views: isShowRcv the recycler list, isShowDivide one view, and
 * isShowEmpty a text view plus one more view. A change to the model or to any of the three
 * observables sets its own dirty bit and requests a rebind. executeBindings clears the mask,
 * re-reads only the groups whose bits are set and applies View.VISIBLE or View.GONE to the
 * matching views. Each observable is tracked under its own local field id, 0 to 2, which
 * onFieldChange maps to its bit.
 */
package com.example.social.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.example.social.R;

public class ShortvideoFragmentOtherinfoBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the refresh layout is found by id, at slot 5. Slots 0 to 4 are tagged views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvList;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout smartRefreshLayout;
    // variables
    @Nullable
    private com.example.social.vm.fragment.video.ShortVideoOtherInfoFragmentVM mViewModel;

    /**
     * Starts with every bit set; invalidateAll then narrows it to the invalidate-all bit.
     */
    private long mDirtyFlags = -1L;
    public ShortvideoFragmentOtherinfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Up to 3 observables can be watched, under local field ids 0, 1 and 2.
        super(bindingComponent, root, 3);
        // 6 slots, indices 0 to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.rcvList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.rcvList.setTag(null);
        this.smartRefreshLayout = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside all three masks 0x19, 0x1a and 0x1c, so a full invalidate
                // refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting; executeBindings resets the mask to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for unknown ids, so the caller can tell the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((com.example.social.vm.fragment.video.ShortVideoOtherInfoFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.example.social.vm.fragment.video.ShortVideoOtherInfoFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in all three masks, so a new model re-reads all three flags. With a null
            // model every flag reads false and all four bound views are set to GONE.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.example.social.vm.fragment.video.ShortVideoOtherInfoFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The id is the slot passed to updateRegistration: 0 is isShowRcv, 1 is isShowDivide and 2
        // is isShowEmpty. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowRcv((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowDivide((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowEmpty((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeViewModelIsShowRcv(android.databinding.ObservableBoolean ViewModelIsShowRcv, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 belongs only to mask 0x19, so only the list visibility is
                    // recomputed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowDivide(android.databinding.ObservableBoolean ViewModelIsShowDivide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 belongs only to mask 0x1a, which drives the view controlled by
                    // isShowDivide.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowEmpty(android.databinding.ObservableBoolean ViewModelIsShowEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 belongs only to mask 0x1c, which drives the two views controlled by
                    // isShowEmpty.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change made during this bind sets fresh
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowRcvViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowRcv = false;
        boolean viewModelIsShowDivide = false;
        com.example.social.vm.fragment.video.ShortVideoOtherInfoFragmentVM viewModel = mViewModel;
        int viewModelIsShowEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsShowDivideViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowEmpty = false;
        android.databinding.ObservableBoolean viewModelIsShowRcv1 = null;
        android.databinding.ObservableBoolean viewModelIsShowDivide1 = null;
        android.databinding.ObservableBoolean viewModelIsShowEmpty1 = null;

        // 0x19 is 0x10 + 0x8 + 0x1. For example, a change to isShowEmpty alone (0x4) skips this
        // block and leaves the list untouched.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowRcv
                    viewModelIsShowRcv1 = viewModel.isShowRcv;
                }
                // Moves the listener for local field 0 onto the current observable; a null
                // observable only unregisters.
                updateRegistration(0, viewModelIsShowRcv1);


                // A missing observable leaves the default of false, so the list is hidden.
                if (viewModelIsShowRcv1 != null) {
                    // read viewModel.isShowRcv.get()
                    viewModelIsShowRcv = viewModelIsShowRcv1.get();
                }
            // Records in 0x20 or 0x40 which branch the list flag took.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsShowRcv) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read viewModel.isShowRcv.get() ? View.VISIBLE : View.GONE
                viewModelIsShowRcvViewVISIBLEViewGONE = ((viewModelIsShowRcv) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x1a is 0x10 + 0x8 + 0x2: invalidate-all, the model, or isShowDivide itself.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowDivide
                    viewModelIsShowDivide1 = viewModel.isShowDivide;
                }
                // Registers the isShowDivide observable under local field 1 so its changes reach
                // onFieldChange.
                updateRegistration(1, viewModelIsShowDivide1);


                if (viewModelIsShowDivide1 != null) {
                    // read viewModel.isShowDivide.get()
                    viewModelIsShowDivide = viewModelIsShowDivide1.get();
                }


                // read viewModel.isShowDivide.get() ? View.VISIBLE : View.GONE
                viewModelIsShowDivideViewVISIBLEViewGONE = ((viewModelIsShowDivide) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // Records in 0x80 or 0x100 which branch the isShowDivide flag took.
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelIsShowDivide) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // 0x1c is 0x10 + 0x8 + 0x4: invalidate-all, the model, or isShowEmpty itself.
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.isShowEmpty
                    viewModelIsShowEmpty1 = viewModel.isShowEmpty;
                }
                // Registers the isShowEmpty observable under local field 2.
                updateRegistration(2, viewModelIsShowEmpty1);


                if (viewModelIsShowEmpty1 != null) {
                    // read viewModel.isShowEmpty.get()
                    viewModelIsShowEmpty = viewModelIsShowEmpty1.get();
                }
            // Records in 0x200 or 0x400 which branch the isShowEmpty flag took.
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsShowEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.isShowEmpty.get() ? View.VISIBLE : View.GONE
                viewModelIsShowEmptyViewVISIBLEViewGONE = ((viewModelIsShowEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each apply step tests the same mask as its read step, so a view is touched only after
        // its value was recomputed. The local's starting 0, which equals View.VISIBLE, is never
        // applied.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(viewModelIsShowDivideViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // Both views share one value, so they always appear and disappear together.
            this.mboundView3.setVisibility(viewModelIsShowEmptyViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(viewModelIsShowEmptyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Applied only under mask 0x19, after the list flag was re-read.
            this.rcvList.setVisibility(viewModelIsShowRcvViewVISIBLEViewGONE);
        }
    }
    @NonNull
    public static ShortvideoFragmentOtherinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. When attachToRoot is true, the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortvideoFragmentOtherinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShortvideoFragmentOtherinfoBinding)DataBindingUtil.<ShortvideoFragmentOtherinfoBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.shortvideo_fragment_otherinfo, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShortvideoFragmentOtherinfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortvideoFragmentOtherinfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands the result to bind, which checks the tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.shortvideo_fragment_otherinfo, null, false), bindingComponent);
    }
    @NonNull
    public static ShortvideoFragmentOtherinfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShortvideoFragmentOtherinfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag. A view from another layout, or one with a
        // null tag, fails with a RuntimeException that shows the tag found.
        if (!"layout/shortvideo_fragment_otherinfo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ShortvideoFragmentOtherinfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isShowRcv
        flag 1 (0x2L): viewModel.isShowDivide
        flag 2 (0x4L): viewModel.isShowEmpty
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null (invalidate all)
        flags 5-10 (0x20L-0x400L): branches taken by the visibility expressions
    flag mapping end*/
}
