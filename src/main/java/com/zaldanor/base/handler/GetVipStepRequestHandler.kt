/*
 * Reports the count stored under key_vip_open_count for the vip-step route, with 0 when nothing is
 * stored.
 */
package com.zaldanor.base.handler

import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.utils.UrlUtils
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.utils.stability.LogUtils

class GetVipStepRequestHandler: RouteHandler<Int> {
    override fun execute(request: RouteRequest<Int>): Int {
        // The cast to Number lets any stored numeric type convert to Int. A non-numeric value
        // makes the cast throw, and the handler then returns 0, logging the stack trace only in
        // debug mode.
        return try {
            (PersistData.get("key_vip_open_count", 0) as Number).toInt()
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            0
        }
    }

    override fun getUrl(): String = UrlUtils.URL_GET_VIP_STEP
}
