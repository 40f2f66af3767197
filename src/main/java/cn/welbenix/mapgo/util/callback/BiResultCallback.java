package cn.welbenix.mapgo.util.callback;

/**
 * Result of a call that gives two values, such as a result code and the data that came with it.
 */
public interface BiResultCallback<A, B> {

    void onResult(A first, B second);
}
