/*
 * Shows a message screen whose behaviour lives in a NewMessagePresenter, built from the activity
 * and the binding. Data loads on every onResume, and the presenter is released in onDestroy.
 * reloadData passes a reload requested from outside to the presenter once it exists.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.NewMessageBinding;
import cn.welbenix.mapgo.presenter.fragment.NewMessagePresenter;
import cn.welbenix.mapgo.view.base.BaseFragment;

public class NewMessageFragment extends BaseFragment {

    private NewMessagePresenter presenter;

    @Override
    protected BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    @Override
    public String getPageName() {
        // Returns null, so this page reports no name to the base class.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_message;
    }

    protected NewMessagePresenter createPresenter() {
        presenter = new NewMessagePresenter(getActivity(),(NewMessageBinding) dataBinding);
        return presenter;
    }

    @Override
    protected void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so coming back to the screen loads the data again.
        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    public void reloadData() {
        if (presenter != null){
            presenter.reload();
        }
    }
}
