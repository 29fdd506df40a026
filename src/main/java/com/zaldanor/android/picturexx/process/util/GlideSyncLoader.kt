/*
 * Loads bitmaps through Glide by blocking the calling thread on a FutureTarget. Each request is
 * added to targetList while it waits. This lets cancelAll, called from another thread, cancel it.
 * All access to targetList is synchronized on the list. Subclasses supply only the RequestManager.
 */
package com.zaldanor.android.picturexx.process.util

import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.FutureTarget
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils
import java.util.concurrent.TimeUnit

abstract class GlideSyncLoader {

    private val targetList = mutableListOf<FutureTarget<*>>()

    abstract fun getGlideRequestManager(): RequestManager

    /**
     * Blocking (via [FutureTarget]) to load Bitmap by [Glide]
     * Don't use this function in the main thread
     */
    fun loadBitmapBlocking(from: Any?, width: Int = 0, height: Int = 0, waitMillis: Long = 0, onConfig: (RequestBuilder<Bitmap>) -> Unit = {}): Bitmap? {
        // A null source returns null and sends no request.
        from ?: return null

        return try {
            var bmp: Bitmap? = null
            // onConfig runs before submit, so any options it sets apply to this request.
            val futureTarget = getGlideRequestManager().asBitmap().load(from).apply {
                onConfig(this)
            }.let {
                // The size is used only when both values are positive. Otherwise submit() loads at
                // the image's original size.
                if (width > 0 && height > 0) {
                    it.submit(width, height)
                } else {
                    it.submit()
                }
            }
            // The future is registered before the thread blocks, so cancelAll can reach a load
            // that is still running.
            synchronized(targetList) { targetList.add(futureTarget) }
            try {
                // A waitMillis of zero or less waits with no timeout; a timeout, cancel or load
                // failure leaves bmp null.
                bmp = if (waitMillis > 0) futureTarget.get(waitMillis, TimeUnit.MILLISECONDS) else futureTarget.get()
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
            synchronized(targetList) { targetList.remove(futureTarget) }
            bmp
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            null
        }
    }

    fun cancelAll() {
        try {
            synchronized(targetList) {
                targetList.forEach {
                    // Cancelling makes a blocked get in loadBitmapBlocking throw. That load then
                    // returns null and removes its own entry.
                    it.cancel(true)
                }
                targetList.clear()
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }
}
