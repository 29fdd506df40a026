package com.zaldanor.widget.tooltips

import android.content.Context
import androidx.annotation.StringRes

/**
 * One entry of a [GlToolTips] menu.
 */
class GlToolTipsItem(context: Context, @StringRes textRes: Int) {
    val text: String = context.getString(textRes)
}
