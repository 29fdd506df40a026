/*
 * Holds the VIP step path that GetVipStepRequest passes to RouteRequest.
 */
package com.zaldanor.android.core.route.utils

object UrlUtils {
    const val URL_GET_VIP_STEP = "utils/get_vip_step"
}
