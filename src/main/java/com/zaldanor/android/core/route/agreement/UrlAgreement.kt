/*
 * Route urls under which agreement handlers register with Router. Requests are dispatched by exact
 * string match, so a request and its handler must use the same constant.
 */
package com.zaldanor.android.core.route.agreement

object UrlAgreement {
    const val URL_AGREE_AGREEMENT = "agreement/agree_agreement"
    /**
     * AgreementManager reads the legal config from this url as a JSON string.
     */
    const val URL_GET_CONFIG = "agreement/get_config"
    const val URL_GET_LOCAL_AGREEMENT_VERSION = "agreement/get_local_agreement_version"
    const val URL_GET_TERMS_OF_USE_URL = "agreement/get_terms_of_use_url"
    const val URL_IS_AGREED_AGREEMENT = "agreement/is_agreed_agreement"
    const val URL_IS_COOKIE_CONTROL_ENABLED = "agreement/is_cookie_control_enabled"
    const val URL_ENABLE_COOKIE_CONTROL = "agreement/enable_cookie_control"
    const val URL_NEED_UPDATE_AGREEMENT = "agreement/need_update_agreement"
}
