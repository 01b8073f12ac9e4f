/*
 * Base fragment that creates a presenter on demand and maps the IBaseView load callbacks onto the
 * UI. Loading indicators are delegated to the host activity when it is an XActivity. Content and
 * empty states go to stateViewManager, which subclasses assign and which may stay null. The
 * presenter is created and attached on the first getP call, then detached and dropped in
 * onDestroyView.
 */
package com.lansarel.fzsc.fzsc.fragment;

import com.lansarel.fzsc.fzsc.activity.XActivity;
import com.lansarel.fzsc.fzsc.base.BaseFragment;
import com.lansarel.fzsc.fzsc.mvp.p.IPresent;
import com.lansarel.fzsc.fzsc.mvp.v.IBaseView;
import com.lansarel.fzsc.fzsc.util.UiUtil;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.StateViewManager;

import java.util.List;

public abstract class XFragment<P extends IPresent> extends BaseFragment implements IBaseView<P> {


    private P p;
    protected StateViewManager  stateViewManager;

    /**
     * Creates and attaches the presenter on first use. If newP returns null, every later call
     * tries newP again.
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
    public void onDestroyView() {
        super.onDestroyView();
        // If no presenter exists yet, this getP call creates and attaches one before it is
        // detached.
        if (getP() != null) {
            getP().detachV();
        }
        p = null;
        if (stateViewManager != null) {
            stateViewManager = null;
        }
    }

    @Override
    public void onLoadData(Object o) {
        onHideLoading();
        if (stateViewManager != null) {
            stateViewManager.showContent();
        }

    }

    @Override
    public void onShowLoading(String message) {
        // Only an XActivity host shows a loading indicator; with any other host these calls do
        // nothing.
        if (activity instanceof XActivity) {
            ((XActivity) activity).onShowLoading(message);
        }
    }

    @Override
    public void onHideLoading() {
        if (activity instanceof XActivity) {
            ((XActivity) activity).onHideLoading();
        }

    }

    @Override
    public void onLoadError(int errorCode, String message) {
        onHideLoading();
        // Errors are reported as a short toast; the state view is left as it is.
        UiUtil.toastShort(getContext(),message);
    }

    @Override
    public void onLoadEnd() {
        onHideLoading();
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onNoMoreData() {

    }

    @Override
    public void onLoadEmpty() {
        onHideLoading();
        if (stateViewManager != null) {
            stateViewManager.showEmpty();
        }
    }

    @Override
    public void onLoadRefreshData(int page,List data) {
        onHideLoading();
        if (stateViewManager != null) {
            stateViewManager.showContent();
        }
    }

    @Override
    public void onLoadMoreData(int page,List data) {

    }
}
