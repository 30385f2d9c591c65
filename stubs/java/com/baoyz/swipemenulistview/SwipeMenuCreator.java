package com.baoyz.swipemenulistview;

/**
 * Stand-in for the swipe-menu list library's SwipeMenuCreator (served by no registry): fills the
 * menu of each new row.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
