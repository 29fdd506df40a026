/*
 * Route requests for the tracking handlers: a named event with an optional parameter bundle, an
 * exception line, and a data-collection message whose two ids are optional.
 */
package com.zaldanor.android.core.route.analysis

import android.os.Bundle
import com.zaldanor.android.core.route.RouteRequest

class LogEventRequest @JvmOverloads constructor(val eventName: String, val bundle: Bundle? = null) :
    RouteRequest<Boolean>(UrlTracking.URL_LOG_EVENT)

class LogExceptionRequest(val line: String) : RouteRequest<Boolean>(UrlTracking.URL_LOG_EXCEPTION)

class DataCollectMessageRequest @JvmOverloads constructor(
    val appsFlyerId: String? = null,
    val advertisingId: String? = null
) : RouteRequest<Boolean>(UrlTracking.URL_DATA_COLLECT_MESSAGE)
