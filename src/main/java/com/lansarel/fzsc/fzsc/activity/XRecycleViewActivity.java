/*
 * Base screen for a list with pull-to-refresh and load-more. When initData runs it finds the
 * optional state controller, the refresh layout and the list, then wires the refresh and load-more
 * listeners according to isNeedRefresh and isNeedLoadMore. Subclasses do the loading in
 * doOnRefresh and doOnLoadmore, and the load callback overrides stop whichever indicator is still
 * running once results, errors or empty pages arrive.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.mvp.p.IPresent;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.StateViewManager;
import com.lansarel.fzsc.fzsc.widget.statecontrollerview.XStateController;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 说明：适用于直接使用XRecycleView的Activity
 * <p>
 * 包含功能：自动实现SmartRefresh下拉刷新与上拉加载，需要在实现类中进行简单的设置（isNeedRefresh.. isNeedLoadMore..）,首页加载部分需要实现
 * <p>
 * 需要注意的是布局中的ID：
 * XStateController
 * android:id="@+id/xsc_content"
 * SmartRefreshLayout
 * android:id="@+id/srl_refreshLayout"
 * RecycleView
 * android:id="@+id/rl_recyclerView"
 */

public abstract class XRecycleViewActivity<P extends IPresent> extends XActivity<P> {

    /**
     * The layout must contain srl_refreshLayout and rl_recyclerView; otherwise findViewById
     * returns null and the first call on either view throws.
     */
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    protected XStateController stateControllerView;

    /**
     * Starts at 1, and nothing in this class changes it, so subclasses own paging.
     */
    protected int page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        initRecycleViewLogic();
    }

    private void initRecycleViewLogic() {
        stateControllerView = findViewById(R.id.xsc_content);
        // The state controller is optional: without xsc_content, the inherited stateViewManager is
        // simply not assigned here.
        if (stateControllerView != null) {
            stateViewManager = new StateViewManager(activity, stateControllerView);
        }

        refreshLayout = findViewById(R.id.srl_refreshLayout);
        refreshLayout.setEnableOverScrollDrag(false);

        recyclerView = findViewById(R.id.rl_recyclerView);
        recyclerView.setLayoutManager(getLayoutManager());
        if (isNeedRefresh()) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (isNeedLoadMore()) {
                        // After onNoMoreData has locked the footer, a pull-to-refresh unlocks it,
                        // so the reloaded first page can page again.
                        refreshLayout.resetNoMoreData();//恢复上拉
                    }
                    doOnRefresh(refreshLayout);
                }
            });
        } else {
            // Refresh is switched off explicitly, since having no listener alone would still allow
            // the pull gesture.
            refreshLayout.setEnableRefresh(false);
        }

        if (isNeedLoadMore()) {
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {
                    doOnLoadmore(refreshLayout);
                }
            });
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
    }

    // 设置布局管理器 默认为线性布局管理器
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    protected boolean isNeedRefresh() {
        return true;
    }

    /**
     * 是否启用上拉加载
     */
    protected boolean isNeedLoadMore() {
        return true;
    }

    /**
     * 下拉刷新的时候触发
     */
    protected abstract void doOnRefresh(RefreshLayout refreshLayout);

    /**
     * 上拉加载的时候触发
     */
    protected abstract void doOnLoadmore(RefreshLayout refreshLayout);


    @Override
    public void onLoadData(Object event) {
        super.onLoadData(event);
        // Any successful load ends through onLoadEnd, which stops both indicators.
        onLoadEnd();
    }

    @Override
    public void onLoadEmpty() {
        super.onLoadEmpty();
        // Each finish call is guarded by its state, so only an indicator that is actually running
        // gets stopped.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadError(int code, String message) {
        super.onLoadError(code, message);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadRefreshData(int code, List t) {
        // Only the refresh indicator is finished here; a load-more in progress keeps spinning
        // until its own callback arrives.
        super.onLoadRefreshData(code, t);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreData(int code, List t) {
        super.onLoadMoreData(code, t);
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNoMoreData() {
        super.onNoMoreData();
        // This stays set until the next pull-to-refresh resets it, and that reset happens only
        // when isNeedLoadMore is true.
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onLoadEnd() {
        super.onLoadEnd();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

}
