/*
 * Shows one watched-history entry (an avatar, a name, a uid line, an online icon and a switch
 * icon), all driven by seven ObservableField members of a HistoryItemVM. Each observed field has a
 * local id from 0 to 6 and a dirty bit from 1 to 64; bit 128 marks a new view model and bit 256 a
 * full refresh. Field change callbacks and setViewModel only set bits and request a rebind.
 * executeBindings later takes and clears the bits, re-reads and re-registers just the fields whose
 * bits are set, and writes only the affected views. Taps on three views go through one callback
 * method that forwards to the view model by source id.
 */
package cn.welbenix.live.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.live.R;
import cn.welbenix.live.vm.listitem.HistoryItemVM;

public class ItemMywatchedBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivBtnSwitch;
    @NonNull
    public final ImageView ivOnline;
    @NonNull
    public final TextView tvName;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView uidView;
    /**
     * The three listeners are built once in the constructor and attached only on a full refresh;
     * each carries the source id that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final View.OnClickListener liveRoomClickListener;
    @Nullable
    private final View.OnClickListener switchClickListener;
    @Nullable
    private final View.OnClickListener userHomeClickListener;
    @Nullable
    private HistoryItemVM mViewModel;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * 256.
     */
    private long mDirtyFlags = -1L;

    public ItemMywatchedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the number of observable fields the base class can track, matching local ids 0
        // to 6 in onFieldChange and in the updateRegistration calls.
        super(bindingComponent, root, 7);
        // Six slots: the root at index 0 and five child views at 1 to 5. With no id map, views are
        // found by their data binding tags, which are cleared after mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivAvatar = (ImageView) bindings[1];
        this.ivAvatar.setTag(null);
        this.ivBtnSwitch = (ImageView) bindings[5];
        this.ivBtnSwitch.setTag(null);
        this.ivOnline = (ImageView) bindings[4];
        this.ivOnline.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uidView = (TextView) bindings[3];
        this.uidView.setTag(null);
        this.tvName = (TextView) bindings[2];
        this.tvName.setTag(null);
        this.setRootTag(root);
        // Source ids: 1 for the root (user home page), 2 for the online icon (live room) and 3 for
        // the switch icon.
        this.liveRoomClickListener = new OnClickListener(this, 2);
        this.switchClickListener = new OnClickListener(this, 3);
        this.userHomeClickListener = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @NonNull
    public static ItemMywatchedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMywatchedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMywatchedBinding) DataBindingUtil.inflate(inflater, cn.welbenix.mapgo.R.layout.item_mywatched, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMywatchedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMywatchedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_mywatched, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ItemMywatchedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMywatchedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_mywatched carries this tag; any other view, or one with a
        // null tag, throws.
        if (!"layout/item_mywatched_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemMywatchedBinding(bindingComponent, view);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 256 is part of every mask tested in executeBindings (385, 386, 388, 392, 400, 416,
            // 448), so a full refresh recomputes every view and also attaches the click listeners.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setViewModel((HistoryItemVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable HistoryItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 128 is also in every field mask, because each ObservableField must be read and
            // registered again from the new model; for example 400 = 256 + 128 + 16 for the switch
            // state.
            this.mDirtyFlags |= 128L;
        }

        // Id 5 is the same variable id setVariable accepts, so observers of this binding's
        // viewModel property are told it changed before the views are redrawn.
        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public HistoryItemVM getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id equals the index passed to updateRegistration for that field in
        // executeBindings, so this switch and those calls must stay in step.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelIsOnline((ObservableField) object, fieldId);
            case 1:
                return this.onChangeViewModelShowSwitch((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelUid((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelName((ObservableField) object, fieldId);
            case 4:
                return this.onChangeViewModelSwitchState((ObservableField) object, fieldId);
            case 5:
                return this.onChangeViewModelIsLiang((ObservableField) object, fieldId);
            case 6:
                return this.onChangeViewModelAvatar((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsOnline(ObservableField<Boolean> ViewModelIsOnline, int fieldId) {
        // Only fieldId 0, the whole-value notification an ObservableField sends, sets bit 1;
        // returning true makes the base class request a rebind, while false leaves the views as
        // they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelShowSwitch(ObservableField<Boolean> ViewModelShowSwitch, int fieldId) {
        // Bit 2 feeds mask 386, which recomputes only the switch icon's visibility.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelUid(ObservableField<String> ViewModelUid, int fieldId) {
        // Bit 4 feeds mask 388, which rewrites only the uid text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        // Bit 8 feeds mask 392. Traced alone, a name change gives dirty 8; 8 & 511 is nonzero, and
        // among the masks only 392 matches, so only tvName is rewritten.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelSwitchState(ObservableField<Boolean> ViewModelSwitchState, int fieldId) {
        // Bit 16 feeds mask 400, which picks the open or closed switch drawable.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelIsLiang(ObservableField<Boolean> ViewModelIsLiang, int fieldId) {
        // Bit 32 feeds mask 416, which sets both the uid badge and the uid text colour.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        // Bit 64 feeds mask 448, which reloads the avatar.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Copying and resetting under the lock means a change that arrives while views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int onlineVisibility = 0;
        int switchVisibility = 0;
        int uidTextColor = 0;
        Drawable switchDrawable = null;
        Drawable liangDrawable = null;
        String viewModelAvatar = null;
        HistoryItemVM viewModel = this.mViewModel;
        String viewModelUid = null;
        String viewModelName = null;
        // 511 covers all nine bits, 1 through 256; when none is set there is nothing to recompute.
        if ((dirtyFlags & 511L) != 0L) {
            if ((dirtyFlags & 385L) != 0L) {
                ObservableField<Boolean> isOnline = viewModel != null ? viewModel.isOnline : null;
                // Registers a listener on the current field under local id 0, replacing any
                // listener on a previous model's field; passing null when there is no model
                // removes it.
                this.updateRegistration(0, isOnline);
                // safeUnbox turns a null Boolean into false, so a missing model, missing field or
                // unset value hides the online icon.
                boolean online = ViewDataBinding.safeUnbox(isOnline != null ? isOnline.get() : null);
                if ((dirtyFlags & 385L) != 0L) {
                    if (online) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden icon also gives up its layout
                // space.
                onlineVisibility = online ? 0 : 8;
            }

            if ((dirtyFlags & 386L) != 0L) {
                ObservableField<Boolean> showSwitch = viewModel != null ? viewModel.showSwitch : null;
                this.updateRegistration(1, showSwitch);
                boolean viewModelShowSwitch = ViewDataBinding.safeUnbox(showSwitch != null ? showSwitch.get() : null);
                if ((dirtyFlags & 386L) != 0L) {
                    if (viewModelShowSwitch) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // The same visible-or-gone rule as the online icon, driven by showSwitch.
                switchVisibility = viewModelShowSwitch ? 0 : 8;
            }

            if ((dirtyFlags & 388L) != 0L) {
                ObservableField<String> uid = viewModel != null ? viewModel.uid : null;
                this.updateRegistration(2, uid);
                if (uid != null) {
                    viewModelUid = uid.get();
                }
            }

            if ((dirtyFlags & 392L) != 0L) {
                ObservableField<String> name = viewModel != null ? viewModel.name : null;
                this.updateRegistration(3, name);
                if (name != null) {
                    viewModelName = name.get();
                }
            }

            if ((dirtyFlags & 400L) != 0L) {
                ObservableField<Boolean> switchState = viewModel != null ? viewModel.switchState : null;
                this.updateRegistration(4, switchState);
                // A null switch state counts as false and shows the closed drawable.
                boolean viewModelSwitchState = ViewDataBinding.safeUnbox(switchState != null ? switchState.get() : null);
                if ((dirtyFlags & 400L) != 0L) {
                    if (viewModelSwitchState) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                ImageView switchView;
                int switchRes;
                if (viewModelSwitchState) {
                    switchView = this.ivBtnSwitch;
                    switchRes = R.drawable.ic_btn_switch_open;
                } else {
                    switchView = this.ivBtnSwitch;
                    switchRes = R.drawable.ic_btn_switch_close;
                }

                // The drawable is resolved against ivBtnSwitch's context and applied under the
                // same mask 400.
                switchDrawable = getDrawableFromResource(switchView, switchRes);
            }

            if ((dirtyFlags & 416L) != 0L) {
                ObservableField<Boolean> isLiang = viewModel != null ? viewModel.isLiang : null;
                this.updateRegistration(5, isLiang);
                boolean viewModelIsLiang = ViewDataBinding.safeUnbox(isLiang != null ? isLiang.get() : null);
                if ((dirtyFlags & 416L) != 0L) {
                    if (viewModelIsLiang) {
                        dirtyFlags |= 4096L | 262144L;
                    } else {
                        dirtyFlags |= 2048L | 131072L;
                    }
                }

                // With no badge the drawable is null, which clears a badge left from an earlier
                // true value.
                if (viewModelIsLiang) {
                    liangDrawable = getDrawableFromResource(this.uidView, cn.welbenix.mapgo.R.drawable.ic_user_liang);
                } else {
                    liangDrawable = null;
                }

                TextView colorView;
                int colorRes;
                if (viewModelIsLiang) {
                    colorView = this.uidView;
                    colorRes = cn.welbenix.mapgo.R.color.purple_884CB2;
                } else {
                    colorView = this.uidView;
                    colorRes = R.color.lightgray;
                }

                // The colour is resolved from the uid view's resources: purple when isLiang is
                // true, light gray otherwise, including when the model is absent.
                uidTextColor = getColorFromResource(colorView, colorRes);
            }

            if ((dirtyFlags & 448L) != 0L) {
                ObservableField<String> viewModelAvatar1 = viewModel != null ? viewModel.avatar : null;
                this.updateRegistration(6, viewModelAvatar1);
                if (viewModelAvatar1 != null) {
                    viewModelAvatar = viewModelAvatar1.get();
                }
            }
        }

        if ((dirtyFlags & 448L) != 0L) {
            // Runs on an avatar change, a new model or a full refresh; a null URL is passed to the
            // adapter along with a null placeholder.
            ViewBindingAdapter.setCircleImage(this.ivAvatar, viewModelAvatar, (Drawable) null);
        }

        if ((dirtyFlags & 256L) != 0L) {
            // The listeners never change, so they are attached only on a full refresh (bit 256)
            // and not on every field update.
            this.ivBtnSwitch.setOnClickListener(this.switchClickListener);
            this.ivOnline.setOnClickListener(this.liveRoomClickListener);
            this.rootLayout.setOnClickListener(this.userHomeClickListener);
        }

        if ((dirtyFlags & 400L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBtnSwitch, switchDrawable);
        }

        if ((dirtyFlags & 386L) != 0L) {
            this.ivBtnSwitch.setVisibility(switchVisibility);
        }

        if ((dirtyFlags & 385L) != 0L) {
            this.ivOnline.setVisibility(onlineVisibility);
        }

        if ((dirtyFlags & 416L) != 0L) {
            // The badge and the colour both come from isLiang, so they are written together under
            // mask 416.
            TextViewBindingAdapter.setDrawableLeft(this.uidView, liangDrawable);
            this.uidView.setTextColor(uidTextColor);
        }

        if ((dirtyFlags & 388L) != 0L) {
            // With no model or no uid field, viewModelUid stays null and that null is what setText
            // receives.
            TextViewBindingAdapter.setText(this.uidView, viewModelUid);
        }

        if ((dirtyFlags & 392L) != 0L) {
            TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }

    }

    /**
     * Called by the OnClickListener instances with their source id. mViewModel is read at tap
     * time, so a tap before any model is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        Object viewModel;
        boolean state = false;
        switch (sourceId) {
            case 1:
                viewModel = this.mViewModel;
                state = false;
                if (viewModel != null) {
                    state = true;
                }

                if (state) {
                    ((HistoryItemVM) viewModel).goUserHomePage();
                }
                break;
            case 2:
                viewModel = this.mViewModel;
                state = false;
                if (viewModel != null) {
                    state = true;
                }

                if (state) {
                    ((HistoryItemVM) viewModel).goLiveRoom();
                }
                break;
            case 3:
                viewModel = this.mViewModel;
                state = false;
                if (viewModel != null) {
                    state = true;
                }

                if (state) {
                    ((HistoryItemVM) viewModel).switchBtn();
                }
            default:
        }
    }
}
