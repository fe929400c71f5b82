/*
 * Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh.layout.api), which no
 * registry serves: the layout handed to the refresh and load-more listeners.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Holds only the two finish calls, unlike the library's much larger interface.
 */
public interface RefreshLayout {
    /** Ends the running refresh after delayed ms. */
    RefreshLayout finishRefresh(int delayed);

    /** Ends the running load-more after delayed ms. */
    RefreshLayout finishLoadMore(int delayed);
}
