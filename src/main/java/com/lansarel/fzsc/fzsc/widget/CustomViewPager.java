/*
 * ViewPager that can stop reacting to swipes while still allowing programmatic page changes such
 * as setCurrentItem.
 */
package com.lansarel.fzsc.fzsc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; paging is enabled by default.
 */
public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Allows (true) or blocks (false) changing pages by swiping.
     */
    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With paging off the event is reported as unhandled, so a swipe neither moves the pager
        // nor is consumed here.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false also lets children receive every touch, so taps on page content keep
        // working while swiping is off.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
