/*
 * Shows a share prompt as a Material alert dialog built from an inflated share layout, with a
 * transparent background and horizontal insets, and records in persisted data that it was shown.
 * The close icon only dismisses the dialog. The tell-friends text starts the app share flow
 * through ShareUtil and then dismisses. Both click handlers need the dialog returned by show(), so
 * they are attached after it is shown.
 */
package com.zaldanor.android.picturexx.view.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogShareAppBinding
import com.zaldanor.android.picturexx.utils.increase
import com.zaldanor.base.share.ShareUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object ShareDialog {

    fun open(context: Context) {
        val binding = DialogShareAppBinding.inflate(LayoutInflater.from(context))
        val alertDialogBuilder = MaterialAlertDialogBuilder(context)
        alertDialogBuilder.setCancelable(true)
        // A transparent fill hides the builder's default dialog surface, so only the inflated
        // layout's own drawing appears.
        alertDialogBuilder.setBackground(
            ColorDrawable(
                context.resources.getColor(R.color.transparent)
            )
        )
        alertDialogBuilder.setBackgroundInsetStart(context.resources.getDimensionPixelSize(R.dimen.x24))
        alertDialogBuilder.setBackgroundInsetEnd(context.resources.getDimensionPixelSize(R.dimen.x24))
        alertDialogBuilder.setView(binding.root)
        // show() builds and displays the dialog in one call and returns it for the click handlers
        // below to dismiss.
        val dialog = alertDialogBuilder.show()
        // This runs each time open is called, before and whatever the user taps.
        PersistData.increase("key_has_show_share", 1)
        binding.run {
            ivClose.setSingleClickListener {
                dialog.dismiss()
            }

            tvTellFriends.setSingleClickListener {
                // The share is started from the caller's context, not the dialog's, and dismissal
                // happens only after it.
                ShareUtil.shareAPP(context)
                dialog.dismiss()
            }

        }
    }
}
