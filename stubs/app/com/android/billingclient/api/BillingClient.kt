/*
 * STAND-IN for Google Play Billing (com.android.billingclient:billing), which cannot be had here.
 * It is not the library: it keeps only the few types and calls the app's billing code uses, and
 * there is no store behind it. Connecting reports billing unavailable; the products listed are the
 * stand-in's own ([PRODUCTS]: ids, prices, currency, introductory prices), shown to anyone as a store
 * does; a purchase never goes through and no purchase is ever owned, so the user stays unpaid.
 */
package com.android.billingclient.api

import android.app.Activity
import android.content.Context

/** The outcome of a billing call: a [BillingClient.BillingResponseCode] and a message. */
class BillingResult(val responseCode: Int, val debugMessage: String)

/** A store product; price is the plain amount (e.g. "9.99"), priceCurrencyCode e.g. "USD". */
class ProductDetails(
    val productId: String,
    val productType: String,
    val price: String,
    val priceCurrencyCode: String,
    val introductoryPrice: String?
)

/** A purchase owned by the user; purchaseTime in milliseconds since the epoch. */
class Purchase(val products: List<String>, val purchaseToken: String, val purchaseState: Int, val purchaseTime: Long) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

/** Billing client with no store: every call but the product list answers at once that billing is unavailable. */
class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }

    object ProductType {
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun build(): BillingClient =
            BillingClient(requireNotNull(listener) { "a PurchasesUpdatedListener is required" })
    }

    private val unavailable = BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "no store on this device")

    fun startConnection(onSetupFinished: (BillingResult) -> Unit) = onSetupFinished(unavailable)

    fun queryProductDetails(
        productIds: List<String>,
        productType: String,
        callback: (BillingResult, MutableList<ProductDetails>) -> Unit
    ) = callback(BillingResult(BillingResponseCode.OK, ""), productIds.mapNotNullTo(mutableListOf()) { id ->
        PRODUCTS[id]?.takeIf { it.productType == productType }
    })

    /** The purchase does not go through: the listener hears billing unavailable, no purchases. */
    fun launchBillingFlow(activity: Activity, productId: String): BillingResult {
        listener.onPurchasesUpdated(unavailable, null)
        return unavailable
    }

    fun queryPurchases(productType: String, callback: (BillingResult, List<Purchase>) -> Unit) =
        callback(unavailable, emptyList())

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()

        /** The products this store sells, by id; the yearly ones with 30 trial days cost less the first year. */
        private val PRODUCTS = listOf(
            ProductDetails("sub_yearly_7dt", ProductType.SUBS, "29.99", "USD", null),
            ProductDetails("sub_yearly", ProductType.SUBS, "39.99", "USD", null),
            ProductDetails("sub_month", ProductType.SUBS, "9.99", "USD", null),
            ProductDetails("sub_week", ProductType.SUBS, "4.99", "USD", null),
            ProductDetails("sub_yearly_7dt_jp", ProductType.SUBS, "29.99", "USD", null),
            ProductDetails("sub_yearly_jp", ProductType.SUBS, "39.99", "USD", null),
            ProductDetails("sub_year_30dt", ProductType.SUBS, "59.99", "USD", "19.99"),
            ProductDetails("sub_year_30dt_jp", ProductType.SUBS, "59.99", "USD", "19.99"),
            ProductDetails("sub_monthly", ProductType.SUBS, "9.99", "USD", null),
            ProductDetails("sub_weekly", ProductType.SUBS, "4.99", "USD", null),
        ).associateBy { it.productId }
    }
}
