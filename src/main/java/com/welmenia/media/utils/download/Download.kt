/*
 * Fetches a URL with OkHttp on the IO dispatcher, saves the body into the given folder, and passes
 * the saved file or the error to handlers that the caller's block sets. The block runs on a new
 * DownloadCallback before the coroutine starts, so the handlers are fixed at launch. runCatching
 * turns any exception, including the non-success status thrown below, into a failure, and the
 * result returns to the scope's own dispatcher before either handler runs.
 */
package com.welmenia.media.utils.download

import androidx.lifecycle.LifecycleCoroutineScope
import com.welmenia.media.utils.download.dir.PrivateDocumentsFileDir
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** What to do when a download is done or fails. */
class DownloadCallback {
    internal var complete: (File) -> Unit = {}
    internal var error: (Throwable) -> Unit = {}

    fun onComplete(block: (File) -> Unit) {
        complete = block
    }

    fun onError(block: (Throwable) -> Unit) {
        error = block
    }
}

/**
 * Downloads the URL into the folder, under the URL's last path segment, then calls back on the main
 * thread.
 */
fun LifecycleCoroutineScope.download(url: String, folder: PrivateDocumentsFileDir, block: DownloadCallback.() -> Unit) {
    val callback = DownloadCallback().apply(block)
    launch {
        val result = withContext(Dispatchers.IO) {
            runCatching {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw IOException("HTTP " + response.code())
                    // For example, .../files/report.pdf?v=2 gives report.pdf, while a URL ending
                    // in a slash gives an empty name and is saved as document.
                    val file = File(folder.dir, url.substringAfterLast('/').substringBefore('?').ifEmpty { "document" })
                    file.outputStream().use { response.body()!!.byteStream().copyTo(it) }
                    file
                }
            }
        }
        result.onSuccess(callback.complete).onFailure(callback.error)
    }
}
