/*
 * A WorkManager job that posts one notification to a user still in a free trial. It runs in order:
 * the trial check, the notification-permission check on API 33 and up, creating the channel, then
 * building and posting the notification. Every path, including the early exits, returns success,
 * so WorkManager never retries a skipped or failed reminder.
 */
package com.zaldanor.android.picturexx.payment.workmanager

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.base.viewmodel.AppViewModel

/**
 * Reminds a user still in a free trial that the paid subscription is about to start. Users not in
 * a trial, and devices where the app may not post notifications, get nothing.
 */
class TrialReminderWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    companion object {
        /**
         * The channel id is fixed, so creating the channel on each run reuses the existing channel
         * rather than adding another.
         */
        private const val CHANNEL_ID = "trial_reminder"
        /**
         * The notification id is fixed, so a later run replaces a reminder that is still shown
         * instead of stacking a second one.
         */
        private const val NOTIFICATION_ID = 1001
    }

    override fun doWork(): Result {
        if (!AppViewModel.isTrial()) return Result.success()
        val context = applicationContext
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so below that no check is
        // made.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return Result.success()
        }
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.trial_reminder_channel))
                .build()
        )
        // This is null when the package has no launcher activity. The notification is then posted
        // with no tap action.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(context.getString(R.string.trial_reminder_title))
            .setContentText(context.getString(R.string.trial_reminder_text))
            .setAutoCancel(true)
            .apply {
                if (launch != null) {
                    setContentIntent(
                        android.app.PendingIntent.getActivity(
                            context, 0, launch, android.app.PendingIntent.FLAG_IMMUTABLE
                        )
                    )
                }
            }
            .build()
        try {
            // A SecurityException from posting is caught, and the run still reports success.
            manager.notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
        }
        return Result.success()
    }
}
