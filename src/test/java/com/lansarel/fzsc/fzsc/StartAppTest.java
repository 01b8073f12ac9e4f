/*
 * Runs the app from its launcher as a user would: the splash shows the ad, hands off to the tab
 * screen, and the tab screen loads the channels and the first page of news. Each stage waits on
 * the view it expects, prints what it shows to standard output, then asserts the counts.
 */
package com.lansarel.fzsc.fzsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lansarel.fzsc.fzsc.activity.LaunchActivity;
import com.lansarel.fzsc.fzsc.activity.MainTabActivity;
import com.lansarel.fzsc.fzsc.vo.NewsVo;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start: the launcher inside App against the news API stand-in, through the splash
 * into the main tabs, printing what the screens show.
 */
public class StartAppTest extends AppTestBase {

    @Test
    public void launcherShowsTheAdThenTheTabsWithChannelNews() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        View ad = launch.findViewById(R.id.ll_ad);
        waitFor("the ad", () -> ad.getVisibility() == View.VISIBLE);
        TextView skip = launch.findViewById(R.id.tv_skip);
        System.out.println("splash: ad shown, " + skip.getText());
        // The skip label must read the skip word followed by one digit and s.
        assertTrue(skip.getText().toString().matches("跳过\\ds"));

        // Waits for the splash to launch the next screen on its own, with no tap, after which it
        // must be finishing.
        Intent next = awaitStarted(launch);
        assertStarts(MainTabActivity.class, next);
        assertTrue(launch.isFinishing());

        // The intent the splash produced is reused to build the tab screen, so it starts with
        // whatever extras the splash added.
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
        StringBuilder tabs = new StringBuilder();
        for (int id : new int[]{R.id.tv_tab1, R.id.tv_tab2, R.id.tv_tab3, R.id.tv_tab4}) {
            tabs.append(((TextView) main.findViewById(id)).getText()).append(' ');
        }
        System.out.println("tabs: " + tabs);
        TabLayout channels = main.findViewById(R.id.tl_tab);
        waitFor("the channels", () -> channels.getTabCount() > 0);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < channels.getTabCount(); i++) {
            titles.append(channels.getTabAt(i).getText()).append(' ');
        }
        System.out.println("channels: " + titles);
        assertEquals(7, channels.getTabCount());

        RecyclerView list = main.findViewById(R.id.rl_recyclerView);
        assertNotNull(list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        waitFor("the articles", () -> adapter.getData().size() > 0);
        for (Object row : adapter.getData()) {
            System.out.println("article: " + ((NewsVo) row).title + " (" + ((NewsVo) row).date + ")");
        }
        // Only the first page is loaded: four articles.
        assertEquals(4, adapter.getData().size());
    }
}
