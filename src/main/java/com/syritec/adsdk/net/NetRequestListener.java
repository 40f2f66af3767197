package com.syritec.adsdk.net;

import com.syritec.adsdk.model.BaseModel;

/**
 * Result of a request to the ad server, delivered on the main thread.
 */
public interface NetRequestListener<T> {

    void onSuccess(BaseModel<T> baseModel);

    void onError(Throwable e);
}
