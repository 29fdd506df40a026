/*
 * Lets the user erase parts of a picture by drawing finger strokes over it, with undo, redo and
 * saving of the result. Once Glide has loaded the display image, the view size is fitted to the
 * container and the first history entry is seeded into bitmapLink. Each finished stroke goes to
 * doEraser. On a background coroutine, doEraser turns the stroke into a white mask with a black
 * path and blends it with the current bitmap. It then saves both the result and the mask to files
 * and pushes them onto bitmapLink. Undo and redo walk that history, and Done writes the current
 * bitmap back to the paper item and caches the mask in the activity-scoped view model.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.business.databinding.FragmentEraserBinding
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.process.base.CoreFragment
import com.zaldanor.android.picturexx.process.dialog.ProcessTipDialog
import com.zaldanor.android.picturexx.process.extensions.compress
import com.zaldanor.android.picturexx.process.extensions.getCurFragmentManager
import com.zaldanor.android.picturexx.process.extensions.getPictureFile
import com.zaldanor.android.picturexx.process.util.BitmapLink
import com.zaldanor.android.picturexx.process.util.ImageProc
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import com.zaldanor.android.picturexx.process.widget.FingerPathInfo
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.zaldanor.utils.stability.LogUtils
import com.google.android.material.slider.Slider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EraserFragment : CoreFragment<FragmentEraserBinding>(), HandleBackPress {

    /**
     * Must be set before the view is created. When it is null, doCreateView stops after setting up
     * the paint, so no image is loaded and no listener is attached.
     */
    var paperItemWrap: CoreViewModel.PaperItemWrap? = null

    /**
     * Handed to bitmapLink before the first history entry is added, and stored truncated to Int
     * with the cached mask on Done.
     */
    var imageRotate: Float = 0f

    private val vmCore: CoreViewModel by activityViewModels()

    /**
     * Stroke history that drives undo and redo. It is read and extended on IO coroutines and
     * queried from main-thread clicks.
     */
    private val bitmapLink = BitmapLink()

    /**
     * Configured once in doCreateView; only its stroke width changes per stroke.
     */
    private val maskPaint = Paint()

    /**
     * Size in pixels of the displayed picture inside the container, set once the image has loaded.
     */
    private var picWidth = 0
    private var picHeight = 0

    /**
     * Runs the whole erase pipeline for one stroke off the main thread, then shows the blended
     * bitmap and restores the controls.
     */
    private fun doEraser(pathInfo: FingerPathInfo) {
        // Drawing and both history buttons stay locked so no second stroke or undo can change
        // bitmapLink while this coroutine reads and extends it.
        binding.iv.isEnabled = false
        binding.ivForward.isEnabled = false
        binding.ivBackward.isEnabled = false

        lifecycleScope.launch(Dispatchers.IO) {
            // With an empty history there is nothing to erase. The controls are restored on Main
            // because views may only be touched there.
            val maskBitmap = bitmapLink.getCurrent() ?: run {
                withContext(Dispatchers.Main) { enableControls() }
                return@launch
            }

            val resultBitmap = ImageProc.eraser(maskBitmap)

            val pathBitmap: Bitmap? = try {
                // The mask is sized to the stroke's view, not to the image. createBitmap throws on
                // a zero or negative size, so a failure ends the stroke with the controls
                // restored.
                Bitmap.createBitmap(
                    pathInfo.size.width.toInt(),
                    pathInfo.size.height.toInt(),
                    Bitmap.Config.ARGB_8888
                )
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
                null
            }

            if (pathBitmap == null) {
                withContext(Dispatchers.Main) { enableControls() }
                return@launch
            }

            val blendBitmap: Bitmap? = try {
                // white background with the finger path drawn in black as the erase mask
                val canvas = Canvas(pathBitmap)
                canvas.drawColor(Color.WHITE)
                // Each stroke uses the brush width recorded in its own path info.
                maskPaint.strokeWidth = pathInfo.paintSize
                canvas.drawPath(pathInfo.path, maskPaint)
                canvas.drawBitmap(pathBitmap, 0f, 0f, maskPaint)

                val lastMaskBitmap: Bitmap? = try {
                    // Scaling to the result's size lines the mask up with the image pixels. For
                    // example, a 540x720 path mask on a 1080x1440 result doubles each mask pixel.
                    // Filtering is off to keep the edges hard. If scaling fails, the unscaled mask
                    // is used instead.
                    Bitmap.createScaledBitmap(
                        pathBitmap,
                        resultBitmap.width,
                        resultBitmap.height,
                        false
                    )
                } catch (e: Exception) {
                    if (AppContext.isDebugMode()) {
                        LogUtils.e(Log.getStackTraceString(e))
                    }
                    null
                }

                val erasedBitmap = ImageProc.blend(resultBitmap, maskBitmap, lastMaskBitmap ?: pathBitmap)

                // takeIf yields the file only if compressing into it succeeded. A history entry is
                // added only when both files were written; otherwise the result is shown but not
                // recorded.
                val tempFile = context?.getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME)?.takeIf {
                    erasedBitmap != null && erasedBitmap.compress(it)
                }
                val tempMaskFile = context?.getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME)?.takeIf {
                    pathBitmap.compress(it)
                }
                if (tempFile != null && tempMaskFile != null) {
                    bitmapLink.addBitmap(tempFile.path, tempMaskFile.path)
                }
                // The blended bitmap becomes the value of the try expression, and it stays null on
                // any exception.
                erasedBitmap
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
                null
            }
            // Controls are re-enabled even when blending failed, so one bad stroke does not lock
            // the screen; undo and redo as far as the history allows.
            withContext(Dispatchers.Main) {
                blendBitmap?.let {
                    binding.iv.setImageBitmap(null)
                    binding.iv.setImageBitmap(it)
                }
                enableControls()
            }
        }
    }

    /** Lets drawing go on again, with undo and redo as far as the history allows. */
    private fun enableControls() {
        // Drawing always comes back, but the undo and redo buttons only as bitmapLink allows.
        binding.iv.isEnabled = true
        updateButtons()
    }

    override fun doCreateView(savedInstanceState: Bundle?) {
        // The paint is set up before the null check on paperItemWrap, so it is ready whenever
        // strokes can arrive.
        maskPaint.apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            isAntiAlias = true
            // Falls back to 20 px when there is no context; the value is replaced by each stroke's
            // own width anyway.
            strokeWidth =
                context?.resources?.getDimension(com.zaldanor.android.picturexx.business.R.dimen.x16)
                    ?: 20f
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        if (paperItemWrap == null) return

        initView()

        initObserver()
    }

    private fun initView() {
        val paperItemWrap = paperItemWrap ?: return
        Glide.with(this).asBitmap().load(paperItemWrap.paperItem.processDisplayImageUrl)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves the failure to Glide's default handling. The history
                    // then stays empty, so every stroke stops at the empty-history check in
                    // doEraser.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource ?: return true
                    // Posted so that flContainer has been measured before its size is read.
                    binding.iv.post {
                        val ivWidth: Int = binding.flContainer.measuredWidth
                        val ivHeight: Int = binding.flContainer.measuredHeight
                        // Example: in a 1080x1500 container, a 1000x2000 image has ratio 2 and a
                        // fitted height of 2160, which is over 1500. It is then limited by height
                        // to 750x1500. A 2000x1000 image gives 540 and is limited by width to
                        // 1080x540.
                        val ratio = resource.height.toFloat() / resource.width
                        // This local shadows the field of the same name, which is why the field is
                        // written through this@EraserFragment.
                        val picHeight = ivWidth * ratio
                        if (picHeight > ivHeight) {
                            //高度顶格，宽度自适应
                            picWidth = (ivHeight / ratio).toInt()
                            this@EraserFragment.picHeight = ivHeight
                            binding.flEraser.updateLimit(null, null, picWidth, ivHeight)
                        } else {
                            //宽度顶格，高度自适应
                            picWidth = ivWidth
                            this@EraserFragment.picHeight = picHeight.toInt()
                            binding.flEraser.updateLimit(null, null, ivWidth, picHeight.toInt())
                        }

                        // Deferred until flEraser has been laid out, so the limits given by
                        // updateLimit are in effect first.
                        val doLayout = {
                            try {
                                // Rotation and any cached mask for this paper are handed over
                                // before the first bitmap enters the history.
                                bitmapLink.setCurRotate(imageRotate)
                                bitmapLink.setLastMaskInfo(
                                    vmCore.cleanupPathCache[paperItemWrap.paperItem.paperCode]
                                )
                                // A local processed image enters the history by its path directly.
                                // A remote one is first compressed from the loaded bitmap into a
                                // temp file on IO.
                                if (paperItemWrap.paperItem.processImageUrl.isUrlLocal) {
                                    bitmapLink.addBitmap(
                                        paperItemWrap.paperItem.localProcessedUrl!!, null
                                    )
                                } else {
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        context?.let { context ->
                                            val tempOriFile = context.getPictureFile(
                                                ProcessConstants.TEMP_PICTURE_FILE_NAME
                                            )
                                            tempOriFile?.takeIf {
                                                resource.compress(it)
                                            }?.let {
                                                bitmapLink.addBitmap(tempOriFile.path, null)
                                            }
                                        }
                                    }
                                }
                                binding.iv.setImageBitmap(resource)
                            } catch (e: java.lang.Exception) {
                                if (AppContext.isDebugMode()) {
                                    LogUtils.e(Log.getStackTraceString(e))
                                }
                            }
                        }
                        val view = binding.flEraser
                        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                            doLayout()
                        } else {
                            view.doOnLayout {
                                doLayout()
                            }
                        }
                    }
                    // Returning true tells Glide the resource was consumed here, so the target
                    // created by submit does not receive it.
                    return true
                }
            }).submit()

        // Every finished finger path starts one erase pass.
        binding.iv.setFingerPathListener {
            doEraser(it)
        }

        // The brush preview is shown only while the slider is being dragged.
        binding.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                binding.ivEraserPoint.visibility = View.VISIBLE
            }

            override fun onStopTrackingTouch(slider: Slider) {
                binding.ivEraserPoint.visibility = View.GONE
            }
        })

        binding.slider.addOnChangeListener { _, value, _ ->
            resizeEraserPoint(value)
        }

        // Sizes the preview and brush from the slider's starting value before any drag.
        resizeEraserPoint(binding.slider.value)

        binding.ivBackward.setSingleClickListener {
            processLogEvent("_eraserundo_click")
            // A null result leaves the image as it is, while the buttons are refreshed either way.
            bitmapLink.getPreBitmap()?.let {
                binding.iv.setImageBitmap(it)
            }
            updateButtons()
        }

        binding.ivForward.setSingleClickListener {
            processLogEvent("_eraserredo_click")
            bitmapLink.getNextBitmap()?.let {
                binding.iv.setImageBitmap(it)
            }
            updateButtons()
        }

        // Back and Cancel return to the process page without saving anything.
        binding.ivBack.setSingleClickListener {
            (activity as? CoreActivity)?.switchPage("process")
        }

        binding.tvCancel.setSingleClickListener {
            processLogEvent("_erasercancel_click")
            (activity as? CoreActivity)?.switchPage("process")
        }

        binding.tvDone.setSingleClickListener {
            processLogEvent("_eraserdone_click")
            // The progress indicator stays up until the save coroutine switches back to Main.
            showProgress()
            lifecycleScope.launch(Dispatchers.IO) {
                // The current history bitmap is re-encoded into a temp file. The result is null
                // when the history is empty or compression fails.
                val tempFile = bitmapLink.getCurrent()?.run {
                    context?.getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME)?.takeIf {
                        this.compress(it)
                    }
                }

                tempFile?.takeIf {
                    // The mask is cached under the paper code only when preEnabled reports an
                    // earlier entry. The rotation is stored truncated, so 90.7f becomes 90.
                    if (bitmapLink.preEnabled()) {
                        bitmapLink.getCurrentMask()?.let { bmp ->
                            vmCore.cleanupPathCache[paperItemWrap.paperItem.paperCode] =
                                CoreViewModel.CleanupMaskInfo(
                                    bmp, imageRotate.toInt()
                                )
                        }
                    }
                    // The predicate is always true, so the file is used whenever it exists;
                    // caching the mask is only a side step.
                    true
                }?.let {
                    // The paper item now points at the saved erased image.
                    paperItemWrap.paperItem.updateLocalProcessUrl(it.path)
                }

                withContext(Dispatchers.Main) {
                    // The progress indicator is hidden and the page switched even when nothing
                    // could be saved.
                    hideProgress()
                    (activity as? CoreActivity)?.switchPage("process")
                }
            }
        }

        updateButtons()

        // The tip dialog is shown whenever the stored flag is still false.
        val hasShowEraserTip: Boolean = PersistData["key_has_show_eraser_tip", false]
        if (!hasShowEraserTip) {
            val fm = getCurFragmentManager()
            fm?.let {
                ProcessTipDialog().show(it, "")
            }
        }
    }

    /**
     * Maps the slider value linearly between the x8 and x84 dimensions. For example, with 10 and
     * 100 px, a value of 50 gives 55 px, and the preview circle is 66 px.
     */
    private fun resizeEraserPoint(slideValue: Float) {
        val minSize = resources.getDimension(com.zaldanor.android.picturexx.business.R.dimen.x8)
        val maxSize = resources.getDimension(com.zaldanor.android.picturexx.business.R.dimen.x84)

        val size: Double = (maxSize - minSize) * (slideValue / 100.0) + minSize

        val layoutParams = binding.ivEraserPoint.layoutParams
        // The preview is drawn 20% larger than the brush size that is passed to the drawing view.
        layoutParams.height = (size * 1.2).toInt()
        layoutParams.width = (size * 1.2).toInt()
        binding.ivEraserPoint.layoutParams = layoutParams

        binding.iv.updatePointSize(size.toFloat())

    }

    /**
     * Disabled buttons are dimmed to half opacity so the limits of the history are visible.
     */
    private fun updateButtons() {
        val preEnabled = bitmapLink.preEnabled()
        val nextEnabled = bitmapLink.nextEnabled()

        binding.ivBackward.isEnabled = preEnabled
        binding.ivBackward.alpha = if (preEnabled) {
            1f
        } else {
            0.5f
        }

        binding.ivForward.isEnabled = nextEnabled
        binding.ivForward.alpha = if (nextEnabled) {
            1f
        } else {
            0.5f
        }
    }


    private fun initObserver() {

    }

    override fun getLayoutId(): Int {
        return com.zaldanor.android.picturexx.business.R.layout.fragment_eraser
    }

    override fun handleBackPressed(): Boolean {
        return false
    }

    override fun getLogPageName(): String = "eraser"

}
