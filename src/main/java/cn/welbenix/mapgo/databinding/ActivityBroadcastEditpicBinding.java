/*
 * Binds the broadcast picture-editing layout to a BoardcastEditPicActivityVM and exposes the
 * RecyclerView and save TextView as public fields. The static inflate and bind methods build an
 * instance. Its constructor pulls the views out of the inflated tree, creates three click
 * listeners and calls invalidateAll. The rebind that follows runs executeBindings, which attaches
 * the listeners once. Each later click arrives in _internalCallbackOnClick and is forwarded to
 * whichever view model is set at that moment; mDirtyFlags is read and cleared under the object
 * lock.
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
import cn.welbenix.mapgo.vm.activity.emotion.BoardcastEditPicActivityVM;

public class ActivityBroadcastEditpicBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by id rather than by binding tag; rcv_pic takes slot 4, after the tagged
        // slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_pic, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundFrameLayout;
    @NonNull
    private final android.widget.ImageView boundImageView;
    @NonNull
    private final android.widget.Button boundButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView rcvPic;
    @NonNull
    public final android.widget.TextView tvSave;
    // variables
    @Nullable
    private BoardcastEditPicActivityVM mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mClickFinishListener;
    @Nullable
    private final View.OnClickListener mClickSaveListener;
    @Nullable
    private final View.OnClickListener mAddPicListener;
    // Dirty flag value to track merged dirty bits.
    private long mDirtyFlags = -1;
    public ActivityBroadcastEditpicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns a 5-slot array indexed as in the casts below: 0 is the root
        // FrameLayout, 1 the ImageView, 2 tvSave, 3 the Button and 4 rcvPic.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.boundFrameLayout = (android.widget.FrameLayout) bindings[0]; 
        // Each view located by its binding tag has that tag cleared, while rcvPic, reached through
        // sViewsWithIds, keeps its tag.
        this.boundFrameLayout.setTag(null);
        this.boundImageView = (android.widget.ImageView) bindings[1]; 
        this.boundImageView.setTag(null);
        this.boundButton = (android.widget.Button) bindings[3]; 
        this.boundButton.setTag(null);
        this.rcvPic = (android.support.v7.widget.RecyclerView) bindings[4]; 
        this.tvSave = (android.widget.TextView) bindings[2]; 
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mClickFinishListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 given to the three listeners are the sourceId values that
        // _internalCallbackOnClick switches on, so they must stay in step with its cases.
        mClickSaveListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        mAddPicListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Without this first invalidation the flags would never get bit 0x2, and executeBindings
        // would never attach the click listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces the initial -1 (all bits set) with just the
                // invalidate-all bit that executeBindings tests.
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
        // Only variable id 5 is accepted; any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not applied.
        if (5 == variableId) {
            setViewModel((BoardcastEditPicActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BoardcastEditPicActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the view model change, but executeBindings does not test it, because
            // the click callbacks read mViewModel when the click happens rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public BoardcastEditPicActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset together under the lock, so a change flagged by another
            // thread after this point schedules its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BoardcastEditPicActivityVM viewModel = mViewModel;
        // Listeners are attached only on a full invalidation; with only bit 0x1 set, as after
        // setViewModel, nothing in the views changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.boundImageView.setOnClickListener(mClickFinishListener);
            this.boundButton.setOnClickListener(mAddPicListener);
            this.tvSave.setOnClickListener(mClickSaveListener);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        BoardcastEditPicActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Reading mViewModel once into a local keeps the null check and the call on the same
        // object even if setViewModel runs in between; with a null view model every click is
        // ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);



        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickFinish();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickSave();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {
                    viewModel.addPic();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityBroadcastEditpicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBroadcastEditpicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBroadcastEditpicBinding)DataBindingUtil.<ActivityBroadcastEditpicBinding>inflate(inflater, R.layout.activity_broadcast_editpic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBroadcastEditpicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBroadcastEditpicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params are applied, then checks and
        // binds the new root.
        return bind(inflater.inflate(R.layout.activity_broadcast_editpic, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBroadcastEditpicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBroadcastEditpicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout tag; a view from any other layout makes bind throw a
        // RuntimeException that includes the tag it found.
        if (!"layout/activity_broadcast_editpic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBroadcastEditpicBinding(bindingComponent, view);
    }
}
