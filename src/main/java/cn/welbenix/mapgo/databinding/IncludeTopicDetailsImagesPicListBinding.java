/*
 * Binds a horizontal image list layout to a TopicDetailsImagesPicVM. The root ConstraintLayout is
 * shown or hidden from the view model's isVisibleField, and the RecyclerView takes its item
 * binding, items list and adapter from the view model. Changes are tracked as bits in mDirtyFlags:
 * observable callbacks and setViewModel set bits, and executeBindings reads and clears them,
 * updating only the views whose inputs changed. Bit 1 is isVisibleField, 2 is the items list, 4 is
 * a new view model and 8 is a full invalidation. invalidateAll must run once, and the constructor
 * does this, so that the layout manager is installed. Instances come from the static inflate and
 * bind methods, which require the expected layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.TopicDetailsImagesPicVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class IncludeTopicDetailsImagesPicListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits, decoded by the masks in executeBindings. After the constructor's
     * initial -1, this is read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;
    @NonNull
    public final RecyclerView list;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private TopicDetailsImagesPicVM mViewModel;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public IncludeTopicDetailsImagesPicListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings collects the 2 bound views of the layout into an array, index 0 the root and
        // 1 the list, which the private constructor casts into the fields.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private IncludeTopicDetailsImagesPicListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to the superclass is the number of observable slots, matching registrations
        // 0 (isVisibleField) and 1 (items) in executeBindings.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1;
        this.list = (RecyclerView) bindings[1];
        this.list.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 with bit 8 alone; every mask in executeBindings includes 8, so the first
        // pass binds visibility, the adapter and the layout manager.
        invalidateAll();
    }

    /**
     * Because 8 is part of masks 13, 14 and 8, this forces every view to be rebound, including the
     * layout manager, which is set only on this bit.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * True while any change bit is waiting for executeBindings, which resets them to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false so the caller knows this
        // binding has no such variable.
        if (5 == variableId) {
            setViewModel((TopicDetailsImagesPicVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TopicDetailsImagesPicVM ViewModel) {
        // Bit 4 makes the next pass reread isVisibleField and the list inputs from the new model;
        // notifyPropertyChanged(5) tells observers of this binding that its variable changed.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public TopicDetailsImagesPicVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Routes a change callback by slot: executeBindings registers slot 0 for isVisibleField and
     * slot 1 for items.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsVisibleField((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsVisibleField(ObservableField<Boolean> viewModelIsVisibleField, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 1; other ids return false and
        // schedule nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelItems(ObservableList observableList, int fieldId) {
        // A list change reported with fieldId 0 sets bit 2 so the adapter inputs are rebound.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        int viewModelIsVisibleFieldViewVISIBLEViewGONE;
        ObservableList observableList;
        OnItemBind onItemBind;
        LoggingRecyclerViewAdapter loggingRecyclerViewAdapter;
        // Snapshot and clear under the lock: a change arriving during this pass sets new bits and
        // causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TopicDetailsImagesPicVM viewModel = this.mViewModel;
        if ((15 & dirtyFlags) != 0) {
            // 13 = 1|4|8: visibility is recomputed when the field changed, when the view model was
            // replaced, or on full invalidation.
            long dirtyFlags2 = 13 & dirtyFlags;
            if (dirtyFlags2 != 0) {
                ObservableField<Boolean> viewModelIsVisibleField = null;
                if (viewModel != null) {
                    viewModelIsVisibleField = viewModel.isVisibleField;
                }
                // Points slot 0 at the current field, or at none when the model or field is null,
                // so later changes to it reach onFieldChange.
                updateRegistration(0, viewModelIsVisibleField);
                // A null field or null value unboxes to false, which hides the root. Example:
                // isVisibleField holding null gives false, so i = 8 (View.GONE); holding true
                // gives 0 (View.VISIBLE).
                boolean viewModelIsVisibleFieldGet = ViewDataBinding.safeUnbox(viewModelIsVisibleField != null ? viewModelIsVisibleField.get() : null);
                int i = 0;
                if (dirtyFlags2 != 0) {
                    if (viewModelIsVisibleFieldGet) {
                        dirtyFlags |= 32;
                    } else {
                        dirtyFlags |= 16;
                    }
                }
                if (viewModelIsVisibleFieldGet) {
                    i = 0;
                } else {
                    i = 8;
                }
                viewModelIsVisibleFieldViewVISIBLEViewGONE = i;
            } else {
                viewModelIsVisibleFieldViewVISIBLEViewGONE = 0;
            }
            // 14 = 2|4|8: the list inputs are reread when the list changed, when the model was
            // replaced, or on full invalidation; a null model yields null for all three.
            if ((dirtyFlags & 14) != 0) {
                if (viewModel != null) {
                    onItemBind = viewModel.itemBind;
                    loggingRecyclerViewAdapter = viewModel.adapter;
                    observableList = viewModel.items;
                } else {
                    onItemBind = null;
                    loggingRecyclerViewAdapter = null;
                    observableList = null;
                }
                updateRegistration(1, observableList);
            } else {
                onItemBind = null;
                loggingRecyclerViewAdapter = null;
                observableList = null;
            }
        } else {
            onItemBind = null;
            loggingRecyclerViewAdapter = null;
            observableList = null;
            viewModelIsVisibleFieldViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 8) != 0) {
            // The horizontal linear layout manager is set only on bit 8, so it is installed once
            // per invalidateAll and not on every model or list change.
            BindingRecyclerViewAdapters.setLayoutManager(this.list, LayoutManagers.horilinear());
        }
        if ((14 & dirtyFlags) != 0) {
            // Passes the view model's item binding, items and adapter; the ids, view holder
            // factory and item data binding arguments are always null here.
            BindingRecyclerViewAdapters.setAdapter(this.list, BindingCollectionAdapters.toItemBinding(onItemBind), observableList, loggingRecyclerViewAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
        if ((13 & dirtyFlags) != 0) {
            // Writes the 0 or 8 computed above; this runs only under mask 13, the same bits that
            // computed the value.
            this.mboundView0.setVisibility(viewModelIsVisibleFieldViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static IncludeTopicDetailsImagesPicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeTopicDetailsImagesPicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludeTopicDetailsImagesPicListBinding) DataBindingUtil.inflate(inflater, R.layout.include_topic_details_images_pic_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeTopicDetailsImagesPicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeTopicDetailsImagesPicListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.include_topic_details_images_pic_list, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static IncludeTopicDetailsImagesPicListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeTopicDetailsImagesPicListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout; any other tag, including none, throws
        // RuntimeException with the tag in the message.
        if ("layout/include_topic_details_images_pic_list_0".equals(view.getTag())) {
            return new IncludeTopicDetailsImagesPicListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
