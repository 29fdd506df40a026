/*
 * Resolves a named file inside the app-specific external Documents or Pictures directory and
 * creates that directory first if it is absent. Both functions return null when something throws,
 * logging only in debug mode.
 */
package com.zaldanor.android.picturexx.process.extensions

import android.content.Context
import android.os.Environment
import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils
import java.io.File

fun Context.getDocumentFile(
    fileName: String
): File? {
    return try {
        // getExternalFilesDir returns null when shared storage is unavailable, which skips the
        // block and makes the result null.
        getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)?.let {
            if (!it.exists()) {
                it.mkdir()
            }
            File(it, fileName)
        }
    } catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        null
    }
}

fun Context.getPictureFile(
    fileName: String
): File? {
    return try {
        this.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.let {
            if (!it.exists()) {
                it.mkdir()
            }
            File(it, fileName)
        }
    } catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        null
    }
}
