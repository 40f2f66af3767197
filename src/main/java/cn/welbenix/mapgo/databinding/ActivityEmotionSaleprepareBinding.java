/*
 * Connects the emotion sale-prepare layout to an EmotionSalePrepareActivityVM: an included top
 * bar, a back image and a RecyclerView list inside a refresh layout. A four-bit dirty mask tracks
 * changes to topVMField, the items list, the view model and a full refresh. executeBindings
 * re-reads only what the set bits require, then hands the included bar its view model and gives
 * the RecyclerView its adapter inputs. The single click listener sends taps on the image to
 * clickBack, and inflate or bind creates instances after checking the layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.emotion.EmotionSalePrepareActivityVM;
import cn.welbenix.mapgo.vm.include.IncludeEmotionSaleTopVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityEmotionSaleprepareBinding extends ViewDataBinding implements OnClickListener.Listener {


    /**
     * The include_sale_top layout sits directly under the root (slot 0) and is bound into slot 3
     * of five slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The refresh layout is found by id in slot 4 and has no binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The top bar's binding. Invalidation, pending checks, lifecycle and execution are all passed
     * on to it.
     */
    @Nullable
    private final IncludeSaleTopBinding mboundView01;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    /**
     * Exposed to callers, for example for refresh handling; this class never writes to it.
     */
    @NonNull
    public final SmartRefreshLayout rfFresh;
    /**
     * Bit meanings: 0x1 topVMField, 0x2 items, 0x4 view model, 0x8 full refresh. The mask is
     * guarded by the lock on this.
     */
    private long mDirtyFlags = -1L;
    // variables
    @Nullable
    private EmotionSalePrepareActivityVM mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback593;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0 is the parent of the include and slot 3 holds its binding.
        sIncludes.setIncludes(0, new String[]{"include_sale_top"}, new int[]{3}, new int[]{R.layout.include_sale_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rf_fresh, 4);
    }

    public ActivityEmotionSaleprepareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for topVMField and 1 for items.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (IncludeSaleTopBinding) bindings[3];
        // Makes the included binding rebind as part of this binding.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.rfFresh = (SmartRefreshLayout) bindings[4];
        setRootTag(root);
        // listeners
        mCallback593 = new OnClickListener(this, 1);
        // Queues the first complete bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside 0xf, 0xe and 0xd, so every output, including the one-time setup,
            // runs.
            mDirtyFlags = 0x8L;
        }
        // The child has its own mask, so it is invalidated separately.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The same rule as the other bindings: the local mask must be non-zero or the child
            // must have work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((EmotionSalePrepareActivityVM) variable);
        } else {
            // Ids other than 5 return false so the caller knows they were not applied.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EmotionSalePrepareActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls in both 0xe and 0xd, so a new view model re-reads the list inputs and the
            // top bar value but skips the 0x8-only setup.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public EmotionSalePrepareActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the registration slot to the handler: 0 is topVMField and 1 is the items list.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTopVMField((ObservableField<IncludeEmotionSaleTopVM>) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTopVMField(ObservableField<IncludeEmotionSaleTopVM> ViewModelTopVMField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        // Only field id 0 marks the list dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Holds the value read from topVMField and stays null when the view model or the field is
        // missing.
        IncludeEmotionSaleTopVM androidxDatabindingViewDataBindingSafeUnboxViewModelTopVMFieldGet = null;
        synchronized (this) {
            // Copy and clear under the lock, so changes made during this pass mark the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field refs
        ObservableField<IncludeEmotionSaleTopVM> ViewModelTopVMField = null;
        // variable refs
        EmotionSalePrepareActivityVM viewModel = mViewModel;
        // list refs
        ObservableList ViewModelItems = null;
        OnItemBind androidxDatabindingViewDataBindingSafeUnboxViewModelItemBinding = null;
        LoggingRecyclerViewAdapter androidxDatabindingViewDataBindingSafeUnboxViewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds androidxDatabindingViewDataBindingSafeUnboxViewModelItemIds = null;
        // 0xf means at least one bit is set. With nothing dirty, all reads are skipped.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe is items, view model and refresh. If only items changed (0x2), the item binding,
            // adapter, ids and list are read again. 0x2 & 0xd = 0, so the top bar is not.
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel != null ? viewModel.itemBinding : null
                androidxDatabindingViewDataBindingSafeUnboxViewModelItemBinding = (viewModel != null) ? viewModel.itemBinding : null;
                // read viewModel != null ? viewModel.adapter : null
                androidxDatabindingViewDataBindingSafeUnboxViewModelAdapter = (viewModel != null) ? viewModel.adapter : null;
                // read viewModel != null ? viewModel.itemIds : null
                androidxDatabindingViewDataBindingSafeUnboxViewModelItemIds = (viewModel != null) ? viewModel.itemIds : null;
                // read viewModel.items
                ViewModelItems = (viewModel != null) ? viewModel.items : null;
                // Observes the current list in slot 1, so any later change reaches
                // onChangeViewModelItems.
                updateRegistration(1, ViewModelItems);
            }
            // 0xd covers topVMField, view model and refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.topVMField
                ViewModelTopVMField = (viewModel != null) ? viewModel.topVMField : null;
                // Re-targets slot 0 at the current topVMField, or clears it when that field is
                // null.
                updateRegistration(0, ViewModelTopVMField);
                // read viewModel.topVMField.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelTopVMFieldGet = (ViewModelTopVMField != null) ? ViewModelTopVMField.get() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Passes the top bar value, possibly null, to the included binding.
            this.mboundView01.setViewModel(androidxDatabindingViewDataBindingSafeUnboxViewModelTopVMFieldGet);
        }
        // Run only on a full refresh. The click listener reads mViewModel when tapped, and the
        // wrap-content linear layout manager is fixed.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback593);
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.linearWrapContent());
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The RecyclerView receives the item binding, the list, the adapter and the item ids
            // from the view model, and null for the view-holder factory and the last argument.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemBinding(androidxDatabindingViewDataBindingSafeUnboxViewModelItemBinding), ViewModelItems, androidxDatabindingViewDataBindingSafeUnboxViewModelAdapter, androidxDatabindingViewDataBindingSafeUnboxViewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
        // Runs the included binding's pending work in the same pass.
        executeBindingsOn(mboundView01);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        EmotionSalePrepareActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Only one listener exists, so sourceId is not checked. A tap is ignored while no view
        // model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickBack();
        }

    }

    @NonNull
    public static ActivityEmotionSaleprepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmotionSaleprepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates into the given parent and returns the binding attached to the new root.
        return DataBindingUtil.<ActivityEmotionSaleprepareBinding>inflate(inflater, R.layout.activity_emotion_saleprepare, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEmotionSaleprepareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmotionSaleprepareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then hands over to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_emotion_saleprepare, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityEmotionSaleprepareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEmotionSaleprepareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException that shows the tag
        // it actually carries.
        if (!"layout/activity_emotion_saleprepare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEmotionSaleprepareBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): topVMField
        flag 1 (0x2L): items
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
