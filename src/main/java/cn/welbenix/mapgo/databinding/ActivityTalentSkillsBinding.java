/*
 * Binds the activity_talent_skills layout to a TalentSkillVM. It fills a two-span grid
 * RecyclerView from the model's items, shows or hides a footer text from the model's isNomoreShow
 * flag, and makes clicks on the header image call the model's finish. executeBindings registers
 * two observables, the isNomoreShow boolean as field 0 and the items list as field 1. Their
 * changes come back through onFieldChange and set dirty bits. setViewModel and invalidateAll also
 * set bits and request a rebind. executeBindings takes and clears all bits under the lock, then
 * redoes only the steps whose mask matches.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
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

import cn.welbenix.base.vm.ListVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.base.widget.refresh.SmartRefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.talent.TalentSkillVM;

import me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemDecorations;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding;

public class ActivityTalentSkillsBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids of views with no binding tag: the header goes to slot 4 and the refresh layout to slot
     * 5. Slots 0 to 3 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rela_header, 4);
        sViewsWithIds.put(R.id.refresh_talent_skill, 5);
    }

    @Nullable
    private TalentSkillVM mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    @NonNull
    public final SmartRefreshLayout refreshTalentSkill;
    @NonNull
    public final RelativeLayout relaHeader;
    @NonNull
    public final TextView tvNomore;
    /**
     * Fixed click listener that calls _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback507;
    /**
     * Bits: 0x1 means isNomoreShow changed, 0x2 the items list changed, 0x4 a new view model, and
     * 0x8 a full invalidation. The constructor's invalidateAll replaces the initial -1 with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityTalentSkillsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observed local fields, matching the two slots handled in
        // onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshTalentSkill = (SmartRefreshLayout) bindings[5];
        this.relaHeader = (RelativeLayout) bindings[4];
        this.tvNomore = (TextView) bindings[3];
        this.tvNomore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback507 = new OnClickListener(this, 1);
        // The callback is built before the first rebind is requested, so the 0x8 step has a
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but both masks 0xd and 0xe include it, so a full invalidation
            // redoes every step, including the one-time setup.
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
        // 5 is the view model's id, the same one passed to notifyPropertyChanged. Other ids return
        // false.
        if (5 == variableId) {
            setViewModel((TalentSkillVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x4 falls in both 0xd and 0xe, so a new model rebuilds the footer visibility and the
     * adapter, and the observers move to the new model's fields.
     */
    public void setViewModel(@Nullable TalentSkillVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public TalentSkillVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Picks the handler by the slot the object was registered under in executeBindings. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNomoreShow((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItems((ObservableList<ListVM>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNomoreShow(ObservableBoolean ViewModelIsNomoreShow, int fieldId) {
        // Only fieldId 0 counts as a change of the boolean; any other id returns false and asks
        // for no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableList<ListVM> ViewModelItems, int fieldId) {
        // Same rule for the list: fieldId 0 sets 0x2, which rebinds the adapter but leaves the
        // footer visibility alone.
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
        // Zeroing the flags under the lock means a change that arrives during this pass sets new
        // bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelIsNomoreShow = null;
        LoggingRecyclerViewAdapter viewModelAdapter = null;
        OnItemBind<ListVM> viewModelItemBind = null;
        ObservableList<ListVM> viewModelItems = null;
        cn.welbenix.mapgo.vm.activity.talent.TalentSkillVM viewModel = mViewModel;
        int viewModelIsNomoreShowBooleanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, meaning a flipped isNomoreShow, a new model or a full
            // invalidation. A list change alone (0x2) skips this block, because 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNomoreShow
                    viewModelIsNomoreShow = viewModel.isNomoreShow;
                }
                // Registers the current boolean as field 0, so its later changes reach
                // onChangeViewModelIsNomoreShow. With a null model the field is registered with
                // null.
                updateRegistration(0, viewModelIsNomoreShow);

                boolean viewModelIsNomoreShowGet = false;
                if (viewModelIsNomoreShow != null) {
                    // read viewModel.isNomoreShow.get()
                    viewModelIsNomoreShowGet = viewModelIsNomoreShow.get();
                }
                // A null model or null boolean counts as false and hides the footer with GONE;
                // only true makes it VISIBLE.
                viewModelIsNomoreShowBooleanViewVISIBLEViewGONE = viewModelIsNomoreShowGet ? View.VISIBLE : View.GONE;
            }
            // 0xe is 0x2|0x4|0x8, meaning the list changed, the model changed, or a full
            // invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.adapter
                        viewModelAdapter = viewModel.adapter;
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                        // read viewModel.itemBind
                        viewModelItemBind = viewModel.itemBind;
                    }
                // Watches the items list as field 1. With a null model all three locals stay null,
                // and null is registered.
                updateRegistration(1, viewModelItems);
            }
        }
        // Layout-fixed setup runs only on 0x8, which the constructor's invalidateAll sets. It
        // attaches the back click, adds a grid divider decoration and sets a two-span grid layout
        // manager.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback507);
            BindingRecyclerViewAdapters.setItemDecoration(this.mboundView2, ItemDecorations.gridDivider(2, 4, false));
            BindingRecyclerViewAdapters.setLayoutManager(this.mboundView2, LayoutManagers.grid(2));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Passes the model's item binder, list and adapter. The ItemIds, ViewHolderFactory and
            // IItemDataBinding arguments are left null.
            BindingRecyclerViewAdapters.setAdapter(this.mboundView2, BindingCollectionAdapters.toItemBinding(viewModelItemBind), viewModelItems, viewModelAdapter, (BindingRecyclerViewAdapter.ItemIds<ListVM>) null, (BindingRecyclerViewAdapter.ViewHolderFactory) null, (IItemDataBinding<ListVM>) null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tvNomore.setVisibility(viewModelIsNomoreShowBooleanViewVISIBLEViewGONE);
        }
    }
    /**
     * Receives clicks from mCallback507. Because only one callback exists, sourceId and the view
     * are not read. The model is copied to a local before the null check, so the check and the
     * finish call see the same object. With no model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        cn.welbenix.mapgo.vm.activity.talent.TalentSkillVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.finish();
        }
    }

    @NonNull
    public static ActivityTalentSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTalentSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTalentSkillsBinding) DataBindingUtil.<ActivityTalentSkillsBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_talent_skills, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTalentSkillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTalentSkillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the result to bind for the tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_talent_skills, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTalentSkillsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTalentSkillsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including an untagged one,
        // fails with a RuntimeException.
        if (!"layout/activity_talent_skills_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTalentSkillsBinding(bindingComponent, view);
    }

}
