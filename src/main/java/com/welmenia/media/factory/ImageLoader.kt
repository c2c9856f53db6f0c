/*
 * Wraps Glide so screens load remote images through one shared ImageLoader, returned by
 * imageLoaderOf.
 */
package com.welmenia.media.factory

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads images into views. */
class ImageLoader {
    /** Loads a URL ("//host/..." gets https), showing placeholder meanwhile and error on failure. */
    fun loadImage(view: ImageView, url: String?, placeholder: Int, error: Int) {
        val full = if (url != null && url.startsWith("//")) "https:$url" else url
        Glide.with(view).load(full).placeholder(placeholder).error(error).into(view)
    }
}

private val imageLoader = ImageLoader()

/** The app's image loader, on Glide. */
fun imageLoaderOf(): ImageLoader = imageLoader
