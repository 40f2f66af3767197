/*
 * Binds the fragment_flashchat_videodetails layout to a FlashChatVideoDetailsFragmentVM. It holds
 * the layout's root frame, two video views and one image. The image is hidden while the view
 * model's isPlay flag is true, and a click on it calls the view model's resume(). Changes arrive
 * through setViewModel or through the watched isPlay ObservableBoolean; each sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later clears those bits and updates only the
 * views they affect, and the static inflate and bind methods create the binding.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.component.videoplayer.media.IjkVideoView;
import cn.welbenix.mapgo.vm.fragment.flashchat.FlashChatVideoDetailsFragmentVM;

public class FragmentFlashchatVideodetailsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id, each mapped to its slot in the bindings array; slots 0 and
        // 1, the root and the image, are found by layout tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.ijk_video_view, 3);
    }
    // views
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final IjkVideoView ijkVideoView;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    public final VideoView videoView;
    // variables
    @Nullable
    private FlashChatVideoDetailsFragmentVM mViewModel;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener callback0;

    public FragmentFlashchatVideodetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable fields this binding listens to; only local field 0,
        // the isPlay flag, is used.
        super(bindingComponent, root, 1);
        // Fills a 4-slot array with the root and its child views so the constructor can cast each
        // slot to its view type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.flRoot = (FrameLayout) bindings[0];
        // After mapping, the binding tags on the root and the image are reset to null.
        this.flRoot.setTag(null);
        this.ijkVideoView = (IjkVideoView) bindings[3];
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.videoView = (VideoView) bindings[2];
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        callback0 = new OnClickListener(this, 1);
        // Marks the bindings dirty so the first executeBindings sets both the image visibility and
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone refreshes everything, because visibility is tested against 0x7 and
                // the click listener against 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 goes to setViewModel; any other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((FlashChatVideoDetailsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FlashChatVideoDetailsFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced, so executeBindings re-reads isPlay from
            // the new model and moves its change registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FlashChatVideoDetailsFragmentVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPlay((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPlay(ObservableBoolean ViewModelIsPlay, int fieldId) {
        // Only fieldId 0 from the isPlay observable sets bit 0x1; returning true has the base
        // class schedule a rebind, and false ignores the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean viewModelIsPlayGet = false;
        FlashChatVideoDetailsFragmentVM viewModel = mViewModel;
        int viewModelIsPlayViewGONEViewVISIBLE = 0;
        android.databinding.ObservableBoolean viewModelIsPlay = null;

        // Any of bits 0x1, 0x2 or 0x4 recomputes visibility; with a null view model or a null
        // isPlay the flag reads false and the image stays VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPlay
                    viewModelIsPlay = viewModel.isPlay;
                }
                // Registers for changes on the current isPlay observable, or drops the old
                // registration when it is null; this registration is what feeds onFieldChange.
                updateRegistration(0, viewModelIsPlay);

                if (viewModelIsPlay != null) {
                    // read viewModel.isPlay.get()
                    viewModelIsPlayGet = viewModelIsPlay.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsPlayGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.isPlay.get() ? View.GONE : View.VISIBLE
                viewModelIsPlayViewGONEViewVISIBLE = ((viewModelIsPlayGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setting isPlay to true gives dirty bits 0x1, so 0x1 & 0x7 is non-zero and
            // the image becomes GONE, while 0x1 & 0x4 is zero and the click listener is left as it
            // is.
            this.mboundView1.setVisibility(viewModelIsPlayViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on the first pass and
            // after invalidateAll.
            this.mboundView1.setOnClickListener(callback0);
        }
    }

    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Handles clicks on the image without checking the source id; a click does nothing while
        // no view model is set.
        FlashChatVideoDetailsFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.resume();
        }
    }

    @NonNull
    public static FragmentFlashchatVideodetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFlashchatVideodetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which places the layout in root when attachToRoot is
        // true and returns its binding.
        return DataBindingUtil.<FragmentFlashchatVideodetailsBinding>inflate(inflater, R.layout.fragment_flashchat_videodetails, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentFlashchatVideodetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFlashchatVideodetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the result directly.
        return bind(inflater.inflate(R.layout.fragment_flashchat_videodetails, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFlashchatVideodetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFlashchatVideodetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout and reports the tag that view actually
        // carries.
        if (!"layout/fragment_flashchat_videodetails_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFlashchatVideodetailsBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isPlay
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.isPlay.get() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.isPlay.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
