/*
 * Route handler that returns the agreement URL held by AgreementManager for the terms-of-use
 * route.
 */
package com.zaldanor.android.base.agreement.handler

import com.zaldanor.android.base.agreement.AgreementManager
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement

class GetTermsOfUseUrlHandler : RouteHandler<String> {

    private val termsOfUseUrl = UrlAgreement.URL_GET_TERMS_OF_USE_URL
    override fun getUrl(): String = termsOfUseUrl

    /**
     * The request is not inspected, so every request on this route gets the same URL.
     */
    override fun execute(request: RouteRequest<String>): String {
        return AgreementManager.getAgreementUrl()
    }
}
