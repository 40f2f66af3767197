/*
 * Binds the tag-choosing screen's views to a TagChooseVM: an avatar image from the view model's
 * avatar URL field, a RecyclerView fed from its items, item binding and adapter, and a click on
 * the first text view that calls clickComplete. Setters and observable-change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Instances come from the static inflate and bind
 * methods, which require the root view to carry this layout's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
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

import cn.welbenix.base.widget.UcAvatarView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.TagChooseVM;
import cn.welbenix.mapgo.vm.list.TagChooseListVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityChooseTagBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final UcAvatarView avatar;
    @NonNull
    public final LinearLayout llChoose;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private TagChooseVM mViewModel;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomToolbar toolBar;
    @NonNull
    public final TextView tvModify;
    /**
     * Dirty bits: 0x1 means the avatar URL field changed, 0x2 the items list changed, 0x4 the view
     * model was replaced, and 0x8 everything must be rebound (first bind or invalidateAll). The
     * constructor's call to invalidateAll overwrites the -1 start value with 0x8.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Views with an id but no binding expression get fixed slots 4 to 6 in the bindings array
        // so mapBindings can place them; the bound views take slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.ll_choose, 5);
        sViewsWithIds.put(R.id.tv_modify, 6);
    }

    public ActivityChooseTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable registration slots: 0 for the avatar URL field and 1 for
        // the items list, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Seven slots cover the root, the three bound views and the three id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.avatar = (UcAvatarView) bindings[2];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.avatar.setTag(null);
        this.llChoose = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        this.toolBar = (CustomToolbar) bindings[4];
        this.tvModify = (TextView) bindings[6];
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick; with a single callback it is
        // never checked there.
        mCallback = new OnClickListener(this, 1);
        // Marks every binding dirty so the first pass sets the listener, layout manager, avatar
        // and adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x8 alone selects every branch in
            // executeBindings: 0x8 & 0xd and 0x8 & 0xe are both nonzero.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a field change that has not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5, the view model, is accepted; any other id returns false so the
        // caller knows nothing was set here. An object of the wrong type for id 5 throws
        // ClassCastException.
        if (5 == variableId) {
            setViewModel((TagChooseVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TagChooseVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x4 makes the next pass re-read the avatar field and the list sources from the
            // new model and move the listeners onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public TagChooseVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the avatar URL field and 1
        // the items list; other slots are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAvatarUrlField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelItems((ObservableList<TagChooseListVM>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAvatarUrlField(ObservableField<String> ViewModelAvatarUrlField, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the avatar dirty; returning true tells
        // the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelItems(ObservableList<TagChooseListVM> ViewModelItems, int fieldId) {
        // Same rule for the list: a fieldId 0 change sets bit 0x2, so only the adapter branch
        // reruns.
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
        synchronized (this) {
            // Taking and zeroing the bits under the lock means a change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarUrlFieldGet = null;
        ObservableField<String> viewModelAvatarUrlField = null;
        me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelItemBinding = null;
        cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
        ObservableList viewModelItems = null;
        cn.welbenix.mapgo.vm.activity.TagChooseVM viewModel = mViewModel;

        // 0xf covers all four bits, so nothing is read when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1 | 0x4 | 0x8: the avatar is re-read when its field changed, when the model
            // changed, or on a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read vm.avatarUrlField
                        viewModelAvatarUrlField = viewModel.avatarUrlField;
                    }
                    // Re-registers slot 0 on the current field and moves the listener off any
                    // earlier one. With a null model the field is null, so the slot is cleared and
                    // the avatar gets a null URL.
                    updateRegistration(0, viewModelAvatarUrlField);


                    if (viewModelAvatarUrlField != null) {
                        // read vm.avatarUrlField.get()
                        viewModelAvatarUrlFieldGet = viewModelAvatarUrlField.get();
                    }
            }
            // 0xe = 0x2 | 0x4 | 0x8: the list sources are re-read on a list change, a model change
            // or a full rebind. For example, a list change alone gives 0x2; 0x2 & 0xd is 0, so the
            // avatar is left alone.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read vm.itemBinding
                        viewModelItemBinding = viewModel.itemBinding;
                        // read vm.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read vm.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdapter.setCircleAvatar(this.avatar, viewModelAvatarUrlFieldGet, 0, false, 90, 90);
        }
        // The click listener and the horizontal linear layout manager do not depend on the model,
        // so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback);
            BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, LayoutManagers.horilinear());
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Item binding, items and the view model's adapter are passed together; item ids, view
            // holder factory and item data binding are null.
            BindingRecyclerViewAdapters.setAdapter(this.recyclerView, BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding) null);
        }
    }

    private final OnClickListener mCallback;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        cn.welbenix.mapgo.vm.activity.TagChooseVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, a click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clickComplete();
        }
    }

    @NonNull
    public static ActivityChooseTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityChooseTagBinding) DataBindingUtil.<ActivityChooseTagBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_choose_tag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChooseTagBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseTagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and binds the resulting root.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_choose_tag, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChooseTagBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseTagBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout by comparing its tag; a null tag also
        // fails.
        if (!"layout/activity_choose_tag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChooseTagBinding(bindingComponent, view);
    }

}
