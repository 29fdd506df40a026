package com.zaldanor.android.core.ext

import android.os.SystemClock
import android.view.View

/** Like setOnClickListener, but clicks within interval ms of the last handled one are dropped. */
fun View.setSingleClickListener(interval: Long = 500L, listener: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            listener(it)
        }
    }
}
