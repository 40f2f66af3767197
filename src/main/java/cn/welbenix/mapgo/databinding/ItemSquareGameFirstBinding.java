/*
 * Binds one list item layout, a root RelativeLayout holding two images and two text views, to a
 * SquareGameListVM. Changes arrive as bits in mDirtyFlags: invalidateAll sets the full-refresh
 * bit, setViewModel sets the view-model bit, and each of the four observed ObservableField strings
 * sets its own bit through onFieldChange. executeBindings takes and clears those bits under the
 * lock, then rereads and re-registers only the fields whose bits demand it. After that it pushes
 * the values into the views. A click on the root layout goes through _internalCallbackOnClick to
 * the view model's gotoGame.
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

public class ItemSquareGameFirstBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ImageView ivSquareGameIcon;
    @NonNull
    public final ImageView ivSquareGameMain;
    /**
     * Created once in the constructor with source id 1 and attached to the root layout on a full
     * refresh. It reads mViewModel only when clicked.
     */
    @Nullable
    private final View.OnClickListener mCallback;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvGameIntroduce;
    @NonNull
    public final TextView tvSquareGameName;
    // variables
    @Nullable
    private SquareGameListVM mViewModel;
    // status bit map
    private long mDirtyFlags = -1L;

    public ItemSquareGameFirstBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots, matching the localFieldId values 0 to 3 used in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // Collects the 5 tagged views of the layout into an array whose indexes 0 to 4 are read
        // below. Each view's tag is then cleared once it is captured.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivSquareGameIcon = (ImageView) bindings[2];
        this.ivSquareGameIcon.setTag(null);
        this.ivSquareGameMain = (ImageView) bindings[1];
        this.ivSquareGameMain.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGameIntroduce = (TextView) bindings[4];
        this.tvGameIntroduce.setTag(null);
        this.tvSquareGameName = (TextView) bindings[3];
        this.tvSquareGameName.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives. It has a single case, so it
        // ignores the id.
        mCallback = new OnClickListener(this, 1);
        // Queues the first full bind, so the views are filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet one bit is enough. 0x20 is part of every mask
                // tested in executeBindings (0x31, 0x32, 0x34, 0x38 and 0x20), so every view and
                // the click listener get refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, whether from a field change, a new view model or a full refresh,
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
        // Id 5 is the same id sent by notifyPropertyChanged in setViewModel. Any other id leaves
        // state untouched and returns false.
        if (5 == variableId) {
            setViewModel((SquareGameListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SquareGameListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in all four field masks, so a new view model causes its four fields to be
            // reread and re-registered. It does not re-set the click listener, because 0x20 is not
            // added.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SquareGameListVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the first argument given to updateRegistration in executeBindings. An
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIconUrl((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelGameIntroduce((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelGameName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImgUrl(ObservableField<String> ViewModelImgUrl, int fieldId) {
        // A field id of 0 signals a change of the whole ObservableField value. Returning true asks
        // the base class to schedule a rebind, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconUrl(ObservableField<String> ViewModelIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
        }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameIntroduce(ObservableField<String> ViewModelGameIntroduce, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGameName(ObservableField<String> ViewModelGameName, int fieldId) {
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
        // The flags are copied and zeroed in one locked step. A change that arrives while the
        // views are being updated then sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImgUrlGet = null;
        java.lang.String viewModelIconUrlGet = null;
        java.lang.String viewModelGameIntroduceGet = null;
        cn.welbenix.mapgo.vm.activity.SquareGameListVM viewModel = mViewModel;
        java.lang.String viewModelGameNameGet = null;
        ObservableField<String> viewModelImgUrl = null;
        ObservableField<String> viewModelIconUrl = null;
        ObservableField<String> viewModelGameIntroduce = null;
        ObservableField<String> viewModelGameName = null;

        // 0x3f covers all six flags. With no bit set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x3fL) != 0) {
            // For example, if only icon_url changed, dirtyFlags is 0x2. 0x31 & 0x2 is 0, so the
            // main image is skipped, while 0x32 & 0x2 is 0x2, so the icon is reread.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.img_url
                    viewModelImgUrl = viewModel.img_url;
                }
                // Moves the change listener in slot 0 to the current field. With a null view model
                // the field is null, so the slot ends up with no observed object.
                updateRegistration(0, viewModelImgUrl);
                if (viewModelImgUrl != null) {
                    viewModelImgUrlGet = viewModelImgUrl.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon_url
                    viewModelIconUrl = viewModel.icon_url;
                }
                updateRegistration(1, viewModelIconUrl);
                if (viewModelIconUrl != null) {
                    viewModelIconUrlGet = viewModelIconUrl.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.game_introduce
                    viewModelGameIntroduce = viewModel.game_introduce;
                }
                updateRegistration(2, viewModelGameIntroduce);
                if (viewModelGameIntroduce != null) {
                    viewModelGameIntroduceGet = viewModelGameIntroduce.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.game_name
                    viewModelGameName = viewModel.game_name;
                }
                updateRegistration(3, viewModelGameName);
                if (viewModelGameName != null) {
                    viewModelGameNameGet = viewModelGameName.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The icon gets the string read above, which is null when the view model or its field
            // is null, and no placeholder drawable.
            ViewBindingAdapter.setRoundImage(this.ivSquareGameIcon, viewModelIconUrlGet, (Drawable)null, (int)12, (int)0, (int)(0.0f));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ViewBindingAdapter.setRoundImage(this.ivSquareGameMain, viewModelImgUrlGet, (Drawable)null, (int)12, (int)0, (int)(0.0f));
        }
        // Set only on a full refresh. The listener looks up mViewModel at click time, so swapping
        // view models needs no re-set.
        if ((dirtyFlags & 0x20L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Also runs with a null string when the view model is absent, so the text view is
            // updated with null.
            TextViewBindingAdapter.setText(this.tvGameIntroduce, viewModelGameIntroduceGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tvSquareGameName, viewModelGameNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.mapgo.vm.activity.SquareGameListVM viewModel = mViewModel;



        // mViewModel was copied into a local first, so a concurrent setViewModel(null) cannot turn
        // it null between this check and the call. Clicks with no view model do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.gotoGame();
        }
    }
    @NonNull
    public static ItemSquareGameFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the globally configured DataBindingComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareGameFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the item layout and builds this binding class for it.
        return (ItemSquareGameFirstBinding)DataBindingUtil.<ItemSquareGameFirstBinding>inflate(inflater, R.layout.item_square_game_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSquareGameFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareGameFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check and
        // construction as bind.
        return bind(inflater.inflate(R.layout.item_square_game_first, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSquareGameFirstBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSquareGameFirstBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other view, or one whose tag
        // was already cleared by an earlier binding, fails here.
        if (!"layout/item_square_game_first_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSquareGameFirstBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.img_url
        flag 1 (0x2L): viewModel.icon_url
        flag 2 (0x4L): viewModel.game_introduce
        flag 3 (0x8L): viewModel.game_name
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
