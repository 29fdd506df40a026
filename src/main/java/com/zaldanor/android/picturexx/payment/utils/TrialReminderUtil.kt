/*
 * Schedules a one-shot TrialReminderWorker through WorkManager after a delay in days, five by
 * default; the public method only forwards to the private scheduler.
 */
package com.zaldanor.android.picturexx.payment.utils

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.zaldanor.android.picturexx.payment.workmanager.TrialReminderWorker
import com.zaldanor.utils.UtilsApp
import java.util.concurrent.TimeUnit

object TrialReminderUtil {

    private fun scheduleLocalTrialNotification(daysToRemind: Int) {
        val trialReminderWork = OneTimeWorkRequest.Builder(TrialReminderWorker::class.java)
            .setInitialDelay(daysToRemind.toLong(), TimeUnit.DAYS)
            .addTag("trial_reminder")
            .build()
        // Each call enqueues another request under the "trial_reminder" tag without replacing
        // earlier ones.
        WorkManager.getInstance(UtilsApp.getApp()).enqueue(trialReminderWork)
    }

    fun remindUserToAttentionTrialIfNeeded(daysToRemind: Int = 5) {
        scheduleLocalTrialNotification(daysToRemind)
    }
}
