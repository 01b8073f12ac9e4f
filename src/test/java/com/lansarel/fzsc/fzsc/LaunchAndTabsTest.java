/*
 * Drives the splash screen, the main tab screen, a settings-screen follow request and application
 * start-up under Robolectric, checking which activity each tap or timeout launches and with what
 * extras. Each test builds fresh activities through the two small builders, acts on their views,
 * then reads the launched intent back through the shared base-class helpers. The follow helper
 * sends a real request through the app's API layer and waits for its failure callback. Tests that
 * repoint the API base through a system property change where every later request in that test
 * goes.
 */
package com.lansarel.fzsc.fzsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansarel.fzsc.fzsc.activity.LaunchActivity;
import com.lansarel.fzsc.fzsc.activity.MainTabActivity;
import com.lansarel.fzsc.fzsc.activity.SearchActivity;
import com.lansarel.fzsc.fzsc.activity.SettingActivity;
import com.lansarel.fzsc.fzsc.activity.UserActivity;
import com.lansarel.fzsc.fzsc.activity.WebActivity;
import com.lansarel.fzsc.fzsc.config.net.NetError;
import com.lansarel.fzsc.fzsc.net.Api;
import com.lansarel.fzsc.fzsc.net.ApiResultUtil;
import com.lansarel.fzsc.fzsc.net.ApiSubscriber;
import com.lansarel.fzsc.fzsc.util.OSUtil;
import com.lansarel.fzsc.fzsc.vo.PushVo;
import com.lansarel.fzsc.fzsc.vo.ResultVo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Splash branches, main tabs, channel tabs, request errors, start-up. */
public class LaunchAndTabsTest extends AppTestBase {

    /**
     * Creates, starts and resumes a new splash activity, so its ad request and countdown begin
     * afresh on each call.
     */
    private static LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /**
     * The given intent is handed to the activity, so extras such as an ad URL or a push object
     * reach its start-up code.
     */
    private static MainTabActivity main(Intent intent) {
        return Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
    }

    @Test
    public void skipAdTapAndFailedAdAllReachTheTabs() {
        // Three separate splash instances cover the three ways out: the skip label, a tap on the
        // loaded ad, and an ad request that fails.
        LaunchActivity skipped = launch();
        click(skipped, R.id.tv_skip);
        assertStarts(MainTabActivity.class, started(skipped));

        LaunchActivity ad = launch();
        waitFor("the ad", () -> ad.findViewById(R.id.ll_ad).getVisibility() == View.VISIBLE);
        click(ad, R.id.iv_ad);
        Intent toMain = started(ad);
        assertStarts(MainTabActivity.class, toMain);
        // The ad URL travels as an extra to the tab screen, and the tab screen itself then opens
        // the web page with it.
        assertEquals("http://ad.example", toMain.getStringExtra(MainTabActivity.INTENT_KEY_AD_URL));
        Intent web = started(main(toMain));
        assertStarts(WebActivity.class, web);
        assertEquals("http://ad.example", web.getStringExtra("webactivity_intent_key_url"));

        // Pointing the API base at this loopback port makes the splash request fail; the splash
        // must still move on by itself and finish.
        System.setProperty(Api.BASE_URL_PROPERTY, "http://127.0.0.1:9");
        LaunchActivity failed = launch();
        assertStarts(MainTabActivity.class, awaitStarted(failed));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void tabTapsAndSwipesKeepIconColourAndPageInStep() {
        MainTabActivity main = main(new Intent());
        ViewPager pager = main.findViewById(R.id.vp_main);
        assertEquals(4, pager.getAdapter().getCount());

        // Tapping the third of the four bottom tabs must select page index 2.
        click(main, R.id.ll_tab3);
        assertEquals(2, pager.getCurrentItem());
        assertTabSelected(main, 2);
        ImageView icon = main.findViewById(R.id.iv_tab3);
        // The third icon must be the pressed variant once its tab is tapped.
        assertEquals(R.mipmap.ic_tab3_p, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Changing the page directly, as a swipe would, must move the highlight too, so the tab
        // bar follows the pager and not only taps.
        pager.setCurrentItem(3);
        assertTabSelected(main, 3);
    }

    /**
     * Checks all four tab labels: the selected index must be red and the other three gray, so a
     * label left red after the highlight moves is caught too.
     */
    private static void assertTabSelected(MainTabActivity main, int selected) {
        int[] ids = {R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4};
        for (int i = 0; i < ids.length; i++) {
            int colour = main.getColor(i == selected ? R.color.text_red : R.color.text_gray);
            assertEquals("tab " + i, colour, ((TextView) main.findViewById(ids[i])).getCurrentTextColor());
        }
    }

    @Test
    public void pushIntentOpensItsLink() {
        PushVo push = new PushVo();
        push.link_url = "http://push.example/a";
        // A push object stored under the push key makes the tab screen open its link_url in the
        // web screen at start-up, with no tap.
        Intent web = started(main(new Intent().putExtra("intent_push_key", push)));
        assertStarts(WebActivity.class, web);
        assertEquals(push.link_url, web.getStringExtra("webactivity_intent_key_url"));
    }

    @Test
    public void channelTabsAreTitledAndHeaderButtonsOpenScreens() {
        MainTabActivity main = main(new Intent());
        TabLayout tabs = main.findViewById(R.id.tl_tab);
        // Channel tabs come from a network reply, so their count stays zero until it arrives.
        waitFor("the channels", () -> tabs.getTabCount() > 0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertEquals(Arrays.asList("要闻", "一线", "普法", "案件", "法眼", "理论", "人物"), titles);

        click(main, R.id.iv_avatar);
        assertStarts(UserActivity.class, started(main));
        click(main, R.id.tv_search);
        assertStarts(SearchActivity.class, started(main));
    }

    /** Sends a follow of the given platform and returns what reached onFail (or null). */
    private static NetError[] focus(SettingActivity screen, String mediaId) {
        // Builds the same parameters a follow sends: the platform id plus this device's id.
        Api.ApiParams params = new Api.ApiParams();
        params.put("media_id", mediaId);
        params.put("device_id", OSUtil.getUniquePsuedoID());
        // A one-element array lets the anonymous subscriber hand its result back, since a captured
        // local must be effectively final.
        NetError[] failed = new NetError[1];
        Api.getApiService().focus(Api.bindGetApiParams(screen, params))
                .compose(Api.getScheduler())
                .subscribe(new ApiSubscriber<ResultVo>(screen) {
                    @Override
                    protected void onSuccess(ResultVo t) {
                    }

                    @Override
                    protected void onFail(NetError e) {
                        failed[0] = e;
                        // Passing the error on to ApiResultUtil, as a screen would, is what
                        // produces the toast the caller checks.
                        ApiResultUtil.onFail(screen, e);
                    }
                });
        // onSuccess never sets the slot, so this wait only ends once onFail has run.
        waitFor("onFail", () -> failed[0] != null);
        return failed;
    }

    @Test
    public void serverErrorReachesOnFailAndTheScreenToastsIt() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // An unknown platform id comes back as a server error of type 1 carrying the server's
        // message, which also becomes the latest toast.
        NetError error = focus(screen, "999999")[0];
        assertEquals(1, error.getType());
        assertEquals("平台不存在", error.getMessage());
        assertEquals("平台不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unresolvableHostGivesNoNetworkCode() {
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A name under the reserved .invalid domain never resolves, so the request fails before
        // connecting and must map to -1001.
        System.setProperty(Api.BASE_URL_PROPERTY, "http://no-such-host.invalid");
        // The surefire argLine proxies every host but loopback to 127.0.0.1:9; let this one resolve.
        System.setProperty("http.nonProxyHosts", "localhost|127.*|*.invalid");
        // The finally removes the proxy exclusions even when the assertion fails, so later tests
        // are not left with them.
        try {
            assertEquals(-1001, focus(screen, "1")[0].getType());
        } finally {
            System.clearProperty("http.nonProxyHosts");
        }
    }

    @Test
    public void appStartUpKeepsContextAndInitsTheSdks() {
        // App keeps the application context it was created with, and start-up has already
        // initialised the three SDKs checked here, one of them with a 6000 ms delay.
        assertEquals(RuntimeEnvironment.getApplication(), App.getContext());
        assertTrue(cn.jpush.android.api.JPushInterface.isInited());
        assertEquals(6000L, com.tencent.bugly.beta.Beta.initDelay);
        assertTrue(com.umeng.commonsdk.UMConfigure.getInitStatus());
    }
}
