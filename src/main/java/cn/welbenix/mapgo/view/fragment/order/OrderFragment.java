/*
 * Order list page for one order state, built on the load/content/error base. The state arrives
 * through the arguments and sets orderType. On view creation an empty-list message is chosen from
 * that state and the host activity's type. The view model reloads the first page each time the
 * page becomes visible. While the view exists, the fragment listens on the default EventBus and
 * forwards payment, complaint and refresh events to the view model.
 */
package cn.welbenix.mapgo.view.fragment.order;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.welbenix.base.utils.L;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.FragmentOrderBinding;
import cn.welbenix.mapgo.event.OrderEvent;
import cn.welbenix.mapgo.view.activity.order.OrderManageActivity;
import cn.welbenix.mapgo.view.base.BaseLceFragment;
import cn.welbenix.mapgo.vm.fragment.order.OrderFragmentVM;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BaseLceFragment<FragmentOrderBinding, OrderFragmentVM> {

    public RefreshLayout refreshLayout;
    /**
     * Order state index; it stays 0 when no arguments were given.
     */
    public int orderType = 0;
    private int fromType;

    public static OrderFragment newInstance(int orderState) {
        OrderFragment mPlayHouseFragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_order_state", orderState);
        mPlayHouseFragment.setArguments(bundle);
        return mPlayHouseFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle arg = getArguments();
        if (arg != null) {
            orderType = arg.getInt("key_order_state");
        }
    }

    @Override
    protected OrderFragmentVM createViewModel() {
        return new OrderFragmentVM(this, cvb);
    }

    @Override
    protected void afterOnCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists. EventBus throws if the same subscriber is registered twice, so that pairing
        // must be kept.
        EventBus.getDefault().register(this);
        refreshLayout = cvb.smartRefreshLayout;
        String desc = "没有订单";
        // The host must be an OrderManageActivity, or this cast throws. Its type changes the
        // wording for states 0 and 4.
        fromType = ((OrderManageActivity) getActivity()).getType();

        // States outside 0 to 4 keep the generic no-orders text.
        switch (orderType) {
            case 1://待接
                desc = "没有待接单订单";
                break;
            case 2://待完成
                desc = "没有待完成订单";
                break;
            case 3://已完成
                desc = "没有已完成订单";
                break;
            case 4://售后/待退款
                // For example, with fromType 1 and orderType 4 the message says there are no
                // orders awaiting refund. With fromType 0 it uses the after-sales wording instead.
                desc = fromType == 0 ? "没有售后中的订单" : "没有待退款订单";
                break;
            case 0://待支付
                desc = fromType == 0 ? "没有待付款订单" : "没有待接单订单";
                break;
        }

        setErrorDesc(desc);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.onViewCreated();
    }

    @Override
    public void onSupportVisible() {
        L.d("yf", "onSupportVisible, orderType == " + orderType);
        // Returns early when the binding has no list view yet.
        if (cvb.recyclerView == null)
            return;
        // Posting to the list defers the load until work already queued for the view has run. The
        // first page is reloaded on every visible event.
        cvb.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                viewModel.loadFirstPage();
            }
        });
    }

    @Override
    public void onRetryClick() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        // Type 1 and type 2 events carry the order id in getObject as a Long, and the cast unboxes
        // it. Type 3 only reloads the list, and any other type is ignored.
        if (event.getType() == 1) {
            long orderId = (long) event.getObject();
            if (viewModel != null)
                viewModel.handleOrderPayed(orderId);
        } else if (event.getType() == 2) {//投诉成功
            long orderId = (long) event.getObject();
            if (viewModel != null)
                viewModel.handleOrderComplained(orderId);
        } else if (event.getType() == 3) {//刷新列表
            if (viewModel != null) {
                viewModel.loadFirstPage();
            }
        }
    }

    @Override
    public String getStatName() {
        return "订单列表Fragment";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
