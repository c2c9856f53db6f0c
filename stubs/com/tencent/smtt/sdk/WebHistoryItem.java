/*
 * Stand-in for the Tencent X5 web SDK (com.tencent.smtt), which no registry here serves. It
 * hands on to Android's own WebView. Only the members the app calls.
 */
package com.tencent.smtt.sdk;

public class WebHistoryItem {
    private final android.webkit.WebHistoryItem item;

    WebHistoryItem(android.webkit.WebHistoryItem item) {
        this.item = item;
    }

    public String getUrl() {
        return item == null ? null : item.getUrl();
    }
}
