package com.welmenia.media.style.webview.jsbridge

import android.app.Activity
import android.widget.ImageView
import androidx.lifecycle.LifecycleObserver
import com.tencent.smtt.sdk.WebView

/** The script objects of a container's page, with the page's placeholder image. */
class JsApiCollection(val activity: Activity, val webView: WebView, val placeholderImage: ImageView)

/** The page's image upload object; it follows the screen's lifecycle. */
class UploadImageJsApi(val activity: Activity) : LifecycleObserver

/** The page's QR code scan object; it follows the screen's lifecycle. */
class QRCodeScanJsApi(val activity: Activity) : LifecycleObserver

/** The page's template object. */
class TemplateJsApi
