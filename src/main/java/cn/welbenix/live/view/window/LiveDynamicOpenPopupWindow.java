/*
 * Shows the cost of unlocking the dynamic effect, the user's balance and two notices built from
 * the lock info passed in, and starts payment when the open button is tapped. Tapping open closes
 * this popup and shows a separate confirm dialog on the top activity. Confirming that dialog sends
 * the pay request, and the result reaches the owner through OpenCallback. An insufficient-balance
 * error also offers a second dialog that leads to recharge.
 */
package cn.welbenix.live.view.window;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.BasePopupWindow;
import cn.welbenix.base.widget.dialog.OrderCancelDialog;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.R;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.model.ActionLockInfoModel;
import cn.welbenix.live.network.HttpClient;

import com.alibaba.fastjson.JSONObject;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

/**
 * @描述 开通特效弹窗
 */
public class LiveDynamicOpenPopupWindow extends BasePopupWindow implements View.OnClickListener {
    private TextView tv_balance;
    private TextView tv_cost;
    private TextView tv_notice_1;
    private TextView tv_notice_2;
    private TextView tv_open;

    /**
     * Set once in the constructor and never reassigned. initData reads it once to fill the texts,
     * while the confirm dialog reads openPrice again each time it is built.
     */
    private ActionLockInfoModel actionLockInfoModel;

    /**
     * Receiver of the pay result. It may stay null, and both places that use it check for that.
     */
    private OpenCallback openCallback;

    public LiveDynamicOpenPopupWindow(Context context, ActionLockInfoModel actionLockInfoModel) {
        super(context);
        this.actionLockInfoModel = actionLockInfoModel;
        // initData writes into the TextViews, so they must already be bound by doInitView when
        // this line runs; otherwise it throws a NullPointerException.
        initData();
    }

    @Override
    public int thisLayout() {
        return R.layout.pop_live_dynamic_open;
    }

    @Override
    public void doInitView() {
        tv_balance = fv(R.id.tv_balance);
        tv_cost = fv(R.id.tv_cost);
        tv_open = fv(R.id.tv_open);
        tv_notice_1 = fv(R.id.tv_notice_1);
        tv_notice_2 = fv(R.id.tv_notice_2);

        tv_open.setOnClickListener(this);
    }

    private void initData() {
        String fitSoapAmount = FormatUtils.getLivePoint(Double.valueOf(actionLockInfoModel.fitSoapAmount));
        String soapAmount = FormatUtils.getLivePoint(Double.valueOf(actionLockInfoModel.soapAmount));
        // Pattern "#" prints no fraction digits and rounds half-even: a balance of 12.6 shows as
        // 13 and 12.5 shows as 12.
        DecimalFormat format = new DecimalFormat("#");

        tv_balance.setText(format.format(Double.valueOf(actionLockInfoModel.BubbleCoin)));
        tv_cost.setText(actionLockInfoModel.openPrice);

        tv_notice_1.setText(String.format(tv_notice_1.getContext().getString(R.string.live_effect_dynamic_open_notice_format1), actionLockInfoModel.openPrice));
        // The second notice gets three arguments, with fitSoapAmount filling both the first and
        // the third placeholder.
        tv_notice_2.setText(String.format(tv_notice_1.getContext().getString(R.string.live_effect_dynamic_open_notice_format2), fitSoapAmount, soapAmount, fitSoapAmount));
    }

    @Override
    public void doInitData() {
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tv_open) {
            // The confirm dialog is a fragment on the top activity, not part of this popup, so
            // dismissing the popup right after showing it leaves the dialog up. The dialog's
            // listener still reaches this object's callback.
            showOpenConfirmDialog(v);
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showOpenConfirmDialog(View v) {
        final OrderCancelDialog openConfirmDialog = OrderCancelDialog.newInstance();
        openConfirmDialog.setTitle(String.format(v.getContext().getString(R.string.live_effect_dynamic_open_notice_format3), actionLockInfoModel.openPrice));
        openConfirmDialog.setStrComfirm(v.getContext().getString(R.string.live_effect_dynamic_open));
        openConfirmDialog.setStrCancel(v.getContext().getString(R.string.cancel));
        openConfirmDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {

            @Override
            public void onClick(OrderCancelDialog dialog, int which) {
                // Only which == 1 starts payment; any other button just closes the dialog.
                if (which == 1) {
                    confirmPay();
                }
                openConfirmDialog.dismiss();
            }
        });
        openConfirmDialog.show(((FragmentActivity) ActivityUtils.peek()).getSupportFragmentManager(), "OpenConfirmDialog");
    }

    /**
     * 确认支付
     */
    private void confirmPay() {
        Liveapi liveapi = HttpClient.getApi(Liveapi.class);
        // Sends an empty JSON body. The request runs on the IO scheduler and both outcomes are
        // delivered on the main thread, so the callback and toasts can touch views.
        liveapi.confirmPay(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onError2(Throwable e) {
                        // The owner is told of the failure before the error code is inspected,
                        // whatever the code is.
                        if (openCallback != null) {
                            openCallback.openFail();
                        }
                        ApiException apiException = (ApiException) e;
                        int code = apiException.getCode();
                        // Code 70087 and any unlisted code only show the server message; 14011
                        // shows it and then offers recharge.
                        if (code == 70087) {
                            UIUtils.toastMessage(e.getMessage());
                        } else if (code == 14011) {
                            //余额不足
                            UIUtils.toastMessage(e.getMessage());
                            showJumpToRechargeDialog();
                        } else {
                            UIUtils.toastMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext2(Object o) {
                        if (openCallback != null) {
                            openCallback.openSuccess();
                        }
                    }
                });
    }

    /**
     * 显示充值跳转弹框
     */
    private void showJumpToRechargeDialog() {
        final OrderCancelDialog openConfirmDialog = OrderCancelDialog.newInstance();
        openConfirmDialog.setTitle(ActivityUtils.peek().getString(R.string.live_effect_dynamic_open_fail));
        openConfirmDialog.setStrComfirm(ActivityUtils.peek().getString(R.string.live_gift_recharge));
        openConfirmDialog.setStrCancel(ActivityUtils.peek().getString(R.string.cancel));
        openConfirmDialog.setOnDialogClick(new OrderCancelDialog.OnDialogClick() {

            @Override
            public void onClick(OrderCancelDialog dialog, int which) {
                // Confirming opens recharge with the current user id; any other button only closes
                // the dialog.
                if (which == 1) {
                    NavigationUtils.startRecharge(1000, BaseConfig.getUserId());
                }
                openConfirmDialog.dismiss();
            }
        });
        openConfirmDialog.show(((FragmentActivity) ActivityUtils.peek()).getSupportFragmentManager(), "JumpToRechargeDialog");
    }

    public OpenCallback getOpenCallback() {
        return openCallback;
    }

    public void setOpenCallback(OpenCallback openCallback) {
        this.openCallback = openCallback;
    }

    /**
     * openFail is called when the payment request fails.
     */
    public interface OpenCallback {
        /**
         * 开通成功
         */
        void openSuccess();

        /**
         * 开通失败
         */
        void openFail();
    }
}
