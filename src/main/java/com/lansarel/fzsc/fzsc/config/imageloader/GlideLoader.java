/*
 * Loads network images into views through Glide, with each request tied to the lifecycle of the
 * given context.
 */
package com.lansarel.fzsc.fzsc.config.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * ILoader on Glide.
 */
public class GlideLoader implements ILoader {

    @Override
    public void loadNet(Context context, ImageView target, String url, Options options) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        if (options != null) {
            // override fixes the decoded size in pixels, whatever the view's size. For example,
            // Options(200, 100) decodes at 200x100.
            request = request.override(options.width, options.height);
        }
        request.into(target);
    }
}
