/*
 * Configures the platform android.webkit WebView of the privacy page and supplies its clients,
 * with the same script and storage settings as the X5 views.
 */
package com.welmenia.media.style.webview.webkit

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/** Settings of the privacy page's Android web view. */
object WebkitManager {
    /** Scripts and DOM storage on. */
    fun applySettings(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }
}

/** The privacy page's client: its pages load in the web view itself. */
class PrivacyWebViewClient : WebViewClient()

/** The privacy page's chrome client. */
class PrivacyWebChromeClient : WebChromeClient()
