/*
 * Route path strings that route requests such as OpenBillingActivityRequest are addressed to.
 */
package com.zaldanor.base.routers

object UrlRouter {
    const val URL_HOME_PURCHASE_SHOULD_SHOW = "router/home_purchase_should_show"
    const val URL_OPEN_BILLING_ACTIVITY = "router/open_billing_activity"
    const val URL_OPEN_ACCOUNT_ACTIVITY = "router/open_account_activity"
}
