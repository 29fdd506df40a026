/*
 * Route handler that reports the cookie-control flag saved in PersistData.
 */
package com.zaldanor.android.base.agreement.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement
import com.zaldanor.android.core.utils.data.PersistData

class IsCookieControlEnabledHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlAgreement.URL_IS_COOKIE_CONTROL_ENABLED

    override fun execute(request: RouteRequest<Boolean>): Boolean? {
        // Returns null when nothing is stored under this key, and throws ClassCastException if the
        // stored value is not a Boolean.
        return PersistData.get("agreement_cookie_control_enabled") as Boolean?
    }
}
