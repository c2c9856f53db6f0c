/*
 * Stand-in for the Tencent X5 web SDK (com.tencent.smtt), which no registry here serves. It
 * hands on to Android's own WebView. Only the members the app calls.
 */
package com.tencent.smtt.sdk;

public class WebBackForwardList {
    private final android.webkit.WebBackForwardList list;

    WebBackForwardList(android.webkit.WebBackForwardList list) {
        this.list = list;
    }

    public WebHistoryItem getCurrentItem() {
        // Android's list gives null when there is no current item, but this still gives an item,
        // whose getUrl() is then null.
        return new WebHistoryItem(list.getCurrentItem());
    }

    public int getCurrentIndex() {
        return list.getCurrentIndex();
    }

    public WebHistoryItem getItemAtIndex(int index) {
        return new WebHistoryItem(list.getItemAtIndex(index));
    }
}
