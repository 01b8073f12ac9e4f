/*
 * Requests one page of the followed entries for this device and maps the reply onto the activity's
 * paging callbacks. Each call sends device_id from OSUtil.getUniquePsuedoID, plus page once past
 * the first. The subscriber treats a null body as empty and flags the last page. It then refreshes
 * on page 1 and appends otherwise.
 */
package com.lansarel.fzsc.fzsc.mvp.p;

import com.lansarel.fzsc.fzsc.activity.MyFocusActivity;
import com.lansarel.fzsc.fzsc.config.net.NetError;
import com.lansarel.fzsc.fzsc.net.Api;
import com.lansarel.fzsc.fzsc.net.ApiResultUtil;
import com.lansarel.fzsc.fzsc.net.ApiSubscriber;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.OSUtil;
import com.lansarel.fzsc.fzsc.vo.ListVo;
import com.lansarel.fzsc.fzsc.vo.MyFocusVo;
import com.lansarel.fzsc.fzsc.vo.ResultVo;

public class PMyFocusActivity extends XBasePresent<MyFocusActivity> {
    public void getData(final int page) {
        Api.ApiParams p = new Api.ApiParams();
        // For page 1 only device_id is sent.
        if (page != 1) {
            p.put("page", page + "");
        }
        p.put("device_id", OSUtil.getUniquePsuedoID());
        Api.getApiService().getMyFocusList(Api.bindGetApiParams(getV(), p))
                .compose(Api.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ResultVo<ListVo<MyFocusVo>>>(getV().activity) {
                    @Override
                    protected void onFail(NetError e) {
                        ApiResultUtil.onFail(getV(), e);
                    }

                    @Override
                    public void onSuccess(ResultVo<ListVo<MyFocusVo>> t) {
                        ListVo<MyFocusVo> vo = t.getData();
                        if (vo == null) {
                            getV().onLoadEmpty();
                            return;
                        }
                        // This runs before the refresh or append call, so the view learns there is
                        // no next page ahead of receiving this page's items.
                        if (!vo.hasNext()) {
                            getV().onNoMoreData();
                        }
                        if (page == 1) {
                            // An empty first page becomes onLoadEmpty rather than a refresh with
                            // an empty list.
                            if (CommonUtil.isEmpty(vo.data)) {
                                getV().onLoadEmpty();
                            } else {
                                getV().onLoadRefreshData(page, vo.data);
                            }
                        } else {
                            getV().onLoadMoreData(page, vo.data);
                        }
                    }
                });
    }
}
