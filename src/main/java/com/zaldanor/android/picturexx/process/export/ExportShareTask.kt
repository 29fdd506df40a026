/*
 * Shares one exported PDF through a FileProvider content URI, then sets the activity result to OK
 * and finishes the fragment.
 */
package com.zaldanor.android.picturexx.process.export

import android.app.Activity
import android.content.Context
import android.util.Log

import androidx.core.content.FileProvider

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.finish
import com.zaldanor.android.picturexx.process.util.ShareUtil
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.zaldanor.utils.stability.LogUtils

import java.io.File

internal class ExportShareTask(
    private val fragment: ExportFragment,
    private val ctx: Context,
    private val pdfFile: File
) {

    fun run() {
        // Failures in the URI lookup or in the share itself are caught and logged only in debug
        // mode.
        try {
            ShareUtil.share(
                ctx, uri = FileProvider.getUriForFile(
                    ctx,
                    ProcessConstants.PROVIDER_AUTHORITY,
                    pdfFile
                )
            )
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
        // Runs after the catch, so the page reports OK and closes even when sharing failed.
        fragment.activity?.setResult(Activity.RESULT_OK)
        fragment.finish()
    }
}
