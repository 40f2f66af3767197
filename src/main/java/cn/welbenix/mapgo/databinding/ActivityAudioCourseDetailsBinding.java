/*
 * Binds an audio course details screen's views to an AudioCourseDetailsVM and routes three view
 * clicks back to it. A 64-bit mDirtyFlags mask records what changed. Bits 0x1 to 0x200 map to the
 * ten observable slots, 0x400 to a new view model and 0x800 to a full refresh. The onChange
 * methods and setViewModel only set bits and ask for a rebind. executeBindings then takes the
 * mask, reads just the view model values that changed, re-registers their observables and writes
 * only the views they drive. Click handlers read the current view model when the click happens, so
 * replacing it never requires re-attaching listeners.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.welbenix.mapgo.R;

/**
 * Implementing OnClickListener.Listener lets each click stub forward to _internalCallbackOnClick
 * with the numeric id it was created with.
 */
public class ActivityAudioCourseDetailsBinding extends ViewDataBinding implements
        OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included sub-layouts, so mapBindings has nothing extra
     * to wire.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 11 to 19 in the array mapBindings returns. Slots 0 to 10 are
     * the views driven by expressions or clicks, which are located by tag instead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 11);
        sViewsWithIds.put(R.id.al_home_page_top_recommend, 12);
        sViewsWithIds.put(R.id.collapsing_layout, 13);
        sViewsWithIds.put(R.id.rl_home_page_top_recommend, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.tl_home_page_tab, 16);
        sViewsWithIds.put(R.id.vp_home_page_content, 17);
        sViewsWithIds.put(R.id.rl_loading, 18);
        sViewsWithIds.put(R.id.iv_loading, 19);
    }

    @NonNull
    public final android.support.design.widget.AppBarLayout alHomePageTopRecommend;
    @NonNull
    public final android.widget.TextView audioDetails;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingLayout;
    @NonNull
    public final cn.welbenix.base.widget.SupCircleImageView imageAvatar;
    /**
     * Reached only by id and never written by executeBindings, unlike imgBack below, which
     * receives the rounded image.
     */
    @NonNull
    public final android.widget.ImageView imageBack;

    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView ivLoading;
    @NonNull
    public final android.widget.TextView ivPublishDynamic;
    /**
     * Nullable and never checked at assignment. Every read in executeBindings and in the click
     * handler copies it to a local first and null-checks it.
     */
    @Nullable
    private cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseDetailsVM mViewModel;
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x800 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    /**
     * The mboundView fields are bound but have no id, so they stay private. Only executeBindings
     * and the constructor touch them.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Click stubs for source ids 2, 3 and 1 respectively. The numbers in the field names do not
     * match the ids, so check the constructor before changing the switch in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback168;
    @Nullable
    private final android.view.View.OnClickListener mCallback169;
    @Nullable
    private final android.view.View.OnClickListener mCallback167;
    @NonNull
    public final android.support.constraint.ConstraintLayout rlHomePageTopRecommend;

    @NonNull
    public final android.widget.RelativeLayout rlLoading;
    @NonNull
    public final com.example.social.widget.tabLayout.TabLayout tlHomePageTab;

    @NonNull
    public final cn.welbenix.mapgo.widgets.CustomToolbar toolbar;

    @NonNull
    public final android.widget.TextView tvNick;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.support.v4.view.ViewPager vpHomePageContent;

    /**
     * Built only through bind, after the root's layout tag has been checked. The casts below rely
     * on each slot holding the view type the layout declares.
     */
    public ActivityAudioCourseDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the number of observable registration slots, one for each localFieldId 0 to 9
        // handled in onFieldChange.
        super(bindingComponent, root, 10);
        // 20 is the size of the returned array, covering tagged slots 0 to 10 plus id-mapped slots
        // 11 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.alHomePageTopRecommend = (android.support.design.widget.AppBarLayout) bindings[12];
        this.audioDetails = (android.widget.TextView) bindings[2];
        // Each view found by tag has its tag cleared here, leaving the tag free for other code.
        // Id-mapped views such as collapsingLayout keep theirs.
        this.audioDetails.setTag(null);
        this.collapsingLayout = (android.support.design.widget.CollapsingToolbarLayout) bindings[13];
        this.imageAvatar = (cn.welbenix.base.widget.SupCircleImageView) bindings[3];
        this.imageAvatar.setTag(null);
        this.imageBack = (android.widget.ImageView) bindings[11];
        this.imgBack = (android.widget.ImageView) bindings[1];
        this.imgBack.setTag(null);
        this.ivLoading = (android.widget.ImageView) bindings[19];
        this.ivPublishDynamic = (android.widget.TextView) bindings[7];
        this.ivPublishDynamic.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlHomePageTopRecommend = (android.support.constraint.ConstraintLayout) bindings[14];
        this.rlLoading = (android.widget.RelativeLayout) bindings[18];
        this.tlHomePageTab = (com.example.social.widget.tabLayout.TabLayout) bindings[16];
        this.toolbar = (cn.welbenix.mapgo.widgets.CustomToolbar) bindings[15];
        this.tvNick = (android.widget.TextView) bindings[4];
        this.tvNick.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[10];
        this.tvPrice.setTag(null);
        this.vpHomePageContent = (android.support.v4.view.ViewPager) bindings[17];
        // Stores this binding on the root so the data binding utilities can later find it from the
        // view.
        setRootTag(root);
        // listeners
        mCallback168 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Each stub carries the source id that _internalCallbackOnClick switches on: 1 shares, 2
        // publishes and 3 buys.
        mCallback169 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback167 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Must run after the stubs exist, because the first pass attaches them under the 0x800
        // bit.
        invalidateAll();
    }

    /**
     * Overwrites, rather than ORs, the flags with 0x800. Every mask tested in executeBindings
     * includes that bit, so the next pass recomputes every view and re-attaches the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. It reads under the same lock the writers
     * use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 5 so callers can tell the variable is not part of this
     * layout. A value of the wrong type for id 5 fails the cast and throws.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseDetailsVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passing null is allowed. The next pass then drops all ten registrations, sets the texts to
     * null and hides every toggled view except the bottom bar, which turns visible because the
     * missing flag reads as false.
     */
    public void setViewModel(@Nullable cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseDetailsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that the view model property itself changed.
        notifyPropertyChanged(5);
        // Only schedules the rebind. The views stay stale until executeBindings runs.
        super.requestRebind();
    }

    @Nullable
    public cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseDetailsVM getViewModel() {
        return mViewModel;
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so the cases
     * here must match those slot numbers exactly. Returning true signals that a rebind is needed.
     * Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsShowPrice((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelIsShowNeedBuy((android.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelIsShowBottom((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelNickname((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeViewModelIsShowFree((android.databinding.ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelDiscountedPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onChangeViewModelPrice((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8:
                return onChangeViewModelImage((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onChangeViewModelAvatar((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler accepts only fieldId 0, which is the whole-value change these observables
     * report when set. It then marks its own bit, equal to 1 shifted left by its slot number, so
     * here slot 0 gives 0x1.
     */
    private boolean onChangeViewModelIsShowPrice(android.databinding.ObservableBoolean ViewModelIsShowPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, bit 0x2. For example, setting title sets 0x2, and the next pass runs only the 0xc02
     * blocks, rewriting audioDetails and nothing else.
     */
    private boolean onChangeViewModelTitle(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowNeedBuy(android.databinding.ObservableBoolean ViewModelIsShowNeedBuy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, bit 0x8. The observable holds a boxed Boolean, unlike the ObservableBoolean slots,
     * which is why its read goes through safeUnbox.
     */
    private boolean onChangeViewModelIsShowBottom(android.databinding.ObservableField<java.lang.Boolean> ViewModelIsShowBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNickname(android.databinding.ObservableField<java.lang.String> ViewModelNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsShowFree(android.databinding.ObservableBoolean ViewModelIsShowFree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDiscountedPrice(android.databinding.ObservableField<java.lang.String> ViewModelDiscountedPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPrice(android.databinding.ObservableField<java.lang.String> ViewModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImage(android.databinding.ObservableField<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9, bit 0x200, the highest observable bit. Masks combine it with 0x400 and 0x800 to give
     * 0xe00.
     */
    private boolean onChangeViewModelAvatar(android.databinding.ObservableField<java.lang.String> ViewModelAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two stages. First it reads every changed view model value into locals, with defaults
     * of null, false or 0 when the model or an observable is null. Then it writes each view whose
     * mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change arriving during the pass sets fresh
        // bits and triggers another pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarGet = null;
        int viewModelFreeGetVisibilityViewGONEViewVISIBLE = 0;
        int viewModelBottomGetVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String viewModelTitleGet = null;
        cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseDetailsVM viewModel = mViewModel;
        java.lang.String viewModelImageGet = null;
        int viewModelPriceVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String viewModelPriceGet = null;
        java.lang.String viewModelNicknameGet = null;
        boolean viewModelIsShowNeedBuyGet = false;
        java.lang.String viewModelDiscountedPriceGet = null;
        int viewModelNeedBuyGetVisibilityViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatar = null;
        android.databinding.ObservableBoolean viewModelIsShowPrice = null;
        android.databinding.ObservableBoolean viewModelIsShowFree = null;
        boolean viewModelIsShowFreeGet = false;
        boolean viewModelIsShowPriceGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelImage = null;
        android.databinding.ObservableField<java.lang.String> viewModelPrice = null;
        android.databinding.ObservableField<java.lang.Boolean> viewModelIsShowBottom = null;
        boolean viewModelIsShowBottomGet = false;
        android.databinding.ObservableField<java.lang.String> viewModelNickname = null;
        android.databinding.ObservableField<java.lang.String> viewModelDiscountedPrice = null;
        android.databinding.ObservableBoolean viewModelIsShowNeedBuy = null;

        // 0xfff covers the ten slot bits plus 0x400 and 0x800. If only the higher branch bits were
        // set, no value would be read at all.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each block's mask is its slot bit ORed with 0xc00. It therefore runs when that field
            // changed, when the view model was replaced, or on a full refresh.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowPrice
                    viewModelIsShowPrice = viewModel.isShowPrice;
                }
                // Re-subscribes slot 0 to whatever observable the current model holds, or to
                // nothing when it is null. This keeps an old model's observable from triggering
                // further changes after a replacement.
                updateRegistration(0, viewModelIsShowPrice);


                if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModelIsShowPrice != null) {
                        // read viewModel.isShowPrice.get()
                        viewModelIsShowPriceGet = viewModelIsShowPrice.get();
                    }
                    // The 0x1000 and 0x2000 branch bits only mark which side of the condition was
                    // taken. No view write below tests them.
                    if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewModelIsShowPriceGet) {
                            dirtyFlags |= 0x2000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                        }
                    }


                    // read viewModel.isShowPrice.get() ? View.VISIBLE : View.GONE
                    viewModelPriceVisibilityViewGONEViewVISIBLE = ((viewModelIsShowPriceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Slot 1 block (mask 0xc02). It feeds the text of audioDetails.
            if ((dirtyFlags & 0xc02L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(1, viewModelTitle);


                if ((dirtyFlags & 0xc02L) != 0) {
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
                }
            }
            // Slot 2 block (mask 0xc04). It decides whether mboundView8, the buy target, is
            // visible.
            if ((dirtyFlags & 0xc04L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowNeedBuy
                    viewModelIsShowNeedBuy = viewModel.isShowNeedBuy;
                }
                updateRegistration(2, viewModelIsShowNeedBuy);


                if ((dirtyFlags & 0xc04L) != 0) {
                    if (viewModelIsShowNeedBuy != null) {
                        // read viewModel.isShowNeedBuy.get()
                        viewModelIsShowNeedBuyGet = viewModelIsShowNeedBuy.get();
                    }
                    if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewModelIsShowNeedBuyGet) {
                            dirtyFlags |= 0x80000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                        }
                    }


                    // read viewModel.isShowNeedBuy.get() ? View.VISIBLE : View.GONE
                    viewModelNeedBuyGetVisibilityViewGONEViewVISIBLE = ((viewModelIsShowNeedBuyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Slot 3 block (mask 0xc08). Unlike the other toggles this one is inverted: true gives
            // GONE and false gives VISIBLE for mboundView6.
            if ((dirtyFlags & 0xc08L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowBottom
                    viewModelIsShowBottom = viewModel.isShowBottom;
                }
                updateRegistration(3, viewModelIsShowBottom);


                if ((dirtyFlags & 0xc08L) != 0) {
                    if (viewModelIsShowBottom != null) {
                        // read viewModel.isShowBottom.get()
                        viewModelIsShowBottomGet = ViewDataBinding.safeUnbox(viewModelIsShowBottom.get());
                    }
                    if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewModelIsShowBottomGet) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }


                    // read viewModel.isShowBottom.get() ? View.GONE : View.VISIBLE
                    viewModelBottomGetVisibilityViewGONEViewVISIBLE = ((viewModelIsShowBottomGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // Slot 4 block (mask 0xc10). It feeds tvNick's text.
            if ((dirtyFlags & 0xc10L) != 0) {


                if (viewModel != null) {
                    // read viewModel.nickname
                    viewModelNickname = viewModel.nickname;
                }
                updateRegistration(4, viewModelNickname);


                if ((dirtyFlags & 0xc10L) != 0) {
                    if (viewModelNickname != null) {
                        // read viewModel.nickname.get()
                        viewModelNicknameGet = viewModelNickname.get();
                    }
                }
            }
            // Slot 5 block (mask 0xc20). It controls the visibility of ivPublishDynamic, which
            // also carries the publish click.
            if ((dirtyFlags & 0xc20L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowFree
                    viewModelIsShowFree = viewModel.isShowFree;
                }
                updateRegistration(5, viewModelIsShowFree);


                if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModelIsShowFree != null) {
                        // read viewModel.isShowFree.get()
                        viewModelIsShowFreeGet = viewModelIsShowFree.get();
                    }
                    if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewModelIsShowFreeGet) {
                            dirtyFlags |= 0x20000L;
                        } else {
                            dirtyFlags |= 0x10000L;
                        }
                    }


                    // read viewModel.isShowFree.get() ? View.VISIBLE : View.GONE
                    viewModelFreeGetVisibilityViewGONEViewVISIBLE = ((viewModelIsShowFreeGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // Slot 6 block (mask 0xc40). It feeds mboundView9, while the plain price goes to
            // tvPrice.
            if ((dirtyFlags & 0xc40L) != 0) {


                if (viewModel != null) {
                    // read viewModel.discountedPrice
                    viewModelDiscountedPrice = viewModel.discountedPrice;
                }
                updateRegistration(6, viewModelDiscountedPrice);


                if ((dirtyFlags & 0xc40L) != 0) {
                    if (viewModelDiscountedPrice != null) {
                        // read viewModel.discountedPrice.get()
                        viewModelDiscountedPriceGet = viewModelDiscountedPrice.get();
                    }
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {


                if (viewModel != null) {
                    // read viewModel.price
                    viewModelPrice = viewModel.price;
                }
                updateRegistration(7, viewModelPrice);


                if ((dirtyFlags & 0xc80L) != 0) {
                    if (viewModelPrice != null) {
                        // read viewModel.price.get()
                        viewModelPriceGet = viewModelPrice.get();
                    }
                }
            }
            // Slot 8 uses 0xd00, which is 0x800, 0x400 and 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                updateRegistration(8, viewModelImage);


                if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModelImage != null) {
                        // read viewModel.image.get()
                        viewModelImageGet = viewModelImage.get();
                    }
                }
            }
            // Slot 9 uses 0xe00, which is 0x800, 0x400 and 0x200. It supplies the avatar string
            // for imageAvatar.
            if ((dirtyFlags & 0xe00L) != 0) {


                if (viewModel != null) {
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                }
                updateRegistration(9, viewModelAvatar);


                if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModelAvatar != null) {
                        // read viewModel.avatar.get()
                        viewModelAvatarGet = viewModelAvatar.get();
                    }
                }
            }
        }
        // Each write repeats its block's mask, so a view is touched only when its source was
        // recomputed this pass. For example, a price change alone leaves tvPrice's visibility
        // untouched.
        if ((dirtyFlags & 0xc02L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.audioDetails, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            // The avatar string goes to a project binding adapter with both drawable arguments
            // null.
            cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.imageAvatar, viewModelAvatarGet, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The image string goes to a rounded-image adapter with no drawable and three zero
            // arguments, whose meaning is set inside that adapter.
            cn.welbenix.mapgo.adapter.ViewBindingAdapter.setRoundImage(this.imgBack, viewModelImageGet, (android.graphics.drawable.Drawable) null, 0, 0, 0);
        }
        // Listeners are attached only on a full refresh (0x800), meaning the first pass after
        // construction or a later invalidateAll, not on ordinary value changes.
        if ((dirtyFlags & 0x800L) != 0) {
            this.ivPublishDynamic.setOnClickListener(mCallback168);
            this.mboundView5.setOnClickListener(mCallback167);
            this.mboundView8.setOnClickListener(mCallback169);
        }
        // ivPublishDynamic both receives the publish click and is shown or hidden by isShowFree,
        // so hiding it also removes that click target.
        if ((dirtyFlags & 0xc20L) != 0) {
            this.ivPublishDynamic.setVisibility(viewModelFreeGetVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView6.setVisibility(viewModelBottomGetVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // mboundView8 carries the buy click and is hidden when isShowNeedBuy is false or its
            // model is null.
            this.mboundView8.setVisibility(viewModelNeedBuyGetVisibilityViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDiscountedPriceGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, viewModelPriceGet);
        }
        // tvPrice takes its text from price and its visibility from isShowPrice. The two are
        // updated independently, under different masks.
        if ((dirtyFlags & 0xc01L) != 0) {
            this.tvPrice.setVisibility(viewModelPriceVisibilityViewGONEViewVISIBLE);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id passed to each OnClickListener stub in the constructor.
        switch (sourceId) {
            case 1: {

                // Reads the view model at click time. A model set after the listeners were
                // attached is therefore used, and a click with no model is ignored.
                cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseDetailsVM viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // Source 1 comes from mboundView5.
                    viewModel.clickShare();
                }
                break;
            }
            case 2: {

                cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseDetailsVM viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // Source 2 comes from ivPublishDynamic.
                    viewModel.dynamicPublish();
                }
                break;
            }
            case 3: {

                cn.welbenix.mapgo.vm.activity.audiocourse.AudioCourseDetailsVM viewModel = mViewModel;
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    // Source 3 comes from mboundView8. The method name is used as it stands.
                    viewModel.bugCourse();
                }
                break;
            }
        }
    }
    /**
     * Uses the default component set on DataBindingUtil, which may be null.
     */
    @NonNull
    public static ActivityAudioCourseDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, optionally attaches it to root, and returns the binding
     * it creates for that layout.
     */
    @NonNull
    public static ActivityAudioCourseDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAudioCourseDetailsBinding) android.databinding.DataBindingUtil.<ActivityAudioCourseDetailsBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_audio_course_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAudioCourseDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so layout params from a container are not applied. It then goes
     * through bind and its tag check.
     */
    @NonNull
    public static ActivityAudioCourseDetailsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_audio_course_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAudioCourseDetailsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's marker string and reports the tag it
     * actually found. This stops the constructor's casts from running against a different layout.
     */
    @NonNull
    public static ActivityAudioCourseDetailsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_audio_course_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAudioCourseDetailsBinding(bindingComponent, view);
    }
}
