package com.zaldanor.base.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Keeps this view's content above the navigation bar: its bottom padding grows by the bar's
 * height whenever insets arrive.
 */
fun View.applyNavigationBarPadding() {
    val initialBottom = paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val bar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        view.updatePadding(bottom = initialBottom + bar.bottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
