/*
 * Cuts a four-cornered region out of a bitmap and straightens it into an upright rectangle. crop
 * takes the corners in the order top-left, top-right, bottom-right, bottom-left. It sizes the
 * output from the shorter of each pair of opposite edges, builds a projective matrix that maps the
 * corners onto the output's corners, and draws the source through that matrix.
 */
package com.component.imgproc

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.util.Log
import kotlin.math.max
import kotlin.math.min

object MyCropper {

    @JvmStatic
    fun crop(srcBmp: Bitmap?, cropPoints: Array<Point>): Bitmap? {
        require(srcBmp != null) { "srcBmp and cropPoints cannot be null" }
        require(cropPoints.size == 4) { "The length of cropPoints must be 4 , and sort by leftTop, rightTop, rightBottom, leftBottom" }

        val leftTop = cropPoints[0]
        val rightTop = cropPoints[1]
        val rightBottom = cropPoints[2]
        val leftBottom = cropPoints[3]

        // With top and bottom edges of 300 and 280 px, the output width is 280, and height is
        // chosen the same way.
        val outputWidth = min(CropUtils.getPointsDistance(leftTop, rightTop), CropUtils.getPointsDistance(leftBottom, rightBottom)).toInt()
        val outputHeight = min(CropUtils.getPointsDistance(leftTop, leftBottom), CropUtils.getPointsDistance(rightTop, rightBottom)).toInt()
        // When corners coincide, the quad is degenerate and the source bitmap is returned
        // unchanged instead of a crop.
        if (outputWidth <= 0 || outputHeight <= 0) {
            return srcBmp
        }

        val outBmp = Bitmap.createBitmap(outputWidth, outputHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(outBmp)
        val matrix = Matrix()

        val src = floatArrayOf(
            cropPoints[0].x.toFloat(),
            cropPoints[0].y.toFloat(),
            cropPoints[1].x.toFloat(),
            cropPoints[1].y.toFloat(),
            cropPoints[2].x.toFloat(),
            cropPoints[2].y.toFloat(),
            cropPoints[3].x.toFloat(),
            cropPoints[3].y.toFloat()
        )
        val dst = floatArrayOf(
            0f,
            0f,
            outputWidth.toFloat(),
            0f,
            outputWidth.toFloat(),
            outputHeight.toFloat(),
            0f,
            outputHeight.toFloat()
        )

        // Four point pairs fix a full perspective transform, so each source corner lands exactly
        // on its output corner.
        matrix.setPolyToPoly(src, 0, dst, 0, 4)
        canvas.drawBitmap(srcBmp, matrix, Paint(Paint.ANTI_ALIAS_FLAG))

        Log.d("MyCropper", "Bitmap size to crop (${outBmp.width},${outBmp.height})")

        return outBmp
    }

    /**
     * Converts the four points to 0..1 fractions of width and height, clamping negatives to 0 and
     * overshoots to 1. For example, x=150 with width 100 gives 1.0, and x=-5 gives 0. Any other
     * count returns the default unit square.
     */
    private fun nuMapper(array: Array<Point>, width: Int, height: Int): FloatArray {
        val defaultF = floatArrayOf(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f)
        if (array.size != 4) return defaultF
        try {
            array.indices.forEach {
                defaultF[2 * it] = min(1f, max(array[it].x, 0).toFloat() / width)
                defaultF[2 * it + 1] = min(1f, max(array[it].y, 0).toFloat() / height)
            }
        } catch (e: Exception) {
            Log.e("nuMapper", e.toString())
        }

        return defaultF
    }
}
