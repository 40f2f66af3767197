/*
 * Loads native ads from the server and reports tracking for them. startLoad stores its arguments
 * and posts a JSON body to /json/v1/sdk0. handleResponse parses spaceInfo into
 * ServerResponseModels, keeps the first one, and gives the listener one AdNativeResponse per
 * model. attachToView fires the first model's view-tracking URLs and installs a touch listener
 * that fills touchCoords. clickCallback, shared by every AdNativeResponse, reads touchCoords when
 * a click is reported, so click tracking carries the last touch on the attached view.
 */
package com.syritec.adsdk.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.syritec.adsdk.AdsConfig;
import com.syritec.adsdk.R;
import com.syritec.adsdk.model.AdModel;
import com.syritec.adsdk.model.BaseModel;
import com.syritec.adsdk.model.ServerResponseModel;
import com.syritec.adsdk.net.NetRequestListener;
import com.syritec.adsdk.net.NewsServerUtil;
import com.syritec.adsdk.util.AdDetectinfoMessageUtil;
import com.syritec.adsdk.util.AdUtil;
import com.syritec.adsdk.util.AppUtil;
import com.syritec.adsdk.util.ToastUtil;
import com.syritec.adsdk.util.ext.Act1;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class AdNativeRequest {
    private Context context;
    private AdNativeInstance.AdNetworkListener listener;
    private String adId;
    /**
     * Layout: [0,1] view-relative down point, [2,3] view-relative up or cancel point, [4,5] raw
     * screen down point, [6,7] raw screen up point. All values are zero until a touch finishes.
     */
    private float[] touchCoords = new float[8];
    /**
     * Fires the clickUrl of every third-party entry in the clicked model's first bean, with the
     * current touchCoords. Entries whose clickUrl is empty are skipped.
     */
    private Act1<ServerResponseModel> clickCallback = new Act1<ServerResponseModel>() {
        @Override
        public void run(ServerResponseModel serverResponseModel) {
            if (serverResponseModel != null
                    && serverResponseModel.adResponse != null
                    && !serverResponseModel.adResponse.isEmpty()
                    && serverResponseModel.adResponse.get(0) != null
                    && serverResponseModel.adResponse.get(0).interactInfo != null){
                List<ServerResponseModel.AdResponseBean.InteractInfoBean.ThirdpartInfoBean> thirdpartInfo = serverResponseModel.adResponse.get(0).interactInfo.thirdpartInfo;
                if (thirdpartInfo != null && thirdpartInfo.size() > 0){
                    for (ServerResponseModel.AdResponseBean.InteractInfoBean.ThirdpartInfoBean infoBean : thirdpartInfo){
                        if (!TextUtils.isEmpty(infoBean.clickUrl)){
                            sendTracking(AdDetectinfoMessageUtil.getMessage(infoBean.clickUrl,
                                            touchCoords[0], touchCoords[1],
                                            touchCoords[2], touchCoords[3],
                                            touchCoords[4], touchCoords[5],
                                            touchCoords[6], touchCoords[7]));
                        }
                    }
                }
            }
        }
    };
    /**
     * Holds the first model of the latest non-empty result. It is null before any load, and an
     * empty result leaves the previous value in place.
     */
    private ServerResponseModel adResponse;

    void startLoad(Context context, String adId, AdNativeInstance.AdNetworkListener listener) {
        this.context = context;
        this.adId = adId;
        this.listener = listener;

        requestAd();
    }

    /**
     * Each call reports view tracking again, so attaching twice sends it twice. Before a response
     * arrives, even the touch listener is not installed.
     */
    void attachToView(View view){
        if (adResponse == null){
            return;
        }
        reportViewTracking(adResponse);

        if (view != null){
            view.setOnTouchListener(createTouchListener(adResponse));
        }
    }

    private void requestAd() {
        // Only null is rejected here: a toast is shown and onFail is called. An empty id is still
        // sent to the server.
        if (adId == null) {
            ToastUtil.showToast(AppUtil.getContext().getString(R.string.ad_id_invalid));
            notifyError(new Throwable(AppUtil.getContext().getString(R.string.ad_id_invalid)));
            return;
        }

        String path = "/json/v1/sdk0";
        String json = buildRequestBody(AppUtil.getContext(), adId);
        NewsServerUtil.post(path, json, new NetRequestListener() {
            @Override
            public void onSuccess(BaseModel o) {
                handleResponse(o);
            }

            @Override
            public void onError(Throwable e) {
                notifyError(e);
            }
        });

    }

    private void handleResponse(BaseModel model) {
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds ServerResponseModel objects rather
        // than maps.
        List<ServerResponseModel> serverResponseModels = gson.fromJson(model.getSpaceInfo(), new TypeToken<ArrayList<ServerResponseModel>>(){}.getType());
        if (serverResponseModels != null && serverResponseModels.size() > 0){
            adResponse = serverResponseModels.get(0);
        }

        // A response with no models still calls onLoad, with an empty list, not onFail.
        if (listener != null) {
            List<AdNativeResponse> responses = new ArrayList<>();
            if (serverResponseModels != null && serverResponseModels.size() > 0) {
                responses = buildResponses(serverResponseModels, model.getTs());
            }
            listener.onLoad(responses);
        }

    }

    /**
     * View tracking is sent only when the first bean has interactInfo and a non-null first slot in
     * its first contentInfo. No touch has happened at view time, so all eight coordinates are
     * zero.
     */
    private void reportViewTracking(ServerResponseModel model){
        if (model == null
                || model.adResponse == null
                || model.adResponse.isEmpty()){
            return;
        }

        ServerResponseModel.AdResponseBean bean = model.adResponse.get(0);
        if (bean == null
                || bean.contentInfo == null
                || bean.contentInfo.isEmpty()
                || bean.contentInfo.get(0) == null
                || bean.contentInfo.get(0).adcontentSlot == null
                || bean.contentInfo.get(0).adcontentSlot.isEmpty()
                || bean.contentInfo.get(0).adcontentSlot.get(0) == null
                || bean.interactInfo == null){
            return;
        }

        List<ServerResponseModel.AdResponseBean.InteractInfoBean.ThirdpartInfoBean> thirdpartInfo = bean.interactInfo.thirdpartInfo;
        if (thirdpartInfo != null && thirdpartInfo.size() > 0){
            for (ServerResponseModel.AdResponseBean.InteractInfoBean.ThirdpartInfoBean infoBean : thirdpartInfo){
                if (!TextUtils.isEmpty(infoBean.viewUrl)){
                    sendTracking(AdDetectinfoMessageUtil.getMessage(infoBean.viewUrl,
                            0, 0, 0, 0, 0, 0, 0, 0));
                }
            }
        }
    }

    /**
     * Produces one AdNativeResponse per model, including models without ads; their display fields
     * are left null.
     */
    private List<AdNativeResponse> buildResponses(List<ServerResponseModel> serverResponseModels, String ts) {
        List<AdNativeResponse> responses = new ArrayList<>();

        for (ServerResponseModel serverResponseModel : serverResponseModels){
            responses.add(new AdNativeResponse(context, serverResponseModel, clickCallback));
        }
        return responses;
    }

    private void notifyError(Throwable e) {
        if (listener != null) {
            listener.onFail(e != null ? e.getMessage() : null);
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the view's own click handling still runs.
     * The down position is kept in this listener's fields and copied into touchCoords on up or
     * cancel. For example, pressing at (10,20) and releasing at (12,22) stores 10, 20, 12, 22,
     * followed by the raw screen values.
     */
    private View.OnTouchListener createTouchListener(final ServerResponseModel model){
        return new View.OnTouchListener() {
            float downX = 0;
            float downY = 0;
            float rawDownX = 0;
            float rawDownY = 0;

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getAction keeps pointer-index bits for secondary pointers, so their events fall
                // to default. Only the primary down, up and cancel are recorded.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        //保存按下时的坐标
                        downX = event.getX();
                        downY = event.getY();
                        rawDownX = event.getRawX();
                        rawDownY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                            //记录坐标
                            touchCoords[0] = downX;
                            touchCoords[1] = downY;
                            touchCoords[2] = event.getX();
                            touchCoords[3] = event.getY();
                            touchCoords[4] = rawDownX;
                            touchCoords[5] = rawDownY;
                            touchCoords[6] = event.getRawX();
                            touchCoords[7] = event.getRawY();

                        break;
                    default:
                        break;
                }
                return false;
            }
        };
    }

    /**
     * Sends a GET with no parameters. A null message URL is skipped, and both outcomes are
     * ignored, so tracking failures stay silent.
     */
    private void sendTracking(String url){
        if (url == null){
            return;
        }

        NewsServerUtil.get(url, new HashMap(), new NetRequestListener() {
            @Override
            public void onSuccess(BaseModel baseModel) {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * requestAd passes AppUtil.getContext() here, not the caller's context. appid stays null
     * unless AdsConfig.initAdsWithAppId ran earlier.
     */
    private String buildRequestBody(Context context, String adId) {
        AdModel adModel = new AdModel();
        adModel.version = AdUtil.getCurrent().getVersion();
        adModel.srcType = AdUtil.getCurrent().getSrcType();
        adModel.reqType = AdUtil.getCurrent().getReqType();
        adModel.timeStamp = AdUtil.getCurrent().getTimeStamp();
        adModel.appid = AdsConfig.mAppId;
        adModel.appVersion = AdUtil.getCurrent().getAppVersion();
        adModel.devInfo = AdUtil.getCurrent().getDevInfo(context);
        adModel.envInfo = AdUtil.getCurrent().getEnvInfo(context);
        adModel.adReqInfo = AdUtil.getCurrent().getAdReqInfo(adId);
        Gson gson = new Gson();
        return gson.toJson(adModel);
    }
}
