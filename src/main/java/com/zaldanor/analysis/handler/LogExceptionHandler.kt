/*
 * Route handler for the exception URL: a LogExceptionRequest is queued under EVENT_EXCEPTION, with
 * its line as the only parameter, and BackgroundHandler.post is then called. Requests of any other
 * type are ignored.
 */
package com.zaldanor.analysis.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.analysis.LogExceptionRequest
import com.zaldanor.android.core.route.analysis.UrlTracking

/**
 * Sends a reported crash line as an "app_exception" event.
 */
class LogExceptionHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlTracking.URL_LOG_EXCEPTION

    override fun post(request: RouteRequest<Boolean>) {
        if (request is LogExceptionRequest) {
            UploadEventService.addEvent(UploadEventService.EVENT_EXCEPTION, mapOf("line" to request.line))
            BackgroundHandler.post()
        }
    }
}
