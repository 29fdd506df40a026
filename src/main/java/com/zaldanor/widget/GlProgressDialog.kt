/*
 * Builds a progress dialog in code: a vertical, centred LinearLayout holding a ProgressBar and,
 * when there is a message, a white TextView beneath it. The window background is made transparent
 * so only the spinner and text are drawn.
 */
package com.zaldanor.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * A modal spinner, optionally with a message under it.
 */
object GlProgressDialog {

    /** Builds, shows and returns the dialog; dismiss it when the work is done. */
    fun show(context: Context, cancelable: Boolean, message: CharSequence? = null): Dialog {
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(ProgressBar(context))
            // A null or empty message adds no text view, leaving the spinner alone.
            if (!message.isNullOrEmpty()) {
                addView(TextView(context).apply {
                    text = message
                    setTextColor(Color.WHITE)
                })
            }
        }
        val dialog = Dialog(context)
        dialog.setContentView(content)
        // The window can be null, in which case the default background stays.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // One flag drives both the back button and touches outside, so they cannot be set apart
        // here.
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        // Shown before it is returned, so the caller holds a visible dialog and must dismiss it.
        dialog.show()
        return dialog
    }
}
