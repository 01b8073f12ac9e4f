// Stand-in for the unserved com.youth.banner 1.x library: the loader that fills a banner's image.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner item (whatever object was passed to Banner.setImages) into the image view.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
