/*
 * Presenter base that keeps a reference to its view between attachV and detachV.
 */
package com.lansarel.fzsc.fzsc.mvp.p;

import com.lansarel.fzsc.fzsc.mvp.v.IView;

/**
 * Base presenter holding the attached view.
 */
public class XBasePresent<V extends IView> implements IPresent<V> {

    private V v;

    @Override
    public void attachV(V view) {
        // Replaces any earlier view. Callers must check isViewAttached or for a null getV()
        // whenever the view may have detached, such as when a request returns late.
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    @Override
    public boolean isViewAttached() {
        return v != null;
    }

    /**
     * The attached view, or null after detachV.
     */
    protected V getV() {
        return v;
    }
}
