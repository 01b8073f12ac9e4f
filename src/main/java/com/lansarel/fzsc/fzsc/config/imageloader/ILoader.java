/*
 * Contract for loading a network image into an ImageView, with optional pixel dimensions given in
 * Options.
 */
package com.lansarel.fzsc.fzsc.config.imageloader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a network image into a view; null options load at the view's size.
 */
public interface ILoader {

    void loadNet(Context context, ImageView target, String url, Options options);

    /**
     * Target size in pixels, passed to the loader as is, with no check on zero or negative values.
     */
    class Options {
        public int width;
        public int height;

        public Options(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
