/*
 * Drives a sound-detail layout from a FlashChatSoundDetailsFragmentVM: the cover image, the time
 * text and a play/stop button. Three observable fields of the view model (timeField, isPlaying,
 * picUrlField) sit in slots 0 to 2. A change to one of them sets its own dirty bit, while a new
 * view model or a full invalidate sets a bit shared by all three. executeBindings uses masks so
 * that each view is rewritten only when its own field, the view model or the initial bind changed.
 * A tap on the play button goes through playClickListener to _internalCallbackOnClick, which calls
 * clickPlay on the view model that is current at that moment.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;
import cn.welbenix.mapgo.vm.fragment.flashchat.FlashChatSoundDetailsFragmentVM;

public class FragmentFlashchatSounddetailsBinding extends ViewDataBinding  implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * ivBlur and progressbar are located by id into slots 4 and 5; executeBindings never updates
     * them, so they are left for outside code to manage.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_blur, 4);
        sViewsWithIds.put(R.id.progressbar, 5);
    }
    // views
    @NonNull
    public final ImageView ivBlur;
    /**
     * ivPlay, ivCover and tvTime carry binding tags and are the views written to by
     * executeBindings.
     */
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView ivCover;
    @NonNull
    private final TextView tvTime;
    @NonNull
    public final ProgressBar progressbar;
    // variables
    @Nullable
    private FlashChatSoundDetailsFragmentVM mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener playClickListener;

    // 0x1: viewModel.timeField, 0x2: viewModel.isPlaying, 0x4: viewModel.picUrlField,
    // 0x8: viewModel, 0x10: initial binding
    private long mDirtyFlags = -1L;

    public FragmentFlashchatSounddetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observable slots, one each for timeField, isPlaying and picUrlField.
        super(bindingComponent, root, 3);
        // Six views are mapped: the root, the three tagged views in slots 1 to 3, and the two
        // id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBlur = (ImageView) bindings[4];
        this.ivPlay = (ImageView) bindings[2];
        this.ivPlay.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCover = (ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.progressbar = (ProgressBar) bindings[5];
        setRootTag(root);
        // listeners
        playClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x10 satisfies all three masks and the listener check, so the next
                // executeBindings rewrites every view and attaches the click listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit, including the initial 0x10, counts as pending.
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
        // Variable id 5 is the only one accepted; other ids return false and change nothing.
        if (5 == variableId) {
            setViewModel((FlashChatSoundDetailsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x8, which is part of every field mask, so the next pass re-reads all three fields and
     * re-registers their listeners on the new view model.
     */
    public void setViewModel(@Nullable FlashChatSoundDetailsFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FlashChatSoundDetailsFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number decides which field changed: 0 is the time text, 1 is the play state,
        // and 2 is the cover URL.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeField((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPlaying((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelPicUrlField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeField(ObservableField<java.lang.String> ViewModelTimeField, int fieldId) {
        // Only fieldId 0 counts as a change to the field's value and sets 0x1; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(ObservableBoolean ViewModelIsPlaying, int fieldId) {
        // A play-state change sets 0x2, which makes the next pass swap the button drawable and
        // nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPicUrlField(ObservableField<java.lang.String> ViewModelPicUrlField, int fieldId) {
        // A cover URL change sets 0x4, which makes the next pass reload only the cover image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a field change made while binding sets
        // new bits and is bound in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTimeFieldGet = null;
        Drawable ivPlayDrawable = null;
        java.lang.String viewModelPicUrlFieldGet = null;
        FlashChatSoundDetailsFragmentVM viewModel = mViewModel;
        // All outputs stay null or false when the view model is null, so the button then shows the
        // start icon and the text and cover receive null.
        boolean viewModelIsPlayingGet = false;

        // 0x1f covers every bit, so this block is skipped only when nothing changed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    ObservableField<java.lang.String> viewModelTimeField = null;
                    if (viewModel != null) {
                        // read viewModel.timeField
                        viewModelTimeField = viewModel.timeField;
                    }
                    // Re-registers slot 0 on the current timeField, or unregisters it when there
                    // is none, before reading its value.
                    updateRegistration(0, viewModelTimeField);
                    if (viewModelTimeField != null) {
                        viewModelTimeFieldGet = viewModelTimeField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    ObservableBoolean viewModelIsPlaying = null;
                    if (viewModel != null) {
                        // read viewModel.isPlaying
                        viewModelIsPlaying = viewModel.isPlaying;
                    }
                    // Listening is moved to the current isPlaying before it is read, so later
                    // toggles reach onChangeViewModelIsPlaying.
                    updateRegistration(1, viewModelIsPlaying);
                    if (viewModelIsPlaying != null) {
                        viewModelIsPlayingGet = viewModelIsPlaying.get();
                    }
                    if(viewModelIsPlayingGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                // stop icon while playing, start icon otherwise
                ivPlayDrawable = ((viewModelIsPlayingGet) ? (getDrawableFromResource(ivPlay, R.drawable.ic_stop_48)) : (getDrawableFromResource(ivPlay, R.drawable.ic_start_48)));
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    ObservableField<java.lang.String> viewModelPicUrlField = null;
                    if (viewModel != null) {
                        // read viewModel.picUrlField
                        viewModelPicUrlField = viewModel.picUrlField;
                    }
                    // Slot 2 follows the current picUrlField, so later URL changes set 0x4.
                    updateRegistration(2, viewModelPicUrlField);
                    if (viewModelPicUrlField != null) {
                        viewModelPicUrlFieldGet = viewModelPicUrlField.get();
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on the initial bind; the listener reads the view model on each click,
            // so it does not need to be re-attached when the view model changes.
            this.ivPlay.setOnClickListener(playClickListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivPlay, ivPlayDrawable);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Uses the project's round-image adapter with the current URL, a null drawable and
            // zero for the remaining arguments.
            ViewBindingAdapter.setRoundImage(this.ivCover, viewModelPicUrlFieldGet, (Drawable) null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvTime, viewModelTimeFieldGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        FlashChatSoundDetailsFragmentVM viewModel = mViewModel;
        // Reads mViewModel into a local once, so a concurrent setViewModel cannot turn it null
        // between the check and the call; a click with no view model does nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.clickPlay();
        }
    }

    @NonNull
    public static FragmentFlashchatSounddetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFlashchatSounddetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Creates the binding through DataBindingUtil, which may attach the view to root.
        return (FragmentFlashchatSounddetailsBinding)DataBindingUtil.<FragmentFlashchatSounddetailsBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.fragment_flashchat_sounddetails, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFlashchatSounddetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFlashchatSounddetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates a detached view and binds it directly.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.fragment_flashchat_sounddetails, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFlashchatSounddetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFlashchatSounddetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag marks a view inflated from this layout; any other view gets a RuntimeException
        // instead of a wrong binding.
        if (!"layout/fragment_flashchat_sounddetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFlashchatSounddetailsBinding(bindingComponent, view);
    }
}
