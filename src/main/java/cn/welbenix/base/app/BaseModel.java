/*
 * Holds one server reply as a code, a message and a typed data field. Callers such as BaseObserver
 * compare the code with HttpConstant.CODE_SUCCESS before they read the data.
 */
package cn.welbenix.base.app;

/**
 * 描述 服务器返回的统一实体：code、msg 和 data
 */
public class BaseModel<T> {

    /**
     * 服务器返回的code，HttpConstant.CODE_SUCCESS 为成功
     */
    private int code;
    /**
     * 服务器返回的描述
     */
    private String msg;
    /**
     * 业务数据
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
