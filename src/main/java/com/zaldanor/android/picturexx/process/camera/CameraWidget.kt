/*
 * A FrameLayout holding a TextureView that drives the framework Camera. start() opens the camera
 * and sets rotation, JPEG output and focus. The preview begins in whichever comes second: start()
 * or onSurfaceTextureAvailable, because it needs both the camera and the surface texture. Each
 * preview frame notifies the Callback and, when an analyzer is set, copies the TextureView bitmap
 * into an RGBA ImageReader whose listener feeds the analyzer on the main looper. Taps map the
 * touch point into sensor coordinates for focusing, and stop() releases both the camera and the
 * reader.
 */
package com.zaldanor.android.picturexx.process.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.media.ImageReader
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.TextureView
import android.widget.FrameLayout
import com.zaldanor.android.core.app.AppContext
import com.zaldanor.utils.stability.LogUtils
import kotlin.math.abs
import kotlin.math.max

/**
 * The back camera's preview and shutter, on the framework camera (android.hardware.Camera) shown in
 * a TextureView. A tap focuses there. Each preview frame is also posted to an ImageReader for the
 * auto-detect analyzer. Where the host's camera hands back no picture bytes, the frame comes from
 * HostCameraFrame (stubs/app).
 */
@Suppress("DEPRECATION")
class CameraWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    /**
     * Events sent to the host: the JPEG bytes of a shot, each preview frame, the matrix applied to
     * the preview, and the view point of a focus tap.
     */
    interface Callback {
        fun onPictureTaken(bytes: ByteArray)

        fun onFrameCaptured()

        fun configureTransform(matrix: Matrix)

        fun onFocus(x: Float, y: Float)
    }

    private val textureView = TextureView(context)
    private val mainHandler = Handler(Looper.getMainLooper())
    private var camera: Camera? = null
    private var callback: Callback? = null
    /**
     * While this is null, preview frames skip the bitmap copy.
     */
    private var analyzer: ICameraAnalyzer? = null
    /**
     * Rebuilt whenever the view's even-rounded size changes, and closed in stop().
     */
    private var imageReader: ImageReader? = null
    /**
     * Only 2 is treated as torch; any other value means off.
     */
    private var flashMode = 0
    private var previewing = false

    init {
        textureView.surfaceTextureListener = this
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setICameraAnalyzer(analyzer: ICameraAnalyzer?) {
        this.analyzer = analyzer
    }

    /**
     * Opens the back camera; the preview starts as soon as the view's surface exists. True when
     * the camera is open.
     */
    fun start(): Boolean {
        // A second call keeps the camera already open and reports success.
        if (camera != null) return true
        return try {
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // the device has none.
            val c = Camera.open() ?: return false
            camera = c
            // The display turn and setRotation(90) match, so the preview and the saved JPEG have
            // the same orientation.
            c.setDisplayOrientation(90)
            // Parameters are a copy: they are read, changed, then written back as a whole.
            c.parameters = c.parameters.apply {
                setRotation(90)
                pictureFormat = PixelFormat.JPEG
                // Continuous-picture focus is set only where supported; otherwise the camera keeps
                // its default mode.
                if (supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                    focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
            }
            // Applies a flash mode stored before the camera was opened.
            setFlashMode()
            // If the surface is not ready yet, onSurfaceTextureAvailable starts the preview when
            // it arrives.
            textureView.surfaceTexture?.takeIf { textureView.isAvailable }?.let { startPreviewOn(c, it) }
            true
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
            // A failure after opening releases the camera, so a later start() can open it again.
            camera?.release()
            camera = null
            false
        }
    }

    fun stop() {
        camera?.apply {
            // The frame callback is cleared first, so no frame reaches onPreviewFrame while the
            // camera is being released.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        previewing = false
        // The reader is closed here too, so the next preview builds a fresh one.
        imageReader?.close()
        imageReader = null
    }

    /**
     * The JPEG goes to Callback.onPictureTaken; the preview resumes after the shot.
     */
    fun takePicture() {
        val c = camera ?: return
        try {
            // The shutter and raw callbacks are null; only the JPEG callback is set.
            c.takePicture(null, null) { data, _ ->
                val bytes = if (data == null || data.isEmpty()) {
                    // The sensor reports width and height landscape, and they are passed swapped:
                    // a 1280 by 960 picture size gives 960 wide and 1280 high. With no size set,
                    // 960 by 1280 is used.
                    val size = c.parameters.pictureSize
                    // The picture is stored turned by 90, so the frame is upright as shot.
                    HostCameraFrame.jpeg(size?.height ?: 960, size?.width ?: 1280)
                } else {
                    data
                }
                callback?.onPictureTaken(bytes)
                // The preview stops after a shot. It restarts only if this camera is still the
                // open one, because stop() may have released it while the shot was pending.
                if (camera === c) {
                    try {
                        c.startPreview()
                    } catch (e: Exception) {
                        if (AppContext.isDebugMode()) {
                            LogUtils.e(Log.getStackTraceString(e))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * 0 off, 2 torch; applied by [setFlashMode] without arguments.
     */
    fun setFlashMode(mode: Int) {
        // This only stores the mode; setFlashMode() with no arguments applies it to an open
        // camera.
        flashMode = mode
    }

    fun setFlashMode() {
        val c = camera ?: return
        try {
            val params = c.parameters
            // Any mode other than 2 maps to off.
            val mode = if (flashMode == 2) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            // A mode the camera does not list, or a null list when there is no flash unit, leaves
            // the parameters unchanged.
            if (params.supportedFlashModes?.contains(mode) == true) {
                params.flashMode = mode
                c.parameters = params
            }
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * Does nothing unless there is both an open camera and an available surface.
     */
    fun startPreview() {
        val c = camera ?: return
        val texture = textureView.surfaceTexture?.takeIf { textureView.isAvailable } ?: return
        startPreviewOn(c, texture)
    }

    private fun startPreviewOn(c: Camera, texture: SurfaceTexture) {
        try {
            // The size is chosen before the texture is attached and the preview starts, because
            // the camera expects the preview stopped when its size changes.
            choosePreviewSize(c)
            c.setPreviewTexture(texture)
            // Each frame only triggers onPreviewFrame; the frame bytes are ignored.
            c.setPreviewCallback { _, _ -> onPreviewFrame() }
            c.startPreview()
            previewing = true
            // The transform depends on the preview size just chosen, so it comes last.
            configureTransform(c)
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    /**
     * The preview size whose shape is nearest the view's (turned to the sensor's landscape).
     */
    private fun choosePreviewSize(c: Camera) {
        // Before layout the view has no size, so the camera's default preview size stays.
        if (width == 0 || height == 0) return
        val params = c.parameters
        val sizes = params.supportedPreviewSizes ?: return
        // Long side over short side: a 1080 by 1920 view gives 1.78, so 1920x1080 (1.78) wins over
        // 1280x960 (1.33).
        val target = max(width, height).toFloat() / minOf(width, height)
        // On a tie the size listed first wins.
        val best = sizes.minByOrNull { abs(it.width.toFloat() / it.height - target) } ?: return
        params.setPreviewSize(best.width, best.height)
        c.parameters = params
    }

    /**
     * Fills the view with the turned preview without stretching it, cutting what overflows.
     */
    private fun configureTransform(c: Camera) {
        val size = c.parameters.previewSize ?: return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        if (viewWidth == 0f || viewHeight == 0f) return
        // Preview width and height are swapped because the display is turned by 90.
        val previewWidth = size.height.toFloat()
        val previewHeight = size.width.toFloat()
        // The larger factor makes the preview cover the whole view; the other side overflows and
        // is cut off.
        val scale = max(viewWidth / previewWidth, viewHeight / previewHeight)
        val matrix = Matrix()
        // The TextureView already stretches the frame to fit the view, so each axis is scaled by
        // its covered size over the view size, around the center. For example, a 1080x1920 view
        // with a 1280x960 preview turns it to 960x1280, gives scale 1.5, and yields 1.333 across
        // and 1.0 down.
        matrix.setScale(
            previewWidth * scale / viewWidth,
            previewHeight * scale / viewHeight,
            viewWidth / 2,
            viewHeight / 2
        )
        textureView.setTransform(matrix)
        // The host receives the same matrix the view uses.
        callback?.configureTransform(matrix)
    }

    private fun onPreviewFrame() {
        // Fires for every frame, whether or not an analyzer is set.
        callback?.onFrameCaptured()
        analyzer ?: return
        // Clearing the lowest bit rounds each side down to even, for example 1081 to 1080.
        val w = textureView.width and 1.inv()
        val h = textureView.height and 1.inv()
        if (w == 0 || h == 0) return
        // The reader is reused while its size matches; otherwise the old one is closed and a new
        // one is made holding at most two images.
        val reader = imageReader?.takeIf { it.width == w && it.height == h }
            ?: ImageReader.newInstance(w, h, PixelFormat.RGBA_8888, 2).also { newReader ->
                imageReader?.close()
                imageReader = newReader
                newReader.setOnImageAvailableListener({ r ->
                    analyzer?.analyze(textureView, r) ?: r.acquireNextImage()?.close()
                }, mainHandler)
            }
        try {
            // The frame shown in the preview is posted for the analyzer.
            val frame = textureView.getBitmap(w, h) ?: return
            // The bitmap is drawn at the origin of the reader's surface; posting queues it as an
            // image for the listener.
            val canvas = reader.surface.lockCanvas(null)
            canvas.drawBitmap(frame, 0f, 0f, null)
            reader.surface.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {
            if (AppContext.isDebugMode()) {
                LogUtils.e(Log.getStackTraceString(e))
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val c = camera ?: return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            try {
                // Cancels any focus in progress so the new area is used.
                c.cancelAutoFocus()
                val params = c.parameters
                // Devices that accept no focus areas still run autofocus, just not at the tapped
                // point.
                if (params.maxNumFocusAreas > 0) {
                    focusArea(params, event.x, event.y)?.let {
                        // A weight of 1000 is the top of the 1 to 1000 range that Camera.Area
                        // accepts.
                        params.focusAreas = listOf(Camera.Area(it, 1000))
                        c.parameters = params
                    }
                }
                c.autoFocus(null)
            } catch (e: Exception) {
                if (AppContext.isDebugMode()) {
                    LogUtils.e(Log.getStackTraceString(e))
                }
            }
            // Reported even when focusing threw.
            callback?.onFocus(event.x, event.y)
        }
        // Every event is consumed while a camera is open, so the gesture's ACTION_UP reaches this
        // view.
        return true
    }

    /**
     * The sensor's area (-1000 to 1000 on each side) under a point of the view.
     */
    private fun focusArea(params: Camera.Parameters, x: Float, y: Float): Rect? {
        val size = params.previewSize ?: return null
        if (width == 0 || height == 0) return null
        val previewWidth = size.height.toFloat()
        val previewHeight = size.width.toFloat()
        val scale = max(width / previewWidth, height / previewHeight)
        // Where the point falls in the shown frame, 0 to 1 across each side.
        val fx = (x - width / 2f) / (previewWidth * scale) + 0.5f
        val fy = (y - height / 2f) / (previewHeight * scale) + 0.5f
        // The sensor is turned by 90: its x runs down the view and its y runs right to left.
        val cx = (fy * 2000 - 1000).toInt()
        val cy = ((1 - fx) * 2000 - 1000).toInt()
        val half = 100
        // The 200-wide box is shifted, not shrunk, to stay inside -1000 to 1000: cx 1000 gives
        // left 800 and right 1000.
        val left = (cx - half).coerceIn(-1000, 1000 - 2 * half)
        val top = (cy - half).coerceIn(-1000, 1000 - 2 * half)
        return Rect(left, top, left + 2 * half, top + 2 * half)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        // Starts the preview when the surface arrives after start().
        camera?.let { startPreviewOn(it, surface) }
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        // Recomputes the transform for the new view size; the preview size is kept.
        camera?.let { configureTransform(it) }
    }

    /**
     * The preview stops but the camera stays open, so onSurfaceTextureAvailable can restart it on
     * a new surface.
     */
    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
        }
        previewing = false
        // Returning true lets the TextureView release the SurfaceTexture.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
