// Stand-in for the Aliyun short video SDK (com.aliyun, QuPai), which no registry serves:
// the answer of a text request.
package com.aliyun.qupaiokhttp;

public abstract class StringHttpRequestCallback {

    protected void onSuccess(String result) {
    }

    public void onFailure(int statusCode, String errorMsg) {
    }
}
