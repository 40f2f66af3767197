/*
 * Binds one game item to a HomeFragmentGeInsideListVM. The root ConstraintLayout takes clicks, one
 * ImageView shows the game icon, and a second ImageView shows a new-or-hot badge and is shown or
 * hidden. Two TextViews show the game name and introduction. Five observable fields are watched in
 * slots 0 to 4; a field change, setViewModel or invalidateAll sets a bit in mDirtyFlags, and
 * executeBindings rereads only the affected fields and updates only their views. Root clicks go
 * through mCallback50 to _internalCallbackOnClick, which calls itemClick on the current model, and
 * the static inflate and bind methods create instances.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter;
import cn.welbenix.mapgo.BR;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.home.HomeFragmentGeInsideListVM;

/**
 * Acts as the Listener for its single OnClickListener, which forwards root clicks with source id 1
 * to _internalCallbackOnClick.
 */
public class ItemHomepageGameBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both null: the layout has no included layouts and no views gathered by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Game icon at binding index 1, filled through the base ViewBindingAdapter.setImage.
     */
    @NonNull
    public final android.widget.ImageView ivGameImage;
    /**
     * Root at index 0; it carries the item click listener.
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Badge at index 2: its drawable follows isNew and its visibility follows isShow, as two
     * separate updates on the same view.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Game name text at index 3, fed from gameNameField.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Introduction text at index 4, fed from gameIntroduceField.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * May be null; then the icon and both texts receive null, the badge gets the hot drawable and
     * is GONE, and clicks are ignored.
     */
    @Nullable
    private HomeFragmentGeInsideListVM mViewModel;
    /**
     * Created once in the constructor and attached to the root only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    /**
     * Bits: 0x1 isNew, 0x2 gameIconField, 0x4 isShow, 0x8 gameIntroduceField, 0x10 gameNameField,
     * 0x20 model replaced, 0x40 full rebind. It starts at -1 until the constructor's invalidateAll
     * sets 0x40; read and write it only under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public ItemHomepageGameBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, one per watched field, numbered as in onFieldChange.
        super(bindingComponent, root, 5);
        // Gathers the five tagged views; indexes 0 to 4 match the assignments below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivGameImage = (android.widget.ImageView) bindings[1];
        this.ivGameImage.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Links this binding to the root view so the binding can be looked up from it.
        setRootTag(root);
        // listeners
        mCallback50 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Queues the first full bind, which also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone selects every view update, so any earlier bits are simply replaced.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5, the view-model variable, is accepted; false for any other id tells the caller
        // nothing was set.
        if (5 == variableId) {
            setViewModel((HomeFragmentGeInsideListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable HomeFragmentGeInsideListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every per-field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model
            // has all five fields reread and all five registrations moved.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public HomeFragmentGeInsideListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones passed to updateRegistration in executeBindings; an unknown
        // slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsNew((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelGameIconField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShow((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelGameIntroduceField((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelGameNameField((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsNew(ObservableField<Boolean> ViewModelIsNew, int fieldId) {
        // Only BR._all, which ObservableField.set reports, sets the bit; returning true makes the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameIconField(ObservableField<String> ViewModelGameIconField, int fieldId) {
        // Icon changes set 0x2 by the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShow(ObservableField<Boolean> ViewModelIsShow, int fieldId) {
        // isShow changes set 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameIntroduceField(ObservableField<String> ViewModelGameIntroduceField, int fieldId) {
        // Introduction changes set 0x8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameNameField(ObservableField<String> ViewModelGameNameField, int fieldId) {
        // Name changes set 0x10.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change arriving during the
            // update sets new bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsNewGet = null;
        java.lang.String viewModelGameIconFieldGet = null;
        android.graphics.drawable.Drawable viewModelIsNewGetViewModelIsNewView1DrawableDrawableHomepageGameNewIc = null;
        java.lang.String viewModelGameNameFieldGet = null;
        java.lang.Boolean viewModelIsShowGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsShowGet = false;
        HomeFragmentGeInsideListVM viewModel = mViewModel;
        java.lang.String viewModelGameIntroduceFieldGet = null;
        int viewModelIsShowViewVISIBLEViewGONE = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelIsNewGet = false;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsNew = null;
        android.databinding.ObservableField<java.lang.String> viewModelGameIconField = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShow = null;
        android.databinding.ObservableField<java.lang.String> viewModelGameIntroduceField = null;
        android.databinding.ObservableField<java.lang.String> viewModelGameNameField = null;

        // 0x7f covers all seven bits that can be pending; with none set, every read below is
        // skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is isNew changed, model replaced or full rebind.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isNew
                    viewModelIsNew = viewModel.isNew;
                }
                // Points slot 0 at the current isNew field, or clears it when there is none, so an
                // old model's field no longer triggers rebinds.
                updateRegistration(0, viewModelIsNew);


                // safeUnbox turns a null value into false. Example: isNew holding true picks
                // ic_homepage_game_new; false, null or no model picks ic_homepage_game_hot.
                if (viewModelIsNew != null) {
                    // read viewModel.isNew.get()
                    viewModelIsNewGet = viewModelIsNew.get();
                }

                // read androidDatabindingViewDataBindingSafeUnbox(viewModel.isNew.get())
                androidDatabindingViewDataBindingSafeUnboxViewModelIsNewGet = ViewDataBinding.safeUnbox(viewModelIsNewGet);
            if((dirtyFlags & 0x61L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelIsNewGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read androidDatabindingViewDataBindingSafeUnbox(viewModel.isNew.get()) ? @drawable/ic_homepage_game_new : @drawable/ic_homepage_game_hot
                viewModelIsNewGetViewModelIsNewView1DrawableDrawableHomepageGameNewIc = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsNewGet) ? (getDrawableFromResource(mboundView2, R.drawable.ic_homepage_game_new)) : (getDrawableFromResource(mboundView2, R.drawable.ic_homepage_game_hot)));
            }
            // 0x62 is icon, model or full; the icon string stays null when the model or field is
            // missing.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gameIconField
                    viewModelGameIconField = viewModel.gameIconField;
                }
                updateRegistration(1, viewModelGameIconField);


                if (viewModelGameIconField != null) {
                    // read viewModel.gameIconField.get()
                    viewModelGameIconFieldGet = viewModelGameIconField.get();
                }
            }
            // 0x64 is isShow, model or full. Example: isShow true gives VISIBLE; false, null or no
            // model gives GONE.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShow
                    viewModelIsShow = viewModel.isShow;
                }
                updateRegistration(2, viewModelIsShow);


                if (viewModelIsShow != null) {
                    // read viewModel.isShow.get()
                    viewModelIsShowGet = viewModelIsShow.get();
                }

                // read androidDatabindingViewDataBindingSafeUnbox(viewModel.isShow.get())
                androidDatabindingViewDataBindingSafeUnboxViewModelIsShowGet = ViewDataBinding.safeUnbox(viewModelIsShowGet);
            if((dirtyFlags & 0x64L) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxViewModelIsShowGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read androidDatabindingViewDataBindingSafeUnbox(viewModel.isShow.get()) ? View.VISIBLE : View.GONE
                viewModelIsShowViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxViewModelIsShowGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x68 is introduction, model or full.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gameIntroduceField
                    viewModelGameIntroduceField = viewModel.gameIntroduceField;
                }
                updateRegistration(3, viewModelGameIntroduceField);


                if (viewModelGameIntroduceField != null) {
                    // read viewModel.gameIntroduceField.get()
                    viewModelGameIntroduceFieldGet = viewModelGameIntroduceField.get();
                }
            }
            // 0x70 is name, model or full.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.gameNameField
                    viewModelGameNameField = viewModel.gameNameField;
                }
                updateRegistration(4, viewModelGameNameField);


                if (viewModelGameNameField != null) {
                    // read viewModel.gameNameField.get()
                    viewModelGameNameFieldGet = viewModelGameNameField.get();
                }
            }
        }
        // Attached only on a full rebind; the callback reads mViewModel when clicked, so replacing
        // the model needs no new listener.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Passes the icon string with two null drawables to the base adapter.
            ViewBindingAdapter.setImage(this.ivGameImage, viewModelGameIconFieldGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Applies the new-or-hot badge chosen above.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIsNewGetViewModelIsNewView1DrawableDrawableHomepageGameNewIc);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Visibility is applied apart from the drawable, so a hidden badge still gets its
            // drawable updated when isNew changes.
            this.mboundView2.setVisibility(viewModelIsShowViewVISIBLEViewGONE);
        }
        // The name and introduction texts update independently, each only when its own bit, the
        // model bit or the full bit is set.
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelGameNameFieldGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelGameIntroduceFieldGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        HomeFragmentGeInsideListVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // No model, no action: a click before setViewModel, or after it was set to null, is
        // dropped.
        if (viewModelJavaLangObjectNull) {




            viewModel.itemClick();
        }
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomepageGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomepageGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_homepage_game, attaches it to root if asked, and returns
        // the matching binding.
        return (cn.welbenix.mapgo.databinding.ItemHomepageGameBinding)DataBindingUtil.<ItemHomepageGameBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_homepage_game, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomepageGameBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomepageGameBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks and wraps the result through bind.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_homepage_game, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomepageGameBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.mapgo.databinding.ItemHomepageGameBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not layout/item_homepage_game_0, the root tag of this
        // layout, with a RuntimeException naming the tag it had.
        if (!"layout/item_homepage_game_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction also queues the first full bind.
        return new cn.welbenix.mapgo.databinding.ItemHomepageGameBinding(bindingComponent, view);
    }
}
