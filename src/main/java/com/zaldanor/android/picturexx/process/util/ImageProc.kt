package com.zaldanor.android.picturexx.process.util

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.PointF
import android.os.Bundle
import com.component.LogEvents.engineLogEvent
import com.component.base.EngineUtils
import com.component.imgproc.EdgePoint
import com.component.imgproc.MyCropper
import com.zaldanor.utils.stability.LogUtils
import kotlin.math.roundToInt

/**
 * Image operations of the capture screens, over the Sparrow engine (EngineUtils) and MyCropper.
 * Where the engine gives no result (its native library is absent or fails), edge finding reports no
 * corners, as the engine does on failure.
 */
object ImageProc {

    /**
     * Cuts the quadrilateral [points] (top-left, top-right, bottom-right, bottom-left, as fractions
     * of the bitmap's width and height) out of [bitmap] and straightens it into a rectangle.
     */
    fun crop(bitmap: Bitmap, points: List<PointF>): Bitmap {
        if (points.size < 4) return bitmap
        val cropPoints = Array(4) {
            Point(
                (points[it].x * bitmap.width).roundToInt(),
                (points[it].y * bitmap.height).roundToInt()
            )
        }
        return MyCropper.crop(bitmap, cropPoints) ?: bitmap
    }

    /**
     * The page corners found by the engine, as fractions of the bitmap; all (0,0) when none were
     * found. The time the engine took is logged under [event].
     */
    fun findEdgeCrossPoint(bitmap: Bitmap, event: String): Array<EdgePoint> {
        val start = System.currentTimeMillis()
        val points = try {
            EngineUtils.findEdgeCrossPoint(bitmap)
        } catch (e: Throwable) {
            LogUtils.e("findEdgeCrossPoint ---> $e")
            Array(4) { EdgePoint(0f, 0f) }
        }
        engineLogEvent(event, Bundle().apply { putLong("ms", System.currentTimeMillis() - start) })
        return points
    }

    /**
     * Any angle brought into 0..359, e.g. 360 -> 0, -90 -> 270.
     */
    fun correctRotation(rotation: Int): Int = ((rotation % 360) + 360) % 360

    /**
     * [bitmap] turned clockwise by [angle] degrees.
     */
    fun rotate(bitmap: Bitmap, angle: Int): Bitmap {
        val engine = try {
            EngineUtils.rotate(bitmap, angle.toFloat())
        } catch (e: Throwable) {
            null
        }
        if (engine != null) return engine
        if (correctRotation(angle) == 0) return bitmap
        val matrix = Matrix().apply { setRotate(angle.toFloat()) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * [bitmap] with its handwriting (the ink darker than the paper) removed by the engine; [bitmap]
     * itself when the engine gives no result.
     */
    fun eraser(bitmap: Bitmap): Bitmap = try {
        EngineUtils.imageEraser(bitmap)
    } catch (e: Throwable) {
        null
    } ?: bitmap

    /**
     * Mixes [erased] and [original] through [mask] in the engine: where the mask is black the
     * erased image shows, where it is white the original stays. Null when the engine fails.
     */
    fun blend(erased: Bitmap, original: Bitmap, mask: Bitmap): Bitmap? = try {
        EngineUtils.blend(erased, original, mask)
    } catch (e: Throwable) {
        null
    }
}
