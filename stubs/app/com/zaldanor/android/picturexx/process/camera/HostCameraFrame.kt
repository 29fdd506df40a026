/*
 * Stand-in for the camera sensor: where the host has no camera that yields a picture (the
 * framework's Camera hands back no bytes), CameraWidget takes from here the JPEG frame a device
 * would give when pointed at a homework sheet: a light sheet with rows of dark writing, slightly
 * skewed, on a darker desk. Written for this project; plain pixel work, nothing recognised.
 */
package com.zaldanor.android.picturexx.process.camera

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object HostCameraFrame {

    /** The sheet's corners as fractions of the frame, top-left clockwise. */
    private val SHEET = floatArrayOf(0.14f, 0.12f, 0.86f, 0.10f, 0.90f, 0.88f, 0.10f, 0.90f)

    fun jpeg(width: Int, height: Int): ByteArray {
        val pixels = IntArray(width * height)
        val xs = FloatArray(4) { SHEET[2 * it] * width }
        val ys = FloatArray(4) { SHEET[2 * it + 1] * height }
        val top = (ys[0] + ys[1]) / 2
        val bottom = (ys[2] + ys[3]) / 2
        val rowHeight = (height / 40).coerceAtLeast(4)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (inside(x + 0.5f, y + 0.5f, xs, ys)) {
                    val row = ((y - top) / rowHeight).toInt()
                    val inRow = ((y - top) % rowHeight) < rowHeight / 3
                    val margin = x > xs[0] + width * 0.06f && x < xs[1] - width * 0.06f
                    val word = (x / (width / 24).coerceAtLeast(2)) % 5 != 4
                    if (row in 2 until ((bottom - top) / rowHeight).toInt() - 2 && inRow && margin && word) {
                        0xFF2A2A30.toInt()
                    } else {
                        0xFFF2F0EA.toInt()
                    }
                } else {
                    0xFF5B5048.toInt()
                }
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        return ByteArrayOutputStream().use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it)
            it.toByteArray()
        }
    }

    /** Even-odd test of the point against the quadrilateral. */
    private fun inside(x: Float, y: Float, xs: FloatArray, ys: FloatArray): Boolean {
        var result = false
        var j = 3
        for (i in 0 until 4) {
            if ((ys[i] > y) != (ys[j] > y) &&
                x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]
            ) {
                result = !result
            }
            j = i
        }
        return result
    }
}
