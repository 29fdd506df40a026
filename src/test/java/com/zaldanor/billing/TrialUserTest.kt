/*
 * Checks what buying from the paid store does to the user type and to the trial reminder. A trial
 * plan must queue one reminder job, and a plan without a trial must queue none. Setup wires a
 * synchronous test WorkManager after the app's own one has started and grants the notification
 * permission. buy turns the store shadow on, taps a plan on the paywall and reads the user type.
 * Teardown puts the shared store state and WorkManager back for the later tests that run in the
 * same sandbox.
 */
package com.zaldanor.billing

import android.Manifest
import android.app.NotificationManager
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.zaldanor.android.core.route.network.GetUserTypeRequest
import com.zaldanor.android.guide.memo27231.activity.Vip27231AActivity
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.payment.workmanager.TrialReminderWorker
import com.zaldanor.android.picturexx.process.CaptureTestKit.app
import com.zaldanor.android.picturexx.process.CaptureTestKit.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A user who buys a SKU with a free trial is in trial and is reminded before it turns paid. */
@RunWith(AndroidJUnit4::class)
class TrialUserTest {

    /**
     * A getter, so each read lists the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun testWorkManager() {
        // A device makes the manifest's providers as the app starts, Robolectric on first use: WorkManager's initializer.
        app.contentResolver.acquireContentProviderClient("${app.packageName}.androidx-startup")!!.close()
        assertTrue(WorkManager.isInitialized())
        // This must come after the app's own start-up, which the line above forces; the
        // synchronous executor runs a job as soon as its delay is marked met.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        // Without this permission the reminder could not post its notification.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun unpaid() {
        PaidStoreShadow.paid = false
        // The shadow's launchBillingFlow replaces sku with the product bought, so the default is
        // put back here.
        PaidStoreShadow.sku = "sub_yearly"
        WorkManagerTestInitHelper.closeWorkDatabase()
        WorkManagerImpl.setDelegate(null) // the app's own WorkManager again for the tests after (one sandbox)
    }

    /**
     * get() blocks until WorkManager has answered the query for the tag.
     */
    private fun reminders() = WorkManager.getInstance(app).getWorkInfosByTag("trial_reminder").get()

    /** The paywall's plan bought from the paid store; answers the user type after it. */
    private fun buy(plan: Int): Int? {
        PaidStoreShadow.paid = true
        val page = Robolectric.buildActivity(Vip27231AActivity::class.java).setup()
        waitFor { true }
        // With paid on, the click goes through the shadow's launchBillingFlow, which reports the
        // purchase straight to the client's listener.
        page.get().findViewById<View>(plan).performClick()
        waitFor { page.get().isFinishing }
        page.pause().stop().destroy()
        return GetUserTypeRequest().toResult()
    }

    @Test
    fun trialPurchaseIsATrialRemindedAfterFiveDays() {
        assertEquals(1, GetUserTypeRequest().toResult())
        assertEquals(2, buy(com.zaldanor.widget.R.id.ll_7_day_free))
        val reminder = reminders().single()
        // The reminder waits five days: 432,000,000 ms.
        assertEquals(TimeUnit.DAYS.toMillis(5), reminder.initialDelayMillis)
        // Marking the delay as met runs the worker at once on the synchronous executor, which
        // posts the notification.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(reminder.id)
        assertEquals(app.getString(R.string.trial_reminder_title), shadowOf(notifications.single()).contentTitle)
    }

    @Test
    fun paidWithoutTrialIsVipAndNotReminded() {
        assertEquals(3, buy(com.zaldanor.widget.R.id.ll_monthly))
        assertTrue(reminders().isEmpty())
        // Run by hand for a user who is not in a trial, the worker must post nothing.
        TestWorkerBuilder.from(app, TrialReminderWorker::class.java, SynchronousExecutor()).build().doWork()
        assertTrue(notifications.isEmpty())
    }
}
