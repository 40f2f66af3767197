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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.SquareSearchResultVM;
import cn.welbenix.mapgo.vm.fragment.HomePageVM;
import cn.welbenix.mapgo.widgets.ClearableEditText;
import cn.welbenix.mapgo.widgets.FlowRadioGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

/**
 * Binds the search-result layout to a SquareSearchResultVM. Only the root, the list and rlSearchRl
 * are bound through tags. The others come from sViewsWithIds and keep their tags.
 */
public class ActivitySquareSearchResultBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is that view's index in the mapBindings array, after the three tagged views 0
        // to 2. The total must match the size 10 passed in the constructor.
        sViewsWithIds.put(R.id.iv_square_search_commend, 3);
        sViewsWithIds.put(R.id.et_square_search_commend, 4);
        sViewsWithIds.put(R.id.tv_search_tuijian, 5);
        sViewsWithIds.put(R.id.frg_mine_commend, 6);
        sViewsWithIds.put(R.id.spring_view, 7);
        sViewsWithIds.put(R.id.rl_empty_view, 8);
        sViewsWithIds.put(R.id.iv_empty_search, 9);
    }
    // views
    @NonNull
    public final ClearableEditText etSquareSearchCommend;
    @NonNull
    public final FlowRadioGroup frgMineCommend;
    @NonNull
    public final ImageView ivEmptySearch;
    @NonNull
    public final ImageView ivSquareSearchCommend;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final RecyclerView mRecyclerView;
    @NonNull
    public final RelativeLayout rlEmptyView;
    @NonNull
    public final RelativeLayout rlSearchRl;
    @NonNull
    public final SmartRefreshLayout springView;
    @NonNull
    public final TextView tvSearchTuijian;
    // variables
    @Nullable
    private SquareSearchResultVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelBackToSquareAndroidViewViewOnClickListener;
    // 0x1: viewModel.items, 0x2: viewModel, 0x4: initial layout binding
    private long mDirtyFlags = -1L;

    public ActivitySquareSearchResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observed-field slot 0, used only for viewModel.items.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etSquareSearchCommend = (ClearableEditText) bindings[4];
        this.frgMineCommend = (FlowRadioGroup) bindings[6];
        this.ivEmptySearch = (ImageView) bindings[9];
        this.ivSquareSearchCommend = (ImageView) bindings[3];
        this.mRootLayout = (LinearLayout) bindings[0];
        // Only tagged views have their tag cleared. Views found by id keep any tag they had.
        this.mRootLayout.setTag(null);
        this.mRecyclerView = (RecyclerView) bindings[2];
        this.mRecyclerView.setTag(null);
        this.rlEmptyView = (RelativeLayout) bindings[8];
        this.rlSearchRl = (RelativeLayout) bindings[1];
        this.rlSearchRl.setTag(null);
        this.springView = (SmartRefreshLayout) bindings[7];
        this.tvSearchTuijian = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits. That is enough, because 0x4 falls in every mask used by
                // executeBindings.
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
        // 5 is the generated viewModel variable id, matching notifyPropertyChanged. Other ids
        // return false.
        if (5 == variableId) {
            setViewModel((SquareSearchResultVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SquareSearchResultVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SquareSearchResultVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The items list holds HomePageVM entries, so the cast must match the type of
                // viewModel.items.
                return onChangeViewModelItems((ObservableList<HomePageVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<HomePageVM> ViewModelItems, int fieldId) {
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
            // Swapped under the lock so changes that arrive during binding schedule a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.SquareSearchResultVM viewModel = mViewModel;
        OnItemBind viewModelItemBinding = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        ObservableList<HomePageVM> viewModelItems = null;
        android.view.View.OnClickListener viewModelBackToSquareAndroidViewViewOnClickListener = null;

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
                // Runs with a null list too, which drops the observer on a previous list.
                updateRegistration(0, viewModelItems);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Reuses one listener instance. setValue yields null for a null view model, which
                // clears the click handler.
                if (viewModel != null) {
                    // read viewModel::BackToSquare
                    viewModelBackToSquareAndroidViewViewOnClickListener = (((mViewModelBackToSquareAndroidViewViewOnClickListener == null) ? (mViewModelBackToSquareAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBackToSquareAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Set once, on the first binding only.
            BindingRecyclerViewAdapters.setLayoutManager(this.mRecyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The click handler is attached to the whole rlSearchRl container, not to the back
            // image alone.
            this.rlSearchRl.setOnClickListener(viewModelBackToSquareAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SquareSearchResultVM value;
        public OnClickListenerImpl setValue(SquareSearchResultVM value) {
            this.value = value;
            // Null on a null value, so the view ends up with no listener.
            return value == null ? null : this;
        }
        @Override
        @SensorsDataInstrumented
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, since setValue returns it only
            // then.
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
    public static ActivitySquareSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivitySquareSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent dataBindingComponent) {
        return bind(inflater.inflate(R.layout.activity_square_search_result, null, false), dataBindingComponent);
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
    public static ActivitySquareSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    public static ActivitySquareSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent dataBindingComponent) {
        return (ActivitySquareSearchResultBinding)DataBindingUtil.inflate(inflater, R.layout.activity_square_search_result, root, attachToRoot, dataBindingComponent);
    }
	/**
	 * Binds to root {@link View}.
	 * @param view	a root {@link View} to bind.
	 * @return	a bound {@link ActivitySquareSearchResultBinding}.
	 * @throws RuntimeException if {@code view} does not have the root tag.
	 */
	@NonNull
    public static ActivitySquareSearchResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	/**
	 * Binds to root {@link View}.
	 * @param view	a root {@link View} to bind.
	 * @param bindingComponent	The {@link DataBindingComponent} or {@code null}.
	 * @return	a bound {@link ActivitySquareSearchResultBinding}.
	 * @throws RuntimeException if {@code view} does not have the root tag.
	 */
	@NonNull
    public static ActivitySquareSearchResultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, before any cast in the constructor can
        // fail.
        if (!"layout/activity_square_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySquareSearchResultBinding(bindingComponent, view);
    }
}
