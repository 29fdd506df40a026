/*
 * Route urls of the Adjust handlers; a request reaches a handler only if both use the same string.
 */
package com.zaldanor.android.core.route.adjust

object UrlAdjust {
    const val URL_ADJUST_GET_ADJUST_ID = "adjust/get_adjust_id"
    const val URL_ENABLE_ADJUST_DATA_COLLECTION = "adjust/enable_data_collection"
    const val URL_SEND_TRACK_EVENT = "adjust/send_track_event"
}
