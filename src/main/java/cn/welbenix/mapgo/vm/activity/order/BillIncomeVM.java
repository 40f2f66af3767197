/*
 * Turns one UserBillModel into display state for a bill row: it copies the remark and amount, and
 * works out which extra lines appear, whether the bill is under review, and whether the amount
 * counts as income. All of this is worked out once in the constructor, so later changes to the
 * model do not reach the row. itemClick opens the detail screen only for bills flagged as having
 * details.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableField;
import android.text.TextUtils;

import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.ListVM;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.databinding.ItemBalanceBillBinding;
import cn.welbenix.mapgo.model.order.UserBillModel;

public class BillIncomeVM extends ListVM<ItemBalanceBillBinding> {

    public ComBaseActivity activity;
    public ObservableField<Boolean> isReview = new ObservableField<>(false);
    public ObservableField<Boolean> isExchangeNumShow = new ObservableField<>(false);
    public ObservableField<Boolean> isServiceShow = new ObservableField<>(false);
    public ObservableField<String> serviceCharge = new ObservableField<>();
    public ObservableField<String> exchangeNum = new ObservableField<>();
    public UserBillModel userBillModel;

    public ItemBalanceBillBinding itemBalanceBillBinding;
    private int hasDetails;
    private long billId;

    public final ObservableField<String> remark = new ObservableField<>();
    public final ObservableField<Boolean> isIncrease = new ObservableField<>(false);
    public final ObservableField<String> increase = new ObservableField<>();
    private int state;
    private boolean isLiveBill;

    /**
     * Leaves every flag at its default of false and no model, so itemClick does nothing for such a
     * row.
     */
    public BillIncomeVM(){}

    public BillIncomeVM(UserBillModel userBillModel) {
        this.userBillModel = userBillModel;
        //标记是否有详情（1：有）
        hasDetails = userBillModel.getHasDetails();
        //主键id
        billId = userBillModel.getBillId();

        //交易类型
        remark.set(userBillModel.getBillType());
        //交易金额
        increase.set(userBillModel.getBillSum());
        //直播账单状态
        state = userBillModel.getState();
        //是否是直播礼物账单标记
        isLiveBill = userBillModel.isLiveBill();

        int type = userBillModel.getType();
        int status = userBillModel.getStatus();
        String count = userBillModel.getCount();
        String serviceFee = userBillModel.getServiceFee();

        //根据类型设置服务费显示
        switch (type) {
            case 1:
                isServiceShow.set(true);
                serviceCharge.set("服务费/税费：" + serviceFee);
                break;
            case 2:
                isServiceShow.set(true);
                serviceCharge.set("服务费/税费：" + serviceFee);
                break;
            case 3:
                isServiceShow.set(true);
                isExchangeNumShow.set(true);
                serviceCharge.set("服务费/税费：" + serviceFee);
                exchangeNum.set("兑换数量：" + count);
                break;
            case 5:
                //有明细时显示查看明细入口
                if (hasDetails == 1) {
                    isServiceShow.set(true);
                    serviceCharge.set("点击查看明细");
                }
                break;
            default:
                break;
        }

        //如果该账单为审核中，设置isReview为true
        if (status == 1) {
            isReview.set(true);
        } else {
            isReview.set(false);
        }

        //直播账单单独处理
        if (isLiveBill) {
            if (!TextUtils.isEmpty(userBillModel.getBillSum())) {
                if (state == 0) {
                    isIncrease.set(false);
                } else {
                    isIncrease.set(true);
                }
            }
        } else {
            if (!TextUtils.isEmpty(userBillModel.getBillSum())) {
                //+表示收入，-表示消费
                if (userBillModel.getBillSum().startsWith("+")) {
                    isIncrease.set(true);
                } else {
                    isIncrease.set(false);
                }
            }
        }

    }

    @Override
    public void onBinding(ItemBalanceBillBinding binding) {
        itemBalanceBillBinding = binding;
    }

    public void itemClick() {
        // Bills without the details flag of 1 ignore taps.
        if (hasDetails == 1) {
            Navigation.startMySoapDetails(billId);
        }
    }
}
