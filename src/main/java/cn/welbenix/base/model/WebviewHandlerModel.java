package cn.welbenix.base.model;

import cn.welbenix.base.widget.jsBridge.CallBackFunction;

/**
 * A call from a web page across the JS bridge, handed to the page's handler: its data and the
 * function that answers the page.
 */
public class WebviewHandlerModel {

    private String data;
    private CallBackFunction function;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public CallBackFunction getFunction() {
        return function;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }
}
