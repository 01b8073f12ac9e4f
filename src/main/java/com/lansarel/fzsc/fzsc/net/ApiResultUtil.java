/*
 * Sends a failed request to an IBaseView by logging the message, hiding the loading indicator, and
 * then passing the error type and message to onLoadError.
 */
package com.lansarel.fzsc.fzsc.net;

import android.app.Activity;

import com.lansarel.fzsc.fzsc.config.net.NetError;
import com.lansarel.fzsc.fzsc.mvp.v.IBaseView;
import com.lansarel.fzsc.fzsc.util.LogUtil;

public class ApiResultUtil {


    /**
     * 接口请求失败处理
     *
     * @param view
     * @param e
     */
    public static void onFail(IBaseView view, NetError e) {

        LogUtil.e(e.getMessage());

        // 关闭加载中
        view.onHideLoading();
        view.onLoadError(e.getType(), e.getMessage());
    }

    public static void onFail(IBaseView view, NetError e, boolean onError) {

        LogUtil.e(e.getMessage());

        // 关闭加载中
        view.onHideLoading();
        view.onLoadError(e.getType(), e.getMessage());
        // Closes the screen only when the flag is set and the view is itself an Activity, so any
        // other view is left open.
        if (onError && view instanceof Activity) {
            ((Activity) view).finish();
        }
    }
}
