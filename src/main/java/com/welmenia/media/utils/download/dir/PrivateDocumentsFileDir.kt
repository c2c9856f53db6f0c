/*
 * Builds the documents folder under the application's filesDir again on every read of dir, and
 * calls mkdirs each time so the folder exists before anything writes into it.
 */
package com.welmenia.media.utils.download.dir

import com.pelnelix.ventures.TMApplication
import java.io.File

/** The app's private documents folder. */
object PrivateDocumentsFileDir {
    val dir: File
        get() = File(TMApplication.getInstance().filesDir, "documents").apply { mkdirs() }
}
