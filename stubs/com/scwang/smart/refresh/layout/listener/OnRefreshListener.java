/*
 * Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout). Its kernel is served, but
 * built against the old Android support library, which only a Jetifier build step turns into
 * AndroidX; there is none here. Only the members the app calls.
 */
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
