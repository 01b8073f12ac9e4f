/*
 * Shows one news channel as a scrolling list of articles, headed by an optional banner carousel
 * and an optional marquee of hot items. The channel arrives in the fragment arguments from
 * newInstance. initView reads it, builds the two header views and the list adapter, then asks the
 * presenter for page 1. Header data comes back through onLoadData, and list pages through
 * onLoadRefreshData or onLoadMoreData, while doOnRefresh and doOnLoadmore drive the shared page
 * counter. The marquee flips only while the fragment is visible.
 */
package com.lansarel.fzsc.fzsc.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.activity.WebActivity;
import com.lansarel.fzsc.fzsc.adapter.NewsAdapter;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.mvp.p.PIndexFragment;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.UiUtil;
import com.lansarel.fzsc.fzsc.vo.BannerVo;
import com.lansarel.fzsc.fzsc.vo.ChannelVo;
import com.lansarel.fzsc.fzsc.vo.HotVo;
import com.lansarel.fzsc.fzsc.vo.IndexVo;
import com.lansarel.fzsc.fzsc.vo.MarqueeHotVo;
import com.lansarel.fzsc.fzsc.vo.NewsVo;
import com.lansarel.fzsc.fzsc.widget.banner.BannerGlideImageLoader;
import com.lansarel.fzsc.fzsc.widget.marqueeview.MarqueeViewAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.stx.xmarqueeview.XMarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * TabIndexFragment的子页面
 *
 *
 */

public class IndexFragment extends XRecycleViewFragment<PIndexFragment> {

    /**
     * Bundle key under which newInstance stores the channel and initView reads it back.
     */
    private static final String INTENT_KEY_CHANNEL = "intent_key_channel";

    Banner banner;

    XMarqueeView marqueeView;

    /**
     * Header views built once in initView and re-attached to the list on every onLoadData that has
     * header data.
     */
    View hotNewsView;
    View bannerView;

    NewsAdapter adapter;
    MarqueeViewAdapter marqueeViewAdapter;

    private ChannelVo channelVo;

    /**
     * Stores the channel in the arguments bundle, where initView reads it back; putSerializable
     * requires ChannelVo to be Serializable.
     */
    public static IndexFragment newInstance(ChannelVo channelVo) {
        IndexFragment fragment = new IndexFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(INTENT_KEY_CHANNEL, channelVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
    }

    @Override
    protected void doOnRefresh(RefreshLayout refreshLayout) {
        // Resets the shared page counter so that a later load-more continues from page 2.
        page = 1;
        getP().getIndex(channelVo.cat_id, 1);
    }

    @Override
    protected void doOnLoadmore(RefreshLayout refreshLayout) {
        // Increments before requesting, so after a refresh the first load-more asks for page 2.
        page++;
        getP().getIndex(channelVo.cat_id, page);
    }

    private void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            channelVo = (ChannelVo) bundle.getSerializable(INTENT_KEY_CHANNEL);
        }
        // 传递进来的频道为null，直接展示error状态
        if (channelVo == null) {
            stateViewManager.showError();
            return;
        }

        // Headers and adapter must exist before the request is sent, because the result callbacks
        // use banner, marqueeViewAdapter and adapter.
        initBannerView();
        initHotNewsView();
        initAdapter();
        stateViewManager.showLoading();
        //加载首页
        getP().getIndex(channelVo.cat_id, 1);
    }

    private void initHotNewsView() {
        hotNewsView = UiUtil.makeView(activity, R.layout.layout_hot_news_marquee);
        marqueeView = hotNewsView.findViewById(R.id.marqueeView);
        marqueeViewAdapter = new MarqueeViewAdapter(new ArrayList<>(), activity);
        marqueeView.setAdapter(marqueeViewAdapter);
    }

    private void initBannerView() {
        bannerView = UiUtil.makeView(activity, R.layout.layout_banner);
        int width = UiUtil.getWindowsWidth();
        // Keeps a 2:1 aspect ratio; for example, a 1080-pixel-wide window gives a 540-pixel-tall
        // banner.
        int height = width / 2;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            height);
        bannerView.setLayoutParams(params);

        banner = bannerView.findViewById(R.id.banner);
        // Slides advance every 3000 milliseconds.
        banner.setDelayTime(3000);
        //设置图片加载器
        banner.setImageLoader(new BannerGlideImageLoader());
    }

    private void initAdapter() {
        adapter = new NewsAdapter();
        recyclerView.setAdapter(adapter);
        // Opens the tapped article's link_url in WebActivity.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Router.newIntent(activity).putString(WebActivity.INTENT_KEY_URL,
                    ((NewsVo) adapter.getData().get(position)).link_url).to(WebActivity.class).launch();
            }
        });
    }

    @Override
    public PIndexFragment newP() {
        return new PIndexFragment();
    }

    @Override
    public void onLoadRefreshData(int page, List datas) {
        super.onLoadRefreshData(page, datas);
        // A refresh replaces the whole list, while load-more results are appended instead.
        adapter.replaceData(datas);
    }

    @Override
    public void onLoadMoreData(int page, List datas) {
        super.onLoadMoreData(page, datas);
        adapter.addData(datas);
    }

    @Override
    public void onLoadEmpty() {
        super.onLoadEmpty();
        // adapter is null when initView returned early for a missing channel, hence the check.
        if (adapter != null) { adapter.setNewData(null); }
    }

    @Override
    public void onLoadData(Object data) {
        IndexVo indexVo = (IndexVo)data;
        // With neither banner nor hot items, the existing headers stay as they are and the base
        // handling is skipped.
        if (CommonUtil.isEmpty(indexVo.banner) && CommonUtil.isEmpty(indexVo.hot)){
            return;
        }
        super.onLoadData(data);
        //先清空头部
        adapter.removeAllHeaderView();
        // The banner is added first, so it sits above the hot-news header when both are present.
        loadBannerView(indexVo.banner);
        loadHotView(indexVo.hot);
    }

    /**
     * 热门消息
     *
     * @param data
     */
    private void loadHotView(List<HotVo> data) {
        if (CommonUtil.isEmpty(data)) { return; }
        // Wraps each hot item in its own MarqueeHotVo, filling only hotVo1.
        List<MarqueeHotVo> dataList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            MarqueeHotVo marqueeHotVo = new MarqueeHotVo();
            marqueeHotVo.hotVo1 = data.get(i);
            dataList.add(marqueeHotVo);
        }
        // A single item is added twice, so a shown marquee has at least two entries to flip
        // between.
        if (dataList.size() == 1) {
            dataList.add(dataList.get(0));
        }
        marqueeViewAdapter.setData(dataList);
        adapter.addHeaderView(hotNewsView);
    }

    /**
     * 加载banner
     *
     * @param data
     */
    private void loadBannerView(List<BannerVo> data) {
        if (CommonUtil.isEmpty(data)) { return; }
        banner.setImages(data);
        // Titles are collected in the same order as the images, so each slide gets its matching
        // caption.
        List<String> titles = new ArrayList<>();
        for (BannerVo bannerVo : data) {
            titles.add(bannerVo.title);
        }
        banner.setBannerTitles(titles);
        //设置指示器（圆形指示器加标题）
        banner.setBannerStyle(4);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Uses the list captured for this load, so click positions map to the slides set
                // above.
                Router.newIntent(activity).putString(WebActivity.INTENT_KEY_URL,
                    data.get(position).link_url).to(WebActivity.class).launch();
            }
        });

        //banner设置方法全部调用完毕时最后调用
        banner.start();
        // Re-added on each load because onLoadData removed all headers first.
        adapter.addHeaderView(bannerView);
    }

    /**
     * Resumes the marquee when the fragment becomes visible; marqueeView is null if initView
     * returned before building it.
     */
    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        if (marqueeView != null) {
            marqueeView.startFlipping();
        }
    }

    /**
     * Stops flipping while the fragment is hidden; the same null case applies here.
     */
    @Override
    protected void onStopLazy() {
        super.onStopLazy();
        if (marqueeView != null) {
            marqueeView.stopFlipping();
        }
    }
}
