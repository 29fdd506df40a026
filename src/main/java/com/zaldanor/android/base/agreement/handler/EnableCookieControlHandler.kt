/*
 * Route handler that stores the enable flag of an EnableCookieControlRequest in PersistData and
 * answers with that same value.
 */
package com.zaldanor.android.base.agreement.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.EnableCookieControlRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement
import com.zaldanor.android.core.utils.data.PersistData

/**
 * Stores the cookie-control choice under the key IsCookieControlEnabledHandler reads.
 */
class EnableCookieControlHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlAgreement.URL_ENABLE_COOKIE_CONTROL

    /**
     * Posted requests also get this result, through RouteHandler's default post.
     */
    override fun execute(request: RouteRequest<Boolean>): Boolean? {
        if (request is EnableCookieControlRequest) {
            PersistData.set("agreement_cookie_control_enabled", request.enable)
            return request.enable
        }
        // Null for any other request class on this url, whether it is executed or posted.
        return null
    }
}
