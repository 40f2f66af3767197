/*
 * Binds one audio-course list row to an AudioCourseListVM: eight ObservableFields of the view
 * model feed the row's views, and two click sources call back into the view model. Field changes
 * arrive through onFieldChange, which sets one bit per field in mDirtyFlags. setViewModel and
 * invalidateAll set higher bits that force every field to be re-read. executeBindings later
 * snapshots and clears those bits under the object lock, then pushes only the affected values into
 * the views. The static inflate and bind methods create instances, and bind rejects any view whose
 * root tag does not name this layout.
 */
package cn.welbenix.mapgo.databinding;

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
import cn.welbenix.base.widget.SupCircleImageView;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.list.audiocourse.AudioCourseListVM;

public class ItemAudioCourseBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending updates. Bits 1 through 128 are the eight observed fields in slot order,
     * 256 means a new view model and 512 means a full invalidation. Starting at -1 marks
     * everything dirty until the constructor's invalidateAll replaces it with 512.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final SupCircleImageView imageAvatar;
    @NonNull
    public final ImageView imageCenter;
    @NonNull
    public final ImageView imageHead;
    @NonNull
    public final ImageView imageLookOrLister;
    @NonNull
    public final ImageView imagePlaying;
    @NonNull
    public final TextView ivTitle;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvNick;
    @NonNull
    public final TextView tvNum;
    /**
     * Click source 2, attached to imageHead; _internalCallbackOnClick routes it to itemImage.
     */
    @Nullable
    private final View.OnClickListener mCallback394;
    /**
     * Click source 1, attached to the root layout; _internalCallbackOnClick routes it to
     * itemClick.
     */
    @Nullable
    private final View.OnClickListener mCallback393;
    /**
     * May be null; executeBindings then binds null texts and images, and the false showGif hides
     * the GIF view.
     */
    @Nullable
    private AudioCourseListVM mViewModel;

    public ItemAudioCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the number of observable slots, matching localFieldId 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8);
        // Finds the nine tagged views of the layout by their fixed indices, with index 0 being the
        // root ConstraintLayout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.imageAvatar = (SupCircleImageView) bindings[5];
        ((SupCircleImageView) this.imageAvatar).setTag(null);
        this.imageCenter = (ImageView) bindings[2];
        ((ImageView) this.imageCenter).setTag(null);
        this.imageHead = (ImageView) bindings[1];
        ((ImageView) this.imageHead).setTag(null);
        this.imageLookOrLister = (ImageView) bindings[7];
        ((ImageView) this.imageLookOrLister).setTag(null);
        this.imagePlaying = (ImageView) bindings[3];
        ((ImageView) this.imagePlaying).setTag(null);
        this.ivTitle = (TextView) bindings[4];
        ((TextView) this.ivTitle).setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        ((ConstraintLayout) this.mboundView0).setTag(null);
        this.tvNick = (TextView) bindings[6];
        ((TextView) this.tvNick).setTag(null);
        this.tvNum = (TextView) bindings[8];
        ((TextView) this.tvNum).setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        this.mCallback394 = new OnClickListener(this, 2);
        this.mCallback393 = new OnClickListener(this, 1);
        // The first rebind therefore sets every view, including the click listeners, which are
        // only attached when bit 512 is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 512 alone is enough because every mask in executeBindings includes it, so all views
            // and both listeners are refreshed.
            this.mDirtyFlags = 512;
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

    /**
     * Returns true only for id 5, the same view-model id passed to notifyPropertyChanged. Any
     * other id is ignored and reports false, so callers can tell the variable does not belong to
     * this layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((AudioCourseListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AudioCourseListVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 256 is in every per-field mask, so a new view model forces all eight observables to
            // be re-read and re-registered. The click listeners are not re-attached; they read
            // mViewModel only at click time.
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public AudioCourseListVM getViewModel() {
        return this.mViewModel;
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings, and returning true
     * asks for a rebind. Each handler reacts only to fieldId 0, the notification for the whole
     * ObservableField; any other id returns false and changes nothing.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelImagelook((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelShowGif((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelTitle((ObservableField) object, fieldId);
            case 3:
                return onChangeViewModelNickname((ObservableField) object, fieldId);
            case 4:
                return onChangeViewModelGifDrawable((ObservableField) object, fieldId);
            case 5:
                return onChangeViewModelViewNum((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelImage((ObservableField) object, fieldId);
            case 7:
                return onChangeViewModelAvatar((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0, bit 1. The other seven handlers follow the same pattern with bits 2 through 128 in
     * slot order.
     */
    private boolean onChangeViewModelImagelook(ObservableField<Drawable> ViewModelImagelook, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelShowGif(ObservableField<Boolean> ViewModelShowGif, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelNickname(ObservableField<String> ViewModelNickname, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeViewModelGifDrawable(ObservableField<Integer> ViewModelGifDrawable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelViewNum(ObservableField<String> ViewModelViewNum, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelImage(ObservableField<String> ViewModelImage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeViewModelAvatar(ObservableField<String> ViewModelAvatar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        Drawable viewModelImagelookGet = null;
        int imagePlayingVisibility = 0;
        int imageCenterVisibility = 0;
        String viewModelTitleGet = null;
        String viewModelNicknameGet = null;
        int viewModelGifDrawableGet = 0;
        String viewModelViewNumGet = null;
        String viewModelImageGet = null;
        String viewModelAvatarGet = null;
        // The flags are copied and reset under the lock, so a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AudioCourseListVM vm = this.mViewModel;
        // 1023 covers every bit the handlers and setters can set, so the reads are skipped only
        // when nothing is pending.
        if ((dirtyFlags & 1023) != 0) {
            // Each mask is a field's bit plus 256 and 512. For example, a title change alone
            // leaves the flags at 4, which matches 772 and no other mask, so only ivTitle is
            // re-read and set.
            if ((dirtyFlags & 769) != 0) {
                ObservableField<Drawable> viewModelImagelook = vm != null ? vm.imagelook : null;
                // Re-registering slot 0 moves the change listener to the current view model's
                // field. With no view model, null is passed and the value stays null.
                updateRegistration(0, viewModelImagelook);
                if (viewModelImagelook != null) {
                    viewModelImagelookGet = viewModelImagelook.get();
                }
            }
            if ((dirtyFlags & 770) != 0) {
                ObservableField<Boolean> viewModelShowGif = vm != null ? vm.showGif : null;
                updateRegistration(1, viewModelShowGif);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // showGif hides the GIF view.
                boolean viewModelShowGifGet = ViewDataBinding.safeUnbox(viewModelShowGif != null ? viewModelShowGif.get() : null);
                if ((dirtyFlags & 770) != 0) {
                    if (viewModelShowGifGet) {
                        dirtyFlags |= 2048 | 8192;
                    } else {
                        dirtyFlags |= 1024 | 4096;
                    }
                }
                // The GIF view is shown while playing, the center image otherwise
                imagePlayingVisibility = viewModelShowGifGet ? 0 : 8;
                // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the two views takes
                // space in the row.
                imageCenterVisibility = viewModelShowGifGet ? 8 : 0;
            }
            if ((dirtyFlags & 772) != 0) {
                ObservableField<String> viewModelTitle = vm != null ? vm.title : null;
                updateRegistration(2, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 776) != 0) {
                ObservableField<String> viewModelNickname = vm != null ? vm.nickname : null;
                updateRegistration(3, viewModelNickname);
                if (viewModelNickname != null) {
                    viewModelNicknameGet = viewModelNickname.get();
                }
            }
            if ((dirtyFlags & 784) != 0) {
                ObservableField<Integer> viewModelGifDrawable = vm != null ? vm.gifDrawable : null;
                updateRegistration(4, viewModelGifDrawable);
                // A null Integer unboxes to 0, and that 0 is what setGifImage receives.
                viewModelGifDrawableGet = ViewDataBinding.safeUnbox(viewModelGifDrawable != null ? viewModelGifDrawable.get() : null);
            }
            if ((dirtyFlags & 800) != 0) {
                ObservableField<String> viewModelViewNum = vm != null ? vm.viewNum : null;
                updateRegistration(5, viewModelViewNum);
                if (viewModelViewNum != null) {
                    viewModelViewNumGet = viewModelViewNum.get();
                }
            }
            if ((dirtyFlags & 832) != 0) {
                ObservableField<String> viewModelImage = vm != null ? vm.image : null;
                updateRegistration(6, viewModelImage);
                if (viewModelImage != null) {
                    viewModelImageGet = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 896) != 0) {
                ObservableField<String> viewModelAvatar = vm != null ? vm.avatar : null;
                updateRegistration(7, viewModelAvatar);
                if (viewModelAvatar != null) {
                    viewModelAvatarGet = viewModelAvatar.get();
                }
            }
        }
        // Views are written only after every read. Each write is guarded by the same mask as its
        // read, so a value is never pushed without first being fetched.
        if ((dirtyFlags & 896) != 0) {
            SupCircleImageView supCircleImageView = this.imageAvatar;
            ViewBindingAdapter.setImage(supCircleImageView, viewModelAvatarGet, (Drawable) null, (Drawable) null);
        }
        if ((dirtyFlags & 770) != 0) {
            this.imageCenter.setVisibility(imageCenterVisibility);
            this.imagePlaying.setVisibility(imagePlayingVisibility);
        }
        // The listeners depend only on bit 512, so they are attached on the first pass and after
        // invalidateAll, never on a plain field change or a new view model.
        if ((dirtyFlags & 512) != 0) {
            this.imageHead.setOnClickListener(this.mCallback394);
            this.mboundView0.setOnClickListener(this.mCallback393);
        }
        if ((dirtyFlags & 832) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.imageHead, viewModelImageGet, (Drawable) null, 0, 0, 0);
        }
        // imageLookOrLister takes the Drawable straight from the view model, so a null value
        // clears the image.
        if ((dirtyFlags & 769) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageLookOrLister, viewModelImagelookGet);
        }
        if ((dirtyFlags & 784) != 0) {
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setGifImage(this.imagePlaying, viewModelGifDrawableGet);
        }
        if ((dirtyFlags & 772) != 0) {
            TextViewBindingAdapter.setText(this.ivTitle, viewModelTitleGet);
        }
        if ((dirtyFlags & 776) != 0) {
            TextViewBindingAdapter.setText(this.tvNick, viewModelNicknameGet);
        }
        if ((dirtyFlags & 800) != 0) {
            TextViewBindingAdapter.setText(this.tvNum, viewModelViewNumGet);
        }
    }

    /**
     * sourceId is the id given to each OnClickListener in the constructor: 1 is the whole row and
     * 2 is the head image. The view model is read at click time, so a click while none is set does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        boolean viewModelIsNotNull = false;
        switch (sourceId) {
            case 1:
                AudioCourseListVM viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModelIsNotNull = true;
                }
                if (viewModelIsNotNull) {
                    viewModel.itemClick();
                    return;
                }
                return;
            case 2:
                AudioCourseListVM viewModel2 = this.mViewModel;
                if (viewModel2 != null) {
                    viewModelIsNotNull = true;
                }
                if (viewModelIsNotNull) {
                    viewModel2.itemImage();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @NonNull
    public static ItemAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which builds this binding class from the inflated layout.
        return (ItemAudioCourseBinding) DataBindingUtil.inflate(inflater, R.layout.item_audio_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemAudioCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the row gets no layout params from a container, then
        // passes the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_audio_course, null, false), bindingComponent);
    }

    @NonNull
    public static ItemAudioCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemAudioCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Any other view, including one
        // with no tag, throws.
        if ("layout/item_audio_course_0".equals(view.getTag())) {
            return new ItemAudioCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // No views are looked up by id; every bound view is found through its tag in mapBindings.
        SparseIntArray sparseIntArray = null;
        sViewsWithIds = sparseIntArray;
    }
}
