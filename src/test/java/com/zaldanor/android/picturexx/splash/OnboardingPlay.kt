package com.zaldanor.android.picturexx.splash

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Plays the onboarding frame by frame until it opens the next page (bounded); onFrame runs before each frame is drawn. */
internal fun playOnboarding(activity: Activity, onFrame: () -> Unit = {}) {
    val shadow = shadowOf(activity)
    val canvas = Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888))
    for (i in 0 until 1500) {
        if (shadow.peekNextStartedActivityForResult() != null) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        onFrame()
        activity.window.decorView.draw(canvas)
        Thread.sleep(2)
    }
}
