/*
 * Binds one home-page list row to a HomePageVM. The constructor takes twelve views from the
 * inflated tree, creates five click listeners and marks the binding dirty. Each observable field
 * of the view model owns one bit in mDirtyFlags: onFieldChange sets that bit, and executeBindings
 * copies and clears the flags, re-reads only the dirty fields, re-registers them for change
 * notices and pushes their values into the views. Clicks come back through
 * _internalCallbackOnClick, which calls a view-model action chosen by source id. The static
 * inflate and bind methods create instances. While no view model is set, every bound value falls
 * back to null, false or its false branch.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.HomePageVM;

/**
 * Implementing OnClickListener.Listener lets each of the five OnClickListener objects built in the
 * constructor route its click to _internalCallbackOnClick, tagged with the source id it was
 * created with.
 */
public class ItemHomePageListpicDynamicBinding extends ViewDataBinding implements OnClickListener.Listener {

	/**
	 * Null because the layout passes no included sub-layouts to mapBindings.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		// Maps the view_home_page_line resource id to slot 11 of the bindings array, so
		// mapBindings can find that one view by id rather than by a binding tag; for the same
		// reason, the constructor does not clear its tag.
		sViewsWithIds = new android.util.SparseIntArray();
		// Slot 11 is the last of the twelve slots sized in the constructor, and it is read back
		// into viewHomePageLine.
		sViewsWithIds.put(R.id.view_home_page_line, 11);
	}

	// views
	@NonNull
	public final cn.welbenix.base.widget.SupCircleImageView ivHomePageIcon;
	/**
	 * Root of the row, taken from slot 0; it receives no bound value in executeBindings.
	 */
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	/**
	 * Reward text; clicks on it go through source id 5 to Reward().
	 */
	@NonNull
	private final android.widget.TextView mboundView10;
	/**
	 * Follow button image; its drawable and visibility both follow viewModel.isFouce.
	 */
	@NonNull
	private final android.widget.ImageView mboundView4;
	/**
	 * Comment-count text; its left drawable follows isShowComment, and clicks go through source id
	 * 3 to gotoComment().
	 */
	@NonNull
	private final android.widget.TextView mboundView8;
	/**
	 * Share text; clicks on it go through source id 4 to toShare().
	 */
	@NonNull
	private final android.widget.TextView mboundView9;

	@NonNull
	public final android.widget.TextView tvHomePageContent;


	@NonNull
	public final android.widget.TextView tvHomePageItemType;
	@NonNull
	public final android.widget.TextView tvHomePageName;
	@NonNull
	public final android.support.v7.widget.RecyclerView tvHomePageRv;
	@NonNull
	public final android.widget.TextView tvHomePageSex;
	@NonNull
	public final android.view.View viewHomePageLine;
	// variables
	@Nullable
	private HomePageVM mViewModel;
	// dirty flags
	private long mDirtyFlags = 0xffffffffffffffffL;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback445;
	/**
	 * Each of the five callbacks is a single instance created once in the constructor and attached
	 * only when flag 13 (0x2000) is set in executeBindings.
	 */
	@Nullable
	private final android.view.View.OnClickListener mCallback443;
	@Nullable
	private final android.view.View.OnClickListener mCallback444;
	@Nullable
	private final android.view.View.OnClickListener mCallback441;
	@Nullable
	private final android.view.View.OnClickListener mCallback442;

	/**
	 * The order matters: the views must be extracted before the listeners exist, and invalidateAll
	 * must come last so the first pass finds every view and callback in place.
	 */
	public ItemHomePageListpicDynamicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 12 passed to the base class is the number of observable slots, matching localFieldId
		// 0 to 11 in onFieldChange and the registration calls in executeBindings.
		super(bindingComponent, root, 12);
		// Returns a 12-entry array indexed by each view's binding number; tagged views are found
		// by tag, and the id-mapped view ends up in slot 11.
		final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
		this.ivHomePageIcon = (cn.welbenix.base.widget.SupCircleImageView) bindings[1];
		// Each tagged view has its binding tag cleared after lookup, so the tag space is free for
		// other uses.
		this.ivHomePageIcon.setTag(null);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView10 = (android.widget.TextView) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView4 = (android.widget.ImageView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView8 = (android.widget.TextView) bindings[8];
		this.mboundView8.setTag(null);
		this.mboundView9 = (android.widget.TextView) bindings[9];
		this.mboundView9.setTag(null);
		this.tvHomePageContent = (android.widget.TextView) bindings[6];
		this.tvHomePageContent.setTag(null);
		this.tvHomePageItemType = (android.widget.TextView) bindings[7];
		this.tvHomePageItemType.setTag(null);
		this.tvHomePageName = (android.widget.TextView) bindings[2];
		this.tvHomePageName.setTag(null);
		this.tvHomePageRv = (android.support.v7.widget.RecyclerView) bindings[5];
		this.tvHomePageRv.setTag(null);
		this.tvHomePageSex = (android.widget.TextView) bindings[3];
		this.tvHomePageSex.setTag(null);
		this.viewHomePageLine = (android.view.View) bindings[11];
		// Marks the root so that DataBindingUtil can later find this binding from the root view.
		setRootTag(root);
		// listeners
		mCallback445 = new OnClickListener(this, 5);
		mCallback443 = new OnClickListener(this, 3);
		mCallback444 = new OnClickListener(this, 4);
		mCallback441 = new OnClickListener(this, 1);
		mCallback442 = new OnClickListener(this, 2);
		// Queues a first full pass, so views and listeners are set even before a view model
		// arrives.
		invalidateAll();
	}

	/**
	 * Assigns rather than ORs flag 13 (0x2000); every block mask in executeBindings includes
	 * 0x2000, so all fields are re-read, and the listener and layout-manager block runs too. For
	 * example, 0x3001 & 0x2000 = 0x2000, which is nonzero.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x2000L;
		}
		requestRebind();
	}

	/**
	 * Reports pending work while any dirty bit remains; with no included child bindings, the flags
	 * alone decide.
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
	 * Accepts only variable id 5, the same id passed to notifyPropertyChanged in setViewModel; any
	 * other id returns false and leaves the binding unchanged, and a variable of another type
	 * fails in the cast.
	 */
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (5 == variableId) {
			setViewModel((HomePageVM) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets flag 12 (0x1000), which every field mask includes, so the next pass re-reads every
	 * field from the new model and moves every registration. Flag 13 is not set, so the listeners
	 * are not reattached; they read mViewModel at click time anyway.
	 */
	public void setViewModel(@Nullable HomePageVM ViewModel) {
		this.mViewModel = ViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1000L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

	@Nullable
	public HomePageVM getViewModel() {
		return mViewModel;
	}

	/**
	 * localFieldId is the slot given to updateRegistration in executeBindings, so the switch order
	 * must match those calls. An unknown slot returns false, meaning no rebind is requested.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelLocationIsShow((android.databinding.ObservableBoolean) object, fieldId);
			case 1 :
				return onChangeViewModelIsShowComment((android.databinding.ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeViewModelIsBoy((android.databinding.ObservableBoolean) object, fieldId);
			case 3 :
				return onChangeViewModelIcon((android.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 4 :
				return onChangeViewModelIsFouce((android.databinding.ObservableBoolean) object, fieldId);
			case 5 :
				return onChangeViewModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 6 :
				return onChangeViewModelCommentCount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 7 :
				return onChangeViewModelItems((android.databinding.ObservableList<cn.welbenix.mapgo.vm.fragment.HomePagePicsVM>) object, fieldId);
			case 8 :
				return onChangeViewModelLocation((android.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 9 :
				return onChangeViewModelIsShowSup((android.databinding.ObservableBoolean) object, fieldId);
			case 10 :
				return onChangeViewModelSex((android.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 11 :
				return onChangeViewModelContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}

	/**
	 * Only fieldId 0, a change to the observable as a whole, counts. The handler sets this field's
	 * bit and returns true so the base class schedules a rebind; any other fieldId is ignored. The
	 * handlers below follow the same rule with their own bits.
	 */
	private boolean onChangeViewModelLocationIsShow(android.databinding.ObservableBoolean ViewModelLocationIsShow, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsShowComment(android.databinding.ObservableBoolean ViewModelIsShowComment, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsBoy(android.databinding.ObservableBoolean ViewModelIsBoy, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIcon(android.databinding.ObservableField<java.lang.String> ViewModelIcon, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsFouce(android.databinding.ObservableBoolean ViewModelIsFouce, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelName(android.databinding.ObservableField<java.lang.String> ViewModelName, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelCommentCount(android.databinding.ObservableField<java.lang.String> ViewModelCommentCount, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Setting 0x80 makes the next pass re-read items and the adapter settings and call setAdapter
	 * again.
	 */
	private boolean onChangeViewModelItems(android.databinding.ObservableList<cn.welbenix.mapgo.vm.fragment.HomePagePicsVM> ViewModelItems, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLocation(android.databinding.ObservableField<java.lang.String> ViewModelLocation, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsShowSup(android.databinding.ObservableBoolean ViewModelIsShowSup, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelSex(android.databinding.ObservableField<java.lang.String> ViewModelSex, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelContent(android.databinding.ObservableField<java.lang.String> ViewModelContent, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	/**
	 * The flags are copied and zeroed under the lock, so a change that arrives during this pass
	 * sets a fresh bit and triggers another pass instead of being lost.
	 */
	@Override
	protected void executeBindings() {
		// Local copy that the branches below also extend with choice bits; only this copy changes,
		// not mDirtyFlags.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelLocationIsShowViewVISIBLEViewGONE = 0;
		java.lang.String viewModelIcon = null;
		android.graphics.drawable.Drawable viewModelIsFouceViewBtnFouceViewHomeBtnUnfouce = null;
		int viewModelIsFouceViewGONEViewVISIBLE = 0;
		android.graphics.drawable.Drawable viewModelIsBoyTvHomePageSexAndroidDrawableIdIconBoyBlue22IconGirlPink22 = null;
		int tvHomePageSexAndroidColorColor446FB4ViewModelIsBoyTvHomePageSexAndroidColorHomePageType = 0;
		android.graphics.drawable.Drawable viewModelIsShowCommentMboundView8AndroidDrawableHomeIconCommit = null;
		android.graphics.drawable.Drawable tvHomePageSexAndroidDrawableHomePageTextTpyeBoyTvHomePageSexAndroidDrawableHomePageTextTpye = null;
		java.lang.String viewModelName = null;
		java.lang.String viewModelCommentCount = null;
		cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;
		android.databinding.ObservableList<cn.welbenix.mapgo.vm.fragment.HomePagePicsVM> viewModelItems = null;
		java.lang.String viewModelLocation = null;
		boolean viewModelIsShowSup = false;
		java.lang.String viewModelSex = null;
		java.lang.String viewModelContent = null;
		me.tatarka.bindingcollectionadapter2.OnItemBind viewModelItemBinding = null;
		cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
		me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
		me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding viewModelIItemDataBinding = null;
		boolean viewModelLocationIsShow = false;
		boolean viewModelIsShowComment = false;
		boolean viewModelIsBoy = false;
		boolean viewModelIsFouce = false;

		// 0x3fff covers flags 0 to 13, so this block is skipped only when no field, model or
		// full-invalidate bit is set.
		if ((dirtyFlags & 0x3fffL) != 0) {


				// 0x3001 is flag 0 plus flag 12 (model replaced) plus flag 13 (full invalidate);
				// after setViewModel, 0x1000 & 0x3001 = 0x1000, so this field is read again.
				if ((dirtyFlags & 0x3001L) != 0) {
					android.databinding.ObservableBoolean viewModelLocationIsShowField = null;
					if (viewModel != null) {
						// read viewModel.locationIsShow
						viewModelLocationIsShowField = viewModel.locationIsShow;
					}
					// Binds slot 0 to the current field object, moving the listener off any
					// previous model's field; a null field, as when the model is null, leaves slot
					// 0 with nothing to observe.
					updateRegistration(0, viewModelLocationIsShowField);
					if (viewModelLocationIsShowField != null) {
						viewModelLocationIsShow = viewModelLocationIsShowField.get();
					}
					// Records which branch was taken in the local copy: 0x8000000 for true,
					// 0x4000000 for false.
					if ((dirtyFlags & 0x3001L) != 0) {
						if (viewModelLocationIsShow) {
								dirtyFlags |= 0x8000000L;
						}
						else {
								dirtyFlags |= 0x4000000L;
						}
					}


					// read viewModel.locationIsShow ? View.VISIBLE : View.GONE
					viewModelLocationIsShowViewVISIBLEViewGONE = ((viewModelLocationIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
				}

				// When true, the comment view gets the home_icon_commit drawable on its left; when
				// false it gets null, so no icon shows.
				if ((dirtyFlags & 0x3002L) != 0) {
					android.databinding.ObservableBoolean viewModelIsShowCommentField = null;
					if (viewModel != null) {
						// read viewModel.isShowComment
						viewModelIsShowCommentField = viewModel.isShowComment;
					}
					updateRegistration(1, viewModelIsShowCommentField);
					if (viewModelIsShowCommentField != null) {
						viewModelIsShowComment = viewModelIsShowCommentField.get();
					}
					if ((dirtyFlags & 0x3002L) != 0) {
						if (viewModelIsShowComment) {
								dirtyFlags |= 0x800000L;
						}
						else {
								dirtyFlags |= 0x400000L;
						}
					}


					// read viewModel.isShowComment ? @drawable/home_icon_commit : null
					viewModelIsShowCommentMboundView8AndroidDrawableHomeIconCommit = ((viewModelIsShowComment) ? (getDrawableFromResource(mboundView8, R.drawable.home_icon_commit)) : (null));
				}
				// One boolean drives three sex-badge values together: the left icon, the
				// background drawable and the text color, all read from tvHomePageSex's resources.
				if ((dirtyFlags & 0x3004L) != 0) {


					android.databinding.ObservableBoolean viewModelIsBoyField = null;
					if (viewModel != null) {
						// read viewModel.isBoy
						viewModelIsBoyField = viewModel.isBoy;
					}
					updateRegistration(2, viewModelIsBoyField);
					if (viewModelIsBoyField != null) {
						viewModelIsBoy = viewModelIsBoyField.get();
					}
					if ((dirtyFlags & 0x3004L) != 0) {
						// Three choice bits per branch, one for each of the three values chosen
						// below.
						if (viewModelIsBoy) {
								dirtyFlags |= 0x8000L;
								dirtyFlags |= 0x20000L;
								dirtyFlags |= 0x2000000L;
						}
						else {
								dirtyFlags |= 0x4000L;
								dirtyFlags |= 0x10000L;
								dirtyFlags |= 0x1000000L;
						}
					}


					// read viewModel.isBoy ? @drawable/icon_boy_blue_2_2 : @drawable/icon_girl_pink_2_2
					viewModelIsBoyTvHomePageSexAndroidDrawableIdIconBoyBlue22IconGirlPink22 = ((viewModelIsBoy) ? (getDrawableFromResource(tvHomePageSex, R.drawable.icon_boy_blue_2_2)) : (getDrawableFromResource(tvHomePageSex, R.drawable.icon_girl_pink_2_2)));
					// read viewModel.isBoy ? @drawable/home_page_text_tpye_boy : @drawable/home_page_text_tpye
					tvHomePageSexAndroidDrawableHomePageTextTpyeBoyTvHomePageSexAndroidDrawableHomePageTextTpye = ((viewModelIsBoy) ? (getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye_boy)) : (getDrawableFromResource(tvHomePageSex, R.drawable.home_page_text_tpye)));
					// read viewModel.isBoy ? @color/color_446FB4 : @color/home_page_type
					tvHomePageSexAndroidColorColor446FB4ViewModelIsBoyTvHomePageSexAndroidColorHomePageType = ((viewModelIsBoy) ? (getColorFromResource(tvHomePageSex, R.color.color_446FB4)) : (getColorFromResource(tvHomePageSex, R.color.home_page_type)));
				}


				// Reads four adapter settings and the list under one mask, but only items is
				// registered (slot 7). Replacing itemBinding, adapter, itemIds or iItemDataBinding
				// on the same model therefore does not rebind until setViewModel or invalidateAll
				// runs.
				if ((dirtyFlags & 0x3080L) != 0) {

						if (viewModel != null) {
							// read viewModel.itemBinding
							viewModelItemBinding = viewModel.itemBinding;
							// read viewModel.adapter
							viewModelAdapter = viewModel.adapter;
							// read viewModel.itemIds
							viewModelItemIds = viewModel.itemIds;
							// read viewModel.iItemDataBinding
							viewModelIItemDataBinding = viewModel.iItemDataBinding;
							// read viewModel.items
							viewModelItems = viewModel.items;
						}
						// A null model leaves items null, so slot 7 has nothing to observe, and
						// setAdapter receives null.
						updateRegistration(7, viewModelItems);
				}
				// Only the icon string is read here; the image itself is set below, under the same
				// mask.
				if ((dirtyFlags & 0x3008L) != 0) {

						android.databinding.ObservableField<java.lang.String> viewModelIconField = null;
						if (viewModel != null) {
							// read viewModel.icon
							viewModelIconField = viewModel.icon;
						}
						updateRegistration(3, viewModelIconField);
						if (viewModelIconField != null) {
							viewModelIcon = viewModelIconField.get();
						}
				}
				// isFouce true gives the home_btn_unfouce drawable and hides the button (GONE);
				// false gives home_btn_fouce and shows it (VISIBLE).
				if ((dirtyFlags & 0x3010L) != 0) {
					android.databinding.ObservableBoolean viewModelIsFouceField = null;
					if (viewModel != null) {
						// read viewModel.isFouce
						viewModelIsFouceField = viewModel.isFouce;
					}
					updateRegistration(4, viewModelIsFouceField);
					if (viewModelIsFouceField != null) {
						viewModelIsFouce = viewModelIsFouceField.get();
					}
					// Two choice bits per branch, one each for the drawable and the visibility.
					if ((dirtyFlags & 0x3010L) != 0) {
						if (viewModelIsFouce) {
								dirtyFlags |= 0x80000L;
								dirtyFlags |= 0x200000L;
						}
						else {
								dirtyFlags |= 0x40000L;
								dirtyFlags |= 0x100000L;
						}
					}


				// read viewModel.isFouce ? @drawable/home_btn_unfouce : @drawable/home_btn_fouce
				viewModelIsFouceViewBtnFouceViewHomeBtnUnfouce = ((viewModelIsFouce) ? (getDrawableFromResource(mboundView4, R.drawable.home_btn_unfouce)) : (getDrawableFromResource(mboundView4, R.drawable.home_btn_fouce)));
				// read viewModel.isFouce ? View.GONE : View.VISIBLE
				viewModelIsFouceViewGONEViewVISIBLE = ((viewModelIsFouce) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
				}


				// Name text for tvHomePageName; null when the model or its field is null.
				if ((dirtyFlags & 0x3020L) != 0) {

						android.databinding.ObservableField<java.lang.String> viewModelNameField = null;
						if (viewModel != null) {
							// read viewModel.name
							viewModelNameField = viewModel.name;
						}
						updateRegistration(5, viewModelNameField);
						if (viewModelNameField != null) {
							viewModelName = viewModelNameField.get();
						}
				}
				// Text for the comment view, set separately from its left drawable, which has its
				// own flag.
				if ((dirtyFlags & 0x3040L) != 0) {

						android.databinding.ObservableField<java.lang.String> viewModelCommentCountField = null;
						if (viewModel != null) {
							// read viewModel.commentCount
							viewModelCommentCountField = viewModel.commentCount;
						}
						updateRegistration(6, viewModelCommentCountField);
						if (viewModelCommentCountField != null) {
							viewModelCommentCount = viewModelCommentCountField.get();
						}
				}
				// The location string is shown in tvHomePageItemType, the view whose visibility
				// locationIsShow controls.
				if ((dirtyFlags & 0x3100L) != 0) {

						android.databinding.ObservableField<java.lang.String> viewModelLocationField = null;
						if (viewModel != null) {
							// read viewModel.location
							viewModelLocationField = viewModel.location;
						}
						updateRegistration(8, viewModelLocationField);
						if (viewModelLocationField != null) {
							viewModelLocation = viewModelLocationField.get();
						}
				}
				// isShowSup is read here but applied to ivHomePageIcon further down, under the
				// same 0x3200 mask.
				if ((dirtyFlags & 0x3200L) != 0) {

						android.databinding.ObservableBoolean viewModelIsShowSupField = null;
						if (viewModel != null) {
							// read viewModel.isShowSup
							viewModelIsShowSupField = viewModel.isShowSup;
						}
						updateRegistration(9, viewModelIsShowSupField);
						if (viewModelIsShowSupField != null) {
							viewModelIsShowSup = viewModelIsShowSupField.get();
						}
				}
				// Sex text, written after the badge styling for the same view.
				if ((dirtyFlags & 0x3400L) != 0) {

						android.databinding.ObservableField<java.lang.String> viewModelSexField = null;
						if (viewModel != null) {
							// read viewModel.sex
							viewModelSexField = viewModel.sex;
						}
						updateRegistration(10, viewModelSexField);
						if (viewModelSexField != null) {
							viewModelSex = viewModelSexField.get();
						}
				}
				// Content text for tvHomePageContent.
				if ((dirtyFlags & 0x3800L) != 0) {

						android.databinding.ObservableField<java.lang.String> viewModelContentField = null;
						if (viewModel != null) {
							// read viewModel.content
							viewModelContentField = viewModel.content;
						}
						updateRegistration(11, viewModelContentField);
						if (viewModelContentField != null) {
							viewModelContent = viewModelContentField.get();
						}
				}
		}
		// Runs only on full invalidation, which means once after construction unless invalidateAll
		// is called again. The five listeners and the list's layout manager do not depend on model
		// data.
		if ((dirtyFlags & 0x2000L) != 0) {

			// 设置 ivHomePageIcon 的点击事件监听
			this.ivHomePageIcon.setOnClickListener(mCallback441);
			// 设置 点击打赏
			this.mboundView10.setOnClickListener(mCallback445);
			// 设置 关注按钮
			this.mboundView4.setOnClickListener(mCallback442);
			// 设置 评论按钮
			this.mboundView8.setOnClickListener(mCallback443);
			// 设置 点击分享
			this.mboundView9.setOnClickListener(mCallback444);
			// horizontal linear layout
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.tvHomePageRv, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear(0));
		}
		// Hands isShowSup to the app's setIsShow adapter with fixed 0, 0, false and false
		// arguments.
		if ((dirtyFlags & 0x3200L) != 0) {

			cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsShow(this.ivHomePageIcon, viewModelIsShowSup, 0, 0, false, false);
		}
		if ((dirtyFlags & 0x3008L) != 0) {

			// Passes the icon string and two null drawables to the base module's setImage adapter.
			cn.welbenix.base.bindingadapter.recyclerview.ViewBindingAdapter.setImage(this.ivHomePageIcon, viewModelIcon, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
		}
		// Drawable and visibility are applied together because both come from the same isFouce
		// read.
		if ((dirtyFlags & 0x3010L) != 0) {

			android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, viewModelIsFouceViewBtnFouceViewHomeBtnUnfouce);
			this.mboundView4.setVisibility(viewModelIsFouceViewGONEViewVISIBLE);
		}
		// mboundView8 is updated by two independent masks: flag 1 for its left drawable and flag 6
		// (below) for its text.
		if ((dirtyFlags & 0x3002L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView8, viewModelIsShowCommentMboundView8AndroidDrawableHomeIconCommit);
		}
		if ((dirtyFlags & 0x3040L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCommentCount);
		}
		if ((dirtyFlags & 0x3800L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageContent, viewModelContent);
		}
		// Visibility comes from locationIsShow (flag 0), while the text comes from location (flag
		// 8); the two can change separately.
		if ((dirtyFlags & 0x3001L) != 0) {

			this.tvHomePageItemType.setVisibility(viewModelLocationIsShowViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x3100L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageItemType, viewModelLocation);
		}
		if ((dirtyFlags & 0x3020L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageName, viewModelName);
		}
		// Hands the item binding, list, adapter, item ids and iItemDataBinding to
		// BindingRecyclerViewAdapters.setAdapter, with no ViewHolderFactory.
		if ((dirtyFlags & 0x3080L) != 0) {

			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.tvHomePageRv, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding), viewModelItems, viewModelAdapter, viewModelItemIds, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null, viewModelIItemDataBinding);
		}
		// Background, left icon and text color are all driven by isBoy and applied as one group.
		if ((dirtyFlags & 0x3004L) != 0) {

			android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvHomePageSex, tvHomePageSexAndroidDrawableHomePageTextTpyeBoyTvHomePageSexAndroidDrawableHomePageTextTpye);
			android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvHomePageSex, viewModelIsBoyTvHomePageSexAndroidDrawableIdIconBoyBlue22IconGirlPink22);
			this.tvHomePageSex.setTextColor(tvHomePageSexAndroidColorColor446FB4ViewModelIsBoyTvHomePageSexAndroidColorHomePageType);
		}
		// Sex text alone; changing it leaves the badge styling as it was.
		if ((dirtyFlags & 0x3400L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHomePageSex, viewModelSex);
		}
	}

	// Listener Stub Implementations
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		// viewModel
		cn.welbenix.mapgo.vm.fragment.HomePageVM viewModel = mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;



		// Source ids match the callbacks built in the constructor: 1 icon → gotoOtherInfo, 2
		// follow → setFouce, 3 comment → gotoComment, 4 share → toShare, 5 reward → Reward.
		// mViewModel is read fresh on each click, so a click with no model does nothing, and any
		// other id falls through.
		switch(sourceId) {
			case 1: {
				// viewModel
				viewModel = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					// Tapping the avatar asks the current model to open the other user's info.
					viewModel.gotoOtherInfo();
				}
				break;
			}
			case 2: {
				// viewModel
				viewModel = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					// The model's follow handler; the follow button's image and visibility then
					// update through the isFouce flag when that field changes.
					viewModel.setFouce();
				}
				break;
			}
			case 3: {
				// viewModel
				viewModel = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					viewModel.gotoComment();
				}
				break;
			}
			case 4: {
				// viewModel
				viewModel = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					viewModel.toShare();
				}
				break;
			}
			case 5: {
				// viewModel
				viewModel = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {


					viewModel.Reward();
				}
				break;
			}
		}
	}

	/**
	 * Uses the default DataBindingComponent; the four-argument form does the work.
	 */
	@NonNull
	public static ItemHomePageListpicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemHomePageListpicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// DataBindingUtil inflates the row layout and returns this binding type, attaching to root
		// only when attachToRoot is true.
		return (ItemHomePageListpicDynamicBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_page_listpic_dynamic, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ItemHomePageListpicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemHomePageListpicDynamicBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Inflates with no parent and then goes through bind, so the root-tag check below applies
		// here too.
		return bind(inflater.inflate(R.layout.item_home_page_listpic_dynamic, null, false), bindingComponent);
	}
	@NonNull
	public static ItemHomePageListpicDynamicBinding bind(@NonNull android.view.View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ItemHomePageListpicDynamicBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// The root must carry this layout's tag; a view from any other layout, or one with no tag,
		// throws a RuntimeException that includes the tag found.
		if (!"layout/item_home_page_listpic_dynamic_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ItemHomePageListpicDynamicBinding(bindingComponent, view);
	}
	/* flag mapping
        flag 0 (0x1L): viewModel.locationIsShow
        flag 1 (0x2L): viewModel.isShowComment
        flag 2 (0x4L): viewModel.isBoy
        flag 3 (0x8L): viewModel.icon
        flag 4 (0x10L): viewModel.isFouce
        flag 5 (0x20L): viewModel.name
        flag 6 (0x40L): viewModel.commentCount
        flag 7 (0x80L): viewModel.items
        flag 8 (0x100L): viewModel.location
        flag 9 (0x200L): viewModel.isShowSup
        flag 10 (0x400L): viewModel.sex
        flag 11 (0x800L): viewModel.content
        flag 12 (0x1000L): viewModel
        flag 13 (0x2000L): null
    flag mapping end*/
}
