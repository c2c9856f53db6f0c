/*
 * Stand-in for the Tencent X5 web SDK (com.tencent.smtt), which no registry here serves. It
 * hands on to Android's own WebView. Only the members the app calls.
 */
package com.tencent.smtt.sdk;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void removeAllCookies(ValueCallback<Boolean> callback) {
        android.webkit.CookieManager.getInstance().removeAllCookies(callback);
    }
}
