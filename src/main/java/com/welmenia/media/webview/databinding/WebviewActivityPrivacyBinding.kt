/*
 * Binds the privacy screen's layout, whose page sits in a platform WebView rather than the
 * TbsWebView of the container layout.
 */
package com.welmenia.media.webview.databinding

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.welmenia.media.style.widget.TitleBar
import com.welmenia.media.webview.R

/** The views of webview_activity_privacy. */
class WebviewActivityPrivacyBinding(
    val root: View,
    val titleBar: TitleBar,
    val progressBar: ProgressBar,
    val webView: WebView
) {
    /**
     * Every lookup is forced non-null, so bind fails at once on a layout without one of these ids.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = WebviewActivityPrivacyBinding(
            view, view.findViewById<TitleBar>(R.id.title_bar)!!, view.findViewById<ProgressBar>(R.id.progress_bar)!!,
            view.findViewById<WebView>(R.id.web_view)!!
        )
    }
}
