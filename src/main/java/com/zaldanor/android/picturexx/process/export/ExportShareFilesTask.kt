/*
 * Turns exported files into content URIs under the app's FileProvider authority and shares them
 * together, then marks the activity result OK and finishes the fragment. Missing files, and files
 * whose URI lookup throws, are skipped, with the stack trace logged only in debug mode.
 */
package com.zaldanor.android.picturexx.process.export

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.picturexx.process.util.ShareUtil
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.zaldanor.utils.stability.LogUtils

import java.io.File

internal class ExportShareFilesTask(
    private val fragment: ExportFragment,
    private val fileList: List<File>,
    private val ctx: Context
) {
    fun run() {
        val uriList = ArrayList<Uri>()

        fileList.forEach {
            // A file that no longer exists maps to null and is dropped below.
            val uri = if (it.exists()) {
                try {
                    // getUriForFile throws when the file lies outside the provider's configured
                    // paths. That failure is caught and the file is skipped.
                    FileProvider.getUriForFile(
                        ctx, ProcessConstants.PROVIDER_AUTHORITY, it
                    )
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                    null
                }
            } else {
                null
            }
            if (uri != null) {
                uriList.add(uri)
            }
        }
        // Sharing runs even when every file was skipped, in which case an empty list is passed.
        ShareUtil.shareFiles(fragment.context, ArrayList(uriList))

        // The result is OK whether or not any file could be shared.
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.finish()
    }
}
