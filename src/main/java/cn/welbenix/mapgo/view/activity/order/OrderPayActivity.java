/*
 * Runs the order payment screen: it reads the order id and origin from the launching intent and
 * keeps three payment check boxes mutually exclusive. Their state is exposed through the getters
 * to the view model built in createViewModel. Payment outcomes arrive as PayEvent through
 * EventBus, registered in afterOnCreate and unregistered in onDestroy. A success code records a
 * payment track with the view model's total, opens OrderPayResultActivity with the order id and
 * origin, and closes this screen. onResume asks the view model to refresh its data each time the
 * screen resumes.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.CompoundButton;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.TrackUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.utils.statusbarutil.StatusBarCompat;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityOrderpayBinding;
import cn.welbenix.mapgo.event.PayEvent;
import cn.welbenix.mapgo.vm.activity.order.OrderPayActivityVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单支付
 */
public class OrderPayActivity extends ComBaseActivity<ActivityOrderpayBinding,OrderPayActivityVM> {

    /**
     * Starts true, so the first option counts as selected before the user touches any box; the
     * other two flags start false.
     */
    private boolean isAliChecked = true;
    private boolean isWxChecked;
    private boolean isRmbChecked;
    private long orderId;
    private int fromType;


    @Override
    protected OrderPayActivityVM createViewModel() {
        return  new OrderPayActivityVM(cvb,this);
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this,Color.WHITE,true);
        // Both extras fall back to 0 when the caller did not supply them, so a missing order id
        // reads as 0 rather than failing.
        orderId = getIntent().getLongExtra("extra_order_id",0);
        fromType = getIntent().getIntExtra("extra_from",0);

        cvb.cbAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAliChecked = isChecked;
                // Checking one box clears the other two; their listeners then fire with isChecked
                // false, which only resets their own flag, so the cascade stops after one level.
                if(isAliChecked){
                    cvb.cbWx.setChecked(false);
                    cvb.cbRmb.setChecked(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });


        cvb.cbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isWxChecked = isChecked;
                if(isWxChecked) {
                    cvb.cbAli.setChecked(false);
                    cvb.cbRmb.setChecked(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        cvb.cbRmb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isRmbChecked = isChecked;
                if(isRmbChecked){
                    cvb.cbAli.setChecked(false);
                    cvb.cbWx.setChecked(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Only 0, -2 and -1 are handled: success, cancel and failure, as the toasts show; any
        // other code is ignored without feedback.
        switch (event.getErrorCode()) {
            case 0:
                UIUtils.toastMessage("微信支付成功");
                Intent intent = new Intent();
                intent.putExtra("extra_order_id",orderId);
                // The transaction comes from the event, and the view model's total is narrowed to
                // float for the tracking call.
                TrackUtils.PaymentTrack(event.getTransaction(),"weixinpay","CNY",(float)viewModel.getTotalCount());
                // fromType is passed on under "extra_type", which OrderPayResultActivity reads as
                // its type.
                intent.putExtra("extra_type",fromType);
                ActivityUtils.push(OrderPayResultActivity.class,intent);
                // The result page is pushed before this page is popped, so the payment screen is
                // gone once the result is shown.
                ActivityUtils.pop(this);
                break;
            case -2:
                UIUtils.toastMessage("微信支付取消");
                break;
            case -1:
                UIUtils.toastMessage("微信支付失败");
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_orderpay;
    }

    public boolean isAliChecked() {
        return isAliChecked;
    }



    public boolean isWxChecked() {
        return isWxChecked;
    }


    public boolean isRmbChecked() {
        return isRmbChecked;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in afterOnCreate; without it EventBus keeps a reference to
        // the destroyed activity and keeps delivering PayEvents to it.
        EventBus.getDefault().unregister(this);
          viewModel.clearTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Guards against onResume running before a view model is available.
       if(viewModel!=null){
           viewModel.freshData();
       }
    }

    @Override
    public String getStatName() {
        return "支付订单";
    }
}
