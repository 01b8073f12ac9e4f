/*
 * Binds a presenter to a view, releases it, reports attachment.
 */
package com.lansarel.fzsc.fzsc.mvp.p;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();

    boolean isViewAttached();
}
