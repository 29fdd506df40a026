/*
 * Route urls of the tracking handlers, used by the requests in AnalysisRequests.
 */
package com.zaldanor.android.core.route.analysis

object UrlTracking {
    const val URL_DATA_COLLECT_MESSAGE = "tracking/data_collect_message"
    const val URL_LOG_EVENT = "tracking/log_event"
    const val URL_LOG_EXCEPTION = "tracking/log_exception"
}
