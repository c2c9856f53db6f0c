/*
 * Shows a bottom-anchored dialog with a text field and posts its text as a reply through StyleApi.
 * Each call builds a new Dialog. It stays open on empty input or a failed request, where
 * enqueueAnswer shows the error toast, and closes only after a 200 answer.
 */
package com.welmenia.media.style.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.JsonObject
import com.pelnelix.ventures.widget.toast.TMToast
import com.welmenia.media.style.R
import com.welmenia.media.style.api.StyleApi
import com.welmenia.media.style.api.enqueueAnswer

/** A text field at the bottom of the screen that sends a reply to a comment. */
object BottomInputDialog {

    /**
     * Opens the field for a reply to commentId (by userId, saying content) under parentId; a sent
     * reply closes it and runs onSuccess.
     */
    fun reply(
        activity: Activity, contentId: String, content: String, contentType: Int, parentId: String,
        commentId: String, userId: String, onSuccess: () -> Unit
    ) {
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_bottom_input)
        // Gravity and full width are set on the window after setContentView, so the dialog runs
        // along the bottom edge across the whole screen.
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val input = dialog.findViewById<EditText>(R.id.et_reply)!!
        input.hint = activity.getString(R.string.txt_reply_to, content)
        dialog.findViewById<android.view.View>(R.id.btn_send_reply)!!.setOnClickListener {
            // The text is trimmed first, so input of only spaces counts as empty and nothing is
            // sent.
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                TMToast.show(activity.getString(R.string.txt_reply_empty))
                return@setOnClickListener
            }
            // userId is sent as reply_user_id and the typed text as content. The content parameter
            // only fills the hint.
            val body = JsonObject().apply {
                addProperty("content_id", contentId)
                addProperty("content_type", contentType)
                addProperty("parent_id", parentId)
                addProperty("comment_id", commentId)
                addProperty("reply_user_id", userId)
                addProperty("content", text)
            }
            StyleApi.service.reply(body).enqueueAnswer(activity) {
                dialog.dismiss()
                onSuccess()
            }
        }
        dialog.show()
    }
}
