package com.zaldanor.base.share

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zaldanor.android.core.app.AppContext

/**
 * Hand-offs to other apps: a mail to support and a recommendation of this app.
 */
object ShareUtil {

    /** Opens a new mail to support (SUPPORT_EMAIL) in the user's mail app, its subject naming this app and its version. */
    fun sendEmail(activity: Activity) {
        val appName = activity.applicationInfo.loadLabel(activity.packageManager)
        val version = try {
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        } catch (e: Exception) {
            ""
        }
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + AppContext.getConfig("SUPPORT_EMAIL")))
            .putExtra(Intent.EXTRA_SUBJECT, "$appName $version (Android)")
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Lets the user send this app's store link through an app of their choice. */
    fun shareAPP(context: Context) {
        val appName = context.applicationInfo.loadLabel(context.packageManager)
        val link = "https://play.google.com/store/apps/details?id=${context.packageName}"
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, appName.toString())
            .putExtra(Intent.EXTRA_TEXT, "$appName $link")
        val chooser = Intent.createChooser(intent, appName)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
