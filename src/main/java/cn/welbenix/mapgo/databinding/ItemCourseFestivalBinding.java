/*
 * Binds one festival course list item layout to a CourseFestivalListVM: the view model's title and
 * time observable strings fill two text views, and a click on the root layout calls the view
 * model's itemClick. setViewModel and changes to the two observables only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits and updates just the
 * views whose bits are set. Bit 0x1 stands for the title, 0x2 for the time, 0x4 for the view model
 * and 0x8 for a full invalidate. Instances come from the static inflate and bind methods, which
 * check the root view's tag before constructing.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Implements the click listener interface so the single OnClickListener built in the constructor
 * routes clicks back to _internalCallbackOnClick.
 */
public class ItemCourseFestivalBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only image_center is found by id, at slot 3 of the bindings array; it receives no bound
        // values, so unlike the bound views its tag is not cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_center, 3);
    }
    // views
    @android.support.annotation.NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.audiocourse.CourseFestivalListVM mViewModel;
    @android.support.annotation.Nullable
    private final android.view.View.OnClickListener mCallbackClick;
    // dirty flags of pending bindings; all bits set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCourseFestivalBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 is the number of observable slots this binding listens on: slot 0 for the title
        // and slot 1 for the time, matching the indexes used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2);
        // Collects the layout's 4 views (indexes 0 to 3) into an array, the bound views through
        // their layout tags and image_center through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageCenter = (android.widget.ImageView) bindings[3];
        this.ivTitle = (android.widget.TextView) bindings[1];
        // Bound views have their layout tags cleared once they are mapped, while the root receives
        // this binding's tag through setRootTag.
        this.ivTitle.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackClick = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting mask with 0x8; because the masks 0xd, 0xe and 0x8 all
        // contain 0x8, the first executeBindings sets both texts and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits, but every update mask in
                // executeBindings includes 0x8, so all views are redone anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full invalidate, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, telling the caller the
        // variable is not part of this layout. A value of the wrong type for id 5 throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.audiocourse.CourseFestivalListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.audiocourse.CourseFestivalListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the title mask 0xd and the time mask 0xe, so a new view model
            // rereads both fields and moves both registrations to its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.audiocourse.CourseFestivalListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the title and 1 for the
        // time; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, which ObservableField reports when its value is set, marks the title
        // dirty; returning true tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(android.databinding.ObservableField<java.lang.String> ViewModelTime, int fieldId) {
        // Same rule as for the title, but it sets bit 0x2 so only tvTime is redone.
        if (fieldId == 0) {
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
            // Flags are copied and cleared together under the lock, so a change arriving while the
            // views are being set puts fresh bits in place for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeGet = null;
        java.lang.String viewModelTitleGet = null;
        cn.welbenix.mapgo.vm.list.audiocourse.CourseFestivalListVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTime = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

        // 0xf covers all four bits; with none set, no observable is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is title (0x1), view model (0x4) or invalidate (0x8). For example, after
            // setViewModel the flags are 0x4, and 0x4 & 0xd is nonzero, so the title is reread.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Registers slot 0 on the current title observable, or drops the old
                    // registration when it is null, so later set calls on it reach
                    // onChangeViewModelTitle.
                    updateRegistration(0, viewModelTitle);


                    // With no view model or no title field, viewModelTitleGet stays null and the
                    // title view is set to null below.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            // 0xe is time (0x2), view model or invalidate; a title-only change (0x1) skips this
            // block and leaves tvTime untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.time;
                    }
                    updateRegistration(1, viewModelTime);


                    if (viewModelTime != null) {
                        // read viewModel.time.get()
                        viewModelTimeGet = viewModelTime.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, viewModelTitleGet);
        }
        // The listener is attached only on a full invalidate, since it does not depend on any view
        // model value.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallbackClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.mapgo.vm.list.audiocourse.CourseFestivalListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was copied to a local first, so a concurrent setViewModel cannot change it
        // between this null check and the call; with no view model the click is ignored, and
        // sourceId is not consulted because there is only one listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.itemClick();
        }
    }
    @android.support.annotation.NonNull
    public static ItemCourseFestivalBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the overloads differ only in whether a parent, an
        // attach flag and a component are passed.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCourseFestivalBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaching it to root, and returns its
        // binding.
        return android.databinding.DataBindingUtil.<ItemCourseFestivalBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_course_festival, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCourseFestivalBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCourseFestivalBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent-specific layout params are generated, then sends
        // the view through bind for the tag check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_course_festival, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ItemCourseFestivalBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ItemCourseFestivalBinding bind(@android.support.annotation.NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_course_festival_0; any other view, or one with
        // no tag, throws before a binding is built.
        if (!"layout/item_course_festival_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseFestivalBinding(bindingComponent, view);
    }

    @android.support.annotation.NonNull
    public final android.widget.ImageView imageCenter;
    @android.support.annotation.NonNull
    public final android.widget.TextView ivTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTime;
}
