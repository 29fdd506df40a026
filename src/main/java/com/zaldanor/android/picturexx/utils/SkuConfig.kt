/*
 * Supplies the default subscription catalogue for ASkuConfig, keyed by SKU id, with no SKU tests,
 * no virtual SKU mapping and an empty skuForCloseRetain.
 */
package com.zaldanor.android.picturexx.utils

import com.zaldanor.android.picturexx.payment.skumanager.ASkuConfig
import com.zaldanor.android.picturexx.payment.skumanager.BillingSkuData
import com.zaldanor.android.picturexx.payment.skumanager.internal.ISkuTest

/**
 * Every entry's key equals its SKU id and every entry is of type "subs". Only ids containing "dt"
 * carry true with 7 or 30, and the fourth argument is 2 for yearly ids, 1 for monthly ids and 0
 * for weekly ids.
 */
class SkuConfig(
    override var totalSkuList: Map<String, BillingSkuData> = mapOf(
        "sub_yearly_7dt" to BillingSkuData("sub_yearly_7dt", true, 7, 2, "subs", 1),
        "sub_yearly" to BillingSkuData("sub_yearly", false, 0, 2, "subs", 1),
        "sub_month" to BillingSkuData("sub_month", false, 0, 1, "subs", 1),
        "sub_week" to BillingSkuData("sub_week", false, 0, 0, "subs", 1),
        "sub_yearly_7dt_jp" to BillingSkuData("sub_yearly_7dt_jp", true, 7, 2, "subs", 1),
        "sub_yearly_jp" to BillingSkuData("sub_yearly_jp", false, 0, 2, "subs", 1),
        "sub_year_30dt" to BillingSkuData("sub_year_30dt", true, 30, 2, "subs", 1),
        "sub_year_30dt_jp" to BillingSkuData("sub_year_30dt_jp", true, 30, 2, "subs", 1),
        "sub_monthly" to BillingSkuData("sub_monthly", false, 0, 1, "subs", 1),
        "sub_weekly" to BillingSkuData("sub_weekly", false, 0, 0, "subs", 1),
    ),
    override var skuTests: ArrayList<ISkuTest> = arrayListOf(),
    override var virtualSkuMap: Map<String, String> = mapOf(),
    override var skuForCloseRetain: String = ""
) : ASkuConfig()
