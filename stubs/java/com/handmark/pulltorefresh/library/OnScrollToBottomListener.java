package com.handmark.pulltorefresh.library;

/**
 * Stand-in for this copy of the pull-to-refresh library's scroll-to-bottom listener: told when
 * a scroll down reaches the end of the content.
 */
public interface OnScrollToBottomListener {

    /** @param fromScroll true when a downward scroll reached the bottom */
    void onScrollToBottom(boolean fromScroll);
}
