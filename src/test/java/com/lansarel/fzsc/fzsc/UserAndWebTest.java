/*
 * Covers the user centre, the font size setting, the web screen, the notice tab's web page and the
 * share window. Web pages are checked through Robolectric's WebView shadow: the last loaded URL
 * and the installed WebViewClient, whose callbacks the tests call by hand to simulate page events
 * and link taps. Every loaded page URL must carry the font size, this device's id and the client
 * name as query parameters, which assertParams checks.
 */
package com.lansarel.fzsc.fzsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lansarel.fzsc.fzsc.activity.MainTabActivity;
import com.lansarel.fzsc.fzsc.activity.MyCollectActivity;
import com.lansarel.fzsc.fzsc.activity.MyFocusActivity;
import com.lansarel.fzsc.fzsc.activity.SettingActivity;
import com.lansarel.fzsc.fzsc.activity.UserActivity;
import com.lansarel.fzsc.fzsc.activity.WebActivity;
import com.lansarel.fzsc.fzsc.util.CacheUtil;
import com.lansarel.fzsc.fzsc.util.OSUtil;
import com.lansarel.fzsc.fzsc.widget.popupwindows.ShareWindow;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** User centre, font size, web page, web tab, share window. */
public class UserAndWebTest extends AppTestBase {
    /**
     * A page URL with no query of its own, so the parameters appended to it are easy to check.
     */
    private static final String PAGE = "https://app.newsportal.example/page";

    @Test
    public void userCentreRowsOpenTheirScreens() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // Each row id paired with the activity its tap must launch.
        Object[][] rows = {{R.id.rl_my_collect, MyCollectActivity.class},
            {R.id.rl_my_focus, MyFocusActivity.class}, {R.id.rl_setting, SettingActivity.class}};
        for (Object[] row : rows) {
            click(user, (Integer) row[0]);
            assertStarts((Class<?>) row[1], started(user));
        }
        click(user, R.id.rl_about);
        Intent about = started(user);
        assertStarts(WebActivity.class, about);
        assertEquals("关于我们", about.getStringExtra(WebActivity.INTENT_KEY_TITLE));
        assertTrue(about.getStringExtra(WebActivity.INTENT_KEY_URL).startsWith("https://"));
        // The recommend row shows the share window rather than starting an activity; the window is
        // reached by reflection.
        click(user, R.id.rl_recommend);
        assertTrue(shareWindow(user).isShowing());
        click(user, R.id.iv_close);
        assertTrue(user.isFinishing());
    }

    @Test
    public void fontBarOnBigSavesTwentyOneAndWebPagesCarryIt() {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View bar = setting.findViewById(R.id.rsb_setting_font);
        waitFor("the bar laid out", () -> bar.getWidth() > 0);
        // The track is taken as inset 16 dp from each end, and a tap two thirds along it must save
        // 21; on a 1080 px bar at density 3 the inset is 48 and x = 48 + 984 * 2 / 3 = 704.
        float inset = 16 * bar.getResources().getDisplayMetrics().density;
        float x = inset + (bar.getWidth() - 2 * inset) * 2 / 3f;
        // A down then an up at the same point counts as a tap on that position.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, bar.getHeight() / 3f, 0));
        }
        assertEquals("21", CacheUtil.getSettingFontSize());
        TextView preview = setting.findViewById(R.id.tv_font_setting);
        float sp = setting.getResources().getDisplayMetrics().scaledDensity;
        // The preview takes the new size in sp, so its pixel size is 21 times scaledDensity.
        assertEquals(21 * sp, preview.getTextSize(), 0.01f);
        // A web page opened afterwards must carry fontSize 21 instead of the 19 the other tests
        // expect.
        assertParams(loaded(web(PAGE)), PAGE, "21");
    }

    @Test
    public void webPageLoadsItsUrlWithParamsAndOpensJumpLinks() {
        WebActivity web = web(PAGE);
        assertParams(loaded(web), PAGE, "19");
        ImageView logo = web.findViewById(R.id.iv_logo_title_bar);
        assertTrue(logo.getVisibility() == View.VISIBLE && logo.getDrawable() != null);
        WebView view = web.findViewById(R.id.webView);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Links with jump=true or isjumpnext=1 are taken over and opened in a new web screen
        // carrying the link as its URL.
        for (String link : new String[]{PAGE + "?jump=true", PAGE + "?isjumpnext=1"}) {
            assertTrue(client.shouldOverrideUrlLoading(view, link));
            Intent next = started(web);
            assertStarts(WebActivity.class, next);
            assertEquals(link, next.getStringExtra(WebActivity.INTENT_KEY_URL));
        }
        // Any other link stays in this WebView: the client returns false and nothing is launched.
        assertFalse(client.shouldOverrideUrlLoading(view, PAGE + "?id=3"));
        assertNull(started(web));
    }

    @Test
    public void webPageStatesFollowThePageAndSslErrorsCancel() {
        WebActivity web = web(PAGE);
        WebView view = web.findViewById(R.id.webView);
        ViewGroup states = web.findViewById(R.id.xsc_content);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Page start shows the loading state, finish shows the WebView itself, and an error shows
        // the failure state; the client switches which child of xsc_content is visible.
        client.onPageStarted(view, PAGE, null);
        assertEquals("加载中...", showing(states));
        client.onPageFinished(view, PAGE);
        assertEquals("web", showing(states));
        client.onReceivedError(view, -2, "down", PAGE);
        assertEquals("加载失败", showing(states));
        boolean[] cancelled = {false};
        // Only cancel is overridden, and the error argument is null; the client must cancel the
        // load on any SSL error.
        client.onReceivedSslError(view, new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        }, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void webPageWithoutUrlCloses() {
        // With no URL extra the web screen finishes at once.
        assertTrue(web(null).isFinishing());
    }

    @Test
    public void noticeTabLoadsItsUrlAndOpensDetailLinks() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        String base = "https://fzscapp.scfzbs.com/appNoticeList";
        WebView[] notice = {null};
        // The notice page belongs to one of the tab fragments, so every attached fragment with a
        // WebView is checked until one has loaded a URL starting with the base.
        waitFor("the notice page", () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                WebView v = f.getView() == null ? null : f.getView().findViewById(R.id.webView);
                String url = v == null ? null : shadowOf(v).getLastLoadedUrl();
                if (url != null && url.startsWith(base)) notice[0] = v;
            }
            return notice[0] != null;
        });
        assertParams(shadowOf(notice[0]).getLastLoadedUrl(), base, "19");
        WebViewClient client = shadowOf(notice[0]).getWebViewClient();
        String detail = "https://fzscapp.scfzbs.com/appNoticeDetail?id=7";
        // A detail link opens in a new web screen, while a list link with another page stays in
        // the tab and launches nothing.
        assertTrue(client.shouldOverrideUrlLoading(notice[0], detail));
        assertEquals(detail, started(main).getStringExtra(WebActivity.INTENT_KEY_URL));
        assertFalse(client.shouldOverrideUrlLoading(notice[0], base + "?page=2"));
        assertNull(started(main));
    }

    @Test
    public void shareWindowSharesToWechatRefusesWeiboAndCloses() {
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        click(user, R.id.rl_recommend);
        ShareWindow window = shareWindow(user);
        // The first share target launches a chooser wrapping a send intent whose text contains the
        // share page link, and toasts success.
        window.tv_wx_friend.performClick();
        Intent chooser = started(user);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://app.newsportal.example/appShare"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The second target toasts that the app is not installed and launches nothing.
        window.tv_weibo.performClick();
        assertEquals("手机未安装该应用，请安装后再进行分享！", ShadowToast.getTextOfLatestToast());
        assertNull(started(user));
        window.tv_share_close.performClick();
        waitFor("the window closed", () -> !window.isShowing());
    }

    private static ShareWindow shareWindow(UserActivity user) {
        try {
            // Reads the activity's private shareWindow field; a missing or renamed field fails the
            // test through AssertionError.
            Field f = UserActivity.class.getDeclaredField("shareWindow");
            f.setAccessible(true);
            return (ShareWindow) f.get(user);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static WebActivity web(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        // A null url leaves the intent with no URL extra at all, rather than one holding null.
        return Robolectric.buildActivity(WebActivity.class,
            url == null ? intent : intent.putExtra(WebActivity.INTENT_KEY_URL, url)).setup().get();
    }

    private static String loaded(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static void assertParams(String url, String base, String fontSize) {
        Uri uri = Uri.parse(url);
        // The base must be followed directly by ?, so the parameters form the whole query and the
        // page had none of its own.
        assertTrue(url, url.startsWith(base + "?"));
        assertEquals(fontSize, uri.getQueryParameter("fontSize"));
        assertEquals(OSUtil.getUniquePsuedoID(), uri.getQueryParameter("device_id"));
        assertEquals("android", uri.getQueryParameter("client"));
    }

    /** The labels of the visible children: "web" for the page, else the state view's text. */
    private static String showing(ViewGroup states) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < states.getChildCount(); i++) {
            View v = states.getChildAt(i);
            if (v.getVisibility() == View.VISIBLE) {
                // Each state view is a ViewGroup whose first child is the TextView with its label;
                // several visible children would have their labels joined.
                shown.append(v instanceof WebView ? "web" : ((TextView) ((ViewGroup) v).getChildAt(0)).getText());
            }
        }
        return shown.toString();
    }
}
