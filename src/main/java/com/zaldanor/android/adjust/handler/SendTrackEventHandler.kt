/*
 * Route handler that passes a SendTrackEventRequest's event token to the Adjust SDK as a tracked
 * event.
 */
package com.zaldanor.android.adjust.handler

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.adjust.SendTrackEventRequest
import com.zaldanor.android.core.route.adjust.UrlAdjust

/**
 * Tracks the request's event token with Adjust.
 */
class SendTrackEventHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlAdjust.URL_SEND_TRACK_EVENT

    /**
     * Overriding post means Router.onResponse is never called, so a caller's post callback is not
     * invoked.
     */
    override fun post(request: RouteRequest<Boolean>) {
        // Requests of any other class on this url are ignored.
        if (request is SendTrackEventRequest) {
            Adjust.trackEvent(AdjustEvent(request.eventToken))
        }
    }
}
