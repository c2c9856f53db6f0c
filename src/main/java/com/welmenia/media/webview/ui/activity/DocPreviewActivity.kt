/*
 * Downloads the document at mJumpUrl into a private documents directory and shows it in a PDF view
 * under a titled bar. mJumpUrl and mTitle must be set before onCreate. A null or empty URL shows a
 * toast and returns, leaving only the title bar. The progress indicator shows while the download
 * runs and hides on either completion or error. onDestroy recycles the PDF view.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.utils.download.download
import com.welmenia.media.utils.download.dir.PrivateDocumentsFileDir
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityDocBinding

class DocPreviewActivity : BaseActivity(
    R.layout.webview_activity_doc
) {
    private val binding: WebviewActivityDocBinding by viewBinding()

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setTitle(mTitle.getTitleCompat())
        if (mJumpUrl.isNullOrEmpty()) {
            "文件不存在".toast()
            return
        }
        binding.progress.visibility = View.VISIBLE
        lifecycleScope.download(
            mJumpUrl ?: "",
            PrivateDocumentsFileDir
        ) {
            onComplete {
                binding.progress.visibility = View.GONE
                binding.pdfView.fromFile(it).load()
            }
            onError {
                binding.progress.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pdfView.recycle()
    }
}
