/*
 * Binds the video-crop screen's views to a VideoCropActivityVM. Two labels show the view model's
 * allTimeField and currentTimeField strings. An isTimeOver flag picks the colors of the
 * current-time label and of the view that triggers clickNext, and isShowPause shows or hides an
 * image. Any change (a new view model, an observable update or a full invalidation) only sets bits
 * in mDirtyFlags and requests a rebind; executeBindings later takes and clears those bits and
 * updates just the views they cover. The constructor must map every view before calling
 * invalidateAll, because that first pass attaches the click listeners and reads every observable.
 */
package cn.welbenix.video.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.welbenix.video.R;
import cn.welbenix.video.vm.VideoCropActivityVM;
import cn.welbenix.video.widgets.HorizontalListView;
import cn.welbenix.video.widgets.VideoSliceSeekBar;
import cn.welbenix.video.widgets.VideoTrimFrameLayout;

/**
 * Implements the click-callback listener so that the two click listeners built in the constructor
 * call back into _internalCallbackOnClick with their own source ids.
 */
public class ActivityVideoCropBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 10 of the mapped bindings array are views found by id; slots 0 to 5 are found
     * through the layout's binding tags, which is why the constructor clears the tags on exactly
     * those views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.aliyun_video_surfaceLayout, 6);
        sViewsWithIds.put(R.id.aliyun_video_textureview, 7);
        sViewsWithIds.put(R.id.fl_seek, 8);
        sViewsWithIds.put(R.id.hlv, 9);
        sViewsWithIds.put(R.id.videoslice_seekbar, 10);
    }
    // views
    @NonNull
    public final VideoTrimFrameLayout aliyunVideoSurfaceLayout;
    @NonNull
    public final TextureView aliyunVideoTextureview;
    @NonNull
    public final FrameLayout flSeek;
    @NonNull
    public final HorizontalListView hlv;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    public final TextView tvAlltime;
    @NonNull
    public final TextView tvCurrenttime;
    @NonNull
    public final VideoSliceSeekBar videosliceSeekbar;
    // variables
    @Nullable
    private VideoCropActivityVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback504;
    /**
     * Click listener for the view that calls clickNext; mCallback504 above serves the view that
     * calls clickBack. Both are created once in the constructor and attached only on a pass where
     * the invalidate-all bit 0x20 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback505;
    // Dirty flags
    private  long mDirtyFlags = -1L;

    /**
     * The 4 given to the superclass is the number of observables this binding can watch, matching
     * local field ids 0 to 3 in onFieldChange; mapBindings fills an 11-slot array with one slot
     * per view.
     */
    public ActivityVideoCropBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.aliyunVideoSurfaceLayout = (VideoTrimFrameLayout) bindings[6];
        this.aliyunVideoTextureview = (TextureView) bindings[7];
        this.flSeek = (FrameLayout) bindings[8];
        this.hlv = (HorizontalListView) bindings[9];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAlltime = (TextView) bindings[4];
        this.tvAlltime.setTag(null);
        this.tvCurrenttime = (TextView) bindings[5];
        this.tvCurrenttime.setTag(null);
        this.videosliceSeekbar = (VideoSliceSeekBar) bindings[10];
        setRootTag(root);
        // listeners
        mCallback504 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback505 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Must run after every field above is assigned, since the first executeBindings reads them
        // all; before this call mDirtyFlags starts at -1, so hasPendingBindings already reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x20, replacing any pending bits. Because 0x20 falls inside
        // every mask executeBindings tests, the next pass rereads all four observables, recomputes
        // colors and visibility, and reattaches both click listeners.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, counts as pending work; executeBindings is the
        // only method that clears the flags back to 0.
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
        // Only variable id 5, the view model, is accepted; any other id returns false so the
        // caller knows this binding does not own that variable. A value of the wrong type fails
        // the cast with a ClassCastException.
        if (5 == variableId) {
            setViewModel((VideoCropActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VideoCropActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of each observable's mask (0x31, 0x32, 0x34, 0x38), so replacing
            // the view model, or setting it to null, rereads all four observables and moves their
            // registrations to the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        // 5 is the id of the viewModel variable
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public VideoCropActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration in executeBindings, so 0 is
        // allTimeField, 1 currentTimeField, 2 isTimeOver and 3 isShowPause; an unknown index
        // returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAllTimeField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentTimeField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsTimeOver((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowPause((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers reacts only to fieldId 0: it sets one bit (0x1, 0x2, 0x4 or 0x8)
     * and returns true. Any other id leaves the flags untouched and returns false.
     */
    private boolean onChangeViewModelAllTimeField(ObservableField<String> ViewModelAllTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentTimeField(ObservableField<String> ViewModelCurrentTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsTimeOver(ObservableBoolean ViewModelIsTimeOver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowPause(ObservableBoolean ViewModelIsShowPause, int fieldId) {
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
        int nextTextColor = 0;
        int pauseVisibility = 0;
        java.lang.String viewModelAllTimeFieldGet = null;
        java.lang.String viewModelCurrentTimeFieldGet = null;
        boolean viewModelIsShowPauseGet = false;
        int currentTimeTextColor = 0;
        boolean viewModelIsTimeOverGet = false;
        ObservableField<java.lang.String> viewModelCurrentTimeField = null;
        ObservableField<java.lang.String> viewModelAllTimeField = null;
        ObservableBoolean viewModelIsTimeOver = null;
        ObservableBoolean viewModelIsShowPause = null;

        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.welbenix.video.vm.VideoCropActivityVM viewModel = mViewModel;

        // 0x3f covers bits 0 to 5, meaning the four observables, the view model and
        // invalidate-all; with none of them set, no view-model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x31 is allTimeField's bit plus the view-model and invalidate-all bits.
            // Example: only allTimeField changed, so dirtyFlags is 0x1; 0x1 & 0x31 is nonzero and
            // the text is reread, while 0x1 & 0x32 is zero and the current-time branch is skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.allTimeField
                    viewModelAllTimeField = viewModel.allTimeField;
                }
                // Moves the listener in slot 0 to the field just read. A null field, as with a
                // null view model, leaves that slot watching nothing, and the label text becomes
                // null.
                updateRegistration(0, viewModelAllTimeField);

                if (viewModelAllTimeField != null) {
                    // read viewModel.allTimeField.get()
                    viewModelAllTimeFieldGet = viewModelAllTimeField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentTimeField
                    viewModelCurrentTimeField = viewModel.currentTimeField;
                }
                updateRegistration(1, viewModelCurrentTimeField);

                if (viewModelCurrentTimeField != null) {
                    // read viewModel.currentTimeField.get()
                    viewModelCurrentTimeFieldGet = viewModelCurrentTimeField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isTimeOver
                    viewModelIsTimeOver = viewModel.isTimeOver;
                }
                updateRegistration(2, viewModelIsTimeOver);

                if (viewModelIsTimeOver != null) {
                    // read viewModel.isTimeOver.get()
                    viewModelIsTimeOverGet = viewModelIsTimeOver.get();
                }
                // When the view model or its isTimeOver field is missing, the value stays false,
                // so both the current-time label and the clickNext view get color_ffe552.
                if(viewModelIsTimeOverGet) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }

                // read viewModel.isTimeOver.get() ? color_ff4c80 : color_ffe552
                currentTimeTextColor = ((viewModelIsTimeOverGet) ? (getColorFromResource(tvCurrenttime, R.color.color_ff4c80)) : (getColorFromResource(tvCurrenttime, R.color.color_ffe552)));
                // read viewModel.isTimeOver.get() ? color_999999 : color_ffe552
                nextTextColor = ((viewModelIsTimeOverGet) ? (getColorFromResource(mboundView2, R.color.color_999999)) : (getColorFromResource(mboundView2, R.color.color_ffe552)));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowPause
                    viewModelIsShowPause = viewModel.isShowPause;
                }
                updateRegistration(3, viewModelIsShowPause);

                if (viewModelIsShowPause != null) {
                    // read viewModel.isShowPause.get()
                    viewModelIsShowPauseGet = viewModelIsShowPause.get();
                }
                // When the view model or its isShowPause field is missing, the value stays false
                // and the image gets View.GONE.
                if(viewModelIsShowPauseGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read viewModel.isShowPause.get() ? View.VISIBLE : View.GONE
                pauseVisibility = ((viewModelIsShowPauseGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The listeners are set only when bit 0x20 is present, that is, on the first pass and
        // after invalidateAll; observable updates alone never reattach them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback504);
            this.mboundView2.setOnClickListener(mCallback505);
        }
        // Both colors come from the same isTimeOver read, so they are applied together under its
        // mask 0x34 and cannot disagree with each other.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView2.setTextColor(nextTextColor);
            this.tvCurrenttime.setTextColor(currentTimeTextColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.mboundView3.setVisibility(pauseVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAlltime, viewModelAllTimeFieldGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrenttime, viewModelCurrentTimeFieldGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        cn.welbenix.video.vm.VideoCropActivityVM viewModel = mViewModel;



        // mViewModel is read once into a local, so the null check and the call use the same
        // reference. sourceId 1 calls clickBack and 2 calls clickNext; a null view model or any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickBack();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickNext();
                }
                break;
            }
        }
    }
    // Inflate
    @NonNull
    public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component, so callers without a custom component get
        // the same inflation path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id is taken from cn.welbenix.mapgo.R, not from the module's own R.
        return (ActivityVideoCropBinding)DataBindingUtil.<ActivityVideoCropBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_video_crop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // checked before the binding is built.
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_video_crop, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVideoCropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoCropBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry the tag layout/activity_video_crop_0. Any other view, including
        // one with no tag, fails here with a RuntimeException before any view lookup happens.
        if (!"layout/activity_video_crop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoCropBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.allTimeField
        flag 1 (0x2L): viewModel.currentTimeField
        flag 2 (0x4L): viewModel.isTimeOver
        flag 3 (0x8L): viewModel.isShowPause
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isShowPause.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.isShowPause.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isTimeOver.get() ? color_ff4c80 : color_ffe552
        flag 9 (0x200L): viewModel.isTimeOver.get() ? color_ff4c80 : color_ffe552
        flag 10 (0x400L): viewModel.isTimeOver.get() ? color_999999 : color_ffe552
        flag 11 (0x800L): viewModel.isTimeOver.get() ? color_999999 : color_ffe552
    flag mapping end*/
}
