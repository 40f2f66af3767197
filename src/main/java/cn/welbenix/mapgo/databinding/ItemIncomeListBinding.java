/*
 * Binds an income list item made of three views. A header row's visibility follows the view
 * model's isShowState, a text view shows nameField, and a RecyclerView is fed from items through
 * itemBinding. The three observables are watched under local ids 0 to 2, each with its own dirty
 * bit, plus one bit for a new view model and one for a full invalidation. executeBindings uses a
 * separate mask per view, so a change touches only the views that depend on it; for example, a new
 * name does not rebuild the list adapter. The layout manager is set only on a full invalidation.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.order.IncomeListVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class ItemIncomeListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private IncomeListVM mViewModel;
    /**
     * Dirty bits: 1 is nameField, 2 is items, 4 is isShowState, 8 means the view model was
     * replaced and 16 means a full invalidation.
     */
    private long mDirtyFlags;

    public ItemIncomeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three local fields are observed: nameField as 0, items as 1 and isShowState as 2.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Four slots: the root LinearLayout, the header RelativeLayout, the TextView and the
        // RecyclerView.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView = (RecyclerView)bindings[3];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 16 is set, but every mask in executeBindings includes 16, so a full
            // invalidation redoes each view.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false with no change.
        if (5 == variableId) {
            this.setViewModel((IncomeListVM)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable IncomeListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in masks 25, 26 and 28, so a new view model refreshes the name, the list
            // and the visibility together.
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public IncomeListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id maps to the observable registered under that id in executeBindings;
        // unknown ids return false.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelNameField((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelItems((ObservableList)object, fieldId);
            case 2:
                return this.onChangeViewModelIsShowState((ObservableField)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelNameField(ObservableField<String> ViewModelNameField, int fieldId) {
        // Only fieldId 0 sets the bit. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        // Any change to the list is reported with fieldId 0, so insertions, removals and
        // replacements all set bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsShowState(ObservableField<Boolean> ViewModelIsShowState, int fieldId) {
        // Same rule for the visibility flag: fieldId 0 sets bit 4, and anything else is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int viewModelIsShowStateGetValueViewVISIBLEViewGONE = 0;
        IncomeListVM viewModel = this.mViewModel;
        OnItemBindClass viewModelItemBinding = null;
        ObservableList viewModelItems = null;
        String viewModelNameFieldGet = null;
        ObservableField viewModelNameField = null;
        ObservableField viewModelIsShowState = null;
        // Mask 31 covers every bit; the inner blocks narrow it to one observable each.
        if ((dirtyFlags & 31L) != 0L) {
            // Mask 26 is 16|8|2: a full invalidation, a new view model or a list change.
            // itemBinding is read together with items, so it is re-read on a list change too.
            if ((dirtyFlags & 26L) != 0L) {
                if (viewModel != null) {
                    viewModelItemBinding = viewModel.itemBinding;
                    viewModelItems = viewModel.items;
                }

                // Registers items under local id 1. With a null view model the null list drops the
                // registration.
                this.updateRegistration(1, viewModelItems);
            }

            // Mask 25 is 16|8|1, so the name text is refreshed only for these causes.
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    viewModelNameField = viewModel.nameField;
                }

                this.updateRegistration(0, viewModelNameField);
                if (viewModelNameField != null) {
                    viewModelNameFieldGet = (String)viewModelNameField.get();
                }
            }

            // Mask 28 is 16|8|4, so the header visibility is refreshed only for these causes.
            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    viewModelIsShowState = viewModel.isShowState;
                }

                this.updateRegistration(2, viewModelIsShowState);
                // safeUnbox turns a null field or a null value into false, so the header stays
                // hidden until isShowState holds true.
                boolean viewModelIsShowStateGetBoolean = ViewDataBinding.safeUnbox(viewModelIsShowState != null ? (Boolean)viewModelIsShowState.get() : null);
                if ((dirtyFlags & 28L) != 0L) {
                    if (viewModelIsShowStateGetBoolean) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE: true shows the header row, and false
                // removes it from the layout.
                viewModelIsShowStateGetValueViewVISIBLEViewGONE = viewModelIsShowStateGetBoolean ? 0 : 8;
            }
        }

        if ((dirtyFlags & 28L) != 0L) {
            this.mboundView1.setVisibility(viewModelIsShowStateGetValueViewVISIBLEViewGONE);
        }

        // Text is set only under mask 25. A null view model or a null field writes a null string
        // to the TextView.
        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelNameFieldGet);
        }

        // Only bit 16 applies here: the linear layout manager is installed on a full invalidation,
        // not on a view model or list change.
        if ((dirtyFlags & 16L) != 0L) {
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.linear());
        }

        if ((dirtyFlags & 26L) != 0L) {
            // The adapter is rebuilt from itemBinding and items, with null passed for the adapter,
            // item ids, view-holder factory and item data binding. A change to nameField or
            // isShowState alone never reaches this call.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, (BindingRecyclerViewAdapter)null, (BindingRecyclerViewAdapter.ItemIds)null, (BindingRecyclerViewAdapter.ViewHolderFactory)null, (IItemDataBinding)null);
        }

    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public static ItemIncomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIncomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemIncomeListBinding)DataBindingUtil.<ItemIncomeListBinding>inflate(inflater, R.layout.item_income_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIncomeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_income_list, null, false), bindingComponent);
    }

    @NonNull
    public static ItemIncomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemIncomeListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view with the wrong tag throws before any cast in the constructor runs.
        if (!"layout/item_income_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemIncomeListBinding(bindingComponent, view);
        }
    }
}
