package com.zaldanor.android.picturexx.payment.skumanager

/**
 * One store product the app sells.
 *
 * @param sku the store product id
 * @param hasFreeTrial whether the product starts with a free trial
 * @param freeTrialDays length of that trial in days (0 without one)
 * @param periodType billing period: 0 week, 1 month, 2 year
 * @param skuType store product type, "subs" for subscriptions
 * @param level the VIP level the product grants
 * @param price the product's price as a plain amount ("9.99"), as the store lists it
 * @param priceCurrencyCode the currency of [price], e.g. "USD"
 * @param introductoryPrice the price of the first period where it differs from [price], else null
 */
class BillingSkuData(
    val sku: String,
    val hasFreeTrial: Boolean,
    val freeTrialDays: Int,
    val periodType: Int,
    val skuType: String,
    val level: Int,
    val price: String,
    val priceCurrencyCode: String,
    val introductoryPrice: String? = null
)
