package cn.welbenix.base.callback;

/**
 * 类描述： 结果回调
 *
 * @param <T> result type
 */
public interface Callback<T> {

    void onResult(T result);
}
