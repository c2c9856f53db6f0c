/*
 * Tencent X5 WebView subclass that can stop the scrolling views around it from taking over its
 * touch gestures.
 */
package com.quavovik.tm_new_time.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.smtt.sdk.WebView;

/**
 * The app's web view. With intercept scroll on, it keeps its touches from the scrolling parents
 * it sits in, so the page scrolls itself.
 */
public class TMWebView extends WebView {
    /**
     * Off by default; callers turn it on with setInterceptScroll.
     */
    private boolean interceptScroll;

    public TMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptScroll(boolean interceptScroll) {
        this.interceptScroll = interceptScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (interceptScroll && getParent() != null) {
            // The request is made on every event because a parent clears it when a new gesture
            // starts; requestDisallowInterceptTouchEvent is passed up to every ancestor.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }
}
