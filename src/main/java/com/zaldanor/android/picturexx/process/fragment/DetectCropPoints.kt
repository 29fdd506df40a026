/*
 * Finds crop corners with ImageProc and clamps them to normalized 0..1 coordinates. When detection
 * is unusable, it returns the whole image's corners, clockwise from top-left.
 */
package com.zaldanor.android.picturexx.process.fragment

import android.graphics.Bitmap
import android.graphics.PointF
import com.zaldanor.android.picturexx.process.util.ImageProc
import kotlin.math.max
import kotlin.math.min

/**
 * 获取切图锚点
 */
internal fun ShotFragment.cropPrePaper(bitmap: Bitmap): List<PointF> {
    val cropPoints =
        ImageProc.findEdgeCrossPoint(
            bitmap,
            "time_engine_crop"
        )
            .map {
                // Clamp out-of-range values, e.g. x = -0.3 becomes 0.
                PointF(
                    min(1f, max(0f, it.x)),
                    min(1f, max(0f, it.y))
                )
            }
    // Fewer or more than four points, or all points at (0,0), means no usable quad.
    return if (cropPoints.size != 4 || cropPoints.all { it == PointF(0f, 0f) }) {
        listOf(
            PointF(0f, 0f),
            PointF(1f, 0f),
            PointF(1f, 1f),
            PointF(0f, 1f)
        )
    } else {
        cropPoints
    }
}
