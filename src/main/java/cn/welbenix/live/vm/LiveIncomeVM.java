/*
 * Backs an income screen. The constructor loads the user's income summary into observable fields
 * for the layout, and click handlers open recharge, a web page, the bill list or an exchange
 * dialog. The dialog calls back into onConfirmClick, which converts the soapAmount from the last
 * successful load. On success it shows a result dialog and loads the summary again. soapAmount and
 * income are set only by that load, so they stay 0 until it succeeds.
 */
package cn.welbenix.live.vm;

import android.databinding.ObservableField;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.vm.BaseVM;
import cn.welbenix.live.NavigationUtils;
import cn.welbenix.live.api.Liveapi;
import cn.welbenix.live.databinding.ActivityLiveIncomeBinding;
import cn.welbenix.live.model.UserIncomeModel;
import cn.welbenix.live.network.HttpClient;
import cn.welbenix.live.view.activity.LiveIncomeActivity;
import cn.welbenix.live.view.widgets.ResultDialog;
import cn.welbenix.live.view.widgets.SoapExchangeDialog;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveIncomeVM extends BaseVM implements SoapExchangeDialog.onSoapExchangeClickListener {

    public ObservableField<String> soap = new ObservableField<>();
    public ObservableField<String> IncomeField = new ObservableField<>();
    public ObservableField<String> weburl = new ObservableField<>();
    /**
     * Starts false and becomes true only when a loaded soapAmount is nonzero.
     */
    public ObservableField<Boolean> isClickable =new ObservableField<>(false);
    public ObservableField<String> picture =new ObservableField<>();
    ActivityLiveIncomeBinding binding;
    LiveIncomeActivity activity;
    SoapExchangeDialog soapExchangeDialog;
    /**
     * Raw amount from the last successful load, sent unchanged as virtualCoin on exchange; soap
     * holds its formatted text.
     */
    private long soapAmount;

    /**
     * Shown in the exchange dialog; IncomeField shows the bubble coin amount instead.
     */
    private double income;

    public LiveIncomeVM(ActivityLiveIncomeBinding binding, LiveIncomeActivity activity) {
        this.binding = binding;
        this.activity = activity;
        getUserIncomeInfo();

    }


    public void clickRecharge(){
        NavigationUtils.startRecharge(0,0L);

    }
    /**
     * The dialog gets income through String.valueOf(double), so 12 shows as "12.0". This view
     * model is the listener that receives the confirm click.
     */
    public void clickExchange() {
        soapExchangeDialog = SoapExchangeDialog.newInstance();
        soapExchangeDialog.setListener(this);
        soapExchangeDialog.setTvNum(String.valueOf(income));
        soapExchangeDialog.show(activity.getSupportFragmentManager(), "SoapExchangeDialog");
    }

    public void clickweb(){
        NavigationUtils.startWeb(weburl.get(),"");
    }
    public void finish(){
        activity.finish();
    }

    /**
     * The dialog passes no amount back, so the full soapAmount is exchanged.
     */
    @Override
    public void onConfirmClick() {

        exchangeVirtualCoin(soapAmount);
    }


    /**
     * Sends an empty JSON body. On error nothing is set, so the fields keep their earlier values.
     */
    private void getUserIncomeInfo(){
        JSONObject jsonObject = new JSONObject();
        HttpClient.getApi(Liveapi.class)
                .getUserIncomeInfo(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new BaseObserver<UserIncomeModel>() {
                    @Override
                    public void onNext2(UserIncomeModel userIncomeModel) {
                        soapAmount = userIncomeModel.getSoapAmount();
                        String soapText = FormatUtils.getWanPoint(soapAmount);
                        soap.set(soapText);
                        String incomeText = FormatUtils.getWanPoint(userIncomeModel.getBubbleCoin());
                        IncomeField.set(incomeText);
                        picture.set(userIncomeModel.getPicture());
                        weburl.set(userIncomeModel.getUrl());
                        income = userIncomeModel.getIncome();
                        if(soapAmount==0){
                            isClickable.set(false);
                        }else{
                            isClickable.set(true);
                        }
                    }

                    @Override
                    public void onError2(Throwable e) {

                    }
                });
    }

    /**
     * Success shows result type 0 and reloads the summary so the balances update; failure shows
     * result type 1.
     */
    private void exchangeVirtualCoin(long soapAmount){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("virtualCoin",soapAmount);
        HttpClient.getApi(Liveapi.class)
                .exchangeVirtualCoin(jsonObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext2(Object o) {
                        ResultDialog.newInstance().setResultType(0).show(activity.getSupportFragmentManager(),"ResultDialog");
                        getUserIncomeInfo();
                    }

                    @Override
                    public void onError2(Throwable e) {
                        ResultDialog.newInstance().setResultType(1).show(activity.getSupportFragmentManager(),"ResultDialog");
                    }
                });
    }

    /**
     * Passes the formatted soap text, or "0" before any load has set it.
     */
    public void clickIncomeDetail(){
        NavigationUtils.startIncomeBill(soap.get()==null?"0":soap.get());
    }
}
