/*
 * Binds the activity_square_commend layout to a SquareDoyenVM: a title TextView, an image whose
 * click calls the model's OnFinish, the visibility of a RelativeLayout, and the adapter of a
 * RecyclerView. Setting the model, or a change in one of its observed fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the model members that the set bits need, re-registers its observers, and
 * writes the new values into the views. The constructor maps the views first and then calls
 * invalidateAll, which sets the setup bit so the first pass also installs a linear layout manager.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.SquareCommendListVM;
import cn.welbenix.mapgo.vm.activity.SquareDoyenVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivitySquareCommendBinding extends ViewDataBinding {

    /**
     * There are no included layouts. sViewsWithIds holds views that have an id but no binding
     * expression; here that is only the refresh layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Index 5 is the slot in the bindings array that the constructor reads for
        // squareCommendSrl; mapBindings uses this map to find the view by its id.
        sViewsWithIds.put(R.id.square_commend_srl, 5);
    }

    // views
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout squareCommendSrl;
    // variables
    private SquareDoyenVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelOnFinishAndroidViewViewOnClickListener;
    // directly bound
    @NonNull
    private final LinearLayout mLinearLayout;
    @NonNull
    private final TextView mTextView;
    @NonNull
    private final ImageView mImageView;
    @NonNull
    private final RelativeLayout mRelativeLayout;
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x10. The bits follow the flag mapping at the end of the class:
     * 0x1 isEmptyField, 0x2 name, 0x4 items, 0x8 the model itself, 0x10 first-pass setup.
     */
    private long mDirtyFlags = -1L;

    public ActivitySquareCommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observable slots that updateRegistration and onFieldChange use: 0 for
        // isEmptyField, 1 for name, 2 for items.
        super(bindingComponent, root, 3);
        // 6 is the number of layout views that are bound or have ids, and the array indices read
        // below follow that mapping. Clearing the tags on bound views removes the markers that
        // inflation left on them.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mLinearLayout = (LinearLayout) bindings[0];
        this.mLinearLayout.setTag(null);
        this.mTextView = (TextView) bindings[1];
        this.mTextView.setTag(null);
        this.mImageView = (ImageView) bindings[2];
        this.mImageView.setTag(null);
        this.mRelativeLayout = (RelativeLayout) bindings[4];
        this.mRelativeLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        // This view only has an id and no expression, so its tag is left as it is.
        this.squareCommendSrl = (SmartRefreshLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. Every mask tested in executeBindings
            // (0x1f, 0x19, 0x1c, 0x18, 0x1a) contains 0x10, so this alone makes the next pass
            // recompute every view.
            mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the only variable id this layout accepts. Any other id returns false and changes no
        // state.
        if (5 == variableId) {
            setViewModel((SquareDoyenVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SquareDoyenVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Every mask in executeBindings contains 0x8, so setting a model, even the same one
            // again, schedules a full re-read of all its members.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareDoyenVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. An unknown slot returns
        // false, which means no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsEmptyField((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelItems((ObservableList<SquareCommendListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsEmptyField(ObservableField<Boolean> ViewModelIsEmptyField, int fieldId) {
        // fieldId 0 is the catch-all change id. Only then is the bit set and true returned, which
        // lets the base class schedule a rebind; other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<SquareCommendListVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A change that arrives
            // while the views are being updated then sets fresh bits and triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsEmptyGet = false;
        OnItemBind viewModelItemBinding = null;
        SquareDoyenVM viewModel = mViewModel;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        String viewModelNameGet = null;
        OnClickListenerImpl viewModelOnFinishAndroidViewViewOnClickListener = null;
        int viewModelIsEmptyViewModelItemVisibilityShows1ViewModelItemVisibilityGone = 0;
        BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        ObservableList viewModelItems = null;
        ObservableField<String> viewModelName = null;
        ObservableField<Boolean> viewModelIsEmptyField = null;

        // 0x1f is the union of all source bits. If none of them is set, nothing is read here.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is isEmptyField, model and setup. A new model means a different field object
            // may need observing.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isEmptyField
                        viewModelIsEmptyField = viewModel.isEmptyField;
                    }
                // This runs even when the value is null. The slot-0 observer then moves from the
                // old field to the new one, or is dropped when there is no field.
                updateRegistration(0, viewModelIsEmptyField);


                if (viewModelIsEmptyField != null) {
                    // read viewModel.isEmptyField.get()
                    viewModelIsEmptyGet = ViewDataBinding.safeUnbox(viewModelIsEmptyField.get());
                }
            // 0x40 and 0x20 record which branch of the condition was taken, as the flag mapping
            // lists.
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelIsEmptyGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.isEmptyField.get()?View.VISIBLE:View.GONE
                viewModelIsEmptyViewModelItemVisibilityShows1ViewModelItemVisibilityGone = ((viewModelIsEmptyGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c is items, model and setup. The item binding, adapter, ids and list are read
            // together because setAdapter takes them in one call.
            if ((dirtyFlags & 0x1cL) != 0) {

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
                // Observing the list in slot 2 means any change to it sets 0x4 and runs setAdapter
                // again with these inputs.
                updateRegistration(2, viewModelItems);
            }
            if ((dirtyFlags & 0x18L) != 0) {



                    if (viewModel != null) {
                        // read viewModel::OnFinish
                        viewModelOnFinishAndroidViewViewOnClickListener = (((mViewModelOnFinishAndroidViewViewOnClickListener == null) ? (mViewModelOnFinishAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnFinishAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // 0x1a is name, model and setup.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                // Observing name in slot 1 means each set on it marks 0x2, and only the title text
                // is rewritten.
                updateRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    viewModelNameGet = viewModelName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.mTextView, viewModelNameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mImageView.setOnClickListener(viewModelOnFinishAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mRelativeLayout.setVisibility(viewModelIsEmptyViewModelItemVisibilityShows1ViewModelItemVisibilityGone);
        }
        // This is the setup-only bit, so the layout manager is installed on the pass after
        // invalidateAll and not on later changes to the model or the list.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The view-holder factory and IItemDataBinding are passed as null. The other inputs
            // come from the model and are all null when there is no model.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to. It is replaced by setValue on each rebind, so
         * the listener object is not recreated.
         */
        private SquareDoyenVM value;
        public OnClickListenerImpl setValue(SquareDoyenVM value) {
            this.value = value;
            // Returns null for a null model so the caller can clear the view's listener.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the model's OnFinish, then reports the click to
            // SensorsDataAutoTrackHelper.
            this.value.OnFinish(arg0);
SensorsDataAutoTrackHelper.trackViewOnClick(arg0);        }
    }
    @NonNull
    public static ActivitySquareCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Every inflate overload ends in a binding for R.layout.activity_square_commend. This one
        // uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySquareCommendBinding>inflate(inflater, R.layout.activity_square_commend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySquareCommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds through bind, so the root tag check still applies.
        return bind(inflater.inflate(R.layout.activity_square_commend, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySquareCommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySquareCommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries this tag from inflation. A view from any other layout fails the
        // check with a RuntimeException that shows the tag it found.
        if (!"layout/activity_square_commend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySquareCommendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmptyField
        flag 1 (0x2L): viewModel.name
        flag 2 (0x4L): viewModel.items
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isEmptyField.get() is false
        flag 6 (0x40L): viewModel.isEmptyField.get() is true
    flag mapping end*/
}
