/*
 * Binds a list item that holds an included head layout and an SVGAImageView to a
 * HomePageHaiyaListVM. Setting the view model marks a dirty bit and schedules a rebind.
 * executeBindings then passes the view model's mIncludeHomeFragmentCommonItemHeadVM to the
 * included binding and runs that nested binding in the same pass. The click listener is attached
 * on a full invalidation and forwards each click to whichever view model is current when the click
 * happens. Invalidation, pending-binding checks and the lifecycle owner are passed on to the
 * included binding so the two stay in step.
 */
package cn.welbenix.mapgo.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.include.home.IncludeHomeFragmentCommonItemHeadVM;
import cn.welbenix.mapgo.vm.list.home.HomePageHaiyaListVM;

import com.opensource.svgaplayer.SVGAImageView;

public class ItemHomepageHaiyaBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout ll;
    /**
     * Binding of the included head layout, taken from slot 2 of the mapped views. This class
     * drives its invalidation, lifecycle owner and execution.
     */
    @Nullable
    private final FragmentHomeCommonItemHeadBinding mboundView0;
    @NonNull
    public final SVGAImageView svgaPlayer;
    @Nullable
    private HomePageHaiyaListVM mViewModel;
    /**
     * Single click listener created with source id 1. Its clicks arrive in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback250;
    /**
     * Dirty bits: 1 means the view model was replaced and 2 means a full invalidation.
     * executeBindings reads and clears them together under the lock.
     */
    private long mDirtyFlags;

    public ItemHomepageHaiyaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument 0 means this binding registers no observable fields of its own, which
        // is why onFieldChange simply returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots, as the casts below read them: 0 is the root layout, 1 is the SVGA view and
        // 2 is the included binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ll = (LinearLayout)bindings[0];
        this.ll.setTag(null);
        this.mboundView0 = (FragmentHomeCommonItemHeadBinding)bindings[2];
        // Registering the included binding makes the base class treat it as a child of this
        // binding.
        this.setContainedBinding(this.mboundView0);
        this.svgaPlayer = (SVGAImageView)bindings[1];
        this.svgaPlayer.setTag(null);
        this.setRootTag(root);
        this.mCallback250 = new OnClickListener(this, 1);
        // The first executeBindings after this attaches the click listener and pushes the head
        // view model, which may be null.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only bit 2 is set, but both masks used in executeBindings contain it, so a full
            // invalidation redoes every step.
            this.mDirtyFlags = 2L;
        }

        // The included binding is invalidated as well; otherwise its own views would keep stale
        // values after a full refresh.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // When nothing is pending here, the answer comes from the included binding, so a change
        // waiting only there still counts as pending.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted. Any other id leaves state untouched and returns false.
        if (5 == variableId) {
            this.setViewModel((HomePageHaiyaListVM)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable HomePageHaiyaListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        // requestRebind schedules executeBindings instead of running it now, so several setters
        // called in a row share one pass.
        super.requestRebind();
    }

    @Nullable
    public HomePageHaiyaListVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        IncludeHomeFragmentCommonItemHeadVM viewModelIncludeHomeFragmentCommonItemHeadVM = null;
        HomePageHaiyaListVM viewModel = this.mViewModel;
        // Mask 3 covers a new view model and a full invalidation alike. A null view model leaves
        // the head view model null, and that null is passed on to the included binding.
        if ((dirtyFlags & 3L) != 0L) {
            if (viewModel != null) {
                viewModelIncludeHomeFragmentCommonItemHeadVM = viewModel.mIncludeHomeFragmentCommonItemHeadVM;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setViewModel(viewModelIncludeHomeFragmentCommonItemHeadVM);
        }

        // Only a full invalidation attaches the listener. Swapping the view model does not need
        // it, because the callback reads mViewModel at click time.
        if ((dirtyFlags & 2L) != 0L) {
            this.svgaPlayer.setOnClickListener(this.mCallback250);
        }

        // This runs after the included binding's setViewModel above, so the nested pass binds the
        // head view model just set.
        executeBindingsOn(this.mboundView0);
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is not consulted. A click before any view model is set does nothing.
        HomePageHaiyaListVM viewModel = this.mViewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onImageClick();
        }

    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The layout included at root index 0 fills binding slot 2 with
        // fragment_home_common_item_head.
        sIncludes.setIncludes(0, new String[]{"fragment_home_common_item_head"}, new int[]{2}, new int[]{R.layout.fragment_home_common_item_head});
        sViewsWithIds = null;
    }

    @NonNull
    public static ItemHomepageHaiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomepageHaiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemHomepageHaiyaBinding)DataBindingUtil.<ItemHomepageHaiyaBinding>inflate(inflater, R.layout.item_homepage_haiya, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomepageHaiyaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomepageHaiyaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_homepage_haiya, null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomepageHaiyaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomepageHaiyaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag. A view from any other layout throws
        // here, before the constructor's casts run.
        if (!"layout/item_homepage_haiya_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemHomepageHaiyaBinding(bindingComponent, view);
        }
    }
}
