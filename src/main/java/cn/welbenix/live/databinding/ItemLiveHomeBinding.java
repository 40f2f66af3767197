package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.live.vm.listitem.LiveListVM;
import cn.welbenix.mapgo.R;

public class ItemLiveHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView ivTitle;
    @NonNull
    public final TextView tvSentiment;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView ivImage;
    @NonNull
    private final ImageView ivLiveIcon;
    @NonNull
    private final TextView tvStarCrow;
    @NonNull
    private final SupCircleImageView ivAvatar;
    @NonNull
    private final TextView tvNickname;
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private LiveListVM mViewModel;
    private long mDirtyFlags = -1;

    public ItemLiveHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observed fields, local ids 0 to 7. The 8 passed to mapBindings is the
        // number of views, bindings[0] to bindings[7].
        super(bindingComponent, root, 8);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivTitle = (TextView) bindings[2];
        this.ivTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivImage = (ImageView) bindings[1];
        this.ivImage.setTag(null);
        this.ivLiveIcon = (ImageView) bindings[4];
        this.ivLiveIcon.setTag(null);
        this.tvStarCrow = (TextView) bindings[5];
        this.tvStarCrow.setTag(null);
        this.ivAvatar = (SupCircleImageView) bindings[6];
        this.ivAvatar.setTag(null);
        this.tvNickname = (TextView) bindings[7];
        this.tvNickname.setTag(null);
        this.tvSentiment = (TextView) bindings[3];
        this.tvSentiment.setTag(null);
        this.setRootTag(root);
        this.mCallback99 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public static ItemLiveHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemLiveHomeBinding) DataBindingUtil.<ItemLiveHomeBinding>inflate(inflater, R.layout.item_live_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemLiveHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_live_home, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemLiveHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemLiveHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_live_home carries this tag. Any other view is
        // rejected before the casts in the constructor could fail.
        if (!"layout/item_live_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemLiveHomeBinding(bindingComponent, view);
        }
    }

    /**
     * 512 is 0x200, the full-refresh bit. It is in every mask and is the only bit that attaches
     * the row's click listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 5, the same id notifyPropertyChanged sends for the view model. Any
     * other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setViewModel((LiveListVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets bit 0x100, which is in every field mask, so all eight fields are re-read and
     * re-registered against the new model, even if it is null.
     */
    public void setViewModel(@Nullable LiveListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100;
        }
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public LiveListVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * The case order is the registration order used in executeBindings. If a field is registered
     * under a different id, a change to it marks the wrong view dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelIsVisibleStarCrowIcon((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelTitle((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelNickname((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelIsVisibleLiveIcon((ObservableField) object, fieldId);
            case 4:
                return this.onChangeViewModelViewNum((ObservableField) object, fieldId);
            case 5:
                return this.onChangeViewModelImage((ObservableField) object, fieldId);
            case 6:
                return this.onChangeViewModelIsVisibleLivePkIcon((ObservableField) object, fieldId);
            case 7:
                return this.onChangeViewModelAvatar((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0, the whole-value change an ObservableField reports on set, marks the bit.
     * Other ids return false and schedule no rebind.
     */
    private boolean onChangeViewModelIsVisibleStarCrowIcon(ObservableField<Boolean> ViewModelIsVisibleStarCrowIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
            }
            return true;
        }
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
            }
            return true;
        }
    }

    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
            }
            return true;
        }
    }

    private boolean onChangeViewModelIsVisibleLiveIcon(ObservableField<Boolean> ViewModelIsVisibleLiveIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
            }
            return true;
        }
    }

    private boolean onChangeViewModelViewNum(ObservableField<String> ViewModelViewNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
            }
            return true;
        }
    }

    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x20;
            }
            return true;
        }
    }

    private boolean onChangeViewModelIsVisibleLivePkIcon(ObservableField<Boolean> ViewModelIsVisibleLivePkIcon, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x40;
            }
            return true;
        }
    }

    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 0x80;
            }
            return true;
        }
    }

    /**
     * Bit layout: 0x1 isVisibleStarCrowIcon, 0x2 title, 0x4 nickname, 0x8 isVisibleLiveIcon, 0x10
     * viewNum, 0x20 image, 0x40 isVisibleLivePkIcon, 0x80 avatar, 0x100 view model replaced, 0x200
     * full refresh. Each view's mask is its field bit plus 0x300; for example the PK drawable uses
     * 0x340 = 0x200 | 0x100 | 0x40. The outer check 0x3ff covers all ten bits.
     */
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a field change that arrives during the
        // pass sets a fresh bit and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int viewModelIsVisibleStarCrowIconViewGONEViewVISIBLE = 0;
        int viewModelIsVisibleLiveIconViewGONEViewVISIBLE = 0;
        String viewModelAvatarGet = null;
        String viewModelViewNumGet = null;
        String viewModelTitleGet = null;
        String viewModelImageGet = null;
        java.lang.Boolean viewModelIsVisibleLiveIconGet = null;
        java.lang.Boolean viewModelIsVisibleStarCrowIconGet = null;
        LiveListVM viewModel = this.mViewModel;
        ObservableField<Boolean> viewModelIsVisibleStarCrowIcon = null;
        int viewModelIsVisibleLivePkIconDrawableRcHomeFragmentLiveViewIcHomeFragmentLiveViewIcHomeFragmentLivePk = 0;
        String viewModelNicknameGet = null;
        java.lang.Boolean viewModelIsVisibleLivePkIconGet = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelNickname = null;
        ObservableField<Boolean> viewModelIsVisibleLiveIcon = null;
        ObservableField<String> viewModelViewNum = null;
        ObservableField<String> viewModelImage = null;
        ObservableField<Boolean> viewModelIsVisibleLivePkIcon = null;
        ObservableField<String> viewModelAvatar = null;
        if ((dirtyFlags & 0x3ff) != 0) {


            if ((dirtyFlags & 0x301) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isVisibleStarCrowIcon
                    viewModelIsVisibleStarCrowIcon = viewModel.isVisibleStarCrowIcon;
                }
                // Moves the listener for local field 0 to the ObservableField the current view
                // model holds, so a replaced field or a null view model stops driving this view.
                // Every updateRegistration id here must match its case in onFieldChange.
                this.updateRegistration(0, viewModelIsVisibleStarCrowIcon);


                if (viewModelIsVisibleStarCrowIcon != null) {
                    // read ViewModel.isVisibleStarCrowIcon.get()
                    viewModelIsVisibleStarCrowIconGet = viewModelIsVisibleStarCrowIcon.get();
                }

                // A null Boolean, from a null view model or a field holding null, unboxes to
                // false. The star icon is then GONE instead of the unboxing throwing.
                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleStarCrowIconGet = ViewDataBinding.safeUnbox(viewModelIsVisibleStarCrowIconGet);
                if ((dirtyFlags & 0x301) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleStarCrowIconGet) {
                        dirtyFlags |= 0x800;
                    } else {
                        dirtyFlags |= 0x400;
                    }
                }


                // GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
                viewModelIsVisibleStarCrowIconViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleStarCrowIconGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x302) != 0) {

                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.title;
                }
                this.updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x304) != 0) {

                if (viewModel != null) {
                    // read ViewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                this.updateRegistration(2, viewModelNickname);


                if (viewModelNickname != null) {
                    // read ViewModel.nickname.get()
                    viewModelNicknameGet = viewModelNickname.get();
                }
            }
            if ((dirtyFlags & 0x308) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isVisibleLiveIcon
                    viewModelIsVisibleLiveIcon = viewModel.isVisibleLiveIcon;
                }
                this.updateRegistration(3, viewModelIsVisibleLiveIcon);


                if (viewModelIsVisibleLiveIcon != null) {
                    // read ViewModel.isVisibleLiveIcon.get()
                    viewModelIsVisibleLiveIconGet = viewModelIsVisibleLiveIcon.get();
                }

                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleLiveIconGet = ViewDataBinding.safeUnbox(viewModelIsVisibleLiveIconGet);
                if ((dirtyFlags & 0x308) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleLiveIconGet) {
                        dirtyFlags |= 0x2000;
                    } else {
                        dirtyFlags |= 0x1000;
                    }
                }


                viewModelIsVisibleLiveIconViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleLiveIconGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x310) != 0) {

                if (viewModel != null) {
                    // read ViewModel.viewNum
                    viewModelViewNum = viewModel.viewNum;
                }
                this.updateRegistration(4, viewModelViewNum);


                if (viewModelViewNum != null) {
                    // read ViewModel.viewNum.get()
                    viewModelViewNumGet = viewModelViewNum.get();
                }
            }
            if ((dirtyFlags & 0x320) != 0) {

                if (viewModel != null) {
                    // read ViewModel.image
                    viewModelImage = viewModel.image;
                }
                this.updateRegistration(5, viewModelImage);


                if (viewModelImage != null) {
                    // read ViewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 0x340) != 0) {

                if (viewModel != null) {
                    // read ViewModel.isVisibleLivePkIcon
                    viewModelIsVisibleLivePkIcon = viewModel.isVisibleLivePkIcon;
                }
                this.updateRegistration(6, viewModelIsVisibleLivePkIcon);


                if (viewModelIsVisibleLivePkIcon != null) {
                    // read ViewModel.isVisibleLivePkIcon.get()
                    viewModelIsVisibleLivePkIconGet = viewModelIsVisibleLivePkIcon.get();
                }

                boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleLivePkIconGet = ViewDataBinding.safeUnbox(viewModelIsVisibleLivePkIconGet);
                if ((dirtyFlags & 0x340) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleLivePkIconGet) {
                        dirtyFlags |= 0x8000;
                    } else {
                        dirtyFlags |= 0x4000;
                    }
                }


                // pk flag ? @drawable/ic_home_fragment_live_pk : @drawable/ic_home_fragment_live
                viewModelIsVisibleLivePkIconDrawableRcHomeFragmentLiveViewIcHomeFragmentLiveViewIcHomeFragmentLivePk = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsVisibleLivePkIconGet) ? (cn.welbenix.mapgo.R.drawable.ic_home_fragment_live_pk) : (cn.welbenix.mapgo.R.drawable.ic_home_fragment_live));
            }
            if ((dirtyFlags & 0x380) != 0) {

                if (viewModel != null) {
                    // read ViewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                this.updateRegistration(7, viewModelAvatar);


                if (viewModelAvatar != null) {
                    // read ViewModel.avatar.get()
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
        }
        if ((dirtyFlags & 0x302) != 0) {
            TextViewBindingAdapter.setText(this.ivTitle, viewModelTitleGet);
        }
        // The whole row gets the click listener, and only on a full refresh (0x200). A new view
        // model needs no new listener because the click reads mViewModel when it happens.
        if ((dirtyFlags & 0x200) != 0) {

            this.rootLayout.setOnClickListener(mCallback99);
        }
        if ((dirtyFlags & 0x320) != 0) {
            ViewBindingAdapter.setImage(this.ivImage, viewModelImageGet, (Drawable) null, (Drawable) null);
        }
        // ivLiveIcon is driven by two fields. isVisibleLiveIcon decides whether it shows, and
        // isVisibleLivePkIcon only picks its drawable. A PK change alone (0x40) swaps the image
        // but never reveals a hidden icon.
        if ((dirtyFlags & 0x308) != 0) {
            this.ivLiveIcon.setVisibility(viewModelIsVisibleLiveIconViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x340) != 0) {
            ViewBindingAdapter.setSrc(this.ivLiveIcon, viewModelIsVisibleLivePkIconDrawableRcHomeFragmentLiveViewIcHomeFragmentLiveViewIcHomeFragmentLivePk);
        }
        if ((dirtyFlags & 0x301) != 0) {
            this.tvStarCrow.setVisibility(viewModelIsVisibleStarCrowIconViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x380) != 0) {
            ViewBindingAdapter.setImage(this.ivAvatar, viewModelAvatarGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x304) != 0) {
            TextViewBindingAdapter.setText(this.tvNickname, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0x310) != 0) {
            TextViewBindingAdapter.setText(this.tvSentiment, viewModelViewNumGet);
        }
    }


    /**
     * Every click on the row lands here. sourceId is always 1, the only callback, so it is not
     * checked. With no view model set, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LiveListVM viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.itemClick();
        }
    }
}
