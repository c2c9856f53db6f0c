/*
 * Builds the whole view in code as one TbsWebView with no layout inflated, then configures it and
 * starts loading the page before returning it.
 */
package com.welmenia.media.webview.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.TbsWebView

/** A column page: its mJumpUrl argument in the containers' web view. */
class ColumnFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TbsWebView(inflater.context, null).apply {
            // The web view gets the fragment's view lifecycle, not the fragment itself, matching
            // the view it is.
            setLifecycleOwner(viewLifecycleOwner)
            TbsManager.applySettings(this)
            // With no arguments or no mJumpUrl key, about:blank is loaded, so the view never gets
            // a null URL.
            loadUrl(arguments?.getString("mJumpUrl") ?: "about:blank")
        }
}
