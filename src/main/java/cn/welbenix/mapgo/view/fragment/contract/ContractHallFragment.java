/*
 * Hosts the contract hall screen, backed by ContractHallFragmentVM. newInstance stores a long
 * state and a title in the arguments, and onAttach copies them into the public skillId and channel
 * fields. Callers can attach an ISquareFresh callback through the setter. reFresh asks the view
 * model to fetch its data again.
 */
package cn.welbenix.mapgo.view.fragment.contract;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentContractHallBinding;
import cn.welbenix.mapgo.interfaces.contract.ISquareFresh;
import cn.welbenix.mapgo.vm.fragment.contract.ContractHallFragmentVM;

public class ContractHallFragment extends ComBaseFragment<FragmentContractHallBinding, ContractHallFragmentVM> {
    private static final String ORDER_STATE="key_order_state";//传递进来的状态
    private static final String ORDER_TITLE="key_title";
    /**
     * Receives the orderState passed to newInstance, or 0 when there are no arguments or the key
     * is absent.
     */
    public long skillId = 0;
    /**
     * Receives the title from newInstance. It starts as an empty string but becomes null if
     * arguments exist without a title key, since getString without a default returns null.
     */
    public String channel = "";
    /**
     * Held as given, possibly null; the getter returns the same reference.
     */
    public ISquareFresh mSquareFresh;
    @Override
    protected ContractHallFragmentVM createViewModel() {
        return new ContractHallFragmentVM(this,cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    public ISquareFresh getSquareFresh() {
        return mSquareFresh;
    }

    public void setSquareFresh(ISquareFresh squareFresh) {
        mSquareFresh = squareFresh;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contract_hall;
    }

    //传递进来的标示
    public static ContractHallFragment newInstance(long orderState,String title) {
        ContractHallFragment fragment = new ContractHallFragment();
        Bundle args = new Bundle();
        args.putLong(ORDER_STATE, orderState);
        args.putString(ORDER_TITLE,title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read in onAttach, which runs before onCreate, so skillId and channel are already set
        // when the view model and view are created.
        Bundle args = getArguments();
        if (args != null) {
            skillId = args.getLong(ORDER_STATE,0);
            channel = args.getString(ORDER_TITLE);
        }
    }

    @Override
    public String getStatName() {
        return "约单大厅fragment";
    }


    public void reFresh(){
        // getInfo is the view model call that refetches the hall data.
        try {
            viewModel.getInfo();
        } catch (NullPointerException e) {
            // view model not created yet; nothing to refresh
        }
    }
}
