/*
 * Sends an analytics event as a LogEventRequest outside debug mode, and only writes it to the
 * debug log in debug mode.
 */
package com.component.LogEvents

import android.os.Bundle
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.utils.stability.LogUtils

fun engineLogEvent(event: String, bd: Bundle? = null) {

    if (!AppContext.isDebugMode()) {
        LogEventRequest(event, bd).post()
    } else {
        LogUtils.d("logEvent", "$event($bd)")
    }
}
