/*
 * Base fragment that inflates and binds the layout from getLayoutId(), then hands off to initData.
 * It combines three signals into paired lazy callbacks: resume and pause, the ViewPager's
 * visibility hint, and whether a view exists. updateLazy recomputes visibility from all three on
 * every change and fires only on a transition, so start/resume and pause/stop always alternate.
 * The bindings are released in onDestroyView.
 */
package com.lansarel.fzsc.fzsc.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansarel.fzsc.fzsc.util.KnifeKit;
import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.Unbinder;

/**
 * 描述：Fragment基类
 * <p>
 * Inflates getLayoutId(), binds it, then calls initData. The lazy hooks follow whether the page
 * is shown to the user: resumed, with its view, and the current page of its ViewPager
 * (FragmentPagerAdapter reports that through setUserVisibleHint).
 */
public abstract class BaseFragment extends RxFragment implements IBaseUICallback {

    /**
     * The host activity, set in onAttach, so it is there before initData.
     */
    public Activity activity;

    private View rootView;
    private Unbinder unbinder;
    /**
     * Last visibility reported to the lazy hooks. It starts false, so the first visible state
     * fires start and resume.
     */
    private boolean lazyVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        bindUI(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void bindUI(View rootView) {
        unbinder = KnifeKit.bind(this, rootView);
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Passes isResumed() rather than true, so a hint of true that arrives before onResume (for
        // example while the adapter sets up an offscreen page) does not fire the hooks yet.
        updateLazy(isResumed());
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLazy(true);
    }

    @Override
    public void onPause() {
        // Reported before super.onPause, so onPauseLazy and onStopLazy run before the framework's
        // own pause work.
        updateLazy(false);
        super.onPause();
    }

    /**
     * Fires start and resume once when the page becomes visible, pause and stop once when it no
     * longer is.
     */
    private void updateLazy(boolean resumed) {
        // getView() is null before onCreateView and after onDestroyView, so a page with no view
        // counts as hidden even when its hint is true.
        boolean visible = resumed && getUserVisibleHint() && getView() != null;
        if (visible == lazyVisible) return;
        lazyVisible = visible;
        if (visible) {
            onStartLazy();
            onResumeLazy();
        } else {
            onPauseLazy();
            onStopLazy();
        }
    }

    protected void onStartLazy() {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    protected void onStopLazy() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields (WebFragment relies on its webView being null afterwards).
        if (unbinder != null) {
            KnifeKit.unbind(unbinder);
            unbinder = null;
        }
    }
}
