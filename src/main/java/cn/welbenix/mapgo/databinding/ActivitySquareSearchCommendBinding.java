package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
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

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.SearchCommendRvVM;
import cn.welbenix.mapgo.vm.activity.SquareSearchCommendVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Binds the search-recommend layout to a SquareSearchCommendVM. The root layout, the two header
 * views and the list are reached by index in the array from mapBindings, so these indexes must
 * match the layout's tagged views.
 */
public class ActivitySquareSearchCommendBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView etSquareSearchCommend;
    @NonNull
    public final ImageView ivSquareSearchCommend;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final RecyclerView mRecyclerView;
    // variables
    @Nullable
    private SquareSearchCommendVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelGotoSearchResultAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mViewModelBackToSquareAndroidViewViewOnClickListener;
    // 0x1: viewModel.items, 0x2: viewModel, 0x4: initial layout binding
    private long mDirtyFlags = -1L;

    public ActivitySquareSearchCommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which is slot 0, used for viewModel.items in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1);
        // Four bound views, indexes 0 to 3. No extra ids are mapped, so every view here is reached
        // through its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSquareSearchCommend = (TextView) bindings[2];
        // Clearing the binding tag lets the tag serve other uses. The view keeps its reference in
        // this field.
        this.etSquareSearchCommend.setTag(null);
        this.ivSquareSearchCommend = (ImageView) bindings[1];
        this.ivSquareSearchCommend.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[3];
        this.mRecyclerView.setTag(null);
        setRootTag(root);
        // Only 0x4 is set here. executeBindings still runs every block, because each block's mask
        // includes 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so pending item or view-model bits are dropped. The
                // 0x4 bit alone already triggers every block in executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is taken as the generated id of the viewModel variable, the same id passed to
        // notifyPropertyChanged. Any other id is refused with false so the caller can try
        // elsewhere.
        if (5 == variableId) {
            setViewModel((SquareSearchCommendVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SquareSearchCommendVM ViewModel) {
        // The field is written outside the lock. Only the dirty bit is guarded, and
        // executeBindings reads mViewModel once into a local.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SquareSearchCommendVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field. Any change reported on it marks the items bit
                // so the adapter is set again.
                return onChangeViewModelItems((ObservableList<SearchCommendRvVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<SearchCommendRvVM> ViewModelItems, int fieldId) {
        // Only field id 0 counts as a change. Other ids return false, so no rebind is requested.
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
            // Takes and clears the flags under the lock, so a change that arrives mid-bind sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.SquareSearchCommendVM viewModel = mViewModel;
        OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        ObservableList<SearchCommendRvVM> viewModelItems = null;
        android.view.View.OnClickListener viewModelGotoSearchResultAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelBackToSquareAndroidViewViewOnClickListener = null;

        // Runs for 0x1, 0x2 or 0x4, which is any change at all. With a null view model every value
        // stays null, so the list is bound empty.
        if ((dirtyFlags & 0x7L) != 0) {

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
                // Called even when viewModelItems is null, so observation of an old list stops
                // when the view model is cleared or its list is swapped.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Listener objects are created once and reused. setValue returns null for a null
                // view model, so the views lose their click handlers instead of calling into null.
                if (viewModel != null) {
                    // read viewModel::GotoSearchResult
                    viewModelGotoSearchResultAndroidViewViewOnClickListener = (((mViewModelGotoSearchResultAndroidViewViewOnClickListener == null) ? (mViewModelGotoSearchResultAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelGotoSearchResultAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::BackToSquare
                    viewModelBackToSquareAndroidViewViewOnClickListener = (((mViewModelBackToSquareAndroidViewViewOnClickListener == null) ? (mViewModelBackToSquareAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelBackToSquareAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.etSquareSearchCommend.setOnClickListener(viewModelGotoSearchResultAndroidViewViewOnClickListener);
            this.ivSquareSearchCommend.setOnClickListener(viewModelBackToSquareAndroidViewViewOnClickListener);
        }
        // The layout manager is set only on the first binding, not on each view-model or item
        // change.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingRecyclerViewAdapters.setLayoutManager(this.mRecyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same values as the block at 148 and runs under the same mask. A view-model
            // change therefore replaces the item binding, list, adapter and ids together.
            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SquareSearchCommendVM value;
        public OnClickListenerImpl setValue(SquareSearchCommendVM value) {
            this.value = value;
            // Returning null for a null value lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // Assumes value is non-null, which holds while this listener is attached, because
            // setValue hands it out only for a non-null value.
            this.value.GotoSearchResult(arg0); 
            // Reports the click to the analytics helper after the view-model handler returns. If
            // the handler throws, no click is recorded.
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private SquareSearchCommendVM value;
        public OnClickListenerImpl1 setValue(SquareSearchCommendVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            this.value.BackToSquare(arg0); 
            SensorsDataAutoTrackHelper.trackViewOnClick(arg0);
        }
    }
	/**
	 * Inflates the view for the given {@link LayoutInflater}.
	 * &#xA;
	 * @param inflater	The {@link LayoutInflater} to inflate the view.
	 * &#xA;
	 * @return	The binding of the inflated view.
	 */
	@NonNull
    public static ActivitySquareSearchCommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	/**
	 * Inflates the view for the given {@link LayoutInflater}.
	 * &#xA;
	 * @param inflater	The {@link LayoutInflater} to inflate the view.
	 * @param dataBindingComponent	The {@link DataBindingComponent} or {@code null}.
	 * &#xA;
	 * @return	The binding of the inflated view.
	 */
	@NonNull
    public static ActivitySquareSearchCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent dataBindingComponent) {
        return bind(inflater.inflate(R.layout.activity_square_search_commend, null, false), dataBindingComponent);
    }
	/**
	 * Inflates the view for the given {@link LayoutInflater} and {@code root}.
	 * &#xA;
	 * @param inflater	The {@link LayoutInflater} to inflate the view.
	 * @param root	The root {@link ViewGroup} or {@code null}.
	 * &#xA;
	 * @return	The binding of the inflated view.
	 */
	@NonNull
    public static ActivitySquareSearchCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view for the given {@link LayoutInflater} and {@code root}.
	 * &#xA;
	 * @param inflater	The {@link LayoutInflater} to inflate the view.
	 * @param root	The root {@link ViewGroup} or {@code null}.
	 * @param dataBindingComponent	The {@link DataBindingComponent} or {@code null}.
	 * &#xA;
	 * @return	The binding of the inflated view.
	 */
	@NonNull
    public static ActivitySquareSearchCommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        return (ActivitySquareSearchCommendBinding)DataBindingUtil.inflate(inflater, R.layout.activity_square_search_commend, root, attachToRoot, dataBindingComponent);
    }
	/**
	 * Binds to root {@link View}.
	 * @param view	a root {@link View} to bind.
	 * @return	a bound {@link ActivitySquareSearchCommendBinding}.
	 * @throws RuntimeException if {@code view} does not have the root tag.
	 */
	@NonNull
    public static ActivitySquareSearchCommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	/**
	 * Binds to root {@link View}.
	 * @param view	a root {@link View} to bind.
	 * @param bindingComponent	The {@link DataBindingComponent} or {@code null}.
	 * @return	a bound {@link ActivitySquareSearchCommendBinding}.
	 * @throws RuntimeException if {@code view} does not have the root tag.
	 */
	@NonNull
    public static ActivitySquareSearchCommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this root tag. Any other view fails here,
        // before the constructor's casts.
        if (!"layout/activity_square_search_commend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySquareSearchCommendBinding(bindingComponent, view);
    }
}
