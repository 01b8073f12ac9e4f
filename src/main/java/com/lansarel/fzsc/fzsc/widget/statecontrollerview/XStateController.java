/*
 * FrameLayout that treats its first inflated child as content and adds error, empty and loading
 * views above it, hidden. Each show method maps to a state constant and looks up that state's
 * view. On a change it either hands the old and new views to the listener, or makes the new one
 * visible and every other child gone. state starts as content, so a first showContent does
 * nothing.
 */
package com.lansarel.fzsc.fzsc.widget.statecontrollerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Wraps the one content child of its layout and switches between it and the error, empty and
 * loading views given to it. A registered listener does the switch itself in animationState;
 * without one the next view is shown and all others are gone.
 */
public class XStateController extends FrameLayout {
    public static final int STATE_CONTENT = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    private int state = STATE_CONTENT;
    private OnStateChangeListener listener;

    public XStateController(Context context) {
        super(context);
    }

    public XStateController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            // Only the first child counts. With no children, contentView stays null and
            // switchState ignores STATE_CONTENT.
            contentView = getChildAt(0);
        }
    }

    public void errorView(View view) {
        errorView = addStateView(view);
    }

    public void emptyView(View view) {
        emptyView = addStateView(view);
    }

    public void loadingView(View view) {
        loadingView = addStateView(view);
    }

    private View addStateView(View view) {
        view.setVisibility(GONE);
        // Added after the content, so it is drawn above it. Calling the same setter twice adds a
        // second view; the first stays in the layout and is hidden by the fallback loop.
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public void registerStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public void showContent() {
        switchState(STATE_CONTENT);
    }

    public void showEmpty() {
        switchState(STATE_EMPTY);
    }

    public void showError() {
        switchState(STATE_ERROR);
    }

    public void showLoading() {
        switchState(STATE_LOADING);
    }

    private View viewOf(int state) {
        switch (state) {
            case STATE_LOADING:
                return loadingView;
            case STATE_ERROR:
                return errorView;
            case STATE_EMPTY:
                return emptyView;
            default:
                return contentView;
        }
    }

    /**
     * Does nothing when newState is already shown or has no view yet.
     */
    private void switchState(int newState) {
        View next = viewOf(newState);
        // Nothing changes when the state is the same or has no view. For example, showError before
        // errorView(...) has been called leaves state as it was.
        if (newState == state || next == null) {
            return;
        }
        int oldState = state;
        // current can be null, for example when switching away from content in a layout without
        // children. The listener is then skipped and the loop below does the switch.
        View current = viewOf(oldState);
        state = newState;
        if (listener != null && current != null) {
            listener.onStateChange(oldState, newState);
            listener.animationState(current, next);
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child is hidden except next, not only the four known views.
            child.setVisibility(child == next ? VISIBLE : GONE);
        }
    }

    /**
     * Told of every switch; animationState must make next visible and hide current.
     */
    public interface OnStateChangeListener {
        void onStateChange(int oldState, int newState);

        void animationState(View current, View next);
    }
}
