/*
 * Route requests of the agreement handlers; EnableCookieControlHandler stores the enable value of
 * EnableCookieControlRequest and answers with it.
 */
package com.zaldanor.android.core.route.agreement

import com.zaldanor.android.core.route.RouteRequest

class IsCookieControlEnabledRequest : RouteRequest<Boolean>(UrlAgreement.URL_IS_COOKIE_CONTROL_ENABLED)

class EnableCookieControlRequest(val enable: Boolean) :
    RouteRequest<Boolean>(UrlAgreement.URL_ENABLE_COOKIE_CONTROL)

class GetLocalAgreementVersionRequest : RouteRequest<Int>(UrlAgreement.URL_GET_LOCAL_AGREEMENT_VERSION)
