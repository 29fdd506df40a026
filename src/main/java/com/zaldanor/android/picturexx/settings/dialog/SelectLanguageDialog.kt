/*
 * Builds a single-choice dialog from languageTags each time show is called, preselecting the
 * language LocaleManager reports. A tap logs the choice, hands the tag to the listener set
 * beforehand, and closes the dialog.
 */
package com.zaldanor.android.picturexx.settings.dialog

import androidx.fragment.app.FragmentActivity
import com.zaldanor.android.picturexx.settings.logevents.SettingsLogEvents
import com.zaldanor.android.ui.base.LocaleManager
import com.zaldanor.base.presenter.ILogEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

/**
 * Lists the app's languages, each in its own name; the listener gets the chosen language tag.
 */
class SelectLanguageDialog : ILogEvent {

    /** The languages the app keeps content for (LanguageCode). */
    private val languageTags = arrayOf("en", "zh-TW", "ja", "ko")

    /**
     * Null until setListener is called; a choice made then is only logged.
     */
    private var listener: ((String) -> Unit)? = null

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun show(activity: FragmentActivity?) {
        // A null activity shows nothing.
        activity ?: return
        val names = languageTags.map {
            val locale = Locale.forLanguageTag(it)
            locale.getDisplayName(locale)
        }.toTypedArray()
        // Gives -1 when the current language is not one of the tags, for example "fr", and then no
        // item starts checked.
        val checked = languageTags.indexOf(LocaleManager.getInstance().language)
        MaterialAlertDialogBuilder(activity)
            .setSingleChoiceItems(names, checked) { dialog, which ->
                logEvent(SettingsLogEvents.Set_Language_Choose)
                // which indexes names, built in languageTags order, so the same index gives the
                // tag.
                listener?.invoke(languageTags[which])
                dialog.dismiss()
            }
            .show()
    }
}
