// Stand-in for the unserved com.umeng.socialize share SDK: the callback ShareAction.share() tells.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    /** Never called by this stand-in: the system share sheet does not report a cancel. */
    void onCancel(SHARE_MEDIA platform);
}
