/*
 * Binds a list item layout (a constraint layout root holding an avatar, a head image, a title, a
 * nickname and a count) to an EmotionBuyClassNewListVM, whose five ObservableField<String> members
 * supply those views' values. Replacing the view model, or a change to any of those fields, sets
 * bits in a shared dirty mask and requests a rebind. executeBindings then takes the mask,
 * re-registers listeners on the fields and pushes only the affected values to the views. A click
 * on the root calls the view model's itemClick when a model is set, and the static inflate and
 * bind methods create instances after bind checks the root view's tag.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.emotion.EmotionBuyClassNewListVM;

public class ItemEmotionBuyclassNewBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound values get fixed slots 6 and 7 in the bindings array,
        // so the constructor can fetch them after slots 0 to 5, which hold the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_center, 6);
        sViewsWithIds.put(R.id.image_look_or_lister, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private EmotionBuyClassNewListVM mViewModel;

    /**
     * Bits follow the flag mapping at the end of the class: bits 0 to 4 mean one field changed,
     * 0x20 means the view model was replaced, and 0x40 means a full refresh. The starting value of
     * -1 sets every bit, but the constructor's invalidateAll call replaces it with 0x40.
     */
    private long mDirtyFlags = -1;

    @NonNull
    public final SupCircleImageView imageAvatar;
    @NonNull
    public final ImageView imageCenter;
    @NonNull
    public final ImageView imageHead;
    @NonNull
    public final ImageView imageLookOrLister;
    @NonNull
    public final TextView ivTitle;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvNum;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;


    public ItemEmotionBuyclassNewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of observable slots this binding can watch, matching localFieldId 0
        // to 4 in updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // The 8 is the total number of indexed views: slots 0 to 5 are bound, and slots 6 and 7
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageAvatar = (SupCircleImageView) bindings[3];
        // Tags that marked the bound views in the layout are cleared once each view is found.
        this.imageAvatar.setTag(null);
        this.imageCenter = (ImageView) bindings[6];
        this.imageHead = (ImageView) bindings[1];
        this.imageHead.setTag(null);
        this.imageLookOrLister = (ImageView) bindings[7];
        this.ivTitle = (TextView) bindings[2];
        this.ivTitle.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNick = (TextView) bindings[4];
        this.tvNick.setTag(null);
        this.tvNum = (TextView) bindings[5];
        this.tvNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, yet every group mask in executeBindings contains it, so all
                // views refresh. For example, 0x40 & 0x61 = 0x40, which is nonzero, so the title
                // is re-read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a field change that has not been applied yet,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model. Any other id returns false to signal that this binding
        // does not hold that variable.
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.emotion.EmotionBuyClassNewListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EmotionBuyClassNewListVM ViewModel) {
        // The model is stored before bit 0x20 is set. Every group mask includes 0x20, so the next
        // pass re-reads all five fields from the new model and moves the listeners onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public EmotionBuyClassNewListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. A true return means the change
        // marked a dirty bit and needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelNickname((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewNum((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelImage((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelAvatar((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0 marks bit 0x1, and every other id is ignored. The four handlers below
        // follow the same pattern for bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewNum(ObservableField<String> ViewModelViewNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelNicknameGet = null;
        java.lang.String viewModelViewNumGet = null;
        java.lang.String viewModelImageGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        cn.welbenix.mapgo.vm.list.emotion.EmotionBuyClassNewListVM viewModel = mViewModel;
        java.lang.String viewModelAvatarGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        android.databinding.ObservableField<java.lang.String> viewModelViewNum = null;

        // 0x7f covers all seven bits, so reading the model is skipped entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the title bit 0x1, the model bit 0x20 and the full-refresh bit 0x40.
            // If only the nickname changed, the mask is 0x2 and 0x2 & 0x61 = 0, so the title is
            // neither re-read nor re-set.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Registration runs even when the field is null, which drops the listener on
                    // the previous model's title field so it stops marking this binding dirty.
                    updateRegistration(0, viewModelTitle);


                    // A null model or null field leaves the value null, and that null is then
                    // passed to setText.
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nickname
                        viewModelNickname = viewModel.nickname;
                    }
                    updateRegistration(1, viewModelNickname);


                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewNum
                        viewModelViewNum = viewModel.viewNum;
                    }
                    updateRegistration(2, viewModelViewNum);


                    if (viewModelViewNum != null) {
                        // read viewModel.viewNum.get()
                        viewModelViewNumGet = viewModelViewNum.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.image;
                    }
                    updateRegistration(3, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.avatar
                        viewModelAvatar = viewModel.avatar;
                    }
                    updateRegistration(4, viewModelAvatar);


                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The avatar URL string goes to the base module's setImage with both drawable
            // arguments null. The mask 0x70 is the avatar bit 0x10 plus the model and full-refresh
            // bits.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.imageAvatar, viewModelAvatarGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The head image uses the app module's setRoundImage with a null drawable and three
            // zero arguments, only when the image field, the model or a full refresh is dirty.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.imageHead, viewModelImageGet, (android.graphics.drawable.Drawable) null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ivTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The click listener is attached only on a full refresh. Replacing the model does not
            // need it reattached, because the callback reads mViewModel at the moment of the
            // click.
            this.mboundView0.setOnClickListener(mCallback66);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, viewModelViewNumGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The model is read when the click happens, so a click with no model set does nothing.
        // sourceId is not checked because this binding has only one callback.
        cn.welbenix.mapgo.vm.list.emotion.EmotionBuyClassNewListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.itemClick();
        }
    }
    @NonNull
    public static ItemEmotionBuyclassNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionBuyclassNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemEmotionBuyclassNewBinding)DataBindingUtil.<ItemEmotionBuyclassNewBinding>inflate(inflater,
            cn.welbenix.mapgo.R.layout.item_emotion_buyclass_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEmotionBuyclassNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionBuyclassNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passed through bind, so it gets the
        // same tag check as any other view.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_emotion_buyclass_new, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEmotionBuyclassNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEmotionBuyclassNewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag string. Any other tag, including null, throws
        // a RuntimeException that includes the actual tag.
        if (!"layout/item_emotion_buyclass_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEmotionBuyclassNewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.nickname
        flag 2 (0x4L): viewModel.viewNum
        flag 3 (0x8L): viewModel.image
        flag 4 (0x10L): viewModel.avatar
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
