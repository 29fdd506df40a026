/*
 * Runs a one-time sample walkthrough with three panels: a try panel, a shot panel and a usage
 * panel. Only their visibility changes, inside one binding. initView records a persisted flag,
 * shows the try panel and wires all listeners up front. Each click handler then switches which
 * panel is visible, logs an event and, for the exit buttons, calls pressBack. The close button
 * decides which event to log from whichever panel is visible at click time. The bobbing tip
 * animator is created on the try click and must be cancelled when the view is destroyed.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.airbnb.lottie.LottieDrawable
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentShotSampleBinding
import com.zaldanor.android.picturexx.process.base.CoreFragment
import com.zaldanor.base.utils.StatusBarUtil
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapePath
import com.google.android.material.shape.TriangleEdgeTreatment

class ShotSampleFragment : CoreFragment<FragmentShotSampleBinding>(), HandleBackPress {
    override fun getLayoutId(): Int {
        return R.layout.fragment_shot_sample
    }

    override fun getLogPageName(): String {
        return "camerasample"
    }

    /**
     * Set only by the try click. It repeats without end, so it stays alive until onDestroyView
     * cancels it.
     */
    private var tipAnimator: ValueAnimator? = null

    override fun onDestroyView() {
        // Cancelling stops the infinite loop that would otherwise keep writing translationY to the
        // tip view of a destroyed binding.
        tipAnimator?.cancel()
        tipAnimator = null
        super.onDestroyView()
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        initView()
    }

    fun initView() {
        binding.run {
            // When there is no context, the method returns before anything else, so the flag is
            // not written and no listener is set.
            val token = context ?: return
            // The flag is stored as soon as the screen is built, before the user taps anything.
            PersistData.set("key_has_show_sample", true)
            llBg.visibility = View.VISIBLE
            flTry.visibility = View.VISIBLE
            flShot.visibility = View.GONE
            flUsage.visibility = View.GONE

            ivClose.setImageResource(R.drawable.ic_sample_close)
            ivClose.updateLayoutParams<FrameLayout.LayoutParams> {
                // The margin is the status bar height plus the x32 dimension, or 32 px if no
                // dimension is found. For example, a 72 px status bar with x32 resolving to 48 px
                // gives 120.
                topMargin = (StatusBarUtil.getStatusBarHeight() + (context?.resources?.getDimensionPixelSize(
                    R.dimen.x32
                ) ?: 32))
            }

            ivClose.setSingleClickListener {
                // flTry is checked first, then flShot. The else branch covers the usage panel,
                // where both are hidden.
                when {
                    flTry.isVisible -> {
                        logEvent("camerasample_close_click")
                    }
                    flShot.isVisible -> {
                        logEvent("camerasample_close1_click")
                    }
                    else -> {
                        logEvent("camerasample_close2_click")
                    }
                }
                pressBack()
            }

            // Consume clicks so they do not reach the views underneath
            flTry.setSingleClickListener {
            }
            flUsage.setSingleClickListener {

            }
            // Moves from the try panel to the shot panel and turns the close icon into a back
            // icon.
            tvTry.setSingleClickListener {
                llBg.visibility = View.VISIBLE
                flTry.visibility = View.GONE
                flShot.visibility = View.VISIBLE
                flUsage.visibility = View.GONE
                ivClose.setImageResource(R.drawable.ic_sample_back)

                logEvent("camerasample_try_click")

                val shapeAppearCornerSize =
                    token.resources.getDimension(R.dimen.x32)
                val triangleSize = token.resources.getDimension(R.dimen.x16)
                val shapeAppearBuilder = ShapeAppearanceModel.builder()
                shapeAppearBuilder.apply {
                    setAllCorners(RoundedCornerTreatment())
                    setAllCornerSizes(shapeAppearCornerSize)
                    // An outward triangle of size x16 sits at the middle of the bottom edge, so
                    // the rounded bubble points down. The override only delegates to the parent
                    // path.
                    setBottomEdge(object :
                        TriangleEdgeTreatment(triangleSize, false) {
                        override fun getEdgePath(
                            length: Float,
                            center: Float,
                            interpolation: Float,
                            shapePath: ShapePath
                        ) {
                            super.getEdgePath(length, center, interpolation, shapePath)
                        }
                    })
                }
                tvShootTip.background =
                    MaterialShapeDrawable(shapeAppearBuilder.build()).apply {
                        fillColor = ContextCompat.getColorStateList(token, R.color.C3D69F1)
                    }
                // translationY goes from 0 to -90 px in 600 ms and then reverses, so the tip rises
                // 90 px and falls back in a 1.2 s cycle that never ends.
                tipAnimator = ValueAnimator.ofFloat(0f, -90f).apply {
                    addUpdateListener {
                        (it.animatedValue as? Float)?.let { transY ->
                            binding.tvShootTip.translationY = transY
                        }
                    }
                    duration = 600
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                }
                tipAnimator?.start()
            }
            val shootText = getString(R.string.newuser_guide_select2)
            tvShoot.text =
                SpannableStringBuilder(shootText).apply {
                    // The span runs from 0 to the text length, so the whole string is underlined
                    // whatever its translated length.
                    setSpan(UnderlineSpan(), 0, shootText.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            tvShoot.setSingleClickListener {
                logEvent("camerasample_shoot_click")
                pressBack()
            }

            csbShot.setShotEnabled(true)
            csbShot.setShotClickListener {
                logEvent("camerasample_shoot1_click")
                // Unlike the shot step, the usage step also hides llBg.
                llBg.visibility = View.GONE
                flTry.visibility = View.GONE
                flShot.visibility = View.GONE
                flUsage.visibility = View.VISIBLE
                ivClose.setImageResource(R.drawable.ic_sample_back)
                // The paper scan plays with its default repeat count. When it ends, the finger
                // animation is loaded and loops forever.
                lavPaper.apply {
                    setAnimation("shot_sample_scan/data.json")
                    imageAssetsFolder = "shot_sample_scan/images"
                    playAnimation()
                    addAnimatorListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}

                        override fun onAnimationEnd(animation: Animator) {
                            binding.lavFinger.apply {
                                setAnimation("shot_sample_finger/data.json")
                                imageAssetsFolder = "shot_sample_finger/images"
                                repeatCount = LottieDrawable.INFINITE
                                playAnimation()
                            }

                        }

                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                    })
                }
            }
            // Leaves the screen from the usage panel.
            tvShootPaper.setSingleClickListener {
                logEvent("camerasample_shoot2_click")
                pressBack()
            }
        }

    }
}
