/*
 * Shows the page at mJumpUrl in a WebView set up through WebkitManager with the Privacy client
 * pair, under a title bar whose close button finishes the activity. Both fields must be set before
 * onCreate. A missing title shows as empty, and a missing URL loads about:blank. Back presses walk
 * the page history first.
 */
package com.welmenia.media.webview.ui.activity

import android.os.Bundle
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.webview.webkit.PrivacyWebChromeClient
import com.welmenia.media.style.webview.webkit.PrivacyWebViewClient
import com.welmenia.media.style.webview.webkit.WebkitManager
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityPrivacyBinding
import me.jessyan.autosize.internal.CancelAdapt

class PrivacyActivity : BaseActivity(
    R.layout.webview_activity_privacy
), CancelAdapt {
    private val binding: WebviewActivityPrivacyBinding by viewBinding()

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mJumpTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        binding.titleBar.setTitle(mJumpTitle ?: "")
        val mRightView = binding.titleBar.rightView
        mRightView.setText(R.string.close)
        mRightView.setTextColor(R.color.material_black_1000_alpha_90.toColorInt())
        mRightView.throttleClick { finish() }
        initView()
        initWebView()
    }

    private fun initView() {
        binding.progressBar.max = 100
        binding.progressBar.progressDrawable = R.drawable.custom_color_progressbar.toDrawable()
    }

    private fun initWebView() {
        WebkitManager.applySettings(binding.webView)
        binding.webView.setWebViewClient(PrivacyWebViewClient())
        binding.webView.setWebChromeClient(PrivacyWebChromeClient())
        // The about:blank fallback keeps loadUrl from receiving null when no URL was passed.
        binding.webView.loadUrl(mJumpUrl ?: "about:blank")
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The chrome client is detached and the history cleared before destroy, and any exception
        // from this teardown is printed rather than thrown.
        try {
            binding.webView.webChromeClient = null
            binding.webView.clearHistory()
            binding.webView.destroy()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
