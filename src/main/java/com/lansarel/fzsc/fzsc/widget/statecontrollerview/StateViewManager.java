/*
 * Gives an XStateController its error, empty and loading views at construction, inflated from the
 * app's layouts, and then forwards each show call to it so callers can switch between content and
 * those three states.
 */
package com.lansarel.fzsc.fzsc.widget.statecontrollerview;

import android.content.Context;
import android.view.View;

import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.util.UiUtil;

public class StateViewManager {
    XStateController stateControllerView;
    Context context;

    /**
     * The three state views are inflated once per manager, here at construction, and registered
     * before any show call can be made.
     */
    public StateViewManager(Context context, XStateController stateControllerView) {
        this.context = context;
        this.stateControllerView = stateControllerView;
        //设置 各种状态
        View errorView = UiUtil.makeView(context, R.layout.view_error);
        stateControllerView.errorView(errorView);
        View emptyView = UiUtil.makeView(context, R.layout.view_empty);
        stateControllerView.emptyView(emptyView);
        View loadingView = UiUtil.makeView(context, R.layout.view_loading);
        stateControllerView.loadingView(loadingView);
    }

    public XStateController getStateControllerView() {
        return stateControllerView;
    }

    public void showContent() {
        stateControllerView.showContent();
    }

    public void showEmpty() {
        stateControllerView.showEmpty();
    }

    public void showError() {
        stateControllerView.showError();

    }

    public void showLoading() {
        stateControllerView.showLoading();
    }


}
