package com.zaldanor.android.picturexx.process.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Image operations of the capture screens. Only the member the homework repository calls is here;
 * the capture area brings the others.
 */
object ImageProc {

    /**
     * Cuts the quadrilateral [points] (top-left, top-right, bottom-right, bottom-left, as fractions
     * of the bitmap's width and height) out of [bitmap] and straightens it into a rectangle as wide
     * and high as its longer opposite sides. Null when the points give no region of a pixel or more.
     */
    fun crop(bitmap: Bitmap, points: List<PointF>): Bitmap? {
        if (points.size < 4) return null
        val src = points.take(4).flatMap { listOf(it.x * bitmap.width, it.y * bitmap.height) }.toFloatArray()
        fun side(a: Int, b: Int) = hypot(src[2 * a] - src[2 * b], src[2 * a + 1] - src[2 * b + 1])
        val width = max(side(0, 1), side(3, 2)).roundToInt()
        val height = max(side(0, 3), side(1, 2)).roundToInt()
        if (width < 1 || height < 1) return null
        val w = width.toFloat()
        val h = height.toFloat()
        val matrix = Matrix()
        if (!matrix.setPolyToPoly(src, 0, floatArrayOf(0f, 0f, w, 0f, w, h, 0f, h), 0, 4)) return null
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        Canvas(result).drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
        return result
    }
}
