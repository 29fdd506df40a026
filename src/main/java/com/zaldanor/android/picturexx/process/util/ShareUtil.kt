package com.zaldanor.android.picturexx.process.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands exported files (content URIs of the app's FileProvider) to an app the user picks.
 */
object ShareUtil {

    /** Shares one file, e.g. the exported PDF. */
    fun share(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType(context.contentResolver.getType(uri) ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startChooser(context, intent)
    }

    /** Shares several files at once, e.g. the exported JPG pages; nothing happens without a context. */
    fun shareFiles(context: Context?, uris: ArrayList<Uri>) {
        context ?: return
        val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            .setType("image/*")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startChooser(context, intent)
    }

    private fun startChooser(context: Context, intent: Intent) {
        val chooser = Intent.createChooser(intent, null)
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
