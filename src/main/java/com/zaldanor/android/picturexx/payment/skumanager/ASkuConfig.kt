package com.zaldanor.android.picturexx.payment.skumanager

import com.zaldanor.android.picturexx.payment.skumanager.internal.ISkuTest

/**
 * The app's SKU set. [registerConfigs] makes it the one the billing code reads through [current].
 */
abstract class ASkuConfig {
    /** Every SKU sold, keyed by its product id. */
    abstract var totalSkuList: Map<String, BillingSkuData>

    abstract var skuTests: ArrayList<ISkuTest>

    /** Names pages may use for a SKU, mapped to the real product id. */
    abstract var virtualSkuMap: Map<String, String>

    /** The SKU the close-retain page offers; empty means the first SKU of [totalSkuList]. */
    abstract var skuForCloseRetain: String

    fun registerConfigs() {
        current = this
    }

    /** The product id to sell for sku: virtual names resolved, then the first test that changes it. */
    fun resolveSku(sku: String): String {
        val real = virtualSkuMap[sku] ?: sku
        return skuTests.firstNotNullOfOrNull { it.testSku(real) } ?: real
    }

    fun getRetainSku(): String = skuForCloseRetain.ifEmpty { totalSkuList.keys.firstOrNull().orEmpty() }

    companion object {
        @JvmStatic
        var current: ASkuConfig? = null
            private set
    }
}
