/*
 * Shows a cancelable Material alert dialog with a title, a message and two buttons, whose labels
 * default to the app's yes and no strings. Each button runs its optional callback when tapped. No
 * cancel listener is set, so closing the dialog with back or an outside tap runs neither callback.
 */
package com.zaldanor.android.picturexx.process.util

import android.content.Context
import com.zaldanor.android.picturexx.business.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DialogUtils {

    fun showAlertDialog(
        context: Context,
        title: String = "",
        message: String = "",
        positiveText: String = context.getString(R.string.text_yes),
        negativeText: String = context.getString(R.string.text_no),
        positiveListener: (() -> Unit)? = null,
        negativeListener: (() -> Unit)? = null
    ) {
        MaterialAlertDialogBuilder(context).apply {
            setCancelable(true)
            setTitle(title)
            setMessage(message)
            setPositiveButton(positiveText) { _, _ ->
                positiveListener?.invoke()
            }
            setNegativeButton(negativeText) { _, _ ->
                negativeListener?.invoke()
            }
        }.show()
    }
}
