/*
 * Binds the search screen's layout to fields and makes a click on its first text view call the
 * view model's finish. The constructor maps seven views and then calls invalidateAll. That sets
 * bit 0x2, which makes the next executeBindings attach the listener. setViewModel sets only bit
 * 0x1, which executeBindings ignores, so the listener is attached just after construction or
 * invalidateAll. The text view is held privately, with no public field.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.MSearchActivityVM;
import cn.welbenix.mapgo.widgets.ClearEditText;
import cn.welbenix.mapgo.widgets.CustomToolbar;
import cn.welbenix.mapgo.widgets.lineindicator.LineIndicator;

public class ActivityMSearchBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 2 to 6. Slot 0 is the root and slot 1 the clickable text
        // view; the constructor clears the tags of both.
        sViewsWithIds.put(R.id.edit, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.line_indicator, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.fl_content, 6);
    }
    // views
    @NonNull
    public final ClearEditText edit;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final LineIndicator lineIndicator;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final CustomToolbar toolbar;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private MSearchActivityVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback309;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root, the clickable text view and the five views listed by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.edit = (ClearEditText) bindings[2];
        this.flContent = (FrameLayout) bindings[6];
        this.lineIndicator = (LineIndicator) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This view has no public field; it is kept only to receive the click listener in
        // executeBindings.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (CustomToolbar) bindings[3];
        this.viewPager = (ViewPager) bindings[5];
        setRootTag(root);
        // listeners
        mCallback309 = new OnClickListener(this, 1);
        // This is needed for the listener to be attached at all, since setViewModel never sets bit
        // 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1 bit, which executeBindings never checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x1, even though that bit causes no
            // view update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 matches the id notified in setViewModel. Any other id leaves the view
        // model unchanged and returns false.
        if (5 == variableId) {
            setViewModel((MSearchActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MSearchActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested, so they see the new view model
        // already stored.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MSearchActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (0 was passed to super), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step, so a flag set during binding
        // survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MSearchActivityVM viewModel = mViewModel;
        // Worked case: dirtyFlags 0x2 right after construction attaches the listener. dirtyFlags
        // 0x1 after setViewModel skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback309);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MSearchActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reading the field once means a later setViewModel(null) cannot cause a null call here.
        // With no view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.finish();
        }
    }
    @NonNull
    public static ActivityMSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is attached to root only when attachToRoot is true; root may be null.
        return (ActivityMSearchBinding)DataBindingUtil.<ActivityMSearchBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_m_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind to check the root tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_m_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout exactly, otherwise a RuntimeException naming the found
        // tag is thrown.
        if (!"layout/activity_m_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
