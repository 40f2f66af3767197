/*
 * Connects activity_contract_hall to a ContractHallActivityVM and exposes the radio group, tab
 * strip and pager as public fields for the activity to set up. Two observables of the view model
 * are watched. isShow, in slot 0, drives the ImageView's visibility, and url, in slot 1, is passed
 * to ViewBindingAdapter.setImage for that view. A change to either one sets its own dirty bit
 * through onFieldChange. executeBindings uses masks so each bit redraws only the property that
 * depends on it, while a new view model or a full invalidation redraws both.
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
 * Binds activity_contract_hall: the category radio group, the tab strip over the hall pager, and the
 * entrance picture, shown while isShow is set and loaded from url.
 */
public class ActivityContractHallBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Three views are looked up by id at indexes 2 to 4 and exposed; index 0 is the root and
        // index 1 is the ImageView, both found by their binding tags.
        sViewsWithIds.put(R.id.square_fbg, 2);
        sViewsWithIds.put(R.id.tab, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.widget.RadioGroup squareFbg;
    @NonNull
    public final android.support.design.widget.TabLayout tab;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.contract.ContractHallActivityVM mViewModel;

    public ActivityContractHallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for isShow and 1 for url.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.squareFbg = (android.widget.RadioGroup) bindings[2];
        this.tab = (android.support.design.widget.TabLayout) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-invalidation flag; assigning it drops any earlier bits,
                // which a full pass covers anyway.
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
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.contract.ContractHallActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.contract.ContractHallActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORed in, so pending isShow or url bits are kept.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.activity.contract.ContractHallActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls in executeBindings; an unknown
                // slot returns false.
                return onChangeViewModelIsShow(fieldId);
            case 1 :
                return onChangeViewModelUrl(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShow(int fieldId) {
        // Field id 0 counts as a change; any other id leaves the flags alone and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUrl(int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.contract.ContractHallActivityVM viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsShow = null;
        boolean viewModelIsShowGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelUrl = null;
        java.lang.String viewModelUrlGet = null;
        // Mask 0xd is 0x1, 0x4 and 0x8: an isShow change, a new view model or full invalidation. A
        // url change alone (0x2) gives 0x2 & 0xd = 0, so visibility is not touched.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShow
                    viewModelIsShow = viewModel.isShow;
                }
                // Registering null, as happens with a null view model, removes the listener from
                // any earlier isShow.
                updateRegistration(0, viewModelIsShow);
                if (viewModelIsShow != null) {
                    // With no view model or no isShow, the value stays false, so the picture is
                    // hidden.
                    viewModelIsShowGet = viewModelIsShow.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.url;
                }
                // Same pattern for url, with mask 0xe made of 0x2, 0x4 and 0x8; viewModelUrlGet
                // stays null when there is no view model or no url field.
                updateRegistration(1, viewModelUrl);
                if (viewModelUrl != null) {
                    viewModelUrlGet = viewModelUrl.get();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // GONE rather than INVISIBLE, so a hidden picture takes no room in the layout.
            this.mboundView1.setVisibility(viewModelIsShowGet ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs after the visibility step and passes null for both drawables. For example,
            // url.set on the model sets bit 0x2, and the next pass reaches only this call, because
            // 0x2 & 0xe is nonzero while 0x2 & 0xd is 0.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView1, viewModelUrlGet, (android.graphics.drawable.Drawable)null, (android.graphics.drawable.Drawable)null);
        }
    }

    @NonNull
    public static ActivityContractHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for it; the parentless
        // variants below inflate directly and then go through bind.
        return DataBindingUtil.<ActivityContractHallBinding>inflate(inflater, R.layout.activity_contract_hall, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityContractHallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractHallBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_contract_hall, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityContractHallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractHallBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, or one with a null tag, throws
        // RuntimeException before a binding is made.
        if (!"layout/activity_contract_hall_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContractHallBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isShow
        flag 1 (0x2L): viewModel.url
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
