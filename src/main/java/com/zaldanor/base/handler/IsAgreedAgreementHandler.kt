/*
 * Answers the agreement route with whether the privacy policy has been agreed to.
 */
package com.zaldanor.base.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.agreement.UrlAgreement
import com.zaldanor.base.utils.PrivacyPolicyUtil

class IsAgreedAgreementHandler : RouteHandler<Boolean> {
    override fun execute(request: RouteRequest<Boolean>): Boolean {
        // hasAgreed is nullable, and an unknown state counts as not agreed, so callers get a plain
        // Boolean.
        return PrivacyPolicyUtil.hasAgreed ?: false
    }

    override fun getUrl(): String = UrlAgreement.URL_IS_AGREED_AGREEMENT
}
