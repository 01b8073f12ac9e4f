/*
 * A user menu screen whose clickable rows each start another screen through Router:
 * MyCollectActivity, MyFocusActivity, SettingActivity, and a WebActivity given a URL and a title.
 * The close control finishes the activity, and the recommend row opens a share popup. Click
 * handlers are attached by UserActivity_ViewBinding, which calls these package-private methods.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.mvp.p.IPresent;
import com.lansarel.fzsc.fzsc.vo.ShareVo;
import com.lansarel.fzsc.fzsc.widget.popupwindows.ShareWindow;

public class UserActivity extends XActivity {

    ShareWindow shareWindow;

    /**
     * Replaces the base bar setup with a white status bar, dark status icons, and content fitted
     * below the system bars.
     */
    @Override
    protected void initImmersionBarDefault() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color.white).statusBarDarkFont(true).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void initData(Bundle savedInstanceState) {


    }


    @OnClick(R.id.iv_close)
    void close(){
        finish();
    }

    @OnClick(R.id.rl_my_collect)
    void skipToMyCollect() {
        Router.newIntent(activity).to(MyCollectActivity.class).launch();
    }

    @OnClick(R.id.rl_my_focus)
    void skipToMyFocus() {
        Router.newIntent(activity).to(MyFocusActivity.class).launch();
    }

    @OnClick(R.id.rl_setting)
    void skipToSetting() {
        Router.newIntent(activity).to(SettingActivity.class).launch();
    }

    @OnClick(R.id.rl_about)
    void skipToAbout() {
        Router.newIntent(activity)
                .putString(WebActivity.INTENT_KEY_URL, "https://app.newsportal.example/appAbout")
                .putString(WebActivity.INTENT_KEY_TITLE, "关于我们")
                .to(WebActivity.class)
                .launch();
    }

    @OnClick(R.id.rl_recommend)
    void skipToRecommend() {
        // Builds a new share description on each click and replaces any earlier ShareWindow
        // reference with the new window.
        ShareVo shareVo = new ShareVo();
        shareVo.shareTitle = "法治四川";
        shareVo.shareDesc = "下载法治四川，获取最新最全的法治类新闻以及服务讯息。";
        shareVo.shareThumb = "https://app.newsportal.example/images/app_logo.jpg";
        shareVo.shareLink = "https://app.newsportal.example/appShare";
        shareWindow = new ShareWindow(activity, shareVo);
        shareWindow.showPopupWindow();
    }



    @Override
    public IPresent newP() {
        return null;
    }

}
