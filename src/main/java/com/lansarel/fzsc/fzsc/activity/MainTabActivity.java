/*
 * Hosts the four main tabs in a view pager and keeps a custom bottom bar in step with it. initData
 * first routes any ad link or push payload from the launching intent, then builds the four
 * fragments: an index page, two web pages and a platform page. initView binds the bar views and
 * sends both tab taps and pager swipes into selectMainBar, then selects tab 0. mSelectIndex holds
 * the current tab so that selecting it again does nothing. onNewIntent passes later intents
 * through the same handlePushInfo routing, which opens WebActivity for an ad URL or a push link.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.lansarel.fzsc.fzsc.App;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.fragment.PlatformFragment;
import com.lansarel.fzsc.fzsc.fragment.TabIndexFragment;
import com.lansarel.fzsc.fzsc.fragment.WebFragment;
import com.lansarel.fzsc.fzsc.mvp.p.IPresent;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.UiUtil;
import com.lansarel.fzsc.fzsc.vo.PushVo;
import com.lansarel.fzsc.fzsc.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainTabActivity extends XActivity implements View.OnClickListener {

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintab;
    }

    @Override
    public IPresent newP() {
        return null;
    }

    /**
     * Extra key LaunchActivity uses to pass an ad link; handlePushInfo checks it before any push
     * payload.
     */
    public static final String INTENT_KEY_AD_URL = "mainactivity_intent_key_ad_url";
    CustomViewPager vp_main;

    LinearLayout ll_tab1;
    ImageView iv_tab1;
    TextView tv_tab1;

    LinearLayout ll_tab2;
    ImageView iv_tab2;
    TextView tv_tab2;

    LinearLayout ll_tab3;
    ImageView iv_tab3;
    TextView tv_tab3;

    LinearLayout ll_tab4;
    ImageView iv_tab4;
    TextView tv_tab4;
    private LinearLayout[] ll_tabs;
    private ImageView[] iv_tabs;
    private TextView[] tv_tabs;
    /**
     * -1 means no tab is selected yet, so the first selectMainBar(0) is not skipped.
     */
    private int mSelectIndex = -1;

    /**
     * Normal and selected icon ids per tab, in the same index order as the tab view arrays.
     */
    private int[] iv_resid_normal, iv_resid_select;

    private List<Fragment> fragmentList;

    private void initData() {
        if (getIntent() != null) {
            // Push routing runs before the fragments exist; it only launches WebActivity on top
            // and does not touch the tabs.
            handlePushInfo(getIntent());
        }
        // List order fixes the tab indexes 0 to 3 and must match the ll_tab1 to ll_tab4 order used
        // in onClick and the icon arrays.
        fragmentList = new ArrayList<>();
        fragmentList.add(TabIndexFragment.newInstance());
        fragmentList.add(WebFragment.newInstance("https://fzscapp.scfzbs.com/appNoticeList"));
        fragmentList.add(WebFragment.newInstance("https://fzscapp.scfzbs.com/appService"));
        fragmentList.add(PlatformFragment.newInstance());
    }

    private void initView() {
        vp_main = findViewById(R.id.vp_main);
        ll_tab1 = findViewById(R.id.ll_tab1);
        iv_tab1 = findViewById(R.id.iv_tab1);
        tv_tab1 = findViewById(R.id.tv_tab1);
        ll_tab2 = findViewById(R.id.ll_tab2);
        iv_tab2 = findViewById(R.id.iv_tab2);
        tv_tab2 = findViewById(R.id.tv_tab2);
        ll_tab3 = findViewById(R.id.ll_tab3);
        iv_tab3 = findViewById(R.id.iv_tab3);
        tv_tab3 = findViewById(R.id.tv_tab3);
        ll_tab4 = findViewById(R.id.ll_tab4);
        iv_tab4 = findViewById(R.id.iv_tab4);
        tv_tab4 = findViewById(R.id.tv_tab4);
        // Grouping the views by index lets setTabsNormal and setSelectTab work on any tab with one
        // index.
        ll_tabs = new LinearLayout[]{ll_tab1, ll_tab2, ll_tab3, ll_tab4};
        iv_tabs = new ImageView[]{iv_tab1, iv_tab2, iv_tab3, iv_tab4};
        tv_tabs = new TextView[]{tv_tab1, tv_tab2, tv_tab3, tv_tab4};

        iv_resid_normal = new int[]
                {
                        R.mipmap.ic_tab1_n, R.mipmap.ic_tab2_n, R.mipmap.ic_tab3_n, R.mipmap.ic_tab4_n
                };
        iv_resid_select = new int[]
                {
                        R.mipmap.ic_tab1_p, R.mipmap.ic_tab2_p, R.mipmap.ic_tab3_p, R.mipmap.ic_tab4_p
                };
        for (LinearLayout layout : ll_tabs) {
            layout.setOnClickListener(this);
        }

        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not rebuild the web pages.
        vp_main.setOffscreenPageLimit(fragmentList.size());
        vp_main.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        // Swiping the pager updates the bar through the same selectMainBar path as a tap.
        vp_main.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectMainBar(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectMainBar(0);
    }

    /**
     * Resets every tab, then highlights one and moves the pager. setSelectTab stores the index
     * before setCurrentItem, so when the resulting onPageSelected calls back here with that index,
     * the early return ends the loop.
     */
    public void selectMainBar(int position) {
        if (position == mSelectIndex) {
            return;
        }
        setTabsNormal();
        setSelectTab(position);
    }

    /**
     * index must be 0 to 3; any other value overruns the four-element arrays.
     */
    private void setSelectTab(int index) {
        this.mSelectIndex = index;
        tv_tabs[index].setTextColor(UiUtil.getColorRes(App.getContext(), R.color.text_red));
        iv_tabs[index].setImageResource(iv_resid_select[index]);
        vp_main.setCurrentItem(index);
    }

    private void setTabsNormal() {
        // Loops over all tabs, giving each its gray text and normal icon before one is
        // highlighted.
        for (int i = 0; i < ll_tabs.length; ++i) {
            tv_tabs[i].setTextColor(UiUtil.getColorRes(App.getContext(), R.color.text_gray));
            iv_tabs[i].setImageResource(iv_resid_normal[i]);
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each bar item's id to its tab index; other ids are ignored.
        switch (v.getId()) {
            case R.id.ll_tab1:
                selectMainBar(0);
                break;
            case R.id.ll_tab2:
                selectMainBar(1);
                break;
            case R.id.ll_tab3:
                selectMainBar(2);
                break;
            case R.id.ll_tab4:
                selectMainBar(3);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initImmersionBarDefault() {
        ImmersionBar.with(this).fitsSystemWindows(true).barColor(R.color
                .white).statusBarDarkFont(true).init();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            handlePushInfo(intent);
        }
    }

    /**
     * An ad URL takes precedence and returns at once. Otherwise a PushVo under "intent_push_key"
     * is used only if its link_url is non-empty. A missing bundle, payload or link does nothing.
     */
    void handlePushInfo(Intent intent) {
        if (intent == null) {
            return;
        }
        String adUrl = intent.getStringExtra(INTENT_KEY_AD_URL);
        if (!CommonUtil.isEmpty(adUrl)) {
            Router.newIntent(activity)
                    .putString(WebActivity.INTENT_KEY_URL, adUrl)
                    .putString(WebActivity.INTENT_KEY_TITLE, "")
                    .to(WebActivity.class)
                    .launch();
            return;
        }


        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }
        PushVo pushVo = (PushVo) bundle.getSerializable("intent_push_key");
        if (null == pushVo) {
            return;
        }
        if (CommonUtil.isEmpty(pushVo.link_url)) {
            return;
        }
        // A null article_id counts as 0. An id of 0 sends an empty title, while any other id sends
        // no title extra at all.
        int id = pushVo.article_id == null ? 0 : pushVo.article_id;
        if (id == 0) {
            Router.newIntent(activity)
                    .putString(WebActivity.INTENT_KEY_URL, pushVo.link_url)
                    .putString(WebActivity.INTENT_KEY_TITLE, "")
                    .to(WebActivity.class)
                    .launch();
        } else {
            Router.newIntent(activity)
                    .putString(WebActivity.INTENT_KEY_URL, pushVo.link_url)
                    .to(WebActivity.class)
                    .launch();
        }

    }
}
