package cn.welbenix.mapgo.app.observer;

import android.content.Context;

/**
 * 描述 网络请求的统一观察者（app 内的名字）。拆包、成功与失败的分发和加载框都由
 * {@link cn.welbenix.base.app.observer.BaseObserver} 完成：成功时 onNext1(msg) 后 onNext2(data)，
 * 服务器错误码和系统异常都以 ApiException 交给 onError2。
 */
public abstract class BaseObserver<T> extends cn.welbenix.base.app.observer.BaseObserver<T> {

    public BaseObserver() {
        super();
    }

    public BaseObserver(Context context) {
        super(context);
    }

    public BaseObserver(Context context, boolean showHUD) {
        super(context, showHUD);
    }
}
