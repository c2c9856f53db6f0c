/*
 * Stand-in for youth banner 1.x (com.youth.banner), which no registry here serves (2.x is, with
 * another API). Only the members the app calls.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
