/*
 * Plays a shrink-and-fly animation for a cropped shot and then reports the shown bitmap to
 * animationListener. setCropBitmap loads the bitmap and crop points into pivCropped and shows it,
 * and once pivCropped's animateToProperPoints callback runs it disables the view and waits 400 ms.
 * It then starts a 300 ms set that scales to 10%, fades to half alpha and moves the view's centre
 * onto targetX/targetY. When that ends, endAnimation resets and hides the view, hides
 * flAnimations, and notifies the listener. setTargetPosition has to be called before the animation
 * starts, because the move distance is read only when it starts.
 */
package com.zaldanor.android.picturexx.process.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.picturexx.business.databinding.LayoutShotFocusAnimationBinding
import com.zaldanor.utils.stability.LogUtils

class ShotFocusAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with no parent, so the root's XML layout attributes are not applied; init forces
     * the lazy value at construction.
     */
    private val binding by lazy { LayoutShotFocusAnimationBinding.inflate(LayoutInflater.from(context), null, false) }

    /**
     * Kept so endAnimation can hand it to the listener; recycler only drops the reference.
     */
    private var previewBitmap: Bitmap? = null

    /**
     * Target centre in pivCropped's parent coordinates, because it is compared with pivCropped's
     * left/right/top/bottom; 0,0 means unset, as targetPositionEnabled reads it.
     */
    private var targetX = 0
    private var targetY = 0

    init {
        addView(binding.root)
    }

    /**
     * Restores an untransformed, enabled but invisible pivCropped, posted so it runs after the
     * current animation callback; flAnimations is hidden one post later.
     */
    private fun endAnimation() {
        binding.pivCropped.post {
            binding.pivCropped.apply {
                scaleX = 1f
                scaleY = 1f
                translationX = 0f
                translationY = 0f
                isEnabled = true
                visibility = View.INVISIBLE

                post {
                    try {
                        binding.flAnimations.visibility = View.INVISIBLE
                    } catch (e: Exception) {
                        if (AppContext.isDebugMode()) {
                            LogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                }
            }
        }
        // Runs at once, before either posted reset block has run.
        animationListener?.animationEnd(previewBitmap)
    }

    var animationListener: AnimationListener? = null

    interface AnimationListener {
        fun animationEnd(bitmap: Bitmap?)
        fun animationStart()
    }

    private fun startAnimation() {
        animationListener?.animationStart()
        // The pivot is the view's own centre, so it shrinks in place while the translation moves
        // it.
        val scaleAnimation = ScaleAnimation(
            1f, 0.1f, // 从 100% 到 10%
            1f, 0.1f,
            binding.pivCropped.measuredWidth / 2f, binding.pivCropped.measuredHeight / 2f
        )

        val alphaAnimation = AlphaAnimation(1f, 0.5f)

        // Integer centre distance, e.g. left 100, right 300 gives centre 200, so targetX 50 yields
        // -150.
        val translateDistanceX: Int = targetX - (binding.pivCropped.left + binding.pivCropped.right) /2
        val translateDistanceY: Int = targetY - (binding.pivCropped.top + binding.pivCropped.bottom) /2

        val translateAnimation = TranslateAnimation(
            0f, translateDistanceX.toFloat(),
            0f, translateDistanceY.toFloat()
        )

        binding.pivCropped.apply {
            // true makes the children share the set's interpolator.
            val animationSet = AnimationSet(true)
            animationSet.addAnimation(scaleAnimation)
            animationSet.addAnimation(alphaAnimation)
            animationSet.addAnimation(translateAnimation)
            // Setting the duration on the set applies 300 ms to all three children; with no
            // fillAfter the view snaps back at the end, and endAnimation then hides it.
            animationSet.duration = 300L

            animationSet.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    endAnimation()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            startAnimation(animationSet)
        }
    }

    /**
     * Only clears the field; the bitmap itself is not recycled here.
     */
    fun recycler() {
        try {
            previewBitmap = null
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Clears the old crop and bitmap reference before loading the new one, then shows both
     * pivCropped and its container.
     */
    fun setCropBitmap(bitmap: Bitmap, points: List<PointF>, originWidth: Int, originHeight: Int, horizontalPadding: Int) {
        binding.pivCropped.clear()
        recycler()

        previewBitmap = bitmap
        binding.pivCropped.setBitmapAndCropPoints(bitmap, points, originWidth, originHeight, horizontalPadding)
        binding.pivCropped.visibility = View.VISIBLE
        binding.flAnimations.visibility = View.VISIBLE
        // The 400 ms delay after requestLayout lets the new layout settle before startAnimation
        // reads measuredWidth and left/right.
        binding.pivCropped.animateToProperPoints {
            isEnabled = false
            requestLayout()
            postDelayed({
                startAnimation()
            }, 400L)
        }
    }

    /**
     * The root must already be measured, e.g. root 2000 and height 300 give flAnimations 1700; an
     * unmeasured root gives a negative height.
     */
    fun setShotBottomHeight(height: Int) {
        val layoutParams = binding.flAnimations.layoutParams
        layoutParams.height = binding.root.measuredHeight - height
        binding.flAnimations.layoutParams = layoutParams
    }

    fun  setTargetPosition(x: Int, y: Int) {
        targetX = x
        targetY = y
    }

    /**
     * A real target at exactly (0,0) reads as not enabled.
     */
    fun targetPositionEnabled(): Boolean {
        return targetX != 0 || targetY != 0
    }
}
