/*
 * Public entry point that binds a context, ad id and listener to one AdNativeRequest.
 * excuteRequest starts the load, and results arrive through AdNetworkListener. setAdRootView only
 * has an effect after a successful load, because until then the request holds no response and
 * ignores the view.
 */
package com.syritec.adsdk.api;

import android.content.Context;
import android.view.View;

import java.util.List;

public class AdNativeInstance {
    private AdNativeRequest request = new AdNativeRequest();
    private Context context;
    private String adId;
    private AdNetworkListener listener;

    public AdNativeInstance(Context context, String adId, AdNetworkListener listener) {
        this.context = context;
        this.adId = adId;
        this.listener = listener;
    }

    public void excuteRequest() {
        request.startLoad(context,adId, listener);
    }

    public void setAdRootView(View view){
        request.attachToView(view);
    }

    public interface AdNetworkListener {
        void onLoad(List<AdNativeResponse> responses);

        void onFail(String error);
    }
}
