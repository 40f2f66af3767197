package cn.welbenix.base.widget.jsBridge;

/**
 * Handles one call from the page: {@code data} is what the page sent, {@code function} answers it.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
