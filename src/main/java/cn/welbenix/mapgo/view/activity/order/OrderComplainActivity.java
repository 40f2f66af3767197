/*
 * Lets the user file a complaint on an order, with photos, through OrderComplainVM. The order id
 * and refund amount come from the intent and are exposed through getters. Photo picks pass a
 * permission check first, and image events from EventBus reach the view model as deletes. EventBus
 * registration happens in afterOnCreate and is undone in onDestroy, and leaving by back press
 * opens the order detail page for the same order.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOrderComplainBinding;
import cn.welbenix.mapgo.event.ImageEvent;
import cn.welbenix.mapgo.helper.permission.PermissionChecker;
import cn.welbenix.mapgo.vm.activity.order.OrderComplainVM;
import cn.welbenix.mapgo.widgets.dialog.BottomPhotoPickDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 类描述: 提交订单申诉页面
 **/
public class OrderComplainActivity extends ComBaseActivity<ActivityOrderComplainBinding, OrderComplainVM>
        implements BottomPhotoPickDialog.OnBottomPhotoPickListener{

    private long orderId;
    private double refundAmount;

    @Override
    protected OrderComplainVM createViewModel() {
        return new OrderComplainVM(this,cvb);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        setupToolbar(cvb.toolbar, "申诉");
        // The navigation arrow is routed to viewModel.checkIsEdit instead of a default back
        // action, and the click is then reported to the analytics helper.
        cvb.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                viewModel.checkIsEdit();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        Intent intent = getIntent();
        orderId = intent.getLongExtra("extra_order_id", 0);
        // Without these extras the order id is 0 and the refund amount is 0.0.
        refundAmount = intent.getDoubleExtra("extra_refund_amount", 0);
    }

    public long getOrderId() {
        return orderId;
    }

    public double getRefundAmount() {
        return refundAmount;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded to the view model after the base class has handled
        // it.
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPick(View view, int which) {
        String[] permissions= {"android.permission.CAMERA","android.permission.READ_EXTERNAL_STORAGE"};
        // Camera and storage read access must both be granted; otherwise they are requested with
        // request code 101 and the pick does not run on this call.
        if (PermissionChecker.hasPermissions(this, permissions)) {
            viewModel.pickAvatar(view,which);
        } else {
            PermissionChecker.requestPermissions(this, getString(R.string.rational_camera), 101, permissions);
        }
    }

    @Subscribe
    public void onEvent(ImageEvent imageEvent) {
        // Only ImageEvents of type 10 are handled; their object is cast to a String url, and the
        // null check skips the delete when no view model exists.
        if(imageEvent.getType() == 10) {
            String url = (String) imageEvent.getObject();
            if(viewModel != null){
                viewModel.deleteImage(url);
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // After the base back handling, OrderDetailActivity is pushed with extra_from set to
        // other, which does not equal payResult there, so no order event is posted; then this page
        // is popped.
        super.onBackPressedSupport();
        //跳转到订单详情页面
        Intent intent = new Intent();
        intent.putExtra("extra_order_id", orderId);
        intent.putExtra("extra_from", "other");
        ActivityUtils.push(OrderDetailActivity.class, intent);
        ActivityUtils.pop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_complain;
    }

    @Override
    public String getStatName() {
        return "申诉";
    }
}
