/*
 * Bill list fragment showing either the cash bill or the bubble coin bill, chosen by a type
 * string. newInstance puts the type and a second parameter in the arguments, and onCreate reads
 * them into fields. When the page first lazily initialises, the type is handed to
 * MyBillFragmentVM.
 */
package cn.welbenix.mapgo.view.fragment.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.welbenix.base.view.base.ComBaseFragment;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentMyBillBinding;
import cn.welbenix.mapgo.vm.fragment.order.MyBillFragmentVM;

public class MyBillFragment extends ComBaseFragment<FragmentMyBillBinding, MyBillFragmentVM> {
    /**
     * Argument keys. The type is stored under param1, not under a key named after it.
     */
    private static final String ARG_TYPE = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These are the values expected for type, which is passed to the view model as the bill
     * type.
     */
    public static final String BILL_PPMoney = "1";//泡泡币账单标识
    public static final String BILL_CASH = "0";//现金账单标识

    private String mType;
    private String mParam2;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_my_bill;
    }

    @Override
    protected MyBillFragmentVM createViewModel() {
        return new MyBillFragmentVM(cvb,this);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The type is set only on lazy init, so mType must already be filled from the arguments
        // in onCreate.
        viewModel.setType(mType);
    }

    /**
     * The type should be BILL_CASH or BILL_PPMoney. For example, newInstance(BILL_CASH, null)
     * stores "0" under param1, and onCreate reads it back into mType.
     */
    public static MyBillFragment newInstance(String type, String param2) {
        MyBillFragment fragment = new MyBillFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, and the view model then receives null as its
        // type.
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_TYPE);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public String getStatName() {
        return "现金账单 泡泡币账单";
    }
}
