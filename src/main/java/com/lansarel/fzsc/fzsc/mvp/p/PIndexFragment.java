/*
 * Loads one page of articles for a category and routes the result to the fragment's list
 * callbacks. The request is built from cat_id plus an optional page and passes through the shared
 * scheduler and lifecycle transformers. The subscriber then sorts the reply into empty, refresh,
 * append and no-more-data calls. Page 1 also hands the whole response to onLoadData.
 */
package com.lansarel.fzsc.fzsc.mvp.p;

import com.lansarel.fzsc.fzsc.config.net.NetError;
import com.lansarel.fzsc.fzsc.fragment.IndexFragment;
import com.lansarel.fzsc.fzsc.net.Api;
import com.lansarel.fzsc.fzsc.net.ApiResultUtil;
import com.lansarel.fzsc.fzsc.net.ApiSubscriber;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.vo.IndexVo;
import com.lansarel.fzsc.fzsc.vo.ListVo;
import com.lansarel.fzsc.fzsc.vo.ResultVo;

public class PIndexFragment extends XBasePresent<IndexFragment> {
    public void getIndex(final int catId, final int page) {
        Api.ApiParams p = new Api.ApiParams();
        p.put("cat_id", catId + "");
        // Page 1 leaves out the page parameter, so a first load sends only cat_id, while page 3
        // sends cat_id and page "3".
        if (page != 1) {
            p.put("page", page + "");
        }
        Api.getApiService().getIndex(Api.bindGetApiParams(getV().getContext(), p))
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
                        // This check runs before the page branch, so a last page still gets
                        // onNoMoreData, followed by its data or empty call.
                        if (!list.hasNext()) {
                            getV().onNoMoreData();
                        }
                        if (page == 1) {
                            if (CommonUtil.isEmpty(list.data)) {
                                getV().onLoadEmpty();
                            } else {
                                getV().onLoadRefreshData(page, list.data);
                            }
                            getV().onLoadData(vo);
                        } else {
                            getV().onLoadMoreData(page, list.data);
                        }
                    }
                });
    }
}
