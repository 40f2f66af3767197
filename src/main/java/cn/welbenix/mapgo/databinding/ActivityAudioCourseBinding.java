/*
 * Binds the audio-course screen's root view to an AudioCourseVM and exposes its header, state
 * layout, tab layout and view pager as public fields for callers to use. The only binding is a
 * click listener on mboundView1 that calls the view model's finish method. Nothing is observed, so
 * no field change ever triggers a rebind. mDirtyFlags uses bit value 1 for a new view model and 2
 * for a full refresh, and only the refresh attaches the listener.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.welbenix.base.widget.StateLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseVM;

import com.example.social.widget.tabLayout.TabLayout;

public class ActivityAudioCourseBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback594;
    private long mDirtyFlags;
    @Nullable
    private AudioCourseVM mViewModel;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    public final RelativeLayout relaHeader;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final StateLayout state;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 2 to 5 in the bindings array, so
        // mapBindings can find them by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rela_header, 2);
        sViewsWithIds.put(R.id.state, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewPager, 5);
    }

    public ActivityAudioCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero listener slots: nothing is observed, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.relaHeader = (RelativeLayout) bindings[2];
        // Slot 0 is the root. Only it and mboundView1 have their tags cleared; the id-mapped views
        // are not touched.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.state = (StateLayout) bindings[3];
        this.tabLayout = (TabLayout) bindings[4];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        // Source id 1 is not checked in the click handler, since this is the only listener.
        this.mCallback594 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit executeBindings tests, so this refresh is what attaches the click
            // listener.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean z = true;
        switch (variableId) {
            case 5:
                setViewModel((AudioCourseVM) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setViewModel(@Nullable AudioCourseVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets bit value 1, while executeBindings tests only 2. The new view model still takes
            // effect because the click handler reads mViewModel when it runs.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public AudioCourseVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AudioCourseVM viewModel = this.mViewModel;
        // Attaches the listener only on a full refresh; the listener object never changes.
        if ((dirtyFlags & 2) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback594);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A null view model makes the click do nothing.
        AudioCourseVM viewModel = this.mViewModel;
        boolean viewModelNull = viewModel != null ? true : false;
        if (viewModelNull) {
            viewModel.finish();
        }
    }

    @NonNull
    public static ActivityAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAudioCourseBinding) DataBindingUtil.inflate(inflater, R.layout.activity_audio_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAudioCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_audio_course, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAudioCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAudioCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker is rejected with a RuntimeException that
        // shows the tag it found.
        if ("layout/activity_audio_course_0".equals(view.getTag())) {
            return new ActivityAudioCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
