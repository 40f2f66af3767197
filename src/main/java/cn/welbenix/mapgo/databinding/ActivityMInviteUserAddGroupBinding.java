/*
 * Binds the invite-user-add-group layout's views to public fields and sends a click on the
 * right-hand title text to the view model's setGroupUsers. The constructor maps the layout into a
 * five-slot view array and then calls invalidateAll. That sets dirty bit 0x2, so the next
 * executeBindings attaches the click listener. setViewModel only sets bit 0x1, which
 * executeBindings never reads, so the listener is attached once after construction or
 * invalidateAll. A click reads the view model at click time and does nothing if none is set.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.MInviteUserAddGroupActivityVM;
import cn.welbenix.mapgo.widgets.CustomToolbar;
import cn.welbenix.mapgo.widgets.lineindicator.LineIndicator;

public class ActivityMInviteUserAddGroupBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take array slots 2 to 4. Slots 0 and 1 hold the root and the title
        // text, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.line_indicator, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    public final LineIndicator lineIndicator;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomToolbar toolBar;
    @NonNull
    public final TextView tvRightTitle;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    private MInviteUserAddGroupActivityVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback211;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMInviteUserAddGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 5 is the array size: the root, the title text and the three views listed by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.lineIndicator = (LineIndicator) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolBar = (CustomToolbar) bindings[2];
        this.tvRightTitle = (TextView) bindings[1];
        this.tvRightTitle.setTag(null);
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        // listeners
        mCallback211 = new OnClickListener(this, 1);
        // Without this call the listener would never be attached, because setViewModel sets only
        // bit 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending 0x1 bit is cleared;
                // executeBindings does not read that bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the same variable id that setViewModel passes to notifyPropertyChanged. Any other
        // id returns false, telling the caller this binding has no such variable.
        if (5 == variableId) {
            setViewModel((MInviteUserAddGroupActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MInviteUserAddGroupActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public MInviteUserAddGroupActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call was given 0 observable fields, so no field change is ever handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps flags set by another thread during this pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MInviteUserAddGroupActivityVM viewModel = mViewModel;
        // After construction dirtyFlags is 0x2, so the listener is set. A later setViewModel alone
        // gives 0x1, and nothing here runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvRightTitle.setOnClickListener(mCallback211);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MInviteUserAddGroupActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so a concurrent setViewModel cannot turn it
        // null between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.setGroupUsers();
        }
    }
    @NonNull
    public static ActivityMInviteUserAddGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMInviteUserAddGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The inflated view is added to root only when attachToRoot is true.
        return (ActivityMInviteUserAddGroupBinding)DataBindingUtil.<ActivityMInviteUserAddGroupBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_m_invite_user_add_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMInviteUserAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMInviteUserAddGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks the root tag in bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_m_invite_user_add_group, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMInviteUserAddGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMInviteUserAddGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout has this tag. Any other view throws with its
        // actual tag in the message.
        if (!"layout/activity_m_invite_user_add_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMInviteUserAddGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
