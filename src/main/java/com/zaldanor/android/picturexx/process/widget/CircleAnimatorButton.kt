package com.zaldanor.android.picturexx.process.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

/**
 * The shutter image; in auto mode it turns slowly round its centre.
 */
class CircleAnimatorButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var rotateAnimator: ObjectAnimator? = null

    fun setImage(@DrawableRes resId: Int) {
        setImageResource(resId)
    }

    fun startRotate() {
        if (rotateAnimator?.isRunning == true) return
        rotateAnimator = ObjectAnimator.ofFloat(this, View.ROTATION, 0f, 360f).apply {
            duration = 3000L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun stopRotate() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        rotation = 0f
    }

    override fun onDetachedFromWindow() {
        stopRotate()
        super.onDetachedFromWindow()
    }
}
