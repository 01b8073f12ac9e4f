/*
 * Exercises the list screens end to end against a local HTTP server: channel news with its headers
 * and paging, search, the platform grid and its follow state, and the collection and follow lists.
 * Every test reads rows through the list's BaseQuickAdapter, forces a layout before reaching row
 * views, and checks taps by the web intent they launch. Errors RxJava cannot deliver are caught
 * into a field per test, so a crash during load more fails an assertion rather than passing
 * unseen. The http helper talks to the same server directly, both to seed data and to confirm what
 * a tap recorded.
 */
package com.lansarel.fzsc.fzsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lansarel.fzsc.fzsc.activity.MainTabActivity;
import com.lansarel.fzsc.fzsc.activity.MyCollectActivity;
import com.lansarel.fzsc.fzsc.activity.MyFocusActivity;
import com.lansarel.fzsc.fzsc.activity.SearchActivity;
import com.lansarel.fzsc.fzsc.activity.WebActivity;
import com.lansarel.fzsc.fzsc.config.event.BusProvider;
import com.lansarel.fzsc.fzsc.constants.EventBusConstants;
import com.lansarel.fzsc.fzsc.fragment.PlatformFragment;
import com.lansarel.fzsc.fzsc.net.Api;
import com.lansarel.fzsc.fzsc.util.OSUtil;
import com.lansarel.fzsc.fzsc.vo.EventBusVo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Channel news, search, platforms, my collections and follows. */
public class NewsListsTest extends AppTestBase {
    /**
     * Article links are this prefix plus the article id, such as the 35 that the first news row
     * opens.
     */
    static final String ARTICLE = "http://legal.news.example/mobile/articleDetail?article_id=";
    /** What the app threw where nothing caught it (the process would die of it). */
    Throwable crash;

    @Before
    public void catchCrashes() {
        // Errors that reach no subscriber go to the global RxJava handler; recording them lets the
        // waits below stop early and fail with a message.
        RxJavaPlugins.setErrorHandler(e -> crash = e);
    }

    @After
    public void resetRx() {
        // Removes the handler so it does not outlive this test.
        RxJavaPlugins.reset();
    }

    @Test
    public void channelNewsPagesHeadersAndTaps() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rl_recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Page one brings four rows, and the banner and hot-news blocks are two children of the
        // adapter's header layout.
        waitFor("page 1 and 2 headers", () -> adapter.getData().size() == 4 && adapter.getHeaderLayout().getChildCount() == 2);
        View banner = adapter.getHeaderLayout().findViewById(R.id.banner);
        assertTrue(texts(banner).contains("为消费群体撑起法律“保护伞”"));
        View hot = adapter.getHeaderLayout().findViewById(R.id.tv_hot_news_1);
        assertEquals("嘻嘻嘻嘻嘻", ((TextView) hot).getText().toString());

        SmartRefreshLayout refresh = main.findViewById(R.id.srl_refreshLayout);
        swipeUp(refresh);
        // Page two adds two rows, six in all; a caught crash ends the wait at once instead of
        // letting it time out.
        waitFor("page 2", () -> crash != null || adapter.getData().size() == 6);
        assertNull("load more crashed", crash);
        // no-more-data set: autoLoadMore now refuses to start
        waitFor("load more ended", () -> refresh.getState() == RefreshState.None);
        // After the last page the refresh layout refuses another load, so autoLoadMore returns
        // false.
        assertFalse(refresh.autoLoadMore());

        tapRow(list, 1); // position 0 holds the one header layout
        assertWeb(main, ARTICLE + "35");
        // Banner and hot-item taps open their own article ids, 1 and 29, through the same web
        // screen.
        banner.performClick();
        assertWeb(main, ARTICLE + "1");
        hot.performClick();
        assertWeb(main, ARTICLE + "29");
    }

    @Test
    public void searchListsMatchesRestartsAtPageOneAndCloses() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.rl_recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // An empty word searches everything, giving four then six rows just like the channel list.
        search(search, "");
        waitFor("all, page 1", () -> adapter.getData().size() == 4);
        swipeUp(search.findViewById(R.id.srl_refreshLayout));
        waitFor("all, page 2", () -> crash != null || adapter.getData().size() == 6);
        assertNull("load more crashed", crash);

        // A new word must restart at page one and replace the rows, so the list shrinks to the
        // single match instead of appending to the six.
        search(search, "检察");
        waitFor("page 1 of the new word", () -> adapter.getData().size() == 1);
        assertTrue(texts(list).contains("省检察院：你们真监督，我们真接受"));

        search(search, "没有这个词");
        waitFor("no rows", () -> adapter.getData().isEmpty());

        search.findViewById(R.id.tv_back).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void platformsFollowAtOnceAndFollowBusEvents() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The platform grid lives in the fourth tab's fragment, found by its type among the
        // attached fragments.
        main.findViewById(R.id.ll_tab4).performClick();
        Fragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlatformFragment) page = f;
        }
        RecyclerView grid = page.getView().findViewById(R.id.rl_recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        waitFor("the platforms", () -> adapter.getData().size() == 5);

        TextView first = status(grid, 0);
        assertEquals("关注", first.getText().toString());
        // The label flips as soon as it is tapped, before any reply; the server check below then
        // waits until the follow is actually stored.
        first.performClick();
        assertEquals("已关注", first.getText().toString());
        String focusList = "/mobile/focusList?device_id=" + OSUtil.getUniquePsuedoID();
        waitFor("the follow recorded", () -> http(focusList, null).contains("晨光日报"));

        assertEquals("关注", status(grid, 4).getText().toString());
        // A bus event whose JSON carries an id and focus_status 1 must update the matching row,
        // here the fifth row with id 201, without any tap.
        BusProvider.getBus().post(new EventBusVo(EventBusConstants.EVENTVO_TAG_REFRESH_PLATFORM_FOCUS_STATUS,
                "{\"id\":201,\"focus_status\":1}"));
        waitFor("id 201 followed", () -> "已关注".equals(status(grid, 4).getText().toString()));
    }

    @Test
    public void myCollectionsAndFollowsShowEmptyThenTheDevicesRows() throws IOException {
        String device = "device_id=" + OSUtil.getUniquePsuedoID();
        // A success with no data body is empty as well.
        HttpServer bodyless = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        bodyless.createContext("/", ex -> {
            byte[] b = "{\"error_code\":0,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        bodyless.start();
        // Both activities are opened against the main server before anything is seeded, then
        // against the bodyless one, and each must show the empty text.
        for (String base : new String[]{server.baseUrl(), "http://127.0.0.1:" + bodyless.getAddress().getPort()}) {
            System.setProperty(Api.BASE_URL_PROPERTY, base);
            for (Class<? extends Activity> c : new Class[]{MyCollectActivity.class, MyFocusActivity.class}) {
                Activity empty = Robolectric.buildActivity(c).setup().get();
                waitFor("the empty state", () -> texts(empty.findViewById(R.id.xsc_content)).contains("暂无数据"));
            }
        }
        // Stops the extra server and points the API back at the main one before seeding a
        // collection of article 35 and a follow of platform 1 for this device.
        bodyless.stop(0);
        System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl());
        http("/mobile/collect", device + "&article_id=35");
        http("/mobile/focus", device + "&media_id=1");

        MyCollectActivity collect = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        RecyclerView list = collect.findViewById(R.id.rl_recyclerView);
        waitFor("the collection", () -> texts(list).contains("确保扫黑除恶专项斗争取得全面胜利"));
        // Exactly one item is listed, and tapping it opens article 35.
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        assertWeb(collect, ARTICLE + "35");

        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        RecyclerView rows = focus.findViewById(R.id.rl_recyclerView);
        waitFor("the follow", () -> texts(rows).contains("晨光日报"));
        assertTrue(texts(rows).contains("全省政法工作会议召开"));
        tapRow(rows, 0);
        // A follow row opens the platform's detail page, keyed by the media id 1 that was seeded.
        assertWeb(focus, "http://legal.news.example/mobile/platformDetail?id=1");
    }

    /**
     * Types the word and fires the keyboard's search action, the same path as pressing search on
     * the keyboard.
     */
    static void search(SearchActivity a, String word) {
        EditText box = a.findViewById(R.id.et_search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** A finger drawn up over the view, past the end of its list. */
    static void swipeUp(View v) {
        // Starts 10 px above the bottom edge and moves up 60 px every 10 ms for 30 steps, 1800 px
        // in all, lifting at the last point at 310 ms; the drag goes well past the list end to
        // trigger load more.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() - 10;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 30; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 310, MotionEvent.ACTION_UP, x, y - 1800, 0));
    }

    static TextView status(RecyclerView grid, int pos) {
        return row(grid, pos).findViewById(R.id.tv_item_status);
    }

    static void tapRow(RecyclerView list, int pos) {
        row(list, pos).performClick();
    }

    /** The row's view, after laying the list out large enough to hold it. */
    static View row(RecyclerView list, int pos) {
        // Measuring and laying out at a fixed 1080 by 4000 px binds enough rows to hold the wanted
        // position; an unbound position gives a null holder and the return line throws.
        int exact = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exact), View.MeasureSpec.makeMeasureSpec(4000, exact));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Checks that the screen's latest launch is the web screen with exactly this URL.
     */
    static void assertWeb(Activity from, String url) {
        Intent i = started(from);
        assertStarts(WebActivity.class, i);
        assertEquals(url, i.getStringExtra("webactivity_intent_key_url"));
    }

    /** The texts of the visible TextViews under v. */
    static String texts(View v) {
        // Hidden subtrees count for nothing, and each text is followed by a bar so adjacent texts
        // cannot merge into a false match.
        if (v == null || v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    /** GET path, or POST the form body when given, on the stand-in; returns the answer. */
    String http(String path, String form) {
        try {
            // Always goes to the main server's base, not the API property, so it still works after
            // a test repoints the app.
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            // Enabling output makes HttpURLConnection send a POST with the form as its body; with
            // no form it stays a GET.
            if (form != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // The \A delimiter makes next() return the whole reply as one token.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any network or HTTP failure fails the test with its cause attached.
            throw new AssertionError(e);
        }
    }
}
