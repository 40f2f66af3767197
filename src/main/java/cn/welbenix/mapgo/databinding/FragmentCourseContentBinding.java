/*
 * Binds the fragment_course_content layout. It locates the root ConstraintLayout, the refresh
 * layout, the RecyclerView and the empty-state text view, and exposes all but the root as fields.
 * No view attribute is bound to the view model. setViewModel only stores the CourseContentVM, and
 * executeBindings only clears the dirty mask, so the fields are all that callers get from this
 * binding.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.welbenix.mapgo.R;

public class FragmentCourseContentBinding extends ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 are views with ids but no bound attribute; slot 0 is the root, located by
        // its tag.
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rv_live_home, 2);
        sViewsWithIds.put(R.id.tv_empty_homelive, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvLiveHome;
    @NonNull
    public final TextView tvEmptyHomelive;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.fragment.audiocourse.CourseContentVM mViewModel;

    // runtime
    // status bit map for this variable, if bit is 1 means this field variable is changed
    private long mDirtyFlags = -1L;

    public FragmentCourseContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable fields are watched, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0);
        // Four slots: the root at index 0 and the three id-mapped views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[1];
        this.rvLiveHome = (RecyclerView) bindings[2];
        this.tvEmptyHomelive = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only dirty bit this binding uses; it keeps hasPendingBindings true
                // until executeBindings runs and clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the viewModel variable id; any other id returns false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.fragment.audiocourse.CourseContentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.fragment.audiocourse.CourseContentVM ViewModel) {
        // No dirty bit is set and no rebind is requested, so storing a model here changes only
        // what getViewModel returns.
        this.mViewModel = ViewModel;
    }

    @Nullable
    public cn.welbenix.mapgo.vm.fragment.audiocourse.CourseContentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the mask is the whole pass, since no view reads a bound value; afterwards
            // hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentCourseContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCourseContentBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_course_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCourseContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_course_content, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCourseContentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCourseContentBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_course_content_0"; any other tag, including
        // null, throws with the tag found.
        if (!"layout/fragment_course_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCourseContentBinding(bindingComponent, view);
    }
}
