/*
 * Answers the billing device-id route with the device id from PersistData, the same value
 * DataCollectMessageHandler sends as deviceToken.
 */
package com.zaldanor.base.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.billing.UrlBilling
import com.zaldanor.android.core.utils.data.PersistData

class GetDeviceIdHandler : RouteHandler<String> {
    override fun execute(request: RouteRequest<String>): String {
        return PersistData.getDeviceId()
    }

    override fun getUrl(): String = UrlBilling.URL_GET_DEVICE_ID
}
