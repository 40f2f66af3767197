/*
 * Binds a layout holding an EditText and two clickable TextViews to a NoteActivityVM, routing a
 * click on ivCancel to clickCancel and on tvFinish to clickFinish. No model value is displayed or
 * observed, so executeBindings only attaches the two click listeners, on the full-invalidation
 * pass. The handlers read mViewModel at click time, so a model set after the first pass still
 * receives clicks. The static inflate/bind methods build instances and schedule that first pass.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.NoteActivityVM;

public class ActivityNoteBinding extends ViewDataBinding implements OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // etName takes slot 3 and is found by id alone; slots 0 to 2 are tagged views.
        sViewsWithIds.put(R.id.et_name, 3);
    }
    @NonNull
    public final EditText etName;
    @NonNull
    public final TextView ivCancel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvFinish;
    // variables.
    @Nullable
    private NoteActivityVM mViewModel;

    public ActivityNoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable fields: nothing in the model is watched, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0);
        // Four slots cover indices 0 to 3: the root, ivCancel, tvFinish and etName.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etName = (EditText) bindings[3];
        this.ivCancel = (TextView) bindings[1];
        this.ivCancel.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFinish = (TextView) bindings[2];
        this.tvFinish.setTag(null);
        setRootTag(root);
        // listeners
        mCallback182 = new OnClickListener(this, 1);
        // Callback ids 1 and 2 are the cases _internalCallbackOnClick switches on.
        mCallback183 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-initialization bit and the only bit executeBindings tests.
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
        // 5 is the only accepted variable id; any other id returns false and leaves the binding
        // unchanged.
        if (5 == variableId) {
            setViewModel((NoteActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NoteActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 belongs to no group in executeBindings, so setting a model changes no view.
            // Clicks still reach the new model because the handlers read mViewModel when they
            // fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public NoteActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report falls through and returns false, so no
        // rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags together lets a concurrent invalidateAll set a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.activity.NoteActivityVM viewModel = mViewModel;

        // For example, after the constructor's invalidateAll, dirtyFlags is 0x2 and both listeners
        // are set. A later setViewModel gives 0x1, and 0x1 & 0x2 is zero, so this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivCancel.setOnClickListener(mCallback182);
            this.tvFinish.setOnClickListener(mCallback183);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback183;
    private final android.view.View.OnClickListener mCallback182;
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 2 comes from tvFinish and id 1 from ivCancel. Each case reads mViewModel once and
        // does nothing when it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.NoteActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickFinish();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                cn.welbenix.mapgo.vm.activity.NoteActivityVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickCancel();
                }
                break;
            }
        }
    }

    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityNoteBinding) DataBindingUtil.inflate(inflater, R.layout.activity_note, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_note, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNoteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_note carries this tag; any other view, or one with no
        // tag, throws.
        if (!"layout/activity_note_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNoteBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
