// Stand-in for the unserved com.stx.xmarqueeview library: the adapter that makes and fills the
// item views of an XMarqueeView.
package com.stx.xmarqueeview;

import android.view.View;

import java.util.List;

public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;

    /** The view this adapter is set on; setData makes it rebuild its items. */
    XMarqueeView marqueeView;

    public XMarqueeViewAdapter(List<T> datas) {
        mDatas = datas;
    }

    /**
     * Replaces the data; the view it is set on rebuilds one item view per element.
     */
    public void setData(List<T> datas) {
        mDatas = datas;
        if (marqueeView != null) {
            marqueeView.rebuild();
        }
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    /**
     * @param parent the XMarqueeView
     * @param view an item view made by onCreateView
     * @param position index into mDatas
     */
    public abstract void onBindView(View parent, View view, int position);
}
