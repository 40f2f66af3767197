/*
 * Runs a bill screen with pull-to-refresh and load-more in two modes chosen by setType. Type 0
 * loads the user's bill pages and the available balance; any other type relabels the header for
 * the soap balance, shows the passed count and loads the soap coin bill, turning each live bill
 * into a one-row group. Both paths feed updateData, which keeps only the newest page in billModels
 * and lets setdata replace or extend the IncomeListVM groups. currentPage and isRefresh are shared
 * by the refresh listener and the response callbacks, so a load more continues after the last
 * non-empty page.
 */
package cn.welbenix.mapgo.vm.activity.order;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.welbenix.base.network.HttpClient;
import cn.welbenix.base.utils.FormatUtils;
import cn.welbenix.base.utils.UIUtils;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.vm.BaseRvVM;
import cn.welbenix.base.widget.refresh.api.RefreshLayout;
import cn.welbenix.base.widget.refresh.footer.ClassicsFooter;
import cn.welbenix.base.widget.refresh.header.ClassicsHeader;
import cn.welbenix.base.widget.refresh.listener.OnRefreshLoadMoreListener;
import cn.welbenix.live.model.LiveUserBillModel;
import cn.welbenix.mapgo.R;
import cn.welbenix.mapgo.api.MineApi;
import cn.welbenix.mapgo.api.OrderApi;
import cn.welbenix.mapgo.app.observer.BaseObserver;
import cn.welbenix.mapgo.databinding.ActivityIncomeBinding;
import cn.welbenix.mapgo.model.order.BillModel;
import cn.welbenix.mapgo.model.order.MyMoneyModel;
import cn.welbenix.mapgo.model.order.UserBillModel;

import com.alibaba.fastjson.JSONObject;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

public class IncomeVM extends BaseRvVM<IncomeListVM> implements OnRefreshLoadMoreListener {
    private ComBaseActivity activity;
    public final ObservableField<Boolean> submitEnabled = new ObservableField<>();
    public final ObservableField<String> moneyCoinField = new ObservableField<>();
    public final OnItemBindClass<IncomeListVM> itemBinding = new OnItemBindClass<IncomeListVM>().map(IncomeListVM.class, 5, R.layout.item_income_list);
    private ArrayList<BillModel> billModels = new ArrayList<>();
    /**
     * Next page to request; it starts at 1, is reset to 1 on refresh and advances only when a
     * non-empty page arrives.
     */
    private int currentPage = 1;
    /**
     * True for a refresh and for the first load, which clear the rows and end the refresh
     * indicator; false for a load more, which appends rows and ends the load-more indicator.
     */
    private boolean isRefresh = true;
    /**
     * 0 selects the user bill mode; any other value selects the soap coin mode.
     */
    private int type = 0;
    private String soapNum;
    /**
     * Date of the last group added, used by setdata to hide a repeated date header.
     */
    private String nowDate = "";
    private ActivityIncomeBinding cvb;
    private String billType;

    public IncomeVM(ComBaseActivity activity, ActivityIncomeBinding cvb) {
        this.activity = activity;
        this.cvb = cvb;
        initView();
        // Needs cvb set above; it registers this object as the listener, so onRefresh and
        // onLoadMore call back into getData.
        initRefresh();
    }

    public void setType(int type, String rcoinCount) {
        this.type = type;
        // A null or empty count is shown as "0", e.g. setType(1, "") displays 0 in the soap mode.
        if (TextUtils.isEmpty(rcoinCount)) {
            this.soapNum = "0";
            Log.e("TAG", "setType: null");
        } else {
            this.soapNum = rcoinCount;
            Log.e("TAG", "setType: " + rcoinCount);
        }
        // Nothing is fetched until setType is called, since it starts the first load.
        getData();
    }

    private void getData() {
        // In the soap mode the header labels are rewritten on every call, refreshes included,
        // before the current page is requested.
        if (type == 0) {
            initData();
            updatePPMoney();
        } else {
            cvb.textView.setText("肥皂余额");
            cvb.linBg.setBackgroundResource(R.drawable.shape_bill_head);
            cvb.tvTitle.setText("收益账单");
            cvb.tvCointype.setVisibility(View.GONE);
            moneyCoinField.set(soapNum);
            getIncomeBill();
        }
    }

    public void updatePPMoney() {
        HttpClient.getApi(OrderApi.class).getmyMoney(new JSONObject())
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MyMoneyModel>(activity) {
                    @Override
                    public void onError2(Throwable t) {
                        UIUtils.toastMessage(t.getMessage());
                    }

                    @Override
                    public void onNext2(MyMoneyModel model) {
                        if (model != null) {
                            // A null model leaves the shown balance as it was; otherwise the
                            // available amount is formatted by FormatUtils.getPoint2.
                            moneyCoinField.set(FormatUtils.getPoint2(model.getAvailableAmount()));
                        }
                    }
                });
    }

    private void initRefresh() {
        cvb.rfLayout.setRefreshHeader(new ClassicsHeader(activity));
        cvb.rfLayout.setRefreshFooter(new ClassicsFooter(activity));
        // More rows load only when the user pulls up at the end, never on their own.
        cvb.rfLayout.setEnableAutoLoadMore(false);
        cvb.rfLayout.setOnRefreshLoadMoreListener(this);
    }


    public boolean isChoose() {
        return !"tag_modify".equals(billType);
    }

    /**
     * 初始化页面
     */
    private void initView(){

    }

    public void clickLogin(View view){

    }

    @Override
    public void onViewModelCreated(){
    }

    private void initData(){
        // Without an activity there is no lifecycle to bind the request to, so none is made.
        if (activity==null){
            return;
        }
        JSONObject jsonObject= new JSONObject();
        // This mode always asks for bill type 1 with the current page.
        jsonObject.put("type",1);
        jsonObject.put("currentPage",currentPage);
        HttpClient.getApi(OrderApi.class).getuserBill(jsonObject)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<BillModel>>(activity) {
                    @Override
                    public void onNext2(@io.reactivex.annotations.NonNull List<BillModel> billModels) {
                        // The indicator to end depends on which gesture started the request; it is
                        // ended before the data check, so an empty page still stops it.
                        if (isRefresh) {
                            cvb.rfLayout.finishRefresh();
                        } else {
                            cvb.rfLayout.finishLoadMore();
                        }
                        // An empty or null page changes nothing: the rows stay and currentPage
                        // does not advance, so the next load more asks for the same page again.
                        if(billModels != null && billModels.size() > 0){
                            updateData(billModels);
                            Log.i("fansModels", IncomeVM.this.billModels.size() + "");
                        }
                    }

                    @Override
                    public void onError2(@io.reactivex.annotations.NonNull Throwable t) {
                        if (isRefresh) {
                            cvb.rfLayout.finishRefresh();
                        } else {
                            cvb.rfLayout.finishLoadMore();
                        }
                        UIUtils.toastMessage(t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 获取收益账单
     */
    private void getIncomeBill() {
        // Bound until the activity is destroyed, so the callback stops when the activity is gone.
        JSONObject objs = new JSONObject();
        objs.put("currentPage", currentPage);
        HttpClient.getApi(MineApi.class).getSoapCoinBill(objs)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<LiveUserBillModel>>() {
                    @Override
                    public void onError2(Throwable t) {
                        if (isRefresh) {
                            cvb.rfLayout.finishRefresh();
                        } else {
                            cvb.rfLayout.finishLoadMore();
                        }
                        UIUtils.toastMessage(t.getMessage());
                    }

                    @Override
                    public void onNext2(List<LiveUserBillModel> list) {
                        if (isRefresh) {
                            cvb.rfLayout.finishRefresh();
                        } else {
                            cvb.rfLayout.finishLoadMore();
                        }
                        if (list != null && list.size() > 0) {
                            // Each live bill becomes its own BillModel holding one UserBillModel
                            // marked as a live bill, with id, money, title and state copied; e.g.
                            // three live bills on one date give three groups, only the first
                            // showing the date header.
                            List<BillModel> liveModel = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                LiveUserBillModel model = list.get(i);
                                BillModel bill = new BillModel();
                                ArrayList<UserBillModel> list1 = new ArrayList<>();
                                UserBillModel billModel = new UserBillModel();
                                billModel.setBillId(model.getId());
                                billModel.setBillSum(model.getMoney());
                                billModel.setBillType(model.getTitle());
                                billModel.setState(model.getState());
                                billModel.setLiveBill(true);
                                list1.add(billModel);
                                bill.setBalanceBill(list1);
                                bill.setDate(model.getDate());
                                liveModel.add(bill);
                            }
                            updateData(liveModel);
                        }
                    }
                });
    }

    private void updateData(List<BillModel> datas) {
        // Advancing once per page received means a load more asks for page 2 after the first page,
        // page 3 after the second, and so on.
        currentPage++;
        // Cleared first, so billModels holds only the page just received and setdata never adds a
        // group twice.
        billModels.clear();
        if (datas == null) {
            return;
        }
        loadModel(datas);
        if (billModels != null) {
            setdata();
        }
    }


    /**
     * Appends the given groups in their order; the list must be non-null.
     */
    public void loadModel(List<BillModel> billModels1) {
        for (int i = 0; i < billModels1.size(); i++) {

            billModels.add(billModels1.get(i));
        }
    }

    public void setdata() {
        // A refresh rebuilds the rows from scratch; a load more keeps the earlier groups and adds
        // the new ones after them.
        if (isRefresh) {
            items.clear();
            nowDate = "";
        }
        if (billModels.size()>0){
            for (int i=0;i<billModels.size();i++){
                // nowDate carries across pages, so a group whose date equals the previous one
                // hides its header. Example: dates A, A, B show headers on the first and third
                // rows only. It is reset when a refresh clears the rows.
                if (nowDate.equals(billModels.get(i).getDate())){
                    items.add(new IncomeListVM(billModels.get(i),activity,false));
                }else {
                    items.add(new IncomeListVM(billModels.get(i),activity,true));
                }

                nowDate=billModels.get(i).getDate();
            }
        }

    }
    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // Starting again from page 1 lets the response replace all rows, and setdata drops the old
        // nowDate when it clears them.
        isRefresh = true;
        currentPage =1;
        getData();
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        // The page number stays as updateData last set it, so the next unseen page is requested.
        isRefresh = false;
        getData();
    }
}
