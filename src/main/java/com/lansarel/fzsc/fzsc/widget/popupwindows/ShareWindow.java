/*
 * Shows a bottom sheet of share targets for one ShareVo: the constructor lets the base popup build
 * its view, then init wires the close button and four platform buttons. Each platform tap first
 * notifies the optional OnClickShareLinkListener, then, if a ShareVo was given, hands the link to
 * UmengUtil.shareLink with a callback that toasts success or the error message. The Weibo button
 * checks that the Sina app is installed before doing either. The layout and the slide-in and
 * slide-out animations come from the overridden base hooks.
 */
package com.lansarel.fzsc.fzsc.widget.popupwindows;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lansarel.fzsc.fzsc.App;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.util.OSUtil;
import com.lansarel.fzsc.fzsc.util.UiUtil;
import com.lansarel.fzsc.fzsc.util.UmengUtil;
import com.lansarel.fzsc.fzsc.vo.ShareVo;
import com.lansarel.fzsc.fzsc.widget.basepopup.BasePopupWindow;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareWindow extends BasePopupWindow {
    /**
     * May be null; the buttons then only notify the listener and share nothing.
     */
    ShareVo shareVo;
    /**
     * Package-visible and not set in this class; when null, taps skip the notification and go
     * straight to sharing.
     */
    OnClickShareLinkListener listener;

    public ShareWindow(Activity activity, ShareVo shareVo) {
        super(activity);
        this.shareVo = shareVo;
        // init looks up the buttons inside getPopupView(), which must already hold the
        // window_share layout when the constructor reaches this call.
        init();
    }

    private void init() {
        tv_share_close = getPopupView().findViewById(R.id.tv_share_close);
        tv_wx_friend = getPopupView().findViewById(R.id.tv_wx_friend);
        tv_wx_circle = getPopupView().findViewById(R.id.tv_wx_circle);
        tv_qq = getPopupView().findViewById(R.id.tv_qq);
        tv_weibo = getPopupView().findViewById(R.id.tv_weibo);

        tv_share_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 微信好友
        tv_wx_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears of the tap before the share starts, and always with
                // shareStatus 0 whatever the outcome; onStart and onCancel below do nothing, so a
                // cancelled share gives no toast.
                if(listener != null) listener.onClickShareLinkListener(ShareWindow.this, SHARE_MEDIA.WEIXIN, 0);
                if (shareVo != null) {
                    UmengUtil.shareLink(mContext, SHARE_MEDIA.WEIXIN, shareVo, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            shareSuccessToast();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // Only the throwable's message is shown; a throwable with no message
                            // gives the prefix followed by the text null.
                            UiUtil.toast("分享出错 错误原因：" + throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                }
            }
        });
        // 微信朋友圈
        tv_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) listener.onClickShareLinkListener(ShareWindow.this, SHARE_MEDIA.WEIXIN_CIRCLE, 0);
                if (shareVo != null) {
                    // Same flow as the friend button, sent to SHARE_MEDIA.WEIXIN_CIRCLE.
                    UmengUtil.shareLink(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, shareVo, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            shareSuccessToast();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            UiUtil.toast("分享出错 错误原因：" + throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                }
            }
        });


        // QQ
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null) listener.onClickShareLinkListener(ShareWindow.this, SHARE_MEDIA.QQ, 0);
                if(shareVo != null){
                    // Same flow again for QQ; unlike Weibo, no install check is made here before
                    // sharing.
                    UmengUtil.shareLink(mContext, SHARE_MEDIA.QQ, shareVo, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            shareSuccessToast();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            UiUtil.toast("分享出错 错误原因：" + throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                }
            }
        });
        // 微博
        tv_weibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断手机是否安装指定应用
                if (!OSUtil.isInstallSina(App.getContext())) {
                    UiUtil.toast("手机未安装该应用，请安装后再进行分享！");
                    return;
                }
                if(listener != null) listener.onClickShareLinkListener(ShareWindow.this, SHARE_MEDIA.SINA, 0);
                if (shareVo != null) {
                    UmengUtil.shareLink(mContext, SHARE_MEDIA.SINA, shareVo, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            shareSuccessToast();
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            UiUtil.toast("分享出错 错误原因：" + throwable.getMessage());
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    });
                }
            }
        });
    }

    /**
     * Shared by all four onResult callbacks.
     */
    private void shareSuccessToast() {
        UiUtil.toast("分享成功");
    }

    @Override
    protected Animation getShowAnimation() {
        return AnimationUtils.loadAnimation(mContext, R.anim.popup_window_bottom_in);
    }

    @Override
    protected View getClickToDismissView() {
        // The fl_window view is handed to the base class through its click-to-dismiss hook.
        return getPopupView().findViewById(R.id.fl_window);
    }

    @Override
    public View setPopupView() {
        return UiUtil.makeView(mContext, R.layout.window_share);
    }

    @Override
    public View setAnimaView() {
        // The ll_content view is the one returned for the base class's animation hook, separate
        // from the fl_window dismiss area.
        return getPopupView().findViewById(R.id.ll_content);
    }

    @Override
    protected void setPopupWindowCustomLocation(PopupWindow popupWindow, View locationView) {

    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(mContext, R.anim.popup_window_bottom_out);
    }

    /**
     * Assigned once in init and public, so callers can reach the buttons after construction.
     */
    public TextView tv_share_close;
    public TextView tv_wx_friend;
    public TextView tv_wx_circle;
    public TextView tv_qq;
    public TextView tv_weibo;

    /**
     * Callback for platform taps, receiving the window, the chosen SHARE_MEDIA and a status that
     * every call in this class passes as 0.
     */
    public interface OnClickShareLinkListener{
        void onClickShareLinkListener(
                ShareWindow window,
                SHARE_MEDIA platform,
                int shareStatus);
    }
}
