/*
 * Routes the agree-agreement URL to a LiveBus event so that observers of the shared key learn the
 * user agreed.
 */
package com.zaldanor.android.picturexx.splash.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement
import com.zaldanor.base.livebus.LiveBus
import com.zaldanor.base.livebus.LiveBusKeyRefs

class AgreeAgreementHandler : RouteHandler<Boolean> {
    override fun getUrl() = UrlAgreement.URL_AGREE_AGREEMENT

    override fun post(request: RouteRequest<Boolean>) {
        // Posts a fresh Any() and never reads the request's payload.
        LiveBus.get<Any>(LiveBusKeyRefs.AGREE_AGREEMENT_KEY).value = Any()
    }
}
