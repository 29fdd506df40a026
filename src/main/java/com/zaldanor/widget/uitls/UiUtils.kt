/*
 * Helpers that read a theme colour and the status bar height from a Context.
 */
package com.zaldanor.widget.uitls

import android.content.Context
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.zaldanor.widget.R

/**
 * 公共工具类
 */
object UiUtils {

    fun getColorAccent(context: Context): Int {
        try {
            val typedValue = TypedValue()
            // resourceId stays 0 when the attribute is missing or holds a direct colour value, so
            // getColor throws and the colorAccent, then gl_error, fallback runs.
            context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            return ContextCompat.getColor(context, typedValue.resourceId)
        } catch (e: Throwable) {
            try {
                val typedValue = TypedValue()
                context.theme.resolveAttribute(R.attr.colorAccent, typedValue, true)
                return ContextCompat.getColor(context, typedValue.resourceId)
            } catch (e: Throwable) {
                return ContextCompat.getColor(context, R.color.gl_error)
            }
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform has no such dimen, so the height comes out as
        // 0.
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) {
            // getDimension gives pixels; toInt drops any fraction.
            context.resources.getDimension(resId).toInt()
        } else {
            0
        }
    }
}
