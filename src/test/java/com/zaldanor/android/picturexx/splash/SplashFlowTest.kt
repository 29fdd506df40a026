/*
 * Runs MainActivity's first-start flow: agreement dialog, seven onboarding pages, login, paywall,
 * then home, and a second start that goes straight home. setUp registers a router handler for log
 * events. It records onboarding page names with their start and end times, and counts backend-init
 * events; start() waits on that count before anything is checked. Tests press dialog buttons, send
 * activity results back with receiveResult, and after destroying an activity idle the looper for a
 * second. LiveBus and the client config are static, so they are reset around each test.
 */
package com.zaldanor.android.picturexx.splash

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.airbnb.lottie.LottieCompositionFactory
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.analysis.UrlTracking
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.picturexx.process.CaptureTestKit.waitFor
import com.zaldanor.android.picturexx.splash.logevents.SplashLogEvents
import com.zaldanor.android.picturexx.view.MainFragment
import com.zaldanor.base.livebus.LiveBus
import com.zaldanor.base.utils.PrivacyPolicyUtil
import com.zaldanor.base.viewmodel.AppViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(AndroidJUnit4::class)
class SplashFlowTest {
    /**
     * Keeps duplicates and order, so comparing it with step1..step7 also shows that no page
     * started twice.
     */
    private val onboardingSteps = mutableListOf<String>()
    /** When each onboarding page posted its start and its end. */
    private val pageStarts = linkedMapOf<String, Long>()
    /**
     * A name that is in pageStarts but not yet in pageEnds is the page currently on screen.
     */
    private val pageEnds = linkedMapOf<String, Long>()
    /**
     * Counts backend-init events; start() compares it before and after building the activity.
     */
    private var backendAsked = 0

    @Before
    fun setUp() {
        // Clears values a previous test left on the bus, so they do not reach the new activity.
        LiveBus.map.clear()
        // A null client config makes the start ask the backend again.
        AppViewModel.getInstance().clientConfig = null
        // Records the onboarding pages as they post their start events.
        Router.register(object : RouteHandler<Boolean> {
            override fun getUrl() = UrlTracking.URL_LOG_EVENT
            override fun execute(request: RouteRequest<Boolean>): Boolean {
                val r = request as LogEventRequest
                if (r.eventName == "onboarding_start_exposure") {
                    onboardingSteps += r.bundle!!.getString("name")!!
                    // Under Robolectric's paused looper, uptimeMillis only advances when the
                    // looper is idled, so durations follow the simulated frame clock.
                    pageStarts[r.bundle!!.getString("name")!!] = SystemClock.uptimeMillis()
                }
                if (r.eventName == "onboarding_end_exposure") pageEnds[r.bundle!!.getString("name")!!] = SystemClock.uptimeMillis()
                if (r.eventName == SplashLogEvents.time_initapi_debug) backendAsked++
                return true
            }
        })
    }

    @After
    fun tearDown() {
        AppViewModel.getInstance().clientConfig = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The start asks the backend first (no stand-in runs here: no user, no client config), then goes on. */
    private fun start(): ActivityController<MainActivity> {
        // Snapshot taken before building, so only an event from this start counts.
        val asked = backendAsked
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { assertTrue(waitFor { backendAsked > asked }); idle() }
    }

    /**
     * The latest dialog, only if it is an AlertDialog and still showing; a dismissed one gives
     * null.
     */
    private fun agreementDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    /**
     * Home counts as shown once a MainFragment is among the activity's fragments.
     */
    private fun homeShown(activity: MainActivity) = activity.supportFragmentManager.fragments.any { it is MainFragment }

    @Test
    fun firstStartShowsAgreementOnboardingLoginPaywallThenHome_secondStartGoesHome() {
        val controller = start()
        val activity = controller.get()
        val dialog = agreementDialog()
        assertNotNull("agreement shown", dialog)
        assertTrue(!homeShown(activity))
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Accepting stores true; declining leaves it null, as the last test checks.
        assertEquals(true, PrivacyPolicyUtil.hasAgreed)

        // Returns once onboarding starts an activity for a result, which is the login page.
        playOnboarding(activity)
        assertEquals((1..7).map { "step$it" }, onboardingSteps)
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.zaldanor.loginPolicy.memo1.LoginPolicyMemo1Activity", login.intent.component!!.className)

        // Returning RESULT_OK from login makes the activity start the paywall next.
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null)
        idle()
        val paywall = shadowOf(activity).nextStartedActivityForResult
        assertTrue(BasePurchaseActivity::class.java.isAssignableFrom(Class.forName(paywall.intent.component!!.className)))
        assertTrue(!homeShown(activity))
        // Even a cancelled paywall leads to home.
        shadowOf(activity).receiveResult(paywall.intent, Activity.RESULT_CANCELED, null)
        idle()
        assertTrue(homeShown(activity))
        controller.pause().stop().destroy()
        // Compose's main-thread dispatcher outlives the test: leave it no dispatch that a reset looper would drop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The agreement was already accepted, so no new dialog may appear; the old one can still
        // be the latest dialog, hence the identity check.
        val second = start().get()
        assertNull(agreementDialog()?.takeIf { it !== dialog })
        assertTrue(homeShown(second))
    }

    @Test
    fun eachOnboardingPageShowsForItsAnimationsLength() {
        val controller = start()
        val activity = controller.get()
        agreementDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Frame by frame, noting the page on screen when each frame is drawn.
        val drawn = linkedSetOf<String>()
        // At each frame, every page started but not yet ended is added; the linked set keeps
        // first-seen order.
        playOnboarding(activity) { drawn += pageStarts.keys - pageEnds.keys }
        idle()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals((1..7).map { "step$it" }, drawn.toList())
        // The seventh page uses a different raw resource from the first six.
        val animations = listOf(R.raw.v1, R.raw.v2, R.raw.v3, R.raw.v4, R.raw.v5, R.raw.v6, R.raw.img_oliver)
            .map { LottieCompositionFactory.fromRawResSync(activity, it).value!!.duration }
        // Each page must stay on screen at least as long as its animation's duration in
        // milliseconds.
        animations.forEachIndexed { i, ms -> assertTrue("page ${i + 1}", pageEnds.getValue("step${i + 1}") - pageStarts.getValue("step${i + 1}") >= ms) }
    }

    @Test
    fun turningTheScreenAtTheAgreementShowsItAgainAndTheStartGoesOn() {
        val controller = start()
        val first = agreementDialog()!!
        // Recreating the activity, as turning the screen does, drops the first dialog, so a new
        // one must appear.
        controller.recreate()
        val activity = controller.get()
        // Only a dialog other than the first one counts as shown again.
        assertTrue("agreement shown again", waitFor { agreementDialog()?.takeIf { it !== first } != null })
        agreementDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        playOnboarding(activity)
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.zaldanor.loginPolicy.memo1.LoginPolicyMemo1Activity", login.intent.component!!.className)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun decliningTheAgreementClosesTheApp() {
        val activity = start().get()
        agreementDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        // Declining stores nothing, so hasAgreed is still null and home never appears.
        assertNull(PrivacyPolicyUtil.hasAgreed)
        assertTrue(!homeShown(activity))
    }
}
