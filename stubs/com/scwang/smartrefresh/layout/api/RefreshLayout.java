/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), which no registry here serves.
 * Only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The layout that is refreshing or loading more.
 */
public interface RefreshLayout {
}
