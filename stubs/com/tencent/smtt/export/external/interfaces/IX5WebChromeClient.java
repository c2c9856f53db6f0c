/*
 * Stand-in for the Tencent X5 web SDK (com.tencent.smtt), which no registry here serves. It
 * hands on to Android's own WebView. Only the members the app calls.
 */
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    /** Told to close a page's full-screen view. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
