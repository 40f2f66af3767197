/*
 * Binds a ContributionItemVM's five observable fields (nickname, present, levelName, isMe, avatar)
 * to one row's views, and forwards a click on the row's root layout to the view model's
 * startHomepage. Changes arrive through setViewModel or onFieldChange, which OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, re-reads
 * only the affected fields, moves its observers onto the current observables and writes the values
 * into the views. Instances are built through inflate or bind, which check the root tag first. The
 * constructor ends with invalidateAll, so the first pass writes every view and attaches the
 * listener.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.live.vm.listitem.ContributionItemVM;
import cn.welbenix.mapgo.R;

/**
 * Implementing OnClickListener.Listener lets the shared click stub held in callbackRoot call back
 * into _internalCallbackOnClick on this binding.
 */
public class ItemContributionBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // tv_rank and iv_level_icon carry no binding expression, so mapBindings finds them by id
        // and puts them in slots 6 and 7. Unlike the other slots, the constructor leaves their
        // tags in place.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 6);
        sViewsWithIds.put(R.id.iv_level_icon, 7);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final android.widget.ImageView ivLevelIcon;
    /**
     * Shown only when the view model's isMe is true; otherwise it is set to GONE.
     */
    @NonNull
    private final android.view.View viewIsMe;
    @NonNull
    public final android.support.constraint.ConstraintLayout rootConsContribution;
    @NonNull
    public final android.widget.TextView tvLevel;
    @NonNull
    public final android.widget.TextView tvNickName;
    @NonNull
    public final android.widget.TextView tvPresent;
    @NonNull
    public final android.widget.TextView tvRank;
    // variables
    @Nullable
    private ContributionItemVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener callbackRoot;

    // long
    private long mDirtyFlags = -1L;

    public ItemContributionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots this binding watches, numbered 0 to 4 in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // 8 is the number of view slots; the casts below read indices 0 through 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivAvatar = (android.widget.ImageView) bindings[2];
        // mapBindings has already located this view by its tag, so the tag is cleared; the same is
        // done for every tag-found slot.
        this.ivAvatar.setTag(null);
        this.ivLevelIcon = (android.widget.ImageView) bindings[7];
        this.viewIsMe = (android.view.View) bindings[1];
        this.viewIsMe.setTag(null);
        this.rootConsContribution = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootConsContribution.setTag(null);
        this.tvLevel = (android.widget.TextView) bindings[4];
        this.tvLevel.setTag(null);
        this.tvNickName = (android.widget.TextView) bindings[3];
        this.tvNickName.setTag(null);
        this.tvPresent = (android.widget.TextView) bindings[5];
        this.tvPresent.setTag(null);
        this.tvRank = (android.widget.TextView) bindings[6];
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        callbackRoot = new OnClickListener(this, 1);
        // Runs last, after every view field is assigned, so the first executeBindings pass never
        // sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x40 is included in every mask in executeBindings, so
            // it alone re-reads all fields, and it is the only bit that attaches the click
            // listener.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is still owed. No included layouts are checked because
            // sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false so the caller knows this layout has no
        // such variable.
        if (5 == variableId) {
            setViewModel((ContributionItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ContributionItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 is part of every field mask in executeBindings, so a new model, or null,
            // causes all five fields to be re-read and re-registered. With null, the texts are
            // cleared and the isMe marker is hidden.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings instead of running it here, so several changes in a row are
        // written in one pass.
        super.requestRebind();
    }
    @Nullable
    public ContributionItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 nickname, 1 present, 2
        // levelName, 3 isMe, 4 avatar. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNickname((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPresent((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLevelName((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsMe((ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNickname(ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Other ids return
        // false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the present block and the tvPresent write test.
     */
    private boolean onChangeViewModelPresent(ObservableField<java.lang.String> ViewModelPresent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLevelName(ObservableField<java.lang.String> ViewModelLevelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which drives the visibility of viewIsMe.
     */
    private boolean onChangeViewModelIsMe(ObservableField<java.lang.Boolean> ViewModelIsMe, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x10, which triggers only the avatar read and the setCircleImage call.
     */
    private boolean onChangeViewModelAvatar(ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the reset happen under one lock. A change that arrives during the
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsMeViewVISIBLEViewGONE = 0;
        java.lang.String viewModelNickname = null;
        android.graphics.drawable.Drawable tvRankAndroidDrawableCircle100H100 = null;
        java.lang.String viewModelPresent = null;
        java.lang.String viewModelLevelName = null;
        java.lang.String viewModelAvatar = null;
        boolean viewModelIsMe = false;
        android.databinding.ObservableField<java.lang.String> viewModelNickname1 = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsMe1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelPresent1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelLevelName1 = null;
        cn.welbenix.live.vm.listitem.ContributionItemVM viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar1 = null;

        // 0x7f covers bits 0 to 6, the five fields, the view model and the full refresh, so any
        // real change enters this block.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is nickname 0x1, view model 0x20 and full refresh 0x40. For example, if only
            // present changed, dirtyFlags is 0x2; 0x2 & 0x61 is 0, so this block is skipped, while
            // 0x2 & 0x62 is non-zero.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname1 = viewModel.nickname;
                    }
                    // Moves observation for slot 0 onto the current field, or drops it when the
                    // field is null. Later nickname changes on a replaced view model then no
                    // longer reach this binding.
                    updateRegistration(0, viewModelNickname1);


                    // A null observable leaves viewModelNickname null, so the text view is
                    // cleared.
                    if (viewModelNickname1 != null) {
                        // read viewModel.nickname.get()
                        viewModelNickname = viewModelNickname1.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.present
                        viewModelPresent1 = viewModel.present;
                    }
                    updateRegistration(1, viewModelPresent1);


                    if (viewModelPresent1 != null) {
                        // read viewModel.present.get()
                        viewModelPresent = viewModelPresent1.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelName
                        viewModelLevelName1 = viewModel.levelName;
                    }
                    updateRegistration(2, viewModelLevelName1);


                    if (viewModelLevelName1 != null) {
                        // read viewModel.levelName.get()
                        viewModelLevelName = viewModelLevelName1.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMe
                        viewModelIsMe1 = viewModel.isMe;
                    }
                    updateRegistration(3, viewModelIsMe1);


                    // safeUnbox turns a null Boolean into false, so an unset isMe hides the
                    // marker.
                    if (viewModelIsMe1 != null) {
                        // read viewModel.isMe.get()
                        viewModelIsMe = android.databinding.ViewDataBinding.safeUnbox(viewModelIsMe1.get());
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsMe) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isMe ? View.VISIBLE : View.GONE
                    viewModelIsMeViewVISIBLEViewGONE = ((viewModelIsMe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x70 is avatar 0x10, view model 0x20 and full refresh 0x40.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar1 = viewModel.avatar;
                    }
                    updateRegistration(4, viewModelAvatar1);


                    if (viewModelAvatar1 != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatar = viewModelAvatar1.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setCircleImage(this.ivAvatar, viewModelAvatar, tvRankAndroidDrawableCircle100H100);
        }
        // Written whenever isMe, the view model or a full refresh is dirty. For example, isMe true
        // gives VISIBLE and false gives GONE.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.viewIsMe.setVisibility(viewModelIsMeViewVISIBLEViewGONE);
        }
        // Only a full refresh attaches the listener. The listener object never changes and looks
        // up mViewModel at click time, so setViewModel does not need to reattach it.
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.rootConsContribution.setOnClickListener(callbackRoot);
        }
        // The level name text is written when levelName, the view model or a full refresh is
        // dirty.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLevel, viewModelLevelName);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, viewModelNickname);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPresent, viewModelPresent);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        cn.welbenix.live.vm.listitem.ContributionItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set, or after it is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.startHomepage();
        }
    }
    @NonNull
    public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates item_contribution under root, attaching it only when attachToRoot
     * is true, and returns the binding for that layout.
     */
    @NonNull
    public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemContributionBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_contribution, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout parameters from a container are not applied, then
        // goes through the tag check in bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_contribution, null, false), bindingComponent);
    }
    @NonNull
    public static ItemContributionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemContributionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of item_contribution carries this tag. A view from any other layout throws
        // instead of having its children cast into the wrong slots.
        if (!"layout/item_contribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContributionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.nickname
        flag 1 (0x2L): viewModel.present
        flag 2 (0x4L): viewModel.levelName
        flag 3 (0x8L): viewModel.isMe
        flag 4 (0x10L): viewModel.avatar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.isMe ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isMe ? View.VISIBLE : View.GONE
    flag mapping end*/
}
