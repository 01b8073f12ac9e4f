// Stand-in for the unserved com.umeng.socialize share SDK: a share thumbnail, by url or drawable.
// The system share sheet this stand-in uses carries text only, so the image is just accepted.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, int resId) {
    }
}
