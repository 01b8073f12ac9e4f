/*
 * Base for activities that pair with an optional presenter P and implement the IBaseView callbacks
 * with shared UI. A CustomProgress dialog is created on first use for loading, and the activity
 * switches between content and empty views when a subclass sets stateViewManager. Subclasses
 * supply newP(); those that return null run without a presenter. onDestroy detaches the presenter
 * and releases the dialog and the manager.
 */
package com.lansarel.fzsc.fzsc.activity;

import com.lansarel.fzsc.fzsc.base.BaseActivity;
import com.lansarel.fzsc.fzsc.mvp.p.IPresent;
import com.lansarel.fzsc.fzsc.mvp.v.IBaseView;
import com.lansarel.fzsc.fzsc.util.UiUtil;
import com.lansarel.fzsc.fzsc.widget.CustomProgress;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.StateViewManager;

import java.util.List;

public abstract class XActivity<P extends IPresent> extends BaseActivity implements IBaseView<P> {

    private P p;
    protected CustomProgress progressDialog;

    protected StateViewManager stateViewManager;

    /**
     * Creates the presenter on the first call and attaches this view to it. When newP() returns
     * null, newP() is called again on every access and getP() keeps returning null.
     */
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getP() != null) {
            getP().detachV();
        }
        p = null;

        if (progressDialog != null) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog = null;
        }

        if (stateViewManager != null) {
            stateViewManager = null;
        }
    }

    @Override
    public void onLoadData(Object data) {
        onHideLoading();
        if (stateViewManager != null) {
            stateViewManager.showContent();
        }
    }

    @Override
    public void onShowLoading(String msg) {
        // The dialog is created once and reused; a null message falls back to the default loading
        // text.
        if (progressDialog == null) {
            progressDialog = new CustomProgress(activity);
        }
        if (msg == null) msg = "加载中...";
        progressDialog.setShowMsg(msg);
        progressDialog.show();
    }

    @Override
    public void onHideLoading() {
        if (progressDialog == null) return;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLoadEnd() {
        onHideLoading();
    }

    /**
     * Errors only hide the dialog and show msg as a short toast; the state view is not changed.
     */
    @Override
    public void onLoadError(int code, String msg) {
        onHideLoading();
        UiUtil.toastShort(getApplicationContext(), msg);
    }

    @Override
    public void onLoadEmpty() {
        onHideLoading();
        if (stateViewManager != null) {
            stateViewManager.showEmpty();
        }
    }

    @Override
    public void onLoadStart() {}

    @Override
    public void onLoadRefreshData(int nextPageNo, List list) {
        onHideLoading();
        if (stateViewManager != null) {
            stateViewManager.showContent();
        }
    }

    @Override
    public void onLoadMoreData(int nextPageNo, List list) {

    }

    @Override
    public void onNoMoreData() {

    }

}
