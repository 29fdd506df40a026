package com.zaldanor.billing.handler

import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.guide.BillingUIGetCurrencyCodeRequest
import com.zaldanor.android.core.route.guide.BillingUIGetIntroductoryPriceBySkuRequest
import com.zaldanor.android.core.route.guide.BillingUIGetPriceBySkuRequest
import com.zaldanor.android.core.route.guide.UrlGuide
import com.zaldanor.billing.agent.MyBillingAgent

/** The currency code of a SKU's price, as the store gave it; null when the store gave none. */
class BillingUIGetCurrencyCodeHandler : RouteHandler<String> {
    override fun getUrl(): String = UrlGuide.URL_GET_CURRENCY_CODE

    override fun execute(request: RouteRequest<String>): String? =
        (request as? BillingUIGetCurrencyCodeRequest)?.let { MyBillingAgent.getProductDetails(it.sku)?.priceCurrencyCode }
}

/** A SKU's price as a plain amount ("9.99"); null when the store gave none. */
class BillingUIGetPriceBySkuHandler : RouteHandler<String> {
    override fun getUrl(): String = UrlGuide.URL_GET_PRICE_BY_SKU

    override fun execute(request: RouteRequest<String>): String? =
        (request as? BillingUIGetPriceBySkuRequest)?.let { MyBillingAgent.getProductDetails(it.sku)?.price }
}

/** A SKU's introductory price as a plain amount; null when it has none. */
class BillingUIGetIntroductoryPriceBySkuHandler : RouteHandler<String> {
    override fun getUrl(): String = UrlGuide.URL_GET_INTRODUCTORY_PRICE_BY_SKU

    override fun execute(request: RouteRequest<String>): String? =
        (request as? BillingUIGetIntroductoryPriceBySkuRequest)?.let {
            MyBillingAgent.getProductDetails(it.sku)?.introductoryPrice
        }
}
