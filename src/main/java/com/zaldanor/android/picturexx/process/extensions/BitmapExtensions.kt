/*
 * Helpers that pick a power-of-two decode sample size, write a bitmap through the null-returning
 * File.outputStream, and rotate a bitmap. Each one catches exceptions, logs the stack trace only
 * in debug mode, and returns a fallback value instead of throwing.
 */
package com.zaldanor.android.picturexx.process.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Log
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils
import java.io.File

fun BitmapFactory.Options.calculateInSampleSize(
    width: Int,
    height: Int
) = try {
    when {
        this.outHeight > height &&
                this.outWidth > width -> {
            val halfHeight = this.outHeight / 2
            val halfWidth = this.outWidth / 2

            var sampleSize = 1
            // The sample size doubles while both half-sides, divided by it, still exceed the
            // target, so the decoded image never drops below the request. Example: 4000x3000
            // bounds with a 1000x700 target pass at 1 (2000>1000, 1500>700), then stop at 2
            // because 1000 is not above 1000, giving 2.
            while ((halfHeight / sampleSize) > height
                && (halfWidth / sampleSize) > width
            ) {
                sampleSize *= 2
            }
            sampleSize
        }
        else -> 1
    }
} catch (e: Exception) {
    if (AppContext.isDebugMode()) {
        LogUtils.e(Log.getStackTraceString(e))
    }
    // The elvis operator turns this null into -1, which callers can tell apart from the normal
    // minimum of 1.
    null
} ?: -1

fun Bitmap.compress(
    file: File?,
    quality: Int = 100,
    format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
): Boolean {
    return try {
        // A null file or a null stream gives null, and the == true check maps that, or a caught
        // failure, to false.
        file?.outputStream()?.use {
            this.compress(format, quality, it)
        }
    }  catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        null
    } == true
}

fun Bitmap.rotate(
    orientation: Int
) = if (orientation != 0) {
    try {
        Matrix().apply {
            this.setRotate(orientation.toFloat())
        }.let {
            Bitmap.createBitmap(
                this@rotate, 0, 0,
                this@rotate.width, this@rotate.height, it, true
            )
        }
    } catch (e: Exception) {
        if (AppContext.isDebugMode()) {
            LogUtils.e(Log.getStackTraceString(e))
        }
        null
    }
} else {
    this
}
