/*
 * Gives typed access to the views of an inflated fragment_audio_course tree: a private root
 * LinearLayout and four children found by id. The two-argument inflate and both bind methods check
 * the root's tag and build the binding directly, while the four-argument inflate leaves inflating
 * and binding to DataBindingUtil. The constructor resolves every view once, then sets a dirty bit
 * and schedules a pass; that pass only clears the bits, so the held view model never reaches a
 * view.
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
 * Binds fragment_audio_course: the course list in a refresh layout (AudioMainListVM sets its adapter), the
 * loading view and the empty text. No expressions.
 */
public class FragmentAudioCourseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array mapBindings fills; slot 0 is the root, so these
        // four ids plus the root make the 5 slots asked for in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 1);
        sViewsWithIds.put(R.id.rv_live_home, 2);
        sViewsWithIds.put(R.id.rl_loading, 3);
        sViewsWithIds.put(R.id.tv_empty_homelive, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refresh;
    @NonNull
    public final android.widget.RelativeLayout rlLoading;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvLiveHome;
    @NonNull
    public final android.widget.TextView tvEmptyHomelive;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.audiocourse.AudioMainListVM mViewModel;

    public FragmentAudioCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 0 is how many observables this binding can register; the layout watches none.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Index 0 is the root, and clearing its plain tag once mapBindings has read it makes a
        // later bind on this same view fail the tag check.
        this.mboundView0.setTag(null);
        this.refresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[1];
        this.rlLoading = (android.widget.RelativeLayout) bindings[3];
        this.rvLiveHome = (android.support.v7.widget.RecyclerView) bindings[2];
        this.tvEmptyHomelive = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced
        // by 0x2 here and a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set: executeBindings tests no bit, so the value only keeps
                // hasPendingBindings true until the pass clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as both writers, so a flag set by invalidateAll is seen
            // here; any nonzero bit means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted and passed to setViewModel; any other id returns false and the
        // value is dropped, and a value of another class under id 5 throws ClassCastException.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.audiocourse.AudioMainListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.audiocourse.AudioMainListVM ViewModel) {
        this.mViewModel = ViewModel;
        // Only stored: no expression of the layout reads it.
    }

    @Nullable
    public cn.welbenix.mapgo.vm.list.audiocourse.AudioMainListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags inside the lock is what turns hasPendingBindings back to
        // false; no view is set in this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.list.audiocourse.AudioMainListVM viewModel = mViewModel;
    }

    @NonNull
    public static FragmentAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentAudioCourseBinding>inflate(inflater, R.layout.fragment_audio_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAudioCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and no attach, the root comes back unattached and its XML layout_
        // attributes get no parent to build layout parameters from.
        return bind(inflater.inflate(R.layout.fragment_audio_course, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAudioCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAudioCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag after inflation; any other view, or a root
        // whose tag the constructor has already cleared, throws rather than being bound.
        if (!"layout/fragment_audio_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAudioCourseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
