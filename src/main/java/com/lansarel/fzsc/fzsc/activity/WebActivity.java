/*
 * Shows a web page in an AdvancedWebView, with a StateViewManager switching among loading, content
 * and error views. The URL and an optional title come from the launching intent. initUrl adds the
 * cached font size, a device id and a client marker as parameters before the page loads. Links
 * carrying certain jump markers open in a new WebActivity instead of the current view. The
 * activity's onResume, onPause, onDestroy and onActivityResult callbacks are passed on to the web
 * view.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.constants.Constants;
import com.lansarel.fzsc.fzsc.mvp.p.IPresent;
import com.lansarel.fzsc.fzsc.util.CacheUtil;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.LogUtil;
import com.lansarel.fzsc.fzsc.util.OSUtil;
import com.lansarel.fzsc.fzsc.util.WebViewManager;
import com.lansarel.fzsc.fzsc.widget.TitleBar;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.StateViewManager;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.XStateController;
import com.lansarel.fzsc.fzsc.widget.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.Map;

public class WebActivity extends XActivity {
    /**
     * Intent extra keys read by initData and initUrl; callers such as UserActivity put a URL and a
     * title under them.
     */
    public static final String INTENT_KEY_URL = "webactivity_intent_key_url";
    public static final String INTENT_KEY_TITLE = "webactivity_intent_key_title";
    TitleBar titleBar;
    String title;
    String url;
    StateViewManager stateViewManager;
    WebViewManager webViewManager;
    String fontSize;
    String deviceId;

    @BindView(R.id.xsc_content)
    XStateController stateControllerView;

    @BindView(R.id.webView)
    AdvancedWebView webView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    /**
     * Order matters: the state manager must exist before initWebView registers its listener, and
     * initUrl must run first because initWebView loads the url field.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar = new TitleBar(activity).back();
        stateViewManager = new StateViewManager(activity, stateControllerView);

        title = Router.getIntentString(activity, INTENT_KEY_TITLE);
        // Without a title extra, the title bar shows its logo image instead of text.
        if (title == null) {
            titleBar.getIv_logo_title_bar().setVisibility(View.VISIBLE);
        } else {
            titleBar.setTitle(title);
        }
        initUrl();
        initWebView();

        LogUtil.i("url==" + url);

        // Checks the URL returned by CommonUtil.wrapUrl; when it is empty, the activity finishes.
        if (CommonUtil.isEmpty(url)) {
            finish();
        }
    }

    private void initWebView() {
        // State changes are shown without animation: the next view becomes visible and the current
        // one invisible.
        stateViewManager.getStateControllerView().registerStateChangeListener(new XStateController.OnStateChangeListener() {
            @Override
            public void animationState(View currentView, View nextView) {
                nextView.setVisibility(View.VISIBLE);
                currentView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStateChange(int preState, int newState) {

            }
        });

        webViewManager = new WebViewManager(activity, webView);
        webViewManager.init();

        //按钮跳转
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing jump=true or isjumpnext=1 opens in a new WebActivity without a
                // title, so that page shows the logo. Returning true stops the current view from
                // loading the URL, while false lets it load in place.
                if(url.contains("jump=true") || url.contains("isjumpnext=1")) {
                    Router.newIntent(activity)
                            .putString(WebActivity.INTENT_KEY_URL, url)
                            .to(WebActivity.class)
                            .launch();
                    return true;
                }
                return false;
            }
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                         SslError error) {
                handler.cancel();//证书无效时取消加载
            }
        });

        //加载事件的监听:
        webView.setListener(activity, new AdvancedWebView.Listener() {
            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                stateViewManager.showLoading();
            }

            @Override
            public void onPageFinished(String url) {
                stateViewManager.showContent();
            }

            @Override
            public void onPageError(int errorCode, String description, String failingUrl) {
                stateViewManager.showError();
            }

            @Override
            public void onExternalPageRequest(String url) {}

            @Override
            public boolean onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {return false;}
        });

        webView.loadUrl(url);
    }

    /**
     * Reads the URL extra, then passes it with three parameters to CommonUtil.wrapUrl. The font
     * size is the same string SettingActivity caches, so a change there takes effect the next time
     * a page opens.
     */
    private void initUrl() {
        url = Router.getIntentString(activity, INTENT_KEY_URL);

        fontSize = CacheUtil.getSettingFontSize();
        deviceId = OSUtil.getUniquePsuedoID();
        Map<String, String> nvs = new HashMap<>();
        nvs.put(Constants.WEBVIEW_URL_FONT_SIZE_KEY, fontSize);
        nvs.put(Constants.WEBVIEW_URL_DEVICE_ID_KEY, deviceId);
        nvs.put(Constants.WEBVIEW_URL_CLIENT_KEY, Constants.WEBVIEW_URL_CLIENT_VALUE);
        url = CommonUtil.wrapUrl(url, nvs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    /**
     * The web view pauses before super.onPause and is destroyed before super.onDestroy, while on
     * resume it resumes after super.onResume.
     */
    @Override
    protected void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, intent);
        }
    }


    @Override
    public IPresent newP() {
        return null;
    }
}
