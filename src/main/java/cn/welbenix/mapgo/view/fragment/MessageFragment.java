/*
 * Shows a message screen whose behaviour lives in MessagePresenter, built from the activity, this
 * fragment and the binding. createPresenter keeps the presenter in a field as well as returning it
 * to the base class. onRefresh passes refresh requests on to it and does nothing until it exists.
 */
package cn.welbenix.mapgo.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.presenter.BasePresenter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.MessageBinding;
import cn.welbenix.mapgo.presenter.fragment.MessagePresenter;
import cn.welbenix.mapgo.view.base.BaseFragment;

public class MessageFragment extends BaseFragment {

    /**
     * Same object the base class holds, kept with its own type so refresh needs no cast.
     */
    private MessagePresenter presenter;

    @Override
    protected BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public String getPageName() {
        return "消息Fragment";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    protected MessagePresenter createPresenter() {
        presenter = new MessagePresenter(getActivity(),this,(MessageBinding) dataBinding);
        return presenter;
    }

    @Override
    protected void initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initViews();
    }


    private void initViews(){
    }

    public void onRefresh(){
        if (presenter != null){
            presenter.refresh();
        }
    }

}
