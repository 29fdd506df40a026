/*
 * Route urls of the handlers for the requests in GuideRequests. Router looks a handler up by the
 * exact string, so a request reaches its handler only if both use the same value.
 */
package com.zaldanor.android.core.route.guide

object UrlGuide {
    const val URL_IS_VIP_IN_HISTORY = "guide/is_vip_in_history"
    const val URL_PURCHASE = "guide/purchase"
    const val URL_RESTORE = "guide/restore"
    const val URL_GET_CURRENCY_CODE = "guide/get_currency_code"
    const val URL_GET_PRICE_BY_SKU = "guide/get_price_by_sku"
    const val URL_GET_INTRODUCTORY_PRICE_BY_SKU = "guide/get_introductory_price_by_sku"
    const val URL_SET_POLICY_CLICK = "guide/set_policy_click"
    const val URL_SCROLL_TO_DATA_POLICY = "guide/scroll_to_data_policy"
}
