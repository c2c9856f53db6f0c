/*
 * Shared settings for the containers' X5 web views, applied to one view at a time.
 */
package com.welmenia.media.style.webview

import com.tencent.smtt.sdk.WebView

object TbsManager {

    /** Scripts and DOM storage on. */
    fun applySettings(webView: WebView) {
        webView.settings.setJavaScriptEnabled(true)
        webView.settings.setDomStorageEnabled(true)
    }

    /** Appends the app's mark to the user agent. */
    fun addUserAgentString(webView: WebView, userAgent: String) {
        // Each call appends the mark again, so calling it twice repeats the mark.
        webView.settings.setUserAgentString(webView.settings.userAgentString + " " + userAgent)
    }
}
