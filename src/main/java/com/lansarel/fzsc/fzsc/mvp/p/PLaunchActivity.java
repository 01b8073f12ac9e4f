/*
 * Fetches the launch ad using only the shared base parameters, since the extra parameters are
 * null. The reply's data goes to the activity as it is, including null, and failures go to the
 * shared failure handler.
 */
package com.lansarel.fzsc.fzsc.mvp.p;

import com.lansarel.fzsc.fzsc.activity.LaunchActivity;
import com.lansarel.fzsc.fzsc.config.net.NetError;
import com.lansarel.fzsc.fzsc.net.Api;
import com.lansarel.fzsc.fzsc.net.ApiResultUtil;
import com.lansarel.fzsc.fzsc.net.ApiSubscriber;
import com.lansarel.fzsc.fzsc.vo.AdVo;
import com.lansarel.fzsc.fzsc.vo.ResultVo;

public class PLaunchActivity extends XBasePresent<LaunchActivity> {
    public void getAdInfo() {
        Api.getApiService().getAdInfo(Api.bindGetApiParams(getV(), null))
                .compose(Api.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ResultVo<AdVo>>(getV().activity) {
                    @Override
                    protected void onFail(NetError e) {
                        ApiResultUtil.onFail(getV(), e);
                    }

                    @Override
                    public void onSuccess(ResultVo<AdVo> t) {
                        getV().onLoadData(t.getData());
                    }
                });
    }
}
