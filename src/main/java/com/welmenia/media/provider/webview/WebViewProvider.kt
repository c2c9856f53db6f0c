/*
 * Wraps route navigation for the web view screens. Each start function builds a request for its
 * fixed route path and lets the caller's block configure the Navigator. It then navigates, except
 * for the column route, which creates and returns a fragment instead.
 */
package com.welmenia.media.provider.webview

import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.therouter.router.Navigator

const val ROUTER_CONTAINER_COMMON = "/webview/container"
const val ROUTER_CONTAINER_COLUMN = "/webview/column"
const val ROUTER_CONTAINER_DOC_PREVIEW = "/webview/docpreview"
const val ROUTER_PRIVACY = "/webview/privacy"


fun startH5Activity(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_CONTAINER_COMMON)
        .apply(block)
        .navigation()
}

fun startPrivacy(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_PRIVACY)
        .apply(block)
        .navigation()
}

/**
 * The non-null assertion throws when the route yields no fragment.
 */
fun startH5ColumnFragment(block: Navigator.() -> Unit): Fragment {
    return TheRouter.build(ROUTER_CONTAINER_COLUMN)
        .apply(block)
        .createFragment<Fragment>()!!
}

fun startDocPreview(block: Navigator.() -> Unit) {
    TheRouter.build(ROUTER_CONTAINER_DOC_PREVIEW)
        .apply(block)
        .navigation()
}
