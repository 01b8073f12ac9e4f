// Stand-in for the unserved com.umeng.socialize share SDK: shares a web link. Its real targets are
// other apps, so this hands the title, description and link to the system share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts an ACTION_SEND chooser (text/plain; subject: the title; text: the description, a
     * line break and the link). The listener, when set, hears onStart, then onResult when the
     * chooser started or onError with what startActivity threw.
     */
    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, web.getDescription() + "\n" + web.getUrl());
        if (listener != null) {
            listener.onStart(platform);
        }
        try {
            activity.startActivity(Intent.createChooser(send, web.getTitle()));
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        // Fires as soon as the chooser opens, whether or not anything is then sent; Umeng's
        // ShareAction reports onResult only after the chosen platform answers.
        if (listener != null) {
            listener.onResult(platform);
        }
    }
}
