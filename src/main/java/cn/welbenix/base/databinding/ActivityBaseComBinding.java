/*
 * Binds the activity_base_com layout. It finds the root RelativeLayout, the content container and
 * a ViewStub, and it holds an optional BaseVM. The constructor maps the views out of the inflated
 * tree, records this binding on the root and marks everything dirty, which schedules a first
 * executeBindings. Each pass only clears the dirty flags and, once the stub has inflated, runs the
 * pending work of the stub's own binding. Callers get instances through the static inflate and
 * bind methods, and every path ends in the tag-checking bind.
 */
package cn.welbenix.base.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.R;
import cn.welbenix.base.vm.BaseVM;

public class ActivityBaseComBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings returns: slot 0 is the root, 1 is the
     * content layout and 2 is the stub.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.view_stub, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout content;
    /**
     * Wraps the raw ViewStub so that the binding created when the stub inflates can be reached
     * through getBinding.
     */
    @NonNull
    public final android.databinding.ViewStubProxy viewStub;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // variables
    @Nullable
    private BaseVM mBaseVM;

    // runtime flag
    private long mDirtyFlags = -1L;

    public ActivityBaseComBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots match the root plus the two ids registered above, and the casts below depend
        // on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout marker tag that bind checked; setRootTag then records this binding on
        // the root so the view can be mapped back to it.
        this.rootLayout.setTag(null);
        this.viewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        // Links the stub to this binding so the binding made on inflation is tied to this one.
        this.viewStub.setContainingBinding(this);
        setRootTag(root);
        // Starting dirty makes hasPendingBindings true and schedules a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. mDirtyFlags starts at -1, so every bit is set
                // until the first pass clears it.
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
        // Id 1 is the only variable this layout accepts. Any other id leaves the state untouched
        // and returns false, so the caller can tell it was not applied.
        if (1 == variableId) {
            setBaseVM((BaseVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; it sets no flag and requests no rebind.
     */
    public void setBaseVM(@Nullable BaseVM BaseVM) {
        this.mBaseVM = BaseVM;
    }
    @Nullable
    public BaseVM getBaseVM() {
        return mBaseVM;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the lock, so a change arriving during the pass sets
            // them again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // getBinding stays null until the stub inflates; after that, the stub's pending bindings
        // run within this pass.
        if (this.viewStub.getBinding() != null) {
            executeBindingsOn(viewStub.getBinding());
        }
    }

    @NonNull
    public static ActivityBaseComBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseComBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBaseComBinding) DataBindingUtil.inflate(inflater, jiguang.chat.R.layout.activity_base_com, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBaseComBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseComBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, which checks the root tag.
        return bind(inflater.inflate(jiguang.chat.R.layout.activity_base_com, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBaseComBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBaseComBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's marker tag came from some other layout, so the view casts
        // would not hold; the method fails fast and reports the tag it found.
        if (!"layout/activity_base_com_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBaseComBinding(bindingComponent, view);
    }

}
