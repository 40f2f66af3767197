package cn.welbenix.base.widget.jsBridge;

/**
 * Answers calls to handler names that nobody registered, with an empty answer, so the page's
 * callback still runs.
 */
public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("");
        }
    }
}
