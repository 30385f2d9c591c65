/*
 * Watches scroll gestures for MySwipeMenuListView and disables the parent's scrolling once a
 * scroll step is more horizontal than vertical.
 */
package cn.ixlalor.wantease.weiget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * 普通手势监听器
 */
class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    final MySwipeMenuListView listView;

    SwipeGestureListener(MySwipeMenuListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {
        // Ties count as vertical; such steps are consumed without touching the parent's scroll
        // state.
        if(Math.abs(distanceY) >= Math.abs(distanceX)) {
            return true;
        }

        // 横向滑动时禁止父视图滚动
        listView.setParentScrollAble(false);
        return false;
    }

}
