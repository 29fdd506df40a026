/*
 * Route handler for the event-logging URL. A LogEventRequest's bundle is flattened into a map and
 * queued through UploadEventService.addEvent, after which BackgroundHandler.post is called;
 * requests of any other type are ignored.
 */
package com.zaldanor.analysis.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.analysis.UrlTracking

/**
 * Queues the event with its parameters and lets BackgroundHandler send a page of the queue.
 */
class LogEventHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlTracking.URL_LOG_EVENT

    override fun post(request: RouteRequest<Boolean>) {
        if (request is LogEventRequest) {
            // A null bundle gives an empty map; each key keeps the bundle's raw value, which
            // addEvent later turns into a string.
            val params = request.bundle?.let { bundle ->
                bundle.keySet().associateWith { key -> @Suppress("DEPRECATION") bundle.get(key) }
            } ?: emptyMap()
            UploadEventService.addEvent(request.eventName, params)
            BackgroundHandler.post()
        }
    }
}
