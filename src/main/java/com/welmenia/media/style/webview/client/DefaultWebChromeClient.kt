package com.welmenia.media.style.webview.client

import android.app.Activity
import com.tencent.smtt.sdk.WebChromeClient

/** The web containers' chrome client, which each container fills in. */
open class DefaultWebChromeClient(val activity: Activity) : WebChromeClient()
