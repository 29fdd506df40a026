/*
 * Route requests for the Adjust handlers, each bound to its UrlAdjust url; SendTrackEventHandler
 * checks the request class before reading eventToken.
 */
package com.zaldanor.android.core.route.adjust

import com.zaldanor.android.core.route.RouteRequest

class GetAdjustIdRequest : RouteRequest<String>(UrlAdjust.URL_ADJUST_GET_ADJUST_ID)

class EnableAdjustDataCollectionRequest(val enable: Boolean) :
    RouteRequest<Boolean>(UrlAdjust.URL_ENABLE_ADJUST_DATA_COLLECTION)

class SendTrackEventRequest(val eventToken: String) :
    RouteRequest<Boolean>(UrlAdjust.URL_SEND_TRACK_EVENT)
