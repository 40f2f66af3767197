package cn.welbenix.mapgo.presenter.fragment;

import android.app.Activity;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.databinding.NewMessageBinding;

/**
 * Presenter of {@link cn.welbenix.mapgo.view.fragment.NewMessageFragment}: loads on resume,
 * reloads on request and lets go of the page when the fragment is destroyed.
 */
public class NewMessagePresenter extends BasePresenter {

    private Activity activity;
    private NewMessageBinding binding;

    public NewMessagePresenter(Activity activity, NewMessageBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public void loadData() {
        if (activity == null || binding == null) {
            return;
        }
        binding.invalidateAll();
    }

    public void reload() {
        loadData();
    }

    public void release() {
        activity = null;
        binding = null;
    }
}
