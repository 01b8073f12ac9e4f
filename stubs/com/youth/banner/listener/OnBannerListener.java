// Stand-in for the unserved com.youth.banner 1.x library: the banner's tap callback.
package com.youth.banner.listener;

public interface OnBannerListener {

    /**
     * @param position index of the item shown when the banner was tapped
     */
    void OnBannerClick(int position);
}
