/*
 * Binds the activity_pao_pao_circle layout so the camera ImageView calls the view model's
 * clickCamera, while the tab strip and pager are exposed for the screen to set up and no binding
 * step touches them. setViewModel stores the model and sets bit 0x1. On that bit or the full bit
 * 0x2, executeBindings attaches one reused OnClickListenerImpl pointing at the current model, or a
 * null listener when there is none. The listener object is created on first need and after that
 * only retargeted with setValue.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds activity_pao_pao_circle: the tab strip over the circle pager and the camera button
 * (clickCamera).
 */
public class ActivityPaoPaoCircleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        // Slots 2 and 3 are the id views; slot 1 is the camera ImageView, which gets its click
        // listener in executeBindings and is found by its binding tag.
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.activity.PaoPaoCircleVM mViewModel;
    // listeners
    private OnClickListenerImpl mViewModelClickCameraAndroidViewViewOnClickListener;

    public ActivityPaoPaoCircleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are registered, so no slot ever reports to onFieldChange below, and
        // it always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, and executeBindings masks with 0x3, so a full rebind
                // also reattaches the click listener.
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
            setViewModel((cn.welbenix.mapgo.vm.activity.PaoPaoCircleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.PaoPaoCircleVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is the model bit; replacing the model with another, or with null, reruns the
            // listener step.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of variable 5 on this binding, then asks for a rebind instead of
        // binding at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.activity.PaoPaoCircleVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.PaoPaoCircleVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelClickCameraAndroidViewViewOnClickListener = null;
        // 0x3 is 0x1 | 0x2, meaning a new model or a full rebind. With a null model the local
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // viewModel::clickCamera
                    if (this.mViewModelClickCameraAndroidViewViewOnClickListener == null) {
                        // One OnClickListenerImpl is kept for the binding's life, so a model
                        // change retargets it instead of allocating a new listener.
                        this.mViewModelClickCameraAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the same object for a model and null for none, so a null
                    // model clears the ImageView's click listener.
                    viewModelClickCameraAndroidViewViewOnClickListener = this.mViewModelClickCameraAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs on the same mask as the read above. For example, setViewModel(null) sets 0x1,
            // the listener is null, and the camera view stops responding to taps.
            this.mboundView1.setOnClickListener(viewModelClickCameraAndroidViewViewOnClickListener);
        }
    }

    /**
     * Adapts the model's no-argument clickCamera to View.OnClickListener; the clicked view is
     * ignored.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private cn.welbenix.mapgo.vm.activity.PaoPaoCircleVM value;
        public OnClickListenerImpl setValue(cn.welbenix.mapgo.vm.activity.PaoPaoCircleVM value) {
            this.value = value;
            // Returning null for a null model means no listener is attached that would call
            // clickCamera on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Uses the model held at the last rebind; a model set since then takes effect after
            // the next executeBindings.
            this.value.clickCamera();
        }
    }

    @NonNull
    public static ActivityPaoPaoCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaoPaoCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityPaoPaoCircleBinding>inflate(inflater, R.layout.activity_pao_pao_circle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPaoPaoCircleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaoPaoCircleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pao_pao_circle, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPaoPaoCircleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPaoPaoCircleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_pao_pao_circle passes; any other view throws before
        // the constructor maps its children.
        if (!"layout/activity_pao_pao_circle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPaoPaoCircleBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
