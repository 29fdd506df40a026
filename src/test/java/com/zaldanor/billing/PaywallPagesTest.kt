/*
 * Runs the app's paywall pages under Robolectric with the store unpaid, since PaidStoreShadow.paid
 * starts off and the other billing tests turn it off after each test. Each test looks up a page
 * class from an id through OpenBillingActivityHandler.pageClass, or builds Vip27231AActivity
 * directly, takes it through setup, then pumps the main looper with idle before it reads anything.
 * Views are read from a depth-first list of the whole tree that views builds and find searches.
 * The tests cover opening pages, the VIP step count, prices, a failing purchase, restore, close,
 * the policy text and back.
 */
package com.zaldanor.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.billing.QueryHasSubscribedRequest
import com.zaldanor.android.core.route.utils.GetVipStepRequest
import com.zaldanor.android.guide.memo27231.activity.Vip27231AActivity
import com.zaldanor.android.retain.memo26277.activity.Retain26277BActivity
import com.zaldanor.base.routers.OpenBillingActivityRequest
import com.zaldanor.billing.handler.OpenBillingActivityHandler
import com.zaldanor.widget.purchase.policy.GlBasePolicyView
import com.zaldanor.widget.purchase.purchase.GlBasePurchaseView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.zaldanor.android.picturexx.process.CaptureTestKit.tapShown

/** The conversion, retain and detain pages with the app's billing stand-in (no store: unpaid). */
@RunWith(AndroidJUnit4::class)
class PaywallPagesTest {

    /**
     * A getter, so each use asks Robolectric for the application of the test that is running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun openBillingRequestOpensThePageItsIdNames() {
        // toResult() can give null, and comparing it with true makes null count as a failure.
        assertTrue(OpenBillingActivityRequest("home", "272311", 7).toResult() == true)
        assertEquals(Vip27231AActivity::class.java.name, nextStarted())
        // An id naming no page opens the default conversion page (BUI_DEFAULT_MEMO 51259, index A).
        assertTrue(OpenBillingActivityRequest("home", "999991", 7).toResult() == true)
        // Only the simple name is checked, because that default page's class is not imported here.
        assertEquals("Vip51259AActivity", nextStarted()?.substringAfterLast('.'))
    }

    @Test
    fun everyPageOpens() {
        // Eleven ids; every one must resolve to a page that stays open and draws something.
        val ids = listOf("272311", "272321", "273081", "511681", "512261", "512361", "512391", "512591", "262772", "268932", "512691")
        for (id in ids) {
            // pageClass can give null; the assertNotNull below then fails with the id in its
            // message.
            val page = OpenBillingActivityHandler.pageClass(id)
            assertNotNull("no page for $id", page)
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(page as Class<Activity>).setup()
            // setup() alone leaves posted work undone; idle lets it run before the page is judged.
            idle()
            // A page that finishes itself while it is being created would be caught here.
            assertFalse("$id closed", controller.get().isFinishing)
            val root = controller.get().findViewById<View>(android.R.id.content)
            // The count includes the content root itself: a root holding one layout with two
            // children gives 4, which passes.
            assertTrue("$id shows nothing", views(root).size > 3)
            // Each page is destroyed before the next one opens, so none stays alive for a later
            // page or test.
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun openingTwoPagesMakesTheVipStepTwo() {
        // A fresh test starts at step 0; each of the two full page lifecycles below is expected to
        // add one, giving 2.
        assertEquals(0, GetVipStepRequest().toResult())
        listOf("272311", "512591").forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(OpenBillingActivityHandler.pageClass(it) as Class<Activity>).setup().pause().stop().destroy()
        }
        assertEquals(2, GetVipStepRequest().toResult())
    }

    @Test
    fun pagesShowTheStorePrices() {
        // Every page with the billing stand-in's prices of the SKUs it names (a trial yearly 29.99, yearly 39.99,
        // month 9.99, week 4.99, a yearly with 30 trial days 59.99 USD, 19.99 the first year); the two-plan pages' second plan once chosen.
        val yearly7dt = listOf("then USD29.99/year", "USD9.99", "USD4.99")
        // Each string only has to appear inside some TextView's text. The spacing differs from
        // page to page ("USD9.99" beside "USD 9.99"), so each page's own spelling is listed.
        val shown = mapOf("272311" to yearly7dt, "272321" to listOf("USD29.99"), "273081" to listOf("then USD29.99/year", "USD 9.99", "USD 4.99"),
            "511681" to listOf("then USD29.99/year (USD2.50/month)", "USD19.99 first, then USD59.99/year"), "512261" to listOf("then USD29.99/year", "USD19.99 first, then USD59.99/year"),
            "512361" to listOf("USD 39.99/year"), "512391" to listOf("USD 39.99/year"), "512591" to yearly7dt,
            "262772" to listOf("then USD 29.99/year"), "268932" to listOf("then USD 29.99/year"), "512691" to listOf("Just USD39.99/year", "USD9.99", "USD4.99"))
        for ((id, prices) in shown) {
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(OpenBillingActivityHandler.pageClass(id) as Class<Activity>).setup()
            idle()
            val decor = controller.get().window.decorView
            val texts = views(decor).filterIsInstance<TextView>().map { it.text.toString() }.toMutableList()
            // Only pages that have this container get the tap. The texts after the tap are added
            // to those from before it, so prices from either plan state satisfy the check.
            decor.findViewById<View>(com.zaldanor.android.guide.memo51168.R.id.ll_monthly_container)?.run {
                tapShown(this)
                texts += views(decor).filterIsInstance<TextView>().map { it.text.toString() }
            }
            // Every listed price must match some text; a failure prints all the texts collected
            // for that page.
            prices.forEach { price -> assertTrue("$id shows $texts", texts.any { it.contains(price) }) }
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun purchaseDoesNotGoThroughAndVipStaysOff() {
        val controller = Robolectric.buildActivity(Vip27231AActivity::class.java).setup()
        idle()
        val purchase = find<GlBasePurchaseView<*>>(controller.get().window.decorView)!!
        // With the store unpaid, choosing the 7-day free plan must fail rather than complete a
        // purchase.
        tapShown(purchase.findViewById(com.zaldanor.widget.R.id.ll_7_day_free))
        idle()
        assertEquals(app.getString(R.string.billing_purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(controller.get().isFinishing)
        // The !! expects the subscription query to answer a value, and that value must be false.
        assertFalse(QueryHasSubscribedRequest().toResult()!!)
    }

    @Test
    fun restoreFindsNothingAndCloseLeavesUnpaid() {
        val controller = Robolectric.buildActivity(Vip27231AActivity::class.java).setup()
        idle()
        val activity = controller.get()
        // The restore and close buttons are found by their view tags, not by ids.
        tapShown(activity.window.decorView.findViewWithTag("Restore"))
        idle()
        assertEquals(app.getString(R.string.billing_restore_nothing), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        tapShown(activity.window.decorView.findViewWithTag("icon_close"))
        assertTrue(activity.isFinishing)
        // Closing without buying reports a cancelled result to whoever opened the page.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }

    @Test
    fun policyShownAndBackOpensTheRetainPage() {
        val activity = Robolectric.buildActivity(Vip27231AActivity::class.java).setup().get()
        idle()
        val policy = find<GlBasePolicyView>(activity.window.decorView)!!
        assertEquals(app.getString(com.zaldanor.widget.R.string.bui_text_payment_will_be_charged), policy.policyContentView.text.toString())
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertEquals(Retain26277BActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    /** The class of the page last opened: the program opens pages from the activity on top, else the application. */
    private fun nextStarted(): String? =
        ((AppContext.peekContext() as? Activity)?.let { shadowOf(it).nextStartedActivity } ?: shadowOf(app).nextStartedActivity)
            ?.component?.className

    /**
     * Twenty rounds that each drain the main looper and then sleep 5 ms, at least 100 ms in all,
     * so work finishing on other threads can post back and be run.
     */
    private fun idle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * The first match in depth-first order, the view itself first; null when none matches.
     */
    private inline fun <reified T> find(view: View): T? = views(view).filterIsInstance<T>().firstOrNull()

    /**
     * Pre-order and recursive: a group with two leaf children gives a list of three, the group
     * first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
