package com.lansarel.fzsc.fzsc.mvp.v;

import com.lansarel.fzsc.fzsc.mvp.p.IPresent;

import java.util.List;

/**
 * 页面交互view
 * 注：只放与view操作有关流程的方法,请不要放置有其他操作的无关流程的方法
 *    比如无网络提示的方法
 */
public interface IBaseView<P extends IPresent> extends IView<P> {

    /**
     * 加载信息
     *
     * @param msg
     */
    void onShowLoading(String msg);

    /**
     * 隐藏加载信息
     */
    void onHideLoading();

    /**
     * 加载数据
     *
     * @param obj
     */
    void onLoadData(Object obj);

    /**
     * 加载列表数据
     *
     * @param num
     * @param objectList
     */
    void onLoadRefreshData(int num, List objectList);

    /**
     * 加载更多列表数据
     *
     * @param num
     * @param objectList
     */
    void onLoadMoreData(int num, List objectList);

    /**
     * 没有数据
     */
    void onLoadEmpty();

    /**
     * 没有更多数据
     */
    void onNoMoreData();

    /**
     * 数据加载错误
     * @param errorCode
     * @param errorMsg
     */
    void onLoadError(int errorCode, String errorMsg);

    /**
     * 开始加载
     */
    void onLoadStart();

    /**
     * 结束加载
     */
    void onLoadEnd();
}
