/*
 * Four state notifications, plus isLoading to query the current state.
 */
package cn.welbenix.base;

/**
 * 描述 加载、内容、空和错误四种页面状态的回调
 */
public interface OnLceCallback {

    void onLoading();

    boolean isLoading();

    void onContent();

    void onEmpty();

    void onError();
}
