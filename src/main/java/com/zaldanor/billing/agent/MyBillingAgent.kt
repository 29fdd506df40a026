package com.zaldanor.billing.agent

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.payment.skumanager.ASkuConfig
import com.zaldanor.android.picturexx.payment.utils.TrialReminderUtil
import com.zaldanor.billing.play.BillingManager
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's access to the store: product details of the configured SKUs, purchases and the
 * subscription state. Only a purchase the store reports as purchased counts as subscribed.
 */
object MyBillingAgent {

    /** The SKU and purchase time of the subscription the store last reported; absent when none. */
    const val KEY_SUBSCRIBED_SKU = "key_billing_subscribed_sku"
    const val KEY_PURCHASE_TIME = "key_billing_purchase_time"

    class BillingException(val billingResult: BillingResult) : Exception(billingResult.debugMessage)

    private val productDetails = ConcurrentHashMap<String, ProductDetails>()
    private var manager: BillingManager? = null
    private var purchaseCallback: ((Boolean) -> Unit)? = null
    private var productsCallbacks = mutableListOf<() -> Unit>()

    private val listener = object : BillingManager.BillingUpdatesListener {
        override fun onBillingSetupFinished(success: Boolean, billingResult: BillingResult?) {}

        override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {}

        override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: MutableList<ProductDetails>) {
            productDetailsList.forEach { productDetails[it.productId] = it }
            val callbacks = synchronized(this@MyBillingAgent) {
                productsCallbacks.also { productsCallbacks = mutableListOf() }
            }
            callbacks.forEach { it() }
        }

        override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
            val purchase = purchases.orEmpty().firstOrNull { it?.purchaseState == Purchase.PurchaseState.PURCHASED }
                ?.takeIf { billingResult.responseCode == BillingClient.BillingResponseCode.OK }
            if (purchase != null) {
                keepSubscription(purchase)
                // A trial is about to turn paid: the user is reminded before it does.
                if (purchase.products.any { config()?.totalSkuList?.get(it)?.hasFreeTrial == true }) {
                    TrialReminderUtil.remindUserToAttentionTrialIfNeeded()
                }
            }
            purchaseCallback?.also { purchaseCallback = null }?.invoke(purchase != null)
        }
    }

    private fun manager(context: Context): BillingManager = synchronized(this) {
        manager ?: BillingManager(context, listener).also {
            manager = it
            it.startConnection()
        }
    }

    private fun config(): ASkuConfig? = ASkuConfig.current

    /** Keeps which subscription the store holds (null: none), for the trial state. */
    private fun keepSubscription(purchase: Purchase?) {
        PersistData.set(KEY_SUBSCRIBED_SKU, purchase?.products?.firstOrNull())
        PersistData.set(KEY_PURCHASE_TIME, purchase?.purchaseTime)
    }

    /** Asks the store for the configured SKUs' details; done runs once the answer is in. */
    fun queryProducts(context: Context, done: () -> Unit) {
        val skus = config()?.totalSkuList?.values.orEmpty()
        synchronized(this) { productsCallbacks.add(done) }
        val byType = skus.groupBy({ it.skuType }, { it.sku })
        if (byType.isEmpty()) {
            listener.onProductDetailsResponse(
                BillingResult(BillingClient.BillingResponseCode.OK, ""), mutableListOf()
            )
        }
        byType.forEach { (type, ids) -> manager(context).queryProductDetails(ids, type) }
    }

    fun getProductDetails(sku: String): ProductDetails? =
        productDetails[config()?.resolveSku(sku) ?: sku]

    /** callback hears true only when the store reports the product purchased. */
    fun purchase(activity: Activity, sku: String, callback: (Boolean) -> Unit) {
        val productId = config()?.resolveSku(sku) ?: sku
        purchaseCallback = callback
        manager(activity).launchPurchase(activity, productId)
    }

    /**
     * Whether the store holds a purchased subscription of a configured SKU; the error is the
     * store's when it cannot answer.
     */
    fun hasSubscribed(context: Context, callback: (Throwable?, Boolean) -> Unit) {
        manager(context).queryPurchases(BillingClient.ProductType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                callback(BillingException(billingResult), false)
            } else {
                val skus = config()?.totalSkuList?.keys.orEmpty()
                val subscription = purchases.firstOrNull {
                    it.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.any(skus::contains)
                }
                keepSubscription(subscription)
                callback(null, subscription != null)
            }
        }
    }
}
