/*
 * Binds the flash-chat recording layout to a FlashChatRecordActivityVM, keeping thirteen views in
 * step with eight observable fields of the view model and routing five click listeners back to it.
 * Each observable reports changes through onFieldChange, which sets one bit of mDirtyFlags;
 * setViewModel sets 0x100 and invalidateAll sets 0x200. executeBindings takes and clears those
 * bits under the lock, re-reads only the observables whose bit, the view-model bit or the full bit
 * is set, and pushes text, drawables and visibility to the matching views. Clicks arrive at
 * _internalCallbackOnClick with a source id and call the current view model's click method.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.activity.flashchat.FlashChatRecordActivityVM;
import cn.welbenix.mapgo.widgets.UCRecordView;

public class ActivityFlashchatRecordBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the recording view at slot 12 is looked up by its id; the other twelve slots are found
     * by the tags the constructor clears after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.uc_record, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    public final UCRecordView ucRecord;
    // variables
    @Nullable
    private FlashChatRecordActivityVM mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackRecord;
    @Nullable
    private final android.view.View.OnClickListener mCallbackRetry;
    @Nullable
    private final android.view.View.OnClickListener mCallbackFinish;
    @Nullable
    private final android.view.View.OnClickListener mCallbackPlayOrPause;
    @Nullable
    private final android.view.View.OnClickListener mCallbackSave;

    public ActivityFlashchatRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 reserves one listener slot for each observable, matching localFieldId 0 to 7 in
        // onFieldChange and the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 8);
        // Fills a 13-entry array in which index i holds mboundView i for 0 to 11, and index 12
        // holds the UCRecordView found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.ucRecord = (UCRecordView) bindings[12];
        // Attaches this binding to the root view, so a later lookup on the same root returns this
        // instance instead of building a new one.
        setRootTag(root);
        // listeners
        mCallbackRecord = new OnClickListener(this, 3);
        mCallbackRetry = new OnClickListener(this, 4);
        mCallbackFinish = new OnClickListener(this, 1);
        mCallbackPlayOrPause = new OnClickListener(this, 2);
        mCallbackSave = new OnClickListener(this, 5);
        // Sets the full-rebind bit, so the first executeBindings reads every field and also
        // attaches the five click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigned rather than OR-ed because 0x200 alone covers everything: every section
                // mask in executeBindings includes it, for example 0x200 & 0x301 is non-zero.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings for later rather than running it here, so several
        // invalidations before the next frame are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x200 left by the constructor before
            // the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id changes nothing and returns false. A value
        // of the wrong type fails at the cast.
        if (5 == variableId) {
            setViewModel((FlashChatRecordActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FlashChatRecordActivityVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is part of every observable section mask, so the next pass re-reads all
            // eight fields from the new view model and moves each registration to it. Listeners
            // are not reattached, because they read mViewModel only when clicked.
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding's own property 5, separately from rebinding the
        // views.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FlashChatRecordActivityVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings. Each
        // case ORs that slot's bit (slot k gives 1 << k), and a true return lets the change
        // schedule a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelTimeField((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelTipField((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsPlaying((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelPlayTimeField((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRecordEnd((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelIsShowTip((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsRecording((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusField(ObservableField<String> ViewModelStatusField, int fieldId) {
        // fieldId 0 is the id these observables send when set() changes the whole value; any other
        // id is ignored and returns false, leaving the flags untouched. The seven handlers below
        // follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeField(ObservableField<String> ViewModelTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipField(ObservableField<String> ViewModelTipField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayTimeField(ObservableField<String> ViewModelPlayTimeField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecordEnd(ObservableBoolean ViewModelIsRecordEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowTip(ObservableBoolean ViewModelIsShowTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecording(ObservableBoolean ViewModelIsRecording, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change that arrives while
        // views are being updated sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatusFieldGet = null;
        int viewModelIsRecordEndViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTimeFieldGet = null;
        int viewModelIsShowTipViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable viewModelIsPlayingViewImageViewAndroidDrawableIcStop48ViewImageViewAndroidDrawableIcStart48 = null;
        java.lang.String viewModelTipFieldGet = null;
        android.graphics.drawable.Drawable viewModelIsRecordingViewImageViewAndroidDrawableIcRecordStopViewImageViewAndroidDrawableIcRecordStart = null;
        int viewModelIsRecordEndViewVISIBLEViewGONE1 = 0;
        boolean viewModelIsRecordEndGet = false;
        boolean viewModelIsShowTipGet = false;
        java.lang.String viewModelPlayTimeFieldGet = null;
        cn.welbenix.mapgo.vm.activity.flashchat.FlashChatRecordActivityVM viewModel = mViewModel;
        boolean viewModelIsPlayingGet = false;
        boolean viewModelIsRecordingGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelStatusField = null;
        android.databinding.ObservableField<java.lang.String> viewModelTimeField = null;
        android.databinding.ObservableField<java.lang.String> viewModelTipField = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlayTimeField = null;
        android.databinding.ObservableBoolean viewModelIsRecordEnd = null;
        android.databinding.ObservableBoolean viewModelIsShowTip = null;
        android.databinding.ObservableBoolean viewModelIsRecording = null;
        android.databinding.ObservableBoolean viewModelIsPlaying = null;

        // 0x3ff covers the eight field bits plus the view-model and full bits; if none of them is
        // set, no view-model field is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Mask 0x301 is the statusField bit plus the view-model and full bits. For example,
            // after only setViewModel the flags are 0x100, and 0x100 & 0x301 is non-zero, so
            // statusField is read again.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.statusField
                    viewModelStatusField = viewModel != null ? viewModel.statusField : null;
                    // Moves listener slot 0 onto the field object just read, or drops it when the
                    // view model is null, so a later set() on it returns here as localFieldId 0.
                    updateRegistration(0, viewModelStatusField);


                    // With no view model or no field, the value stays null and the status text is
                    // set to null.
                    if (viewModelStatusField != null) {
                        // read viewModel.statusField.get()
                        viewModelStatusFieldGet = viewModelStatusField.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.timeField
                    viewModelTimeField = viewModel != null ? viewModel.timeField : null;
                    updateRegistration(1, viewModelTimeField);


                    if (viewModelTimeField != null) {
                        // read viewModel.timeField.get()
                        viewModelTimeFieldGet = viewModelTimeField.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                    // read viewModel.tipField
                    viewModelTipField = viewModel != null ? viewModel.tipField : null;
                    updateRegistration(2, viewModelTipField);


                    if (viewModelTipField != null) {
                        // read viewModel.tipField.get()
                        viewModelTipFieldGet = viewModelTipField.get();
                    }
            }
            // A true isPlaying gives ic_stop_48 for the play button mboundView4; false, or a
            // missing view model, gives ic_start_48.
            if ((dirtyFlags & 0x308L) != 0) {
                    // read viewModel.isPlaying
                    viewModelIsPlaying = viewModel != null ? viewModel.isPlaying : null;
                    updateRegistration(3, viewModelIsPlaying);


                    if (viewModelIsPlaying != null) {
                        // read viewModel.isPlaying.get()
                        viewModelIsPlayingGet = viewModelIsPlaying.get();
                    }
                if((dirtyFlags & 0x308L) != 0) {
                    if(viewModelIsPlayingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isPlaying.get() ? @drawable/ic_stop_48 : @drawable/ic_start_48
                    viewModelIsPlayingViewImageViewAndroidDrawableIcStop48ViewImageViewAndroidDrawableIcStart48 = viewModelIsPlayingGet ? getDrawableFromResource(mboundView4, R.drawable.ic_stop_48) : getDrawableFromResource(mboundView4, R.drawable.ic_start_48);
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read viewModel.playTimeField
                    viewModelPlayTimeField = viewModel != null ? viewModel.playTimeField : null;
                    updateRegistration(4, viewModelPlayTimeField);


                    if (viewModelPlayTimeField != null) {
                        // read viewModel.playTimeField.get()
                        viewModelPlayTimeFieldGet = viewModelPlayTimeField.get();
                    }
            }
            // A single isRecordEnd value drives two opposite visibilities. True hides mboundView2
            // and the record button mboundView8 and shows mboundView3 and mboundView9; false or a
            // missing view model does the reverse.
            if ((dirtyFlags & 0x320L) != 0) {
                    // read viewModel.isRecordEnd
                    viewModelIsRecordEnd = viewModel != null ? viewModel.isRecordEnd : null;
                    updateRegistration(5, viewModelIsRecordEnd);


                    if (viewModelIsRecordEnd != null) {
                        // read viewModel.isRecordEnd.get()
                        viewModelIsRecordEndGet = viewModelIsRecordEnd.get();
                    }
                if((dirtyFlags & 0x320L) != 0) {
                    if(viewModelIsRecordEndGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.isRecordEnd.get() ? View.GONE : View.VISIBLE
                    viewModelIsRecordEndViewVISIBLEViewGONE = ((viewModelIsRecordEndGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.isRecordEnd.get() ? View.VISIBLE : View.GONE
                    viewModelIsRecordEndViewVISIBLEViewGONE1 = ((viewModelIsRecordEndGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A true isShowTip makes the tip text mboundView7 VISIBLE; false or a missing view
            // model makes it GONE.
            if ((dirtyFlags & 0x340L) != 0) {
                    // read viewModel.isShowTip
                    viewModelIsShowTip = viewModel != null ? viewModel.isShowTip : null;
                    updateRegistration(6, viewModelIsShowTip);


                    if (viewModelIsShowTip != null) {
                        // read viewModel.isShowTip.get()
                        viewModelIsShowTipGet = viewModelIsShowTip.get();
                    }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelIsShowTipGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.isShowTip.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowTipViewVISIBLEViewGONE = ((viewModelIsShowTipGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A true isRecording gives ic_record_stop for mboundView8; false or a missing view
            // model gives ic_record_start.
            if ((dirtyFlags & 0x380L) != 0) {
                    // read viewModel.isRecording
                    viewModelIsRecording = viewModel != null ? viewModel.isRecording : null;
                    updateRegistration(7, viewModelIsRecording);


                    if (viewModelIsRecording != null) {
                        // read viewModel.isRecording.get()
                        viewModelIsRecordingGet = viewModelIsRecording.get();
                    }
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelIsRecordingGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isRecording.get() ? @drawable/ic_record_stop : @drawable/ic_record_start
                    viewModelIsRecordingViewImageViewAndroidDrawableIcRecordStopViewImageViewAndroidDrawableIcRecordStart = viewModelIsRecordingGet ? getDrawableFromResource(mboundView8, R.drawable.ic_record_stop) : getDrawableFromResource(mboundView8, R.drawable.ic_record_start);
            }
        }
        // Listeners are attached only on a full rebind. They stay valid across setViewModel
        // because each click reads mViewModel at the moment it happens.
        if ((dirtyFlags & 0x200L) != 0) {

            this.mboundView1.setOnClickListener(mCallbackFinish);
            this.mboundView10.setOnClickListener(mCallbackRetry);
            this.mboundView11.setOnClickListener(mCallbackSave);
            this.mboundView4.setOnClickListener(mCallbackPlayOrPause);
            this.mboundView8.setOnClickListener(mCallbackRecord);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTimeFieldGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // mboundView2 and mboundView8 get the first value, mboundView3 and mboundView9 its
            // opposite, so the two groups are never shown together.
            this.mboundView2.setVisibility(viewModelIsRecordEndViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(viewModelIsRecordEndViewVISIBLEViewGONE1);
            this.mboundView8.setVisibility(viewModelIsRecordEndViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(viewModelIsRecordEndViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelIsPlayingViewImageViewAndroidDrawableIcStop48ViewImageViewAndroidDrawableIcStart48);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelPlayTimeFieldGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelStatusFieldGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelTipFieldGet);
        }
        // mboundView7 is driven from two sources: its text from tipField above and its visibility
        // from isShowTip here, each under its own bit.
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView7.setVisibility(viewModelIsShowTipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, viewModelIsRecordingViewImageViewAndroidDrawableIcRecordStopViewImageViewAndroidDrawableIcRecordStart);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        cn.welbenix.mapgo.vm.activity.flashchat.FlashChatRecordActivityVM viewModel = mViewModel;

        // Ids match the OnClickListener instances made in the constructor. A click while no view
        // model is set does nothing, and an unknown id falls through silently.
        switch(sourceId) {
            case 3: {
                if(viewModel != null) {
                    viewModel.clickRecord();
                }
                break;
            }
            case 4: {
                if(viewModel != null) {
                    viewModel.clickRetry();
                }
                break;
            }
            case 1: {
                if(viewModel != null) {
                    viewModel.clickFinish();
                }
                break;
            }
            case 2: {
                if(viewModel != null) {
                    viewModel.clickPlayOrPause();
                }
                break;
            }
            case 5: {
                if(viewModel != null) {
                    viewModel.clickSave();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityFlashchatRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_flashchat_record through DataBindingUtil, which builds this binding
        // for the inflated root. The cast relies on that layout producing this binding type.
        return (ActivityFlashchatRecordBinding)DataBindingUtil.<ActivityFlashchatRecordBinding>inflate(inflater, R.layout.activity_flashchat_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFlashchatRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag is checked before
        // the binding is built.
        return bind(inflater.inflate(R.layout.activity_flashchat_record, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFlashchatRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFlashchatRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout. Any other tag, including null, throws a
        // RuntimeException instead of mapping views from the wrong layout.
        if (!"layout/activity_flashchat_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFlashchatRecordBinding(bindingComponent, view);
    }
}
