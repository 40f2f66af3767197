package cn.welbenix.mapgo.presenter.fragment;

import android.app.Activity;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.databinding.MessageBinding;
import cn.welbenix.mapgo.view.fragment.MessageFragment;

/**
 * Presenter of the messages tab ({@link MessageFragment}).
 */
public class MessagePresenter extends BasePresenter {

    private final Activity activity;
    private final MessageFragment fragment;
    private final MessageBinding binding;

    public MessagePresenter(Activity activity, MessageFragment fragment, MessageBinding binding) {
        this.activity = activity;
        this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Redraws the tab's content once the fragment is still attached.
     */
    public void refresh() {
        if (activity == null || !fragment.isAdded() || binding == null) {
            return;
        }
        binding.invalidateAll();
    }
}
