/*
 * Lists the user's collected items in pages and opens a tapped item's link in WebActivity. The
 * screen shows the loading state and requests page 1. Pull-to-refresh resets page to 1, and
 * load-more increments it before asking the presenter. The presenter's callbacks decide the rows:
 * refresh data replaces them, more data appends, and an empty result clears the adapter.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.adapter.MyCollectAdapter;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.mvp.p.PMyCollectActivity;
import com.lansarel.fzsc.fzsc.vo.MyCollectVo;
import com.lansarel.fzsc.fzsc.widget.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class MyCollectActivity extends XRecycleViewActivity<PMyCollectActivity> {
    MyCollectAdapter adapter;

    TitleBar titleBar;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
        stateViewManager.showLoading();
        // The first request asks for page 1 directly rather than reading the page field.
        getP().getData(1);
    }

    private void initView() {
        titleBar = new TitleBar(activity);
        titleBar.setTitle("我的收藏").back();

        adapter = new MyCollectAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds MyCollectVo rows, so the cast matches what the presenter
                // loads.
                MyCollectVo vo = (MyCollectVo) adapter.getData().get(position);
                Router.newIntent(activity)
                        .putString(WebActivity.INTENT_KEY_URL, vo.link_url)
                        .to(WebActivity.class)
                        .launch();
            }
        });
    }

    @Override
    protected void doOnRefresh(RefreshLayout refreshLayout) {
        this.page = 1;
        getP().getData(this.page);
    }

    @Override
    protected void doOnLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request; after page 2 is shown, load-more asks for page 3.
        this.page += 1;
        getP().getData(this.page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mycollect;
    }

    @Override
    public PMyCollectActivity newP() {
        return new PMyCollectActivity();
    }

    @Override
    public void onLoadEmpty() {
        super.onLoadEmpty();
        if (adapter != null) {
            // Clearing the adapter keeps rows from an earlier page from staying on screen under
            // the empty state.
            adapter.setNewData(null);
        }
    }

    @Override
    public void onLoadRefreshData(int page, List t) {
        super.onLoadRefreshData(page, t);
        // Refresh data replaces all rows, which matches page being reset to 1 in doOnRefresh.
        adapter.replaceData(t);
    }

    @Override
    public void onLoadMoreData(int page, List t) {
        super.onLoadMoreData(page, t);
        adapter.addData(t);
    }
}
