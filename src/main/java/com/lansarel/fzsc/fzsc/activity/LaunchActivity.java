/*
 * Shows a launch screen that asks the presenter for ad info and then opens MainTabActivity. A
 * first 3-second timer opens the tabs unless a load result has arrived by the time it ends. When
 * ad data arrives, the ad image is shown and setCountDownTime is called again on the same timer
 * with the ad's countdown, and the skip label updates on each tick. Tapping the label opens the
 * tabs at once, and tapping the ad opens them with the ad link attached for MainTabActivity to
 * open. finish() destroys the timer.
 */
package com.lansarel.fzsc.fzsc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.config.router.Router;
import com.lansarel.fzsc.fzsc.mvp.p.PLaunchActivity;
import com.lansarel.fzsc.fzsc.util.CommonUtil;
import com.lansarel.fzsc.fzsc.util.CountDownUtil;
import com.lansarel.fzsc.fzsc.vo.AdVo;

public class LaunchActivity extends XActivity<PLaunchActivity> {
    @BindView(R.id.ll_ad)
    LinearLayout ll_ad;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.tv_skip)
    TextView tv_skip;
    AdVo adVo;
    CountDownUtil countDownUtil;
    /**
     * Set by onLoadEnd or onLoadData; the fallback timer reads it only when its countdown ends.
     */
    boolean loadAdInfoFinish = false;


    @Override
    public void initData(Bundle savedInstanceState) {
        countDownUtil = new CountDownUtil();
        countDownUtil.setCountDownTime(3L, new CountDownUtil.ICountDownListener() {
            @Override
            public void OnCountDownListener(int status, long hour, long min, long second) {
                // At the end of the fallback countdown, navigate only if no load result has come
                // in; otherwise the ad countdown or a tap decides when to leave.
                if (status == CountDownUtil.STATUS_END) {
                    if (!loadAdInfoFinish) {
                        skipMainTabActivity();
                    }
                }
            }
        });
        // The request starts after the fallback timer, so a slow or failed request still ends on
        // the tabs after about 3 seconds.
        getP().getAdInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public PLaunchActivity newP() {
        return new PLaunchActivity();
    }

    @Override
    public void onLoadEnd() {
        super.onLoadEnd();
        // A finished load turns off the fallback navigation of the first timer.
        loadAdInfoFinish = true;
    }

    /**
     * A failed request leaves loadAdInfoFinish unset, so the fallback timer still opens the tabs.
     */
    @Override
    public void onLoadError(int code, String msg) {
    }

    @Override
    public void onLoadData(Object t) {
        super.onLoadData(t);
        loadAdInfoFinish = true;
        ll_ad.setVisibility(View.VISIBLE);
        adVo = (AdVo) t;
        // A null ad means there is nothing to show, so go straight to the tabs.
        if (adVo == null) {
            skipMainTabActivity();
            return;
        }
        CommonUtil.loadImageView(iv_ad, adVo.cover);
        // Defaults to 3 seconds when the server sends no countdown; with countdown 5, the label
        // counts down from 跳过5s and navigation happens on STATUS_END.
        int downTime = 3;
        if (adVo.countdown != null) {
            downTime = adVo.countdown;
        }

        countDownUtil.setCountDownTime(Long.valueOf(downTime), new CountDownUtil.ICountDownListener() {
            @Override
            public void OnCountDownListener(int status, long hour, long min, long second) {
                // Only the seconds part goes into the label, which is enough for short countdowns.
                String time = "跳过" + second + "s";
                tv_skip.setText(time);
                if (status == CountDownUtil.STATUS_END) {
                    skipMainTabActivity();
                }
            }
        });
    }

    /**
     * 进入首页
     */
    @OnClick(R.id.tv_skip)
    void skip() {
        skipMainTabActivity();
    }

    /**
     * 进入首页,跳转指定页面
     */
    @OnClick(R.id.iv_ad)
    void skipAd() {
        // With no ad or an empty link, a tap on the image does nothing and the countdown keeps
        // running.
        if (adVo != null && !CommonUtil.isEmpty(adVo.link_url)) {
            Router.newIntent(this)
                    .putString(MainTabActivity.INTENT_KEY_AD_URL, adVo.link_url)
                    .to(MainTabActivity.class).launch();
            finish();
        }
    }

    private void skipMainTabActivity() {
        Router.newIntent(this)
                .to(MainTabActivity.class)
                .launch();
        finish();
    }

    @Override
    public void finish() {
        // The timer is destroyed after finishing, so a pending end tick does not launch the tabs a
        // second time.
        super.finish();
        if (countDownUtil != null) {
            countDownUtil.destroyCountDownTime();
        }
    }

    @Override
    protected void initImmersionBarDefault() {
        // Transparent bars let the launch image draw under the status and navigation bars.
        ImmersionBar.with(this)
                .transparentBar()
                .init();
    }
}
