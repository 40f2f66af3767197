/*
 * Binds the "like me" screen layout to a LikeMeActivityVM. It maps six views from the inflated
 * layout and watches the view model's title field, item list and empty-state flag, pushing their
 * values into a text view, a RecyclerView and two containers. Observable changes and setViewModel
 * only raise bits in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits under the lock and refreshes just the views whose bits are set. Clicks on the image
 * view go through one shared callback to the view model's clickFinish, and every inflate path ends
 * in the tag-checking bind.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.LikeMeActivityVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityLikemeBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * sIncludes and sViewsWithIds are both null here, so mapBindings finds views only by their
     * binding tags, with no included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending work as bits: 1 title, 2 items, 4 empty flag, 8 view model replaced, 16 full rebind.
     * It starts at -1, but the constructor's invalidateAll overwrites it with 16.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final RecyclerView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * The only click listener of this binding; its id 1 comes back as sourceId in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback219;
    @Nullable
    private LikeMeActivityVM mViewModel;

    public ActivityLikemeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots; slots 0, 1 and 2 are registered in
        // executeBindings and dispatched in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the 6 tagged views into an array indexed by their tag number; clearing each tag
        // afterwards keeps them from being matched again.
        Object object[] = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) object[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) object[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) object[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) object[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) object[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) object[5];
        this.mboundView5.setTag(null);
        this.setRootTag(root);
        this.mCallback219 = new OnClickListener(this, 1);
        // Schedules the first binding pass so the listener, the layout manager and all values are
        // applied.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet loses no pending work, because bit 16 is part of every
            // mask tested in executeBindings.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 5 is accepted, the same id setViewModel reports; any other id returns false
     * so the caller knows this layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        switch (variableId) {
            case 5: {
                this.setViewModel((LikeMeActivityVM) object);
                break;
            }
            default: {
                variableSet = false;
            }
        }
        return variableSet;
    }

    public void setViewModel(@Nullable LikeMeActivityVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in masks 25, 26 and 28, so a new view model re-reads title, items and empty
            // flag and re-registers all three observers.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public LikeMeActivityVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 title, 1 items, 2 empty flag.
        // Returning true tells the base class a rebind is needed; an unknown slot returns false
        // and triggers nothing.
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModelTitleFiled((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelIsShowEmpty((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelTitleFiled(ObservableField<String> viewModelTitleFiled, int fieldId) {
        // Only a change reported with field id 0 marks the bit; any other field id returns false
        // and is ignored, as in the two handlers below.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeViewModelItems(ObservableList<ListVM> viewModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeViewModelIsShowEmpty(ObservableBoolean viewModelIsShowEmpty, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    protected void executeBindings() {
        int viewModelIsShowEmptyViewVISIBLEViewVisibilityGONE = 0;
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change arriving during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LikeMeActivityVM viewModel = this.mViewModel;
        int viewModelIsShowEmptyViewGONEViewVISIBLE = 0;
        ItemBinding<ListVM> viewModelItemBinding = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        ObservableBoolean viewModelIsShowEmpty = null;
        java.lang.String viewModelTitleFiledGet = null;
        ObservableField<String> viewModelTitleFiled = null;
        ObservableList<ListVM> viewModelItems = null;
        IItemDataBinding<ViewDataBinding> viewModelIItemDataBinding = null;
        // 31 covers all five bits; each inner mask pairs one observable bit with 8 and 16.
        // Example: only the title changed, flags 1: 1 & 25 is nonzero so the text is updated,
        // while 1 & 26 and 1 & 28 are zero, leaving adapter and visibilities untouched.
        if ((dirtyFlags & 31L) != 0) {
            if ((dirtyFlags & 26L) != 0) {
                // With a null view model every local stays null, so updateRegistration(1, null)
                // drops the old list observer and the adapter is set with null items.
                if (viewModel != null) {
                    viewModelIItemDataBinding = (IItemDataBinding<ViewDataBinding>) viewModel.iItemDataBinding;
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelAdapter = viewModel.adapter;
                    viewModelItemIds = viewModel.itemIds;
                    viewModelItems = viewModel.items;
                }

                this.updateRegistration(1, viewModelItems);
            }

            if ((dirtyFlags & 25L) != 0) {

                if (viewModel != null) {
                    viewModelTitleFiled = viewModel.titleFiled;
                }
                // Registering before reading makes later changes of this field call
                // onChangeViewModelTitleFiled; a null field unregisters slot 0 and the text is set
                // to null.
                this.updateRegistration(0, viewModelTitleFiled);

                if (viewModelTitleFiled != null) {
                    viewModelTitleFiledGet = viewModelTitleFiled.get();
                }
            }
            if ((dirtyFlags & 28L) != 0) {

                if (viewModel != null) {
                    viewModelIsShowEmpty = viewModel.isShowEmpty;
                }
                this.updateRegistration(2, viewModelIsShowEmpty);

                // A missing flag counts as false, which shows mboundView3 and hides mboundView5.
                boolean viewModelIsShowEmptyGet = false;
                if (viewModelIsShowEmpty != null) {
                    viewModelIsShowEmptyGet = viewModelIsShowEmpty.get();
                }
                if ((dirtyFlags & 28L) != 0) {
                    if (viewModelIsShowEmptyGet) {
                        dirtyFlags |= 64L;
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                    }
                }

                // The two visibilities are always opposite: true gives mboundView3 GONE and
                // mboundView5 VISIBLE, false gives the reverse.
                viewModelIsShowEmptyViewGONEViewVISIBLE = viewModelIsShowEmptyGet ? View.GONE : View.VISIBLE;
                viewModelIsShowEmptyViewVISIBLEViewVisibilityGONE = viewModelIsShowEmptyGet ? View.VISIBLE : View.GONE;
            }
        }

        // Bit 16 comes only from invalidateAll, so the click listener and the linear layout
        // manager are attached on a full rebind, not on every data change.
        if ((dirtyFlags & 16L) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback219);
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView4,
                    LayoutManagers.linear());
        }

        if ((dirtyFlags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleFiledGet);
        }
        if ((dirtyFlags & 28L) != 0) {

            this.mboundView3.setVisibility(viewModelIsShowEmptyViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(viewModelIsShowEmptyViewVISIBLEViewVisibilityGONE);
        }
        if ((dirtyFlags & 26L) != 0) {

            // Item binding, list, adapter, ids and item data binding all come from the same view
            // model snapshot read above; no view holder factory is given.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView4, viewModelItemBinding, viewModelItems, viewModelAdapter, viewModelItemIds,
                    (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelIItemDataBinding);
        }
    }

    /**
     * sourceId is not checked because mCallback219 is the only callback; the view model is read at
     * click time, so a click after setViewModel(null) does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LikeMeActivityVM viewModel = this.mViewModel;
        boolean viewModelLocalBoolean = false;
        viewModelLocalBoolean = viewModel != null;
        if (viewModelLocalBoolean) {
            viewModel.clickFinish();
        }
    }

    @NonNull
    public static ActivityLikemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflate overloads differ in whether a parent and attach flag are given and which
        // binding component is used; the ones without a parent inflate detached and pass through
        // bind.
        return ActivityLikemeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLikemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (cn.welbenix.mapgo.databinding.ActivityLikemeBinding) DataBindingUtil.<cn.welbenix.mapgo.databinding.ActivityLikemeBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_likeme,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLikemeBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityLikemeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLikemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return ActivityLikemeBinding.bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_likeme, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLikemeBinding bind(@NonNull View view) {
        return ActivityLikemeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLikemeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here with a
        // RuntimeException before any view is cast.
        if (!"layout/activity_likeme_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLikemeBinding(bindingComponent, view);
    }

}
