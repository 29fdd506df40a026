/*
 * Forwards messages and stack traces to android.util.Log at debug or error level, under TAG unless
 * a tag is passed.
 */
package com.zaldanor.utils.stability

import android.util.Log

/** The app's log, under the tag "LogUtils" unless one is given. */
object LogUtils {
    private const val TAG = "LogUtils"

    @JvmStatic
    fun d(msg: String?) {
        // A null msg is logged as the text "null", because Kotlin's toString accepts a null
        // receiver.
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun e(t: Throwable?) {
        // A null throwable gives an empty stack-trace string, so an empty error line is logged.
        Log.e(TAG, Log.getStackTraceString(t))
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
