/*
 * Answers the get-Adjust-id route with the device id from the Adjust SDK.
 */
package com.zaldanor.android.adjust.handler

import com.adjust.sdk.Adjust
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.adjust.GetAdjustIdRequest
import com.zaldanor.android.core.route.adjust.UrlAdjust

class GetAdjustIdHandler : RouteHandler<String> {
    override fun getUrl(): String = UrlAdjust.URL_ADJUST_GET_ADJUST_ID

    override fun execute(request: RouteRequest<String>): String {
        // Any other request type, or an id that Adjust has not yet assigned, yields an empty
        // string instead of null.
        if (request is GetAdjustIdRequest) {
            return Adjust.getAdid() ?: ""
        }
        return ""
    }
}
