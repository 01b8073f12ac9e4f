/*
 * Hosts a set of channel tabs. It shows a loading state, requests the channel menu, and once the
 * list arrives creates one IndexFragment per channel inside a pager linked to a TabLayout. A null
 * or empty channel list shows the error state instead. The selected tab's text is drawn bold, and
 * the avatar and search views open the user and search screens.
 */
package com.lansarel.fzsc.fzsc.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.activity.SearchActivity;
import com.lansarel.fzsc.fzsc.activity.UserActivity;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.mvp.p.PTabIndexFragment;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.UiUtil;
import com.lansarel.fzsc.fzsc.vo.ChannelVo;
import com.lansarel.fzsc.fzsc.widget.CustomViewPager;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.StateViewManager;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.XStateController;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求后才建立fragment
 *
 *
 */

public class TabIndexFragment extends XFragment<PTabIndexFragment> {

    /**
     * Kept aligned by index: page i shows fragmentList[i] under the title from channelList[i].
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<ChannelVo> channelList = new ArrayList<>();

    @BindView(R.id.vp_container)
    CustomViewPager vp_container;

    @BindView(R.id.tl_tab)
    TabLayout tl_tab;

    @BindView(R.id.xsc_content)
    XStateController stateControllerView;

    public static TabIndexFragment newInstance() {
        return new TabIndexFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_index;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // Wraps the bound xsc_content container; loading shows until the menu callback, which
        // either shows the error state or builds the pages.
        stateViewManager = new StateViewManager(activity, stateControllerView);
        stateViewManager.showLoading();
        vp_container.setPagingEnabled(true);

        // The tab listener is added before the pager is attached, so the tab selected during
        // setupWithViewPager is styled too.
        initTabLayout();

        getP().getMenuList();
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        tl_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is inflated on the first selection event for a tab and reused
                // afterwards.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.view_tablayout_text);
                }
                TextView tabItem = tab.getCustomView().findViewById(R.id.tv_tablayout_item);
                tabItem.setTextSize(18);
                tabItem.setTextColor(UiUtil.getColorRes(activity, R.color.text_black));
                // Selected and unselected tabs differ only in this typeface; size and colour are
                // the same.
                tabItem.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The tab text is copied into the custom view's own TextView on every event.
                tabItem.setText(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.view_tablayout_text);
                }
                TextView tabItem = tab.getCustomView().findViewById(R.id.tv_tablayout_item);
                tabItem.setTextSize(18);
                tabItem.setTextColor(UiUtil.getColorRes(activity, R.color.text_black));
                tabItem.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabItem.setText(tab.getText());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public PTabIndexFragment newP() {
        return new PTabIndexFragment();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadData(Object data) {
        super.onLoadData(data);
        // A null result is passed on as null, which getMenuListCallback treats as an error.
        getMenuListCallback(data == null ? null : (List<ChannelVo>)data);
    }

    public void getMenuListCallback(List<ChannelVo> channelList) {
        // Old fragments are dropped before the new list is checked, so an empty result leaves no
        // stale pages in fragmentList.
        fragmentList.clear();
        this.channelList = channelList;
        if (CommonUtil.isEmpty(this.channelList)) {
            stateViewManager.showError();
            return;
        }
        // 添加fragment
        for (ChannelVo channelVo : this.channelList) {
            fragmentList.add(IndexFragment.newInstance(channelVo));
        }
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby channels keeps their views.
        vp_container.setOffscreenPageLimit(5);
        // A new adapter is set on every callback. Its methods read fragmentList and channelList
        // live, so both must stay aligned by index.
        vp_container.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TabIndexFragment.this.channelList.get(position).title;
            }
        });
        // Builds one tab per page from getPageTitle, that is, from the channel titles.
        tl_tab.setupWithViewPager(vp_container);
    }

    @OnClick(R.id.iv_avatar)
    void skipToUserActivity(){
        Router.newIntent(activity).to(UserActivity.class).launch();
    }

    @OnClick(R.id.tv_search)
    void skipToSearchActivity(){
        Router.newIntent(activity).to(SearchActivity.class).launch();
    }
}
