/*
 * Binds the city screen's views to a CityVM: a RecyclerView fed from the model's items, item
 * binding, adapter and item ids, and a cancel text view whose click calls clickCancel. Setters and
 * the list's change callback only set bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits and refreshes the list binding whenever any bit is set. Instances
 * come from the static inflate and bind methods, which require the root view to carry this
 * layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.CityVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityCityBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView ivCancel;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private CityVM mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    /**
     * Dirty bits: 0x1 means the items list changed, 0x2 the view model was replaced, and 0x4 a
     * full rebind is needed. invalidateAll in the constructor replaces the -1 start value with
     * 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tvTitle has an id but no binding expression, so it gets slot 3, after the bound views in
        // slots 0 to 2.
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public ActivityCityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // One observable registration slot, 0, used for the items list.
        super(bindingComponent, root, 1);
        // Four slots: root, cancel view, RecyclerView and title.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivCancel = (TextView) bindings[1];
        this.ivCancel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Source id 1 comes back in _internalCallbackOnClick, which never checks it because this
        // is the only callback.
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone selects both branches of executeBindings, since 0x4 & 0x7 is nonzero.
            mDirtyFlags = 0x4L;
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
        // Variable id 5 is the view model; other ids return false. A non-CityVM object for id 5
        // throws ClassCastException.
        if (5 == variableId) {
            setViewModel((CityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 makes the next pass re-read the list sources from the new model and move the
            // list registration to its items.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public CityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the items list, is the only registration.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        // Only fieldId 0, the whole-object change id, sets bit 0x1; returning true requests a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes during the pass set new bits and
            // trigger another pass.
            mDirtyFlags = 0;
        }
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelItemBinding = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        ObservableList viewModelItems = null;
        cn.welbenix.mapgo.vm.activity.mine.CityVM viewModel = mViewModel;

        // Every dirty bit passes this check, since 0x7 covers list change, model change and full
        // rebind. The model's four list sources are therefore always read together.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read vm.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read vm.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read vm.itemIds
                        viewModelItemIds = viewModel.itemIds;
                        // read vm.items
                        viewModelItems = viewModel.items;
                    }
                    // Moves slot 0's listener to the current list. A null model leaves the list
                    // null, which clears the slot and gives the adapter a null list.
                    updateRegistration(0, viewModelItems);
        }
        // The listener and layout manager do not depend on the model and are set only on a full
        // rebind. For example, a list change alone gives 0x1, which skips this branch but passes
        // the 0x7 check below.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivCancel.setOnClickListener(mCallback);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The model's item ids are passed along with the item binding, items and adapter; the
            // view holder factory and item data binding are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }

    private final OnClickListener mCallback;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        cn.welbenix.mapgo.vm.activity.mine.CityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clickCancel();
        }
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Overload that uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCityBinding) DataBindingUtil.<ActivityCityBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_city, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and binds the root.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_city, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCityBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCityBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's marker, including a null tag.
        if (!"layout/activity_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCityBinding(bindingComponent, view);
    }

}
