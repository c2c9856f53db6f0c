/*
 * Stand-in for drake's StateLayout (com.drake.statelayout), which no registry here serves. Only the
 * members the app calls.
 */
package com.drake.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows its content, or a loading, empty or error view in its place. Showing loading runs the
 * refresh block; a tap on the error view shows loading again.
 */
class StateLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val loadingView = ProgressBar(context)
    private val emptyView = TextView(context).apply { text = "暂无内容"; gravity = Gravity.CENTER }
    private val errorView = TextView(context).apply { text = "加载失败，点击重试"; gravity = Gravity.CENTER }
    private var refresh: (StateLayout, Any?) -> Unit = { _, _ -> }

    init {
        errorView.setOnClickListener { showLoading() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        showContent()
    }

    /** The block that loads the content: shown loading runs it. */
    fun onRefresh(block: (StateLayout, Any?) -> Unit): StateLayout {
        refresh = block
        return this
    }

    fun showLoading(tag: Any? = null) {
        show(loadingView)
        refresh(this, tag)
    }

    fun showContent() = show(null)

    fun showEmpty() = show(emptyView)

    fun showError() = show(errorView)

    private fun show(state: View?) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val isState = child === loadingView || child === emptyView || child === errorView
            child.visibility = if (child === state || (state == null && !isState)) View.VISIBLE else View.GONE
        }
    }
}
