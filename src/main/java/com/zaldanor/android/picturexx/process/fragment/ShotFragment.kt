/*
 * Drives the camera capture screen. It gates the camera behind a runtime permission check, opens
 * it in onResume and closes it in onPause, and lets the user shoot in single or multi mode or
 * import images from the album. A shot flows from the camera callback into pictureTaken, then into
 * createPrePaper on an IO coroutine. Under modelListMutex that coroutine loads the bitmap, runs
 * compressPrePaper and cropPrePaper side by side, and stores the finished PaperItem in
 * curPaperItem. When the capture animation ends, the item is handed to vmCore and, in single mode,
 * done() moves to the process page. Album picks take a parallel path through
 * createPrePaperFromAlbum, and the mode, permission-asked flag, counters and first-use tips are
 * kept in PersistData.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.animation.LayoutTransition
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.android.core.data.logEventBundleOf
import com.zaldanor.android.core.ext.setSingleClickListener
import com.zaldanor.android.core.utils.data.PersistData
import com.zaldanor.android.picturexx.GlobalLiveBus
import com.zaldanor.android.picturexx.business.R
import com.zaldanor.android.picturexx.business.databinding.FragmentShotBinding
import com.zaldanor.android.picturexx.entity.CropType
import com.zaldanor.android.picturexx.entity.OriginalInfo
import com.zaldanor.android.picturexx.entity.PaperItem
import com.zaldanor.android.picturexx.entity.ProcessInfo
import com.zaldanor.android.picturexx.process.CoreActivity
import com.zaldanor.android.picturexx.process.autodetect.CameraDetectAnalyzer
import com.zaldanor.android.picturexx.process.autodetect.DeviceLevelManager
import com.zaldanor.android.picturexx.process.base.CoreFragment
import com.zaldanor.android.picturexx.process.camera.CameraWidget
import com.zaldanor.android.picturexx.process.dialog.CameraGuideDialog
import com.zaldanor.android.picturexx.process.extensions.compress
import com.zaldanor.android.picturexx.process.extensions.getCurFragmentManager
import com.zaldanor.android.picturexx.process.extensions.getPictureFile
import com.zaldanor.android.picturexx.process.extensions.memoryLess
import com.zaldanor.android.picturexx.process.extensions.memoryLessBitmap
import com.zaldanor.android.picturexx.process.util.DialogUtils
import com.zaldanor.android.picturexx.process.util.ImageProc
import com.zaldanor.android.picturexx.process.vm.CoreViewModel
import com.zaldanor.android.picturexx.process.vm.ShotViewModel
import com.zaldanor.android.picturexx.process.widget.ProcessConstants
import com.zaldanor.android.picturexx.process.widget.ShotFocusAnimationView
import com.zaldanor.android.picturexx.utils.increase
import com.zaldanor.android.ui.base.RuntimePermissionActivity
import com.zaldanor.base.utils.StatusBarUtil
import com.zaldanor.utils.permission.PermissionUtils
import com.zaldanor.utils.permission.callback.PermissionResultCallback
import com.zaldanor.utils.stability.LogUtils
import com.zaldanor.utils.ui.ViewUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.snackbar.Snackbar
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ShotFragment : CoreFragment<FragmentShotBinding>(), HandleBackPress {
    /**
     * Becomes true only in showPermissionsRationale and is never reset here. Once it is set,
     * btAllowAccess opens the app settings page instead of asking for the permission again.
     */
    private var needOpenSetting: Boolean = false

    /**
     * Activity-scoped view models, so the paper list and shot mode are shared with the other pages
     * of the same activity.
     */
    internal val vmCore: CoreViewModel by activityViewModels()
    private val vmShot: ShotViewModel by activityViewModels()
    /**
     * Written from the IO coroutines in createPrePaper and createPrePaperFromAlbum. Read on the
     * main thread by animationEnd and loadCropAnimation, and animationEnd passes it to vmCore and
     * then sets it back to null.
     */
    internal var curPaperItem: PaperItem? = null

    /**
     * Serializes whole image-processing runs from both the camera and the album, so only one
     * picture at a time builds and publishes curPaperItem.
     */
    private val modelListMutex = Mutex()

    /**
     * Holds the guide bubble currently attached to grlContainer, so removeTipView can detach it.
     */
    private var tipView: View? = null

    private fun initView() {
        context?.let {
            // On devices with a display cutout, flAction's top margin is the status bar height
            // plus an x32 gap.
            if (StatusBarUtil.isDisplayCutout(it)) {
                binding.flAction.layoutParams.run {
                    val params = this as RelativeLayout.LayoutParams
                    params.topMargin =
                        StatusBarUtil.getStatusBarHeight() + resources.getDimensionPixelSize(
                            R.dimen.x32
                        )
                    binding.flAction.layoutParams = params
                }
            }
            binding.tvCameraaccessDescription.text =
                getString(R.string.cameraaccess_description, getString(R.string.homework_appname_text))
        }

        // Example with a 1080 px wide screen: a single cutout 0..200 is left of 270 (width/4), so
        // the left padding becomes 200. A cutout 900..1080 ends right of 810 (width*3/4), so the
        // right padding is 1080-900 = 180. A centred notch 480..600 matches neither edge, so both
        // paddings stay 0.
        ViewCompat.setOnApplyWindowInsetsListener(binding.flAction) { _, insets ->
            val width = resources.displayMetrics.widthPixels
            val cutouts = insets.displayCutout?.boundingRects
            if (!cutouts.isNullOrEmpty()) {
                // Two or more cutouts, or one cutout wider than half the screen, are left to
                // StatusBarUtil.requestFitSystemWindow instead of side padding.
                if (cutouts.size >= 2) {
                    StatusBarUtil.requestFitSystemWindow(binding.flAction)
                } else {
                    var left = 0
                    var right = 0
                    val rect = cutouts.first()
                    if (rect.width() > width / 2) {
                        StatusBarUtil.requestFitSystemWindow(binding.flAction)
                    } else {
                        if (rect.left < width / 4) {
                            left = rect.right
                        } else if (rect.right > width * 3 / 4) {
                            right = width - rect.left
                        }
                    }
                    binding.flAction.setPadding(left, 0, right, 0)
                }
            }
            // The cutout is consumed here, so it is not handled again further down the view tree.
            insets.consumeDisplayCutout()
        }

        initAutoDetect()

        initShotModViewTag()

        // Restores the last chosen mode, falling back to single when nothing was stored.
        val shotMod =
            PersistData.get("key_user_hast_shot_mod", CoreViewModel.ShotMod.SHOT_MOD_SINGLE.mod)
        initShotModUI(CoreViewModel.ShotMod.fromMod(shotMod))

        // This tip appears only on the open where the stored count equals 2, and only while multi
        // mode has never been tried. The count is read after doCreateView has already increased
        // it.
        if (PersistData.get("key_camera_open_count", 1) == 2 && !(PersistData.get(
                "key_has_try_multi_shot",
                false
            ))
        ) {
            // Waits until the fragment is resumed, plus one second, before anchoring the bubble to
            // tvMulti's window position.
            lifecycleScope.launchWhenResumed {
                delay(1000)
                context?.run {
                    tipView = getTipView(getString(R.string.newuser_guide_multi1), binding.tvMulti)
                }
            }
        }

        // Posted so that rlBottomActions has been measured before its height is passed on. The
        // call is skipped once the fragment's state has been saved.
        binding.rlBottomActions.post {
            try {
                if (!isStateSaved) {
                    binding.sfa.setShotBottomHeight(binding.rlBottomActions.measuredHeight)
                }
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }

        // INVISIBLE rather than GONE keeps llPreview's layout slot, so setPreviewPosition can
        // still read its window position and size while it is hidden.
        binding.llPreview.visibility = View.INVISIBLE
    }

    private fun closeCamera() {
        try {
            binding.cw.stop()
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    private fun openCamera() {
        try {
            val activity = activity
            if (activity is RuntimePermissionActivity) {
                // Does nothing without permission set 65289. Otherwise it hides the empty state,
                // and the result of start() decides whether tvMessage shows.
                if (PermissionUtils.hasPermissions(activity, 65289)) {
                    binding.llEmpty.visibility = View.GONE
                    vmShot.isCameraOpen = binding.cw.start()
                    binding.tvMessage.visibility =
                        if (vmShot.isCameraOpen) View.VISIBLE else View.GONE
                    binding.csbShot.setShotEnabled(true)
                }
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }


    /**
     * Results arrive in pickPhotoResult, whose contract allows several images to be picked at
     * once.
     */
    private fun openAlbum() {
        pickPhotoResult.launch("image/*")
    }

    private fun initListener() {
        // Routes camera events: picture bytes go to pictureTaken, transform matrices go to rlSv,
        // and focus points go to fml. onFrameCaptured is ignored.
        binding.cw.setCallback(object : CameraWidget.Callback {
            override fun onPictureTaken(bytes: ByteArray) {
                this@ShotFragment.pictureTaken(bytes)
            }

            override fun onFrameCaptured() {

            }

            override fun configureTransform(matrix: Matrix) {
                binding.rlSv.setConfigureTransform(matrix)
            }

            override fun onFocus(x: Float, y: Float) {
                binding.fml.focus(x, y, 0f, 0f)
            }
        })

        binding.ibClose.setSingleClickListener {
            activity?.onBackPressed()
        }

        binding.btFlash.setSingleClickListener {
            // Toggles the stored flag first, because refreshFlashModel reads vmShot.isFlashOn to
            // choose both the mode value and the icon.
            vmShot.isFlashOn = !vmShot.isFlashOn
            refreshFlashModel()
        }

        // The shutter starts disabled. openCamera, checkOrRequestPermission or a permission grant
        // enables it.
        binding.csbShot.setShotEnabled(false)
        binding.csbShot.setProgressDuration(400)
        // Removes any guide bubble before shooting, so it does not linger over the capture
        // animation.
        binding.csbShot.setShotClickListener {
            logEvent("camera_snap_click")
            removeTipView()
            doShot()
        }

        binding.llPreview.setSingleClickListener {
            logEvent("camera_done_click", logEventBundleOf("count" to vmCore.getPaperSize()))
            removeTipView()
            done()
        }

        binding.tvAlbum.setSingleClickListener {
            logEvent("camera_album_click")
            openAlbum()
        }

        binding.btAllowAccess.setSingleClickListener {
            if (needOpenSetting) {
                openAppSetting()
            } else {
                requestPermission()
            }
        }

        binding.spvPreview.setSingleClickListener {
            logEvent("camera_preview_click")
            done()
        }

        // Tapping the mode that is already selected does nothing, so the stored value and the
        // centring layout are not redone.
        binding.tvSingle.setSingleClickListener {
            logEvent("camera_single_click")
            if (vmCore.shotMod != CoreViewModel.ShotMod.SHOT_MOD_SINGLE) {
                initShotModUI(CoreViewModel.ShotMod.SHOT_MOD_SINGLE)
            }
        }

        binding.tvMulti.setSingleClickListener {
            logEvent("camera_multi_click")
            if (vmCore.shotMod != CoreViewModel.ShotMod.SHOT_MOD_MULTI) {
                removeTipView()
                initShotModUI(CoreViewModel.ShotMod.SHOT_MOD_MULTI)
            }
        }

        binding.sfa.animationListener = (object : ShotFocusAnimationView.AnimationListener {
            override fun animationStart() {}

            // Runs when the capture animation finishes. It releases the shutter animation, resumes
            // the detection that doShot paused, shows the thumbnail when one is given, and moves
            // curPaperItem into vmCore. In single mode it then leaves for the process page
            // straight away.
            override fun animationEnd(b: Bitmap?) {
                binding.csbShot.shotAnimationFinish()
                cameraDetectAnalyzer.resume()

                if (b != null) {
                    binding.spvPreview.setPreviewBitmap(b)
                }
                // curPaperItem is passed as it stands, even when null, and is cleared right after
                // so the next shot starts fresh.
                vmCore.addShotPaperItem(curPaperItem)
                curPaperItem = null

                if (vmCore.shotMod == CoreViewModel.ShotMod.SHOT_MOD_SINGLE) {
                    done()
                }
            }
        })
    }

    /**
     * Created on first use because it needs binding.rlSv. rlSv serves as both the result listener
     * and the surface view, and the status listener reports back to this fragment.
     */
    private val cameraDetectAnalyzer by lazy {
        CameraDetectAnalyzer().apply {
            listener = binding.rlSv
            surfaceView = binding.rlSv
            statusListener = ShotFragmentStatusListener(this@ShotFragment)
        }
    }

    //点击拍照
    private fun doShot() {
        // Hides the detection tip and pauses the analyzer before capture; the analyzer is resumed
        // in animationEnd.
        binding.detectTips.visibility = View.GONE
        cameraDetectAnalyzer.stop(false)
        binding.cw.takePicture()
        binding.tvMessage.visibility = View.GONE
    }

    //设置拍照动画的目标位置
    internal fun setPreviewPosition() {
        try {
            // The target is the centre of llPreview in window coordinates. For example, a 120x120
            // view at (40, 1700) gives the target (100, 1760).
            val location = intArrayOf(0, 0)
            binding.llPreview.getLocationInWindow(location)
            binding.sfa.setTargetPosition(
                location[0] + binding.llPreview.measuredWidth / 2,
                location[1] + binding.llPreview.measuredHeight / 2
            )
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    private fun refreshFlashModel() {
        binding.cw.apply {
            // Passes 2 when the flash is on and 0 when it is off, then calls the no-argument
            // setFlashMode and restarts the preview, in that order.
            setFlashMode(if (vmShot.isFlashOn) 2 else 0)
            setFlashMode()
            startPreview()
        }
        binding.btFlash.setImageResource(if (vmShot.isFlashOn) R.drawable.ic_icon_flash_on else R.drawable.ic_icon_flash_off)
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is started.
     */
    private val pickPhotoResult =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { imageUris ->
            if (imageUris.isNullOrEmpty()) {
                startAutoDetect()
            } else {
                showProgress(R.string.text_loading)
                // 停止自动识别
                stopAutoDetect()
                lifecycleScope.launch(Dispatchers.IO) {
                    pickPhotoResultUris(imageUris)
                }
            }
        }

    /**
     * Builds a single-line white text bubble with a rounded shape and a TipEdgeTreatment on its
     * bottom edge, then adds it to grlContainer above targetView. The offset shifts the anchor
     * horizontally. Returns the bubble, or null when there is no context or any step throws.
     */
    private fun getTipView(content: String, targetView: View, offset: Int = 0): View? {
        val context = context ?: return null
        try {
            // Lets children draw outside their bounds while a bubble is shown; removeTipView turns
            // clipping back on.
            binding.grlContainer.clipChildren = false
            val textView = TextView(context).apply {
                text = content
                setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x32))
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
                setPadding(
                    resources.getDimensionPixelSize(R.dimen.x16),
                    resources.getDimensionPixelSize(R.dimen.x22),
                    resources.getDimensionPixelSize(R.dimen.x16),
                    resources.getDimensionPixelSize(R.dimen.x22),
                )
                maxLines = 1
            }

            val targetPoint = IntArray(2)
            targetView.getLocationInWindow(targetPoint)
            // measure(0, 0) asks for both dimensions UNSPECIFIED, which gives the text's natural
            // size for the position maths below.
            textView.measure(0, 0)

            // Example: a target at x 900 with width 100 and offset 0 has its centre at 950. On a
            // 1080 px screen that centre is 130 from the right edge. A 200 px wide bubble then
            // gets bubbleLeft 130-100 = 30, so its right edge sits 30 px from the screen edge and
            // its centre lies over the target.
            val chatLayoutPoint =
                targetPoint[0] + targetView.measuredWidth / 2 + offset
            val bubblePosition = ViewUtils.getScreenWidth() - chatLayoutPoint
            val bubbleLeft = bubblePosition - textView.measuredWidth / 2
            val bubbleHeight = textView.measuredHeight

            val builder = ShapeAppearanceModel.builder()
            builder.setAllCorners(RoundedCornerTreatment())
            builder.setAllCornerSizes(resources.getDimension(R.dimen.x16))
            val edgeSize = resources.getDimension(R.dimen.x16)
            val tipEdge =
                TipEdgeTreatment(kotlin.jvm.internal.Ref.IntRef().apply { element = bubbleLeft }, edgeSize)
            builder.setBottomEdge(tipEdge)
            val shapeAppearanceModel = builder.build()

            val materialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
            materialShapeDrawable.setFillColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.C3D69F1
                )
            )
            textView.background = materialShapeDrawable

            val rlParam =
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )
            rlParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            rlParam.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            // The bubble's bottom sits x28 above the target's top. For example, a target y of 1800
            // and a bubble height of 80 give a topMargin of 1800 - 80 - x28.
            rlParam.topMargin =
                targetPoint[1] - bubbleHeight - resources.getDimensionPixelSize(R.dimen.x28)
            // A negative bubbleLeft, which happens when the bubble is wider than twice the gap to
            // the right edge, is clamped to 0 so the bubble stays on screen.
            rlParam.marginEnd = max(0, bubbleLeft)
            binding.grlContainer.addView(textView, rlParam)

            return textView
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
        return null
    }

    private fun removeTipView() {
        // Only acts when a bubble is tracked. The reference is cleared only after the view has
        // been removed without error.
        tipView?.run {
            try {
                binding.grlContainer.clipChildren = true
                binding.grlContainer.removeView(this)
                tipView = null
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
        }
    }

    private fun initShotModViewTag() {
        // initShotModUI matches each TextView to its mode by comparing tag == shotMod.
        binding.tvSingle.tag = CoreViewModel.ShotMod.SHOT_MOD_SINGLE
        binding.tvMulti.tag = CoreViewModel.ShotMod.SHOT_MOD_MULTI
    }

    /**
     * Makes shotMod current in vmCore and in PersistData, colours the selected label white and the
     * other one C999999, and centres the selected label in llShotMod by moving the first label's
     * start margin.
     */
    private fun initShotModUI(shotMod: CoreViewModel.ShotMod) {
        val context = context ?: return
        try {
            vmCore.shotMod = shotMod
            PersistData.set("key_user_hast_shot_mod", shotMod.mod)
            val tvs = arrayOf(binding.tvSingle, binding.tvMulti)
            var selectedView: TextView? = null
            tvs.forEach {
                val selected = it.tag == shotMod
                if (selected) {
                    selectedView = it
                    it.setTextColor(Color.WHITE)
                } else {
                    it.setTextColor(ContextCompat.getColor(context, R.color.C999999))
                }
            }
            selectedView?.run {
                // 让选中的模式居中显示
                val block = {
                    var margin = (binding.llShotMod.width - this.width) / 2
                    for (itemView in tvs) {
                        if (itemView == this) break
                        margin -= itemView.width
                    }
                    val preView = tvs.firstOrNull()
                    if (preView != null) {
                        val lp = preView.layoutParams
                        (lp as? LinearLayout.LayoutParams)?.run {
                            // The locale's layout direction decides whether the start margin is
                            // the left or the right margin.
                            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                                leftMargin = margin
                            } else {
                                rightMargin = margin
                            }
                        }
                        preView.requestLayout()
                    }
                }
                // Before the first layout llShotMod is 0 wide, so the centring is posted until it
                // has a size. Only the immediate path enables the CHANGING transition, so only a
                // switch after layout animates.
                if (binding.llShotMod.width > 0) {
                    binding.llShotMod.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
                    block()
                } else {
                    binding.llShotMod.post {
                        block()
                    }
                }
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    internal fun done() {
        // Counts each completed session before switching. If the host is not a CoreActivity, only
        // the counter changes.
        PersistData.increase("key_shot_count", 1)
        (activity as? CoreActivity)?.switchPage("process")
    }

    private fun pictureTaken(data: Any?) {
        // Null data is ignored. Otherwise the data is handed to createPrePaper from an IO
        // coroutine.
        data ?: return
        lifecycleScope.launch(Dispatchers.IO) {
            createPrePaper(data)
        }
    }

    // 在IO线程中加锁生成预处理的PaperItem
    private fun createPrePaper(uri: Any?) {
        // Loads within 2000x2000 bounds. A failed load exits before anything is shown and leaves
        // curPaperItem unchanged.
        uri ?: return

        lifecycleScope.launch(Dispatchers.IO) {
            modelListMutex.withLock {
                @Suppress("BlockingMethodInNonBlockingContext")
                val localOriginalUrl =
                    glideSyncLoader.loadBitmapBlocking(uri, 2000, 2000, onConfig = prePaperBitmapBlock)
                        ?: return@launch
                // The loaded bitmap is shown on the main thread before compression and cropping
                // start.
                withContext(Dispatchers.Main) {
                    showPrePaperBitmap(localOriginalUrl)
                }
                // Both jobs are children of this coroutine and run in parallel. If
                // compressPrePaper yields null, the crop job is cancelled and no PaperItem is
                // built.
                val originalPictureFileJob = async {
                    compressPrePaper(localOriginalUrl)
                }
                val oriJob = async {
                    cropPrePaper(localOriginalUrl)
                }
                val originalPictureFile = originalPictureFileJob.await()
                if (originalPictureFile == null) {
                    oriJob.cancel()
                    return@launch
                }
                val points = oriJob.await()
                // The points from cropPrePaper are used three times: for the crop itself, for
                // originalInfo, and for processInfo with CropType.AUTO.
                val crop = ImageProc.crop(localOriginalUrl, points)
                // Without a context or a file, the item keeps only its original path, and
                // localProcessedUrl stays unset.
                val localProcessedUrl = context?.getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME)
                if (localProcessedUrl != null) {
                    crop.compress(localProcessedUrl)
                }
                val paperItem = PaperItem().apply {
                    this.localOriginalUrl = originalPictureFile.path
                    localProcessedUrl?.path?.let { this.localProcessedUrl = it }
                    this.originalInfo = OriginalInfo(points)
                    this.processInfo = ProcessInfo(points, CropType.AUTO)
                }
                // Published before finishPrePaperShot runs on the main thread, so the later
                // animation callbacks can read it.
                curPaperItem = paperItem
                withContext(Dispatchers.Main) {
                    finishPrePaperShot()
                }
            }
        }
    }

    // 从相册导入的图片生成预处理的PaperItem，处理完成后才返回
    internal suspend fun createPrePaperFromAlbum(uri: Any?) = suspendCoroutine<Unit> { cont ->
        if (uri == null) {
            cont.resume(Unit)
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                modelListMutex.withLock {
                    @Suppress("BlockingMethodInNonBlockingContext")
                    val localOriginalUrl =
                        glideSyncLoader.loadBitmapBlocking(uri, 2000, 2000, onConfig = prePaperBitmapBlock)
                    if (localOriginalUrl == null) {
                        cont.resume(Unit)
                        return@launch
                    }
                    val originalPictureFileJob = async {
                        compressPrePaper(localOriginalUrl)
                    }
                    val oriJob = async {
                        cropPrePaper(localOriginalUrl)
                    }
                    val originalPictureFile = originalPictureFileJob.await()
                    if (originalPictureFile == null) {
                        oriJob.cancel()
                        cont.resume(Unit)
                        return@launch
                    }
                    val points = oriJob.await()
                    val crop = ImageProc.crop(localOriginalUrl, points)
                    val localProcessedUrl = context?.getPictureFile(ProcessConstants.TEMP_PICTURE_FILE_NAME)
                    if (localProcessedUrl != null) {
                        crop.compress(localProcessedUrl)
                    }
                    val paperItem = PaperItem().apply {
                        this.localOriginalUrl = originalPictureFile.path
                        localProcessedUrl?.path?.let { this.localProcessedUrl = it }
                        this.originalInfo = OriginalInfo(points)
                        this.processInfo = ProcessInfo(points, CropType.AUTO)
                    }
                    curPaperItem = paperItem
                    withContext(Dispatchers.Main) {
                        addAlbumPaperItem(cont)
                    }
                }
            }
        }
    }

    /**
     * Prompts only while key_has_request_camera_permission is unset. After that, a missing
     * permission just shows llEmpty with the shutter disabled, and asking again is left to
     * btAllowAccess.
     */
    private fun checkOrRequestPermission() {
        if (PersistData.get("key_has_request_camera_permission", false)) {
            if (checkPermission()) {
                binding.llEmpty.visibility = View.GONE
                binding.csbShot.setShotEnabled(true)
                openCamera()
            } else {
                binding.llEmpty.visibility = View.VISIBLE
                binding.csbShot.setShotEnabled(false)
                binding.detectTips.visibility = View.GONE
            }
        } else {
            requestPermission()
        }
    }

    private fun checkPermission(): Boolean {
        val activity = activity
        return if (activity is RuntimePermissionActivity) {
            PermissionUtils.hasPermissions(activity, 65289)
        } else {
            false
        }
    }

    /**
     * Each callback below first marks the permission as asked, so checkOrRequestPermission will
     * not prompt automatically again.
     */
    private fun requestPermission() {
        val activity = activity
        if (activity is RuntimePermissionActivity) {
            if (!PermissionUtils.hasPermissions(activity, 65289)) {
                PermissionUtils.checkPermission(
                    activity,
                    65289,
                    object : PermissionResultCallback {
                        override fun onGetAllPermissions() {
                            PersistData.set("key_has_request_camera_permission", true)
                            binding.llEmpty.visibility = View.GONE
                            binding.csbShot.setShotEnabled(true)
                            openCamera()
                        }

                        // On plain denial the button keeps asking again, since needOpenSetting
                        // stays false.
                        override fun onPermissionNotGranted(vararg permissions: String): Boolean {
                            PersistData.set("key_has_request_camera_permission", true)
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.btAllowAccess.text =
                                getString(R.string.camera_permission_opencamera)
                            binding.csbShot.setShotEnabled(false)
                            binding.detectTips.visibility = View.GONE
                            Snackbar.make(
                                binding.grlContainer,
                                getString(
                                    R.string.cameraaccess_description,
                                    getString(R.string.homework_appname_text)
                                ),
                                Snackbar.LENGTH_LONG,
                            ).show()
                            return true
                        }

                        // Runs when a rationale is due. It switches btAllowAccess to settings mode
                        // through needOpenSetting and offers a settings action on the snackbar.
                        override fun showPermissionsRationale(vararg permissions: String): Boolean {
                            PersistData.set("key_has_request_camera_permission", true)
                            binding.llEmpty.visibility = View.VISIBLE
                            binding.btAllowAccess.text =
                                getString(R.string.camera_permission_gotosettings)
                            binding.csbShot.setShotEnabled(false)
                            binding.detectTips.visibility = View.GONE
                            needOpenSetting = true
                            val snackbar = Snackbar.make(
                                binding.grlContainer,
                                getString(R.string.camera_permission_googletext),
                                Snackbar.LENGTH_LONG,
                            ).setAction(getString(R.string.camera_permission_settings)) {
                                openAppSetting()
                            }
                            // Looks up the action text through the material snackbar_action id. A
                            // failure only skips the all-caps change.
                            try {
                                snackbar.view.findViewById<TextView>(R.id.snackbar_action)
                                    .setAllCaps(false)
                            } catch (e: Exception) {
                                if (AppContext.isDebugMode()) {
                                    LogUtils.e(Log.getStackTraceString(e))
                                }
                            }
                            snackbar.show()
                            return true
                        }
                    })
            } else {
                // Reached when the permission is already held; llEmpty is shown, then openCamera
                // hides it again on success.
                binding.llEmpty.visibility = View.VISIBLE
                binding.csbShot.setShotEnabled(true)
                openCamera()
            }
        }
    }

    private fun openAppSetting() {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        ).apply {
            // Targets this app's own details page through a package: URI built from the activity's
            // package name.
            data = Uri.parse("package:${activity?.packageName}")
        }
        startActivity(intent)
    }

    override fun getLayoutId(): Int = R.layout.fragment_shot

    override fun getLogPageName(): String? = "camera"

    override fun doCreateView(savedInstanceState: Bundle?) {
        // Increased before initView reads key_camera_open_count for the multi-shot tip.
        PersistData.increase("key_camera_open_count", 1)
        initView()
        initListener()
        initObserver()
    }

    private fun initAutoDetect() {
        // When detection is not useful on the device, the camera runs without an analyzer and the
        // shutter is set with setAutoModel(false).
        if (DeviceLevelManager.isDetectUseful) {
            startAutoDetect()
        } else {
            stopAutoDetect()
        }
    }

    private fun startAutoDetect() {
        binding.csbShot.setAutoModel(true)
        // The analyzer is attached to the camera before it is resumed; stopAutoDetect detaches it
        // before stopping it.
        binding.cw.setICameraAnalyzer(cameraDetectAnalyzer)
        cameraDetectAnalyzer.resume()
    }

    private fun stopAutoDetect() {
        binding.detectTips.visibility = View.GONE
        binding.csbShot.setAutoModel(false)
        binding.cw.setICameraAnalyzer(null)
        cameraDetectAnalyzer.stop()
    }

    private fun initObserver() {
        // Re-evaluated on every paper-list update. The thumbnail button shows only when papers
        // exist and the mode is not single.
        vmCore.getPaperObserver().observe(viewLifecycleOwner) {
            binding.llPreview.visibility =
                if (it.isNotEmpty() && vmCore.shotMod != CoreViewModel.ShotMod.SHOT_MOD_SINGLE) View.VISIBLE else View.INVISIBLE
            // The second multi tip fires once: the flag is set at once on the first update seen
            // while in multi mode. The offset of minus x21 shifts the bubble's anchor left of
            // llPreview's centre.
            if (PersistData.get(
                    "key_has_try_multi_shot",
                    false
                ) as Boolean == false && vmCore.shotMod == CoreViewModel.ShotMod.SHOT_MOD_MULTI
            ) {
                PersistData.set("key_has_try_multi_shot", true)
                context?.run {
                    binding.llPreview.post {
                        tipView = getTipView(
                            getString(R.string.newuser_guide_multi2),
                            binding.llPreview,
                            0 - resources.getDimensionPixelSize(R.dimen.x21)
                        )
                    }
                }
            }

            if (it.isNotEmpty() && vmCore.shotMod == CoreViewModel.ShotMod.SHOT_MOD_MULTI) {
                //多拍模式下已有照片后禁止再切换到单拍
                binding.tvSingle.isEnabled = false
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On first use the sample guide dialog comes first, and the permission flow starts from
        // its callback; afterwards the flow starts at once.
        if (PersistData.get("key_has_show_sample", false) == false) {
            getCurFragmentManager()?.also {
                CameraGuideDialog.open(it) {
                    checkOrRequestPermission()
                }
            }
        } else {
            checkOrRequestPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        // Screen-on and the camera are paired with onPause, so the camera is only open while the
        // fragment is resumed.
        keepScreenOn(true)
        openCamera()
    }

    private fun keepScreenOn(isScreenOn: Boolean) {
        if (isScreenOn) {
            activity?.window?.apply { addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
        } else {
            activity?.window?.apply { clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
        }
    }

    override fun onPause() {
        super.onPause()
        keepScreenOn(false)
        closeCamera()
    }

    override fun handleBackPressed(): Boolean {
        // Consumes the press by returning true only when vmCore holds papers. Discarding resets
        // vmCore and finishes with SHOT_BACK, while cancelling keeps everything. With no papers,
        // the press falls through.
        if (vmCore.isPaperNotEmpty()) {
            context?.run {
                DialogUtils.showAlertDialog(
                    this,
                    getString(R.string.TEXT_EXIT_EDITING),
                    getString(R.string.TEXT_IMAGE_EDIT_BACK_TIP_DETAIL),
                    getString(R.string.TEXT_DISCARD),
                    getString(R.string.TEXT_CANCEL),
                    {
                        vmCore.reset()
                        finishCoreActivity(GlobalLiveBus.BackHomeInfo(GlobalLiveBus.BackHomeInfo.SHOT_BACK))
                    },
                )
            }
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bubble belonged to the destroyed view hierarchy, so the reference is dropped.
        tipView = null
    }

    //加载裁剪后的图片并播放裁剪动画
    internal fun loadCropAnimation() {
        // Returns before any request when curPaperItem or its processDisplayImageUrl is null.
        // submit() with no size loads at the original size.
        Glide.with(this)
            .asBitmap()
            .memoryLessBitmap()
            .load(curPaperItem?.processDisplayImageUrl ?: return)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, and no animation runs.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true marks the result as handled. curPaperItem is checked again
                    // because animationEnd may have cleared it since the request began, and the
                    // animation itself starts on the IO dispatcher.
                    resource ?: return true
                    if (curPaperItem == null) {
                        return true
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        showCropAnimation(resource)
                    }
                    return true
                }

            }).submit()
    }

    //显示未裁剪的拍摄图片
    internal fun showNoCroppedPic(bitmap: Bitmap?) {
        // Loads at ivCaptured's current width and height. The ready drawable is posted to
        // ivCaptured's queue before the view is made visible.
        Glide.with(this)
            .load(bitmap)
            .memoryLess()
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.ivCaptured.post {
                        binding.ivCaptured.setImageDrawable(resource)
                        binding.ivCaptured.visibility = View.VISIBLE
                    }
                    return true
                }
            }).submit(binding.ivCaptured.width, binding.ivCaptured.height)
    }

    /**
     * Resolves the string resource; a missing context or an empty string hides the tip instead of
     * showing blank text.
     */
    internal fun refreshDetectTips(@StringRes text: Int) {
        val context = context
        if (context == null) {
            binding.detectTips.visibility = View.GONE
        } else {
            val tips = context.getString(text)
            if (tips.isEmpty()) {
                binding.detectTips.visibility = View.GONE
            } else {
                binding.detectTips.visibility = View.VISIBLE
                binding.detectTips.text = tips
            }
        }
    }

    //关闭预览图
    internal fun hideNoCroppedPic() {
        // Runs in lifecycleScope, so the one-second wait is dropped if the lifecycle ends first.
        // Afterwards the image and points are cleared and the view is hidden.
        lifecycleScope.launch {
            delay(1000L)
            binding.ivCaptured.post {
                binding.ivCaptured.visibility = View.GONE
                binding.ivCaptured.setImageDrawable(null)
                binding.ivCaptured.setPoints(null)
            }
        }
    }
}
