/*
 * Defines the subscription SKU identifiers shared by the paywall's price and purchase code.
 */
package com.zaldanor.android.guide.memo51269.activity

object SkuConstants {
    const val SKU_SUB_WEEKLY: String = "sub_weekly"
    const val SKU_SUB_MONTHLY: String = "sub_monthly"
    const val SKU_SUB_YEARLY: String = "sub_yearly"
}
