package com.welmenia.media.style.webview.client

import android.app.Activity
import com.tencent.smtt.sdk.WebViewClient

/** The web containers' page client: pages load in the container itself. */
open class DefaultWebViewClient(val activity: Activity) : WebViewClient()
