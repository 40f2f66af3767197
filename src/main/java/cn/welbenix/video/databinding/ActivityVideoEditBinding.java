/*
 * Connects the video-edit screen's views to a VideoEditActivityVM. Observables on the view model
 * set text and visibility, and six views pass clicks to view-model actions. Each observable change
 * or view-model swap sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits, then re-reads and re-applies only the parts whose masks match. Click
 * listeners are attached only on a full invalidation, which the constructor triggers. The static
 * inflate and bind methods build the instance from the activity_video_edit layout.
 */
package cn.welbenix.video.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.welbenix.video.vm.VideoEditActivityVM;

/**
 * All six click listeners call back into _internalCallbackOnClick with their own source id, so one
 * method routes every click.
 */
public class ActivityVideoEditBinding extends ViewDataBinding implements OnClickListener.Listener {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		// Maps view ids to slots 12–15 of the bindings array; these views carry no binding
		// expressions and are located by id rather than by binding tag.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(cn.welbenix.video.R.id.play_view, 12);
		sViewsWithIds.put(cn.welbenix.video.R.id.rl_top, 13);
		sViewsWithIds.put(cn.welbenix.video.R.id.ll_rate, 14);
		sViewsWithIds.put(cn.welbenix.mapgo.R.id.sb_video_music, 15);
	}
	// views
	@NonNull
	public final FrameLayout flRoot;
	@NonNull
	public final ConstraintLayout layoutConstraint;
	@NonNull
	public final LinearLayout llRate;
	@NonNull
	private final ImageView mboundView1;
	@NonNull
	private final TextView mboundView11;
	@NonNull
	private final ImageView mboundView2;
	@NonNull
	private final TextView mboundView3;
	@NonNull
	private final TextView mboundView4;
	@NonNull
	private final TextView mboundView6;
	@NonNull
	private final TextView mboundView7;
	@NonNull
	private final ImageView mboundView8;
	@NonNull
	public final SurfaceView playView;
	@NonNull
	public final RelativeLayout rlTop;
	@NonNull
	public final SeekBar sbVideoMusic;
	@NonNull
	public final TextView tvFilter;
	@NonNull
	public final TextView tvMv;
	// variables
	@Nullable
	private VideoEditActivityVM mViewModel;
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback689;
	@Nullable
	private final android.view.View.OnClickListener mCallback693;
	@Nullable
	private final android.view.View.OnClickListener mCallback691;
	@Nullable
	private final android.view.View.OnClickListener mCallback688;
	@Nullable
	private final android.view.View.OnClickListener mCallback692;
	@Nullable
	private final android.view.View.OnClickListener mCallback690;

	public ActivityVideoEditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// The 5 reserves local observable slots 0–4, the same ids used by onFieldChange and
		// updateRegistration.
		super(bindingComponent, root, 5);
		// Fills 16 slots: 0–11 come from tagged views in the layout, 12–15 from sViewsWithIds, so
		// each cast below depends on the layout keeping that slot order.
		final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
		this.flRoot = (FrameLayout) bindings[0];
		// Tagged views have their binding tag cleared once mapped; the id-only views in slots
		// 12–15 are left untouched.
		this.flRoot.setTag(null);
		this.layoutConstraint = (ConstraintLayout) bindings[5];
		this.layoutConstraint.setTag(null);
		this.llRate = (LinearLayout) bindings[14];
		this.mboundView1 = (ImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView11 = (TextView) bindings[11];
		this.mboundView11.setTag(null);
		this.mboundView2 = (ImageView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (TextView) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView6 = (TextView) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (TextView) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (ImageView) bindings[8];
		this.mboundView8.setTag(null);
		this.playView = (SurfaceView) bindings[12];
		this.rlTop = (RelativeLayout) bindings[13];
		this.sbVideoMusic = (SeekBar) bindings[15];
		this.tvFilter = (TextView) bindings[9];
		this.tvFilter.setTag(null);
		this.tvMv = (TextView) bindings[10];
		this.tvMv.setTag(null);
		setRootTag(root);
		// listeners
		mCallback689 = new OnClickListener(this, 2);
		mCallback693 = new OnClickListener(this, 6);
		mCallback691 = new OnClickListener(this, 4);
		mCallback688 = new OnClickListener(this, 1);
		mCallback692 = new OnClickListener(this, 5);
		mCallback690 = new OnClickListener(this, 3);
		// Sets bit 0x40 so the first pass reads every observable and attaches the click listeners.
		invalidateAll();
	}

	/**
	 * Bits: 0x1 allField, 0x2 isShowTitle, 0x4 titleField, 0x8 isShowPause, 0x10 currentField,
	 * 0x20 view model replaced, 0x40 full invalidation. This method assigns rather than ORs, so
	 * older bits are replaced by 0x40, which every mask in executeBindings includes.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any remaining bit, including the all-ones start value before the constructor runs
			// invalidateAll, counts as pending.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Id 5 is the same id sent by notifyPropertyChanged in setViewModel; any other id returns
		// false and nothing is stored.
		if (5 == variableId) {
			setViewModel((cn.welbenix.video.vm.VideoEditActivityVM) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable cn.welbenix.video.vm.VideoEditActivityVM ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// 0x20 is part of the masks 0x61, 0x62, 0x64, 0x68 and 0x70, so a new view model
			// re-reads all five observables, but not the 0x40 listener step.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	@Nullable
	public cn.welbenix.video.vm.VideoEditActivityVM getViewModel() {
		return mViewModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateRegistration; an id outside 0–4 reports no
		// change.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelAllField((ObservableField<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelIsShowTitle((ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeViewModelTitleField((ObservableField<java.lang.String>) object, fieldId);
			case 3 :
				return onChangeViewModelIsShowPause((ObservableBoolean) object, fieldId);
			case 4 :
				return onChangeViewModelCurrentField((ObservableField<java.lang.String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelAllField(ObservableField<java.lang.String> ViewModelAllField, int fieldId) {
		// Only fieldId 0 marks the slot dirty; any other id returns false and no rebind follows
		// from it.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsShowTitle(ObservableBoolean ViewModelIsShowTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTitleField(ObservableField<java.lang.String> ViewModelTitleField, int fieldId) {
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
	private boolean onChangeViewModelCurrentField(ObservableField<java.lang.String> ViewModelCurrentField, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the bits under the lock means a change arriving during this pass
			// sets fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelIsShowTitleViewVISIBLEViewGONE = 0;
		java.lang.String viewModelAllField = null;
		int viewModelIsShowTitleViewGONEViewVISIBLE = 0;
		java.lang.String viewModelTitleField = null;
		int viewModelIsShowPauseViewVISIBLEViewGONE = 0;
		cn.welbenix.video.vm.VideoEditActivityVM viewModel = mViewModel;
		java.lang.String viewModelCurrentField = null;
		boolean viewModelIsShowTitleGetBoolean = false;
		boolean viewModelIsShowPauseGetBoolean = false;

		// 0x7f covers the five observable bits, the view-model bit and the full-invalidation bit;
		// with none set, no values are read.
		if ((dirtyFlags & 0x7fL) != 0) {


			// 0x61 = 0x40 | 0x20 | 0x1: runs on full invalidation, on a new view model, or when
			// allField changed.
			if ((dirtyFlags & 0x61L) != 0) {
						// read viewModel.allField
						ObservableField<java.lang.String> allField = viewModel != null ? viewModel.allField : null;
						// Moves the listener in slot 0 to the current observable; with a null view
						// model the slot watches nothing.
						updateRegistration(0, allField);
						viewModelAllField = allField != null ? allField.get() : null;
			}
			if ((dirtyFlags & 0x62L) != 0) {
						// read viewModel.isShowTitle
						ObservableBoolean isShowTitle = viewModel != null ? viewModel.isShowTitle : null;
						updateRegistration(1, isShowTitle);
						// A null view model or field reads as false, so the title-hidden layout is
						// shown.
						viewModelIsShowTitleGetBoolean = isShowTitle != null ? isShowTitle.get() : false;
				if((dirtyFlags & 0x62L) != 0) {
					if(viewModelIsShowTitleGetBoolean) {
							dirtyFlags |= 0x100L;
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x80L;
							dirtyFlags |= 0x800L;
					}
				}
				// read viewModel.isShowTitle ? View.VISIBLE : View.GONE
				viewModelIsShowTitleViewVISIBLEViewGONE = ((viewModelIsShowTitleGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
				// read viewModel.isShowTitle ? View.GONE : View.VISIBLE
				viewModelIsShowTitleViewGONEViewVISIBLE = ((viewModelIsShowTitleGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
			}
			if ((dirtyFlags & 0x64L) != 0) {
						// read viewModel.titleField
						ObservableField<java.lang.String> titleField = viewModel != null ? viewModel.titleField : null;
						// Slot 2 is registered here; a later change to this observable reaches
						// onChangeViewModelTitleField through onFieldChange.
						updateRegistration(2, titleField);
						viewModelTitleField = titleField != null ? titleField.get() : null;
			}
			if ((dirtyFlags & 0x68L) != 0) {
						// read viewModel.isShowPause
						ObservableBoolean isShowPause = viewModel != null ? viewModel.isShowPause : null;
						updateRegistration(3, isShowPause);
						// Read as false when absent, which hides mboundView1 below.
						viewModelIsShowPauseGetBoolean = isShowPause != null ? isShowPause.get() : false;
				if((dirtyFlags & 0x68L) != 0) {
					if(viewModelIsShowPauseGetBoolean) {
							dirtyFlags |= 0x400L;
					}
					else {
							dirtyFlags |= 0x200L;
					}
				}
				// read viewModel.isShowPause ? View.VISIBLE : View.GONE
				viewModelIsShowPauseViewVISIBLEViewGONE = ((viewModelIsShowPauseGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
			if ((dirtyFlags & 0x70L) != 0) {
						// read viewModel.currentField
						ObservableField<java.lang.String> currentField = viewModel != null ? viewModel.currentField : null;
						updateRegistration(4, currentField);
						viewModelCurrentField = currentField != null ? currentField.get() : null;
			}
		}
		// batch finished
		if ((dirtyFlags & 0x62L) != 0) {

			// isShowTitle true hides layoutConstraint, mboundView2 and mboundView4 and shows
			// mboundView3; false does the reverse.
			this.layoutConstraint.setVisibility(viewModelIsShowTitleViewGONEViewVISIBLE);
			this.mboundView2.setVisibility(viewModelIsShowTitleViewGONEViewVISIBLE);
			this.mboundView3.setVisibility(viewModelIsShowTitleViewVISIBLEViewGONE);
			this.mboundView4.setVisibility(viewModelIsShowTitleViewGONEViewVISIBLE);
		}
		if ((dirtyFlags & 0x68L) != 0) {

			this.mboundView1.setVisibility(viewModelIsShowPauseViewVISIBLEViewGONE);
		}
		// Listeners are attached only when 0x40 is set; they are final, so one attachment lasts
		// for the life of the binding.
		if ((dirtyFlags & 0x40L) != 0) {

			this.mboundView11.setOnClickListener(mCallback693);
			this.mboundView2.setOnClickListener(mCallback688);
			this.mboundView4.setOnClickListener(mCallback689);
			this.mboundView8.setOnClickListener(mCallback690);
			this.tvFilter.setOnClickListener(mCallback691);
			this.tvMv.setOnClickListener(mCallback692);
		}
		if ((dirtyFlags & 0x64L) != 0) {

			// A null view model or null titleField passes null text.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTitleField);
		}
		if ((dirtyFlags & 0x70L) != 0) {

			// Runs when currentField changed (0x10), on a new view model, or on full invalidation.
			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCurrentField);
		}
		if ((dirtyFlags & 0x61L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAllField);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;



		// mViewModel is read at click time, so a click after setViewModel(null) does nothing.
		switch(sourceId) {
			case 2: {
				// viewModel
				cn.welbenix.video.vm.VideoEditActivityVM viewModel1 = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel1) != (null);
				if (viewModelJavaLangObjectNull) {



					// Source id 2 comes from mboundView4.
					viewModel1.clickAddMusic();
				}
				break;
			}
			case 6: {
				// viewModel
				cn.welbenix.video.vm.VideoEditActivityVM viewModel1 = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel1) != (null);
				if (viewModelJavaLangObjectNull) {



					// Source id 6 comes from mboundView11.
					viewModel1.clickChangeAudio();
				}
				break;
			}
			case 4: {
				// viewModel
				cn.welbenix.video.vm.VideoEditActivityVM viewModel1 = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel1) != (null);
				if (viewModelJavaLangObjectNull) {



					viewModel1.clickAddFilter();
				}
				break;
			}
			case 1: {
				// viewModel
				cn.welbenix.video.vm.VideoEditActivityVM viewModel1 = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel1) != (null);
				if (viewModelJavaLangObjectNull) {



					// Source id 1 comes from mboundView2.
					viewModel1.clickFinish();
				}
				break;
			}
			case 5: {
				// viewModel
				cn.welbenix.video.vm.VideoEditActivityVM viewModel1 = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel1) != (null);
				if (viewModelJavaLangObjectNull) {



					viewModel1.clickAddMv();
				}
				break;
			}
			case 3: {
				// viewModel
				cn.welbenix.video.vm.VideoEditActivityVM viewModel1 = mViewModel;
				// viewModel != null
				viewModelJavaLangObjectNull = (viewModel1) != (null);
				if (viewModelJavaLangObjectNull) {



					// Source id 3 comes from mboundView8.
					viewModel1.clickSave();
				}
				break;
			}
		}
	}
	@NonNull
	public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component and lets DataBindingUtil inflate activity_video_edit
		// into the given parent.
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return android.databinding.DataBindingUtil.<ActivityVideoEditBinding>inflate(inflater, cn.welbenix.mapgo.R.layout.activity_video_edit, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityVideoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		// Inflates with no parent, so the view is never attached, then checks it through bind.
		return bind(inflater.inflate(cn.welbenix.mapgo.R.layout.activity_video_edit, null, false), bindingComponent);
	}
	@NonNull
	public static ActivityVideoEditBinding bind(@NonNull android.view.View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ActivityVideoEditBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
		// The root tag must match this layout; a view from another layout or an untagged view
		// throws instead of building a binding.
		if (!"layout/activity_video_edit_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ActivityVideoEditBinding(bindingComponent, view);
	}
}
