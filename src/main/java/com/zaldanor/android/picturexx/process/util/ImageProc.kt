package com.zaldanor.android.picturexx.process.util

import android.graphics.Bitmap
import android.graphics.Color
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
 * Where the engine gives no result (its native library is absent or fails), the plain bitmap work
 * below is done instead; edge finding then reports no corners, as the engine does on failure.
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
     * [bitmap] with its handwriting (the ink darker than the paper) removed.
     */
    fun eraser(bitmap: Bitmap): Bitmap {
        val engine = try {
            EngineUtils.imageEraser(bitmap)
        } catch (e: Throwable) {
            null
        }
        if (engine != null) return engine
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // The paper's tone is the mean luminance; clearly darker pixels are ink and take the
        // mean colour of the paper pixels.
        var sum = 0L
        for (p in pixels) sum += luminance(p)
        val mean = if (pixels.isEmpty()) 0 else (sum / pixels.size).toInt()
        val threshold = mean * 3 / 4
        var r = 0L
        var g = 0L
        var b = 0L
        var n = 0
        for (p in pixels) {
            if (luminance(p) >= threshold) {
                r += Color.red(p); g += Color.green(p); b += Color.blue(p); n++
            }
        }
        val paper = if (n == 0) Color.WHITE else Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
        for (i in pixels.indices) {
            if (luminance(pixels[i]) < threshold) pixels[i] = paper
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * Mixes [erased] and [original] through [mask]: where the mask is black the erased image
     * shows, where it is white the original stays. The mask is scaled to the image when sizes
     * differ.
     */
    fun blend(erased: Bitmap, original: Bitmap, mask: Bitmap): Bitmap? {
        val engine = try {
            EngineUtils.blend(erased, original, mask)
        } catch (e: Throwable) {
            null
        }
        if (engine != null) return engine
        val width = erased.width
        val height = erased.height
        val source = if (original.width == width && original.height == height) original
        else Bitmap.createScaledBitmap(original, width, height, true)
        val maskScaled = if (mask.width == width && mask.height == height) mask
        else Bitmap.createScaledBitmap(mask, width, height, false)
        val a = IntArray(width * height)
        val o = IntArray(width * height)
        val m = IntArray(width * height)
        erased.getPixels(a, 0, width, 0, 0, width, height)
        source.getPixels(o, 0, width, 0, 0, width, height)
        maskScaled.getPixels(m, 0, width, 0, 0, width, height)
        for (i in a.indices) {
            val t = luminance(m[i])
            a[i] = Color.rgb(
                (Color.red(a[i]) * (255 - t) + Color.red(o[i]) * t) / 255,
                (Color.green(a[i]) * (255 - t) + Color.green(o[i]) * t) / 255,
                (Color.blue(a[i]) * (255 - t) + Color.blue(o[i]) * t) / 255
            )
        }
        return Bitmap.createBitmap(a, width, height, Bitmap.Config.ARGB_8888)
    }

    private fun luminance(color: Int): Int =
        (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000
}
