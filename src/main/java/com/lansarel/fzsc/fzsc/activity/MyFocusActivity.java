/*
 * Shows the user's followed items as a paged list and opens a tapped item's link in WebActivity.
 * Startup shows the loading state and fetches page 1. Refresh sets page back to 1, and load-more
 * adds one before calling the presenter. The callbacks then replace the rows on refresh, append
 * them on more data and clear them when the result is empty.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.adapter.MyFocusAdapter;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.mvp.p.PMyFocusActivity;
import com.lansarel.fzsc.fzsc.vo.MyFocusVo;
import com.lansarel.fzsc.fzsc.widget.TitleBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

public class MyFocusActivity extends XRecycleViewActivity<PMyFocusActivity> {
    MyFocusAdapter adapter;

    TitleBar titleBar;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initView();
        stateViewManager.showLoading();
        // The initial fetch passes 1 directly instead of using the page field.
        getP().getData(1);
    }

    private void initView() {
        titleBar = new TitleBar(activity);
        titleBar.setTitle("我的关注").back();

        adapter = new MyFocusAdapter();
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are MyFocusVo objects, so the item at the tapped position is cast back to
                // read its link.
                MyFocusVo vo = (MyFocusVo) adapter.getData().get(position);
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
        // The increment happens before the request; after page 3 is shown, the next load-more asks
        // for page 4.
        this.page += 1;
        getP().getData(this.page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myfocus;
    }

    @Override
    public PMyFocusActivity newP() {
        return new PMyFocusActivity();
    }

    @Override
    public void onLoadEmpty() {
        super.onLoadEmpty();
        if (adapter != null) {
            // An empty result drops rows from a previous load so only the empty state is visible.
            adapter.setNewData(null);
        }
    }

    @Override
    public void onLoadRefreshData(int page, List t) {
        super.onLoadRefreshData(page, t);
        adapter.replaceData(t);
    }

    @Override
    public void onLoadMoreData(int page, List t) {
        super.onLoadMoreData(page, t);
        // More data is appended after the existing rows, keeping earlier pages in the list.
        adapter.addData(t);
    }
}
