/*
 * Binds a filter drawer layout to a MapgoFilterDrawerFragmentVM: one root, five text views and one
 * grid RecyclerView. Clicks on five of the views call view-model actions, four ObservableBoolean
 * fields drive the selected state of four views, and the view model's list fields feed the
 * RecyclerView adapter. Each observed field owns one bit in mDirtyFlags. setViewModel adds 0x20
 * and invalidateAll sets 0x40. executeBindings takes and clears the bits under a lock, then
 * re-reads only the groups whose mask hits. The static inflate and bind methods are the entry
 * points, and bind checks the root's tag before constructing.
 */
package cn.welbenix.mapgo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.vm.fragment.MapgoFilterDrawerFragmentVM;

/**
 * The class acts as its own click sink: each OnClickListener it creates carries a source id and
 * reports back through _internalCallbackOnClick.
 */
public class FragmentMapgoFilterDrawerBinding
	extends ViewDataBinding
	implements OnClickListener.Listener
{
	/**
	 * The static block sets both to null, so mapBindings finds only the seven tagged views and no
	 * included layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;
	/**
	 * bindings[0] through bindings[6] fill these fields in index order; the RecyclerView is at
	 * index 4.
	 */
	@NonNull
	private final android.widget.RelativeLayout mboundView0;
	@NonNull
	private final android.widget.TextView mboundView1;
	@NonNull
	private final android.widget.TextView mboundView2;
	@NonNull
	private final android.widget.TextView mboundView3;
	@NonNull
	private final android.support.v7.widget.RecyclerView mboundView4;
	@NonNull
	private final android.widget.TextView mboundView5;
	@NonNull
	private final android.widget.TextView mboundView6;
	/**
	 * Source ids: 220 is id 1 on view 1 (clickFemale), 221 is id 2 on view 2 (clickMale), 222 is
	 * id 3 on view 3 (clickAll), 223 is id 4 on view 5 (clickReset), and 224 is id 5 on view 6
	 * (clickFinish).
	 */
	@Nullable
	private final android.view.View.OnClickListener mCallback221;
	@Nullable
	private final android.view.View.OnClickListener mCallback222;
	@Nullable
	private final android.view.View.OnClickListener mCallback220;
	@Nullable
	private final android.view.View.OnClickListener mCallback223;
	@Nullable
	private final android.view.View.OnClickListener mCallback224;
	@Nullable
	private MapgoFilterDrawerFragmentVM mViewModel;
	
	/**
	 * The constructor's call to invalidateAll replaces this all-ones start value with 0x40.
	 */
	private	long	mDirtyFlags	 =	 -1L;
	static
	{
		sIncludes	 =	 null;
		sViewsWithIds	 =	 null;
	}
	
	public	FragmentMapgoFilterDrawerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
	{
		// The 5 reserves observer slots 0 to 4, one per updateRegistration index used in
		// executeBindings.
		super(bindingComponent, root, 5);
		// 7 is the number of views to collect, indices 0 to 6.
		final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
		this.mboundView0		 = ((android.widget.RelativeLayout) bindings[0]);
		// Each tag is cleared after its view has been found.
		this.mboundView0.setTag(null);
		this.mboundView1		 = ((android.widget.TextView) bindings[1]);
		this.mboundView1.setTag(null);
		this.mboundView2		 = ((android.widget.TextView) bindings[2]);
		this.mboundView2.setTag(null);
		this.mboundView3		 = ((android.widget.TextView) bindings[3]);
		this.mboundView3.setTag(null);
		this.mboundView4		 = ((android.support.v7.widget.RecyclerView) bindings[4]);
		this.mboundView4.setTag(null);
		this.mboundView5		 = ((android.widget.TextView) bindings[5]);
		this.mboundView5.setTag(null);
		this.mboundView6		 = ((android.widget.TextView) bindings[6]);
		this.mboundView6.setTag(null);
		// Links the root view to this binding so it can be looked up from the view later.
		setRootTag(root);
		// listeners
		mCallback221	 =	 new OnClickListener(this, 2);
		mCallback222	 =	 new OnClickListener(this, 3);
		mCallback220	 =	 new OnClickListener(this, 1);
		mCallback223	 =	 new OnClickListener(this, 4);
		mCallback224	 =	 new OnClickListener(this, 5);
		// Schedules the first full bind, which attaches the listeners and reads every view-model
		// field.
		invalidateAll();
	}
	
	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// Plain assignment, not OR, because every mask in executeBindings includes 0x40, so
			// this single bit forces every group to refresh.
			mDirtyFlags	 =	 0x40L;
		}
		requestRebind();
	}
	
	@Override
	public boolean	hasPendingBindings()
	{
		synchronized(this)
		{
			// Any set bit, even one left over from a field change, counts as pending.
			if	 (mDirtyFlags	 !=	 0L)	 {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)
	{  
		boolean	 variableSet	 =	 true;
		// 5 is the id this layout uses for its viewModel variable. Any other id returns false so
		// the caller knows this binding does not own it. An object of the wrong type throws
		// ClassCastException.
		if (5	 ==	 variableId)
		{
			setViewModel((MapgoFilterDrawerFragmentVM) variable);
		}
		else
		{
			variableSet	 =	 false;
		}
		return variableSet;
	}
	
	public void setViewModel(@Nullable MapgoFilterDrawerFragmentVM viewModel)
	{
		// The field is written before the lock is taken; only the dirty bit is updated under the
		// lock.
		this.mViewModel	 =	 viewModel;
		synchronized(this)
		{
			// 0x20 appears in every group mask, so a new view model re-reads and re-registers all
			// five observed fields.
			mDirtyFlags	 |=	 0x20L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}
	
	@Nullable
	public MapgoFilterDrawerFragmentVM getViewModel()
	{
		return mViewModel;
	}
	
	@Override
	protected boolean	onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// localFieldId is the slot given to updateRegistration. Slot n sets bit 1<<n, so slot 3
		// (diffItems) sets 0x8.
		switch	 (localFieldId)
		{
			case	 0:
			{
				return onChangeViewModelIsResetSelected((android.databinding.ObservableBoolean) object, fieldId);
			}
			case	 1:
			{
				return onChangeViewModelIsMaleSelected((android.databinding.ObservableBoolean) object, fieldId);
			}
			case	 2:
			{
				return onChangeViewModelIsFemaleSelected((android.databinding.ObservableBoolean) object, fieldId);
			}
			case	 3:
			{
				return onChangeViewModelDiffItems((me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<cn.welbenix.mapgo.vm.list.MapgoFilterTagListVM>) object, fieldId);
			}
			case	 4:
			{
				return onChangeViewModelIsAllSelected((android.databinding.ObservableBoolean) object, fieldId);
			}
		}
		return false;
	}
	
	private boolean	onChangeViewModelIsResetSelected(android.databinding.ObservableBoolean	ViewModelIsResetSelected, int	fieldId)
	{
		// Only a change reported with field id 0 marks the bit and returns true, which asks for a
		// rebind. Any other id returns false and nothing is scheduled.
		if	 (fieldId	 ==	 0)
		{
			synchronized(this)
			{
				mDirtyFlags	 |=	 0x1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean	onChangeViewModelIsMaleSelected(android.databinding.ObservableBoolean	ViewModelIsMaleSelected, int	fieldId)
	{
		if	 (fieldId	 ==	 0)
		{
			synchronized(this)
			{
				mDirtyFlags	 |=	 0x2L;
			}
			return true;
		}
		return false;
	}
	
	private boolean	onChangeViewModelIsFemaleSelected(android.databinding.ObservableBoolean	ViewModelIsFemaleSelected, int	fieldId)
	{
		if	 (fieldId	 ==	 0)
		{
			synchronized(this)
			{
				mDirtyFlags	 |=	 0x4L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Same rule for the list: only field id 0 sets 0x8, which refreshes the adapter group.
	 */
	private boolean	onChangeViewModelDiffItems(me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<cn.welbenix.mapgo.vm.list.MapgoFilterTagListVM>	ViewModelDiffItems, int	fieldId)
	{
		if	 (fieldId	 ==	 0)
		{
			synchronized(this)
			{
				mDirtyFlags	 |=	 0x8L;
			}
			return true;
		}
		return false;
	}
	
	private boolean	onChangeViewModelIsAllSelected(android.databinding.ObservableBoolean	ViewModelIsAllSelected, int	fieldId)
	{
		if	 (fieldId	 ==	 0)
		{
			synchronized(this)
			{
				mDirtyFlags	 |=	 0x10L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	protected void	executeBindings()
	{
		// Taking the flags and zeroing them inside one lock means a change that arrives during
		// this pass sets fresh bits for the next pass and is not lost.
		long dirtyFlags	 =	 0;
		synchronized(this)
		{
			dirtyFlags	 =	 mDirtyFlags;
			mDirtyFlags	 =	 0;
		}
		boolean viewModelIsMaleSelectedGet	 =	 false;
		android.databinding.ObservableBoolean viewModelIsResetSelected = null;
		me.tatarka.bindingcollectionadapter2.collections.DiffObservableList<cn.welbenix.mapgo.vm.list.MapgoFilterTagListVM> viewModelDiffItems = null;
		me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass viewModelItemBinding = null;
		android.databinding.ObservableBoolean viewModelIsFemaleSelected = null;
		boolean viewModelIsResetSelectedGet	 =	 false;
		boolean viewModelIsAllSelectedGet	 =	 false;
		boolean viewModelIsFemaleSelectedGet	 =	 false;
		cn.welbenix.base.vm.LoggingRecyclerViewAdapter viewModelAdapter = null;
		me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds viewModelItemIds = null;
		cn.welbenix.mapgo.vm.fragment.MapgoFilterDrawerFragmentVM viewModel	 =	 mViewModel;
		android.databinding.ObservableBoolean viewModelIsMaleSelected = null;
		android.databinding.ObservableBoolean viewModelIsAllSelected = null;
		
		// 0x7f covers all seven bits.
		if	 ((dirtyFlags	 &	 0x7fL)	 !=	 0)	 {
			
			
			// 0x61 is reset bit 0x1 plus 0x20 and 0x40. Example: setViewModel alone gives 0x20,
			// and 0x20 & 0x61 is nonzero, so this group runs.
			if	 ((dirtyFlags	 &	 0x61L)	 !=	 0)	 {
				
					if	 (viewModel	 !=	 null)	 {
						// read viewModel.isResetSelected
						viewModelIsResetSelected	 =	 viewModel.isResetSelected;
					}
					// Runs even when the field is null. Passing null clears slot 0, so a replaced
					// view model's old observable stops triggering rebinds.
					updateRegistration(0, viewModelIsResetSelected);
				
					// With no view model or a null field, the value stays false and the view is
					// bound as not selected.
					if	 (viewModelIsResetSelected	 !=	 null)	 {
						// read viewModel.isResetSelected.get()
						viewModelIsResetSelectedGet	 =	 viewModelIsResetSelected.get();
					}
			}
			if	 ((dirtyFlags	 &	 0x62L)	 !=	 0)	 {
				
					if	 (viewModel	 !=	 null)	 {
						// read viewModel.isMaleSelected
						viewModelIsMaleSelected	 =	 viewModel.isMaleSelected;
					}
					updateRegistration(1, viewModelIsMaleSelected);
				
					if	 (viewModelIsMaleSelected	 !=	 null)	 {
						// read viewModel.isMaleSelected.get()
						viewModelIsMaleSelectedGet	 =	 viewModelIsMaleSelected.get();
					}
			}
			if	 ((dirtyFlags	 &	 0x64L)	 !=	 0)	 {
				
					if	 (viewModel	 !=	 null)	 {
						// read viewModel.isFemaleSelected
						viewModelIsFemaleSelected	 =	 viewModel.isFemaleSelected;
					}
					updateRegistration(2, viewModelIsFemaleSelected);
				
					if	 (viewModelIsFemaleSelected	 !=	 null)	 {
						// read viewModel.isFemaleSelected.get()
						viewModelIsFemaleSelectedGet	 =	 viewModelIsFemaleSelected.get();
					}
			}
			// Mask 0x68. The item binding, adapter and item ids are read together with diffItems,
			// but only diffItems is observed. Changing the other three alone schedules no rebind.
			if	 ((dirtyFlags	 &	 0x68L)	 !=	 0)	 {
				
					if	 (viewModel	 !=	 null)	 {
						// read viewModel.diffItems
						viewModelDiffItems	 =	 viewModel.diffItems;
						// read viewModel.itemBinding
						viewModelItemBinding	 =	 viewModel.itemBinding;
						// read viewModel.adapter
						viewModelAdapter	 =	 viewModel.adapter;
						// read viewModel.itemIds
						viewModelItemIds	 =	 viewModel.itemIds;
					}
					updateRegistration(3, viewModelDiffItems);
			}
			if	 ((dirtyFlags	 &	 0x70L)	 !=	 0)	 {
				
					if	 (viewModel	 !=	 null)	 {
						// read viewModel.isAllSelected
						viewModelIsAllSelected	 =	 viewModel.isAllSelected;
					}
					updateRegistration(4, viewModelIsAllSelected);
				
					if	 (viewModelIsAllSelected	 !=	 null)	 {
						// read viewModel.isAllSelected.get()
						viewModelIsAllSelectedGet	 =	 viewModelIsAllSelected.get();
					}
			}
		}
		// Only invalidateAll sets 0x40, so listeners, decoration and layout manager are attached
		// once per full invalidate, not on each field change.
		if	 ((dirtyFlags	 &	 0x40L)	 !=	 0)	 {
			
			this.mboundView1.setOnClickListener(mCallback220);
			this.mboundView2.setOnClickListener(mCallback221);
			this.mboundView3.setOnClickListener(mCallback222);
			// The grid divider and the layout manager both use 3; keep them in step if the column
			// count changes.
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setItemDecoration(this.mboundView4,	 me.tatarka.bindingcollectionadapter2.ItemDecorations.gridDivider(3,	 5,	 false));
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.mboundView4,	 me.tatarka.bindingcollectionadapter2.LayoutManagers.grid(3));
			this.mboundView5.setOnClickListener(mCallback223);
			this.mboundView6.setOnClickListener(mCallback224);
		}
		// View 1 shows the female state and view 2 shows the male state, matching the click ids 1
		// and 2 those views send.
		if	 ((dirtyFlags	 &	 0x64L)	 !=	 0)	 {
			
			cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.mboundView1,	 viewModelIsFemaleSelectedGet);
		}
		if	 ((dirtyFlags	 &	 0x62L)	 !=	 0)	 {
			
			cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.mboundView2,	 viewModelIsMaleSelectedGet);
		}
		// View 3 reflects isAllSelected and its click calls clickAll.
		if	 ((dirtyFlags	 &	 0x70L)	 !=	 0)	 {
			
			cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.mboundView3,	 viewModelIsAllSelectedGet);
		}
		if	 ((dirtyFlags	 &	 0x68L)	 !=	 0)	 {
			
			// The same 0x68 mask as the read step, so these locals are filled whenever this runs.
			// The view-holder factory and IItemDataBinding are passed as null.
			me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.mboundView4,	 me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(viewModelItemBinding),	 viewModelDiffItems,	 viewModelAdapter,	 viewModelItemIds,	 (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null,	 (me.tatarka.bindingcollectionadapter2.interfaces.IItemDataBinding) null);
		}
		// View 5 shows the reset state; view 6 is a click target only and has no selected binding.
		if	 ((dirtyFlags	 &	 0x61L)	 !=	 0)	 {
			
			cn.welbenix.mapgo.adapter.ViewBindingAdapter.setIsSelected(this.mboundView5,	 viewModelIsResetSelectedGet);
		}
	}
	// Listener Stub Implementations
	@Override
	public final void	_internalCallbackOnClick(int	sourceId	,  android.view.View callbackArg_0)
	{
		// sourceId is the id given to each OnClickListener in the constructor. In every case a
		// null view model means the click is ignored.
		switch(sourceId)
		{
			// Id 2, view 2.
			case	 2:
			{
				// localize variables for thread safety
				// viewModel
				cn.welbenix.mapgo.vm.fragment.MapgoFilterDrawerFragmentVM viewModel	 =	 mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull	 =	 false;
				
				
				viewModelJavaLangObjectNull	 =	 (viewModel)	 !=	 (null);
				if	 (viewModelJavaLangObjectNull)	 {
					
					
					viewModel.clickMale();
				}
				break;
			}
			// Id 3, view 3.
			case	 3:
			{
				// localize variables for thread safety
				// viewModel
				cn.welbenix.mapgo.vm.fragment.MapgoFilterDrawerFragmentVM viewModel	 =	 mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull	 =	 false;
				
				
				viewModelJavaLangObjectNull	 =	 (viewModel)	 !=	 (null);
				if	 (viewModelJavaLangObjectNull)	 {
					
					
					viewModel.clickAll();
				}
				break;
			}
			// Id 1, view 1.
			case	 1:
			{
				// localize variables for thread safety
				// viewModel
				cn.welbenix.mapgo.vm.fragment.MapgoFilterDrawerFragmentVM viewModel	 =	 mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull	 =	 false;
				
				
				viewModelJavaLangObjectNull	 =	 (viewModel)	 !=	 (null);
				if	 (viewModelJavaLangObjectNull)	 {
					
					
					viewModel.clickFemale();
				}
				break;
			}
			// Id 4, view 5.
			case	 4:
			{
				// localize variables for thread safety
				// viewModel
				cn.welbenix.mapgo.vm.fragment.MapgoFilterDrawerFragmentVM viewModel	 =	 mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull	 =	 false;
				
				
				viewModelJavaLangObjectNull	 =	 (viewModel)	 !=	 (null);
				if	 (viewModelJavaLangObjectNull)	 {
					
					
					viewModel.clickReset();
				}
				break;
			}
			// Id 5, view 6.
			case	 5:
			{
				// localize variables for thread safety
				// viewModel
				cn.welbenix.mapgo.vm.fragment.MapgoFilterDrawerFragmentVM viewModel	 =	 mViewModel;
				// viewModel != null
				boolean viewModelJavaLangObjectNull	 =	 false;
				
				
				viewModelJavaLangObjectNull	 =	 (viewModel)	 !=	 (null);
				if	 (viewModelJavaLangObjectNull)	 {
					
					
					viewModel.clickFinish();
				}
				break;
			}
		}
	}
	@NonNull
	public static FragmentMapgoFilterDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)	 {
		// Uses the default binding component.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentMapgoFilterDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)	 {
		// Goes through DataBindingUtil, which builds this class for the layout, so the cast holds.
		return (FragmentMapgoFilterDrawerBinding) DataBindingUtil.<FragmentMapgoFilterDrawerBinding>inflate(inflater, R.layout.fragment_mapgo_filter_drawer, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static FragmentMapgoFilterDrawerBinding inflate(@NonNull LayoutInflater inflater)	 {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentMapgoFilterDrawerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)	 {
		// Inflates with no parent and without attaching, then goes through bind, so the tag check
		// below still applies.
		return bind(inflater.inflate(R.layout.fragment_mapgo_filter_drawer, null, false), bindingComponent);
	}
	@NonNull
	public static FragmentMapgoFilterDrawerBinding bind(@NonNull View view)	 {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentMapgoFilterDrawerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)	 {
		// The root must carry exactly this layout tag. A null tag fails too, because equals(null)
		// is false. The exception message includes the tag that was found.
		if	 (!"layout/fragment_mapgo_filter_drawer_0".equals(view.getTag()))	 {
			throw	 new RuntimeException("view tag isn't correct on view:"	 +	 view.getTag());
		}
		return new FragmentMapgoFilterDrawerBinding(bindingComponent, view);
	}
	/* flag mapping
		flag 0 (0x1L): viewModel.isResetSelected
		flag 1 (0x2L): viewModel.isMaleSelected
		flag 2 (0x4L): viewModel.isFemaleSelected
		flag 3 (0x8L): viewModel.diffItems
		flag 4 (0x10L): viewModel.isAllSelected
		flag 5 (0x20L): viewModel
		flag 6 (0x40L): null
	flag mapping end*/
}
