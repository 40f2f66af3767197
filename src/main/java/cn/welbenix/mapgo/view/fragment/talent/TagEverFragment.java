/*
 * Shows a RecyclerView list driven by TagChooseVM built with mode 1, for a sticky scrolling layout
 * that asks for the view it should track. The list view is looked up once the layout is inflated.
 * The fragment joins the default EventBus while its view exists, registering after view creation
 * and unregistering on view destruction.
 */
package cn.welbenix.mapgo.view.fragment.talent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentTagEverBinding;
import cn.welbenix.mapgo.event.PaoPaoRefreshEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.activity.TagChooseVM;
import cn.welbenix.mapgo.widgets.stickylayout.ScrollableHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagEverFragment extends BaseFragment<FragmentTagEverBinding, TagChooseVM> implements ScrollableHelper.ScrollableContainer{

    private RecyclerView recyclerView;
    private TagChooseVM vm;

    public static TagEverFragment newInstance() {
        return new TagEverFragment();
    }

    @Override
    public View getScrollableView() {
        // Null until afterOnCreateView has found the list, so callers must ask only after the view
        // is created.
        return recyclerView;
    }

    @Override
    protected TagChooseVM createViewModel() {
        // The second argument, 1, is what sets this screen apart from TagAutherFragment, which
        // passes 0.
        vm = new TagChooseVM(this, 1);
        return vm;
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Paired with unregister in onDestroyView; EventBus throws if one subscriber registers
        // twice, so every view creation needs that matching unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tag_ever;
    }

    @Override
    public String getStatName() {
        return "TA的资料-动态";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaoPaoRefreshEvent event) {
    }
}
