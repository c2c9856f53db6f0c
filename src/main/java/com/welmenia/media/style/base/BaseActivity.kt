/*
 * Base for screens whose layout is passed to the constructor and set as content by
 * AppCompatActivity. It adds helpers for a white title bar and for page titles.
 */
package com.welmenia.media.style.base

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.welmenia.media.style.widget.TitleBar

/**
 * Base of the Kotlin screens: the layout is set as the content when the screen is created.
 */
open class BaseActivity(@LayoutRes layoutRes: Int) : AppCompatActivity(layoutRes) {

    /** Shows the title bar under a light status bar with dark icons. */
    fun showTitleBarLightCompat(titleBar: TitleBar) {
        titleBar.visibility = View.VISIBLE
        window.statusBarColor = Color.WHITE
        // ORs the flag into the current ones, so dark icons are added without undoing flags set
        // earlier, such as a layout-fullscreen setup.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Shows a title, as getTitleCompat gives it. */
    fun TextView.setTitleCompat(title: String) {
        text = title.getTitleCompat()
    }

    /** A page title fit to show: blank for none, or for a title that is only the page's address. */
    fun String?.getTitleCompat(): String =
        if (isNullOrBlank() || startsWith("http://") || startsWith("https://") || startsWith("about:")) "" else this
}
