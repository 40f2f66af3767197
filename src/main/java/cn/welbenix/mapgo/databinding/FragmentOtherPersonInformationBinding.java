/*
 * Binds an other-person information screen to an OtherPersonInformationFragmentVM, driving a grid
 * RecyclerView from the view model's items, a linear RecyclerView from its diffItems, and a
 * TextView from the otherUsersAutograph string. The three observables are registered under local
 * ids 0, 1 and 2. Each change they report, a new view model or invalidateAll sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings then reads and clears the bits and rereads
 * only the view model fields whose masks are hit, so a text change never rebuilds either list.
 * Static inflate and bind create instances for the fragment_other_person_information layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.OtherPersonInterestVM;
import cn.welbenix.mapgo.vm.fragment.OtherPersonInformationFragmentVM;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class FragmentOtherPersonInformationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final RecyclerView gridRecyclerView;
    @NonNull
    private final RecyclerView linearRecyclerView;
    @NonNull
    private final TextView textView;
    @Nullable
    private OtherPersonInformationFragmentVM mViewModel;
    /**
     * Bits: 0x1 diffItems, 0x2 otherUsersAutograph, 0x4 items, 0x8 a new view model, 0x10 a full
     * invalidation; each of the masks 0x19, 0x1a and 0x1c is one observable's bit plus 0x8 and
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public FragmentOtherPersonInformationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable fields may be registered, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Four views are looked up, each read below from its slot in the returned array.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.gridRecyclerView = (RecyclerView) bindings[1];
        this.gridRecyclerView.setTag(null);
        this.linearRecyclerView = (RecyclerView) bindings[2];
        this.linearRecyclerView.setTag(null);
        this.textView = (TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 so the first pass installs both layout managers, which are applied under
        // that bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the one setViewModel announces; any other id is rejected with false.
        if (5 == variableId) {
            setViewModel((OtherPersonInformationFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable OtherPersonInformationFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 belongs to all three masks, so a new view model rebinds both lists and the
            // text, but not the layout managers.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public OtherPersonInformationFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id matches an updateRegistration call in executeBindings: 0 diffItems, 1
        // otherUsersAutograph, 2 items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDiffItems((DiffObservableList<OtherPersonInterestVM>) object, fieldId);
            case 1 :
                return onChangeViewModelOtherUsersAutograph((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDiffItems(DiffObservableList<OtherPersonInterestVM> ViewModelDiffItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherUsersAutograph(ObservableField<String> ViewModelOtherUsersAutograph, int fieldId) {
        // As with the two lists, only field id 0 counts; the bit it sets later reaches just the
        // TextView block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during binding sets
            // fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        DiffObservableList<OtherPersonInterestVM> viewModelDiffItems = null;
        String viewModelOtherUsersAutographGet = null;
        ItemBinding<OtherPersonInterestVM> viewModelItemBindingNext = null;
        ObservableList<ListVM> viewModelItems = null;
        ItemBinding<ListVM> viewModelItemBinding = null;
        OtherPersonInformationFragmentVM viewModel = mViewModel;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        ObservableField<String> viewModelOtherUsersAutograph = null;
        BindingRecyclerViewAdapter.ItemIds<? super ListVM> viewModelItemIds = null;
        IItemDataBinding<OtherPersonInterestVM> viewModelItemBindingNextItemDataBinding = null;

        // Any pending bit enters this block; each inner mask then rereads only the fields that its
        // own observable and the two shared bits cover.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: diffItems reports a change, so flags are 0x1; 0x1 & 0x19 is nonzero while
            // 0x1 & 0x1c and 0x1 & 0x1a are 0, so only the linear list's inputs are reread.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.iItemDataBinding
                        viewModelItemBindingNextItemDataBinding = viewModel.iItemDataBinding;
                        // read viewModel.diffItems
                        viewModelDiffItems = viewModel.diffItems;
                        // read viewModel.itemBindingNext
                        viewModelItemBindingNext = viewModel.itemBindingNext;
                    }
                    // Registering the current diffItems, or null when there is no view model,
                    // keeps the listener under id 0 on whichever list is now bound.
                    updateRegistration(0, viewModelDiffItems);
            }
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
                    updateRegistration(2, viewModelItems);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.otherUsersAutograph
                        viewModelOtherUsersAutograph = viewModel.otherUsersAutograph;
                    }
                    // The ObservableField itself is watched, so a later set() on it reports under
                    // id 1 and raises bit 0x2.
                    updateRegistration(1, viewModelOtherUsersAutograph);


                    // Without a view model or field the text stays null and is written to the
                    // TextView as null.
                    if (viewModelOtherUsersAutograph != null) {
                        // read viewModel.otherUsersAutograph.get()
                        viewModelOtherUsersAutographGet = viewModelOtherUsersAutograph.get();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
                // Reached only under 0x10, so both layout managers are set on the first pass and
                // again only after invalidateAll.
                BindingRecyclerViewAdapters.setLayoutManager(this.gridRecyclerView, LayoutManagers.grid(4, 1, false));
                BindingRecyclerViewAdapters.setLayoutManager(this.linearRecyclerView, LayoutManagers.linear());
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                // The grid list uses the view model's own adapter and item ids and passes no item
                // data binding.
                BindingRecyclerViewAdapters.setAdapter(this.gridRecyclerView, viewModelItemBinding, viewModelItems, viewModelAdapter, viewModelItemIds, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding<ListVM>) null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // The linear list passes null for adapter and item ids and hands the view model's
                // iItemDataBinding in the last argument instead.
                BindingRecyclerViewAdapters.setAdapter(this.linearRecyclerView, viewModelItemBindingNext, viewModelDiffItems, (BindingRecyclerViewAdapter<OtherPersonInterestVM>) null, (BindingRecyclerViewAdapter.ItemIds<? super OtherPersonInterestVM>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, viewModelItemBindingNextItemDataBinding);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                TextViewBindingAdapter.setText(this.textView, viewModelOtherUsersAutographGet);
        }
    }

    @NonNull
    public static FragmentOtherPersonInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOtherPersonInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOtherPersonInformationBinding)DataBindingUtil.<FragmentOtherPersonInformationBinding>inflate(inflater, R.layout.fragment_other_person_information, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOtherPersonInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOtherPersonInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_other_person_information, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOtherPersonInformationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOtherPersonInformationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag; any other view, or one with no tag, fails with
        // a RuntimeException naming the tag found.
        if (!"layout/fragment_other_person_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOtherPersonInformationBinding(bindingComponent, view);
    }
}
