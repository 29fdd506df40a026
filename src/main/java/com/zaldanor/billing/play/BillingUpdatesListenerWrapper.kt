/*
 * Wraps another BillingUpdatesListener and passes each of its four callbacks on unchanged. Each
 * call is forwarded inside a coroutine launched on MainScope, so the wrapped listener runs on the
 * main thread whatever thread the billing callback arrives on. Delivery is asynchronous, so each
 * method returns before the wrapped listener has run.
 */
package com.zaldanor.billing.play

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BillingUpdatesListenerWrapper(
    private val billingUpdatesListener: BillingManager.BillingUpdatesListener
) : BillingManager.BillingUpdatesListener {
    override fun onBillingSetupFinished(success: Boolean, billingResult: BillingResult?) {
        // MainScope uses the main dispatcher, which queues the block instead of running it inline
        // even when the caller is already on the main thread.
        MainScope().launch {
            billingUpdatesListener.onBillingSetupFinished(success, billingResult)
        }
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        MainScope().launch {
            billingUpdatesListener.onConsumeResponse(billingResult, purchaseToken)
        }
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        MainScope().launch {
            billingUpdatesListener.onProductDetailsResponse(billingResult, productDetailsList)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
        MainScope().launch {
            billingUpdatesListener.onPurchasesUpdated(billingResult, purchases)
        }
    }

}
