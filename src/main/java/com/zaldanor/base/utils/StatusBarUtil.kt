package com.zaldanor.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

/**
 * Status bar helpers: its height, drawing behind it and the colour of its icons.
 */
object StatusBarUtil {

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(): Int {
        val resources = Resources.getSystem()
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    /** Makes [view] keep clear of the system bars (and a display cutout) with padding. */
    fun requestFitSystemWindow(view: View) {
        view.fitsSystemWindows = true
        ViewCompat.requestApplyInsets(view)
    }

    /** Whether the screen of [context]'s window has a display cutout. */
    fun isDisplayCutout(context: Context): Boolean {
        val activity = context as? Activity ?: return false
        val insets = ViewCompat.getRootWindowInsets(activity.window.decorView) ?: return false
        return insets.displayCutout != null
    }

    /** Lays the window out behind a transparent status bar. */
    fun setImmerseLayout(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    /** light = dark icons on a light status bar. */
    fun setStatusBarLightMode(window: Window, light: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
        }
    }
}
