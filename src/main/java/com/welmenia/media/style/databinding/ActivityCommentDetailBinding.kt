/*
 * Holds typed references to the views of the comment detail layout, built by bind from the
 * layout's root. Activity.viewBinding finds the static bind by reflection, so its name and its
 * single View parameter must stay as they are.
 */
package com.welmenia.media.style.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.TitleBar

/** The views of activity_comment_detail. */
class ActivityCommentDetailBinding(
    val root: View,
    val titleBar: TitleBar,
    val stateLayout: StateLayout,
    val refreshLayout: SmartRefreshLayout,
    val ivHead: ImageView,
    val commentName: TextView,
    val commentTvTop: View,
    val tvCommentTime: TextView,
    val tvContent: TextView,
    val llLike2: LinearLayout,
    val ivLike2: ImageView,
    val tvLikeNum2: TextView,
    val tvCommentReply: TextView,
    val stateLayoutDiscuss: StateLayout,
    val recycleView: RecyclerView,
    val input: TextView
) {
    /**
     * Every id is looked up under the root and asserted with !!. A layout that lacks any one of
     * them fails at bind time with a NullPointerException, not later at first use.
     */
    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityCommentDetailBinding(
            view,
            view.findViewById<TitleBar>(R.id.title_bar)!!,
            view.findViewById<StateLayout>(R.id.state_layout)!!,
            view.findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!,
            view.findViewById<ImageView>(R.id.iv_head)!!,
            view.findViewById<TextView>(R.id.comment_name)!!,
            view.findViewById<View>(R.id.comment_tv_top)!!,
            view.findViewById<TextView>(R.id.tv_comment_time)!!,
            view.findViewById<TextView>(R.id.tv_content)!!,
            view.findViewById<LinearLayout>(R.id.ll_like2)!!,
            view.findViewById<ImageView>(R.id.iv_like2)!!,
            view.findViewById<TextView>(R.id.tv_like_num2)!!,
            view.findViewById<TextView>(R.id.tv_comment_reply)!!,
            view.findViewById<StateLayout>(R.id.state_layout_discuss)!!,
            view.findViewById<RecyclerView>(R.id.recycle_view)!!,
            view.findViewById<TextView>(R.id.input)!!
        )
    }
}
