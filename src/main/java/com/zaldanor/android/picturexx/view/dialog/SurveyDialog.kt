/*
 * Shows a survey prompt dialog, reports show and close events through ILogEvent, and keeps
 * persisted counters on how the user answered. Opening the survey dismisses the prompt and opens a
 * WebViewFragment on the given URL. The close icon and the cancel text both dismiss and increase
 * the same cancel counter. The dismiss listener is set on the builder before show(), so the close
 * event is logged for every way the dialog goes away.
 */
package com.zaldanor.android.picturexx.view.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.DialogSurveyBinding
import com.zaldanor.android.picturexx.utils.increase
import com.zaldanor.android.picturexx.utils.setTodayCount
import com.zaldanor.base.fragment.WebViewFragment
import com.zaldanor.base.presenter.ILogEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object SurveyDialog : ILogEvent {

    fun open(context: Activity, surveyUrl: String) {
        val binding = DialogSurveyBinding.inflate(LayoutInflater.from(context))
        val alertDialogBuilder = MaterialAlertDialogBuilder(context)
        alertDialogBuilder.setCancelable(true)
        // Equal x50 insets at top and bottom keep the dialog away from the vertical screen edges.
        alertDialogBuilder.setBackgroundInsetBottom(context.resources.getDimensionPixelSize(R.dimen.x50))
        alertDialogBuilder.setBackgroundInsetTop(context.resources.getDimensionPixelSize(R.dimen.x50))
        alertDialogBuilder.setBackground(
            ColorDrawable(
                context.resources.getColor(R.color.transparent)
            )
        )
        alertDialogBuilder.setView(binding.root)
        // This fires for the close icon, the cancel text, opening the survey, and back or
        // outside-tap cancellation, since the dialog is cancelable.
        alertDialogBuilder.setOnDismissListener {
            logEvent("filesavesurvey_close")
        }
        val dialog = alertDialogBuilder.show()
        logEvent("filesavesurvey_show")
        // This runs on every show, before the user has chosen anything.
        PersistData.setTodayCount("key_survey_today_cancel_count")
        binding.run {
            ivClose.setSingleClickListener {
                // The close icon and the cancel text write the same key, so stored data cannot
                // tell them apart.
                PersistData.increase("key_survey_cancel_count", 1)
                dialog.dismiss()
            }

            tvOpenSurvey.setSingleClickListener {
                // This key is only increased when the user opens the survey, not when the prompt
                // is merely shown.
                PersistData.increase("key_has_show_survey", 1)
                // Dismissing first also logs the close event before the web page opens.
                dialog.dismiss()
                WebViewFragment.open(
                    context,
                    surveyUrl,
                    "",
                    "filesavesurvey_webview",
                    null,
                    false
                )
            }

            tvCancelSurvey.setSingleClickListener {
                PersistData.increase("key_survey_cancel_count", 1)
                dialog.dismiss()
            }
        }
    }

}
