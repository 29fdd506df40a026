package com.zaldanor.android.picturexx.payment.skumanager.internal

/**
 * A running test of SKUs: for a SKU a page asks for, the one this user is shown instead.
 */
interface ISkuTest {
    /** The SKU to use in place of sku, or null when this test does not change it. */
    fun testSku(sku: String): String?
}
