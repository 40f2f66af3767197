/*
 * Keeps a picture grid in step with an IncludeItemTopicDetailsCPVM. invalidateAll and setViewModel
 * record what changed as bits in mDirtyFlags and request a rebind. executeBindings then consumes
 * the bits and touches only the matching views. isVisibleField is observed through slot 0, so
 * toggling it later runs onFieldChange and sets bit 0x1. The pass that follows updates only the
 * root's visibility, because 0x1 misses both 0x4 and 0x6.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;

/**
 * Binds the pictures of a topic comment to an IncludeItemTopicDetailsCPVM, three a line.
 */
public class IncludeTopicDetailsCommentPicBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.include.IncludeItemTopicDetailsCPVM mViewModel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public IncludeTopicDetailsCommentPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing 1 reserves a single observer slot, slot 0, which is the only index onFieldChange
        // lets through.
        super(bindingComponent, root, 1);
        // mapBindings resolves 2 views by index: the root LinearLayout at 0 and the RecyclerView
        // at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Because the constructor ends here, the first pass starts from flags of 0x4 rather than
        // from the -1 initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. Each of the three masks below includes it, so a full
                // pass sets visibility, the grid layout manager and the adapter.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit is waiting, including a newly set model that has not been
            // applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Under id 5, a value that is not an IncludeItemTopicDetailsCPVM fails the cast with
        // ClassCastException. Null is allowed and clears the model. Any other id returns false.
        boolean variableSet = true;
        // 5: viewModel
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.include.IncludeItemTopicDetailsCPVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.include.IncludeItemTopicDetailsCPVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // With 0x2 set, the next pass re-reads isVisibleField and rebuilds the adapter. The
            // layout manager is keyed to 0x4 and stays as it is.
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the viewModel change (id 5) before the rebind is
        // requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.include.IncludeItemTopicDetailsCPVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot index matches the updateRegistration index used in executeBindings.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 0) {
            return false;
        }
        // Slot 0 turns into bit 1L << 0 = 0x1. Any other slot, or a non-zero fieldId, was already
        // refused above.
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped for zero under the lock the setters use, so bits set during this
        // pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.mapgo.vm.include.IncludeItemTopicDetailsCPVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsVisibleField = null;
        java.lang.Boolean viewModelIsVisibleFieldGet = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isVisibleField
                    viewModelIsVisibleField = viewModel.isVisibleField;
                }
                // Called even when the field is null, so slot 0 is re-pointed to the current
                // model's field, or to nothing when there is no model.
                updateRegistration(0, viewModelIsVisibleField);
                if (viewModelIsVisibleField != null) {
                    viewModelIsVisibleFieldGet = viewModelIsVisibleField.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null Boolean counts as false here, which leaves the grid GONE unless the field
            // holds true.
            this.mboundView0.setVisibility(ViewDataBinding.safeUnbox(viewModelIsVisibleFieldGet) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // grid(3) gives a span count of 3. It is applied only when bit 0x4 is set, so swapping
            // the model does not replace it.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView1, me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model skips this step, so the RecyclerView keeps its previous adapter and
            // items.
            if (viewModel != null) {
                me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView1, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModel.onItemBind), viewModel.items, null, null, null, null);
            }
        }
    }

    @NonNull
    public static IncludeTopicDetailsCommentPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeTopicDetailsCommentPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (IncludeTopicDetailsCommentPicBinding) DataBindingUtil.inflate(inflater, R.layout.include_topic_details_comment_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeTopicDetailsCommentPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeTopicDetailsCommentPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's marker string. A view from another layout, or one with
        // no tag, throws instead of being bound.
        if (!"layout/include_topic_details_comment_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeTopicDetailsCommentPicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isVisibleField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
