/*
 * Kotlin helpers for screens and views: reflective view binding, click throttling, resource
 * lookups through the TMApplication instance, immersive full screen and short toasts.
 */
package com.welmenia.media.extensions

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.pelnelix.ventures.TMApplication

/**
 * The binding of the screen's content view, made through the binding class's static bind(View)
 * when first used.
 */
inline fun <reified T : Any> Activity.viewBinding(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
    // The first child of android.R.id.content is the view given to setContentView, so the lazy
    // value must first be read after the content is set.
    val content = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    // Calls T's static bind(View) by reflection. A T without such a method throws
    // NoSuchMethodException on first use.
    T::class.java.getMethod("bind", View::class.java).invoke(null, content) as T
}

/** A click listener that takes one click a second. */
fun View.throttleClick(block: () -> Unit) {
    // Each listener keeps its own last time, so every view throttles separately. For example,
    // clicks at 5000 and 5600 ms run the block once, and a click at 6000 ms runs it again.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= 1000) {
            last = now
            block()
        }
    }
}

/** The colour of a colour resource. */
fun Int.toColorInt(): Int = ContextCompat.getColor(TMApplication.getInstance(), this)

/** The colour of a colour resource, in call form. */
@JvmName("colorIntOf")
fun toColorInt(colorRes: Int): Int = colorRes.toColorInt()

/** The text of a string resource. */
fun toText(stringRes: Int): String = TMApplication.getInstance().getString(stringRes)

/** The drawable of a drawable resource. */
fun Int.toDrawable(): Drawable = ContextCompat.getDrawable(TMApplication.getInstance(), this)!!

/** Lays the view over the whole screen, with the system bars hidden. */
fun Activity.fullScreen(view: View) {
    @Suppress("DEPRECATION")
    view.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
}

fun String.toast() {
    Toast.makeText(TMApplication.getInstance(), this, Toast.LENGTH_SHORT).show()
}
