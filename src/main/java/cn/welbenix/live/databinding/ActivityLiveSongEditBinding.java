/*
 * Binds the activity_live_song_edit layout to a LiveSongEditVM. Its single binding is a click on
 * ivBack that calls viewModel.finish(). Every other view is found by id and exposed for the
 * activity to drive. invalidateAll sets flag 0x2, and executeBindings attaches the listener only
 * when that bit is set. setViewModel sets 0x1, which causes a pass but changes no view, because
 * the click handler reads mViewModel only when clicked.
 */
package cn.welbenix.live.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityLiveSongEditBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // These ids fill slots 2 to 7, after the tagged views llRoot (0) and ivBack (1), so
        // mapBindings is sized at 8.
        sViewsWithIds.put(jiguang.chat.R.id.tv_title, 2);
        sViewsWithIds.put(cn.welbenix.live.R.id.state_family_list, 3);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.refresh, 4);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.rv_content, 5);
        sViewsWithIds.put(cn.welbenix.live.R.id.et_song, 6);
        sViewsWithIds.put(cn.welbenix.live.R.id.tv_add, 7);
    }

    // views
    @NonNull
    public final android.widget.EditText etSong;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final cn.welbenix.base.widget.refresh.SmartRefreshLayout refresh;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContent;
    @NonNull
    public final cn.welbenix.base.widget.StateLayout stateFamilyList;
    @NonNull
    public final android.widget.TextView tvAdd;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Nullable
    private cn.welbenix.live.vm.LiveSongEditVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback654;
    // dirty flags, see the flag mapping at the end of the class
    private long mDirtyFlags = -1L;

    public ActivityLiveSongEditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since the layout binds no observable fields.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etSong = (android.widget.EditText) bindings[6];
        this.ivBack = (android.widget.ImageView) bindings[1];
        // Only the two tagged views have their binding tags cleared. The id-only views keep their
        // tags.
        this.ivBack.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.refresh = (cn.welbenix.base.widget.refresh.SmartRefreshLayout) bindings[4];
        this.rvContent = (android.support.v7.widget.RecyclerView) bindings[5];
        this.stateFamilyList = (cn.welbenix.base.widget.StateLayout) bindings[3];
        this.tvAdd = (android.widget.TextView) bindings[7];
        this.tvTitle = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // listeners
        mCallback654 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // The first pass attaches the back-button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the only bit executeBindings reacts to.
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
        // 5 is the view model's variable id. Other ids return false.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.LiveSongEditVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.LiveSongEditVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets flag 0x1, which triggers a pass that does no view work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.live.vm.LiveSongEditVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots registered, no field change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.live.vm.LiveSongEditVM viewModel = mViewModel;
        // Tests only 0x2, so the listener is set on a full invalidate and not when the view model
        // is replaced.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback654);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.welbenix.live.vm.LiveSongEditVM viewModel = mViewModel;
        boolean viewModelNonNull = false;


        // viewModel != null
        viewModelNonNull = (viewModel) != (null);
        // A click with no view model set is ignored.
        if (viewModelNonNull) {



            viewModel.finish();
        }
    }
    @NonNull
    public static ActivityLiveSongEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveSongEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and can attach it to root.
        return android.databinding.DataBindingUtil.<ActivityLiveSongEditBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_live_song_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLiveSongEditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveSongEditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and bound by bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_live_song_edit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityLiveSongEditBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLiveSongEditBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this layout's binding tag throws, and the message includes the tag it
        // found.
        if (!"layout/activity_live_song_edit_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLiveSongEditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
