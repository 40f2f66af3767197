/*
 * Connects one music list row's views to a MusicListItemVM and sends the row's clicks back to it.
 * The constructor takes the views out of the inflated layout by index, creates three click
 * callbacks and marks the binding for a full bind. Changes to the view model's eight observables,
 * or a new view model, set bits in mDirtyFlags through onFieldChange and setViewModel.
 * executeBindings then takes and clears that mask under a lock, reads and re-registers only the
 * observables whose bits are set, and writes the matching views. The static inflate and bind
 * methods build instances, and bind checks the root view's tag first.
 */
package cn.welbenix.video.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.video.R;

public class ItemMusicBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are placed at indices 9 and 10 of the
        // array that mapBindings fills, after the bound views at 0 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_btn, 9);
        sViewsWithIds.put(R.id.divide, 10);
    }
    // views
    @NonNull
    public final android.view.View divide;
    @NonNull
    public final android.widget.FrameLayout flBtn;
    @NonNull
    public final android.widget.ImageView ivBtn;
    @NonNull
    public final android.widget.ImageView ivComfirm;
    @NonNull
    public final android.widget.ImageView ivLoading;
    /**
     * Root layout of the row; a click on it goes to viewModel.clickItem().
     */
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Visible when isShowComfirm is true, which is the opposite of ivComfirm; a click on it goes
     * to viewModel.clickComfirm().
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    public final android.widget.ProgressBar progressbar;
    @NonNull
    public final android.widget.TextView tvAuthor;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final cn.welbenix.video.widgets.MarqueeText tvTitle;
    // variables
    @Nullable
    private cn.welbenix.video.vm.list.MusicListItemVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback509;
    /**
     * Holds id 2; executeBindings sets it on ivComfirm, and a click calls viewModel.clickUse().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback510;
    /**
     * Holds id 3; executeBindings sets it on mboundView8, and a click calls
     * viewModel.clickComfirm().
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback511;
    // dirty bits: 0-7 observable fields, 8 viewModel, 9 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 8 passed to super reserves the observable slots 0 to 7 that updateRegistration and
     * onFieldChange use, and 11 is the number of entries mapBindings returns.
     */
    public ItemMusicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.divide = (android.view.View) bindings[10];
        this.flBtn = (android.widget.FrameLayout) bindings[9];
        this.ivBtn = (android.widget.ImageView) bindings[2];
        // Clears the layout tag that mapBindings used to find this view, so the view's tag is free
        // again after binding.
        this.ivBtn.setTag(null);
        this.ivComfirm = (android.widget.ImageView) bindings[7];
        this.ivComfirm.setTag(null);
        this.ivLoading = (android.widget.ImageView) bindings[3];
        this.ivLoading.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.progressbar = (android.widget.ProgressBar) bindings[1];
        this.progressbar.setTag(null);
        this.tvAuthor = (android.widget.TextView) bindings[6];
        this.tvAuthor.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[5];
        this.tvTime.setTag(null);
        this.tvTitle = (cn.welbenix.video.widgets.MarqueeText) bindings[4];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can find it later from that
        // view.
        setRootTag(root);
        // listeners
        mCallback509 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback510 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback511 = new android.databinding.generated.callback.OnClickListener(this, 3);
        // Resets the all-ones start value to only the full-rebind bit and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 9 is set, but every mask tested in executeBindings includes 0x200, so
                // all eight observables are read and registered again and the click listeners are
                // set again.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings to run later rather than binding views immediately.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the viewModel variable id, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id sets nothing and returns false.
        if (5 == variableId) {
            // Throws ClassCastException if the object is not a MusicListItemVM; null is accepted.
            setViewModel((cn.welbenix.video.vm.list.MusicListItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.video.vm.list.MusicListItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 8 is in the mask of every field block in executeBindings, so a new view model,
            // or null, re-reads every observable. With null, the texts are set to null, progress
            // to 0 and the flags to false.
            mDirtyFlags |= 0x100L;
        }
        // Tells anyone observing this binding that the variable with id 5 has changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.video.vm.list.MusicListItemVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration, and slot n
        // sets dirty bit 1 << n; for example, slot 4 (timeField) sets 0x10. Any other slot returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelProgressField((android.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowProgress((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelAuthorField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTimeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsPlaying((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelTitleField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowComfirm((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShowLoading(android.databinding.ObservableBoolean ViewModelIsShowLoading, int fieldId) {
        // ObservableBoolean and ObservableField report a set() with fieldId 0. Returning true
        // tells the base class that the binding must be run again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressField(android.databinding.ObservableField<java.lang.Integer> ViewModelProgressField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowProgress(android.databinding.ObservableBoolean ViewModelIsShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAuthorField(android.databinding.ObservableField<java.lang.String> ViewModelAuthorField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeField(android.databinding.ObservableField<java.lang.String> ViewModelTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(android.databinding.ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleField(android.databinding.ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowComfirm(android.databinding.ObservableBoolean ViewModelIsShowComfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the same lock the change handlers use, so a change
        // that arrives while views are being written sets a new bit and causes another pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsShowLoadingViewGONEViewVISIBLE = 0;
        int viewModelIsShowLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowLoadingGet = false;
        java.lang.Integer viewModelProgressFieldGet = null;
        int viewModelIsShowProgressViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowProgressGet = false;
        java.lang.String viewModelAuthorFieldGet = null;
        java.lang.String viewModelTimeFieldGet = null;
        boolean viewModelIsPlayingGet = false;
        android.graphics.drawable.Drawable viewModelIsPlayingIvBtnAndroidDrawableIcMusicPauseIvBtnAndroidDrawableIcMusicPlay = null;
        java.lang.String viewModelTitleFieldGet = null;
        int viewModelIsShowComfirmViewGONEViewVISIBLE = 0;
        int viewModelIsShowComfirmViewVISIBLEViewGONE = 0;
        boolean viewModelIsShowComfirmGet = false;
        // The view model is read once into a local, so a setViewModel call during this method
        // cannot mix data from two models.
        cn.welbenix.video.vm.list.MusicListItemVM viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsShowLoading = null;
        android.databinding.ObservableField<java.lang.Integer> viewModelProgressField = null;
        android.databinding.ObservableBoolean viewModelIsShowProgress = null;
        android.databinding.ObservableField<java.lang.String> viewModelAuthorField = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeField = null;
        android.databinding.ObservableBoolean viewModelIsPlaying = null;
        android.databinding.ObservableField<java.lang.String> viewModelTitleField = null;
        android.databinding.ObservableBoolean viewModelIsShowComfirm = null;

        // 0x3ff covers bits 0 to 9, meaning any observable, the view model or a full rebind.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is bit 0 (isShowLoading) plus the view-model and full-rebind bits; each block
            // below uses this same pattern with its own field bit.
            if((dirtyFlags & 0x301L) != 0) {
                // read viewModel != null ? viewModel.isShowLoading : null
                viewModelIsShowLoading = ((viewModel != null) ? viewModel.isShowLoading : null);
                // Moves listening for slot 0 to the current observable and away from any previous
                // one, so a replaced view model no longer triggers rebinds. With null, nothing is
                // listened to.
                updateRegistration(0, viewModelIsShowLoading);
                // With no view model, the flag stays false, so ivBtn becomes VISIBLE and ivLoading
                // becomes GONE.
                if(viewModelIsShowLoading != null) {
                    // read viewModel.isShowLoading.get()
                    viewModelIsShowLoadingGet = viewModelIsShowLoading.get();
                }
                if((dirtyFlags & 0x301L) != 0) {
                    if(viewModelIsShowLoadingGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read viewModel.isShowLoading.get() ? View.GONE : View.VISIBLE
                viewModelIsShowLoadingViewGONEViewVISIBLE = ((viewModelIsShowLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isShowLoading.get() ? View.VISIBLE : View.GONE
                viewModelIsShowLoadingViewVISIBLEViewGONE = ((viewModelIsShowLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if((dirtyFlags & 0x302L) != 0) {
                // read viewModel != null ? viewModel.progressField : null
                viewModelProgressField = ((viewModel != null) ? viewModel.progressField : null);
                updateRegistration(1, viewModelProgressField);
                if(viewModelProgressField != null) {
                    // read viewModel.progressField.get()
                    viewModelProgressFieldGet = viewModelProgressField.get();
                }
            }

            if((dirtyFlags & 0x304L) != 0) {
                // read viewModel != null ? viewModel.isShowProgress : null
                viewModelIsShowProgress = ((viewModel != null) ? viewModel.isShowProgress : null);
                updateRegistration(2, viewModelIsShowProgress);
                if(viewModelIsShowProgress != null) {
                    // read viewModel.isShowProgress.get()
                    viewModelIsShowProgressGet = viewModelIsShowProgress.get();
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelIsShowProgressGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read viewModel.isShowProgress.get() ? View.VISIBLE : View.GONE
                viewModelIsShowProgressViewVISIBLEViewGONE = ((viewModelIsShowProgressGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if((dirtyFlags & 0x308L) != 0) {
                // read viewModel != null ? viewModel.authorField : null
                viewModelAuthorField = ((viewModel != null) ? viewModel.authorField : null);
                updateRegistration(3, viewModelAuthorField);
                if(viewModelAuthorField != null) {
                    // read viewModel.authorField.get()
                    viewModelAuthorFieldGet = viewModelAuthorField.get();
                }
            }

            if((dirtyFlags & 0x310L) != 0) {
                // read viewModel != null ? viewModel.timeField : null
                viewModelTimeField = ((viewModel != null) ? viewModel.timeField : null);
                updateRegistration(4, viewModelTimeField);
                if(viewModelTimeField != null) {
                    // read viewModel.timeField.get()
                    viewModelTimeFieldGet = viewModelTimeField.get();
                }
            }

            // When isPlaying is true, ivBtn shows ic_music_pause, otherwise ic_music_play; with no
            // view model it shows the play icon.
            if((dirtyFlags & 0x320L) != 0) {
                // read viewModel != null ? viewModel.isPlaying : null
                viewModelIsPlaying = ((viewModel != null) ? viewModel.isPlaying : null);
                updateRegistration(5, viewModelIsPlaying);
                if(viewModelIsPlaying != null) {
                    // read viewModel.isPlaying.get()
                    viewModelIsPlayingGet = viewModelIsPlaying.get();
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsPlayingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                // read viewModel.isPlaying.get() ? @drawable/ic_music_pause : @drawable/ic_music_play
                viewModelIsPlayingIvBtnAndroidDrawableIcMusicPauseIvBtnAndroidDrawableIcMusicPlay = ((viewModelIsPlayingGet) ? (getDrawableFromResource(ivBtn, R.drawable.ic_music_pause)) : (getDrawableFromResource(ivBtn, R.drawable.ic_music_play)));
            }

            if((dirtyFlags & 0x340L) != 0) {
                // read viewModel != null ? viewModel.titleField : null
                viewModelTitleField = ((viewModel != null) ? viewModel.titleField : null);
                updateRegistration(6, viewModelTitleField);
                if(viewModelTitleField != null) {
                    // read viewModel.titleField.get()
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
            }

            // When isShowComfirm is true, ivComfirm is GONE and mboundView8 is VISIBLE; when it is
            // false, the reverse.
            if((dirtyFlags & 0x380L) != 0) {
                // read viewModel != null ? viewModel.isShowComfirm : null
                viewModelIsShowComfirm = ((viewModel != null) ? viewModel.isShowComfirm : null);
                updateRegistration(7, viewModelIsShowComfirm);
                if(viewModelIsShowComfirm != null) {
                    // read viewModel.isShowComfirm.get()
                    viewModelIsShowComfirmGet = viewModelIsShowComfirm.get();
                }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelIsShowComfirmGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read viewModel.isShowComfirm.get() ? View.GONE : View.VISIBLE
                viewModelIsShowComfirmViewGONEViewVISIBLE = ((viewModelIsShowComfirmGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewModel.isShowComfirm.get() ? View.VISIBLE : View.GONE
                viewModelIsShowComfirmViewVISIBLEViewGONE = ((viewModelIsShowComfirmGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each view is written only when its own field bit, bit 8 or bit 9 is set; for example, a
        // change to timeField alone (0x10) updates only tvTime.
        if ((dirtyFlags & 0x320L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBtn, viewModelIsPlayingIvBtnAndroidDrawableIcMusicPauseIvBtnAndroidDrawableIcMusicPlay);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            this.ivBtn.setVisibility(android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowLoadingViewGONEViewVISIBLE));
            this.ivLoading.setVisibility(android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowLoadingViewVISIBLEViewGONE));
        }
        // Listeners are set only on a full rebind, not when the view model changes; that is enough
        // because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivComfirm.setOnClickListener(mCallback510);
            this.mboundView0.setOnClickListener(mCallback509);
            this.mboundView8.setOnClickListener(mCallback511);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.ivComfirm.setVisibility(android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowComfirmViewGONEViewVISIBLE));
            this.mboundView8.setVisibility(android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowComfirmViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // safeUnbox turns a null Integer into 0, so a missing progress value resets the bar
            // instead of throwing.
            this.progressbar.setProgress(android.databinding.ViewDataBinding.safeUnbox(viewModelProgressFieldGet));
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.progressbar.setVisibility(android.databinding.ViewDataBinding.safeUnbox(viewModelIsShowProgressViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, viewModelAuthorFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelTimeFieldGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.video.vm.list.MusicListItemVM viewModel = mViewModel;



        // The ids are the ones given to the three listeners in the constructor. When no view model
        // is set, a click does nothing.
        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickItem();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickUse();
                }
                break;
            }
            case 3: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clickComfirm();
                }
                break;
            }
        }
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_music and builds the binding from the tag on the layout's
        // root, attaching it to root if attachToRoot is true.
        return android.databinding.DataBindingUtil.<cn.welbenix.video.databinding.ItemMusicBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.item_music, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching it, then goes through bind, which checks
        // the tag.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.item_music, null, false), bindingComponent);
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static cn.welbenix.video.databinding.ItemMusicBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root tag other than "layout/item_music_0", including no tag at all, throws a
        // RuntimeException that shows the tag that was found.
        if (!"layout/item_music_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new cn.welbenix.video.databinding.ItemMusicBinding(bindingComponent, view);
    }
}
