/*
 * Drives the balance top-up screen: it loads the current balance and the list of recharge amounts,
 * marks the tapped amount as selected, and starts an Alipay or WeChat payment for it.
 * onViewModelCreated fires both requests, and when the amount list first arrives the first entry
 * is selected through clickTag, which sets selectedModel and recomputes isPayEnabled via
 * checkEnabled. clickPay asks the server to create an order for selectedModel and hands the
 * returned data to the matching payment SDK. The Alipay result comes back from a worker thread
 * through handler, which shows a toast and pops screens on success.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.annotation.SuppressLint;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.TrackUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.api.PayApi;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityBalanceRechargeBinding;
import cn.welbenix.mapgo.model.AliAuthModel;
import cn.welbenix.mapgo.model.PayResult;
import cn.welbenix.mapgo.model.WxPayModel;
import cn.welbenix.mapgo.model.WxPayParamModel;
import cn.welbenix.mapgo.model.order.BalanceRechargeListModel;
import cn.welbenix.mapgo.model.order.MyMoneyModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.order.BalanceRechargeActivity;
import cn.welbenix.mapgo.vm.list.BalaceRechargeListVM;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

/**
 * 功能：余额充值
 */

public class BalanceRechargeVM extends LceVM {
    /**
     * Rows of type BalaceRechargeListVM are inflated from item_balance_recharge; the middle
     * argument is the binding variable id the row VM is bound to in that layout.
     */
    public final OnItemBindClass<BalaceRechargeListVM> itemBinding = new OnItemBindClass<BalaceRechargeListVM>()
            .map(BalaceRechargeListVM.class, 5, R.layout.item_balance_recharge);
    /**
     * Works out row changes with the item's DIFF_CALLBACK each time update() receives a new list,
     * instead of replacing every row.
     */
    public final DiffObservableList<BalaceRechargeListVM> diffItems = new DiffObservableList<>(BalaceRechargeListVM.DIFF_CALLBACK);
    public final LoggingRecyclerViewAdapter<BalaceRechargeListVM> adapter = new LoggingRecyclerViewAdapter<BalaceRechargeListVM>();
    /**
     * Uses the adapter position as the item id, so ids follow positions rather than particular
     * amounts.
     */
    public final BindingRecyclerViewAdapter.ItemIds<BalaceRechargeListVM> itemIds = (position, item) -> position;
    /**
     * True only while an amount is selected and at least one payment checkbox is checked;
     * recomputed by checkEnabled.
     */
    public final ObservableBoolean isPayEnabled = new ObservableBoolean(false);
    /**
     * Formatted current balance shown on screen; stays empty until updatePPMoney gets a non-null
     * response.
     */
    public final ObservableField<String> myMoneyField = new ObservableField();
    private ActivityBalanceRechargeBinding binding;
    private BalanceRechargeListModel selectedModel;    //选中的model
    /**
     * Backing models for the rows; clickTag replaces it with fresh copies on every tap.
     */
    private List<BalanceRechargeListModel> modelList = new ArrayList<>();
    private List<BalaceRechargeListVM> vmList = new ArrayList<>();
    private BalanceRechargeActivity activity;
    /**
     * Ensures the first amount is auto-selected only once, on the first non-empty list load.
     */
    private boolean isFirst = true;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    // 支付宝返回此次支付结果
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // resultInfo is the raw result string; TrackUtils pulls the trade number and
                    // the amount out of it for the payment event.
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                        // Float.parseFloat throws if the extracted amount is not numeric, and the
                        // pop calls below would then not run.
                        TrackUtils.PaymentTrack(TrackUtils.getAliPayTrade_noAndMoney(resultInfo)[0], "alipay", "CNY", Float.parseFloat(TrackUtils.getAliPayTrade_noAndMoney(resultInfo)[1]));
                        ActivityUtils.pop(activity);
                        ActivityUtils.pop(activity);
                    } else {
                        Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public BalanceRechargeVM(BalanceRechargeActivity activity, ActivityBalanceRechargeBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    public BalanceRechargeListModel getSelectedModel() {
        return selectedModel;
    }

    public void setSelectedModel(BalanceRechargeListModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    @Override
    public void onViewModelCreated() {
        // The balance and the amount list are requested independently; neither waits for the
        // other's result.
        updatePPMoney(false);
        getDataList();
    }


    private void getDataList() {
        JSONObject params = new JSONObject();
        HttpClient.getApi(OrderApi.class)
                .getQueryMoneyConfig(params)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BalanceRechargeListModel>>(activity) {
                    @Override
                    public void onNext2(List<BalanceRechargeListModel> list) {
                        // A null or empty response leaves the current rows and selection
                        // untouched.
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // A new VM list is built so diffItems can compare it with the previous
                        // one.
                        vmList = new ArrayList<>();
                        modelList.clear();
                        modelList.addAll(list);
                        for (BalanceRechargeListModel model : modelList) {
                            vmList.add(new BalaceRechargeListVM(BalanceRechargeVM.this, model));
                        }
                        diffItems.update(vmList);

                        if (isFirst) {
                            // The selection is posted to the RecyclerView's queue so it runs after
                            // the current update has been handed to the view; the list is known to
                            // be non-empty here, so get(0) cannot fail.
                            binding.recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    clickTag(modelList.get(0));
                                    isFirst = false;
                                }
                            });
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * 点击标签
     */
    public void clickTag(BalanceRechargeListModel model) {
        // This local list shadows the field: it collects the copies, and this.modelList is
        // replaced only after the loop has finished reading the old list.
        List<BalanceRechargeListModel> modelList = new ArrayList<>();
        vmList = new ArrayList<>();
        for (BalanceRechargeListModel m : this.modelList) {
            m.setSelected(false);
            // Every entry is cleared first, then only the entry with a matching id is marked and
            // stored as selectedModel; if no id matches, selectedModel keeps its previous value.
            if (model.getId() == m.getId()) {
                m.setSelected(true);
                selectedModel = m;
            }
            // Each row receives a fresh copy that carries the updated selected flag.
            BalanceRechargeListModel modelCopy = new BalanceRechargeListModel(m.getId(), m.getMoney(), m.getGiveMoney(), m.isSelected());
            vmList.add(new BalaceRechargeListVM(this, modelCopy));
            modelList.add(modelCopy);
        }
        diffItems.update(vmList);
        // Rebinds every row on top of the diff, so each one redraws its selected state even where
        // the diff reports no change.
        adapter.notifyDataSetChanged();
        this.modelList = modelList;
        // A new selection can enable the pay button if a payment method is already checked.
        checkEnabled();
    }

    /**
     * 点击充值协议
     */
    public void clickProtocol() {
        Navigation.startWebView("https://www.app-host.example/agreement.html", "用户充值协议", "0");
    }

    /**
     * 获取拍拍余额
     */
    public void updatePPMoney(boolean cancel) {
        JSONObject para = new JSONObject();
        HttpClient.getApi(OrderApi.class)
                .getmyMoney(para)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyMoneyModel>(activity, cancel) {
                    @Override
                    public void onNext2(MyMoneyModel model) {
                        if (model != null) {
                            myMoneyField.set("" + FormatUtils.getPoint2(model.getTotalAmount()));
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {
                    }
                });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread and returns its
     * result map through handler as message 1, the only case handleMessage acts on.
     */
    private void payAli(String orderInfo) {
        final String orderInfo2 = orderInfo;    // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo2, true);
                L.d("yf", "ali pay result:" + result);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void clickPay() {
        // Returns early on a fast repeat tap, before any order request is made.
        if (ViewUtils.isFastClick()) {
            return;
        }
        boolean isAliChecked = activity.isAliChecked();
        boolean isWxChecked = activity.isWxChecked();
        L.d("yf", "isAliChecked: " + isAliChecked + ", isWxChecked: " + isWxChecked);
        // Alipay is used when it is checked; otherwise the WeChat path is taken, and that path
        // first needs the WeChat app to be installed according to UMShareHelper.
        if (isAliChecked) {
            payAli();
        } else {
            if (UMShareHelper.newInstance(activity).isInstall(SHARE_MEDIA.WEIXIN)) {
                payWx();
            } else {
                Toast.makeText(activity, "请先安装微信", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Requires selectedModel to be set, which clickTag does; asks the server for an Alipay order
     * string and passes it to payAli(String).
     */
    private void payAli() {
        JSONObject params = new JSONObject();
        params.put("exchangeId", selectedModel.getId());
        params.put("rechargeType", 0);      // 支付类型：0支付宝，1微信
        params.put("ip", "");   // ip
        HttpClient.getApi(PayApi.class)
                .rechargeBalance(params)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AliAuthModel>(activity) {
                    @Override
                    public void onNext2(AliAuthModel model) {
                        payAli(model.getOrderStr());
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * The same order request with rechargeType 1; the server answers with WeChat payment
     * parameters instead of an order string.
     */
    private void payWx() {
        JSONObject params = new JSONObject();
        params.put("exchangeId", selectedModel.getId());
        params.put("rechargeType", 1);      // 支付类型：0支付宝，1微信
        params.put("ip", "");   // ip
        HttpClient.getApi(PayApi.class)
                .wxRechargeBalance(params)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WxPayParamModel>(activity) {
                    @Override
                    public void onNext2(WxPayParamModel model) {
                        startWxPay(model);
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Copies the server's signed fields into a PayReq and sends it to the WeChat app. A missing
     * param object stops here without any message, and this class does not observe the payment
     * outcome.
     */
    private void startWxPay(WxPayParamModel model) {
        WxPayModel wxPayModel = model.getParam();
        if (wxPayModel == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = wxPayModel.getPartnerid();
        request.prepayId = wxPayModel.getPrepayid();
        // packageValue is a fixed constant rather than a value from the server response.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = wxPayModel.getNoncestr();
        request.timeStamp = wxPayModel.getTimestamp();
        request.sign = wxPayModel.getSign();
        api.sendReq(request);
    }

    /**
     * Maps a tap on a payment row to its checkbox: 0 checks Alipay, 1 checks WeChat, and any other
     * position does nothing.
     */
    public void clickItem(int position) {
        switch (position) {
            case 0:
                binding.cbAli.setChecked(true);
                break;
            case 1:
                binding.cbWx.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Example: with an amount selected but neither checkbox checked, the button stays disabled;
     * checking either one enables it the next time this runs.
     */
    public void checkEnabled() {
        boolean isAliChecked = activity.isAliChecked();
        boolean isWxChecked = activity.isWxChecked();
        if (selectedModel == null || (!isAliChecked && !isWxChecked)) {
            isPayEnabled.set(false);
        } else {
            isPayEnabled.set(true);
        }
    }
}
