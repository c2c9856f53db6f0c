/*
 * A FrameLayout built entirely in code: a back icon, a centred one-line title and a right-hand
 * text action, each placed by gravity in the frame. Callers use the three child views directly to
 * change text, icons or clicks.
 */
package com.welmenia.media.style.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.pelnelix.ventures.R
import com.pelnelix.ventures.tools.TMDensity

/**
 * A light title bar: back on the left, the title in the middle and a text action on the right.
 */
class TitleBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val backView = ImageView(context)
    val titleView = TextView(context)
    val rightView = TextView(context)

    init {
        setBackgroundColor(Color.WHITE)
        // 12 dp, converted to pixels by TMDensity, pads the back icon on every side and the action
        // on its left and right.
        val side = TMDensity.dipToPx(context, 12)
        backView.setImageResource(R.drawable.ic_title_back)
        backView.setColorFilter(Color.DKGRAY)
        backView.setPadding(side, side, side, side)
        // Back only works with an Activity context. A wrapped context, such as a
        // ContextThemeWrapper, fails the cast, and the click does nothing.
        backView.setOnClickListener { (context as? Activity)?.onBackPressed() }
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START))
        titleView.textSize = 17f
        titleView.setTextColor(Color.BLACK)
        titleView.setSingleLine()
        titleView.ellipsize = TextUtils.TruncateAt.END
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            // Equal 64 dp margins keep the centred title clear of the back icon and the action. A
            // long title is ellipsised inside them.
            leftMargin = TMDensity.dipToPx(context, 64)
            rightMargin = leftMargin
        })
        rightView.gravity = Gravity.CENTER
        rightView.setPadding(side, 0, side, 0)
        addView(rightView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END))
    }

    fun setTitle(title: String) {
        titleView.text = title
    }
}
