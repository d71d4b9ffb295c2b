// Stand-in for AHBottomNavigation's pager (com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager): a ViewPager whose swiping can be turned off.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose touches and swipes are passed on only after setPagingEnabled(true); paging
 * starts off.
 */
public class AHBottomNavigationViewPager extends ViewPager {

    private boolean enabled;

    public AHBottomNavigationViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return enabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return enabled && super.onInterceptTouchEvent(event);
    }
}
