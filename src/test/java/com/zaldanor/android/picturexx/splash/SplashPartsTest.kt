/*
 * Robolectric tests for separate pieces of the start flow: which login page each open request
 * launches, how the login page handles a failed sign-in and the back key, the daily cap on the
 * purchase page, forced and optional update dialogs, the stored agreement version, and the
 * onboarding pages' exposure events. Before each test, setUp registers a Router handler for the
 * log-event URL. That handler records every event's name and its bundle's "name" value in events,
 * and only the onboarding test reads them. tearDown clears the shared client config so a config
 * set here does not reach later tests.
 */
package com.zaldanor.android.picturexx.splash

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.zaldanor.android.base.agreement.AgreementManager
import com.zaldanor.android.base.agreement.InitAgreement
import com.zaldanor.android.core.route.loginUi.LoginUiPageOpenRequest
import com.zaldanor.android.core.route.loginUi.OpenLoginUiActivityRequest
import com.zaldanor.android.picturexx.splash.dialog.ForceUpdateDialog
import com.zaldanor.base.routers.UrlRouter
import com.zaldanor.base.utils.BillingActivityUtils
import com.zaldanor.base.utils.PrivacyPolicyUtil
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.bean.ClientConfig
import com.zaldanor.bean.LegalConfig
import com.zaldanor.loginPolicy.memo1.LoginPolicyMemo1Activity
import com.zaldanor.loginPolicy.memo1.activity.LoginPolicyMemo1AActivity
import org.robolectric.shadows.ShadowToast
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.analysis.UrlTracking
import com.zaldanor.android.picturexx.splash.composables.OnboardingScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.zaldanor.android.picturexx.process.CaptureTestKit.tapShown

@RunWith(AndroidJUnit4::class)
class SplashPartsTest {
    /**
     * Each pair is an event name and its bundle's "name" value as a string, or null when the
     * bundle or that key is absent; JUnit builds a new instance per test, so the list holds only
     * the current test's events.
     */
    private val events = mutableListOf<Pair<String, String?>>()

    @Before
    fun setUp() {
        Router.register(object : RouteHandler<Boolean> {
            override fun getUrl() = UrlTracking.URL_LOG_EVENT
            override fun execute(request: RouteRequest<Boolean>): Boolean {
                // The cast assumes only LogEventRequest posts are routed to the log-event URL; the
                // handler answers true to every request it gets.
                val r = request as LogEventRequest
                events += r.eventName to r.bundle?.get("name")?.toString()
                return true
            }
        })
    }

    @After
    fun tearDown() {
        // AppViewModel is a process-wide instance, so the config the agreement test sets would
        // otherwise still be present in the next test.
        AppViewModel.getInstance().clientConfig = null
    }

    /**
     * Runs every task already due on the main looper without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loginOpenersNameTheMemoPagesAndFallBackToTheDefault() {
        // The shadow of this resumed activity records what the requests start, and each
        // nextStartedActivityForResult call removes the entry it reads, so every assertion sees
        // only the launch from the post just before it.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        OpenLoginUiActivityRequest(1, "splash", 51259, 31, "").post()
        assertEquals(LoginPolicyMemo1Activity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
        // A second integer type, 9, is expected to open the same page as type 1.
        OpenLoginUiActivityRequest(9, "splash", 51259, 31, "").post()
        assertEquals(LoginPolicyMemo1Activity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
        // The string-keyed request is expected to open the A page for both "11" and "92".
        LoginUiPageOpenRequest("11", "splash", 51259, 31).post()
        assertEquals(LoginPolicyMemo1AActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
        LoginUiPageOpenRequest("92", "splash", 51259, 31).post()
        assertEquals(LoginPolicyMemo1AActivity::class.java.name, shadowOf(host).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun loginPageGoogleFailureToastsAndBackLeavesForTheConvertPage() {
        val page = Robolectric.buildActivity(LoginPolicyMemo1Activity::class.java).setup().get()
        tapShown(page.findViewById(com.zaldanor.loginui.R.id.btn_login_with_google))
        // The sign-in screen is started for a result with request code 18; answering that intent
        // with RESULT_CANCELED and no data is the failed case.
        val signIn = shadowOf(page).nextStartedActivityForResult
        assertEquals(18, signIn.requestCode)
        shadowOf(page).receiveResult(signIn.intent, android.app.Activity.RESULT_CANCELED, null)
        // Lets the result handling run on the main looper so its toast is shown before it is read.
        idle()
        assertEquals(page.getString(com.zaldanor.loginui.R.string.text_login_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(page.isFinishing)
        @Suppress("DEPRECATION") page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun purchasePageShowsAtMostTwiceADay() {
        // The handler's clock is the JVM's; Robolectric's DateUtils reads its own, so set that to now.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        // Each call builds a new request for the should-show URL and runs it. The assertion below
        // expects true, true, then false within one day.
        val shouldShow = { RouteRequest<Boolean>(UrlRouter.URL_HOME_PURCHASE_SHOULD_SHOW).toResult() }
        assertEquals(listOf(true, true, false), List(3) { shouldShow() })
        // Moving the last opening back by 2 × 86,400,000 ms, which is 172,800,000 ms or two days,
        // is expected to allow the page again.
        BillingActivityUtils.setLatestBillingOpeningTime(System.currentTimeMillis() - 86_400_000L * 2)
        assertEquals(true, shouldShow())
    }

    @Test
    fun forcedUpdateDialogCannotBeLeftButAnOptionalOneCan() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // setForced returns the dialog itself, so it can be chained before show.
        val forced = ForceUpdateDialog().setForced(true)
        forced.show(host.supportFragmentManager, "forced")
        idle()
        assertFalse(forced.isCancelable)
        tapShown(forced.requireView().findViewById(com.zaldanor.android.picturexx.splash.R.id.tv_update))
        idle()
        // After a tap on update, the forced dialog stays showing; the optional one below is
        // removed from the fragment manager by the same tap.
        assertTrue(forced.dialog!!.isShowing)
        val optional = ForceUpdateDialog().setForced(false)
        optional.show(host.supportFragmentManager, "optional")
        idle()
        tapShown(optional.requireView().findViewById(com.zaldanor.android.picturexx.splash.R.id.tv_update))
        idle()
        assertNull(host.supportFragmentManager.findFragmentByTag("optional"))
    }

    @Test
    fun agreementVersionIsSeededOnceAgreedAndANewerPolicyAsksAgain() {
        AppViewModel.getInstance().clientConfig = ClientConfig(LegalConfig(privacyPolicyVersion = 2))
        // Before the user has agreed, running InitAgreement stores no local version.
        InitAgreement().run()
        assertNull(AgreementManager.getLocalAgreementVersion())
        PrivacyPolicyUtil.hasAgreed = true
        InitAgreement().run()
        // Once hasAgreed is true, running InitAgreement stores the config's version 2 as the local
        // one, so local and config versions match and no update is needed.
        assertEquals(2, AgreementManager.getLocalAgreementVersion())
        assertFalse(AgreementManager.needUpdateAgreement)
        // needUpdateAgreement is read again with no new InitAgreement run: config version 3
        // against local version 2 must turn it true.
        AppViewModel.getInstance().clientConfig = ClientConfig(LegalConfig(privacyPolicyVersion = 3))
        assertTrue(AgreementManager.needUpdateAgreement)
    }

    @Test
    fun onboardingPlaysTheSevenPagesInOrderAndFinishesOnce() {
        // The controller is kept so the activity can be destroyed at the end.
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        var finished = 0
        // A 100 × 200 bitmap is just a surface to draw the window into; its contents are never
        // read.
        val canvas = Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888))
        activity.setContent { OnboardingScreen { finished++ } }
        // At most 1500 rounds of 50 ms looper time, 75 s of page time, with the loop stopping as
        // soon as the finish callback has run.
        for (i in 0 until 1500) {
            if (finished > 0) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Robolectric lays the window out but does not draw it; the pages report progress while drawing.
            activity.window.decorView.draw(canvas)
            Thread.sleep(2)
        }
        // Two more seconds of looper time give any further page changes or a second finish call
        // the chance to appear before the counts are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Compose's main-thread dispatcher outlives the test: leave it no dispatch that a reset looper would drop.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exactly seven exposure events are expected, named step1 to step7 in that order, with no
        // repeats.
        assertEquals((1..7).map { "step$it" }, events.filter { it.first == "onboarding_start_exposure" }.map { it.second })
        assertEquals(1, finished)
    }
}
