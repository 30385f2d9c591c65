/*
 * A ViewPager whose swiping can be switched off. While the flag is false, both touch hooks return
 * false without running the ViewPager logic, so the pager neither takes a gesture from its
 * children nor consumes one itself.
 */
package cn.ixlalor.wantease.weiget.viewpagecycle;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BaseViewPager extends ViewPager {

    /**
     * Starts true, so the pager acts as a plain ViewPager until setScrollable(false) is called.
     */
    private boolean scrollable = true;

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置是否允许滚动
     * @param scroll
     */
    public void setScrollable(boolean scroll) {
        this.scrollable = scroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (this.scrollable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.scrollable) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }
}
