/*
 * Base for list screens that combine a RecyclerView with SmartRefreshLayout pull-to-refresh and
 * load-more. initData looks up three views by fixed ids in the root view. The refresh layout and
 * the recycler view are used without null checks, so the layout must contain both, while the state
 * controller is optional. Subclasses choose the layout manager, can switch refresh or load-more
 * off, and do the actual loading in doOnRefresh and doOnLoadmore. The presenter then answers
 * through the load callbacks. Each callback stops whichever refresh or load-more animation is
 * running, and onNoMoreData puts the footer into its no-more-data state.
 */
package com.lansarel.fzsc.fzsc.fragment;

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

public abstract class XRecycleViewFragment<P extends IPresent> extends XFragment<P> {

    /**
     * Starts at 1; nothing in this class changes it, so subclasses keep it in step with their
     * requests.
     */
    protected int page = 1;
    protected XStateController stateControllerView;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;


    @Override
    public void initData(Bundle savedInstanceState) {
       initRecycleViewLogic();
    }

    private void initRecycleViewLogic() {

        stateControllerView = getRootView().findViewById(R.id.xsc_content);
        // Without an xsc_content view, stateViewManager stays null and the base class skips its
        // empty and content state changes.
        if (stateControllerView != null) {
            stateViewManager = new StateViewManager(activity,stateControllerView);
        }
        refreshLayout = getRootView().findViewById(R.id.srl_refreshLayout);
        // Turns off over-scroll dragging of the list content.
        refreshLayout.setEnableOverScrollDrag(false);
        recyclerView = getRootView().findViewById(R.id.rl_recyclerView);
        recyclerView.setLayoutManager(getLayoutManager());

        if (isNeedRefresh()) {
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (isNeedLoadMore()) {
                        // Clears a no-more-data flag set by onNoMoreData, so load-more works again
                        // after a refresh.
                        refreshLayout.resetNoMoreData();
                    }
                    doOnRefresh(refreshLayout);
                }
            });
        } else {
            // Switching refresh off in the layout, not just leaving it without a listener, hides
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

    /**
     * Defaults to a vertical linear list; override this for grids or other layouts.
     */
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    protected boolean isNeedRefresh() {
        return true;
    }

    protected boolean isNeedLoadMore() {
        return true;
    }

    protected abstract void doOnRefresh(RefreshLayout refreshLayout);

    protected abstract void doOnLoadmore(RefreshLayout refreshLayout);

    @Override
    public void onLoadData(Object data) {
        super.onLoadData(data);
        // onLoadData does not say whether it answers a refresh or a load-more, so onLoadEnd stops
        // both animations.
        onLoadEnd();
    }

    @Override
    public void onLoadEmpty() {
        super.onLoadEmpty();
        // Both animations are checked, because an empty result can answer either a refresh or a
        // load-more.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadError(int errorCode, String message) {
        super.onLoadError(errorCode, message);
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadRefreshData(int page,List data) {
        super.onLoadRefreshData(page,data);
        // Only the refresh animation is stopped here; load-more answers come through
        // onLoadMoreData.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreData(int page,List data) {
        super.onLoadMoreData(page,data);
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onNoMoreData() {
        super.onNoMoreData();
        // The footer stays in the no-more-data state until a refresh resets it in the listener
        // above.
        refreshLayout.setNoMoreData(true);
    }

    @Override
    public void onLoadEnd() {
        super.onLoadEnd();
        // Each finish is called only while its animation is running.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }
}
