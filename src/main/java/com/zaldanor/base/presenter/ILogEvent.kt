package com.zaldanor.base.presenter

import android.os.Bundle
import com.zaldanor.android.core.route.analysis.LogEventRequest

/**
 * Anything that records analytics events: the event goes out through the tracking route.
 */
interface ILogEvent {
    fun logEvent(event: String, bundle: Bundle? = null) {
        LogEventRequest(event, bundle).post()
    }
}
