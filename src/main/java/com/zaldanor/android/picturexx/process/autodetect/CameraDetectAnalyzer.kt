/*
 * Samples camera frames, finds the four edge-cross points of a document on a background thread,
 * and turns them into a framing status that decides when a capture may happen. analyze processes
 * only some frames, reads the frame size from the ImageReader image, then takes a reduced bitmap
 * from the TextureView on a single-thread executor. statusComputer sorts the points into a status,
 * and it keeps a timer and the last points across calls, so a capture status comes only after the
 * frame has held steady for an interval. The points go to listener on the worker thread and the
 * status goes to statusListener on the main thread. stop() and resume() control all of this
 * through the shared stop flag.
 */
package com.zaldanor.android.picturexx.process.autodetect

import android.media.ImageReader
import android.view.TextureView
import com.component.base.EngineUtils
import com.component.imgproc.EdgePoint
import com.zaldanor.android.picturexx.process.camera.ICameraAnalyzer
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CameraDetectAnalyzer : ICameraAnalyzer {

    companion object {
        const val TAG = "CameraDetectAnalyzer"
        const val MAX_FRAME = 3
        const val MIN_FRAME = 3

        //没有检测到边界
        const val STATUS_NO_BORDER = 3
        const val STATUS_FAR = 1
        const val STATUS_CLOSER = 2
        //图片合适大小
        const val STATUS_TAKE_CAPTURE = 4
        //即将开始拍摄
        const val STATUS_PREPARE_TAKE_CAPTURE = 5
    }

    private val singleThread = Executors.newSingleThreadExecutor()
    var surfaceView: RectangleSurfaceView? = null
    val stop: AtomicBoolean = AtomicBoolean(false)//for camera resume
    /**
     * Divisor used to skip frames: with 3, only every third acquired frame is analysed.
     */
    private var currentFrame = MAX_FRAME

    /**
     * True when no analysis job is running. analyze sets it false before it submits a job, and the
     * job sets it true on each of its return paths, so at most one job is pending at a time.
     */
    @Volatile
    private var isThreadDown = true
    private var takePicture = 0

    var listener: EdgeCrossPointListener? = null
    var statusListener: StatusListener? = null

    /**
     * 0 means no stability window has started; otherwise it holds the window's start time in
     * milliseconds.
     */
    private var timer = 0L      // 时间
    private var captureInterval = 1500 // 纠偏时间1.5s

    private var lastStablePoints : Array<EdgePoint>? = null

    interface EdgeCrossPointListener {
        fun onResult(edgeCrossPoint: Array<EdgePoint>)
    }

    interface StatusListener {
        fun onResult(status:Int)
    }

    private fun resetTimer() {
        timer = 0
    }

    /**
     * Checks run in this order: four zero points give NO_BORDER, any x or y not above 0.05 gives
     * FAR, a small area gives CLOSER or NO_BORDER, and only the remaining case uses the timer.
     * Every result other than the timer path resets the timer.
     */
    private fun statusComputer(edgeCrossPointFilter : Array<EdgePoint>) : Int {
        if (edgeCrossPointFilter.size != 4) {
            return STATUS_NO_BORDER
        }

        // 坐标都大于0.05的点
        val points = edgeCrossPointFilter.filter {
            it.x > 0.05 && it.y > 0.05
        }

        // 判断是否全为0
        val allZeros = edgeCrossPointFilter.filter {
            it.x == 0f && it.y == 0f
        }.size == 4

        // Box area, taking points 0 and 2 as opposite corners: for corners (0.2, 0.2) and (0.6,
        // 0.6) it is 0.4 × 0.4 = 0.16, which reaches the timing branch, while 0.09 would give
        // CLOSER.
        val s = abs(edgeCrossPointFilter[0].x - edgeCrossPointFilter[2].x) * abs(edgeCrossPointFilter[0].y - edgeCrossPointFilter[2].y)

        if (allZeros) {
            resetTimer()
            return STATUS_NO_BORDER
        } else if (points.size != 4){
            // 坐标大于0.05的点不足4个
            resetTimer()
            return STATUS_FAR
        } else if (s >0.05 && s <0.1) {
            resetTimer()
            return STATUS_CLOSER
        } else if(s <= 0.05) {
            // 框面积不大于0.05时视为没有检测到边界
            resetTimer()
            return STATUS_NO_BORDER
        }else {
            // The first frame that passes starts the window and records its points as the
            // reference.
            if(timer == 0L) { //当第一次经过判断后，获取时间
                timer = System.currentTimeMillis()
                lastStablePoints = edgeCrossPointFilter
            } else { // 时钟时间开始启动
                // After 1500 ms, each point is compared by index with the reference (both arrays
                // hold four points). A shift of dx 0.05 and dy 0.03 is about 0.058, which is over
                // 0.055, so the reference is replaced and PREPARE is returned. The timer is reset
                // either way, so the next passing frame starts a new window.
                if(System.currentTimeMillis() - timer >= captureInterval){ // 当经过时间间隔时
                    // 若前后poins变化量不超过0.055，表示静止,可拍摄
                    var judgeSize=true// 图片是否静止判断，当有一个值不符合时变成false
                    if(lastStablePoints!=null){
                        for ((index, each) in lastStablePoints!!.withIndex()) {
                            val distance = sqrt(((abs(edgeCrossPointFilter[index].x - each.x)).toDouble().pow(2.0) + (abs(edgeCrossPointFilter[index].y - each.y)).toDouble().pow(2.0)))
                            if (distance > 0.055) {
                                lastStablePoints = edgeCrossPointFilter
                                judgeSize = false
                            }
                        }
                    }

                    if(judgeSize){
                        resetTimer()
                        return STATUS_TAKE_CAPTURE
                    }else{
                        resetTimer()
                        return STATUS_PREPARE_TAKE_CAPTURE
                    }
                }else{
                    return STATUS_PREPARE_TAKE_CAPTURE
                }
            }
            return STATUS_PREPARE_TAKE_CAPTURE
        }
    }

    /**
     * The acquired image is closed on every path before the method returns or schedules work; only
     * its width and height reach the worker.
     */
    override fun analyze(surface: TextureView, imageReader: ImageReader) {
        takePicture ++
        val image = imageReader.acquireNextImage() ?: return
        // takePicture counts calls: calls 1 and 2 are skipped, and call 3 resets the counter and
        // goes on.
        val shouldSkip = takePicture % currentFrame != 0 || stop.get()
        if (shouldSkip) {
            image.close()
            return
        }
        takePicture = 0
        val planes = image.planes
        if (planes.isEmpty()) {
            image.close()
            return
        }

        var yuv: ByteArray? = null
        val useYUV = false
        val height = image.height
        val width = image.width
        image.close()
        // A frame with an odd dimension, or one that arrives while a job is still running, is
        // dropped.
        if (height % 2 != 0 || width % 2 != 0 || !isThreadDown) {
            return
        }

        isThreadDown = false
        singleThread.execute {
            if (stop.get()) {
                isThreadDown = true
                return@execute
            }
            // The bitmap is a quarter of the image size in each dimension, for example 1920×1080
            // becomes 480×270.
            val bitmap = surface.getBitmap(width / 4, height / 4)
            if (bitmap == null) {
                isThreadDown = true
                return@execute
            }
            var edgeCrossPoint: Array<EdgePoint> = if (EngineUtils.isTooDark(bitmap).not()) {
                if (useYUV && yuv != null) {
                    EngineUtils.findEdgeCrossPoint(width, height, yuv).map {
                        EdgePoint(1 - it.y, it.x)
                    }.toTypedArray()
                } else {
                    EngineUtils.findEdgeCrossPoint(bitmap)
                }
            } else {
                // A dark frame yields four zero points, which statusComputer turns into NO_BORDER.
                arrayOf(EdgePoint(0f, 0f), EdgePoint(0f, 0f), EdgePoint(0f, 0f), EdgePoint(0f, 0f))
            }
            if (!stop.get()) {
                // 当前状态
                val status = statusComputer(edgeCrossPoint)
                // 非拍摄状态时回调全为0的边框
                if (status != STATUS_PREPARE_TAKE_CAPTURE && status != STATUS_TAKE_CAPTURE) {
                    edgeCrossPoint = Array(4) { EdgePoint(0f, 0f) }
                }
                listener?.onResult(edgeCrossPoint)

                // stop is checked again on the main thread because it may be set after the
                // worker's check.
                MainScope().launch {
                    if (!stop.get()) {
                        statusListener?.onResult(status)
                    }
                }
            }
            isThreadDown = true
        }
    }

    fun resume() {
        surfaceView?.clear()
        stop.set(false)
    }

    fun stop(clearSurface: Boolean = true) {
        stop.set(true)
        // Resetting the timer makes the stability window start over after resume().
        resetTimer()
        if (clearSurface) {
            surfaceView?.clear()
        }
    }


}
