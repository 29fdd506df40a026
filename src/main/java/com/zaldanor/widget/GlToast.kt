package com.zaldanor.widget

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

/**
 * Short toasts for the outcome of an action; the caller shows them.
 */
object GlToast {
    fun makeSuccessful(context: Context, @StringRes textRes: Int): Toast =
        Toast.makeText(context, textRes, Toast.LENGTH_SHORT)
}
