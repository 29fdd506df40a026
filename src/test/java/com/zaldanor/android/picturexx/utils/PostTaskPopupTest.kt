package com.zaldanor.android.picturexx.utils

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.netpromoterscore.NetPromoterScoreDialog
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.GlobalLiveBus.BackHomeInfo
import com.zaldanor.android.picturexx.process.CaptureTestKit
import com.zaldanor.android.picturexx.splash.MainActivity
import com.zaldanor.share.international.WhatsApp
import com.zaldanor.base.utils.PrivacyPolicyUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import androidx.lifecycle.Observer

/** The popups the home shows after a task, in the order and under the conditions PopupHelper gives. */
@RunWith(AndroidJUnit4::class)
class PostTaskPopupTest {

    @Test
    fun afterTasksTheHomeAsksForRatingThenNpsThenShareOnce() {
        // A returning user, as earlier starts left it: agreement agreed, onboarding and the
        // change-subject tip seen.
        PrivacyPolicyUtil.hasAgreed = true
        PersistData.set("key_onboarding_shown", true)
        PersistData.set("key_has_show_change_subject_tip", true)
        // A new process has no homes of earlier tests in this JVM observing the bus, and reads the
        // rating show times afresh.
        ReflectionHelpers.getStaticField<MutableList<Long>>(RatingUtils::class.java, "showTimeList").clear()
        val observers = ReflectionHelpers.getField<Iterable<Map.Entry<Observer<in BackHomeInfo>, *>>>(GlobalLiveBus.backHomeReason, "mObservers")
        observers.map { it.key }.forEach { GlobalLiveBus.backHomeReason.removeObserver(it) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The start asks the backend first, then shows the home. Unpaid and new: no rating on entry.
        assertTrue(CaptureTestKit.waitFor { main.supportFragmentManager.findFragmentByTag("home") != null })
        idle()
        assertNull(ShadowDialog.getLatestDialog())

        // First return after a save: no rating recorded yet, so the rating is asked (Play can't
        // review here, so the app's own dialog).
        backHome(0)
        val rating = ShadowDialog.getLatestDialog()
        assertTrue(rating.isShowing)
        rating.dismiss()

        // Within 7 days of that rating: the NPS question instead, once.
        backHome(1)
        val npsDialog = ShadowDialog.getLatestDialog()
        assertTrue(npsDialog != rating && npsDialog.isShowing)
        assertTrue(!NetPromoterScoreDialog.checkIfCanShow(false))
        npsDialog.dismiss()

        // Fewer than 3 papers: nothing; at 3 papers the share dialog, and only once.
        backHome(2)
        assertEquals(npsDialog, ShadowDialog.getLatestDialog())
        PersistData.set("key_total_paper_count", 3)
        backHome(3)
        val share = ShadowDialog.getLatestDialog()
        assertTrue(share != npsDialog && share.isShowing)
        share.dismiss()
        backHome(0)
        assertEquals(share, ShadowDialog.getLatestDialog())
        // Back from the camera (5) checks only the survey, which has no address here (no A/B survey variable).
        PersistData.set("key_has_show_share", 0)
        backHome(5)
        assertEquals(share, ShadowDialog.getLatestDialog())
    }

    @Test
    fun whatsAppShareSendsTextAndImageOnlyWhenInstalled() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val image = Uri.parse("content://com.homework.helper.provider/files/p.jpg")
        WhatsApp(activity, "hello", image).share()
        assertNull(shadowOf(app).nextStartedActivity)

        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
            packageName = "com.whatsapp"
            applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "com.whatsapp" }
        })
        WhatsApp(activity, "hello", image).share()
        val sent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("com.whatsapp", sent.`package`)
        assertEquals("image/*", sent.type)
        assertEquals("hello", sent.getStringExtra(Intent.EXTRA_TEXT))
    }

    private fun backHome(completeType: Int) {
        GlobalLiveBus.backHomeReason.value = BackHomeInfo(completeType, 7)
        idle()
    }

    /** The Play review request fails on other threads; waits (bounded) for its answer. */
    private fun idle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
