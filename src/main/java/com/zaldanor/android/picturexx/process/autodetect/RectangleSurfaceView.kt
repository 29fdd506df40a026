/*
 * Draws a detected four-corner outline as an overlay on a transparent TextureView. Corner points
 * arrive through onResult as fractions of the view size. onResult keeps the previous shape unless
 * some corner moved more than errorRange. drawRectangle then scales the points to pixels and
 * paints the shape. The surface listener callbacks track whether the SurfaceTexture exists, and
 * onResult draws nothing while it is missing.
 */
package com.zaldanor.android.picturexx.process.autodetect

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.TextureView

import com.component.imgproc.EdgePoint
import com.zaldanor.utils.ui.ViewUtils
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class RectangleSurfaceView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleInt: Int = 0
) : TextureView(
    context, attributeSet, defStyleInt
), CameraDetectAnalyzer.EdgeCrossPointListener, TextureView.SurfaceTextureListener {


    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        strokeWidth = ViewUtils.dp2px(1.75f).toFloat()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        isAntiAlias = true
        color = Color.rgb(0x33, 0x6f, 0xfe)
    }

    /**
     * Fill alpha 0x22 (34 of 255) keeps the area under the outline visible; drawRectangle paints
     * this after the border, so it also tints the stroke.
     */
    private val contentPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
        style = Paint.Style.FILL
        isAntiAlias = true
        color = Color.argb(0x22, 0x33, 0x70, 0xfe)
    }

    /**
     * Shape last drawn, in normalized coordinates; it is replaced only when a new result moves far
     * enough, so small jitter between frames redraws the same outline.
     */
    private var lastEdgeCrossPoint: Array<EdgePoint>? = null

    private var mHolder: SurfaceTexture? = null

    init {
        surfaceTextureListener = this
        isOpaque = false
    }

    fun setConfigureTransform(matrix: Matrix) {
        setTransform(matrix)
    }

    /**
     * Per-corner distance limit in the same 0–1 units as the points, so on a 1000 px wide view it
     * is about 20 px horizontally.
     */
    private val errorRange = 0.02

    private fun drawRectangle(edgeCrossPoint: Array<EdgePoint>) {
        // lockCanvas returns null when the surface is not available, and then nothing is cleared
        // or drawn; every locked canvas must be posted back, including on the early return below.
        val safeLockCanvas = lockCanvas()
        if (safeLockCanvas != null) {
            safeLockCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            if (edgeCrossPoint.size != 4) {
                unlockCanvasAndPost(safeLockCanvas)
                return
            }
            // Points are fractions of the view: x 0.25 on a 1080 px wide view becomes 270 px.
            val pointList = edgeCrossPoint.map {
                PointF(
                    it.x * width, it.y * height
                )
            }
            val rectPath = Path()
            pointList.forEachIndexed { index, pointF ->
                if (index == 0) {
                    rectPath.moveTo(pointF.x, pointF.y)
                } else {
                    rectPath.lineTo(pointF.x, pointF.y)
                }
            }
            rectPath.close()
            safeLockCanvas.drawPath(rectPath, borderPaint)
            safeLockCanvas.drawPath(rectPath, contentPaint)
            unlockCanvasAndPost(safeLockCanvas)
        }
    }


    private fun overErrorRange(
        lastEdgeCrossPoint: Array<EdgePoint>,
        currentEdgeCrossPoint: Array<EdgePoint>
    ): Boolean {
        if (lastEdgeCrossPoint.size != 4 || currentEdgeCrossPoint.size != 4) {
            return true
        }
        // Euclidean distance per corner, index to index: moving from (0.10, 0.10) to (0.11, 0.12)
        // gives sqrt(0.0001 + 0.0004) ≈ 0.022, above 0.02, so the whole shape is replaced.
        lastEdgeCrossPoint.forEachIndexed { index, edgePoint ->
            if (sqrt(
                    abs(currentEdgeCrossPoint[index].x - edgePoint.x).toDouble().pow(2.0) + abs(
                        currentEdgeCrossPoint[index].y - edgePoint.y
                    ).toDouble().pow(2.0)
                ) > errorRange
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Empties the overlay without touching lastEdgeCrossPoint, so the next onResult compares
     * against the shape drawn before clearing.
     */
    fun clear() {
        val safeLockCanvas = lockCanvas()
        if (safeLockCanvas != null) {
            safeLockCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            unlockCanvasAndPost(safeLockCanvas)
        }
    }

    override fun onResult(edgeCrossPoint: Array<EdgePoint>) {
        if (mHolder != null) {
            val newLastEdgeCrossPoint =
                Array(edgeCrossPoint.size) { pos -> EdgePoint(edgeCrossPoint[pos].x, edgeCrossPoint[pos].y) }
            if (lastEdgeCrossPoint != null) {
                if (overErrorRange(lastEdgeCrossPoint!!, newLastEdgeCrossPoint)) {
                    lastEdgeCrossPoint = newLastEdgeCrossPoint
                }
            } else {
                lastEdgeCrossPoint = newLastEdgeCrossPoint
            }
            drawRectangle(lastEdgeCrossPoint!!)
        }
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        mHolder = surface
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        // Returning true lets the TextureView release the SurfaceTexture itself; clearing mHolder
        // stops later onResult calls from drawing.
        mHolder = null
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }
}
