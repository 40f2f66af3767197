/*
 * Wires the opinion screen's layout views to an OpinionVM view model and keeps them updated as its
 * observable fields change. Changes are recorded as bits in mDirtyFlags: 0x1 submitEnabled, 0x2
 * items, 0x4 contentField, 0x8 view model replaced, 0x10 full rebind. The change callbacks and
 * setViewModel only set bits and request a rebind. executeBindings later consumes the bits and
 * touches only the views whose inputs changed, re-registering listeners on the view model's
 * observables as it reads them.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.mine.OpinionVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ActivityOpinionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the toolbar is located by resource id, at slot 4 of the bindings array; the other
        // views are found through their binding tags.
        sViewsWithIds.put(R.id.tool_bar, 4);
    }

    @NonNull
    public final EditText edtAutographField;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomToolbar toolBar;
    @NonNull
    public final TextView tvSure;
    @NonNull
    private final RelativeLayout mboundView0;
    private OnClickListenerImpl mViewModelClickCompleteAndroidViewViewOnClickListener;

    public ActivityOpinionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observables this binding can watch, matching local field ids 0 to
        // 2 used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 3);
        // Collects the layout's 5 views into an array indexed by their binding slot, so the casts
        // below depend on the layout keeping these slot numbers.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.edtAutographField = (EditText) bindings[1];
        // Tags that marked views for binding are cleared once the views are captured; the toolbar
        // is not cleared because it was matched by id.
        this.edtAutographField.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.toolBar = (CustomToolbar) bindings[4];
        this.tvSure = (TextView) bindings[3];
        this.tvSure.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply everything, including the one-time grid setup
        // that only runs on bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: 0x10 alone selects every update block, since each mask
            // in executeBindings includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Starts at -1 before construction finishes, but is reset to 0x10 by the constructor
            // and to 0 at the start of each binding pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is the only variable this binding accepts; any other id returns false so the caller
        // knows it was ignored.
        if (5 == variableId) {
            setViewModel((OpinionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OpinionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x8 appears in every mask except the one-time 0x10 block, so a new view model
            // refreshes all its views but not the grid setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public OpinionVM getViewModel() {
        return mViewModel;
    }

    private OpinionVM mViewModel;
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the slots passed to updateRegistration for submitEnabled, items
        // and contentField respectively.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
            case 2:
                return onChangeViewModelContentField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and triggers no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelContentField(ObservableField<String> ViewModelContentField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelSubmitEnabledGet = false;
        cn.welbenix.base.command.ReplyCommand<java.lang.String> viewModelTextChangedCommand = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<cn.welbenix.base.vm.ListVM> viewModelItemBinding = null;
        cn.welbenix.mapgo.vm.activity.mine.OpinionVM viewModel = mViewModel;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
        android.databinding.ObservableList<cn.welbenix.base.vm.ListVM> viewModelItems = null;
        android.databinding.ObservableBoolean viewModelSubmitEnabled = null;
        java.util.List<android.widget.EditText>viewModelEditList = null;
        android.databinding.ObservableField<java.lang.String> viewModelContentField = null;
        OnClickListenerImpl viewModelOnClickCompleteListener = null;
        java.lang.String viewModelContentFieldGet = null;

        // 0x1f covers every bit; when none is set the view model is not read at all.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.submitEnabled
                        viewModelSubmitEnabled = viewModel.submitEnabled;
                    }
                    // Moves the listener in slot 0 to the current observable, or detaches it when
                    // the view model or its field is null.
                    updateRegistration(0, viewModelSubmitEnabled);


                    // With no view model the button state falls back to false, so the submit
                    // button ends up disabled.
                    if (viewModelSubmitEnabled != null) {
                        // read ViewModel.submitEnabled.get()
                        viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.textChangedCommand
                        viewModelTextChangedCommand = viewModel.textChangedCommand;
                        // read ViewModel.editList
                        viewModelEditList = viewModel.editList;
                    }


                    // One listener instance is created lazily and reused across rebinds; only the
                    // view model it forwards to changes.
                    if (viewModel != null) {
                        // read ViewModel.onClickComplete::clickComplete
                        if (mViewModelClickCompleteAndroidViewViewOnClickListener == null) {
                            mViewModelClickCompleteAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnClickCompleteListener = mViewModelClickCompleteAndroidViewViewOnClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read ViewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read ViewModel.itemIds
                        viewModelItemIds = viewModel.itemIds;
                        // read ViewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Registering the list lets item insertions and removals set bit 0x2 and reach
                    // the adapter through onChangeViewModelItems.
                    updateRegistration(1, viewModelItems);


            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.contentField
                        viewModelContentField = viewModel.contentField;
                    }
                    updateRegistration(2, viewModelContentField);


                    if (viewModelContentField != null) {
                        // read ViewModel.contentField.get()
                        viewModelContentFieldGet = viewModelContentField.get();
                    }
            }
        }
        // For example a typed-in contentField change sets only 0x4; 0x1c matches, so just the text
        // is reset while listeners and the adapter are left untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.edtAutographField, viewModelContentFieldGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Installs the text watcher with the view model's command and edit list, and is
            // reapplied only when the view model itself changes or on a full rebind.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setOnTextWatcher(this.edtAutographField, viewModelTextChangedCommand, viewModelEditList);
            // Receives null when there is no view model, because setValue returns null in that
            // case, which clears the click handler.
            this.tvSure.setOnClickListener(viewModelOnClickCompleteListener);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Sets up a four-column grid with matching dividers; this runs only on a full rebind,
            // not when the view model is swapped.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setItemDecoration(this.recyclerView, me.tatarka.bindingcollectionadapter2.ItemDecorations.gridDivider(4, 10, false));
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(4));
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Both the view holder factory and the item data binding are passed as null, so the
            // library uses its own defaults for them.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.<cn.welbenix.base.vm.ListVM>toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding<cn.welbenix.base.vm.ListVM>)null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Driven by submitEnabled, so the view model can gate the confirm button by updating
            // that boolean.
            this.tvSure.setEnabled(viewModelSubmitEnabledGet);
        }
    }

    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns the binding instance created for this
        // layout's root.
        return (ActivityOpinionBinding) DataBindingUtil.<ActivityOpinionBinding>inflate(inflater, R.layout.activity_opinion, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the tag check in bind applies to this path.
        return bind(inflater.inflate(R.layout.activity_opinion, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityOpinionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityOpinionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout marks its root with this tag; binding any other view would mismatch the slot
        // casts in the constructor, so it fails early.
        if (!"layout/activity_opinion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOpinionBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private OpinionVM value;
        public OnClickListenerImpl setValue(OpinionVM value) {
            this.value = value;
            // Returning null for a null view model lets the caller assign the result directly and
            // leave the button without a listener.
            return value == null ? null : this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // Forwards the click to the view model and then reports it to the analytics helper;
            // value is always non-null here because the listener is only attached when setValue
            // returned this.
            this.value.clickComplete(view);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
