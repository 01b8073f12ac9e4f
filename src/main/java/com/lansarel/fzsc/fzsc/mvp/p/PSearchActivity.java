/*
 * Searches articles by keyword through the same index endpoint that category listings use, and
 * maps each page of results onto the activity's paged callbacks. The article list inside the reply
 * drives the calls. A null body reads as empty, and a missing next page triggers onNoMoreData.
 * Page 1 refreshes or reports empty, and later pages append.
 */
package com.lansarel.fzsc.fzsc.mvp.p;

import com.lansarel.fzsc.fzsc.activity.SearchActivity;
import com.lansarel.fzsc.fzsc.config.net.NetError;
import com.lansarel.fzsc.fzsc.net.Api;
import com.lansarel.fzsc.fzsc.net.ApiResultUtil;
import com.lansarel.fzsc.fzsc.net.ApiSubscriber;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.vo.IndexVo;
import com.lansarel.fzsc.fzsc.vo.ListVo;
import com.lansarel.fzsc.fzsc.vo.ResultVo;

public class PSearchActivity extends XBasePresent<SearchActivity> {
    public void getData(String keyword, final int page) {
        Api.ApiParams p = new Api.ApiParams();
        // Unlike the category loader, this sends page even for page 1, so the first search sends
        // page "1" with the keyword.
        p.put("page", page + "");
        p.put("keyword", keyword);
        Api.getApiService().getIndex(Api.bindGetApiParams(getV(), p))
                .compose(Api.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ResultVo<IndexVo>>(getV().activity) {
                    @Override
                    protected void onFail(NetError e) {
                        ApiResultUtil.onFail(getV(), e);
                    }

                    @Override
                    public void onSuccess(ResultVo<IndexVo> t) {
                        IndexVo vo = t.getData();
                        if (vo == null) {
                            getV().onLoadEmpty();
                            return;
                        }
                        ListVo list = vo.article;
                        if (!list.hasNext()) {
                            getV().onNoMoreData();
                        }
                        // Page 1 does not call onLoadData, so only the article list reaches the
                        // view, not the rest of the response.
                        if (page == 1) {
                            if (CommonUtil.isEmpty(list.data)) {
                                getV().onLoadEmpty();
                            } else {
                                getV().onLoadRefreshData(page, list.data);
                            }
                        } else {
                            getV().onLoadMoreData(page, list.data);
                        }
                    }
                });
    }
}
