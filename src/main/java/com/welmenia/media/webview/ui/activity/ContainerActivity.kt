/*
 * Shows the page at mJumpUrl in an X5 WebView under a title bar with a close button and a load
 * progress bar, so mJumpUrl and mJumpTitle must be set before onCreate runs. onCreate sets up the
 * title bar, then initView prepares the progress bar and initWebView attaches the clients and JS
 * APIs before loading the URL. The chrome client sends title and progress to the views. It passes
 * file-chooser requests to mPickerLauncher through the shared mFilePathCallback, and puts
 * full-screen video into a window layer kept in mFullScreenLayer, which onResume and onDestroy
 * also use.
 */
package com.welmenia.media.webview.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import com.welmenia.media.extensions.fullScreen
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.DefaultWebChromeClient
import com.welmenia.media.style.webview.client.DefaultWebViewClient
import com.welmenia.media.style.webview.jsbridge.JsApiCollection
import com.welmenia.media.style.webview.jsbridge.QRCodeScanJsApi
import com.welmenia.media.style.webview.jsbridge.TemplateJsApi
import com.welmenia.media.style.webview.jsbridge.UploadImageJsApi
import com.welmenia.media.webview.R
import com.welmenia.media.webview.databinding.WebviewActivityContainerBinding
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import me.jessyan.autosize.internal.CancelAdapt

@PageTypeWhitelist
@PageWhitelist
class ContainerActivity : BaseActivity(
    R.layout.webview_activity_container
), CancelAdapt {
    private val binding: WebviewActivityContainerBinding by viewBinding()
    /**
     * Both JS APIs take the activity at construction and are added to the lifecycle and to the
     * WebView in initWebView.
     */
    private val mUploadImageJsApi = UploadImageJsApi(this@ContainerActivity) // 上传图片
    private val mQRCodeScanJsApi = QRCodeScanJsApi(this@ContainerActivity) // 二维码扫描

    @JvmField
    var jumpId: String? = null

    @JvmField
    var mJumpUrl: String? = null

    @JvmField
    var mJumpTitle: String? = null
    /**
     * Holds the WebView's answer callback for the latest file-chooser request and is cleared once
     * mPickerLauncher delivers.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Non-null only while a page video is in full screen, between onShowCustomView and
     * onHideCustomView or onDestroy.
     */
    var mFullScreenLayer: View? = null
    private val mX5WebChromeClient: DefaultWebChromeClient =
        object : DefaultWebChromeClient(this@ContainerActivity) {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A title set by the caller wins over the page's own, and the page title goes
                // through getTitleCompat only when mJumpTitle is null.
                binding.titleBar.setTitle(mJumpTitle ?: title.getTitleCompat())
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.progressBar.setProgress(newProgress)
                // Progress 35 shows the bar and 100 hides it, so a later load that reports less
                // than 100 shows the bar again.
                if (newProgress >= 100) {
                    binding.progressBar.setVisibility(View.GONE)
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE)
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                //拦截文件上传
                mFilePathCallback = filePathCallback
                if (fileChooserParams.acceptTypes[0] == "image/*") {
                    mPickerLauncher.launch("image/*")
                } else {
                    mPickerLauncher.launch("*/*")
                }
                // Returning true tells the WebView that the app will answer filePathCallback
                // itself.
                return true
            }

            override fun onShowCustomView(
                view: View,
                customViewCallback: IX5WebChromeClient.CustomViewCallback?
            ) {
                // The video view is added straight to the window above the activity content, then
                // switched to full screen.
                windowManager.addView(view, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION))
                fullScreen(view)
                mFullScreenLayer = view
            }

            override fun onHideCustomView() {
                windowManager.removeViewImmediate(mFullScreenLayer)
                mFullScreenLayer = null
            }
        }
    /**
     * GetMultipleContents yields the chosen URIs as a list, which is empty on cancel. It is
     * converted to the array the WebView callback expects, and the callback is dropped so it is
     * answered only once.
     */
    val mPickerLauncher =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { result ->
            mFilePathCallback?.onReceiveValue(result.toTypedArray())
            mFilePathCallback = null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        val mRightView = binding.titleBar.rightView
        mRightView.setText(R.string.close)
        mRightView.setTextColor(R.color.material_black_1000_alpha_90.toColorInt())
        // Close finishes the activity at once and skips the page history that the back key walks.
        mRightView.throttleClick { finish() }
        initView()
        initWebView()
    }

    private fun initView() {
        binding.progressBar.max = 100
        binding.progressBar.progressDrawable = R.drawable.custom_color_progressbar.toDrawable()
    }

    private fun initWebView() {
        binding.webView.setLifecycleOwner(this)
        // 初始化设置
        val client = DefaultWebViewClient(this@ContainerActivity)
        TbsManager.applySettings(binding.webView)
        binding.webView
            .setBaseWebViewClient(client)
        binding.webView.setBaseWebChromeClient(mX5WebChromeClient)
        JsApiCollection(this@ContainerActivity, binding.webView, binding.placeholderImage)
        // 图片上传
        lifecycle.addObserver(mUploadImageJsApi)
        binding.webView.addJsApi(mUploadImageJsApi)
        // 二维码扫描
        lifecycle.addObserver(mQRCodeScanJsApi)
        binding.webView.addJsApi(mQRCodeScanJsApi)
        binding.webView.addJsApi(TemplateJsApi())
        TbsManager.addUserAgentString(binding.webView, "sctv_district_2.0")
        // The URL loads last so the clients, JS APIs and user agent are all in place before the
        // first request.
        binding.webView.loadUrl(mJumpUrl)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mFullScreenLayer != null) { // 返回页面时重新设置全屏视频层
            // The layer is still attached to the window here, so only full-screen mode is applied
            // again.
            fullScreen(mFullScreenLayer!!)
        }
    }

    override fun onDestroy() {
        // A video still in full screen takes its window layer with the page.
        mFullScreenLayer?.let { windowManager.removeViewImmediate(it) }
        mFullScreenLayer = null
        super.onDestroy()
    }
}
