package com.zaldanor.billing

import android.app.Activity
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.zaldanor.android.base.agreement.AgreementManager
import com.zaldanor.android.core.route.agreement.GetLocalAgreementVersionRequest
import com.zaldanor.android.core.route.billing.QueryHasSubscribedRequest
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.process.CaptureTestKit
import com.zaldanor.android.picturexx.process.CaptureTestKit.app
import com.zaldanor.android.picturexx.process.CaptureTestKit.click
import com.zaldanor.android.picturexx.process.CaptureTestKit.waitFor
import com.zaldanor.android.picturexx.process.export.ExportActivity
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.base.utils.PrivacyPolicyUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * The store of a paid user, for the tests only. robolectric.properties applies it to every test, so that all share one
 * sandbox (the native engine loads in one class loader only): while [paid] is off the stand-in answers as it is
 * (unpaid); on, queryPurchases hands back the owned subscription [sku] bought at [purchaseTime] (a sub_yearly of the SKU
 * config unless a test buys another), and a purchase goes through and becomes the owned one.
 */
@Implements(BillingClient::class)
class PaidStoreShadow {
    @RealObject
    private lateinit var client: BillingClient

    @Implementation
    fun queryPurchases(productType: String, callback: (BillingResult, List<Purchase>) -> Unit) = if (paid) {
        callback(ok, listOf(owned()))
    } else {
        reflector(Store::class.java, client).queryPurchases(productType, callback)
    }

    @Implementation
    fun launchBillingFlow(activity: Activity, productId: String): BillingResult = if (paid) {
        sku = productId
        purchaseTime = System.currentTimeMillis()
        ReflectionHelpers.getField<PurchasesUpdatedListener>(client, "listener").onPurchasesUpdated(ok, listOf(owned()))
        ok
    } else {
        reflector(Store::class.java, client).launchBillingFlow(activity, productId)
    }

    private val ok = BillingResult(BillingClient.BillingResponseCode.OK, "")

    private fun owned() = Purchase(listOf(sku), "token", Purchase.PurchaseState.PURCHASED, purchaseTime)

    @ForType(BillingClient::class)
    interface Store {
        @Direct
        fun queryPurchases(productType: String, callback: (BillingResult, List<Purchase>) -> Unit)

        @Direct
        fun launchBillingFlow(activity: Activity, productId: String): BillingResult
    }

    companion object {
        var paid = false
        var sku = "sub_yearly"
        var purchaseTime = 0L
    }
}

/** Once the app's billing asks a store that holds the user's subscription, the VIP checks let the user through. */
@RunWith(AndroidJUnit4::class)
class PaidUserTest {

    @After
    fun unpaid() {
        PaidStoreShadow.paid = false
    }

    @Test
    fun paidUserSeesNoPremiumEntryAndExportExports() {
        // The app's subscription query (handler → MyBillingAgent → BillingClient); no page of the app posts it at start.
        PaidStoreShadow.paid = true
        QueryHasSubscribedRequest().post()
        PrivacyPolicyUtil.hasAgreed = true
        AgreementManager.setLocalAgreementVersion(GetLocalAgreementVersionRequest().toResult())
        PersistData.set("key_onboarding_shown", true)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { sc ->
            var entry: View? = null
            assertTrue(waitFor { sc.onActivity { entry = it.findViewById(R.id.ll_billing_container) }; entry != null })
            assertEquals(View.GONE, entry!!.visibility)
        }
        val core = CaptureTestKit.shootOnePage()
        shadowOf(app).clearNextStartedActivities() // the starts of the camera so far
        click(core, "process", R.id.tv_export)
        assertTrue(waitFor { shadowOf(core).peekNextStartedActivity() != null })
        assertEquals(ExportActivity::class.java.name, shadowOf(core).nextStartedActivity.component!!.className)
        core.finish() // not left on top (AppContext) for a later test
    }
}
