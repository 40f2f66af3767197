/*
 * Binds one game list row to a SquareGameListVM, which supplies two rounded images from img_url
 * and icon_url, a name text and an introduction text. A click on the root row is routed to the
 * view model's gotoGame. Observable-field changes and setViewModel set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears the bits, re-subscribes to the affected
 * fields and pushes only the changed values into the views. The constructor builds the click
 * callback before invalidateAll, so the first pass can attach it.
 */
package cn.welbenix.mapgo.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.activity.SquareGameListVM;

public class ItemSquareGameBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created once in the constructor with source id 1; its clicks come back through
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback434;
    @NonNull
    public final ImageView ivSquareGameIcon;
    @NonNull
    public final ImageView ivSquareGameMain;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    public final TextView tvSquareGameName;
    @Nullable
    private SquareGameListVM mViewModel;
    /**
     * Bit 1 is img_url, 2 is icon_url, 4 is game_introduce, 8 is game_name, 16 is a new view model
     * and 32 is a full invalidation. Access is guarded by synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemSquareGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four listener slots, local ids 0 to 3, one for each observable string field of the view
        // model.
        super(bindingComponent, root, 4);
        this.mDirtyFlags = -1;
        // Five tagged views: [0] is the root layout, [1] is the main image, [2] is the icon, [3]
        // is the name and [4] is the introduction.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivSquareGameIcon = (ImageView) bindings[2];
        this.ivSquareGameIcon.setTag(null);
        this.ivSquareGameMain = (ImageView) bindings[1];
        this.ivSquareGameMain.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvSquareGameName = (TextView) bindings[3];
        this.tvSquareGameName.setTag(null);
        setRootTag(root);
        // This must come before invalidateAll, because the first executeBindings attaches this
        // listener on bit 32.
        this.mCallback434 = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is the only flag that attaches the click listener, and it is part of every
            // field mask.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 5 is the only one accepted; anything else returns false without touching the
        // view model.
        if (5 != variableId) {
            return false;
        }
        setViewModel((SquareGameListVM) variable);
        return true;
    }

    public void setViewModel(@Nullable SquareGameListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 is included in masks 49, 50, 52 and 56, so a new view model re-reads all four
            // fields.
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public SquareGameListVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * Slots match the updateRegistration calls in executeBindings: 0 is img_url, 1 is icon_url, 2
     * is game_introduce and 3 is game_name.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImgUrl((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelIconUrl((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelGameIntroduce((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelGameName((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelImgUrl(ObservableField<String> ObservableField, int fieldId) {
        // Only fieldId 0 counts as a value change; any other id leaves the flags alone and returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIconUrl(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelGameIntroduce(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelGameName(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    protected void executeBindings() {
        String gameNameText;
        ObservableField<String> viewModelGameName;
        String gameIntroduceText;
        String imgUrlText;
        String iconUrlText;
        ObservableField<String> viewModelGameIntroduce;
        ObservableField<String> viewModelIconUrl;
        ObservableField<String> viewModelImgUrl;
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared together under the lock, so a change racing
            // with this pass triggers a later pass rather than vanishing.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelGameIntroduceGet = null;
        String viewModelIconUrlGet = null;
        String viewModelImgUrlGet = null;
        String viewModelGameNameGet = null;
        SquareGameListVM viewModel = this.mViewModel;
        // 63 covers every bit. If nothing is set, all texts stay null and no view setter below
        // fires.
        if ((63 & dirtyFlags) != 0) {
            // 49 is 32+16+1. For example, a change to icon_url alone gives flags 2, which fails
            // 49, 52 and 56 and passes 50, so only the icon is reloaded.
            if ((49 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelImgUrl = viewModel.img_url;
                } else {
                    viewModelImgUrl = null;
                }
                // Passing null when the view model is absent unregisters slot 0, detaching the old
                // field's listener.
                updateRegistration(0, viewModelImgUrl);
                if (viewModelImgUrl != null) {
                    viewModelImgUrlGet = viewModelImgUrl.get();
                }
            }
            if ((50 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelIconUrl = viewModel.icon_url;
                } else {
                    viewModelIconUrl = null;
                }
                updateRegistration(1, viewModelIconUrl);
                if (viewModelIconUrl != null) {
                    viewModelIconUrlGet = viewModelIconUrl.get();
                }
            }
            if ((52 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelGameIntroduce = viewModel.game_introduce;
                } else {
                    viewModelGameIntroduce = null;
                }
                updateRegistration(2, viewModelGameIntroduce);
                if (viewModelGameIntroduce != null) {
                    viewModelGameIntroduceGet = viewModelGameIntroduce.get();
                }
            }
            if ((56 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelGameName = viewModel.game_name;
                } else {
                    viewModelGameName = null;
                }
                updateRegistration(3, viewModelGameName);
                if (viewModelGameName != null) {
                    viewModelGameNameGet = viewModelGameName.get();
                }
            }
            imgUrlText = viewModelImgUrlGet;
            iconUrlText = viewModelIconUrlGet;
            gameIntroduceText = viewModelGameIntroduceGet;
            gameNameText = viewModelGameNameGet;
        } else {
            gameNameText = null;
            gameIntroduceText = null;
            imgUrlText = null;
            iconUrlText = null;
        }
        if ((50 & dirtyFlags) != 0) {
            // Both images use the same adapter call with 12, 0, 0 and no placeholder drawable, and
            // differ only in their target view and URL.
            ViewBindingAdapter.setRoundImage(this.ivSquareGameIcon, iconUrlText, (Drawable) null, 12, 0, 0);
        }
        if ((49 & dirtyFlags) != 0) {
            ViewBindingAdapter.setRoundImage(this.ivSquareGameMain, imgUrlText, (Drawable) null, 12, 0, 0);
        }
        if ((32 & dirtyFlags) != 0) {
            // The listener is set only on a full invalidation. Swapping the view model does not
            // re-attach it, because the callback reads mViewModel at click time.
            this.mboundView0.setOnClickListener(this.mCallback434);
        }
        if ((52 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, gameIntroduceText);
        }
        if ((56 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.tvSquareGameName, gameNameText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {
        // The view model is read when the click happens, so a click before any view model is set
        // does nothing.
        SquareGameListVM viewModel = this.mViewModel;
        boolean viewModelNotNull = viewModel != null ? true : false;
        if (viewModelNotNull) {
            viewModel.gotoGame();
        }
    }

    @NonNull
    public static ItemSquareGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSquareGameBinding) DataBindingUtil.inflate(inflater, R.layout.item_square_game, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSquareGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent and then handed to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.item_square_game, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSquareGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSquareGameBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's tag causes a RuntimeException that includes
        // the actual tag.
        if ("layout/item_square_game_0".equals(view.getTag())) {
            return new ItemSquareGameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:"+view.getTag());
    }
}
