/*
 * Shows toasts against the application context from any thread. Every public call goes through
 * show, which builds and shows the toast at once on the main thread and otherwise posts that work
 * to a main-thread handler. Resource ids are resolved to text before posting.
 */
package com.zaldanor.utils.ui

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.zaldanor.utils.UtilsApp

/** Toasts from any thread. Notices and errors are shown long. */
object ToastUtils {
    /**
     * Created on first use and bound to the main looper, so posted work runs on the UI thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private fun show(text: CharSequence, duration: Int) {
        val show = { Toast.makeText(UtilsApp.getApp(), text, duration).show() }
        // Toasts need a thread with a looper, so callers off the main thread are handed over to
        // it.
        if (Looper.myLooper() == Looper.getMainLooper()) show() else mainHandler.post(show)
    }

    /**
     * getText keeps any styling spans in the string resource, which getString would drop.
     */
    private fun text(@StringRes id: Int): CharSequence = UtilsApp.getApp().getText(id)

    @JvmStatic
    fun showShort(text: CharSequence) = show(text, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(@StringRes id: Int) = show(text(id), Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLong(text: CharSequence) = show(text, Toast.LENGTH_LONG)

    @JvmStatic
    fun showLong(@StringRes id: Int) = show(text(id), Toast.LENGTH_LONG)

    @JvmStatic
    fun showNotice(text: CharSequence) = show(text, Toast.LENGTH_LONG)

    @JvmStatic
    fun showError(text: CharSequence) = show(text, Toast.LENGTH_LONG)

    @JvmStatic
    fun showError(@StringRes id: Int) = show(text(id), Toast.LENGTH_LONG)
}
