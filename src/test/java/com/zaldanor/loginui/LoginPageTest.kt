/*
 * Drives the login page that the first launch opens, from MainActivity's agreement dialog and
 * onboarding through Google sign-in, the account page and the privacy link. setUp clears the
 * shared bus and config and routes the app's log events into events. openLoginPage and
 * leaveLoginPage keep the launcher and its request for the login page in main and loginRequest.
 * That request lets the login page's result be handed back, so the test can see which page the
 * launcher opens next. Every controller built is kept in pages and destroyed in reverse order
 * afterwards, because the app looks for its top page among the activities still alive. Backend
 * calls reach a StubServer only in the test that starts one.
 */
package com.zaldanor.loginui

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import com.zaldanor.account.AccountActivity
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.route.RouteHandler
import com.zaldanor.android.core.route.RouteRequest
import com.zaldanor.android.core.route.Router
import com.zaldanor.android.core.route.agreement.UrlAgreement
import com.zaldanor.android.core.route.analysis.LogEventRequest
import com.zaldanor.android.core.route.analysis.UrlTracking
import com.zaldanor.android.core.route.network.GetAccessTokenRequest
import com.zaldanor.android.guide.base.BasePurchaseActivity
import com.zaldanor.android.picturexx.process.CaptureTestKit.waitFor
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.android.picturexx.splash.playOnboarding
import com.zaldanor.base.livebus.LiveBus
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.bean.ClientConfig
import com.zaldanor.bean.LegalConfig
import com.zaldanor.component.generatedAPI.kotlinAPI.enums.LoginType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer
import java.time.Duration

/** The login page the first start opens (LoginPolicyMemo1Activity, a LoginUiDefaultActivity). */
@RunWith(AndroidJUnit4::class)
class LoginPageTest {
    /**
     * Filled by the log-event handler registered in setUp, in the order the events are logged.
     */
    private val events = mutableListOf<LogEventRequest>()
    private lateinit var main: MainActivity
    /**
     * Kept so the login page's result can be delivered to main against the same intent.
     */
    private lateinit var loginRequest: IntentForResult
    private val pages = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun setUp() {
        // The bus is shared by all tests in the process; clearing it drops earlier tests'
        // observers and values.
        LiveBus.map.clear()
        // Starts without a client config; the privacy test sets its own before it opens the page.
        AppViewModel.getInstance().clientConfig = null
        Router.register(object : RouteHandler<Boolean> {
            override fun getUrl() = UrlTracking.URL_LOG_EVENT
            override fun execute(request: RouteRequest<Boolean>): Boolean {
                events += request as LogEventRequest
                return true
            }
        })
    }

    @After
    fun tearDown() {
        // The privacy test's config must not reach the next test.
        AppViewModel.getInstance().clientConfig = null
        // The app's user lives as long as the process, which the tests share; the next test starts with none kept.
        AppViewModel.getInstance().user.value = null
        // The app finds its top page among the living ones: leave none to the next test.
        pages.reversed().forEach { it.pause().stop().destroy() }
        // Compose's main-thread dispatcher outlives the test: leave it no dispatch that a reset looper would drop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Runs only the main-looper work that is due now; tearDown's idleFor also advances the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** From the launcher: agrees, plays the onboarding and opens the login page it asks for. */
    private fun openLoginPage(): Activity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().also { pages += it }.get()
        // Accepting the agreement dialog through its positive button is the first step of the
        // first launch.
        assertTrue(waitFor { ShadowDialog.getLatestDialog() is AlertDialog })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        playOnboarding(main)
        loginRequest = shadowOf(main).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val page = Class.forName(loginRequest.intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(page, loginRequest.intent).setup().also { pages += it }.get().also { idle() }
    }

    /** Waits until the login page has closed, hands its answer to the launcher and gives what that opens next. */
    private fun leaveLoginPage(login: Activity): Intent {
        // The page may close only after asynchronous work, so the wait polls for it.
        assertTrue("login page closed", waitFor { login.isFinishing })
        // Returns the login page's code and data to the launcher as the system would; the launcher
        // then starts its next page for a result.
        shadowOf(main).receiveResult(loginRequest.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        idle()
        return shadowOf(main).nextStartedActivityForResult.intent
    }

    /** Signs in with Google as Play services' sign-in page answers a signed-in account (its own factory: id, id token, email, name, ...). */
    private fun signInWithGoogle(login: Activity, id: String) {
        val signIn = shadowOf(login).nextStartedActivityForResult
        // 18 is the request code the login page uses for the Google sign-in page.
        assertEquals(18, signIn.requestCode)
        val account = GoogleSignInAccount.zaa(id, "id-token-$id", "ann@example.com", "Ann", null, null, null,
            System.currentTimeMillis() / 1000 + 3600, id, emptySet<Scope>())
        // The answer carries an account and a success status, as a completed sign-in does.
        val answer = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_OK, answer)
    }

    /**
     * Any subclass of BasePurchaseActivity counts as a paywall.
     */
    private fun isPaywall(intent: Intent) =
        BasePurchaseActivity::class.java.isAssignableFrom(Class.forName(intent.component!!.className))

    @Test
    fun googleSignIn_cancelledOrFailedShowsFailure_signedInBecomesTheUserAndOpensThePaywall() {
        // The stub listens on the port of the app's configured server address, so the app's
        // backend calls reach it; finally stops it even when an assertion fails.
        val server = StubServer.start(java.net.URI(AppContext.getConfig("SERVER_URL")).port)
        try {
            val login = openLoginPage()
            val google = login.findViewById<View>(R.id.btn_login_with_google)
            google.performClick()
            val cancelled = shadowOf(login).nextStartedActivityForResult
            assertEquals(18, cancelled.requestCode)
            // A cancelled result with no data must show the failure toast and keep the page open.
            shadowOf(login).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null)
            idle()
            assertEquals(login.getString(R.string.text_login_fail), ShadowToast.getTextOfLatestToast())
            assertFalse(login.isFinishing)

            // Play services' page answers OK, but its sign-in failed.
            google.performClick()
            // Taken right after the click, so it is the dialog this attempt shows.
            val failing = ShadowDialog.getLatestDialog()
            // The count before the result, so exactly one new toast can be proved.
            val toasts = ShadowToast.shownToastCount()
            val failed = shadowOf(login).nextStartedActivityForResult
            shadowOf(login).receiveResult(failed.intent, Activity.RESULT_OK,
                Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)))
            idle()
            assertEquals(toasts + 1, ShadowToast.shownToastCount())
            assertEquals(login.getString(R.string.text_login_fail), ShadowToast.getTextOfLatestToast())
            // The dialog must be dismissed once the sign-in fails.
            assertFalse(failing.isShowing)
            assertFalse(login.isFinishing)

            google.performClick()
            val progress = ShadowDialog.getLatestDialog()
            assertTrue(progress.isShowing)
            signInWithGoogle(login, "108234")
            // A successful sign-in closes the login page, and the launcher then opens a paywall.
            assertTrue(isPaywall(leaveLoginPage(login)))
            assertFalse(progress.isShowing)
            // The backend's record for a Google login with this id; null would mean the app never
            // signed in with it.
            val user = server.account(LoginType.GOOGLE.value, "108234")
            assertNotNull("signed in with the backend", user)
            // The app's user id and token must equal those the stub backend issued.
            assertEquals(user!!.userId, AppViewModel.getUserId())
            assertEquals(user.accessToken, GetAccessTokenRequest().toResult())
        } finally {
            server.stop()
        }
    }

    @Test
    fun googleSignInTheBackendDoesNotAnswerKeepsThePageAndShowsTheFailure() {
        // No StubServer runs here, so the backend call cannot be answered.
        val login = openLoginPage()
        login.findViewById<View>(R.id.btn_login_with_google).performClick()
        val progress = ShadowDialog.getLatestDialog()
        signInWithGoogle(login, "108234")
        // The progress dialog closing marks the end of the failed backend call.
        assertTrue(waitFor { !progress.isShowing })
        assertEquals(login.getString(R.string.text_login_fail), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // No token is stored; it stays an empty string.
        assertEquals("", GetAccessTokenRequest().toResult())
    }

    @Test
    fun logInOpensTheAccountStandInWhoseFailedSignInLeadsToThePaywall() {
        val login = openLoginPage()
        login.findViewById<TextView>(R.id.tv_login).performClick()
        val opened = shadowOf(login).nextStartedActivityForResult
        // 6143 is the request code the login page uses to start the account page.
        assertEquals(6143, opened.requestCode)
        assertEquals(AccountActivity::class.java.name, opened.intent.component!!.className)
        val account = Robolectric.buildActivity(AccountActivity::class.java, opened.intent).setup().also { pages += it }.get()
        // Clicking the account page's first child closes it, as this test's assertions expect.
        account.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertTrue(account.isFinishing)
        // The account page's result is handed to the login page by hand, with no data.
        shadowOf(login).receiveResult(opened.intent, shadowOf(account).resultCode, null)
        // Even when that sign-in fails, the login page closes and the launcher opens a paywall.
        assertTrue(isPaywall(leaveLoginPage(login)))
        assertTrue(events.any { it.eventName == "vip_login_fail" })
        assertEquals("", GetAccessTokenRequest().toResult())
    }

    @Test
    fun openingTheLoginPageLogsItWithWhereItWasOpenedFrom() {
        openLoginPage()
        // Only events whose bundle has a "from" value are counted.
        val open = events.filter { it.eventName == "login_policy_page_open" }.mapNotNull { it.bundle?.getString("from") }
        // Exactly one open event, logged with "splash" as its source.
        assertEquals(listOf("splash"), open)
    }

    @Test
    fun privacyTextOpensTheLegalConfigsAddress() {
        AppViewModel.getInstance().clientConfig = ClientConfig(LegalConfig(termsOfUseUrl = "https://legal.example.com/terms"))
        val login = openLoginPage()
        val privacy = login.findViewById<TextView>(R.id.privacy)
        val text = privacy.text as Spanned
        // The privacy text must hold exactly one clickable link; single() fails on none or on
        // several.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        link.onClick(privacy)
        val opened = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Compared with the address the app's terms-of-use route gives for this config, not with a
        // fixed string.
        assertEquals(RouteRequest<String>(UrlAgreement.URL_GET_TERMS_OF_USE_URL).toResult(), opened.dataString)
    }
}
