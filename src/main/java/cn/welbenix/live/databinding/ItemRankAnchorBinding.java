/*
 * Binds one ranking-list row to a LiveRankListAnchorItemVM. The constructor picks the row's views
 * out of the inflated tree. setViewModel and the observable-field callbacks then mark bits in
 * mDirtyFlags. executeBindings reads only the view-model fields whose bits are set and pushes them
 * into the nickname, level, avatar and container-visibility views. A click on the root layout goes
 * through mCallback to _internalCallbackOnClick, which calls itemClick on the view model current
 * at that moment; the static inflate and bind methods build instances.
 */
package cn.welbenix.live.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the click-callback Listener so the single OnClickListener built in the constructor
 * hands clicks back to _internalCallbackOnClick.
 */
public class ItemRankAnchorBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These three views are located by resource id and stored at slots 5, 6 and 7 of the
        // bindings array; slots 0 to 4 are the views whose tags the constructor clears.
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.tv_rank, 5);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.iv_level_icon, 6);
        sViewsWithIds.put(cn.welbenix.mapgo.R.id.tv_present, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivLevelIcon;
    @NonNull
    private final android.view.View avatarContainer;
    @NonNull
    private final android.widget.TextView nicknameView;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootConRankanchor;
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvPresent;
    @NonNull
    public final android.widget.TextView tvRank;
    // variables
    @Nullable
    private cn.welbenix.live.vm.listitem.LiveRankListAnchorItemVM mViewModel;
    /**
     * Pending-change bits: 0x1 nickname, 0x2 levelName, 0x4 isMe, 0x8 avatar, 0x10 the view model
     * itself, 0x20 a full invalidation. Starting at -1 sets every bit, so hasPendingBindings
     * reports true even before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * Created once with source id 1 and reused for every bind; it reads mViewModel only when
     * clicked, so swapping the view model needs no new listener.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public ItemRankAnchorBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots this binding can listen to, matching
        // localFieldId 0 to 3 in onFieldChange and the updateRegistration calls in
        // executeBindings.
        super(bindingComponent, root, 4);
        // Collects 8 views into an array whose index 0 is the root ConstraintLayout; each cast
        // below depends on the slot numbers staying in step with the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAvatar = (android.widget.ImageView) bindings[2];
        this.ivAvatar.setTag(null);
        this.ivLevelIcon = (android.widget.ImageView) bindings[6];
        this.avatarContainer = (android.view.View) bindings[1];
        this.avatarContainer.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[3];
        this.nicknameView.setTag(null);
        this.rootConRankanchor = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootConRankanchor.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[4];
        this.tvLevel.setTag(null);
        this.tvPresent = (android.widget.TextView) bindings[7];
        this.tvRank = (android.widget.TextView) bindings[5];
        // Stores this binding on the root view, so a later lookup through DataBindingUtil on that
        // view finds this instance.
        setRootTag(root);
        // listeners
        mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called last, so every final field, mCallback included, is assigned before any bind pass
        // can read it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The single bit 0x20 is enough because every mask tested
                // in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20) contains it, so a full
                // invalidation rewrites every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unprocessed bit counts as pending; executeBindings resets the flags to 0, after
            // which this returns false until another change arrives.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted. A value of another type throws
        // ClassCastException in the cast, and any other id returns false so the caller knows the
        // variable was not taken.
        if (5 == variableId) {
            setViewModel((cn.welbenix.live.vm.listitem.LiveRankListAnchorItemVM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.live.vm.listitem.LiveRankListAnchorItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every field block in executeBindings re-read and re-register its
            // field, since each one may now belong to a different object.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.live.vm.listitem.LiveRankListAnchorItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each registration slot to its handler (0 nickname, 1 levelName, 2 isMe, 3
        // avatar); an unknown slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLevelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMe((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickname(android.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        // Only field id 0, the id an ObservableField reports when its value is set, marks the bit;
        // any other id returns false and leaves the row untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelName(android.databinding.ObservableField<java.lang.String> ViewModelLevelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMe(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsMe, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use, so a change arriving
        // mid-bind sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNicknameGet = null;
        int viewModelIsMeVISIBLEViewVISIBLEGONEViewVISIBLEGONE = 0;
        cn.welbenix.live.vm.listitem.LiveRankListAnchorItemVM viewModel = mViewModel;
        java.lang.String viewModelAvatarGet = null;
        boolean viewModelIsMeGet = false;
        java.lang.String viewModelLevelNameGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        java.lang.String viewModelNicknameJavaLangStringNull = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsMe = null;
        android.databinding.ObservableField<java.lang.String> viewModelLevelName = null;
        java.lang.String viewModelLevelNameJavaLangStringNull = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;

        // 0x3f covers all six bits; when none is set, no view-model field is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: an avatar-only change leaves dirtyFlags at 0x8, so the 0x31, 0x32 and 0x34
            // tests give 0 and only the 0x38 block reads viewModel.avatar and reloads ivAvatar.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    // Registers slot 0 on whatever nickname field is current, so later sets on it
                    // come back through onFieldChange; with no view model the field stays null and
                    // the text is set to null.
                    updateRegistration(0, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameJavaLangStringNull = viewModelNickname.get();
                    }

                    viewModelNicknameGet = viewModelNicknameJavaLangStringNull;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.levelName
                        viewModelLevelName = viewModel.levelName;
                    }
                    updateRegistration(1, viewModelLevelName);


                    if (viewModelLevelName != null) {
                        // read viewModel.levelName.get()
                        viewModelLevelNameJavaLangStringNull = viewModelLevelName.get();
                    }

                    viewModelLevelNameGet = viewModelLevelNameJavaLangStringNull;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isMe
                        viewModelIsMe = viewModel.isMe;
                    }
                    updateRegistration(2, viewModelIsMe);


                    // safeUnbox turns a null Boolean into false, so a missing or unset isMe hides
                    // avatarContainer with GONE rather than INVISIBLE.
                    if (viewModelIsMe != null) {
                        // read viewModel.isMe.get()
                        viewModelIsMeGet = android.databinding.ViewDataBinding.safeUnbox(viewModelIsMe.get());
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsMeGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isMe.get() ? View.VISIBLE : View.GONE
                    viewModelIsMeVISIBLEViewVISIBLEGONEViewVISIBLEGONE = ((viewModelIsMeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                    }
                    updateRegistration(3, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Reached only for bits 0x8, 0x10 or 0x20, so a nickname or level change does not
            // reload the avatar image.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setCircleImage(this.ivAvatar, viewModelAvatarGet, (android.graphics.drawable.Drawable)null);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.avatarContainer.setVisibility(viewModelIsMeVISIBLEViewVISIBLEGONEViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, viewModelNicknameGet);
        }
        // Attached only on a full invalidation; a view-model swap (0x10) does not need it, because
        // the listener looks up mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootConRankanchor.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, viewModelLevelNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.live.vm.listitem.LiveRankListAnchorItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The field is read once into a local, so a setViewModel(null) on another thread between
        // the check and the call cannot cause a null dereference.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click while no view model is set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.itemClick();
        }
    }

    @NonNull
    public static cn.welbenix.live.databinding.ItemRankAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
            android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ItemRankAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (cn.welbenix.live.databinding.ItemRankAnchorBinding)android.databinding.DataBindingUtil.<cn.welbenix.live.databinding.ItemRankAnchorBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_rank_anchor, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.live.databinding.ItemRankAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ItemRankAnchorBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then passes the view through bind's tag
        // check.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_rank_anchor, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.live.databinding.ItemRankAnchorBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.live.databinding.ItemRankAnchorBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/item_rank_anchor_0; a view from any other layout, or
        // one with no tag, throws before any binding is built.
        if (!"layout/item_rank_anchor_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.live.databinding.ItemRankAnchorBinding(bindingComponent, view);
    }
}
