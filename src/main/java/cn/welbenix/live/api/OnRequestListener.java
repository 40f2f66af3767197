/*
 * Callback through which a request reports completion or its failure.
 */
package cn.welbenix.live.api;

/**
 * 功能描述: 请求完成监听
 */

public interface OnRequestListener {

    void onSuccess();

    void onError(Throwable throwable);
}
