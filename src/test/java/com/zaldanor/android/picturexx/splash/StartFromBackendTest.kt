/*
 * End-to-end Robolectric tests that launch MainActivity the way the launcher does, against a
 * StubServer listening on the port of the configured SERVER_URL. Each test starts with a cleared
 * LiveBus map and no client config. After each test, every activity controller started here and
 * not yet destroyed is torn down, the server is stopped, and the shared user and config are reset.
 * start, agreementDialog, updateDialog and homeShown are combined in agreeToHome into a first
 * start that accepts the agreement. The tests then check the issued user's saved work and
 * recognition headers, the order of update and agreement dialogs, the paywall's terms link, and a
 * second agreement request for a newer policy version.
 */
package com.zaldanor.android.picturexx.splash

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.adapter.MyWorkAdapter
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.process.CaptureTestKit.click
import com.zaldanor.android.picturexx.process.CaptureTestKit.shootOnePage
import com.zaldanor.android.picturexx.process.CaptureTestKit.tapShown
import com.zaldanor.android.picturexx.process.CaptureTestKit.waitFor
import com.zaldanor.android.picturexx.splash.dialog.ForceUpdateDialog
import com.zaldanor.android.picturexx.view.MainFragment
import com.zaldanor.android.picturexx.view.home.MyWorkFragment
import com.zaldanor.android.picturexx.splash.R as SplashR
import com.zaldanor.base.livebus.LiveBus
import com.zaldanor.base.viewmodel.AppViewModel
import com.zaldanor.widget.purchase.policy.GlBasePolicyView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.server.StubServer

/** The start takes the install's user and the client config from the backend (its stand-in here). */
@RunWith(AndroidJUnit4::class)
class StartFromBackendTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: StubServer
    /**
     * Every controller the tests build, including the paywall's, is kept here so closeStarted can
     * tear it down.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun startServer() {
        // The process of earlier tests is not this test's: no agreement events, no client config.
        LiveBus.map.clear()
        AppViewModel.getInstance().clientConfig = null
        // The server takes the port from the app's own SERVER_URL, so requests the app makes to
        // that address reach it.
        server = StubServer.start(java.net.URI(AppContext.getConfig("SERVER_URL")).port)
    }

    @After
    fun stopServer() {
        closeStarted()
        server.stop()
        // Nor is this test's user and config the next test's (a new install keeps none).
        AppViewModel.getInstance().user.value = null
        AppViewModel.getInstance().clientConfig = null
    }

    /**
     * Activities already destroyed by an earlier closeStarted call in the same test are skipped,
     * so none is driven through pause, stop and destroy twice.
     */
    private fun closeStarted() = started.filter { !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }

    private fun start(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().also { started += it }

    /**
     * Null unless the latest dialog is an AlertDialog that is still showing, so an older agreement
     * dialog that was closed does not count.
     */
    private fun agreementDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

    /**
     * Null when no ForceUpdateDialog is attached, when more than one is, or when its dialog is not
     * showing.
     */
    private fun updateDialog(activity: MainActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ForceUpdateDialog>().singleOrNull()?.takeIf { it.dialog?.isShowing == true }

    /**
     * True once any MainFragment is attached, whether or not it is visible.
     */
    private fun homeShown(activity: MainActivity) = activity.supportFragmentManager.fragments.any { it is MainFragment }

    /** A first start up to the home: the agreement agreed to (the onboarding has been seen, SplashFlowTest plays it). */
    private fun agreeToHome(): MainActivity {
        // With the onboarding marked as seen, the start goes straight from the backend calls to
        // the agreement dialog.
        PersistData.set("key_onboarding_shown", true)
        val activity = start().get()
        assertTrue(waitFor { agreementDialog() != null })
        // The positive button is the agree answer; the home is expected to appear only after it.
        agreementDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { homeShown(activity) })
        return activity
    }

    @Test
    fun newUsersShotIsListedInMyWorkUnderTheUserTheBackendIssued() {
        val main = agreeToHome()
        // The server keeps the user it issued under the device id, and the !! fails the test if no
        // user was issued for this install.
        val issued = server.user(PersistData.getDeviceId())!!
        val (userId, token) = issued.userId.toString() to issued.accessToken
        // The home opens the camera first; a shot from the camera stand-in, saved.
        assertTrue(waitFor { shadowOf(main).peekNextStartedActivityForResult() != null })
        val camera = shadowOf(main).nextStartedActivityForResult
        // shootOnePage returns the page the camera intent leads to, with one shot taken.
        val core = shootOnePage(camera.intent)
        click(core, "process", R.id.tv_save)
        assertTrue(waitFor { shadowOf(core).peekNextStartedActivityForResult() != null })
        // Answering with RESULT_OK whatever the save launched lets the page finish, and the home
        // then gets its own camera result.
        shadowOf(core).receiveResult(shadowOf(core).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertTrue(waitFor { core.isFinishing })
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
        // The lookup is repeated on every poll instead of being stored, because the fragment may
        // not exist yet when the lambda is first called.
        val myWork = { (main.supportFragmentManager.findFragmentByTag("home") as MainFragment).childFragmentManager.fragments.filterIsInstance<MyWorkFragment>().single() }
        assertTrue(waitFor { (myWork().binding.rv.adapter as MyWorkAdapter).data.size == 1 })
        // The saved work's userId is a Long, and the issued id was turned into a string above, so
        // it is converted back before the comparison.
        assertEquals(userId.toLong(), (myWork().binding.rv.adapter as MyWorkAdapter).data.single().userId)
        // The page went for recognition with the issued user's id and token.
        assertTrue(waitFor { server.received("v3/recognize/recognize").isNotEmpty() })
        // Only the first recognition request is checked; its headers must carry the issued id and
        // token.
        val headers = server.received("v3/recognize/recognize").first().headers
        assertEquals(userId, headers["user-id"])
        assertEquals(token, headers["access-token"])
    }

    @Test
    fun anOptionalUpdateIsAskedBeforeTheAgreementAForcedOneStopsTheStart() {
        val version = AppContext.getVersionName()
        // The config key is built from the running version name; value "1" is expected to give a
        // cancelable dialog, and value "2" below a forced one.
        server.clientConfig("update_type.$version", "1")
        val first = start()
        assertTrue(waitFor { updateDialog(first.get()) != null })
        assertTrue(updateDialog(first.get())!!.isCancelable)
        // The agreement waits until the update dialog is closed.
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog && it.isShowing })
        // The agreement dialog is expected only after a tap on update closes the optional dialog.
        tapShown(updateDialog(first.get())!!.requireView().findViewById(SplashR.id.tv_update))
        assertTrue(waitFor { agreementDialog() != null })
        // The first start is torn down so the second start's dialogs are the only ones checked.
        closeStarted()

        server.clientConfig("update_type.$version", "2")
        val second = start().get()
        assertTrue(waitFor { updateDialog(second) != null })
        val forced = updateDialog(second)!!
        assertFalse(forced.isCancelable)
        tapShown(forced.requireView().findViewById(SplashR.id.tv_update))
        // Drains the main looper so the store link's activity start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Its store link names the app's id.
        assertEquals("market://details?id=com.homework.helper", shadowOf(second).nextStartedActivity.dataString)
        assertTrue(forced.dialog!!.isShowing)
        // No agreement after it.
        assertTrue(ShadowDialog.getLatestDialog() === forced.dialog)
        assertFalse(homeShown(second))
    }

    @Test
    fun thePaywallsPolicyTextOpensTheConfiguredTermsAddress() {
        // The terms address in the config is what the paywall's policy text must open.
        server.clientConfig("terms_of_use_url", "https://example.com/terms/2")
        val main = agreeToHome()
        // The camera launch the home makes on first entry is dropped, so the next started activity
        // is the paywall.
        shadowOf(main).clearNextStartedActivities() // the camera the home opens first
        main.findViewById<View>(R.id.ll_billing_container).performClick()
        assertTrue(waitFor { shadowOf(main).peekNextStartedActivity() != null })
        val intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val paywall = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().also { started += it }.get()
        var policy: GlBasePolicyView? = null
        // Polls the paywall's whole view tree until a GlBasePolicyView appears, and keeps it for
        // the span lookup below.
        assertTrue(waitFor { policy = views(paywall.window.decorView).filterIsInstance<GlBasePolicyView>().firstOrNull(); policy != null })
        val text = policy!!.policyContentView.text as Spanned
        // The last clickable span in the policy text is the one expected to open the terms address
        // as an ACTION_VIEW intent.
        text.getSpans(0, text.length, ClickableSpan::class.java).last().onClick(policy!!.policyContentView)
        val opened = shadowOf(paywall).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://example.com/terms/2", opened.dataString)
    }

    @Test
    fun aNewerPolicyAsksAgainInTheSameProcess() {
        agreeToHome()
        closeStarted()
        // Raising the server's policy version after the agreement is expected to make the next
        // start ask again.
        server.clientConfig("privacy_policy_version", "2")
        // Asked, left unanswered; the next start asks again and waits for the answer.
        var earlier = ShadowDialog.getLatestDialog()
        start()
        assertTrue(waitFor { ShadowDialog.getLatestDialog() !== earlier && agreementDialog() != null })
        // The new dialog is left unanswered; the next start must ask again and keep the home
        // hidden until the user agrees.
        closeStarted()
        earlier = ShadowDialog.getLatestDialog()
        val again = start().get()
        assertTrue(waitFor { ShadowDialog.getLatestDialog() !== earlier && agreementDialog() != null })
        assertFalse(homeShown(again))
        agreementDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitFor { homeShown(again) })
    }

    /**
     * Depth-first, parent before children: the given view followed by every descendant.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
