/*
 * Connects the message head view layout to a MessageHeadViewActivityVM: it finds the layout's
 * views once, watches the view model's isEmptyField and items, and pushes their values into those
 * views. Changes arrive through setViewModel, onFieldChange or invalidateAll, and each ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and
 * updates only the views whose mask they hit. The RecyclerView gets a linear layout manager on a
 * full pass and an adapter built from the view model's item binding, list, adapter and item ids,
 * while the container in slot 2 is shown only when isEmptyField holds true. Instances come from
 * the static inflate and bind methods, which insist that the root carries this layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.message.MessageHeadViewActivityVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityMessageHeadViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with no binding expression are found by id: the tool bar, the refresh layout and
        // the empty image land in binding slots 3, 4 and 5, after the three views that the layout
        // tags (slots 0 to 2).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.smart_refresh_layout, 4);
        sViewsWithIds.put(R.id.img_empty, 5);
    }

    @NonNull
    public final TextView imgEmpty;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final CustomToolbar toolBar;
    @Nullable
    private MessageHeadViewActivityVM mViewModel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Bits: 0x1 isEmptyField changed, 0x2 items list changed, 0x4 view model replaced, 0x8 full
     * refresh. Starting at -1 keeps everything dirty until the constructor's invalidateAll narrows
     * it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageHeadViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is how many observables this binding can register, matching local field ids 0
        // (isEmptyField) and 1 (items) in onFieldChange and executeBindings.
        super(bindingComponent, root, 2);
        // mapBindings fills a six-slot array from the view tree, and each slot index is fixed by a
        // layout tag or by sViewsWithIds, so the casts below depend on those indexes staying in
        // step with the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.imgEmpty = (TextView) bindings[5];
        this.list = (RecyclerView) bindings[1];
        this.list.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.smartRefreshLayout = (SmartRefreshLayout) bindings[4];
        this.toolBar = (CustomToolbar) bindings[3];
        setRootTag(root);
        // Schedules the first full pass; without it no view model value or layout manager would be
        // applied until something else changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 falls inside every mask in executeBindings, so
            // this one bit is enough to redo everything.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the variable id this layout uses for its view model; any other id returns false so
        // callers can tell that the variable does not belong here.
        if (5 == variableId) {
            setViewModel((MessageHeadViewActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MessageHeadViewActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 reaches both the visibility mask 0xd and the adapter mask 0xe, so a new view
            // model re-reads the empty flag and rebuilds the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public MessageHeadViewActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for isEmptyField, 1 for the
        // items list. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmptyField((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyField(ObservableField<Boolean> ViewModelIsEmptyField, int fieldId) {
        // Only fieldId 0, a change to the field as a whole, sets bit 0x1. Returning true makes the
        // base class schedule a rebind; false leaves the binding alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList ViewModelItems, int fieldId) {
        // Bit 0x2 feeds only the adapter mask 0xe, so a list change rebuilds the adapter without
        // touching the empty-state visibility.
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
        // The bits are copied and cleared together under the lock, so a change that arrives while
        // views are being set stays flagged for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageHeadViewActivityVM viewModel = mViewModel;
        OnItemBind viewModelItemBinding = null;
        ObservableField<Boolean> viewModelIsEmptyField = null;
        int viewModelIsEmptyFieldViewVISIBLEViewGONE = 0;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        Boolean viewModelIsEmptyFieldGet = null;
        ObservableList viewModelItems = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd covers isEmptyField changed (0x1), a new view model (0x4) or a full refresh
            // (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmptyField
                        viewModelIsEmptyField = viewModel.isEmptyField;
                    }
                    // Re-registering slot 0 on the current field moves the listener off a previous
                    // view model's field; a null field leaves slot 0 watching nothing.
                    updateRegistration(0, viewModelIsEmptyField);


                    if (viewModelIsEmptyField != null) {
                        // read viewModel.isEmptyField.get()
                        viewModelIsEmptyFieldGet = viewModelIsEmptyField.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(ViewDataBinding.safeUnbox(viewModelIsEmptyFieldGet)) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ViewVISIBLEViewGONE
                    viewModelIsEmptyFieldViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelIsEmptyFieldGet)? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Mask 0xe covers items changed (0x2), a new view model (0x4) or a full refresh (0x8).
            // All four adapter inputs are read together because setAdapter takes them in one call.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.itemIds
                        viewModelItemIds = viewModel.itemIds;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Slot 1 follows the items list, so insertions or removals raise bit 0x2
                    // through onChangeViewModelItems.
                    updateRegistration(1, viewModelItems);
            }
        }
        // The layout manager depends on no view model value, so it is set only on a full refresh
        // and not on every item change.
        if ((dirtyFlags & 0x8L) != 0) {

            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All four view model values here come from the same pass, so the list, its item
            // binding, adapter and ids always belong to one view model.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory)null, (IItemDataBinding)null);
        }
        // safeUnbox turns a null Boolean into false, so with no view model, no field or a null
        // value the container is GONE; only a stored true makes it VISIBLE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(viewModelIsEmptyFieldViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ActivityMessageHeadViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the inflated root is added to
        // the given parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageHeadViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMessageHeadViewBinding>inflate(inflater, R.layout.activity_message_head_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMessageHeadViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageHeadViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_message_head_view, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityMessageHeadViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageHeadViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // fails at once with the tag it found rather than being cast into the wrong slots.
        if (!"layout/activity_message_head_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageHeadViewBinding(bindingComponent, view);
    }
}
