/*
 * Declares the factory hook each MVP view uses to create its own presenter.
 */
package com.lansarel.fzsc.fzsc.mvp.v;

import com.lansarel.fzsc.fzsc.mvp.p.IPresent;

public interface IView<P extends IPresent>{

    /**
     * 创建Presenter
     *
     * @return
     */
    P newP();
}
