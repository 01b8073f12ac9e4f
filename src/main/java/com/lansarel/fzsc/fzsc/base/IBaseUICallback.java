package com.lansarel.fzsc.fzsc.base;

import android.os.Bundle;
import android.view.View;

/**
 * 说明：Activity/Fragment 基础接口规范
 * <p>
 * 适用于：Activity/Fragment 对外提供的接口
 */

public interface IBaseUICallback {


    /**
     * 根据savedInstanceState可以完成初始化页面、设置监听及初始化数据等操作
     */
    void initData(Bundle savedInstanceState);

    /**
     * 获取该Activity/Fragment中的Layout资源Id
     *
     * @return Layout ID
     */
    int getLayoutId();


    /**
     * 完成控件的绑定操作
     *
     * @param rootView 根布局
     */
    void bindUI(View rootView);
}
