/*
 * Route urls of the billing handlers, matched exactly by Router.
 */
package com.zaldanor.android.core.route.billing

object UrlBilling {
    const val URL_GET_DEVICE_ID = "billing/get_device_id"
    const val URL_QUERY_HAS_SUBSCRIBED = "billing/query_has_subscribed"
}
