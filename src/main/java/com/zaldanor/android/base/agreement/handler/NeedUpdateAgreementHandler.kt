/*
 * Route handler that answers the need-update-agreement route with AgreementManager's
 * needUpdateAgreement flag.
 */
package com.zaldanor.android.base.agreement.handler

import com.zaldanor.android.base.agreement.AgreementManager
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement

class NeedUpdateAgreementHandler : RouteHandler<Boolean> {
    override fun getUrl(): String = UrlAgreement.URL_NEED_UPDATE_AGREEMENT

    /**
     * The flag is read on each call, and the request's contents are ignored.
     */
    override fun execute(request: RouteRequest<Boolean>): Boolean {
        return AgreementManager.needUpdateAgreement
    }
}
