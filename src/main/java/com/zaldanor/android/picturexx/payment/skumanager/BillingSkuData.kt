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
 */
class BillingSkuData(
    val sku: String,
    val hasFreeTrial: Boolean,
    val freeTrialDays: Int,
    val periodType: Int,
    val skuType: String,
    val level: Int
)
