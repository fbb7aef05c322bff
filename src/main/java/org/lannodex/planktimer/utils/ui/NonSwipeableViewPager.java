/*
 * Paging is on by default, and setPagingEnabled toggles it. When paging is off, both touch hooks
 * return false before the superclass is asked, so swipes are neither intercepted from child views
 * nor able to move pages.
 */
package org.lannodex.planktimer.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that ignores touch events while paging is disabled.
 */
public class NonSwipeableViewPager extends ViewPager {

    public boolean pagingEnabled = true;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        return pagingEnabled && super.onInterceptTouchEvent(ev);

    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        return pagingEnabled && super.onTouchEvent(ev);

    }

    public void setPagingEnabled(final boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
