/*
 * Binds the square banner header layout to a HomePageVM, and its one live behaviour is a click on
 * the search container that calls the view model's gotoSearh. The click goes through a numbered
 * callback that forwards to _internalCallbackOnClick, which reads mViewModel at click time, so
 * replacing the view model needs no new listener. No observables are registered, so the dirty
 * flags hold only the view-model bit 0x1 and the invalidate bit 0x2.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

public class ItemSquareBannerBinding extends android.databinding.ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The banner and the search icon are found by id at positions 2 and 3 rather than by
        // binding tag, so the constructor leaves their tags unchanged.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.square_banner, 2);
        sViewsWithIds.put(R.id.iv_home_page_search, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout homePageRlSearch;
    @NonNull
    public final android.widget.ImageView ivHomePageSearch;
    @NonNull
    public final com.youth.banner.Banner squareBanner;
    @NonNull
    public final android.widget.RelativeLayout squareRelativelayout;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.HomePageVM mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ItemSquareBannerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing in this layout listens to view-model fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.homePageRlSearch = (android.widget.RelativeLayout) bindings[1];
        this.homePageRlSearch.setTag(null);
        this.ivHomePageSearch = (android.widget.ImageView) bindings[3];
        this.squareBanner = (com.youth.banner.Banner) bindings[2];
        this.squareRelativelayout = (android.widget.RelativeLayout) bindings[0];
        this.squareRelativelayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 causes work in executeBindings; it is set here and was already set in
                // the initial -1L value.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.HomePageVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.HomePageVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 leads to no view update, because the view model is read only when the search
            // container is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.fragment.HomePageVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables, no field change ever applies here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // The same callback object is attached on each full invalidation and stays attached
            // when the view model changes.
            this.homePageRlSearch.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the click is ignored rather than failing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.gotoSearh();
        }
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquareBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquareBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<cn.welbenix.mapgo.databinding.ItemSquareBannerBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_square_banner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquareBannerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquareBannerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_square_banner, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquareBannerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemSquareBannerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the item_square_banner layout tag, or a RuntimeException is thrown
        // before any binding is built.
        if (!"layout/item_square_banner_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.mapgo.databinding.ItemSquareBannerBinding(bindingComponent, view);
    }
}
