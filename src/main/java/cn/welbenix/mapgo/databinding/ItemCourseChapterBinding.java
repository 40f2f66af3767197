/*
 * Binds a course-chapter list row to a CourseChapterListVM: the observable title feeds ivTitle,
 * and a click anywhere on the root layout calls the view model's itemClick. The mask mDirtyFlags
 * uses three bits: 0x1 for a title change, 0x2 for a new view model and 0x4 for a full invalidate.
 * executeBindings snapshots and clears the mask under a lock. If any bit is set it re-registers
 * the title observable and rewrites the text, and it attaches the click listener only when 0x4 is
 * set. Instances come from inflate or bind, which reject a root without the expected layout tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.audiocourse.CourseChapterListVM;

public class ItemCourseChapterBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView ivTitle;
    @NonNull
    private final ConstraintLayout mboundView0;
    // callbacks
    @Nullable
    private final View.OnClickListener mCallbackItemClick;

    // variables
    @Nullable
    private CourseChapterListVM mViewModel;

    // System fields
    private long mDirtyFlags = -1;

    public ItemCourseChapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of watched observable fields, which is only the title at local id 0.
        // mapBindings below expects two tagged views: index 0 is the root layout and index 1 is
        // the title.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivTitle = (TextView) bindings[1];
        this.ivTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackItemClick = new OnClickListener(this, 1);
        // Marks everything dirty, so the first pass sets the title and attaches the click
        // listener.
        invalidateAll();
    }

    /**
     * 0x4 lies inside the 0x7 mask and is the only bit that attaches the listener, so this one
     * value triggers both parts of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Accepts only id 5 and returns false for others. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the "viewModel" variable
        if (5 == variableId) {
            setViewModel((CourseChapterListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-register on the new view model's title, and passes null if
     * the view model is null, which stops watching the old one.
     */
    public void setViewModel(@Nullable CourseChapterListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public CourseChapterListVM getViewModel() {
        return mViewModel;
    }

    /**
     * Only local id 0 exists. A change to the whole field (fieldId 0) sets 0x1 and asks for a
     * rebind, and anything else returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits are copied and cleared inside the lock, so a title change during binding is kept for
     * the next pass. With a null view model the title is set to null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        cn.welbenix.mapgo.vm.list.audiocourse.CourseChapterListVM viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                    ObservableField<String> viewModelTitleObservable = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitleObservable = viewModel.title;
                    }
                    // Registers local id 0 on the current title field, or on null, so later calls
                    // to set on that field reach onFieldChange.
                    updateRegistration(0, viewModelTitleObservable);

                    if (viewModelTitleObservable != null) {
                        viewModelTitle = viewModelTitleObservable.get();
                    }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, viewModelTitle);
        }
        // Attached only on a full invalidate. The callback reads mViewModel when clicked, so
        // replacing the view model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallbackItemClick);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // viewModel
        cn.welbenix.mapgo.vm.list.audiocourse.CourseChapterListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // There is just one listener id here, so sourceId is not checked. A click with no view
        // model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.itemClick();
        }
    }

    /**
     * Uses the default DataBindingComponent and delegates to the overload that inflates through
     * DataBindingUtil.
     */
    @NonNull
    public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCourseChapterBinding) DataBindingUtil.inflate(inflater, R.layout.item_course_chapter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root is not attached, and then checks its tag in bind.
        return bind(inflater.inflate(R.layout.item_course_chapter, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCourseChapterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseChapterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from item_course_chapter lacks this tag and makes bind throw
        // RuntimeException.
        if (!"layout/item_course_chapter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseChapterBinding(bindingComponent, view);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
