/*
 * Shows the comments for one dynamic id, which reaches the fragment through its arguments and is
 * read back in onAttach. Changing the id later through the setter asks the view model to reload.
 * Comment clicks arrive as CommentClickEvent over EventBus on the main thread and are passed to
 * the view model. The fragment registers with EventBus when its view is created and unregisters in
 * onDestroy.
 */
package cn.welbenix.mapgo.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentCommentBinding;
import cn.welbenix.mapgo.event.CommentClickEvent;
import cn.welbenix.mapgo.view.base.BaseFragment;
import cn.welbenix.mapgo.vm.fragment.CommentFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommentFragment extends BaseFragment<FragmentCommentBinding, CommentFragmentVM> {

    /**
     * Stays 0 when no arguments were supplied, and onAttach also falls back to 0 when the key is
     * missing.
     */
    public long dynamicId;

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
        // Before the view model exists, the new id is only stored and nothing is reloaded.
        if (viewModel != null) {
            viewModel.freshData();
        }
    }

    public static CommentFragment getInstance(long id) {
        CommentFragment sf = new CommentFragment();
        Bundle b = new Bundle();
        // onAttach reads the id back under this exact key, so the two places must use the same
        // string.
        b.putLong("key_order_state", id);
        sf.setArguments(b);
        return sf;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Arguments are restored when the system recreates the fragment, so the id is taken from
        // them rather than kept only in the field.
        Bundle b = getArguments();
        if (b != null) {
            dynamicId = b.getLong("key_order_state", 0);
        }
    }

    @Override
    protected CommentFragmentVM createViewModel() {
        return new CommentFragmentVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Unregistered only in onDestroy, so a second view creation before destroy finds the
        // fragment already registered and skips registering again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        cvb.flFace.setIsGone(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommentClickEvent event) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the view model receives the
        // event's list view model and type there.
        viewModel.createRxBus(event.getListVM(),event.getType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in afterOnCreateView and stops EventBus from holding this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Lays the refresh layout out again each time the fragment becomes visible.
        cvb.smartRefreshLayout.requestLayout();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_comment;
    }

    @Override
    public String getStatName() {
        return "评论Fragment";
    }
}
