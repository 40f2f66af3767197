/*
 * Binds one list-item layout to a view model that exposes eight observable fields and six click
 * actions. The constructor finds the views by index and wraps six click callbacks. It then calls
 * invalidateAll, so the first pass binds everything. A change comes in through setViewModel, or
 * through onFieldChange from a registered observable, and either path sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under the lock, reads only
 * the fields whose bits are set, registers those observables again and writes the results to the
 * views. Clicks all pass through _internalCallbackOnClick, which picks a view model method by
 * source id.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.adapter.ViewBindingAdapter;

/**
 * Implementing the click callback interface lets one object serve all six click sources; each
 * wrapper passes back its own source id.
 */
public class ItemSeiyuuBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null means mapBindings is given no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 12 and 13 of the bindings array, so mapBindings finds these views
     * by id rather than by tag; neither one is written in executeBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_avatar, 12);
        sViewsWithIds.put(R.id.iv_top_bg, 13);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout flAvatar;
    /**
     * flAvatar and ivTopBg are only looked up and exposed; no binding code writes to them.
     */
    @NonNull
    public final android.widget.ImageView gifview;
    @NonNull
    public final android.widget.ImageView gifviewStatic;
    @NonNull
    public final android.widget.ImageView ivPlay;
    @NonNull
    public final android.widget.ImageView ivTopBg;
    /**
     * The private mboundView fields hold bound views that callers can reach only through this
     * class; the suffix is the view's slot in the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final cn.welbenix.base.widget.UcAvatarView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    public final android.widget.TextView tvNick;
    @NonNull
    public final android.widget.TextView tvVideoSex;
    // variables
    @Nullable
    private cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback659;
    /**
     * The field numbers do not follow the source ids: mCallback658 carries id 1 and mCallback663
     * carries id 6, and the id is what _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback663;
    @Nullable
    private final android.view.View.OnClickListener mCallback661;
    @Nullable
    private final android.view.View.OnClickListener mCallback662;
    @Nullable
    private final android.view.View.OnClickListener mCallback660;
    @Nullable
    private final android.view.View.OnClickListener mCallback658;
    // dirty flag bits: 0x1..0x80 observables, 0x100 viewModel, 0x200 initial bind
    private long mDirtyFlags = -1L;

    /**
     * The 8 passed up matches the eight local field ids, 0 to 7, that updateRegistration and
     * onFieldChange use.
     */
    public ItemSeiyuuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 8);
        // mapBindings fills 14 slots, indices 0 to 13, from the view tags and from sViewsWithIds;
        // each cast below must match the view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.flAvatar = (android.widget.FrameLayout) bindings[12];
        this.gifview = (android.widget.ImageView) bindings[6];
        // Clears the tag this view was found by, leaving the view's tag free once lookup is done.
        this.gifview.setTag(null);
        this.gifviewStatic = (android.widget.ImageView) bindings[7];
        this.gifviewStatic.setTag(null);
        this.ivPlay = (android.widget.ImageView) bindings[5];
        this.ivPlay.setTag(null);
        this.ivTopBg = (android.widget.ImageView) bindings[13];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (cn.welbenix.base.widget.UcAvatarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvNick = (android.widget.TextView) bindings[3];
        this.tvNick.setTag(null);
        this.tvVideoSex = (android.widget.TextView) bindings[4];
        this.tvVideoSex.setTag(null);
        // Records this binding on the root view so the root can be traced back to it.
        setRootTag(root);
        // listeners
        mCallback663 = new OnClickListener(this, 6);
        mCallback659 = new OnClickListener(this, 2);
        mCallback661 = new OnClickListener(this, 4);
        mCallback662 = new OnClickListener(this, 5);
        mCallback658 = new OnClickListener(this, 1);
        mCallback660 = new OnClickListener(this, 3);
        // The first rebind therefore covers every field and attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x200 alone is enough, because each mask tested in
                // executeBindings includes 0x200.
                mDirtyFlags = 0x200L;
        }
        // Schedules executeBindings; the views are not updated within this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x100 from setViewModel or 0x200 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM ViewModel) {
        // Null is allowed: executeBindings then uses its defaults, so texts are null, booleans
        // false and the avatar string null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every field mask, so a new view model makes all eight fields be read
            // again; listeners are not reattached, because they read mViewModel at click time.
            mDirtyFlags |= 0x100L;
        }
        // Tells anything observing this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot that was passed to updateRegistration; returning true tells the
     * base class a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAudioPlay((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsBoy((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelOtherAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSexTag((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelNickField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsLike((android.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelLikeNumField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowDaren((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableBoolean and ObservableField report on
     * set; for example isAudioPlay.set(true) sets bit 0x1, and executeBindings then runs only the
     * 0x301 blocks.
     */
    private boolean onChangeViewModelIsAudioPlay(android.databinding.ObservableBoolean ViewModelIsAudioPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as slot 0: slot 1 sets 0x2, which selects the 0x302 blocks for the sex tag
     * style.
     */
    private boolean onChangeViewModelIsBoy(android.databinding.ObservableBoolean ViewModelIsBoy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherAvatar(android.databinding.ObservableField<java.lang.String> ViewModelOtherAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSexTag(android.databinding.ObservableField<java.lang.String> ViewModelSexTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNickField(android.databinding.ObservableField<java.lang.String> ViewModelNickField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLike(android.databinding.ObservableBoolean ViewModelIsLike, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLikeNumField(android.databinding.ObservableField<java.lang.String> ViewModelLikeNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 uses 0x80, the highest of the eight field bits; all eight sit below 0x100, so they
     * never overlap the view model or full-bind bits.
     */
    private boolean onChangeViewModelIsShowDaren(android.databinding.ObservableBoolean ViewModelIsShowDaren, int fieldId) {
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
        // Copying and zeroing under the lock means a change that arrives during binding sets fresh
        // bits and asks for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null, and also to any value whose
        // block is skipped.
        java.lang.String viewModelLikeNumFieldGet = null;
        cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM viewModel = mViewModel;
        java.lang.String viewModelSexTagGet = null;
        int viewModelIsShowDarenVisibility = 0;
        android.databinding.ObservableField<java.lang.String> viewModelOtherAvatar = null;
        int tvVideoSexTextColor = 0;
        android.databinding.ObservableBoolean viewModelIsLike = null;
        java.lang.String viewModelNickFieldGet = null;
        android.graphics.drawable.Drawable mboundView9DrawableLeft = null;
        int gifviewStaticVisibility = 0;
        android.graphics.drawable.Drawable tvVideoSexBackground = null;
        android.graphics.drawable.Drawable ivPlayDrawable = null;
        java.lang.String viewModelOtherAvatarGet = null;
        int gifviewVisibility = 0;
        android.graphics.drawable.Drawable tvVideoSexDrawableLeft = null;
        android.databinding.ObservableBoolean viewModelIsBoy = null;
        android.databinding.ObservableField<java.lang.String> viewModelNickField = null;
        android.databinding.ObservableBoolean viewModelIsAudioPlay = null;
        android.databinding.ObservableBoolean viewModelIsShowDaren = null;
        android.databinding.ObservableField<java.lang.String> viewModelSexTag = null;
        android.databinding.ObservableField<java.lang.String> viewModelLikeNumField = null;
        boolean viewModelIsAudioPlayGet = false;
        boolean viewModelIsBoyGet = false;
        boolean viewModelIsLikeGet = false;
        boolean viewModelIsShowDarenGet = false;

        // 0x3ff covers all ten defined bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is 0x200, 0x100 and 0x1 together, so this block runs on a full bind, a new
            // view model or an isAudioPlay change.
            if ((dirtyFlags & 0x301L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isAudioPlay
                        viewModelIsAudioPlay = viewModel.isAudioPlay;
                    }
                    // Registers slot 0 with the current observable, which may be null, so later
                    // set calls return through onFieldChange with localFieldId 0.
                    updateRegistration(0, viewModelIsAudioPlay);


                    if (viewModelIsAudioPlay != null) {
                        // read viewModel.isAudioPlay.get()
                        viewModelIsAudioPlayGet = viewModelIsAudioPlay.get();
                    }
                    // These higher bits go only into the local copy and record which branch was
                    // taken; the view-writing checks below look only at bits within 0x3ff.
                    if (viewModelIsAudioPlayGet) {
                            dirtyFlags |= 0x2000L | 0x200000L | 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L | 0x100000L | 0x1000000L;
                    }

                    // Worked case: isAudioPlay true gives the stop drawable, gifview VISIBLE and
                    // gifviewStatic GONE; false or null gives the play drawable, gifview GONE and
                    // gifviewStatic VISIBLE.
                    ivPlayDrawable = viewModelIsAudioPlayGet
                        ? getDrawableFromResource(this.ivPlay, R.drawable.btn_seiyuu_stop)
                        : getDrawableFromResource(this.ivPlay, R.drawable.btn_seiyuu_play);
                    gifviewVisibility = viewModelIsAudioPlayGet ? View.VISIBLE : View.GONE;
                    gifviewStaticVisibility = viewModelIsAudioPlayGet ? View.GONE : View.VISIBLE;
            }
            // 0x302 is a full bind, a new view model or an isBoy change.
            if ((dirtyFlags & 0x302L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isBoy
                        viewModelIsBoy = viewModel.isBoy;
                    }
                    updateRegistration(1, viewModelIsBoy);


                    if (viewModelIsBoy != null) {
                        // read viewModel.isBoy.get()
                        viewModelIsBoyGet = viewModelIsBoy.get();
                    }
                    if (viewModelIsBoyGet) {
                            dirtyFlags |= 0x8000L | 0x20000L | 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L | 0x10000L | 0x400000L;
                    }

                    // isBoy true gives color_FFE552 text, the video_sex_boy_tag background and the
                    // blue icon; false or a null field gives color_333333, video_sex_tag and the
                    // pink icon.
                    tvVideoSexTextColor = viewModelIsBoyGet
                        ? getColorFromResource(this.tvVideoSex, R.color.color_FFE552)
                        : getColorFromResource(this.tvVideoSex, R.color.color_333333);
                    tvVideoSexBackground = viewModelIsBoyGet
                        ? getDrawableFromResource(this.tvVideoSex, R.drawable.video_sex_boy_tag)
                        : getDrawableFromResource(this.tvVideoSex, R.drawable.video_sex_tag);
                    tvVideoSexDrawableLeft = viewModelIsBoyGet
                        ? getDrawableFromResource(this.tvVideoSex, R.drawable.icon_boy_blue_2_2)
                        : getDrawableFromResource(this.tvVideoSex, R.drawable.icon_girl_pink_2_2);
            }
            // The avatar string may stay null here; it is passed on as it is.
            if ((dirtyFlags & 0x304L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.otherAvatar
                        viewModelOtherAvatar = viewModel.otherAvatar;
                    }
                    updateRegistration(2, viewModelOtherAvatar);


                    if (viewModelOtherAvatar != null) {
                        // read viewModel.otherAvatar.get()
                        viewModelOtherAvatarGet = viewModelOtherAvatar.get();
                    }
            }
            // sexTag only supplies the text of tvVideoSex; its style comes from isBoy.
            if ((dirtyFlags & 0x308L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sexTag
                        viewModelSexTag = viewModel.sexTag;
                    }
                    updateRegistration(3, viewModelSexTag);


                    if (viewModelSexTag != null) {
                        // read viewModel.sexTag.get()
                        viewModelSexTagGet = viewModelSexTag.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.nickField
                        viewModelNickField = viewModel.nickField;
                    }
                    updateRegistration(4, viewModelNickField);


                    if (viewModelNickField != null) {
                        // read viewModel.nickField.get()
                        viewModelNickFieldGet = viewModelNickField.get();
                    }
            }
            // isLike picks the left drawable of the like count view, btn_like_seiyuu_like when
            // true and btn_seiyuu_like otherwise.
            if ((dirtyFlags & 0x320L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isLike
                        viewModelIsLike = viewModel.isLike;
                    }
                    updateRegistration(5, viewModelIsLike);


                    if (viewModelIsLike != null) {
                        // read viewModel.isLike.get()
                        viewModelIsLikeGet = viewModelIsLike.get();
                    }
                    if (viewModelIsLikeGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }

                    mboundView9DrawableLeft = viewModelIsLikeGet
                        ? getDrawableFromResource(this.mboundView9, R.drawable.btn_like_seiyuu_like)
                        : getDrawableFromResource(this.mboundView9, R.drawable.btn_seiyuu_like);
            }
            // likeNumField is already a String and is set as text unchanged.
            if ((dirtyFlags & 0x340L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.likeNumField
                        viewModelLikeNumField = viewModel.likeNumField;
                    }
                    updateRegistration(6, viewModelLikeNumField);


                    if (viewModelLikeNumField != null) {
                        // read viewModel.likeNumField.get()
                        viewModelLikeNumFieldGet = viewModelLikeNumField.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isShowDaren
                        viewModelIsShowDaren = viewModel.isShowDaren;
                    }
                    updateRegistration(7, viewModelIsShowDaren);


                    if (viewModelIsShowDaren != null) {
                        // read viewModel.isShowDaren.get()
                        viewModelIsShowDarenGet = viewModelIsShowDaren.get();
                    }
                    if (viewModelIsShowDarenGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }

                    // A null or false isShowDaren hides mboundView2 with GONE, so it takes no
                    // layout space.
                    viewModelIsShowDarenVisibility = viewModelIsShowDarenGet ? View.VISIBLE : View.GONE;
            }
        }
        // All reads come before any writes, and each write uses the same mask as its read block; a
        // view is written only when its value was just computed, never from a default.
        if ((dirtyFlags & 0x301L) != 0) {

            this.gifview.setVisibility(gifviewVisibility);
            this.gifviewStatic.setVisibility(gifviewStaticVisibility);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPlay, ivPlayDrawable);
        }
        // Listeners are attached only on a full bind; they stay attached across view model
        // changes.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivPlay.setOnClickListener(mCallback659);
            this.mboundView1.setOnClickListener(mCallback658);
            this.mboundView10.setOnClickListener(mCallback662);
            this.mboundView11.setOnClickListener(mCallback663);
            this.mboundView8.setOnClickListener(mCallback660);
            this.mboundView9.setOnClickListener(mCallback661);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The avatar view gets the string and fixed arguments through the project's
            // ViewBindingAdapter.
            ViewBindingAdapter.setCircleAvatar(this.mboundView1, viewModelOtherAvatarGet, 0, false, 72, 72);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            this.mboundView2.setVisibility(viewModelIsShowDarenVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // mboundView9 has two independent bindings: its drawable follows bit 0x20 and its text
            // follows bit 0x40.
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView9, mboundView9DrawableLeft);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelLikeNumFieldGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, viewModelNickFieldGet);
        }
        // Background, left drawable and text color all follow isBoy, so they change together.
        if ((dirtyFlags & 0x302L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvVideoSex, tvVideoSexBackground);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvVideoSex, tvVideoSexDrawableLeft);
            this.tvVideoSex.setTextColor(tvVideoSexTextColor);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoSex, viewModelSexTagGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackViewsrc) {
        // Ids map to views: 1 avatar view to clickOther, 2 ivPlay to clickPlay, 3 mboundView8 to
        // clickShare, 4 mboundView9 to clickLike, 5 mboundView10 to clickReward, 6 mboundView11 to
        // clickYueTa.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click made while no view model is set does nothing.
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickOther();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickPlay();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickShare();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickLike();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickReward();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                cn.welbenix.mapgo.vm.list.emotion.SeiyuuListVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickYueTa();
                }
                break;
            }
        }
    }
    /**
     * Uses the default DataBindingComponent from DataBindingUtil.
     */
    @NonNull
    public static ItemSeiyuuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSeiyuuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root is not given the new view as a child; it only supplies
        // layout params.
        return android.databinding.DataBindingUtil.<ItemSeiyuuBinding>inflate(inflater, R.layout.item_seiyuu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSeiyuuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSeiyuuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied; bind then checks the
        // root tag.
        return bind(inflater.inflate(R.layout.item_seiyuu, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSeiyuuBinding bind(@NonNull android.view.View view) {
        // Uses the default DataBindingComponent, as the inflate variants do.
        return bind(view,  android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSeiyuuBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal's equals tolerates a null tag; any view other than an inflated item_seiyuu
        // root throws here, before any cast in the constructor.
        if (!"layout/item_seiyuu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding that reads its views from this view's hierarchy.
        return new ItemSeiyuuBinding(bindingComponent, view);
    }
}
