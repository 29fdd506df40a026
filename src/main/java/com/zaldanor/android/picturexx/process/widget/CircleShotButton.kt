/*
 * Wraps an inflated layout holding a shot button and a progress panel. Each click on the shot
 * button first goes to the external listener. When auto mode is on and the click came from
 * clickShot, the button is hidden and the progress indicator animates from 0 to 100 over
 * progressDuration. shotAnimationFinish must then be called to bring the button back and reset the
 * indicator; isRunning keeps either step from repeating.
 */
package com.zaldanor.android.picturexx.process.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.databinding.DataBindingUtil
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.CircleProgressShotButtonBinding
import com.zaldanor.utils.stability.LogUtils

class CircleShotButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var shotByAuto: Boolean = false
    var inAutoModel: Boolean = false
    var isRunning: Boolean = false
    /**
     * Read when the animator is built, so setProgressDuration only affects later runs.
     */
    private var progressDuration = 400L
    private var shotClickListener: OnClickListener? = null
    private var progressAnimator: ValueAnimator? = null
    /**
     * Inflated without a parent; init adds its root to this layout.
     */
    private val binding: CircleProgressShotButtonBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.circle_progress_shot_button,
        null,
        false
    )

    init {
        addView(binding.root)
        initView()
    }

    private fun startProgressAnimator() {
        // A second start while running does nothing; only shotAnimationFinish clears the flag.
        if (!isRunning) {
            isRunning = true
            progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                duration = progressDuration
                // Exceptions from setting the progress are swallowed and are logged only in debug
                // mode.
                addUpdateListener {
                    (it.animatedValue as? Int)?.let { value ->
                        try {
                            binding.cpiShow.setProgressCompat(value, true)
                        } catch (e: Exception) {
                            if (AppContext.isDebugMode()) {
                                LogUtils.e(Log.getStackTraceString(e))
                            }
                        }
                    }
                }
            }
            progressAnimator?.start()
        }
    }

    fun clickShot() {
        // Set before the click so the handler treats it as automatic; only shotAnimationFinish
        // clears it, and only while isRunning is true.
        shotByAuto = true
        binding.flShot.performClick()
    }

    fun initView() {
        binding.flAfterShot.visibility = View.GONE
        binding.flShot.setSingleClickListener {
            // Runs for manual and automatic clicks alike, before any view swap.
            shotClickListener?.onClick(it)
            // An automatic shot swaps the button for the progress indicator
            if (inAutoModel && shotByAuto) {
                binding.flShot.visibility = View.GONE
                binding.flShot.stopRotate()
                binding.flAfterShot.visibility = View.VISIBLE
                startProgressAnimator()
            }
        }
    }

    fun setAutoModel(isAuto: Boolean) {
        inAutoModel = isAuto
        if (isAuto) {
            binding.flShot.setImage(R.drawable.ic_icon_shot_camera_1)
            binding.flShot.startRotate()
        } else {
            binding.flShot.setImage(R.drawable.ic_icon_shot_camera_2)
            binding.flShot.stopRotate()
        }
    }

    fun setProgressDuration(time: Long) {
        this.progressDuration = time
    }

    fun setShotClickListener(listener: OnClickListener) {
        this.shotClickListener = listener
    }

    /**
     * Also switches auto mode: disabling dims the button to 0.5 alpha and leaves auto mode, so a
     * later clickShot shows no progress.
     */
    fun setShotEnabled(isEnable: Boolean) {
        binding.flShot.alpha = if (isEnable) 1f else 0.5f
        binding.flShot.isEnabled = isEnable
        setAutoModel(isEnable)
    }

    fun shotAnimationFinish() {
        // Without a running shot this does nothing, so a stray call leaves the views unchanged.
        if (isRunning) {
            isRunning = false
            shotByAuto = false
            binding.flAfterShot.visibility = View.GONE
            binding.flShot.visibility = View.VISIBLE
            if (inAutoModel) {
                binding.flShot.startRotate()
            }
            // Reset without animation, so the next run starts from 0.
            binding.cpiShow.setProgressCompat(0, false)
        }
    }

}
