/*
 * Binds one picture item to a HomePagePicsVM, keeping a RelativeLayout root, a picture ImageView
 * and a second ImageView in step with the view model's icon string and isShowPlay flag.
 * setViewModel, invalidateAll or a firing observable (through onFieldChange) sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * refreshes only the views they touch. A click on the picture goes through mCallback424 to
 * _internalCallbackOnClick, which calls clickItems on whatever view model is set at that moment.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.BR;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.HomePagePicsVM;

/**
 * Acts as the Listener for its single OnClickListener, which forwards picture clicks with source
 * id 1 back into _internalCallbackOnClick.
 */
public class ItemHomePagePicsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included layouts and no views collected by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Picture at binding index 1; it shows viewModel.icon through setRoundImage and is the click
     * target.
     */
    @NonNull
    public final android.widget.ImageView ivPics;
    /**
     * View at binding index 2 whose visibility alone follows viewModel.isShowPlay.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    public final android.widget.RelativeLayout rlPics;
    /**
     * May be null; then the picture receives a null icon string, the second view goes GONE and
     * clicks are ignored.
     */
    @Nullable
    private HomePagePicsVM mViewModel;
    @Nullable
    private final android.view.View.OnClickListener mCallback424;
    /**
     * Pending-change bits: 0x1 icon changed, 0x2 isShowPlay changed, 0x4 view model replaced, 0x8
     * full rebind. It starts at -1 until the constructor's invalidateAll sets 0x8; touch it only
     * under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ItemHomePagePicsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observable slots, local ids 0 (icon) and 1 (isShowPlay), matching the
        // updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2);
        // Gathers the three tagged views into an array indexed 0 root, 1 picture, 2 second image.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivPics = (android.widget.ImageView) bindings[1];
        this.ivPics.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rlPics = (android.widget.RelativeLayout) bindings[0];
        this.rlPics.setTag(null);
        setRootTag(root);
        // listeners
        mCallback424 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first executeBindings with the full-rebind bit, so every view and the click
        // listener get set once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment because 0x8 already selects every view update, so other pending
                // bits would add nothing.
                mDirtyFlags = 0x8L;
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
        // Id 5 is the id this binding uses for its view model, also sent to notifyPropertyChanged;
        // any other id returns false so the caller knows the variable was not set here.
        if (5 == variableId) {
            setViewModel((HomePagePicsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomePagePicsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls in both the 0xd and 0xe masks, so a new model has its icon and isShowPlay
            // reread and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public HomePagePicsVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot reports no change
        // and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowPlay((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableField<String> ViewModelIcon, int fieldId) {
        // Only a whole-object change (BR._all, which ObservableField.set reports) marks the icon
        // dirty; returning true makes the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPlay(ObservableBoolean ViewModelIsShowPlay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change landing while views are
            // updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelIconGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayGet = false;
        int viewModelIsShowPlayViewVISIBLEViewGONE = 0;
        HomePagePicsVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelIcon = null;
        android.databinding.ObservableBoolean viewModelIsShowPlay = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is icon changed, model replaced or full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
                // Moves slot 0's listener to the current icon observable, or drops it when there
                // is none, so a replaced model stops driving this view.
                updateRegistration(0, viewModelIcon);


                if (viewModelIcon != null) {
                    // read viewModel.icon.get()
                    viewModelIconGet = viewModelIcon.get();
                }
            }
            // 0xe is isShowPlay changed, model replaced or full rebind.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowPlay
                    viewModelIsShowPlay = viewModel.isShowPlay;
                }
                updateRegistration(1, viewModelIsShowPlay);


                if (viewModelIsShowPlay != null) {
                    // read viewModel.isShowPlay.get()
                    androidDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayGet = viewModelIsShowPlay.get();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.isShowPlay.get() ? View.VISIBLE : View.GONE
                viewModelIsShowPlayViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsShowPlayGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Set only on a full rebind; the callback reads mViewModel at click time, so swapping the
        // model needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivPics.setOnClickListener(mCallback424);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            ViewBindingAdapter.setRoundImage(this.ivPics, viewModelIconGet, (Drawable) null, 0, 0, 0);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: isShowPlay true gives View.VISIBLE; false, a null field or no model gives
            // View.GONE.
            this.mboundView2.setVisibility(viewModelIsShowPlayViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        HomePagePicsVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Without a view model the click does nothing; sourceId is not checked because only
        // callback 1 exists.
        if (viewModelJavaLangObjectNull) {




            viewModel.clickItems();
        }
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_home_page_pics, attaches it to root if asked, and returns
        // the matching binding.
        return (cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding)DataBindingUtil.<ItemHomePagePicsBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_home_page_pics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the result through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_home_page_pics, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of this layout carries the tag layout/item_home_page_pics_0; any other
        // view is rejected with a RuntimeException naming the tag it had.
        if (!"layout/item_home_page_pics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.mapgo.databinding.ItemHomePagePicsBinding(bindingComponent, view);
    }
}
