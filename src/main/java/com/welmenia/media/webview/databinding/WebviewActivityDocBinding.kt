/*
 * Holds the title bar, the progress view and the PDF view of the doc screen's layout, each found
 * by id on the given root.
 */
package com.welmenia.media.webview.databinding

import android.view.View
import com.github.barteksc.pdfviewer.PDFView
import com.welmenia.media.style.widget.TitleBar
import com.welmenia.media.webview.R

/** The views of webview_activity_doc. */
class WebviewActivityDocBinding(
    val root: View,
    val titleBar: TitleBar,
    val progress: View,
    val pdfView: PDFView
) {
    /**
     * A missing id makes bind throw at once instead of leaving a null field.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = WebviewActivityDocBinding(
            view, view.findViewById<TitleBar>(R.id.title_bar)!!, view.findViewById<View>(R.id.progress)!!,
            view.findViewById<PDFView>(R.id.pdf_view)!!
        )
    }
}
