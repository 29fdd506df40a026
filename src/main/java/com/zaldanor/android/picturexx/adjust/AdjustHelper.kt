/*
 * Sends one fixed event, save_export, by posting a SendTrackEventRequest each time
 * sendSaveAndExportEvent is called.
 */
package com.zaldanor.android.picturexx.adjust

import com.zaldanor.android.core.route.adjust.SendTrackEventRequest

object AdjustHelper {
    private const val SAVE_AND_EXPORT_EVENT = "save_export"

    fun sendSaveAndExportEvent() {
        SendTrackEventRequest(SAVE_AND_EXPORT_EVENT).post()
    }
}
