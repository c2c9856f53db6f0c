/*
 * Helpers for web content: a check for document links, and builders of javascript: URLs that
 * either report the page height to the host or strip video autoplay.
 */
package com.welmenia.media.style.extensions

import android.net.Uri

/**
 * 判断某个链接是否指向一个文档文件（pdf,docx,xlsx,pptx 其中一种）
 */
fun String.isDocIgnoreCase(): Boolean =
    runCatching {
        // Any failure ends in false, including last() on a URL with no path segments. A path
        // ending in Report.PDF gives true, because the suffix match ignores case.
        Uri.parse(this).pathSegments
            .last()
            .substringBefore("?").run {
                endsWith(".pdf", true)
                        || endsWith(".docx", true)
                        || endsWith(".pptx", true)
                        || endsWith(".xlsx", true)
            }
    }.getOrDefault(false)

const val INTERFACE_NAME_RESIZE = "App"


/**
 * Builds javascript:App.resize(height of the html element), so the host must register a JavaScript
 * interface under INTERFACE_NAME_RESIZE for the call to reach it.
 */
fun getBodyHeight(): String {
    val query = "document.querySelector('html')"
    val rect = "$query.getBoundingClientRect().height"
    return String.format("javascript:%s.resize($rect)", INTERFACE_NAME_RESIZE)
}

// javascript方法
fun removeAutoplayAttr(): String {
    return "javascript: var video = document.getElementsByTagName('video');for(var i=0;i<video.length;i++){video[i].removeAttribute('autoplay');}"
}
