/*
 * Runs the nearby feed: when the page becomes visible it shows a cached first page, checks
 * location permission, gets a location fix and only then requests the list with that latitude and
 * longitude. Results are merged into mData, the list the adapter draws from. The success, error
 * and permission-denied paths each end the refresh animation and tell the host fragment that
 * refreshing is done. The fields lat and lng stay 0 until a fix arrives, and 0/0 is read as "no
 * location" when deciding between the empty hint, a toast or the no-network row. Two flags make
 * sure the go-to-settings dialog appears at most once per instance.
 */
package com.example.social.vm.fragment;

import android.Manifest;
import android.databinding.ObservableField;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import cn.welbenix.base.app.observer.BaseObserver;
import cn.welbenix.base.config.BaseConfig;
import cn.welbenix.base.helpers.permission.PermissionChecker;
import cn.welbenix.base.view.base.ComBaseActivity;
import cn.welbenix.base.widget.ProgressHUD;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.example.social.R;
import com.example.social.base.fragment.vm.BaseSocialHomePageFragmentVM;
import com.example.social.controller.adapter.HomePageAnrRecyclerAdapter;
import com.example.social.controller.view.fragment.SocialHomePageNearByFragment;
import com.example.social.dao.HomePageCMD;
import com.example.social.databinding.SocialFragmentHomePageNearByBinding;
import com.example.social.helper.LocationHelper;
import com.example.social.model.HomePageItemAtNbRdModel;
import com.example.social.util.FileUtils;
import com.example.social.widget.dialog.HomePageGoSetLocationDialog;

import java.util.ArrayList;
import java.util.List;

public class SocialHomePageNearByFragmentVM extends BaseSocialHomePageFragmentVM {

    private SocialHomePageNearByFragment mSocialHomePageNearByFragment;
    private SocialFragmentHomePageNearByBinding binding;
    //是否显示空内容提示
    public ObservableField<Boolean> isVisibleEmptyContentField = new ObservableField<>(false);
    /**
     * Set to true only inside the location callback, so on the load-more path it means a fix has
     * already been received, not just that permission was granted.
     */
    private boolean isHaveLocationPermission = false;//是否打开了app应用位置权限
    private HomePageCMD.HomePageTransmissionBean mHomePageNearByListBean;//网络请求传输bean封装类
    //列表数据集
    List<HomePageItemAtNbRdModel> mData = new ArrayList<>();
    /**
     * Starts false, so the first showSetLocationDialog call only arms it unless handleCache has
     * already armed it after finding no cache.
     */
    private boolean isShowSetLocationDialog;
    /**
     * Cleared when the dialog is shown and never set back in this class, which keeps the dialog to
     * a single appearance.
     */
    private boolean isShowSetLocationDialogFinish = true;
    /**
     * Both stay 0.0 until a fix arrives; loadSuccess and loadError test lat == 0 && lng == 0 to
     * mean no location.
     */
    private double lat, lng;


    public SocialHomePageNearByFragmentVM(SocialHomePageNearByFragment socialHomePageNearByFragment,SocialFragmentHomePageNearByBinding binding) {
        mSocialHomePageNearByFragment = socialHomePageNearByFragment;
        this.binding = binding;
        comBaseActivity = (ComBaseActivity) socialHomePageNearByFragment.getActivity();
        comBaseFragment = socialHomePageNearByFragment;
        isUnReadChangeRead = true;
        // mRecyclerView is assigned before the setup calls below run, and setAdapter runs before
        // the listener setup so the adapter field is already set when those calls run.
        mRecyclerView = binding.rvNearBy;
        setPageType(0);
        setAdapter();
        initHomePageTransmissionBean();
        initRefreshLayout();
        setHomePageAnrRecyclerAdapterListener();
        setRecyclerViewListener();
        setUnReadChangeReadRvListener(binding.rvNearBy);
    }

    private void initHomePageTransmissionBean() {
        // The page set here is only a starting value; loadData copies currentPageBase into the
        // bean before every request.
        mHomePageNearByListBean = new HomePageCMD.HomePageTransmissionBean.Build().setType(3).setPage(currentPageBase).build();
    }

    /**
     * 初始化刷新加载控件
     */
    private void initRefreshLayout() {
        // Starting in refresh mode makes the first getDataBase take the permission-and-location
        // path instead of the load-more path.
        isRefreshBase = true;
        binding.sRlNearBy.setEnableRefresh(true);
        binding.sRlNearBy.setEnableAutoLoadMore(true);
        initBaseRefresh(mSocialHomePageNearByFragment.getContext(), binding.sRlNearBy);
    }

    public void initNearByListData() {
        // The raw ArrayList cast holds because mData is created as an ArrayList; loadData runs
        // only when this request calls back.
        unReadChangReadReQuest(isRefreshBase, (ArrayList) mData, 2,new BaseSocialHomePageFragmentVM.IUnReadChangReadReQuest() {
            @Override
            public void callBack() {
                loadData();
            }
        });
    }


    private void loadData() {
        // The no-network placeholder row is dropped before a new request unless the base class
        // still wants it shown.
        if(!isShowNoNetError()){
            removeNoNetModel(mData);
        }
        // The one bean is reused for every request, so page and coordinates are overwritten each
        // time; before a fix they are sent as 0.0.
        mHomePageNearByListBean.setPage(currentPageBase);
        mHomePageNearByListBean.setLat(lat);
        mHomePageNearByListBean.setLng(lng);
        HomePageCMD.loadHomePageList(mHomePageNearByListBean, new BaseObserver<List<HomePageItemAtNbRdModel>>() {

            @Override
            public void onNext2(List<HomePageItemAtNbRdModel> data) {
                loadSuccess(data);
            }

            @Override
            public void onError2(Throwable e) {
                loadError();
            }
        });
    }

    private void loadSuccess(List<HomePageItemAtNbRdModel> data){
        isNetError = false;
        if(mNoNetHomePageItemAtNbRdModel!=null){
            mData.remove(mNoNetHomePageItemAtNbRdModel);
            mNoNetHomePageItemAtNbRdModel = null;
        }
        // A null response keeps the no-network placeholder removed, and the refresh indicator and
        // the progress HUD are finished here.
        if(data==null){
            finishBaseRefresh(binding.sRlNearBy);
            ProgressHUD.dismissIMHUD();
            mSocialHomePageNearByFragment.getIHomePagePublishDynamicIsVisible().finishRefresh();
            return;
        }
        // A non-empty first page is written to the cache before merging, so the next first visit
        // can show this page before location resolves.
        if(isRefreshBase && !data.isEmpty()){
            FileUtils.saveHomePageData(mSocialHomePageNearByFragment.getContext(),"nearBy.txt", JSON.toJSONString(data));
        }
        // An empty refresh without a location fix shows the empty hint or a toast; every other
        // successful load hides the empty-content hint.
        if(isRefreshBase && data.isEmpty() && lat == 0 && lng == 0){
            // Example: a refresh returns [] with no fix; an empty list shows the empty hint, while
            // a list already holding cached rows keeps them and only shows a toast.
            if (mData.size() <= 0){
                isVisibleEmptyContentField.set(true);
            }else{
                showToast("无地理信息，请检查后重试");
            }
        }else{
            isVisibleEmptyContentField.set(false);
        }
        changeFinalData(data,mData,isRefreshBase, 3);
        mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
        finishBaseRefresh(binding.sRlNearBy);
        ProgressHUD.dismissIMHUD();
        mSocialHomePageNearByFragment.getIHomePagePublishDynamicIsVisible().finishRefresh();
    }

    /**
     * Outcomes: with no fix while online, an empty list shows the empty hint, otherwise a toast;
     * with no fix while offline, or with a fix, the no-network row is added only when the list is
     * empty.
     */
    private void loadError(){
        isNetError = true;
        showNetError();
        if(lat == 0 && lng == 0){
            if (BaseConfig.isNet()) {
                if (mData.size() <= 0){
                    isVisibleEmptyContentField.set(true);
                }else{
                    showToast("无地理信息，请检查后重试");
                }
            }else {
                if (mData.size() <= 0){
                    addNoNetModel(mData);
                }
            }
        }else{
            if (mData.size() <= 0){
                addNoNetModel(mData);
            }
        }
        finishBaseRefresh(binding.sRlNearBy);
        ProgressHUD.dismissIMHUD();
        mSocialHomePageNearByFragment.getIHomePagePublishDynamicIsVisible().finishRefresh();
    }


    private void setAdapter() {
        mHomePageAnrRecyclerAdapter = new HomePageAnrRecyclerAdapter(mData);
        mHomePageAnrRecyclerAdapter.setSource(comBaseFragment.getResources().getString(R.string.social_home_page_near_by));
        binding.rvNearBy.setLayoutManager(new LinearLayoutManager(mSocialHomePageNearByFragment.getContext()));
        binding.rvNearBy.setAdapter(mHomePageAnrRecyclerAdapter);
    }

    /**
     * 获取App位置获取权限
     */
    public void getLocationPermission(){
        // hasPermissions is given both permissions, so a missing one is handled like a denial.
        String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
        if (!PermissionChecker.hasPermissions(mSocialHomePageNearByFragment.getContext(), permissions)) {
            isHaveLocationPermission = false;
             // isHaveCache is set by handleCache after a cached page was parsed; with cached rows
             // on screen the empty hint stays hidden.
             if (!isHaveCache) {
                isVisibleEmptyContentField.set(true);
            }
            ProgressHUD.dismissIMHUD();
            mSocialHomePageNearByFragment.getIHomePagePublishDynamicIsVisible().finishRefresh();
            showSetLocationDialog();
            finishBaseRefresh(binding.sRlNearBy);
        } else {
            // The list request waits for a fix and uses its coordinates, so nothing is loaded here
            // until the location callback runs.
            LocationHelper.newInstance(mSocialHomePageNearByFragment.getContext()).startLocation(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    isHaveLocationPermission = true;
                    lng = aMapLocation.getLongitude();
                    lat = aMapLocation.getLatitude();
                    initNearByListData();
                }
            });
        }
    }



    @Override
    public List<HomePageItemAtNbRdModel> getData() {
        return mData;
    }


    public void setRecyclerViewListener(){
        if(mSocialHomePageNearByFragment.getIHomePagePublishDynamicIsVisible()!=null) {
            setRecyclerViewListener(binding.rvNearBy, mSocialHomePageNearByFragment.getIHomePagePublishDynamicIsVisible());
        }
    }

    public void onSupportVisible() {
        // Each time the page becomes visible, the full load sequence in getDataBase runs again.
        getDataBase();
    }

    @Override
    protected void getDataBase() {
        super.getDataBase();
        // The cache is applied before the permission check, so cached rows can show while location
        // is still being resolved.
        handleCache();
        addStateIdleArray(binding.rvNearBy);
        // A refresh checks permission and location again; a load-more reuses the last fix, and
        // without one it shows the dialog and stops the loading indicator.
        if(isRefreshBase){
            getLocationPermission();
        }else{
            if(isHaveLocationPermission == false){
                showSetLocationDialog();
                finishBaseRefresh(binding.sRlNearBy);
                return;
            }
            initNearByListData();
        }
    }



    /**
     * 读取缓存
     */
    private void handleCache() {
        String cache = null;
        // The file is read only once, on the first visit while on page 1; clearing isFirstLoad
        // makes later calls skip the read and leave cache null.
        if (currentPageBase == 1&&isFirstLoad) {
            isFirstLoad = false;
            cache = FileUtils.readHomePageData(mSocialHomePageNearByFragment.getContext(),"nearBy.txt");
        }
        if(!TextUtils.isEmpty(cache)){
             // The cached JSON array is parsed back into models and merged the same way as a
             // network page with the same type value 3.
             List<HomePageItemAtNbRdModel> homePageList = JSON.parseArray(cache).toJavaList(HomePageItemAtNbRdModel.class);
             changeFinalData(homePageList,mData,isRefreshBase, 3);
             finishBaseRefresh(binding.sRlNearBy);
             mHomePageAnrRecyclerAdapter.notifyDataSetChanged();
             isHaveCache = true;
         }else{
            if(isShowNoNetError()){
                addNoNetModel(mData);
                finishBaseRefresh(binding.sRlNearBy);
                ProgressHUD.dismissIMHUD();
            }else{
                // With no cache and no network error to show, the settings dialog is armed so the
                // next permission or location failure can display it.
                isShowSetLocationDialog = true;
                removeNoNetModel(mData);
            }
        }
    }


    private void showSetLocationDialog() {
        // The dialog needs both flags; the toast below is shown on every call, even when the
        // dialog is skipped.
        if(isShowSetLocationDialog && isShowSetLocationDialogFinish){
            isShowSetLocationDialogFinish = false;
           HomePageGoSetLocationDialog agreeItem = new HomePageGoSetLocationDialog();
           agreeItem.setRxFragment(mSocialHomePageNearByFragment);
           agreeItem.show(mSocialHomePageNearByFragment.getChildFragmentManager(), "HomePageGoSetLocationDialog");
        }
        isShowSetLocationDialog = true;
        showToast("无地理信息，请检查后重试");
    }
}
