/*
 * Runs the balance recharge screen. It colours the agreement title in the protocol text and keeps
 * two payment check boxes mutually exclusive. After every change it calls the view model's
 * checkEnabled so that it can reevaluate the state. Payment outcomes come back as PayEvent through
 * EventBus, registered in afterOnCreate and unregistered in onDestroy. Only a success code closes
 * the screen; cancel and failure just show a toast and leave the user on the page.
 */
package cn.welbenix.mapgo.view.activity.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.CompoundButton;

import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.databinding.ActivityPpmoneyRechargeBinding;
import cn.welbenix.mapgo.event.PayEvent;
import cn.welbenix.mapgo.vm.activity.order.PPMoneyReChargeVM;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PPMoneyRechargeActivity extends ComBaseActivity<ActivityPpmoneyRechargeBinding, PPMoneyReChargeVM> {

    /**
     * The first option starts selected; the second starts unselected.
     */
    private boolean isAliChecked = true;
    private boolean isWxChecked = false;

    @Override
    protected PPMoneyReChargeVM createViewModel() {
        return new PPMoneyReChargeVM(this, cvb);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ppmoney_recharge;
    }

    @Override
    protected void afterOnCreate(@Nullable Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#00CFE4"));
        String protocol = "点击充值，表示同意《泡多多钱包用户协议》";
        SpannableString spannableString = new SpannableString(protocol);
        // The span runs from the opening "《" to the end of the string, so only the agreement title
        // and its brackets take the colour; indexOf relies on that character being present in the
        // text.
        spannableString.setSpan(foregroundColorSpan, protocol.indexOf("《"), protocol.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cvb.tvProtocol.setText(spannableString);
        cvb.cbAli.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                isAliChecked = isChecked;
                // Unchecking a box does not check the other, so both can end up unselected;
                // checkEnabled runs after every change to account for that.
                if (isAliChecked) {
                    cvb.cbWx.setChecked(false);
                }
                viewModel.checkEnabled();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        cvb.cbWx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Mirrors the first listener: checking this box clears the other, whose listener
                // then records false and rechecks enablement.
                isWxChecked = isChecked;
                if (isWxChecked) {
                    cvb.cbAli.setChecked(false);
                }
                viewModel.checkEnabled();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);

            }
        });

    }


    public boolean isAliChecked() {
        return isAliChecked;
    }

    public boolean isWxChecked() {
        return isWxChecked;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        // Codes 0, -2 and -1 map to success, cancel and failure toasts; other codes are ignored.
        switch (event.getErrorCode()) {
            case 0:
                UIUtils.toastMessage("微信支付成功");
                // On success the screen simply closes, with no result page in between.
                ActivityUtils.pop(PPMoneyRechargeActivity.this);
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
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in afterOnCreate so EventBus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public String getStatName() {
        return "泡泡币充值";
    }
}
