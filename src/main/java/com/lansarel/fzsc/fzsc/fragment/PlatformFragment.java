/*
 * Shows every platform in a three-column grid with a follow button in each cell, loaded as a
 * single page with load-more turned off. Tapping a cell opens its link in WebActivity, and tapping
 * the status button sends a focus request and flips the button straight away. It also listens on
 * the event bus for focus changes made elsewhere and patches the matching cell, so it registers in
 * initData and unregisters in onDestroy.
 */
package com.lansarel.fzsc.fzsc.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.activity.WebActivity;
import com.lansarel.fzsc.fzsc.adapter.PlatformAdapter;
import com.lansarel.fzsc.fzsc.config.event.BusProvider;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.constants.EventBusConstants;
import com.lansarel.fzsc.fzsc.mvp.p.PPlatformFragment;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.JsonUtil;
import com.lansarel.fzsc.fzsc.util.LogUtil;
import com.lansarel.fzsc.fzsc.vo.EventBusVo;
import com.lansarel.fzsc.fzsc.vo.PlatformVo;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 平台Fragment
 *
 *
 */

public class PlatformFragment extends XRecycleViewFragment<PPlatformFragment> {

    PlatformAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_platform;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        BusProvider.getBus().register(this);
        initView();
        stateViewManager.showLoading();
        getP().getPlatformList();
    }

    public static PlatformFragment newInstance() {
        return new PlatformFragment();
    }

    private void initView() {
        adapter = new PlatformAdapter();
        // Only views registered here trigger the child click listener below.
        adapter.addChildClickViewIds(R.id.tv_item_status);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Router.newIntent(activity).putString(WebActivity.INTENT_KEY_URL,
                    ((PlatformVo) adapter.getData().get(position)).link_url).to(WebActivity.class)
                    .launch();
            }
        });
        // Sends the focus request and then updates the button locally right after issuing it. The
        // adapter parameter shadows the field, so changeStatus is called through
        // PlatformFragment.this.adapter.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //调用关注还是取消关注的网络方法
                getP().focus(((PlatformVo) adapter.getItem(position)).id);
                //改变这个按钮的状态
                PlatformFragment.this.adapter.changeStatus(view, (PlatformVo) adapter.getItem(position));
            }
        });
    }

    @Override
    protected void doOnRefresh(RefreshLayout refreshLayout) {
        // Refresh reloads the whole list; there is no page counter because load-more is disabled
        // below.
        getP().getPlatformList();
    }

    /**
     * Left empty because isNeedLoadMore returns false.
     */
    @Override
    protected void doOnLoadmore(RefreshLayout refreshLayout) {
    }

    @Override
    protected boolean isNeedLoadMore() {
        return false;
    }

    @Override
    public PPlatformFragment newP() {
        return new PPlatformFragment();
    }

    @Override
    public void onLoadEmpty() {
        //监听空
        super.onLoadEmpty();
        if (adapter != null) { adapter.setNewData(null); }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(activity, 3);
    }

    @Override
    public void onLoadRefreshData(int page, List datas) {
        // The list is a single page, so each result replaces all items.
        super.onLoadRefreshData(page, datas);
        //直接替换数据
        adapter.replaceData(datas);
    }

    /**
     * EventBus观察者
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventBusVo event) {
        // Only focus-status refresh events are handled, and their message carries a PlatformVo as
        // JSON.
        if (event.getTag() == EventBusConstants.EVENTVO_TAG_REFRESH_PLATFORM_FOCUS_STATUS) {
            String data = event.msg;
            if (CommonUtil.isEmpty(data)) { return; }
            // There is nothing to patch before the list has loaded.
            if (CommonUtil.isEmpty(adapter.getData())) { return; }
            LogUtil.i("eventbus data==" + data);
            try {
                PlatformVo platformVo = JsonUtil.getObject(data, PlatformVo.class);
                // Stays 0 when no item has the event's id, so the first cell is redrawn unchanged.
                int index = 0;
                PlatformVo adapterVo;
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapterVo = adapter.getData().get(i);
                    // Objects.equals also matches when both ids are null.
                    if (Objects.equals(adapterVo.id, platformVo.id)) {
                        // Only focus_status is copied from the event; the cell's other fields keep
                        // their current values.
                        adapterVo.focus_status = platformVo.focus_status;
                        index = i;
                        break;
                    }
                }
                LogUtil.i("position==" + index);
                adapter.notifyItemChanged(index);
            } catch (Exception e) {
                // A JSON parse failure or any other exception is only logged, and the list is left
                // as it was.
                LogUtil.e(e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus stops delivering to this fragment.
        BusProvider.getBus().unregister(this);
    }
}
