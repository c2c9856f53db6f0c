/*
 * Setters here accept only the app's Default client types. The lifecycle hook means callers need
 * not destroy the view themselves.
 */
package com.welmenia.media.style.webview

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.smtt.sdk.WebView
import com.welmenia.media.style.webview.client.DefaultWebChromeClient
import com.welmenia.media.style.webview.client.DefaultWebViewClient

/**
 * The web containers' X5 web view: it is destroyed with its owner, and takes script objects that
 * pages call by their class names.
 */
class TbsWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    fun setLifecycleOwner(owner: LifecycleOwner) {
        // The view is destroyed on the owner's ON_DESTROY. If two owners are set, it is destroyed
        // when the first of them ends.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) destroy()
        })
    }

    fun setBaseWebViewClient(client: DefaultWebViewClient) {
        setWebViewClient(client)
    }

    fun setBaseWebChromeClient(client: DefaultWebChromeClient) {
        setWebChromeClient(client)
    }

    fun addJsApi(api: Any) {
        // Exposed to page scripts under the object's simple class name, so a page reaches an
        // UploadImageJsApi as window.UploadImageJsApi.
        addJavascriptInterface(api, api.javaClass.simpleName)
    }
}
