/*
 * Binds a flash-chat list row to a FlashChatListVM, driving seven observable fields into a card,
 * an image from picField, a tag TextView, a SupCircleImageView and a name TextView. The tag view
 * is shown or hidden by isShowTag. The SupCircleImageView is fed both by the flags
 * isShowAvatarIcon, isGF and isTutor and by urlField. Each field has a listener slot and a dirty
 * bit, and a change notification sets the bit and requests a rebind. executeBindings rereads only
 * the groups whose bits are set, or all of them after setViewModel or invalidateAll. Clicking the
 * card calls the model's clickItem, and nothing happens while no model is set.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.flashchat.FlashChatListVM;

/**
 * Implements the click Listener so that mCallback327 can route card clicks back into
 * _internalCallbackOnClick.
 */
public class ItemFlashchatBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final CardView cardview;
    @Nullable
    private final View.OnClickListener mCallback327;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final SupCircleImageView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Bit layout: 0x1 isShowTag, 0x2 urlField, 0x4 isGF, 0x8 isShowAvatarIcon, 0x10 isTutor, 0x20
     * nameField, 0x40 picField, 0x80 view model replaced, 0x100 full invalidate. It starts with
     * every bit set until the constructor's invalidateAll replaces it with 0x100. It is accessed
     * only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private FlashChatListVM mViewModel;

    public ItemFlashchatBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 listener slots, matching registration ids 0 to 6 in executeBindings and onFieldChange.
        super(bindingComponent, root, 7);
        // Six bound views at indices 0 to 5; each cast below assumes the layout placed that view
        // type at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        cardview = (CardView) bindings[1];
        cardview.setTag((Object) null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag((Object) null);
        mboundView2 = (ImageView) bindings[2];
        mboundView2.setTag((Object) null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag((Object) null);
        mboundView4 = (SupCircleImageView) bindings[4];
        mboundView4.setTag((Object) null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag((Object) null);
        // Records this binding on the root view so that DataBindingUtil can retrieve it from the
        // view later.
        setRootTag(root);

        // The single click callback, with source id 1, which is why the click handler ignores
        // sourceId.
        mCallback327 = new OnClickListener(this, 1);
        // Sets the full-invalidate bit and schedules the first pass, which attaches the card's
        // click listener.
        invalidateAll();
    }

    @NonNull
    public static ItemFlashchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFlashchatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemFlashchatBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_flashchat, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemFlashchatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFlashchatBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so that the layout tag is checked.
        return bind(inflater.inflate(R.layout.item_flashchat, null, false), bindingComponent);
    }

    @NonNull
    public static ItemFlashchatBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemFlashchatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from item_flashchat carries this tag. Any other view, including one
        // with a null tag, throws instead of being cast into the wrong fields.
        if (!"layout/item_flashchat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemFlashchatBinding(bindingComponent, view);
    }

    private boolean onChangeViewModelIsGF(ObservableBoolean ObservableBoolean, int fieldId) {
        // fieldId 0 is the whole-value notification sent by ObservableBoolean.set. Other ids
        // return false and do not trigger a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowAvatarIcon(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowTag(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTutor(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameField(ObservableField<String> ObservableField, int fieldId) {
        // Same pattern as the flag handlers above: a whole-value change to the name sets bit 0x20.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPicField(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelUrlField(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot of the bits and clears them under the lock, so a change during this
            // pass sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelIsShowTag = null;
        // These defaults are what the views get with no view model. For example, isShowTag reads
        // as false, so the tag view becomes GONE.
        boolean viewModelIsShowTagGet = false;
        int viewModelIsShowTagViewVISIBLEViewGONE = 0;
        java.lang.String viewModelUrlFieldGet = null;
        java.lang.String viewModelNameFieldGet = null;
        android.databinding.ObservableBoolean viewModelIsGF = null;
        android.databinding.ObservableField<java.lang.String> viewModelUrlField = null;
        android.databinding.ObservableField<java.lang.String> viewModelNameField = null;
        android.databinding.ObservableBoolean viewModelIsTutor = null;
        android.databinding.ObservableBoolean viewModelIsShowAvatarIcon = null;
        java.lang.String viewModelPicFieldGet = null;
        boolean viewModelIsGFGet = false;
        boolean viewModelIsTutorGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelPicField = null;
        boolean viewModelIsShowAvatarIconGet = false;
        cn.welbenix.mapgo.vm.list.flashchat.FlashChatListVM viewModel = mViewModel;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is isShowTag's bit plus 0x80 and 0x100. A change to urlField alone (0x2) skips
            // this block, because 0x2 & 0x181 is 0.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowTag
                    viewModelIsShowTag = viewModel.isShowTag;
                }
                updateRegistration(0, viewModelIsShowTag);


                if (viewModelIsShowTag != null) {
                    // read viewModel.isShowTag.get()
                    viewModelIsShowTagGet = viewModelIsShowTag.get();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModelIsShowTagGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                // read viewModel.isShowTag.get() ? View.VISIBLE : View.GONE
                viewModelIsShowTagViewVISIBLEViewGONE = viewModelIsShowTagGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.urlField
                    viewModelUrlField = viewModel.urlField;
                }
                updateRegistration(1, viewModelUrlField);


                if (viewModelUrlField != null) {
                    // read viewModel.urlField.get()
                    viewModelUrlFieldGet = viewModelUrlField.get();
                }
            }
            // The three flags share one block because they feed a single adapter call. Example: an
            // isGF change sets 0x4, 0x4 & 0x19c is nonzero, and all three flags are reread so
            // setIsShow receives current values of each.
            if ((dirtyFlags & 0x19cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isGF
                    viewModelIsGF = viewModel.isGF;
                    // read viewModel.isShowAvatarIcon
                    viewModelIsShowAvatarIcon = viewModel.isShowAvatarIcon;
                    // read viewModel.isTutor
                    viewModelIsTutor = viewModel.isTutor;
                }
                // Registers slots 2, 3 and 4 together; passing null for any of them unregisters
                // that slot.
                updateRegistration(2, viewModelIsGF);
                updateRegistration(3, viewModelIsShowAvatarIcon);
                updateRegistration(4, viewModelIsTutor);


                if (viewModelIsGF != null) {
                    // read viewModel.isGF.get()
                    viewModelIsGFGet = viewModelIsGF.get();
                }
                if (viewModelIsShowAvatarIcon != null) {
                    // read viewModel.isShowAvatarIcon.get()
                    viewModelIsShowAvatarIconGet = viewModelIsShowAvatarIcon.get();
                }
                if (viewModelIsTutor != null) {
                    // read viewModel.isTutor.get()
                    viewModelIsTutorGet = viewModelIsTutor.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameField
                    viewModelNameField = viewModel.nameField;
                }
                updateRegistration(5, viewModelNameField);


                if (viewModelNameField != null) {
                    // read viewModel.nameField.get()
                    viewModelNameFieldGet = viewModelNameField.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.picField
                    viewModelPicField = viewModel.picField;
                }
                updateRegistration(6, viewModelPicField);


                if (viewModelPicField != null) {
                    // read viewModel.picField.get()
                    viewModelPicFieldGet = viewModelPicField.get();
                }
            }
        }
        // The callback object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.cardview.setOnClickListener(mCallback327);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Runs with a null URL when there is no view model, passing a null drawable as the
            // third argument.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.mboundView2, viewModelPicFieldGet, (Drawable) null, 1, 0, 0);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Uses the value computed in the 0x181 block above; that block and this call use the
            // same mask, so the value is always fresh here.
            this.mboundView3.setVisibility(viewModelIsShowTagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19cL) != 0) {

            // setIsShow and the setImage call below both act on mboundView4. When both groups are
            // dirty, as in a full pass, setIsShow runs first.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.mboundView4, viewModelIsShowAvatarIconGet, 0, 0, viewModelIsGFGet, viewModelIsTutorGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // Runs only when urlField, the view model or a full invalidation is dirty; a flag
            // change alone does not reload the image.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.mboundView4, viewModelUrlFieldGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNameFieldGet);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment. 0x100 alone selects every block because each field mask and 0x1ff
            // contain it.
            mDirtyFlags = 0x100;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any field
            // change or setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the id also passed to notifyPropertyChanged. Other ids
        // return false, and a wrong object type throws ClassCastException.
        if (5 == variableId) {
            setViewModel((FlashChatListVM) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 isShowTag, 1 urlField, 2 isGF, 3
        // isShowAvatarIcon, 4 isTutor, 5 nameField, 6 picField.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowTag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelUrlField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelIsGF((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIsShowAvatarIcon((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsTutor((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelNameField((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelPicField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.list.flashchat.FlashChatListVM viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A click while no view model is set does nothing.
            viewModel.clickItem();
        }
    }

    @Nullable
    public FlashChatListVM getViewModel() {
        return mViewModel;
    }

    public void setViewModel(@Nullable FlashChatListVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x80 is in every field mask, so the next pass rereads all seven fields from the new
            // model and moves every registration onto them.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        // Schedules executeBindings; the views are updated only when that pass runs.
        super.requestRebind();
    }
}
