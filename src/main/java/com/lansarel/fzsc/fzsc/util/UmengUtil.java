/*
 * Sets up Umeng analytics and social sharing, then shares web links through it. init registers the
 * SDK key, the WeChat, QQ and Sina Weibo credentials held in the constants, and automatic page
 * tracking. The shareLink methods depend on those platform settings, so init has to run first.
 * Each shareLink builds a UMWeb card with a title, description and thumbnail, attaches the
 * optional listener and starts the share. The ShareVo overload chooses which thumbnail overload to
 * call, and for a resource thumbnail it waits for storage permission first.
 */
package com.lansarel.fzsc.fzsc.util;

import android.app.Activity;
import android.content.Context;

import com.lansarel.fzsc.fzsc.vo.ShareVo;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class UmengUtil {

    /**
     * Passed to UMConfigure.init. The key and secret pairs below are registered per platform
     * through PlatformConfig.
     */
    private static final String UmengAppKey = "YOUR_UMENG_APP_KEY";

    //微信
    private static final String UmengPlatformWeixinAppkey = "YOUR_WEIXIN_APP_ID";
    private static final String UmengPlatformWeixinAppSecret = "YOUR_WEIXIN_APP_SECRET";

    //QQ平台
    private static final String UmengPlatformQqAppkey = "YOUR_QQ_APP_ID";
    private static final String UmengPlatformQqAppSecret = "YOUR_QQ_APP_SECRET";

    //新浪平台
    private static final String UmengPlatformSinaAppkey = "YOUR_SINA_APP_KEY";
    private static final String UmengPlatformSinaAppSecret = "YOUR_SINA_APP_SECRET";
    /**
     * Third argument to PlatformConfig.setSinaWeibo, used only for the Sina Weibo registration.
     */
    private static final String UmengPlatformSinaAppRedirectUrl = "http://sns.whalecloud.com";


    public static void init(Context context) {
        // Initializes the SDK for phone devices under the channel name "umeng", before the
        // per-platform credentials are set.
        UMConfigure.init(context, UmengAppKey, "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        PlatformConfig.setWeixin(UmengPlatformWeixinAppkey, UmengPlatformWeixinAppSecret);
        PlatformConfig.setQQZone(UmengPlatformQqAppkey, UmengPlatformQqAppSecret);
        PlatformConfig.setSinaWeibo(UmengPlatformSinaAppkey, UmengPlatformSinaAppSecret, UmengPlatformSinaAppRedirectUrl);

        //页面统计采用自动采集模式
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

    }

    /**
     * 分享链接（指定文本/图片/图标/副文本显示）
     *
     * @param platform SHARE_MEDIA.WEIXIN / WEIXIN_CIRCLE / QZONE / QQ...
     */
    public static void shareLink(Activity activity, SHARE_MEDIA platform, String shareLink, String shareTitle,
                                 String shareThumb, String shareDesc, UMShareListener listener) {
        // The two shareLink overloads differ only in the thumbnail source. This one passes a
        // string to UMImage, and the next one passes a drawable resource id.
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(platform);
        UMWeb web = new UMWeb(shareLink);
        web.setTitle(shareTitle);//标题
        web.setThumb(new UMImage(activity, shareThumb));//缩略图
        web.setDescription(shareDesc);//描述
        shareAction.withMedia(web);
        // The listener is optional. Without it the share still starts, but its outcome is not
        // reported back.
        if (listener != null)
            shareAction.setCallback(listener);
        shareAction.share();
    }
    public static void shareLink(Activity activity, SHARE_MEDIA platform, String shareLink, String shareTitle,
                                 int shareThumb, String shareDesc, UMShareListener listener) {
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(platform);
        UMWeb web = new UMWeb(shareLink);
        web.setTitle(shareTitle);//标题
        web.setThumb(new UMImage(activity, shareThumb));//缩略图
        web.setDescription(shareDesc);//描述
        shareAction.withMedia(web);
        if (listener != null)
            shareAction.setCallback(listener);
        shareAction.share();
    }

    /**
     * A null shareVo shares nothing and gives no feedback.
     */
    public static void shareLink(Activity activity,SHARE_MEDIA platform, ShareVo shareVo, UMShareListener listener) {
        if(shareVo==null)return;
        // When both thumbnail fields are set, shareThumbRes wins and shareThumb is ignored.
        if(shareVo.shareThumbRes!=null){
            // The share is deferred until PermissionUtil reports the STORAGE group granted. If it
            // is refused, a toast is shown and nothing is shared.
            PermissionUtil.requestPermission(activity, new PermissionUtil.SimplePermissionListener() {
                @Override
                public void onSucceed(List<String> permissions) {
                    UmengUtil.shareLink(activity,platform,shareVo.shareLink,shareVo.shareTitle,shareVo.shareThumbRes.intValue(),shareVo.shareDesc,listener);
                }

                @Override
                public boolean onFailed(List<String> permissions) {
                    UiUtil.toast("权限错误无法分享！");
                    return false;
                }
            },Permission.Group.STORAGE);
        }else{
            shareLink(activity, platform,shareVo.shareLink,shareVo.shareTitle,shareVo.shareThumb,shareVo.shareDesc,listener);
        }
    }

}
