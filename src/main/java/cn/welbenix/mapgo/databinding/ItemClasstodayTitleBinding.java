/*
 * Connects the three views of the item_classtoday_title layout to a ClassTodayTitleListVM through
 * the Android data binding library. setViewModel, invalidateAll and the two observable-change
 * handlers OR bits into mDirtyFlags and request a rebind. executeBindings then takes and clears
 * the mask, rereads timeField and isClosed as needed, and re-registers listeners on them.
 * timeField becomes the text of mboundView2, and isClosed chooses both that text's color and the
 * drawable of mboundView1. The static inflate and bind methods create instances, and bind checks
 * the root tag first.
 */
package cn.welbenix.mapgo.databinding;

import android.view.View;

import cn.welbenix.mapgo.R;

public class ItemClasstodayTitleBinding extends android.databinding.ViewDataBinding {

    /**
     * Both tables are null because there are no included layouts and no views found only by id.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.ImageView mboundView1;
    @android.support.annotation.NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @android.support.annotation.Nullable
    private cn.welbenix.mapgo.vm.list.emotion.ClassTodayTitleListVM mViewModel;

    public ItemClasstodayTitleBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two observable slots: 0 for timeField and 1 for isClosed.
        super(bindingComponent, root, 2);
        // Three bound views, bindings[0] to bindings[2], matched by the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can be looked up later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough because both read masks, 0xd and 0xe, include it.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 5 as the view model; other ids return false and change nothing.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.emotion.ClassTodayTitleListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable cn.welbenix.mapgo.vm.list.emotion.ClassTodayTitleListVM ViewModel) {
        // A null view model is allowed and leaves the text null and isClosed false.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both read masks, so a new view model causes both observables to be
            // reread.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.welbenix.mapgo.vm.list.emotion.ClassTodayTitleListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 maps to bit 0x1 and slot 1 to 0x2; true asks for a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsClosed((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeField(android.databinding.ObservableField<java.lang.String> ViewModelTimeField, int fieldId) {
        // Only BR._all notifications count; other field ids return false without marking anything,
        // and the isClosed handler follows the same rule.
        if (fieldId == cn.welbenix.mapgo.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsClosed(android.databinding.ObservableBoolean ViewModelIsClosed, int fieldId) {
        if (fieldId == cn.welbenix.mapgo.BR._all) {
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
            // The mask is copied and cleared under the lock, so changes arriving during the pass
            // set new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeField = null;
        int viewModelIsClosedColor666666ColorFFDC14 = 0;
        android.graphics.drawable.Drawable viewModelIsClosedIconCircleGrayIconCircleYellow = null;
        // A local copy keeps one view model for the whole pass.
        cn.welbenix.mapgo.vm.list.emotion.ClassTodayTitleListVM viewModel = mViewModel;
        boolean viewModelIsClosed = false;
        android.databinding.ObservableField<java.lang.String> viewModelTimeFieldObservable = null;
        android.databinding.ObservableBoolean viewModelIsClosedObservable = null;

        // 0xf covers all four flags; if none is set, both views keep their current state.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd joins timeField (0x1), the view model (0x4) and invalidate-all (0x8), so a
            // change on isClosed alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.timeField
                        viewModelTimeFieldObservable = viewModel.timeField;
                    }
                    // Passing null drops the old registration, so a view model that was replaced
                    // stops triggering rebinds.
                    updateRegistration(0, viewModelTimeFieldObservable);

                    if (viewModelTimeFieldObservable != null) {
                        viewModelTimeField = viewModelTimeFieldObservable.get();
                    }
            }
            // 0xe joins isClosed (0x2), the view model (0x4) and invalidate-all (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isClosed
                        viewModelIsClosedObservable = viewModel.isClosed;
                    }
                    updateRegistration(1, viewModelIsClosedObservable);

                    if (viewModelIsClosedObservable != null) {
                        viewModelIsClosed = viewModelIsClosedObservable.get();
                    }
                // Bits 0x10 to 0x80 are set only in the local copy, above the 0xf range, and
                // record the branch taken for the two resources.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsClosed) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isClosed ? @color/color_666666 : @color/color_FFDC14
                    viewModelIsClosedColor666666ColorFFDC14 = ((viewModelIsClosed) ? (getColorFromResource(mboundView2, R.color.color_666666)) : (getColorFromResource(mboundView2, R.color.color_FFDC14)));
                    // read viewModel.isClosed ? @drawable/ic_circle_gray : @drawable/icon_circle_yellow
                    viewModelIsClosedIconCircleGrayIconCircleYellow = ((viewModelIsClosed) ? (getDrawableFromResource(mboundView1, R.drawable.ic_circle_gray)) : (getDrawableFromResource(mboundView1, R.drawable.icon_circle_yellow)));
            }
        }
        // When isClosed is true, mboundView1 gets ic_circle_gray and mboundView2 gets
        // color_666666; false, or no view model, gives icon_circle_yellow and color_FFDC14.
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelIsClosedIconCircleGrayIconCircleYellow);
            this.mboundView2.setTextColor(viewModelIsClosedColor666666ColorFFDC14);
        }
        // The time text is updated in its own block, so toggling isClosed does not reset it.
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTimeField);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeField
        flag 1 (0x2L): viewModel.isClosed
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayTitleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayTitleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the parent and returns the binding for its
        // root.
        return android.databinding.DataBindingUtil.<cn.welbenix.mapgo.databinding.ItemClasstodayTitleBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_classtoday_title, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayTitleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayTitleBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_classtoday_title, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayTitleBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static cn.welbenix.mapgo.databinding.ItemClasstodayTitleBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than the layout's own, including null, throws RuntimeException naming the
        // tag that was found.
        if (!"layout/item_classtoday_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.mapgo.databinding.ItemClasstodayTitleBinding(bindingComponent, view);
    }
}
