/*
 * Fetches the channel menu using only the shared base parameters and passes its channel field to
 * the fragment. Failures go to the shared failure handler, and the request ends with the
 * fragment's lifecycle.
 */
package com.lansarel.fzsc.fzsc.mvp.p;

import com.lansarel.fzsc.fzsc.config.net.NetError;
import com.lansarel.fzsc.fzsc.fragment.TabIndexFragment;
import com.lansarel.fzsc.fzsc.net.Api;
import com.lansarel.fzsc.fzsc.net.ApiResultUtil;
import com.lansarel.fzsc.fzsc.net.ApiSubscriber;
import com.lansarel.fzsc.fzsc.vo.ChannelMenuVo;
import com.lansarel.fzsc.fzsc.vo.ResultVo;

public class PTabIndexFragment extends XBasePresent<TabIndexFragment> {
    public void getMenuList() {
        Api.getApiService().getMenuList(Api.bindGetApiParams(getV().getContext(), null))
                .compose(Api.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ResultVo<ChannelMenuVo>>(getV().activity) {
                    @Override
                    protected void onFail(NetError e) {
                        ApiResultUtil.onFail(getV(), e);
                    }

                    @Override
                    public void onSuccess(ResultVo<ChannelMenuVo> t) {
                        ChannelMenuVo vo = t.getData();
                        // A null response body becomes a null argument, so onLoadData must accept
                        // null. There is no separate empty callback here.
                        getV().onLoadData(vo == null ? null : vo.channel);
                    }
                });
    }
}
