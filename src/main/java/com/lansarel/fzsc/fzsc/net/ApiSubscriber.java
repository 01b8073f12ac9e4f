/*
 * Base RxJava subscriber that turns transport exceptions and unsuccessful ResultVo replies into
 * NetError and sends them to onFail, so subclasses only implement onSuccess and onFail. Transport
 * errors go first to the shared provider from XApi, unless useCommonErrorHandler is false. They
 * then go to interceptErrorHandler, and reach onFail only if neither one claims them. Failures
 * reported by the server in onNext skip the shared provider and go straight to the interceptor.
 * Exceptions thrown by onSuccess or onFail are caught and logged, so they never propagate back
 * into the stream.
 */
package com.lansarel.fzsc.fzsc.net;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.lansarel.fzsc.fzsc.config.net.NetError;
import com.lansarel.fzsc.fzsc.config.net.XApi;
import com.lansarel.fzsc.fzsc.util.LogUtil;
import com.lansarel.fzsc.fzsc.vo.ResultVo;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * 自定义Subscriber
 * 1、统一处理服务器出错
 * 2、由于错误逻辑统一处理，故使用抽象类，调用时，只需实现请求成功的逻辑
 *
 * @param <T>
 */
public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    Activity activity;

    public ApiSubscriber(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        // A null throwable is ignored, with no logging and no callbacks.
        if (e == null) return;
        e.printStackTrace();
        NetError error;
        // An existing NetError keeps its own type, while any other throwable is classified by its
        // class, e.g. an UnknownHostException becomes a NetError of type -1001.
        if (!(e instanceof NetError)) {
            if (e instanceof UnknownHostException) {
                error = new NetError(e, -1001);// 无网络
            } else if (e instanceof JSONException || e instanceof JsonParseException || e instanceof JsonSyntaxException) {
                error = new NetError(e, -1000);// 解析错误
            } else {
                error = new NetError(e, -1002);// 其他错误
            }
        } else {
            error = (NetError) e;
        }

        // When the shared handler returns true, this returns early and neither
        // interceptErrorHandler nor onFail is called.
        if (useCommonErrorHandler() && XApi.getCommonProvider() != null && XApi.getCommonProvider().handleError(error)) {
            // 如果被公共错误拦截,则不继续处理错误
            return;
        }

        // The catch stops a failing interceptor or onFail from throwing out of onError, and the
        // final log line still runs.
        try {
            // 如果错误被拦截则不处理
            if (!interceptErrorHandler(error)) {
                onFail(error);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            LogUtil.e("ApiSubscriber other onError onFail==" + e.getMessage());
        }


        LogUtil.e("ApiSubscriber onError==" + e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(T t) {
        if (t instanceof ResultVo) {
            ResultVo vo = (ResultVo) t;
            // A ResultVo whose succeed() is false is reported as a NetError built from its msg and
            // error_code, and the early return keeps onSuccess from being called.
            if (!vo.succeed()) {
                try {
                    NetError error = new NetError(vo.getMsg(), vo.getError_code());
                    // 如果被拦截则不处理
                    if (!interceptErrorHandler(error)) {
                        onFail(error);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e("ApiSubscriber other onNext onFail==" + e.getMessage());
                }
                return;
            }
        }

        // Values that are not a ResultVo, and ResultVo replies that succeeded, both reach
        // onSuccess unchanged.
        try {
            onSuccess(t);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("ApiSubscriber other onNext onSuccess==" + e.getMessage());
        }
    }

    /**
     * 请求有数据返回
     *
     * @param t
     * @throws Exception
     */
    protected abstract void onSuccess(T t) throws Exception;

    /**
     * 默认错误以及状态码处理
     *
     * @param e
     */
    protected abstract void onFail(NetError e) throws Exception;

    /**
     * 错误拦截
     * 如果想处理错误则重写此方法,返回结果为true则表示处理完成,ApiSubscriber不再处理
     *
     * 以及拦截错误码进行特殊处理
     *
     * @param error
     * @return
     */
    protected boolean interceptErrorHandler(NetError error) {
        // Returns false by default, so every error that gets this far reaches onFail.
        return false;
    }

    /**
     * 是否使用通用错误处理器
     */
    protected boolean useCommonErrorHandler(){
        return true;
    }
}
