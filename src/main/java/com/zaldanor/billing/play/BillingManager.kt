/*
 * Wraps one BillingClient and forwards its answers. The client is built on the application
 * context, so it does not keep the calling activity. Purchase updates arrive through the client's
 * listener; setup and product details go to the listener as well. queryPurchases instead hands its
 * answer straight to the caller's callback.
 */
package com.zaldanor.billing.play

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

/**
 * Talks to the Play billing client and reports every answer to [listener].
 */
class BillingManager(context: Context, private val listener: BillingUpdatesListener) {

    interface BillingUpdatesListener {
        fun onBillingSetupFinished(success: Boolean, billingResult: BillingResult?)
        fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
        fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>)
        fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?)
    }

    /**
     * Every purchase update the client reports lands here, whichever launch started it.
     */
    private val client = BillingClient.newBuilder(context.applicationContext)
        .setListener { billingResult, purchases -> listener.onPurchasesUpdated(billingResult, purchases) }
        .build()

    fun startConnection() {
        client.startConnection {
            // Setup counts as successful only for response code OK; the full result is passed
            // along so the listener can read any other code.
            listener.onBillingSetupFinished(it.responseCode == BillingClient.BillingResponseCode.OK, it)
        }
    }

    fun queryProductDetails(productIds: List<String>, productType: String) {
        client.queryProductDetails(productIds, productType) { billingResult, list ->
            listener.onProductDetailsResponse(billingResult, list)
        }
    }

    /** The answer comes to onPurchasesUpdated. */
    fun launchPurchase(activity: Activity, productId: String) {
        client.launchBillingFlow(activity, productId)
    }

    /**
     * This answer reaches only callback, never the listener.
     */
    fun queryPurchases(productType: String, callback: (BillingResult, List<Purchase>) -> Unit) {
        client.queryPurchases(productType, callback)
    }
}
