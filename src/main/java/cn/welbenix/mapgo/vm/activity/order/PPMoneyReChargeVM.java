/*
 * Drives a recharge screen: it loads recharge packages and the user's coin balance from the
 * server, lets the user either pick a package or type an amount, and then starts an Alipay or
 * WeChat payment. The packages live in modelList and are mirrored as row VMs into vmList and
 * diffItems for binding; selectedModel, isSelectedNum and the edit box together decide what
 * doRecharge sends. Every input change ends in checkEnabled, which sets isPayEnabled. The Alipay
 * result comes back from a worker thread through handler, which closes the screen on success.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.annotation.SuppressLint;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.welbenix.base.helpers.other_helper.UMShareHelper;
import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.ActivityUtils;
import cn.welbenix.base.utils.EditUtils;
import cn.welbenix.base.utils.L;
import cn.welbenix.base.utils.TrackUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.vm.LceVM;
import cn.welbenix.base.vm.LoggingRecyclerViewAdapter;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.api.PayApi;
import cn.welbenix.mapgo.app.AppConfig;
import cn.welbenix.mapgo.app.Navigation;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityPpmoneyRechargeBinding;
import cn.welbenix.mapgo.model.PayResult;
import cn.welbenix.mapgo.model.RechargeBubbleCoinModel;
import cn.welbenix.mapgo.model.WxPayModel;
import cn.welbenix.mapgo.model.order.PPMoneyModel;
import cn.welbenix.mapgo.model.order.PPMoneyRechargeListModel;
import cn.welbenix.mapgo.utils.ViewUtils;
import cn.welbenix.mapgo.view.activity.order.BuyRecordActivity;
import cn.welbenix.mapgo.view.activity.order.PPMoneyRechargeActivity;
import cn.welbenix.mapgo.vm.list.PPMoneyRechargeListVM;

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

public class PPMoneyReChargeVM extends LceVM {

    /**
     * Each row VM is bound to item_ppmoney_recharge through binding variable id 5.
     */
    public final OnItemBindClass<PPMoneyRechargeListVM> itemBinding = new OnItemBindClass<PPMoneyRechargeListVM>()
            .map(PPMoneyRechargeListVM.class, 5, R.layout.item_ppmoney_recharge);

    /**
     * Replaced wholesale by getDataList and clickTag; DIFF_CALLBACK decides which rows actually
     * change.
     */
    public final DiffObservableList<PPMoneyRechargeListVM> diffItems = new DiffObservableList<>(PPMoneyRechargeListVM.DIFF_CALLBACK);

    public final LoggingRecyclerViewAdapter<PPMoneyRechargeListVM> adapter = new LoggingRecyclerViewAdapter<>();

    /**
     * Ids are plain positions, so a row keeps its id only while the list order does not change.
     */
    public final BindingRecyclerViewAdapter.ItemIds<PPMoneyRechargeListVM> itemIds = (position, vm) -> position;

    public final ObservableBoolean isPayEnabled = new ObservableBoolean(false);

    public final ObservableField<String> myPPMoneyField = new ObservableField<>();

    /**
     * Typed amount times rate, shown as text; null while the edit box is empty. For example,
     * typing 10 with rate 10 gives "100".
     */
    public final ObservableField<String> bubbleNum = new ObservableField<>();

    public final ObservableField<String> countTitle = new ObservableField<>();

    /**
     * Holds the server packages; clickTag swaps it for fresh copies on every selection.
     */
    private List<PPMoneyRechargeListModel> modelList = new ArrayList<>();

    private List<PPMoneyRechargeListVM> vmList = new ArrayList<>();

    /**
     * Starts as an empty model until the first load auto-selects a package; doRecharge sends its
     * id as exchangeId even when a typed amount is paid.
     */
    private PPMoneyRechargeListModel selectedModel = new PPMoneyRechargeListModel();

    public PPMoneyRechargeListModel getSelectedModel() {
        return selectedModel;
    }

    public void setSelectedModel(PPMoneyRechargeListModel selectedModel) {
        this.selectedModel = selectedModel;
    }

    private PPMoneyRechargeActivity activity;
    private ActivityPpmoneyRechargeBinding binding;
    /**
     * Cached by clickPay so that doRecharge reads the same choice.
     */
    private boolean isAliChecked;
    /**
     * Set true only after a non-empty config arrives; until then input taps are ignored and pay
     * stays disabled.
     */
    private boolean isLoaded;
    /**
     * True after a package is picked, false once the edit box gains focus; doRecharge maps it to
     * type 1 or 2.
     */
    private boolean isSelectedNum;
    /**
     * Taken from the first package only; it stays 0 before loading, so bubbleNum would read "0".
     */
    private int rate;
    /**
     * fromType and commonId come from the launching intent in onViewModelCreated and are forwarded
     * unchanged to the recharge request.
     */
    private int fromType = 0;
    private long commonId = 0;

    public static final String RECHARGE_SOURCE = "RECHARGE_SOURCE";
    public static final String RECHARGE_SOURCE_ID = "RECHARGE_SOURCE_ID";

    public PPMoneyReChargeVM(PPMoneyRechargeActivity activity, ActivityPpmoneyRechargeBinding binding) {
        this.activity = activity;
        this.binding = binding;
        countTitle.set("输入充值金额");
        // Focusing the edit box switches to a custom amount: every row highlight is cleared and
        // the cursor moves to the end. The model selected flags and selectedModel are left as they
        // were.
        binding.editNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    countTitle.set("金额");
                    isSelectedNum = false;
                    binding.editNum.setSelection(binding.editNum.getText().length());
                    for (int i = 0; i < diffItems.size(); i++) {
                        diffItems.get(i).isTagSelected.set(false);

                    }
                }
                // Runs on both focus gain and focus loss.
                checkEnabled();
            }
        });
        binding.editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (!TextUtils.isEmpty(s)) {
                    beforelenth = s.length();

                } else {
                    beforelenth = 0;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                Log.e("TAG", "afterTextChanged: " + s.toString() + "slen" + s.length() + "elen" + binding.editNum.getText().toString().length());
                // Normalises the typed text. If reprinting the parsed number gives different text,
                // or the text is "0", it is rewritten: "007" becomes "7", and "0" or "00" become
                // empty. setText re-enters this callback, but the second pass already sees
                // normalised text, so it stops there.
                if (!TextUtils.isEmpty(s.toString()) && (!String.valueOf(Integer.valueOf(s.toString())).equals(s.toString()) || "0".equals(s.toString()))) {
                    binding.editNum.setText(!TextUtils.isEmpty(s.toString()) && Integer.valueOf(s.toString()) != 0 ? String.valueOf(Integer.valueOf(s.toString())) : "");
                    // setText puts the cursor back at the start, so it is moved to the end.
                    binding.editNum.setSelection(binding.editNum.getText().toString().length());
                }
                setBubbleNumAndTitle();
                checkEnabled();

            }
        });
    }

    int beforelenth;

    @Override
    public void onViewModelCreated() {
        // The balance is fetched without a loading dialog. The intent extras are read after the
        // requests start, but they are only used at pay time.
        updatePPMoney(false);
        getDataList();

        fromType = activity.getIntent().getIntExtra(RECHARGE_SOURCE,0);
        commonId = activity.getIntent().getLongExtra(RECHARGE_SOURCE_ID,0L);
    }

    public void clickOut() {
        EditUtils.hideSoftInput(activity, binding.editNum);

    }

    /**
     * Taps are ignored until the package config has loaded.
     */
    public void clickInputArea() {
        if (!isLoaded) {
            return;
        }
        EditUtils.showSoftInput(activity, binding.editNum);

    }

    private void setBubbleNumAndTitle() {
        countTitle.set(TextUtils.isEmpty(binding.editNum.getText().toString()) ? "输入充值金额" : "金额");

        bubbleNum.set(!TextUtils.isEmpty(binding.editNum.getText().toString()) ? String.valueOf(Integer.valueOf(binding.editNum.getText().toString()) * rate) : null);

    }


    /**
     * Fetches the packages. A null or empty reply returns early and leaves isLoaded false, so
     * input and pay stay blocked.
     */
    private void getDataList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneType", 1);
        HttpClient.getApi(OrderApi.class)
                .getPPMoneyRechargeConfig(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PPMoneyRechargeListModel>>(activity) {
                    @Override
                    public void onNext2(List<PPMoneyRechargeListModel> models) {
                        if (models == null || models.size() == 0) {
                            return;
                        }
                        isLoaded = true;
                        // A new vmList is built rather than cleared, so diffItems receives a new
                        // list to diff against.
                        vmList = new ArrayList<>();
                        modelList.clear();
                        modelList.addAll(models);
                        rate = modelList.get(0).getExchangeRate();

                        for (PPMoneyRechargeListModel model : modelList) {
                            vmList.add(new PPMoneyRechargeListVM(PPMoneyReChargeVM.this, model));
                        }

                        // After the list is published, the first package is auto-selected.
                        diffItems.update(vmList);

                        //默认选中第一个item
                        clickTag(modelList.get(0));
                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Hides the keyboard first. If it is still visible, this tap only dismisses it and a second
     * tap is needed to select.
     */
    public void clickTag(PPMoneyRechargeListModel status) {
        EditUtils.hideSoftInput(activity, binding.editNum);
        if (EditUtils.isSoftInputVisible(activity)) {
            //需要隐藏键盘
            return;
        }
        isSelectedNum = true;
        // Clearing the text fires afterTextChanged, which resets the title and bubbleNum and
        // re-runs checkEnabled with isSelectedNum already true.
        binding.editNum.setText(null);
        List<PPMoneyRechargeListModel> tempList = new ArrayList<>();
        vmList = new ArrayList<>();
        // Matches by id and rebuilds every model as a copy with a fresh selected flag, so the diff
        // sees new items and the rows redraw. selectedModel keeps the original object, which is
        // not in modelList once it is replaced below; doRecharge reads only its id.
        for (PPMoneyRechargeListModel model : modelList) {
            model.setSelected(false);
            if (status.getId() == model.getId()) {
                model.setSelected(true);
                selectedModel = model;
            }
            PPMoneyRechargeListModel m = new PPMoneyRechargeListModel(model.getId(), model.getRealMoney(), model.getBubbleCoin(), model.isSelected(), model.getAwardBubbleCoin(), model.getDiscountTimes(), model.getExchangeRate());
            vmList.add(new PPMoneyRechargeListVM(this, m));
            tempList.add(m);

        }
        diffItems.update(vmList);
        // Forces a full rebind on top of the diff update.
        adapter.notifyDataSetChanged();
        modelList = tempList;
        checkEnabled();
    }

    public void clickProtocol() {
        Navigation.startWebView("https://www.recharge-service.example/agreement.html", "用户充值协议","0");
    }

    /**
     * Shows the balance and caches the model in AppConfig. Errors are ignored, so the last shown
     * value stays.
     */
    public void updatePPMoney(boolean showLoading) {
        HttpClient.getApi(OrderApi.class)
                .getPPMoney(new JSONObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PPMoneyModel>(activity, showLoading) {
                    @Override
                    public void onNext2(PPMoneyModel model) {
                        if (model == null) {
                            return;
                        }
                        myPPMoneyField.set("我的泡币(个):" + model.getBubbleMoney());
                        AppConfig.getAppConfig().savePPMoney(model);
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }


    /**
     * Rejects rapid repeat taps. The WeChat path checks that the app is installed before any
     * request is sent.
     */
    public void clickPay() {

        if (ViewUtils.isFastClick()) {
            return;
        }
        isAliChecked = activity.isAliChecked();
        if (!isAliChecked) {
            //检查是否安装微信
            if (!UMShareHelper.newInstance(activity).isInstall(SHARE_MEDIA.WEIXIN)) {
                UIUtils.toastMessage("请先安装微信");
                return;
            }

        }
        doRecharge();


    }

    /**
     * rechargeType is 0 for Alipay and 1 for WeChat. type is 1 for a package and 2 for a typed
     * amount. money is null when the box is empty, which is the package case because clickTag
     * clears it.
     */
    private void doRecharge() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phoneType", 1);
        jsonObject.put("rechargeType", isAliChecked ? 0 : 1);
        jsonObject.put("type", isSelectedNum ? 1 : 2);
        jsonObject.put("money", TextUtils.isEmpty(binding.editNum.getText().toString()) ? null : Integer.valueOf(binding.editNum.getText().toString()));
        jsonObject.put("exchangeId", selectedModel.getId());
        jsonObject.put("fromType",fromType);
        jsonObject.put("commonId",commonId);
        // Captured so the reply goes to the method chosen at request time, even if the field
        // changes before the response arrives.
        final boolean aliPay = isAliChecked;
        HttpClient.getApi(PayApi.class)
                .rechargeBubbleCoin(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RechargeBubbleCoinModel>() {
                    @Override
                    public void onNext2(RechargeBubbleCoinModel rechargeBubbleCoinModel) {
                        if (rechargeBubbleCoinModel == null) {
                            return;
                        }
                        if (aliPay) {
                            payAli(rechargeBubbleCoinModel.getOrderStr());
                        } else {
                            startWxPay(rechargeBubbleCoinModel.getParam());
                        }

                    }

                    @Override
                    public void onError2(Throwable e) {
                        UIUtils.toastMessage(e.getMessage());
                    }
                });
    }

    /**
     * Handles only what == 1 from payAli. Status "9000" shows success, records the trade and
     * amount parsed from the result, and pops the screen; any other status shows a failure toast.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
                    // Index 0 of the parsed pair is passed as the trade id and index 1 is parsed
                    // as a float amount; the result string is parsed twice.
                    TrackUtils.PaymentTrack(TrackUtils.getAliPayTrade_noAndMoney(resultInfo)[0], "alipay", "CNY", Float.parseFloat(TrackUtils.getAliPayTrade_noAndMoney(resultInfo)[1]));

                    ActivityUtils.pop(activity);
                } else {
                    Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();

                }
            }
        }
    };

    /**
     * payV2 blocks until the user finishes, so it runs on a new thread and posts its result map
     * back to handler as message 1.
     */
    private void payAli(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                L.d("yf", "ali pay result:" + result);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * A null parameter is ignored. Otherwise the request is built from the server-signed fields
     * and handed to WeChat; nothing here closes the screen or refreshes the balance.
     */
    private void startWxPay(WxPayModel result) {
        if (result == null) {
            return;
        }
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");

        // 将该app注册到微信
        msgApi.registerApp("YOUR_WX_APP_ID");

        PayReq request = new PayReq();
        request.appId = "YOUR_WX_APP_ID";
        request.partnerId = result.getPartnerid();
        request.prepayId = result.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.getNoncestr();
        request.timeStamp = result.getTimestamp();
        request.sign = result.getSign();
        msgApi.sendReq(request);

    }

    /**
     * Position 0 checks Alipay and 1 checks WeChat; any other position does nothing.
     */
    public void clickItem(int position) {
        switch (position) {
            case 0:
                binding.cbAli.setChecked(true);
                break;
            case 1:
                binding.cbWx.setChecked(true);
                break;
        }
    }


    /**
     * Opens the purchase record screen.
     */
    public void publishMoment(View view) {
        ActivityUtils.push(BuyRecordActivity.class);
    }

    public void finishThis(View view) {
        activity.finish();
    }

    /**
     * For example: loaded, WeChat checked and "50" typed gives enabled, while an empty box with no
     * package picked gives disabled.
     */
    public void checkEnabled() {
        boolean isAliChecked = activity.isAliChecked();
        boolean isWxChecked = activity.isWxChecked();
        if (isLoaded && (isAliChecked || isWxChecked) && (isSelectedNum || (!TextUtils.isEmpty(binding.editNum.getText()
                .toString()) && Integer.valueOf(binding.editNum.getText()
                .toString())
                != 0))) {
            isPayEnabled.set(true);
        } else {
            isPayEnabled.set(false);
        }
    }
}
