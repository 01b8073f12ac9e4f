/*
 * Base Activity that fixes the setup order: keep a self reference, set the layout from
 * getLayoutId, bind views, apply the status-bar style, then call initData. It also passes every
 * activity result to each attached fragment and, recursively, to each of their child fragments.
 */
package com.lansarel.fzsc.fzsc.base;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lansarel.fzsc.fzsc.R;
import com.lansarel.fzsc.fzsc.util.KnifeKit;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.util.List;

/**
 * 描述：Activity基类
 */
public abstract class BaseActivity extends RxAppCompatActivity implements IBaseUICallback {

    /**
     * Log tag used when an activity result meets a null fragment slot.
     */
    private String TAG = "tag_BaseActivity";

    /**
     * Set in onCreate before the layout and initData, so subclasses can use it as a Context from
     * initData onward.
     */
    public BaseActivity activity;

    @Override
    public void bindUI(View rootView) {
        //通过KnifeKit绑定视图
        KnifeKit.bind(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The layout must be set before bindUI, because view binding looks up views in the content
        // view.
        setContentView(getLayoutId());
        bindUI(null);
        initImmersionBar();
        // initData runs last, so by then views are bound and the status bar is styled.
        initData(savedInstanceState);
    }

    //使用沉浸式
    protected boolean defaultImmersionBarEnabled() {
        return true;
    }

    //使用特殊的沉浸式效果
    protected boolean isImmersionBarSpecialEnabled() {
        return false;
    }

    /**
     * 默认的沉浸式效果
     */
    protected void initImmersionBarDefault() {
        try {

            // Any exception from the status-bar setup is printed and swallowed, so the activity
            // still starts without the styling.
            ImmersionBar
                    .with(this)
                    .fitsSystemWindows(true)
                    .barColor(R.color.theme_red)
                    .init();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 特殊的沉浸式效果，具体配置可根据ImmerssionBar具体修改
     */
    protected void initImmersionBarSpecial() {


    }

    /**
     * 初始化沉浸式效果
     */
    private void initImmersionBar() {
        // The special setup runs only when both flags are true; if the default flag is false,
        // neither setup runs.
        if (defaultImmersionBarEnabled()) {
            if (isImmersionBarSpecialEnabled()) {
                //特殊配置方式
                initImmersionBarSpecial();
            } else {
                //所有Activity都适用的通用配置
                initImmersionBarDefault();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int index = 0;

            // The fragment list is re-read on every pass, and the loop ends once the index reaches
            // its current size.
            while (true) {
                if (index >= fragmentManager.getFragments().size()) {
                    break;
                }
                Fragment fragment = fragmentManager.getFragments().get(index);
                if (fragment == null) {
                    // Null entries are logged and skipped, and the requestCode is printed in hex.
                    Log.w(TAG, "Activity result no fragment exists for index: 0x" + Integer.toHexString(requestCode));
                } else {
                    handleResult(fragment, requestCode, resultCode, data);
                }
                index++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 递归调用，对所有子Fragement生效
     */
    private void handleResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        try {
            // Each fragment receives the result first, then its children are visited depth-first,
            // so every nested fragment gets the same request and result codes.
            fragment.onActivityResult(requestCode, resultCode, data);
            List<Fragment> childFragment = fragment.getChildFragmentManager().getFragments();
            if (childFragment != null) {
                for (Fragment f : childFragment) {
                    if (f != null)
                        handleResult(f, requestCode, resultCode, data);
                }
            }
        } catch (Exception e) {
            // A failure in one subtree is printed and stops only that subtree; the other fragments
            // are still visited.
            e.printStackTrace();
        }
    }

}
