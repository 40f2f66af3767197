package cn.welbenix.base.callback;

import java.io.Serializable;

/**
 * 类描述： 地址选择回调；可序列化，以便通过 intent 传给选择页面
 */
public interface IAddressPickCallBack extends Serializable {

    void sendAddress(String address);
}
