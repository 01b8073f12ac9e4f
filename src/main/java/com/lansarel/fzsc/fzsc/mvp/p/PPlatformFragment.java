/*
 * Loads the full list of platforms for this device and lets the fragment follow one by its media
 * id. Both requests carry device_id from OSUtil.getUniquePsuedoID and pass through the same
 * scheduler and lifecycle transformers. The list is not paged: a non-empty reply is always
 * delivered as page 1. The focus request reports only failures to the view.
 */
package com.lansarel.fzsc.fzsc.mvp.p;

import com.lansarel.fzsc.fzsc.config.net.NetError;
import com.lansarel.fzsc.fzsc.fragment.PlatformFragment;
import com.lansarel.fzsc.fzsc.net.Api;
import com.lansarel.fzsc.fzsc.net.ApiResultUtil;
import com.lansarel.fzsc.fzsc.net.ApiSubscriber;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.OSUtil;
import com.lansarel.fzsc.fzsc.vo.PlatformVo;
import com.lansarel.fzsc.fzsc.vo.ResultVo;

import java.util.List;

public class PPlatformFragment extends XBasePresent<PlatformFragment> {
    public void getPlatformList() {
        Api.ApiParams p = new Api.ApiParams();
        p.put("device_id", OSUtil.getUniquePsuedoID());
        Api.getApiService().getPlatformList(Api.bindGetApiParams(getV().getContext(), p))
                .compose(Api.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ResultVo<List<PlatformVo>>>(getV().activity) {
                    @Override
                    protected void onFail(NetError e) {
                        ApiResultUtil.onFail(getV(), e);
                    }

                    @Override
                    public void onSuccess(ResultVo<List<PlatformVo>> t) {
                        // An empty or missing list goes to onLoadEmpty and stops, so the refresh
                        // call only ever sees data.
                        if (CommonUtil.isEmpty(t.getData())) {
                            getV().onLoadEmpty();
                            return;
                        }
                        // Always passes page 1 because the whole list arrives in one reply.
                        getV().onLoadRefreshData(1, t.getData());
                    }
                });
    }

    /**
     * Sends the media id as text, so a null Integer would go out as "null".
     */
    public void focus(Integer mediaId) {
        Api.ApiParams p = new Api.ApiParams();
        p.put("device_id", OSUtil.getUniquePsuedoID());
        p.put("media_id", mediaId + "");
        Api.getApiService().focus(Api.bindGetApiParams(getV().getContext(), p))
                .compose(Api.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ResultVo>(getV().activity) {
                    @Override
                    protected void onFail(NetError e) {
                        ApiResultUtil.onFail(getV(), e);
                    }

                    @Override
                    public void onSuccess(ResultVo t) {
                    }
                });
    }
}
