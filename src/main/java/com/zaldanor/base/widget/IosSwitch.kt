/*
 * A two-option toggle that slides a background view under the chosen label. Taps go through a
 * gesture detector: a tap in the left half selects START, otherwise END. switchTo recolors both
 * labels, animates binding.bg's x to the matching inset, records currentOrientation and notifies
 * switchListener. It skips all of this when the target equals the current value.
 */
package com.zaldanor.base.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.core.view.GestureDetectorCompat

import com.zaldanor.base.R
import com.zaldanor.base.databinding.IosSwitchBinding

class IosSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Starts as START without running switchTo, so the initial label colors come from the layout,
     * and switchTo(START) on a fresh view does nothing.
     */
    var currentOrientation = START
        private set

    var switchListener: SwitchListener? = null

    private val binding =
        IosSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Reads start_text and end_text from XML; the TypedArray must be recycled after the reads.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.IosSwitch, defStyleAttr, 0)
        setStartText(ta.getString(R.styleable.IosSwitch_start_text))
        setEndText(ta.getString(R.styleable.IosSwitch_end_text))
        ta.recycle()
    }

    private var animatorSet: AnimatorSet? = null

    private fun moveAnimation(x: Float) {
        // Cancelling the running set first keeps rapid switches from having two animators writing
        // x at once.
        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(binding.bg, "x", x)
            )
            duration = 250
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animatorSet?.cancel()
    }

    fun setEndText(text: String?) {
        binding.endTv.text = text
    }

    fun setStartText(text: String?) {
        binding.startTv.text = text
    }

    fun switchTo(orientation: Int, byUser: Boolean = false) {
        if (orientation == currentOrientation) return
        if (orientation == START) {
            binding.startTv.setTextColor(
                resources.getColor(R.color.gl_text_color1,
                    context.theme)
            )
            binding.endTv.setTextColor(
                resources.getColor(R.color.gl_text_color2,
                    context.theme)
            )
            moveAnimation(resources.getDimension(R.dimen.x4))
        } else if (orientation == END) {
            binding.startTv.setTextColor(
                resources.getColor(R.color.gl_text_color2,
                    context.theme)
            )
            binding.endTv.setTextColor(
                resources.getColor(R.color.gl_text_color1,
                    context.theme)
            )
            // Mirrors the start inset. This uses the current width, so before layout the move is
            // posted until the widths are known.
            if (isLaidOut) {
                moveAnimation(width - resources.getDimension(R.dimen.x4) - binding.bg.width)
            } else {
                post {
                    // Checked again because a later switchTo(START) may have run before this post;
                    // in that case the deferred move is dropped.
                    if (currentOrientation == END) {
                        moveAnimation(width - resources.getDimension(R.dimen.x4) - binding.bg.width)
                    }
                }
            }
        }
        // Any other value skips both branches but is still stored and reported to the listener.
        currentOrientation = orientation
        switchListener?.onSwitch(this, orientation, byUser)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return mDetector.onTouchEvent(event)
    }

    private val simpliGesture = object : GestureDetector.SimpleOnGestureListener() {
        // Claiming ACTION_DOWN lets the detector receive the rest of the gesture and report the
        // tap.
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (e.x < width / 2) {
                switchTo(START, true)
            } else {
                switchTo(END, true)
            }
            return super.onSingleTapUp(e)
        }
    }

    /**
     * Declared after simpliGesture because properties initialize in order; placed earlier, the
     * detector would be built before the listener is set.
     */
    val mDetector = GestureDetectorCompat(context, simpliGesture)

    fun interface SwitchListener {
        fun onSwitch(view: View, orientation: Int, byUser: Boolean)
    }

    companion object {
        const val START = 0
        const val END = 1
    }
}
