/*
 * Banner image loader that casts each banner item to BannerVo and loads its cover through
 * CommonUtil.
 */
package com.lansarel.fzsc.fzsc.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.vo.BannerVo;
import com.youth.banner.loader.ImageLoader;

/**
 * The banner's image loader: each item is a BannerVo, shown by its cover image.
 */
public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast throws ClassCastException if the banner is given anything other than BannerVo
        // items.
        CommonUtil.loadImageView(imageView, ((BannerVo) path).cover);
    }
}
