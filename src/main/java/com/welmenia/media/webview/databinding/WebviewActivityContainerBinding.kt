/*
 * Holds the four child views of the container screen's layout, looked up once by id so that
 * callers reach them as typed properties.
 */
package com.welmenia.media.webview.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.welmenia.media.style.webview.TbsWebView
import com.welmenia.media.style.widget.TitleBar
import com.welmenia.media.webview.R

/** The views of webview_activity_container. */
class WebviewActivityContainerBinding(
    val root: View,
    val titleBar: TitleBar,
    val progressBar: ProgressBar,
    val webView: TbsWebView,
    val placeholderImage: ImageView
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = WebviewActivityContainerBinding(
            view, view.findViewById<TitleBar>(R.id.title_bar)!!, view.findViewById<ProgressBar>(R.id.progress_bar)!!,
            view.findViewById<TbsWebView>(R.id.web_view)!!, view.findViewById<ImageView>(R.id.placeholder_image)!!
        )
    }
}
