package cn.welbenix.base.app.observer;

import android.content.Context;
import android.content.DialogInterface;

import cn.welbenix.base.app.BaseModel;
import cn.welbenix.base.network.HttpConstant;
import cn.welbenix.base.network.exception.ApiException;
import cn.welbenix.base.network.exception.ApiExceptionEnum;
import cn.welbenix.base.network.exception.ApiExceptionUtil;
import cn.welbenix.base.widget.ProgressHUD;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描述 网络请求的统一观察者：拆开 BaseModel，code 为成功时把 data 交给 onNext2，
 * 否则把服务器的 code 和 msg 作为 ApiException 交给 onError2；系统异常经 ApiExceptionUtil 转换。
 * 传入 Context 且 showHUD 为 true 时，请求期间显示加载框。
 */
public abstract class BaseObserver<T> implements Observer<BaseModel> {

    private Context context;
    private boolean showHUD;
    private String message = "";
    private DialogInterface.OnCancelListener cancelListener;
    private boolean hudShowing;

    public BaseObserver() {
    }

    public BaseObserver(Context context) {
        this(context, false);
    }

    public BaseObserver(Context context, boolean showHUD) {
        this.context = context;
        this.showHUD = showHUD;
    }

    public BaseObserver(Context context, boolean showHUD, String message, DialogInterface.OnCancelListener cancelListener) {
        this(context, showHUD);
        this.message = message;
        this.cancelListener = cancelListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showHUD && context != null) {
            ProgressHUD.show(context, message, true, cancelListener);
            hudShowing = true;
        }
    }

    /**
     * Takes the raw BaseModel, so that it observes both the api methods that name their data type and
     * those that return a plain BaseModel.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onNext(BaseModel model) {
        if (model == null) {
            // 转换器解析失败时返回 null
            dismissHUD();
            onError2(new ApiException(ApiExceptionEnum.API_PARSE_EXCEPTION));
        } else if (model.getCode() == HttpConstant.CODE_SUCCESS) {
            onNext1(model.getMsg());
            onNext2((T) model.getData());
        } else {
            dismissHUD();
            onError2(ApiExceptionUtil.onError(model.getCode(), model.getMsg()));
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissHUD();
        if (e instanceof ApiException) {
            onError2(e);
        } else {
            onError2(ApiExceptionUtil.onError(e));
        }
    }

    @Override
    public void onComplete() {
        dismissHUD();
    }

    /**
     * 成功时服务器返回的描述，在 onNext2 之前调用
     */
    public void onNext1(String msg) {
    }

    /**
     * 成功时的业务数据
     */
    public abstract void onNext2(T t);

    /**
     * 失败：服务器错误码或系统异常，都是 ApiException
     */
    public abstract void onError2(Throwable e);

    private void dismissHUD() {
        if (hudShowing) {
            hudShowing = false;
            ProgressHUD.dismissHUD();
        }
    }
}
